/*
 * Collects a retailer's region, name, sex, ID card, address and mobile number, then submits them
 * as a new record. Region selection is a chain. Tapping a level posts the parent level's id as pid
 * to the subTree path, starting from CHINA for provinces, and a per-level load callback receives
 * the ProvinceBean result. The show...Dialog methods open a picker whose choice goes to a select
 * callback. Those callbacks reach this activity's lists, texts and ids only through the static
 * accessors at the bottom, and text watchers sit on the four upper levels. Saving checks the
 * fields in a fixed order and posts the form keyed on the most specific region id.
 */
package com.melvoto.caijixitong.activity.flagshipactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.form.callback.AddStoreCityDataCallback;
import app.form.callback.AddStoreProvinceDataCallback;
import app.form.callback.AddStoreProvincePickListener;
import app.form.callback.StoreCountySelectCallback;
import app.form.callback.StoreClearAllCallback;
import app.form.callback.StoreClearRegionCallback;
import app.form.callback.StoreClearTownCallback;
import app.form.callback.StoreClearVillageCallback;
import app.form.callback.StoreNameSelectCallback;
import app.form.callback.StoreProvinceLoadCallback;
import app.form.callback.StoreProvinceSelectCallback;
import app.form.callback.StoreSaveCallback;
import app.form.callback.StoreTownLoadCallback;
import app.form.callback.StoreTownSelectCallback;
import app.form.callback.StoreVillageLoadCallback;
import app.form.callback.StoreVillageSelectCallback;

import app.net.PickerLauncher;
import app.net.RequestHelper;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加零售商
 */
public class AddStoreActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backImage;
    public TextView titleText,saveText, provinceText,cityText,countyText,townText,villageText,sexText;
    public RelativeLayout provinceLayout,cityLayout,countyLayout,townLayout,villageLayout,sexLayout;
    public EditText nameEdit, idCardEdit, addressEdit, phoneEdit;
    /**
     * There is one bean list and one name list per region level (province, city, county, town,
     * village). No code in this class fills them; they are reached through the static getters.
     */
    public List<ProvinceBean.DataBean> provinces = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cities = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> counties = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> towns = new ArrayList<>();
    public List<String> townNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> villages = new ArrayList<>();
    public List<String> villageNames = new ArrayList<>();
    /**
     * These are the fixed choices handed to the sex picker opened from rl_sex. The save step sends
     * whatever sexText holds as the sex parameter.
     */
    public String []sexOptions = {"男","女"};
    /**
     * Region ids start as empty strings, so TextUtils.isEmpty treats an unpicked level as missing.
     * userId has no initializer and stays null until setUserId runs. areaId is written only by the
     * save step.
     */
    public String provinceId = "", cityId = "",countyId = "",townId = "",villageId = "", areaId = "",userId;

    /**
     * Opens a picker titled with the province label over the given names and sends the pick to
     * StoreProvinceSelectCallback. The four sibling methods below follow the same pattern with
     * their own titles and callbacks; the city one uses AddStoreProvincePickListener.
     */
    public final void showProvinceDialog(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(this, "省份", list, new StoreProvinceSelectCallback(this));
    }
    public final void showCountyDialog(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(this, "区县", list, new StoreCountySelectCallback(this));
    }
    public final void showCityDialog(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(this, "城市", list, new AddStoreProvincePickListener(this));
    }
    public final void showVillageDialog(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(this, "村庄", list, new StoreVillageSelectCallback(this));
    }
    public final void showTownDialog(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(this, "乡镇", list, new StoreTownSelectCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. initData registers this listener on the back image,
        // the save text, the name field and the six selector rows.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Runs after finish so the exit plays the pre_in/pre_out transition.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.tv_right:
                // Checks run in a fixed order and stop at the first failure with a toast:
                // province, city, county, name, sex, address, phone, phone format, then region id.
                // The ID card is read but never checked, so it may be sent empty.
                String province = StringHelper.getTrimmedViewText(provinceText);
                String city = StringHelper.getTrimmedViewText(cityText);
                // This local shadows the countyText field, so the field has to be reached as
                // this.countyText on this line.
                String countyText = StringHelper.getTrimmedViewText(this.countyText);
                if (TextUtils.isEmpty(province)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                if (TextUtils.isEmpty(countyText)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                String name = StringHelper.getTrimmedEditText(nameEdit);
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("请输入个人姓名!");
                    return;
                }
                String sex = StringHelper.getTrimmedViewText(sexText);
                if (TextUtils.isEmpty(sex)) {
                    CommonUtils.showToast("请先选择性别!");
                    return;
                }
                String idcard = StringHelper.getTrimmedEditText(idCardEdit);
                String adressexact = StringHelper.getTrimmedEditText(addressEdit);
                if (TextUtils.isEmpty(adressexact)) {
                    CommonUtils.showToast("请输入个人详细地址!");
                    return;
                }
                String phone = StringHelper.getTrimmedEditText(phoneEdit);
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入个人联系电话!");
                    return;
                }
                if (!CommonUtils.isMobileNumber(phone)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    return;
                }
                // the most specific selected region becomes the area id
                if(!TextUtils.isEmpty(villageId)){
                    // Only village, town and county ids compete; provinceId and cityId never
                    // become the area. For example, villageId empty, townId "T" and countyId "C"
                    // give areaId "T".
                    areaId = villageId;
                }else if(!TextUtils.isEmpty(townId)){
                    areaId = townId;
                }else if(!TextUtils.isEmpty(countyId)){
                    areaId = countyId;
                }

                // Rejects the save when no area id is set, even though the county text has already
                // passed its check.
                if (TextUtils.isEmpty(areaId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                //请求创建新门店接口
                Map<String, String> params = StringHelper.newHashMapWithTwoEntries("type", "teaShop", "area.id", areaId);
                // The form is sent as flat string pairs: type fixed to teaShop, area.id set to the
                // chosen region, then name, sex, idCard, address and mobile.
                params.put("name", name);
                params.put("sex", sex);
                params.put("idCard", idcard);
                params.put("address", adressexact);
                // putAndNotify adds the mobile entry and is given this activity and a progress
                // message. Its result supplies postToIp, which targets the userInfo save path with
                // SaveBean as the response class and StoreSaveCallback as the receiver.
                StringHelper.putAndNotify(params, "mobile", phone, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/userInfo/save",params,SaveBean.class,new StoreSaveCallback(this));
                break;
            case R.id.et_name:
                // initView hides the name cursor, and it becomes visible only once the field is
                // tapped.
                nameEdit.setCursorVisible(true);
                break;
            case R.id.rl_town:
                // A lower level can be loaded only after the level above shows text. The guard
                // checks the county text, but the request sends countyId as pid, so the text and
                // the id need to be set together.
                if (StringHelper.isTextEmpty(AddStoreActivity.getCountyText(this))) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                // Town, village, county and city all use the same request shape. A map is built
                // with a loading message, the parent id is put as pid, and the map is posted to
                // subTree with ProvinceBean as the response class.
                HashMap<String, String> townMap = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(townMap, "pid",AddStoreActivity.this.countyId)
                        .postToIp("/tea_bigdata/f/app/subTree",townMap,ProvinceBean.class,new StoreTownLoadCallback(this));
                break;
            case R.id.rl_village:
                // Villages need the town text, and the request is keyed on townId.
                if (StringHelper.isTextEmpty(AddStoreActivity.getTownText(this))) {
                    CommonUtils.showToast("请先选择乡镇!");
                    return;
                }
                HashMap<String, String> villageMap = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(villageMap, "pid", AddStoreActivity.this.townId)
                        .postToIp("/tea_bigdata/f/app/subTree",villageMap,ProvinceBean.class,new StoreVillageLoadCallback(this));
                break;
            case R.id.rl_provience:
                // Provinces have no parent to pick, so the root pid CHINA is used and no guard
                // applies. The request goes through a fresh RequestHelper rather than a chained
                // helper.
                HashMap<String, String> pMap = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                RequestHelper<ProvinceBean> helper = new RequestHelper<>();
                helper.postToIp("/tea_bigdata/f/app/subTree",pMap,ProvinceBean.class,new StoreProvinceLoadCallback(this));
                break;
            case R.id.rl_sex:
                PickerLauncher pickerSex = new PickerLauncher();
                // The sex picker reports its choice to StoreNameSelectCallback.
                pickerSex.show(this,"性别",sexOptions,new StoreNameSelectCallback(this));
                break;
            case R.id.rl_county:
                if (StringHelper.isTextEmpty(AddStoreActivity.getCityText(this))) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                HashMap<String, String> countyMap = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(countyMap, "pid", AddStoreActivity.this.cityId)
                        .postToIp("/tea_bigdata/f/app/subTree",countyMap,ProvinceBean.class,new AddStoreCityDataCallback(this));
                break;

            case R.id.rl_city:
                if (StringHelper.isTextEmpty(AddStoreActivity.getProvinceText(this))) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                HashMap<String, String> cityMap = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(cityMap, "pid", AddStoreActivity.this.provinceId)
                        .postToIp("/tea_bigdata/f/app/subTree",cityMap,ProvinceBean.class,new AddStoreProvinceDataCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Uses the views found by initView, so initView has to run first or these calls throw
        // NullPointerException.
        backImage.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        saveText.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        // Each upper level gets a text watcher with its own callback. The village text gets none,
        // because no level lies below it.
        provinceText.addTextChangedListener(new StoreClearAllCallback(this));
        cityText.addTextChangedListener(new StoreClearRegionCallback(this));
        countyText.addTextChangedListener(new StoreClearTownCallback(this));
        townText.addTextChangedListener(new StoreClearVillageCallback(this));
    }

    @Override
    public void initView() {
        // Binds every view field. The save button is the title bar's right-hand text, relabelled
        // at the end of this method.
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
        nameEdit = findViewById(R.id.et_name);
        sexText = findViewById(R.id.tv_sex);
        sexLayout = findViewById(R.id.rl_sex);
        idCardEdit = findViewById(R.id.et_idcard);
        addressEdit = findViewById(R.id.et_address);
        phoneEdit = findViewById(R.id.et_phonenumber);
        CommonUtils.applyIdCardFilter(idCardEdit);
        CommonUtils.setPhoneInput(phoneEdit);
        nameEdit.setCursorVisible(false);
        titleText.setText("基本信息");
        saveText.setText("保存");
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addteamessage;
    }

    /**
     * Passes userId as the userId extra, which is null if setUserId never ran. It then plays the
     * next_in/next_out transition and finishes, so pressing back does not return to this form.
     */
    public final void startActivityAndFinish(Class<? extends Activity>targetClass){
        Intent intent = new Intent(AddStoreActivity.this, targetClass);
        intent.putExtra("userId", this.userId);
        startActivity(intent);
        AddStoreActivity.this.overridePendingTransition(R.anim.next_in, R.anim.next_out);
        AddStoreActivity.this.finish();
    }

    /**
     * These static accessors let the callback objects, which are built with only this activity,
     * read and change its lists, texts and ids.
     */
    public static TextView getCityText(AddStoreActivity activity) {
        return activity.cityText;
    }

    public static List<String> getCityNames(AddStoreActivity activity) {
        return activity.cityNames;
    }

    public static List<String> getProvinceNames(AddStoreActivity activity) {
        return activity.provinceNames;
    }

    public static List<ProvinceBean.DataBean> getProvinces(AddStoreActivity activity) {
        return activity.provinces;
    }

    public static TextView getProvinceText(AddStoreActivity activity) {
        return activity.provinceText;
    }

    public static List<ProvinceBean.DataBean> getCities(AddStoreActivity activity) {
        return activity.cities;
    }

    public static List<String> getCountyNames(AddStoreActivity activity) {
        return activity.countyNames;
    }

    public static List<ProvinceBean.DataBean> getCounties(AddStoreActivity activity) {
        return activity.counties;
    }

    public static TextView getCountyText(AddStoreActivity activity) {
        return activity.countyText;
    }

    public static TextView getTownText(AddStoreActivity activity) {
        return activity.townText;
    }

    public static TextView getVillageText(AddStoreActivity activity) {
        return activity.villageText;
    }

    public static List<String> getVillageNames(AddStoreActivity activity) {
        return activity.villageNames;
    }

    public static List<ProvinceBean.DataBean> getVillages(AddStoreActivity activity) {
        return activity.villages;
    }

    public static List<String> getTownNames(AddStoreActivity activity) {
        return activity.townNames;
    }

    public static List<ProvinceBean.DataBean> getTowns(AddStoreActivity activity) {
        return activity.towns;
    }

    public static TextView getSexText(AddStoreActivity activity) {
        return activity.sexText;
    }

    /**
     * Each setter stores the id and returns it, so a caller can assign the value and use it in one
     * expression.
     */
    public static String setVillageId(AddStoreActivity activity, String id) {
        activity.villageId = id;
        return id;
    }

    public static String setProvinceId(AddStoreActivity activity, String id) {
        activity.provinceId = id;
        return id;
    }

    public static String setCityId(AddStoreActivity activity, String id) {
        activity.cityId = id;
        return id;
    }

    public static String setUserId(AddStoreActivity activity, String id) {
        activity.userId = id;
        return id;
    }

    public static String setCountyId(AddStoreActivity activity, String id) {
        activity.countyId = id;
        return id;
    }

    public static String setTownId(AddStoreActivity activity, String id) {
        activity.townId = id;
        return id;
    }

    /**
     * These static forwarders let callbacks, which hold only the activity, open the next picker.
     */
    public static void showProvinceDialog(AddStoreActivity activity, String[] list) {
        activity.showProvinceDialog(list);
    }

    public static void showCityDialog(AddStoreActivity activity, String[] list) {
        activity.showCityDialog(list);
    }

    public static void showCountyDialog(AddStoreActivity activity, String[] list) {
        activity.showCountyDialog(list);
    }

    public static void showTownDialog(AddStoreActivity activity, String[] list) {
        activity.showTownDialog(list);
    }

    public static void showVillageDialog(AddStoreActivity activity, String[] list) {
        activity.showVillageDialog(list);
    }

    /**
     * Takes a raw Class and forwards it to the instance method above.
     */
    public static void startActivityAndFinish(AddStoreActivity activity, Class targetClass) {
        activity.startActivityAndFinish(targetClass);
    }
}
