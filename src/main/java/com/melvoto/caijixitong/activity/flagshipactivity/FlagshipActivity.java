/*
 * Shows a paged list of shop records fetched from the teaShop listData endpoint, filtered by the
 * search text and an area id, and lets the user narrow the area through a province, city, county
 * and town chain in which each level posts the id of the level above as "pid" to subTree. Tapping
 * a row copies that record's fields into activity fields and opens an edit/delete menu, and
 * startEditActivity forwards those same fields as intent extras. Network responses and picker
 * choices go to separate callback and listener classes that are handed this activity. The static
 * accessors at the end let those classes read and change its lists, views and ids. A handler
 * message with code 4000, or returning to the screen while the application's page flag holds the
 * success string, reloads the list from page 1.
 */
package com.melvoto.caijixitong.activity.flagshipactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.adapter.FlagshipAdapter;
import app.form.callback.FlagshipAppendCallback;
import app.form.callback.FlagshipAreaEditCallback;
import app.form.callback.FlagshipAreaLookupCallback;
import app.form.callback.FlagshipCityDataCallback;
import app.form.callback.FlagshipCityPickListener;
import app.form.callback.FlagshipClearCityFieldsListener;
import app.form.callback.FlagshipClearFieldsListener;
import app.form.callback.FlagshipCountyDataCallback;
import app.form.callback.FlagshipCountyPickListener;
import app.form.callback.FlagshipDeleteCallback;
import app.form.callback.FlagshipItemMenuListener;
import app.form.callback.FlagshipListCallback;
import app.form.callback.FlagshipLoadMoreListener;
import app.form.callback.FlagshipProvinceListCallback;
import app.form.callback.FlagshipProvincePickListener;
import app.form.callback.FlagshipRefreshListener;
import app.form.callback.FlagshipResetFormListener;
import app.form.callback.FlagshipSearchTextWatcher;
import app.form.callback.FlagshipTownDataCallback;
import app.form.callback.FlagshipVillagePickListener;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.FlagshipBean;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagshipActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, Handler.Callback {

    /**
     * Created in initData over storeList, so the adapter shows that same list object; row
     * positions in onItemClick index into it directly.
     */
    public FlagshipAdapter adapter;

    /**
     * Sent unchanged as extras by startEditActivity; this class itself only reads them.
     */
    public String province, city, county, town, village;
    /**
     * Set from the tapped row in onItemClick; userId is also the "id" that deleteItem posts.
     */
    public String userId, itemId, districtIds, shopAreaId;

    /**
     * Read by loadStoreList as the "pageNo" parameter; nothing in this class assigns it.
     */
    public int pageNo;
    public int totalPages;
    public TextView provinceText, cityText, countyText, townText;
    public LinearLayout provinceLayout, cityLayout, countyLayout, townLayout;
    public EditText searchEdit;
    public ImageView backImage, deleteImage;
    /**
     * Forwarded as extras under the keys "provinces", "citys" and "countys", except shopPhoto,
     * which goes under "photo".
     */
    public String provinces, citys, countys, shopPhoto, shopAddress;

    /**
     * Copies of the last tapped row's fields, kept so the menu listener and startEditActivity can
     * use them after the click handler returns.
     */
    public String name, sex, address, idCard, mobile, teas, shopName, shortName, acreage;
    public String phone, linkName, wechat, retailerType, highPrice, lowPrice, avgPrice;
    public String tradingVolume, originTea, marketTea, priceLastCycle, salesLastCycle;
    public String priceLaterPeriod, salesLaterPeriod, inventoryRatio;
    public TextView titleText;
    public Button addButton;
    public RefreshLayout refreshLayout;

    public ListViewUtils listView;
    /**
     * Backing list for the adapter; it must stay in step with what the list view shows, or
     * onItemClick reads the wrong record.
     */
    public List<FlagshipBean.ListBean> storeList = new ArrayList<>();
    /**
     * Each area level keeps a pair: the beans with their ids, and a parallel list of display
     * names. The pairs are filled from outside through the accessors at the end of the class.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> townList = new ArrayList<>();
    public List<String> townNames = new ArrayList<>();
    /**
     * reload sets this back to 2, because the request it triggers always asks for page 1.
     */
    public int nextPage = 2;
    /**
     * Sent as "shopName" by both list requests; the empty string is the starting value before any
     * search.
     */
    public String searchName = "";
    /**
     * Each id here is the "pid" posted when the user opens the next level down, so a city list
     * needs provinceId, a county list needs cityId, and so on.
     */
    public String provinceId = "";
    public String cityId = "";
    public String countyId = "";
    public String townId = "";
    /**
     * Sent as "address.id" to filter the list; the delete icon resets it to empty.
     */
    public String areaId = "";
    /**
     * Labels for the row menu opened in onItemClick; the choice is handled by
     * FlagshipItemMenuListener.
     */
    public String[] itemMenu = {"修改", "删除"};

    /**
     * Messages posted here reach handleMessage below through the weak reference, so a pending
     * message does not keep a finished activity alive.
     */
    public ActivityHandler handler = new ActivityHandler(this);

    // Forwards messages to the activity without keeping it alive
    public static class ActivityHandler extends Handler {
        public WeakReference<FlagshipActivity> activityRef;

        public ActivityHandler(FlagshipActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns null once the activity has been collected, in which case the message is
            // dropped.
            FlagshipActivity activity = activityRef.get();
            if (activity != null)
                activity.handleMessage(msg);

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4000:
                reload();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            // initView hides the cursor, so it appears only after the user first taps the field.
            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;
            // Clearing the province text and the search text fires the text watchers that initData
            // attached to those two views, so those watchers run as part of this reset.
            case R.id.iv_delete:
                areaId = "";
                provinceText.setText("");
                searchEdit.setText("");
                break;
            case R.id.ll_province:
                // The province level has no parent, so it posts the fixed pid "CHINA"; the levels
                // below post the id chosen one level up.
                Map<String, String> params = StringHelper.newSingleEntryMap(FlagshipActivity.this, "数据加载中，请稍候……", "pid", "CHINA");
                new RequestHelper<>().postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class, new FlagshipProvinceListCallback(FlagshipActivity.this));
                break;
            case R.id.ll_city:
                // The guard checks the displayed text rather than provinceId, so a province name
                // set without an id would still let the request go out, with an empty pid.
                if (StringHelper.isTextEmpty(provinceText)) {
                    CommonUtils.showToast("请先选择省份!");
                    break;
                }
                // pid is declared in this case but assigned again in the later cases; that
                // compiles because all cases share one switch scope, and each later case assigns
                // it before use.
                String pid = provinceId;
                Map<String, String> params1 = StringHelper.newHashMapAfterInit(FlagshipActivity.this, "数据加载中，请稍候……");
                // putAndWrap adds the pid entry to params1 and returns the helper whose postToIp
                // sends the same map.
                StringHelper.putAndWrap(params1, "pid", pid).postToIp("/tea_bigdata/f/app/subTree", params1, ProvinceBean.class, new FlagshipCityDataCallback(FlagshipActivity.this));
                break;
            case R.id.ll_country:
                if (StringHelper.isTextEmpty(cityText)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                pid = cityId;
                Map<String, String> params2 = StringHelper.newHashMapAfterInit(FlagshipActivity.this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(params2, "pid", pid).postToIp("/tea_bigdata/f/app/subTree", params2, ProvinceBean.class, new FlagshipCountyDataCallback(FlagshipActivity.this));
                break;
            case R.id.ll_town:
                if (StringHelper.isTextEmpty(countyText)) {
                    CommonUtils.showToast("请先选择区县!");
                    break;
                }
                pid = countyId;
                Map<String, String> params3 = StringHelper.newHashMapAfterInit(FlagshipActivity.this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(params3, "pid", pid).postToIp("/tea_bigdata/f/app/subTree", params3, ProvinceBean.class, new FlagshipTownDataCallback(FlagshipActivity.this));
                break;
            case R.id.btn_add:
                // The extras come from whatever row was tapped last; if no row has been tapped
                // yet, the record fields are still null and are sent as null.
                startEditActivity(AddStoreActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        userId = storeList.get(position).userInfo.id;
        itemId = storeList.get(position).id;
        districtIds = storeList.get(position).userInfo.area.id;
        if (storeList.get(position).address != null) {
            shopAreaId = storeList.get(position).address.id;
        } else {
            shopAreaId = null;
        }

        name = storeList.get(position).userInfo.name;
        sex = storeList.get(position).userInfo.sex;
        address = storeList.get(position).userInfo.address;
        idCard = storeList.get(position).userInfo.idCard;
        mobile = storeList.get(position).userInfo.mobile;
        teas = storeList.get(position).mainTea != null ? storeList.get(position).mainTea.label : null;
        shopPhoto = storeList.get(position).shopPhoto;
        shopName = storeList.get(position).shopName;
        shortName = storeList.get(position).shortName;
        shopAddress = storeList.get(position).detailAddress;
        acreage = storeList.get(position).acreage;
        phone = storeList.get(position).linkNum;
        linkName = storeList.get(position).linkName;
        wechat = storeList.get(position).wechatNumber;
        retailerType = storeList.get(position).retailerType;
        highPrice = storeList.get(position).highPrice;
        lowPrice = storeList.get(position).lowPrice;
        avgPrice = storeList.get(position).avgPrice;
        tradingVolume = storeList.get(position).tradingVolume;
        originTea = storeList.get(position).originTea;
        marketTea = storeList.get(position).marketTea;
        priceLastCycle = storeList.get(position).priceLastCycle;
        salesLastCycle = storeList.get(position).salesLastCycle;
        priceLaterPeriod = storeList.get(position).priceLaterPeriod;
        salesLaterPeriod = storeList.get(position).salesLaterPeriod;
        inventoryRatio = storeList.get(position).inventoryRatio;
        // The menu is shown with an empty title; edit and delete both use the fields copied above.
        new PickerLauncher().show(FlagshipActivity.this, "", itemMenu, new FlagshipItemMenuListener(this));
    }


    @Override
    public void onRestart() {
        super.onRestart();
        MyApplication application = (MyApplication) getApplication();
        // The list is refetched on return only when the page flag equals this exact string.
        // Otherwise the list shown before stays as is.
        if ("成功".equals(application.getPageFlag())) {
            reload();
        }
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        provinceText = findViewById(R.id.tv_province);
        provinceLayout = findViewById(R.id.ll_province);
        cityText = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.ll_city);
        countyText = findViewById(R.id.tv_country);
        countyLayout = findViewById(R.id.ll_country);
        townText = findViewById(R.id.tv_town);
        townLayout = findViewById(R.id.ll_town);
        searchEdit = findViewById(R.id.et_search);
        deleteImage = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);
        // Sets up the pull-to-refresh header on refreshLayout before initData attaches its refresh
        // listener.
        StringHelper.applyRefreshHeader(this, refreshLayout);
        titleText.setText("零售商");
        addButton.setText("添加");
        searchEdit.setCursorVisible(false);
    }

    public final void deleteItem() {
        // Posts userId, the user record of the last tapped row, rather than itemId; the result
        // goes to FlagshipDeleteCallback.
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<>().postToIp("/tea_bigdata/a/userInfo/delete", params, DeleteBean.class, new FlagshipDeleteCallback(this));
    }

    /**
     * Requests the page held in pageNo with the same size and filters as initListener. It hands
     * the result to FlagshipAppendCallback, while the first-page request goes to
     * FlagshipListCallback.
     */
    public final void loadStoreList() {
        Map<String, String> params = new HashMap<>();
        // appendIntToMap puts pageNo into params under "pageNo"; the builder and empty string are
        // passed in as given.
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("shopName", searchName);
        // The same helper call that adds "address.id" also sends the request.
        StringHelper.putAndWrap(params, "address.id", areaId).postToIp("/tea_bigdata/a/teaShop/listData", params, FlagshipBean.class, new FlagshipAppendCallback(this));
    }

    public final void reload() {
        // Resetting the counter before re-requesting page 1 keeps later page loads from continuing
        // at an old offset; for example, after loading pages 2 and 3, a reload starts again from
        // 2.
        nextPage = 2;
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filldata;
    }

    @Override
    public void initListener() {
        CommonUtils.showLoading(FlagshipActivity.this, "数据加载中，请稍候……");
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("shopName", searchName);
        params.put("address.id", areaId);
        new RequestHelper<>().postToIp("/tea_bigdata/a/teaShop/listData", params, FlagshipBean.class, new FlagshipListCallback(FlagshipActivity.this));
    }

    @Override
    public void initData() {
        backImage.setOnClickListener(FlagshipActivity.this);
        searchEdit.setOnClickListener(FlagshipActivity.this);
        deleteImage.setOnClickListener(FlagshipActivity.this);
        provinceLayout.setOnClickListener(FlagshipActivity.this);
        cityLayout.setOnClickListener(FlagshipActivity.this);
        countyLayout.setOnClickListener(FlagshipActivity.this);
        townLayout.setOnClickListener(FlagshipActivity.this);
        addButton.setOnClickListener(FlagshipActivity.this);
        listView.setOnItemClickListener(FlagshipActivity.this);
        adapter = new FlagshipAdapter(FlagshipActivity.this, storeList);
        listView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new FlagshipSearchTextWatcher(FlagshipActivity.this));
        refreshLayout.setRefreshListener(new FlagshipRefreshListener(FlagshipActivity.this));
        listView.setOnLoadMoreListener(new FlagshipLoadMoreListener(FlagshipActivity.this));
        // Text watchers on the province, city and county labels, so any change to a higher area
        // level, including the reset done by the delete icon, reaches its listener.
        provinceText.addTextChangedListener(new FlagshipResetFormListener(this));
        cityText.addTextChangedListener(new FlagshipClearFieldsListener(this));
        countyText.addTextChangedListener(new FlagshipClearCityFieldsListener(this));
    }

    /**
     * Each area dialog shows the given names with a title for its level and passes the pick to the
     * matching listener class.
     */
    public final void showProvinceDialog(String[] provinces) {
        new PickerLauncher().show(FlagshipActivity.this, "省份", provinces, new FlagshipProvincePickListener(this));
    }


    public final void showCityDialog(String[] citys) {
        new PickerLauncher().show(FlagshipActivity.this, "城市", citys, new FlagshipCityPickListener(this));
    }

    public final void showCountyDialog(String[] countys) {
        new PickerLauncher().show(FlagshipActivity.this, "区县", countys, new FlagshipCountyPickListener(this));
    }

    /**
     * Posts the area id to getAreaName and hands the name to FlagshipAreaLookupCallback.
     * fetchAreaName below sends the identical request but hands the result to
     * FlagshipAreaEditCallback instead.
     */
    public final void lookupAreaName(String areaId) {
        Map<String, String> param1 = StringHelper.newHashMapWithEntry("id", areaId);
        new RequestHelper<>().postToIp("/tea_bigdata/f/app/getAreaName", param1, AreaNameBean.class, new FlagshipAreaLookupCallback(this));
    }

    public final void fetchAreaName(String areaId) {
        Map<String, String> param1 = StringHelper.newHashMapWithEntry("id", areaId);
        new RequestHelper<>().postToIp("/tea_bigdata/f/app/getAreaName", param1, AreaNameBean.class, new FlagshipAreaEditCallback(this));
    }

    /**
     * The town-level names are handled by FlagshipVillagePickListener.
     */
    public final void showTownDialog(String[] towns) {
        new PickerLauncher().show(FlagshipActivity.this, "乡镇", towns, new FlagshipVillagePickListener(this));
    }

    /**
     * Used by the add button with the current fields, and by outside code through openActivity.
     * The "type" extra is always "teaShop"; shopPhoto, phone and shopAddress travel under the keys
     * "photo", "phone" and "shopAddress".
     */
    public final void startEditActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("type", "teaShop");
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("districtIds", districtIds);
        intent.putExtra("shopAreaId", shopAreaId);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("town", town);
        intent.putExtra("village", village);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("address", address);
        intent.putExtra("idCard", idCard);
        intent.putExtra("mobile", mobile);
        intent.putExtra("provinces", provinces);
        intent.putExtra("citys", citys);
        intent.putExtra("countys", countys);
        intent.putExtra("teas", teas);
        intent.putExtra("photo", shopPhoto);
        intent.putExtra("shopName", shopName);
        intent.putExtra("shortName", shortName);
        intent.putExtra("shopAddress", shopAddress);
        intent.putExtra("acreage", acreage);
        intent.putExtra("phone", phone);
        intent.putExtra("linkName", linkName);
        intent.putExtra("wechat", wechat);
        intent.putExtra("retailerType", retailerType);
        intent.putExtra("highPrice", highPrice);
        intent.putExtra("lowPrice", lowPrice);
        intent.putExtra("avgPrice", avgPrice);
        intent.putExtra("tradingVolume", tradingVolume);
        intent.putExtra("originTea", originTea);
        intent.putExtra("marketTea", marketTea);
        intent.putExtra("priceLastCycle", priceLastCycle);
        intent.putExtra("salesLastCycle", salesLastCycle);
        intent.putExtra("priceLaterPeriod", priceLaterPeriod);
        intent.putExtra("salesLaterPeriod", salesLaterPeriod);
        intent.putExtra("inventoryRatio", inventoryRatio);
        startActivity(intent);
        // The slide animation is applied right after startActivity, matching the reverse animation
        // used when the back icon finishes this screen.
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Static accessors give the callback and listener classes direct access to this activity's
     * live lists, views and ids; they return the same objects, not copies.
     */
    public static FlagshipAdapter getAdapter(FlagshipActivity a) { return a.adapter; }
    public static List<FlagshipBean.ListBean> getItems(FlagshipActivity a) { return a.storeList; }
    public static RefreshLayout getRefreshLayout(FlagshipActivity a) { return a.refreshLayout; }
    public static List<ProvinceBean.DataBean> getProvinces(FlagshipActivity a) { return a.provinceList; }
    public static List<String> getProvinceNames(FlagshipActivity a) { return a.provinceNames; }
    public static List<ProvinceBean.DataBean> getCities(FlagshipActivity a) { return a.cityList; }
    public static List<String> getCityNames(FlagshipActivity a) { return a.cityNames; }
    public static List<ProvinceBean.DataBean> getCounties(FlagshipActivity a) { return a.countyList; }
    public static List<String> getCountyNames(FlagshipActivity a) { return a.countyNames; }
    public static List<ProvinceBean.DataBean> getTowns(FlagshipActivity a) { return a.townList; }
    public static List<String> getTownNames(FlagshipActivity a) { return a.townNames; }
    public static TextView getCityText(FlagshipActivity a) { return a.cityText; }
    public static TextView getCountyText(FlagshipActivity a) { return a.countyText; }
    public static TextView getTownText(FlagshipActivity a) { return a.townText; }
    public static void setCityId(FlagshipActivity a, String value) { a.cityId = value; }
    public static void setCountyId(FlagshipActivity a, String value) { a.countyId = value; }
    public static void setTownId(FlagshipActivity a, String value) { a.townId = value; }
    /**
     * Writes areaId, which becomes the "address.id" filter of the next list request.
     */
    public static void setAreaCode(FlagshipActivity a, String value) { a.areaId = value; }
    /**
     * Lets outside classes trigger the same page-1 reload as handler code 4000.
     */
    public static void refreshList(FlagshipActivity a) { a.reload(); }
    public static void openActivity(FlagshipActivity a, Class<? extends Activity> clazz) { a.startEditActivity(clazz); }
}
