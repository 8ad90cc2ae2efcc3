/*
 * Lists the user's tea-seedling purchases in a paged, pull-to-refresh list, filtered by year and
 * product name, and lets a row be edited or deleted. Queries go to the inputBuy listData endpoint
 * through RequestHelper. The result callbacks in this package write back into the fragment through
 * its public static accessors. Page one comes from initData or loadFirstPage, and later pages come
 * from loadNextPage using currentPage. Tapping a row caches its fields, which openActivity and
 * deleteItem then read.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.FertiBuyAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import common.util.CommonUtils;

public class SeedlingBuyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Read from the host activity's intent in createContentView; sent with every list query and
     * passed on to each started activity.
     */
    private String userId;
    /**
     * These row fields, buyDate through amount, hold the last tapped row as filled in by
     * onItemClick, and stay null until a row is tapped.
     */
    private String buyDate;
    private String inputInfoId;
    private String itemId;
    private String quantity;
    private String amount;

    private String[] menuItems;
    private String[] yearOptions;
    /**
     * Product-name filter sent as inputInfo.productName; it starts empty and changes only through
     * setProductName.
     */
    private String productName;
    /**
     * Year filter sent with each list query; it starts at the current year.
     */
    private String year;
    private EditText searchEdit;
    private ImageView deleteIcon;
    private TextView yearText;
    private ListViewUtils listView;
    private RefreshLayout refreshLayout;
    private Button addButton;

    /**
     * Backing list for the adapter. The callbacks get it by reference through getBuyList, change
     * it, and then call notifyDataSetChanged.
     */
    private List<FertiBuyBean.ListBean> buyList = new ArrayList<>();
    private FertiBuyAdapter adapter;
    /**
     * Total pages as computed by CommonUtils.getPageCount from the first-page count; this class
     * only exposes it through getPageCount.
     */
    private int pageCount;
    /**
     * Page number that loadNextPage requests; it is set only through setCurrentPage.
     */
    private int currentPage;
    /**
     * Post-incremented by nextPageNo(SeedlingBuyFragment). It is reset to 2 on each first-page load
     * because page 1 comes from that load.
     */
    private int nextPageNo;


    /**
     * Sets the menu labels, starts paging at 2, and begins with an empty name filter and the
     * current year.
     */
    public SeedlingBuyFragment() {
        menuItems = new String[]{"修改", "删除"};
        nextPageNo = 2;

        productName = "";
        year = CommonUtils.getCurrentDate("yyyy");
        // Built once here, so the choices stay fixed for the fragment's life; for a current year Y
        // they are Y, Y-1 and Y-2 as strings.
        yearOptions = new String[]{CommonUtils.getCurrentDate("yyyy"),
                (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 1) + "", (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 2) + ""};
    }

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_buy);

        searchEdit = view.findViewById(R.id.et_search);
        deleteIcon = view.findViewById(R.id.iv_delete);
        yearText = view.findViewById(R.id.tv_year);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        addButton = view.findViewById(R.id.btn_add);

        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        addButton.setText("添加");
        // The cursor stays hidden until the search box itself is clicked; see onClick.
        searchEdit.setCursorVisible(false);

        // initData, loadFirstPage and loadNextPage all send this userId, so it has to be set
        // before any of them runs.
        Intent intent = getActivity().getIntent();
        userId = intent.getStringExtra("userId");

        return view;
    }

    @Override
    public void initListener() {
        addButton.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        yearText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // The adapter wraps buyList itself, so list changes show after notifyDataSetChanged. The
        // result callbacks fetch this adapter, so it must exist before any load result arrives.
        adapter = new FertiBuyAdapter(context, buyList);
        listView.setAdapter(adapter);


        searchEdit.addTextChangedListener(new ProductSearchWatcher(this));


        refreshLayout.setRefreshListener(new ProductRefreshListener(this));
        listView.setOnLoadMoreListener(new ProductLoadMoreListener(this));
    }

    @Override
    public void initData() {
        // Sends the same page-one query as loadFirstPage but leaves nextPageNo alone, since the
        // constructor already set it to 2.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", year);
        params.put("inputInfo.productName", productName);
        params.put("inputInfo.inputType", "tea_seedling_type");
        params.put("op", "buy");
        new RequestHelper<>().postToIp("/tea_bigdata/a/inputBuy/listData", params,
                FertiBuyBean.class, new FertiBuyFirstPageCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                openActivity(FerListActivity.class);
                break;
            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;
            // Resets the year filter to the current year while blanking its label, and empties the
            // search box. No reload starts here, and this method leaves productName unchanged.
            case R.id.iv_delete:
                year = CommonUtils.getCurrentDate("yyyy");
                yearText.setText("");
                searchEdit.setText("");
                break;
            case R.id.tv_year:
                // The picked year goes to FertiBuyYearPickerCallback, which stores it and reloads
                // page one.
                new PickerLauncher().show(context, "年份", yearOptions, new FertiBuyYearPickerCallback(this));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Caches the tapped row before showing the menu, because the menu callbacks later act on
        // these fields through openActivity and deleteItem; quantity and amount become strings by
        // concatenation.
        inputInfoId = buyList.get(position).inputInfo.id;
        itemId = buyList.get(position).id;
        buyDate = buyList.get(position).buyDate;
        quantity = buyList.get(position).quantity + "";
        amount = buyList.get(position).amount + "";
        new PickerLauncher().show(context, "", menuItems, new FertiBuyItemMenuCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application's page flag acts as a reload flag. The first-page callback clears it
        // to null, but only after a non-empty load.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
            loadFirstPage();
        }
    }

    /**
     * Starts cls with the user id and the cached row fields. When reached from the add button,
     * these hold the last tapped row, or null if no row was tapped.
     */
    private void openActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("inputType", "tea_seedling_type");
        intent.putExtra("inputInfoId", inputInfoId);
        intent.putExtra("date", buyDate);
        intent.putExtra("quantity", quantity);
        intent.putExtra("amount", amount);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Deletes the row whose id onItemClick cached; FertiBuyDeleteCallback reloads page one when
     * the server reports success.
     */
    private void deleteItem() {
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        new RequestHelper<>().postToIp("/tea_bigdata/a/inputBuy/delete", params,
                DeleteBean.class, new FertiBuyDeleteCallback(this));
    }

    /**
     * Called after a year pick, after a successful delete, and from onResume when the reload flag
     * is set; FertiBuyFirstPageCallback replaces the rows with the result.
     */
    void loadFirstPage() {
        nextPageNo = 2;

        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", year);
        params.put("inputInfo.productName", productName);
        params.put("inputInfo.inputType", "tea_seedling_type");
        params.put("op", "buy");
        new RequestHelper<>().postToIp("/tea_bigdata/a/inputBuy/listData", params,
                FertiBuyBean.class, new FertiBuyFirstPageCallback(this));
    }

    /**
     * Asks for the page held in currentPage, not nextPageNo, so setCurrentPage has to run first;
     * FertiBuyNextPageCallback appends the result.
     */
    void loadNextPage() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", currentPage + "");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", year);
        params.put("inputInfo.productName", productName);
        params.put("inputInfo.inputType", "tea_seedling_type");
        params.put("op", "buy");
        new RequestHelper<>().postToIp("/tea_bigdata/a/inputBuy/listData", params,
                FertiBuyBean.class, new FertiBuyNextPageCallback(this));
    }

    /**
     * These static accessors let the package's callback classes read and write the fragment's
     * private state; each setter returns the value it stored.
     */
    public static String setProductName(SeedlingBuyFragment a, String s) {
        a.productName = s;
        return s;
    }

    public static String setYear(SeedlingBuyFragment a, String s) {
        a.year = s;
        return s;
    }

    public static RefreshLayout getRefreshLayout(SeedlingBuyFragment a) {
        return a.refreshLayout;
    }

    public static FertiBuyAdapter getAdapter(SeedlingBuyFragment a) {
        return a.adapter;
    }

    /**
     * Returns the live backing list as a raw List, so a caller's changes alter what the adapter
     * shows.
     */
    public static List getBuyList(SeedlingBuyFragment a) {
        return a.buyList;
    }

    public static EditText getSearchEdit(SeedlingBuyFragment a) {
        return a.searchEdit;
    }

    public static TextView getYearText(SeedlingBuyFragment a) {
        return a.yearText;
    }

    /**
     * Returns the current value and then increments it; right after a first-page load, the first
     * call gives 2 and the next gives 3.
     */
    public static int nextPageNo(SeedlingBuyFragment a) {
        return a.nextPageNo++;
    }

    public static int getPageCount(SeedlingBuyFragment a) {
        return a.pageCount;
    }

    public static int setCurrentPage(SeedlingBuyFragment a, int i) {
        a.currentPage = i;
        return i;
    }

    public static int getCurrentPage(SeedlingBuyFragment a) {
        return a.currentPage;
    }

    public static int setPageCount(SeedlingBuyFragment a, int i) {
        a.pageCount = i;
        return i;
    }

    /**
     * Static wrappers so the callbacks can reach the private openActivity, deleteItem and loading
     * methods.
     */
    public static void openActivity(SeedlingBuyFragment f, Class<? extends Activity> cls) {
        f.openActivity(cls);
    }

    public static void deleteItem(SeedlingBuyFragment f) {
        f.deleteItem();
    }

    public static void loadNextPage(SeedlingBuyFragment f) {
        f.loadNextPage();
    }

    public static void loadFirstPage(SeedlingBuyFragment f) {
        f.loadFirstPage();
    }

}
