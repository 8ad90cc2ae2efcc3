/*
 * Collects the fields for one new cooperative record and posts them to the server's cooperate save
 * endpoint. The base-class hooks build the form: initView binds the views and input limits,
 * initListener reads the user id, and initData wires the click handlers and text watchers. Region
 * selection is a chain. Clicking a level checks that its parent's text is filled, then posts the
 * parent id as "pid" to the subTree endpoint. A per-level callback object built with this activity
 * handles the reply, and its matching show...Dialog method opens a picker whose listener is also
 * built with this activity. Saving validates the required fields, reduces the region ids to a
 * single area id and posts a flat string map.
 */
package com.melvoto.caijixitong.activity.coprativeactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.weltanor.form.AddWeltanorCityLoadCallback;
import app.weltanor.form.AddWeltanorCityPickCallback;
import app.weltanor.form.AddWeltanorCountyLoadCallback;
import app.weltanor.form.AddWeltanorCountyPickCallback;
import app.weltanor.form.AddWeltanorProvinceLoadCallback;
import app.weltanor.form.AddWeltanorProvincePickCallback;
import app.weltanor.form.AddWeltanorTextPicker;
import app.weltanor.form.BrandSelectListener;
import app.weltanor.form.ClearFormAction;
import app.weltanor.form.ClearFromCityAction;
import app.weltanor.form.ClearFromTownAction;
import app.weltanor.form.ClearFromVillageAction;
import app.weltanor.form.FoundingDateValidator;
import app.weltanor.form.QualitySystemSelectListener;
import app.weltanor.form.RateSelectListener;
import app.weltanor.form.SaveResultCallback;
import app.weltanor.form.ServiceSelectListener;
import app.weltanor.form.TownDataLoadCallback;
import app.weltanor.form.TownSelectListener;
import app.weltanor.form.VillageDataLoadCallback;
import app.weltanor.form.VillageSelectListener;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.net.ResizeHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for adding a cooperative. Region levels are picked top-down (province, city, county, town,
 * village), and each level is loaded from the server with the parent's id. Collaborator classes in
 * app.weltanor.form read and write this state through the static accessors at the bottom.
 */
public class AddWeltanorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the launching intent's "userId" extra and sent as "userInfo.id"; getStringExtra
     * yields null when the extra is absent.
     */
    public String userId;
    public ImageView backButton;
    public TextView centerTitleView;
    public TextView rightButton;
    public RelativeLayout provinceLayout;
    public TextView provinceView;
    public RelativeLayout cityLayout;
    public TextView cityView;
    public RelativeLayout countyLayout;
    public TextView countyView;
    public RelativeLayout townLayout;
    public TextView townView;
    public RelativeLayout villageLayout;
    public TextView villageView;
    public EditText weltanorNameEdit;
    public EditText addressEdit;
    public TextView yearView;
    public RelativeLayout yearLayout;
    public TextView foundView;
    public RelativeLayout foundLayout;
    public EditText moneyEdit;
    public TextView serveView;
    public RelativeLayout serveLayout;
    public TextView rateView;
    public RelativeLayout rateLayout;
    public TextView safeView;
    public RelativeLayout safeLayout;
    public TextView brandView;
    public RelativeLayout brandLayout;
    public EditText snMoneyEdit;
    public EditText bnMoneyEdit;
    public EditText numEdit;
    public EditText lshNumEdit;
    public EditText contentEdit;
    /**
     * Options for the founding-way picker. The chosen text is later read back from foundView and
     * sent as "buildWays".
     */
    public String[] foundTypes = new String[]{"农民自发成立", "村、镇、县政府倡导成立", "生产与销售大户发起", "茶叶企业牵头发起", "批发市场牵头发起", "其他"};
    /**
     * Options for the service picker, whose chosen text is sent as "serviceContent".
     */
    public String[] serveTypes = new String[]{"以运销服务为主", "以农资购买服务为主", "以加工服务为主", "以仓储服务为主", "以技术、信息服务为主", "以农机服务为主", "以共同生产为主", "以产加销一体化服务为主", "其他"};
    /**
     * Options for the level picker, sent as "level".
     */
    public String[] rateTypes = new String[]{"国家级", "省级", "市级", "县级"};
    /**
     * Shared by the quality-system and trademark pickers. Both answers are required before saving.
     */
    public String[] yesNoOptions = new String[]{"是", "否"};
    /**
     * Each region level has a bean list and a name list. The picker methods take a String[], and
     * the load and pick callbacks reach these lists only through the static getters below.
     */
    public List<ProvinceBean.DataBean> provinceBeans = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityBeans = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyBeans = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> townBeans = new ArrayList<>();
    public List<String> townNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> villageBeans = new ArrayList<>();
    public List<String> villageNames = new ArrayList<>();
    /**
     * Ids start as "" rather than null, so the TextUtils.isEmpty checks in saveCooperateData treat
     * a level that was never picked as empty.
     */
    public String provinceId = "";
    public String cityId = "";
    public String countyId = "";
    public String townId = "";
    public String villageId = "";
    /**
     * Filled only in saveCooperateData, from the most specific non-empty region id, and sent as
     * "area.id".
     */
    public String areaId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcoprate;
    }

    @Override
    public void initView() {
        // Constructed only for its effect on this activity; no reference is kept.
        new ResizeHelper(this);
        backButton = findViewById(R.id.iv_back);
        centerTitleView = findViewById(R.id.tv_centertitle);
        rightButton = findViewById(R.id.tv_right);
        provinceView = findViewById(R.id.tv_provience);
        provinceLayout = findViewById(R.id.rl_provience);
        cityView = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);
        countyView = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);
        townView = findViewById(R.id.tv_town);
        townLayout = findViewById(R.id.rl_town);
        villageView = findViewById(R.id.tv_village);
        villageLayout = findViewById(R.id.rl_village);
        weltanorNameEdit = findViewById(R.id.et_copratename);
        addressEdit = findViewById(R.id.et_address);
        yearView = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        foundView = findViewById(R.id.tv_found);
        foundLayout = findViewById(R.id.rl_found);
        moneyEdit = findViewById(R.id.et_money);
        serveView = findViewById(R.id.tv_serve);
        serveLayout = findViewById(R.id.rl_serve);
        rateView = findViewById(R.id.tv_rate);
        rateLayout = findViewById(R.id.rl_rate);
        safeView = findViewById(R.id.tv_safe);
        safeLayout = findViewById(R.id.rl_safe);
        brandView = findViewById(R.id.tv_brand);
        brandLayout = findViewById(R.id.rl_brand);
        snMoneyEdit = findViewById(R.id.et_snmoney);
        bnMoneyEdit = findViewById(R.id.et_bnmoney);
        numEdit = findViewById(R.id.et_num);
        lshNumEdit = findViewById(R.id.et_lshnum);
        contentEdit = findViewById(R.id.et_content);
        // The three money fields get a decimal-input limit, and the two count fields below get an
        // integer-only limit.
        DecimalUtils.addDecimalLimit(moneyEdit);
        DecimalUtils.addDecimalLimit(snMoneyEdit);
        DecimalUtils.addDecimalLimit(bnMoneyEdit);
        CommonUtils.limitToInteger(numEdit);
        CommonUtils.limitToInteger(lshNumEdit);
        // The name field starts with no cursor and shows one only after its first click, handled
        // in onClick.
        weltanorNameEdit.setCursorVisible(false);
        centerTitleView.setText("合作社");
        rightButton.setText("保存");
    }

    @Override
    public void initListener() {
        // Runs inside initListener but only reads the intent. The click and text listeners are
        // attached in initData.
        userId = this.getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        weltanorNameEdit.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        foundLayout.setOnClickListener(this);
        serveLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        safeLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        // Each region view gets a watcher object built with this activity, and the year view gets
        // a date watcher. They fire on any text change of the view they are attached to, including
        // text set from code by a picker.
        provinceView.addTextChangedListener(new ClearFormAction(this));
        cityView.addTextChangedListener(new ClearFromCityAction(this));
        countyView.addTextChangedListener(new ClearFromTownAction(this));
        townView.addTextChangedListener(new ClearFromVillageAction(this));
        // The year text is filled by the date picker opened from rl_year, so this watcher sees
        // every date the user picks.
        yearView.addTextChangedListener(new FoundingDateValidator(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Ids not listed here, such as views without a listener, fall
        // through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                // Must follow finish() directly so the custom exit animation replaces the default
                // one.
                this.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_copratename:
                weltanorNameEdit.setCursorVisible(true);
                break;
            case R.id.tv_right:
                saveCooperateData();
                break;
            case R.id.rl_provience:
                // Only the province level has no precondition. Each lower level refuses to load
                // until its parent's view has text.
                loadProvinces();
                break;
            case R.id.rl_city:
                loadCities();
                break;
            case R.id.rl_county:
                loadCounties();
                break;
            case R.id.rl_town:
                loadTowns();
                break;
            case R.id.rl_village:
                loadVillages();
                break;
            case R.id.rl_year:
                CommonUtils.showDatePicker(this, yearView);
                break;
            case R.id.rl_found:
                showFoundTypePicker();
                break;
            case R.id.rl_serve:
                showServeTypePicker();
                break;
            case R.id.rl_rate:
                showRateTypePicker();
                break;
            case R.id.rl_safe:
                showSafeTypePicker();
                break;
            case R.id.rl_brand:
                showBrandTypePicker();
                break;
        }
    }

    /**
     * Public so the town load callback can reach it through showTownPicker. The names array
     * becomes the picker rows, and TownSelectListener handles the choice.
     */
    public final void showTownDialog(String[] names) {
        new PickerLauncher().show(AddWeltanorActivity.this, "乡镇", names, new TownSelectListener(AddWeltanorActivity.this));
    }

    private void loadTowns() {
        // The guard checks the county view's text, not countyId. The request then uses whatever
        // countyId holds at that moment.
        if (StringHelper.isTextEmpty(countyView)) {
            CommonUtils.showToast("请先选择区县!");
            return;
        }
        // The helper is given the activity and a loading message along with the new map.
        // putAndWrap adds the parent id and returns the object whose postToIp sends the request.
        HashMap<String, String> params = StringHelper.newHashMapAfterInit(AddWeltanorActivity.this, "数据加载中，请稍候……");
        // Every region level uses the same subTree endpoint and ProvinceBean reply type. Only the
        // "pid" value and the callback class differ between levels.
        StringHelper.putAndWrap(params, "pid", countyId).postToIp("/tea_bigdata/f/app/subTree",
                params, ProvinceBean.class, new TownDataLoadCallback(this));
    }

    private void showBrandTypePicker() {
        // The brand and quality pickers share yesNoOptions and pass an empty title. Only their
        // listener classes differ, and so do the views that end up with the answer.
        new PickerLauncher().show(AddWeltanorActivity.this, "", yesNoOptions, new BrandSelectListener(this));
    }

    private void showSafeTypePicker() {
        new PickerLauncher().show(AddWeltanorActivity.this, "", yesNoOptions, new QualitySystemSelectListener(this));
    }

    private void showRateTypePicker() {
        new PickerLauncher().show(AddWeltanorActivity.this, "", rateTypes, new RateSelectListener(this));
    }

    private void showServeTypePicker() {
        new PickerLauncher().show(AddWeltanorActivity.this, "", serveTypes, new ServiceSelectListener(this));
    }

    private void showFoundTypePicker() {
        // This picker uses a generic text-picker listener class, unlike the other option pickers,
        // which each have a dedicated listener.
        new PickerLauncher().show(AddWeltanorActivity.this, "", foundTypes, new AddWeltanorTextPicker(AddWeltanorActivity.this));
    }

    private void loadVillages() {
        // Same guard pattern as loadTowns, one level lower. Villages need town text, and the
        // request posts townId.
        if (StringHelper.isTextEmpty(townView)) {
            CommonUtils.showToast("请先选择乡镇!");
            return;
        }
        HashMap<String, String> params = StringHelper.newHashMapAfterInit(AddWeltanorActivity.this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(params, "pid", townId).postToIp("/tea_bigdata/f/app/subTree",
                params, ProvinceBean.class, new VillageDataLoadCallback(this));
    }

    /**
     * Village is the deepest level. Its pick listener feeds villageId, which saveCooperateData
     * prefers over all other ids.
     */
    public final void showVillageDialog(String[] names) {
        new PickerLauncher().show(AddWeltanorActivity.this, "村庄", names, new VillageSelectListener(AddWeltanorActivity.this));
    }

    private void loadCounties() {
        // Counties need city text. The request sends cityId as the parent.
        if (StringHelper.isTextEmpty(cityView)) {
            CommonUtils.showToast("请先选择城市!");
            return;
        }
        HashMap<String, String> params = StringHelper.newHashMapAfterInit(AddWeltanorActivity.this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(params, "pid", cityId).postToIp("/tea_bigdata/f/app/subTree",
                params, ProvinceBean.class, new AddWeltanorCountyLoadCallback(AddWeltanorActivity.this));
    }

    /**
     * Called back through showCountyPicker once the county list has loaded.
     */
    public final void showCountyDialog(String[] names) {
        new PickerLauncher().show(AddWeltanorActivity.this, "区县", names, new AddWeltanorCountyPickCallback(AddWeltanorActivity.this));
    }

    private void loadCities() {
        // Cities need province text. The request sends provinceId as the parent.
        if (StringHelper.isTextEmpty(provinceView)) {
            CommonUtils.showToast("请先选择省份!");
            return;
        }
        HashMap<String, String> params = StringHelper.newHashMapAfterInit(AddWeltanorActivity.this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(params, "pid", provinceId).postToIp("/tea_bigdata/f/app/subTree",
                params, ProvinceBean.class, new AddWeltanorCityLoadCallback(AddWeltanorActivity.this));
    }

    /**
     * Called back through showCityPicker after the city reply arrives.
     */
    public final void showCityDialog(String[] names) {
        new PickerLauncher().show(AddWeltanorActivity.this, "城市", names, new AddWeltanorCityPickCallback(AddWeltanorActivity.this));
    }

    private void loadProvinces() {
        // The root request uses the fixed parent key "CHINA" in place of a picked id.
        // newSingleEntryMap builds the map with that one entry and the loading message in a single
        // call.
        HashMap<String, String> params = StringHelper.newSingleEntryMap(AddWeltanorActivity.this, "数据加载中，请稍候……", "pid", "CHINA");
        // Unlike the lower levels, this request creates its RequestHelper directly instead of
        // getting one back from putAndWrap.
        RequestHelper<ProvinceBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                new AddWeltanorProvinceLoadCallback(AddWeltanorActivity.this));
    }

    /**
     * Top of the chain. Picking a province here is what later lets loadCities pass its text check.
     */
    public final void showProvinceDialog(String[] names) {
        new PickerLauncher().show(AddWeltanorActivity.this, "省份", names, new AddWeltanorProvincePickCallback(AddWeltanorActivity.this));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is name,
     * province, city, county, quality system, then trademark. All other fields are optional and
     * are sent as whatever trimmed text they hold.
     */
    private void saveCooperateData() {
        String name = StringHelper.getTrimmedEditText(weltanorNameEdit);
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showToast("合作社名称不能为空!");
            return;
        }
        // Province, city and county text are only checked for presence. They are never sent,
        // because the server receives the single area id instead.
        String province = StringHelper.getTrimmedViewText(provinceView);
        String city = StringHelper.getTrimmedViewText(cityView);
        String district = StringHelper.getTrimmedViewText(countyView);
        if (TextUtils.isEmpty(province)) {
            CommonUtils.showToast("请先选择省份!");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            CommonUtils.showToast("请先选择城市!");
            return;
        }
        if (TextUtils.isEmpty(district)) {
            CommonUtils.showToast("请先选择区县!");
            return;
        }
        String address = StringHelper.getTrimmedEditText(addressEdit);
        String founded_year = StringHelper.getTrimmedViewText(yearView);
        String forund_type = StringHelper.getTrimmedViewText(foundView);
        String fundsAmount = StringHelper.getTrimmedEditText(moneyEdit);
        String service_scope = StringHelper.getTrimmedViewText(serveView);
        String members_scale = StringHelper.getTrimmedViewText(rateView);
        String quality_security_system = StringHelper.getTrimmedViewText(safeView);
        // This required check comes after the optional address, year, founding, funds, service and
        // level reads. Those values are already captured, but nothing is sent if this check fails.
        if (TextUtils.isEmpty(quality_security_system)) {
            CommonUtils.showToast("质量安全制度不能为空!");
            return;
        }
        String isBrandRegisted = StringHelper.getTrimmedViewText(brandView);
        if (TextUtils.isEmpty(isBrandRegisted)) {
            CommonUtils.showToast("注册商标不能为空!");
            return;
        }
        String lastTurnOver = StringHelper.getTrimmedEditText(snMoneyEdit);
        String nowTurnOver = StringHelper.getTrimmedEditText(bnMoneyEdit);
        String councilTimes = StringHelper.getTrimmedEditText(numEdit);
        String meetingNum = StringHelper.getTrimmedEditText(lshNumEdit);
        String remarks = StringHelper.getTrimmedEditText(contentEdit);
        // The most specific selected area wins: village, then town, then county
        if (!TextUtils.isEmpty(villageId)) {
            // Example: if villageId is "" and townId is "t1", then areaId becomes "t1" even when
            // countyId is set. If all three are "", areaId is not assigned here.
            areaId = villageId;
        } else {
            if (!TextUtils.isEmpty(townId)) areaId = townId;
            else if (!TextUtils.isEmpty(countyId)) areaId = countyId;
        }
        // Catches the case where no region id was recorded, even though the county text check
        // above passed.
        if (TextUtils.isEmpty(areaId)) {
            CommonUtils.showToast("所选地区id为空!");
            return;
        }
        // Keys are the server's form field names, and dotted keys such as "userInfo.id" address
        // nested fields. Every value is a String, including amounts and counts.
        Map<String, String> params = new HashMap<>();
        params.put("userInfo.id", userId);
        params.put("name", name);
        params.put("area.id", areaId);
        params.put("address", address);
        params.put("buildDate", founded_year);
        params.put("buildWays", forund_type);
        params.put("registerMoney", fundsAmount);
        params.put("serviceContent", service_scope);
        params.put("level", members_scale);
        params.put("hasQualityReview", quality_security_system);
        params.put("hasTrademark", isBrandRegisted);
        params.put("lastRevenue", lastTurnOver);
        params.put("nowRevenue", nowTurnOver);
        params.put("congressCount", councilTimes);
        params.put("meetingCount", meetingNum);
        // putAndNotify adds the last entry, "remarks", and takes the activity with a saving
        // message. It returns the object whose postToIp sends the map, and SaveResultCallback
        // handles the SaveBean reply.
        StringHelper.putAndNotify(params, "remarks", remarks, AddWeltanorActivity.this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/app/cooperate/save", params, SaveBean.class, new SaveResultCallback(AddWeltanorActivity.this));
    }

    /**
     * These static getters and setters give the collaborator classes access to the public fields
     * and dialog methods, using the activity instance each of them was constructed with.
     */
    public static TextView getTownView(AddWeltanorActivity activity) {
        return activity.townView;
    }

    public static TextView getVillageView(AddWeltanorActivity activity) {
        return activity.villageView;
    }

    public static TextView getBrandView(AddWeltanorActivity activity) {
        return activity.brandView;
    }

    /**
     * Bean lists hold ProvinceBean.DataBean entries and name lists hold Strings.
     */
    public static List<ProvinceBean.DataBean> getVillageBeans(AddWeltanorActivity activity) {
        return activity.villageBeans;
    }

    public static List<String> getVillageNames(AddWeltanorActivity activity) {
        return activity.villageNames;
    }

    public static List<ProvinceBean.DataBean> getTownBeans(AddWeltanorActivity activity) {
        return activity.townBeans;
    }

    public static List<String> getTownNames(AddWeltanorActivity activity) {
        return activity.townNames;
    }

    public static List<ProvinceBean.DataBean> getCountyBeans(AddWeltanorActivity activity) {
        return activity.countyBeans;
    }

    public static List<String> getCountyNames(AddWeltanorActivity activity) {
        return activity.countyNames;
    }

    public static List<ProvinceBean.DataBean> getCityBeans(AddWeltanorActivity activity) {
        return activity.cityBeans;
    }

    public static List<String> getCityNames(AddWeltanorActivity activity) {
        return activity.cityNames;
    }

    public static List<ProvinceBean.DataBean> getProvinceBeans(AddWeltanorActivity activity) {
        return activity.provinceBeans;
    }

    public static TextView getProvinceView(AddWeltanorActivity activity) {
        return activity.provinceView;
    }

    public static TextView getCountyView(AddWeltanorActivity activity) {
        return activity.countyView;
    }

    public static List<String> getProvinceNames(AddWeltanorActivity activity) {
        return activity.provinceNames;
    }

    public static TextView getCityView(AddWeltanorActivity activity) {
        return activity.cityView;
    }

    /**
     * Stores the id and returns it unchanged, so a caller can record the id and use it in the same
     * expression. The other set...Id methods work the same way.
     */
    public static String setProvinceId(AddWeltanorActivity activity, String provinceId) {
        activity.provinceId = provinceId;
        return provinceId;
    }

    /**
     * Forwards to the instance method, so callbacks holding only the activity reference can open
     * the next picker.
     */
    public static void showProvincePicker(AddWeltanorActivity activity, String[] names) {
        activity.showProvinceDialog(names);
    }

    public static void showCityPicker(AddWeltanorActivity activity, String[] names) {
        activity.showCityDialog(names);
    }

    public static void showCountyPicker(AddWeltanorActivity activity, String[] names) {
        activity.showCountyDialog(names);
    }

    public static String setCityId(AddWeltanorActivity activity, String cityId) {
        activity.cityId = cityId;
        return cityId;
    }

    public static String setCountyId(AddWeltanorActivity activity, String countyId) {
        activity.countyId = countyId;
        return countyId;
    }

    /**
     * The town id becomes the area id when no village id is set.
     */
    public static String setTownId(AddWeltanorActivity activity, String townId) {
        activity.townId = townId;
        return townId;
    }

    public static void showTownPicker(AddWeltanorActivity activity, String[] names) {
        activity.showTownDialog(names);
    }

    /**
     * Exposes the date view used by the year watcher and by the date picker opened from rl_year.
     */
    public static TextView getYearView(AddWeltanorActivity activity) {
        return activity.yearView;
    }

    public static TextView getFoundView(AddWeltanorActivity activity) {
        return activity.foundView;
    }

    public static TextView getServeView(AddWeltanorActivity activity) {
        return activity.serveView;
    }

    public static TextView getRateView(AddWeltanorActivity activity) {
        return activity.rateView;
    }

    public static TextView getSafeView(AddWeltanorActivity activity) {
        return activity.safeView;
    }

    public static void showVillagePicker(AddWeltanorActivity activity, String[] names) {
        activity.showVillageDialog(names);
    }

    /**
     * The village id has top priority in saveCooperateData's area id choice.
     */
    public static String setVillageId(AddWeltanorActivity activity, String villageId) {
        activity.villageId = villageId;
        return villageId;
    }
}
