/*
 * Lists the user's field-work records of type "fertilizer" in a pull-to-refresh list, ten rows per
 * page, and lets the user add, edit or delete one. First-page fetches answer in
 * FertiRefreshCallback, which replaces items, and later pages answer in FertiLoadMoreCallback,
 * which appends. A row tap copies that row into the fragment's fields and shows a menu. Editing
 * passes those fields to AddWorkMessageActivity as extras, and a confirmed delete posts itemId and
 * reloads page one on success. Separate listener and callback classes reach this shared state
 * through the static accessors.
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
import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.FertiBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.FertilizerApplyAdapter;
import app.base.BaseFragment;
import app.base2.ItemActionCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;
import common.util.CommonUtils;

/**
 * The record fields hold the row tapped last, or empty strings after the add button, and
 * openEditor and deleteItem send them. items is the same list the adapter displays.
 */
@SuppressWarnings("all")public class FertiListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	public EditText searchInput;
	public ImageView clearButton;
	public Button addButton;
	public ListViewUtils listView;
	public String userId;
	public RefreshLayout refreshLayout;
	public FertilizerApplyAdapter adapter;

	/**
	 * Written only through setCurrentPage, and loadPage sends it as pageNo.
	 */
	public int currentPage;
	/**
	 * Year filter sent with every list request; it starts empty and changes only through setYear.
	 */
	public String year = "";
	public String itemId;
	public String workTime;
	public String fertilizerName;
	public String fertilizerQuantity;
	public String familyLabor;
	public String employNum;
	public String employMoney;
	public String populationIds;

	public int totalPages;

	public List<FertiBean.ListBean> items = new ArrayList<>();
	public String[] menuItems = new String[]{"修改", "删除"};

	/**
	 * Next page to hand out for load-more. It starts at 2 because the first fetch already covers
	 * page 1, and fetchFirstPage resets it.
	 */
	public int nextPage = 2;

	// Accessors used by the list's listeners and callbacks
	public static void refreshList(FertiListFragment fragment) {
		fragment.fetchFirstPage();
	}

	public static int getCurrentPage(FertiListFragment fragment) {
		return fragment.currentPage;
	}

	public static void deleteSelected(FertiListFragment fragment) {
		fragment.deleteItem();
	}

	public static int nextPageIndex(FertiListFragment fragment) {
		// Post-increment: with nextPage at 2 this returns 2 and leaves 3, so successive calls give
		// 2, 3, 4 until fetchFirstPage resets it.
		return fragment.nextPage++;
	}

	public static int getTotalPages(FertiListFragment fragment) {
		return fragment.totalPages;
	}

	public static void loadNextPage(FertiListFragment fragment) {
		fragment.loadPage();
	}

	public static EditText getSearchInput(FertiListFragment fragment) {
		return fragment.searchInput;
	}

	public static RefreshLayout getRefreshLayout(FertiListFragment fragment) {
		return fragment.refreshLayout;
	}

	public static List getItems(FertiListFragment fragment) {
		return fragment.items;
	}

	public static FertilizerApplyAdapter getAdapter(FertiListFragment fragment) {
		return fragment.adapter;
	}

	public static void launchEditor(FertiListFragment fragment, Class destination) {
		fragment.openEditor(destination);
	}

	public static int setTotalPages(FertiListFragment fragment, int totalPages) {
		fragment.totalPages = totalPages;
		return totalPages;
	}

	public static int setCurrentPage(FertiListFragment fragment, int currentPage) {
		fragment.currentPage = currentPage;
		return currentPage;
	}

	public static String setYear(FertiListFragment fragment, String year) {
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
		// userId comes from the hosting activity's intent. Every list request sends it as
		// userInfo.id, and openEditor passes it on as the userId extra.
		userId = intent.getStringExtra("userId");

		addButton.setText("添加");

		return fragment_teabuy;
	}

	@Override public void initListener() {

		searchInput.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		listView.setOnItemClickListener(this);

		// The adapter wraps items itself, so the callbacks change that list in place and call
		// notifyDataSetChanged instead of replacing it.
		adapter = new FertilizerApplyAdapter(context, items);

		listView.setAdapter(adapter);

		refreshLayout.setRefreshListener(new ListRefreshListener(this));
		listView.setOnLoadMoreListener(new ListLoadMoreListener(this));
		searchInput.addTextChangedListener(new ListSearchWatcher(this));

	}

	@Override public void initData() {
		Map<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
		map.put("userInfo.id", userId);

		// putTwo adds the year and the record type, and the object it returns posts the map. Type
		// "fertilizer" separates these records from the "trim" ones on the same endpoint.
		StringHelper.putTwo(map, "year", year, "type", "fertilizer").postToIp("/tea_bigdata/a/fieldWork/listData", map, FertiBean.class, new FertiRefreshCallback(this));
	}

	@Override public void onResume() {
		super.onResume();
		MyApplication app = (MyApplication) context.getApplicationContext();
		String netState = app.getPageFlag();
		// Reloads only while the application's page flag reads "成功". FertiRefreshCallback
		// clears it after a non-empty load.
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

				// Clearing every record field makes openEditor send empty extras, including an
				// empty itemId, for a new record.
				itemId = "";
				workTime = "";
				fertilizerName = "";
				fertilizerQuantity = "";
				familyLabor = "";
				employNum = "";
				employMoney = "";
				populationIds = "";

				openEditor(AddWorkMessageActivity.class);

				break;
		}
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each tap overwrites the stored fields from the tapped row, so the menu choice that
		// follows edits or deletes that row.
		itemId = items.get(position).id;
		workTime = items.get(position).workTime;
		// A row without a fertilizer object gets an empty fertilizerName.
		if (items.get(position).fertilizer != null) {
			fertilizerName = items.get(position).fertilizer.value;
		} else {
			fertilizerName = "";
		}

		// These row values become Strings through appendObjectAndSuffix with an empty suffix,
		// matching the String extras openEditor sends.
		fertilizerQuantity = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).fertilizerQuantity, "");
		familyLabor = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).familyLabor, "");
		employNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).employNum, "");
		employMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).employMoney, "");

		populationIds = items.get(position).populationIds;

		// The menu shows menuItems with an empty title, and FertiChoiceCallback reads the chosen
		// label.
		ItemActionCallback choiceCallback = new FertiChoiceCallback(this);
		new PickerLauncher().show(context, "", menuItems, choiceCallback);
	}

	public final void deleteItem() {
		// Only the id goes to the delete endpoint, and itemId is the row tapped last.
		Map<String, String> map = new HashMap<>();
		map.put("id", itemId);
		CommonUtils.showLoading(context, "数据加载中，请稍候……");

		new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/fieldWork/delete", map, DeleteBean.class, new FertiDeleteResultCallback(this));

	}

	public final void loadPage() {
		// pageNo comes from currentPage through appendIntToMap; the rest matches the first-page
		// request.
		Map<String, String> map = new HashMap<>();
		StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", map, "pageNo");
		map.put("pageSize", "10");
		map.put("userInfo.id", userId);

		StringHelper.putTwo(map, "year", year, "type", "fertilizer").postToIp("/tea_bigdata/a/fieldWork/listData", map, FertiBean.class, new FertiLoadMoreCallback(this));
	}

	public final void fetchFirstPage() {
		// Reset so that the next load-more after this reload asks for page 2 again instead of
		// continuing the old count.
		nextPage = 2;
		Map<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
		map.put("userInfo.id", userId);

		StringHelper.putTwo(map, "year", year, "type", "fertilizer").postToIp("/tea_bigdata/a/fieldWork/listData", map, FertiBean.class, new FertiRefreshCallback(this));

	}

	public final void openEditor(Class<? extends Activity> destination) {
		Intent intent = new Intent(context, destination);
		// The row values go under the keys time, name, num, family, employ, money and userids,
		// along with userId and itemId.
		intent.putExtra("userId", userId);
		intent.putExtra("itemId", itemId);
		intent.putExtra("time", workTime);
		intent.putExtra("name", fertilizerName);
		intent.putExtra("num", fertilizerQuantity);
		intent.putExtra("family", familyLabor);
		intent.putExtra("employ", employNum);
		intent.putExtra("money", employMoney);
		intent.putExtra("userids", populationIds);
		startActivity(intent);
		activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
	}


}
