/*
 * Lists the user's farm machine purchase records ten per page, filtered by year and product name,
 * with pull-to-refresh, load-more, edit and delete. List requests carry input type
 * produce_machine_type and op buy. First-page replies go to MachineListCallback, which replaces
 * the rows, and later pages go to MachineMoreCallback, which appends them. A row tap stores its
 * values, including subsidy and use year, in the selected* fields that openActivity and deleteItem
 * read afterwards. The static methods at the end are how the Machine* helper classes read and
 * change the fragment's state.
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

import common.util.CommonUtils;

import app.adapter.MachineAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.MachinBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买入列表Fragment of 农机模块。
 * <p>
 * Ui components can be divided into following parts:
 * <ul>
 * <li>搜索 : {@link #searchInput} </li>
 * <li>标题 : {@link #clearButton} {@link #yearText} </li>
 * <li>内容 : {@link #refreshLayout} {@link #listView} {@link #adapter} {@link #items}</li>
 * <li>添加 : {@link #addButton}</li>
 * </ul>
 */
public class MachineListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public EditText searchInput;
    public ImageView clearButton;
    public TextView yearText;//年份
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public Button addButton;

    /**
     * Year picker choices: the current year and the two before it, as strings, computed once when
     * the fragment object is built.
     */
    public String[] yearOptions = new String[]{CommonUtils.getCurrentDate("yyyy"), (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 1) + "", (Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 2) + ""};
    /**
     * MachineItemActionListener matches picked options against these exact labels.
     */
    public String[] actionOptions = new String[]{"修改", "删除"};//操作
    /**
     * Shared with MachineAdapter; MachineListCallback clears and refills it, and
     * MachineMoreCallback appends to it.
     */
    public List<MachinBean.ListBean> items = new ArrayList();
    public MachineAdapter adapter;

    /**
     * 当前第几页
     */
    public int pageNo;
    /**
     * 总页数
     */
    public int total;
    /**
     * nextPage = pageNo + 1
     */
    public int nextPage = 2;
    /**
     * 用户id
     */
    public String userId;
    /**
     * Last tapped row's id; openActivity sends it as itemId and deleteItem as id, and it is null
     * before any tap.
     */
    public String selectedItemId;

    public String selectedInputInfoId;
    public String selectedDate;
    public String selectedQuantity;
    public String selectedAmount;
    /**
     * Holds the row's governmentSubsidies, sent to the edit screen as the money extra.
     */
    public String selectedMoney;
    /**
     * Holds the row's useYear, sent as the useYear extra.
     */
    public String selectedUseYear;
    /**
     * 搜索内容
     */
    public String productName = "";
    /**
     * 年份
     */
    public String year = CommonUtils.getCurrentDate("yyyy");

    @Override
    public void onClick(View v) {
        // The same listener is registered on four views in initListener; the view id selects the
        // branch.
        switch (v.getId()) {
            case R.id.et_search:
                searchInput.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Resets the year filter to the current year and blanks the label and search box
                // without sending a request here.
                year = CommonUtils.getCurrentDate("yyyy");
                yearText.setText("");
                searchInput.setText("");
                break;
            case R.id.tv_year:
                // YearSelectListener sets the label and year and then reloads page one.
                new PickerLauncher().show(context, "年份", yearOptions, new YearSelectListener(this));
                break;
            case R.id.btn_add:
                // The add button opens FerListActivity, passing the selected* values from the most
                // recent row tap, if any.
                openActivity(FerListActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the row's fields now because the picker callback only keeps a reference to this
        // fragment.
        selectedInputInfoId = items.get(position).inputInfo.id;
        selectedItemId = items.get(position).id;
        selectedDate = items.get(position).buyDate;
        selectedQuantity = items.get(position).quantity + "";
        selectedAmount = items.get(position).amount + "";
        // Concatenating with an empty string stores the numbers as text, e.g. a subsidy of 300
        // becomes "300".
        selectedMoney = items.get(position).governmentSubsidies + "";
        selectedUseYear = items.get(position).useYear + "";
        new PickerLauncher().show(context, "", actionOptions, new MachineItemActionListener(this));
    }

    /**
     * （反复）重载第一页
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when the page flag is "成功"; MachineListCallback sets it back
        // to null after a non-empty load.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag()) ) {
            reloadFirstPage();
        }
    }

    @Override
    public View createContentView() {
        // Uses the same layout and view ids as FuelBuyFragment.
        View view = CommonUtils.inflate(R.layout.fragment_buy);
        // initListener dereferences these cached views, so it depends on this method having run
        // first.
        searchInput = view.findViewById(R.id.et_search);
        clearButton = view.findViewById(R.id.iv_delete);
        yearText = view.findViewById(R.id.tv_year);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        addButton = view.findViewById(R.id.btn_add);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        addButton.setText("添加");
        searchInput.setCursorVisible(false);
        // Without a userId extra on the hosting activity's intent, userId is null and goes into
        // every request map as null.
        userId = getActivity().getIntent().getStringExtra("userId");
        return view;
    }

    @Override
    public void initListener() {
        addButton.setOnClickListener(this);
        searchInput.setOnClickListener(this);
        yearText.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // MachineAdapter is built over the same items list that the response callbacks change.
        adapter = new MachineAdapter(context, items);
        listView.setAdapter(adapter);
        //搜索
        searchInput.addTextChangedListener(new MachineSearchWatcher(this));
        //刷新
        refreshLayout.setRefreshListener(new MachineRefreshListener(this));
        //加载下一页
        listView.setOnLoadMoreListener(new MachineLoadMoreListener(this));
    }

    @Override
    public void initData() {
        //首次加载
        Map<String, String> map = new HashMap();
        // Initial load of page 1, 10 rows; nextPage is not reset here and still holds its starting
        // value of 2.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "produce_machine_type");
        map.put("op", "buy");
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/listData", map, MachinBean.class, new MachineListCallback(this));
    }

    /**
     * 打开修改或添加界面
     */
    public final void openActivity(Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        // Every extra comes from fields; inputType is always produce_machine_type.
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", selectedItemId);
        intent.putExtra("inputType", "produce_machine_type");
        intent.putExtra("inputInfoId", selectedInputInfoId);
        intent.putExtra("date", selectedDate);
        intent.putExtra("quantity", selectedQuantity);
        intent.putExtra("amount", selectedAmount);
        intent.putExtra("money", selectedMoney);
        intent.putExtra("useYear", selectedUseYear);
        startActivity(intent);
        // overridePendingTransition follows startActivity immediately so the next_in and next_out
        // animations apply to this transition.
        this.activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * 重载第一页
     */
    public final void reloadFirstPage() {
        // Setting nextPage back to 2 means the next load-more fetches page 2 again, e.g. after
        // pages 2 to 4 were loaded, nextPage drops from 5 back to 2.
        nextPage = 2;
        Map<String, String> map = new HashMap();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "produce_machine_type");
        map.put("op", "buy");
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/listData", map, MachinBean.class, new MachineListCallback(this));
    }

    /**
     * 加载下一页
     */
    public final void loadPage() {
        Map<String, String> map = new HashMap();
        // Sends pageNo as it stands; MachineLoadMoreListener sets it from nextPageNumber before
        // calling this.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("userInfo.id", userId);
        map.put("year", year);
        map.put("inputInfo.productName", productName);
        map.put("inputInfo.inputType", "produce_machine_type");
        map.put("op", "buy");
        // MachineMoreCallback appends this page to the existing rows instead of replacing them.
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/listData", map, MachinBean.class, new MachineMoreCallback(this));
    }


    /**
     * 向服务器请求删除列表项
     */
    public final void deleteItem() {
        Map<String, String> map = new HashMap();
        // Deletes by the id of the last tapped row.
        map.put("id", selectedItemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        // MachineDeleteResultCallback reloads page one when the returned status is true.
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/delete", map, DeleteBean.class, new MachineDeleteResultCallback(this));
    }

    public static String setProductName(MachineListFragment fragment, String productName) {
        fragment.productName = productName;
        return productName;
    }

    public static TextView getYearText(MachineListFragment fragment) {
        return fragment.yearText;
    }

    public static void requestDelete(MachineListFragment fragment) {
        fragment.deleteItem();
    }

    public static void reload(MachineListFragment fragment) {
        fragment.reloadFirstPage();
    }

    public static int getPageNo(MachineListFragment fragment) {
        return fragment.pageNo;
    }

    public static int nextPageNumber(MachineListFragment fragment) {
        // Returns nextPage and then increments it, e.g. 2 is returned and nextPage becomes 3.
        return fragment.nextPage++;
    }

    public static int getTotal(MachineListFragment fragment) {
        return fragment.total;
    }

    public static void loadMore(MachineListFragment fragment) {
        fragment.loadPage();
    }

    public static RefreshLayout getRefreshLayout(MachineListFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Hands out the live items field as a raw List, so callers change the fragment's rows
     * directly.
     */
    public static List getItems(MachineListFragment fragment) {
        return fragment.items;
    }

    public static MachineAdapter getAdapter(MachineListFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchInput(MachineListFragment fragment) {
        return fragment.searchInput;
    }

    public static String setYear(MachineListFragment fragment, String year) {
        fragment.year = year;
        return year;
    }

    public static void openActivityFor(MachineListFragment fragment, Class activityClass) {
        fragment.openActivity(activityClass);
    }

    public static int setTotal(MachineListFragment fragment, int total) {
        fragment.total = total;
        return total;
    }

    public static int setPageNo(MachineListFragment fragment, int pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }
}
