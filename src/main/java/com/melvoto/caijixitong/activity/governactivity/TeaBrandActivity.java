/*
 * Shows a searchable, paged, pull-to-refresh list of public brand and geographic mark records, and
 * lets the user add one or act on a tapped one. initView binds the widgets, initData wires the
 * adapter over items and the search, refresh and load-more listeners, and initListener requests
 * page 1. loadList fetches the page in currentPage. A row tap copies every field of that row into
 * the public fields and opens a picker of menuItems. deleteItem and startDetailActivity then use
 * those copied values. A reload from page 1 goes through resetAndLoad, reached from onRestart and
 * from a SEARCH_MESSAGE delivered via the nested ActivityHandler. That handler forwards each
 * message to this activity's handleMessage.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BrandAdapter;
import app.govern.callback.BrandItemMenuListener;
import app.govern.callback.BrandListCallback;
import app.govern.callback.BrandLoadMoreListener;
import app.govern.callback.BrandMoreCallback;
import app.govern.callback.BrandRefreshListener;
import app.govern.callback.BrandSearchTextWatcher;
import app.govern.callback.TeaBrandAreaCallback;
import app.govern.callback.TeaBrandDeleteCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.BrandBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共品牌与地理标志信息列表
 */
public class TeaBrandActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, Handler.Callback {

    //============================================接口回调===================================
    public static final int SEARCH_MESSAGE = 4000;

    /**
     * Forwards messages to the activity's handleMessage without holding the activity strongly.
     */
    public static class ActivityHandler extends Handler {
        /**
         * Weak, so a pending message does not keep a finished activity in memory.
         */
        public WeakReference<TeaBrandActivity> activityRef;

        public ActivityHandler(TeaBrandActivity activity) {
            this.activityRef = new WeakReference<TeaBrandActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TeaBrandActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if (activity != null) {
                // 刷新更新数据
                activity.handleMessage(msg);
            }
        }
    }

    // ====================================接口回调==========================================


    @Override
    public boolean handleMessage(Message msg) {
        // Only SEARCH_MESSAGE is acted on, and other codes are ignored. Returning false reports the
        // message as not handled.
        switch (msg.what) {
            // The only code acted on; a message can arrive here through handler or by a direct
            // call.
            case SEARCH_MESSAGE:
                // 删除后重新加载
                resetAndLoad();
                break;
        }
        return false;
    }

    //==============================================接口回调=================================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.et_search://搜索框
                searchEdit.setCursorVisible(true);
                break;
            case R.id.iv_delete://删除
                searchEdit.setText("");
                break;
            case R.id.btn_add: // 添加
                // Starts AddBrandActivity with no extras and leaves the fields from the last
                // tapped row untouched.
                startActivity(new Intent(this, AddBrandActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Cleared first because teaType is only copied when the row's teaType object is non-null;
        // otherwise the previous row's label would remain.
        teaType = "";

        // Each value comes from the tapped row, and the row's area must be non-null since area.id
        // is read directly; province, city and county are not taken from the row.
        itemId = items.get(position).id;  // ID
        districtIds = items.get(position).area.id;     // 所属地
        brandName = items.get(position).brandName; // 品牌名称
        authYear = items.get(position).authYear; // 获证时间
        authDepart = items.get(position).authDepart; // 获证部门
        authComNum = items.get(position).authComNum; //获证企业数量
        ownership = items.get(position).ownership; //权属
        if (items.get(position).teaType != null) {
            teaType = items.get(position).teaType.label; // 茶类
        }

        useArea = items.get(position).useArea; // 获证面积（亩）
        teaArea = items.get(position).teaArea;  // 茶园面积（亩）
        useObj = items.get(position).useObj; // 标志使用对象
        authUseComNum = items.get(position).authUseComNum; // 地标认证使用企业数量
        standardType = items.get(position).standardType; //标准类别
        isWellKnown = items.get(position).isWellKnown;   // 是否为中国驰名商标
        wellauthYear = items.get(position).wellauthYear; // 认定年份
        deputyCom = items.get(position).deputyCom;   // 代理商
        avgPrice = items.get(position).avgPrice;          // 平均批发价
        retailAvgPrice = items.get(position).retailAvgPrice;   // 平均零售价
        totalMoney = items.get(position).totalMoney; // 区域总产值（亿元）
        typeClass = items.get(position).typeClass; // 茶树类别
        typeName = items.get(position).typeName; // 茶树类别——品种
        totalNum = items.get(position).totalNum; // 总株数（万株）
        introduction = items.get(position).introduction; // 基本情况
        // =============================================================
        albumUrl = items.get(position).albumUrl; // 图片集
        qtr = items.get(position).qtr;  // QTR
        approvedCompany = items.get(position).approvedCompany; // 核准建档企业数量
        // =============================================================


        PickerLauncher dialog = new PickerLauncher();
        // The picker has an empty title; BrandItemMenuListener receives the activity, so it sees
        // the fields just set.
        dialog.show(this,"",menuItems, new BrandItemMenuListener(this));

    }

    @Override
    public void onRestart() {
        super.onRestart();
        MyApplication myApplication = (MyApplication) getApplication();
        String string = myApplication.getPageFlag();
        // Reloads from page 1 only when the page flag equals "成功"; any other value, null
        // included, leaves the list as it is.
        if ("成功".equals(string)) {
            resetAndLoad();
        }
    }

    //==========================================数据返回================================
    // 公共品牌与地理标志
    public final void loadList() {
        // Requests the page held in currentPage, filtered by brandName rather than name and with
        // no type; it shows no loading dialog, unlike initListener.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", currentPage + ""); // int 类型 + ""
        map.put("pageSize", "10");
        map.put("brandName", searchKeyword);
        // =========================================

        RequestHelper<BrandBean> rh = new RequestHelper<BrandBean>();
        // Replies go to BrandMoreCallback, not the first-page BrandListCallback.
        rh.postToIp("/tea_bigdata/a/publicBrand/listData", map, BrandBean.class, new BrandMoreCallback(this));

    }

    /**
     * Deletes the record whose id is in itemId, the row last tapped, showing the loading dialog
     * first; TeaBrandDeleteCallback gets the reply.
     */
    public final void deleteItem() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", itemId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        // ==============================向服务器请求删除
        RequestHelper<DeleteBean> rh = new RequestHelper<DeleteBean>();
        rh.postToIp("/tea_bigdata/a/publicBrand/delete", map, DeleteBean.class, new TeaBrandDeleteCallback(this));
    }

    //==========================================数据返回================================

    public final void resetAndLoad() {
        // Shared by onRestart and SEARCH_MESSAGE: nextPage goes back to 2, the page after the
        // fresh first page, then initListener shows the loading dialog and requests page 1.
        nextPage = 2;
        initListener();
    }

    //========================公用转ID======================================================

    /**
     * 转ID
     *
     * @param districtIds
     */
    public final void queryAreaName(String districtIds) {
        // The parameter shadows the districtIds field, so the value passed in, not the field, is
        // sent as id.
        HashMap<String, String> hashMap = StringHelper.newHashMapWithEntry("id", districtIds);
        RequestHelper<AreaNameBean> rh = new RequestHelper<AreaNameBean>();
        rh.postToIp("/tea_bigdata/f/app/getAreaName", hashMap, AreaNameBean.class, new TeaBrandAreaCallback(this));

    }

    /**
     * Passes the current field values as extras, null fields as null extras; of the place fields
     * only province, city and county are sent, with no town or village.
     */
    public final void startDetailActivity(Class<? extends Activity> clsActivity) {
        Intent intent = new Intent(this, clsActivity);
        intent.putExtra("itemId", itemId);               // ID 修改才需要 更新ID省市县等于当前list item的数据值
        intent.putExtra("districtIds", districtIds);     // 所属地
        intent.putExtra("province", province);   // 省
        intent.putExtra("city", city);       // 市
        intent.putExtra("county", county);     // 县
        // =============================================================
        intent.putExtra("brandName", brandName);          // 品牌名称
        intent.putExtra("authYear", authYear);          // 获证时间
        intent.putExtra("authDepart", authDepart);        // 获证部门
        intent.putExtra("authComNum", authComNum);        //获证企业数量
        intent.putExtra("ownership", ownership);          //权属
        // Holds the label of the row's teaType object, or an empty string when the row had none.
        intent.putExtra("teaType", teaType);              // 茶类
        intent.putExtra("useArea", useArea);              // 获证面积（亩）
        intent.putExtra("teaArea", teaArea);               // 茶园面积（亩）
        intent.putExtra("useObj", useObj);                 // 标识使用对象
        intent.putExtra("authUseComNum", authUseComNum);   // 地标产品授权使用企业数量
        intent.putExtra("standardType", standardType);      //标准类别
        intent.putExtra("isWellKnown", isWellKnown);        // 是否为中国驰名商标
        intent.putExtra("wellauthYear", wellauthYear);      // 认定年份
        intent.putExtra("deputyCom", deputyCom);            // 代理商
        intent.putExtra("avgPrice", avgPrice);              // 平均批发价
        intent.putExtra("retailAvgPrice", retailAvgPrice);  // 平均零售价
        intent.putExtra("totalMoney", totalMoney);        // 区域总产值（亿元）
        intent.putExtra("typeClass", typeClass);          // 茶树类别
        intent.putExtra("typeName", typeName);            // 茶树类别——品种
        intent.putExtra("totalNum", totalNum);            // 总株数（万株）
        intent.putExtra("introduction", introduction);    // 基本情况
        // =============================================================
        intent.putExtra("albumUrl", albumUrl);    // 图片集
        intent.putExtra("qtr", qtr);    // QTR
        intent.putExtra("approvedCompany", approvedCompany);    // 核准建档企业数量
        // =============================================================
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    //========================公用转ID======================================================

    public TextView titleView; // 标题

    public ImageView backButton;    // 返回按钮

    public EditText searchEdit;  // 搜索框

    public ImageView clearButton; // 清除按钮

    public ListViewUtils listView; // 数据

    public RefreshLayout refreshLayout; // 上拉刷新

    public Button addButton; // 添加

    // ==========================================================
    public List<BrandBean.ListBean> items = new ArrayList<BrandBean.ListBean>(); // 定义一个集合

    public BrandAdapter adapter; // 适配器

    /**
     * Built while the activity is constructed; its no-argument Handler constructor binds it to the
     * looper of the constructing thread.
     */
    public ActivityHandler handler = new ActivityHandler(this); // 接口回调

    public String itemId;               // ID 修改才需要 更新ID省市县等于当前list item的数据值
    public String districtIds;          // 所属地
    public String brandName;            // 品牌名称
    public String authYear;             // 获证时间
    public String authDepart;           // 获证部门
    public String authComNum;           // 获证企业数量
    public String ownership;            // 权属
    public String teaType;              // 茶类
    public String useArea;              // 获证面积（亩）
    public String teaArea;              // 茶园面积（亩）
    public String useObj;               // 标识使用对象
    public String authUseComNum;        // 地标产品授权使用企业数量
    public String standardType;         // 标准类别
    public String isWellKnown;          // 是否为中国驰名商标
    public String wellauthYear;         // 认定年份
    public String deputyCom;            // 代理商
    public String avgPrice;             // 平均批发价
    public String retailAvgPrice;       // 平均零售价
    public String totalMoney;           // 区域总产值（亿元）
    public String typeClass;            // 茶树类别
    public String typeName;             // 茶树类别——品种
    public String totalNum;             // 总株数（万株）
    public String introduction;         // 基本情况　　
    // =============================================================
    public String albumUrl;             // 图片集
    public String qtr;                  // QTR
    public String approvedCompany;      // 核准建档企业数量
    // =============================================================
    public int currentPage; // 页面号
    /**
     * Set back to 2 by resetAndLoad whenever page 1 is reloaded.
     */
    public int nextPage = 2; // 下一页面
    public int totalCount; // 总条

    public String searchKeyword = ""; // 输入框
    public String province;   // 省
    public String city;       // 市
    public String county;     // 县

    /**
     * Choices shown, in this order, by the picker opened in onItemClick.
     */
    public String[] menuItems = {"修改", "删除"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        searchEdit = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);

        // Applies the same refresh header setup as the government list.
        StringHelper.applyRefreshHeader(this, refreshLayout);
        // =====================
        titleView.setText("公共品牌与地理标志");
        addButton.setText("添加");
        // The cursor stays hidden until the search box is tapped (see onClick).
        searchEdit.setCursorVisible(false);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // 适配器
        adapter = new BrandAdapter(this, items);
        listView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new BrandSearchTextWatcher(this));

        // The refresh and load-more listeners each receive the activity; these calls need the
        // views bound by initView.
        refreshLayout.setRefreshListener(new BrandRefreshListener(this));
        listView.setOnLoadMoreListener(new BrandLoadMoreListener(this));

    }

    @Override
    public void initListener() {
        // The loading dialog is shown for the first-page load, both at start and through
        // resetAndLoad.
        CommonUtils.showLoading(this, "数据加载中，请稍候……");

        Map<String, String> map = new HashMap<String, String>();

        // Page 1 is fixed here; page size 10 matches loadList, and searchKeyword is sent as the
        // brandName filter.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("brandName", searchKeyword);
        // 再次加载
        RequestHelper<BrandBean> rh = new RequestHelper<BrandBean>();
        rh.postToIp("/tea_bigdata/a/publicBrand/listData", map, BrandBean.class, new BrandListCallback(this));

    }

    /**
     * Static helpers that take the activity as an argument and return its refresh layout, list and
     * adapter or run startDetailActivity.
     */
    public static RefreshLayout getRefreshLayout(TeaBrandActivity a) { return a.refreshLayout; }
    public static List<BrandBean.ListBean> getItems(TeaBrandActivity a) { return a.items; }
    public static BrandAdapter getAdapter(TeaBrandActivity a) { return a.adapter; }
    public static void openActivity(TeaBrandActivity a, Class<? extends Activity> cls) { a.startDetailActivity(cls); }
}
