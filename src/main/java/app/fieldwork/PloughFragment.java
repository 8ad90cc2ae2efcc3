/*
 * Fragment listing one user's ploughing records, ten per page, with pull-to-refresh, pull-up
 * paging, a year search box, an add button and a modify/delete menu for each row. List requests
 * post to the fieldWork listData endpoint with type "ploughing". Page-1 results reach
 * PloughLoadCallback, which replaces items, and later pages reach PloughMoreCallback, which
 * appends to them. PickRefreshListener, PickLoadMoreListener, PickSearchWatcher and
 * PloughItemListener hold this fragment and work on it through the static accessors. Tapping a row
 * copies its fields into the selected-record fields, which later become Intent extras or the
 * delete id.
 */
package app.fieldwork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPloughActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.PrunBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import app.adapter.PruneAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 翻耕Fragment
 */
public class PloughFragment extends BaseFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener {

  public EditText searchEdit;
  public ImageView clearIcon;
  public Button addButton;
  public ListViewUtils listView;
  public RefreshLayout refreshLayout;

  public PruneAdapter adapter;
  /**
   * The adapter is built over this same list in initListener. PloughLoadCallback clears and
   * refills it and PloughMoreCallback appends to it, and each then notifies the adapter, so the
   * list must never be reassigned.
   */
  public List<PrunBean.ListBean> items = new ArrayList<>();

  /**
   * PloughItemListener compares the chosen entry against these exact strings, so changing a label
   * here disables its branch.
   */
  public String[] menuItems = new String[]{"修改", "删除"};

  /**
   * Read from the host activity's "userId" extra in createContentView; sent as userInfo.id and
   * passed to the editor.
   */
  public String userId;

  /**
   * Selected-record fields: onItemClick fills them and the add button clears them.
   * startActivityWithItem sends them as extras, and deleteItem sends itemId.
   */
  public String itemId;
  public String populationIds;
  public String workTime;
  public String quantity;
  public String familyLabor;
  public String employNum;
  public String employMoney;
  public String oilQuantity;
  public String oilMoney;
  /**
   * Set by PickLoadMoreListener from takeNextPage before hasNextPage is checked; loadNextPage
   * sends it unchanged.
   */
  public int currentPage;  // 当前页
  /**
   * Set by PloughLoadCallback to CommonUtils.getPageCount(count) on each non-empty first-page
   * load.
   */
  public int totalPages;   // 总页数

  /**
   * Page that the next pull-up will take. It starts at 2 because page 1 comes from initData or
   * loadFirstPage, and loadFirstPage restores 2.
   */
  public int nextPage = 2;
  /**
   * Trimmed search text stored by PickSearchWatcher and sent as the year field.
   */
  public String year = "";

  public static void callLoadFirstPage(PloughFragment fragment) {
    fragment.loadFirstPage();
  }

  public static int getCurrentPage(PloughFragment fragment) {
    return fragment.currentPage;
  }

  public static void callDeleteItem(PloughFragment fragment) {
    fragment.deleteItem();
  }

  /**
   * Returns the value and then increments it: from 2, successive calls give 2, 3, 4. It advances
   * even when hasNextPage then declines the request.
   */
  public static int takeNextPage(PloughFragment fragment) {
    return fragment.nextPage++;
  }

  public static int getTotalPages(PloughFragment fragment) {
    return fragment.totalPages;
  }

  public static void callLoadNextPage(PloughFragment fragment) {
    fragment.loadNextPage();
  }

  public static EditText getSearchEdit(PloughFragment fragment) {
    return fragment.searchEdit;
  }

  public static RefreshLayout getRefreshLayout(PloughFragment fragment) {
    return fragment.refreshLayout;
  }

  public static List<PrunBean.ListBean> getItems(PloughFragment fragment) {
    return fragment.items;
  }

  public static PruneAdapter getAdapter(PloughFragment fragment) {
    return fragment.adapter;
  }

  public static void launchActivity(PloughFragment fragment, Class<? extends Activity> cls) {
    fragment.startActivityWithItem(cls);
  }

  public static int setTotalPages(PloughFragment fragment, int pages) {
    fragment.totalPages = pages;
    return pages;
  }

  public static int setCurrentPage(PloughFragment fragment, int page) {
    fragment.currentPage = page;
    return page;
  }

  /**
   * Stores and returns the year, so a caller can use the assignment inline.
   */
  public static String setYear(PloughFragment fragment, String year) {
    fragment.year = year;
    return year;
  }

  @Override
  public View createContentView() {
    // Binds the views that initListener dereferences, so this must run first.
    View view = common.util.CommonUtils.inflate(R.layout.fragment_teabuy);
    searchEdit = view.findViewById(R.id.et_search);
    clearIcon = view.findViewById(R.id.iv_delete);
    addButton = view.findViewById(R.id.btn_add);
    listView = view.findViewById(R.id.lv_listview);
    refreshLayout = view.findViewById(R.id.refreshLayout);
    refreshLayout.setRefreshHeader(new QqHeaderView(context));
    // A missing "userId" extra leaves this null, and it goes into the request maps as it is.
    userId = getActivity().getIntent().getStringExtra("userId");
    addButton.setText("添加");
    return view;
  }

  @Override
  public void initListener() {
    searchEdit.setOnClickListener(this);
    clearIcon.setOnClickListener(this);
    addButton.setOnClickListener(this);
    listView.setOnItemClickListener(this);
    adapter = new PruneAdapter(context,items);
    listView.setAdapter(adapter);
    // The three listeners registered here take this fragment and drive its page-1 reload, pull-up
    // paging and year search.
    refreshLayout.setRefreshListener(new PickRefreshListener(this));
    // 设置上拉加载更多
    listView.setOnLoadMoreListener(new PickLoadMoreListener(this));
    searchEdit.addTextChangedListener(new PickSearchWatcher(this));
  }

  @Override
  public void initData() {
    // Requests page 1 through PloughLoadCallback. Unlike loadFirstPage, it leaves nextPage as it
    // is, which holds its initial 2 on first load.
    Map<String, String> maps = new HashMap<>();
    maps.put("pageNo", "1");
    maps.put("pageSize", "10");
    maps.put("userInfo.id", userId);
    maps.put("year", year);
    maps.put("type", "ploughing");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/listData", maps, PrunBean.class, new PloughLoadCallback(this));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.et_search:
        common.util.CommonUtils.showKeyboard(context, searchEdit);
        break;
      case R.id.iv_delete:
        searchEdit.setText("");
        break;
      // Every selected-record field is cleared so that AddPloughActivity opens empty and does not
      // carry values from a row tapped earlier.
      case R.id.btn_add:
        itemId = "";
        populationIds = "";
        workTime = "";
        quantity = "";
        familyLabor = "";
        employNum = "";
        employMoney = "";
        oilQuantity = "";
        oilMoney = "";
        startActivityWithItem(AddPloughActivity.class);
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes items directly. Quantity here comes from workQuantity, and the numeric
    // fields become strings through + "".
    itemId = items.get(position).id;
    populationIds = items.get(position).populationIds;

    workTime = items.get(position).workTime;
    quantity = items.get(position).workQuantity + "";
    familyLabor = items.get(position).familyLabor + "";
    employNum = items.get(position).employNum + "";
    employMoney = items.get(position).employMoney + "";
    oilQuantity = items.get(position).oilQuantity + "";
    oilMoney = items.get(position).oilMoney + "";
    // The fields are set before the menu opens because PloughItemListener reaches them through
    // launchActivity or the delete path.
    new PickerLauncher().show(context, "", menuItems, new PloughItemListener(this));
  }

  /**
   * 返回时刷新数据
   */
  @Override
  public void onResume() {
    super.onResume();

    String success = "成功";
    // Reload only when the page flag equals "成功"; PloughLoadCallback sets it to null after a
    // non-empty load, making it a one-shot signal. With zero records it stays set, so every resume
    // reloads.
    if (success.equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
      loadFirstPage();
    }
  }

  /**
   * 加载第一页
   */
  public final void loadFirstPage() {
    // Called by the refresh listener, the search watcher, the delete callback and onResume.
    // Resetting nextPage makes the next pull-up ask for page 2 again.
    nextPage = 2;
    Map<String, String> maps = new HashMap<>();
    maps.put("pageNo", "1");
    maps.put("pageSize", "10");
    maps.put("userInfo.id", userId);
    maps.put("year", year);
    maps.put("type", "ploughing");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/listData", maps, PrunBean.class, new PloughLoadCallback(this));
  }

  /**
   * 加载下一页
   */
  public final void loadNextPage() {
    Map<String, String> maps = new HashMap<>();
    // Example: the first pull-up sets currentPage to 2 and nextPage to 3, so this sends pageNo "2"
    // and PloughMoreCallback appends the result.
    maps.put("pageNo", String.valueOf(currentPage));
    maps.put("pageSize", "10");
    maps.put("userInfo.id", userId);
    maps.put("year", year);
    maps.put("type", "ploughing");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/listData", maps, PrunBean.class, new PloughMoreCallback(this));
  }

  /**
   * 删除某项
   */
  public final void deleteItem() {
    Map<String, String> maps = new HashMap<>();
    // Deletes by the itemId stored by the last onItemClick. PloughDeleteCallback reloads page 1
    // when the status is true.
    maps.put("id", itemId);
    common.util.CommonUtils.showLoading(context, "数据加载中，请稍候……");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/delete", maps, DeleteBean.class, new PloughDeleteCallback(this));
  }

  public final void startActivityWithItem(Class<? extends Activity> cls) {
    // The extra keys here are the names the editor activity receives; the add path and the edit
    // path both build the Intent here.
    Intent intent = new Intent(context, cls);
    intent.putExtra("userId", userId);
    intent.putExtra("itemId", itemId);
    intent.putExtra("userids", populationIds);
    intent.putExtra("time", workTime);
    intent.putExtra("num", quantity);
    intent.putExtra("people", familyLabor);
    intent.putExtra("employ", employNum);
    intent.putExtra("money",employMoney);
    intent.putExtra("oilnum", oilQuantity);
    intent.putExtra("oilmoney", oilMoney);
    startActivity(intent);
    // Must follow startActivity to apply the slide transition to the activity just started.
    activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
  }
}
