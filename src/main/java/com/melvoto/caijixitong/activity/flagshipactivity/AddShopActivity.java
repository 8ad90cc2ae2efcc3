/*
 * Collects or edits a tea shop's record through a form and saves it with one POST. initView fills
 * the widgets and region codes from intent extras. initData loads the merchant-type dictionary
 * and, when an item id was passed, the existing form. onClick validates and saves, or starts a
 * province → city → county lookup chain in which each level uses the parent's code as pid, or
 * opens the type picker or image picker. The callback classes get the activity and reach its lists
 * and codes through the public fields and static accessors at the end. EventBus stays registered
 * from the first onResume to onDestroy, so it can deliver the picked image back here, where it is
 * shown and uploaded.
 */
package com.melvoto.caijixitong.activity.flagshipactivity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.form.callback.AddShopProvincePickListener;
import app.form.callback.AddShopCountyDataCallback;
import app.form.callback.AddShopTownPickListener;
import app.form.callback.AddShopSaveCallback;
import app.form.callback.ClearShopFieldsCallback;
import app.form.callback.ClearShopPartialCallback;
import app.form.callback.JobTypeLoadCallback;
import app.form.callback.EditCompanyLoadCallback;
import app.form.callback.ShopValueSelectCallback;
import app.form.callback.HeadPathCallback;
import app.form.callback.ShopProvinceLoadCallback;
import app.form.callback.ShopProvinceSelectCallback;
import app.form.callback.ShopCityLoadCallback;

import app.net.PickerLauncher;
import app.net.FileUploader;
import app.net.DecimalUtils;
import app.net.RequestHelper;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.EditCompanyBean;
import com.melvoto.caijixitong.bean.JobTypeBean;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.ipickerlibrary.events.IPickerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
*   添加门店
*
* */


public class AddShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Widget references are bound once in initView; everything else in the class assumes they are
     * non-null, so initView must run before any listener or request method.
     */
    public TextView titleView;
    public ImageView backView;
    public TextView saveView;
    public TextView provinceView, cityView, countyView;
    public RelativeLayout provinceLayout, cityLayout, countyLayout;
    public EditText shopNameInput, addressInput, phoneInput, linkNameInput;
    public TextView typeView;
    /**
     * The names of these six inputs do not match the keys they are saved under; see the id
     * bindings and the save branch before renaming any of them.
     */
    public EditText highPriceInput, lowPriceInput, tradingVolumeInput, originTeaInput;
    public EditText priceLastCycleInput, salesLastCycleInput, priceLaterPeriodInput, salesLaterPeriodInput;
    public EditText inventoryRatioInput, purchaseForecastInput;

    /**
     * jyetrueMoneyInput is read as sellingActual and purchaseForecastMoneyInput as
     * purchaseForecast when building the suggest string.
     */
    public EditText jyetrueMoneyInput;
    public EditText purchaseForecastMoneyInput;
    public TextView jyeView;
    public TextView jyetrueView;

    public ImageView uploadImageView;
    public TextView messageView;

    /**
     * Checkbox order matches teaTypes index order, which sets the order of labels in mainTea.
     */
    public CheckBox greenTeaBox, blackTeaBox, oolongTeaBox, darkTeaBox, puerTeaBox, scentedTeaBox, summerTeaBox;

    /**
     * These hold the values read on the last save tap; they are reassigned from the inputs each
     * time, so they carry no state between attempts except where noted.
     */
    public String marketTea, originTea, tradingVolume;//市场主销茶类，主要产地（产区）,成交量
    public String highPrice, lowPrice, avgPrice;//最高价，最低价，平均价
    public String priceLaterPeriod, priceLastCycle, salesLaterPeriod, salesLastCycle, retailerType;//后一期价格和销量，
    // 和前一期价格和销量;
    public String inventoryRatio, purchaseForecast, sellingForecast, purchaseActual, sellingActual;//库销比，采购预计，销售预计，采购实际，实际销量
    /**
     * Item codes tag the suggest entries; when a code is empty, the entries that use it are left
     * out of suggest.
     */
    public String sellingItemCode, purchaseItemCode;
    /**
     * Each holds one suggest entry or "", and is overwritten on every save so an entry from an
     * earlier attempt cannot leak into the next request.
     */
    public String prevYearSellingSuggest = "", yearSellingSuggest = "", prevYearPurchaseSuggest = "", yearPurchaseSuggest = "";

    /**
     * Four-digit current year; the actual entries are labelled currentYear - 1 and the forecast
     * entries currentYear.
     */
    public int currentYear;


    public RelativeLayout typeLayout;

    /**
     * Labels sent in mainTea.label; the prefill in initView compares against the same literals
     * separately, so a label change must be made in both places.
     */
    public String[] teaTypes = {"绿茶", "红茶", "乌龙茶", "黑茶(不含普洱)", "普洱茶", "名优茶", "夏秋茶"};
    /**
     * Options offered by the merchant-type picker; the chosen label is what save sends as
     * retailerType.
     */
    public String[] tradeTypes = {"零售", "批发"};
    /**
     * photoUrl defaults to "" and is sent as shopPhoto; initView may replace it with the value
     * that comes after the county label in the chain.
     */
    public String itemId, userId, photoUrl = "";

    /**
     * Region data is kept per level as a bean list plus a name list, both exposed to the callback
     * classes through the static accessors.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNameList = new ArrayList<>();

    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNameList = new ArrayList<>();

    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNameList = new ArrayList<>();

    /**
     * Filled with merchant types for the type dictionary loaded in initData.
     */
    public List<JobTypeBean.DataBean> jobTypeList = new ArrayList<>();

    /**
     * Passed to the image picker as its selection list.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    public List<EditCompanyBean.DataBean> companyList = new ArrayList<>();

    /**
     * Region codes follow a 6-digit layout: a 2-digit province prefix and a 4-digit city prefix.
     * provinceCode and cityCode are sent as pid for the next level. A non-empty areaCode replaces
     * addressId at save time.
     */
    public String provinceCode = "", cityCode = "", areaCode = "", addressId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_addshop;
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
        shopNameInput = findViewById(R.id.et_shopname);
        addressInput = findViewById(R.id.et_address);
        phoneInput = findViewById(R.id.et_phone);
        linkNameInput = findViewById(R.id.et_name);
        jyeView = findViewById(R.id.tv_jye);
        jyetrueView = findViewById(R.id.tv_jyetrue);
        jyetrueMoneyInput = findViewById(R.id.et_jyetruemoney);
        purchaseForecastMoneyInput = findViewById(R.id.et_jyeforecastmoney);

        greenTeaBox = findViewById(R.id.cb_greentea);
        blackTeaBox = findViewById(R.id.cb_blacktea);
        oolongTeaBox = findViewById(R.id.cb_oolongtea);
        darkTeaBox = findViewById(R.id.cb_darktea);
        puerTeaBox = findViewById(R.id.cb_puertea);
        scentedTeaBox = findViewById(R.id.cb_scentedtea);
        summerTeaBox = findViewById(R.id.cb_summertea);
        uploadImageView = findViewById(R.id.iv_upImage);
        messageView = findViewById(R.id.tv_message);

        typeLayout = findViewById(R.id.rl_type);
        typeView = findViewById(R.id.tv_type);
        highPriceInput = findViewById(R.id.et_gprice);
        lowPriceInput = findViewById(R.id.et_dprice);
        tradingVolumeInput = findViewById(R.id.et_business);
        originTeaInput = findViewById(R.id.et_origin);
        // The ids bound here feed the save request as follows: et_sale → marketTea,
        // et_priceChanges → priceLastCycle, et_saleChanges → salesLastCycle, et_priceForecast →
        // priceLaterPeriod, et_saleForecast → salesLaterPeriod, et_ratio → inventoryRatio.
        priceLastCycleInput = findViewById(R.id.et_sale);
        salesLastCycleInput = findViewById(R.id.et_priceChanges);
        priceLaterPeriodInput = findViewById(R.id.et_saleChanges);
        salesLaterPeriodInput = findViewById(R.id.et_priceForecast);
        inventoryRatioInput = findViewById(R.id.et_saleForecast);
        purchaseForecastInput = findViewById(R.id.et_ratio);

        titleView.setText("店铺信息");
        saveView.setText("保存");
        // The cursor stays hidden until the shop name field is tapped; onClick turns it on for
        // et_shopname.
        shopNameInput.setCursorVisible(false);

        // Input limits are attached here once; the save branch does no further numeric checks on
        // these fields.
        CommonUtils.setPhoneInput(phoneInput);
        DecimalUtils.addDecimalLimit(highPriceInput);
        DecimalUtils.addDecimalLimit(lowPriceInput);
        DecimalUtils.addDecimalLimit(tradingVolumeInput);
        DecimalUtils.addDecimalLimit(jyetrueMoneyInput);
        DecimalUtils.addDecimalLimit(purchaseForecastMoneyInput);

        //获取当前年份，yyyy
        currentYear = Integer.parseInt(CommonUtils.getCurrentDate("yyyy"));

        //获取传递过来的门店id
        itemId = getIntent().getStringExtra("itemId");

        // Sent as userInfo.id in the save request.
        userId = getIntent().getStringExtra("userId");

        // Tokens are split on commas without trimming, so a token with a surrounding space matches
        // no label and is ignored; repeated or unknown tokens are harmless. For example, a value
        // holding the first and fifth labels checks greenTeaBox and puerTeaBox.
        String teas = getIntent().getStringExtra("teas");
        if (!TextUtils.isEmpty(teas)) {
            String[] arrays = teas.split(",");
            for (int i = 0; i < arrays.length; i++) {
                if (arrays[i].equals("绿茶")) {
                    greenTeaBox.setChecked(true);
                } else if (arrays[i].equals("红茶")) {
                    blackTeaBox.setChecked(true);
                } else if (arrays[i].equals("乌龙茶")) {
                    oolongTeaBox.setChecked(true);
                } else if (arrays[i].equals("黑茶(不含普洱)")) {
                    darkTeaBox.setChecked(true);
                } else if (arrays[i].equals("普洱茶")) {
                    puerTeaBox.setChecked(true);
                } else if (arrays[i].equals("名优茶")) {
                    scentedTeaBox.setChecked(true);
                } else if (arrays[i].equals("夏秋茶")) {
                    summerTeaBox.setChecked(true);
                }
            }
        }

        addressId = getIntent().getStringExtra("shopAreaId");
        if (!TextUtils.isEmpty(addressId)) {
            // For example, an id of 330106 gives provinceCode 33, cityCode 3301 and areaCode
            // 330106. Any other length only shows a toast: the codes stay "", but addressId keeps
            // the raw value and save can still send it.
            if (addressId.length() == 6) {
                provinceCode = addressId.substring(0, 2);
                cityCode = addressId.substring(0, 4);
                areaCode = addressId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }

        // Chained prefill: each call's result is passed as the value for the next view, with the
        // keys citys, countys and photo in turn; the final result becomes photoUrl.
        String address = getIntent().getStringExtra("provinces");
        address = StringHelper.setLabelAndGetExtra(provinceView, address, this, "citys");
        address = StringHelper.setLabelAndGetExtra(cityView, address, this, "countys");
        photoUrl = StringHelper.setLabelAndGetExtra(countyView, address, this, "photo");
        // A non-empty photo hides the upload prompt and loads the stored image into the upload
        // view.
        if (!TextUtils.isEmpty(photoUrl)) {
            messageView.setVisibility(View.INVISIBLE);
            CommonUtils.loadImage(this, photoUrl, uploadImageView);
        }

        // Same chaining for the text inputs, with keys shopAddress, phone and linkName; the last
        // result goes into linkNameInput.
        address = getIntent().getStringExtra("shopName");
        address = StringHelper.setTextAndGetExtra(shopNameInput, address, this, "shopAddress");
        address = StringHelper.setTextAndGetExtra(addressInput, address, this, "phone");
        address = StringHelper.setTextAndGetExtra(phoneInput, address, this, "linkName");
        linkNameInput.setText(address);
    }

    @Override
    public void initData() {
        //获取商户类型
        Map<String, String> map = StringHelper.newHashMapWithEntry("type", "tea_trade_type");
        // Merchant types are requested with the dictionary type tea_trade_type;
        // JobTypeLoadCallback receives the response with the activity.
        new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/a/app/dictType", map, JobTypeBean.class, new JobTypeLoadCallback(this));
        //获取接口从已有表单中获取数据
        if (!TextUtils.isEmpty(itemId)) {
            // Only an existing record has an itemId. This relies on initView having already read
            // itemId from the intent, so initData must run after initView.
            HashMap<String, String> map2 = new HashMap<>();
            StringHelper.putAndWrap(map2, "id", itemId).postToIp("/tea_bigdata/a/app/teaShop/leadingForm", map2, EditCompanyBean.class, new EditCompanyLoadCallback(this));
        }
    }

    @Override
    public void initListener() {
        // 控件的监听
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        shopNameInput.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        uploadImageView.setOnClickListener(this);

        // Watchers fire on any change to the province or city label text; each callback gets the
        // activity so it can reset state that depends on that label.
        provinceView.addTextChangedListener(new ClearShopFieldsCallback(this));

        cityView.addTextChangedListener(new ClearShopPartialCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Every failed check in the save branch shows a toast and breaks out of the switch, so
        // nothing is sent until all required fields pass.
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_shopname:
                shopNameInput.setCursorVisible(true);
                break;
            //保存
            case R.id.tv_right:

                // Regions are checked in hierarchy order, and then the shop fields.
                String provience = StringHelper.getTrimmedViewText(provinceView);
                String city = StringHelper.getTrimmedViewText(cityView);
                String county = StringHelper.getTrimmedViewText(countyView);

                if (TextUtils.isEmpty(provience)) {
                    CommonUtils.showToast("请先选择省份!");
                    break;
                }
                if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                if (TextUtils.isEmpty(county)) {
                    CommonUtils.showToast("请先选择区县!");
                    break;
                }

                String shopName, detailAddress, linkNum, linkName;
                shopName = StringHelper.getTrimmedEditText(shopNameInput);
                if (TextUtils.isEmpty(shopName)) {
                    CommonUtils.showToast("店铺名称不能为空!");
                    break;
                }

                detailAddress = StringHelper.getTrimmedEditText(addressInput);
                if (TextUtils.isEmpty(detailAddress)) {
                    CommonUtils.showToast("详细地址不能为空!");
                    break;
                }

                linkNum = StringHelper.getTrimmedEditText(phoneInput);
                if (TextUtils.isEmpty(linkNum)) {
                    CommonUtils.showToast("联系电话不能为空!");
                    break;
                }

                // The phone must be non-empty and then pass the mobile-number check; a fixed-line
                // format fails here.
                if (!CommonUtils.isMobileNumber(linkNum)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    break;
                }

                linkName = StringHelper.getTrimmedEditText(linkNameInput);
                if (TextUtils.isEmpty(linkName)) {
                    CommonUtils.showToast("联系人不能为空!");
                    break;
                }

                retailerType = StringHelper.getTrimmedViewText(typeView);
                if (TextUtils.isEmpty(retailerType)) {
                    CommonUtils.showToast("商户类型不能为空!");
                    break;
                }

                // Price, volume, origin and period fields are optional and are sent as read, empty
                // or not.
                highPrice = StringHelper.getTrimmedEditText(highPriceInput);
                lowPrice = StringHelper.getTrimmedEditText(lowPriceInput);

                tradingVolume = StringHelper.getTrimmedEditText(tradingVolumeInput);

                originTea = StringHelper.getTrimmedEditText(originTeaInput);
                marketTea = StringHelper.getTrimmedEditText(priceLastCycleInput);

                priceLastCycle = StringHelper.getTrimmedEditText(salesLastCycleInput);
                salesLastCycle = StringHelper.getTrimmedEditText(priceLaterPeriodInput);

                priceLaterPeriod = StringHelper.getTrimmedEditText(salesLaterPeriodInput);
                salesLaterPeriod = StringHelper.getTrimmedEditText(inventoryRatioInput);

                inventoryRatio = StringHelper.getTrimmedEditText(purchaseForecastInput);

                sellingActual = StringHelper.getTrimmedEditText(jyetrueMoneyInput);

                purchaseForecast = StringHelper.getTrimmedEditText(purchaseForecastMoneyInput);


                // checkBox的字符串获取
                StringBuilder mainTeaBuilder = new StringBuilder();
                // Checked labels are gathered in checkbox order; with none checked, mainTea stays
                // "" and is sent empty.
                if (greenTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[0], ",", mainTeaBuilder);
                }

                if (blackTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[1], ",", mainTeaBuilder);
                }

                if (oolongTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[2], ",", mainTeaBuilder);
                }

                if (darkTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[3], ",", mainTeaBuilder);
                }

                if (puerTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[4], ",", mainTeaBuilder);
                }

                if (scentedTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[5], ",", mainTeaBuilder);
                }

                if (summerTeaBox.isChecked()) {
                    StringHelper.appendToBuilder(new StringBuilder(), teaTypes[6], ",", mainTeaBuilder);
                }

                String mainTea = mainTeaBuilder.toString().trim();
                if (!TextUtils.isEmpty(mainTea)) {
                    // Cuts the last character, which is the trailing separator left by the append
                    // calls. For example, with green and oolong checked, "绿茶,乌龙茶," becomes
                    // "绿茶,乌龙茶".
                    mainTea = mainTea.substring(0, mainTea.length() - 1);
                }

                // A picked or derived areaCode takes priority over the addressId from the intent;
                // if both are empty, the save stops below.
                if (!TextUtils.isEmpty(areaCode)) {
                    addressId = areaCode;
                }

                if (TextUtils.isEmpty(addressId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    break;
                }

                String address = addressId;
                String shopPhoto = photoUrl;

                //去年实际
                if (!TextUtils.isEmpty(sellingItemCode) && !TextUtils.isEmpty(sellingActual)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append((currentYear - 1) + "年实际#" + sellingItemCode + "=");
                    prevYearSellingSuggest = StringHelper.appendTwoStrings(builder, sellingActual, ",");
                } else {
                    prevYearSellingSuggest = "";
                }
                //本年预计
                if (!TextUtils.isEmpty(sellingItemCode) && !TextUtils.isEmpty(sellingForecast)) {
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(currentYear + "年预计#" + sellingItemCode + "=");
                    yearSellingSuggest = StringHelper.appendTwoStrings(builder2, sellingForecast, ",");
                } else {
                    yearSellingSuggest = "";
                }

                //去年实际
                if (!TextUtils.isEmpty(purchaseItemCode) && !TextUtils.isEmpty(purchaseActual)) {
                    StringBuilder builder3 = new StringBuilder();
                    builder3.append((currentYear - 1) + "年实际#" + purchaseItemCode + "=");
                    prevYearPurchaseSuggest = StringHelper.appendTwoStrings(builder3, purchaseActual, ",");
                } else {
                    prevYearPurchaseSuggest = "";
                }
                //本年预计
                if (!TextUtils.isEmpty(purchaseItemCode) && !TextUtils.isEmpty(purchaseForecast)) {
                    // This entry is concatenated last and built without a trailing comma, unlike
                    // the three above.
                    yearPurchaseSuggest = currentYear + "年预计#" + purchaseItemCode + "=" + purchaseForecast;
                } else {
                    yearPurchaseSuggest = "";
                }

                // suggest 格式：年份 + "年实际#" 或 "年预计#" + 品种 + "=" + 金额，多项以逗号分隔，去掉末尾逗号

                String sum = prevYearSellingSuggest + yearSellingSuggest + prevYearPurchaseSuggest + yearPurchaseSuggest;
                String reality;
                // A trailing comma appears when the last non-empty entry is one of the
                // comma-terminated ones; it is removed before sending.
                if (!TextUtils.isEmpty(sum) && sum.endsWith(",")) {
                    reality = StringHelper.substringRange(sum, -1, 0);
                } else {
                    reality = sum;
                }

                // HashMap accepts null values, so a null field read above (such as avgPrice) is
                // still put into the map.
                Map<String, String> mapp = new HashMap<>();

                mapp.put("userInfo.id",userId);

                mapp.put("address.id", address);
                mapp.put("shopName", shopName);
                mapp.put("shopPhoto", shopPhoto);
                mapp.put("detailAddress", detailAddress);
                mapp.put("linkNum", linkNum);
                mapp.put("linkName", linkName);
                mapp.put("mainTea.label", mainTea);

                mapp.put("suggest", reality);

                mapp.put("retailerType", retailerType);
                mapp.put("highPrice", highPrice);
                mapp.put("lowPrice", lowPrice);
                mapp.put("avgPrice", avgPrice);
                mapp.put("tradingVolume", tradingVolume);

                mapp.put("originTea", originTea);
                mapp.put("marketTea", marketTea);
                mapp.put("priceLastCycle", priceLastCycle);
                mapp.put("salesLastCycle", salesLastCycle);
                mapp.put("priceLaterPeriod", priceLaterPeriod);
                mapp.put("salesLaterPeriod", salesLaterPeriod);

                String url = "/tea_bigdata/a/app/teaShop/save";

                // inventoryRatio is added last, together with the loading message. The response
                // goes to AddShopSaveCallback.
                StringHelper.putAndNotify(mapp, "inventoryRatio", inventoryRatio, this, "数据保存中，请稍候……")
                        .postToIp(url, mapp, SaveBean.class, new AddShopSaveCallback(this));
                break;

            case R.id.rl_provience:
                // 获取省份的信息
                HashMap<String, String> map = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                // The root lookup uses pid CHINA; ShopProvinceLoadCallback handles the province
                // list with the activity.
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", map, ProvinceBean.class, new ShopProvinceLoadCallback(this));
                break;

            case R.id.rl_city:
                // The guard checks the province label text, not provinceCode, so a label prefilled
                // from the intent with an empty code sends pid "".
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                    break;
                }
                // 获取城市的信息
                HashMap<String, String> map1 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(map1, "pid", provinceCode).postToIp("/tea_bigdata/f/app/subTree", map1, ProvinceBean.class, new ShopCityLoadCallback(this));
                break;

            case R.id.rl_county:
                if (StringHelper.isTextEmpty(cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                // 获取区县信息
                HashMap<String, String> map2 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                // County lookup uses cityCode as pid; AddShopCountyDataCallback handles the
                // result.
                StringHelper.putAndWrap(map2, "pid", cityCode).postToIp("/tea_bigdata/f/app/subTree", map2, ProvinceBean.class, new AddShopCountyDataCallback(this));

                break;
            case R.id.rl_type:
                // Untitled picker over tradeTypes; ShopValueSelectCallback receives the choice.
                new PickerLauncher().show(this, "", tradeTypes, new ShopValueSelectCallback(this));
                break;

            case R.id.iv_upImage:
                ((MyApplication) getApplication()).setPageFlag("shop");
                // Limits the picker to one image. The page flag is set first so that onEvent
                // accepts the result as this screen's, since the flag lives on the shared
                // application object.
                CommonUtils.openImagePicker(this, 1, false, pathList);
                // 选择图片
                break;

        }

    }

    /**
     * Shows the province names; ShopProvinceSelectCallback handles the selection.
     */
    public final void showProvincePicker(String[] provinceNames) {
        //显示省份
        new PickerLauncher().show(this, "省份", provinceNames, new ShopProvinceSelectCallback(this));
    }

    /**
     * Shows city names; the selection goes to AddShopProvincePickListener.
     */
    public final void showCityPicker(String[] cityNames) {
        //显示城市
        new PickerLauncher().show(this, "城市", cityNames, new AddShopProvincePickListener(this));
    }

    /**
     * Shows county names; the selection goes to AddShopTownPickListener.
     */
    public final void showCountyPicker(String[] countyNames) {
        //显示区县
        new PickerLauncher().show(this, "区县", countyNames, new AddShopTownPickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus rejects registering the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(IPickerEvent iPickerEvent) {
        // Ignores picker events unless the last picker was opened from this screen with the shop
        // flag.
        String type = ((MyApplication) getApplication()).getPageFlag();
        if ("shop".equals(type)) {
            // Uses only the first selected entry, so the event must carry at least one. The file:
            // prefix is stripped to get a local path for decoding and upload.
            if (!TextUtils.isEmpty(iPickerEvent.selected.get(0).replace("file:", ""))) {
                String path = iPickerEvent.selected.get(0).replace("file:", "");
                uploadImageView.setImageBitmap(BitmapFactory.decodeFile(path));
                messageView.setVisibility(View.INVISIBLE);

                //上传图片
                FileUploader fileUploader = new FileUploader();
                // Uploads under the form field photoes; HeadPathCallback receives the server's
                // reply with the activity.
                fileUploader.uploadAfterUserInfo(this, "/tea_bigdata/a/uploadImg/upload", path, "photoes", new HeadPathCallback(this));
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until destroy rather than pause, so events posted while another
        // screen is on top still arrive here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Accessors for the callback classes; each returns the activity's live list, not a copy, so
     * changes made through it show up in the activity.
     */
    public static List<ProvinceBean.DataBean> getProvinces(AddShopActivity a) { return a.provinceList; }
    public static List<String> getProvinceNames(AddShopActivity a) { return a.provinceNameList; }
    public static List<ProvinceBean.DataBean> getCities(AddShopActivity a) { return a.cityList; }
    public static List<String> getCityNames(AddShopActivity a) { return a.cityNameList; }
    public static List<ProvinceBean.DataBean> getCounties(AddShopActivity a) { return a.countyList; }
    public static List<String> getCountyNames(AddShopActivity a) { return a.countyNameList; }
    public static List<JobTypeBean.DataBean> getJobTypes(AddShopActivity a) { return a.jobTypeList; }
    public static List<EditCompanyBean.DataBean> getCompanies(AddShopActivity a) { return a.companyList; }
    public static TextView getCityView(AddShopActivity a) { return a.cityView; }
    public static TextView getCountyView(AddShopActivity a) { return a.countyView; }
    /**
     * Setters for the codes that a city or county selection sets; cityCode becomes the pid for the
     * county lookup and areaCode the address id at save.
     */
    public static void setCityCode(AddShopActivity a, String value) { a.cityCode = value; }
    public static void setAreaCode(AddShopActivity a, String value) { a.areaCode = value; }
}
