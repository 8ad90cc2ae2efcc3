/*
 * Drives an Android form screen for one public brand record: it fills the form from intent extras,
 * lets the user pick province, city, county, two years and a tea category, attach one photo, and
 * posts everything to a save endpoint. initView binds the views and splits the incoming district
 * id into province, city and county prefixes. initListener copies the other extras into the
 * fields, and initData wires the click and text-change listeners, so both depend on views that
 * initView has already bound. onClick sends each tap to a year picker, to validation and save, or
 * to a server request whose callback classes reach back in through the static accessors and
 * forwarders at the end. A chosen photo arrives as an EventBus event and is shown and uploaded at
 * once.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.text.StringHelper;

import app.govern.callback.AddBrandCityPickListener;
import app.govern.callback.BrandAreaSelectListener;
import app.govern.callback.BrandCategorySelectListener;
import app.govern.callback.BrandCityCallback;
import app.govern.callback.BrandClearAction;
import app.govern.callback.BrandCountyListCallback;
import app.govern.callback.BrandPickListener;
import app.govern.callback.BrandProvinceCallback;
import app.govern.callback.BrandResetAction;
import app.govern.callback.BrandSaveCallback;
import app.govern.callback.BrandUploadCallback;
import app.govern.callback.JobTypeCallback;

import app.net.DecimalUtils;
import app.net.FileUploader;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.JobTypeBean;
import com.melvoto.caijixitong.bean.ProvinceBean;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.ipickerlibrary.events.IPickerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves every tappable view registered in initData and tells them apart by view id;
 * the public fields are also read and written from outside through the static methods below.
 */
public class AddBrandActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backIcon, upImage;
    public TextView titleText, rightText, provinceText, cityText, yearText, yearsText, countyText, messageText, teaText;
    public EditText nameEdit, departmentEdit, numEdit, ownershipEdit, rangeEdit, useEdit, numsEdit, typeEdit, famousEdit, firmEdit, avgPriceEdit, retailAvgPriceEdit, totalPriceEdit, teaTypeEdit, teaNameEdit, totalVolumeEdit, brandEdit, qualityEdit, ratifyEdit,teaAreaEdit;
    public RelativeLayout provinceLayout, cityLayout, yearLayout,yearsLayout, teaLayout, countyLayout;
    /**
     * Read from the itemId extra in initListener and posted as "id" on save; it stays null when
     * the extra is absent.
     */
    public String itemId;
    /**
     * Each region level keeps a list of beans beside a list of names; this class never fills them
     * itself, it only hands them out through the static getters.
     */
    public List<ProvinceBean.DataBean> provinceList = new ArrayList<>();
    public List<String> provinceNameList = new ArrayList<>();
    public List<ProvinceBean.DataBean> cityList = new ArrayList<>();//市
    public List<String> cityNameList = new ArrayList<>();
    public List<ProvinceBean.DataBean> countyList = new ArrayList<>();//县
    public List<String> countyNameList = new ArrayList<>();

    /**
     * Same pairing for the tea categories shown by the picker opened from the tea row.
     */
    public List<JobTypeBean.DataBean> teaTypeList = new ArrayList<>();
    public List<String> teaTypeNameList = new ArrayList<>();
    /**
     * Handed to the image picker on each photo tap; the chosen path comes back through onEvent,
     * not through this list.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();// 用户选择要采集的图片
    /**
     * Region ids start empty and are set either by splitting areaId in initView or through the
     * static setters; provinceId and cityId are the pid sent when the next level down is
     * requested.
     */
    public String provinceId = "";

    public String cityId = "";
    public String countyId = "";
    /**
     * Starts as the districtIds extra; on save it is replaced by countyId when one is known and is
     * posted as "area".
     */
    public String areaId = "";
    /**
     * Photo address posted as albumUrl on save, seeded from the last extra read in initListener
     * and replaceable through setAlbumUrl.
     */
    public String albumUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initView() {
        backIcon = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        rightText = findViewById(R.id.tv_right);
        provinceText = findViewById(R.id.tv_provience);
        provinceLayout = findViewById(R.id.rl_provience);
        cityText = findViewById(R.id.tv_city);
        cityLayout = findViewById(R.id.rl_city);
        countyText = findViewById(R.id.tv_county);
        countyLayout = findViewById(R.id.rl_county);
        nameEdit = findViewById(R.id.et_name);
        yearLayout = findViewById(R.id.rl_year);
        yearText = findViewById(R.id.tv_year);
        departmentEdit = findViewById(R.id.et_department);
        numEdit = findViewById(R.id.et_num);
        ownershipEdit = findViewById(R.id.et_ownership);
        teaLayout = findViewById(R.id.rl_tea);
        teaText = findViewById(R.id.tv_tea);
        rangeEdit = findViewById(R.id.et_range);
        teaAreaEdit = findViewById(R.id.et_teaArea);
        useEdit = findViewById(R.id.et_use);
        numsEdit = findViewById(R.id.et_nums);
        typeEdit = findViewById(R.id.et_type);
        famousEdit = findViewById(R.id.et_famous);
        yearsLayout = findViewById(R.id.rl_years);
        yearsText = findViewById(R.id.tv_years);
        firmEdit = findViewById(R.id.et_firm);
        avgPriceEdit = findViewById(R.id.et_avgPrice);
        retailAvgPriceEdit = findViewById(R.id.et_mavgPrice);
        totalPriceEdit = findViewById(R.id.et_totalPrice);
        teaTypeEdit = findViewById(R.id.et_teaType);
        teaNameEdit = findViewById(R.id.et_teaName);
        totalVolumeEdit = findViewById(R.id.et_totalVolume);
        brandEdit = findViewById(R.id.et_brand);
        qualityEdit = findViewById(R.id.et_quality);
        ratifyEdit = findViewById(R.id.et_ratify);
        upImage = findViewById(R.id.iv_upImage);
        messageText = findViewById(R.id.tv_message);
        CommonUtils.limitToInteger(numEdit);
        CommonUtils.limitToInteger(numsEdit);
        DecimalUtils.addDecimalLimit(teaAreaEdit);
        DecimalUtils.addDecimalLimit(avgPriceEdit);
        DecimalUtils.addDecimalLimit(retailAvgPriceEdit);
        DecimalUtils.addDecimalLimit(totalPriceEdit);
        DecimalUtils.addDecimalLimit(totalVolumeEdit);
        titleText.setText("公共品牌与地理标志");
        // The value returned for the districtIds key becomes areaId, which every region id below
        // is cut from.
        areaId = StringHelper.setLabelAndGetExtra(rightText, "保存", this, "districtIds");
        // District ids are prefixes: 2 digits province, 4 city, 6 county
        if (!TextUtils.isEmpty(areaId)) {
            // Ten or more characters, and exactly eight, both take the first 2, 4 and 6
            // characters, so "1234567890" gives "12", "1234" and "123456". Lengths 6, 4 and 2 use
            // the whole string for the deepest level reached: "1234" sets provinceId "12" and
            // cityId "1234" and leaves countyId empty. Any other length, such as 3, 5, 7 or 9,
            // sets no id, and later city or county requests then carry an empty pid.
            if (areaId.length() >= 10) {
                provinceId = areaId.substring(0, 2);
                cityId = areaId.substring(0, 4);
                countyId = areaId.substring(0, 6);
            } else if (areaId.length() == 8) {
                provinceId = areaId.substring(0, 2);
                cityId = areaId.substring(0, 4);
                countyId = areaId.substring(0, 6);
            } else if (areaId.length() == 6) {
                provinceId = areaId.substring(0, 2);
                cityId = areaId.substring(0, 4);
                countyId = areaId;
            } else if (areaId.length() == 4) {
                provinceId = areaId.substring(0, 2);
                cityId = areaId;
            } else if (areaId.length() == 2) {
                provinceId = areaId;
            }
        }
        // The region labels chain the same way: the province extra enters the first call with the
        // next key, each returned value feeds the next call, and the last result is set straight
        // on countyText.
        String province = getIntent().getStringExtra("province");
        String city = StringHelper.setLabelAndGetExtra(provinceText, province, this, "city");
        String county = StringHelper.setLabelAndGetExtra(cityText, city, this, "county");
        countyText.setText(county);
    }

    @Override
    public void initListener() {

        itemId = getIntent().getStringExtra("itemId");
        String brandName = getIntent().getStringExtra("brandName");
        // Each call gets one view, the value returned by the call before it and the next extra
        // key, and its return value feeds the next call. The order of these lines therefore
        // decides which extra is paired with which view, and moving or dropping one shifts every
        // pairing after it.
        brandName = StringHelper.setTextAndGetExtra(nameEdit, brandName, this, "authYear");
        // Because each local holds the value returned for the next key, its name runs one step
        // behind its content: brandName after its reassignment holds the authYear extra, and qtr
        // holds the approvedCompany extra that is paired with ratifyEdit.
        String authYear = StringHelper.setLabelAndGetExtra(yearText, brandName, this, "authDepart");
        String authDepart = StringHelper.setTextAndGetExtra(departmentEdit, authYear, this, "authComNum");
        String authComNum = StringHelper.setTextAndGetExtra(numEdit, authDepart, this, "ownership");
        String ownership = StringHelper.setTextAndGetExtra(ownershipEdit, authComNum, this, "teaType");
        String teaType = StringHelper.setLabelAndGetExtra(teaText, ownership, this, "useArea");
        String useArea = StringHelper.setTextAndGetExtra(rangeEdit, teaType, this, "teaArea");
        String teaArea = StringHelper.setTextAndGetExtra(teaAreaEdit, useArea, this, "useObj");
        String useObj = StringHelper.setTextAndGetExtra(useEdit, teaArea, this, "authUseComNum");
        String authUseComNum = StringHelper.setTextAndGetExtra(numsEdit, useObj, this, "standardType");
        String standardType = StringHelper.setTextAndGetExtra(typeEdit, authUseComNum, this, "isWellKnown");
        String isWellKnown = StringHelper.setTextAndGetExtra(famousEdit, standardType, this, "wellauthYear");
        String wellauthYear = StringHelper.setLabelAndGetExtra(yearsText, isWellKnown, this, "deputyCom");
        String deputyCom = StringHelper.setTextAndGetExtra(firmEdit, wellauthYear, this, "avgPrice");
        String avgPrice = StringHelper.setTextAndGetExtra(avgPriceEdit, deputyCom, this, "retailAvgPrice");
        String retailAvgPrice = StringHelper.setTextAndGetExtra(retailAvgPriceEdit, avgPrice, this, "totalMoney");
        String totalMoney = StringHelper.setTextAndGetExtra(totalPriceEdit, retailAvgPrice, this, "typeClass");
        String typeClass = StringHelper.setTextAndGetExtra(teaTypeEdit, totalMoney, this, "typeName");
        String typeName = StringHelper.setTextAndGetExtra(teaNameEdit, typeClass, this, "totalNum");
        String totalNum = StringHelper.setTextAndGetExtra(totalVolumeEdit, typeName, this, "introduction");
        String introduction = StringHelper.setTextAndGetExtra(brandEdit, totalNum, this, "qtr");
        String qtr = StringHelper.setTextAndGetExtra(qualityEdit, introduction, this, "approvedCompany");
        albumUrl = StringHelper.setTextAndGetExtra(ratifyEdit,qtr,this,"albumUrl");
        // An address with a pipe is split and only the second part is loaded, so "a|b" loads "b";
        // an address without a pipe is loaded whole. Either way the hint text is hidden once an
        // address exists.
        if (!TextUtils.isEmpty(albumUrl)) {
            messageText.setVisibility(View.INVISIBLE);
            if (albumUrl.contains("|")) {
                String imageUrl = albumUrl.split("\\|")[1];
                CommonUtils.loadImage(this, imageUrl, upImage);
            } else {
                String imageUrl = albumUrl.replace("|", "");
                CommonUtils.loadImage(this, imageUrl, upImage);
            }
        }
    }

    @Override
    public void initData() {
        // Every tappable row and icon shares this activity as its listener.
        backIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        teaLayout.setOnClickListener(this);
        yearsLayout.setOnClickListener(this);
        upImage.setOnClickListener(this);
        // These watchers run on later changes to the province and city labels; what they reset or
        // clear is left to BrandResetAction and BrandClearAction.
        provinceText.addTextChangedListener(new BrandResetAction(this));
        cityText.addTextChangedListener(new BrandClearAction(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Save checks in a fixed order and stops at the first failure with a toast:
                // province, city and county labels, then a usable area id, then brand name and
                // certification year. Every other field may be empty and is posted as typed.
                final String mProvinceText = StringHelper.getTrimmedViewText(provinceText);
                final String mCityText = StringHelper.getTrimmedViewText(cityText);
                final String mCountyText = StringHelper.getTrimmedViewText(countyText);
                if (TextUtils.isEmpty(mProvinceText)) {
                    CommonUtils.showToast("请先选择省份!");
                    break;
                }
                if (TextUtils.isEmpty(mCityText)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                if (TextUtils.isEmpty(mCountyText)) {
                    CommonUtils.showToast("请先选择区县!");
                    break;
                }
                // The most specific id known wins. With areaId "1234" and no county, "1234" is
                // posted, but once setCountyId has stored "123456" that value is posted instead.
                if (!TextUtils.isEmpty(countyId)) {
                    areaId = countyId;
                }
                // Fails only when no districtIds extra arrived and no county id was set.
                if (TextUtils.isEmpty(areaId)) {
                    CommonUtils.showToast("所选地区id为空!");
                    break;
                }
                final String brandName = StringHelper.getTrimmedEditText(nameEdit);
                if (TextUtils.isEmpty(brandName)) {
                    CommonUtils.showToast("请输入品牌名称!");
                    break;
                }
                final String authYear = StringHelper.getTrimmedViewText(yearText);
                if (TextUtils.isEmpty(authYear)) {
                    CommonUtils.showToast("请选择认证年份!");
                    break;
                }
                final String authDepart = StringHelper.getTrimmedEditText(departmentEdit);
                final String authComNum = StringHelper.getTrimmedEditText(numEdit);
                final String ownership = StringHelper.getTrimmedEditText(ownershipEdit);
                final String teaType = StringHelper.getTrimmedViewText(teaText);
                final String useArea = StringHelper.getTrimmedEditText(rangeEdit);
                final String teaArea = StringHelper.getTrimmedEditText(teaAreaEdit);
                final String useObj = StringHelper.getTrimmedEditText(useEdit);
                final String authUseComNum = StringHelper.getTrimmedEditText(numsEdit);
                final String standardType = StringHelper.getTrimmedEditText(typeEdit);
                final String isWellKnown = StringHelper.getTrimmedEditText(famousEdit);
                final String wellauthYear = StringHelper.getTrimmedViewText(yearsText);
                final String deputyCom = StringHelper.getTrimmedEditText(firmEdit);
                final String avgPrice = StringHelper.getTrimmedEditText(avgPriceEdit);
                final String retailAvgPrice = StringHelper.getTrimmedEditText(retailAvgPriceEdit);
                final String totalMoney = StringHelper.getTrimmedEditText(totalPriceEdit);
                final String typeClass = StringHelper.getTrimmedEditText(teaTypeEdit);
                final String typeName = StringHelper.getTrimmedEditText(teaNameEdit);
                final String totalNum = StringHelper.getTrimmedEditText(totalVolumeEdit);
                final String introduction = StringHelper.getTrimmedEditText(brandEdit);
                final String qtr = StringHelper.getTrimmedEditText(qualityEdit);
                final String approvedCompany = StringHelper.getTrimmedEditText(ratifyEdit);
                // Keys are the server's field names; the tea category goes under "teaType.value"
                // while every other value uses its plain name. HashMap accepts the null itemId, so
                // a missing id is still put.
                final Map<String, String> addBrandParams = new HashMap<>();
                addBrandParams.put("id", itemId);
                addBrandParams.put("area", areaId);
                addBrandParams.put("brandName", brandName);
                addBrandParams.put("authYear", authYear);
                addBrandParams.put("authDepart", authDepart);
                addBrandParams.put("authComNum", authComNum);
                addBrandParams.put("ownership", ownership);
                addBrandParams.put("teaType.value", teaType);
                addBrandParams.put("useArea", useArea);
                addBrandParams.put("teaArea", teaArea);
                addBrandParams.put("useObj", useObj);
                addBrandParams.put("authUseComNum", authUseComNum);
                addBrandParams.put("standardType", standardType);
                addBrandParams.put("isWellKnown", isWellKnown);
                addBrandParams.put("wellauthYear", wellauthYear);
                addBrandParams.put("deputyCom", deputyCom);
                addBrandParams.put("avgPrice", avgPrice);
                addBrandParams.put("retailAvgPrice", retailAvgPrice);
                addBrandParams.put("totalMoney", totalMoney);
                addBrandParams.put("typeClass", typeClass);
                addBrandParams.put("typeName", typeName);
                addBrandParams.put("totalNum", totalNum);
                addBrandParams.put("introduction", introduction);
                addBrandParams.put("qtr", qtr);
                addBrandParams.put("approvedCompany", approvedCompany);
                // albumUrl is added by the helper along with the progress message, and the object
                // it returns performs the POST; BrandSaveCallback handles the SaveBean response.
                StringHelper.putAndNotify(addBrandParams, "albumUrl", albumUrl, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/publicBrand/save", addBrandParams, SaveBean.class, new BrandSaveCallback(this));
                break;
            // Both year rows open the same picker, each writing into its own label.
            case R.id.rl_year:
                CommonUtils.showYearPicker(this, yearText);
                break;
            case R.id.rl_years:
                CommonUtils.showYearPicker(this, yearsText);
                break;
            case R.id.rl_tea:
                // The category list is fetched again on every tap as dictionary type dry_type. The
                // title given to JobTypeCallback matches the one showPicker later passes on to
                // BrandCategorySelectListener.
                Map<String, String> teaTypeParams = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "type", "dry_type");
                new RequestHelper<JobTypeBean>().postToIp("/tea_bigdata/f/app/dictType", teaTypeParams, JobTypeBean.class, new JobTypeCallback(this, "所属茶类"));
                break;
            case R.id.rl_provience:
                // Provinces are requested as the children of the fixed root pid CHINA, with a
                // progress message shown while loading.
                Map<String, String> cityParams = StringHelper.newSingleEntryMap(this, "数据加载中，请稍候……", "pid", "CHINA");
                new RequestHelper<ProvinceBean>().postToIp("/tea_bigdata/f/app/subTree", cityParams, ProvinceBean.class, new BrandProvinceCallback(this));
                break;
            case R.id.rl_city:
                // A province label must be present, but the request sends provinceId rather than
                // the label, so the two must agree. Returning here ends onClick just as break
                // would, since nothing follows the switch.
                if (StringHelper.isTextEmpty(provinceText)) {
                    CommonUtils.showToast("请先选择省份!");
                    return;
                }
                HashMap<String, String> provinceParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(provinceParams, "pid", provinceId).postToIp("/tea_bigdata/f/app/subTree", provinceParams, ProvinceBean.class, new BrandCityCallback(this));
                break;
            case R.id.rl_county:
                // Counties are requested as children of cityId after the city label is checked; as
                // with cities, an empty id still sends the request.
                if (StringHelper.isTextEmpty(cityText)) {
                    CommonUtils.showToast("请先选择城市!");
                    break;
                }
                HashMap<String, String> countyParams = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
                StringHelper.putAndWrap(countyParams,"pid",cityId).postToIp("/tea_bigdata/f/app/subTree", countyParams, ProvinceBean.class, new BrandCountyListCallback(this));
                break;
            case R.id.iv_upImage:
                // The shared page flag is set before the picker opens so that onEvent can tell the
                // selection belongs to this screen's photo tap.
                MyApplication application = (MyApplication) getApplication();
                application.setPageFlag("相册");
                CommonUtils.openImagePicker(this, 1, false, selectedImages);
                return;
        }
    }

    /**
     * Each picker method builds a new PickerLauncher per call; this one passes its title on to the
     * listener, while the three region pickers use fixed titles and a listener class per level.
     */
    public final void showPicker(final String title, String[] data) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, title, data, new BrandCategorySelectListener(this, title));
    }

    /**
     * The province choice goes to BrandAreaSelectListener; outside classes reach this through
     * showProvincePickerFor.
     */
    public final void showProvincePicker(String[] data) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "省份", data, new BrandAreaSelectListener(this));
    }

    /**
     * The city choice goes to AddBrandCityPickListener.
     */
    public final void showCityPicker(String[] data) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "城市", data, new AddBrandCityPickListener(this));
    }

    /**
     * The county choice goes to BrandPickListener.
     */
    public final void showCountyPicker(String[] data) {
        PickerLauncher launcher = new PickerLauncher();
        launcher.show(this, "区县", data, new BrandPickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked first because onResume runs on every return to the screen and the default
        // EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy keeps the screen subscribed while paused, so a selection
        // posted while the picker is in front can still reach onEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 捕捉选择图片的事件
     */
    @Subscribe
    public void onEvent(IPickerEvent event) {
        // Acts only when the shared flag was set by this screen's photo tap and the first path is
        // non-empty once every "file:" is removed. That path is decoded and shown right away, then
        // uploaded as form field photoes, with BrandUploadCallback handling the reply.
        final String account2 = ((MyApplication) getApplication()).getPageFlag();
        if ("相册".equals(account2) && !TextUtils.isEmpty(event.selected.get(0).replace("file:", ""))) {
            final String string = event.selected.get(0).replace("file:", "");
            final Bitmap bitmap = BitmapFactory.decodeFile(string);
            upImage.setImageBitmap(bitmap);
            messageText.setVisibility(View.INVISIBLE);
            new FileUploader().uploadAfterUserInfo(this, "/tea_bigdata/a/uploadImg/upload", string, "photoes", new BrandUploadCallback(this));
        }
    }

    // Accessors used by the picker and request callbacks
    public static TextView getCityText(AddBrandActivity activity) {
        // Each accessor takes the activity as a parameter and returns the live field, so changes
        // made through it act on this screen's own view or list.
        return activity.cityText;
    }

    public static List<ProvinceBean.DataBean> getProvinceList(AddBrandActivity activity) {
        return activity.provinceList;
    }

    public static TextView getProvinceText(AddBrandActivity activity) {
        return activity.provinceText;
    }

    /**
     * The name lists are what the pickers display; the bean lists beside them are returned by the
     * neighbouring getters.
     */
    public static List<String> getCityNameList(AddBrandActivity activity) {
        return activity.cityNameList;
    }

    public static List<ProvinceBean.DataBean> getCityList(AddBrandActivity activity) {
        return activity.cityList;
    }

    public static List<String> getCountyNameList(AddBrandActivity activity) {
        return activity.countyNameList;
    }

    public static List<ProvinceBean.DataBean> getCountyList(AddBrandActivity activity) {
        return activity.countyList;
    }

    public static TextView getCountyText(AddBrandActivity activity) {
        return activity.countyText;
    }

    public static List<String> getTeaTypeNameList(AddBrandActivity activity) {
        return activity.teaTypeNameList;
    }

    public static List<JobTypeBean.DataBean> getTeaTypeList(AddBrandActivity activity) {
        return activity.teaTypeList;
    }

    public static TextView getTeaText(AddBrandActivity activity) {
        return activity.teaText;
    }

    public static List<String> getProvinceNameList(AddBrandActivity activity) {
        return activity.provinceNameList;
    }

    /**
     * Setters store the id and return their argument, so a caller can assign and use it in one
     * expression. A new cityId changes the pid of the next county request.
     */
    public static String setCityId(AddBrandActivity activity, String s) {
        activity.cityId = s;
        return s;
    }

    /**
     * A new provinceId changes the pid of the next city request.
     */
    public static String setProvinceId(AddBrandActivity activity, String s) {
        activity.provinceId = s;
        return s;
    }

    /**
     * A non-empty countyId replaces areaId at the next save.
     */
    public static String setCountyId(AddBrandActivity activity, String s) {
        activity.countyId = s;
        return s;
    }

    /**
     * Replaces the address posted on save; onEvent shows and uploads a new photo but never changes
     * albumUrl itself.
     */
    public static String setAlbumUrl(AddBrandActivity activity, String s) {
        activity.albumUrl = s;
        return s;
    }

    /**
     * Static forwarders let outside callbacks open the pickers on the activity they hold.
     */
    public static void showProvincePickerFor(AddBrandActivity activity, String[] data) {
        activity.showProvincePicker(data);
    }

    public static void showCityPickerFor(AddBrandActivity activity, String[] data) {
        activity.showCityPicker(data);
    }

    public static void showCountyPickerFor(AddBrandActivity activity, String[] data) {
        activity.showCountyPicker(data);
    }

    /**
     * The title is forwarded unchanged, and showPicker passes it on to
     * BrandCategorySelectListener.
     */
    public static void showPickerFor(AddBrandActivity activity, String title, String[] data) {
        activity.showPicker(title, data);
    }
}
