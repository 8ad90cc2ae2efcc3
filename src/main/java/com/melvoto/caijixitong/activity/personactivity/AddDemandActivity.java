/*
 * Collects and saves a tea demand record: a five-level region chain, contact details, tea type,
 * sub-type, grade, quantity, expiry date, price, link and a picture, posted as one form to the
 * save endpoint with a fixed type and review status. initView binds the views and splits a preset
 * district id into per-level ids, initListener pre-fills the form from intent extras, and initData
 * attaches the click and text-change listeners. Each region level is loaded from the server with
 * its parent's id as "pid", and the replies go to separate callback classes that reach this
 * activity's lists, views and ids through the static accessors at the end. Picker results come
 * back over EventBus and are routed by a page flag stored on the application object.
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
import app.net.RequestHelper;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.FileUploader;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callback.DemandSaveCallback;
import app.ui.callback.DemandJobTypeCallback;
import app.ui.callback.DemandSpinnerListener;
import app.ui.callback.DemandSubmitClickListener;
import app.ui.callback.DemandClearAllCallback;
import app.ui.callback.DemandClearPartialCallback;
import app.ui.callback.DemandClearDetailCallback;
import app.ui.callback.DemandClearDateCallback;
import app.ui.callback.DemandExpiryCheckCallback;
import app.ui.callback.DemandImagePathCallback;
import app.ui.callback.DemandJobTypeCallback2;
import app.ui.callback.DemandSelectCallback;
import app.ui.callback.DemandTeaItemClickListener;
import app.ui.callback.AddDemandSubItemCallback;
import app.ui.callback.AddDemandTextSelectListener;
import app.ui.callback.AddDemandProvinceCallback;
import app.ui.callback.AddDemandProvinceSelectListener;
import app.ui.callback.AddDemandCityCallback;
import app.ui.callback.AddDemandCitySelectListener;
import app.ui.callback.AddDemandDistrictCallback;
import app.ui.callback.AddDemandCountySelectListener;
import app.ui.callback.AddDemandTownshipResponseHandler;
import app.ui.callback.AddDemandTownSelectListener;
import app.ui.callback.AddDemandClearTextListener;
import app.ui.callback.AddDemandVillageResponseHandler;
import app.ui.callback.AddDemandVillageSelectListener;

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
 * Handles every click itself through onClick, and holds public state that the external callback,
 * listener and picker classes read and write.
 */
public class AddDemandActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backImage;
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
    public EditText addressEdit;
    public EditText mobileEdit;
    public TextView typeView;
    public RelativeLayout typeChildLayout;
    public TextView typeChildView;
    public TextView addChildView;
    public View childView;
    public RelativeLayout gradeLayout;
    public TextView gradeView;
    public EditText numEdit;
    public EditText brandEdit;
    public EditText nameEdit;
    public RelativeLayout dateLayout;
    public TextView dateView;
    public ImageView uploadImage;
    public TextView messageView;
    public EditText priceEdit;
    public EditText urlEdit;

    /**
     * Each region level keeps a pair of lists, the beans and their display names, which the
     * per-level callbacks reach through the static accessors below.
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

    public List<JobTypeBean.DataBean> jobTypeBeans = new ArrayList<>();
    public List<String> jobTypeNames = new ArrayList<>();
    public ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Region ids start as empty strings rather than null, so the TextUtils.isEmpty checks in the
     * save branch and the "pid" values sent to the server behave the same before any selection is
     * made.
     */
    public String provinceId = "";
    public String cityId = "";
    public String countyId = "";
    public String townId = "";
    public String villageId = "";
    /**
     * Sent as "id" on save; it stays null when the intent carries no "itemId" extra.
     */
    public String itemId;
    /**
     * Holds the preset district id from initView and is later overwritten on save by the most
     * specific non-empty region id.
     */
    public String districtId = "";
    /**
     * Set from the "path" extra and sent as "teaPicturePath" on save; the upload callback receives
     * this activity, so it can be changed there.
     */
    public String picturePath = "";
    public String selectedTeaType = "";
    public List<TeaClassifyItemBean.ListBean> teaClassifyItems = new ArrayList<>();
    public List<String> teaClassifyNames = new ArrayList<>();
    /**
     * Sent as "teaType" in the sub-item query. It starts as the "teaType" extra and may differ
     * from the text currently shown in typeView.
     */
    public String teaTypeCode;
    public String childContent;
    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initListener() {
        // Reads the edit extras and writes them into views that initView must already have bound;
        // a missing extra leaves the corresponding text view blank.
        itemId = getIntent().getStringExtra("itemId");
        String address = getIntent().getStringExtra("address");
        String person = getIntent().getStringExtra("person");
        String phone = getIntent().getStringExtra("phone");
        String teaType = getIntent().getStringExtra("teaType");
        String teaTypeD = getIntent().getStringExtra("teaTypeD");
        String teaLevel = getIntent().getStringExtra("teaLevel");
        String num = getIntent().getStringExtra("num");
        String brand = getIntent().getStringExtra("brand");

        String lastDate = getIntent().getStringExtra("lastDate");
        String price = getIntent().getStringExtra("price");
        String gUrl = getIntent().getStringExtra("gUrl");
        String path = getIntent().getStringExtra("path");


        addressEdit.setText(address);
        nameEdit.setText(person);
        mobileEdit.setText(phone);
        brandEdit.setText(brand);
        typeView.setText(teaType);
        teaTypeCode = teaType;

        typeChildView.setText(teaTypeD);
        gradeView.setText(teaLevel);
        numEdit.setText(num);
        dateView.setText(lastDate);

        priceEdit.setText(price);
        urlEdit.setText(gUrl);
        picturePath = path;

        // The preview is loaded and the upload hint hidden only when a picture path was passed. A
        // null or empty path keeps the placeholder image.
        if (!TextUtils.isEmpty(picturePath)) {
            messageView.setVisibility(View.INVISIBLE);
            CommonUtils.loadImage(AddDemandActivity.this, path, uploadImage);
        }
    }

    @Override
    public void initData() {
        // All clickable parts of the form go to this activity's onClick, which branches on the
        // view id.
        backImage.setOnClickListener(AddDemandActivity.this);
        rightView.setOnClickListener(AddDemandActivity.this);
        provinceLayout.setOnClickListener(AddDemandActivity.this);
        cityLayout.setOnClickListener(AddDemandActivity.this);
        countyLayout.setOnClickListener(AddDemandActivity.this);
        townLayout.setOnClickListener(AddDemandActivity.this);
        villageLayout.setOnClickListener(AddDemandActivity.this);
        typeView.setOnClickListener(AddDemandActivity.this);
        typeChildLayout.setOnClickListener(AddDemandActivity.this);
        addChildView.setOnClickListener(AddDemandActivity.this);
        gradeLayout.setOnClickListener(AddDemandActivity.this);
        dateLayout.setOnClickListener(AddDemandActivity.this);
        uploadImage.setOnClickListener(AddDemandActivity.this);
        // Text watchers react to changes in the type, region and date labels, including the
        // changes made by the pickers and by the initial pre-fill.
        typeView.addTextChangedListener(new AddDemandClearTextListener(AddDemandActivity.this));
        provinceView.addTextChangedListener(new DemandClearAllCallback(AddDemandActivity.this));
        cityView.addTextChangedListener(new DemandClearPartialCallback(AddDemandActivity.this));
        countyView.addTextChangedListener(new DemandClearDetailCallback(AddDemandActivity.this));
        townView.addTextChangedListener(new DemandClearDateCallback(AddDemandActivity.this));
        dateView.addTextChangedListener(new DemandExpiryCheckCallback(AddDemandActivity.this));
    }

    @Override
    public void onClick(View view) {
        // Each branch either validates and saves, starts a server lookup whose reply is handled by
        // a callback class, or opens a picker or dialog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Checks run in form order and stop at the first failure with one toast: region,
                // address, contact name, phone, brand, type, sub-type, grade, quantity, expiry
                // date, then price. The link field is never checked.
                String provienceName = provinceView.getText().toString().trim();
                String cityName = cityView.getText().toString().trim();
                String countyName = countyView.getText().toString().trim();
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

                String address = addressEdit.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    CommonUtils.showToast("请输入详细地址!");
                    return;
                }
                String name = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("请输入联系人姓名!");
                    return;
                }
                String phone = mobileEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast("请输入联系电话!");
                    return;
                } else if (!CommonUtils.isMobileNumber(phone)) {
                    CommonUtils.showToast("手机号码格式不正确！");
                    return;
                }

                String brand = brandEdit.getText().toString().trim();
                if (TextUtils.isEmpty(brand)) {
                    CommonUtils.showToast("请输入茶叶品牌!");
                    return;
                }
                String teaType = typeView.getText().toString().trim();
                if (TextUtils.isEmpty(teaType)) {
                    CommonUtils.showToast("请选择茶叶类型!");
                    return;
                }
                String teaTypeD = typeChildView.getText().toString().trim();
                if (TextUtils.isEmpty(teaTypeD)) {
                    CommonUtils.showToast("请选择茶叶子项类型!");
                    return;
                }
                String teaLevel = gradeView.getText().toString().trim();
                if (TextUtils.isEmpty(teaLevel)) {
                    CommonUtils.showToast("请选择茶叶等级!");
                    return;
                }
                String num = numEdit.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    CommonUtils.showToast("请输入茶叶数量!");
                    return;
                }
                String lastDate = dateView.getText().toString().trim();
                if (TextUtils.isEmpty(lastDate)) {
                    CommonUtils.showToast("请选择有效日期!");
                    return;
                }
                String price = priceEdit.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    CommonUtils.showToast("请输入单价(元/公斤)!");
                    return;
                }

                String url = urlEdit.getText().toString().trim();

                // Picks the most specific region id that is set. For example, villageId "" and
                // townId "33010203" give districtId "33010203". When all three are empty,
                // districtId keeps its earlier value, such as a 2- or 4-digit id from initView,
                // and the empty check below rejects it only if that value is empty too.
                if (!TextUtils.isEmpty(villageId)) {
                    districtId = villageId;
                } else if (!TextUtils.isEmpty(townId)) {
                    districtId = townId;
                } else if (!TextUtils.isEmpty(countyId)) {
                    districtId = countyId;
                }
                if (TextUtils.isEmpty(districtId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    return;
                }
                String dId = districtId;
                // The record type and the pending-review status are fixed values that never come
                // from the form.
                Map<String, String> params = StringHelper.newHashMapWithEntry("type", "需求");
                params.put("id", itemId);
                params.put("area.id", dId);
                params.put("address", address);
                params.put("connectPerson", name);
                params.put("phone", phone);
                params.put("teaName", brand);
                params.put("teaType", teaType);
                params.put("teaTypeD", teaTypeD);
                params.put("teaLevel", teaLevel);
                params.put("quantity", num);
                params.put("lastDate", lastDate);
                params.put("gUrl", url);
                params.put("price", price);
                params.put("approvedStatus", "待审核");
                String message = "数据保存中，请稍候……";
                // The picture path and the progress message are passed to
                // StringHelper.putAndNotify, and the helper it returns posts the whole form to
                // saveGqt with a SaveBean reply handler.
                StringHelper.putAndNotify(params, "teaPicturePath", picturePath, AddDemandActivity.this, message).postToIp("/tea_bigdata/a/app/saveGqt", params, SaveBean.class, new DemandSaveCallback(AddDemandActivity.this));
                break;
            case R.id.rl_provience://选择省份
                String msg = "数据加载中，请稍候……";
                // The province list is the top of the tree, so it is requested with the fixed root
                // "pid" CHINA. Every lower level sends its parent's id to the same subTree
                // endpoint.
                HashMap<String, String> pvcparams = StringHelper.newSingleEntryMap(AddDemandActivity.this, msg, "pid", "CHINA");
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", pvcparams, ProvinceBean.class, new AddDemandProvinceCallback(AddDemandActivity.this));
                break;
            case R.id.rl_city://选择城市
                String cityMessage = "数据加载中，请稍候……";
                // The guard checks the parent label's text, but the request sends the parent id
                // field, so both must be set for a meaningful lookup.
                if (StringHelper.isTextEmpty(provinceView)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                HashMap<String, String> cityParams = StringHelper.newHashMapAfterInit(AddDemandActivity.this, cityMessage);
                StringHelper.putAndWrap(cityParams, "pid", provinceId).postToIp("/tea_bigdata/f/app/subTree", cityParams, ProvinceBean.class, new AddDemandCityCallback(AddDemandActivity.this));
                break;
            case R.id.rl_county://选择区县
                String countyMessage = "数据加载中，请稍候……";
                // Counties are looked up by cityId, and their reply goes to
                // AddDemandDistrictCallback.
                if (StringHelper.isTextEmpty(cityView)) {
                    CommonUtils.showToast("请先选择城市!");
                    return;
                }
                HashMap<String, String> countyParams = StringHelper.newHashMapAfterInit(AddDemandActivity.this, countyMessage);
                StringHelper.putAndWrap(countyParams, "pid", cityId).postToIp("/tea_bigdata/f/app/subTree", countyParams, ProvinceBean.class, new AddDemandDistrictCallback(AddDemandActivity.this));
                break;
            case R.id.rl_town://选择乡镇
                String townMessage = "数据加载中，请稍候……";
                // Towns are looked up by countyId, and their reply goes to
                // AddDemandTownshipResponseHandler.
                if (StringHelper.isTextEmpty(countyView)) {
                    CommonUtils.showToast("请先选择区县!");
                    return;
                }
                HashMap<String, String> townParams = StringHelper.newHashMapAfterInit(AddDemandActivity.this, townMessage);
                StringHelper.putAndWrap(townParams, "pid", countyId).postToIp("/tea_bigdata/f/app/subTree", townParams, ProvinceBean.class, new AddDemandTownshipResponseHandler(AddDemandActivity.this));
                break;
            case R.id.rl_village://选择村庄
                String villageMsg = "数据加载中，请稍候……";
                // Villages are looked up by townId, and their reply goes to
                // AddDemandVillageResponseHandler.
                if (StringHelper.isTextEmpty(townView)) {
                    CommonUtils.showToast("请先选择乡镇!");
                    return;
                }
                HashMap<String, String> villageParams = StringHelper.newHashMapAfterInit(AddDemandActivity.this, villageMsg);
                StringHelper.putAndWrap(villageParams, "pid", townId).postToIp("/tea_bigdata/f/app/subTree", villageParams, ProvinceBean.class, new AddDemandVillageResponseHandler(AddDemandActivity.this));
                break;
            case R.id.tv_type:
                // The tea type and grade use the same dictionary endpoint and differ only in the
                // dictionary type and the action string handed to the reply callback.
                loadDictOptions("teaT", "茶叶类型");
                break;
            case R.id.rl_type_child:
                // Sub-items are requested only after a type has been chosen, and only approved
                // entries are requested, filtered by teaTypeCode.
                if (StringHelper.isTextEmpty(typeView)) {
                    CommonUtils.showToast("请先选择茶叶类型!");
                    return;
                }
                HashMap<String, String> typeParams = new HashMap<>();
                StringHelper.putTwo(typeParams, "teaType",teaTypeCode, "approvedStatus", "审核通过").postToIp("/tea_bigdata/a/teaDetail/listData", typeParams, TeaClassifyItemBean.class, new AddDemandSubItemCallback(AddDemandActivity.this));
                break;

            case R.id.tv_add_child:
                showAddChildDialog();
                break;

            case R.id.iv_upImage:
                ((MyApplication) getApplication()).setPageFlag("茶叶");
                // Opens the picker for a single image. The result does not come back here; it
                // arrives later through the EventBus subscriber onEvent.
                CommonUtils.openImagePicker(AddDemandActivity.this, 1, false, uploadPaths);
                break;

            case R.id.rl_grade:
                loadDictOptions("tea_level", "茶叶等级");
                break;

            case R.id.rl_date:
                // The chosen date is written straight into dateView, which fires the expiry-check
                // text watcher attached in initData.
                CommonUtils.showDatePicker(AddDemandActivity.this, dateView);
                break;
        }
    }


    /**
     * Each show*Picker method builds a new PickerLauncher with a title and a level-specific select
     * listener bound to this activity, so every level's selection is handled by its own class.
     */
    public final void showCityPicker(String[] cityArrays) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, "城市", cityArrays, new AddDemandCitySelectListener(AddDemandActivity.this));
    }

    public final void showProvincePicker(String[] provinceArray) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, "省份", provinceArray, new AddDemandProvinceSelectListener(AddDemandActivity.this));
    }

    public final void showCountyPicker(String[] provinceArray) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, "区县", provinceArray, new AddDemandCountySelectListener(AddDemandActivity.this));
    }

    public final void showTownPicker(String[] provinceArray) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, "乡镇", provinceArray, new AddDemandTownSelectListener(AddDemandActivity.this));
    }

    public final void showVillagePicker(String[] provinceArray) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, "村庄", provinceArray, new AddDemandVillageSelectListener(AddDemandActivity.this));
    }

    /**
     * Reuses the single childView inflated in initView as a bottom sheet. The view is detached
     * from any earlier dialog first because an Android View can have only one parent, and
     * setContentView would otherwise throw IllegalStateException on the second opening.
     */
    public void showAddChildDialog() {

        ViewGroup parent = (ViewGroup) childView.getParent();
        if (parent != null) {
            parent.removeView(childView);
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(AddDemandActivity.this);
        final ArrayList<String> imagePaths = new ArrayList<>();
        RelativeLayout typeLayout = childView.findViewById(R.id.rl_type);
        final Spinner spinner = childView.findViewById(R.id.tv_spinner);
        final EditText contentEdit = childView.findViewById(R.id.tv_child_content);
        final ImageView childImage = childView.findViewById(R.id.iv_child_Image);
        final TextView childMessage = childView.findViewById(R.id.tv_child_message);
        TextView childSubmit = childView.findViewById(R.id.tv_child_submit);

        // Clears the state left over from the previous opening, namely the content text, the
        // selected type, the placeholder image and the hint, before the sheet is shown.
        childContent = "";
        contentEdit.setText(null);
        selectedTeaType = "";
        childImage.setImageDrawable(getResources().getDrawable(R.mipmap.storage_cards));
        childMessage.setVisibility(View.VISIBLE);

        dialog.setContentView(childView);
        dialog.show();

        // Fills the dialog's spinner with the "teaT" dictionary. This request has no progress
        // message, unlike loadDictOptions.
        Map<String, String> params = new HashMap<>();
        params.put("type", "teaT");
        new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/f/app/dictType", params, JobTypeBean.class, new DemandJobTypeCallback(AddDemandActivity.this, spinner));

        // Each opening gets a fresh imagePaths list, so image paths never carry over between
        // dialogs.
        childImage.setOnClickListener(new DemandTeaItemClickListener(AddDemandActivity.this, dialog, imagePaths));

        spinner.setOnItemSelectedListener(new DemandSpinnerListener(AddDemandActivity.this, spinner));

        childSubmit.setOnClickListener(new DemandSubmitClickListener(AddDemandActivity.this, contentEdit, dialog));
    }


    public final void showTeaChildTypePicker(String[] array) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, "茶叶子项类型", array, new AddDemandTextSelectListener(AddDemandActivity.this));
    }

    /**
     * The title is also passed to DemandSelectCallback, so one callback class can tell the lists
     * it serves apart by title.
     */
    public final void showOptionPicker(String title, String[] array) {
        PickerLauncher picker = new PickerLauncher();
        picker.show(AddDemandActivity.this, title, array, new DemandSelectCallback(AddDemandActivity.this, title));
    }

    /**
     * The action string is handed to DemandJobTypeCallback2 with the reply. Here it is either the
     * tea type or the tea grade label, depending on which field was tapped.
     */
    public final void loadDictOptions(String dictType, final String action) {
        String message = "数据加载中，请稍候……";
        Map<String, String> params = StringHelper.newSingleEntryMap(this, message, "type", dictType);
        new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/f/app/dictType", params, JobTypeBean.class, new DemandJobTypeCallback2(AddDemandActivity.this, action));
    }

    /**
     * Wraps each path in its own single-entry map under "content". For example, ["a.jpg", "b.jpg"]
     * gives [{content=a.jpg}, {content=b.jpg}], and an empty list gives an empty list.
     */
    public List<Map<String, String>> buildContentMaps(List<String> imagePaths) {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("content", imagePaths.get(i));
            maps.add(map);
        }
        return maps;
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_back);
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
        RelativeLayout typeLayout = findViewById(R.id.rl_type);
        typeView = findViewById(R.id.tv_type);
        typeChildLayout = findViewById(R.id.rl_type_child);
        typeChildView = findViewById(R.id.tv_type_child);
        addChildView = findViewById(R.id.tv_add_child);
        // childView is inflated once, outside the activity layout, and kept for every opening of
        // the sub-item dialog.
        childView = CommonUtils.inflate(R.layout.activity_addteachild);
        gradeLayout = findViewById(R.id.rl_grade);
        gradeView = findViewById(R.id.tv_grade);
        numEdit = findViewById(R.id.et_num);
        brandEdit = findViewById(R.id.et_brand);
        nameEdit = findViewById(R.id.et_name);
        dateLayout = findViewById(R.id.rl_date);
        dateView = findViewById(R.id.tv_date);
        uploadImage = findViewById(R.id.iv_upImage);
        messageView = findViewById(R.id.tv_message);
        priceEdit = findViewById(R.id.et_price);
        urlEdit = findViewById(R.id.et_url);

        CommonUtils.setPhoneInput(mobileEdit);
        DecimalUtils.addDecimalLimit(numEdit);
        titleView.setText("需求信息");
        // Sets the right-hand label to the save text and takes its return value as the preset
        // district id from the "districtIds" extra.
        districtId = StringHelper.setLabelAndGetExtra(rightView, "保存", AddDemandActivity.this, "districtIds");
        // 按地区id的长度拆出省、市、区县、乡镇、村各级id
        if (!TextUtils.isEmpty(districtId)) {
            // Every two digits add one level, and anything of 10 or more characters is treated as
            // a village id. For example, "3301" gives provinceId "33" and cityId "3301", while a
            // 12-character id gives town = first 8 characters and village = the whole id. Lengths
            // such as 3, 5, 7 or 9 only show a toast and leave every id empty.
            if (districtId.length() >= 10) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId.substring(0, 4);
                countyId = districtId.substring(0, 6);
                townId = districtId.substring(0, 8);
                villageId = districtId;
            } else if (districtId.length() == 8) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId.substring(0, 4);
                countyId = districtId.substring(0, 6);
                townId = districtId;

            } else if (districtId.length() == 6) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId.substring(0, 4);
                countyId = districtId;
            } else if (districtId.length() == 4) {
                provinceId = districtId.substring(0, 2);
                cityId = districtId;
            } else if (districtId.length() == 2) {
                provinceId = districtId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }


        String province = getIntent().getStringExtra("province");
        // Each call labels one region view with the previous name and returns the next extra, so
        // the province, city, county, town and village names fill the five views in order.
        String city = StringHelper.setLabelAndGetExtra(provinceView, province, AddDemandActivity.this, "city");
        String county = StringHelper.setLabelAndGetExtra(cityView, city, AddDemandActivity.this, "county");
        String town = StringHelper.setLabelAndGetExtra(countyView, county, AddDemandActivity.this, "town");
        String village = StringHelper.setLabelAndGetExtra(townView, town, AddDemandActivity.this, "village");
        villageView.setText(village);
    }


    @Subscribe
    public void onEvent(IPickerEvent event) {
        String pageFlag = ((MyApplication) getApplication()).getPageFlag();

        if ("茶叶".equals(pageFlag)) {
            // Strips the "file:" scheme so the rest is a plain path. For example,
            // "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg". A result that is empty after stripping
            // is dropped.
            if (TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
                return;
            }
            String imagePath = event.selected.get(0).replace("file:", "");
            // Shows a local preview at once, then uploads the file under the "photoes" field. The
            // callback is tagged with the same flag, so the returned path can be stored for the
            // right picture.
            uploadImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            messageView.setVisibility(View.INVISIBLE);
            FileUploader tokenManager = new FileUploader();
            tokenManager.uploadAfterUserInfo(AddDemandActivity.this, "/tea_bigdata/f/app/uploadImg", imagePath, "photoes", new DemandImagePathCallback(AddDemandActivity.this, "茶叶"));
        }
        // For the sub-item dialog, the preview views are looked up inside the shared childView and
        // not in the activity layout.
        if ("茶叶子项".equals(pageFlag)) {
            if (TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
                return;
            }
            String imagePath = event.selected.get(0).replace("file:", "");
            ImageView childImage = childView.findViewById(R.id.iv_child_Image);
            TextView childMessage = childView.findViewById(R.id.tv_child_message);
            childImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            childMessage.setVisibility(View.INVISIBLE);
            FileUploader tokenManager = new FileUploader();
            tokenManager.uploadAfterUserInfo(AddDemandActivity.this, "/tea_bigdata/f/app/uploadImg", imagePath, "photoes", new DemandImagePathCallback(AddDemandActivity.this, "茶叶子项"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // and onResume runs on every return to the screen, including after the image picker
        // closes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the subscriber active between resume and
        // destruction, so picker results posted while the activity is in the background still
        // arrive.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * These static accessors let the callback and listener classes, which receive this activity as
     * a constructor argument, read the per-level lists and views and store the selected region
     * ids.
     */
    public static List<ProvinceBean.DataBean> getCityBeans(AddDemandActivity a) { return a.cityBeans; }
    public static List<String> getCityNames(AddDemandActivity a) { return a.cityNames; }
    public static TextView getCityView(AddDemandActivity a) { return a.cityView; }
    public static List<ProvinceBean.DataBean> getCountyBeans(AddDemandActivity a) { return a.countyBeans; }
    public static List<String> getCountyNames(AddDemandActivity a) { return a.countyNames; }
    public static TextView getCountyView(AddDemandActivity a) { return a.countyView; }
    public static TextView getDateView(AddDemandActivity a) { return a.dateView; }
    public static List<JobTypeBean.DataBean> getJobTypeBeans(AddDemandActivity a) { return a.jobTypeBeans; }
    public static List<String> getJobTypeNames(AddDemandActivity a) { return a.jobTypeNames; }
    public static List<ProvinceBean.DataBean> getProvinceBeans(AddDemandActivity a) { return a.provinceBeans; }
    public static List<String> getProvinceNames(AddDemandActivity a) { return a.provinceNames; }
    public static List<TeaClassifyItemBean.ListBean> getTeaClassifyItems(AddDemandActivity a) { return a.teaClassifyItems; }
    public static List<String> getTeaClassifyNames(AddDemandActivity a) { return a.teaClassifyNames; }
    public static List<ProvinceBean.DataBean> getTownBeans(AddDemandActivity a) { return a.townBeans; }
    public static List<String> getTownNames(AddDemandActivity a) { return a.townNames; }
    public static TextView getTownView(AddDemandActivity a) { return a.townView; }
    public static TextView getTypeChildView(AddDemandActivity a) { return a.typeChildView; }
    public static List<ProvinceBean.DataBean> getVillageBeans(AddDemandActivity a) { return a.villageBeans; }
    public static List<String> getVillageNames(AddDemandActivity a) { return a.villageNames; }
    public static TextView getVillageView(AddDemandActivity a) { return a.villageView; }
    public static void setCityId(AddDemandActivity a, String value) { a.cityId = value; }
    public static void setCountyId(AddDemandActivity a, String value) { a.countyId = value; }
    public static void setTownId(AddDemandActivity a, String value) { a.townId = value; }
    public static void setVillageId(AddDemandActivity a, String value) { a.villageId = value; }
}
