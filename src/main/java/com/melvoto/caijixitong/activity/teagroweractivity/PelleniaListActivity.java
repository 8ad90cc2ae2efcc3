/*
 * Shows a paged list of tea-grower records from the server, filtered by the remarks and areaId
 * strings, and lets the user narrow the area through a four-level region chooser: province, city,
 * county, town. Each level asks the subTree endpoint for the children of the id chosen one level
 * up, and a matching picker then shows the names. Tapping a row copies that record's fields into
 * this activity's fields and opens a two-item menu; navigateTo later sends those fields on as
 * Intent extras. The many static accessors at the end give the callback classes, which receive
 * this activity, read and write access to its views, lists, ids and paging counters. Reloads of
 * page one come from handler message 4000, from onRestart and from reloadFirstPage.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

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

import app.ui.callbacks.BaseActivity;
import app.text.StringHelper;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.adapter.PelleniaAdapter;
import app.pellenia.callback.PelleniaMenuSelect;
import app.pellenia.callback.PelleniaAreaResult;
import app.pellenia.callback.PelleniaDeleteResult;
import app.pellenia.callback.PelleniaSearchWatcher;
import app.pellenia.callback.PelleniaRefreshListener;
import app.pellenia.callback.PelleniaLoadMoreListener;
import app.pellenia.callback.PelleniaClearAllFields;
import app.pellenia.callback.PelleniaClearRegionFields;
import app.pellenia.callback.PelleniaClearVillageFields;
import app.pellenia.callback.PelleniaListResult;
import app.pellenia.callback.PelleniaListAppendResult;
import app.pellenia.callback.PelleniaProvinceResult;
import app.pellenia.callback.PelleniaProvincePickCallback;
import app.pellenia.callback.PelleniaCityCallback;
import app.pellenia.callback.PelleniaCityPickCallback;
import app.pellenia.callback.PelleniaDistrictCallback;
import app.pellenia.callback.PelleniaDistrictPickCallback;
import app.pellenia.callback.PelleniaTownCallback;
import app.pellenia.callback.PelleniaPickListener;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.PelleniaBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 茶农列表界面
 */
public class PelleniaListActivity extends BaseActivity
        implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * View references assigned in initView. They stay null until then, so initData, onClick and
     * the static view getters all depend on initView having run first.
     */
    public ImageView backView;
    public TextView titleView;
    public TextView provinceView;
    public LinearLayout provinceLayout;
    public TextView cityView;
    public LinearLayout cityLayout;
    public TextView countyView;
    public LinearLayout countyLayout;
    public TextView townView;
    public LinearLayout townLayout;
    public EditText searchEdit;
    public ImageView deleteView;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public Button addButton;
    public PelleniaAdapter adapter;

    /**
     * Paging counters written from outside through setPageNo and setTotalPage. pageNo starts at
     * the Java default of 0, and loadPelleniaPage sends its current value as the page to fetch.
     */
    public int pageNo;
    public int totalPage;

    /**
     * Labels handed to the picker when a row is tapped; PelleniaMenuSelect receives whatever the
     * user chooses.
     */
    public String[] menuItems = {"修改信息", "删除"};
    /**
     * The same list instance the adapter shows. onItemClick reads it by the clicked position, so
     * its order must match the rows on screen.
     */
    public List<PelleniaBean.ListBean> pelleniaList = new ArrayList<PelleniaBean.ListBean>();

    /**
     * Filter values sent with every list request, in both initListener and loadPelleniaPage. An
     * empty string is still sent as a key with an empty value. Tapping iv_delete resets areaId to
     * empty.
     */
    public String remarks = "", areaId = "";

    /**
     * Each region level keeps three things: a list of beans, a parallel list of names for the
     * picker, and the selected id. The selected id becomes the pid of the next level's request:
     * provinceId for cities, cityId for counties, countyId for towns.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<ProvinceBean.DataBean>();
    public List<String> provinceNames = new ArrayList<String>();
    public String provinceId = "";
    public List<ProvinceBean.DataBean> cityList = new ArrayList<ProvinceBean.DataBean>();
    public List<String> cityNames = new ArrayList<String>();
    public String cityId = "";
    public List<ProvinceBean.DataBean> countyList = new ArrayList<ProvinceBean.DataBean>();
    public List<String> countyNames = new ArrayList<String>();
    public String countyId = "";
    public List<ProvinceBean.DataBean> townList = new ArrayList<ProvinceBean.DataBean>();
    public List<String> townNames = new ArrayList<String>();
    public String townId = "";

    /**
     * Starts at 2 because initListener always asks for page 1. The static nextPageNo returns the
     * current value and then increments it: the first call returns 2 and leaves 3. reloadFirstPage
     * puts it back to 2.
     */
    public int nextPageNo = 2;

    /**
     * Person fields filled from a tapped row in onItemClick, or set to empty by the add button,
     * and then read by navigateTo. The province through village strings are written only by the
     * static setters and by the add button.
     */
    public String userId;
    public String districtIds;// 区域Id
    public String name;
    public String sex;
    public String address;
    public String idCard;
    public String mobile;
    public String familyTotal;
    public String familyWork;
    public String teaWork;
    public String outWork;
    public String ownTeaGarden;
    public String leasedTeaGarden;
    public String pickTeaGarden;
    public String money;
    public String province;
    public String city;
    public String county;
    public String town;
    public String village;

    /**
     * Garden and income fields. They are assigned only in onItemClick, from the tapped record, and
     * navigateTo passes every one of them on.
     */
    public String gardenId;
    public String mainVarietyTeaGarden;
    public String mainVarietyArea;
    public String productionMachinery;
    public String productionMachineryYear;
    public String idCooperative;
    public String totalFamilyIncome;
    public String teaBusinessIncome;
    public String netIncomeTeaBusiness;
    public String isFreshLeavesSold;
    public String springFreshTeaHigh;
    public String springFreshTeaLower;
    public String springFreshTeaAvg;
    public String springFreshTeaSoles;
    public String summerFallFreshTeaHigh;
    public String summerFallFreshTeaLower;
    public String summerFallFreshTeaAvg;
    public String summerFallFreshTeaSoles;
    public String isDryProcessedAndSold;
    public String springDryTeaHigh;
    public String springDryTeaLower;
    public String springDryTeaAvg;
    public String springDryTeaSoles;
    public String summerFallDryTeaHigh;
    public String summerFallDryTeaLower;
    public String summerFallDryTeaAvg;
    public String summerFallDryTeaSoles;
    public String naturalGasEnergy;
    public String electricityEnergy;
    public String biomassFuelEnergy;
    public String otherEnergy;
    public String organicFertilizerInputK;
    public String organicFertilizerInputY;
    public String organicFertilizerInputL;
    public String organicFertilizerInputE;
    public String pesticidesInput;
    public String pickDays;
    public String familyPickDay;
    public String pickEmployNum;
    public String pickEmployPrice;
    public String pickEmployTotalPrice;

    /**
     * Created when the activity is constructed. Messages posted to it reach handleMessage below
     * only while the activity is still reachable.
     */
    public ActivityHandler handler = new ActivityHandler(this);

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        provinceView = findViewById(R.id.tv_province);
        provinceLayout = findViewById(R.id.ll_province);
        cityView = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.ll_city);
        countyView = findViewById(R.id.tv_country);
        countyLayout = findViewById(R.id.ll_country);
        townView = findViewById(R.id.tv_town);
        townLayout = findViewById(R.id.ll_town);
        searchEdit = findViewById(R.id.et_search);
        deleteView = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);

        // Applies the pull-to-refresh header to refreshLayout before any listener is attached in
        // initData.
        StringHelper.applyRefreshHeader(this, refreshLayout);

        titleView.setText("茶农列表");
        addButton.setText("添加");
        // Hides the search cursor until the user taps the field; the et_search case in onClick
        // turns it back on.
        searchEdit.setCursorVisible(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filldata;
    }

    @Override
    public void initListener() {
        // Issues the page-one request with the current filters and a page size of 10, behind a
        // loading dialog. reloadFirstPage calls this again, so this is also the reload path.
        CommonUtils.showLoading(this, "数据加载中，请稍候……");

        Map<String, String> params = new HashMap<String, String>();

        // The page number is the literal 1, not the pageNo field; later pages go through
        // loadPelleniaPage instead.
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.remarks", remarks);
        params.put("userInfo.area.id", areaId);
        RequestHelper<PelleniaBean> provinceHelper = new RequestHelper<PelleniaBean>();
        provinceHelper.postToIp("/tea_bigdata/a/farmerGarden/listData", params, PelleniaBean.class,
                new PelleniaListResult(this));
    }

    @Override
    public void initData() {
        // Wires every click target to onClick. This dereferences the views, so it must come after
        // initView.
        backView.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);

        listView.setOnItemClickListener(this);

        // The adapter wraps pelleniaList itself, so changes made through getPelleniaList appear
        // once the adapter is told to refresh.
        adapter = new PelleniaAdapter(this, pelleniaList);
        listView.setAdapter(adapter);

        // The search watcher, refresh listener and load-more listener each get this activity and
        // reach its state through the static accessors.
        searchEdit.addTextChangedListener(new PelleniaSearchWatcher(this));
        refreshLayout.setRefreshListener(new PelleniaRefreshListener(this));
        listView.setOnLoadMoreListener(new PelleniaLoadMoreListener(this));

        // A change of text at one region level fires the watcher attached to that level. A
        // programmatic setText counts as a change too, as in the iv_delete case.
        provinceView.addTextChangedListener(new PelleniaClearAllFields(this));
        cityView.addTextChangedListener(new PelleniaClearRegionFields(this));
        countyView.addTextChangedListener(new PelleniaClearVillageFields(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 4000 triggers a reload; every other message is ignored.
        if (msg.what == 4000) {
            reloadFirstPage();
        }
        // ActivityHandler calls this method directly and discards the return value, so false
        // changes nothing on that path.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen and then applies the back-transition animation. The animation call
            // must follow finish.
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;

            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;

            // Clears the area filter and the search box. Setting the province text to empty also
            // fires the PelleniaClearAllFields watcher registered in initData.
            case R.id.iv_delete:
                areaId = "";
                provinceView.setText("");
                searchEdit.setText("");
                break;

            // The top level needs no earlier choice; it asks for the children of the fixed pid
            // "CHINA", and PelleniaProvinceResult handles the reply.
            case R.id.ll_province:
                Map<String, String> params = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid",
                        "CHINA");
                RequestHelper<ProvinceBean> provinceHelper = new RequestHelper<ProvinceBean>();
                provinceHelper.postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                        new PelleniaProvinceResult(this));
                break;

            case R.id.ll_city:
                // The check looks at the visible province text, not at provinceId. The request
                // below sends whatever provinceId holds.
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }

                Map<String, String> cityparams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(cityparams, "pid", provinceId).postToIp("/tea_bigdata/f/app/subTree",
                        cityparams, ProvinceBean.class, new PelleniaCityCallback(this));
                break;

            case R.id.ll_country:
                // Same gate as for the city: county lookup needs visible city text and then sends
                // cityId as pid.
                if (StringHelper.isTextEmpty(cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }

                Map<String, String> countyparams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(countyparams, "pid", cityId).postToIp("/tea_bigdata/f/app/subTree",
                        countyparams, ProvinceBean.class, new PelleniaDistrictCallback(this));
                break;

            case R.id.ll_town:
                // Town lookup needs visible county text and sends countyId as pid;
                // PelleniaTownCallback handles the reply.
                if (StringHelper.isTextEmpty(countyView)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }

                Map<String, String> townparams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(townparams, "pid", countyId).postToIp("/tea_bigdata/f/app/subTree",
                        townparams, ProvinceBean.class, new PelleniaTownCallback(this));
                break;

            case R.id.btn_add:
                // Empties the person, location and gardenId fields so the next screen opens with
                // blank values for them, then reuses navigateTo.
                userId = "";
                districtIds = "";
                name = "";
                sex = "";
                address = "";
                idCard = "";
                mobile = "";
                familyTotal = "";
                familyWork = "";
                teaWork = "";
                outWork = "";
                ownTeaGarden = "";
                leasedTeaGarden = "";
                pickTeaGarden = "";
                money = "";
                province = "";
                city = "";
                county = "";
                town = "";
                village = "";
                gardenId = "";

                navigateTo(AddTeaMessageActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // userInfo is read without a null check, while userInfo.area is checked: a record without
        // an area gets an empty districtIds.
        userId = pelleniaList.get(position).userInfo.id;
        if (pelleniaList.get(position).userInfo.area != null) {
            districtIds = pelleniaList.get(position).userInfo.area.id;
        } else {
            districtIds = "";
        }
        name = pelleniaList.get(position).userInfo.name;
        sex = pelleniaList.get(position).userInfo.sex;
        address = pelleniaList.get(position).userInfo.address;
        idCard = pelleniaList.get(position).userInfo.idCard;
        mobile = pelleniaList.get(position).userInfo.mobile;

        // The eight counts and amounts below each pass through StringHelper.appendObjectAndSuffix
        // with a new builder and an empty suffix. The remaining fields are copied as they are.
        StringBuilder familyTotalBuilder = new StringBuilder();
        familyTotal = StringHelper.appendObjectAndSuffix(familyTotalBuilder, pelleniaList.get(position).familyTotal, "");
        StringBuilder familyWorkBuilder = new StringBuilder();
        familyWork = StringHelper.appendObjectAndSuffix(familyWorkBuilder, pelleniaList.get(position).familyWork, "");
        StringBuilder teaWorkBuilder = new StringBuilder();
        teaWork = StringHelper.appendObjectAndSuffix(teaWorkBuilder, pelleniaList.get(position).teaWork, "");
        StringBuilder outWorkBuilder = new StringBuilder();
        outWork = StringHelper.appendObjectAndSuffix(outWorkBuilder, pelleniaList.get(position).outWork, "");
        StringBuilder ownTeaGardenBuilder = new StringBuilder();
        // The bean's names differ here. ownTeaGarden comes from theirTeaGarden and leasedTeaGarden
        // from leaseTeaGarden, and navigateTo sends these as zjTeaGarden, zyTeaGarden and
        // czTeaGarden.
        ownTeaGarden = StringHelper.appendObjectAndSuffix(ownTeaGardenBuilder, pelleniaList.get(position).theirTeaGarden, "");
        StringBuilder leasedTeaGardenBuilder = new StringBuilder();
        leasedTeaGarden = StringHelper.appendObjectAndSuffix(leasedTeaGardenBuilder, pelleniaList.get(position).leaseTeaGarden, "");
        StringBuilder pickTeaGardenBuilder = new StringBuilder();
        pickTeaGarden = StringHelper.appendObjectAndSuffix(pickTeaGardenBuilder, pelleniaList.get(position).pickTeaGarden, "");
        StringBuilder moneyBuilder = new StringBuilder();
        money = StringHelper.appendObjectAndSuffix(moneyBuilder, pelleniaList.get(position).money, "");
        // gardenId takes the record's own id, while userId above takes the nested userInfo id.
        // deletePellenia sends userId.
        gardenId = pelleniaList.get(position).id;
        mainVarietyTeaGarden = pelleniaList.get(position).mainVarietyTeaGarden;
        mainVarietyArea = pelleniaList.get(position).mainVarietyArea;
        productionMachinery = pelleniaList.get(position).productionMachinery;
        productionMachineryYear = pelleniaList.get(position).productionMachineryYear;
        idCooperative = pelleniaList.get(position).idCooperative;
        totalFamilyIncome = pelleniaList.get(position).totalFamilyIncome;
        teaBusinessIncome = pelleniaList.get(position).teaBusinessIncome;
        netIncomeTeaBusiness = pelleniaList.get(position).netIncomeTeaBusiness;
        isFreshLeavesSold = pelleniaList.get(position).isFreshLeavesSold;
        springFreshTeaHigh = pelleniaList.get(position).springFreshTeaHigh;
        springFreshTeaLower = pelleniaList.get(position).springFreshTeaLower;
        springFreshTeaAvg = pelleniaList.get(position).springFreshTeaAvg;
        springFreshTeaSoles = pelleniaList.get(position).springFreshTeaSoles;
        summerFallFreshTeaHigh = pelleniaList.get(position).summerFallFreshTeaHigh;
        summerFallFreshTeaLower = pelleniaList.get(position).summerFallFreshTeaLower;
        summerFallFreshTeaAvg = pelleniaList.get(position).summerFallFreshTeaAvg;
        summerFallFreshTeaSoles = pelleniaList.get(position).summerFallFreshTeaSoles;
        isDryProcessedAndSold = pelleniaList.get(position).isDryProcessedAndSold;
        springDryTeaHigh = pelleniaList.get(position).springDryTeaHigh;
        springDryTeaLower = pelleniaList.get(position).springDryTeaLower;
        springDryTeaAvg = pelleniaList.get(position).springDryTeaAvg;
        springDryTeaSoles = pelleniaList.get(position).springDryTeaSoles;
        summerFallDryTeaHigh = pelleniaList.get(position).summerFallDryTeaHigh;
        summerFallDryTeaLower = pelleniaList.get(position).summerFallDryTeaLower;
        summerFallDryTeaAvg = pelleniaList.get(position).summerFallDryTeaAvg;
        summerFallDryTeaSoles = pelleniaList.get(position).summerFallDryTeaSoles;
        naturalGasEnergy = pelleniaList.get(position).naturalGasEnergy;
        // The bean field and the extra key are both spelled electrucityEnergy, so only the
        // activity field uses the other spelling.
        electricityEnergy = pelleniaList.get(position).electrucityEnergy;
        biomassFuelEnergy = pelleniaList.get(position).biomassFuelEnergy;
        otherEnergy = pelleniaList.get(position).otherEnergy;
        // The uppercase K, Y, L and E suffixes here map to lowercase k, y, l and e in both the
        // bean and the extra keys.
        organicFertilizerInputK = pelleniaList.get(position).organicFertilizerInputk;
        organicFertilizerInputY = pelleniaList.get(position).organicFertilizerInputy;
        organicFertilizerInputL = pelleniaList.get(position).organicFertilizerInputl;
        organicFertilizerInputE = pelleniaList.get(position).organicFertilizerInpute;
        pesticidesInput = pelleniaList.get(position).pesticidesInput;
        pickDays = pelleniaList.get(position).pickDays;
        familyPickDay = pelleniaList.get(position).familyPickDay;
        pickEmployNum = pelleniaList.get(position).pickEmployNum;
        pickEmployPrice = pelleniaList.get(position).pickEmployPrice;
        pickEmployTotalPrice = pelleniaList.get(position).pickEmployTotalPrice;

        // Every field above is copied before the menu opens, so whatever the menu choice triggers,
        // navigateTo or deletePellenia, reads this row's values.
        new PickerLauncher().show(this, "", menuItems, new PelleniaMenuSelect(this));
    }

    /**
     * Each region picker has its own title and callback; the town picker uses
     * PelleniaPickListener, not a Pick-named callback like the others.
     */
    public final void showProvincePicker(String[] province) {
        new PickerLauncher().show(this, "省份", province, new PelleniaProvincePickCallback(this));
    }

    public final void showCityPicker(String[] city) {
        new PickerLauncher().show(this, "城市", city, new PelleniaCityPickCallback(this));
    }

    public final void showCountyPicker(String[] county) {
        new PickerLauncher().show(this, "区县", county, new PelleniaDistrictPickCallback(this));
    }

    public final void showTownPicker(String[] town) {
        new PickerLauncher().show(this, "乡镇", town, new PelleniaPickListener(this));
    }

    /**
     * Fetches the page numbered by pageNo with the same size of 10 as initListener, so the pages
     * line up. The reply goes to PelleniaListAppendResult. Unlike initListener, it shows no
     * loading dialog.
     */
    public final void loadPelleniaPage() {
        Map<String, String> params = new HashMap<String, String>();
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("userInfo.remarks", remarks);

        StringHelper.putAndWrap(params, "userInfo.area.id", areaId).postToIp("/tea_bigdata/a/farmerGarden/listData",
                params, PelleniaBean.class, new PelleniaListAppendResult(this));
    }

    /**
     * Resets the next-page counter before the page-one request goes out, so the next load-more
     * starts again from page 2.
     */
    public final void reloadFirstPage() {
        nextPageNo = 2;
        initListener();
    }

    /**
     * The type extra is always "farmer". Any field still null is sent as a null extra.
     */
    public final void navigateTo(Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("type", "farmer");
        intent.putExtra("userId", userId);
        intent.putExtra("districtIds", districtIds);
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
        intent.putExtra("familyTotal", familyTotal);
        intent.putExtra("familyWork", familyWork);
        intent.putExtra("teaWork", teaWork);
        intent.putExtra("outWork", outWork);
        intent.putExtra("zjTeaGarden", ownTeaGarden);
        intent.putExtra("zyTeaGarden", leasedTeaGarden);
        intent.putExtra("czTeaGarden", pickTeaGarden);
        intent.putExtra("money", money);
        intent.putExtra("gardenId", gardenId);
        intent.putExtra("mainVarietyTeaGarden", mainVarietyTeaGarden);
        intent.putExtra("mainVarietyArea", mainVarietyArea);
        intent.putExtra("productionMachinery", productionMachinery);
        intent.putExtra("productionMachineryYear", productionMachineryYear);
        intent.putExtra("idCooperative", idCooperative);
        intent.putExtra("totalFamilyIncome", totalFamilyIncome);
        intent.putExtra("teaBusinessIncome", teaBusinessIncome);
        intent.putExtra("netIncomeTeaBusiness", netIncomeTeaBusiness);
        intent.putExtra("isFreshLeavesSold", isFreshLeavesSold);
        intent.putExtra("springFreshTeaHigh", springFreshTeaHigh);
        intent.putExtra("springFreshTeaLower", springFreshTeaLower);
        intent.putExtra("springFreshTeaAvg", springFreshTeaAvg);
        intent.putExtra("springFreshTeaSoles", springFreshTeaSoles);
        intent.putExtra("summerFallFreshTeaHigh", summerFallFreshTeaHigh);
        intent.putExtra("summerFallFreshTeaLower", summerFallFreshTeaLower);
        intent.putExtra("summerFallFreshTeaAvg", summerFallFreshTeaAvg);
        intent.putExtra("summerFallFreshTeaSoles", summerFallFreshTeaSoles);
        intent.putExtra("isDryProcessedAndSold", isDryProcessedAndSold);
        intent.putExtra("springDryTeaHigh", springDryTeaHigh);
        intent.putExtra("springDryTeaLower", springDryTeaLower);
        intent.putExtra("springDryTeaAvg", springDryTeaAvg);
        intent.putExtra("springDryTeaSoles", springDryTeaSoles);
        intent.putExtra("summerFallDryTeaHigh", summerFallDryTeaHigh);
        intent.putExtra("summerFallDryTeaLower", summerFallDryTeaLower);
        intent.putExtra("summerFallDryTeaAvg", summerFallDryTeaAvg);
        intent.putExtra("summerFallDryTeaSoles", summerFallDryTeaSoles);
        intent.putExtra("naturalGasEnergy", naturalGasEnergy);
        intent.putExtra("electrucityEnergy", electricityEnergy);
        intent.putExtra("biomassFuelEnergy", biomassFuelEnergy);
        intent.putExtra("otherEnergy", otherEnergy);
        intent.putExtra("organicFertilizerInputk", organicFertilizerInputK);
        intent.putExtra("organicFertilizerInputy", organicFertilizerInputY);
        intent.putExtra("organicFertilizerInputl", organicFertilizerInputL);
        intent.putExtra("organicFertilizerInpute", organicFertilizerInputE);
        intent.putExtra("pesticidesInput", pesticidesInput);
        intent.putExtra("pickDays", pickDays);
        intent.putExtra("familyPickDay", familyPickDay);
        intent.putExtra("pickEmployNum", pickEmployNum);
        intent.putExtra("pickEmployPrice", pickEmployPrice);
        intent.putExtra("pickEmployTotalPrice", pickEmployTotalPrice);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Sends the userId of the last tapped row as the id to delete, behind a loading dialog;
     * PelleniaDeleteResult handles the reply.
     */
    public final void deletePellenia() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", userId);

        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        RequestHelper<DeleteBean> helper = new RequestHelper<DeleteBean>();
        helper.postToIp("/tea_bigdata/a/userInfo/delete", params, DeleteBean.class, new PelleniaDeleteResult(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Casts getApplication to MyApplication, so the manifest must name that class as the
        // application.
        String pageFlag = ((MyApplication) getApplication()).getPageFlag();
        // Reloads only when the application pageFlag value equals this exact literal. Any other
        // value, including null, leaves the list as it was.
        if ("成功".equals(pageFlag)) {
            reloadFirstPage();
        }
    }

    public final void loadAreaName(String id) {
        // Looks up a name for the given area id. The result goes to PelleniaAreaResult.
        HashMap<String, String> params = StringHelper.newHashMapWithEntry("id", id);
        RequestHelper<AreaNameBean> helper = new RequestHelper<AreaNameBean>();
        helper.postToIp("/tea_bigdata/f/app/getAreaName", params, AreaNameBean.class,
                new PelleniaAreaResult(this));
    }

    /**
     * Static, so it holds no hidden reference to the activity, and it holds the activity only
     * through a WeakReference. A message that arrives after the activity is collected is dropped.
     */
    public static class ActivityHandler extends Handler {

        public WeakReference<PelleniaListActivity> activityRef;

        public ActivityHandler(PelleniaListActivity activity) {
            activityRef = new WeakReference<PelleniaListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PelleniaListActivity activity = activityRef.get();
            if (activity != null) activity.handleMessage(msg);
        }
    }

    /**
     * These static accessors return the live fields, not copies. The List getters use raw types,
     * so callers see unchecked element types.
     */
    public static TextView getProvinceView(PelleniaListActivity activity) {
        return activity.provinceView;
    }

    public static TextView getCityView(PelleniaListActivity activity) {
        return activity.cityView;
    }

    public static TextView getCountyView(PelleniaListActivity activity) {
        return activity.countyView;
    }

    public static TextView getTownView(PelleniaListActivity activity) {
        return activity.townView;
    }

    public static EditText getSearchEdit(PelleniaListActivity activity) {
        return activity.searchEdit;
    }

    /**
     * Bean list for the province level; getProvinceNames returns its parallel name list.
     */
    public static List getProvinceList(PelleniaListActivity activity) {
        return activity.provinceList;
    }

    public static List getProvinceNames(PelleniaListActivity activity) {
        return activity.provinceNames;
    }

    public static List getCityList(PelleniaListActivity activity) {
        return activity.cityList;
    }

    public static List getCityNames(PelleniaListActivity activity) {
        return activity.cityNames;
    }

    public static List getCountyList(PelleniaListActivity activity) {
        return activity.countyList;
    }

    public static List getCountyNames(PelleniaListActivity activity) {
        return activity.countyNames;
    }

    public static List getTownList(PelleniaListActivity activity) {
        return activity.townList;
    }

    public static List getTownNames(PelleniaListActivity activity) {
        return activity.townNames;
    }

    /**
     * Each setter returns the value it stores, because a Java assignment expression evaluates to
     * the assigned value.
     */
    public static String setProvinceId(PelleniaListActivity activity, String provinceId) {
        return activity.provinceId = provinceId;
    }

    public static String getProvinceId(PelleniaListActivity activity) {
        return activity.provinceId;
    }

    public static String setCityId(PelleniaListActivity activity, String cityId) {
        return activity.cityId = cityId;
    }

    public static String getCityId(PelleniaListActivity activity) {
        return activity.cityId;
    }

    public static String setCountyId(PelleniaListActivity activity, String countyId) {
        return activity.countyId = countyId;
    }

    public static String getCountyId(PelleniaListActivity activity) {
        return activity.countyId;
    }

    public static String setTownId(PelleniaListActivity activity, String townId) {
        return activity.townId = townId;
    }

    public static String getTownId(PelleniaListActivity activity) {
        return activity.townId;
    }

    /**
     * Sets the area filter used by the next list request. Nothing here reloads the list, so the
     * change takes effect on the next call to initListener or loadPelleniaPage.
     */
    public static String setAreaId(PelleniaListActivity activity, String areaId) {
        return activity.areaId = areaId;
    }

    /**
     * Sets the remarks filter; like setAreaId, it changes only what the next list request sends.
     */
    public static String setRemarks(PelleniaListActivity activity, String remarks) {
        return activity.remarks = remarks;
    }

    /**
     * The list returned is the one the adapter shows, so edits here change the displayed rows.
     */
    public static List getPelleniaList(PelleniaListActivity activity) {
        return activity.pelleniaList;
    }

    public static PelleniaAdapter getAdapter(PelleniaListActivity activity) {
        return activity.adapter;
    }

    public static int setPageNo(PelleniaListActivity activity, int pageNo) {
        return activity.pageNo = pageNo;
    }

    public static int getPageNo(PelleniaListActivity activity) {
        return activity.pageNo;
    }

    public static int setTotalPage(PelleniaListActivity activity, int totalPage) {
        return activity.totalPage = totalPage;
    }

    public static int getTotalPage(PelleniaListActivity activity) {
        return activity.totalPage;
    }

    /**
     * Post-increment: it returns the value before adding one. Calls after a reload return 2, 3, 4
     * and so on.
     */
    public static int nextPageNo(PelleniaListActivity activity) {
        return activity.nextPageNo++;
    }

    public static RefreshLayout getRefreshLayout(PelleniaListActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * Forwards to the instance method so the callback classes can start a lookup without calling
     * instance members.
     */
    public static void loadAreaName(PelleniaListActivity activity, String id) {
        activity.loadAreaName(id);
    }

    /**
     * Entry points for the region callbacks to open the matching picker with the names they have
     * collected.
     */
    public static void showProvincePicker(PelleniaListActivity activity, String[] province) {
        activity.showProvincePicker(province);
    }

    public static void showCityPicker(PelleniaListActivity activity, String[] city) {
        activity.showCityPicker(city);
    }

    public static void showCountyPicker(PelleniaListActivity activity, String[] county) {
        activity.showCountyPicker(county);
    }

    public static void showTownPicker(PelleniaListActivity activity, String[] town) {
        activity.showTownPicker(town);
    }

    /**
     * The only static getter among the person fields. It returns what onItemClick or the add
     * button last set.
     */
    public static String getDistrictIds(PelleniaListActivity activity) {
        return activity.districtIds;
    }

    /**
     * These location strings are assigned only here and by the add button's reset; navigateTo
     * sends them as extras.
     */
    public static String setProvince(PelleniaListActivity activity, String province) {
        return activity.province = province;
    }

    public static String setCity(PelleniaListActivity activity, String city) {
        return activity.city = city;
    }

    public static String setCounty(PelleniaListActivity activity, String county) {
        return activity.county = county;
    }

    public static String setTown(PelleniaListActivity activity, String town) {
        return activity.town = town;
    }

    public static String setVillage(PelleniaListActivity activity, String village) {
        return activity.village = village;
    }

    /**
     * Resets nextPageNo and requests page one again, the same as handler message 4000.
     */
    public static void reloadFirstPage(PelleniaListActivity activity) {
        activity.reloadFirstPage();
    }

    /**
     * Loads the page in pageNo, so callers set pageNo first through setPageNo.
     */
    public static void loadPelleniaPage(PelleniaListActivity activity) {
        activity.loadPelleniaPage();
    }

    /**
     * Deletes using the userId left by the last row tap.
     */
    public static void deletePellenia(PelleniaListActivity activity) {
        activity.deletePellenia();
    }

    /**
     * The raw Class parameter is accepted through unchecked conversion, so the compiler does not
     * check that cls is an Activity subclass.
     */
    public static void navigateTo(PelleniaListActivity activity, Class cls) {
        activity.navigateTo(cls);
    }
}
