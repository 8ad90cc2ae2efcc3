/*
 * Drives a form for entering or editing one tea shop record and posting it to the server's
 * teaShop/save path. createContentView binds the widgets and fills them from the hosting
 * activity's extras. initData then loads the trade type list and, when an item id was passed, the
 * stored record, and initListener routes clicks into onClick. Province, city and county choices
 * cascade: each level's list is requested with the id held for the level above. The static helpers
 * at the end let the listener and callback classes, each constructed with this fragment, read its
 * lists and views, set its ids and open the next picker. A chosen photo arrives as an EventBus
 * event and is shown and uploaded, and the save branch of onClick validates the fields in order,
 * builds the request map and posts it.
 */
package app.region2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.net.DecimalUtils;
import app.net.FileUploader;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;

import common.util.CommonUtils;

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

/**
 * Implements View.OnClickListener itself, so the single onClick serves every widget registered in
 * initListener and tells them apart by view id.
 */
public class ShopInfoFragment extends BaseFragment implements View.OnClickListener {
    public Button saveButton;
    public TextView provinceView;
    public RelativeLayout provinceLayout;
    public TextView cityView;
    public RelativeLayout cityLayout;
    public TextView countyView;
    public RelativeLayout countyLayout;
    public EditText shopNameInput;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText contactNameInput;
    public TextView jyeView;
    public TextView jyeTrueView;
    public EditText jyeTrueMoneyInput;
    public CheckBox greenTeaBox;
    public CheckBox blackTeaBox;
    public CheckBox oolongTeaBox;
    public CheckBox darkTeaBox;
    public CheckBox puerTeaBox;
    public CheckBox scentedTeaBox;
    public CheckBox summerTeaBox;
    public CheckBox whiteTeaBox;
    public CheckBox yellowTeaBox;
    public CheckBox otherTeaBox;
    public ImageView uploadImageView;
    public TextView messageView;
    /**
     * Read once in createContentView. The suggest string labels actual figures with currentYear -
     * 1 and forecasts with currentYear.
     */
    public int currentYear;
    public RelativeLayout typeLayout;
    public TextView typeView;
    public EditText highPriceInput;
    public EditText lowPriceInput;
    public EditText tradingVolumeInput;
    public EditText originTeaInput;
    public EditText marketTeaInput;
    public EditText priceLastCycleInput;
    public EditText salesLastCycleInput;
    public EditText priceLaterPeriodInput;
    public EditText salesLaterPeriodInput;
    public EditText inventoryRatioInput;
    public String userId;//登陆人id
    public String itemId;//编辑时传过来id
    /**
     * When non-empty at save time it replaces shopAreaId. createContentView copies a six-character
     * incoming shopAreaId into it, and setAreaId also writes it.
     */
    public String areaId = "";//地区id
    public String priceItemName;//价格产品名称

    public String shopAreaId = "";//编辑时候的地区id
    /**
     * Filled from the "photo" extra when editing and through setPhotoUrl. It is sent as shopPhoto,
     * so the initial empty string is posted when no picture has been set.
     */
    public String photoUrl = "";//照片地址
    public String retailerType;//商户类型
    public String jyeTrueMoneyValue;//实际交易额
    public String highPrice;//最高价格
    public String lowPrice;//最低价格
    public String avgPrice;//平均价格
    public String tradingVolume;//业务量
    public String originTea;//货源茶叶
    public String marketTea;//热销茶叶
    public String priceLastCycle;//上期价格变化
    public String salesLastCycle;//上期销量变化
    public String priceLaterPeriod;//下期价格变化预测
    public String salesLaterPeriod;//下期销量变化预测
    public String inventoryRatio;//库存周转比
    public String priceForecastValue;//价格预测值
    public String salesItemName;//销量产品名称
    public String salesActualValue;//销量实际值
    public String salesForecastValue;//销量预测值
    /**
     * Order matters: index i is the label appended for the i-th checkbox in the save branch, and
     * createContentView matches incoming tea names against these same strings.
     */
    public String[] teaNames=new String[]{"绿茶","红茶","乌龙茶","黑茶(不含普洱)","普洱茶","名优茶","夏秋茶","白茶","黄茶","其他茶"};//茶叶名称数组
    public String[] tradeTypeNames=new String[]{"零售","批发"};//交易类型
    public List<ProvinceBean.DataBean> provinces = new ArrayList<>();//省
    public List<String> provinceNames = new ArrayList<>();//省名
    /**
     * Sent as pid when the city list is requested. It is set from the first two characters of a
     * six-character shopAreaId or through setProvinceId.
     */
    public String provinceId = "";//省id
    public List<ProvinceBean.DataBean> cities = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    /**
     * Sent as pid when the county list is requested. The helper that writes it is setCountyId, not
     * a city-named setter.
     */
    public String cityId = "";
    public List<ProvinceBean.DataBean> counties = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    public List<JobTypeBean.DataBean> jobTypes = new ArrayList<>();//类型
    /**
     * Passed to CommonUtils.openImagePicker each time the upload area is tapped.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();//照片
    public List<EditCompanyBean.DataBean> companyBeans=new ArrayList<>();//编辑时的数据集合
    /**
     * These four parts are rebuilt on every save and concatenated into the suggest parameter. Each
     * stays empty when its item name or its value is empty.
     */
    public String priceActualPart="";//（上期价格实际）
    public String predictionPricePart="";//（下期预测价格）
    public String salesActualPart="";//（上期销量实际）
    public String predictionSalesPart="";//（下期预测销量）


    /**
     * The three pickers each show a titled string list and hand the selection to a listener that
     * holds this fragment. Other classes reach them through the static forward helpers below.
     */
    public final void showCountyPicker(String[] arr) {
        new PickerLauncher().show(context, "区县",arr,  new CountySelectListener(this));
    }

    public final void showProvincePicker(String[] arr) {
        new PickerLauncher().show(context, "省份", arr, new ProvinceSelectListener(this));
    }

    public final void showCityPicker(String[] arr) {

        new PickerLauncher().show(context, "城市",arr,  new CitySelectListener(this));
    }

    @Override
    public void onClick(View v) {
        // Shared by the province, city and county branches. Each branch builds a fresh map before
        // posting.
        HashMap<String, String> params;
        switch (v.getId()) {
            case R.id.rl_provience:
                 // The top level of the cascade: the province list is requested with the fixed
                 // parent id CHINA, and ProvinceListLoadCallback receives the ProvinceBean.
                 params = StringHelper.newSingleEntryMap(context, "数据加载中，请稍候……","pid", "CHINA");
                new RequestHelper().postToIp("/tea_bigdata/f/app/subTree",params, ProvinceBean.class,
                        new ProvinceListLoadCallback(this));
                break;
            case R.id.rl_type:
                // The trade type picker is fed the fixed tradeTypeNames array, not the jobTypes
                // list.
                new PickerLauncher().show(context, "", tradeTypeNames, new TradeTypeSelectListener(this));
                break;
            case R.id.rl_city:
                // The guard checks the displayed province label, not provinceId. A provinceId
                // prefilled for editing is therefore used as long as the label is showing.
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }

                 params = StringHelper.newHashMapAfterInit(context, "数据加载中，请稍候……");
                // putAndWrap adds pid to the map, and its result performs the post. The city list
                // is fetched for whatever provinceId currently holds.
                StringHelper.putAndWrap(params, "pid", provinceId)
                        .postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                                new CityListLoadCallback(this));
                break;
            case R.id.rl_county:
                // Same pattern one level down: the county list needs a city label on screen and is
                // requested with cityId as pid.
                if (StringHelper.isTextEmpty(cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                params = StringHelper.newHashMapAfterInit(context,"数据加载中，请稍候……");
                StringHelper.putAndWrap(params, "pid", cityId).
                        postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class,
                                new CountyListLoadCallback(this));
                break;
            case R.id.iv_upImage:
                ((MyApplication) context.getApplicationContext()).setPageFlag("shop");
                CommonUtils.openImagePicker(context, 1, false, imagePaths);
                break;
            case R.id.bt_save://点击保存时验证信息，无误后提交保存
                // Checks run in a fixed order, and the first failure shows its toast and returns
                // without sending anything. For example, an empty county with every other field
                // filled reports only the county.
                String province = StringHelper.getTrimmedViewText(provinceView);
                String city = StringHelper.getTrimmedViewText(cityView);
                String county = StringHelper.getTrimmedViewText(countyView);
                if (TextUtils.isEmpty(province)) {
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

                String shopName = StringHelper.getTrimmedEditText(shopNameInput);
                if (TextUtils.isEmpty(shopName)) {
                    CommonUtils.showToast("店铺名称不能为空!");
                    return;
                }
                String detailAddress = StringHelper.getTrimmedEditText(addressInput);
                if (TextUtils.isEmpty(detailAddress)) {
                    CommonUtils.showToast("详细地址不能为空!");
                    return;
                }

                String linkNum = StringHelper.getTrimmedEditText(phoneInput);
                if (TextUtils.isEmpty(linkNum)) {
                    CommonUtils.showToast("联系电话不能为空!");
                    return;
                }
                // The phone number must pass CommonUtils.isMobileNumber as well as being non-empty. The message
                // shown treats it as a mobile number.
                if (!CommonUtils.isMobileNumber(linkNum)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    return;
                }

                String linkName = StringHelper.getTrimmedEditText(contactNameInput);
                if (TextUtils.isEmpty(linkName)) {
                    CommonUtils.showToast("联系人不能为空!");
                    return;
                }
                // Comes from the label set by the trade type picker or by the prefill. It is
                // required, unlike the fields read just after it.
                retailerType= StringHelper.getTrimmedViewText(typeView);
                if (TextUtils.isEmpty(retailerType)) {
                    CommonUtils.showToast("商户类型不能为空!");
                    return;
                }

                // These fields are optional. They are read into the instance fields and put into
                // the request even when empty.
                highPrice = StringHelper.getTrimmedEditText(highPriceInput);
                lowPrice = StringHelper.getTrimmedEditText(lowPriceInput);
                tradingVolume = StringHelper.getTrimmedEditText(tradingVolumeInput);
                originTea = StringHelper.getTrimmedEditText(originTeaInput);
                marketTea = StringHelper.getTrimmedEditText(marketTeaInput);
                priceLastCycle = StringHelper.getTrimmedEditText(priceLastCycleInput);
                salesLastCycle = StringHelper.getTrimmedEditText(salesLastCycleInput);
                priceLaterPeriod = StringHelper.getTrimmedEditText(priceLaterPeriodInput);
                salesLaterPeriod = StringHelper.getTrimmedEditText(salesLaterPeriodInput);
                inventoryRatio = StringHelper.getTrimmedEditText(inventoryRatioInput);
                jyeTrueMoneyValue = StringHelper.getTrimmedEditText(jyeTrueMoneyInput);

                // sb is replaced before each append, but teaBuilder is passed to every call and
                // collects the labels of the checked boxes in teaNames order.
                StringBuilder sb = new StringBuilder();
                StringBuilder teaBuilder = new StringBuilder();
                if (greenTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[0],",",teaBuilder);
                }

                if (blackTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[1],",",teaBuilder);
                }

                if (oolongTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[2],",",teaBuilder);
                }

                if (darkTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[3],",",teaBuilder);
                }

                if (puerTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[4],",",teaBuilder);
                }

                if (scentedTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[5],",",teaBuilder);
                }

                if (summerTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[6],",",teaBuilder);
                }

                if (whiteTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[7],",",teaBuilder);
                }

                if (yellowTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[8],",",teaBuilder);
                }

                if (otherTeaBox.isChecked()) {
                    sb = new StringBuilder();
                    StringHelper.appendToBuilder(sb,teaNames[9],",",teaBuilder);
                }
                // When anything was collected, the final character is dropped. This is the ","
                // separator that follows the last appended name.
                String teacbtype = teaBuilder.toString().trim();
                if (!TextUtils.isEmpty(teacbtype)) {
                    teacbtype = teacbtype.substring(0, teacbtype.length() - 1);
                }
                // A freshly picked area id takes precedence over the one passed in for editing.
                // With both empty the save stops here.
                if (!TextUtils.isEmpty(areaId)) {
                    shopAreaId = areaId;
                }
                if (TextUtils.isEmpty(shopAreaId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                String address = shopAreaId;
                String imageUrl = photoUrl;
                //上期实际、下期预计的价格和销量
                if(!TextUtils.isEmpty(priceItemName)&&!TextUtils.isEmpty(jyeTrueMoneyValue)){
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each part has the form year, label, #, item name, =, value. For example,
                    // with currentYear N, item P and value 12.5 this gives (N-1)年实际#P=12.5
                    // followed by a comma. The value comes from the jyeTrueMoney input.
                    stringBuilder.append(currentYear - 1).append("年实际").append("#").append(priceItemName).append("=");
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(stringBuilder).append(jyeTrueMoneyValue).append(",");

                    priceActualPart = stringBuilder1.toString();
                }else{
                    priceActualPart="";
                }

                // The forecast part uses currentYear rather than currentYear - 1, with
                // priceForecastValue as its value. Both it and priceItemName must be non-empty.
                if(!TextUtils.isEmpty(priceItemName)&&!TextUtils.isEmpty(priceForecastValue)){
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentYear).append("年预计").append("#").append(priceItemName).append("=");
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(stringBuilder).append(priceForecastValue).append(",");

                    predictionPricePart =stringBuilder1.toString();
                }else{
                    predictionPricePart="";
                }

                // The sales parts depend on salesItemName instead of priceItemName. Price figures
                // can therefore be sent without sales figures, or the other way round.
                if(!TextUtils.isEmpty(salesItemName)&&!TextUtils.isEmpty(salesActualValue)){
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentYear - 1).append("年实际").append("#").append(salesItemName).append("=");
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(stringBuilder).append(salesActualValue).append(",");
                    salesActualPart = stringBuilder1.toString();
                }else{
                    salesActualPart="";
                }

                // Unlike the other three parts, this last one ends without a trailing comma.
                if(!TextUtils.isEmpty(salesItemName)&&!TextUtils.isEmpty(salesForecastValue)){
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(currentYear).append("年预计").append("#").append(salesItemName).append("=").append(salesForecastValue);
                    predictionSalesPart =stringBuilder1.toString();
                }else{
                    predictionSalesPart="";
                }

                sb = new StringBuilder();
                // The parts are joined in a fixed order: price actual, price forecast, sales
                // actual, sales forecast. A trailing comma appears only when the sales forecast
                // part is empty and an earlier one is not. Only then does the string go through
                // substringRange with -1 and 0.
                String predictionPrice = sb.append(priceActualPart).append(predictionPricePart).append(salesActualPart).append(predictionSalesPart).toString();
                if (!TextUtils.isEmpty(predictionPrice)&&predictionPrice.endsWith(",")) {
                    predictionPrice = StringHelper.substringRange(predictionPrice,-1,0);
                }
                String phone=linkNum;
                Map<String, String> params2 = new HashMap<>();
                params2.put("id", itemId);//编辑时获取到的id
                params2.put("userInfo.id", userId);//登录用户的id
                params2.put("address.id", address);//地区id
                params2.put("shopName", shopName);//店铺名称
                params2.put("shopPhoto", imageUrl);//照片
                params2.put("detailAddress",detailAddress);//详细地址
                params2.put("linkNum", phone);//联系电话
                params2.put("linkName",linkName);//联系人
                params2.put("mainTea.label",teacbtype);//主要经营茶
                params2.put("suggest", predictionPrice);//上期实际、下期预计的价格和销量
                params2.put("retailerType", retailerType);//商户类型
                params2.put("highPrice", highPrice);//最高价格
                params2.put("lowPrice", lowPrice);//最低价格
                params2.put("avgPrice", avgPrice);//平均价格
                params2.put("tradingVolume", tradingVolume);//业务量
                params2.put("originTea", originTea);//货源茶叶
                params2.put("marketTea", marketTea);//热销茶叶
                params2.put("priceLastCycle", priceLastCycle);//上期价格变化
                params2.put("salesLastCycle", salesLastCycle);//上期销量变化
                params2.put("priceLaterPeriod", priceLaterPeriod);//下期价格预测变化
                params2.put("salesLaterPeriod", salesLaterPeriod);//下期销量预测变化
                params2.put("inventoryRatio", inventoryRatio);//库存周转比

                // The loading indicator is shown before the post is made. SaveResultCallback
                // receives the response parsed as a SaveBean.
                CommonUtils.showLoading(context, "数据保存中，请稍候……");
                new RequestHelper().postToIp("/tea_bigdata/a/app/teaShop/save", params2, SaveBean.class, new SaveResultCallback(this));
                break;
            case R.id.et_shopname:
                // createContentView starts with the cursor hidden. The first tap on the shop name
                // turns it on.
                shopNameInput.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates fragment_shop, binds every widget field, then fills the form from the activity's
     * extras. The prefill steps below need the views bound first.
     */
    @Override public View createContentView(){
        View mainView = CommonUtils.inflate(R.layout.fragment_shop);
        saveButton = mainView.findViewById(R.id.bt_save);
        provinceView = mainView.findViewById(R.id.tv_provience);
        provinceLayout = mainView.findViewById(R.id.rl_provience);
        cityView = mainView.findViewById(R.id.tv_city);
        cityLayout = mainView.findViewById(R.id.rl_city);
        countyView = mainView.findViewById(R.id.tv_county);
        countyLayout = mainView.findViewById(R.id.rl_county);
        shopNameInput = mainView.findViewById(R.id.et_shopname);
        addressInput = mainView.findViewById(R.id.et_address);
        phoneInput = mainView.findViewById(R.id.et_phone);
        contactNameInput = mainView.findViewById(R.id.et_name);
        jyeView = mainView.findViewById(R.id.tv_jye);
        jyeTrueView = mainView.findViewById(R.id.tv_jyetrue);
        jyeTrueMoneyInput = mainView.findViewById(R.id.et_jyetruemoney);
        greenTeaBox = mainView.findViewById(R.id.cb_greentea);
        blackTeaBox = mainView.findViewById(R.id.cb_blacktea);
        oolongTeaBox = mainView.findViewById(R.id.cb_oolongtea);
        darkTeaBox = mainView.findViewById(R.id.cb_darktea);
        puerTeaBox = mainView.findViewById(R.id.cb_puertea);
        scentedTeaBox = mainView.findViewById(R.id.cb_scentedtea);
        summerTeaBox = mainView.findViewById(R.id.cb_summertea);
        whiteTeaBox = mainView.findViewById(R.id.cb_whitetea);
        yellowTeaBox = mainView.findViewById(R.id.cb_yellowtea);
        otherTeaBox = mainView.findViewById(R.id.cb_othertea);
        uploadImageView = mainView.findViewById(R.id.iv_upImage);
        messageView = mainView.findViewById(R.id.tv_message);
        typeLayout = mainView.findViewById(R.id.rl_type);
        typeView = mainView.findViewById(R.id.tv_type);
        highPriceInput = mainView.findViewById(R.id.et_gprice);
        lowPriceInput = mainView.findViewById(R.id.et_dprice);
        tradingVolumeInput = mainView.findViewById(R.id.et_business);
        originTeaInput = mainView.findViewById(R.id.et_origin);
        marketTeaInput = mainView.findViewById(R.id.et_sale);
        priceLastCycleInput = mainView.findViewById(R.id.et_priceChanges);
        salesLastCycleInput = mainView.findViewById(R.id.et_saleChanges);
        priceLaterPeriodInput = mainView.findViewById(R.id.et_priceForecast);
        salesLaterPeriodInput = mainView.findViewById(R.id.et_saleForecast);
        inventoryRatioInput = mainView.findViewById(R.id.et_ratio);

        // The phone field gets CommonUtils.setPhoneInput. addDecimalLimit is attached to the high
        // price, low price, trading volume and actual amount inputs.
        shopNameInput.setCursorVisible(false);
        Context context = this.context;
        CommonUtils.setPhoneInput(phoneInput);
        DecimalUtils.addDecimalLimit(highPriceInput);
        DecimalUtils.addDecimalLimit(lowPriceInput);
        DecimalUtils.addDecimalLimit(tradingVolumeInput);
        DecimalUtils.addDecimalLimit(jyeTrueMoneyInput);

        // getCurrentDate with the pattern yyyy returns the year as digits, which parseInt turns
        // into the number used for the suggest labels.
        currentYear = Integer.parseInt(CommonUtils.getCurrentDate("yyyy"));

        userId = StringHelper.getActivityExtra(this, "userId");
        itemId = StringHelper.getActivityExtra(this, "itemId");

        // teas is split on commas. Each name equal to an entry of teaNames checks the matching
        // box, and any other name is ignored. For example, 绿茶,白茶 checks the green and white tea
        // boxes.
        String teas =StringHelper.getActivityExtra(this, "teas");
        if(!TextUtils.isEmpty(teas)){
                String [] teaTypes= teas.split(",");
            for(int i=0;i<teaTypes.length;i++){
               if( teaTypes[i].equals("绿茶")){
                  greenTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("红茶")){
                   blackTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("乌龙茶")){
                   oolongTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("黑茶(不含普洱)")){
                   darkTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("普洱茶")){
                   puerTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("名优茶")){
                   scentedTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("夏秋茶")){
                   summerTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("白茶")){
                   whiteTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("黄茶")){
                   yellowTeaBox.setChecked(true);
               }else if(teaTypes[i].equals("其他茶")){
                   otherTeaBox.setChecked(true);
               }
            }
        }

        // Only a six-character id is split. For example, 110105 gives provinceId 11, cityId 1101
        // and areaId 110105. Any other non-empty length shows a toast and leaves those ids
        // unchanged, so a save falls back on shopAreaId alone.
        shopAreaId = StringHelper.getActivityExtra(this, "shopAreaId");
        if(!TextUtils.isEmpty(shopAreaId)) {
            if (shopAreaId.length() == 6) {
                provinceId = shopAreaId.substring(0, 2);
                cityId = shopAreaId.substring(0, 4);
                areaId = shopAreaId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }

        // Chained prefill: each call takes a view, the value returned by the previous call, and
        // the key of the next extra, then returns that next extra. The province, city and county
        // labels are handled in turn, and the chain ends at the photo key. Adding a field means
        // changing the key of the call before it.
        String provience = StringHelper.getActivityExtra(this, "provinces");
        String citys = StringHelper.setLabelAndGetFragmentExtra(provinceView, provience, this, "citys");
        String county = StringHelper.setLabelAndGetFragmentExtra(cityView, citys, this, "countys");
        photoUrl = StringHelper.setLabelAndGetFragmentExtra(countyView, county, this, "photo");
        // A non-empty photo url hides the placeholder message and loads the stored image into the
        // upload view.
        if (!TextUtils.isEmpty(photoUrl)) {
            messageView.setVisibility(View.INVISIBLE);
            CommonUtils.loadImage(context, photoUrl, uploadImageView);
        }
        // The same chain covers the text inputs and the type label and ends with inventoryRatio.
        // Its value has no next key to fetch, so it is set directly below.
        String  shopName= StringHelper.getActivityExtra(this, "shopName");
        String shopAddress = StringHelper.setTextAndGetFragmentExtra(shopNameInput, shopName, this, "shopAddress");
        String phone = StringHelper.setTextAndGetFragmentExtra(addressInput, shopAddress, this, "phone");
        String linkname = StringHelper.setTextAndGetFragmentExtra(phoneInput, phone, this, "linkName");
        String retailtype = StringHelper.setTextAndGetFragmentExtra(contactNameInput, linkname, this, "retailerType");
        // This local retailerType shadows the field of the same name. It holds the value returned
        // for the highPrice key, which the next call puts into highPriceInput.
        String retailerType = StringHelper.setLabelAndGetFragmentExtra(typeView, retailtype,this, "highPrice");
        String gprice = StringHelper.setTextAndGetFragmentExtra(highPriceInput, retailerType, this, "lowPrice");
        String lowPrice = StringHelper.setTextAndGetFragmentExtra(lowPriceInput,gprice, this, "tradingVolume");
        String ales = StringHelper.setTextAndGetFragmentExtra(tradingVolumeInput,lowPrice, this, "originTea");
        String originTea = StringHelper.setTextAndGetFragmentExtra(originTeaInput, ales, this, "marketTea");
        String sale = StringHelper.setTextAndGetFragmentExtra(marketTeaInput, originTea, this, "priceLastCycle");
        String priceChanges = StringHelper.setTextAndGetFragmentExtra(priceLastCycleInput,sale, this,  "salesLastCycle");
        String saleChanges = StringHelper.setTextAndGetFragmentExtra(salesLastCycleInput,priceChanges, this, "priceLaterPeriod");
        String priceForecast = StringHelper.setTextAndGetFragmentExtra(priceLaterPeriodInput,saleChanges, this,  "salesLaterPeriod");
        String ratio = StringHelper.setTextAndGetFragmentExtra(salesLaterPeriodInput,priceForecast, this,  "inventoryRatio");
        inventoryRatioInput.setText(ratio);
        return mainView;
    }
    /**
     * First requests the tea_trade_type dictionary for TradeTypeLoadCallback. Only when itemId is
     * non-empty does it also post that id to leadingForm, handing the EditCompanyBean to
     * CompanyLoadCallback. A new record skips the second request.
     */
    @Override public void initData(){
        HashMap<String, String> params = StringHelper.newHashMapWithEntry("type", "tea_trade_type");//交易类型
        new RequestHelper().postToIp("/tea_bigdata/a/app/dictType", params, JobTypeBean.class, new TradeTypeLoadCallback(this));

        String ids=itemId;
        if (!TextUtils.isEmpty(ids)) {//itemId是传过来的数据id，存在则请求它
            HashMap<String, String> map = new HashMap<>();
            StringHelper.putAndWrap(map, "id", ids).postToIp("/tea_bigdata/a/app/teaShop/leadingForm", map, EditCompanyBean.class, new CompanyLoadCallback(this));
        }

    }
    /**
     * All click targets share this fragment's onClick. The two text watchers are attached to the
     * labels, so they react to any change of the province or city text, including changes from the
     * prefill.
     */
    @Override public void initListener(){
        saveButton.setOnClickListener(this);//保存按钮
        shopNameInput.setOnClickListener(this);//店铺名称，进入编辑模式
        provinceLayout.setOnClickListener(this);//省
        cityLayout.setOnClickListener(this);//市
        countyLayout.setOnClickListener(this);//区
        typeLayout.setOnClickListener(this);//商户类型

        uploadImageView.setOnClickListener(this);//上传图像区域
        provinceView.addTextChangedListener(new ResetAllListener(this));//更改请求条件，重置另外两者
        cityView.addTextChangedListener(new ResetCountyListener(this));//同上
    }


    /**
     * Registration is checked first because onResume can run many times, and EventBus throws when
     * the same subscriber is registered twice.
     */
    @Override public void onResume(){
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only in onDestroy keeps the subscription alive while the fragment is paused,
     * for instance while another screen is on top.
     */
    @Override public void onDestroy(){
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//在onDestroy()里unregister
        }
    }

    /**
     * Uses only the first selected entry, after removing any file: prefix. The path is decoded
     * into a bitmap for an immediate preview, then the same path is uploaded under the field name
     * photoes, with HeadUploadCallback handling the reply.
     */
    @Subscribe public void onEvent(IPickerEvent event) {
        String pageFlag = ((MyApplication) context.getApplicationContext()).getPageFlag();
        if ("shop".equals(pageFlag) &&
                !TextUtils.isEmpty(event.selected.get(0).replace("file:",""))) {
            String path = event.selected.get(0).replace("file:","");
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            uploadImageView.setImageBitmap(bitmap);
            messageView.setVisibility(View.INVISIBLE);
            FileUploader uploader = new FileUploader();
            uploader.uploadAfterUserInfo(context, "/tea_bigdata/a/uploadImg/upload",path,"photoes", new HeadUploadCallback(this));
        }
    }

    /**
     * Each setter returns its argument, so a caller can store a value on the fragment and use it
     * in the same expression.
     */
    public static String setPhotoUrl(ShopInfoFragment fragment,String url){
        fragment.photoUrl=url;
        return url;
    }
    public static String setAreaId(ShopInfoFragment fragment,String id){
        fragment.areaId=id;
        return id;
    }


    /**
     * Lets the list callbacks open the next picker on this fragment with the names they prepared.
     */
    public static void forwardCountyPicker(ShopInfoFragment fragment, String [] arr) {
        fragment.showCountyPicker(arr);
    }

    public static void forwardProvincePicker(ShopInfoFragment fragment, String [] arr) {
        fragment.showProvincePicker(arr);
    }

    public static void forwardCityPicker(ShopInfoFragment fragment,String[] arr) {
        fragment.showCityPicker(arr);
    }
    /**
     * Give outside listeners and callbacks access to the location labels, for example to set or
     * clear them after a pick.
     */
    public static  TextView getProvinceView(ShopInfoFragment fragment){
        return fragment.provinceView;
    }
    public static  TextView getCityView(ShopInfoFragment fragment){
        return fragment.cityView;
    }
    public static  TextView getCountyView(ShopInfoFragment fragment){
        return fragment.countyView;
    }
    /**
     * priceItemName and salesItemName gate the suggest parts in the save branch. While either one
     * is empty, its actual and forecast parts stay empty.
     */
    public static  String setPriceItemName(ShopInfoFragment fragment,String name){
        fragment.priceItemName=name;
        return name;
    }
    public static  String setSalesItemName(ShopInfoFragment fragment,String name){
        fragment.salesItemName=name;
        return name;
    }
    /**
     * Exposes the actual-amount input and, through the getters below, the type and amount labels
     * to the callback classes.
     */
    public static EditText getJyeTrueInput(ShopInfoFragment fragment){
        return fragment.jyeTrueMoneyInput;
    }
    public static TextView getTypeView(ShopInfoFragment fragment){
        return fragment.typeView;
    }
    /**
     * These getters return the live lists, not copies. A caller that fills or clears them changes
     * the data this fragment holds.
     */
    public static List<ProvinceBean.DataBean> getProvinces(ShopInfoFragment fragment){
        return fragment.provinces;
    }
    public static List<String> getProvinceNames(ShopInfoFragment fragment){
        return fragment.provinceNames;
    }
    /**
     * Stores the id that becomes pid in the next city list request.
     */
    public static String setProvinceId(ShopInfoFragment fragment,String id){
        fragment.provinceId=id;
        return id;
    }
    public static List<ProvinceBean.DataBean> getCities(ShopInfoFragment fragment){
        return fragment.cities;
    }
    public static List<String> getCityNames(ShopInfoFragment fragment){
        return fragment.cityNames;
    }
    /**
     * Writes cityId, the id used as pid when the county list is requested.
     */
    public static String setCountyId(ShopInfoFragment fragment,String id){
        fragment.cityId=id;
        return id;
    }
    public static List<ProvinceBean.DataBean> getCounties(ShopInfoFragment fragment){
        return fragment.counties;
    }

    public static List<String> getCountyNames(ShopInfoFragment fragment){
        return fragment.countyNames;
    }
    /**
     * Holds JobTypeBean entries for whichever class fills it. The type picker in onClick shows
     * tradeTypeNames instead.
     */
    public static List<JobTypeBean.DataBean> getJobTypes(ShopInfoFragment fragment) {
        return fragment.jobTypes;
    }
    /**
     * Holds the EditCompanyBean entries for the record being edited, for whichever class fills
     * this list.
     */
    public static List<EditCompanyBean.DataBean> getCompanyBeans(ShopInfoFragment fragment) {
        return fragment.companyBeans;
    }
    /**
     * Together with getJyeTrueView, exposes the two amount labels next to the actual-amount input.
     */
    public static TextView getJyeView(ShopInfoFragment fragment) {
        return fragment.jyeView;
    }
    public static TextView getJyeTrueView(ShopInfoFragment fragment) {
        return fragment.jyeTrueView;
    }
}
