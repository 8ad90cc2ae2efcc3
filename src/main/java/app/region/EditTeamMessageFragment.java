/*
 * Shows an editable form for one person's record: a five-level region chain (province, city,
 * county, town, village), then name, sex, ID card, address and phone, all prefilled from the
 * hosting activity's intent extras. The region codes come from the "districtIds" extra, split by
 * length into per-level prefixes. Tapping a region row posts the parent level's code to the
 * subTree endpoint and hands a per-level callback this fragment. The public accessors, setters and
 * open*Picker methods at the bottom expose the lists, views and code fields to those callbacks.
 * Tapping save checks the fields in a fixed order, picks the deepest known region code and posts
 * the record to the userInfo save endpoint.
 */
package app.region;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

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

import app.base.BaseFragment;

public class EditTeamMessageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View references bound in createContentView; each rl* row is the clickable area for a level,
     * and its tv* shows that level's name.
     */
    public TextView tvProvience;
    public RelativeLayout rlProvience;
    public TextView tvCity;
    public RelativeLayout rlCity;
    public TextView tvCounty;
    public RelativeLayout rlCounty;
    public TextView tvTown;
    public RelativeLayout rlTown;
    public TextView tvVillage;
    public RelativeLayout rlVillage;
    public EditText etName;
    public TextView tvSex;
    public RelativeLayout rlSex;
    public EditText etIdCard;
    public EditText etAddress;
    public EditText etPhone;
    public Button btnSave;

    public String userId;
    public String recordType;

    //省市区街道村
    public String provinceCode = "";
    public String cityCode = "";
    public String countyCode = "";
    public String townCode = "";
    public String villageCode = "";
    /**
     * areaId starts as the districtIds extra and, on save, is replaced by the deepest non-empty
     * level code; every code defaults to empty so the TextUtils.isEmpty checks treat an unset
     * level as missing.
     */
    public String areaId = "";
    /**
     * Each level has a bean list and a name list. Nothing in this class fills them; only the
     * accessors below expose them.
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
     * Two fixed choices for the sex picker; save sends the text tvSex shows, not an index into
     * this array.
     */
    public String[] sexOptions = {"男", "女"};

    /**
     * Each show*Picker opens a PickerLauncher dialog titled for its level over the given name
     * array, with a listener class bound to this fragment; the open*Picker methods below only
     * forward to these.
     */
    public final void showProvincePicker(String[] data) {
        new PickerLauncher().show(context, "省份", data, new ProvincePickerCallback(this));
    }

    public final void showCityPicker(String[] data) {
        new PickerLauncher().show(context, "城市", data, new StreetSelectListener(this));
    }

    public final void showCountyPicker(String[] data) {
        new PickerLauncher().show(context, "区县", data, new CountyPickerCallback(this));
    }

    public final void showTownPicker(String[] data) {
        new PickerLauncher().show(context, "乡镇", data, new CitySelectListener(this));
    }

    public final void showVillagePicker(String[] data) {
        new PickerLauncher().show(context, "村庄", data, new TownSelectListener(this));
    }

    /**
     * Registers this fragment as click handler for the name field, the five region rows, the sex
     * row and the save button, then attaches a text watcher to each of the province, city, county
     * and town views; tvVillage gets no watcher.
     */
    @Override
    public void initListener() {
        //点击监听
        etName.setOnClickListener(this);
        rlProvience.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlCounty.setOnClickListener(this);
        rlTown.setOnClickListener(this);
        rlVillage.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        tvProvience.addTextChangedListener(new ClearAllAction(this));
        tvCity.addTextChangedListener(new ClearCityAction(this));
        tvCounty.addTextChangedListener(new ClearTownAction(this));
        tvTown.addTextChangedListener(new ClearVillageAction(this));
    }

    @Override
    public void initData() {
    }

    /**
     * Inflates the layout, binds every view, applies the ID card and phone input restrictions,
     * then fills the form and the region codes from the activity's intent extras.
     */
    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_editteamessage);
        //初始化控件
        tvProvience = view.findViewById(R.id.tv_provience);
        rlProvience = view.findViewById(R.id.rl_provience);
        tvCity = view.findViewById(R.id.tv_city);
        rlCity = view.findViewById(R.id.rl_city);
        tvCounty = view.findViewById(R.id.tv_county);
        rlCounty = view.findViewById(R.id.rl_county);
        tvTown = view.findViewById(R.id.tv_town);
        rlTown = view.findViewById(R.id.rl_town);
        tvVillage = view.findViewById(R.id.tv_village);
        rlVillage = view.findViewById(R.id.rl_village);
        etName = view.findViewById(R.id.et_name);
        tvSex = view.findViewById(R.id.tv_sex);
        rlSex = view.findViewById(R.id.rl_sex);
        etIdCard = view.findViewById(R.id.et_idcard);
        etAddress = view.findViewById(R.id.et_address);
        etPhone = view.findViewById(R.id.et_phonenumber);
        btnSave = view.findViewById(R.id.bt_save);

        //给身份证填入内容时加入限制
        CommonUtils.applyIdCardFilter(etIdCard);
        //给电话填入内容时加入限制
        CommonUtils.setPhoneInput(etPhone);

        //隐藏光标
        etName.setCursorVisible(false);

        //获取传递过来的类型
        recordType = getActivity().getIntent().getStringExtra("type");
        // userId is sent back unchanged as the "id" entry of the save request.
        userId = StringHelper.getActivityExtra(this, "userId");
        areaId = StringHelper.getActivityExtra(this, "districtIds");

        // Splits areaId by length, each level adding two digits: for "1122334455", province is
        // "11", city "1122", county "112233", town "11223344" and village the whole id. An 8-digit
        // id stops at town and a 6-digit id at county, leaving lower codes empty; any other length
        // only shows a toast and leaves every code empty, and an empty id is skipped without a
        // message.
        if (!TextUtils.isEmpty(areaId)) {
            if (areaId.length() == 10) {
                provinceCode = areaId.substring(0, 2);
                cityCode = areaId.substring(0, 4);
                countyCode = areaId.substring(0, 6);
                townCode = areaId.substring(0, 8);
                villageCode = areaId;

            } else if (areaId.length() == 8) {

                provinceCode = areaId.substring(0, 2);
                cityCode = areaId.substring(0, 4);
                countyCode = areaId.substring(0, 6);
                townCode = areaId;
            } else if (areaId.length() == 6) {

                provinceCode = areaId.substring(0, 2);
                cityCode = areaId.substring(0, 4);
                countyCode = areaId;
            } else {
                CommonUtils.showToast("地区id异常!");
            }
        }

        // The displayed names come from separate extras and are not checked against the codes
        // above, so a level can show a name while its code is still empty.
        String germplasm_districtText = StringHelper.getActivityExtra(this, "province");
        tvProvience.setText(germplasm_districtText);

        String texts = StringHelper.getActivityExtra(this, "city");
        tvCity.setText(texts);

        String texts0 = StringHelper.getActivityExtra(this, "county");
        tvCounty.setText(texts0);

        String texts1 = StringHelper.getActivityExtra(this, "town");
        tvTown.setText(texts1);

        String texts2 = StringHelper.getActivityExtra(this, "village");
        tvVillage.setText(texts2);

        String texts3 = StringHelper.getActivityExtra(this, "name");
        etName.setText(texts3);

        String texts4 = StringHelper.getActivityExtra(this, "sex");
        tvSex.setText(texts4);

        String texts5 = StringHelper.getActivityExtra(this, "address");
        etAddress.setText(texts5);

        String texts6 = StringHelper.getActivityExtra(this, "mobile");
        etPhone.setText(texts6);

        String texts7 = StringHelper.getActivityExtra(this, "idCard");
        etIdCard.setText(texts7);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Region rows form a cascade: each needs the parent level's text to be non-empty, then
        // posts the parent's code as "pid" to the same subTree endpoint with a callback class for
        // that level.
        switch (view.getId()) {
            //点击弹出省份的dialog
            case R.id.rl_provience: {

                // The top level uses the fixed parent id "CHINA" and needs no earlier choice; the
                // loading message is passed along with the map.
                HashMap map = StringHelper.newSingleEntryMap(context, "数据加载中，请稍候……", "pid", "CHINA");
                // DistrictLoadCallback receives this fragment so it can reach the province lists
                // and picker for the reply.
                new RequestHelper<>().postToIp("/tea_bigdata/f/app/subTree", map, ProvinceBean.class, new DistrictLoadCallback(this));
                break;
            }
            //点击弹出城市的dialog
            case R.id.rl_city:

                // The guard checks the province text, not provinceCode, so a province name that
                // came from an extra while provinceCode stayed empty still passes and an empty pid
                // is sent.
                if (StringHelper.isTextEmpty(tvProvience)) {

                    CommonUtils.showToast("请先选择省份!");
                } else {
                    // newHashMapAfterInit is given the loading message, and the map it returns is
                    // the one posted.
                    HashMap map = StringHelper.newHashMapAfterInit(context, "数据加载中，请稍候……");
                    // putAndWrap stores the parent code under "pid" and returns an object whose
                    // postToIp sends the request; ProvinceBean is the reply type at every level.
                    StringHelper.putAndWrap(map, "pid", provinceCode)
                            .postToIp("/tea_bigdata/f/app/subTree", map, ProvinceBean.class, new TownLoadCallback(this));

                }

                break;
            //点击弹出区县的dialog
            case R.id.rl_county:

                // Same pattern one level down: the city text must be set, and cityCode is sent as
                // the parent.
                if (StringHelper.isTextEmpty(tvCity)) {

                    CommonUtils.showToast("请先选择城市!");
                } else {

                    HashMap map = StringHelper.newHashMapAfterInit(context, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(map, "pid", cityCode)
                            .postToIp("/tea_bigdata/f/app/subTree", map, ProvinceBean.class, new VillageLoadCallback(this));

                }

                break;
            //点击弹出乡镇的dialog
            case R.id.rl_town:

                // The county text must be set; countyCode is the parent for the town list.
                if (StringHelper.isTextEmpty(tvCounty)) {

                    CommonUtils.showToast("请先选择区县!");
                } else {

                    HashMap map = StringHelper.newHashMapAfterInit(context, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(map, "pid", countyCode)
                            .postToIp("/tea_bigdata/f/app/subTree", map, ProvinceBean.class, new TownDataCallback(this));
                }

                break;
            //点击弹出村的dialog
            case R.id.rl_village:

                // The town text must be set; townCode is the parent for the village list.
                if (StringHelper.isTextEmpty(tvTown)) {

                    CommonUtils.showToast("请先选择乡镇!");
                } else {

                    HashMap map = StringHelper.newHashMapAfterInit(context, "数据加载中，请稍候……");
                    StringHelper.putAndWrap(map, "pid", townCode)
                            .postToIp("/tea_bigdata/f/app/subTree", map, ProvinceBean.class, new VillageDataCallback(this));

                }

                break;
            //输入个人姓名
            case R.id.et_name:
                // The cursor is hidden at creation and shown only once the name field is tapped.
                etName.setCursorVisible(true);
                break;
            //点击选择性别
            case R.id.rl_sex:

                new PickerLauncher().show(context, "性别", sexOptions, new ZoneTextListener(this));

                break;
            //点击保存
            case R.id.bt_save:

                // Validation stops at the first failure with a toast, in this order: province,
                // city, county, name, sex, address, phone presence, then phone format. Town,
                // village and ID card are optional; the ID card text is sent however it reads,
                // even empty.
                String districtSelection2 = StringHelper.getTrimmedViewText(tvProvience);
                String districtSelection3 = StringHelper.getTrimmedViewText(tvCity);
                String districtSelection4 = StringHelper.getTrimmedViewText(tvCounty);

                if (android.text.TextUtils.isEmpty(districtSelection2)) {
                    CommonUtils.showToast("请先选择省份!");
                } else if (android.text.TextUtils.isEmpty(districtSelection3)) {
                    CommonUtils.showToast("请先选择城市!");
                } else if (android.text.TextUtils.isEmpty(districtSelection4)) {
                    CommonUtils.showToast("请先选择区县!");
                } else {

                    //得到个人姓名
                    String nameSelection = StringHelper.getTrimmedEditText(etName);
                    if (android.text.TextUtils.isEmpty(nameSelection)) {
                        CommonUtils.showToast("请输入个人姓名!");
                    } else {

                        //得到性别
                        String sexSelection = StringHelper.getTrimmedViewText(tvSex);
                        if (android.text.TextUtils.isEmpty(sexSelection)) {
                            CommonUtils.showToast("请先选择性别!");
                        } else {

                            //得到个人身份证
                            String idCardSelection = StringHelper.getTrimmedEditText(etIdCard);

                            //得到个人详细的地址
                            String addressSelection = StringHelper.getTrimmedEditText(etAddress);
                            if (android.text.TextUtils.isEmpty(addressSelection)) {
                                CommonUtils.showToast("请输入个人详细地址!");
                            } else {

                                //得到个人联系电话
                                String phoneSelection = StringHelper.getTrimmedEditText(etPhone);
                                if (android.text.TextUtils.isEmpty(phoneSelection)) {
                                    CommonUtils.showToast("请输入个人联系电话!");
                                } else {

                                    // A number that isMobileNumber rejects ends onClick here, just
                                    // as the break below would.
                                    if (!CommonUtils.isMobileNumber(phoneSelection)) {
                                        CommonUtils.showToast("手机号码格式不正确！");

                                        return;
                                    } else {

                                        // Picks the deepest non-empty code: with villageCode ""
                                        // and townCode "11223344", areaId becomes "11223344". If
                                        // all three are empty, areaId keeps its earlier value,
                                        // which can be the raw districtIds extra of an unexpected
                                        // length or a province or city code set through a setter.
                                        if (!android.text.TextUtils.isEmpty(villageCode)) {
                                            areaId = villageCode;
                                        } else if (!android.text.TextUtils.isEmpty(townCode)) {
                                            areaId = townCode;
                                        } else if (!android.text.TextUtils.isEmpty(countyCode)) {
                                            areaId = countyCode;
                                        }

                                        // An empty areaId here means no level code and no usable
                                        // extra, so nothing is posted.
                                        if (!android.text.TextUtils.isEmpty(areaId)) {

                                            // The request carries "type" from the intent, "id"
                                            // from the userId extra and "area.id" from the chosen
                                            // code, plus the trimmed form fields.
                                            Map<String, String> map = new HashMap<>();
                                            map.put("type", recordType);
                                            map.put("id", userId);
                                            map.put("area.id", areaId);
                                            map.put("name", nameSelection);
                                            map.put("sex", sexSelection);
                                            map.put("idCard", idCardSelection);
                                            map.put("address", addressSelection);
                                            map.put("mobile", phoneSelection);

                                            // The loading dialog is shown before posting;
                                            // SaveResultCallback receives this fragment for the
                                            // reply.
                                            CommonUtils.showLoading(context, "数据保存中，请稍候……");
                                            new RequestHelper<>().postToIp("/tea_bigdata/a/userInfo/save", map, SaveBean.class, new SaveResultCallback(this));
                                        } else {
                                            CommonUtils.showToast("所选地区id为空!");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Accessors give the callback classes in this package access to the fields.
     */
    public List<ProvinceBean.DataBean> getCountyBeans() {
        return countyBeans;
    }

    public List<String> getTownNames() {
        return townNames;
    }

    public TextView getCountyView() {
        return tvCounty;
    }

    public List<ProvinceBean.DataBean> getTownBeans() {
        return townBeans;
    }

    public List<String> getVillageNames() {
        return villageNames;
    }

    public List<ProvinceBean.DataBean> getVillageBeans() {
        return villageBeans;
    }

    public TextView getSexView() {
        return tvSex;
    }

    public TextView getTownView() {
        return tvTown;
    }

    public TextView getVillageView() {
        return tvVillage;
    }

    public List<String> getProvinceNames() {
        return provinceNames;
    }

    public List<ProvinceBean.DataBean> getProvinceBeans() {
        return provinceBeans;
    }

    public TextView getCityView() {
        return tvCity;
    }

    /**
     * Each set*Code stores the code for its level and returns the same value; codes of lower
     * levels are not changed here.
     */
    public String setProvinceCode(String code) {
        provinceCode = code;
        return code;
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    public List<ProvinceBean.DataBean> getCityBeans() {
        return cityBeans;
    }

    public List<String> getCountyNames() {
        return countyNames;
    }

    public void openProvincePicker(String[] data) {
        showProvincePicker(data);
    }

    public TextView getProvinceView() {
        return tvProvience;
    }

    public void openCountyPicker(String[] data) {
        showCountyPicker(data);
    }

    public void openTownPicker(String[] data) {
        showTownPicker(data);
    }

    public void openVillagePicker(String[] data) {
        showVillagePicker(data);
    }

    public String setCityCode(String code) {
        cityCode = code;
        return code;
    }

    public void openCityPicker(String[] data) {
        showCityPicker(data);
    }

    public String setCountyCode(String code) {
        countyCode = code;
        return code;
    }

    public String setTownCode(String code) {
        townCode = code;
        return code;
    }

    public String setVillageCode(String code) {
        villageCode = code;
        return code;
    }
}
