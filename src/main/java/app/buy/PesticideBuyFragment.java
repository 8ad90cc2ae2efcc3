/*
 * Lists a user's pesticide purchase records for one year, with search, paging, pull-to-refresh and
 * per-row edit or delete. Views are built and listeners attached in the lifecycle hooks, then the
 * first page is posted. Pesticide* callbacks handle the responses and user events, reading and
 * writing the public fields or the static accessors at the end. The year and productName filters,
 * the paging counters and the adapter's list are the state they share.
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
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.FertiBuyBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import app.adapter.FertiBuyAdapter;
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
 * 农药购入记录Fragment
 */

public class PesticideBuyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public EditText etSearch;
    public ImageView ivDelete;
    public TextView tvYear;
    public ListViewUtils lvList;
    public RefreshLayout refreshLayout;
    public Button btnAdd;
    public String userId;
    /**
     * Next page to hand out. It starts at 2 because the first load already fetched page 1, and
     * loadList puts it back to 2.
     */
    public int pageIndex = 2;
    public String productName = "";
    /**
     * Picker choices: the current year and the two prior years as strings. With current year N,
     * the array is N, N-1, N-2.
     */
    public String[] years = {CommonUtils.getCurrentDate("yyyy"), (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 1) + "", (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 2) + ""};
    public String year = CommonUtils.getCurrentDate("yyyy");
    /**
     * Row action labels, in the order the picker shows them.
     */
    public String[] types = {"修改", "删除"};
    /**
     * Values of the last clicked row, set in onItemClick and used by deleteItem and openDetail.
     * They stay null until a row is clicked.
     */
    public String inputInfoId;
    public String itemId;
    public String buyDate;
    public String quantity;
    public String amount;
    /**
     * Rows shown by the adapter. Callbacks change them through getDataList and redraw through
     * getAdapter.
     */
    public List<FertiBuyBean.ListBean> list = new ArrayList<>();
    public FertiBuyAdapter adapter;
    /**
     * Page number that loadMore sends, set via setPageNo. totalPages is stored via setTotalPages.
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
        // The user id comes from the host activity's intent. Without that extra it is null, and
        // requests carry a null userInfo.id.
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
        // The adapter and listeners are attached only after createContentView has found the views
        // they use.
        adapter = new FertiBuyAdapter(context, list);
        lvList.setAdapter(adapter);
        etSearch.addTextChangedListener(new PesticideSearchCallback(this));
        refreshLayout.setRefreshListener(new PesticideRefreshCallback(this));
        lvList.setOnLoadMoreListener(new PesticideLoadMoreListener(this));
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "pesticide_type");
        map.put("op", "buy");
        RequestHelper<FertiBuyBean> requestHelper = new RequestHelper<>();
        // First-page query like loadList, except that pageIndex is left as it is.
        // PesticideLoadListCallback handles the reply.
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/listData", map, FertiBuyBean.class, new PesticideLoadListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String logInStatus = ((MyApplication) context.getApplicationContext()).getPageFlag();
        // The literal is on the left, so a null page flag just skips the reload.
        if ("成功".equals(logInStatus)) {
            loadList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                new PickerLauncher().show(context, "年份", years, new PesticideYearSelectCallback(this));
                break;
            case R.id.btn_add: /**点击 添加 按钮跳转到FerListActivity**/
                // Add uses the same extras as editing, so it carries the last clicked row's
                // values, or nulls.
                openDetail(FerListActivity.class);
                break;

            case R.id.iv_delete: /**点击X清空选择条件**/
                // Resets year to the current year and empties the year label and the search box.
                // This branch sends no request itself.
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
        // The row's values are copied before the picker opens, so the chosen action applies to
        // this row even if the list changes.
        inputInfoId = list.get(position).inputInfo.id;
        itemId = list.get(position).id;
        buyDate = list.get(position).buyDate;
        quantity = list.get(position).quantity + "";
        amount = list.get(position).amount + "";
        new PickerLauncher().show(context, "", types, new PesticideActionSelectCallback(this));
    }

    public final void deleteItem() {
        Map<String, String> map = new HashMap<>();
        // Deletes by the last clicked row's id, with the loading indicator shown first.
        map.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        RequestHelper<DeleteBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/delete", map, DeleteBean.class, new PesticideDeleteResultCallback(this));
    }

    public final void loadMore() {
        Map<String, String> map = new HashMap<>();
        // The page comes from the pageNo field, so it must be set through setPageNo beforehand.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "pesticide_type");
        map.put("op", "buy");
        RequestHelper<FertiBuyBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/listData", map, FertiBuyBean.class, new PesticideLoadMoreCallback(this));
    }

    public final void loadList() {/**重置页码并重新加载第一页数据，onResume()中状态为成功时也会调用**/
        // Back to 2, so the next nextPageIndex call after this first page yields 2.
        pageIndex = 2;
        final Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "pesticide_type");
        map.put("op", "buy");
        RequestHelper<FertiBuyBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/a/inputBuy/listData", map, FertiBuyBean.class, new PesticideLoadListCallback(this));
    }

    public final void openDetail(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("inputType", "pesticide_type");
        intent.putExtra("inputInfoId", inputInfoId);
        intent.putExtra("date", buyDate);
        intent.putExtra("quantity", quantity);
        intent.putExtra("amount", amount);
        startActivity(intent);
        // Follows startActivity directly so that the transition applies to this launch.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Static accessors that give the Pesticide* callbacks access to this fragment's state.
     */
    public static void callLoadList(PesticideBuyFragment f) { f.loadList(); }
    public static RefreshLayout getRefreshLayout(PesticideBuyFragment f) { return f.refreshLayout; }
    public static List<FertiBuyBean.ListBean> getDataList(PesticideBuyFragment f) { return f.list; }
    public static FertiBuyAdapter getAdapter(PesticideBuyFragment f) { return f.adapter; }
    public static void setTotalPages(PesticideBuyFragment f, int value) { f.totalPages = value; }
    public static int getTotalPages(PesticideBuyFragment f) { return f.totalPages; }
    public static void setPageNo(PesticideBuyFragment f, int value) { f.pageNo = value; }
    public static int getPageNo(PesticideBuyFragment f) { return f.pageNo; }
    /**
     * Returns the current index, then increments it. For example, 2 is returned and 3 remains.
     */
    public static int nextPageIndex(PesticideBuyFragment f) { return f.pageIndex++; }
    public static void setProductName(PesticideBuyFragment f, String value) { f.productName = value; }
    public static EditText getSearchEdit(PesticideBuyFragment f) { return f.etSearch; }
    public static TextView getYearView(PesticideBuyFragment f) { return f.tvYear; }
    public static void setYear(PesticideBuyFragment f, String value) { f.year = value; }
}
