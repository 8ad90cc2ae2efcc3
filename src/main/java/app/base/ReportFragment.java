/*
 * Drives the reporting screen, whose enter button and right-hand 填报 text both start the fill flow.
 * Every resume posts two requests with empty parameters, handled by UserTypeCallback and
 * UserCallback, and the static setters at the end let code outside the class write the user type,
 * role names, role ids, area ids and labels into the fields. openFillPage reads userType and
 * roleType: an administrator goes straight to FillActivity, and any other role posts a
 * getUserInfoId request whose callback is chosen by the role string. The load methods fetch
 * role-specific form data into typed beans for the edit callbacks.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;
import com.melvoto.caijixitong.bean.CompanyMessageBean;
import com.melvoto.caijixitong.bean.ConsumerMessageBean;
import com.melvoto.caijixitong.bean.CoperateMessageBean;
import com.melvoto.caijixitong.bean.FarmerMessageBean;
import com.melvoto.caijixitong.bean.MarketMessageBean;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.caijixitong.bean.ShopMessageBean;
import com.melvoto.caijixitong.bean.UserBean;
import com.melvoto.caijixitong.bean.UserTypeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 报数主页面
 *
 */
public class ReportFragment extends BaseFragment implements View.OnClickListener{
    public String authMessage;
    public String userId;
    public TextView tvTitle;
    public Button btEnter;
    public ImageView ivBack;
    public String goverment;
    /**
     * Holds the value passed to setRoleNames and is what FillActivity receives under the
     * "userType" extra key, so the key and this field's source differ.
     */
    public String extra;
    public String auth;
    /**
     * Gate for openFillPage: while null or empty nothing opens, and a value containing 管理员 skips
     * all role checks; in this class it is written only by setUserType.
     */
    public String userType;
    /**
     * Written by setRoleIds and tested by substring in openFillPage, so one string may carry
     * several role ids.
     */
    public String roleType;
    public String consumerId;
    public String farmerName;
    public String marketName;
    public String companyName;
    public TextView tvRight;
    public String companyId;
    public String consumerName;

    public String cooperateId;
    public String cooperateName;
    public String shopName;
    public String farmerId;
    public String marketId;
    /**
     * Shared by the shop and non-shop setters and getters, so whichever setter ran last decides
     * what both getProvinceIds and getProvinces return.
     */
    public String provinceId;
    public String cityId;
    public String countyId;
    public String townId;
    public String villageId;
    public String companyAreaId;
    public String cooperateAreaId;
    public String shopAreaId;
    public String ratingLabel;
    public String natureLabel;
    public String atributeLabel;
    public String rangeLabel;
    public String teasLabel;
    public String educationLabel;

    @Override
    public void onClick(View v) {
        // Both ids lead to the same fill flow; any other id falls through without action.
        switch (v.getId()) {
            case R.id.bt_enter://进入
                openFillPage();
                break;
            case R.id.tv_right://填报
                openFillPage();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests go out on every resume, so the user type and role fields are fetched again
        // after returning from FillActivity; until their callbacks run, openFillPage sees the
        // previous values or none at all.
        Map<String, String> params = new HashMap<>();
        RequestHelper<UserTypeBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/getCurrentUserId", params, UserTypeBean.class, new UserTypeCallback(this));


        Map<String ,String> paramsss = new HashMap<>();
        RequestHelper<UserBean> helperss = new RequestHelper<>();
        helperss.postToIp("/tea_bigdata/a/app/checkAuthGovernment", paramsss, UserBean.class, new UserCallback(this));

    }

    @Override
    public void initListener() {
        // Uses views bound in createContentView, so it must run after that method; ivBack gets no
        // listener here.
        tvRight.setOnClickListener(this);
        btEnter.setOnClickListener(this);
    }

    @Override
    public View createContentView() {
        // Binds the header views that initListener and initData later dereference.
        View view = CommonUtils.inflate(R.layout.fragment_data);
        ivBack = view.findViewById(R.id.iv_back);
        btEnter = view.findViewById(R.id.bt_enter);
        tvRight = view.findViewById(R.id.tv_right);
        tvTitle = view.findViewById(R.id.tv_centertitle);
        return view;
    }

    /**
     * Worked case: userType 普通用户 with roleType containing both role.company and role.market takes
     * the company branch, because the checks run in the order listed and the first substring match
     * wins.
     */
    public final void openFillPage() {
        if (TextUtils.isEmpty(userType)){
            return;
        }
        // An administrator string opens FillActivity at once, without asking the server for user
        // info.
        if (userType.contains("管理员")){
            startActivityOf(FillActivity.class);
        }else if (roleType.contains("role.farmer")) {//种植户
            Map<String, String> paramssss = new HashMap<>();
            RequestHelper<SaveBean> helper = new RequestHelper<>();
            helper.postToIp("/tea_bigdata/a/app/getUserInfoId", paramssss, SaveBean.class, new AddTeaMessageCallback(this));
        } else if (roleType.contains("role.company")) {//企业
            Map<String, String> paramssss = new HashMap<>();
            RequestHelper<SaveBean> helper = new RequestHelper<>();
            helper.postToIp("/tea_bigdata/a/app/getUserInfoId", paramssss, SaveBean.class, new AddCompanyCallback(this));
        } else if (roleType.contains("role.cooperation")){//合作社
            Map<String, String> paramssss = new HashMap<>();
            RequestHelper<SaveBean> helper = new RequestHelper<>();
            helper.postToIp("/tea_bigdata/a/app/getUserInfoId", paramssss, SaveBean.class, new AddCooperativeSaveCallback(this));
        } else if (roleType.contains("role.market")){//茶叶市场
            Map<String, String> paramssss = new HashMap<>();
            RequestHelper<SaveBean> helper = new RequestHelper<>();
            helper.postToIp("/tea_bigdata/a/app/getUserInfoId", paramssss, SaveBean.class, new AddMessageSaveCallback(this));
        }else if (roleType.contains("role.storage")){//仓储
            Map<String, String> paramssss = new HashMap<>();
            RequestHelper<SaveBean> helper = new RequestHelper<>();
            helper.postToIp("/tea_bigdata/a/app/getUserInfoId", paramssss, SaveBean.class, new AddStoreSaveCallback(this));
        } else if (roleType.contains("role.consumer")) {//消费者
            Map<String, String> paramssss = new HashMap<>();
            RequestHelper<SaveBean> helper = new RequestHelper<>();
            helper.postToIp("/tea_bigdata/a/app/getUserInfoId", paramssss, SaveBean.class, new AddConsumerSaveCallback(this));
        } else if (roleType.contains("role.scientific")) {
        } else {
            // Reached only when roleType contains none of the role ids tested above.
            CommonUtils.showToast("暂无数据填报权限!");
        }
    }

    /**
     * Starts from the fragment's context and attaches the extra field, which holds the role names,
     * under the key "userType".
     */
    public final void startActivityOf(Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("userType", extra);
        startActivity(intent);
    }

    /**
     * Each load method posts to its own form endpoint with empty parameters and passes the typed
     * bean to the matching edit callback.
     */
    public final void loadFarmerMessage() {
        Map<String, String> paramsss = new HashMap<>();
        RequestHelper<FarmerMessageBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/logingarden/form", paramsss, FarmerMessageBean.class, new EditTeaMessageCallback(this));
    }

    public final void loadCompanyMessage() {
        Map<String, String> paramsss = new HashMap<>();
        RequestHelper<CompanyMessageBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/loginCompany/form", paramsss, CompanyMessageBean.class, new EditCompanyCallback(this));
    }

    public final void loadMarketMessage() {
        Map<String, String> paramsss = new HashMap<>();
        RequestHelper<MarketMessageBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/loginMarket/form", paramsss, MarketMessageBean.class, new MarketMessageEditLoadCallback(this));
    }

    public final void loadShopMessage() {
        Map<String, String> paramsss = new HashMap<>();
        RequestHelper<ShopMessageBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/loginTeaShop/form", paramsss, ShopMessageBean.class, new ShopEditLoadCallback(this));
    }

    public final void loadCooperateMessage(){
        Map<String, String> paramsss = new HashMap<>();
        RequestHelper<CoperateMessageBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/loginCooprate/form", paramsss, CoperateMessageBean.class, new CooperateEditCallback(this));
    }

    public final void loadConsumerMessage(){
        Map<String, String> paramsss = new HashMap<>();
        RequestHelper<ConsumerMessageBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/app/consumPerson/form", paramsss, ConsumerMessageBean.class, new ConsumerEditLoadCallback(this));
    }

    @Override
    public void initData() {
        // INVISIBLE keeps the back icon's layout space in the header, unlike GONE.
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("报数");
        tvRight.setText("填报");
        tvRight.setTextColor(Color.RED);
    }

    /**
     * Static accessors for callbacks to read and write the fields; several pairs write the same
     * field, e.g. setBusinessNature and setBusinessNatureLabel both set natureLabel, so the later
     * call wins.
     */
    public static void setUserType(ReportFragment f, String value) { f.userType = value; }
    /**
     * Role names go to extra and role ids to roleType.
     */
    public static void setRoleNames(ReportFragment f, String value) { f.extra = value; }
    public static void setRoleIds(ReportFragment f, String value) { f.roleType = value; }
    public static void setProvinceId(ReportFragment f, String value) { f.provinceId = value; }
    public static void setShopProvince(ReportFragment f, String value) { f.provinceId = value; }
    public static void setCityId(ReportFragment f, String value) { f.cityId = value; }
    public static void setShopCity(ReportFragment f, String value) { f.cityId = value; }
    public static void setCountyId(ReportFragment f, String value) { f.countyId = value; }
    public static void setShopCounty(ReportFragment f, String value) { f.countyId = value; }
    public static void setTownId(ReportFragment f, String value) { f.townId = value; }
    public static void setVillageId(ReportFragment f, String value) { f.villageId = value; }
    public static void setCompanyAreaId(ReportFragment f, String value) { f.companyAreaId = value; }
    public static void setCooperateAreaId(ReportFragment f, String value) { f.cooperateAreaId = value; }
    /**
     * setAddressId writes shopAreaId, which getShopAreaId returns.
     */
    public static void setAddressId(ReportFragment f, String value) { f.shopAreaId = value; }
    public static void setRatingLabel(ReportFragment f, String value) { f.ratingLabel = value; }
    public static void setBusinessNature(ReportFragment f, String value) { f.natureLabel = value; }
    public static void setBusinessNatureLabel(ReportFragment f, String value) { f.natureLabel = value; }
    public static void setMarketRegionalLabel(ReportFragment f, String value) { f.atributeLabel = value; }
    public static void setMarketRangeLabel(ReportFragment f, String value) { f.rangeLabel = value; }
    public static void setTeasLabel(ReportFragment f, String value) { f.teasLabel = value; }
    public static void setEducationLabel(ReportFragment f, String value) { f.educationLabel = value; }
    /**
     * Each id getter has a twin returning the same field, e.g. getCities and getCityIds both
     * return cityId.
     */
    public static String getProvinceIds(ReportFragment f) { return f.provinceId; }
    public static String getProvinces(ReportFragment f) { return f.provinceId; }
    public static String getCityIds(ReportFragment f) { return f.cityId; }
    public static String getCities(ReportFragment f) { return f.cityId; }
    public static String getCountyIds(ReportFragment f) { return f.countyId; }
    public static String getCounties(ReportFragment f) { return f.countyId; }
    public static String getTownIds(ReportFragment f) { return f.townId; }
    public static String getVillageIds(ReportFragment f) { return f.villageId; }
    public static String getCompanyAreaId(ReportFragment f) { return f.companyAreaId; }
    public static String getCooperateAreaId(ReportFragment f) { return f.cooperateAreaId; }
    public static String getShopAreaId(ReportFragment f) { return f.shopAreaId; }
    public static String getRatingLabel(ReportFragment f) { return f.ratingLabel; }
    public static String getBusinessNature(ReportFragment f) { return f.natureLabel; }
    public static String getNatureLabel(ReportFragment f) { return f.natureLabel; }
    public static String getAtributeLabel(ReportFragment f) { return f.atributeLabel; }
    public static String getRangeLabel(ReportFragment f) { return f.rangeLabel; }
    public static String getTeasLabel(ReportFragment f) { return f.teasLabel; }
    public static String getEducationLabel(ReportFragment f) { return f.educationLabel; }
}
