/*
 * Collects one year of tea-industry statistics for a region and posts them to the server's save
 * endpoint. The region codes start from the launching intent's "districtIds" string. Tapping the
 * province, city or county row asks the subTree endpoint for that level's children, keyed by the
 * parent code. Every callback and listener object is built with this activity, and the static
 * accessors at the end expose the lists, labels and codes they work on. initView binds views,
 * limits input and prefills the region labels, initListener prefills the year and every field from
 * the intent, and onClick validates the form and builds the save request.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;
import app.govern.callback.IndustryCityLoadCallback;
import app.govern.callback.IndustryCitySelectListener;
import app.govern.callback.IndustryCountyLoadCallback;
import app.govern.callback.IndustryCountySelectListener;
import app.govern.callback.IndustryFormPartialResetListener;
import app.govern.callback.IndustryFormResetListener;
import app.govern.callback.IndustryProvinceLoadCallback;
import app.govern.callback.IndustryProvinceSelectListener;
import app.govern.callback.IndustrySaveCallback;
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
 * 添加茶产业发展
 */
public class AddIndustryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views bound in initView. Every view below the year row maps to exactly one request parameter
     * in onClick's save branch.
     */
    public ImageView ivBack;
    public TextView tvCenterTitle;
    public TextView tvRight;
    public TextView tvProvince;
    public RelativeLayout rlProvince;
    public TextView tvCity;
    public RelativeLayout rlCity;
    public TextView tvCounty;
    public RelativeLayout rlCounty;
    public RelativeLayout rlYear;
    public TextView tvYear;
    /**
     * Area, output and value fields get a decimal limit in initView and count fields get an
     * integer-only limit. etProducts, etKj, etZh, etPp and etGm get neither, so they take whatever
     * the layout allows.
     */
    public EditText etArea;
    public EditText etPickArea;
    public EditText etClonalArea;
    public EditText etOrganicArea;
    public EditText etOrganicArea1;
    public EditText etGreenArea;
    public EditText etEcologicalArea;
    public EditText etMaoTotal;
    public EditText etGreenTotal;
    public EditText etRedTotal;
    public EditText etBlackTotal;
    public EditText etOlongTotal;
    public EditText etYellowTotal;
    public EditText etWhiteTotal;
    public EditText etMoliTotal;
    public EditText etBigNum;
    public EditText etMidNum;
    public EditText etSmallNum;
    public EditText etLeadNum;
    public EditText etKnownNum;
    public EditText etGeograNum;
    public EditText etMarksNum;
    public EditText etProvinceNum;
    public EditText etFarmerNum;
    public EditText etPeopleNum;
    public EditText etCooperateNum;
    public EditText etHouseNum;
    public EditText etMarketNum;
    public EditText etParksNum;
    public EditText etSitesNum;
    public EditText etProducts;
    public EditText etOutput;
    public EditText etValue;
    public EditText etMyNum;
    public EditText etSummerNum;
    public EditText etSpringNum;
    public EditText etNum;
    public EditText etKj;
    public EditText etZh;
    public EditText etPp;
    public EditText etGm;

    /**
     * Holds the region code from the intent. getStringExtra overwrites the empty default, so this
     * becomes null when the extra is absent. On save it is replaced by countyId whenever countyId
     * is non-empty.
     */
    public String districtId = "";
    /**
     * Read from the intent in initListener and sent as "id". It is null when the extra is missing,
     * and HashMap stores that null as the value.
     */
    public String itemId;
    /**
     * Candidate records and display names for each region level. They live on the activity so
     * callback objects built with this instance can reach them through the static getters at the
     * end of the class.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    /**
     * Prefixes of districtId set in initView. cityId and countyId can also be replaced through
     * setCityCode and setCountyCode. provinceId and cityId are sent as the parent code when the
     * next level is loaded.
     */
    public String provinceId = "";
    public String cityId = "";
    public String countyId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_addindustry;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvCenterTitle = findViewById(R.id.tv_centertitle);
        tvRight = findViewById(R.id.tv_right);
        tvProvince = findViewById(R.id.tv_provience);
        rlProvince = findViewById(R.id.rl_provience);
        tvCity = findViewById(R.id.tv_city);
        rlCity = findViewById(R.id.rl_city);
        tvCounty = findViewById(R.id.tv_county);
        rlCounty = findViewById(R.id.rl_county);
        rlYear = findViewById(R.id.rl_year);
        tvYear = findViewById(R.id.tv_year);
        etArea = findViewById(R.id.et_area);
        etPickArea = findViewById(R.id.et_pickArea);
        etClonalArea = findViewById(R.id.et_clonalArea);
        etOrganicArea = findViewById(R.id.et_organicArea);
        etOrganicArea1 = findViewById(R.id.et_organicArea1);
        etGreenArea = findViewById(R.id.et_greenArea);
        etEcologicalArea = findViewById(R.id.et_ecologicalArea);
        etMaoTotal = findViewById(R.id.et_maoTotal);
        etGreenTotal = findViewById(R.id.et_greenTotal);
        etRedTotal = findViewById(R.id.et_redTotal);
        etBlackTotal = findViewById(R.id.et_blackTotal);
        etOlongTotal = findViewById(R.id.et_olongTotal);
        etYellowTotal = findViewById(R.id.et_yellowTotal);
        etWhiteTotal = findViewById(R.id.et_whiteTotal);
        etMoliTotal = findViewById(R.id.et_moliTotal);
        etBigNum = findViewById(R.id.et_bigNum);
        etMidNum = findViewById(R.id.et_midNum);
        etSmallNum = findViewById(R.id.et_smallNum);
        etLeadNum = findViewById(R.id.et_leadNum);
        etKnownNum = findViewById(R.id.et_knownNum);
        etGeograNum = findViewById(R.id.et_geograNum);
        etMarksNum = findViewById(R.id.et_marksNum);
        etProvinceNum = findViewById(R.id.et_provinceNum);
        etFarmerNum = findViewById(R.id.et_farmerNum);
        etPeopleNum = findViewById(R.id.et_peopleNum);
        etCooperateNum = findViewById(R.id.et_cooperateNum);
        etHouseNum = findViewById(R.id.et_houseNum);
        etMarketNum = findViewById(R.id.et_marketNum);
        etParksNum = findViewById(R.id.et_parksNum);
        etSitesNum = findViewById(R.id.et_sitesNum);
        etProducts = findViewById(R.id.et_products);
        etOutput = findViewById(R.id.et_output);
        etValue = findViewById(R.id.et_value);
        etMyNum = findViewById(R.id.et_myNum);
        etSummerNum = findViewById(R.id.et_summerNum);
        etSpringNum = findViewById(R.id.et_springNum);
        etNum = findViewById(R.id.et_num);
        etKj = findViewById(R.id.et_kj);
        etZh = findViewById(R.id.et_zh);
        etPp = findViewById(R.id.et_pp);
        etGm = findViewById(R.id.et_gm);

        // The right-hand title view doubles as the save button; onClick handles it under
        // R.id.tv_right.
        tvCenterTitle.setText("茶产业发展");
        tvRight.setText("保存");
        // Count fields accept integers only.
        CommonUtils.limitToInteger(etBigNum);
        CommonUtils.limitToInteger(etMidNum);
        CommonUtils.limitToInteger(etSmallNum);
        CommonUtils.limitToInteger(etLeadNum);
        CommonUtils.limitToInteger(etKnownNum);
        CommonUtils.limitToInteger(etGeograNum);
        CommonUtils.limitToInteger(etMarksNum);
        CommonUtils.limitToInteger(etProvinceNum);
        CommonUtils.limitToInteger(etFarmerNum);
        CommonUtils.limitToInteger(etPeopleNum);
        CommonUtils.limitToInteger(etCooperateNum);
        CommonUtils.limitToInteger(etHouseNum);
        CommonUtils.limitToInteger(etMarketNum);
        CommonUtils.limitToInteger(etParksNum);
        CommonUtils.limitToInteger(etSitesNum);
        CommonUtils.limitToInteger(etNum);
        // Area, output and value fields accept decimals.
        DecimalUtils.addDecimalLimit(etArea);
        DecimalUtils.addDecimalLimit(etPickArea);
        DecimalUtils.addDecimalLimit(etClonalArea);
        DecimalUtils.addDecimalLimit(etOrganicArea);
        DecimalUtils.addDecimalLimit(etOrganicArea1);
        DecimalUtils.addDecimalLimit(etGreenArea);
        DecimalUtils.addDecimalLimit(etEcologicalArea);
        DecimalUtils.addDecimalLimit(etMaoTotal);
        DecimalUtils.addDecimalLimit(etGreenTotal);
        DecimalUtils.addDecimalLimit(etRedTotal);
        DecimalUtils.addDecimalLimit(etBlackTotal);
        DecimalUtils.addDecimalLimit(etOlongTotal);
        DecimalUtils.addDecimalLimit(etYellowTotal);
        DecimalUtils.addDecimalLimit(etWhiteTotal);
        DecimalUtils.addDecimalLimit(etMoliTotal);
        DecimalUtils.addDecimalLimit(etOutput);
        DecimalUtils.addDecimalLimit(etValue);
        DecimalUtils.addDecimalLimit(etMyNum);
        DecimalUtils.addDecimalLimit(etSummerNum);
        DecimalUtils.addDecimalLimit(etSpringNum);


        // 地区编码：前2位为省，前4位为市，前6位为区县
        districtId = getIntent().getStringExtra("districtIds");
        // A null or empty code leaves all three ids as empty strings, so the first save depends on
        // a county pick setting countyId.
        if (!TextUtils.isEmpty(districtId)) {
            // Ten or more characters: only the first six are used. For example "5201030010" gives
            // "52", "5201" and "520103".
            if (districtId.length() >= 10) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId.substring(0, 4);
                countyId = districtId.substring(0, 6);
            } else if (districtId.length() == 8) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId.substring(0, 4);
                countyId = districtId.substring(0, 6);
            } else if (districtId.length() == 6) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId.substring(0, 4);
                countyId = districtId;
            } else if (districtId.length() == 4) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId;
            } else if (districtId.length() == 2) {
                provinceId = districtId;
            }
        }
        // The region labels are filled in a chain. Each helper call gets a view, the current
        // string, this activity and a key, and its return value feeds the next call. The last
        // value goes straight into tvCounty. Each key names the label that comes next ("city"
        // after tvProvince, "county" after tvCity).
        String pro = getIntent().getStringExtra("province");
        pro = StringHelper.setLabelAndGetExtra(tvProvince, pro, AddIndustryActivity.this, "city");
        pro = StringHelper.setLabelAndGetExtra(tvCity, pro, AddIndustryActivity.this, "county");
        tvCounty.setText(pro);
    }

    @Override
    public void initData() {
        // Back, save, the three region rows and the year row all route to onClick below.
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlProvince.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlCounty.setOnClickListener(this);
        rlYear.setOnClickListener(this);
        // Text watchers on the province and city labels are built with this activity and fire on
        // any later change to those labels' text. The county label has no watcher.
        tvProvince.addTextChangedListener(new IndustryFormResetListener(AddIndustryActivity.this));
        tvCity.addTextChangedListener(new IndustryFormPartialResetListener(AddIndustryActivity.this));
    }

    @Override
    public void initListener() {
        // Kept for the save request as "id".
        itemId = getIntent().getStringExtra("itemId");

        // Same chaining pattern as the region labels, starting from the "year" extra. The key
        // passed with each view is the request parameter of the next view. For example, etArea is
        // paired with "pickArea", and etPickArea's value goes out as "pickArea" on save. Adding or
        // reordering a field means moving its view and its key together, or prefilled values land
        // in the wrong box.
        String year = getIntent().getStringExtra("year");
        year = StringHelper.setLabelAndGetExtra(tvYear, year, AddIndustryActivity.this, "plantArea");
        year = StringHelper.setTextAndGetExtra(etArea, year, AddIndustryActivity.this, "pickArea");
        year = StringHelper.setTextAndGetExtra(etPickArea, year, AddIndustryActivity.this, "clonalArea");
        year = StringHelper.setTextAndGetExtra(etClonalArea, year, AddIndustryActivity.this, "organicConversionArea");
        year = StringHelper.setTextAndGetExtra(etOrganicArea, year, AddIndustryActivity.this, "organicCertifiedArea");
        year = StringHelper.setTextAndGetExtra(etOrganicArea1, year, AddIndustryActivity.this, "greenCertifiedArea");
        year = StringHelper.setTextAndGetExtra(etGreenArea, year, AddIndustryActivity.this, "ecologicalArea");
        year = StringHelper.setTextAndGetExtra(etEcologicalArea, year, AddIndustryActivity.this, "dryTeaTotalOut");
        year = StringHelper.setTextAndGetExtra(etMaoTotal, year, AddIndustryActivity.this, "greenTeaOut");
        year = StringHelper.setTextAndGetExtra(etGreenTotal, year, AddIndustryActivity.this, "redTeaOut");
        year = StringHelper.setTextAndGetExtra(etRedTotal, year, AddIndustryActivity.this, "blackTeaOut");
        year = StringHelper.setTextAndGetExtra(etBlackTotal, year, AddIndustryActivity.this, "oolongTeaOut");
        year = StringHelper.setTextAndGetExtra(etOlongTotal, year, AddIndustryActivity.this, "yellowTeaOut");
        year = StringHelper.setTextAndGetExtra(etYellowTotal, year, AddIndustryActivity.this, "whiteTeaOut");
        year = StringHelper.setTextAndGetExtra(etWhiteTotal, year, AddIndustryActivity.this, "jasmineTeaOut");
        year = StringHelper.setTextAndGetExtra(etMoliTotal, year, AddIndustryActivity.this, "largeEnterprisesNum");
        year = StringHelper.setTextAndGetExtra(etBigNum, year, AddIndustryActivity.this, "mediumEnterprisesNum");
        year = StringHelper.setTextAndGetExtra(etMidNum, year, AddIndustryActivity.this, "smallEnterprisesNum");
        year = StringHelper.setTextAndGetExtra(etSmallNum, year, AddIndustryActivity.this, "nationEnterprisesNum");
        year = StringHelper.setTextAndGetExtra(etLeadNum, year, AddIndustryActivity.this, "tragemarksNum");
        year = StringHelper.setTextAndGetExtra(etKnownNum, year, AddIndustryActivity.this, "geographicalNum");
        year = StringHelper.setTextAndGetExtra(etGeograNum, year, AddIndustryActivity.this, "marksNum");
        year = StringHelper.setTextAndGetExtra(etMarksNum, year, AddIndustryActivity.this, "provincialEnterprisesNum");
        year = StringHelper.setTextAndGetExtra(etProvinceNum, year, AddIndustryActivity.this, "teaFarmerNum");
        year = StringHelper.setTextAndGetExtra(etFarmerNum, year, AddIndustryActivity.this, "teaFarmersNum");
        year = StringHelper.setTextAndGetExtra(etPeopleNum, year, AddIndustryActivity.this, "cooperativesNum");
        year = StringHelper.setTextAndGetExtra(etCooperateNum, year, AddIndustryActivity.this, "confirmedFamilyTeaNum");
        year = StringHelper.setTextAndGetExtra(etHouseNum, year, AddIndustryActivity.this, "wholesaleNum");
        year = StringHelper.setTextAndGetExtra(etMarketNum, year, AddIndustryActivity.this, "demonstrationParksNum");
        year = StringHelper.setTextAndGetExtra(etParksNum, year, AddIndustryActivity.this, "tourismNum");
        year = StringHelper.setTextAndGetExtra(etSitesNum, year, AddIndustryActivity.this, "agriculturalNum");
        // etProducts follows etSitesNum, whose key is "agriculturalNum". That matches the save
        // branch, where etProducts is sent as agriculturalNum.
        year = StringHelper.setTextAndGetExtra(etProducts, year, AddIndustryActivity.this, "teaIndustryOutput");
        year = StringHelper.setTextAndGetExtra(etOutput, year, AddIndustryActivity.this, "processIndustryOut");
        year = StringHelper.setTextAndGetExtra(etValue, year, AddIndustryActivity.this, "famousTeaTotalOut");
        year = StringHelper.setTextAndGetExtra(etMyNum, year, AddIndustryActivity.this, "summerAutumnTeaTotalOut");
        year = StringHelper.setTextAndGetExtra(etSummerNum, year, AddIndustryActivity.this, "springTeaTotalOut");
        year = StringHelper.setTextAndGetExtra(etSpringNum, year, AddIndustryActivity.this, "workerTeaNum");
        // etNum, prefilled from the "workerTeaNum" step, is paired with "valueKjjzl", the
        // parameter etKj carries.
        year = StringHelper.setTextAndGetExtra(etNum, year, AddIndustryActivity.this, "valueKjjzl");
        year = StringHelper.setTextAndGetExtra(etKj, year, AddIndustryActivity.this, "valueZhjzl");
        year = StringHelper.setTextAndGetExtra(etZh, year, AddIndustryActivity.this, "valuePpjzl");
        year = StringHelper.setTextAndGetExtra(etPp, year, AddIndustryActivity.this, "valueGmjzl");
        // The result of the last call, keyed "valueGmjzl", is written directly into etGm, which
        // ends the chain.
        etGm.setText(year);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Closes the screen without saving anything entered.
                finish();
                break;
            case R.id.rl_provience: {
                //省
                Map<String, String> params = StringHelper.newSingleEntryMap(
                        AddIndustryActivity.this, "数据加载中，请稍候……", "pid", "CHINA");
                // Provinces load with the fixed parent "CHINA". IndustryProvinceLoadCallback
                // receives the ProvinceBean response together with this activity.
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                        new IndustryProvinceLoadCallback(AddIndustryActivity.this));
                break;
            }
            case R.id.rl_city: {
                //市
                if (StringHelper.isTextEmpty(tvProvince)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                Map<String, String> params = StringHelper.newHashMapAfterInit(AddIndustryActivity.this, "数据加载中，请稍候……");
                // putAndWrap adds the parent code and returns the object whose postToIp sends the
                // request. params is therefore complete before the post starts.
                StringHelper.putAndWrap(params, "pid", provinceId)
                        .postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                                new IndustryCityLoadCallback(AddIndustryActivity.this));
                break;
            }
            case R.id.rl_county: {
                //区县
                if (StringHelper.isTextEmpty(tvCity)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                Map<String, String> params = StringHelper.newHashMapAfterInit(AddIndustryActivity.this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(params, "pid", cityId)
                        .postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                                new IndustryCountyLoadCallback(AddIndustryActivity.this));
                break;
            }
            case R.id.rl_year:
                //年度
                CommonUtils.showYearPicker(AddIndustryActivity.this, tvYear);
                break;
            case R.id.tv_right:
                //保存
                String proviEtx = StringHelper.getTrimmedViewText(tvProvince);
                String cityEtx = StringHelper.getTrimmedViewText(tvCity);
                String countyEtx = StringHelper.getTrimmedViewText(tvCounty);
                if (TextUtils.isEmpty(proviEtx)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                } else if (TextUtils.isEmpty(cityEtx)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                } else if (TextUtils.isEmpty(countyEtx)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                // A picked or derived county code takes precedence over the raw intent code. With
                // the ten-character example above, countyId "520103" replaces "5201030010".
                if (!TextUtils.isEmpty(countyId)) {
                    districtId = countyId;
                }
                // Reached with an empty or null districtId only when countyId is empty and the
                // intent supplied no usable code.
                if (TextUtils.isEmpty(districtId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                // The year is read from the label set by the year picker or from the prefill, not
                // from an edit box.
                String data = StringHelper.getTrimmedViewText(tvYear);
                if (TextUtils.isEmpty(data)) {
                    CommonUtils.showToast("请输入年份!");
                    return;
                }
                String plantArea = StringHelper.getTrimmedEditText(etArea);
                // Planting area is the only required numeric field. Every other value below is
                // sent without any check, even when blank.
                if (TextUtils.isEmpty(plantArea)) {
                    CommonUtils.showToast("请输入种植面积!");
                    return;
                }

                // A few views carry parameters their names don't hint at: etProducts becomes
                // agriculturalNum, etOutput becomes teaIndustryOutput, etValue becomes
                // processIndustryOut, etMyNum becomes famousTeaTotalOut, and etNum becomes
                // workerTeaNum. This pairing matches the keys used in initListener.
                String pickArea = StringHelper.getTrimmedEditText(etPickArea);
                String clonalArea = StringHelper.getTrimmedEditText(etClonalArea);
                String organicConversionArea = StringHelper.getTrimmedEditText(etOrganicArea);
                String organicCertifiedArea = StringHelper.getTrimmedEditText(etOrganicArea1);
                String greenCertifiedArea = StringHelper.getTrimmedEditText(etGreenArea);
                String ecologicalArea = StringHelper.getTrimmedEditText(etEcologicalArea);
                String dryTeaTotalOut = StringHelper.getTrimmedEditText(etMaoTotal);
                String greenTeaOut = StringHelper.getTrimmedEditText(etGreenTotal);
                String redTeaOut = StringHelper.getTrimmedEditText(etRedTotal);
                String blackTeaOut = StringHelper.getTrimmedEditText(etBlackTotal);
                String oolongTeaOut = StringHelper.getTrimmedEditText(etOlongTotal);
                String yellowTeaOut = StringHelper.getTrimmedEditText(etYellowTotal);
                String whiteTeaOut = StringHelper.getTrimmedEditText(etWhiteTotal);
                String jasmineTeaOut = StringHelper.getTrimmedEditText(etMoliTotal);
                String largeEnterprisesNum = StringHelper.getTrimmedEditText(etBigNum);
                String mediumEnterprisesNum = StringHelper.getTrimmedEditText(etMidNum);
                String smallEnterprisesNum = StringHelper.getTrimmedEditText(etSmallNum);
                String nationEnterprisesNum = StringHelper.getTrimmedEditText(etLeadNum);
                String tragemarksNum = StringHelper.getTrimmedEditText(etKnownNum);
                String geographicalNum = StringHelper.getTrimmedEditText(etGeograNum);
                String marksNum = StringHelper.getTrimmedEditText(etMarksNum);
                String provincialEnterprisesNum = StringHelper.getTrimmedEditText(etProvinceNum);
                String teaFarmerNum = StringHelper.getTrimmedEditText(etFarmerNum);
                String teaFarmersNum = StringHelper.getTrimmedEditText(etPeopleNum);
                String cooperativesNum = StringHelper.getTrimmedEditText(etCooperateNum);
                String confirmedFamilyTeaNum = StringHelper.getTrimmedEditText(etHouseNum);
                String wholesaleNum = StringHelper.getTrimmedEditText(etMarketNum);
                String demonstrationParksNum = StringHelper.getTrimmedEditText(etParksNum);
                String tourismNum = StringHelper.getTrimmedEditText(etSitesNum);
                String agriculturalNum = StringHelper.getTrimmedEditText(etProducts);
                String teaIndustryOutput = StringHelper.getTrimmedEditText(etOutput);
                String processIndustryOut = StringHelper.getTrimmedEditText(etValue);
                String famousTeaTotalOut = StringHelper.getTrimmedEditText(etMyNum);
                String summerAutumnTeaTotalOut = StringHelper.getTrimmedEditText(etSummerNum);
                String springTeaTotalOut = StringHelper.getTrimmedEditText(etSpringNum);
                String workerTeaNum = StringHelper.getTrimmedEditText(etNum);
                String valueKjjzl = StringHelper.getTrimmedEditText(etKj);
                String valueZhjzl = StringHelper.getTrimmedEditText(etZh);
                String valuePpjzl = StringHelper.getTrimmedEditText(etPp);
                String valueGmjzl = StringHelper.getTrimmedEditText(etGm);

                // A new map with "id", "year" and "area" (the district code) plus one entry per
                // form field, 45 keys in all once valueGmjzl is added.
                Map<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("year", data);
                // "area" carries districtId, which by this point is countyId when one is set and
                // otherwise the intent code.
                params.put("area", districtId);
                params.put("plantArea", plantArea);
                params.put("pickArea", pickArea);
                params.put("clonalArea", clonalArea);
                params.put("organicConversionArea", organicConversionArea);
                params.put("organicCertifiedArea", organicCertifiedArea);
                params.put("greenCertifiedArea", greenCertifiedArea);
                params.put("ecologicalArea", ecologicalArea);
                params.put("dryTeaTotalOut", dryTeaTotalOut);
                params.put("greenTeaOut", greenTeaOut);
                params.put("redTeaOut", redTeaOut);
                params.put("blackTeaOut", blackTeaOut);
                params.put("oolongTeaOut", oolongTeaOut);
                params.put("yellowTeaOut", yellowTeaOut);
                params.put("whiteTeaOut", whiteTeaOut);
                params.put("jasmineTeaOut", jasmineTeaOut);
                params.put("largeEnterprisesNum", largeEnterprisesNum);
                params.put("mediumEnterprisesNum", mediumEnterprisesNum);
                params.put("smallEnterprisesNum", smallEnterprisesNum);
                params.put("nationEnterprisesNum", nationEnterprisesNum);
                params.put("tragemarksNum", tragemarksNum);
                params.put("geographicalNum", geographicalNum);
                params.put("marksNum", marksNum);
                params.put("provincialEnterprisesNum", provincialEnterprisesNum);
                params.put("teaFarmerNum", teaFarmerNum);
                params.put("teaFarmersNum", teaFarmersNum);
                params.put("cooperativesNum", cooperativesNum);
                params.put("confirmedFamilyTeaNum", confirmedFamilyTeaNum);
                params.put("wholesaleNum", wholesaleNum);
                params.put("demonstrationParksNum", demonstrationParksNum);
                params.put("tourismNum", tourismNum);
                params.put("agriculturalNum", agriculturalNum);
                params.put("teaIndustryOutput", teaIndustryOutput);
                params.put("processIndustryOut", processIndustryOut);
                params.put("famousTeaTotalOut", famousTeaTotalOut);
                params.put("summerAutumnTeaTotalOut", summerAutumnTeaTotalOut);
                params.put("springTeaTotalOut", springTeaTotalOut);
                params.put("workerTeaNum", workerTeaNum);
                params.put("valueKjjzl", valueKjjzl);
                params.put("valueZhjzl", valueZhjzl);
                params.put("valuePpjzl", valuePpjzl);

                // The last entry is added by putAndNotify, which also receives this activity and a
                // saving message. Its return value posts the whole map to the save endpoint with
                // SaveBean as the response type, and IndustrySaveCallback handles the result.
                StringHelper.putAndNotify(params, "valueGmjzl", valueGmjzl, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/teagarden/save", params, SaveBean.class,
                                new IndustrySaveCallback(AddIndustryActivity.this));
                break;
        }
    }

    /**
     * 显示省份选择器
     */
    public final void showProvincePicker(String[] name) {
        // Uses the names array as the picker's options. The select listener is built with this
        // activity, so it can read the province lists and update the form.
        new PickerLauncher().show(AddIndustryActivity.this, "省份", name, new IndustryProvinceSelectListener(AddIndustryActivity.this));
    }

    /**
     * 显示城市选择器
     */
    public final void showCityPicker(String[] cityName) {
        // The city names come in as an array. The listener can reach the city list, label and code
        // through the static accessors below.
        new PickerLauncher().show(AddIndustryActivity.this, "城市", cityName, new IndustryCitySelectListener(AddIndustryActivity.this));
    }

    /**
     * 显示区县选择器
     */
    public final void showCountyPicker(String[] countyName) {
        // Same pattern for counties. IndustryCountySelectListener can set countyId through
        // setCountyCode, and that value then becomes the saved area.
        new PickerLauncher().show(AddIndustryActivity.this, "区县", countyName, new IndustryCountySelectListener(AddIndustryActivity.this));
    }

    /**
     * Static accessors take the activity as an explicit argument. They give the callback and
     * listener classes the lists, labels and codes they fill or read, each returning the live
     * object rather than a new one.
     */
    public static List<ProvinceBean.DataBean> getProvinceList(AddIndustryActivity a) { return a.provinceList; }
    public static List<String> getProvinceNames(AddIndustryActivity a) { return a.provinceNames; }
    public static List<ProvinceBean.DataBean> getCityList(AddIndustryActivity a) { return a.cityList; }
    public static List<String> getCityNames(AddIndustryActivity a) { return a.cityNames; }
    public static TextView getCityText(AddIndustryActivity a) { return a.tvCity; }
    /**
     * Replaces cityId, the parent code sent when counties are loaded.
     */
    public static void setCityCode(AddIndustryActivity a, String v) { a.cityId = v; }
    public static List<ProvinceBean.DataBean> getCountyList(AddIndustryActivity a) { return a.countyList; }
    public static List<String> getCountyNames(AddIndustryActivity a) { return a.countyNames; }
    public static TextView getCountyText(AddIndustryActivity a) { return a.tvCounty; }
    /**
     * Replaces countyId. A non-empty value overrides districtId at save time.
     */
    public static void setCountyCode(AddIndustryActivity a, String v) { a.countyId = v; }
}
