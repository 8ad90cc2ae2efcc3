/*
 * Lists questionnaires with the same paging scheme as the news list, but fetches them with GET
 * requests that use page and limit keys. initListener shows a loading dialog and fetches page 1,
 * with the reply going to MoreWjResponseCallback. loadQuestionnaires fetches the page held in
 * currentPage, with the reply going to MoreWjAppendCallback. The refresh and load-more listeners
 * receive this activity, and the static accessors expose the counters, list and adapter. Tapping a
 * row first asks the server for the current user id and hands the row position to
 * QrCodeOpenCallback.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.MoreWjAdapter;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.MoreWjAppendCallback;
import app.ui.callbacks.MoreWjLoadListener;
import app.ui.callbacks.MoreWjRefreshListener;
import app.ui.callbacks.MoreWjResponseCallback;
import app.ui.callbacks.QrCodeOpenCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.MoreWjBean;
import com.melvoto.caijixitong.bean.UserTypeBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷
 */
public class MoreWjActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Page number that loadQuestionnaires sends as page.
     */
    public int currentPage;
    public int totalPages;
    public RefreshLayout refreshLayout;
    public ImageView backView;
    public TextView titleView;
    public ListViewUtils listView;
    /**
     * Starts at 2 because page 1 comes from initListener. getAndIncrementNextPage returns 2, 3, 4
     * on successive calls, and reload sets it back to 2.
     */
    public int nextPage = 2;
    public MoreWjAdapter questionnaireAdapter;
    public List<MoreWjBean.ListBean> questionnaireList = new ArrayList<>();

    public static int setCurrentPage(MoreWjActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static int getCurrentPage(MoreWjActivity activity) {
        return activity.currentPage;
    }

    public static int getAndIncrementNextPage(MoreWjActivity activity) {
        return activity.nextPage++;
    }

    public static int getTotalPages(MoreWjActivity activity) {
        return activity.totalPages;
    }

    public static void requestMoreQuestionnaires(MoreWjActivity activity) {
        activity.loadQuestionnaires();
    }

    public static RefreshLayout getRefreshLayout(MoreWjActivity activity) {
        return activity.refreshLayout;
    }

    public static List getQuestionnaireList(MoreWjActivity activity) {
        return activity.questionnaireList;
    }

    public static MoreWjAdapter getQuestionnaireAdapter(MoreWjActivity activity) {
        return activity.questionnaireAdapter;
    }

    /**
     * 重置页码并重新加载第一页
     */
    public static void reload(MoreWjActivity activity) {
        // Only nextPage is reset; questionnaireList, currentPage and totalPages are left as they
        // are.
        activity.nextPage = 2;
        activity.initListener();
    }

    public static int setTotalPages(MoreWjActivity activity, int totalPages) {
        activity.totalPages = totalPages;
        return totalPages;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_morewj;
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, so any click closes the
        // screen.
        finish();
        overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // 下拉刷新
        questionnaireAdapter = new MoreWjAdapter(this, questionnaireList);
        // The adapter wraps questionnaireList itself, so edits made through getQuestionnaireList
        // show once the adapter is notified.
        listView.setAdapter(questionnaireAdapter);
        refreshLayout.setRefreshListener(new MoreWjRefreshListener(this));
        // 上拉列表
        listView.setOnLoadMoreListener(new MoreWjLoadListener(this));
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        StringHelper.applyRefreshHeader(this, refreshLayout);
        titleView.setText("问卷");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The request carries no parameters; the tapped row reaches the callback only as its
        // position argument.
        Map<String, String> param = new HashMap<>();
        RequestHelper<UserTypeBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/app/getCurrentUserId", param, UserTypeBean.class, new QrCodeOpenCallback(this, position));
    }

    /**
     * 上拉加载方法
     */
    public final void loadQuestionnaires() {
        HashMap<String, String> param = new HashMap<>();
        // currentPage is written into the map as the page string, so it has to be set before this
        // call. The limit stays 10 to match the first load.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", param, "page");
        StringHelper.putAndWrap(param, "limit", "10").getFromIp("/v1/paperInfo/getMoreWjList", param, MoreWjBean.class, new MoreWjAppendCallback(this));
    }

    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> param = new HashMap<>();
        param.put("page", "1");
        param.put("limit", "10");
        RequestHelper<MoreWjBean> requestHelper = new RequestHelper<>();
        requestHelper.getFromIp("/v1/paperInfo/getMoreWjList", param, MoreWjBean.class, new MoreWjResponseCallback(this));
    }

}
