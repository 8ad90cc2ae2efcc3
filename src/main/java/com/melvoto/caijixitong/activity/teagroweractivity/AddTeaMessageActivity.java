/*
 * Collects a tea grower's basic details and posts them to the user info save endpoint. The region
 * is picked one level at a time, from province down to village. Each region row posts a subTree
 * request whose pid is the id stored for the level above, and each level has its own callback
 * object that receives the ProvinceBean reply. The show*Picker methods open a picker over a given
 * array of names, and the static accessors let outside code read the per-level lists and views and
 * set the per-level ids on a given instance. The save button checks the fields in a fixed order,
 * takes the deepest chosen region id as the area, and posts the form.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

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
import app.pellenia.callback.AddTeaMessageProvincePick;
import app.pellenia.callback.AddTeaMessageProvinceResult;
import app.pellenia.callback.AddTeaMessageTownPick;
import app.pellenia.callback.AddTeaMessageVillageResult;
import app.pellenia.callback.AddTeaMessageVillagePick;
import app.pellenia.callback.AddTeaMessageTextSetter;
import app.pellenia.callback.AddTeaMessageSaveCallback;
import app.pellenia.callback.AddTeaMessageClearAll;
import app.pellenia.callback.AddTeaMessageClearRegion;
import app.pellenia.callback.AddTeaMessageClearVillageFields;
import app.pellenia.callback.AddTeaMessageClearVillage;
import app.pellenia.callback.TeaProvinceListCallback;
import app.pellenia.callback.TeaProvincePickListener;
import app.pellenia.callback.TeaCityListCallback;
import app.pellenia.callback.TeaCityPickListener;
import app.pellenia.callback.TeaCountyListCallback;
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
 * Registered in initData as the click listener for every clickable row and view, so onClick
 * dispatches on the view id.
 */
public class AddTeaMessageActivity extends BaseActivity implements View.OnClickListener {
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

    public EditText nameEdit;
    public TextView sexView;
    public RelativeLayout sexLayout;

    public EditText idCardEdit;
    public EditText addressEdit;
    public EditText phoneEdit;

    /**
     * Each region level keeps a pair of public lists, beans and names, reached through the static
     * accessors at the bottom; nothing in this class fills them.
     */
    public List<ProvinceBean.DataBean> provinceBeans =new ArrayList<>();
    public List<String> provinceNames=new ArrayList<>();

    public List<ProvinceBean.DataBean> cityBeans = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();

    public List<ProvinceBean.DataBean> countyBeans = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();

    public List<ProvinceBean.DataBean> townBeans=new ArrayList<>();
    public List<String> townNames=new ArrayList<>();

    public List<ProvinceBean.DataBean> villageBeans=new ArrayList<>();
    public List<String> villageNames=new ArrayList<>();

    /**
     * The save request sends whatever text sexView shows, not an index into this array.
     */
    public String[] sexOptions = {"男","女"};
    /**
     * Written only through setUserId and read only by navigateTo, which forwards it as the userId
     * extra.
     */
    public String userId;
    /**
     * Region ids start as empty strings rather than null, so the TextUtils.isEmpty checks in the
     * save branch treat a level that was never chosen as missing.
     */
    public String provinceId="";
    public String cityId="";
    public String countyId="";
    public String townId="";
    public String villageId="";
    /**
     * Assigned only in the save branch, from the deepest non-empty id among village, town and
     * county.
     */
    public String areaId="";

    @Override
    public void initListener() {}

    @Override
    public void initView() {
        backView=findViewById(R.id.iv_back);
        titleView=findViewById(R.id.tv_centertitle);
        rightView=findViewById(R.id.tv_right);

        provinceView=findViewById(R.id.tv_provience);
        provinceLayout=findViewById(R.id.rl_provience);
        cityView=findViewById(R.id.tv_city);
        cityLayout=findViewById(R.id.rl_city);
        countyView=findViewById(R.id.tv_county);
        countyLayout=findViewById(R.id.rl_county);

        townView=findViewById(R.id.tv_town);
        townLayout=findViewById(R.id.rl_town);
        villageView=findViewById(R.id.tv_village);
        villageLayout=findViewById(R.id.rl_village);

        nameEdit=findViewById(R.id.et_name);
        sexView=findViewById(R.id.tv_sex);
        sexLayout=findViewById(R.id.rl_sex);

        idCardEdit=findViewById(R.id.et_idcard);
        addressEdit=findViewById(R.id.et_address);
        phoneEdit=findViewById(R.id.et_phonenumber);

        // The input rules for id card and phone come from CommonUtils; the phone format is checked
        // again with isMobileNumber on save.
        CommonUtils.applyIdCardFilter(idCardEdit);
        CommonUtils.setPhoneInput(phoneEdit);
        // The name cursor stays hidden until the field is tapped, and the et_name click case turns
        // it back on.
        nameEdit.setCursorVisible(false);

        titleView.setText("基本信息");
        rightView.setText("保存");
    }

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
        // Each of the four upper levels gets its own text watcher; village, the lowest level, gets
        // none.
        provinceView.addTextChangedListener(new AddTeaMessageClearAll(this));
        cityView.addTextChangedListener(new AddTeaMessageClearRegion(this));
        countyView.addTextChangedListener(new AddTeaMessageClearVillageFields(this));
        townView.addTextChangedListener(new AddTeaMessageClearVillage(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addteamessage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // overridePendingTransition follows finish directly, so the back animation applies
                // to this close.
                overridePendingTransition( R.anim.pre_in,R.anim.pre_out);
                break;
            case R.id.et_name:
                nameEdit.setCursorVisible(true);
                break;
            case R.id.rl_provience:
                // 获取省市区列表
                HashMap<Object, Object> hashMap=StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                // The top level is requested with the fixed pid CHINA; every lower level sends the
                // id stored for its parent instead, through the same subTree path.
                RequestHelper provRequest= new RequestHelper();
                provRequest.postToIp("/tea_bigdata/f/app/subTree", hashMap, ProvinceBean.class, new TeaProvinceListCallback(this));
                break;
            case R.id.rl_city:
                // Each lower level is gated on the parent's displayed name, not its id. A level
                // opens only once the level above shows text; otherwise a toast names the missing
                // level and the click ends there.
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                // Example: once provinceId holds "p1", tapping the city row posts pid=p1 with
                // TeaCityListCallback as the receiver.
                HashMap<Object, Object> cityParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(cityParams, "pid", provinceId)
                        .postToIp("/tea_bigdata/f/app/subTree", cityParams, ProvinceBean.class, new TeaCityListCallback(this));
                break;
            case R.id.rl_county:
                if(StringHelper.isTextEmpty(cityView)){
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                HashMap<Object, Object> countyParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(countyParams, "pid", cityId)
                        .postToIp("/tea_bigdata/f/app/subTree",countyParams, ProvinceBean.class, new TeaCountyListCallback(this));
                break;
            case R.id.rl_town:
                if(StringHelper.isTextEmpty(countyView)){
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }

                // Town and village follow the same pattern, keyed on countyId and townId, with
                // replies going to AddTeaMessageProvinceResult and AddTeaMessageVillageResult.
                HashMap<Object, Object> townParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(townParams, "pid", countyId)
                        .postToIp("/tea_bigdata/f/app/subTree", townParams, ProvinceBean.class, new AddTeaMessageProvinceResult(this));
                break;
            case R.id.rl_village:
                if(StringHelper.isTextEmpty(townView)){
                    CommonUtils.showToast("请先选择乡镇!");
                    return;
                }

                HashMap<Object, Object> villageParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(villageParams, "pid", townId)
                        .postToIp("/tea_bigdata/f/app/subTree", villageParams, ProvinceBean.class, new AddTeaMessageVillageResult(this));
                break;
            case R.id.rl_sex:
                // The sex picker uses the fixed two-entry sexOptions and sends no request.
                new PickerLauncher().show(this, "性别", sexOptions, new AddTeaMessageTextSetter(this));
                break;
            case R.id.tv_right:
                // Validation runs top to bottom and stops at the first failure with a toast, so
                // each tap shows one message. The region checks use the displayed names, and the
                // area id is checked only after all the text fields pass.
                String province=StringHelper.getTrimmedViewText(provinceView);
                String city=StringHelper.getTrimmedViewText(cityView);
                String county=StringHelper.getTrimmedViewText(countyView);
                if (TextUtils.isEmpty(province)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                if(TextUtils.isEmpty(city)){
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                if(TextUtils.isEmpty(county)){
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                String name=StringHelper.getTrimmedEditText(nameEdit);
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("请输入个人姓名!");
                    return;
                }
                String sex=StringHelper.getTrimmedViewText(sexView);
                if (TextUtils.isEmpty(sex)) {
                    CommonUtils.showToast("请先选择性别!");
                    return;
                }
                // The id card number is read but not checked, so it is sent whatever it holds,
                // empty included.
                String idCardNum=StringHelper.getTrimmedEditText(idCardEdit);
                String address=StringHelper.getTrimmedEditText(addressEdit);
                if (TextUtils.isEmpty(address)) {
                    CommonUtils.showToast("请输入个人详细地址!");
                    return;
                }
                String phoneNum=StringHelper.getTrimmedEditText(phoneEdit);
                if (TextUtils.isEmpty(phoneNum)) {
                    CommonUtils.showToast("请输入个人联系电话!");
                    return;
                }
                if (!CommonUtils.isMobileNumber(phoneNum)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    return;
                }
                // Picks the most specific region chosen: village, then town, then county. Example:
                // with villageId empty and townId "t7", areaId becomes "t7". With all three empty,
                // areaId keeps its earlier value, which before any save is the empty string and
                // trips the check below.
                if (!TextUtils.isEmpty(villageId)) {
                    areaId = villageId;
                } else if (!TextUtils.isEmpty(townId)) {
                    areaId = townId;
                } else if (!TextUtils.isEmpty(countyId)) {
                    areaId = countyId;
                }

                if(TextUtils.isEmpty(areaId)){
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                // The map starts with type farmer and area.id, and the other fields are added one
                // by one. mobile goes in last through putAndNotify, whose returned object posts to
                // the save path with the SaveBean callback.
                Map saveParams = StringHelper.newHashMapWithTwoEntries("type", "farmer", "area.id", areaId);
                saveParams.put("name", name);
                saveParams.put("sex", sex);
                saveParams.put("idCard", idCardNum);
                saveParams.put("address",address);
                StringHelper.putAndNotify(saveParams, "mobile", phoneNum, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/userInfo/save",saveParams, SaveBean.class, new AddTeaMessageSaveCallback(this));
                break;
            default:
                break;
        }
    }



    /**
     * Each show*Picker opens a picker titled with its level name over the array it is given, and
     * hands the pick to that level's listener.
     */
    public final void showProvincePicker(String[] provinces) {
        PickerLauncher picker = new PickerLauncher();
        String pickerTitle="省份";
        picker.show(this, pickerTitle, provinces, new TeaProvincePickListener(this));
    }

    public final void showCityPicker(String[] cities) {
        PickerLauncher picker = new PickerLauncher();
        String pickerTitle="城市";
        picker.show(this, pickerTitle, cities, new TeaCityPickListener(this));
    }

    public final void showCountyPicker(String[] counties) {
        PickerLauncher picker = new PickerLauncher();
        String pickerTitle="区县";
        picker.show(this, pickerTitle, counties, new AddTeaMessageProvincePick(this));
    }



    public final void showTownPicker(String[] towns) {
        PickerLauncher picker = new PickerLauncher();
        String pickerTitle="乡镇";
        picker.show(this, pickerTitle, towns, new AddTeaMessageTownPick(this));
    }

    public final void showVillagePicker(String[] villages) {
        PickerLauncher picker = new PickerLauncher();
        String pickerTitle="村庄";
        picker.show(this, pickerTitle, villages, new AddTeaMessageVillagePick(this));
    }

    /**
     * Starts the target screen with userId attached, then finishes this one so it leaves the back
     * stack; the forward animation is set between the two calls.
     */
    public final void navigateTo(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtra("userId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in,R.anim.next_out);
        finish();
    }

    /**
     * These static accessors take the instance as an argument and return the live lists and views
     * themselves, not copies, so changes made through them show up on the activity.
     */
    public static List<ProvinceBean.DataBean> getProvinceBeans(AddTeaMessageActivity a) { return a.provinceBeans; }
    public static List<String> getProvinceNames(AddTeaMessageActivity a) { return a.provinceNames; }
    public static TextView getProvinceView(AddTeaMessageActivity a) { return a.provinceView; }
    public static void setProvinceId(AddTeaMessageActivity a, String v) { a.provinceId = v; }
    public static List<ProvinceBean.DataBean> getCityBeans(AddTeaMessageActivity a) { return a.cityBeans; }
    public static List<String> getCityNames(AddTeaMessageActivity a) { return a.cityNames; }
    public static TextView getCityView(AddTeaMessageActivity a) { return a.cityView; }
    public static void setCityId(AddTeaMessageActivity a, String v) { a.cityId = v; }
    public static List<ProvinceBean.DataBean> getCountyBeans(AddTeaMessageActivity a) { return a.countyBeans; }
    public static List<String> getCountyNames(AddTeaMessageActivity a) { return a.countyNames; }
    public static TextView getCountyView(AddTeaMessageActivity a) { return a.countyView; }
    public static void setCountyId(AddTeaMessageActivity a, String v) { a.countyId = v; }
    public static List<ProvinceBean.DataBean> getTownBeans(AddTeaMessageActivity a) { return a.townBeans; }
    public static List<String> getTownNames(AddTeaMessageActivity a) { return a.townNames; }
    public static TextView getTownView(AddTeaMessageActivity a) { return a.townView; }
    public static void setTownId(AddTeaMessageActivity a, String v) { a.townId = v; }
    public static List<ProvinceBean.DataBean> getVillageBeans(AddTeaMessageActivity a) { return a.villageBeans; }
    public static List<String> getVillageNames(AddTeaMessageActivity a) { return a.villageNames; }
    public static TextView getVillageView(AddTeaMessageActivity a) { return a.villageView; }
    public static void setVillageId(AddTeaMessageActivity a, String v) { a.villageId = v; }
    public static TextView getSexView(AddTeaMessageActivity a) { return a.sexView; }
    public static void setUserId(AddTeaMessageActivity a, String v) { a.userId = v; }
}
