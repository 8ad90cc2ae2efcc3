/*
 * Drives a form for entering one person's record: a province, city, county, town and village
 * cascade, then name, sex, ID card, address and phone, posted to a save endpoint. Tapping a
 * level's row posts a subTree request keyed by the parent level's id, and the reply goes to a
 * callback object built with this activity. Those callbacks and the pickers reach this screen's
 * lists, text views and id fields through the public static helpers near the end. Each level below
 * the province can be opened only after the level above it shows text, and saving checks the
 * fields in a fixed order before posting.
 */
package com.melvoto.caijixitong.activity.companyactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.company.callback.ClearInputCallback;
import app.company.callback.CityLoadCallback;
import app.company.callback.CitySelectListener;
import app.company.callback.CompanyFieldPickCallback;
import app.company.callback.CompanyPartialResetCallback;
import app.company.callback.CompanyCountyPickCallback;
import app.company.callback.CompanyResetCallback;
import app.company.callback.CompanySaveCallback;
import app.company.callback.CompanyTailResetCallback;
import app.company.callback.CompanyTownLoadCallback;
import app.company.callback.CompanyTownPickCallback;
import app.company.callback.CompanyVillageLoadCallback;
import app.company.callback.CompanyVillagePickCallback;
import app.company.callback.CountyLoadCallback;
import app.company.callback.ProvinceLoadCallback;
import app.company.callback.ProvinceSelectListener;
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
 * Extends BaseActivity, which calls getLayoutId, initView and initData; every clickable view
 * shares the one onClick below, which branches on the view id.
 */
public class AddcompanyActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backImage;
    public TextView titleText,rightText,provinceText,cityText,countyText,townText,villageText,sexText;
    public RelativeLayout provinceLayout,cityLayout,countyLayout,townLayout,villageLayout,sexLayout;
    public EditText nameEdit,idCardEdit,addressEdit,phoneEdit;

    /**
     * Each area level keeps a list of DataBean entries next to a list of display names; both are
     * public and also handed out by the static getters, so other objects can fill or read them.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> townList = new ArrayList<>();
    public List<String> townNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> villageList = new ArrayList<>();
    public List<String> villageNames = new ArrayList<>();

    /**
     * Choices for the sex picker; the chosen text lands in sexText and is sent as is under the key
     * sex.
     */
    public String[] sexOptions = {"男", "女"};

    /**
     * Selected area ids start as empty strings rather than null, so the TextUtils.isEmpty checks
     * during save work before anything is picked.
     */
    public String provinceId="",cityId="",countyId="",townId="",villageId="";

    /**
     * Set only during save, from the deepest non-empty id among village, town and county;
     * provinceId and cityId are never used for it.
     */
    public String areaId = "";
    /**
     * Stays null until setUserId runs; openActivity forwards it as the userId extra.
     */
    public String userId;



    @Override
    public int getLayoutId(){
        // The form layout inflated for this screen.
        return R.layout.activity_addteamessage;
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        rightText = findViewById(R.id.tv_right);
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

        // Input rules for the ID card and phone fields come from CommonUtils and are attached
        // here, once, as the views are looked up.
        CommonUtils.applyIdCardFilter(idCardEdit);

        CommonUtils.setPhoneInput(phoneEdit);

        // The cursor stays hidden until the name field is tapped, which turns it on in onClick.
        nameEdit.setCursorVisible(false);//设置默认时光标不显示

        titleText.setText("基本信息");
        rightText.setText("保存");
    }

    @Override
    public void initData() {

        backImage.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        rightText.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);

        // Text watchers are chained down the cascade: province, city, county and town each get a
        // different callback object, fired whenever a picker writes new text into that view.
        provinceText.addTextChangedListener(new CompanyResetCallback(this));
        cityText.addTextChangedListener(new CompanyPartialResetCallback(this));
        countyText.addTextChangedListener(new CompanyTailResetCallback(this));
        townText.addTextChangedListener(new ClearInputCallback(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing with the reverse transition animation; overridePendingTransition has to
                // follow finish to apply to this exit.
                finish();//返回上一个界面
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);//实现转场动画
                break;
            case R.id.et_name://点击文本框显示光标
                nameEdit.setCursorVisible(true);
                break;
            case R.id.rl_provience:
                // 先加载省级数据
                HashMap<String, String> params = StringHelper.newSingleEntryMap(this,"数据加载中，请稍候……","pid","CHINA");
                // Top-level request: the parent id is the fixed value CHINA, and
                // ProvinceLoadCallback gets the ProvinceBean reply.
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class, new ProvinceLoadCallback(this));
                break;
            case R.id.rl_city:
                // The guard checks the text shown in provinceText, not provinceId, and returns
                // before any request is built.
                if (StringHelper.isTextEmpty(provinceText)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                HashMap<String, String> cityParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                // putAndWrap stores the parent id under pid and returns the object whose postToIp
                // sends the request; the city list is keyed by provinceId.
                StringHelper.putAndWrap(cityParams, "pid", provinceId).postToIp("/tea_bigdata/f/app/subTree", cityParams, ProvinceBean.class, new CityLoadCallback(this));
                break;
            case R.id.rl_county:
                if (StringHelper.isTextEmpty(cityText)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                HashMap<String, String> countyParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                // Same pattern one level down: the county request uses cityId as pid, and
                // CountyLoadCallback handles the reply.
                StringHelper.putAndWrap(countyParams, "pid", cityId).postToIp("/tea_bigdata/f/app/subTree", countyParams, ProvinceBean.class, new CountyLoadCallback(this));
                break;
            case R.id.rl_town:
                if (StringHelper.isTextEmpty(countyText)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                HashMap<String, String> townParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                // Town request keyed by countyId.
                StringHelper.putAndWrap(townParams, "pid", countyId).postToIp("/tea_bigdata/f/app/subTree", townParams, ProvinceBean.class, new CompanyTownLoadCallback(this));
                break;
            case R.id.rl_village:
                if (StringHelper.isTextEmpty(townText)) {
                    CommonUtils.showToast("请先选择乡镇!");
                    return;
                }
                HashMap<String, String> villageParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                // Village request keyed by townId; this is the deepest level the cascade goes.
                StringHelper.putAndWrap(villageParams, "pid", townId).postToIp("/tea_bigdata/f/app/subTree", villageParams, ProvinceBean.class, new CompanyVillageLoadCallback(this));
                break;
            case R.id.rl_sex:
                // Sex comes from a local picker with no network call.
                new PickerLauncher().show(this, "性别", sexOptions, new CompanyFieldPickCallback(this));
                break;
            case R.id.tv_right:
                // Save path: the three required area levels are checked in order and only the
                // first missing one is reported, so an empty province hides problems below it.
                String provience = StringHelper.getTrimmedViewText(provinceText);
                String city = StringHelper.getTrimmedViewText(cityText);
                String county = StringHelper.getTrimmedViewText(countyText);

                if (TextUtils.isEmpty(provience)) {
                    CommonUtils.showToast("请先选择省份!");
                } else if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                } else if (TextUtils.isEmpty(county)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {
                    String name = StringHelper.getTrimmedEditText(nameEdit);
                    if (TextUtils.isEmpty(name)) {
                        CommonUtils.showToast("请输入个人姓名!");
                    } else {
                        // From here each failing check shows its own message and returns, so at
                        // most one message appears per tap.
                        String sexString = StringHelper.getTrimmedViewText(sexText);
                        if (TextUtils.isEmpty(sexString)) {
                            CommonUtils.showToast("请先选择性别!");
                            return;
                        }
                        // The ID card value is read but not checked for emptiness and is sent as
                        // read.
                        String idcardString = StringHelper.getTrimmedEditText(idCardEdit);
                        String address = StringHelper.getTrimmedEditText(addressEdit);
                        if (TextUtils.isEmpty(address)) {
                            CommonUtils.showToast("请输入个人详细地址!");
                            return;
                        }
                        String phoneString = StringHelper.getTrimmedEditText(phoneEdit);
                        if (TextUtils.isEmpty(phoneString)) {
                            CommonUtils.showToast("请输入个人联系电话!");
                            return;
                        }else if (!CommonUtils.isMobileNumber(phoneString)) {
                            // 检查手机号码格式正确性
                            CommonUtils.showToast("手机号码格式不正确！");
                            return;
                        }
                        // 确定要保存的areaId
                        if (!TextUtils.isEmpty(villageId)) {
                            areaId = villageId;
                        } else if (!TextUtils.isEmpty(townId)) {
                            areaId = townId;
                        } else if (!TextUtils.isEmpty(countyId)) {
                            areaId = countyId;
                        }
                        if (TextUtils.isEmpty(areaId)) {
                            CommonUtils.showToast("所选地区id为空!");
                            return;
                        }
                        // The request body starts with type=company and area.id, then receives the
                        // form values; the mobile entry is added last by putAndNotify, which also
                        // takes this activity and a saving message.
                        Map<String, String> map = StringHelper.newHashMapWithTwoEntries("type", "company", "area.id", areaId);
                        map.put("name", name);
                        map.put("sex", sexString);
                        map.put("idCard", idcardString);
                        map.put("address", address);
                        // The reply is parsed as SaveBean and passed to CompanySaveCallback.
                        StringHelper.putAndNotify(map, "mobile", phoneString, this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/userInfo/save", map, SaveBean.class, new CompanySaveCallback(this));
                    }
                }
                break;
        }
    }
    /**
     * Static getters and setters below give outside callback classes access to this activity's
     * public fields; each takes the activity as its first argument.
     */
    public static List<String> getTownNames(AddcompanyActivity activity) {
        return activity.townNames;
    }

    public static List<ProvinceBean.DataBean> getVillageList(AddcompanyActivity activity) {
        return activity.villageList;
    }

    /**
     * Delegates to the instance method of the same name, which opens the picker with the given
     * names.
     */
    public static void showProvincePicker(AddcompanyActivity activity, String[] options) {
        activity.showProvincePicker(options);
    }

    public static void showTownPicker(AddcompanyActivity activity, String[] options) {
        activity.showTownPicker(options);
    }

    public static List<ProvinceBean.DataBean> getCityList(AddcompanyActivity activity) {
        return activity.cityList;
    }

    public static TextView getVillageText(AddcompanyActivity activity) {
        return activity.villageText;
    }

    public static List<String> getVillageNames(AddcompanyActivity activity) {
        return activity.villageNames;
    }

    public static void showVillagePicker(AddcompanyActivity activity, String[] options) {
        activity.showVillagePicker(options);
    }

    public static TextView getCountyText(AddcompanyActivity activity) {
        return activity.countyText;
    }

    public static List<ProvinceBean.DataBean> getTownList(AddcompanyActivity activity) {
        return activity.townList;
    }

    public static void showCountyPicker(AddcompanyActivity activity, String[] options) {
        activity.showCountyPicker(options);
    }

    public static List<ProvinceBean.DataBean> getCountyList(AddcompanyActivity activity) {
        return activity.countyList;
    }

    public static void showCityPicker(AddcompanyActivity activity, String[] cities) {
        activity.showCityPicker(cities);
    }

    public static TextView getSexText(AddcompanyActivity activity) {
        return activity.sexText;
    }

    public static List<ProvinceBean.DataBean> getProvinceList(AddcompanyActivity activity) {
        return activity.provinceList;
    }

    public static TextView getCityText(AddcompanyActivity activity) {
        return activity.cityText;
    }

    public static List<String> getCityNames(AddcompanyActivity activity) {
        return activity.cityNames;
    }

    /**
     * Each id setter stores the value on the activity and returns the same value, so a caller can
     * assign and use it in one expression.
     */
    public static String setCountyId(AddcompanyActivity activity, String id) {
        activity.countyId = id;
        return id;
    }

    public static String setCityId(AddcompanyActivity activity, String id) {
        activity.cityId = id;
        return id;
    }

    public static List<String> getCountyNames(AddcompanyActivity activity) {
        return activity.countyNames;
    }

    public static String setTownId(AddcompanyActivity activity, String id) {
        activity.townId = id;
        return id;
    }

    public static TextView getTownText(AddcompanyActivity activity) {
        return activity.townText;
    }

    public static TextView getProvinceText(AddcompanyActivity activity) {
        return activity.provinceText;
    }

    public static List<String> getProvinceNames(AddcompanyActivity activity) {
        return activity.provinceNames;
    }

    /**
     * Sets the value that openActivity later puts into the launch Intent.
     */
    public static String setUserId(AddcompanyActivity activity, String id) {
        activity.userId = id;
        return id;
    }

    public static String setProvinceId(AddcompanyActivity activity, String id) {
        activity.provinceId = id;
        return id;
    }

    public static String setVillageId(AddcompanyActivity activity, String id) {
        activity.villageId = id;
        return id;
    }

    /**
     * Starts cls through openActivity, so the same userId extra and finish apply.
     */
    public static void jumpToActivity(AddcompanyActivity activity, Class cls) {
        activity.openActivity(cls);
    }


    /**
     * Each picker shows one array of names under a level title and gives the choice to a listener
     * built with this activity.
     */
    public final void showProvincePicker(String[] array) {
        new PickerLauncher().show(this, "省份", array, new ProvinceSelectListener(this));
    }

    public final void showCityPicker(String[] array) {
        new PickerLauncher().show(this, "城市", array, new CitySelectListener(this));
    }

    public final void showCountyPicker(String[] array) {
        new PickerLauncher().show(this, "区县", array, new CompanyCountyPickCallback(this));
    }

    public final void showTownPicker(String[] array) {
        new PickerLauncher().show(this, "乡镇", array, new CompanyTownPickCallback(this));
    }

    public final void showVillagePicker(String[] array) {
        new PickerLauncher().show(this, "村庄", array, new CompanyVillagePickCallback(this));
    }


    /**
     * Starts the target with userId attached, plays the forward animation, then finishes, so this
     * form is gone when the user goes back.
     */
    public final void openActivity(Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        intent.putExtra("userId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
        finish();
    }

}
