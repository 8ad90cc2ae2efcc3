/*
 * Collects and submits a tea recommendation record: region, address, contact, tea type, sub item,
 * grade, quantity, validity date, price, link and image. initView binds the views, splits an
 * incoming district id into per level region ids and fills the region labels, and initListener
 * fills the remaining fields from intent extras. Clicks either post form data to server endpoints
 * or open pickers, and the result callbacks reach back into this activity's private lists, labels
 * and ids through the static accessors at the end of the class. Image picks come back as EventBus
 * events, routed by a page flag kept in MyApplication, and the save button validates fields in
 * order before posting everything at once.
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

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callback.RecommendSubItemCallback;
import app.ui.callback.RecommendSelectCallback;
import app.ui.callback.RecommendProvinceCallback;
import app.ui.callback.RecommendProvinceSelectCallback;
import app.ui.callback.RecommendCityCallback;
import app.ui.callback.RecommendCitySelectCallback;
import app.ui.callback.RecommendCountyCallback;
import app.ui.callback.RecommendCountySelectCallback;
import app.ui.callback.RecommendTownCallback;
import app.ui.callback.RecommendTownSelectCallback;
import app.ui.callback.RecommendClearCallback;
import app.ui.callback.RecommendVillageLoaded;
import app.ui.callback.RecommendCityPicked;
import app.ui.callback.RecommendSaveCallback;
import app.ui.callback.RecommendJobTypeLoaded;
import app.ui.callback.TeaSubItemClickListener;
import app.ui.callback.RecommendJobTypeSelectListener;
import app.ui.callback.TeaSubmitListener;
import app.ui.callback.RecommendResetCallback;
import app.ui.callback.RecommendPartialResetCallback;
import app.ui.callback.AddRecommendResetCallback;
import app.ui.callback.AddRecommendClearCallback;
import app.ui.callback.AddRecommendDateCheckCallback;
import app.ui.callback.AddRecommendPathCallback;
import app.ui.callback.AddRecommendJobTypeCallback;
import app.ui.callback.AddRecommendSelectListener;
import app.net.PickerLauncher;
import app.net.FileUploader;
import app.net.DecimalUtils;
import app.net.RequestHelper;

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
 * Implements View.OnClickListener so a single onClick switch, keyed on view id, handles every
 * clickable view registered in initData.
 */
public class AddRecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back arrow; clicking it only finishes the activity.
     */
    private ImageView backView;
    private TextView titleView;
    /**
     * Title bar right label; initView sets its text and it acts as the save button, handled in the
     * R.id.tv_right case.
     */
    private TextView rightView;
    //省份
    private TextView provinceView;
    /**
     * Clicking this row, not the label inside it, starts the province request.
     */
    private RelativeLayout provinceLayout;

    //城市
    private TextView cityView;
    private RelativeLayout cityLayout;

    //区县
    private TextView countyView;
    private RelativeLayout countyLayout;

    //乡镇
    private TextView townView;
    private RelativeLayout townLayout;

    //村庄
    private TextView villageView;
    private RelativeLayout villageLayout;

    //地址 EditText
    private EditText addressEdit;

    //联系电话
    private EditText mobileEdit;

    //茶叶类型
    private TextView typeView;

    //茶叶子项类型
    private RelativeLayout typeChildLayout;
    private TextView typeChildView;

    //添加子项按钮
    private TextView addChildView;

    //添加子项弹窗的布局
    private View childDialogView;

    //茶叶等级
    private RelativeLayout gradeLayout;
    private TextView gradeView;

    //茶叶数量
    private EditText quantityEdit;

    //联系人姓名
    private EditText nameEdit;

    //茶叶品牌
    private EditText brandEdit;

    //有效期
    private RelativeLayout dateLayout;
    private TextView dateView;

    //单价
    private EditText priceEdit;

    //图片上传
    private ImageView upImageView;
    private TextView messageView;
    private EditText urlEdit;


    /**
     * The region bean and name lists are never filled in this class; callbacks reach them through
     * the static getters such as getProvinceBeans and getProvinceNames.
     */
    private List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    private List<ProvinceBean.DataBean> cityList = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<ProvinceBean.DataBean> countyList = new ArrayList<>();
    private List<String> countyNames = new ArrayList<>();
    private List<ProvinceBean.DataBean> townList = new ArrayList<>();
    private List<String> townNames = new ArrayList<>();
    private List<ProvinceBean.DataBean> villageList = new ArrayList<>();
    private List<String> villageNames = new ArrayList<>();

    /**
     * Shared by the type and grade dictionary lookups and by the child dialog spinner, through
     * getJobTypeList and getJobTypeNames.
     */
    private List<JobTypeBean.DataBean> jobTypeList = new ArrayList<>();
    private List<String> jobTypeNames = new ArrayList<>();
    /**
     * Passed to the image picker as its selection list; this class only creates it and hands it
     * over.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * Region ids start as empty strings rather than null, so the TextUtils.isEmpty fallback at
     * save time treats an unset level as missing.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townId = "";
    private String villageId = "";
    /**
     * Null when the intent has no "itemId" extra; it is still put into the save map as "id".
     */
    private String itemId;
    /**
     * Sent as "teaType" when sub items are requested; set from intent extras or from outside
     * through setTeaTypeCode.
     */
    private String teaTypeCode;

    /**
     * Holds the raw district id from the intent until save, where it is overwritten by the finest
     * non-empty region id.
     */
    private String selectedDistrictId = "";
    /**
     * Uploaded image path sent as "teaPicturePath"; set from intent extras or through
     * setImagePath.
     */
    private String imagePath = "";
    /**
     * No initial value, so it stays null until showChildDialog resets it to an empty string.
     */
    private String childTypeCode;
    private String childContent = "";

    private List<TeaClassifyItemBean.ListBean> teaSubTypeList = new ArrayList<>();
    private List<String> teaSubTypeNames = new ArrayList<>();

    /**
     * Reuses the release form layout; all view ids below must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initListener() {
        // Reads the view fields assigned in initView, so initView must run before this method or
        // these calls get null views.
        itemId = getIntent().getStringExtra("itemId");
        // 依次把上一个值填入控件，并取出下一个字段的值
        String address = getIntent().getStringExtra("address");
        String person = StringHelper.setTextAndGetExtra(addressEdit, address, this, "person");
        String phone = StringHelper.setTextAndGetExtra(nameEdit, person, this, "phone");
        String brand = StringHelper.setTextAndGetExtra(mobileEdit, phone, this, "brand");
        String teaType = StringHelper.setTextAndGetExtra(brandEdit, brand, this, "teaType");
        // The "teaType" key is passed here and also looked up by name on the line before, so this
        // chain differs from the plain text steps around it.
        teaTypeCode = StringHelper.setLabelAndGetExtra(typeView, teaType, this, "teaType");
        // The sub item label is read directly rather than from the previous call, which restarts
        // the chain.
        String teaTypeD = getIntent().getStringExtra("teaTypeD");
        String teaLevel = StringHelper.setLabelAndGetExtra(typeChildView, teaTypeD, this, "teaLevel");
        String num = StringHelper.setLabelAndGetExtra(gradeView, teaLevel, this, "num");
        String lastDate = StringHelper.setTextAndGetExtra(quantityEdit, num, this, "lastDate");
        String price = StringHelper.setLabelAndGetExtra(dateView, lastDate, this, "price");
        String gUrl = StringHelper.setTextAndGetExtra(priceEdit, price, this, "gUrl");
        // The final call in the chain supplies the image path; when it is non-empty the upload
        // hint is hidden and the image loaded into the upload view.
        imagePath = StringHelper.setTextAndGetExtra(urlEdit, gUrl, this, "path");
        if (!TextUtils.isEmpty(imagePath)) {
            messageView.setVisibility(View.INVISIBLE);
            CommonUtils.loadImage(this, imagePath, upImageView);
        }
    }

    /**
     * Wires the click handlers and text watchers; it relies on the views that initView assigns.
     */
    @Override
    public void initData() {
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        townLayout.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        typeView.setOnClickListener(this);//首先点击"茶叶类型"进行加载
        typeChildLayout.setOnClickListener(this);//点击进行子项加载
        addChildView.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        upImageView.setOnClickListener(this);

        // Each region label and the type label get a watcher bound to this activity, so a change
        // at that level is reported to its own callback class.
        typeView.addTextChangedListener(new RecommendClearCallback(this));
        provinceView.addTextChangedListener(new RecommendResetCallback(this));
        cityView.addTextChangedListener(new RecommendPartialResetCallback(this));
        countyView.addTextChangedListener(new AddRecommendResetCallback(this));
        townView.addTextChangedListener(new AddRecommendClearCallback(this));
        // The validity date label has its own watcher callback, separate from the region chain.
        dateView.addTextChangedListener(new AddRecommendDateCheckCallback(this));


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

        addressEdit = findViewById(R.id.et_address);
        mobileEdit = findViewById(R.id.et_mobile);

        // Bound locally and never used after this; the row that opens the type picker is the
        // tv_type label itself.
        RelativeLayout typeLayout = findViewById(R.id.rl_type);

        typeView = findViewById(R.id.tv_type);

        typeChildLayout = findViewById(R.id.rl_type_child);
        typeChildView = findViewById(R.id.tv_type_child);
        addChildView = findViewById(R.id.tv_add_child);
        // Inflated once and kept for the life of the activity, so showChildDialog and onEvent
        // always work on the same child form view.
        childDialogView = CommonUtils.inflate(R.layout.activity_addteachild);

        gradeLayout = findViewById(R.id.rl_grade);
        gradeView = findViewById(R.id.tv_grade);

        quantityEdit = findViewById(R.id.et_num);

        brandEdit = findViewById(R.id.et_brand);

        nameEdit = findViewById(R.id.et_name);

        dateLayout = findViewById(R.id.rl_date);
        dateView = findViewById(R.id.tv_date);
        upImageView = findViewById(R.id.iv_upImage);
        messageView = findViewById(R.id.tv_message);
        priceEdit = findViewById(R.id.et_price);
        urlEdit = findViewById(R.id.et_url);

        CommonUtils.setPhoneInput(mobileEdit);

        // The quantity field gets the decimal input limit, but the price field does not.
        DecimalUtils.addDecimalLimit(quantityEdit);


        titleView.setText("推荐信息");

        // The label shown here is "保存", and the call also yields the "districtIds" extra.
        selectedDistrictId = StringHelper.setLabelAndGetExtra(rightView, "保存", this, "districtIds");

        // 按地区id长度拆分出各级地区id
        if (!TextUtils.isEmpty(selectedDistrictId)) {
            // The id is cut by length into 2, 4, 6 and 8 character prefixes. A 10 character id
            // such as "1122334455" gives province "11", city "1122", county "112233", town
            // "11223344" and village the whole id. Any id of 10 or more characters takes this
            // branch.
            if (selectedDistrictId.length() >= 10) {
                provinceId = selectedDistrictId.substring(0, 2);
                cityId = selectedDistrictId.substring(0, 4);
                countyId = selectedDistrictId.substring(0, 6);
                townId = selectedDistrictId.substring(0, 8);
                villageId = selectedDistrictId;
            } else if (selectedDistrictId.length() == 8) {
                provinceId = selectedDistrictId.substring(0, 2);
                cityId = selectedDistrictId.substring(0, 4);
                countyId = selectedDistrictId.substring(0, 6);
                townId = selectedDistrictId;
            } else if (selectedDistrictId.length() == 6) {
                provinceId = selectedDistrictId.substring(0, 2);
                cityId = selectedDistrictId.substring(0, 4);
                countyId = selectedDistrictId;
            } else if (selectedDistrictId.length() == 4) {
                provinceId = selectedDistrictId.substring(0, 2);
                cityId = selectedDistrictId;
            } else if (selectedDistrictId.length() == 2) {
                // Odd lengths such as 3, 5 or 9 fall through to the error toast, and every region
                // id keeps its empty default.
                provinceId = selectedDistrictId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }

        // Same chaining pattern as initListener, for the five region labels from province down to
        // village.
        String province = getIntent().getStringExtra("province");
        String city = StringHelper.setLabelAndGetExtra(provinceView, province, this, "city");
        String county = StringHelper.setLabelAndGetExtra(cityView, city, this, "county");
        String town = StringHelper.setLabelAndGetExtra(countyView, county, this, "town");
        String village = StringHelper.setLabelAndGetExtra(townView, town, this, "village");
        villageView.setText(village);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Fields are checked in a fixed order and only the first empty or invalid one is
            // reported by toast. The link field is the only one not required.
            case R.id.tv_right:
                // The local names here do not match their sources: teaLabel, brandLabel and
                // teaSubTypeLabel hold the province, city and county label text.
                String teaLabel = StringHelper.getTrimmedViewText(provinceView);
                String brandLabel = StringHelper.getTrimmedViewText(cityView);
                String teaSubTypeLabel = StringHelper.getTrimmedViewText(countyView);
                if (TextUtils.isEmpty(teaLabel)) {
                    CommonUtils.showToast("请先选择省份!");
                } else if (TextUtils.isEmpty(brandLabel)) {
                    CommonUtils.showToast("请先选择城市!");
                } else if (TextUtils.isEmpty(teaSubTypeLabel)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {
                    String detailAddress = StringHelper.getTrimmedEditText(addressEdit);
                    if (TextUtils.isEmpty(detailAddress)) {
                        CommonUtils.showToast("请输入详细地址!");
                    } else {
                        String enterpriseName = StringHelper.getTrimmedEditText(nameEdit);
                        if (TextUtils.isEmpty(enterpriseName)) {
                            CommonUtils.showToast("请输入联系人姓名!");
                        } else {
                            String phone = StringHelper.getTrimmedEditText(mobileEdit);
                            if (TextUtils.isEmpty(phone)) {
                                CommonUtils.showToast("请输入联系电话!");
                            } else if (!CommonUtils.isMobileNumber(phone)) {
                                CommonUtils.showToast("手机号码格式不正确！");
                            } else {
                                String teaBrand = StringHelper.getTrimmedEditText(brandEdit);
                                if (TextUtils.isEmpty(teaBrand)) {
                                    CommonUtils.showToast("请输入茶叶品牌!");
                                } else {
                                    String teaType = StringHelper.getTrimmedViewText(typeView);
                                    if (TextUtils.isEmpty(teaType)) {
                                        CommonUtils.showToast("请选择茶叶类型!");
                                    } else {
                                        String teaTypeChild = StringHelper.getTrimmedViewText(typeChildView);
                                        if (TextUtils.isEmpty(teaTypeChild)) {
                                            CommonUtils.showToast("请选择茶叶子项类型!");
                                        } else {
                                            String teaLevel = StringHelper.getTrimmedViewText(gradeView);
                                            if (TextUtils.isEmpty(teaLevel)) {
                                                CommonUtils.showToast("请选择茶叶等级!");
                                            } else {
                                                String quantity = StringHelper.getTrimmedEditText(quantityEdit);
                                                if (TextUtils.isEmpty(quantity)) {
                                                    CommonUtils.showToast("请输入茶叶数量!");
                                                } else {
                                                    // nameTea holds the validity date label text, date
                                                    // holds the price field text and, below, price holds
                                                    // the link field text; the map keys further down
                                                    // follow the fields, not these names.
                                                    String nameTea = StringHelper.getTrimmedViewText(dateView);
                                                    if (TextUtils.isEmpty(nameTea)) {
                                                        CommonUtils.showToast("请选择有效日期!");
                                                    } else {
                                                        String date = StringHelper.getTrimmedEditText(priceEdit);
                                                        if (TextUtils.isEmpty(date)) {
                                                            CommonUtils.showToast("请输入单价(元/公斤)!");
                                                        } else {

                                                            String price = StringHelper.getTrimmedEditText(urlEdit);

                                                            // 取最细一级的地区id
                                                            if (!TextUtils.isEmpty(villageId)) {
                                                                selectedDistrictId = villageId;
                                                            } else if (!TextUtils.isEmpty(townId)) {
                                                                selectedDistrictId = townId;
                                                            } else if (!TextUtils.isEmpty(countyId)) {
                                                                selectedDistrictId = countyId;
                                                            }

                                                            if (TextUtils.isEmpty(selectedDistrictId)) {
                                                                CommonUtils.showToast("所选地区id为空!");
                                                            } else {
                                                                String districtId = selectedDistrictId;

                                                                // A new record is always marked "推荐" with approval
                                                                // status "待审核" no matter what the intent held.
                                                                Map<String, String> dataMap = StringHelper.newHashMapWithEntry("type", "推荐");
                                                                dataMap.put("id", itemId);
                                                                dataMap.put("area.id", districtId);
                                                                dataMap.put("address", detailAddress);
                                                                dataMap.put("connectPerson", enterpriseName);
                                                                dataMap.put("phone", phone);
                                                                dataMap.put("teaName", teaBrand);
                                                                dataMap.put("teaType", teaType);
                                                                dataMap.put("teaTypeD", teaTypeChild);
                                                                dataMap.put("teaLevel", teaLevel);
                                                                dataMap.put("quantity", quantity);
                                                                dataMap.put("lastDate", nameTea);
                                                                dataMap.put("gUrl", price);
                                                                dataMap.put("price", date);
                                                                dataMap.put("approvedStatus","待审核");

                                                                // The image path is added last together with the
                                                                // loading message, and the returned helper posts the
                                                                // map to the save endpoint; RecommendSaveCallback
                                                                // handles the reply.
                                                                StringHelper.putAndNotify(dataMap, "teaPicturePath", imagePath, this, "数据保存中，请稍候……")
                                                                        .postToIp("/tea_bigdata/a/app/saveGqt", dataMap, SaveBean.class, new RecommendSaveCallback(this));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.rl_provience:
                // Province lookup always asks for the children of the fixed root "CHINA"; each
                // lower level below asks for the children of the parent level's id.
                Map<String, String> dataMap = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                new RequestHelper<>().postToIp("/tea_bigdata/f/app/subTree", dataMap, ProvinceBean.class, new RecommendProvinceCallback(this));
                break;

            case R.id.rl_city:
                // The guard checks the parent's label text, not its id, so a label filled from
                // intent extras passes even when the matching id field is still empty.
                if (!StringHelper.isTextEmpty(provinceView)) {
                    Map<String, String> dataMap2 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(dataMap2, "pid", provinceId)
                            .postToIp("/tea_bigdata/f/app/subTree", dataMap2, ProvinceBean.class, new RecommendCityCallback(this));
                } else {
                    CommonUtils.showToast("请先选择省份!");
                }
                break;
            case R.id.rl_county:
                if (!StringHelper.isTextEmpty(cityView)) {
                    Map<String, String> dataMap3 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(dataMap3, "pid", cityId)
                            .postToIp("/tea_bigdata/f/app/subTree", dataMap3, ProvinceBean.class, new RecommendCountyCallback(this));
                } else {
                    CommonUtils.showToast("请先选择城市!");
                }
                break;

            case R.id.rl_town:
                if (!StringHelper.isTextEmpty(countyView)) {
                    Map<String, String> dataMap4 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(dataMap4, "pid", countyId)
                            .postToIp("/tea_bigdata/f/app/subTree", dataMap4, ProvinceBean.class, new RecommendTownCallback(this));
                } else {
                    CommonUtils.showToast("请先选择区县!");
                }

                break;

            case R.id.rl_village:
                if (!StringHelper.isTextEmpty(townView)) {
                    Map<String, String> dataMap5 = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(dataMap5, "pid", townId)
                            .postToIp("/tea_bigdata/f/app/subTree", dataMap5, ProvinceBean.class, new RecommendVillageLoaded(this));
                } else {
                    CommonUtils.showToast("请先选择乡镇!");
                }
                break;
            case R.id.tv_type:
                loadDictItems("teaT", "茶叶类型");
                break;
            case R.id.rl_type_child:
                // Sub items are requested only for the chosen type code, limited to entries with
                // status "审核通过".
                if (!StringHelper.isTextEmpty(typeView)) {
                    HashMap<String, String> dataMap3 = new HashMap<>();
                    StringHelper.putTwo(dataMap3,"teaType", teaTypeCode,"approvedStatus","审核通过")
                            .postToIp("/tea_bigdata/a/teaDetail/listData", dataMap3, TeaClassifyItemBean.class, new RecommendSubItemCallback(this));
                } else {
                    CommonUtils.showToast("请先选择茶叶类型!");
                }
                break;
            case R.id.tv_add_child:
                showChildDialog();
                break;
            case R.id.rl_grade:
                loadDictItems("tea_level", "茶叶等级");
                break;

            case R.id.rl_date:
                CommonUtils.showDatePicker(this, dateView);
                break;
            case R.id.iv_upImage:
                ((MyApplication) getApplication()).setPageFlag("茶叶");
                // Opens the picker for one image, passing false and the shared selection list.
                CommonUtils.openImagePicker(this, 1, false, selectedImages);
                break;

            default:
                break;
        }

    }

    private void showCityPicker(String[] list) {
        // Each region picker builds a new PickerLauncher with a level title and a select callback
        // for that level. Callbacks call these through the static open*Picker methods below.
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(AddRecommendActivity.this, "城市", list, new RecommendCitySelectCallback(this));
    }

    private void showCountyPicker(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(AddRecommendActivity.this, "区县", list, new RecommendCountySelectCallback(this));
    }

    private void showProvincePicker(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(AddRecommendActivity.this, "省份", list, new RecommendProvinceSelectCallback(this));
    }

    private void showTeaSubTypePicker(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(AddRecommendActivity.this, "茶叶子项类型", list, new RecommendSelectCallback(this));
    }

    private void showTownPicker(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(AddRecommendActivity.this, "乡镇", list, new RecommendTownSelectCallback(this));
    }

    private void showVillagePicker(String[] list) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        // The village level is bound to RecommendCityPicked, not to a callback named after
        // villages.
        pickerLauncher.show(AddRecommendActivity.this, "村庄", list, new RecommendCityPicked(this));
    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, which pairs with the guarded register in onResume.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onEvent(IPickerEvent event) {
        // The picker event is shared, so the result is routed by the page flag stored in the
        // application. "茶叶" fills the main image, "茶叶子项" fills the image inside the child dialog,
        // and any other tag ignores the event. Only the first selected entry is used, with its
        // "file:" prefix stripped before the empty check.
        if ("茶叶".equals(((MyApplication) getApplication()).getPageFlag()) && !TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
            String path = event.selected.get(0).replace("file:", "");
            // The picked file is decoded on the calling thread to show a preview before the upload
            // starts.
            upImageView.setImageBitmap(BitmapFactory.decodeFile(path));
            messageView.setVisibility(View.INVISIBLE);
            // The callback gets the tag "茶叶", while the second branch passes "茶叶子项" to the same
            // callback class.
            new FileUploader().uploadAfterUserInfo(this, "/tea_bigdata/f/app/uploadImg", path, "photoes", new AddRecommendPathCallback(this,"茶叶"));
        }
        if ("茶叶子项".equals(((MyApplication) getApplication()).getPageFlag()) && !TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
            String path = event.selected.get(0).replace("file:", "");
            // The child dialog's views are looked up from the retained childDialogView, so the
            // preview lands in the form even though the dialog object is built anew on each open.
            ImageView childImageView = childDialogView.findViewById(R.id.iv_child_Image);
            TextView childMessageView = childDialogView.findViewById(R.id.tv_child_message);
            childImageView.setImageBitmap(BitmapFactory.decodeFile(path));
            childMessageView.setVisibility(View.INVISIBLE);
            new FileUploader().uploadAfterUserInfo(this, "/tea_bigdata/f/app/uploadImg", path, "photoes", new AddRecommendPathCallback(this,"茶叶子项"));
        }

    }

    @Override
    public void onResume() {
        // Registering in onResume and unregistering only in onDestroy keeps this page subscribed
        // while it is paused, for example while the image picker is in front. The isRegistered
        // guard stops a second registration when onResume runs again, which EventBus would reject.
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadDictItems(String dictType, String dictTitle) {
        // Shared by the type ("teaT") and grade ("tea_level") lookups. The title goes to the
        // response callback, and the shown code has no other way to tell the two lists apart.
        Map<String, String> dataMap = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "type", dictType);
        new RequestHelper<JobTypeBean>()
                .postToIp("/tea_bigdata/f/app/dictType", dataMap, JobTypeBean.class, new AddRecommendJobTypeCallback(this, dictTitle));
    }

    private void showPicker(String dictType, String[] itemNames) {
        PickerLauncher pickerLauncher = new PickerLauncher();
        // The string passed in as dictType is used both as the picker title and as the key given
        // to AddRecommendSelectListener.
        pickerLauncher.show(this, dictType, itemNames, new AddRecommendSelectListener(this, dictType));
    }

    //把字符串列表转成以"content"为键的Map列表
    public List<Map<String, String>> toContentMaps(List<String> contentList) {
        // Wraps each string in its own map under "content". For example ["a", "b"] becomes
        // [{content=a}, {content=b}], and an empty list gives an empty list.
        List<Map<String, String>> result = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            Map<String, String> item = new HashMap<>();
            item.put("content", contentList.get(i));
            result.add(item);
        }
        return result;
    }

    public void showChildDialog() {
        // A view can have only one parent. The retained childDialogView is detached from the
        // previous dialog first, because setContentView would otherwise fail on the second open.
        ViewGroup viewGroup = (ViewGroup) childDialogView.getParent();
        if(viewGroup!=null){
            viewGroup.removeView(childDialogView);
        }
        BottomSheetDialog bottomDialog = new BottomSheetDialog(this);
        // A fresh path list is made on each open and handed only to the image click listener.
        final ArrayList<String> imagePathList = new ArrayList<>();
        RelativeLayout typeLayout = childDialogView.findViewById(R.id.rl_type);
        Spinner typeValueSpinner = childDialogView.findViewById(R.id.tv_spinner);
        final EditText valueEdit = childDialogView.findViewById(R.id.tv_child_content);
        ImageView childImageView = childDialogView.findViewById(R.id.iv_child_Image);
        TextView childMessageView = childDialogView.findViewById(R.id.tv_child_message);
        TextView childSubmitView = childDialogView.findViewById(R.id.tv_child_submit);
        // Clears the previous child entry's code, content, text, preview image and hint before the
        // dialog is shown, so each open starts from a blank form.
        childTypeCode = "";
        childContent = "";
        valueEdit.setText(null);
        childImageView.setImageDrawable(getResources().getDrawable(R.mipmap.storage_cards));
        childMessageView.setVisibility(View.VISIBLE);
        bottomDialog.setContentView(childDialogView);
        bottomDialog.show();

        Map<String, String> dataMap = new HashMap<>();

        dataMap.put("type", "teaT");
        // Loads the tea type dictionary into the dialog's spinner on every open; the spinner's
        // select listener is set after this request is sent.
        new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/f/app/dictType",
                dataMap, JobTypeBean.class, new RecommendJobTypeLoaded(this, typeValueSpinner));

        childImageView.setOnClickListener(new TeaSubItemClickListener(this,bottomDialog,imagePathList));

        typeValueSpinner.setOnItemSelectedListener(new RecommendJobTypeSelectListener(this, typeValueSpinner));

        // The submit listener gets the content field and the dialog, and reads the other child
        // values through the static getters.
        childSubmitView.setOnClickListener(new TeaSubmitListener(this,valueEdit,bottomDialog));

    }

    // 供回调类访问的方法

    public static TextView getSubItemView(AddRecommendActivity activity) {
        // Static accessors let callback classes in other packages read and write this activity's
        // private views, lists and ids without making the fields public.
        return activity.typeChildView;
    }

    public static TextView getCityView(AddRecommendActivity activity) {
        return activity.cityView;
    }

    public static String getChildContent(AddRecommendActivity activity) {
        return activity.childContent;
    }

    public static List<String> getJobTypeNames(AddRecommendActivity activity) {
        return activity.jobTypeNames;
    }

    public static List<JobTypeBean.DataBean> getJobTypeList(AddRecommendActivity activity) {
        return activity.jobTypeList;
    }

    public static TextView getTypeView(AddRecommendActivity activity) {
        return activity.typeView;
    }

    public static TextView getGradeView(AddRecommendActivity activity) {
        return activity.gradeView;
    }

    public static List<String> getSubItemNames(AddRecommendActivity activity) {
        return activity.teaSubTypeNames;
    }

    public static List<TeaClassifyItemBean.ListBean> getSubItemBeans(AddRecommendActivity activity) {
        return activity.teaSubTypeList;
    }

    public static List<String> getProvinceNames(AddRecommendActivity activity) {
        return activity.provinceNames;
    }

    public static List<ProvinceBean.DataBean> getProvinceBeans(AddRecommendActivity activity) {
        return activity.provinceList;
    }

    public static TextView getProvinceView(AddRecommendActivity activity) {
        return activity.provinceView;
    }

    public static List<String> getCityNames(AddRecommendActivity activity) {
        return activity.cityNames;
    }

    public static List<ProvinceBean.DataBean> getCityBeans(AddRecommendActivity activity) {
        return activity.cityList;
    }

    public static List<String> getCountyNames(AddRecommendActivity activity) {
        return activity.countyNames;
    }

    public static TextView getCountyView(AddRecommendActivity activity) {
        return activity.countyView;
    }

    public static List<ProvinceBean.DataBean> getCountyBeans(AddRecommendActivity activity) {
        return activity.countyList;
    }

    public static List<String> getTownNames(AddRecommendActivity activity) {
        return activity.townNames;
    }

    public static List<ProvinceBean.DataBean> getTownBeans(AddRecommendActivity activity) {
        return activity.townList;
    }

    public static List<String> getAreaNames(AddRecommendActivity activity) {
        // getAreaNames and getAreaList give the village level lists, not a separate area list.
        return activity.villageNames;
    }

    public static List<ProvinceBean.DataBean> getAreaList(AddRecommendActivity activity) {
        return activity.villageList;
    }

    public static String getChildTypeCode(AddRecommendActivity activity) {
        return activity.childTypeCode;
    }

    public static TextView getTownView(AddRecommendActivity activity) {
        return activity.townView;
    }

    public static TextView getVillageView(AddRecommendActivity activity) {
        return activity.villageView;
    }

    public static TextView getValidDateView(AddRecommendActivity activity) {
        return activity.dateView;
    }

    public static String setImagePath(AddRecommendActivity activity, String value) {
        // Each setter stores the value and returns it unchanged, so a callback can assign a field
        // and use the value in the same expression.
        activity.imagePath = value;
        return value;
    }

    public static String setChildContent(AddRecommendActivity activity, String value) {
        activity.childContent = value;
        return value;
    }

    public static String setTeaTypeCode(AddRecommendActivity activity, String value) {
        activity.teaTypeCode = value;
        return value;
    }

    public static String setCityId(AddRecommendActivity activity, String value) {
        activity.cityId = value;
        return value;
    }

    public static String setProvinceId(AddRecommendActivity activity, String value) {
        activity.provinceId = value;
        return value;
    }

    public static String setChildTypeCode(AddRecommendActivity activity, String value) {
        activity.childTypeCode = value;
        return value;
    }

    public static String setCountyId(AddRecommendActivity activity, String value) {
        activity.countyId = value;
        return value;
    }

    public static String setTownId(AddRecommendActivity activity, String value) {
        activity.townId = value;
        return value;
    }

    public static String setVillageId(AddRecommendActivity activity, String value) {
        activity.villageId = value;
        return value;
    }

    public static void openTeaSubTypePicker(AddRecommendActivity activity, String[] list) {
        // The open* methods forward to the private picker methods so callbacks can open the next
        // picker once their data has loaded.
        activity.showTeaSubTypePicker(list);
    }

    public static void openProvincePicker(AddRecommendActivity activity, String[] list) {
        activity.showProvincePicker(list);
    }

    public static void openCityPicker(AddRecommendActivity activity, String[] list) {
        activity.showCityPicker(list);
    }

    public static void openCountyPicker(AddRecommendActivity activity, String[] list) {
        activity.showCountyPicker(list);
    }

    public static void openTownPicker(AddRecommendActivity activity, String[] list) {
        activity.showTownPicker(list);
    }

    public static void openVillagePicker(AddRecommendActivity activity, String[] list) {
        activity.showVillagePicker(list);
    }

    public static void openPicker(AddRecommendActivity activity, String dictType, String[] itemNames) {
        // Forwards to showPicker, the path for dictionary-based pickers, whose title also serves
        // as the selection key.
        activity.showPicker(dictType, itemNames);
    }
}
