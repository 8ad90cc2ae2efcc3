/*
 * Lists one owner's tea sales records ten at a time, filtered by a year typed into the search box,
 * and supports adding, editing and deleting them. Every list request carries the owner id from the
 * host intent plus datetype "year". First pages go to SaleFirstPageCallback and later ones to
 * SaleMoreCallback. A row click stores that row's fields, and then the 修改/删除 picker handled by
 * SaleMenuListener decides whether they feed the form extras or a delete post. Static accessors
 * expose the private paging state, list and adapter to those callbacks.
 */
package app.tea.list;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import common.util.CommonUtils;

import app.adapter.SaleAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.companyactivity.AddSaleActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.SaleBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 销售
 */

public class SaleFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private EditText etInput;
	private ImageView ivDelete;
	private Button btAdd;
	private RefreshLayout refreshLayout;
	private ListViewUtils listView;
	/**
	 * Same instance the adapter wraps; callbacks mutate it in place and then notify the adapter.
	 */
	private List<SaleBean.ListBean> list = new ArrayList<>();
	private SaleAdapter adapter;
	/**
	 * page is the number picked by the latest load-more; ALLPAGE is the total page count, written
	 * through setTotalCount.
	 */
	private int page, ALLPAGE;
	/**
	 * userIds is the owner id. The rest hold the clicked row's values for the form, and years is
	 * the row's own year, separate from the search filter year.
	 */
	private String userIds, itemId, years, brand, name, protype, typevalue, channel, sale, money, Price, remarks;
	private String[] items = new String[] { "修改", "删除" };
	/**
	 * Next page to fetch; it starts at 2 because page 1 comes from the first-page request, and
	 * requestFirstPage resets it.
	 */
	private int pageCounter = 2;
	/**
	 * Trimmed search text sent as the "year" parameter, starting empty.
	 */
	private String year = "";

	@Override
	public View createContentView() {
		View inflate = CommonUtils.inflate(R.layout.fragment_teabuy);
		etInput = inflate.findViewById(R.id.et_search);
		ivDelete = inflate.findViewById(R.id.iv_delete);
		btAdd = inflate.findViewById(R.id.btn_add);
		listView = inflate.findViewById(R.id.lv_listview);
		refreshLayout = inflate.findViewById(R.id.refreshLayout);
		refreshLayout.setRefreshHeader(new QqHeaderView(context));
		Intent intent = getActivity().getIntent();
		userIds = intent.getStringExtra("userId");
		btAdd.setText("添加");
		return inflate;
	}

	@Override
	public void initListener() {
		etInput.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
		btAdd.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		adapter = new SaleAdapter(context, list);
		listView.setAdapter(adapter);
		refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
			@Override
			public void onRefresh() {
				requestFirstPage();
			}
		});
		listView.setOnLoadMoreListener(new ListViewUtils.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Post-increment: with pageCounter at 2, page becomes 2 and pageCounter 3, and the
				// counter moves on even when no request is sent.
				page = pageCounter++;
				// The request is skipped once CommonUtils.hasNextPage rejects page against the
				// stored total.
				if (CommonUtils.hasNextPage(page, ALLPAGE)) {
					requestNextPage();
				}
			}
		});
		etInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each text change, including the clear done by the delete icon, restarts the list
				// at page 1.
				year = etInput.getText().toString().trim();
				requestFirstPage();
			}
		});
	}

	@Override
	public void initData() {
		HashMap<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
		map.put("userInfo.id", userIds);
		// datetype is fixed to "year" on every list request, alongside the typed year.
		map.put("datetype", "year");
		StringHelper.putAndWrap(map, "year", year)
				.postToIp("/tea_bigdata/a/company/sales/listData", map, SaleBean.class, new SaleFirstPageCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_search:
			CommonUtils.showKeyboard(context,etInput);
			break;
		case R.id.iv_delete:
			// Triggers the TextWatcher, so page 1 is reloaded with an empty year.
			etInput.setText("");
			break;
		case R.id.btn_add:
			// All row fields are blanked so the add form does not inherit the last clicked row.
			itemId = "";
			years = "";
			brand = "";
			name = "";
			protype = "";
			typevalue = "";
			channel = "";
			sale = "";
			money = "";
			Price = "";
			remarks = "";
			startFormActivity(AddSaleActivity.class);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row stays in these fields until the picker choice, which later reads them for
		// editing or deleting.
		itemId = list.get(position).id;
		years = list.get(position).year;
		brand = list.get(position).productBrand;
		name = list.get(position).productName;
		protype = list.get(position).productType;
		// teaType can be null, and typevalue then becomes an empty string.
		if (list.get(position).teaType != null) {
			typevalue = list.get(position).teaType.value;
		} else {
			typevalue = "";
		}
		channel = list.get(position).saleChannel;
		// Volume, money and price are turned into text with an empty suffix so they fit string
		// extras.
		sale = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).saleVolume, "");
		money = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).saleMoney, "");
		Price = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).salePrice, "");
		remarks = list.get(position).remarks;
		new PickerLauncher()
				.show(context, "", items, new SaleMenuListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on return when the shared MyApplication flag equals "成功"; a null flag simply
		// skips it.
		if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
			requestFirstPage();
		}
	}

	/**
	 * Launches the given form with the owner id and the selected row's values as extras, then
	 * applies the next_in/next_out animation.
	 */
	private void startFormActivity(Class<? extends Activity> clazz) {
		Intent intent = new Intent(context, clazz);
		intent.putExtra("userId", userIds);
		intent.putExtra("itemId", itemId);
		intent.putExtra("years", years);
		intent.putExtra("brand", brand);
		intent.putExtra("name", name);
		intent.putExtra("productType", protype);
		intent.putExtra("teaType", typevalue);
		intent.putExtra("channel", channel);
		intent.putExtra("saleNum", sale);
		intent.putExtra("price", Price);
		intent.putExtra("money", money);
		intent.putExtra("content", remarks);
		startActivity(intent);
		activity.overridePendingTransition(R.anim.next_in,R.anim.next_out);
	}

	// Accessors used by the list callbacks.
	public static void reloadFirstPage(SaleFragment fragment) {
		fragment.requestFirstPage();
	}

	public static int getPage(SaleFragment fragment) {
		return fragment.page;
	}

	public static void deleteItem(SaleFragment fragment) {
		fragment.requestDelete();
	}

	public static int nextPageCounter(SaleFragment fragment) {
		// Returns the counter before incrementing it, matching the load-more listener.
		return fragment.pageCounter++;
	}

	public static int getTotalCount(SaleFragment fragment) {
		return fragment.ALLPAGE;
	}

	public static void loadNextPage(SaleFragment fragment) {
		fragment.requestNextPage();
	}

	public static EditText getSearchEdit(SaleFragment fragment) {
		return fragment.etInput;
	}

	public static RefreshLayout getRefreshLayout(SaleFragment fragment) {
		return fragment.refreshLayout;
	}

	public static List<SaleBean.ListBean> getItems(SaleFragment fragment) {
		return fragment.list;
	}

	public static SaleAdapter getAdapter(SaleFragment fragment) {
		return fragment.adapter;
	}

	public static void startFormActivityFor(SaleFragment fragment, Class<? extends Activity> clazz) {
		fragment.startFormActivity(clazz);
	}

	/**
	 * Stores the total page count and echoes it back to the caller.
	 */
	public static int setTotalCount(SaleFragment fragment, int ALLPAGE) {
		fragment.ALLPAGE = ALLPAGE;
		return ALLPAGE;
	}

	public static int setPage(SaleFragment fragment, int page) {
		fragment.page = page;
		return page;
	}

	public static String setYear(SaleFragment fragment, String year) {
		fragment.year = year;
		return year;
	}

	private void requestFirstPage() {
		// Reset so a reload or new search makes the next load-more ask for page 2.
		pageCounter = 2;
		HashMap<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
		map.put("userInfo.id", userIds);
		map.put("datetype", "year");
		StringHelper.putAndWrap(map, "year", year)
				.postToIp("/tea_bigdata/a/company/sales/listData", map, SaleBean.class, new SaleFirstPageCallback(this));
	}

	private void requestNextPage() {
		HashMap<String, String> map = new HashMap<>();
		// pageNo is written from page, the number chosen by the load-more listener.
		StringHelper.appendIntToMap(new StringBuilder(),page,"",map,"pageNo");
		map.put("pageSize", "10");
		map.put("userInfo.id", userIds);
		map.put("datetype", "year");
		StringHelper.putAndWrap(map, "year", year)
				.postToIp("/tea_bigdata/a/company/sales/listData", map, SaleBean.class, new SaleMoreCallback(this));
	}

	private void requestDelete() {
		HashMap<String, String> map = new HashMap<>();
		// Only the id of the row picked in onItemClick is sent.
		map.put("id", itemId);
		// A loading dialog is opened before the delete is posted, and SaleDeleteCallback2 handles
		// the reply.
		CommonUtils.showLoading(context, "数据加载中，请稍候……");
		new RequestHelper<DeleteBean>()
				.postToIp("/tea_bigdata/a/company/sales/delete", map, DeleteBean.class, new SaleDeleteCallback2(this));
	}
}
