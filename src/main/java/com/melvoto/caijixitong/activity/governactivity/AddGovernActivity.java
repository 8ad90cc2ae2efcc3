/*
 * Edits a government contact's basic record: a five-level region (province, city, county, town,
 * village), name, sex, ID card, address and mobile. The region is picked level by level. Each
 * level's row posts its parent's code as "pid" to the subTree endpoint, a response callback shows
 * a picker, and a selection callback stores the chosen code. Those callbacks reach the lists,
 * labels and codes through the static accessors at the end of the class. Saving validates the
 * form, picks the most specific region code, and posts it to the userInfo save endpoint.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.govern.callback.AddGovernClearCallback;
import app.govern.callback.AddGovernPickCallback;
import app.govern.callback.AddGovernProvinceCallback;
import app.govern.callback.GovernCityListCallback;
import app.govern.callback.GovernCountyListCallback;
import app.govern.callback.GovernCountySelectListener;
import app.govern.callback.GovernItemSelectListener;
import app.govern.callback.GovernPartialResetAction;
import app.govern.callback.GovernProvinceSelectListener;
import app.govern.callback.GovernResetAction;
import app.govern.callback.GovernSaveCallback;
import app.govern.callback.GovernSimpleSelectListener;
import app.govern.callback.GovernTailResetAction;
import app.govern.callback.GovernTownCallback;
import app.govern.callback.GovernTownSelectListener;
import app.govern.callback.GovernVillageCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;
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
 * 添加政府基本信息
 */
public class AddGovernActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backImage;
    public TextView titleText;
    public TextView saveText;
    public TextView provinceText;
    public RelativeLayout provinceLayout;
    public TextView cityText;
    public RelativeLayout cityLayout;
    public TextView countyText;
    public RelativeLayout countyLayout;
    public TextView townText;
    public RelativeLayout townLayout;
    public TextView villageText;
    public RelativeLayout villageLayout;
    public EditText nameInput;
    public TextView sexText;
    public RelativeLayout sexLayout;
    public EditText idCardInput;
    public EditText addressInput;
    public EditText phoneInput;
    public String itemId;
    /**
     * 对应保存到后台的id
     */
    public String districtId = "";

    /**
     * Each level keeps the fetched entries and a parallel list of their names. These are reached
     * through the static accessors below, which take the activity as their argument.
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
     * The two choices offered by the sex picker. The chosen text is posted as "sex".
     */
    public String[] sexOptions = new String[]{"男", "女"};
    /**
     * The code of the chosen entry at each level; an empty string means that level is unset. In
     * initView, each code is a prefix of the same districtId.
     */
    public String provinceCode = "";
    public String cityCode = "";
    public String countyCode = "";
    public String townCode = "";
    public String villageCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_addteamessage;
    }

    @Override
    public void initListener() {
        // Only the record id is read here; the other extras are read and shown in initView.
        itemId = getIntent().getStringExtra("itemId");
    }

    @Override
    public void initData() {
        backImage.setOnClickListener(this);
        nameInput.setOnClickListener(this);
        saveText.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        // Each label from province down to town gets its own watcher, so a change at one level can
        // react through its own class. The village label has no watcher.
        provinceText.addTextChangedListener(new GovernResetAction(this));
        cityText.addTextChangedListener(new GovernPartialResetAction(this));
        countyText.addTextChangedListener(new GovernTailResetAction(this));
        townText.addTextChangedListener(new AddGovernClearCallback(this));
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        saveText = findViewById(R.id.tv_right);

        provinceText = findViewById(R.id.tv_provience);
        provinceLayout = findViewById(R.id.rl_provience);
        cityText = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);
        countyText = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);
        townText = findViewById(R.id.tv_town);
        townLayout = findViewById(R.id.rl_town);
        villageText = findViewById(R.id.tv_village);
        villageLayout = findViewById(R.id.rl_village);
        nameInput = findViewById(R.id.et_name);
        sexText = findViewById(R.id.tv_sex);
        sexLayout = findViewById(R.id.rl_sex);
        idCardInput = findViewById(R.id.et_idcard);
        addressInput = findViewById(R.id.et_address);
        phoneInput = findViewById(R.id.et_phonenumber);

        // The ID card and phone fields get input restrictions; the name field starts with its
        // cursor hidden until the et_name click case shows it.
        CommonUtils.applyIdCardFilter(idCardInput);
        CommonUtils.setPhoneInput(phoneInput);
        nameInput.setCursorVisible(false);
        titleText.setText("基本信息");
        // Sets the save button label and returns the "districtIds" extra. That extra, when
        // present, is the code of a previously saved region.
        districtId = StringHelper.setLabelAndGetExtra(saveText, "保存", this, "districtIds");

        // The code's length tells its depth, and each level is a two-character-longer prefix. For
        // example, a 10-character id 1234567890 gives province 12, city 1234, county 123456, town
        // 12345678 and village 1234567890. An 8-character id stops at town, and a 6-character id
        // stops at county.
        if (!TextUtils.isEmpty(districtId)) {
            if (districtId.length() == 10) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId.substring(0, 4);
                countyCode = districtId.substring(0, 6);
                townCode = districtId.substring(0, 8);
                villageCode = districtId;
            } else if (districtId.length() == 8) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId.substring(0, 4);
                countyCode = districtId.substring(0, 6);
                townCode = districtId;
            } else if (districtId.length() == 6) {
                provinceCode = districtId.substring(0, 2);
                cityCode = districtId.substring(0, 4);
                countyCode = districtId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }

        // Same chaining as the save label: each call's result is the text for the next widget. So
        // the "city" extra lands in cityText, and the "idCard" extra ends in idCardInput.
        String provinceTtl = getIntent().getStringExtra("province");
        String cityTxt = StringHelper.setLabelAndGetExtra(provinceText, provinceTtl, this, "city");
        String countyTxt = StringHelper.setLabelAndGetExtra(cityText, cityTxt, this, "county");
        String townTxt = StringHelper.setLabelAndGetExtra(countyText, countyTxt, this, "town");
        String villageTxt = StringHelper.setLabelAndGetExtra(townText, townTxt, this, "village");
        String nameTxt = StringHelper.setLabelAndGetExtra(villageText, villageTxt, this, "name");
        String sexTxt = StringHelper.setTextAndGetExtra(nameInput, nameTxt, this, "sex");
        String addrTxt = StringHelper.setLabelAndGetExtra(sexText, sexTxt, this, "address");
        String telTxt = StringHelper.setTextAndGetExtra(addressInput, addrTxt, this, "mobile");
        String cardTxt = StringHelper.setTextAndGetExtra(phoneInput, telTxt, this, "idCard");
        idCardInput.setText(cardTxt);
    }

    /**
     * 获取省信息
     */
    private void getProvinceInfo() {
        // The province list is the root of the tree, requested with the fixed parent "CHINA".
        // AddGovernProvinceCallback handles the reply.
        Map<String, String> paramsProvince = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
        new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", paramsProvince, ProvinceBean.class, new AddGovernProvinceCallback(this));
    }

    /**
     * 获取省下面的市信息
     */

    private void getCityInfo() {
        // A level can be fetched only after its parent label shows a choice; the parent's code is
        // then sent as "pid".
        if (StringHelper.isTextEmpty(provinceText)) {
            CommonUtils.showToast("请先选择省份!");
            return;
        }
        Map<String, String> paramsCity = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(paramsCity,"pid", provinceCode).postToIp("/tea_bigdata/f/app/subTree", paramsCity, ProvinceBean.class, new GovernCityListCallback(this));
    }

    private void getCountyInfo() {
        if (StringHelper.isTextEmpty(cityText)) {
            CommonUtils.showToast("请先选择城市!");
            return;
        }
        Map<String, String> paramsCounty = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(paramsCounty,"pid",cityCode).postToIp("/tea_bigdata/f/app/subTree", paramsCounty, ProvinceBean.class, new GovernCountyListCallback(this));
    }

    /**
     * 获取乡镇信息
     */
    private void getTownInfo() {
        if (StringHelper.isTextEmpty(countyText)) {
            CommonUtils.showToast("请先选择区县!");
            return;
        }
        Map<String, String> paramsTown = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(paramsTown,"pid",countyCode).postToIp("/tea_bigdata/f/app/subTree", paramsTown, ProvinceBean.class, new GovernTownCallback(this));
    }

    /**
     * 获取村庄信息
     */
    private void getVillageInfo() {
        if (StringHelper.isTextEmpty(townText)) {
            CommonUtils.showToast("请先选择乡镇!");
            return;
        }
        Map<String, String> paramsVillage = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
        StringHelper.putAndWrap(paramsVillage,"pid",townCode).postToIp("/tea_bigdata/f/app/subTree", paramsVillage, ProvinceBean.class, new GovernVillageCallback(this));
    }

    /**
     * 显示省份选择对话框
     */
    public final void showProvinceDialog(String[] provinceNames) {
        // The picker methods are named one level off from what they show; the title string says
        // which level each shows. This one shows provinces and reports the pick to
        // AddGovernPickCallback.
        PickerLauncher listDialog = new PickerLauncher();
        listDialog.show(this, "省份", provinceNames, new AddGovernPickCallback(this));
    }

    /**
     * 显示城市选择对话框
     */
    public final void showCountyDialog(String[] cityNames) {
        // Shows the city list under the title "城市".
        PickerLauncher listDialog = new PickerLauncher();
        listDialog.show(this, "城市", cityNames, new GovernItemSelectListener(this));
    }

    /**
     * 显示区县选择对话框
     */
    public final void showTownDialog(String[] countyNames) {
        // Shows the county list under the title "区县".
        PickerLauncher listDialog = new PickerLauncher();
        listDialog.show(this, "区县", countyNames, new GovernProvinceSelectListener(this));
    }

    public final void showVillageDialog(String[] townNames) {
        // Shows the town list under the title "乡镇".
        PickerLauncher listDialog = new PickerLauncher();
        listDialog.show(this, "乡镇", townNames, new GovernCountySelectListener(this));
    }

    public final void showCityDialog(String[] countyNames) {
        PickerLauncher listDialog = new PickerLauncher();
        // Shows the village list under the title "村庄".
        listDialog.show(this, "村庄", countyNames, new GovernTownSelectListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_provience:
                getProvinceInfo();
                break;
            case R.id.rl_city:
                getCityInfo();
                break;
            case R.id.rl_county:
                getCountyInfo();
                break;
            case R.id.rl_town:
                getTownInfo();
                break;
            case R.id.rl_village:
                getVillageInfo();
                break;
            case R.id.rl_sex:
                // The sex picker needs no server data; GovernSimpleSelectListener handles the
                // choice.
                PickerLauncher listDialog = new PickerLauncher();
                listDialog.show(this, "性别", sexOptions, new GovernSimpleSelectListener(this));
                break;
            case R.id.tv_right:
                // The variable named town holds the county label, so only province, city and
                // county must be chosen. Town and village are optional.
                final String province = StringHelper.getTrimmedViewText(provinceText);
                final String city = StringHelper.getTrimmedViewText(cityText);
                final String town = StringHelper.getTrimmedViewText(countyText);
                if (TextUtils.isEmpty(province)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                if (TextUtils.isEmpty(town)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                final String name = StringHelper.getTrimmedEditText(nameInput);
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("请输入个人姓名!");
                    return;
                }
                final String sex = StringHelper.getTrimmedViewText(sexText);
                if (TextUtils.isEmpty(sex)) {
                    CommonUtils.showToast("请先选择性别!");
                    return;
                }
                // The ID card is optional, so an empty value is posted as is.
                String idCard = StringHelper.getTrimmedEditText(idCardInput);
                String addr = StringHelper.getTrimmedEditText(addressInput);
                if (TextUtils.isEmpty(addr)) {
                    CommonUtils.showToast("请输入个人详细地址!");
                    return;
                }
                String phone = StringHelper.getTrimmedEditText(phoneInput);
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入个人联系电话!");
                    return;
                } else {
                    // A non-empty phone number must also pass CommonUtils.isMobileNumber(phone) before saving.
                    if (!CommonUtils.isMobileNumber(phone)) {
                        CommonUtils.showToast("手机号码格式不正确！");
                        return;
                    }
                }
                // The most specific non-empty code becomes the saved area. For example, if only
                // countyCode is set, the area is the 6-character county code. If none is set,
                // districtId keeps its value from initView, either the extra or "".
                if (!TextUtils.isEmpty(villageCode)) {
                    districtId = villageCode;
                } else if (!TextUtils.isEmpty(townCode)) {
                    districtId = townCode;
                } else if (!TextUtils.isEmpty(countyCode)) {
                    districtId = countyCode;
                }
                // Blocks the save when no region code is available at all.
                if (TextUtils.isEmpty(districtId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                final String districts = districtId;
                final Map<String, String> params = new HashMap<>();
                // "type" is always "government". "area.id" carries the code chosen above, and
                // itemId may be null when the extra was missing.
                params.put("id", itemId);
                params.put("type", "government");
                params.put("area.id", districts);
                params.put("name", name);
                params.put("sex", sex);
                params.put("idCard", idCard);
                params.put("address", addr);
                // putAndNotify adds "mobile" and is given the saving message; its returned object
                // posts the map, and GovernSaveCallback handles the SaveBean reply.
                StringHelper.putAndNotify(params,"mobile",phone,this,"数据保存中，请稍候……").postToIp("/tea_bigdata/a/userInfo/save", params, SaveBean.class, new GovernSaveCallback(this));
                break;
            case R.id.et_name:
                nameInput.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors that hand out the activity's lists, labels and code setters. Their names do
     * not always match the field; for example, getAreaNames returns provinceNames. No setter
     * exists for provinceCode.
     */
    public static List<String> getAreaNames(AddGovernActivity a) { return a.provinceNames; }
    public static List<ProvinceBean.DataBean> getAreaList(AddGovernActivity a) { return a.provinceBeans; }
    public static List<String> getCityNames(AddGovernActivity a) { return a.cityNames; }
    public static List<ProvinceBean.DataBean> getCityBeans(AddGovernActivity a) { return a.cityBeans; }
    public static TextView getCityText(AddGovernActivity a) { return a.cityText; }
    public static void setCityId(AddGovernActivity a, String v) { a.cityCode = v; }
    public static List<String> getCountyNames(AddGovernActivity a) { return a.countyNames; }
    public static List<ProvinceBean.DataBean> getCountyBeans(AddGovernActivity a) { return a.countyBeans; }
    public static TextView getCountyText(AddGovernActivity a) { return a.countyText; }
    public static void setCountyId(AddGovernActivity a, String v) { a.countyCode = v; }
    public static List<String> getTownNames(AddGovernActivity a) { return a.townNames; }
    public static List<ProvinceBean.DataBean> getTownBeans(AddGovernActivity a) { return a.townBeans; }
    public static TextView getTownText(AddGovernActivity a) { return a.townText; }
    public static void setTownId(AddGovernActivity a, String v) { a.townCode = v; }
    public static List<String> getVillageNames(AddGovernActivity a) { return a.villageNames; }
    public static List<ProvinceBean.DataBean> getVillageBeans(AddGovernActivity a) { return a.villageBeans; }
    public static TextView getVillageText(AddGovernActivity a) { return a.villageText; }
    public static void setVillageId(AddGovernActivity a, String v) { a.villageCode = v; }
}
