/*
 * Shows a searchable, pull-to-refresh list of companies and acts on the one the user taps.
 * initData posts page 1 (ten rows, searchKeyword as enterpriseName) to CompanyListLoadCallback,
 * and loadMoreCompanies posts later pages to CompanyListAppendCallback; the watcher, refresh,
 * load-more and picker listeners all receive this activity. A tap copies the row's values into the
 * String fields, which openActivity later sends as Intent extras and deleteCompany reads for the
 * owner's id. The list reloads on a Handler message 4000, or on restart when the app's page flag
 * reads "成功". Static accessors give outside callbacks the list, adapter and refresh layout.
 */
package com.melvoto.caijixitong.activity.companyactivity;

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

import app.company.callback.SearchTextWatcher;
import app.company.callback.CompanyRefreshListener;
import app.company.callback.CompanyLoadMoreListener;
import app.company.callback.CompanyListLoadCallback;
import app.company.callback.CompanyListAppendCallback;
import app.company.callback.CompanyItemClickListener;
import app.company.callback.AreaLoadCallback;
import app.company.callback.AreaEditLoadCallback;
import app.company.callback.CompanyDeleteCallback;
import app.ui.callbacks.BaseActivity;
import app.adapter.EnterpriseAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.CompanyBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作用:显示所有企业的基本信息的列表界面
 */
public class CompanyListActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, Handler.Callback {
    public ImageView retreatIcon;
    public TextView listTitle;
    public EditText searchInput;
    public ImageView searchClear;
    public ListViewUtils enterpriseListView;
    public EnterpriseAdapter listAdapter;
    public Button createButton;
    public RefreshLayout pullRefresh;
    /**
     * Shared with listAdapter, which initListener builds over this same list, so rows added or
     * removed here appear once the adapter is notified.
     */
    public List<CompanyBean.ListBean> companies = new ArrayList<>();
    /**
     * Read by loadMoreCompanies as the page number it asks for.
     */
    public int currentPage;
    /**
     * Put back to 2 by reloadCompanies, whose request asks for page 1.
     */
    public int nextPageNo = 2;
    public int totalCount;
    /**
     * Search text sent as enterpriseName with both the first-page and the later-page requests; it
     * starts empty.
     */
    public String searchKeyword = "";
    /**
     * Forwards messages through a weak reference to handleMessage below, where a message with what
     * 4000 reloads the list.
     */
    public ActivityHandler handler = new ActivityHandler(this);
    /**
     * Id of the tapped row's owner, taken from userInfo; deleteCompany sends this, not itemId, as
     * the id to delete.
     */
    public String userId;
    /**
     * Id of the tapped company row itself, sent as the itemId extra.
     */
    public String itemId;
    /**
     * Area id from the owner's userInfo, sent under the extra key districtIds.
     */
    public String districtId;
    /**
     * Area id of the company itself, or null when the tapped row has no area.
     */
    public String companyAreaId;
    public String province;
    public String city;
    public String county;
    public String town;
    public String villages;
    public String userName;
    public String sex;
    public String userAddress;
    public String idCard;
    public String mobile;
    public String enterpriseName;
    public String companyAddress;
    public String rate;
    public String nature;
    public String brand;
    public String staffNum;
    public String technicalNumber;
    public String zipCode;
    public String legalPerson;
    public String phone;
    public String website;
    public String registeredCapital;
    public String registeredDate;//注册日期
    public String wechatNumber;
    public String businessLicenseNo;
    public String expiryDate;
    public String introduction;
    public String surveyYear;//茶产品调研年份
    public String marketingPer;//营销年(人数)
    public String temporaryPer;//临时用工(人数)
    public String possessTeaArea;//自有茶园面积(亩)
    public String cooperativeTeaArea;//合作茶园面积（亩）
    public String salesNum;//销售门店(个)
    public String salesProportion1;//销售门店占比
    public String zhiYinChannel;//直营渠道
    public String jiaMenChannel;//加盟渠道
    public String salesProportion2;// 销售渠道中所属线上比例
    public String physicalStore;//实体店
    public String onlineShop;//网上店
    public String salesProportion3;//销售渠道中所属批发比例
    public String wholesaleShop;//批发店
    public String groupType;//团购
    public String retailType;//零售
    public String teaProportion;//茶品占比
    public String totalCost;//生产总成本(万元)
    public String fixedInvestment;//厂房投资(万元)
    public String perInvestment;//设备投资（万元）
    public String marketingInvestment;//营销投资（万元）
    public String researchInvestment;//研发投资（万元）
    public String baseInvestment;//基地投入（万元）
    public String materialInvestment;//原材料（万元）
    public String turnover;//年产值（万元）
    public String cqpurchasePrice;//采购价格
    public String gmcpurchasePrice;//采购量
    public String priceChanges;//价格变动
    public String volumeChanges;//销量变动
    public String priceForecast;//价格预测
    public String volumeForecast;//销量预测
    public String quotationForecast;//猫茶报价预测
    public String gasCost;//燃气
    public String electricCost;//电气
    public String fuelCost;//燃油
    public String coalCost;//燃煤
    public String plannedAmount;//规划产值（万元）
    public String remuneration;//酬金（万元）
    public String provinces;
    public String citys;
    public String countys;
    /**
     * Reuses the activity_marketlist layout, so every view id looked up in initView must exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    /**
     * Binds the views, puts the pull-to-refresh header in place through StringHelper and sets the
     * fixed title and button texts.
     */
    @Override
    public void initView() {
        retreatIcon = findViewById(R.id.iv_back);
        listTitle = findViewById(R.id.tv_centertitle);
        searchInput = findViewById(R.id.et_search);
        searchClear = findViewById(R.id.iv_delete);
        enterpriseListView = findViewById(R.id.lv_listview);
        pullRefresh = findViewById(R.id.refreshLayout);
        createButton = findViewById(R.id.btn_add);

        StringHelper.applyRefreshHeader(this, pullRefresh);
        listTitle.setText("企业");
        createButton.setText("添加");
        // Stays hidden until onClick sees the search field tapped.
        searchInput.setCursorVisible(false);
    }

    /**
     * Shows the loading dialog and asks for page 1 with ten rows, filtered by searchKeyword;
     * reloadCompanies runs this again, so the dialog shows on every reload too.
     */
    @Override
    public void initData() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("enterpriseName", searchKeyword);
        new RequestHelper<CompanyBean>().postToIp("/tea_bigdata/a/companyInfo/listData",
                params, CompanyBean.class,  new CompanyListLoadCallback(this));
    }

    /**
     * Each listener gets this activity so it can call back into it; the adapter is created here
     * rather than in initView, over the companies list the callbacks fill.
     */
    @Override
    public void initListener() {
        retreatIcon.setOnClickListener(this);
        searchInput.setOnClickListener(this);
        searchClear.setOnClickListener(this);
        createButton.setOnClickListener(this);
        enterpriseListView.setOnItemClickListener(this);
        listAdapter = new EnterpriseAdapter(this, companies);
        enterpriseListView.setAdapter(listAdapter);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        pullRefresh.setRefreshListener(new CompanyRefreshListener(this));
        enterpriseListView.setOnLoadMoreListener(new CompanyLoadMoreListener(this));
    }

    /**
     * Back finishes with the reverse transition; the add button goes through openActivity, which
     * packs the current field values too, including any left from an earlier row tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search:
                searchInput.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Clearing the text also fires the SearchTextWatcher added in initListener.
                searchInput.setText("");
                break;
            case R.id.btn_add:
                openActivity(AddcompanyActivity.class);
                break;
        }
    }
    //    操作
    public String[] menuItems = new String[]{"修改信息", "删除"};

    /**
     * Copies every value the follow-up screens need from the tapped row into fields, because the
     * picker's choice is handled later by CompanyItemClickListener, which is given only this
     * activity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // userInfo and userInfo.area are read without a null check, so each row must carry both.
        userId = companies.get(position).userInfo.id;
        itemId = companies.get(position).id;
        districtId = companies.get(position).userInfo.area.id;
        // Cleared first so a row with no area does not keep the previous row's id; rate and nature
        // below follow the same pattern.
        companyAreaId = null;
        if (this.companies.get(position).area != null) {
            companyAreaId = this.companies.get(position).area.id;
        }
        userName = companies.get(position).userInfo.name;
        sex = companies.get(position).userInfo.sex;
        userAddress = companies.get(position).userInfo.address;
        idCard = companies.get(position).userInfo.idCard;
        mobile = companies.get(position).userInfo.mobile;
        enterpriseName = companies.get(position).enterpriseName;
        companyAddress = companies.get(position).address;
        rate = null;
        if (this.companies.get(position).rating != null) {
            rate = this.companies.get(position).rating.label;
        }
        nature = null;
        if (this.companies.get(position).businessnature != null) {
            nature = this.companies.get(position).businessnature.label;
        }
        brand = companies.get(position).brand;
        // The numeric staff, technician and capital values become text through StringHelper, since
        // all values leave as String extras.
        staffNum = StringHelper.appendIntAndSuffix(new StringBuilder(), companies.get(position).staffNum, "");
        technicalNumber = StringHelper.appendIntAndSuffix(new StringBuilder(), companies.get(position).technicalNumber, "");
        zipCode = companies.get(position).zipCode;
        legalPerson = companies.get(position).legalPerson;
        phone = companies.get(position).phone;
        website = companies.get(position).website;
        registeredCapital = StringHelper.appendDoubleAndSuffix(new StringBuilder(), companies.get(position).registeredCapital, "");
        registeredDate = companies.get(position).registeredDate;
        wechatNumber = companies.get(position).wechatNumber;
        businessLicenseNo = companies.get(position).businessLicenseNo;
        expiryDate = companies.get(position).expiryDate;
        introduction = companies.get(position).introduct;

        surveyYear = this.companies.get(position).surveyYear;
        marketingPer = this.companies.get(position).marketingPer;
        temporaryPer = this.companies.get(position).temporaryPer;
        possessTeaArea = this.companies.get(position).possessTeaArea;
        cooperativeTeaArea = this.companies.get(position).cooperativeTeaArea;

        salesNum = this.companies.get(position).salesNum;
        salesProportion1 = this.companies.get(position).salesProportion1;
        zhiYinChannel = this.companies.get(position).zhiYinChannel;
        jiaMenChannel = this.companies.get(position).jiaMenChannel;
        salesProportion2 = this.companies.get(position).salesProportion2;

        physicalStore = this.companies.get(position).physicalStore;
        onlineShop = this.companies.get(position).onlineShop;
        salesProportion3 = this.companies.get(position).salesProportion3;
        wholesaleShop = this.companies.get(position).wholesaleShop;
        groupType = this.companies.get(position).groupType;

        retailType = this.companies.get(position).retailType;
        teaProportion = this.companies.get(position).teaProportion;

        totalCost = this.companies.get(position).totalCost;
        fixedInvestment = this.companies.get(position).fixedInvestment;
        perInvestment = this.companies.get(position).perInvestment;
        marketingInvestment = this.companies.get(position).marketingInvestment;
        researchInvestment = this.companies.get(position).researchInvestment;

        baseInvestment = this.companies.get(position).baseInvestment;
        materialInvestment = this.companies.get(position).materialInvestment;
        turnover = this.companies.get(position).turnover;
        cqpurchasePrice = this.companies.get(position).cqpurchasePrice;
        gmcpurchasePrice = this.companies.get(position).gmcpurchasePrice;

        priceChanges = this.companies.get(position).priceChanges;
        volumeChanges = this.companies.get(position).volumeChanges;
        priceForecast = this.companies.get(position).priceForecast;
        volumeForecast = this.companies.get(position).volumeForecast;
        quotationForecast = this.companies.get(position).quotationForecast;


        gasCost = this.companies.get(position).gasCost;
        electricCost = this.companies.get(position).electricCost;
        fuelCost = this.companies.get(position).fuelCost;
        coalCost = this.companies.get(position).coalCost;
        plannedAmount = this.companies.get(position).plannedAmount;
        remuneration = this.companies.get(position).remuneration;
        // Offers the two menuItems entries, edit info and delete; CompanyItemClickListener handles
        // the choice with the fields just set.
        new PickerLauncher().show(this, "", menuItems, new CompanyItemClickListener(this));
    }

    /**
     * Asks for the page in currentPage with the same page size and keyword as initData, but shows
     * no loading dialog; CompanyListAppendCallback receives the reply.
     */
    public final void loadMoreCompanies() {
        Map<String, String> params = new HashMap<>();
        // pageNo comes from currentPage, written into params through StringHelper.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", params, "pageNo");
        params.put("pageSize", "10");
        // putAndWrap adds the keyword and hands back the object whose postToIp sends the request.
        StringHelper.putAndWrap(params, "enterpriseName", searchKeyword).postToIp("/tea_bigdata/a/companyInfo/listData", params, CompanyBean.class,
                new CompanyListAppendCallback(this));
    }
    /**
     * Keeps the current searchKeyword, so a reload repeats the same filtered first page.
     */
    public final void reloadCompanies() {
        nextPageNo = 2;
        initData();
    }
    /**
     * Reached directly from ActivityHandler; only what 4000 starts a reload. It returns false in
     * every case, which to a Handler means the message counts as unhandled, though ActivityHandler
     * ignores the result.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 4000) {
            reloadCompanies();
        }
        return false;
    }

    /**
     * Coming back to this screen reloads the list only when MyApplication's page flag equals "成功";
     * this method reads the flag but does not reset it.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        String isSuccess = ((MyApplication) getApplication()).getPageFlag();
        if ("成功".equals(isSuccess)){
            reloadCompanies();
        }
    }

    /**
     * Posts the id to getAreaName with AreaLoadCallback; loadCompanyAreaName posts the same
     * request, so the two differ only in which callback receives the reply.
     */
    public final void loadDistrictName(String id) {
        HashMap map = StringHelper.newHashMapWithEntry("id", id);
        new RequestHelper<AreaNameBean>().postToIp("/tea_bigdata/f/app/getAreaName", map, AreaNameBean.class, new AreaLoadCallback(this));
    }

    public final void loadCompanyAreaName(String id) {
        HashMap map = StringHelper.newHashMapWithEntry("id", id);
        new RequestHelper<AreaNameBean>().postToIp("/tea_bigdata/f/app/getAreaName", map, AreaNameBean.class, new AreaEditLoadCallback(this));
    }

    /**
     * Starts the given screen with type "company" and every field as an extra, then plays the
     * forward transition. Several keys differ from the field names: districtId goes as
     * districtIds, villages as village, userName as name, staffNum as zgnum, technicalNumber as
     * jsnum, registeredCapital as money, registeredDate as date and expiryDate as year, so the
     * receiving screen must read these exact keys.
     */
    public final void openActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", "company");
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("districtIds", districtId);
        intent.putExtra("companyAreaId", companyAreaId);
        intent.putExtra("province", province);
        intent.putExtra("provinces", provinces);
        intent.putExtra("city", city);
        intent.putExtra("citys", citys);
        intent.putExtra("county", county);
        intent.putExtra("countys", countys);
        intent.putExtra("town", town);
        intent.putExtra("village", villages);
        intent.putExtra("name", userName);
        intent.putExtra("sex", sex);
        intent.putExtra("address", userAddress);
        intent.putExtra("idCard", idCard);
        intent.putExtra("mobile", mobile);
        intent.putExtra("companyName", enterpriseName);
        intent.putExtra("companyAddress", companyAddress);
        intent.putExtra("rate", rate);
        intent.putExtra("nature", nature);
        intent.putExtra("brand", brand);
        intent.putExtra("zgnum", staffNum);
        intent.putExtra("jsnum", technicalNumber);
        intent.putExtra("postcode", zipCode);
        intent.putExtra("legalName", legalPerson);
        intent.putExtra("phone", phone);
        intent.putExtra("website", website);
        intent.putExtra("money", registeredCapital);
        intent.putExtra("date", registeredDate);
        intent.putExtra("wechat", wechatNumber);
        intent.putExtra("license", businessLicenseNo);
        intent.putExtra("year", expiryDate);
        intent.putExtra("content", introduction);

        intent.putExtra("surveyYear", surveyYear);
        intent.putExtra("marketingPer", marketingPer);
        intent.putExtra("temporaryPer", temporaryPer);
        intent.putExtra("possessTeaArea", possessTeaArea);
        intent.putExtra("cooperativeTeaArea", cooperativeTeaArea);

        intent.putExtra("salesNum", salesNum);
        intent.putExtra("salesProportion1", salesProportion1);
        intent.putExtra("zhiYinChannel", zhiYinChannel);
        intent.putExtra("jiaMenChannel", jiaMenChannel);
        intent.putExtra("salesProportion2", salesProportion2);

        intent.putExtra("physicalStore", physicalStore);
        intent.putExtra("onlineShop", onlineShop);
        intent.putExtra("salesProportion3", salesProportion3);
        intent.putExtra("wholesaleShop", wholesaleShop);
        intent.putExtra("groupType", groupType);

        intent.putExtra("retailType", retailType);
        intent.putExtra("teaProportion", teaProportion);

        intent.putExtra("totalCost", totalCost);
        intent.putExtra("fixedInvestment", fixedInvestment);
        intent.putExtra("perInvestment", perInvestment);
        intent.putExtra("marketingInvestment", marketingInvestment);
        intent.putExtra("researchInvestment", researchInvestment);

        intent.putExtra("baseInvestment", baseInvestment);
        intent.putExtra("materialInvestment", materialInvestment);
        intent.putExtra("turnover", turnover);
        intent.putExtra("cqpurchasePrice", cqpurchasePrice);
        intent.putExtra("gmcpurchasePrice", gmcpurchasePrice);

        intent.putExtra("priceChanges", priceChanges);
        intent.putExtra("volumeChanges", volumeChanges);
        intent.putExtra("priceForecast", priceForecast);
        intent.putExtra("volumeForecast", volumeForecast);
        intent.putExtra("quotationForecast", quotationForecast);

        intent.putExtra("gasCost", gasCost);
        intent.putExtra("electricCost", electricCost);
        intent.putExtra("fuelCost", fuelCost);
        intent.putExtra("coalCost", coalCost);
        intent.putExtra("plannedAmount", plannedAmount);
        intent.putExtra("remuneration", remuneration);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }
    /**
     * Posts userId as id to the userInfo delete endpoint after showing the loading dialog, and
     * CompanyDeleteCallback handles the reply; userId holds the owner of the last tapped row, so
     * onItemClick must run first.
     */
    public final void deleteCompany() {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/userInfo/delete",
                params, DeleteBean.class,  new CompanyDeleteCallback(this));
    }
    /**
     * 只持有Activity的弱引用，把消息转交给Activity处理
     */
    public static class ActivityHandler extends Handler {
        /**
         * Weak so a message still queued after the screen closes does not keep the activity from
         * being collected.
         */
        public WeakReference<CompanyListActivity> activityRef;
        public ActivityHandler(CompanyListActivity activity) {
            activityRef = new WeakReference<CompanyListActivity>(activity);
        }

        /**
         * Drops the message when get returns null, that is once the activity has been collected.
         */
        @Override
        public void handleMessage(Message msg) {
            CompanyListActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Static accessors that give outside objects the list, adapter and refresh layout and let them
     * call openActivity and reloadCompanies.
     */
    public static List<CompanyBean.ListBean> getCompanies(CompanyListActivity a) { return a.companies; }
    public static EnterpriseAdapter getListAdapter(CompanyListActivity a) { return a.listAdapter; }
    public static RefreshLayout getRefreshLayout(CompanyListActivity a) { return a.pullRefresh; }
    public static void invokeOpenActivity(CompanyListActivity a, Class<? extends Activity> activity) { a.openActivity(activity); }
    public static void invokeReloadCompanies(CompanyListActivity a) { a.reloadCompanies(); }
}
