/*
 * Lists the user's field-work records of type "trim", ten to a page, in a pull-to-refresh list,
 * with add, edit and delete. Page one is fetched by initData and fetchFirstPage, and its answer
 * goes to PruneLoadCallback. Further pages use currentPage and PruneMoreCallback. Tapping a row
 * stores its values in fields that later drive the menu: openEditor passes them to the editor
 * activity as extras, and deleteItem posts the stored id. Separate listener and callback classes
 * act on the fragment through its static accessors.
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
import com.melvoto.caijixitong.activity.teagroweractivity.AddPrunActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.PrunBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PruneAdapter;
import app.base.BaseFragment;
import app.base2.ItemActionCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;
import common.util.CommonUtils;

/**
 * The record fields hold the last tapped row's values as Strings, or empty strings after the add
 * button. openEditor and deleteItem read them, so a row tap has to come before an edit or delete.
 */
@SuppressWarnings("all")public class PrunListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	public EditText searchInput;
	public ImageView clearButton;
	public Button addButton;
	public ListViewUtils listView;
	public String userId;
	public RefreshLayout refreshLayout;
	public PruneAdapter adapter;

	public int currentPage;
	/**
	 * The empty year is sent as it is until setYear changes it.
	 */
	public String year = "";
	public String itemId;
	public String populationIds;
	public String workTime;
	public String workQuantity;
	public String familyLabor;
	public String employNum;
	public String employMoney;
	public String oilQuantity;
	public String oilMoney;

	public int totalPages;

	public List<PrunBean.ListBean> items = new ArrayList<>();
	public String[] menuItems = new String[]{"修改", "删除"};

	/**
	 * Page 1 comes from initData or fetchFirstPage, so load-more numbering starts at 2.
	 */
	public int nextPage = 2;

	// Accessors used by the list's listeners and callbacks
	public static void refreshList(PrunListFragment fragment) {
		fragment.fetchFirstPage();
	}

	public static int getCurrentPage(PrunListFragment fragment) {
		return fragment.currentPage;
	}

	public static void deleteSelected(PrunListFragment fragment) {
		fragment.deleteItem();
	}

	public static int nextPageIndex(PrunListFragment fragment) {
		// Hands out the current value and then increments it: 2, then 3, then 4, until
		// fetchFirstPage sets it back to 2.
		return fragment.nextPage++;
	}

	public static int getTotalPages(PrunListFragment fragment) {
		return fragment.totalPages;
	}

	public static void loadNextPage(PrunListFragment fragment) {
		fragment.loadPage();
	}

	public static EditText getSearchInput(PrunListFragment fragment) {
		return fragment.searchInput;
	}

	public static RefreshLayout getRefreshLayout(PrunListFragment fragment) {
		return fragment.refreshLayout;
	}

	public static List getItems(PrunListFragment fragment) {
		return fragment.items;
	}

	public static PruneAdapter getAdapter(PrunListFragment fragment) {
		return fragment.adapter;
	}

	public static void launchEditor(PrunListFragment fragment, Class destination) {
		fragment.openEditor(destination);
	}

	public static int setTotalPages(PrunListFragment fragment, int totalPages) {
		fragment.totalPages = totalPages;
		return totalPages;
	}

	/**
	 * loadPage sends whatever this stored, so it has to be called before loadNextPage for the
	 * intended page.
	 */
	public static int setCurrentPage(PrunListFragment fragment, int currentPage) {
		fragment.currentPage = currentPage;
		return currentPage;
	}

	public static String setYear(PrunListFragment fragment, String year) {
		fragment.year = year;
		return year;
	}

	@Override public View createContentView() {

		View fragment_teabuy = CommonUtils.inflate(R.layout.fragment_teabuy);
		//找到控件
		searchInput = fragment_teabuy.findViewById(R.id.et_search);
		clearButton = fragment_teabuy.findViewById(R.id.iv_delete);
		addButton = fragment_teabuy.findViewById(R.id.btn_add);
		listView = fragment_teabuy.findViewById(R.id.lv_listview);
		refreshLayout = fragment_teabuy.findViewById(R.id.refreshLayout);
		refreshLayout.setRefreshHeader(new QqHeaderView(context));


		Intent intent = getActivity().getIntent();
		// Taken from the hosting activity's intent extra "userId". List requests send it as
		// userInfo.id, and openEditor forwards it.
		userId = intent.getStringExtra("userId");

		addButton.setText("添加");

		return fragment_teabuy;
	}

	@Override public void initListener() {
		searchInput.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		listView.setOnItemClickListener(this);

		// The adapter is built over items itself, so rows change by mutating that list and
		// notifying the adapter.
		adapter = new PruneAdapter(context, items);

		listView.setAdapter(adapter);

		refreshLayout.setRefreshListener(new PruneRefreshListener(this));
		listView.setOnLoadMoreListener(new PruneLoadMoreListener(this));
		searchInput.addTextChangedListener(new PruneSearchWatcher(this));
	}

	@Override public void initData() {
		// Initial request: page 1 of 10 with the current year. nextPage keeps its starting value
		// of 2.
		Map<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
		map.put("userInfo.id", userId);

		// Type "trim" selects these records on the same endpoint that FertiListFragment queries
		// with "fertilizer".
		StringHelper.putTwo(map, "year", year, "type", "trim").postToIp("/tea_bigdata/a/fieldWork/listData", map, PrunBean.class, new PruneLoadCallback(this));
	}

	@Override public void onResume() {
		super.onResume();
		MyApplication app = (MyApplication) context.getApplicationContext();
		String netState = app.getPageFlag();

		// Reloads only when the application's page flag equals "成功". Putting the constant
		// first also covers a null value.
		if ("成功".equals(netState)) {
			fetchFirstPage();
		}
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.et_search:

				CommonUtils.showKeyboard(context, searchInput);
				break;

			case R.id.iv_delete:
				searchInput.setText("");
				break;

			case R.id.btn_add:
				// Blanking every field before openEditor makes the add button send empty extras,
				// including an empty itemId.
				itemId = "";
				populationIds = "";
				workTime = "";
				workQuantity = "";
				familyLabor = "";
				employNum = "";
				employMoney = "";
				oilQuantity = "";
				oilMoney = "";

				openEditor(AddPrunActivity.class);

				break;
		}
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Copies the tapped row into the fields. populationIds and workTime are taken as they are;
		// the other values go through appendObjectAndSuffix.
		itemId = items.get(position).id;
		populationIds = items.get(position).populationIds;
		workTime = items.get(position).workTime;
		// Each appendObjectAndSuffix call with an empty suffix gives the String form of the row
		// value for the intent extras.
		workQuantity = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).workQuantity, "");
		familyLabor = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).familyLabor, "");
		employNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).employNum, "");
		employMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).employMoney, "");
		oilQuantity = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).oilQuantity, "");
		oilMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).oilMoney, "");

		// PruneItemListener receives the label picked from menuItems.
		ItemActionCallback choiceCallback = new PruneItemListener(this);
		new PickerLauncher().show(context, "", menuItems, choiceCallback);
	}

	public final void deleteItem() {
		Map<String, String> map = new HashMap<>();
		// The delete request carries only itemId, so it targets the row tapped last.
		map.put("id", itemId);
		CommonUtils.showLoading(context, "数据加载中，请稍候……");

		new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/fieldWork/delete", map, DeleteBean.class, new PruneDeleteCallback(this));
	}

	public final void loadPage() {
		Map<String, String> map = new HashMap<>();
		// appendIntToMap puts currentPage under pageNo; with currentPage 3 the request asks for
		// page 3 of ten-row pages.
		StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", map, "pageNo");
		map.put("pageSize", "10");
		map.put("userInfo.id", userId);

		// Later pages go to PruneMoreCallback, while first pages go to PruneLoadCallback.
		StringHelper.putTwo(map, "year", year, "type", "trim").postToIp("/tea_bigdata/a/fieldWork/listData", map, PrunBean.class, new PruneMoreCallback(this));
	}

	public final void fetchFirstPage() {
		// Resetting nextPage makes load-more after this reload continue from page 2.
		nextPage = 2;
		Map<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
		map.put("userInfo.id", userId);

		StringHelper.putTwo(map, "year", year, "type", "trim").postToIp("/tea_bigdata/a/fieldWork/listData", map, PrunBean.class, new PruneLoadCallback(this));

	}

	public final void openEditor(Class<? extends Activity> destination) {
		Intent intent = new Intent(context, destination);
		intent.putExtra("userId", userId);
		intent.putExtra("itemId", itemId);
		// The keys differ from FertiListFragment's: familyLabor goes under "people", and the oil
		// values go under "oilnum" and "oilmoney".
		intent.putExtra("userids", populationIds);
		intent.putExtra("time", workTime);
		intent.putExtra("num", workQuantity);
		intent.putExtra("people", familyLabor);
		intent.putExtra("employ", employNum);
		intent.putExtra("money", employMoney);
		intent.putExtra("oilnum", oilQuantity);
		intent.putExtra("oilmoney", oilMoney);
		startActivity(intent);
		// Swaps the default activity transition for next_in and next_out.
		activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
	}


}
