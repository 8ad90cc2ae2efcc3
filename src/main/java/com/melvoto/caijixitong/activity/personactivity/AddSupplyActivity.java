/*
 * Runs a form screen for entering or editing one tea supply listing: region from province down to
 * village, address and contact, tea brand, type, sub-type and grade, quantity, expiry date, price,
 * a link and a picture. initView binds the views and splits the "districtIds" extra into one code
 * per region level, initListener copies the remaining intent extras onto the form, and initData
 * wires clicks and text watchers. Region and dictionary rows post to the server, and callback
 * classes constructed with this activity fill the shared lists and open pickers through the public
 * static helpers at the end of the class. Picture results arrive through EventBus, and an
 * application-wide page flag routes each one to the main picture or the add-child dialog. The save
 * click checks the fields in a fixed order and posts them all in one request.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import common.util.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.callbacks.BaseActivity;
import app.ui.callback.SupplyClearTextCallback;
import app.ui.callback.SupplyProvinceCallback;
import app.ui.callback.SupplyVillageSelectCallback;
import app.ui.callback.SupplySaveCallback;
import app.ui.callback.SupplyJobTypeCallback;
import app.ui.callback.SupplyTeaItemClickListener;
import app.ui.callback.SupplySpinnerListener;
import app.ui.callback.SupplySubmitClickListener;
import app.ui.callback.SupplyClearAllCallback;
import app.ui.callback.SupplyClearSectionCallback;
import app.ui.callback.SupplyResetCallback;
import app.ui.callback.SupplyClearCallback;
import app.ui.callback.SupplyExpiryCheckCallback;
import app.ui.callback.SupplyImagePathCallback;
import app.ui.callback.SupplyJobTypeCallback2;
import app.ui.callback.SupplySelectCallback;
import app.ui.callback.AddSupplyItemCallback;
import app.ui.callback.AddSupplyTextSelectListener;
import app.ui.callback.AddSupplyProvinceCallback;
import app.ui.callback.AddSupplyProvinceSelectListener;
import app.ui.callback.AddSupplyCityResponseHandler;
import app.ui.callback.AddSupplyCitySelectListener;
import app.ui.callback.AddSupplyCountyResponseHandler;
import app.ui.callback.AddSupplyCountySelectListener;
import app.ui.callback.AddSupplyTownshipResponseHandler;
import app.ui.callback.AddSupplyTownshipSelectListener;
import app.net.PickerLauncher;
import app.net.FileUploader;
import app.net.DecimalUtils;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.JobTypeBean;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.caijixitong.bean.TeaClassifyItemBean;
import com.melvoto.ipickerlibrary.events.IPickerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so one onClick method serves every clickable row registered in
 * initData, switching on the clicked view's id.
 */
public class AddSupplyActivity extends BaseActivity implements View.OnClickListener {
    public ImageView back;
    public TextView title;
    public TextView right;
    public TextView province;
    public TextView city;
    public TextView country;
    public TextView town;
    public TextView village;
    public EditText address;
    public EditText et_name;
    public EditText et_name2;
    public EditText mEtMobile;
    public TextView tv_type;
    public TextView tv_types;
    public TextView tv_add_child;
    public EditText mEtNum;
    public TextView et_name4;
    public TextView tv_date;
    public ImageView iv_upImage;
    public EditText mEtPrice;
    public EditText et_page;
    public TextView tvMessage;
    public RelativeLayout rl_provience;
    public RelativeLayout rl_city;
    public RelativeLayout rl_county;
    public RelativeLayout rl_town;
    public RelativeLayout rl_village;
    public RelativeLayout rl_teaType;
    public RelativeLayout rl_grade;
    public RelativeLayout rl_date;
    /**
     * Id of the listing being edited, sent as "id" on save; it is null when the intent carries no
     * "itemId" extra.
     */
    public String itemId;
    /**
     * There is one pair per region level: the beans from the latest subTree response and the names
     * handed to that level's picker. Callback classes reach them through the static getters below.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();//获取省份数据集合
    public List<String> provinceNames = new ArrayList<>();//获取省份名字集合
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> countryList = new ArrayList<>();
    public List<String> countryNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> townList = new ArrayList<>();
    public List<String> townNames = new ArrayList<>();
    public List<ProvinceBean.DataBean> villageList = new ArrayList<>();
    public List<String> villageNames = new ArrayList<>();
    /**
     * Dictionary entries from a dictType response and their display names, exposed to callbacks
     * through getJobTypeBeans and getJobTypeNames.
     */
    public List<JobTypeBean.DataBean> jobTypelist = new ArrayList<>();
    public List<String> jobTypelistNames = new ArrayList<>();
    public ArrayList<String> photoPath = new ArrayList<>();
    /**
     * Region codes per level, each starting empty. A lower level's code starts with its parent's
     * code (see the split in initView). Each code is the "pid" when the next level down is
     * requested.
     */
    public String provinceCode = "";
    public String cityCode = "";
    public String countryCode = "";
    public String townCode = "";
    public String villageCode = "";
    /**
     * Holds the "districtIds" extra from initView. The save click overwrites it with the deepest
     * filled code among village, town and county, and falls back to the current value when all
     * three are empty.
     */
    public String category_id = "";
    public List<TeaClassifyItemBean.ListBean> teaClassifyItemBeanlist = new ArrayList<>();
    public List<String> teaClassifyName = new ArrayList<>();
    /**
     * childType and childImagePath belong to the add-child dialog; showAddChildDialog clears both
     * each time the dialog opens.
     */
    public String childType = "";
    /**
     * Selected tea type. The sub-type request filters by this field, not by the tv_type text, so
     * any code that changes the type must also update it, as setTeaType does.
     */
    public String teaType;
    public String childImagePath;
    /**
     * Server path of the main picture, set from the "path" extra or through setPicturePath after
     * an upload, and sent as "teaPicturePath" on save.
     */
    public String image_path = "";
    /**
     * Content view of the add-child dialog. It is inflated once in initView and reused by every
     * showAddChildDialog call and by onEvent.
     */
    public View view;


    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initListener() {
        // initListener reads fields that initView assigns, so initView must have run first, or
        // these calls dereference null views.
        itemId = getIntent().getStringExtra("itemId");
        String address = getIntent().getStringExtra("address");
        // The calls are chained: each one gets a view, the value returned by the call before it
        // and the key of the next extra. The order of the lines therefore decides which value
        // lands on which view, and reordering them shifts every later field.
        String person = StringHelper.setLabelAndGetExtra(this.address, address, this, "person");
        String phone = StringHelper.setLabelAndGetExtra(et_name, person, this, "phone");
        String brand = StringHelper.setLabelAndGetExtra(mEtMobile, phone, this, "brand");
        String teaType = StringHelper.setLabelAndGetExtra(et_name2, brand, this, "teaType");
        this.teaType = StringHelper.setLabelAndGetExtra(tv_type, teaType, this, "teaType");
        String teaTypeD = getIntent().getStringExtra("teaTypeD");
        String teaLevel = StringHelper.setLabelAndGetExtra(tv_types, teaTypeD, this, "teaLevel");
        String quantity = StringHelper.setLabelAndGetExtra(et_name4, teaLevel, this, "num");
        String lastDate = StringHelper.setLabelAndGetExtra(mEtNum, quantity, this, "lastDate");
        String price = StringHelper.setLabelAndGetExtra(tv_date, lastDate, this, "price");
        String gUrl = StringHelper.setLabelAndGetExtra(mEtPrice, price, this, "gUrl");
        image_path = StringHelper.setLabelAndGetExtra(et_page, gUrl, this, "path");
        // When the editing intent carries a picture path, the hint is hidden and the image is
        // loaded into the upload slot. An empty path leaves the placeholder and hint visible.
        if (!TextUtils.isEmpty(image_path)) {
            tvMessage.setVisibility(View.INVISIBLE);
            CommonUtils.loadImage(this, image_path, iv_upImage);
        }
    }

    @Override
    public void initData() {
        // Every row registered here is routed to onClick, which tells them apart by view id.
        back.setOnClickListener(this);
        right.setOnClickListener(this);
        rl_provience.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_county.setOnClickListener(this);
        rl_town.setOnClickListener(this);
        rl_village.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        rl_teaType.setOnClickListener(this);
        tv_add_child.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_date.setOnClickListener(this);
        iv_upImage.setOnClickListener(this);
        //监听文本变化
        tv_type.addTextChangedListener(new SupplyClearTextCallback(this));
        // Each region level, plus the type and date views, gets its own watcher class constructed
        // with this activity. The watchers react to text changes from pickers as well as from
        // code.
        province.addTextChangedListener(new SupplyClearAllCallback(this));
        city.addTextChangedListener(new SupplyClearSectionCallback(this));
        country.addTextChangedListener(new SupplyResetCallback(this));
        town.addTextChangedListener(new SupplyClearCallback(this));
        tv_date.addTextChangedListener(new SupplyExpiryCheckCallback(this));
    }

    @Override
    public void initView() {
        // Binds every field that initListener, initData and onClick later dereference.
        back = findViewById(R.id.iv_back);
        title = findViewById(R.id.tv_centertitle);
        right = findViewById(R.id.tv_right);
        province = findViewById(R.id.tv_provience);
        rl_provience = findViewById(R.id.rl_provience);
        city = findViewById(R.id.tv_city);
        rl_city = findViewById(R.id.rl_city);
        country = findViewById(R.id.tv_county);
        rl_county = findViewById(R.id.rl_county);
        town = findViewById(R.id.tv_town);
        rl_town = findViewById(R.id.rl_town);
        village = findViewById(R.id.tv_village);
        rl_village = findViewById(R.id.rl_village);
        address = findViewById(R.id.et_address);
        mEtMobile = findViewById(R.id.et_mobile);
        RelativeLayout rl_type = findViewById(R.id.rl_type);
        tv_type = findViewById(R.id.tv_type);
        rl_teaType = findViewById(R.id.rl_type_child);
        tv_types = findViewById(R.id.tv_type_child);
        tv_add_child = findViewById(R.id.tv_add_child);
        // Inflated without a parent and kept in the view field, so the dialog can reuse the same
        // widgets, and their state, across openings.
        view = CommonUtils.inflate(R.layout.activity_addteachild);
        rl_grade = findViewById(R.id.rl_grade);
        et_name4 = findViewById(R.id.tv_grade);
        mEtNum = findViewById(R.id.et_num);
        et_name2 = findViewById(R.id.et_brand);
        et_name = findViewById(R.id.et_name);
        rl_date = findViewById(R.id.rl_date);
        tv_date = findViewById(R.id.tv_date);
        iv_upImage = findViewById(R.id.iv_upImage);
        tvMessage = findViewById(R.id.tv_message);
        mEtPrice = findViewById(R.id.et_price);
        et_page = findViewById(R.id.et_url);

        // Limits the phone box to phone input and puts a decimal limit on the quantity box before
        // any text is entered.
        CommonUtils.setPhoneInput(mEtMobile);
        DecimalUtils.addDecimalLimit(mEtNum);

        title.setText("供应信息");

        // Sets the right title button to "保存" and reads the "districtIds" extra, which is empty or
        // null when a new listing is being created.
        category_id = StringHelper.setLabelAndGetExtra(right, "保存", this, "districtIds");
        if (!TextUtils.isEmpty(category_id)) {
            // Region codes nest by prefix, so shorter codes are cut from the full id. For example,
            // "1234567890" gives province "12", city "1234", county "123456", town "12345678" and
            // village "1234567890". Any length of 10 or more is treated as a village code.
            if (category_id.length() >= 10) {
                provinceCode = category_id.substring(0, 2);
                cityCode = category_id.substring(0, 4);
                countryCode = category_id.substring(0, 6);
                townCode = category_id.substring(0, 8);
                villageCode = category_id;
            } else if (category_id.length() == 8) {
                provinceCode = category_id.substring(0, 2);
                cityCode = category_id.substring(0, 4);
                countryCode = category_id.substring(0, 6);
                townCode = category_id;
            } else if (category_id.length() == 6) {
                provinceCode = category_id.substring(0, 2);
                cityCode = category_id.substring(0, 4);
                countryCode = category_id;
            } else if (category_id.length() == 4) {
                provinceCode = category_id.substring(0, 2);
                cityCode = category_id;
            } else if (category_id.length() == 2) {
                provinceCode = category_id;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }
        // Region names follow the same chained pattern as initListener. The province extra goes
        // onto the province view, and each call fetches the next level's extra; the village name
        // is set last by itself.
        String province = getIntent().getStringExtra("province");
        String city = StringHelper.setLabelAndGetExtra(this.province, province, this, "city");
        String country = StringHelper.setLabelAndGetExtra(this.city, city, this, "county");
        String town = StringHelper.setLabelAndGetExtra(this.country, country, this, "town");
        String village = StringHelper.setLabelAndGetExtra(this.town, town, this, "village");
        this.village.setText(village);
    }

    /**
     * 点击添加子项弹窗
     */
    public void showAddChildDialog() {
        // A View can have only one parent, so the reused dialog view is detached from the previous
        // dialog before setContentView. Without this, a second opening would throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        final BottomSheetDialog typeDialog = new BottomSheetDialog(this);
        final ArrayList<String> mArrGrade = new ArrayList<>();
        RelativeLayout rl_type = view.findViewById(R.id.rl_type);
        Spinner tv_spinner = view.findViewById(R.id.tv_spinner);
        EditText tv_content = view.findViewById(R.id.tv_child_content);
        ImageView iv_child_Image = view.findViewById(R.id.iv_child_Image);
        TextView tv_child_message = view.findViewById(R.id.tv_child_message);
        TextView tv_child_submit = view.findViewById(R.id.tv_child_submit);

        // Clears the shared child state and restores the placeholder image and hint, so values
        // from an earlier opening don't carry over.
        childImagePath = "";
        tv_content.setText(null);
        childType = "";
        iv_child_Image.setImageDrawable(getResources().getDrawable(R.mipmap.storage_cards));
        tv_child_message.setVisibility(View.VISIBLE);

        typeDialog.setContentView(view);
        typeDialog.show();
        // Requests the "teaT" dictionary and lets SupplyJobTypeCallback fill the dialog's spinner
        // once the response arrives, which happens after the dialog is already showing.
        Map<String, String> maps = new HashMap<>();//创建Map对象
        maps.put("type", "teaT");//传入下拉数据数据
        new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/f/app/dictType", maps, JobTypeBean.class, new SupplyJobTypeCallback(this, tv_spinner));
        // The image, spinner and submit listeners all receive this activity; the submit listener
        // also gets the content box and the dialog so it can read the text and close the dialog.
        iv_child_Image.setOnClickListener(new SupplyTeaItemClickListener(this, typeDialog, mArrGrade));
        tv_spinner.setOnItemSelectedListener(new SupplySpinnerListener(this, tv_spinner));
        tv_child_submit.setOnClickListener(new SupplySubmitClickListener(this, tv_content, typeDialog));
    }

    @Override
    public void onClick(View v) {
        // The save button, each region row, each dictionary row, the add-child and date rows and
        // the picture slot are each handled by one case. Every early break leaves the form as it
        // is after showing a toast.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Checks run top to bottom, and only the first failing field is reported. Region
                // text must be present for province, city and county, but town and village may
                // stay empty.
                String provinceName = StringHelper.getTrimmedViewText(province);
                String cityName = StringHelper.getTrimmedViewText(city);
                String conutyName = StringHelper.getTrimmedViewText(country);
                if (TextUtils.isEmpty(provinceName)) {
                    CommonUtils.showToast("请先选择省份!");
                    break;
                }
                if (TextUtils.isEmpty(cityName)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                if (TextUtils.isEmpty(conutyName)) {
                    CommonUtils.showToast("请先选择区县!");
                    break;
                }

                String addressName = StringHelper.getTrimmedEditText(address);
                if (TextUtils.isEmpty(addressName)) {
                    CommonUtils.showToast("请输入详细地址!");
                    break;
                }

                String personName = StringHelper.getTrimmedEditText(et_name);
                if (TextUtils.isEmpty(personName)) {
                    CommonUtils.showToast("请输入联系人姓名!");
                    break;
                }

                String phoneName = StringHelper.getTrimmedEditText(mEtMobile);
                if (TextUtils.isEmpty(phoneName)) {
                    CommonUtils.showToast("请输入联系电话!");
                    break;
                }
                // Empty and malformed numbers get different toasts because emptiness is checked
                // first.
                if (!CommonUtils.isMobileNumber(phoneName)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    break;
                }
                String brandName = StringHelper.getTrimmedEditText(et_name2);
                if (TextUtils.isEmpty(brandName)) {
                    CommonUtils.showToast("请输入茶叶品牌!");
                    break;
                }
                String type = StringHelper.getTrimmedViewText(tv_type);
                if (TextUtils.isEmpty(type)) {
                    CommonUtils.showToast("请选择茶叶类型!");
                    break;
                }
                String types = StringHelper.getTrimmedViewText(tv_types);
                if (TextUtils.isEmpty(types)) {
                    CommonUtils.showToast("请选择茶叶子项类型!");
                    break;
                }

                String levelName = StringHelper.getTrimmedViewText(et_name4);
                if (TextUtils.isEmpty(levelName)) {
                    CommonUtils.showToast("请选择茶叶等级!");
                    break;
                }

                String numName = StringHelper.getTrimmedEditText(mEtNum);
                if (TextUtils.isEmpty(numName)) {
                    CommonUtils.showToast("请输入茶叶数量!");
                    break;
                }

                String lastDateName = StringHelper.getTrimmedViewText(tv_date);
                if (TextUtils.isEmpty(lastDateName)) {
                    CommonUtils.showToast("请选择有效日期!");
                    break;
                }

                String priceName = StringHelper.getTrimmedEditText(mEtPrice);
                if (TextUtils.isEmpty(priceName)) {
                    CommonUtils.showToast("请输入单价(元/公斤)!");
                    break;
                }

                // The link is optional, so an empty value is sent as it is, with no check.
                String et_Page = StringHelper.getTrimmedEditText(et_page);

                // The deepest non-empty code wins. For example, with village "" and town
                // "12345678", the area id is "12345678". Province and city codes alone are never
                // used here.
                if (!TextUtils.isEmpty(villageCode)) {
                    category_id = villageCode;
                } else if (!TextUtils.isEmpty(townCode)) {
                    category_id = townCode;
                } else if (!TextUtils.isEmpty(countryCode)) {
                    category_id = countryCode;
                }
                // Reached only when the three lower codes are empty and no "districtIds" value was
                // carried in from the intent.
                if (TextUtils.isEmpty(category_id)) {
                    CommonUtils.showToast("所选地区id为空!");
                    break;
                }
                String areaId = category_id;

                // Raw Map keyed by the server's field names. "type" and "approvedStatus" are
                // fixed, so each save marks the listing as supply and as pending review.
                Map map = StringHelper.newHashMapWithEntry("type", "供应");//类型
                map.put("id", itemId);//对象id
                map.put("area.id", areaId);//地区id
                map.put("address", addressName);//详细地址
                map.put("connectPerson", personName);//联系人
                map.put("phone", phoneName);//手机
                map.put("teaName", brandName);//茶叶品牌
                map.put("teaType", type);//茶叶类型
                map.put("teaTypeD", types);//茶叶子类
                map.put("teaLevel", levelName);//茶叶等级
                map.put("quantity", numName);//茶叶数量
                map.put("lastDate", lastDateName);//有效期
                map.put("gUrl", et_Page);//相关网址
                map.put("price", priceName);//单价
                map.put("approvedStatus", "待审核");//审核状态
                // The picture path is added last, together with the progress message, and the
                // returned helper posts the map. An empty image_path is sent unchanged.
                StringHelper.putAndNotify(map, "teaPicturePath", image_path, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/app/saveGqt", map, SaveBean.class, new SupplySaveCallback(this));
                break;
            case R.id.rl_provience:        //点击省份
                //传入加载数据获取对象
                HashMap maps = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", maps, ProvinceBean.class, new AddSupplyProvinceCallback(this));
                break;
            case R.id.rl_city:            //点击城市
                // Each lower level first checks that the parent level's text is filled, then
                // requests the children of the parent's stored code.
                if (StringHelper.isTextEmpty(province)) {
                    CommonUtils.showToast("请先选择省份!");
                    break;
                }
                // Same request as the province row, but the parent id comes from provinceCode, so
                // a city list is only as current as the province code set by the province picker.
                HashMap map0 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(map0, "pid", provinceCode)//获取城市
                        .postToIp("/tea_bigdata/f/app/subTree", map0, ProvinceBean.class, new AddSupplyCityResponseHandler(this));
                break;
            case R.id.rl_county: //点击区县
                if (StringHelper.isTextEmpty(city)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                HashMap map1 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(map1, "pid", cityCode)//获取区县
                        .postToIp("/tea_bigdata/f/app/subTree", map1, ProvinceBean.class, new AddSupplyCountyResponseHandler(this));
                break;
            case R.id.rl_town: //点击乡镇
                if (StringHelper.isTextEmpty(country)) {
                    CommonUtils.showToast("请先选择区县!");
                    break;
                }
                HashMap map2 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(map2, "pid", countryCode)//获取乡镇
                        .postToIp("/tea_bigdata/f/app/subTree", map2, ProvinceBean.class, new AddSupplyTownshipResponseHandler(this));
                break;
            case R.id.rl_village: //点击村庄
                if (StringHelper.isTextEmpty(town)) {
                    CommonUtils.showToast("请先选择乡镇!");
                    break;
                }
                HashMap map3 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                //根据乡镇code取到对应乡镇下的所有村庄数据
                StringHelper.putAndWrap(map3, "pid", townCode)//获取村庄
                        .postToIp("/tea_bigdata/f/app/subTree", map3, ProvinceBean.class, new SupplyProvinceCallback(this));
                break;
            case R.id.tv_type: //点击茶叶类型
                loadDictItems("teaT", "茶叶类型");
                break;
            case R.id.rl_type_child://点击子项类型
                // The list of approved sub-types depends on the chosen tea type, so that type must
                // be picked first. AddSupplyItemCallback receives the result.
                if (StringHelper.isTextEmpty(tv_type)) {
                    CommonUtils.showToast("请先选择茶叶类型!");
                    break;
                }
                HashMap<String, String> maps2 = new HashMap<>();
                //获取审核通过的茶叶列表
                StringHelper.putTwo(maps2, "teaType", this.teaType, "approvedStatus", "审核通过")
                        .postToIp("/tea_bigdata/a/teaDetail/listData", maps2, TeaClassifyItemBean.class, new AddSupplyItemCallback(this));
                break;
            case R.id.tv_add_child://点击添加子项弹窗
                showAddChildDialog();
                break;
            case R.id.rl_grade://点击茶叶等级
                // Tea grade uses the same dictionary path as tea type, with "tea_level" and its
                // own picker title.
                loadDictItems("tea_level", "茶叶等级");
                break;
            case R.id.rl_date:
                // The date picker writes straight into tv_date, which has its expiry watcher
                // attached in initData.
                CommonUtils.showDatePicker(this, tv_date);
                break;
            case R.id.iv_upImage:
                ((MyApplication) getApplication()).setPageFlag("茶叶");
                // The flag "茶叶" is set on the application before the picker opens, because onEvent
                // uses that flag to send the result to the main picture.
                CommonUtils.openImagePicker(this, 1, false, photoPath);
                break;
        }
    }

    /**
     * 加载字典数据项，并弹出选择器
     *
     * @param type  字典类型
     * @param title 弹窗标题
     */
    public final void loadDictItems(String type, String title) {
        HashMap map = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "type", type);
        // The title is passed to SupplyJobTypeCallback2 so the picker it opens can carry that
        // title.
        new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/f/app/dictType", map, JobTypeBean.class, new SupplyJobTypeCallback2(this, title));
    }

    /**
     * The type string is used both as the picker title and as the key SupplySelectCallback
     * receives, so one callback class can serve several dictionary fields.
     */
    public final void showPicker(String type, String[] value) {
        new PickerLauncher().show(this, type, value, new SupplySelectCallback(this, type));
    }

    /**
     * Each region level opens the same picker with its own title and its own selection listener
     * class.
     */
    public final void showProvincePicker(String[] pickerNames) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "省份", pickerNames, new AddSupplyProvinceSelectListener(this));
    }

    public final void showCityPicker(String[] cityNames) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "城市", cityNames, new AddSupplyCitySelectListener(this));
    }

    public final void showCountyPicker(String[] countyNames) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "区县", countyNames, new AddSupplyCountySelectListener(this));
    }

    public final void showTownPicker(String[] townNames) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "乡镇", townNames, new AddSupplyTownshipSelectListener(this));
    }

    public final void showVillagePicker(String[] villageNames) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "村庄", villageNames, new SupplyVillageSelectCallback(this));
    }

    /**
     * Lists the approved tea sub-types loaded by AddSupplyItemCallback;
     * AddSupplyTextSelectListener handles the choice.
     */
    public final void showTeaClassifyPicker(String[] titles) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "茶叶子项类型", titles, new AddSupplyTextSelectListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns from the picker, and EventBus rejects a
        // second registration of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);        //注册事件接收，由 onEvent 处理回传的选图数据
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so the activity stays subscribed from its first resume
        // until it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onEvent(IPickerEvent event) {
        // The page flag set before opening the picker decides which image this result belongs
        // to. The main picture uses "茶叶" and the child dialog uses "茶叶子项". Only one branch can
        // match a given tag.
        if (("茶叶").equals(((MyApplication) getApplication()).getPageFlag())) {
            // Only the first selected path is used. Every "file:" occurrence is stripped, so
            // "file:/a/b.jpg" becomes "/a/b.jpg". The image is decoded for preview, and then the
            // file is uploaded.
            if (!TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
                String path = event.selected.get(0).replace("file:", "");
                iv_upImage.setImageBitmap(BitmapFactory.decodeFile(path));
                tvMessage.setVisibility(View.INVISIBLE);
                // The upload callback receives the same tag as the flag, so it can store the
                // server path in the matching field.
                new FileUploader().uploadAfterUserInfo(this, "/tea_bigdata/f/app/uploadImg", path, "photoes", new SupplyImagePathCallback(this, "茶叶"));
            }
        }
        if (("茶叶子项").equals(((MyApplication) getApplication()).getPageFlag())) {
            if (!TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
                String path = event.selected.get(0).replace("file:", "");
                // The widgets are looked up on the reused dialog view, so the preview appears in
                // whichever dialog currently holds that view.
                ImageView iv_child_Image = view.findViewById(R.id.iv_child_Image);
                TextView tv_child_message = view.findViewById(R.id.tv_child_message);
                iv_child_Image.setImageBitmap(BitmapFactory.decodeFile(path));
                tv_child_message.setVisibility(View.INVISIBLE);
                new FileUploader().uploadAfterUserInfo(this, "/tea_bigdata/f/app/uploadImg", path, "photoes", new SupplyImagePathCallback(this, "茶叶子项"));
            }
        }
    }

    /**
     * Wraps each string in a one-entry map under "content" and keeps the input order; an empty
     * list gives an empty list.
     */
    public List<Map<String, String>> toContentMaps(List<String> contentList) {
        List<Map<String, String>> contentMaps = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("content", contentList.get(i));
            contentMaps.add(map);
        }
        return contentMaps;
    }


    /**
     * The static setters write a field of the given activity and return the stored value, letting
     * callback classes in app.ui.callback update region codes and other state.
     */
    public static String setProvinceCode(AddSupplyActivity nextActivity, String provinceCodeNames) {
        nextActivity.provinceCode = provinceCodeNames;
        return nextActivity.provinceCode;
    }

    public static String setCityId(AddSupplyActivity mainView, String cityCode) {
        mainView.cityCode = cityCode;
        return mainView.cityCode;
    }

    public static String setCountyId(AddSupplyActivity mainView, String countryCode) {
        mainView.countryCode = countryCode;
        return mainView.countryCode;
    }

    public static String setTownId(AddSupplyActivity mainView, String townCode) {
        mainView.townCode = townCode;
        return mainView.townCode;
    }

    public static String setVillageId(AddSupplyActivity mainView, String villageCode) {
        mainView.villageCode = villageCode;
        return mainView.villageCode;
    }

    /**
     * The static getters return the live lists and views, not copies, so callers that clear or
     * fill them change the activity's own state.
     */
    public static List<ProvinceBean.DataBean> getProvinceBeans(AddSupplyActivity addSupplyActivity) {
        return addSupplyActivity.provinceList;
    }

    public static List<String> getProvinceNames(AddSupplyActivity mainView) {
        return mainView.provinceNames;
    }

    public static TextView getProvinceText(AddSupplyActivity addSupplyActivity){
        return  addSupplyActivity.province;
    }

    public static List<TeaClassifyItemBean.ListBean> getTeaClassifyItems(AddSupplyActivity addSupplyActivity) {
        return addSupplyActivity.teaClassifyItemBeanlist;
    }

    public static List<String> getTeaClassifyNames(AddSupplyActivity addSupplyActivity){
        return  addSupplyActivity.teaClassifyName;
    }

    public static List<ProvinceBean.DataBean> getCityBeans(AddSupplyActivity mainView) {
        return mainView.cityList;
    }

    public static List<String> getCityNames(AddSupplyActivity mainView) {
        return mainView.cityNames;
    }

    public static TextView getCityView(AddSupplyActivity mainView) {
        return mainView.city;
    }

    public static List<ProvinceBean.DataBean> getCountyBeans(AddSupplyActivity mainView) {
        return mainView.countryList;
    }

    public static List<String> getCountyNames(AddSupplyActivity mainView) {
        return mainView.countryNames;
    }

    public static TextView getCountyView(AddSupplyActivity mainView) {
        return mainView.country;
    }

    public static List<ProvinceBean.DataBean> getTownBeans(AddSupplyActivity mainView) {
        return mainView.townList;
    }

    public static List<String> getTownNames(AddSupplyActivity mainView) {
        return mainView.townNames;
    }

    public static TextView getTownView(AddSupplyActivity mainView) {
        return mainView.town;
    }

    public static List<ProvinceBean.DataBean> getVillageBeans(AddSupplyActivity mainView) {
        return mainView.villageList;
    }

    public static List<String> getVillageNames(AddSupplyActivity mainView) {
        return mainView.villageNames;
    }

    public static TextView getVillageView(AddSupplyActivity mainView) {
        return mainView.village;
    }


    public static List<JobTypeBean.DataBean> getJobTypeBeans(AddSupplyActivity addSupplyActivity) {
        return addSupplyActivity.jobTypelist;
    }

    public static List<String> getJobTypeNames(AddSupplyActivity addSupplyActivity){
        return addSupplyActivity.jobTypelistNames;
    }

    /**
     * The add-child dialog resets childType to empty on each opening, so a value read here
     * reflects only the current dialog session.
     */
    public static String setChildType(AddSupplyActivity addSupplyActivity, String type) {
        addSupplyActivity.childType = type;
        return addSupplyActivity.childType;
    }

    public static String getChildType(AddSupplyActivity addSupplyActivity) {
        return addSupplyActivity.childType;
    }

    public static TextView getTypeText(AddSupplyActivity addSupplyActivity){
        return addSupplyActivity.tv_type;
    }

    public static TextView getTypeChildView(AddSupplyActivity addSupplyActivity){
        return addSupplyActivity.tv_types;
    }

    /**
     * Holds the server path of the child picture, cleared in showAddChildDialog and set through
     * setChildImagePath.
     */
    public static String getChildImagePath(AddSupplyActivity addSupplyActivity) {
        return addSupplyActivity.childImagePath;
    }

    public static String setChildImagePath(AddSupplyActivity addSupplyActivity, String childImagePath) {
        addSupplyActivity.childImagePath = childImagePath;
        return addSupplyActivity.childImagePath;
    }

    public static String setTeaType(AddSupplyActivity addSupplyActivity, String type) {
        addSupplyActivity.teaType = type;
        return addSupplyActivity.teaType;
    }

    public static TextView getGradeText(AddSupplyActivity addSupplyActivity){
        return addSupplyActivity.et_name4;
    }

    /**
     * Stores the main picture path that the save request sends as "teaPicturePath".
     */
    public static String setPicturePath(AddSupplyActivity addSupplyActivity, String type) {
        addSupplyActivity.image_path = type;
        return addSupplyActivity.image_path;
    }

    public static TextView getExpiryView(AddSupplyActivity addSupplyActivity){
        return addSupplyActivity.tv_date;
    }

    /**
     * Static forwarders to the instance picker methods, so that callbacks holding only the
     * activity reference can open the picker for their level once data arrives.
     */
    public static void showPicker(AddSupplyActivity mainView, String type, String[] pickerNames) {
        mainView.showPicker(type, pickerNames);
    }

    public static void showProvincePicker(AddSupplyActivity addSupplyActivity, String[] names) {
        addSupplyActivity.showProvincePicker(names);
    }

    public static void showCityPicker(AddSupplyActivity addSupplyActivity, String[] names) {
        addSupplyActivity.showCityPicker(names);
    }

    public static void showCountyPicker(AddSupplyActivity addSupplyActivity, String[] names) {
        addSupplyActivity.showCountyPicker(names);
    }

    public static void showTownPicker(AddSupplyActivity addSupplyActivity, String[] names) {
        addSupplyActivity.showTownPicker(names);
    }

    public static void showVillagePicker(AddSupplyActivity addSupplyActivity, String[] names) {
        addSupplyActivity.showVillagePicker(names);
    }

    public static void showTeaClassifyPicker(AddSupplyActivity addSupplyActivity, String[] names) {
        addSupplyActivity.showTeaClassifyPicker(names);
    }

}
