/*
 * Shows a searchable, pull-to-refresh, paged list of wholesale market records fetched from the
 * server by POST, and lets the user open an edit screen or delete a record from a picked row.
 * initView finds the views, initData wires listeners and the adapter over the shared list, and
 * initListener sends the page-one query, so initData must run after initView. Tapping a row copies
 * that record into activity fields and shows an option picker; the picker's callback then relies
 * on those fields through openDetailActivity or deleteItem. Network replies go to callback objects
 * from app.market.callbacks that are built with this activity, and the static accessors at the end
 * expose its adapter, list, refresh layout and actions to them.
 */
package com.melvoto.caijixitong.activity.marketactivity;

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

import app.adapter.MarketAdapter;
import app.market.callbacks.MarketListAppendCallback;
import app.market.callbacks.MarketListAreaCallback;
import app.market.callbacks.MarketListDeleteResultCallback;
import app.market.callbacks.MarketListLoadMoreCallback;
import app.market.callbacks.MarketListOptionCallback;
import app.market.callbacks.MarketListQueryCallback;
import app.market.callbacks.MarketListRefreshCallback;
import app.market.callbacks.MarketListSearchWatcher;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.MarketBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, android.os.Handler.Callback {
    public ImageView backView;
    public TextView titleView;
    public EditText searchEdit;
    public ImageView deleteView;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public Button addButton;

    /**
     * Built in initData over the same list instance that the row-click handler and the static
     * getMarketList accessor use, so any change to list shows up in the adapter's data.
     */
    public MarketAdapter adapter;

    // Forwards messages to the activity without keeping it alive
    public static class WeakHandler extends Handler {
        public WeakReference<MarketListActivity> activityRef;

        public WeakHandler(MarketListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MarketListActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
    /**
     * Snapshot of the most recently tapped row, filled by onItemClick and read later by
     * openDetailActivity and deleteItem. The values stay in place after the picker closes, so the
     * add button also passes on the last tapped row's data, or nulls if no row has been tapped
     * yet.
     */
    public String userId;
    public String districtId;
    public String userName;
    public String userSex;
    public String userAddress;
    public String userIdCard;
    public String userMobile;
    public String marketName;
    public String registeredMoney;
    public String registeredTime;
    public String natureLabel;
    public String attributeLabel;
    public String rangeLabel;
    public String scale;
    public String moneySources;
    public String logisticsWay;
    public String businessScope;
    public String teaTypeLabel;
    public String fixedStalls;
    public String temporaryStalls;
    public String fixedBusinessNum;
    public String totalArea;
    public String shopArea;
    public String greenhouseArea;
    public String itemId;
    public String remarks;
    public String retailShop;
    public String driveFarmer;
    public String driveCounty;
    public String driveTeaArea;
    public String volumeMarket;
    public String transactionMarket;
    public String volumeGreenTea;
    public String volumeRedTea;
    public String volumeOolongTea;
    public String volumeDarkTea;
    public String volumePuerTea;
    public String volumeScentedTea;
    public String transactionGreenTea;
    public String transactionRedTea;
    public String transactionOolongTea;
    public String transactionDarkTea;
    public String transactionPuerTea;
    public String transactionScentedTea;
    /**
     * Neither is assigned in this class; loadPage reads currentPage as the page number to request.
     */
    public int currentPage;
    public int totalPage;
    /**
     * The two labels shown by the picker after a row tap; MarketListOptionCallback receives the
     * choice.
     */
    public String[] options = new String[]{"修改信息", "删除"};
    public List<MarketBean.ListBean> list = new ArrayList<>();
    /**
     * Created during construction with this activity, so it exists before any lifecycle method
     * runs; messages it gets are passed to handleMessage below.
     */
    public WeakHandler uiHandler = new WeakHandler(this);
    /**
     * Reset to 2 by refresh, since the reload always fetches page 1 and the next page to load is
     * therefore page 2.
     */
    public int nextPage = 2;
    /**
     * Sent as the marketName filter by both initListener and loadPage, so the first page and any
     * later pages use the same search term.
     */
    public String searchName = "";
    /**
     * These start as null and are forwarded unchanged as extras by openDetailActivity.
     */
    public String province;
    public String city;
    public String county;
    public String town;
    public String village;


    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        searchEdit = findViewById(R.id.et_search);
        deleteView = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);
        // The header is applied here, before initData attaches the refresh listener to the same
        // layout.
        StringHelper.applyRefreshHeader(this, refreshLayout);
        titleView.setText("批发市场");
        addButton.setText("添加");
        // The search cursor stays hidden until the field is tapped, which onClick handles.
        searchEdit.setCursorVisible(false);
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        adapter = new MarketAdapter(this, list);
        listView.setAdapter(adapter);
        // The watcher receives this activity, so it can act on the list when the search text
        // changes, including the clear done by the delete icon.
        searchEdit.addTextChangedListener(new MarketListSearchWatcher(this));
        refreshLayout.setRefreshListener(new MarketListRefreshCallback(this));
        listView.setOnLoadMoreListener(new MarketListLoadMoreCallback(this));
    }

    @Override
    public void initListener() {
        // Shows a loading dialog before the request. This method hides nothing itself, so closing
        // the dialog is up to the query callback.
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> map = new HashMap<>();
        // Always requests page 1 with 10 rows, the same page size loadPage uses, so page numbers
        // from both requests line up.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("marketName", searchName);
        RequestHelper<MarketBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/wholesalemarket/listData", map, MarketBean.class, new MarketListQueryCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                overridePendingTransition(R.anim.pre_in,R.anim.pre_out);
                break;
            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Setting the text to empty fires the registered MarketListSearchWatcher just like
                // typing does.
                searchEdit.setText("");
                break;
            case R.id.btn_add:
                // No row data is reset first, so the add screen receives whatever the snapshot
                // fields hold at this moment.
                openDetailActivity(AddMessageActivity.class);
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into list, so the adapter's rows must stay in the
        // same order as list.
        userId = list.get(position).userInfo.id;
        itemId = list.get(position).id;
        districtId = list.get(position).userInfo.area.id;
        userName = list.get(position).userInfo.name;
        userSex = list.get(position).userInfo.sex;
        userAddress = list.get(position).userInfo.address;
        userIdCard = list.get(position).userInfo.idCard;
        userMobile = list.get(position).userInfo.mobile;
        marketName = list.get(position).marketName;
        // Numeric fields are turned into text through StringHelper with an empty suffix, so they
        // can be sent as string extras; plain string fields are copied as they are.
        registeredMoney = StringHelper.appendDoubleAndSuffix(new StringBuilder(), list.get(position).registeredMoney, "");
        registeredTime = list.get(position).registeredTime;
        // These labels are assigned only when the nested object exists. When it is null, the field
        // is set to null.
        natureLabel = null;
        if (list.get(position).businessNatureType != null) {
            natureLabel = list.get(position).businessNatureType.label;
        }
        attributeLabel = null;
        if (list.get(position).marketRegional != null) {
            attributeLabel = list.get(position).marketRegional.label;
        }
        rangeLabel = null;
        if (list.get(position).marketRange != null) {
            rangeLabel = list.get(position).marketRange.label;
        }
        scale = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).marketScale, "");
        moneySources =list.get(position).moneySources;
        logisticsWay = list.get(position).logisticsDistribution;
        businessScope = list.get(position).businessScope;
        teaTypeLabel = null;
        if (list.get(position).teaType != null) {
            teaTypeLabel = list.get(position).teaType.label;
        }
        fixedStalls = StringHelper.appendIntAndSuffix(new StringBuilder(), list.get(position).fixedStallsNum, "");
        temporaryStalls = StringHelper.appendIntAndSuffix(new StringBuilder(), list.get(position).temporaryStallsNum, "");
        fixedBusinessNum = StringHelper.appendIntAndSuffix(new StringBuilder(), list.get(position).fixedBusinessNum, "");
        totalArea = StringHelper.appendDoubleAndSuffix(new StringBuilder(), list.get(position).marketTotalArea, "");
        shopArea = StringHelper.appendDoubleAndSuffix(new StringBuilder(), list.get(position).shopArea, "");
        greenhouseArea = StringHelper.appendDoubleAndSuffix(new StringBuilder(), list.get(position).greenhousesArea, "");
        remarks = list.get(position).remarks;
        retailShop = list.get(position).retailShop;
        driveFarmer = list.get(position).driveFarmer;
        driveCounty = list.get(position).driveCounty;
        driveTeaArea = list.get(position).driveTeaArea;
        volumeMarket = list.get(position).volumeMarket;
        transactionMarket = list.get(position).transactionMarket;
        volumeGreenTea = list.get(position).volumeGreenTea;
        volumeRedTea = list.get(position).volumeRedTea;
        volumeOolongTea = list.get(position).volumeOolongTea;
        volumeDarkTea = list.get(position).volumeDarkTea;
        volumePuerTea = list.get(position).volumePuerTea;
        volumeScentedTea = list.get(position).volumeScentedTea;
        transactionGreenTea = list.get(position).transactionGreenTea;
        transactionRedTea = list.get(position).transactionRedTea;
        transactionOolongTea = list.get(position).transactionOolongTea;
        transactionDarkTea = list.get(position).transactionDarkTea;
        transactionPuerTea = list.get(position).transactionPuerTea;
        transactionScentedTea = list.get(position).transactionScentedTea;
        // The picker has an empty title, and nothing is sent to the server here: the choice
        // handler decides whether to open the edit screen or call deleteItem using the snapshot
        // just taken.
        new PickerLauncher().show(this, "", options, new MarketListOptionCallback(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The list is reloaded on return only when the application's page flag equals this
        // marker string. Otherwise the rows already shown are kept.
        if ("成功".equals(((MyApplication)getApplication()).getPageFlag())) {
            refresh();
        }
    }

    /**
     * Used by onRestart, by message 4000 and by the static loadData accessor; it resets paging and
     * repeats the first-page query, which shows the loading dialog again.
     */
    public final void refresh() {
        nextPage = 2;
        initListener();
    }

    //根据ID查询条村镇级区域信息
    public final void loadAreaName(String id) {
        Map<String, String> map = StringHelper.newHashMapWithEntry("id", id);
        RequestHelper<AreaNameBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/f/app/getAreaName", map, AreaNameBean.class, new MarketListAreaCallback(this));
    }

    /**
     * Sends the stored userId, not itemId, as the id parameter, so the row that was last tapped
     * decides what is deleted. It shows the same loading dialog as the list query.
     */
    public final void deleteItem() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", userId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        RequestHelper<DeleteBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/userInfo/delete", hashMap, DeleteBean.class, new MarketListDeleteResultCallback(this));
    }

    public final void openDetailActivity(Class<? extends Activity> activityClass) {
        // The receiving screen must read these exact extra keys, including "districtIds",
        // "atribute" and "jyArea", and the "type" extra always carries "wholesalemarket" from this
        // screen.
        Intent intent = new Intent(MarketListActivity.this, activityClass);
        intent.putExtra("type", "wholesalemarket");
        intent.putExtra("itemId", itemId);
        intent.putExtra("userId", userId);
        intent.putExtra("districtIds", districtId);
        // MarketListAreaCallback fills the province through village fields before the edit
        // screen opens; otherwise whatever they hold when this runs is passed on as-is.
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("town", town);
        intent.putExtra("village", village);
        intent.putExtra("name", userName);
        intent.putExtra("sex", userSex);
        intent.putExtra("address", userAddress);
        intent.putExtra("idCard", userIdCard);
        intent.putExtra("mobile", userMobile);
        intent.putExtra("marketName", marketName);
        intent.putExtra("registeredMoney", registeredMoney);
        intent.putExtra("time", registeredTime);
        intent.putExtra("nature", natureLabel);
        intent.putExtra("atribute", attributeLabel);
        intent.putExtra("range", rangeLabel);
        intent.putExtra("scale", scale);
        intent.putExtra("sources", moneySources);
        intent.putExtra("way", logisticsWay);
        intent.putExtra("scope", businessScope);
        intent.putExtra("teas", teaTypeLabel);
        intent.putExtra("fixed", fixedStalls);
        intent.putExtra("temporary", temporaryStalls);
        intent.putExtra("fixednum", fixedBusinessNum);
        intent.putExtra("totalArea", totalArea);
        intent.putExtra("shopArea", shopArea);
        intent.putExtra("jyArea", greenhouseArea);
        intent.putExtra("remarks", remarks);
        intent.putExtra("retailShop", retailShop);
        intent.putExtra("driveFarmer", driveFarmer);
        intent.putExtra("driveCounty", driveCounty);
        intent.putExtra("driveTeaArea", driveTeaArea);
        intent.putExtra("volumeMarket", volumeMarket);
        intent.putExtra("transactionMarket", transactionMarket);
        intent.putExtra("volumeGreenTea", volumeGreenTea);
        intent.putExtra("volumeRedTea", volumeRedTea);
        intent.putExtra("volumeOolongTea", volumeOolongTea);
        intent.putExtra("volumeDarkTea", volumeDarkTea);
        intent.putExtra("volumePuerTea", volumePuerTea);
        intent.putExtra("volumeScentedTea", volumeScentedTea);
        intent.putExtra("transactionGreenTea", transactionGreenTea);
        intent.putExtra("transactionRedTea", transactionRedTea);
        intent.putExtra("transactionOolongTea", transactionOolongTea);
        intent.putExtra("transactionDarkTea", transactionDarkTea);
        intent.putExtra("transactionPuerTea", transactionPuerTea);
        intent.putExtra("transactionScentedTea", transactionScentedTea);
        // The slide-in animation is applied right after the start call, so the transition takes
        // effect for this launch.
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 4000 asks for the list to be reloaded
        switch (msg.what) {
            case 4000:
                refresh();
                break;
        }
        // Returning false means the message is not reported as handled, and any code other than
        // 4000 falls through with no effect.
        return false;
    }

    // Requests the page given by currentPage for the current search
    public final void loadPage() {
        Map<String, String> map1 = new HashMap<>();
        // The page number is turned into a string through StringHelper and stored under "pageNo",
        // so setting currentPage to 3, for example, requests rows 21 to 30 at ten per page.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", map1, "pageNo");
        map1.put("pageSize", "10");
        // putAndWrap stores the search term and returns the helper whose postToIp sends the
        // request, and the reply goes to MarketListAppendCallback rather than the first-page query
        // callback.
        StringHelper.putAndWrap(map1, "marketName", searchName)
                .postToIp("/tea_bigdata/a/wholesalemarket/listData", map1, MarketBean.class, new MarketListAppendCallback(this));
    }

    /**
     * Static accessors that give the callback classes the adapter, list and refresh layout, and
     * let them trigger refresh and openDetailActivity.
     */
    public static MarketAdapter getAdapter(MarketListActivity a) { return a.adapter; }
    public static List<MarketBean.ListBean> getMarketList(MarketListActivity a) { return a.list; }
    public static RefreshLayout getRefreshLayout(MarketListActivity a) { return a.refreshLayout; }
    public static void loadData(MarketListActivity a) { a.refresh(); }
    public static void openActivity(MarketListActivity a, Class<? extends Activity> activityClass) { a.openDetailActivity(activityClass); }
}
