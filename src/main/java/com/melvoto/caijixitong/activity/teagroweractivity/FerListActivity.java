/*
 * Lists input products of one inputType from /tea_bigdata/a/inputInfo/listData, ten per request,
 * with a keyword search, a type filter chosen from a picker, pull-to-refresh and load-more. This
 * activity only fires the requests. Separate callback and listener objects receive the activity
 * and read or change its state through the static accessors at the bottom: the item list, the
 * adapter, the page counters and the filters. Tapping a row stores its id and opens an edit screen
 * chosen by inputType, passing userId, inputType and that id forward.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.adapter.FertilizerAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pellenia.callback.FerAppendCallback;
import app.pellenia.callback.FerJobTypeCallback;
import app.pellenia.callback.FerListCallback;
import app.pellenia.callback.FerLoadMoreListener;
import app.pellenia.callback.FerPickerCallback;
import app.pellenia.callback.FerRefreshListener;
import app.pellenia.callback.FerSearchAction;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertilizerBean;
import com.melvoto.caijixitong.bean.JobTypeBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FerListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    public ImageView backView;
    public TextView titleView;
    public EditText searchEdit;
    public ImageView clearView;
    public TextView varietyView;
    public ListViewUtils listView;
    public FertilizerAdapter adapter;

    public RefreshLayout refreshLayout;
    /**
     * 接受上一页的账号名字
     */
    public String userId;
    /**
     * Read from the starting intent. It is sent with every list request, used as the dictionary
     * type for the filter picker, and decides which screen a tapped row opens. It must be non-null
     * by the time a row is tapped, because onItemClick calls equals on it.
     */
    public String inputType;
    /**
     * 要传给下一页的数据id
     */
    public String selectedId;
    /**
     * 商品列表的数据
     */
    public List<FertilizerBean.ListBean> items = new ArrayList<>();
    /**
     * 商品分类的数据
     */
    public List<JobTypeBean.DataBean>  jobTypes = new ArrayList<>();
    /**
     * 商品分类名字的列表
     */
    public List<String> typeNames = new ArrayList<>();
    /**
     * Callbacks set pageNo through setPageIndex, and loadMore sends it. nextPage starts at 2
     * because the first request always asks for page 1. nextPageIndex hands out nextPage and then
     * increments it.
     */
    public int pageNo,nextPage=2;
    /**
     * 总页数
     */
    public int totalPages;
    /**
     * 产品名称
     */
    public String productName="";
    /**
     * 产品分类
     */
    public String typeValue="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fertilizer;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        searchEdit = findViewById(R.id.et_search);
        clearView = findViewById(R.id.iv_delete);
        varietyView = findViewById(R.id.tv_varity);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);

        StringHelper.applyRefreshHeader(this, refreshLayout);
        titleView.setText("投入品");
        // The cursor stays hidden until the search box is tapped (see onClick).
        searchEdit.setCursorVisible(false);
        userId = getIntent().getStringExtra("userId");
        inputType = getIntent().getStringExtra("inputType");
    }


    /**
     * Always requests page 1 with the current productName and typeValue filters. Besides the first
     * load, it therefore serves as the reload used by onRestart and reloadList. FerListCallback
     * receives the response.
     */
    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");

        Map<String ,String> map = new HashMap<>();
        map.put("pageNo","1");
        map.put("pageSize","10");
        map.put("inputType",inputType);
        map.put("productName",productName);
        map.put("type.value",typeValue);
        new RequestHelper<FertilizerBean>().postToIp("/tea_bigdata/a/inputInfo/listData", map, FertilizerBean.class, new FerListCallback(this));
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        clearView.setOnClickListener(this);
        varietyView.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        adapter = new FertilizerAdapter(this, items);
        listView.setAdapter(adapter);

        // 搜索框
        searchEdit.addTextChangedListener(new FerSearchAction(this));
        // 下拉刷新
        refreshLayout.setRefreshListener(new FerRefreshListener(this));
        // 加载更多
        listView.setOnLoadMoreListener(new FerLoadMoreListener(this));
    }

    /**
     * Opens a picker with the given type names and an empty title; the chosen entry is delivered
     * to FerPickerCallback, which gets this activity.
     */
    public final void showPicker(String[] types) {
        new PickerLauncher().show(this, "", types, new FerPickerCallback(this));
    }
    /**
     * 加载更多
     */
    public final void loadMore() {
        Map<String, String> params = new HashMap<String, String>();
        StringHelper.appendIntToMap(new StringBuilder(), pageNo,
                "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("inputType",inputType);
        params.put("productName",productName);
        StringHelper.putAndWrap(params, "type.value", typeValue).postToIp("/tea_bigdata/a/inputInfo/listData", params, FertilizerBean.class, new FerAppendCallback(this));
    }

    /**
     * 开启其他activity
     */
    public final void launchActivity(Class<? extends Activity> temp){
        Intent i = new Intent(FerListActivity.this,temp);
        i.putExtra("userId", userId);
        i.putExtra("inputType", inputType);
        i.putExtra("inputInfoId",selectedId);
        startActivity(i);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads from page 1 only when the page flag equals "成功". nextPage is reset to 2 to
        // match.
        if ("成功".equals(((MyApplication) getApplication()).getPageFlag())) {
            nextPage = 2;
            initListener();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Clears the type filter value and both visible inputs; this case does not assign
                // productName itself.
                typeValue = "";
                varietyView.setText("");
                searchEdit.setText("");
                break;
            case R.id.tv_varity:
                // Fetches dictionary entries for the current inputType from
                // /tea_bigdata/a/app/dictType; FerJobTypeCallback receives them.
                Map<String, String> params = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(params, "type", inputType).postToIp("/tea_bigdata/a/app/dictType", params, JobTypeBean.class, new FerJobTypeCallback(this));
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into items.
        selectedId = items.get(position).id;
        // Four input types share AddFerActivity. produce_machine_type opens AddMachinActivity and
        // other_produce_type opens AddDataActivity. Any other value opens nothing, though
        // selectedId has still been updated.
        if (inputType.equals("fertilizer_type") || inputType.equals("pesticide_type")
                || inputType.equals("machine_fuel_type") || inputType.equals("tea_seedling_type")) {
            launchActivity(AddFerActivity.class);
        } else if (inputType.equals("produce_machine_type")) {
            launchActivity(AddMachinActivity.class);
        } else if (inputType.equals("other_produce_type")) {
            launchActivity(AddDataActivity.class);
        }
    }

    /**
     * These static accessors give the callback and listener classes access to the fields. Like
     * onRestart, reloadList resets nextPage to 2 before requesting page 1 again.
     */
    public static void reloadList(FerListActivity a) { a.nextPage = 2; a.initListener(); }
    public static void setKeyword(FerListActivity a, String v) { a.productName = v; }
    public static EditText getSearchInput(FerListActivity a) { return a.searchEdit; }
    public static TextView getJobTypeView(FerListActivity a) { return a.varietyView; }
    public static void setJobType(FerListActivity a, String v) { a.typeValue = v; }
    public static List<String> getJobTypeNames(FerListActivity a) { return a.typeNames; }
    public static List<JobTypeBean.DataBean> getJobTypeList(FerListActivity a) { return a.jobTypes; }
    public static List<FertilizerBean.ListBean> getFertilizerList(FerListActivity a) { return a.items; }
    public static FertilizerAdapter getAdapter(FerListActivity a) { return a.adapter; }
    public static RefreshLayout getRefreshLayout(FerListActivity a) { return a.refreshLayout; }
    public static void setPageIndex(FerListActivity a, int v) { a.pageNo = v; }
    public static int getPageIndex(FerListActivity a) { return a.pageNo; }
    /**
     * Post-increment: returns the current value, then increments it. For example, with nextPage at
     * 2 this returns 2 and leaves 3.
     */
    public static int nextPageIndex(FerListActivity a) { return a.nextPage++; }
    public static void setPageCount(FerListActivity a, int v) { a.totalPages = v; }
    public static int getPageCount(FerListActivity a) { return a.totalPages; }
}
