/*
 * Edits one cooperative record and posts it to the server. Existing values arrive as activity
 * extras and fill the form when the view is built. The area is picked level by level, from
 * province down to village: each level posts its parent's code to the subTree endpoint, and the
 * result goes to a loader class and then to a picker whose selector class stores the chosen code.
 * Those helper classes reach this fragment's lists, views and code fields through the static
 * accessors at the end. On save, the form checks the required fields, chooses the most specific
 * area code it has, and posts every field.
 */
package app.address.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;

import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import app.text.StringHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single instance serves as the click listener for every tappable row and for the save button.
 * onClick dispatches by view id, so any new clickable view needs both a registration in
 * initListener and a case there.
 */
public class CooperateFragment extends BaseFragment implements View.OnClickListener {

    public Button saveButton;

    public TextView provinceView;
    public RelativeLayout provinceLayout;

    public TextView cityView;
    public RelativeLayout cityLayout;

    public TextView countyView;
    public RelativeLayout countyLayout;

    public TextView townView;
    public RelativeLayout townLayout;

    public TextView villageView;
    public RelativeLayout villageLayout;

    public EditText nameInput;
    public EditText addressInput;

    public TextView yearView;
    public RelativeLayout yearLayout;

    public TextView foundView;
    public RelativeLayout foundLayout;

    public EditText moneyInput;

    public TextView serveView;
    public RelativeLayout serveLayout;

    public TextView rateView;
    public RelativeLayout rateLayout;

    public TextView safeView;
    public RelativeLayout safeLayout;

    public TextView brandView;
    public RelativeLayout brandLayout;

    public EditText snMoneyInput;
    public EditText bnMoneyInput;
    public EditText numInput;
    public EditText lshNumInput;
    public EditText contentInput;

    /**
     * The save step sends whatever text the matching view shows, so an option chosen from these
     * arrays is sent to the server as written. yesNoOptions is used by both the safe row and the
     * brand row.
     */
    public String[] foundOptions = { "农民自发成立", "村、镇、县政府倡导成立",
            "生产与销售大户发起", "茶叶企业牵头发起", "批发市场牵头发起", "其他" };
    public String[] serveOptions = { "以运销服务为主", "以农资购买服务为主", "以加工服务为主",
            "以仓储服务为主", "以技术、信息服务为主", "以农机服务为主", "以共同生产为主",
            "以产加销一体化服务为主", "其他" };
    public String[] rateOptions = { "国家级", "省级", "市级", "县级" };
    public String[] yesNoOptions = { "是", "否" };

    /**
     * Each area level keeps a list of beans and a list of names. Both are exposed by reference
     * through the static accessors below, so any caller that changes them changes this fragment's
     * state.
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
     * Codes start as empty strings, not null. The TextUtils.isEmpty checks in onClick therefore
     * treat a level that was never set as missing.
     */
    public String provinceCode = "";
    public String cityCode = "";
    public String countyCode = "";
    public String townCode = "";
    public String villageCode = "";
    /**
     * areaId starts as the id passed in by the launching activity. On save it is replaced by the
     * most specific non-empty code. It keeps its original value only when all three lower codes
     * are empty.
     */
    public String areaId = "";

    public String userId;
    public String itemId;

    /**
     * Besides the row and button clicks, tapping nameInput reveals its cursor, which
     * createContentView hides.
     */
    @Override public void initListener() {
        saveButton.setOnClickListener(this);

        nameInput.setOnClickListener(this);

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

        // The area labels and yearView each get a TextWatcher, so any text change on them runs
        // that watcher, including text set in code during createContentView.
        provinceView.addTextChangedListener(new ClearAllFields(this));
        cityView.addTextChangedListener(new ClearTownFields(this));
        countyView.addTextChangedListener(new ClearVillageFields(this));
        townView.addTextChangedListener(new ClearLastFields(this));

        yearView.addTextChangedListener(new EstablishDateValidator(this));
    }

    /**
     * Builds the view and fills it from the launching activity's extras. The fields must be looked
     * up before the listeners in initListener can be attached to them.
     */
    @Override public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_weltanor);

        saveButton = view.findViewById(R.id.bt_save);
        provinceView = view.findViewById(R.id.tv_provience);
        provinceLayout = view.findViewById(R.id.rl_provience);

        cityView = view.findViewById(R.id.tv_city);
        cityLayout = view.findViewById(R.id.rl_city);

        countyView = view.findViewById(R.id.tv_county);
        countyLayout = view.findViewById(R.id.rl_county);

        townView = view.findViewById(R.id.tv_town);
        townLayout = view.findViewById(R.id.rl_town);

        villageView = view.findViewById(R.id.tv_village);
        villageLayout = view.findViewById(R.id.rl_village);

        nameInput = view.findViewById(R.id.et_copratename);
        addressInput = view.findViewById(R.id.et_address);

        yearView = view.findViewById(R.id.tv_year);
        yearLayout = view.findViewById(R.id.rl_year);

        foundView = view.findViewById(R.id.tv_found);
        foundLayout = view.findViewById(R.id.rl_found);

        moneyInput = view.findViewById(R.id.et_money);

        serveView = view.findViewById(R.id.tv_serve);
        serveLayout = view.findViewById(R.id.rl_serve);

        rateView = view.findViewById(R.id.tv_rate);
        rateLayout = view.findViewById(R.id.rl_rate);

        safeView = view.findViewById(R.id.tv_safe);
        safeLayout = view.findViewById(R.id.rl_safe);

        brandView = view.findViewById(R.id.tv_brand);
        brandLayout = view.findViewById(R.id.rl_brand);

        snMoneyInput = view.findViewById(R.id.et_snmoney);
        bnMoneyInput = view.findViewById(R.id.et_bnmoney);
        numInput = view.findViewById(R.id.et_num);
        lshNumInput = view.findViewById(R.id.et_lshnum);
        contentInput = view.findViewById(R.id.et_content);

        // The three money fields get the decimal limit and the two count fields are limited to
        // integers. These limits apply to what is typed into the fields.
        DecimalUtils.addDecimalLimit(moneyInput);
        DecimalUtils.addDecimalLimit(snMoneyInput);
        DecimalUtils.addDecimalLimit(bnMoneyInput);

        CommonUtils.limitToInteger(numInput);
        CommonUtils.limitToInteger(lshNumInput);

        // The name field starts without a visible cursor; the et_copratename case in onClick turns
        // it back on.
        nameInput.setCursorVisible(false);

        // getStringExtra returns null when the intent has no "userId" extra. That null is later
        // put into the save params, which a HashMap accepts.
        userId = getActivity().getIntent().getStringExtra("userId");
        itemId = StringHelper.getActivityExtra(this, "itemId");
        areaId = StringHelper.getActivityExtra(this, "weltanorAreaId");

        // The area id's prefixes are the codes of its parent areas (2, 4, 6 and 8 digits)
        if (!TextUtils.isEmpty(areaId)) {
            // A 10-character id fills all five codes; for example, "1234567890" gives province
            // "12", city "1234", county "123456", town "12345678" and the full id as village. An
            // 8-character id stops at town and a 6-character id stops at county, leaving the
            // deeper codes as "".
            if (areaId.length() == 10) {
                provinceCode = areaId.substring(0, 2);
                cityCode = areaId.substring(0, 4);
                countyCode = areaId.substring(0, 6);
                townCode = areaId.substring(0, 8);
                villageCode = areaId;
            } else if (areaId.length() == 8) {
                provinceCode = areaId.substring(0, 2);
                cityCode = areaId.substring(0, 4);
                countyCode = areaId.substring(0, 6);
                townCode = areaId;
            } else if (areaId.length() == 6) {
                provinceCode = areaId.substring(0, 2);
                cityCode = areaId.substring(0, 4);
                countyCode = areaId;
            } else {
                // For any other non-empty length, only the toast is shown. All codes stay "", but
                // areaId itself is kept and may still be sent on save.
                CommonUtils.showToast("地区id异常!");
            }
        }

        // Each call below receives the value returned by the previous call, the view that value
        // belongs to, and the key of the next extra. The order is therefore fixed, and moving or
        // removing one call shifts every value after it onto the wrong view.
        String province = StringHelper.getActivityExtra(this, "provinces");
        String city = StringHelper.setLabelAndGetFragmentExtra(provinceView, province, this, "citys");
        String county = StringHelper.setLabelAndGetFragmentExtra(cityView, city, this, "countys");
        String town = StringHelper.setLabelAndGetFragmentExtra(countyView, county, this, "towns");
        String village = StringHelper.setLabelAndGetFragmentExtra(townView, town, this, "villages");
        String weltanorName = StringHelper.setLabelAndGetFragmentExtra(villageView, village, this, "weltanorName");
        String address = StringHelper.setTextAndGetFragmentExtra(nameInput, weltanorName, this, "weltanorAddress");
        String year = StringHelper.setTextAndGetFragmentExtra(addressInput, address, this, "year");

        // substring(0, 10) keeps only the first ten characters of the stored year. It throws if a
        // non-empty value is shorter than ten characters.
        if (!TextUtils.isEmpty(year)) {
            yearView.setText(year.substring(0, 10));
        }

        // A second chain starts here from the "way" activity extra. The last value it returns goes
        // straight into contentInput.
        String found = StringHelper.setLabelAndGetFragmentExtra(foundView, StringHelper.getActivityExtra(this, "way"), this, "money");
        String money = StringHelper.setTextAndGetFragmentExtra(moneyInput, found, this, "serve");
        String serve = StringHelper.setLabelAndGetFragmentExtra(serveView, money, this, "rate");
        String rate = StringHelper.setLabelAndGetFragmentExtra(rateView, serve, this, "safe");
        String safe = StringHelper.setLabelAndGetFragmentExtra(safeView, rate, this, "brand");
        String brand = StringHelper.setLabelAndGetFragmentExtra(brandView, safe, this, "snmoney");
        String snmoney = StringHelper.setTextAndGetFragmentExtra(snMoneyInput, brand, this, "bnmoney");
        String bnmoney = StringHelper.setTextAndGetFragmentExtra(bnMoneyInput, snmoney, this, "num");
        String num = StringHelper.setTextAndGetFragmentExtra(numInput, bnmoney, this, "lshnum");
        String lshnum = StringHelper.setTextAndGetFragmentExtra(lshNumInput, num, this, "content");
        contentInput.setText(lshnum);

        return view;
    }

    @Override public void initData() {

    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // The first level has no parent code, so the request uses the fixed pid "CHINA".
            // ProvinceListLoader handles the response.
            case R.id.rl_provience:
                HashMap<String, String> provinceMap = StringHelper.newSingleEntryMap(context,
                        "数据加载中，请稍候……", "pid", "CHINA");
                new RequestHelper<>().postToIp("/tea_bigdata/f/app/subTree",
                        provinceMap, ProvinceBean.class, new ProvinceListLoader(this));
                break;
            case R.id.rl_city:
                // Each lower level is blocked until the level above shows text. The pid sent is
                // the parent's stored code field, not the label's text.
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                HashMap<String, String> cityMap = StringHelper.newHashMapAfterInit(context,
                        "数据加载中，请稍候……");
                // putAndWrap adds the parent code under "pid", and postToIp is called on the
                // object it returns. The response goes to the loader for that level.
                StringHelper.putAndWrap(cityMap, "pid", provinceCode)
                        .postToIp("/tea_bigdata/f/app/subTree", cityMap, ProvinceBean.class,
                                new CityListLoader(this));
                break;
            case R.id.rl_county:
                if (StringHelper.isTextEmpty(cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                HashMap<String, String> countyMap = StringHelper.newHashMapAfterInit(context,
                        "数据加载中，请稍候……");
                StringHelper.putAndWrap(countyMap, "pid", cityCode)
                        .postToIp("/tea_bigdata/f/app/subTree", countyMap, ProvinceBean.class,
                                new CountyListLoader(this));
                break;
            case R.id.rl_town:
                if (StringHelper.isTextEmpty(countyView)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                HashMap<String, String> townMap = StringHelper.newHashMapAfterInit(context,
                        "数据加载中，请稍候……");
                StringHelper.putAndWrap(townMap, "pid", countyCode)
                        .postToIp("/tea_bigdata/f/app/subTree", townMap, ProvinceBean.class,
                                new TownListLoader(this));
                break;
            case R.id.rl_village:
                if (StringHelper.isTextEmpty(townView)) {
                    CommonUtils.showToast("请先选择乡镇!");
                    return;
                }
                HashMap<String, String> villageMap = StringHelper.newHashMapAfterInit(context,
                        "数据加载中，请稍候……");
                StringHelper.putAndWrap(villageMap, "pid", townCode)
                        .postToIp("/tea_bigdata/f/app/subTree", villageMap, ProvinceBean.class,
                                new VillageListLoader(this));
                break;
            // The cursor shows again only once the name field is tapped. Nothing in this class
            // hides it again.
            case R.id.et_copratename:
                nameInput.setCursorVisible(true);
                break;
            // The date picker is given yearView, so yearView shows the chosen date and its watcher
            // runs when that text changes.
            case R.id.rl_year:
                CommonUtils.showDatePicker(context, yearView);
                break;
            case R.id.rl_found:
                // The last argument receives the user's choice. Each row passes its own listener,
                // even where two rows share the same options array.
                new PickerLauncher().show(context, "", foundOptions, new ProvinceNameBinder(this));
                break;
            case R.id.rl_serve:
                new PickerLauncher().show(context, "", serveOptions, new TownLabelBinder(this));
                break;
            case R.id.rl_rate:
                new PickerLauncher().show(context, "", rateOptions, new CountyLabelBinder(this));
                break;
            case R.id.rl_safe:
                new PickerLauncher().show(context, "", yesNoOptions, new CityLabelBinder(this));
                break;
            case R.id.rl_brand:
                new PickerLauncher().show(context, "", yesNoOptions, new ProvinceLabelBinder(this));
                break;
            // Validation stops at the first failure and shows its toast. The order is name,
            // province, city, county, safety system, then trademark. Address, year, founding way,
            // money, service, level, revenues, counts and remarks may be empty.
            case R.id.bt_save:
                String name = StringHelper.getTrimmedEditText(nameInput);
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("合作社名称不能为空!");
                    return;
                }

                String provience = StringHelper.getTrimmedViewText(provinceView);
                String city = StringHelper.getTrimmedViewText(cityView);
                String county = StringHelper.getTrimmedViewText(countyView);

                // These checks read the label text, not the codes. A filled label passes here even
                // if its code field is "".
                if (TextUtils.isEmpty(provience)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }

                if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }

                if (TextUtils.isEmpty(county)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }

                String address = StringHelper.getTrimmedEditText(addressInput);
                String year = StringHelper.getTrimmedViewText(yearView);
                String found = StringHelper.getTrimmedViewText(foundView);
                String money = StringHelper.getTrimmedEditText(moneyInput);
                String serve = StringHelper.getTrimmedViewText(serveView);
                String rate = StringHelper.getTrimmedViewText(rateView);
                String safe = StringHelper.getTrimmedViewText(safeView);

                if (TextUtils.isEmpty(safe)) {
                    CommonUtils.showToast("质量安全制度不能为空!");
                    return;
                }

                String brand = StringHelper.getTrimmedViewText(brandView);

                if (TextUtils.isEmpty(brand)) {
                    CommonUtils.showToast("注册商标不能为空!");
                    return;
                }

                String snMoney = StringHelper.getTrimmedEditText(snMoneyInput);
                String bnMoney = StringHelper.getTrimmedEditText(bnMoneyInput);
                String num = StringHelper.getTrimmedEditText(numInput);
                String lshNum = StringHelper.getTrimmedEditText(lshNumInput);
                String content = StringHelper.getTrimmedEditText(contentInput);

                // The most specific non-empty code wins. For example, with villageCode "" and
                // townCode "12345678", areaId becomes "12345678". Because this overwrites areaId,
                // a later save uses the newly chosen codes.
                if (!TextUtils.isEmpty(villageCode)) {
                    areaId = villageCode;
                } else if (!TextUtils.isEmpty(townCode)) {
                    areaId = townCode;
                } else if (!TextUtils.isEmpty(countyCode)) {
                    areaId = countyCode;
                }

                // This is reached only when all three codes are empty and no usable id came in
                // from the activity extra.
                if (TextUtils.isEmpty(areaId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }

                // Keys are the server's form field names. Empty optional fields are still sent, as
                // empty strings.
                Map<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("userInfo.id", userId);
                params.put("name", name);
                params.put("area.id", areaId);
                params.put("address", address);
                params.put("buildDate", year);
                params.put("buildWays", found);
                params.put("registerMoney", money);
                params.put("serviceContent", serve);
                params.put("level", rate);
                params.put("hasQualityReview", safe);
                params.put("hasTrademark", brand);
                params.put("lastRevenue", snMoney);
                params.put("nowRevenue", bnMoney);
                params.put("congressCount", num);
                params.put("meetingCount", lshNum);
                params.put("remarks", content);

                // The loading dialog is shown before the request starts, and SaveResultHandler
                // receives the reply.
                CommonUtils.showLoading(context, "数据保存中，请稍候……");
                new RequestHelper<>().postToIp("/tea_bigdata/a/app/cooperate/save",
                        params, SaveBean.class, new SaveResultHandler(this));
                break;
        }
    }

    /**
     * Each picker method shows the names for one level under that level's title. The matching
     * selector class receives the choice and can store it through the setters below. These methods
     * are called from the loaders through the invoke helpers.
     */
    public final void showProvincePicker(String[] provinceItems) {
        new PickerLauncher().show(context, "省份", provinceItems,
                new ProvinceSelector(this));
    }

    public final void showCityPicker(String[] cityItems) {
        new PickerLauncher().show(context, "城市", cityItems, new CitySelector(this));
    }

    public final void showCountyPicker(String[] countyItems) {
        new PickerLauncher().show(context, "区县", countyItems, new CountySelector(this));
    }

    public final void showTownPicker(String[] townItems) {
        new PickerLauncher().show(context, "乡镇", townItems, new TownSelector(this));
    }

    public final void showVillagePicker(String[] villageItems) {
        new PickerLauncher().show(context, "村庄", villageItems, new VillageSelector(this));
    }

    /**
     * These static accessors let helper classes that hold this fragment read its lists and views.
     * Each returns the field itself, so changes made through it affect this fragment directly.
     */
    public static List<String> getProvinceNames(CooperateFragment fragment) {
        return fragment.provinceNames;
    }

    public static List<ProvinceBean.DataBean> getProvinceBeans(CooperateFragment fragment) {
        return fragment.provinceBeans;
    }

    public static TextView getProvinceView(CooperateFragment fragment) {
        return fragment.provinceView;
    }

    public static List<String> getCityNames(CooperateFragment fragment) {
        return fragment.cityNames;
    }

    public static TextView getCountyView(CooperateFragment fragment) {
        return fragment.countyView;
    }

    public static List<ProvinceBean.DataBean> getCityBeans(CooperateFragment fragment) {
        return fragment.cityBeans;
    }

    public static List<String> getCountyNames(CooperateFragment fragment) {
        return fragment.countyNames;
    }

    public static List<ProvinceBean.DataBean> getCountyBeans(CooperateFragment fragment) {
        return fragment.countyBeans;
    }

    public static List<String> getTownNames(CooperateFragment fragment) {
        return fragment.townNames;
    }

    public static List<ProvinceBean.DataBean> getTownBeans(CooperateFragment fragment) {
        return fragment.townBeans;
    }

    public static List<String> getVillageNames(CooperateFragment fragment) {
        return fragment.villageNames;
    }

    public static List<ProvinceBean.DataBean> getVillageBeans(CooperateFragment fragment) {
        return fragment.villageBeans;
    }

    public static TextView getTownView(CooperateFragment fragment) {
        return fragment.townView;
    }

    public static TextView getVillageView(CooperateFragment fragment) {
        return fragment.villageView;
    }

    public static TextView getYearView(CooperateFragment fragment) {
        return fragment.yearView;
    }

    public static TextView getBrandView(CooperateFragment fragment) {
        return fragment.brandView;
    }

    public static TextView getCityView(CooperateFragment fragment) {
        return fragment.cityView;
    }

    public static TextView getSafeView(CooperateFragment fragment) {
        return fragment.safeView;
    }

    public static TextView getRateView(CooperateFragment fragment) {
        return fragment.rateView;
    }

    public static TextView getServeView(CooperateFragment fragment) {
        return fragment.serveView;
    }

    public static TextView getFoundView(CooperateFragment fragment) {
        return fragment.foundView;
    }

    /**
     * Each setter stores a code on the fragment and returns the same string, so a caller can
     * assign it and use it in one expression. The stored value is what onClick sends as pid for
     * the next level and what save uses to pick areaId.
     */
    public static String setCityCode(CooperateFragment fragment, String code) {
        fragment.cityCode = code;
        return code;
    }

    public static String setProvinceCode(CooperateFragment fragment, String code) {
        fragment.provinceCode = code;
        return code;
    }

    /**
     * These forward to the instance picker methods so that helper classes holding only the
     * fragment can open the next level's picker.
     */
    public static void invokeCountyPicker(CooperateFragment fragment, String[] items) {
        fragment.showCountyPicker(items);
    }

    public static void invokeTownPicker(CooperateFragment fragment, String[] items) {
        fragment.showTownPicker(items);
    }

    public static void invokeVillagePicker(CooperateFragment fragment, String[] items) {
        fragment.showVillagePicker(items);
    }

    public static void invokeProvincePicker(CooperateFragment fragment, String[] items) {
        fragment.showProvincePicker(items);
    }

    public static void invokeCityPicker(CooperateFragment fragment, String[] items) {
        fragment.showCityPicker(items);
    }

    public static String setCountyCode(CooperateFragment fragment, String code) {
        fragment.countyCode = code;
        return code;
    }

    public static String setTownCode(CooperateFragment fragment, String code) {
        fragment.townCode = code;
        return code;
    }

    public static String setVillageCode(CooperateFragment fragment, String code) {
        fragment.villageCode = code;
        return code;
    }
}
