/*
 * Collects step-two company details and posts them as one save request. Location is chosen in
 * three cascading levels: tapping a level posts a subTree lookup whose "pid" is the parent's id,
 * its load callback receives the response, and the matching picker writes the chosen name and id
 * back through the static accessors. Rating and nature come from fixed option arrays, the date
 * from a date picker, and the rest from edit fields. Text watchers on the province, city and date
 * views react to picker writes. Saving checks the required fields in a fixed order and stops at
 * the first failure.
 */
package com.melvoto.caijixitong.activity.companyactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.company.callback.CityLoadCallback2;
import app.company.callback.CityPickCallback;
import app.company.callback.DistrictLoadCallback;
import app.company.callback.DistrictPickCallback;
import app.company.callback.EnterpriseResetCallback;
import app.company.callback.EnterpriseSaveCallback;
import app.company.callback.EnterpriseSubTextPickCallback;
import app.company.callback.EnterpriseTextPickCallback;
import app.company.callback.PartialResetCallback;
import app.company.callback.ProvinceLoadCallback2;
import app.company.callback.ProvincePickCallback;
import app.company.callback.RegisterDateCheckCallback;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Step 2 of company registration, opened by CompanySaveCallback once AddcompanyActivity has
 * saved the userInfo record. It takes the basic company fields of CompanyInfoFragment's form and
 * saves them to a/app/companyInfo/save with the "userId" extra as userInfo.id.
 */
public class AddEnterpriseActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backImage;
    public TextView titleText, rightText;
    // 所在地
    public TextView provinceText, cityText, countyText;
    public RelativeLayout provinceLayout, cityLayout, countyLayout;
    // 企业全称、详细地址
    public EditText nameEdit, addressEdit;
    // 企业级别、企业性质
    public TextView typeEdit, subTypeEdit;
    public RelativeLayout typeLayout, subTypeLayout;
    // 品牌、职工人数、技术人员人数、网址、注册资金
    public EditText brandEdit, staffEdit, technicalEdit, websiteEdit, moneyEdit;
    // 注册日期
    public TextView registerDateEdit;
    public RelativeLayout registerDateLayout;

    /**
     * Each bean list and its names list are a parallel pair: picker position i must select name i
     * and bean i. Whatever fills them has to clear both and refill them in the same order, or a
     * pick stores the id of a different place.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();

    /**
     * The chosen text itself is sent as "rating.label" / "businessnature.label".
     */
    public String[] typeOptions = {"国家级", "省级", "市级", "县级"},
            subTypeOptions = {"个人独资企业", "合伙企业", "个体工商户", "外商投资企业", "私营企业", "集体所有制企业", "股份合作制企业", "国有企业"};

    /**
     * These ids start as empty strings, not null. The city and county lookups send the parent id
     * as "pid", so an unset provinceId is sent as "". Only countyId is checked before saving.
     */
    public String provinceId = "", cityId = "", countyId = "";
    /**
     * Intent.getStringExtra returns null when the extra is absent. That value is put into the save
     * params unchanged as "userInfo.id".
     */
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addenterprise;
    }

    @Override
    public void initView() {
        // initData dereferences these fields when it attaches listeners, so every view must be
        // found here first.
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        rightText = findViewById(R.id.tv_right);
        provinceText = findViewById(R.id.tv_provience);
        provinceLayout = findViewById(R.id.rl_provience);
        cityText = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);
        countyText = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);
        nameEdit = findViewById(R.id.et_companyName);
        addressEdit = findViewById(R.id.et_address);
        typeEdit = findViewById(R.id.tv_rate);
        typeLayout = findViewById(R.id.rl_rate);
        subTypeEdit = findViewById(R.id.tv_nature);
        subTypeLayout = findViewById(R.id.rl_nature);
        brandEdit = findViewById(R.id.et_brand);
        staffEdit = findViewById(R.id.et_zgnum);
        technicalEdit = findViewById(R.id.et_jsnum);
        websiteEdit = findViewById(R.id.et_website);
        moneyEdit = findViewById(R.id.et_money);
        registerDateEdit = findViewById(R.id.tv_time);
        registerDateLayout = findViewById(R.id.rl_time);

        // The two head-count fields accept integers only and the capital field accepts decimals.
        // Their trimmed text is sent as typed, without any parsing in this class.
        CommonUtils.limitToInteger(staffEdit);
        CommonUtils.limitToInteger(technicalEdit);
        DecimalUtils.addDecimalLimit(moneyEdit);
        // 设置默认时光标不显示
        nameEdit.setCursorVisible(false);

        titleText.setText("企业信息");
        rightText.setText("保存");
        // "userId" is the userInfo id AddcompanyActivity has just saved.
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        // Every click target shares this one listener, and onClick tells them apart by view id.
        backImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        subTypeLayout.setOnClickListener(this);
        registerDateLayout.setOnClickListener(this);

        // A new province clears city and county, a new city clears the county; the date is
        // checked whenever the picker writes it.
        provinceText.addTextChangedListener(new EnterpriseResetCallback(this));
        cityText.addTextChangedListener(new PartialResetCallback(this));
        registerDateEdit.addTextChangedListener(new RegisterDateCheckCallback(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        // In the guarded cases a failed check shows a toast and returns before any loading
        // indicator appears or any request is sent.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();//返回上一个界面
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);//实现转场动画
                break;
            case R.id.et_companyName://点击文本框显示光标
                nameEdit.setCursorVisible(true);
                break;
            case R.id.rl_provience:
                // 先加载省级数据
                CommonUtils.showLoading(this, "数据加载中，请稍候……");
                HashMap<String, String> provinceParams = new HashMap<>();
                // "CHINA" as the parent id asks for the top level, the provinces. The city and
                // county cases send the parent id chosen one level up.
                provinceParams.put("pid", "CHINA");
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", provinceParams,
                        ProvinceBean.class, new ProvinceLoadCallback2(this));
                break;
            case R.id.rl_city:
                // This guard checks the province text, not provinceId. If the text is non-empty
                // but the id was never set, the request goes out with an empty pid.
                if (TextUtils.isEmpty(provinceText.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                CommonUtils.showLoading(this, "数据加载中，请稍候……");
                HashMap<String, String> cityParams = new HashMap<>();
                cityParams.put("pid", provinceId);
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", cityParams,
                        ProvinceBean.class, new CityLoadCallback2(this));
                break;
            case R.id.rl_county:
                if (TextUtils.isEmpty(cityText.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                CommonUtils.showLoading(this, "数据加载中，请稍候……");
                HashMap<String, String> countyParams = new HashMap<>();
                countyParams.put("pid", cityId);
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", countyParams,
                        ProvinceBean.class, new DistrictLoadCallback(this));
                break;
            case R.id.rl_rate:
                // The pickers for rating and nature get an empty title. The chosen string itself
                // is what ends up in the form.
                new PickerLauncher().show(this, "", typeOptions, new EnterpriseTextPickCallback(this));
                break;
            case R.id.rl_nature:
                new PickerLauncher().show(this, "", subTypeOptions, new EnterpriseSubTextPickCallback(this));
                break;
            case R.id.rl_time:
                // The picker writes the date into registerDateEdit. That fires the
                // RegisterDateCheckCallback attached in initData.
                CommonUtils.showDatePicker(this, registerDateEdit);
                break;
            case R.id.tv_right:
                // Checks run in this order: province, city and county text, company name, address,
                // rating, then countyId. For example, with a county shown but an empty countyId,
                // all text checks pass and the "所选地区id为空" toast still stops the save.
                if (TextUtils.isEmpty(provinceText.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                if (TextUtils.isEmpty(cityText.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                if (TextUtils.isEmpty(countyText.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                // 企业全称
                String companyName = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(companyName)) {
                    CommonUtils.showToast("企业全称不能为空!");
                    return;
                }
                // 详细地址
                String address = addressEdit.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    CommonUtils.showToast("详细地址不能为空!");
                    return;
                }
                // 企业级别
                String rate = typeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(rate)) {
                    CommonUtils.showToast("企业级别不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(countyId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                // Only the county id identifies the location, as "area.id"; the province and city
                // ids are not sent.
                HashMap<String, String> params = new HashMap<>();
                params.put("userInfo.id", userId);
                params.put("area.id", countyId);
                params.put("enterpriseName", companyName);
                params.put("address", address);
                params.put("rating.label", rate);
                // Nature, brand, head counts, website, capital and date are optional. They are
                // sent even when empty, so an unfilled brand goes as "brand" = "".
                params.put("businessnature.label", subTypeEdit.getText().toString().trim());
                params.put("brand", brandEdit.getText().toString().trim());
                params.put("staffNum", staffEdit.getText().toString().trim());
                params.put("technicalNumber", technicalEdit.getText().toString().trim());
                params.put("website", websiteEdit.getText().toString().trim());
                params.put("registeredCapital", moneyEdit.getText().toString().trim());
                params.put("registeredDate", registerDateEdit.getText().toString().trim());
                // The loading indicator is shown before the post. EnterpriseSaveCallback receives
                // the SaveBean response.
                CommonUtils.showLoading(this, "数据保存中，请稍候……");
                new RequestHelper<SaveBean>().postToIp("/tea_bigdata/a/app/companyInfo/save", params,
                        SaveBean.class, new EnterpriseSaveCallback(this));
                break;
        }
    }

    /**
     * Each level uses its own pick callback, so the chosen value goes to that level's text and id.
     */
    public final void showProvincePicker(String[] array) {
        // The picker title names the level. The array passed in must be the names list for that
        // level, in bean order.
        new PickerLauncher().show(this, "省份", array, new ProvincePickCallback(this));
    }

    public final void showCityPicker(String[] array) {
        new PickerLauncher().show(this, "城市", array, new CityPickCallback(this));
    }

    public final void showCountyPicker(String[] array) {
        new PickerLauncher().show(this, "区县", array, new DistrictPickCallback(this));
    }

    // Static accessors used by the callbacks of app.company.callback
    public static List<ProvinceBean.DataBean> getProvinceList(AddEnterpriseActivity activity) {
        return activity.provinceList;
    }

    public static List<String> getProvinceNames(AddEnterpriseActivity activity) {
        return activity.provinceNames;
    }

    public static List<ProvinceBean.DataBean> getCityList(AddEnterpriseActivity activity) {
        return activity.cityList;
    }

    public static List<String> getCityNames(AddEnterpriseActivity activity) {
        return activity.cityNames;
    }

    public static List<ProvinceBean.DataBean> getCountyList(AddEnterpriseActivity activity) {
        return activity.countyList;
    }

    public static List<String> getCountyNames(AddEnterpriseActivity activity) {
        return activity.countyNames;
    }

    /**
     * The text views are exposed so a pick callback can show the chosen name. Writing the province
     * or city text also fires the reset watchers attached in initData.
     */
    public static TextView getProvinceText(AddEnterpriseActivity activity) {
        return activity.provinceText;
    }

    public static TextView getCityText(AddEnterpriseActivity activity) {
        return activity.cityText;
    }

    public static TextView getCountyText(AddEnterpriseActivity activity) {
        return activity.countyText;
    }

    /**
     * Type, sub-type and date views are exposed for the text-pick and date-check callbacks. Their
     * trimmed text is read directly at save time.
     */
    public static TextView getTypeEdit(AddEnterpriseActivity activity) {
        return activity.typeEdit;
    }

    public static TextView getSubTypeEdit(AddEnterpriseActivity activity) {
        return activity.subTypeEdit;
    }

    public static TextView getRegisterDateEdit(AddEnterpriseActivity activity) {
        return activity.registerDateEdit;
    }

    /**
     * Each setter stores the id and returns it; the shown text is not touched here.
     */
    public static String setProvinceId(AddEnterpriseActivity activity, String id) {
        activity.provinceId = id;
        return id;
    }

    public static String setCityId(AddEnterpriseActivity activity, String id) {
        activity.cityId = id;
        return id;
    }

    public static String setCountyId(AddEnterpriseActivity activity, String id) {
        activity.countyId = id;
        return id;
    }

    /**
     * These static overloads forward to the instance methods of the same name. The two-argument
     * signature keeps them distinct from the one-argument instance versions.
     */
    public static void showProvincePicker(AddEnterpriseActivity activity, String[] options) {
        activity.showProvincePicker(options);
    }

    public static void showCityPicker(AddEnterpriseActivity activity, String[] options) {
        activity.showCityPicker(options);
    }

    public static void showCountyPicker(AddEnterpriseActivity activity, String[] options) {
        activity.showCountyPicker(options);
    }
}
