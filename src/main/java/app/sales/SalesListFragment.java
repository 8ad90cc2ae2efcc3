/*
 * Shows approved "供应" entries from the listGqt endpoint as a searchable, pull-to-refresh, paged
 * list. It uses the same layout and flow as the demand list but with a different type filter.
 * Unlike the demand list, it shows a loading dialog before every first-page request. The items
 * list backs the SellAdapter and is changed through the static accessors. SalesListPageCallback
 * replaces it and stores the page count in total, and SalesListAppendCallback extends it. Paging
 * state lives in currentPage and nextPage: SalesListLoadMoreListener advances them, and
 * reloadFirstPage resets them when the keyword changes, the user pulls down, or onResume sees the
 * app flag "成功".
 */
package app.sales;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import common.util.CommonUtils;

import app.adapter.SellAdapter;
import app.base.BaseFragment;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.otheractivity.TeaDetailActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SellBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public EditText etSearch;
    public ImageView ivDelete;
    public ListViewUtils lvListView;
    public RefreshLayout refreshLayout;
    public Button btnAdd;
    /**
     * Page count from the last non-empty first-page response, set by SalesListPageCallback.
     */
    public int total;
    /**
     * Page most recently taken for appending. SalesListLoadMoreListener sets it just before
     * loadNextPage reads it.
     */
    public int currentPage;
    public SellAdapter adapter;
    /**
     * Backs the adapter directly, so it must stay the same list object that initListener gave to
     * the adapter.
     */
    public List<SellBean.ListGqtsBean.ListBean> items = new ArrayList<>();
    /**
     * Next page number to hand out. It starts at 2 because page 1 comes from the first-page
     * requests, and reloadFirstPage resets it to 2.
     */
    public int nextPage = 2;
    /**
     * Trimmed search text, sent as ckName with every request; empty until something is typed.
     */
    public String keyword = "";

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_sales);
        etSearch = view.findViewById(R.id.et_search);
        ivDelete = view.findViewById(R.id.iv_delete);
        lvListView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        btnAdd = view.findViewById(R.id.btn_add);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        btnAdd.setText("发布");
        // The publish button is labelled but hidden; INVISIBLE keeps its layout space.
        btnAdd.setVisibility(View.INVISIBLE);
        etSearch.setCursorVisible(false);
        return view;
    }

    @Override
    public void initListener() {
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        lvListView.setOnItemClickListener(this);
        // The callbacks call notifyDataSetChanged on this adapter, so it must exist before any
        // response arrives.
        adapter = new SellAdapter(context, items);
        lvListView.setAdapter(adapter);
        // Every text change reaches SalesListSearchWatcher, which reloads page one with the new
        // keyword.
        etSearch.addTextChangedListener(new SalesListSearchWatcher(this));

        refreshLayout.setRefreshListener(new SalesListRefreshListener(this));

        lvListView.setOnLoadMoreListener(new SalesListLoadMoreListener(this));
    }

    /**
     * 下一页数据
     */
    public final void loadNextPage() {
        Map<String, String> map = new HashMap<>();
        // The page number comes from currentPage, which SalesListLoadMoreListener has just set.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", map, "pageNo");
        map.put("pageSize", "10");
        map.put("ckName", keyword);
        // Same endpoint and "供应" filter as the first-page requests, but SalesListAppendCallback
        // appends the result instead of replacing the list.
        StringHelper.putTwo(map, "type", "供应", "approvedStatus", "审核通过").postToIp("/tea_bigdata/a/app/listGqt", map, SellBean.class, new SalesListAppendCallback(this));
    }

    public final void reloadFirstPage() {
        // Restarts paging, so the next pull-up asks for page 2 of the new result set.
        nextPage = 2;
        // The dialog is shown on every reload, including each search-box change.
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("ckName", keyword);
        StringHelper.putTwo(map, "type", "供应", "approvedStatus", "审核通过").postToIp("/tea_bigdata/a/app/listGqt", map, SellBean.class, new SalesListPageCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                etSearch.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // Clearing the text is a text change, so it also reaches the watcher added in
                // initListener.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void initData() {
        CommonUtils.showLoading(context, "数据加载中，请稍候……");

        // Builds the same request as reloadFirstPage by hand, putting the type and approval
        // filters straight into the map, and leaves nextPage unchanged.
        RequestHelper<SellBean> okHttp = new RequestHelper<>();
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("ckName", keyword);
        map.put("type", "供应");
        map.put("approvedStatus", "审核通过");
        okHttp.postToIp("/tea_bigdata/a/app/listGqt", map, SellBean.class, new SalesListPageCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, because the adapter is built on the same list.
        String address = items.get(position).address;// 地址
        String connectPerson = items.get(position).connectPerson;// 联系人
        String phone = items.get(position).phone;// 联系方式
        String teaName = items.get(position).teaName;// 茶叶品牌
        String teaType = items.get(position).teaType;// 茶叶类型
        String teaLevel = items.get(position).teaLevel;// 茶叶等级
        String quantity = items.get(position).quantity;// 数量

        String teaPicturePath = items.get(position).teaPicturePath;
        Intent intent = new Intent(context, TeaDetailActivity.class);
        // Some extra keys differ from the field names: connectPerson goes under person, teaName
        // under brand, quantity under num and teaPicturePath under path.
        intent.putExtra("address", address);
        intent.putExtra("person", connectPerson);
        intent.putExtra("phone", phone);
        intent.putExtra("brand", teaName);
        intent.putExtra("teaType", teaType);
        intent.putExtra("teaLevel", teaLevel);
        intent.putExtra("num", quantity);
        intent.putExtra("path", teaPicturePath);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the page flag equals "成功". SalesListPageCallback sets it back to
        // null after a non-empty first page.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
            reloadFirstPage();
        }
    }

    public static EditText getSearchEdit(SalesListFragment salesListFragment) {
        return salesListFragment.etSearch;
    }

    public static int setTotal(SalesListFragment salesListFragment, int i) {
        return salesListFragment.total = i;
    }

    public static SellAdapter getAdapter(SalesListFragment salesListFragment) {
        return salesListFragment.adapter;
    }

    public static List getItems(SalesListFragment salesListFragment) {
        return salesListFragment.items;
    }

    public static RefreshLayout getRefreshLayout(SalesListFragment salesListFragment) {
        return salesListFragment.refreshLayout;
    }

    public static void triggerLoadMore(SalesListFragment salesListFragment) {
        salesListFragment.loadNextPage();
    }

    public static int getTotal(SalesListFragment salesListFragment) {
        return salesListFragment.total;
    }

    /**
     * Returns nextPage and then increments it, so successive calls hand out 2, 3, 4 and so on
     * until the next reload.
     */
    public static int takeNextPage(SalesListFragment salesListFragment) {
        return salesListFragment.nextPage++;
    }

    public static int getCurrentPage(SalesListFragment salesListFragment) {
        return salesListFragment.currentPage;
    }

    public static void triggerReload(SalesListFragment salesListFragment) {
        salesListFragment.reloadFirstPage();
    }

    public static String setKeyword(SalesListFragment salesListFragment, String s) {
        salesListFragment.keyword = s;
        return s;
    }

    public static int setCurrentPage(SalesListFragment salesListFragment, int i) {
        salesListFragment.currentPage = i;
        return i;
    }


}
