/*
 * Shows approved "需求" entries from the listGqt endpoint as a searchable, pull-to-refresh, paged
 * list. The items list is shared with the SellAdapter; listeners and callbacks in this package
 * change it through the static accessors and then notify the adapter. A first page comes from
 * initData, a pull-down, a search change, or onResume while the app flag is "成功". It goes through
 * SalesPageCallback, which replaces the items and stores the page count in total. Reaching the
 * list end runs SalesLoadMoreListener, which advances currentPage and, when another page exists,
 * requests it for SalesAppendCallback to append.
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

public class SalesFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public EditText etSearch;
    public ImageView ivDelete;
    public ListViewUtils lvListView;
    public RefreshLayout refreshLayout;
    public Button btnAdd;
    public SellAdapter adapter;
    /**
     * Backs the adapter directly, so it must stay the same list object that initListener gave to
     * the adapter.
     */
    public List<SellBean.ListGqtsBean.ListBean> items = new ArrayList<>();
    /**
     * Page count from the last non-empty first-page response, set by SalesPageCallback.
     */
    public int total;
    /**
     * Page most recently taken for appending. SalesLoadMoreListener sets it just before
     * loadNextPage reads it.
     */
    public int currentPage;
    /**
     * Next page number to hand out. It starts at 2 because page 1 comes from the first-page
     * requests, and reloadFirstPage resets it to 2.
     */
    public int nextPage = 2;
    /**
     * Trimmed search text, sent as ckName with every request; an empty value means nothing was
     * typed.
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
        // The cursor stays hidden until the search box is tapped (see onClick).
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
        // Every text change reaches SalesSearchWatcher, which reloads page one with the new
        // keyword.
        etSearch.addTextChangedListener(new SalesSearchWatcher(this));
        refreshLayout.setRefreshListener(new SalesRefreshListener(this));
        lvListView.setOnLoadMoreListener(new SalesLoadMoreListener(this));
    }

    /**
     * 下一页数据
     */
    public final void loadNextPage() {
        Map<String, String> map = new HashMap<>();
        // The page number comes from currentPage, which SalesLoadMoreListener has just set.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", map, "pageNo");
        map.put("pageSize", "10");
        map.put("ckName", keyword);
        // Same endpoint and filters as the first-page requests, but SalesAppendCallback appends
        // the result instead of replacing the list.
        StringHelper.putTwo(map, "type", "需求", "approvedStatus", "审核通过").postToIp("/tea_bigdata/a/app/listGqt", map, SellBean.class, new SalesAppendCallback(this));
    }

    public final void reloadFirstPage() {
        // Restarts paging, so the next pull-up asks for page 2 of the new result set.
        nextPage = 2;

        Map<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        map.put("ckName", keyword);
        StringHelper.putTwo(map, "type", "需求", "approvedStatus", "审核通过").postToIp("/tea_bigdata/a/app/listGqt", map, SellBean.class, new SalesPageCallback(this));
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

        // Initial load. The request matches reloadFirstPage's, except that nextPage is not reset
        // here.
        Map<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        map.put("ckName", keyword);
        StringHelper.putTwo(map, "type", "需求", "approvedStatus", "审核通过").postToIp("/tea_bigdata/a/app/listGqt", map, SellBean.class, new SalesPageCallback(this));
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
        // Reloads only while the page flag equals "成功". SalesPageCallback sets it back to null
        // after a non-empty first page.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
            reloadFirstPage();
        }
    }

    public static EditText getSearchEdit(SalesFragment salesFragment) {
        return salesFragment.etSearch;
    }

    /**
     * Stores the total and returns it, as an assignment expression.
     */
    public static int setTotal(SalesFragment salesFragment, int i) {
        return salesFragment.total = i;
    }

    public static SellAdapter getAdapter(SalesFragment salesFragment) {
        return salesFragment.adapter;
    }

    public static List getItems(SalesFragment salesFragment) {
        return salesFragment.items;
    }

    public static RefreshLayout getRefreshLayout(SalesFragment salesFragment) {
        return salesFragment.refreshLayout;
    }

    public static void triggerLoadMore(SalesFragment salesFragment) {
        salesFragment.loadNextPage();
    }

    public static int getTotal(SalesFragment salesFragment) {
        return salesFragment.total;
    }

    /**
     * Returns nextPage and then increments it, so successive calls hand out 2, 3, 4 and so on
     * until the next reload.
     */
    public static int takeNextPage(SalesFragment salesFragment) {
        return salesFragment.nextPage++;
    }

    public static int getCurrentPage(SalesFragment salesFragment) {
        return salesFragment.currentPage;
    }

    public static void triggerReload(SalesFragment salesFragment) {
        salesFragment.reloadFirstPage();
    }

    public static String setKeyword(SalesFragment salesFragment, String s) {
        salesFragment.keyword = s;
        return s;
    }

    public static int setCurrentPage(SalesFragment salesFragment, int i) {
        salesFragment.currentPage = i;
        return i;
    }
}
