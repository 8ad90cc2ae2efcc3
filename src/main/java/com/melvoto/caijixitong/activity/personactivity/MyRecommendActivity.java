/*
 * Shows the list entries of type 推荐 created by the user whose id comes in the launching Intent,
 * with paging, search and pull-to-refresh. initListener fetches page 1 from listGqt, and
 * loadNextPage fetches the page held in page; each passes the SupplyBean reply to its own callback
 * object. Apart from resetting nextPage in reload, this class never changes page, pageCount or
 * nextPage itself: they move only through setPage, setPageCount and getAndIncrementNextPage. A row
 * tap opens a 修改/删除 picker or a delete confirmation, depending on approvedStatus. reload resets
 * nextPage and refetches page 1, and runs on a what-4000 message or from onRestart.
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
import app.ui.callback.MyRecommendSearchWatcher;
import app.ui.callback.MyRecommendRefreshListener;
import app.ui.callback.MyRecommendLoadMoreListener;
import app.ui.callback.MyRecommendLoadCallback;
import app.ui.callback.MyRecommendAppendCallback;
import app.main.core.ui.callback.MyRecommendMenuListener;
import app.main.core.ui.callback.MyRecommendAreaCallback;
import app.ui.callback.MyRecommendDeleteAction;
import app.ui.callback.MyRecommendDeleteCallback;
import app.adapter.TeaReleaseAdapter;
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
 * Lists the current user's "推荐" entries with search, pull-to-refresh and load-more; the listener
 * and callback classes reach its state only through the static accessor methods below.
 */
public class MyRecommendActivity extends BaseActivity implements View.OnClickListener  , AdapterView.OnItemClickListener, Handler.Callback{

	public ImageView ivBack;
	public TextView tvCenterTitle;
	public EditText etSearch;
	public ImageView ivDelete;
	/**
	 * Receives the adapter, the item-click handler and the load-more listener in initData.
	 */
	public ListViewUtils lvListView;
	public TeaReleaseAdapter adapter;
	public Button btnAdd;
	/**
	 * Row data for the list. This one instance is given to the adapter in initData and returned
	 * as-is by getItems, so outside code edits the same list that onItemClick indexes into.
	 */
	public List<SupplyBean.ListGqtsBean.ListBean> listGqts = new ArrayList<>();
    /**
     * Picker labels for editable rows, in this order: index 0 is 修改 and index 1 is 删除.
     */
    public String [] status = {"修改","删除"};
    /**
     * Read from the Intent's "userId" extra in initView. getStringExtra gives null when the extra
     * is absent, and that null is then sent as createBy.id.
     */
    public String userId;
    public RefreshLayout refreshLayout;
    /**
     * Value sent as pageNo by loadNextPage. It starts at 0, and in this class only setPage changes
     * it, so a load-more before any setPage call asks for page 0.
     */
    public int page;
    /**
     * Only stored and read through setPageCount and getPageCount; no method of this class uses it
     * directly.
     */
    public int pageCount;
    /**
     * Counter handed out by getAndIncrementNextPage. It starts at 2, the page after the one
     * initListener fetches, and reload puts it back to that value.
     */
    public int nextPage = 2;
    

    /**
     * Name filter sent as ckName; it starts empty and is replaced through setCkName.
     */
    public String ckName = "";

	// Forwards messages to the activity only while it is still alive
	public static class WeakHandler extends Handler{
		/**
		 * Held weakly so that a queued message does not keep a finished activity reachable; get()
		 * returns null once the activity has been collected.
		 */
		public WeakReference<MyRecommendActivity> activityWeakReference;
		public WeakHandler(MyRecommendActivity activity){
			activityWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			MyRecommendActivity activity = activityWeakReference.get();
			if (activity != null){
				// The boolean that the activity's handleMessage returns is ignored here.
				activity.handleMessage(msg);
			}
		}
	}
	/**
	 * Created while the activity object is constructed. The no-argument Handler constructor ties
	 * it to the Looper of the constructing thread.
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
        tvCenterTitle.setText("我的推荐");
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

        adapter = new TeaReleaseAdapter(this, listGqts);
        lvListView.setAdapter(adapter);
        // The watcher, refresh listener and load-more listener are each given this activity
        // instance rather than a copy of its fields.
        etSearch.addTextChangedListener(new MyRecommendSearchWatcher(this));

        refreshLayout.setRefreshListener(new MyRecommendRefreshListener(this));
        lvListView.setOnLoadMoreListener(new MyRecommendLoadMoreListener(this));
    }

    @Override
	public void initListener() {

        // The loading indicator is shown here, before the request is built; loadNextPage does not
        // show one.
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map <String, String> param = new HashMap<>();
	    param.put("pageNo", "1");
	    param.put("pageSize", "10");
        param.put("ckName", ckName);
        param.put("type", "推荐");
        param.put("createBy.id", userId);
        // The reply goes to MyRecommendLoadCallback, while load-more replies go to
        // MyRecommendAppendCallback.
        new RequestHelper<SupplyBean>()
                .postToIp("/tea_bigdata/a/app/listGqt", param, SupplyBean.class, new MyRecommendLoadCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in initData reach this switch; any other id does nothing.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                // Called after finish so that the closing transition uses the pre_in and pre_out
                // animations.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search:
                etSearch.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Clearing the text fires the same TextWatcher that typing does.
                etSearch.setText("");
                break;
            case R.id.btn_add:
                startActivity(new Intent(this , AddRecommendActivity.class));
                break;

        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String aptitudeId1 = listGqts.get(position).id;
        String aptitudeId = listGqts.get(position).area.id;
        String aptitudeId2 = listGqts.get(position).address;
        String aptitudeId3 = listGqts.get(position).connectPerson;
        String aptitudeId4 = listGqts.get(position).phone;
        String aptitudeId5 = listGqts.get(position).teaName;
        String aptitudeId6 = listGqts.get(position).teaType;
        String aptitudeId7 = listGqts.get(position).teaTypeD;
        String aptitudeId8 = listGqts.get(position).teaLevel;
        String aptitudeId9 = listGqts.get(position).quantity;
        String aptitudeId10 = listGqts.get(position).lastDate;
        String aptitudeId11 = listGqts.get(position).teaPicturePath;
        String aptitudeId12 = listGqts.get(position).gUrl;
        String aptitudeId13 = listGqts.get(position).price;
        String type = listGqts.get(position).approvedStatus;
        // Only rows whose approvedStatus is 待审核 or 审核失败 get the edit menu. Any other status,
        // including null, goes straight to the delete confirmation.
        if ("待审核".equals(type)||"审核失败".equals(type)) {
            PickerLauncher dialog = new PickerLauncher();
            // The menu listener receives the area id first, then the row id, then the other twelve
            // fields in the order they were read above.
            dialog.show(this, "", status, new MyRecommendMenuListener(this, aptitudeId, aptitudeId1, aptitudeId2, aptitudeId3, aptitudeId4, aptitudeId5, aptitudeId6, aptitudeId7, aptitudeId8, aptitudeId9, aptitudeId10, aptitudeId11, aptitudeId12, aptitudeId13));
        } else {
            confirmDelete(aptitudeId1);
        }
    }

    /**
     * Only shows the confirmation dialog with the row id attached; the delete request itself is
     * sent from deleteItem.
     */
    public final void confirmDelete(final String id) {
        DialogHelper dialog = new DialogHelper();
        dialog.showDialog(this, "删除", "确定要删除此项信息吗？", new MyRecommendDeleteAction(this, id));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes other than 4000 are ignored.
        switch (msg.what){
            // 4000 asks for the list to be reloaded
            case 4000:
                reload();
                break;
        }
        // Returns false for every message code, including 4000.
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MyApplication myApplication = (MyApplication) getApplication();
        // Returning to this screen reloads from page 1 only when the application's page flag
        // equals "成功"; otherwise the list stays as it was.
        if ("成功".equals(myApplication.getPageFlag())) {
            reload();
        }
    }

    // Static accessors used by the listener and callback classes
    public static int getPage(MyRecommendActivity activity) {
        return activity.page;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression;
     * setPageCount and setCkName follow the same pattern.
     */
    public static int setPage(MyRecommendActivity activity, int value) {
        activity.page = value;
        return value;
    }

    public static void loadNextPage(MyRecommendActivity activity) {
        activity.loadNextPage();
    }

    public static RefreshLayout getRefreshLayout(MyRecommendActivity activity) {
        return activity.refreshLayout;
    }

    public static int getPageCount(MyRecommendActivity activity) {
        return activity.pageCount;
    }

    public static int setPageCount(MyRecommendActivity activity, int value) {
        activity.pageCount = value;
        return value;
    }

    public static int getAndIncrementNextPage(MyRecommendActivity activity) {
        // Post-increment: returns the current nextPage and then raises it by one, so two calls
        // after a reload yield 2 and then 3.
        return activity.nextPage++;
    }

    
    public static void callReload(MyRecommendActivity activity) {
        activity.reload();
    }

    /**
     * Only stores the filter. Nothing is fetched until reload or loadNextPage sends it as ckName.
     */
    public static String setCkName(MyRecommendActivity activity, String value) {
        activity.ckName = value;
        return value;
    }

    public static EditText getEtSearch(MyRecommendActivity activity) {
        return activity.etSearch;
    }

    public static void deleteItem(MyRecommendActivity activity, String id) {
        activity.deleteItem(id);
    }

    public static void fetchAreaAndEdit(MyRecommendActivity activity, String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        activity.fetchAreaAndEdit(areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }

    public static void confirmDelete(MyRecommendActivity activity, String id) {
        activity.confirmDelete(id);
    }

    /**
     * Hands out the field itself, not a copy, so changes made through it are seen by onItemClick
     * and by the adapter built over it.
     */
    public static List<SupplyBean.ListGqtsBean.ListBean> getItems(MyRecommendActivity activity) {
        return activity.listGqts;
    }

    public static TeaReleaseAdapter getAdapter(MyRecommendActivity activity) {
        return activity.adapter;
    }

    /**
     * Builds the same query as initListener, except that pageNo comes from page instead of "1" and
     * no loading indicator is shown.
     */
    public final void loadNextPage() {
        Map<String, String> param = new HashMap<>();
        // page is passed with the key pageNo; if setPage was never called, it is still 0.
        StringHelper.appendIntToMap(new StringBuilder(), page, "", param, "pageNo");
        param.put("pageSize", "10");
        param.put("ckName", ckName);
        param.put("type", "推荐");
        // StringHelper.putAndWrap adds createBy.id and returns the object that posts the request,
        // so every other parameter must already be in the map.
        StringHelper.putAndWrap(param, "createBy.id", userId)
                .postToIp("/tea_bigdata/a/app/listGqt", param, SupplyBean.class, new MyRecommendAppendCallback(this));
    }

    /**
     * Refetches from page 1 with the current ckName. It is reached from handleMessage, onRestart
     * and callReload.
     */
    public final void reload() {
        // Resets the counter read by getAndIncrementNextPage before the first page is requested
        // again.
        nextPage = 2;
        initListener();
    }

    public final void fetchAreaAndEdit(String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        // areaId is the only value sent to getAreaName; the callback gets itemId ahead of areaId,
        // plus the remaining twelve fields unchanged.
        Map<String, String> param = StringHelper.newHashMapWithEntry("id", areaId);
        // The edit data travels inside MyRecommendAreaCallback rather than being stored on the
        // activity while the area name is fetched.
        new RequestHelper<AreaNameBean>().postToIp("/tea_bigdata/f/app/getAreaName", param, AreaNameBean.class, new MyRecommendAreaCallback(this, itemId, areaId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price));
    }

    /**
     * Sends only the row id to the delete endpoint, with a loading indicator shown first; the
     * DeleteBean reply goes to MyRecommendDeleteCallback.
     */
    public final void deleteItem(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>()
                .postToIp("/tea_bigdata/a/app/delete", param, DeleteBean.class, new MyRecommendDeleteCallback(this));
    }
}
