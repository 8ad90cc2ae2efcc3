/*
 * Collects a person's region, name, sex, ID card number, address and mobile number, then posts
 * them to a user-info save endpoint. The region is chosen one level at a time. Tapping a level row
 * posts the parent level's id as "pid" to a sub-tree endpoint, with a callback specific to that
 * level. The show*Picker methods open a picker with their own callback per level. The static
 * accessors read the lists and level views of a given activity and set its level ids. Every row
 * except the province row refuses to load until the level above it has text, and saving sends the
 * deepest non-empty id among village, town and county.
 */
package com.melvoto.caijixitong.activity.marketactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.market.callbacks.AddMessageCityLoadCallback;
import app.market.callbacks.AddMessageCityPickCallback;
import app.market.callbacks.AddMessageCountyPickCallback;
import app.market.callbacks.AddMessagePartialResetCallback;
import app.market.callbacks.AddMessageProvinceCallback;
import app.market.callbacks.AddMessageProvinceLoadCallback;
import app.market.callbacks.AddMessageResetCallback;
import app.market.callbacks.AddMessageSaveCallback;
import app.market.callbacks.AddMessageTailResetCallback;
import app.market.callbacks.AddMessageTextCallback;
import app.market.callbacks.CityLoadCallback;
import app.market.callbacks.CitySelectCallback;
import app.market.callbacks.ClearAddressAction;
import app.market.callbacks.CountyLoadCallback;
import app.market.callbacks.ProvinceLoadCallback;
import app.market.callbacks.ProvinceSelectCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each level keeps a parallel pair: an info list and a list of name strings, for province,
     * city, county, town and village. All of them are public and also reachable through the static
     * accessors below.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>(); // 省份的 Info 集合
    public List<String> provinceStrList = new ArrayList<>();

    public List<ProvinceBean.DataBean> cityInfoList = new ArrayList<>();
    public List<String> cityStrList = new ArrayList<>();

    public List<ProvinceBean.DataBean> countyInfoList = new ArrayList<>();
    public List<String> countyStrList = new ArrayList<>();

    public List<ProvinceBean.DataBean> townInfoList = new ArrayList<>();
    public List<String> townStrList = new ArrayList<>();

    public List<ProvinceBean.DataBean> villageInfoList = new ArrayList<>();
    public List<String> villageStrList = new ArrayList<>();

    public TextView provienceTv;
    public RelativeLayout provienceLayout;

    public TextView cityTv;
    public RelativeLayout cityLayout;

    public TextView countyTv;
    public RelativeLayout countyLayout;

    public TextView townTv;
    public RelativeLayout townLayout;

    public TextView villageTv;
    public RelativeLayout villageLayout;

    /**
     * Per-level region ids. provienceIp, cityIp, countyIp and townIp are sent as "pid" when the
     * next level down is loaded. villageIp, townIp and countyIp feed areaID on save. areaID is
     * only assigned when one of those three is non-empty.
     */
    public String provienceIp = "";
    public String cityIp = "";
    public String countyIp = "";
    public String townIp = "";
    public String villageIp = "";
    public String areaID = "";

    public EditText nameEt;

    public TextView sexTv;
    public RelativeLayout sexLayout;
    /**
     * The sex picker offers these options; the save step sends sexTv's trimmed text as "sex".
     */
    public String[] sexStrArray = { "男", "女" };

    public EditText idcardEt;

    public EditText addressEt;
    public EditText phoneNumberEt;

    public TextView rightTv;

    public TextView titleTv;

    public ImageView backIv;
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addteamessage;
    }

    @Override
    public void initListener() {
        backIv.setOnClickListener(this);
        nameEt.setOnClickListener(this);
        rightTv.setOnClickListener(this);

        provienceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);

        sexLayout.setOnClickListener(this);

        provienceTv.addTextChangedListener(new AddMessageResetCallback(this));
        cityTv.addTextChangedListener(new AddMessagePartialResetCallback(this));
        countyTv.addTextChangedListener(new AddMessageTailResetCallback(this));
        townTv.addTextChangedListener(new ClearAddressAction(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        backIv = findViewById(R.id.iv_back);
        titleTv = findViewById(R.id.tv_centertitle);
        rightTv = findViewById(R.id.tv_right);

        provienceTv = findViewById(R.id.tv_provience);
        provienceLayout = findViewById(R.id.rl_provience);

        cityTv = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);

        countyTv = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);

        townTv = findViewById(R.id.tv_town);
        townLayout = findViewById(R.id.rl_town);

        villageTv = findViewById(R.id.tv_village);
        villageLayout = findViewById(R.id.rl_village);

        nameEt = findViewById(R.id.et_name);
        sexTv = findViewById(R.id.tv_sex);
        sexLayout = findViewById(R.id.rl_sex);

        idcardEt = findViewById(R.id.et_idcard);
        addressEt = findViewById(R.id.et_address);
        phoneNumberEt = findViewById(R.id.et_phonenumber);

        CommonUtils.applyIdCardFilter(idcardEt);
        CommonUtils.setPhoneInput(phoneNumberEt);

        nameEt.setCursorVisible(false);
        titleTv.setText("基本信息");
        rightTv.setText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // The reverse animation is applied right after finish() so the exit uses
                // pre_in/pre_out.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.tv_right:
                // Save checks fields in a fixed order: province, city, county, name, sex, address,
                // phone, then phone format. The first failure shows a toast and returns, so
                // nothing is posted. The ID card number is read but never required, and an empty
                // one is sent as is.
                String provienceName = StringHelper.getTrimmedViewText(provienceTv);
                String cityName = StringHelper.getTrimmedViewText(cityTv);
                String countyName = StringHelper.getTrimmedViewText(countyTv);

                if (TextUtils.isEmpty(provienceName)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                if (TextUtils.isEmpty(cityName)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                if (TextUtils.isEmpty(countyName)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                String psnName = StringHelper.getTrimmedEditText(nameEt);
                if (TextUtils.isEmpty(psnName)) {
                    CommonUtils.showToast("请输入个人姓名!");
                    return;
                }

                String sex = StringHelper.getTrimmedViewText(sexTv);
                if (TextUtils.isEmpty(sex)) {
                    CommonUtils.showToast("请先选择性别!");
                    return;
                }
                String idcard = StringHelper.getTrimmedEditText(idcardEt);
                String addressStr = StringHelper.getTrimmedEditText(addressEt);
                if (TextUtils.isEmpty(addressStr)) {
                    CommonUtils.showToast("请输入个人详细地址!");
                    return;
                }
                String number = StringHelper.getTrimmedEditText(phoneNumberEt);
                if (TextUtils.isEmpty(number)) {
                    CommonUtils.showToast("请输入个人联系电话!");
                    return;
                }
                // The number must pass CommonUtils.isMobileNumber as well as being non-empty.
                if (!CommonUtils.isMobileNumber(number)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    return;
                }

                // The deepest non-empty id wins. For example, with villageIp "" and townIp "T1",
                // areaID becomes "T1" whatever countyIp holds. If all three are empty, areaID
                // keeps whatever it held before, and an empty value stops the save just below.
                if (!TextUtils.isEmpty(villageIp)) {
                    areaID = villageIp;
                } else if (!TextUtils.isEmpty(townIp)){
                    areaID = townIp;
                } else if (!TextUtils.isEmpty(countyIp)) {
                    areaID = countyIp;
                }

                if (TextUtils.isEmpty(areaID)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }

                // The map carries type, area.id, name, sex, idCard and address. putAndNotify then
                // adds "mobile" and receives the progress text, and its result posts the whole map
                // to the save endpoint with AddMessageSaveCallback.
                Map<String, String> map = StringHelper.newHashMapWithTwoEntries(
                        "type", "wholesalemarket", "area.id", areaID);
                map.put("name", psnName);
                map.put("sex", sex);
                map.put("idCard", idcard);
                map.put("address", addressStr);

                StringHelper.putAndNotify(map, "mobile", number, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/userInfo/save",
                                map, SaveBean.class, new AddMessageSaveCallback(this));
                break;
            case R.id.et_name:
                // Tapping the name field shows the cursor that initView hid; nothing here hides it
                // again.
                nameEt.setCursorVisible(true);
                break;
            case R.id.rl_sex:
                new PickerLauncher().show(this, "性别", sexStrArray,
                        new AddMessageTextCallback(this));
                break;
            case R.id.rl_city:
                // City, county, town and village loads all follow one shape: require the parent
                // level's text, then post the parent's id as "pid" to the sub-tree endpoint. Only
                // the callback differs between levels.
                if (StringHelper.isTextEmpty(provienceTv)) {
                    CommonUtils.showToast("请先选择省份!");
                } else {
                    Map<String, String> cityMap = StringHelper.newHashMapAfterInit(
                            this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(cityMap, "pid", provienceIp)
                            .postToIp("/tea_bigdata/f/app/subTree",
                                    cityMap, ProvinceBean.class, new CityLoadCallback(this));
                }
                break;
            case R.id.rl_county:
                if (StringHelper.isTextEmpty(cityTv)) {
                    CommonUtils.showToast("请先选择城市!");
                } else {
                    Map<String, String> countyMap = StringHelper.newHashMapAfterInit(
                            this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(countyMap, "pid", cityIp)
                            .postToIp("/tea_bigdata/f/app/subTree",
                                    countyMap, ProvinceBean.class,
                                    new CountyLoadCallback(this));
                }
                break;
            case R.id.rl_town:
                if (StringHelper.isTextEmpty(countyTv)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {
                    Map<String, String> townMap = StringHelper.newHashMapAfterInit(
                            this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(townMap, "pid", countyIp)
                            .postToIp("/tea_bigdata/f/app/subTree",
                                    townMap, ProvinceBean.class,
                                    new AddMessageProvinceLoadCallback(this));
                }
                break;
            case R.id.rl_village:
                if (StringHelper.isTextEmpty(townTv)) {
                    CommonUtils.showToast("请先选择乡镇!");
                } else {
                    Map<String, String> villageMap = StringHelper.newHashMapAfterInit(
                            this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(villageMap, "pid", townIp)
                            .postToIp("/tea_bigdata/f/app/subTree",
                                    villageMap, ProvinceBean.class,
                                    new AddMessageCityLoadCallback(this));
                }
                break;
            case R.id.rl_provience:
                // The province level has no parent check and always uses the fixed pid "CHINA".
                Map<String, String> provienceMap = StringHelper.newSingleEntryMap(
                        this, "数据加载中，请稍候……", "pid", "CHINA");
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree",
                        provienceMap, ProvinceBean.class,
                        new ProvinceLoadCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * Starts cls with the "userId" extra, plays the forward animation and finishes this activity,
     * so going back does not return here.
     */
    public final void navigateTo(Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("userId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
        this.finish();
    }

    /**
     * Every show*Picker opens the same PickerLauncher with a level title and the given options.
     * Only the callback decides which level handles the pick: ProvinceSelectCallback,
     * CitySelectCallback, AddMessageProvinceCallback for county, AddMessageCityPickCallback for
     * town, and AddMessageCountyPickCallback for village.
     */
    public final void showProvincePicker(String[] optionList) {
        new PickerLauncher().show(this, "省份", optionList,
                new ProvinceSelectCallback(this));
    }

    public final void showCityPicker(String[] optionList) {
        new PickerLauncher().show(this, "城市", optionList,
                new CitySelectCallback(this));
    }

    public final void showCountyPicker(String[] optionList) {
        new PickerLauncher().show(this, "区县", optionList,
                new AddMessageProvinceCallback(this));
    }
    public final void showTownPicker(String[] optionList) {
        new PickerLauncher().show(this, "乡镇", optionList,
                new AddMessageCityPickCallback(this));
    }
    public final void showVillagePicker(String[] optionList) {

        new PickerLauncher().show(this, "村庄", optionList,
                new AddMessageCountyPickCallback(this));
    }

    /**
     * These accessors return the given activity's live lists and views, not copies, and the
     * setters overwrite a single level id. No accessor covers provienceIp or areaID.
     */
    public static List<ProvinceBean.DataBean> getProvinceList(AddMessageActivity a) { return a.provinceList; }
    public static List<String> getProvinceNames(AddMessageActivity a) { return a.provinceStrList; }
    public static List<ProvinceBean.DataBean> getCityList(AddMessageActivity a) { return a.cityInfoList; }
    public static List<String> getCityNames(AddMessageActivity a) { return a.cityStrList; }
    public static List<ProvinceBean.DataBean> getCountyList(AddMessageActivity a) { return a.countyInfoList; }
    public static List<String> getCountyNames(AddMessageActivity a) { return a.countyStrList; }
    public static List<ProvinceBean.DataBean> getTownList(AddMessageActivity a) { return a.townInfoList; }
    public static List<String> getTownNames(AddMessageActivity a) { return a.townStrList; }
    public static List<ProvinceBean.DataBean> getVillageList(AddMessageActivity a) { return a.villageInfoList; }
    public static List<String> getVillageNames(AddMessageActivity a) { return a.villageStrList; }
    public static TextView getCityView(AddMessageActivity a) { return a.cityTv; }
    public static TextView getCountyView(AddMessageActivity a) { return a.countyTv; }
    public static TextView getTownView(AddMessageActivity a) { return a.townTv; }
    public static TextView getVillageView(AddMessageActivity a) { return a.villageTv; }
    public static void setCityId(AddMessageActivity a, String value) { a.cityIp = value; }
    public static void setCountyId(AddMessageActivity a, String value) { a.countyIp = value; }
    public static void setTownId(AddMessageActivity a, String value) { a.townIp = value; }
    public static void setVillageId(AddMessageActivity a, String value) { a.villageIp = value; }
}
