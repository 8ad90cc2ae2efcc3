/*
 * Collects and saves a spring tea production and sales record for one district. initView binds the
 * views, limits the numeric fields to decimals and prefills the region from the intent; initData
 * prefills the rest of the form from intent extras; onClick handles region lookups, date pickers
 * and saving. The region is chosen top-down from one subTree endpoint: provinces are fetched with
 * pid CHINA, cities with provinceId and counties with cityId, and each reply or pick goes to a
 * listener or callback object built with this activity. Public fields and static accessors give
 * code that holds the activity access to its views, lists, ids and pickers. On save the form is
 * checked in a fixed order, then every value is posted under the same keys initData reads.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.govern.callback.SpringFormResetListener;
import app.govern.callback.SpringFormPartialResetListener;
import app.govern.callback.SpringProvinceLoadCallback;
import app.govern.callback.ProvincePickListener;
import app.govern.callback.ProvinceListCallback;
import app.govern.callback.CityPickListener;
import app.govern.callback.CountyListCallback;
import app.govern.callback.CountyPickListener;
import app.govern.callback.SpringSaveCallback;
import app.net.PickerLauncher;
import app.net.DecimalUtils;
import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 春茶产销
 */
public class AddSpringActivity extends BaseActivity implements View.OnClickListener
{
    public ImageView iv_back;
    public TextView centerTitleView;
    public TextView tv_right;
    /**
     * tv_provience, tv_city and tv_county show the chosen names. The county, city and save checks
     * test this label text for emptiness, not the ids.
     */
    public TextView tv_provience;
    public RelativeLayout rl_provience;
    public TextView tv_city;
    public RelativeLayout rl_city;
    public TextView tv_county;
    public RelativeLayout rl_county;
    public EditText et_name;

    /**
     * One of several static accessors that take the activity as an argument. They let outside code
     * read or set its fields and open its pickers.
     */
    public static TextView getCountyView(AddSpringActivity activity)
    {
        return activity.tv_county;
    }

    public EditText et_phonenumber;
    public RelativeLayout rl_start;

    public static TextView getProvinceView(AddSpringActivity activity)
    {
        return activity.tv_provience;
    }

    public RelativeLayout rl_end;
    public TextView tv_start;
    public TextView tv_end;
    public EditText et_totalArea;
    public EditText et_newArea;
    public EditText et_localArea;
    public EditText et_productArea;
    /**
     * Returns the field itself, so changes made through the returned list are seen by the
     * activity.
     */
    public static List<String> getProvinceNames(AddSpringActivity activity)
    {
        return activity.provinceNames;
    }

    public EditText et_springTotal;
    public EditText et_springValue;
    public EditText et_greenVolume;
    public EditText et_greenValue;
    public EditText et_redVolume;
    public EditText et_redValue;
    public EditText et_olongVolume;
    public EditText et_olongValue;
    public static List getCities(AddSpringActivity activity)
    {
        return activity.cities;
    }

    public EditText et_puerVolume;
    public EditText et_puerValue;
    public EditText et_blackVolume;
    public EditText et_blackValue;
    public EditText et_whiteVolume;
    public EditText et_whiteValue;
    public EditText et_yellowVolume;
    public EditText et_yellowValue;
    public EditText et_huaVolume;
    public EditText et_huaValue;
    public EditText et_teaName;
    public EditText et_cqPrice;
    public EditText et_cqAvcPrice;
    public EditText et_gcAvcPrice;
    public EditText et_gcgPrice;
    public EditText et_gcdPrice;
    public EditText et_rate;
    public EditText et_price;
    public EditText et_mining;
    public EditText et_saleTrend;
    public EditText et_priceTrend;
    /**
     * Parallel lists per region level: the DataBean entries and their display names. Nothing in
     * this class fills them; they are reached through the static accessors.
     */
    public List<ProvinceBean.DataBean> provinces;
    public List<String> provinceNames;
    public List<ProvinceBean.DataBean> cities;
    public List<String> cityNames;
    public List<ProvinceBean.DataBean> countyList;
    public List<String> countyNames;
    /**
     * provinceId and cityId are posted as pid when the next level's list is fetched. countyId,
     * when set, becomes the areaId sent on save.
     */
    public String provinceId;
    public String cityId;
    public String countyId;
    public String areaId;
    /**
     * Record id read from the itemId extra and sent as id on save. It is null when the intent has
     * no such extra.
     */
    public String itemId;

    public static List getCountyNames(AddSpringActivity activity)
    {
        return activity.countyNames;
    }

    public static List getCityNames(AddSpringActivity activity)
    {
        return activity.cityNames;
    }

    /**
     * Lists start empty and ids start as "", so the TextUtils.isEmpty checks and request maps have
     * usable values before anything is picked or prefilled. itemId is left unset here.
     */
    public AddSpringActivity()
    {
        this.provinces = new ArrayList<>();
        this.provinceNames = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.cityNames = new ArrayList<>();
        this.countyList = new ArrayList<>();
        this.countyNames = new ArrayList<>();
        this.provinceId = "";
        this.cityId = "";
        this.countyId = "";
        this.areaId = "";
    }

    /**
     * Stores the id and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static String setCityId(AddSpringActivity activity, String cityId)
    {
        activity.cityId = cityId;
        return cityId;
    }

    /**
     * Static forwarder to the instance picker, for callers that hold only an activity reference.
     */
    public static void showCountyPicker(AddSpringActivity activity, String[] items)
    {
        activity.showCountyPicker(items);
    }

    /**
     * Opens a picker titled for counties over the given names. The CountyPickListener is built
     * with this activity to act on the choice.
     */
    public final void showCountyPicker(String[] items)
    {
        (new PickerLauncher()).show(this, "区县", items, new CountyPickListener(this));
    }

    public static List getCountyList(AddSpringActivity activity)
    {
        return activity.countyList;
    }

    /**
     * Forwards to the province picker in the same way as the county forwarder above.
     */
    public static void showProvincePicker(AddSpringActivity activity, String[] items)
    {
        activity.showProvincePicker(items);
    }

    /**
     * Province level of the same picker pattern, with ProvincePickListener receiving the activity.
     */
    public final void showProvincePicker(String[] items)
    {
        (new PickerLauncher()).show(this, "省份", items, new ProvincePickListener(this));
    }

    /**
     * Same store-and-return shape as setCityId, for the county id.
     */
    public static String setCountyId(AddSpringActivity activity, String countyId)
    {
        activity.countyId = countyId;
        return countyId;
    }

    public static void showCityPicker(AddSpringActivity activity, String[] items)
    {
        activity.showCityPicker(items);
    }

    /**
     * Same store-and-return shape, for the province id.
     */
    public static String setProvinceId(AddSpringActivity activity, String provinceId)
    {
        activity.provinceId = provinceId;
        return provinceId;
    }

    public static List<ProvinceBean.DataBean> getProvinces(AddSpringActivity activity)
    {
        return activity.provinces;
    }

    public static TextView getCityView(AddSpringActivity activity)
    {
        return activity.tv_city;
    }

    /**
     * Binds every view from the layout, then sets the input limits, title and prefilled region.
     */
    @Override
    public void initView()
    {
        this.iv_back = findViewById(R.id.iv_back);
        this.centerTitleView = findViewById(R.id.tv_centertitle);
        this.tv_right = findViewById(R.id.tv_right);
        this.tv_provience = findViewById(R.id.tv_provience);
        this.rl_provience = findViewById(R.id.rl_provience);
        this.tv_city = findViewById(R.id.tv_city);
        this.rl_city = findViewById(R.id.rl_city);
        this.tv_county = findViewById(R.id.tv_county);
        this.rl_county = findViewById(R.id.rl_county);
        this.et_name = findViewById(R.id.et_name);
        this.et_phonenumber = findViewById(R.id.et_phonenumber);
        this.rl_start = findViewById(R.id.rl_start);
        this.rl_end = findViewById(R.id.rl_end);
        this.tv_start = findViewById(R.id.tv_start);
        this.tv_end = findViewById(R.id.tv_end);
        this.et_totalArea = findViewById(R.id.et_totalArea);
        this.et_newArea = findViewById(R.id.et_newArea);
        this.et_localArea = findViewById(R.id.et_localArea);
        this.et_productArea = findViewById(R.id.et_productArea);
        this.et_springTotal = findViewById(R.id.et_springTotal);
        this.et_springValue = findViewById(R.id.et_springValue);
        this.et_greenVolume = findViewById(R.id.et_greenVolume);
        this.et_greenValue = findViewById(R.id.et_greenValue);
        this.et_redVolume = findViewById(R.id.et_redVolume);
        this.et_redValue = findViewById(R.id.et_redValue);
        this.et_olongVolume = findViewById(R.id.et_olongVolume);
        this.et_olongValue = findViewById(R.id.et_olongValue);
        this.et_puerVolume = findViewById(R.id.et_puerVolume);
        this.et_puerValue = findViewById(R.id.et_puerValue);
        this.et_blackVolume = findViewById(R.id.et_blackVolume);
        this.et_blackValue = findViewById(R.id.et_blackValue);
        this.et_whiteVolume = findViewById(R.id.et_whiteVolume);
        this.et_whiteValue = findViewById(R.id.et_whiteValue);
        this.et_yellowVolume = findViewById(R.id.et_yellowVolume);
        this.et_yellowValue = findViewById(R.id.et_yellowValue);
        this.et_huaVolume = findViewById(R.id.et_huaVolume);
        this.et_huaValue = findViewById(R.id.et_huaValue);
        this.et_teaName = findViewById(R.id.et_teaName);
        this.et_cqPrice = findViewById(R.id.et_cqPrice);
        this.et_cqAvcPrice = findViewById(R.id.et_cqAvcPrice);
        this.et_gcAvcPrice = findViewById(R.id.et_gcAvcPrice);
        this.et_gcgPrice = findViewById(R.id.et_gcgPrice);
        this.et_gcdPrice = findViewById(R.id.et_gcdPrice);
        this.et_rate = findViewById(R.id.et_rate);
        this.et_price = findViewById(R.id.et_price);
        this.et_mining = findViewById(R.id.et_mining);
        this.et_saleTrend = findViewById(R.id.et_saleTrend);
        this.et_priceTrend = findViewById(R.id.et_priceTrend);
        // The decimal limit covers the area, volume, value and price fields. The name, phone, tea
        // name, et_rate, et_mining and both trend fields are left without it.
        DecimalUtils.addDecimalLimit(this.et_totalArea);
        DecimalUtils.addDecimalLimit(this.et_newArea);
        DecimalUtils.addDecimalLimit(this.et_localArea);
        DecimalUtils.addDecimalLimit(this.et_productArea);
        DecimalUtils.addDecimalLimit(this.et_springTotal);
        DecimalUtils.addDecimalLimit(this.et_springValue);
        DecimalUtils.addDecimalLimit(this.et_greenVolume);
        DecimalUtils.addDecimalLimit(this.et_greenValue);
        DecimalUtils.addDecimalLimit(this.et_redVolume);
        DecimalUtils.addDecimalLimit(this.et_redValue);
        DecimalUtils.addDecimalLimit(this.et_olongVolume);
        DecimalUtils.addDecimalLimit(this.et_olongValue);
        DecimalUtils.addDecimalLimit(this.et_puerVolume);
        DecimalUtils.addDecimalLimit(this.et_puerValue);
        DecimalUtils.addDecimalLimit(this.et_blackVolume);
        DecimalUtils.addDecimalLimit(this.et_blackValue);
        DecimalUtils.addDecimalLimit(this.et_whiteVolume);
        DecimalUtils.addDecimalLimit(this.et_whiteValue);
        DecimalUtils.addDecimalLimit(this.et_yellowVolume);
        DecimalUtils.addDecimalLimit(this.et_yellowValue);
        DecimalUtils.addDecimalLimit(this.et_huaVolume);
        DecimalUtils.addDecimalLimit(this.et_huaValue);
        DecimalUtils.addDecimalLimit(this.et_cqPrice);
        DecimalUtils.addDecimalLimit(this.et_cqAvcPrice);
        DecimalUtils.addDecimalLimit(this.et_gcAvcPrice);
        DecimalUtils.addDecimalLimit(this.et_gcgPrice);
        DecimalUtils.addDecimalLimit(this.et_gcdPrice);
        DecimalUtils.addDecimalLimit(this.et_price);
        // The phone field gets its own input setup instead of the decimal limit.
        CommonUtils.setPhoneInput(this.et_phonenumber);
        this.centerTitleView.setText("春茶产销");
        // Gives the right-hand title view the save label and keeps the districtIds extra as the
        // starting areaId.
        this.areaId = StringHelper.setLabelAndGetExtra(this.tv_right, "保存", this, "districtIds");
        // Derive province / city / county ids from the prefix of the district id
        if (!TextUtils.isEmpty(this.areaId))
        {
            // Ids are leading prefixes of the district code, two characters per level. For example
            // "1234567890" gives province "12", city "1234" and county "123456".
            if (this.areaId.length() >= 10)
            {
                this.provinceId = this.areaId.substring(0, 2);
                this.cityId = this.areaId.substring(0, 4);
                this.countyId = this.areaId.substring(0, 6);
            }
            else if (this.areaId.length() == 8)
            {
                this.provinceId = this.areaId.substring(0, 2);
                this.cityId = this.areaId.substring(0, 4);
                this.countyId = this.areaId.substring(0, 6);
            }
            else if (this.areaId.length() == 6)
            {
                this.provinceId = this.areaId.substring(0, 2);
                this.cityId = this.areaId.substring(0, 4);
                this.countyId = this.areaId;
            }
            else if (this.areaId.length() == 4)
            {
                this.provinceId = this.areaId.substring(0, 2);
                this.cityId = this.areaId;
            }
            else if (this.areaId.length() == 2)
            {
                this.provinceId = this.areaId;
            }
        }

        // Chains the region labels. The province label takes the province extra, the city label
        // the city extra and the county label the county extra. Each call sets one label and
        // returns the next extra.
        String value = this.getIntent().getStringExtra("province");
        value = StringHelper.setLabelAndGetExtra(this.tv_provience, value, this, "city");
        value = StringHelper.setLabelAndGetExtra(this.tv_city, value, this, "county");
        this.tv_county.setText(value);
    }

    /**
     * City level of the picker pattern. The CityPickListener gets this activity.
     */
    public final void showCityPicker(String[] items)
    {
        (new PickerLauncher()).show(this, "城市", items, new CityPickListener(this));
    }

    /**
     * Clicks on the back icon, the save label, the three region rows and the two date rows all go
     * to onClick.
     */
    @Override
    public void initListener()
    {
        this.iv_back.setOnClickListener(this);
        this.tv_right.setOnClickListener(this);
        this.rl_provience.setOnClickListener(this);
        this.rl_city.setOnClickListener(this);
        this.rl_county.setOnClickListener(this);
        this.rl_start.setOnClickListener(this);
        this.rl_end.setOnClickListener(this);
        // The province and city labels also get text watchers built with this activity. A change
        // to the province label reaches SpringFormResetListener, and a change to the city label
        // reaches SpringFormPartialResetListener.
        this.tv_provience.addTextChangedListener(new SpringFormResetListener(this));
        this.tv_city.addTextChangedListener(new SpringFormPartialResetListener(this));
    }

    @Override
    public void initData()
    {
        // Each call fills one view with the previous value and returns the next intent extra
        this.itemId = this.getIntent().getStringExtra("itemId");
        // Each field is loaded from the extra whose key onClick later saves it under. For example
        // et_totalArea comes from teaGardenArea, et_localArea from teaGardenMiningArea and
        // et_mining from isLocalArea. Moving or dropping one line here shifts every later field
        // onto the wrong key.
        String value = this.getIntent().getStringExtra("name");
        value = StringHelper.setTextAndGetExtra(this.et_name, value, this, "phone");
        value = StringHelper.setTextAndGetExtra(this.et_phonenumber, value, this, "springTeaStrartDate");
        value = StringHelper.setLabelAndGetExtra(this.tv_start, value, this, "springTeaEndDate");
        value = StringHelper.setLabelAndGetExtra(this.tv_end, value, this, "teaGardenArea");
        value = StringHelper.setTextAndGetExtra(this.et_totalArea, value, this, "addteaGardenArea");
        value = StringHelper.setTextAndGetExtra(this.et_newArea, value, this, "teaGardenMiningArea");
        value = StringHelper.setTextAndGetExtra(this.et_localArea, value, this, "newProductionArea");
        value = StringHelper.setTextAndGetExtra(this.et_productArea, value, this, "springProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_springTotal, value, this, "springProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_springValue, value, this, "greenTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_greenVolume, value, this, "greenTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_greenValue, value, this, "redTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_redVolume, value, this, "redTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_redValue, value, this, "oolongTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_olongVolume, value, this, "oolongTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_olongValue, value, this, "puerTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_puerVolume, value, this, "puerTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_puerValue, value, this, "blackTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_blackVolume, value, this, "blackTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_blackValue, value, this, "whiteTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_whiteVolume, value, this, "whiteTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_whiteValue, value, this, "yellowTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_yellowVolume, value, this, "yellowTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_yellowValue, value, this, "flowerTeaProductionTon");
        value = StringHelper.setTextAndGetExtra(this.et_huaVolume, value, this, "flowerTeaProductionOutput");
        value = StringHelper.setTextAndGetExtra(this.et_huaValue, value, this, "dryTeaName");
        value = StringHelper.setTextAndGetExtra(this.et_teaName, value, this, "springTeaEarlyPrice");
        value = StringHelper.setTextAndGetExtra(this.et_cqPrice, value, this, "springTeaAvgPrice");
        value = StringHelper.setTextAndGetExtra(this.et_cqAvcPrice, value, this, "dryTeaNameAvgPrice");
        value = StringHelper.setTextAndGetExtra(this.et_gcAvcPrice, value, this, "dryTeaNameHighPrice");
        value = StringHelper.setTextAndGetExtra(this.et_gcgPrice, value, this, "dryTeaNameLogPrice");
        value = StringHelper.setTextAndGetExtra(this.et_gcdPrice, value, this, "miningShortageRatio");
        value = StringHelper.setTextAndGetExtra(this.et_rate, value, this, "miningPrice");
        value = StringHelper.setTextAndGetExtra(this.et_price, value, this, "isLocalArea");
        value = StringHelper.setTextAndGetExtra(this.et_mining, value, this, "salesTrend");
        value = StringHelper.setTextAndGetExtra(this.et_saleTrend, value, this, "salesPriceTrend");
        // The last extra read, salesPriceTrend, needs no next key, so it is set directly.
        this.et_priceTrend.setText(value);
    }

    /**
     * Layout that every findViewById in initView looks up.
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_addspring;
    }

    /**
     * Dispatches by view id. Each branch ends the method, so at most one action runs per click.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Counties can be fetched only after the city label has text. Otherwise a toast asks
            // for a city first.
            case R.id.rl_county:
                if (StringHelper.isTextEmpty(this.tv_city))
                {
                    CommonUtils.showToast("请先选择城市!");
                }
                else
                {
                    // Takes the activity and a loading message and returns the request map.
                    // putAndWrap then adds pid and returns the object whose postToIp sends the
                    // request.
                    HashMap countyParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    // cityId is the pid here. It comes from districtIds in initView or from
                    // setCityId, and stays "" otherwise, even when the city label was prefilled.
                    StringHelper.putAndWrap(countyParams, "pid", this.cityId).postToIp("/tea_bigdata/f/app/subTree", countyParams, ProvinceBean.class, new CountyListCallback(this));
                }
                return;
            // Both date rows open the shared date picker, which writes into tv_start or tv_end.
            case R.id.rl_end:
                CommonUtils.showDatePicker(this, this.tv_end);
                return;
            case R.id.iv_back:
                this.finish();
                return;
            // Cities need a province label first, mirroring the county check one level up.
            case R.id.rl_city:
                if (StringHelper.isTextEmpty(this.tv_provience))
                {
                    CommonUtils.showToast("请先选择省份!");
                }
                else
                {
                    HashMap cityParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    // Same endpoint as the county lookup, but pid is provinceId and the reply goes
                    // to ProvinceListCallback.
                    StringHelper.putAndWrap(cityParams, "pid", this.provinceId).postToIp("/tea_bigdata/f/app/subTree", cityParams, ProvinceBean.class, new ProvinceListCallback(this));
                }
                return;
            case R.id.rl_provience:
                // The top level needs no earlier choice. The map is built in one call with the
                // fixed root pid CHINA and the loading message.
                HashMap provinceParams = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                (new RequestHelper<>()).postToIp("/tea_bigdata/f/app/subTree", provinceParams, ProvinceBean.class, new SpringProvinceLoadCallback(this));
                return;
            case R.id.rl_start:
                CommonUtils.showDatePicker(this, this.tv_start);
                return;
            // Save path. Checks run in order and each failure shows one toast and stops: province,
            // city and county labels, region id, name, phone present, phone format.
            case R.id.tv_right:
                String province = StringHelper.getTrimmedViewText(this.tv_provience);
                String city = StringHelper.getTrimmedViewText(this.tv_city);
                String county = StringHelper.getTrimmedViewText(this.tv_county);
                if (TextUtils.isEmpty(province))
                {
                    CommonUtils.showToast("请先选择省份!");
                }
                else if (TextUtils.isEmpty(city))
                {
                    CommonUtils.showToast("请先选择城市!");
                }
                else if (TextUtils.isEmpty(county))
                {
                    CommonUtils.showToast("请先选择区县!");
                }
                else
                {
                    // A county id, whether picked or taken from a districtIds code of 6 or more
                    // characters, replaces areaId. Otherwise areaId keeps the raw districtIds
                    // value, which can be a 2- or 4-character province or city code.
                    if (!TextUtils.isEmpty(this.countyId))
                    {
                        this.areaId = this.countyId;
                    }

                    // Reached only when there is no county id and the intent gave no districtIds,
                    // for example when the county label was filled from the county extra alone.
                    if (TextUtils.isEmpty(this.areaId))
                    {
                        CommonUtils.showToast("所选地区id为空!");
                    }
                    else
                    {
                        String name = StringHelper.getTrimmedEditText(this.et_name);
                        if (TextUtils.isEmpty(name))
                        {
                            CommonUtils.showToast("请输入个人姓名!");
                        }
                        else
                        {
                            String phone = StringHelper.getTrimmedEditText(this.et_phonenumber);
                            if (TextUtils.isEmpty(phone))
                            {
                                CommonUtils.showToast("请输入个人联系电话!");
                                return;
                            }

                            // Format check runs only after the phone number is known to be
                            // non-empty.
                            if (!CommonUtils.isMobileNumber(phone))
                            {
                                CommonUtils.showToast("手机号码格式不正确！");
                                return;
                            }

                            // The dates and all remaining fields are read trimmed and sent with no
                            // further checks, so empty fields are posted as they are.
                            String startDate = StringHelper.getTrimmedViewText(this.tv_start);
                            String endDate = StringHelper.getTrimmedViewText(this.tv_end);
                            String teaGardenArea = StringHelper.getTrimmedEditText(this.et_totalArea);
                            String addTeaGardenArea = StringHelper.getTrimmedEditText(this.et_newArea);
                            String teaGardenMiningArea = StringHelper.getTrimmedEditText(this.et_localArea);
                            String newProductionArea = StringHelper.getTrimmedEditText(this.et_productArea);
                            String springProductionTon = StringHelper.getTrimmedEditText(this.et_springTotal);
                            String springProductionOutput = StringHelper.getTrimmedEditText(this.et_springValue);
                            String greenTeaProductionTon = StringHelper.getTrimmedEditText(this.et_greenVolume);
                            String greenTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_greenValue);
                            String redTeaProductionTon = StringHelper.getTrimmedEditText(this.et_redVolume);
                            String redTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_redValue);
                            String oolongTeaProductionTon = StringHelper.getTrimmedEditText(this.et_olongVolume);
                            String oolongTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_olongValue);
                            String puerTeaProductionTon = StringHelper.getTrimmedEditText(this.et_puerVolume);
                            String puerTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_puerValue);
                            String blackTeaProductionTon = StringHelper.getTrimmedEditText(this.et_blackVolume);
                            String blackTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_blackValue);
                            String whiteTeaProductionTon = StringHelper.getTrimmedEditText(this.et_whiteVolume);
                            String whiteTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_whiteValue);
                            String yellowTeaProductionTon = StringHelper.getTrimmedEditText(this.et_yellowVolume);
                            String yellowTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_yellowValue);
                            String flowerTeaProductionTon = StringHelper.getTrimmedEditText(this.et_huaVolume);
                            String flowerTeaProductionOutput = StringHelper.getTrimmedEditText(this.et_huaValue);
                            String dryTeaName = StringHelper.getTrimmedEditText(this.et_teaName);
                            String springTeaEarlyPrice = StringHelper.getTrimmedEditText(this.et_cqPrice);
                            String springTeaAvgPrice = StringHelper.getTrimmedEditText(this.et_cqAvcPrice);
                            String dryTeaNameAvgPrice = StringHelper.getTrimmedEditText(this.et_gcAvcPrice);
                            String dryTeaNameHighPrice = StringHelper.getTrimmedEditText(this.et_gcgPrice);
                            String dryTeaNameLowPrice = StringHelper.getTrimmedEditText(this.et_gcdPrice);
                            String miningShortageRatio = StringHelper.getTrimmedEditText(this.et_rate);
                            String miningPrice = StringHelper.getTrimmedEditText(this.et_price);
                            String isLocalArea = StringHelper.getTrimmedEditText(this.et_mining);
                            String salesTrend = StringHelper.getTrimmedEditText(this.et_saleTrend);
                            String salesPriceTrend = StringHelper.getTrimmedEditText(this.et_priceTrend);
                            // Keys mirror the extras initData reads, including the spellings
                            // springTeaStrartDate, addteaGardenArea and dryTeaNameLogPrice.
                            // Renaming a key on one side only breaks the prefill of that field.
                            Map<String, String> saveParams = new HashMap<>();
                            // id is null for a record whose intent had no itemId.
                            saveParams.put("id", this.itemId);
                            saveParams.put("area", this.areaId);
                            saveParams.put("name", name);
                            saveParams.put("phone", phone);
                            saveParams.put("springTeaStrartDate", startDate);
                            saveParams.put("springTeaEndDate", endDate);
                            saveParams.put("teaGardenArea", teaGardenArea);
                            saveParams.put("addteaGardenArea", addTeaGardenArea);
                            saveParams.put("teaGardenMiningArea", teaGardenMiningArea);
                            saveParams.put("newProductionArea", newProductionArea);
                            saveParams.put("springProductionTon", springProductionTon);
                            saveParams.put("springProductionOutput", springProductionOutput);
                            saveParams.put("greenTeaProductionTon", greenTeaProductionTon);
                            saveParams.put("greenTeaProductionOutput", greenTeaProductionOutput);
                            saveParams.put("redTeaProductionTon", redTeaProductionTon);
                            saveParams.put("redTeaProductionOutput", redTeaProductionOutput);
                            saveParams.put("oolongTeaProductionTon", oolongTeaProductionTon);
                            saveParams.put("oolongTeaProductionOutput", oolongTeaProductionOutput);
                            saveParams.put("puerTeaProductionTon", puerTeaProductionTon);
                            saveParams.put("puerTeaProductionOutput", puerTeaProductionOutput);
                            saveParams.put("blackTeaProductionTon", blackTeaProductionTon);
                            saveParams.put("blackTeaProductionOutput", blackTeaProductionOutput);
                            saveParams.put("whiteTeaProductionTon", whiteTeaProductionTon);
                            saveParams.put("whiteTeaProductionOutput", whiteTeaProductionOutput);
                            saveParams.put("yellowTeaProductionTon", yellowTeaProductionTon);
                            saveParams.put("yellowTeaProductionOutput", yellowTeaProductionOutput);
                            saveParams.put("flowerTeaProductionTon", flowerTeaProductionTon);
                            saveParams.put("flowerTeaProductionOutput", flowerTeaProductionOutput);
                            saveParams.put("dryTeaName", dryTeaName);
                            saveParams.put("springTeaEarlyPrice", springTeaEarlyPrice);
                            saveParams.put("springTeaAvgPrice", springTeaAvgPrice);
                            saveParams.put("dryTeaNameAvgPrice", dryTeaNameAvgPrice);
                            saveParams.put("dryTeaNameHighPrice", dryTeaNameHighPrice);
                            saveParams.put("dryTeaNameLogPrice", dryTeaNameLowPrice);
                            saveParams.put("miningShortageRatio", miningShortageRatio);
                            saveParams.put("miningPrice", miningPrice);
                            saveParams.put("isLocalArea", isLocalArea);
                            saveParams.put("salesTrend", salesTrend);
                            // The last entry is added through putAndNotify, which also takes the
                            // activity and a saving message. The returned object posts the whole
                            // map to the save endpoint, and SpringSaveCallback receives the
                            // SaveBean reply.
                            StringHelper.putAndNotify(saveParams, "salesPriceTrend", salesPriceTrend, this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/productionSale/save", saveParams, SaveBean.class, new SpringSaveCallback(this));
                        }
                    }
                }
                // This break and the early returns above end the method the same way, since
                // nothing follows the switch.
                break;
            default:
                break;
        }
    }
}
