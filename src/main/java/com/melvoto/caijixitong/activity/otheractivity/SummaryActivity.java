/*
 * Loads a summary of record counts by category. It sends six POST list requests, each with its own
 * result bean class and a count callback that holds this activity. It also exposes the six count
 * TextViews through static getters named by category. All views are looked up in initView, so that
 * method must run before anything touches these fields. The cut-off date line is filled from the
 * device clock, not from any response.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.other.callbacks.CompanyCountCallback;
import app.other.callbacks.CooperativeCountCallback;
import app.other.callbacks.FlagshipCountCallback;
import app.other.callbacks.GovernCountCallback;
import app.other.callbacks.MarketCountCallback;
import app.other.callbacks.PelleniaCountCallback;
import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.CompanyBean;
import com.melvoto.caijixitong.bean.CoprativeBean;
import com.melvoto.caijixitong.bean.FlagshipBean;
import com.melvoto.caijixitong.bean.GovernBean;
import com.melvoto.caijixitong.bean.MarketBean;
import com.melvoto.caijixitong.bean.PelleniaBean;

import java.util.HashMap;

/**
 * 数据汇总页面
 */
public class SummaryActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleView, dateView, cnView, cqView, pfscView, qjdView, hzsView, zfView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary;
    }

    @Override
    public void initListener() {
        // One empty map object is the request body for the first five requests, so those list
        // calls carry no parameters from this side.
        HashMap<String, String> requestMap = new HashMap<>();
        RequestHelper<PelleniaBean> requestTGC = new RequestHelper<>();
        requestTGC.postToIp("/tea_bigdata/a/farmerGarden/listData", requestMap, PelleniaBean.class, new PelleniaCountCallback(this));
        RequestHelper<CompanyBean> requestCC = new RequestHelper<>();
        requestCC.postToIp("/tea_bigdata/a/companyInfo/listData", requestMap, CompanyBean.class, new CompanyCountCallback(this));
        RequestHelper<MarketBean> requestMC = new RequestHelper<>();
        requestMC.postToIp("/tea_bigdata/a/wholesalemarket/listData", requestMap, MarketBean.class, new MarketCountCallback(this));
        RequestHelper<CoprativeBean> requestCC1 = new RequestHelper<>();
        requestCC1.postToIp("/tea_bigdata/a/cooperate/listData", requestMap, CoprativeBean.class, new CooperativeCountCallback(this));
        RequestHelper<FlagshipBean> requestFC = new RequestHelper<>();
        requestFC.postToIp("/tea_bigdata/a/teaShop/listData", requestMap, FlagshipBean.class, new FlagshipCountCallback(this));
        // The government count uses its own map with type=government, so only that request narrows
        // the user-info list by a parameter.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("type", "government");
        RequestHelper<GovernBean> requestGC = new RequestHelper<>();
        requestGC.postToIp("/tea_bigdata/a/userInfo/listData", map2, GovernBean.class, new GovernCountCallback(this));
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        dateView = findViewById(R.id.tv_date);
        cnView = findViewById(R.id.tv_cn);
        cqView = findViewById(R.id.tv_cq);
        pfscView = findViewById(R.id.tv_pfsc);
        qjdView = findViewById(R.id.tv_qjd);
        hzsView = findViewById(R.id.tv_hzs);
        zfView = findViewById(R.id.tv_zf);
        titleView = findViewById(R.id.tv_centertitle);
        titleView.setText("数据汇总");
        // The label joins a fixed prefix, the current date in yyyy-MM-dd form and a full-width
        // closing bracket. It is computed once when the views are set up and does not refresh
        // while the page stays open.
        dateView.setText(new StringBuilder("（截止当前日期：").append(CommonUtils.getCurrentDate("yyyy-MM-dd")).append("）").toString());
    }

    @Override
    public void onClick(View view) {
        // Only the back button gets this listener in initData, so any click that reaches here
        // closes the page.
        finish();
    }

    /**
     * Each getter returns its view: Pellenia gives cnView, Company cqView, Market pfscView,
     * Cooperative hzsView, Flagship qjdView and Govern zfView. Cooperative and Flagship are in the
     * reverse of the field order, so check this mapping when changing the layout. Each getter
     * returns null if called before initView.
     */
    public static TextView getPelleniaCountView(SummaryActivity activity) {
        return activity.cnView;
    }

    public static TextView getCompanyCountView(SummaryActivity activity) {
        return activity.cqView;
    }

    public static TextView getMarketCountView(SummaryActivity activity) {
        return activity.pfscView;
    }

    public static TextView getCooperativeCountView(SummaryActivity activity) {
        return activity.hzsView;
    }

    public static TextView getFlagshipCountView(SummaryActivity activity) {
        return activity.qjdView;
    }

    public static TextView getGovernCountView(SummaryActivity activity) {
        return activity.zfView;
    }
}
