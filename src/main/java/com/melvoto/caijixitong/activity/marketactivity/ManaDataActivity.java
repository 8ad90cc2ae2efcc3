/*
 * Lists a user's operation records ten per page from a list endpoint, filtered by trading year and
 * tea-type label, with pull-to-refresh, load-more, a filter reset and an add button. initData
 * posts page 1 with ManageDataResponseCallback, and loadPage posts the page in pageNo with
 * ManageDataAppendCallback. resetAndLoad reruns initData. Tapping a row copies its values into
 * fields and opens an option picker; openActivity sends those fields as extras, and deleteItem
 * sends entId as "id". userId comes from the launching intent and goes with every list request.
 */
package com.melvoto.caijixitong.activity.marketactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.market.callbacks.LoadMoreListener;
import app.market.callbacks.ManaDataDeleteResultCallback;
import app.market.callbacks.ManaDataItemCallback;
import app.market.callbacks.ManaDataOptionCallback;
import app.market.callbacks.ManageDataAppendCallback;
import app.market.callbacks.ManageDataResponseCallback;
import app.market.callbacks.RefreshListener;
import app.market.callbacks.SearchClickAction;
import app.adapter.ManageAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.ManageBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经营数据界面
 */
public class ManaDataActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ImageView backIv;
    public TextView titleTv;

    public TextView yearTv;
    public LinearLayout yearLayout;

    public TextView typeTv;
    public LinearLayout typeLayout;

    public LinearLayout flushLayout;

    public ListViewUtils listView;

    public RefreshLayout refreshLayout;

    public Button addBtn;

    /**
     * ManageAdapter receives this list as-is in initListener, and getDataList returns it, so both
     * work on this one instance.
     */
    public List<ManageBean.ListBean> listDatas = new ArrayList<>();
    public int totalPage;
    /**
     * loadPage sends pageNo as the page number.
     */
    public int pageNo;
    public String[] leibieArray = new String[]{"绿茶", "红茶", "乌龙茶", "黑茶", "普洱茶", "花茶"};
    public String[] operateArray = new String[]{"修改", "删除"};
    public ManageAdapter adapter;


    public String userId;
    public String entId;
    public String teavalue;
    public String time;
    public String num;
    public String money;
    /**
     * ye starts at 2, and every resetAndLoad sets it back to 2.
     */
    public int ye = 2;
    /**
     * biaoqian and year are the filters sent as "teaType.label" and "tradingYear". Both start
     * empty, and the flush row resets them to empty.
     */
    public String biaoqian = "";
    public String year = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public void initData() {
        Map<String, String> map = StringHelper.newHashMapWithTwoEntries(
                "pageNo", "1", "pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("tradingYear", year);
        StringHelper.putAndWrap(map, "teaType.label", biaoqian)
                .postToIp("/tea_bigdata/a/wholesalemarketOperation/listData",
                        map, ManageBean.class, new ManageDataResponseCallback(this));
    }

    @Override
    public void initListener() {
        backIv.setOnClickListener(this);

        yearLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        flushLayout.setOnClickListener(this);

        addBtn.setOnClickListener(this);

        listView.setOnItemClickListener(this);

        adapter = new ManageAdapter(this, listDatas);
        listView.setAdapter(adapter);

        // 下拉刷新
        refreshLayout.setRefreshListener(new RefreshListener(this));
        // 上拉加载
        listView.setOnLoadMoreListener(new LoadMoreListener(this));

        // Any change to yearTv's text runs this watcher, including the clear in the flush branch.
        yearTv.addTextChangedListener(new SearchClickAction(this));
    }

    @Override
    public void initView() {
        backIv = findViewById(R.id.iv_back);
        titleTv = findViewById(R.id.tv_centertitle);

        yearTv = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.ll_year);

        typeTv = findViewById(R.id.tv_type);
        typeLayout = findViewById(R.id.ll_type);

        flushLayout = findViewById(R.id.ll_flush);

        listView = findViewById(R.id.lv_listview);

        refreshLayout = findViewById(R.id.refreshLayout);

        addBtn = findViewById(R.id.btn_add);

        refreshLayout.setRefreshHeader(new QqHeaderView(this));

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        titleTv.setText("经营数据");
        addBtn.setText("添加");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.ll_year:
                // The picker is given yearTv; this branch does not change the year field.
                CommonUtils.showYearPicker(this, yearTv);
                break;
            case R.id.ll_type:
                new PickerLauncher().show(this, "类型", leibieArray,
                        new ManaDataItemCallback(this));
                break;
            case R.id.ll_flush:
                // Flush clears both filters and their views, then reloads page 1. Clearing yearTv
                // fires its watcher before year is reset on the next line.
                biaoqian = "";
                yearTv.setText("");
                year = "";
                typeTv.setText("");
                resetAndLoad();
                break;
            case R.id.btn_add:
                // The row fields are cleared first so AddManaActivity receives empty extras rather
                // than the last tapped row's values.
                entId = "";
                teavalue = "";
                time = "";
                num = "";
                money = "";
                openActivity(AddManaActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's values are copied before the option picker opens. When teaType is null,
        // teavalue is cleared.
        entId = listDatas.get(position).id;
        if (listDatas.get(position).teaType != null) {
            teavalue = listDatas.get(position).teaType.label;
        } else {
            teavalue = "";
        }
        time = listDatas.get(position).tradingYear;
        // num and money go through appendObjectAndSuffix with an empty suffix to become strings
        // for the intent extras.
        num = StringHelper.appendObjectAndSuffix(
                new StringBuilder(), listDatas.get(position).tradingNum, "");
        money = StringHelper.appendObjectAndSuffix(
                new StringBuilder(), listDatas.get(position).tradingMoney, "");

        // The picker has no title, offers operateArray in order, and passes the choice to
        // ManaDataOptionCallback.
        new PickerLauncher().show(this, "", operateArray,
                new ManaDataOptionCallback(this));
    }

    /**
     * 删除选中的经营数据
     *
     */
    public final void deleteItem() {
        // Only "id" = entId is sent, so onItemClick must have set entId first. The loading
        // indicator appears before the post.
        Map<String, String> map = new HashMap<>();
        map.put("id", entId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/wholesalemarketOperation/delete", map,
                DeleteBean.class, new ManaDataDeleteResultCallback(this));
    }

    public final void loadPage() {
        Map<String, String> map = new HashMap<>();
        // This uses the same filters as initData, but takes the page number from pageNo as a
        // string via appendIntToMap, and results go to ManageDataAppendCallback.
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", map, "pageNo");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("tradingYear", year);
        StringHelper.putAndWrap(map, "teaType.label", biaoqian)
                .postToIp("/tea_bigdata/a/wholesalemarketOperation/listData",
                        map, ManageBean.class, new ManageDataAppendCallback(this));
    }

    public final void openActivity(Class<? extends Activity> cls) {
        // This activity is not finished, so onRestart runs when the user comes back. The six
        // extras carry the row chosen in onItemClick, or empty strings after the add button.
        Intent intent = new Intent(this, cls);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", entId);
        intent.putExtra("teavalue", teavalue);
        intent.putExtra("tradingYear", time);
        intent.putExtra("num", num);
        intent.putExtra("money", money);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    public final void resetAndLoad() {
        ye = 2;
        initData();
    }

    @Override
    public void onRestart() {
        // Reloads from page 1 only when the application's page flag equals "成功". Any other
        // value leaves the list unchanged.
        super.onRestart();//重新启动页面时，上次操作成功则刷新列表
        MyApplication myApplication = (MyApplication) getApplication();
        if ("成功".equals(myApplication.getPageFlag())) {
            resetAndLoad();
        }
    }

    /**
     * These accessors return the given activity's live refresh layout, list and adapter; loadData
     * just calls resetAndLoad.
     */
    public static RefreshLayout getRefreshLayout(ManaDataActivity a) { return a.refreshLayout; }
    public static List<ManageBean.ListBean> getDataList(ManaDataActivity a) { return a.listDatas; }
    public static ManageAdapter getAdapter(ManaDataActivity a) { return a.adapter; }
    public static void loadData(ManaDataActivity a) { a.resetAndLoad(); }
}
