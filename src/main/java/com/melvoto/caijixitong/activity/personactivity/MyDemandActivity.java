/*
 * Shows the demand entries created by the user whose id arrives in the launching intent. It
 * fetches them from the supply-and-demand list endpoint with the type fixed to 需求, in a
 * pull-to-refresh list with load-more and search. As in the consumer list, initListener posts page
 * 1, loadMoreData appends the page held in pageNo, and a reload happens on handler message 4000 or
 * on returning with the success flag. A tapped row's values are passed as arguments to the
 * callbacks rather than stored in fields. The row's approval status decides between the
 * edit/delete picker and a delete confirmation.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.ui.callback.DemandSearchWatcher;
import app.ui.callback.DemandRefreshListener;
import app.ui.callback.DemandLoadMoreListener;
import app.ui.callback.DemandListLoaded;
import app.ui.callback.DemandListAppended;
import app.core.main.ui.callback.DemandEditCallback;
import app.core.main.ui.callback.DemandAreaCallback;
import app.ui.callback.DemandQueryTask;
import app.ui.callback.DemandDeleteCallback;
import app.adapter.SupplyAdapter;
import app.net.PickerLauncher;
import app.net.DialogHelper;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.SupplyBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDemandActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, Handler.Callback {
    public ImageView ivBack;
    public TextView tvCenterTitle;
    public EditText etSearch;
    public ImageView ivDelete;
    public ListViewUtils lvListView;
    public SupplyAdapter marketAdapter;
    public RefreshLayout refreshLayout;
    /**
     * Backing list for SupplyAdapter, given to other classes through getDemands.
     */
    public List<SupplyBean.ListGqtsBean.ListBean> marketLists = new ArrayList<SupplyBean.ListGqtsBean.ListBean>();
    public int totalPages;
    /**
     * loadMoreData sends this value as pageNo; no method of this class assigns it, so it defaults
     * to 0.
     */
    public int pageNo;
    public Button btnAdd;
    /**
     * Sent as ckName on every list request; it starts as an empty string rather than null.
     */
    public String keyword = "";
    public String da[] = {"修改", "删除"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvCenterTitle = findViewById(R.id.tv_centertitle);
        etSearch = findViewById(R.id.et_search);
        ivDelete = findViewById(R.id.iv_delete);
        lvListView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        //添加按钮
        btnAdd = findViewById(R.id.btn_add);
        //设置刷新样式
        StringHelper.applyRefreshHeader(this, refreshLayout);
        tvCenterTitle.setText("我的需求");
        btnAdd.setText("添加");
        etSearch.setCursorVisible(false);
        Intent intent = getIntent();
        // userId must be set here before initListener sends it as createBy.id; a missing extra
        // leaves it null.
        userId = intent.getStringExtra("userId");
    }

    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> createCar = new HashMap<>();
        createCar.put("pageNo", "1");
        createCar.put("pageSize", "10");
        // Here the search key is ckName rather than name, and type is fixed to 需求 so the query
        // asks only for demand entries.
        createCar.put("ckName", keyword);
        createCar.put("type", "需求");
        createCar.put("createBy.id", userId);
        RequestHelper request = new RequestHelper<SupplyBean>();
        // DemandListLoaded is given this activity and receives the first-page SupplyBean response.
        request.postToIp("/tea_bigdata/a/app/listGqt", createCar, SupplyBean.class, new DemandListLoaded(this));


    }

    // Forwards messages to the activity only while it is still alive
    public static class MyDemandHandler extends Handler {
        /**
         * A weak reference, so a pending message cannot keep a closed activity reachable.
         */
        public WeakReference<MyDemandActivity> activityRef;

        public MyDemandHandler(MyDemandActivity activity) {
            activityRef = new WeakReference<MyDemandActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyDemandActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        lvListView.setOnItemClickListener(this);
        marketAdapter = new SupplyAdapter(this, marketLists);
        lvListView.setAdapter(marketAdapter);

        etSearch.addTextChangedListener(new DemandSearchWatcher(this));
        refreshLayout.setRefreshListener(new DemandRefreshListener(this));
        lvListView.setOnLoadMoreListener(new DemandLoadMoreListener(this));
    }

    /**
     * reloadData resets this counter to 2; loadMoreData sends pageNo rather than this counter.
     */
    public int pageCounter = 2;

    public final void loadMoreData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("pageNo", pageNo + "");
        maps.put("pageSize", 10 + "");
        maps.put("ckName", keyword);
        maps.put("type", "需求");
        maps.put("createBy.id", userId);
        // Same filters as the first page; DemandListAppended handles the response.
        new RequestHelper<SupplyBean>().postToIp("/tea_bigdata/a/app/listGqt", maps, SupplyBean.class, new DemandListAppended(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                // Plays the backward slide animation as the activity closes.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            }
            case R.id.et_search: {
                etSearch.setCursorVisible(true);
                break;
            }
            case R.id.iv_delete: {
                etSearch.setText("");
                break;
            }
            case R.id.btn_add: {
                Intent intent = new Intent(this, AddDemandActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Row values are held in locals and passed on to the callbacks, so nothing from the tap
        // stays on the activity.
        String itemId = marketLists.get(position).id;

        String districtIds = marketLists.get(position).area.id;
        String address = marketLists.get(position).address;
        String connectPerson = marketLists.get(position).connectPerson;
        String phone = marketLists.get(position).phone;
        String teaName = marketLists.get(position).teaName;
        String teaType = marketLists.get(position).teaType;
        String teaTypeD = marketLists.get(position).teaTypeD;
        String teaLevel = marketLists.get(position).teaLevel;
        String quantity = marketLists.get(position).quantity;
        String lastDate = marketLists.get(position).lastDate;
        String teaPicturePath = marketLists.get(position).teaPicturePath;
        String gUrl = marketLists.get(position).gUrl;
        String price = marketLists.get(position).price;
        final String states = marketLists.get(position).approvedStatus;

        // Only pending or rejected entries can be edited; others can only be deleted
        if ("待审核".equals(states) || "审核失败".equals(states)) {
            new PickerLauncher()
                    .show(this, "", da, new DemandEditCallback(this, districtIds, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price));
        } else {
            // Any other status, including null, goes straight to the delete confirmation without
            // the edit option.
            confirmDelete(itemId);
        }
    }

    /**
     * Shows a yes/no dialog; DemandQueryTask is given the item id and this activity for the
     * follow-up.
     */
    public final void confirmDelete(String itemId) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showDialog(this, "删除", "确定要删除此项信息吗？", new DemandQueryTask(this,itemId));
    }

    /**
     * Posts the district id for its area name, carrying every row value into DemandAreaCallback so
     * they are all there when the response arrives.
     */
    public final void loadAreaThenOpen(String districtIds, String itemId, String address, String connectPerson,
                                  String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity,
                                  String lastDate, String teaPicturePath, String gUrl, String price) {
        HashMap<String, String> areaName = StringHelper.newHashMapWithEntry("id", districtIds);
        RequestHelper requestHelper = new RequestHelper<>();

        requestHelper.postToIp("/tea_bigdata/f/app/getAreaName", areaName, AreaNameBean.class, new DemandAreaCallback(this,
                itemId, districtIds, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price));
    }

    /**
     * Posts only the item id to the delete endpoint, with a loading indicator shown first.
     */
    public final void deleteDemand(String itemId) {
        Map<String, String> deleteProduct = new HashMap<>();
        deleteProduct.put("id", itemId);
        CommonUtils.showLoading(MyDemandActivity.this, "数据加载中，请稍候……");

        RequestHelper request = new RequestHelper<>();
        request.postToIp("/tea_bigdata/a/app/delete", deleteProduct, DeleteBean.class, new DemandDeleteCallback(this));
    }

    /**
     * Built by a field initializer, so it holds this instance from construction.
     */
    public MyDemandHandler handler = new MyDemandHandler(this);

    @Override
    public boolean handleMessage(Message msg) {
        // Only a message whose what is 4000 triggers a reload; the method always returns false.
        if (msg.what == 4000) {

            reloadData();
        }

        return false;
    }

    /**
     * Creator id filter sent as createBy.id on every list request; it is set once from the intent
     * in initView.
     */
    public String userId;

    @Override

    public void onRestart() {
        super.onRestart();
        MyApplication myApplication = (MyApplication) getApplication();
        // Reloads the first page on return only when the page flag equals "成功".
        if ("成功".equals(myApplication.getPageFlag())) {
            reloadData();
        }
    }

    /**
     * Puts the load-more counter back to 2 and posts the page-1 request again with the current
     * keyword.
     */
    public final void reloadData() {
        pageCounter = 2;
        initListener();
    }

    /**
     * These static accessors give the callback classes the adapter, the list and the refresh
     * layout, and a way to trigger reloads.
     */
    public static SupplyAdapter getAdapter(MyDemandActivity a) { return a.marketAdapter; }
    public static List<SupplyBean.ListGqtsBean.ListBean> getDemands(MyDemandActivity a) { return a.marketLists; }
    public static RefreshLayout getRefreshLayout(MyDemandActivity a) { return a.refreshLayout; }
    public static void reloadDataOf(MyDemandActivity a) { a.reloadData(); }
}
