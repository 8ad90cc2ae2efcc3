/*
 * Shows spring-tea production and sales records in a paged, searchable list, and lets the user add
 * a record or edit or delete a tapped one. initListener posts page 1 to a TeaSpringLoadCallback,
 * and loadPage posts the page held in currentPage to a TeaSpringMoreCallback. Paging state, the
 * shared items list, the adapter, the search box and the tapped record's fields are exposed
 * through public static accessors, which is how the callback and listener classes read and change
 * them. onItemClick must run before navigateTo or deleteItem, since both act on the fields it
 * copies.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.govern.callback.TeaSpringSearchWatcher;
import app.govern.callback.TeaSpringLoadMoreListener;
import app.govern.callback.TeaSpringRefreshListener;
import app.govern.callback.TeaSpringLoadCallback;
import app.govern.callback.TeaSpringMoreCallback;
import app.govern.callback.TeaSpringItemClickListener;
import app.govern.callback.TeaSpringAreaCallback;
import app.govern.callback.TeaSpringDeleteCallback;

import app.adapter.SpringAdapter;

import app.net.PickerLauncher;
import app.net.RequestHelper;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.SpringBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback so WeakHandler can route messages here, and acts as its own click
 * and item-click listener for the buttons, search box and list rows.
 */
public class TeaSpringActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, Handler.Callback {

    public ImageView backButton;
    public TextView titleView;
    public EditText searchEdit;
    public ImageView clearButton;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public Button addButton;
    public SpringAdapter adapter;
    /**
     * The same list object is handed to SpringAdapter in initData and returned by getItems, so
     * code that changes it changes the adapter's data; onItemClick reads rows from it by position.
     */
    public List<SpringBean.ListBean> items = new ArrayList<>();
    /**
     * Labels shown by PickerLauncher after a row tap; the listener passed with them handles the
     * pick.
     */
    public String[] menuItems = {"修改", "删除"};
    /**
     * Page number handed out by incrementNextPage; it starts at 2 because initListener always
     * fetches page 1 itself, and refresh puts it back to 2.
     */
    public int nextPage = 2;
    /**
     * Written and read only through setTotalPages and getTotalPages.
     */
    public int totalPages;
    /**
     * Sent as pageNo by loadPage; it is set from outside through setCurrentPage.
     */
    public int currentPage;
    /**
     * Sent as the name filter on every list request; starts empty and is changed through
     * setSearchName.
     */
    public String searchName = "";

    //更新listview
    public static final int SEARCH_MESSAGE = 4000;
    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive.
     */
    public WeakHandler handler = new WeakHandler(this);

    /**
     * Fields of the most recently tapped row, filled by onItemClick and sent as extras by
     * navigateTo. province, city and county are not taken from the row; they are set only through
     * setProvince, setCity and setCounty.
     */
    public String itemId, districtIds, province, city, county, contactName, contactPhone, springStartDate,
            springEndDate, teaGardenArea, addTeaGardenArea, teaGardenMiningArea,
            newProductionArea, springProductionTon, springProductionOutput,
            greenTeaProductionTon, greenTeaProductionOutput, redTeaProductionTon,
            redTeaProductionOutput, oolongTeaProductionTon, oolongTeaProductionOutput,
            puerTeaProductionTon, puerTeaProductionOutput, blackTeaProductionTon,
            blackTeaProductionOutput, whiteTeaProductionTon, whiteTeaProductionOutput,
            yellowTeaProductionTon, yellowTeaProductionOutput, flowerTeaProductionTon,
            flowerTeaProductionOutput, dryTeaName, springTeaEarlyPrice,
            springTeaAvgPrice, dryTeaNameAvgPrice, dryTeaNameHighPrice, dryTeaNameLogPrice,
            miningShortageRatio, miningPrice, isLocalArea, salesTrend, salesPriceTrend;

    @Override
    public int getLayoutId() {

        return R.layout.activity_marketlist;
    }

    @Override
    public void initView() {
        //返回
        backButton = findViewById(R.id.iv_back);
        //标题
        titleView = findViewById(R.id.tv_centertitle);
        //搜索框
        searchEdit = findViewById(R.id.et_search);
        //搜索框删除按钮
        clearButton = findViewById(R.id.iv_delete);
        //listview
        listView = findViewById(R.id.lv_listview);
        //下拉刷新控件
        refreshLayout = findViewById(R.id.refreshLayout);
        //添加按钮
        addButton = findViewById(R.id.btn_add);
        //初始化下拉刷新控件
        StringHelper.applyRefreshHeader(this, refreshLayout);
        //title
        titleView.setText("春茶产销");
        addButton.setText("添加");
        //搜索框不可编辑
        searchEdit.setCursorVisible(false);
    }

    @Override
    public void initData() {
        //返回
        backButton.setOnClickListener(this);
        //搜索框
        searchEdit.setOnClickListener(this);
        //搜索框删除按钮
        clearButton.setOnClickListener(this);
        //添加
        addButton.setOnClickListener(this);
        //item监听
        listView.setOnItemClickListener(this);
        //绑定 adapter
        adapter = new SpringAdapter(this, items);
        // Binding here relies on initView having already found listView.
        listView.setAdapter(adapter);
        //监听搜索框文本变化
        searchEdit.addTextChangedListener(new TeaSpringSearchWatcher(this));
        //刷新和加载回调
        refreshLayout.setRefreshListener(new TeaSpringRefreshListener(this));
        //加载更多
        listView.setOnLoadMoreListener(new TeaSpringLoadMoreListener(this));
    }

    //加载数据
    public final void loadPage(){
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", currentPage+"");
        params.put("pageSize", "10");
        params.put("name", searchName);
        // Unlike initListener, this uses currentPage instead of page 1, reports to
        // TeaSpringMoreCallback and shows no loading dialog; pageSize stays 10 so pages line up
        // with the first request.
        new RequestHelper<SpringBean>().postToIp("/tea_bigdata/a/productionSale/listData", params, SpringBean.class, new TeaSpringMoreCallback(this));
    }

    @Override
    public void initListener() {

        //数据加载中，请稍候……
        CommonUtils.showLoading(this,"数据加载中，请稍候……");
        //请求参数
        Map<String, String> params = new HashMap<>();
        //当前页数
        params.put("pageNo", 1+"");
        //每页显示条数
        params.put("pageSize", "10");
        //产品检索
        params.put("name", searchName);
        // Always requests page 1 and reports to TeaSpringLoadCallback; refresh calls this after
        // resetting nextPage.
        new RequestHelper<SpringBean>().postToIp("/tea_bigdata/a/productionSale/listData", params, SpringBean.class, new TeaSpringLoadCallback(this));
    }

    //更新listview
    @Override
    public boolean handleMessage(Message msg) {

        // Only SEARCH_MESSAGE is acted on; any other what value is ignored.
        switch (msg.what) {
            case SEARCH_MESSAGE:
                refresh();
                break;
        }
        // WeakHandler calls this method directly and ignores the return value.
        return false;
    }

    public static class WeakHandler extends Handler {
        public WeakReference<TeaSpringActivity> activityRef;

        public WeakHandler(TeaSpringActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been garbage collected; the message is then
            // dropped without effect.
            TeaSpringActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.et_search://显示光标
                // The cursor is hidden in initView and appears only after the search box is
                // tapped.
                searchEdit.setCursorVisible(true);
                break;
            case R.id.iv_delete://搜索框删除按钮
                // Clearing the text is an edit like any other, so the TeaSpringSearchWatcher
                // registered in initData sees it.
                searchEdit.setText("");
                break;
            case R.id.btn_add://添加
                Intent intent = new Intent(this, AddSpringActivity.class);
                // Opens the add screen with no extras, unlike navigateTo, which passes the tapped
                // record's fields.
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // navigateTo and deleteItem read these copies rather than items, so they act on the last
        // row tapped. The row's area must not be null, or reading area.id throws a
        // NullPointerException.
        itemId = items.get(position).id;
        districtIds = items.get(position).area.id;
        contactName = items.get(position).name;
        contactPhone = items.get(position).phone;
        springStartDate = items.get(position).springTeaStrartDate;
        springEndDate = items.get(position).springTeaEndDate;
        teaGardenArea = items.get(position).teaGardenArea;
        addTeaGardenArea = items.get(position).addteaGardenArea;
        teaGardenMiningArea = items.get(position).teaGardenMiningArea;
        newProductionArea = items.get(position).newProductionArea;
        springProductionTon = items.get(position).springProductionTon;
        springProductionOutput = items.get(position).springProductionOutput;
        greenTeaProductionTon = items.get(position).greenTeaProductionTon;
        greenTeaProductionOutput = items.get(position).greenTeaProductionOutput;
        redTeaProductionTon = items.get(position).redTeaProductionTon;
        redTeaProductionOutput = items.get(position).redTeaProductionOutput;
        oolongTeaProductionTon = items.get(position).oolongTeaProductionTon;
        oolongTeaProductionOutput = items.get(position).oolongTeaProductionOutput;
        puerTeaProductionTon = items.get(position).puerTeaProductionTon;
        puerTeaProductionOutput = items.get(position).puerTeaProductionOutput;
        blackTeaProductionTon = items.get(position).blackTeaProductionTon;
        blackTeaProductionOutput = items.get(position).blackTeaProductionOutput;
        whiteTeaProductionTon = items.get(position).whiteTeaProductionTon;
        whiteTeaProductionOutput = items.get(position).whiteTeaProductionOutput;
        yellowTeaProductionTon = items.get(position).yellowTeaProductionTon;
        yellowTeaProductionOutput = items.get(position).yellowTeaProductionOutput;
        flowerTeaProductionTon = items.get(position).flowerTeaProductionTon;
        flowerTeaProductionOutput = items.get(position).flowerTeaProductionOutput;
        dryTeaName = items.get(position).dryTeaName;
        springTeaEarlyPrice = items.get(position).springTeaEarlyPrice;
        springTeaAvgPrice = items.get(position).springTeaAvgPrice;
        dryTeaNameAvgPrice = items.get(position).dryTeaNameAvgPrice;
        dryTeaNameHighPrice = items.get(position).dryTeaNameHighPrice;
        dryTeaNameLogPrice = items.get(position).dryTeaNameLogPrice;
        miningShortageRatio = items.get(position).miningShortageRatio;
        miningPrice = items.get(position).miningPrice;
        isLocalArea = items.get(position).isLocalArea;
        salesTrend = items.get(position).salesTrend;
        salesPriceTrend = items.get(position).salesPriceTrend;

        // Shows the menu labels with an empty title; the listener receives this activity and can
        // reach the static accessors below through it.
        new PickerLauncher().show(this,"",menuItems, new TeaSpringItemClickListener(this));
    }

    /**
     * 跳转
     */
    public final void navigateTo(Class<? extends Activity> target) {
        // The receiving activity must read these same keys, and some keys differ from the field
        // names: for example, contactName is sent as "name" and contactPhone as "phone".
        Intent intent = new Intent(this, target);
        intent.putExtra("itemId", itemId);
        intent.putExtra("districtIds", districtIds);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("name", contactName);
        intent.putExtra("phone", contactPhone);
        intent.putExtra("springTeaStrartDate", springStartDate);
        intent.putExtra("springTeaEndDate", springEndDate);
        intent.putExtra("teaGardenArea", teaGardenArea);
        intent.putExtra("addteaGardenArea", addTeaGardenArea);
        intent.putExtra("teaGardenMiningArea", teaGardenMiningArea);
        intent.putExtra("newProductionArea", newProductionArea);
        intent.putExtra("springProductionTon", springProductionTon);
        intent.putExtra("springProductionOutput", springProductionOutput);
        intent.putExtra("greenTeaProductionTon", greenTeaProductionTon);
        intent.putExtra("greenTeaProductionOutput", greenTeaProductionOutput);
        intent.putExtra("redTeaProductionTon", redTeaProductionTon);
        intent.putExtra("redTeaProductionOutput", redTeaProductionOutput);
        intent.putExtra("oolongTeaProductionTon", oolongTeaProductionTon);
        intent.putExtra("oolongTeaProductionOutput", oolongTeaProductionOutput);
        intent.putExtra("puerTeaProductionTon", puerTeaProductionTon);
        intent.putExtra("puerTeaProductionOutput", puerTeaProductionOutput);
        intent.putExtra("blackTeaProductionTon", blackTeaProductionTon);
        intent.putExtra("blackTeaProductionOutput", blackTeaProductionOutput);
        intent.putExtra("whiteTeaProductionTon", whiteTeaProductionTon);
        intent.putExtra("whiteTeaProductionOutput", whiteTeaProductionOutput);
        intent.putExtra("yellowTeaProductionTon", yellowTeaProductionTon);
        intent.putExtra("yellowTeaProductionOutput", yellowTeaProductionOutput);
        intent.putExtra("flowerTeaProductionTon", flowerTeaProductionTon);
        intent.putExtra("flowerTeaProductionOutput", flowerTeaProductionOutput);
        intent.putExtra("dryTeaName", dryTeaName);
        intent.putExtra("springTeaEarlyPrice", springTeaEarlyPrice);
        intent.putExtra("springTeaAvgPrice", springTeaAvgPrice);
        intent.putExtra("dryTeaNameAvgPrice", dryTeaNameAvgPrice);
        intent.putExtra("dryTeaNameHighPrice", dryTeaNameHighPrice);
        intent.putExtra("dryTeaNameLogPrice", dryTeaNameLogPrice);
        intent.putExtra("miningShortageRatio", miningShortageRatio);
        intent.putExtra("miningPrice", miningPrice);
        intent.putExtra("isLocalArea", isLocalArea);
        intent.putExtra("salesTrend", salesTrend);
        intent.putExtra("salesPriceTrend", salesPriceTrend);
        startActivity(intent);
        // Applies the forward slide animation right after the target is started.
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * 删除调用
     */
    public final void deleteItem() {
        Map<String, String> params = new HashMap<>();
        // itemId comes from the last onItemClick; before any tap it is still null.
        params.put("id", itemId);
        //数据加载中，请稍候……
        CommonUtils.showLoading(this,"数据加载中，请稍候……");
        // The DeleteBean reply is handled by TeaSpringDeleteCallback, not returned here.
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/productionSale/delete", params, DeleteBean.class, new TeaSpringDeleteCallback(this));//删除
    }

    public final void refresh() {
        // Reset before reloading so the first load-more after a refresh asks for page 2 again
        // instead of continuing from the old count.
        nextPage = 2;//重置下一页
        initListener();//重新请求数据
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when the application page flag equals "成功"; otherwise the list shown
        // before leaving stays as it was.
        if ("成功".equals(((MyApplication) getApplication()).getPageFlag())) {//返回成功
            refresh();
        }
    }

    /**
     * 根据获取的区县id获取区县名
     */
    public final void fetchAreaName(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);//区域id
        // The reply goes to TeaSpringAreaCallback; nothing is returned to the caller.
        new RequestHelper<AreaNameBean>().postToIp("/tea_bigdata/f/app/getAreaName", params, AreaNameBean.class, new TeaSpringAreaCallback(this));
    }

    //供回调类访问
    public static String setSearchName(TeaSpringActivity activity, String searchName) {
        // The setters below return the value they store, so a caller can assign and use it in one
        // expression.
        activity.searchName = searchName;
        return searchName;
    }

    public static String getDistrictIds(TeaSpringActivity activity) {
        return activity.districtIds;
    }

    public static void deleteSelected(TeaSpringActivity activity) {
        activity.deleteItem();
    }

    public static String setCity(TeaSpringActivity activity, String city) {
        activity.city = city;
        return city;
    }

    public static String setCounty(TeaSpringActivity activity, String county) {
        activity.county = county;
        return county;
    }

    public static int incrementNextPage(TeaSpringActivity activity) {
        // Post-increment returns the current value and then advances it: with nextPage at 2, this
        // returns 2 and leaves nextPage at 3.
        return activity.nextPage++;
    }

    public static int getTotalPages(TeaSpringActivity activity) {
        return activity.totalPages;
    }

    public static void loadNextPage(TeaSpringActivity activity) {
        activity.loadPage();
    }

    public static RefreshLayout getRefreshLayout(TeaSpringActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * Returns the live list, not a copy, typed as a raw List.
     */
    public static List getItems(TeaSpringActivity activity) {
        return activity.items;
    }

    public static SpringAdapter getAdapter(TeaSpringActivity activity) {
        return activity.adapter;
    }

    public static EditText getSearchInput(TeaSpringActivity activity) {
        return activity.searchEdit;
    }

    public static void fetchAreaNameOf(TeaSpringActivity activity, String id) {
        activity.fetchAreaName(id);
    }

    public static String setProvince(TeaSpringActivity activity, String province) {
        activity.province = province;
        return province;
    }

    public static void refreshData(TeaSpringActivity activity) {
        activity.refresh();
    }

    public static int getCurrentPage(TeaSpringActivity activity) {
        return activity.currentPage;
    }

    /**
     * The raw Class is passed on to navigateTo through an unchecked conversion.
     */
    public static void navigateToClass(TeaSpringActivity activity, Class target) {
        activity.navigateTo(target);
    }

    public static int setTotalPages(TeaSpringActivity activity, int totalPages) {
        activity.totalPages = totalPages;
        return totalPages;
    }

    public static int setCurrentPage(TeaSpringActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }
}
