/*
 * Shows a user's "other" purchase records for a chosen year, with paging, search, pull-to-refresh
 * and per-row edit or delete. The lifecycle hooks build views, wire listeners and post the
 * first-page request. Responses and user events arrive in the Other* callback classes, which work
 * on this fragment's public fields or the static accessors at the end. Shared state is the filter
 * (year, productName), the paging counters and the list shown by the adapter.
 */
package app.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DataBuyBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import app.adapter.DataBuyAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他购入记录Fragment
 */

public class OtherBuyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public EditText etSearch;
    public ImageView ivDelete;
    public TextView tvYear;
    public ListViewUtils lvList;
    public RefreshLayout refreshLayout;
    public Button btnAdd;
    public String userId;
    /**
     * Next page number to hand out. Page 1 comes from the first load, so counting starts at 2, and
     * loadList resets it.
     */
    public int pageIndex = 2;
    public String productName = "";
    /**
     * The years offered by the picker: the current year and the two before it. For a current year
     * N, the array is N, N-1, N-2 as strings.
     */
    public String[] years = {CommonUtils.getCurrentDate("yyyy"), (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 1) + "", (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 2) + ""};
    public String year = CommonUtils.getCurrentDate("yyyy");
    /**
     * Labels shown in the row action picker, in display order.
     */
    public String[] types = {"修改", "删除"};
    /**
     * These row fields are a snapshot of the last clicked row, filled in onItemClick and read by
     * deleteItem and openDetail. Before any click, all are null.
     */
    public String inputInfoId;
    public String itemId;
    public String buyDate;
    public String quantity;
    public String amount;
    public String buyPurpose;
    /**
     * Backing list for the adapter. Callbacks replace or append rows through getDataList and then
     * redraw through getAdapter.
     */
    public List<DataBuyBean.ListBean> list = new ArrayList<>();
    public DataBuyAdapter adapter;
    /**
     * Page asked for by loadMore, set from outside through setPageNo. totalPages is stored through
     * setTotalPages.
     */
    public int pageNo;
    public int totalPages;

    @Override
    public View createContentView() {
        View v = CommonUtils.inflate(R.layout.fragment_buy);
        etSearch = v.findViewById(R.id.et_search);
        ivDelete = v.findViewById(R.id.iv_delete);
        tvYear = v.findViewById(R.id.tv_year);
        lvList = v.findViewById(R.id.lv_listview);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        btnAdd = v.findViewById(R.id.btn_add);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        btnAdd.setText("添加");
        etSearch.setCursorVisible(false);
        // Reads the user id passed to the host activity. A missing extra leaves userId null, and
        // it goes into each request map as null.
        userId = getActivity().getIntent().getStringExtra("userId");
        return v;
    }

    @Override
    public void initListener() {
        btnAdd.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        lvList.setOnItemClickListener(this);
        // The adapter is wired here, after createContentView has found lvList. Listeners are
        // attached before any data arrives.
        adapter = new DataBuyAdapter(context, list);
        lvList.setAdapter(adapter);
        etSearch.addTextChangedListener(new OtherSearchCallback(this));
        refreshLayout.setRefreshListener(new OtherRefreshCallback(this));
        lvList.setOnLoadMoreListener(new OtherLoadMoreListener(this));
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "other_produce_type");
        map.put("op", "buy");
        RequestHelper<DataBuyBean> requestHelper = new RequestHelper<>();
        // Same query as loadList, but pageIndex is not reset. The response goes to
        // OtherLoadListCallback.
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/listData", map, DataBuyBean.class, new OtherLoadListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String logInStatus = ((MyApplication) context.getApplicationContext()).getPageFlag();
        // Putting the literal on the left means a null page flag simply skips the reload.
        if ("成功".equals(logInStatus)) {
            loadList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                new PickerLauncher().show(context, "年份", years, new OtherYearSelectCallback(this));
                break;
            case R.id.btn_add: /**点击 添加 按钮跳转到FerListActivity**/
                // Add sends the same extras as editing, so the last clicked row's values, or
                // nulls, travel with it.
                openDetail(FerListActivity.class);
                break;

            case R.id.iv_delete: /**点击X清空选择条件**/
                // Clearing resets year to the current year and blanks the year label and the
                // search text. No request is sent from here.
                year = CommonUtils.getCurrentDate("yyyy");
                tvYear.setText("");
                etSearch.setText("");
                break;
            case R.id.et_search:
                etSearch.setCursorVisible(true);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row value is copied before the picker opens, so the later choice acts on this row
        // even if list changes meanwhile.
        inputInfoId = list.get(position).inputInfo.id;
        itemId = list.get(position).id;
        buyDate = list.get(position).buyDate;
        quantity = list.get(position).quantity + "";
        amount = list.get(position).amount + "";
        buyPurpose = list.get(position).buyPurpose;
        new PickerLauncher().show(context, "", types, new OtherActionSelectCallback(this));
    }

    public final void deleteItem() {
        Map<String, String> map = new HashMap<>();
        // Deletes by the id of the last clicked row. The loading indicator is shown before the
        // request goes out.
        map.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        RequestHelper<DeleteBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/delete", map, DeleteBean.class, new OtherDeleteResultCallback(this));
    }

    public final void loadMore() {
        Map<String, String> map = new HashMap<>();
        // Sends whatever pageNo holds, so callers set it through setPageNo before calling.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "other_produce_type");
        map.put("op", "buy");
        RequestHelper<DataBuyBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/listData", map, DataBuyBean.class, new OtherLoadMoreCallback(this));
    }

    public final void loadList() {/**重置页码并重新加载第一页数据，onResume()中状态为成功时也会调用**/
        // Resetting to 2 means the first nextPageIndex call after a fresh first page returns 2.
        pageIndex = 2;
        final Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "other_produce_type");
        map.put("op", "buy");
        RequestHelper<DataBuyBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/listData", map, DataBuyBean.class, new OtherLoadListCallback(this));
    }

    public final void openDetail(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("inputType", "other_produce_type");
        intent.putExtra("inputInfoId", inputInfoId);
        intent.putExtra("date", buyDate);
        intent.putExtra("quantity", quantity);
        intent.putExtra("amount", amount);
        intent.putExtra("purpose", buyPurpose);
        startActivity(intent);
        // Applied right after startActivity so that the transition covers this opening.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Static accessors through which the Other* callbacks read and change this fragment's state.
     */
    public static void callLoadList(OtherBuyFragment f) { f.loadList(); }
    public static RefreshLayout getRefreshLayout(OtherBuyFragment f) { return f.refreshLayout; }
    public static List<DataBuyBean.ListBean> getDataList(OtherBuyFragment f) { return f.list; }
    public static DataBuyAdapter getAdapter(OtherBuyFragment f) { return f.adapter; }
    public static void setTotalPages(OtherBuyFragment f, int value) { f.totalPages = value; }
    public static int getTotalPages(OtherBuyFragment f) { return f.totalPages; }
    public static void setPageNo(OtherBuyFragment f, int value) { f.pageNo = value; }
    public static int getPageNo(OtherBuyFragment f) { return f.pageNo; }
    /**
     * Post-increment: returns the current index, then advances it. For example, it returns 2 and
     * leaves 3.
     */
    public static int nextPageIndex(OtherBuyFragment f) { return f.pageIndex++; }
    public static void setProductName(OtherBuyFragment f, String value) { f.productName = value; }
    public static EditText getSearchEdit(OtherBuyFragment f) { return f.etSearch; }
    public static TextView getYearView(OtherBuyFragment f) { return f.tvYear; }
    public static void setYear(OtherBuyFragment f, String value) { f.year = value; }
}
