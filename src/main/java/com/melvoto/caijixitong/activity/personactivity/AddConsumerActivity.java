/*
 * Collects one tea consumer's details in a form, prefilled from the launching intent, and posts
 * them to the consumPerson save endpoint. initView turns the intent's district id into province,
 * city and county codes, initData fills the form from intent extras, and initListener routes every
 * click to onClick. Region pickers load in sequence: province with pid CHINA, then city by
 * provinceCode, then county by cityCode, each result reaching a show*Picker method through a
 * callback. Codes, lists and views are shared with those callbacks through public fields and the
 * static accessors at the end.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callback.AddConsumerCityCallback;
import app.ui.callback.AddConsumerProvinceCallback;
import app.ui.callback.ConsumerAttributePicked;
import client.shared.app.activity.person.ConsumerBuyPicked;
import app.ui.callback.ConsumerCityPicked;
import app.ui.callback.ConsumerCountyLoaded;
import app.ui.callback.ConsumerJobTypeLoaded;
import app.ui.callback.ConsumerPartialResetCallback;
import client.shared.app.activity.person.ConsumerProvincePicked;
import app.ui.callback.ConsumerResetCallback;
import app.ui.callback.ConsumerSaveCallback;
import client.shared.app.activity.person.ConsumerSexPicked;
import app.ui.callback.ConsumerTownPicked;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.JobTypeBean;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddConsumerActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backView;
    public TextView titleView, saveView;
    public TextView provinceView, cityView, countyView;
    public RelativeLayout provinceLayout, cityLayout, countyLayout, sexLayout, eduLayout, natureLayout, buyLayout;
    /**
     * Each bean list is paired with a names list of display strings. This class never fills or
     * reads them itself; outside code reaches them through the static accessors at the end.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    public List<JobTypeBean.DataBean> jobTypeList = new ArrayList<>();
    public List<String> jobTypeNames = new ArrayList<>();
    public EditText nameEdit, ageEdit, incomeEdit, controlIncomeEdit, vocationEdit, weekDayEdit, varietyEdit, useEdit, priceEdit, channelEdit, kindEdit, homeIncomeEdit;
    public TextView sexView, eduView, natureView, buyView;
    /**
     * Fixed options for the sex picker opened in onClick; no request is made for them.
     */
    public String[] sexOptions = {"男", "女"};
    /**
     * Fixed options for the bought-tea picker opened from buyLayout.
     */
    public String[] yesNoOptions = {"是", "否"};
    private String[] haveOptions = {"有", "没"};

    /**
     * The four ids below are read in initData and are never shown in the form. On save, whether
     * admin is empty decides which pair becomes id and userInfo.id.
     */
    public String userId;
    public String admin;
    public String itemId;
    public String personId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consumer;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        saveView = findViewById(R.id.tv_right);
        provinceView = findViewById(R.id.tv_provience);
        provinceLayout = findViewById(R.id.rl_provience);
        cityView = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);
        countyView = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);
        nameEdit = findViewById(R.id.et_name);
        sexLayout = findViewById(R.id.rl_sex);
        eduLayout = findViewById(R.id.rl_edu);
        sexView = findViewById(R.id.tv_sex);
        eduView = findViewById(R.id.tv_edu);
        ageEdit = findViewById(R.id.et_age);
        incomeEdit = findViewById(R.id.et_income);
        controlIncomeEdit = findViewById(R.id.et_controlIncome);
        vocationEdit = findViewById(R.id.et_vocation);
        natureLayout = findViewById(R.id.rl_nature);
        natureView = findViewById(R.id.tv_nature);
        weekDayEdit = findViewById(R.id.et_day);
        buyLayout = findViewById(R.id.rl_buy);
        buyView = findViewById(R.id.tv_buy);
        varietyEdit = findViewById(R.id.et_variety);
        useEdit = findViewById(R.id.et_use);
        priceEdit = findViewById(R.id.et_price);
        channelEdit = findViewById(R.id.et_channel);
        kindEdit = findViewById(R.id.et_kind);
        homeIncomeEdit = findViewById(R.id.et_homeIncome);


        titleView.setText("消费信息");
        saveView.setText("保存");

        // The input limits are attached here, before initData writes prefilled values into the
        // same fields.
        DecimalUtils.addDecimalLimit(incomeEdit);//总收入限制
        DecimalUtils.addDecimalLimit(controlIncomeEdit);//可支配收入限制
        DecimalUtils.addDecimalLimit(priceEdit);//购买价格限制
        DecimalUtils.addDecimalLimit(homeIncomeEdit);//家庭年总收入限制
        CommonUtils.limitToInteger(ageEdit);//年龄整数限制
        CommonUtils.limitToInteger(weekDayEdit);//周喝茶限制整数

        // The first 2, 4 and 6 characters give the province, city and county codes; for example
        // "4401061234" gives "44", "4401" and "440106". A 4-character id leaves countyCode empty,
        // and a 2-character id leaves both cityCode and countyCode empty. Lengths 1, 3, 5, 7 and 9
        // only show a toast, but districtId keeps its value and can still be sent on save.
        districtId = getIntent().getStringExtra("districtIds");
        // A null or empty id skips parsing entirely, so all three codes stay as empty strings.
        if (!TextUtils.isEmpty(districtId)) {
            if (districtId.length() >= 10) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId.substring(0, 4);
                countyCode = districtId.substring(0, 6);
            } else if (districtId.length() == 8) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId.substring(0, 4);
                countyCode = districtId.substring(0, 6);
            } else if (districtId.length() == 6) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId.substring(0, 4);
                countyCode = districtId;
            } else if (districtId.length() == 4) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId;
            } else if (districtId.length() == 2) {
                provinceCode = districtId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }
        //根据传过来的省份给省份设置上数据

        String ProvinceName = getIntent().getStringExtra("province");
        // Each call is given the previous extra together with the view for it and returns the
        // extra named by its last argument. So the province name goes to provinceView, the city
        // extra to cityView, and the county extra is set directly below.
        String cityName = StringHelper.setLabelAndGetExtra(provinceView, ProvinceName, this, "city");
        String countyName = StringHelper.setLabelAndGetExtra(cityView, cityName, this, "county");
        countyView.setText(countyName);
    }

    @Override
    public void initData() {
        // These ids are only kept for building the save request.
        userId = getIntent().getStringExtra("userId");
        admin = getIntent().getStringExtra("admin");
        itemId = getIntent().getStringExtra("itemId");
        personId = getIntent().getStringExtra("personId");

        String name = getIntent().getStringExtra("name");
        // Same chain as in initView: each returned extra is passed, with the view for its key,
        // into the call that fetches the next key. Reordering or dropping a line would shift every
        // later value into the wrong view.
        String sex = StringHelper.setTextAndGetExtra(nameEdit, name, this, "sex");
        String age = StringHelper.setLabelAndGetExtra(sexView, sex, this, "age");
        String edu = StringHelper.setTextAndGetExtra(ageEdit, age, this, "education");
        String income = StringHelper.setLabelAndGetExtra(eduView, edu, this, "totalIncome");
        String controlIncome = StringHelper.setTextAndGetExtra(incomeEdit, income, this, "disposableIncome");
        String vocation = StringHelper.setTextAndGetExtra(controlIncomeEdit, controlIncome, this, "occupation");
        String nature = StringHelper.setTextAndGetExtra(vocationEdit, vocation, this, "longTermDirectors");
        String weekDay = StringHelper.setLabelAndGetExtra(natureView, nature, this, "weekDayTea");
        String buy = StringHelper.setTextAndGetExtra(weekDayEdit, weekDay, this, "isBoughtTea");
        // The purchaseTeaCategory extra (held in kind) lands in varietyEdit, and save reads
        // purchaseTeaCategory back from varietyEdit. The same holds for the following tea fields,
        // so load and save use matching views.
        String kind = StringHelper.setLabelAndGetExtra(buyView, buy, this, "purchaseTeaCategory");
        String purchaseMainTea = StringHelper.setTextAndGetExtra(varietyEdit, kind, this, "purchaseMainTea");
        String purchasePrice = StringHelper.setTextAndGetExtra(useEdit, purchaseMainTea, this, "purchasedPrice");
        String buyChannel = StringHelper.setTextAndGetExtra(priceEdit, purchasePrice, this, "buyingChannelsTea");
        String drinkTea = StringHelper.setTextAndGetExtra(channelEdit, buyChannel, this, "drinkingCategoryTea");
        String homeIncome = StringHelper.setTextAndGetExtra(kindEdit, drinkTea, this, "familyIncomeYear");

        // familyIncomeYear ends the chain, so it is set directly rather than passed on.
        homeIncomeEdit.setText(homeIncome);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        eduLayout.setOnClickListener(this);
        natureLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        // Any text change on the province or city label runs these reset callbacks, including
        // changes made by the pickers and by the prefill in initView.
        provinceView.addTextChangedListener(new ConsumerResetCallback(this));
        cityView.addTextChangedListener(new ConsumerPartialResetCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回钮

                finish();
                break;
            case R.id.tv_right://保存

                // Required fields are checked in this order: province, city, county, name, sex,
                // age, education. The first empty one shows a toast and nothing is sent. The later
                // fields go into the request with no check.
                String province = StringHelper.getTrimmedViewText(provinceView);
                String populationCity = StringHelper.getTrimmedViewText(cityView);
                String zone = StringHelper.getTrimmedViewText(countyView);
                if (TextUtils.isEmpty(province)) {
                    CommonUtils.showToast("请先选择省份!");
                } else if (TextUtils.isEmpty(populationCity)) {
                    CommonUtils.showToast("请先选择城市!");
                } else if (TextUtils.isEmpty(zone)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {
                    String name = StringHelper.getTrimmedEditText(nameEdit);
                    if (TextUtils.isEmpty(name)) {
                        CommonUtils.showToast("请输入个人姓名!");
                    } else {
                        String sex = StringHelper.getTrimmedViewText(sexView);
                        if (TextUtils.isEmpty(sex)) {
                            CommonUtils.showToast("请选择性别!");
                        } else {
                            String age = StringHelper.getTrimmedEditText(ageEdit);
                            if (TextUtils.isEmpty(age)) {
                                CommonUtils.showToast("请输入年龄!");
                            } else {
                                String education = StringHelper.getTrimmedViewText(eduView);
                                if (TextUtils.isEmpty(education)) {
                                    CommonUtils.showToast("请选择受教育程度!");
                                } else {
                                    String totalIncome = StringHelper.getTrimmedEditText(incomeEdit);
                                    String disposableIncome = StringHelper.getTrimmedEditText(controlIncomeEdit);
                                    String occupation = StringHelper.getTrimmedEditText(vocationEdit);
                                    String nature = StringHelper.getTrimmedViewText(natureView);
                                    String weekDayTea = StringHelper.getTrimmedEditText(weekDayEdit);
                                    String isBoughtTea = StringHelper.getTrimmedViewText(buyView);
                                    String purchaseTeaCategory = StringHelper.getTrimmedEditText(varietyEdit);
                                    String purchaseMainTea = StringHelper.getTrimmedEditText(useEdit);
                                    String purchasedPrice = StringHelper.getTrimmedEditText(priceEdit);
                                    String buyingChannelsTea = StringHelper.getTrimmedEditText(channelEdit);
                                    String drinkingCategoryTea = StringHelper.getTrimmedEditText(kindEdit);
                                    String familyIncomeYear = StringHelper.getTrimmedEditText(homeIncomeEdit);

                                    // A county code, when set, replaces districtId, so a county
                                    // chosen through the pickers wins over the id from the intent.
                                    // Without one, the intent's districtId is sent as it is.
                                    if (!TextUtils.isEmpty(countyCode)) {
                                        districtId = countyCode;
                                    }
                                    // This can still be empty, for example when no district id was
                                    // passed and no county code was ever stored.
                                    if (TextUtils.isEmpty(districtId)) {
                                        CommonUtils.showToast("所选地区id为空!");
                                    } else {
                                        Map<String, String> params = new HashMap<>();
                                        // With no admin extra the record id is personId and the
                                        // owner is itemId; otherwise itemId is the record id and
                                        // userId the owner.
                                        if (TextUtils.isEmpty(admin)) {
                                            params.put("id", personId);
                                            params.put("userInfo.id", itemId);
                                        } else {
                                            params.put("id", itemId);
                                            params.put("userInfo.id", userId);
                                        }
                                        params.put("name", name);
                                        params.put("sex", sex);
                                        params.put("age", age);
                                        params.put("education.value", education);
                                        params.put("totalIncome", totalIncome);
                                        params.put("disposableIncome", disposableIncome);
                                        params.put("occupation", occupation);
                                        params.put("longTermDirectors", nature);
                                        // residenceCity carries the district code, not the
                                        // province, city or county names shown on screen.
                                        params.put("residenceCity", districtId);
                                        params.put("weekDayTea", weekDayTea);
                                        params.put("isBoughtTea", isBoughtTea);
                                        params.put("purchaseTeaCategory", purchaseTeaCategory);
                                        params.put("purchaseMainTea", purchaseMainTea);
                                        params.put("purchasedPrice", purchasedPrice);
                                        params.put("buyingChannelsTea", buyingChannelsTea);
                                        params.put("drinkingCategoryTea", drinkingCategoryTea);
                                        // putAndNotify adds the last field with a loading message.
                                        // The helper it returns posts the whole map, and
                                        // ConsumerSaveCallback receives the SaveBean result.
                                        StringHelper.putAndNotify(params, "familyIncomeYear", familyIncomeYear, this, "数据保存中，请稍候……").
                                                postToIp("/tea_bigdata/a/consumPerson/save", params, SaveBean.class, new ConsumerSaveCallback(this));

                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.rl_provience://省份
                // The province list needs no prior selection; its parent id is the fixed value
                // CHINA.
                HashMap<String, String> provinceParams = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                RequestHelper<ProvinceBean> provinceRequestClient = new RequestHelper<>();
                provinceRequestClient.postToIp("/tea_bigdata/f/app/subTree", provinceParams, ProvinceBean.class, new AddConsumerProvinceCallback(this));

                break;
            case R.id.rl_city://城市
                // The city request uses provinceCode as parent id, so a province label must be
                // present first. The code itself may come from the intent's districtId.
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                } else {
                    HashMap<String, String> cityParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(cityParams, "pid", provinceCode).postToIp("/tea_bigdata/f/app/subTree", cityParams, ProvinceBean.class, new AddConsumerCityCallback(this));
                }

                break;
            case R.id.rl_county://区县
                // The county request uses cityCode, which initView sets from districtId or outside
                // code sets through setCityCode.
                if (StringHelper.isTextEmpty(cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                } else {
                    HashMap<String, String> countyParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(countyParams, "pid", cityCode).postToIp("/tea_bigdata/f/app/subTree", countyParams, ProvinceBean.class, new ConsumerCountyLoaded(this));
                }

                break;
            case R.id.rl_sex:
                // Sex uses the local options directly, with ConsumerSexPicked handling the choice.
                new PickerLauncher().show(this, "性别", sexOptions, new ConsumerSexPicked(this));

                break;
            case R.id.rl_edu:
                // Education and area nature both come from server dictionaries. Only the type key
                // and the picker title differ.
                loadDictType("degree_type", "教育程度");
                break;
            case R.id.rl_nature:
                loadDictType("long_term_directors", "区域性质");
                break;
            case R.id.rl_buy:
                // The bought-tea picker is shown with an empty title.
                new PickerLauncher().show(this, "", yesNoOptions, new ConsumerBuyPicked(this));
                break;
        }
    }

    /**
     * 请求返回后展示对应的省份数据
     *
     */
    public final void showProvincePicker(String[] options) {
        // ConsumerProvincePicked handles the chosen entry. The city and county versions below
        // follow the same pattern, each with its own callback.
        new PickerLauncher().show(this, "省份", options, new ConsumerProvincePicked(this));

    }

    /**
     * 请求返回后展示对应的城市数据
     *
     */
    public final void showCityPicker(String[] options) {
        new PickerLauncher().show(this, "城市", options, new ConsumerCityPicked(this));
    }

    /**
     * 请求返回后展示对应的区县数据
     *
     */
    public final void showCountyPicker(String[] options) {
        new PickerLauncher().show(this, "区县", options, new ConsumerTownPicked(this));

    }

    /**
     * Posts the dictionary type to the dictType endpoint. The title travels with the request to
     * ConsumerJobTypeLoaded, so the same path serves both education and area nature.
     */
    public final void loadDictType(String str, String title) {
        HashMap<String, String> params = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "type", str);
        RequestHelper<JobTypeBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/f/app/dictType", params, JobTypeBean.class, new ConsumerJobTypeLoaded(this,title));
    }


    /**
     * The title is used both as the picker heading and as input to ConsumerAttributePicked, which
     * receives the chosen option.
     */
    public final void showPicker(String title, String[] str) {
        new PickerLauncher().show(this, title, str, new ConsumerAttributePicked(this, title));
    }


    /**
     * All four start as empty strings. initView fills them from districtId, the setters below
     * change the city and county codes, and save copies countyCode into districtId when it is set.
     */
    public String  provinceCode = "",cityCode="",countyCode="",districtId="";//在List里定位用的Code

    /**
     * Static accessors give code that holds this activity, such as the callbacks built in onClick,
     * access to its lists and labels. They also let that code store the chosen city and county
     * codes.
     */
    public static List<ProvinceBean.DataBean> getCityList(AddConsumerActivity a) { return a.cityList; }
    public static List<String> getCityNames(AddConsumerActivity a) { return a.cityNames; }
    public static TextView getCityView(AddConsumerActivity a) { return a.cityView; }
    public static List<ProvinceBean.DataBean> getCountyList(AddConsumerActivity a) { return a.countyList; }
    public static List<String> getCountyNames(AddConsumerActivity a) { return a.countyNames; }
    public static TextView getCountyView(AddConsumerActivity a) { return a.countyView; }
    public static List<JobTypeBean.DataBean> getJobTypeList(AddConsumerActivity a) { return a.jobTypeList; }
    public static List<String> getJobTypeNames(AddConsumerActivity a) { return a.jobTypeNames; }
    public static List<ProvinceBean.DataBean> getProvinceList(AddConsumerActivity a) { return a.provinceList; }
    public static List<String> getProvinceNames(AddConsumerActivity a) { return a.provinceNames; }
    public static void setCityCode(AddConsumerActivity a, String value) { a.cityCode = value; }
    public static void setCountyCode(AddConsumerActivity a, String value) { a.countyCode = value; }
}
