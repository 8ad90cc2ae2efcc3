/*
 * Shows the list entries of type 供应 created by the user whose id comes from the launching Intent,
 * in a paged list with search and pull-to-refresh. initListener posts for page 1 and loadNextPage
 * posts for the page held in page, both to listGqt; the replies go to the refresh and load-more
 * response handlers. The listeners made in initData and those handlers get this activity and reach
 * its fields through the static methods near the end. Tapping a row opens a 修改/删除 picker for rows
 * whose approvedStatus is 待审核 or 审核失败, and a delete confirmation otherwise. reload resets nextPage
 * and fetches page 1 again.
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
import app.ui.callback.MySupplyDeleteCallback;
import app.ui.callback.MySupplySearchWatcher;
import app.ui.callback.MySupplyRefreshListener;
import app.ui.callback.MySupplyLoadMoreListener;
import app.ui.callback.MySupplyRefreshResponseHandler;
import app.ui.callback.MySupplyLoadMoreResponseHandler;
import app.main.core.ui.callback.MySupplyMenuListener;
import app.main.core.ui.callback.MySupplyAreaCallback;
import app.ui.callback.MySupplyStatusActionListener;
import app.adapter.TeaReleaseListAdapter;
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

/**
 * Carries the list state for its listener and callback objects, which call the static accessors
 * below with this instance.
 */
public class MySupplyActivity extends BaseActivity implements View.OnClickListener  , AdapterView.OnItemClickListener, Handler.Callback{

	public ImageView ivBack;
	public TextView tvCenterTitle;
	public EditText etSearch;
	public ImageView ivDelete;
	public ListViewUtils lvListView;
	public TeaReleaseListAdapter adapter;
	public Button btnAdd;
	/**
	 * One list instance shared with TeaReleaseListAdapter and returned unchanged by getItems;
	 * onItemClick reads rows from it by position.
	 */
	public List<SupplyBean.ListGqtsBean.ListBean> listGqts = new ArrayList<>();
    /**
     * Picker entries for editable rows: index 0 is 修改, index 1 is 删除.
     */
    public String [] status = {"修改","删除"};
    /**
     * Comes from the "userId" Intent extra and is null if that extra is missing. It is sent as
     * createBy.id on every list request.
     */
    public String userId;
    public RefreshLayout refreshLayout;
    /**
     * pageNo for loadNextPage. It is 0 until setPage is called, because nothing else in this class
     * assigns it.
     */
    public int page ;
    /**
     * Exists only for setPageCount and getPageCount; this class never reads it.
     */
    public int pageCount;
    /**
     * Starts at 2, one past the page that initListener loads. getAndIncrementNextPage advances it,
     * and reload restores it.
     */
    public int nextPage = 2;
    
    /**
     * Search filter sent as ckName; empty until setCkName replaces it, and kept across reloads.
     */
    public String ckName = "";

    /**
     * Built during construction, so the nested WeakHandler's no-argument Handler constructor binds
     * to the constructing thread's Looper.
     */
    public WeakHandler handler = new WeakHandler(this);
    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvCenterTitle = findViewById(R.id.tv_centertitle);
        etSearch = findViewById(R.id.et_search);
        ivDelete = findViewById(R.id.iv_delete);
        lvListView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        btnAdd = findViewById(R.id.btn_add);
        StringHelper.applyRefreshHeader(this, refreshLayout);
        tvCenterTitle.setText("我的供应");
        btnAdd.setText("添加");
        etSearch.setCursorVisible(false);
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        btnAdd.setOnClickListener(this);

        lvListView.setOnItemClickListener(this);

        adapter = new TeaReleaseListAdapter(this, listGqts);
        lvListView.setAdapter(adapter);
        etSearch.addTextChangedListener(new MySupplySearchWatcher(this));

        // The refresh and load-more listeners each hold this activity rather than copies of its
        // paging fields.
        refreshLayout.setRefreshListener(new MySupplyRefreshListener(this));
        lvListView.setOnLoadMoreListener(new MySupplyLoadMoreListener(this));
    }

	@Override
	public void initListener() {
		CommonUtils.showLoading(this, "数据加载中，请稍候……");
		Map<String, String> param = new HashMap<>();
        param.put("pageNo", "1");
        param.put("pageSize", "10");
        param.put("ckName", ckName);
        param.put("type", "供应");
        param.put("createBy.id", userId);
        // The first-page reply goes to MySupplyRefreshResponseHandler; later pages use
        // MySupplyLoadMoreResponseHandler.
        new RequestHelper<SupplyBean>()
                .postToIp("/tea_bigdata/a/app/listGqt", param, SupplyBean.class, new MySupplyRefreshResponseHandler(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    @Override
    public void onClick(View v) {
        // Only views registered in initData arrive here; an unmatched id is ignored.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                // The exit animation is set right after finish so that it applies to this closing
                // transition.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search:
                etSearch.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Emptying the field runs MySupplySearchWatcher just as typing would.
                etSearch.setText("");
                break;
            case R.id.btn_add:
                startActivity(new Intent(this , AddSupplyActivity.class));
                break;

        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String id1 = listGqts.get(position).id;
        String id2 = listGqts.get(position).area.id;
        String address = listGqts.get(position).address;
        String connectPerson = listGqts.get(position).connectPerson;
        String phone = listGqts.get(position).phone;
        String teaName = listGqts.get(position).teaName;
        String teaType = listGqts.get(position).teaType;
        String teaTypeD = listGqts.get(position).teaTypeD;
        String teaLevel = listGqts.get(position).teaLevel;
        String quantity = listGqts.get(position).quantity;
        String lastDate = listGqts.get(position).lastDate;
        String teaPicturePath = listGqts.get(position).teaPicturePath;
        String gUrl = listGqts.get(position).gUrl;
        String price = listGqts.get(position).price;

        String type = listGqts.get(position).approvedStatus;
        // Editable only while approvedStatus is 待审核 or 审核失败; every other value, null included,
        // leads straight to confirmDelete.
        if ("待审核".equals(type)||"审核失败".equals(type)) {
            PickerLauncher dialog = new PickerLauncher();
            // The argument order is area id, then row id, then the twelve remaining fields as read
            // above.
            dialog.show(this, "", status, new MySupplyMenuListener(this, id2, id1,address,connectPerson,phone,teaName,teaType,teaTypeD, teaLevel,quantity,lastDate,teaPicturePath,gUrl,price));
        } else {
            confirmDelete(id1);
        }
    }

    
    /**
     * Shows the confirmation dialog only; MySupplyStatusActionListener gets the id, and the
     * request itself is made in deleteItem.
     */
    public final void confirmDelete(final String id) {
        DialogHelper dialog = new DialogHelper();
        dialog.showDialog(this, "删除", "确定要删除此项信息吗？", new MySupplyStatusActionListener(this, id));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 4000 has an effect.
        switch (msg.what){
            // 4000 asks for the list to be reloaded
            case 4000:
                reload();
                break;
        }
        // The result is false whatever the message code.
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MyApplication myApplication = (MyApplication) getApplication();
        // A reload happens on return only if the application's page flag equals "成功".
        if ("成功".equals(myApplication.getPageFlag())) {
            reload();
        }
    }

    // Static accessors used by the listener and callback classes
    public static int getPage(MySupplyActivity activity) {
        return activity.page;
    }

    /**
     * Stores and returns the value; setPageCount and setCkName work the same way.
     */
    public static int setPage(MySupplyActivity activity, int value) {
        activity.page = value;
        return value;
    }

    public static void loadNextPage(MySupplyActivity activity) {
        activity.loadNextPage();
    }

    public static RefreshLayout getRefreshLayout(MySupplyActivity activity) {
        return activity.refreshLayout;
    }

    public static int getPageCount(MySupplyActivity activity) {
        return activity.pageCount;
    }

    public static int setPageCount(MySupplyActivity activity, int value) {
        activity.pageCount = value;
        return value;
    }

    public static int getAndIncrementNextPage(MySupplyActivity activity) {
        // Returns nextPage and then increments it, so successive calls after a reload give 2, 3, 4
        // and so on.
        return activity.nextPage++;
    }
    
    public static void callReload(MySupplyActivity activity) {
        activity.reload();
    }

    /**
     * Storing the filter alone triggers no request; the next reload or loadNextPage picks it up.
     */
    public static String setCkName(MySupplyActivity activity, String value) {
        activity.ckName = value;
        return value;
    }

    public static EditText getEtSearch(MySupplyActivity activity) {
        return activity.etSearch;
    }

    public static void deleteItem(MySupplyActivity activity, String id) {
        activity.deleteItem(id);
    }

    public static void fetchAreaAndEdit(MySupplyActivity activity, String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        activity.fetchAreaAndEdit(areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }

    public static void confirmDelete(MySupplyActivity activity, String id) {
        activity.confirmDelete(id);
    }

    /**
     * Returns the field itself, so edits through it reach the adapter created over it and
     * onItemClick.
     */
    public static List<SupplyBean.ListGqtsBean.ListBean> getItems(MySupplyActivity activity) {
        return activity.listGqts;
    }

    public static TeaReleaseListAdapter getAdapter(MySupplyActivity activity) {
        return activity.adapter;
    }

    /**
     * Same parameters as initListener apart from pageNo, which comes from page. No loading
     * indicator is shown.
     */
    public final void loadNextPage() {
        Map<String, String> param = new HashMap<>();
        // pageNo is taken from page; before any setPage call, that is 0.
        StringHelper.appendIntToMap(new StringBuilder(), page, "", param, "pageNo");
        param.put("pageSize", "10");
        param.put("ckName", ckName);
        param.put("type", "供应");
        // putAndWrap adds createBy.id and supplies the object that posts, so the other parameters
        // must be in the map before this call.
        StringHelper.putAndWrap(param, "createBy.id", userId)
                .postToIp("/tea_bigdata/a/app/listGqt", param, SupplyBean.class, new MySupplyLoadMoreResponseHandler(this));
    }

    /**
     * Called from handleMessage, onRestart and callReload; it always restarts at page 1 with the
     * current ckName.
     */
    public final void reload() {
        // Puts nextPage back at 2 so the sequence from getAndIncrementNextPage restarts with the
        // fresh first page.
        nextPage = 2;
        initListener();
    }

    public final void fetchAreaAndEdit(String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        // Only areaId goes to getAreaName; the callback receives itemId first, followed by areaId
        // and the remaining fields.
        Map<String, String> param2 = StringHelper.newHashMapWithEntry("id", areaId);
        // The area name request is asynchronous, and the fields to edit ride along inside
        // MySupplyAreaCallback.
        new RequestHelper<AreaNameBean>().postToIp("/tea_bigdata/f/app/getAreaName", param2, AreaNameBean.class, new MySupplyAreaCallback(this, itemId, areaId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price));
    }

    /**
     * Posts the id alone to the delete endpoint after showing a loading indicator; the reply goes
     * to MySupplyDeleteCallback.
     */
    public final void deleteItem(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>()
                .postToIp("/tea_bigdata/a/app/delete", param, DeleteBean.class, new MySupplyDeleteCallback(this));
    }

    // Forwards messages to the activity only while it is still alive
    public static class WeakHandler extends Handler{
        /**
         * A weak reference, so a pending message does not keep the activity alive; get() yields
         * null after collection.
         */
        public WeakReference<MySupplyActivity> activityWeakReference;
        public WeakHandler(MySupplyActivity activity){
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MySupplyActivity activity = activityWeakReference.get();
            if (activity != null){
                // The activity's boolean result is dropped here.
                activity.handleMessage(msg);
            }
        }
    }
}
