/*
 * Android form screen that records a person's basic details for type "cooperate". The user picks
 * an area as a chain of levels: province, city, county, town, then village. Tapping a level posts
 * its parent's id to the subTree endpoint. A callback object built with this activity handles the
 * reply, fills that level's list fields through the static accessors, and opens the matching
 * picker dialog. Picker callbacks store the chosen id through the static setters, and text-change
 * listeners are attached to the province through town views. On save the fields are checked in a
 * fixed order, and the finest chosen area id is posted with them to the userInfo save endpoint.
 */
package com.melvoto.caijixitong.activity.coprativeactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.weltanor.form.AddCoptateClearAllCallback;
import app.weltanor.form.AddCoptateClearDistrictCallback;
import app.weltanor.form.AddCoptateClearRegionCallback;
import app.weltanor.form.AddCoptateClearTownCallback;
import app.weltanor.form.AddCoptateCityLoadCallback;
import app.weltanor.form.AddCoptateCityPickCallback;
import app.weltanor.form.AddCoptateCountyLoadCallback;
import app.weltanor.form.AddCoptateProvinceLoadCallback;
import app.weltanor.form.AddCoptateProvincePickCallback;
import app.weltanor.form.AddCoptateSaveCallback;
import app.weltanor.form.AddCoptateSexPicker;
import app.weltanor.form.AddCoptateTownLoadCallback;
import app.weltanor.form.AddCoptateCountySelectListener;
import app.weltanor.form.AddCoptateVillageLoadCallback;
import app.weltanor.form.AddCoptateTownSelectListener;
import app.weltanor.form.AddCoptateVillageSelectListener;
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
 * 基本信息录入页面
 */
public class AddCoptateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header views: the back arrow finishes the screen, the centre title is set in initView, and
     * the right-hand text acts as the save button.
     */
    public ImageView backView;
    public TextView titleView;
    public TextView rightView;

    public TextView provinceView;
    public RelativeLayout provinceLayout;
    public TextView cityView;
    public RelativeLayout cityLayout;
    public TextView countyView;
    public RelativeLayout countyLayout;
    public TextView townView;
    public RelativeLayout townLayout;
    public TextView villageView;
    public RelativeLayout villageLayout;
    /**
     * The name field's cursor is hidden in initView and shown only after the field is clicked.
     */
    public EditText nameEdit;
    public TextView sexView;
    public RelativeLayout sexLayout;
    public EditText idCardEdit;
    public EditText addressEdit;
    public EditText phoneEdit;

    /**
     * Each area level keeps two parallel lists, the response beans and their display names. They
     * are filled by the load callbacks through the static getters, and the names are shown in that
     * level's picker.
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
     * Labels offered by the sex picker, in the order they are shown.
     */
    public String[] sexOptions = {"男", "女"};
    /**
     * Sent as the "userId" extra by navigateTo. It is set only through setUserId.
     */
    public String userId;

    /**
     * Ids of the chosen area at each level. Each starts as "" so that the TextUtils.isEmpty checks
     * in the save branch treat an unpicked level as missing. The city through village ids are also
     * sent as the parent "pid" when the next level down is loaded.
     */
    public String provinceId = "";
    public String cityId = "";
    public String countyId = "";
    public String townId = "";
    public String villageId = "";
    /**
     * Set on save to the finest non-empty id among village, town and county. It is not reset
     * between saves.
     */
    public String areaId = "";

    @Override
    public void initListener() {

    }

    /**
     * Runs against the views found in initView, so those must already be assigned or these calls
     * would hit null fields.
     */
    @Override
    public void initData() {
        backView.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        rightView.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);

        // One watcher is attached to each of the province, city, county and town views, each built
        // with this activity. The village view gets none.
        provinceView.addTextChangedListener(new AddCoptateClearAllCallback(this));
        cityView.addTextChangedListener(new AddCoptateClearRegionCallback(this));
        countyView.addTextChangedListener(new AddCoptateClearDistrictCallback(this));
        townView.addTextChangedListener(new AddCoptateClearTownCallback(this));
    }

    /**
     * Layout inflated for this screen; initView looks up every widget in it by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_addteamessage;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        rightView = findViewById(R.id.tv_right);

        provinceView = findViewById(R.id.tv_provience);
        provinceLayout = findViewById(R.id.rl_provience);
        cityView = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);
        countyView = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);
        townView = findViewById(R.id.tv_town);
        townLayout = findViewById(R.id.rl_town);
        villageView = findViewById(R.id.tv_village);
        villageLayout = findViewById(R.id.rl_village);
        nameEdit = findViewById(R.id.et_name);
        sexView = findViewById(R.id.tv_sex);
        sexLayout = findViewById(R.id.rl_sex);
        idCardEdit = findViewById(R.id.et_idcard);
        addressEdit = findViewById(R.id.et_address);
        phoneEdit = findViewById(R.id.et_phonenumber);

        // Input restrictions for the ID card and phone fields are applied by CommonUtils. The
        // phone value is still checked with isMobileNumber on save.
        CommonUtils.applyIdCardFilter(idCardEdit);
        CommonUtils.setPhoneInput(phoneEdit);

        nameEdit.setCursorVisible(false);
        titleView.setText("基本信息");
        rightView.setText("保存");
    }

    /**
     * Single click handler for every listener registered in initData, dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                // Ends this screen and plays the backward transition animation.
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_provience://点击选择省

                // The province list is loaded from the root: "pid" is the fixed value "CHINA"
                // rather than a stored id. The reply goes to the province load callback.
                HashMap<String, String> paramsProvince = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");

                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", paramsProvince, ProvinceBean.class, new AddCoptateProvinceLoadCallback(this));

                break;
            case R.id.rl_city://点击选择市
                // The guard checks the province view's visible text, but the request sends the
                // stored provinceId. A city list is requested only after a province name is on
                // screen.
                if (StringHelper.isTextEmpty(this.provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                } else {
                    HashMap<String, String> params = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(params, "pid", this.provinceId).postToIp("/tea_bigdata/f/app/subTree", params, ProvinceBean.class, new AddCoptateCityLoadCallback(this));
                }
                break;
            case R.id.rl_county://点击选择县
                // Same pattern one level down: county data needs a displayed city and is keyed by
                // cityId.
                if (StringHelper.isTextEmpty(this.cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                } else {
                    HashMap<String, String> paramsCounty = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(paramsCounty, "pid", this.cityId).postToIp("/tea_bigdata/f/app/subTree", paramsCounty, ProvinceBean.class, new AddCoptateCountyLoadCallback(this));
                }
                break;
            case R.id.rl_town://点击选择镇
                // Town data needs a displayed county and is requested with countyId as the parent.
                if (StringHelper.isTextEmpty(this.countyView)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {
                    HashMap<String, String> paramsTown = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(paramsTown, "pid", this.countyId).postToIp("/tea_bigdata/f/app/subTree", paramsTown, ProvinceBean.class, new AddCoptateTownLoadCallback(this));
                }
                break;
            case R.id.rl_village://点击选择村
                // Village data needs a displayed town and is requested with townId as the parent.
                if (StringHelper.isTextEmpty(this.townView)) {
                    CommonUtils.showToast("请先选择乡镇!");
                } else {
                    HashMap<String, String> paramsVillage = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(paramsVillage, "pid", this.townId).postToIp("/tea_bigdata/f/app/subTree", paramsVillage, ProvinceBean.class, new AddCoptateVillageLoadCallback(this));
                }
                break;
            case R.id.tv_right://保存
                // Validation runs top-down and stops at the first failure, showing one toast.
                // Province, city and county must be shown in their views. Town and village are
                // optional.
                String provience = StringHelper.getTrimmedViewText(this.provinceView);
                String city = StringHelper.getTrimmedViewText(this.cityView);
                String county = StringHelper.getTrimmedViewText(this.countyView);
                if (TextUtils.isEmpty(provience)) {
                    CommonUtils.showToast("请先选择省份!");
                } else if (TextUtils.isEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                } else if (TextUtils.isEmpty(county)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {
                    // After the area checks, each remaining field is checked in turn and returns
                    // early on failure: name, then sex, then address, then phone.
                    String trimmedEditText = StringHelper.getTrimmedEditText(nameEdit);
                    if (TextUtils.isEmpty(trimmedEditText)) {
                        CommonUtils.showToast("请输入个人姓名!");
                        return;
                    }

                    String sex = StringHelper.getTrimmedViewText(sexView);
                    if (TextUtils.isEmpty(sex)) {
                        CommonUtils.showToast("请先选择性别!");
                        return;
                    }

                    // The ID card number has no emptiness check here, so it can be sent as an
                    // empty string.
                    String idcard = StringHelper.getTrimmedEditText(idCardEdit);

                    String address = StringHelper.getTrimmedEditText(addressEdit);
                    if (TextUtils.isEmpty(address)) {
                        CommonUtils.showToast("请输入个人详细地址!");
                        return;
                    }

                    String phone = StringHelper.getTrimmedEditText(phoneEdit);
                    if (TextUtils.isEmpty(phone)) {
                        CommonUtils.showToast("请输入个人联系电话!");
                        return;
                    }
                    // A non-empty phone must also pass CommonUtils.isMobileNumber before anything
                    // is sent.
                    if (!CommonUtils.isMobileNumber(phone)) {
                        CommonUtils.showToast("手机号码格式不正确！");
                        return;
                    }

                    // 优先使用已选的最细一级地区id
                    if (!TextUtils.isEmpty(villageId)) {
                        // Example: villageId "", townId "t1", countyId "c1" gives areaId "t1". If
                        // all three are empty, areaId keeps its earlier value, which is "" on a
                        // first save.
                        areaId = villageId;
                    } else if (!TextUtils.isEmpty(townId)) {
                        areaId = townId;
                    } else if (!TextUtils.isEmpty(countyId)) {
                        areaId = countyId;
                    }
                    // Stops the save when no area id could be chosen, even though the area names
                    // passed the checks above.
                    if (TextUtils.isEmpty(areaId)) {
                        CommonUtils.showToast("所选地区id为空!");
                        return;
                    }

                    // The request body holds type "cooperate" and area.id, then name, sex, idCard
                    // and address. The mobile entry is added by putAndNotify, which also receives
                    // the "saving" message and returns the object that posts the request.
                    Map<String, String> paramsSave = StringHelper.newHashMapWithTwoEntries("type", "cooperate", "area.id", areaId);

                    paramsSave.put("name", trimmedEditText);
                    paramsSave.put("sex", sex);
                    paramsSave.put("idCard", idcard);
                    paramsSave.put("address", address);
                    StringHelper.putAndNotify(paramsSave, "mobile", phone, this, "数据保存中，请稍候……")
                            .postToIp("/tea_bigdata/a/userInfo/save", paramsSave, SaveBean.class, new AddCoptateSaveCallback(this));

                }
                break;
            case R.id.et_name:
                // Shows the cursor that initView hid, once the user taps into the name field.
                nameEdit.setCursorVisible(true);
                break;
            case R.id.rl_sex:
                // Opens a picker titled with the sex label over sexOptions. The chosen value is
                // handled by AddCoptateSexPicker.
                new PickerLauncher().show(this, "性别", sexOptions, new AddCoptateSexPicker(this));
                break;
            default:
                break;
        }
    }

    /**
     * Static setters write a field on the given activity and return the same value, so callbacks
     * can use them inline.
     */
    public static String setCountyId(AddCoptateActivity addCoptateActivity, String data) {
        addCoptateActivity.countyId = data;
        return data;
    }

    public static String setVillageId(AddCoptateActivity addCoptateActivity, String data) {
        addCoptateActivity.villageId = data;
        return data;
    }

    public static String setTownId(AddCoptateActivity addCoptateActivity, String data) {
        addCoptateActivity.townId = data;
        return data;
    }

    /**
     * Lets code outside this class start another screen through navigateTo.
     */
    public static void openActivity(AddCoptateActivity addCoptateActivity, Class clazz) {
        addCoptateActivity.navigateTo(clazz);
    }

    /**
     * Static getters hand out the activity's own lists and views, not copies, so callers can fill
     * or edit them in place.
     */
    public static List<String> getProvinceNames(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.provinceNames;
    }

    public static List<ProvinceBean.DataBean> getProvinceBeans(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.provinceBeans;
    }

    public static TextView getProvinceView(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.provinceView;
    }

    public static List<String> getCityNames(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.cityNames;
    }

    public static List<ProvinceBean.DataBean> getCityBeans(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.cityBeans;
    }

    public static String setCityId(AddCoptateActivity addCoptateActivity, String data) {
        addCoptateActivity.cityId = data;
        return data;
    }

    public static TextView getCityView(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.cityView;
    }

    public static List<String> getCountyNames(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.countyNames;
    }

    public static List<ProvinceBean.DataBean> getCountyBeans(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.countyBeans;
    }

    public static TextView getCountyView(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.countyView;
    }

    /**
     * Starts the target activity with the userId extra and plays the forward animation. It then
     * finishes this screen, so back navigation does not return here.
     */
    public final void navigateTo(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("userId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
        finish();
    }

    /**
     * Each show method opens a fresh PickerLauncher over the given names, with a title for its
     * level. A level-specific listener built with this activity receives the choice.
     */
    public final void showProvinceDialog(String[] names) {
        PickerLauncher dialog = new PickerLauncher();
        dialog.show(this, "省份", names, new AddCoptateProvincePickCallback(this));

    }

    public final void showCityDialog(String[] names) {
        PickerLauncher dialog = new PickerLauncher();
        dialog.show(this, "城市", names, new AddCoptateCityPickCallback(this));

    }

    public final void showCountyDialog(String[] names) {
        PickerLauncher dialog = new PickerLauncher();
        dialog.show(this, "区县", names, new AddCoptateCountySelectListener(this));

    }

    /**
     * Town picker; its choice goes to AddCoptateTownSelectListener.
     */
    public final void showTownDialog(String[] names) {
        PickerLauncher dialog = new PickerLauncher();
        dialog.show(this, "乡镇", names, new AddCoptateTownSelectListener(this));
    }

    /**
     * Village picker, the last level. Its listener is the only source for villageId, which the
     * save branch prefers above all other ids.
     */
    public final void showVillageDialog(String[] names) {
        PickerLauncher dialog = new PickerLauncher();
        dialog.show(this, "村庄", names, new AddCoptateVillageSelectListener(this));

    }

    /**
     * Town and village accessors, in the same style as the province through county ones above.
     */
    public static List<String> getTownNames(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.townNames;
    }

    public static List<ProvinceBean.DataBean> getTownBeans(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.townBeans;
    }

    public static TextView getTownView(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.townView;
    }

    public static List<String> getVillageNames(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.villageNames;
    }

    public static List<ProvinceBean.DataBean> getVillageBeans(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.villageBeans;
    }

    public static TextView getVillageView(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.villageView;
    }

    /**
     * Exposes the sex view to AddCoptateSexPicker; the save branch reads the chosen label back
     * from this view.
     */
    public static TextView getSexView(AddCoptateActivity addCoptateActivity) {
        return addCoptateActivity.sexView;
    }

    /**
     * Static wrappers so the load callbacks can open the matching picker once a level's names are
     * ready.
     */
    public static void openProvinceDialog(AddCoptateActivity addCoptateActivity, String[] names) {
        addCoptateActivity.showProvinceDialog(names);
    }

    public static void openCityDialog(AddCoptateActivity addCoptateActivity, String[] names) {
        addCoptateActivity.showCityDialog(names);
    }

    public static void openCountyDialog(AddCoptateActivity addCoptateActivity, String[] names) {
        addCoptateActivity.showCountyDialog(names);
    }

    public static void openTownDialog(AddCoptateActivity addCoptateActivity, String[] names) {
        addCoptateActivity.showTownDialog(names);
    }

    public static void openVillageDialog(AddCoptateActivity addCoptateActivity, String[] names) {
        addCoptateActivity.showVillageDialog(names);
    }

    /**
     * Stores the chosen province id; the city request reads it as its "pid".
     */
    public static String setProvinceId(AddCoptateActivity addCoptateActivity, String data) {

        addCoptateActivity.provinceId = data;
        return data;
    }

    /**
     * Sets the user id that navigateTo passes on to the next screen.
     */
    public static String setUserId(AddCoptateActivity addCoptateActivity, String data) {
        addCoptateActivity.userId = data;
        return data;
    }
}
