/*
 * Shows a paged, searchable list of approved supply listings fetched from the listGqt endpoint,
 * filtered by search text and by the teaType and teaTypeD intent extras. initListener requests
 * page 1 and hands the result to SupplyDataCallback, while loadNextPage requests further pages and
 * hands them to SupplyAppendCallback. The search watcher, refresh listener and load-more listener
 * live in other classes and reach this activity's fields only through the static accessors.
 * nextPage starts at 2 because page 1 is always the first request, and reload and message 4000
 * both set it back to 2 before fetching page 1 again. Tapping a row opens TeaDetailActivity with
 * that row's fields.
 */
package com.melvoto.caijixitong.activity.supplyanddemandactivity;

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

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.tab.listeners.SupplyAppendCallback;
import app.tab.listeners.SupplyDataCallback;
import app.tab.listeners.SupplyLoadMoreListener;
import app.tab.listeners.SupplyRefreshListener;
import app.tab.listeners.SupplySearchWatcher;
import app.adapter.SellAdapter;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.otheractivity.TeaDetailActivity;
import com.melvoto.caijixitong.bean.SellBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyTabActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, Handler.Callback {

    public EditText   searchEdit;
    public ImageView  clearButton;
    public Button     addButton;
    public ImageView  backButton;
    public ListViewUtils listView;
    public RefreshLayout  refreshLayout;
    public TextView   titleText;
    /**
     * The handler keeps only a weak reference to this activity, so pending messages do not hold it
     * in memory.
     */
    public SupplyTabActivity.SupplyHandler     messageHandler;
    public List<SellBean.ListGqtsBean.ListBean> dataList = new ArrayList<>();
    public String  queryName;
    public String  teaType;
    public int     nextPage;
    public int currentPage;
    public int totalPages;
    public SellAdapter adapter;
    public String      teaTypeDetail;

    public SupplyTabActivity() {
        this.messageHandler = new SupplyTabActivity.SupplyHandler(this);
        this.nextPage = 2;
        this.queryName = "";
    }

    // Accessors used by the search, refresh and load-more listeners.
    public static String setQueryName(SupplyTabActivity activity, String queryName) {
        activity.queryName = queryName;
        return queryName;
    }

    public static int setTotalPages(SupplyTabActivity activity, int totalPages) {
        activity.totalPages = totalPages;
        return totalPages;
    }

    public static int getCurrentPage(SupplyTabActivity activity) {
        return activity.currentPage;
    }

    // Returns the next page number and advances it.
    public static int takeNextPage(SupplyTabActivity activity) {
        // Post-increment: with nextPage at 2, this returns 2 and leaves the field at 3.
        return activity.nextPage++;
    }

    public static int getTotalPages(SupplyTabActivity activity) {
        return activity.totalPages;
    }

    /**
     * loadNextPage sends currentPage as pageNo, not nextPage, so callers must set currentPage
     * before calling this.
     */
    public static void requestNextPage(SupplyTabActivity activity) {
        activity.loadNextPage();
    }

    public static RefreshLayout getRefreshLayout(SupplyTabActivity activity) {
        return activity.refreshLayout;
    }

    public static List<SellBean.ListGqtsBean.ListBean> getDataList(SupplyTabActivity activity) {
        return activity.dataList;
    }

    public static SellAdapter getAdapter(SupplyTabActivity activity) {
        return activity.adapter;
    }

    public static EditText getSearchEdit(SupplyTabActivity activity) {
        return activity.searchEdit;
    }

    // Starts again from the first page.
    public static void reload(SupplyTabActivity activity) {
        // Same reset as message 4000 in handleMessage: the counter goes back to 2 and page 1 is
        // requested again.
        activity.nextPage = 2;
        activity.initListener();
    }

    public static int setCurrentPage(SupplyTabActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_sales;
    }

    @Override public void initView() {
        searchEdit = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        titleText = findViewById(R.id.tv_centertitle);
        addButton = findViewById(R.id.btn_add);
        backButton = findViewById(R.id.iv_back);
        StringHelper.applyRefreshHeader(this, refreshLayout);
        addButton.setText("发布");
        titleText.setText("商户列表");
        // INVISIBLE hides the button but still reserves its space in the layout.
        addButton.setVisibility(View.INVISIBLE);
        // The cursor stays hidden until the search box is tapped, which onClick handles.
        searchEdit.setCursorVisible(false);
    }

    @Override
    public void initData() {
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        // The adapter gets the same list instance that getDataList returns to the callbacks.
        adapter = new SellAdapter(this, dataList);
        listView.setAdapter(adapter);
        Intent intent = getIntent();
        // Both extras are read as Serializable and cast to String. A missing extra gives null, and
        // a non-String extra throws ClassCastException.
        teaType = (String) intent.getSerializableExtra("teaType");
        teaTypeDetail = (String) intent.getSerializableExtra("teaTypeD");
        searchEdit.addTextChangedListener(new SupplySearchWatcher(this));
        refreshLayout.setRefreshListener(new SupplyRefreshListener(this));
        listView.setOnLoadMoreListener(new SupplyLoadMoreListener(this));
    }

    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        // lastDate is today's date in the device's default time zone, formatted as year-month-day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // The first request always asks for page "1" with 10 rows, whatever nextPage or
        // currentPage hold.
        Map params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("ckName", queryName);
        params.put("type", "供应");
        params.put("teaType", teaType);
        params.put("teaTypeD", teaTypeDetail);
        // putTwo adds lastDate and the approved-status filter, and postToIp on the returned object
        // sends the request. The reply goes to SupplyDataCallback, which fills the first page.
        StringHelper.putTwo(params, "lastDate", formatter.format(curDate), "approvedStatus", "审核通过")
          .postToIp("/tea_bigdata/a/app/listGqt", params, SellBean.class, new SupplyDataCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                searchEdit.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void loadNextPage() {
        SimpleDateFormat curDate = new SimpleDateFormat("yyyy-MM-dd");
        Date  curDatea = new Date(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        // pageNo is currentPage written out as a decimal string, so a currentPage of 3 is sent as
        // "3".
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("ckName", queryName);
        params.put("type", "供应");
        params.put("teaType", teaType);
        params.put("teaTypeD", teaTypeDetail);
        // The filters match initListener's, so appended pages come from the same query. Only
        // pageNo and the callback differ.
        StringHelper.putTwo(params, "lastDate", curDate.format(curDatea), "approvedStatus", "审核通过")
          .postToIp("/tea_bigdata/a/app/listGqt", params, SellBean.class, new SupplyAppendCallback(this));
    }

    // Message 4000 reloads the list from the first page.
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 4000) {
            nextPage = 2;
            initListener();
        }
        // Returning false reports the message as not handled.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the index into dataList.
        String address = dataList.get(position).address;
        String connectPerson = dataList.get(position).connectPerson;
        String phone = dataList.get(position).phone;
        String teaName = dataList.get(position).teaName;
        // This local teaType hides the field of the same name within this method.
        String teaType = dataList.get(position).teaType;
        String teaLevel = dataList.get(position).teaLevel;
        String quantity = dataList.get(position).quantity;
        String teaPicturePath = dataList.get(position).teaPicturePath;
        Intent intent = new Intent(SupplyTabActivity.this, TeaDetailActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("person", connectPerson);
        intent.putExtra("phone", phone);
        // Some extra keys differ from the field names: teaName is sent as "brand", connectPerson
        // as "person", quantity as "num" and teaPicturePath as "path".
        intent.putExtra("brand", teaName);
        intent.putExtra("teaType", teaType);
        intent.putExtra("teaLevel", teaLevel);
        intent.putExtra("num", quantity);
        intent.putExtra("path", teaPicturePath);
        startActivity(intent);
    }

    public static class SupplyHandler extends Handler {

        public WeakReference<SupplyTabActivity> activityRef;

        public SupplyHandler(SupplyTabActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override public void handleMessage(Message msg) {
            // get() returns null once the activity has been collected, and the message is then
            // dropped.
            SupplyTabActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
}
