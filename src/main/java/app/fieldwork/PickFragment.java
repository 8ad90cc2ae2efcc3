/*
 * Fragment showing one user's pick records as a paged list, with pull-to-refresh, pull-up paging,
 * a year search box and an add button. List requests post to the fieldWork listData endpoint with
 * type "pick" and ten rows per page, and hand the response to callback objects that receive this
 * fragment. Tapping a row copies that record's fields into the selected-record fields and opens a
 * modify/delete menu. Those fields later become Intent extras for the editor or the id for a
 * delete. The static accessors let the callback classes read and change the paging, filter and
 * list state.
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
import com.melvoto.caijixitong.activity.teagroweractivity.AddPickActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.PickBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import app.adapter.PickAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 采摘Fragment
 */
public class PickFragment extends BaseFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener {

  public EditText searchEdit;
  public ImageView clearIcon;
  public Button addButton;
  public ListViewUtils listView;
  public RefreshLayout refreshLayout;

  public PickAdapter adapter;
  /**
   * The adapter is built over this same list instance in initListener, so code that loads rows
   * must change it in place and not assign a new list.
   */
  public List<PickBean.ListBean> items = new ArrayList<>();

  /**
   * Labels for the menu that onItemClick opens over a tapped row.
   */
  public String[] menuItems = new String[]{"修改", "删除"};

  /**
   * Read from the host activity's "userId" Intent extra in createContentView; sent as userInfo.id
   * in every list request and passed on to the editor.
   */
  public String userId;

  /**
   * Selected-record fields: onItemClick fills them from the tapped row, and the add button clears
   * them to empty strings. startActivityWithItem sends them as extras, and deleteItem uses itemId.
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
   * Page number that loadNextPage sends; it is not advanced there, so it must be set before that
   * call.
   */
  public int currentPage;  // 当前页
  public int totalPages;   // 总页数

  /**
   * Next page to ask for on pull-up. It starts at 2 because page 1 comes from initData or
   * loadFirstPage, and loadFirstPage resets it to 2.
   */
  public int nextPage = 2;
  /**
   * Year filter sent with every list request; it stays empty until setYear changes it.
   */
  public String year = "";

  public static void callLoadFirstPage(PickFragment fragment) {
    fragment.loadFirstPage();
  }

  public static int getCurrentPage(PickFragment fragment) {
    return fragment.currentPage;
  }

  public static void callDeleteItem(PickFragment fragment) {
    fragment.deleteItem();
  }

  /**
   * Post-increment: it returns the current value and then advances it. With nextPage 2 this
   * returns 2 and leaves 3, so successive calls give 2, 3, 4.
   */
  public static int takeNextPage(PickFragment fragment) {
    return fragment.nextPage++;
  }

  public static int getTotalPages(PickFragment fragment) {
    return fragment.totalPages;
  }

  public static void callLoadNextPage(PickFragment fragment) {
    fragment.loadNextPage();
  }

  public static EditText getSearchEdit(PickFragment fragment) {
    return fragment.searchEdit;
  }

  public static RefreshLayout getRefreshLayout(PickFragment fragment) {
    return fragment.refreshLayout;
  }

  public static List<PickBean.ListBean> getItems(PickFragment fragment) {
    return fragment.items;
  }

  public static PickAdapter getAdapter(PickFragment fragment) {
    return fragment.adapter;
  }

  public static void launchActivity(PickFragment fragment, Class<? extends Activity> cls) {
    fragment.startActivityWithItem(cls);
  }

  /**
   * Stores the value and returns it, so a caller can use the assignment inline.
   */
  public static int setTotalPages(PickFragment fragment, int pages) {
    fragment.totalPages = pages;
    return pages;
  }

  public static int setCurrentPage(PickFragment fragment, int page) {
    fragment.currentPage = page;
    return page;
  }

  public static String setYear(PickFragment fragment, String year) {
    fragment.year = year;
    return year;
  }

  @Override
  public View createContentView() {
    // Binds the views that initListener registers listeners on, so this must run before
    // initListener.
    View view = common.util.CommonUtils.inflate(R.layout.fragment_teabuy);
    searchEdit = view.findViewById(R.id.et_search);
    clearIcon = view.findViewById(R.id.iv_delete);
    addButton = view.findViewById(R.id.btn_add);
    listView = view.findViewById(R.id.lv_listview);
    refreshLayout = view.findViewById(R.id.refreshLayout);
    refreshLayout.setRefreshHeader(new app.pullheader.QqHeaderView(context));
    // If the host Intent has no "userId" extra, this is null and is put into the request maps as
    // it is.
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
    // The adapter wraps items directly, so any change to items shows up once notifyDataSetChanged
    // is called.
    adapter = new PickAdapter(context,items);
    listView.setAdapter(adapter);
    refreshLayout.setRefreshListener(new RefreshCallback(this));
    listView.setOnLoadMoreListener(new LoadMoreCallback(this));
    searchEdit.addTextChangedListener(new SearchTextCallback(this));
  }

  @Override
  public void initData() {
    // Requests page 1 with the current year filter. Unlike loadFirstPage, it does not reset
    // nextPage; on the first load nextPage still holds its initial 2.
    Map<String, String> maps = new HashMap<>();
    maps.put("pageNo", "1");
    maps.put("pageSize", "10");
    maps.put("userInfo.id", userId);
    maps.put("year", year);
    maps.put("type", "pick");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/listData", maps, PickBean.class, new PickListCallback(this));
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
      // Adding starts from a blank form: every selected-record field is cleared, so values from a
      // previously tapped row are not sent as extras.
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
        startActivityWithItem(AddPickActivity.class);
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes items directly. The numeric fields are turned into strings with + "" so
    // they fit the String extras.
    itemId = items.get(position).id;
    populationIds = items.get(position).populationIds;
    workTime = items.get(position).workTime;
    quantity = items.get(position).pickQuantity + "";
    familyLabor = items.get(position).familyLabor + "";
    employNum = items.get(position).employNum + "";
    employMoney = items.get(position).employMoney + "";
    oilQuantity = items.get(position).oilQuantity + "";
    oilMoney = items.get(position).oilMoney + "";
    // The menu opens only after the fields are set, so startActivityWithItem and deleteItem, which
    // read them, act on this row.
    new PickerLauncher().show(context, "", menuItems, new ItemMenuCallback(this));
  }

  /**
   * 返回时刷新数据
   */
  @Override
  public void onResume() {
    super.onResume();
    // Reload only when the application-wide page flag equals "成功"; otherwise returning here
    // keeps the current list.
    String success = "成功";
    if (success.equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
      loadFirstPage();
    }
  }

  /**
   * 加载第一页
   */
  public final void loadFirstPage() {
    // Resetting nextPage first means the next pull-up asks for page 2 again. The response goes to
    // the first-page callback, not the load-more one.
    nextPage = 2;
    Map<String, String> maps = new HashMap<>();
    maps.put("pageNo", "1");
    maps.put("pageSize", "10");
    maps.put("userInfo.id", userId);
    maps.put("year", year);
    maps.put("type", "pick");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/listData", maps, PickBean.class, new PickListCallback(this));
  }

  /**
   * 加载下一页
   */
  public final void loadNextPage() {
    Map<String, String> maps = new HashMap<>();
    // Example: after the first pull-up, currentPage is 2, so this sends pageNo "2".
    maps.put("pageNo", String.valueOf(currentPage));
    maps.put("pageSize", "10");
    maps.put("userInfo.id", userId);
    maps.put("year", year);
    maps.put("type", "pick");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/listData", maps, PickBean.class, new PickMoreCallback(this));
  }

  /**
   * 删除某项
   */
  public final void deleteItem() {
    Map<String, String> maps = new HashMap<>();
    // Deletes by the itemId that onItemClick last stored. A loading dialog is shown before the
    // request is sent.
    maps.put("id", itemId);
    common.util.CommonUtils.showLoading(context, "数据加载中，请稍候……");
    new RequestHelper<>().postToIp("/tea_bigdata/a/fieldWork/delete", maps, DeleteBean.class, new PickDeleteCallback(this));
  }

  public final void startActivityWithItem(Class<? extends Activity> cls) {
    // Used for both adding and editing. The extra keys here are the names the editor activity
    // receives.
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
    // Sets the slide animation for the activity just started; overridePendingTransition has to
    // follow startActivity.
    activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
  }
}
