/*
 * Edits one company's survey record on a single form and posts it back to the server.
 * createContentView inflates the form, binds its views, and reads the region id and region names
 * from the fragment arguments. initData then copies the remaining argument strings into the
 * fields, and initListener wires up clicks and text watchers. Clicking a region row fetches the
 * next level of the region tree and hands the result to a callback built with this fragment, which
 * the static accessors at the bottom expose. Saving checks the required fields, collects every
 * value into a flat parameter map and posts it after showing a loading dialog.
 */
package app.company;

import android.content.Intent;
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

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that both shows and collects the form. It is its own click listener, so every clickable
 * view goes through onClick. Each callback and watcher it creates receives this instance, so it
 * can read and write the fragment's public state.
 */
public class CompanyInfoFragment extends BaseFragment implements View.OnClickListener {
    // 保存
    public Button btSave;
    // 所在地
    public TextView tvProvince;
    /**
     * Each region level pairs a row that takes the click with a label that shows the chosen name.
     * The label text is what the save and the next-level clicks test for emptiness.
     */
    public RelativeLayout rlProvince;
    public TextView tvCity;
    public RelativeLayout rlCity;
    public TextView tvCounty;
    public RelativeLayout rlCounty;
    // 企业全称
    public EditText etCompanyName;
    // 详细地址
    public EditText etAddress;
    // 企业级别
    public TextView tvRate;
    /**
     * The rating and nature rows open fixed option pickers rather than taking typed input.
     */
    public RelativeLayout rlRate;
    // 企业性质
    public TextView tvNature;
    public RelativeLayout rlNature;
    // 品牌名称
    public EditText etBrand;
    // 职工人数
    public EditText etStaffNum;
    // 技术人员
    public EditText etTechnicalNumber;
    // 网站网址
    public EditText etWebsite;
    // 注册资金
    public EditText etMoney;
    // 注册时间
    public TextView tvTime;
    /**
     * Tapping this row opens a date picker that is handed tvTime, and initListener attaches a
     * watcher to tvTime.
     */
    public RelativeLayout rlTime;
    // 对应调研年份
    public EditText etSurveyYear;
    // 营销人员
    public EditText etSale;
    // 拥有茶园面积
    public EditText etArea;
    /**
     * Each edit box from here down is bound to a layout id in createContentView, filled in
     * initData from the argument of the same name, and read back on save under a map key. Adding a
     * box means keeping all of these places in step.
     */
    public EditText etSaleNum;
    public EditText etChannel;
    public EditText etChannels;
    public EditText etSalesProportion3;
    public EditText etTeaProportion;
    public EditText etTotalCost;
    public EditText etPerInvestment;
    public EditText etMarketingInvestment;
    public EditText etResearchInvestment;
    public EditText etBaseInvestment;
    public EditText etMaterialInvestment;
    public EditText etTurnover;
    public EditText etCqPurchasePrice;
    public EditText etGmcPurchasePrice;
    public EditText etPriceChanges;
    public EditText etVolumeChanges;
    public EditText etPriceForecast;
    public EditText etVolumeForecast;
    public EditText etQuotationForecast;
    public EditText etFuelCost;
    public EditText etCoalCost;
    // 用户Id
    public String userId;
    // id
    public String itemId;
    /**
     * These hold the request values for the save. The ones with a matching edit box are reassigned
     * from it on each save click. The rest are not set anywhere in this class and are posted with
     * whatever value they hold; other code can set them because the fields are public.
     */
    public String salesProportion1, jiaMenChannel;
    public String zhiYinChannel, physicalStore, wholesaleShop, onlineShop, retailType, totalCost, fixedInvestment, researchInvestment, gasCost, electricCost, plannedAmount, remuneration,
            surveyYear, // 对应调研年份
            marketingPer, // 营销人员
            temporaryPer, // 临时人员
            possessTeaArea, // 拥有茶园面积
            cooperativeTeaArea, // 合作茶园面积
            salesNum,
            salesProportion2,
            salesProportion3,
            teaProportion,
            groupType,
            perInvestment,
            marketingInvestment,
            baseInvestment,
            materialInvestment,
            turnover,
            cqpurchasePrice,
            gmcpurchasePrice,
            priceChanges,
            volumeChanges,
            priceForecast,
            volumeForecast,
            quotationForecast,
            fuelCost, // 燃油
            coalCost; // 燃煤
    /**
     * Fixed choices for the two pickers: eight business-nature labels and four rating levels.
     * Whatever text ends up in the label is posted as-is under businessnature.label or
     * rating.label.
     */
    public String[] natureOptions = {"个人独资企业", "合伙企业", "个体工商户", "外商投资企业", "私营企业", "集体所有制企业", "股份合作制企业", "国有企业"},
            rateOptions = {"国家级", "省级", "市级", "县级"};
    /**
     * Region data is fetched on demand for each level. Entries and their display names are kept in
     * separate lists, which this class only creates; the request callbacks reach them through the
     * static getters.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    // 行政区域
    public String provinceId = "", cityId = "", countyId = "";
    // 所选地区
    public String companyAreaId = "";

    /**
     * Copies the passed-in record into the views, so createContentView must already have bound
     * every field and the arguments must be set. Bundle.getString returns null for an absent key.
     * The region labels and ids are handled in createContentView, not here.
     */
    @Override
    public void initData() {
        // 企业全称
        String companyName = getArguments().getString("companyName");
        // 详细地址
        etCompanyName.setText(companyName);
        String companyAddress = getArguments().getString("companyAddress");
        // 企业级别
        etAddress.setText(companyAddress);
        String rate = getArguments().getString("rate");
        // 企业性质
        tvRate.setText(rate);
        String nature = getArguments().getString("nature");
        // 品牌名称
        tvNature.setText(nature);
        String brand = getArguments().getString("brand");
        // 职工人数
        etBrand.setText(brand);
        String zgnum = getArguments().getString("zgnum");
        // 技术人员
        etStaffNum.setText(zgnum);
        String jsnum = getArguments().getString("jsnum");
        // 网站网址
        etTechnicalNumber.setText(jsnum);
        String website = getArguments().getString("website");
        // 注册资金
        etWebsite.setText(website);
        String money = getArguments().getString("money");
        // 注册时间
        etMoney.setText(money);
        String date = getArguments().getString("date");
        //对应调研年份
        tvTime.setText(date);
        // These locals shadow the fields of the same name, so initData leaves those fields
        // untouched; they are set only when saving. From surveyYear onward each argument key
        // equals the save request key. The earlier ones differ: for example, zgnum is posted as
        // staffNum and money as registeredCapital.
        String surveyYear = getArguments().getString("surveyYear");
        //营销人员
        etSurveyYear.setText(surveyYear);
        String marketingPer = getArguments().getString("marketingPer");
        //拥有茶园面积
        etSale.setText(marketingPer);
        String possessTeaArea = getArguments().getString("possessTeaArea");
        etArea.setText(possessTeaArea);
        String salesNum = getArguments().getString("salesNum");
        etSaleNum.setText(salesNum);
        String zhiYinChannel = getArguments().getString("zhiYinChannel");
        etChannel.setText(zhiYinChannel);
        String jiaMenChannel = getArguments().getString("jiaMenChannel");
        etChannels.setText(jiaMenChannel);
        String salesProportion3 = getArguments().getString("salesProportion3");
        etSalesProportion3.setText(salesProportion3);
        String teaProportion = getArguments().getString("teaProportion");
        etTeaProportion.setText(teaProportion);
        String totalCost = getArguments().getString("totalCost");
        etTotalCost.setText(totalCost);
        String perInvestment = getArguments().getString("perInvestment");
        etPerInvestment.setText(perInvestment);
        String marketingInvestment = getArguments().getString("marketingInvestment");
        etMarketingInvestment.setText(marketingInvestment);
        String researchInvestment = getArguments().getString("researchInvestment");
        etResearchInvestment.setText(researchInvestment);
        String baseInvestment = getArguments().getString("baseInvestment");
        etBaseInvestment.setText(baseInvestment);
        String materialInvestment = getArguments().getString("materialInvestment");
        etMaterialInvestment.setText(materialInvestment);
        String turnover = getArguments().getString("turnover");
        etTurnover.setText(turnover);
        String cqpurchasePrice = getArguments().getString("cqpurchasePrice");
        etCqPurchasePrice.setText(cqpurchasePrice);
        String gmcpurchasePrice = getArguments().getString("gmcpurchasePrice");
        etGmcPurchasePrice.setText(gmcpurchasePrice);
        String priceChanges = getArguments().getString("priceChanges");
        etPriceChanges.setText(priceChanges);
        String volumeChanges = getArguments().getString("volumeChanges");
        etVolumeChanges.setText(volumeChanges);
        String priceForecast = getArguments().getString("priceForecast");
        etPriceForecast.setText(priceForecast);
        String volumeForecast = getArguments().getString("volumeForecast");
        etVolumeForecast.setText(volumeForecast);
        String quotationForecast = getArguments().getString("quotationForecast");
        etQuotationForecast.setText(quotationForecast);
        String fuelCost = getArguments().getString("fuelCost");
        etFuelCost.setText(fuelCost);
        String coalCost = getArguments().getString("coalCost");
        etCoalCost.setText(coalCost);
    }

    /**
     * Registers this fragment for clicks on the save button, the company-name box and the six
     * picker rows, and attaches watchers to the province, city and date labels. The views must
     * already be bound. The county label gets no watcher here.
     */
    @Override
    public void initListener() {
        btSave.setOnClickListener(this);
        // The name box is clickable so that a tap can reveal its cursor, which createContentView
        // hides.
        etCompanyName.setOnClickListener(this);
        rlProvince.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlCounty.setOnClickListener(this);
        rlRate.setOnClickListener(this);
        rlNature.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        // Each watcher gets this fragment, so it can act on region state through the static
        // accessors when the label text changes.
        tvProvince.addTextChangedListener(new ProvinceWatcher(this));
        tvCity.addTextChangedListener(new CityWatcher(this));
        tvTime.addTextChangedListener(new RegisterDateWatcher(this));
    }

    /**
     * Inflates the form, binds every view, puts input limits on the numeric boxes, and restores
     * the region id and names from the arguments before returning the inflated root.
     */
    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_company);
        btSave = view.findViewById(R.id.bt_save);
        tvProvince = view.findViewById(R.id.tv_provience);
        rlProvince = view.findViewById(R.id.rl_provience);
        tvCity = view.findViewById(R.id.tv_city);
        rlCity = view.findViewById(R.id.rl_city);
        tvCounty = view.findViewById(R.id.tv_county);
        rlCounty = view.findViewById(R.id.rl_county);
        etCompanyName = view.findViewById(R.id.et_companyName);
        etAddress = view.findViewById(R.id.et_address);
        tvRate = view.findViewById(R.id.tv_rate);
        rlRate = view.findViewById(R.id.rl_rate);
        tvNature = view.findViewById(R.id.tv_nature);
        rlNature = view.findViewById(R.id.rl_nature);
        etBrand = view.findViewById(R.id.et_brand);
        etStaffNum = view.findViewById(R.id.et_zgnum);
        etTechnicalNumber = view.findViewById(R.id.et_jsnum);
        etWebsite = view.findViewById(R.id.et_website);
        etMoney = view.findViewById(R.id.et_money);
        tvTime = view.findViewById(R.id.tv_time);
        rlTime = view.findViewById(R.id.rl_time);
        etSurveyYear = view.findViewById(R.id.et_year);
        etSale = view.findViewById(R.id.et_sale);
        etArea = view.findViewById(R.id.et_area);
        etSaleNum = view.findViewById(R.id.et_saleNum);
        etChannel = view.findViewById(R.id.et_channel);
        etChannels = view.findViewById(R.id.et_channels);
        // Several boxes map to generic layout ids such as et_rate2 or et_rate21, and this pairing
        // is the only link between those ids and the fields.
        etSalesProportion3 = view.findViewById(R.id.et_rate2);
        etTeaProportion = view.findViewById(R.id.et_rate3);
        etTotalCost = view.findViewById(R.id.et_rate4);
        etPerInvestment = view.findViewById(R.id.et_rate6);
        etMarketingInvestment = view.findViewById(R.id.et_rate7);
        etResearchInvestment = view.findViewById(R.id.et_rate8);
        etBaseInvestment = view.findViewById(R.id.et_rate9);
        etMaterialInvestment = view.findViewById(R.id.et_rate10);
        etTurnover = view.findViewById(R.id.et_rate11);
        etCqPurchasePrice = view.findViewById(R.id.et_rate12);
        etGmcPurchasePrice = view.findViewById(R.id.et_rate13);
        etPriceChanges = view.findViewById(R.id.et_rate14);
        etVolumeChanges = view.findViewById(R.id.et_rate15);
        etPriceForecast = view.findViewById(R.id.et_rate16);
        etVolumeForecast = view.findViewById(R.id.et_rate17);
        etQuotationForecast = view.findViewById(R.id.et_rate18);
        etFuelCost = view.findViewById(R.id.et_rate21);
        etCoalCost = view.findViewById(R.id.et_rate22);
        // Staff, technical, survey-year and marketing counts are limited to whole numbers. The
        // money, area, amount, proportion, investment, turnover and purchase-price boxes get the
        // decimal limit. The change, forecast, fuel and coal boxes, the website box and the brand
        // box get neither limit here.
        CommonUtils.limitToInteger(etStaffNum);
        CommonUtils.limitToInteger(etTechnicalNumber);
        CommonUtils.limitToInteger(etSurveyYear);
        CommonUtils.limitToInteger(etSale);
        DecimalUtils.addDecimalLimit(etMoney);
        DecimalUtils.addDecimalLimit(etArea);
        DecimalUtils.addDecimalLimit(etSaleNum);
        DecimalUtils.addDecimalLimit(etSalesProportion3);
        DecimalUtils.addDecimalLimit(etTeaProportion);
        DecimalUtils.addDecimalLimit(etTotalCost);
        DecimalUtils.addDecimalLimit(etPerInvestment);
        DecimalUtils.addDecimalLimit(etMarketingInvestment);
        DecimalUtils.addDecimalLimit(etResearchInvestment);
        DecimalUtils.addDecimalLimit(etBaseInvestment);
        DecimalUtils.addDecimalLimit(etMaterialInvestment);
        DecimalUtils.addDecimalLimit(etTurnover);
        DecimalUtils.addDecimalLimit(etCqPurchasePrice);
        DecimalUtils.addDecimalLimit(etGmcPurchasePrice);
        // The cursor starts hidden in the company-name box and is shown on the first click on it
        // in onClick.
        etCompanyName.setCursorVisible(false);
        // userId comes from the hosting activity's intent, while itemId and the rest come from the
        // fragment arguments. Either may be null, and both go into the save map unchanged.
        Intent intent = getActivity().getIntent();
        userId = intent.getStringExtra("userId");
        itemId = getArguments().getString("itemId");
        // 地方id
        companyAreaId = getArguments().getString("companyAreaId");
        // A six-character area id is split by prefix into the three levels; for example, 330102
        // gives provinceId 33, cityId 3301 and countyId 330102. The city and county rows send
        // these ids as pid. Any other length shows a toast and leaves all three ids empty, and a
        // null or empty id skips the block. In both cases companyAreaId keeps the argument value
        // for the save.
        if (!TextUtils.isEmpty(companyAreaId)) {
            if (companyAreaId.length() == 6) {
                provinceId = companyAreaId.substring(0, 2);
                cityId = companyAreaId.substring(0, 4);
                countyId = companyAreaId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }
        // 地方名称
        String provinces = getArguments().getString("provinces");
        // 市
        tvProvince.setText(provinces);
        // The names only fill the labels; the ids above are set separately, so labels and ids
        // agree only when the arguments agree.
        String citys = getArguments().getString("citys");
        // 区
        tvCity.setText(citys);
        String countys = getArguments().getString("countys");
        tvCounty.setText(countys);
        return view;
    }

    /**
     * Dispatches on the clicked view's id. A switch on R.id values needs them to be compile-time
     * constants, which holds in an application module.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks the required fields in a fixed order (province, city, county, company name,
            // address, rating) and stops at the first empty one with a toast, so only one message
            // shows per tap. Nature and every later field are optional, and a blank one is posted
            // as an empty string because the text is trimmed.
            case R.id.bt_save:
                // 省
                String provience = tvProvince.getText().toString().trim();
                if (TextUtils.isEmpty(provience)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                // 市
                String city = tvCity.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                //区域
                String county = tvCounty.getText().toString().trim();
                if (TextUtils.isEmpty(county)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                // 企业全称
                String companyName = etCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(companyName)) {
                    CommonUtils.showToast("企业全称不能为空!");
                    return;
                }
                // 详细地址
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    CommonUtils.showToast("详细地址不能为空!");
                    return;
                }
                // 企业级别
                String rate = tvRate.getText().toString().trim();
                if (TextUtils.isEmpty(rate)) {
                    CommonUtils.showToast("企业级别不能为空!");
                    return;
                }
                // 企业性质
                String nature = tvNature.getText().toString().trim();
                // 品牌名称
                String brand = etBrand.getText().toString().trim();
                // 职工人数
                String zgnum = etStaffNum.getText().toString().trim();
                // 技术人员
                String jsnum = etTechnicalNumber.getText().toString().trim();
                // 网址
                String website = etWebsite.getText().toString().trim();
                // 注册资本
                String money = etMoney.getText().toString().trim();
                //注册时间
                String date = tvTime.getText().toString().trim();
                // 调研年份
                surveyYear = etSurveyYear.getText().toString().trim();
                // 营销人员
                marketingPer = etSale.getText().toString().trim();
                // 拥有
                possessTeaArea = etArea.getText().toString().trim();
                // These assignments go to fields, not locals, so the values stay on the fragment
                // after the tap, even when the area check below then rejects the save.
                salesNum = etSaleNum.getText().toString().trim();
                zhiYinChannel = etChannel.getText().toString().trim();
                jiaMenChannel = etChannels.getText().toString().trim();
                salesProportion3 = etSalesProportion3.getText().toString().trim();
                teaProportion = etTeaProportion.getText().toString().trim();
                totalCost = etTotalCost.getText().toString().trim();
                perInvestment = etPerInvestment.getText().toString().trim();
                // 营销
                marketingInvestment = etMarketingInvestment.getText().toString().trim();
                // 研发
                researchInvestment = etResearchInvestment.getText().toString().trim();
                // 基建
                baseInvestment = etBaseInvestment.getText().toString().trim();
                materialInvestment = etMaterialInvestment.getText().toString().trim();
                // 营业
                turnover = etTurnover.getText().toString().trim();
                cqpurchasePrice = etCqPurchasePrice.getText().toString().trim();
                gmcpurchasePrice = etGmcPurchasePrice.getText().toString().trim();
                priceChanges = etPriceChanges.getText().toString().trim();
                volumeChanges = etVolumeChanges.getText().toString().trim();
                priceForecast = etPriceForecast.getText().toString().trim();
                volumeForecast = etVolumeForecast.getText().toString().trim();
                quotationForecast = etQuotationForecast.getText().toString().trim();
                // 燃油
                fuelCost = etFuelCost.getText().toString().trim();
                // 燃煤
                coalCost = etCoalCost.getText().toString().trim();
                // 县级
                if (!TextUtils.isEmpty(countyId)) {
                    // A countyId set from the arguments or through setCountyId overrides
                    // companyAreaId, and the override persists. Otherwise the argument value is
                    // kept. For example, an argument id of 3301 triggers the length toast and
                    // leaves countyId empty, so 3301 itself is posted as area.id.
                    companyAreaId = countyId;
                }
                // Only an empty area id blocks the save at this point, and it is checked after
                // every field has been read.
                if (TextUtils.isEmpty(companyAreaId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                String companyAddress = companyAreaId;
                // The keys are the server's field names. HashMap accepts the null values that a
                // field never set in this class, or an absent itemId or userId, would put in.
                HashMap<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("userInfo.id", userId);
                params.put("area.id", companyAddress);
                params.put("enterpriseName", companyName);
                params.put("address", address);
                params.put("rating.label", rate);
                params.put("businessnature.label", nature);
                params.put("brand", brand);
                params.put("staffNum", zgnum);
                params.put("technicalNumber", jsnum);
                params.put("website", website);
                params.put("registeredCapital", money);
                params.put("registeredDate", date);
                params.put("surveyYear", surveyYear);
                params.put("marketingPer", marketingPer);
                params.put("temporaryPer", temporaryPer);
                params.put("possessTeaArea", possessTeaArea);
                params.put("cooperativeTeaArea", cooperativeTeaArea);
                params.put("salesNum", salesNum);
                params.put("salesProportion1", salesProportion1);
                params.put("zhiYinChannel", zhiYinChannel);
                params.put("jiaMenChannel", jiaMenChannel);
                params.put("salesProportion2", salesProportion2);
                params.put("physicalStore", physicalStore);
                params.put("onlineShop", onlineShop);
                params.put("salesProportion3", salesProportion3);
                params.put("wholesaleShop", wholesaleShop);
                params.put("groupType", groupType);
                params.put("retailType", retailType);
                params.put("teaProportion", teaProportion);
                params.put("totalCost", totalCost);
                params.put("fixedInvestment", fixedInvestment);
                params.put("perInvestment", perInvestment);
                params.put("marketingInvestment", marketingInvestment);
                params.put("researchInvestment", researchInvestment);
                params.put("baseInvestment", baseInvestment);
                params.put("materialInvestment", materialInvestment);
                params.put("turnover", turnover);
                params.put("cqpurchasePrice", cqpurchasePrice);
                params.put("gmcpurchasePrice", gmcpurchasePrice);
                params.put("priceChanges", priceChanges);
                params.put("volumeChanges", volumeChanges);
                params.put("priceForecast", priceForecast);
                params.put("volumeForecast", volumeForecast);
                params.put("quotationForecast", quotationForecast);
                params.put("gasCost", gasCost);
                params.put("electricCost", electricCost);
                params.put("fuelCost", fuelCost);
                params.put("coalCost", coalCost);
                params.put("plannedAmount", plannedAmount);
                params.put("remuneration", remuneration);
                // The loading dialog is shown before the request goes out, and the SaveCallback,
                // built with this fragment, receives the response.
                CommonUtils.showLoading(context, "数据保存中，请稍候……");
                new RequestHelper<SaveBean>().postToIp("/tea_bigdata/a/app/companyInfo/save", params,
                        SaveBean.class, new SaveCallback(this));
                break;
            // Province loading always starts from the root pid CHINA, whatever provinceId holds,
            // and ProvinceCallback receives the list.
            case R.id.rl_provience:
                CommonUtils.showLoading(context, "数据加载中，请稍候……");
                HashMap<String, String> provinceParams = new HashMap<>();
                provinceParams.put("pid", "CHINA");
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", provinceParams,
                        ProvinceBean.class, new ProvinceCallback(this));
                break;
            case R.id.rl_city:
                // The guard tests the province label, not provinceId. The request therefore
                // carries whatever provinceId holds, set either by the six-character split in
                // createContentView or through setProvinceId, possibly still empty.
                if (TextUtils.isEmpty(tvProvince.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                CommonUtils.showLoading(context, "数据加载中，请稍候……");
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("pid", provinceId);
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", params1,
                        ProvinceBean.class, new CityCallback(this));
                break;
            case R.id.rl_county:
                // Likewise, the county request sends cityId after checking only that the city
                // label is non-empty.
                if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                CommonUtils.showLoading(context, "数据加载中，请稍候……");
                HashMap<String, String> params11 = new HashMap<>();
                params11.put("pid", cityId);
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", params11,
                        ProvinceBean.class, new CountyCallback(this));
                break;
            // The nature and rating pickers use the fixed arrays with an empty title, and their
            // callbacks can reach the labels through getNatureView and getRateView.
            case R.id.rl_nature:
                new PickerLauncher().show(context, "", natureOptions,
                        new NaturePickerCallback(this));
                break;
            case R.id.rl_rate:
                new PickerLauncher().show(context, "", rateOptions,
                        new RatePickerCallback(this));
                break;
            case R.id.rl_time:
                // The date picker is handed tvTime directly, and the RegisterDateWatcher attached
                // in initListener sees any text written to it.
                CommonUtils.showDatePicker(context, tvTime);
                break;
            case R.id.et_companyName:
                etCompanyName.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a picker over the given province names with a callback bound to this fragment; the
     * static wrapper below forwards here so code outside the class can open it.
     */
    public final void showProvincePicker(String[] provinceArray) {
        new PickerLauncher().show(context, "省份", provinceArray, new ProvincePickerCallback(this));
    }

    /**
     * Same as the province picker, but for the city names, with its own callback for the choice.
     */
    public final void showCityPicker(String[] cityArray) {
        new PickerLauncher().show(context, "城市", cityArray, new CityPickerCallback(this));
    }

    /**
     * Same again for the county names, titled for that level.
     */
    public final void showCountyPicker(String[] countyArray) {
        new PickerLauncher().show(context, "区县", countyArray, new CountyPickerCallback(this));
    }

    // Accessors used by the pickers, watchers and request callbacks of this screen
    public static List<ProvinceBean.DataBean> getCityList(CompanyInfoFragment fragment) {
        return fragment.cityList;
    }

    public static List<String> getCountyNames(CompanyInfoFragment fragment) {
        return fragment.countyNames;
    }

    public static List<ProvinceBean.DataBean> getCountyList(CompanyInfoFragment fragment) {
        return fragment.countyList;
    }

    /**
     * The label getters hand out the live views, so callers can change the text that the save and
     * the region guards read.
     */
    public static TextView getCountyView(CompanyInfoFragment fragment) {
        return fragment.tvCounty;
    }

    public static TextView getTimeView(CompanyInfoFragment fragment) {
        return fragment.tvTime;
    }

    public static TextView getNatureView(CompanyInfoFragment fragment) {
        return fragment.tvNature;
    }

    public static TextView getRateView(CompanyInfoFragment fragment) {
        return fragment.tvRate;
    }

    public static List<String> getProvinceNames(CompanyInfoFragment fragment) {
        return fragment.provinceNames;
    }

    public static List<ProvinceBean.DataBean> getProvinceList(CompanyInfoFragment fragment) {
        return fragment.provinceList;
    }

    public static TextView getCityView(CompanyInfoFragment fragment) {
        return fragment.tvCity;
    }

    /**
     * The setters store the id and return it, so a caller can assign and use the value in one
     * expression. The stored id becomes the pid of the next county request.
     */
    public static String setCityId(CompanyInfoFragment fragment, String cityId) {
        fragment.cityId = cityId;
        return cityId;
    }

    public static List<String> getCityNames(CompanyInfoFragment fragment) {
        return fragment.cityNames;
    }

    /**
     * Setting provinceId changes the pid the next city request sends. It does not clear cityId or
     * countyId.
     */
    public static String setProvinceId(CompanyInfoFragment fragment, String provinceId) {
        fragment.provinceId = provinceId;
        return provinceId;
    }

    public static TextView getProvinceView(CompanyInfoFragment fragment) {
        return fragment.tvProvince;
    }

    /**
     * A non-empty countyId replaces companyAreaId at the next save and is posted as area.id.
     */
    public static String setCountyId(CompanyInfoFragment fragment, String countyId) {
        fragment.countyId = countyId;
        return countyId;
    }

    /**
     * The static forwarding wrappers behave the same as the instance picker methods above, taking
     * the fragment as an argument.
     */
    public static void showCityPicker(CompanyInfoFragment fragment, String[] cityArray) {
        fragment.showCityPicker(cityArray);
    }

    public static void showCountyPicker(CompanyInfoFragment fragment, String[] countyArray) {
        fragment.showCountyPicker(countyArray);
    }

    public static void showProvincePicker(CompanyInfoFragment fragment, String[] provinceArray) {
        fragment.showProvincePicker(provinceArray);
    }
}
