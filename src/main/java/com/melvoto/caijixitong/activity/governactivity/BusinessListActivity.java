/*
 * Shows a paged, searchable list of tea-enterprise survey rows for one user id and routes add,
 * edit and delete actions. initView reads the "itemId" extra, initListener posts a page-1 request
 * of size 10 with the current year, and initData attaches the adapter and the refresh, load-more
 * and search listeners. The public static accessors let the listener and callback classes read and
 * write pageNo, nextPageNo, totalPages, year, the list and the adapter. Tapping a row copies it
 * into the fields that startPage forwards as extras and then shows a 修改/删除 menu. deleteBusiness
 * posts the stored businessId.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.govern.callback.BusinessDeleteCallback;
import app.govern.callback.BusinessItemMenuListener;
import app.govern.callback.BusinessListCallback;
import app.govern.callback.BusinessLoadMoreListener;
import app.govern.callback.BusinessPageCallback;
import app.govern.callback.BusinessRefreshListener;
import app.govern.callback.BusinessSearchAction;
import app.govern.callback.TeaSaleAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.BusinessBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 政府——企业茶企管理
 */
public class BusinessListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /*********************************************** UI 构件和 数据变量集中区 *******************************************************/

    public TextView titleView;
    public EditText searchEdit;
    public ImageView deleteView;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    /**
     * The page requested by reloadList; it is set from outside through setPageNo.
     */
    public int pageNo;//当前页码
    public Button addButton;
    /**
     * Written through setTotalPages; this class itself only hands it out through getTotalPages.
     */
    public int totalPages;
    public TeaSaleAdapter adapter;//列表适配器
    /**
     * Backing list shared with the adapter built in initData; callbacks reach it through
     * getBusinessList.
     */
    public List<BusinessBean.ListBean> businessList = new ArrayList<>();
    /**
     * Read from the "itemId" extra, sent as "userInfo.id" in every list request, and forwarded to
     * the next page as the "userId" extra.
     */
    public String itemId; //茶园的id
    /**
     * Id of the last tapped row, or empty after 添加. Both startPage and deleteBusiness use it.
     */
    public String businessId; //企业的id
    public String years;
    /**
     * These row fields are the payload startPage copies into extras. onItemClick fills them from
     * the tapped row, and btn_add blanks them.
     */
    public String countryCount;
    public String provinceCount;
    public String cityCount;
    public String dryCount;
    public String greenCount;
    public String farmCount;
    public String cooperateCount;
    public String geographyCount;
    public String brandCount;
    public String identificationNum;
    public String remarks;
    /**
     * Labels shown in the row menu, in this order.
     */
    public String [] actionLabels = {"修改","删除"};
    /**
     * Next page for load-more. It starts at 2 because initListener always fetches page 1.
     */
    public int nextPageNo=2;
    /**
     * Year filter sent with every list request; it stays empty until setYear changes it.
     */
    public String year="";

    public ImageView backView;

    /*********************************************** 供监听器和回调访问的方法 *******************************************************/

    public static void startPageFor(BusinessListActivity activity, Class clazz) {
        activity.startPage(clazz);
    }

    public static int getPageNo(BusinessListActivity activity) {
        return activity.pageNo;
    }

    public static void invokeDelete(BusinessListActivity activity) {
        activity.deleteBusiness();
    }

    /**
     * 返回当前的下一页页码，并将其加一
     */
    public static int nextPageNo(BusinessListActivity activity) {
        // Post-increment: the first call returns 2 and leaves the field at 3, so each call hands
        // out a new page number.
        return activity.nextPageNo++;
    }

    public static int getTotalPages(BusinessListActivity activity) {
        return activity.totalPages;
    }

    public static void invokeReload(BusinessListActivity activity) {
        activity.reloadList();
    }

    public static EditText getSearchEdit(BusinessListActivity activity) {
        return activity.searchEdit;
    }

    public static RefreshLayout getRefreshLayout(BusinessListActivity activity) {
        return activity.refreshLayout;
    }

    public static List getBusinessList(BusinessListActivity activity) {
        return activity.businessList;
    }

    public static TeaSaleAdapter getAdapter(BusinessListActivity activity) {
        return activity.adapter;
    }

    public static int setPageNo(BusinessListActivity activity, int pageNo) {
        activity.pageNo = pageNo;
        return pageNo;
    }

    public static int setTotalPages(BusinessListActivity activity, int totalPages) {
        activity.totalPages = totalPages;
        return totalPages;
    }

    public static String setYear(BusinessListActivity activity, String year) {
        activity.year = year;
        return year;
    }

    /**
     * 重置页码并重新加载第一页
     */
    public static void resetAndReload(BusinessListActivity activity) {
        // Paging restarts at 2 because initListener fetches page 1 again.
        activity.nextPageNo = 2;
        activity.initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teagarden;
    }


    @Override
    public void initView() {
        backView =  findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        searchEdit = findViewById(R.id.et_search);
        deleteView = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);

        //初始化刷新header
        StringHelper.applyRefreshHeader(this, refreshLayout);

        titleView.setText("调查信息");
        addButton.setText("添加");

        //获取itemId，用于查看正在被操作的是哪一个茶园信息
        Intent intent = getIntent();
        itemId = intent.getStringExtra("itemId");

    }


    @Override
    public void initListener() {
        // Always requests page 1 and lets BusinessListCallback handle the response. reloadList
        // instead uses pageNo and BusinessPageCallback.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", itemId);
        StringHelper.putAndWrap(map, "year", year).postToIp("/tea_bigdata/a/government/body/listData", map, BusinessBean.class, new BusinessListCallback(this));

    }


    @Override
    public void initData() {
        //绑定事件
        backView.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        //初始化适配器
        adapter = new TeaSaleAdapter(this,businessList);
        listView.setAdapter(adapter);
        //刷新相关的事件
        refreshLayout.setRefreshListener(new BusinessRefreshListener(this));
        //加载更多的事件
        listView.setOnLoadMoreListener(new BusinessLoadMoreListener(this));

        searchEdit.addTextChangedListener(new BusinessSearchAction(this));

    }

    /**
     * The list is reloaded on return only when the application's pageFlag value equals "成功".
     * Otherwise the old rows stay on screen.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // The cast requires the app's application class to be MyApplication.
        MyApplication myApplication = (MyApplication) getApplication();
        String pageFlag = myApplication.getPageFlag();
        if("成功".equals(pageFlag)){
            // Same reset as resetAndReload, since page 1 is fetched again.
            nextPageNo=2;
            initListener();
        }

    }


    /**
     *给控件设置事件监听器
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search:
                CommonUtils.showKeyboard(this, searchEdit);
                break;
            case R.id.iv_delete:
                searchEdit.setText("");
                break;
            //添加新茶企
            case R.id.btn_add:
                // Every forwarded field is blanked so AddBusinessActivity gets empty extras rather
                // than the last tapped row's values.
                businessId = "";
                countryCount="";
                provinceCount="";
                cityCount="";
                dryCount="";
                greenCount="";
                farmCount="";
                cooperateCount="";
                geographyCount="";
                brandCount="";
                identificationNum="";
                years="";
                remarks="";
                startPage(AddBusinessActivity.class);
                break;

            default:
                break;
        }

    }




    /**
     * ListView中每一行的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes businessList, so that list must match what the adapter is showing.
        businessId = businessList.get(position).id;

        // Each count is appended to a fresh StringBuilder with an empty suffix, turning the row's
        // number into the String the extras carry. scCount ends up in identificationNum.
        countryCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).countryCount, "");
        provinceCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).provinceCount, "");
        cityCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).cityCount, "");
        dryCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).dryCount, "");
        greenCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).greenCount, "");
        farmCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).farmCount, "");
        cooperateCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).cooperateCount, "");
        geographyCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).geographyCount, "");
        brandCount=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).brandCount, "");
        identificationNum=StringHelper.appendIntAndSuffix(new StringBuilder(), businessList.get(position).scCount, "");

        years=businessList.get(position).year;
        remarks = businessList.get(position).remarks;

        // BusinessItemMenuListener handles the chosen label. startPageFor and invokeDelete are the
        // entry points this class exposes for such listeners.
        new PickerLauncher().show(this, "", actionLabels, new BusinessItemMenuListener(this));
    }


    /**
     * 跳转到指定页面，并传递当前选中的数据
     */
    public final void startPage(Class<? extends Activity> clazz){
        Intent intent2  = new Intent(this,clazz);

        // Extra keys differ from the field names: countryCount goes as "nationLevel", dryCount as
        // "marketNum" and remarks as "content". businessId goes out as "itemId", while this
        // activity's itemId goes as "userId".
        intent2.putExtra("itemId",businessId);
        intent2.putExtra("userId",itemId);
        intent2.putExtra("years",years);
        intent2.putExtra("nationLevel",countryCount);
        intent2.putExtra("provinceLevel",provinceCount);
        intent2.putExtra("cityLevel",cityCount);
        intent2.putExtra("marketNum",dryCount);
        intent2.putExtra("tradeNum",greenCount);
        intent2.putExtra("farmNum",farmCount);
        intent2.putExtra("weltanorNum",cooperateCount);
        intent2.putExtra("geogNum",geographyCount);
        intent2.putExtra("famousNum",brandCount);
        intent2.putExtra("idenNum",identificationNum);
        intent2.putExtra("content",remarks);
        startActivity(intent2);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);

    }

    /**
     * 删除当前选中的记录
     */
    public final void deleteBusiness(){
        Map<String, String> map = new HashMap<>();
        // businessId is whatever the last row tap stored, so it is still null if no row was
        // tapped.
        map.put("id",businessId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/government/body/delete", map, DeleteBean.class, new BusinessDeleteCallback(this));
    }

    /**
     * 加载当前页码的数据
     */
    public final void reloadList(){
        Map<String, String> map = new HashMap<>();
        // The page number comes from the pageNo field set through setPageNo, not from nextPageNo,
        // and is written into the map under "pageNo".
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", map, "pageNo");
        map.put("pageSize", "10");
        map.put("userInfo.id", itemId);

        StringHelper.putAndWrap(map, "year", year).postToIp("/tea_bigdata/a/government/body/listData", map, BusinessBean.class, new BusinessPageCallback(this));
    }

}
