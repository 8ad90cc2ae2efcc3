/*
 * Shows a paged, searchable list of directory entries. initData and restore post page 1, with 10
 * rows and the current keyword, to applistData, and ReloadCallback replaces the list. When the
 * list reaches its end, LoadMoreListener moves nextPage into pageNo and loadPage fetches that page
 * for LoadMoreCallback to append. Tapping the search box fetches the category dictionary, and
 * DictTypeCallback shows its names in a picker whose choice ValueCallback writes back into the
 * box. The static accessors let those helper classes read and change this fragment's fields.
 */
package app.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.otheractivity.TableActivity;
import com.melvoto.caijixitong.bean.DataTypeBean;
import com.melvoto.caijixitong.bean.DatasBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DataAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;

public class CheckFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ImageView backView, deleteView;
    public TextView titleView;
    public EditText searchEdit;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;

    public DataAdapter adapter;
    /**
     * Backing list shared with DataAdapter; callbacks clear it or append to it, then call
     * notifyDataSetChanged.
     */
    public List<DatasBean.ListBean> items = new ArrayList<>();
    /**
     * Filled together with dictNames by DictTypeCallback, so dictNames at index i is the value of
     * dictList at index i.
     */
    public List<DataTypeBean.DataBean.DictListBean> dictList = new ArrayList<>();
    public List<String> dictNames = new ArrayList<>();

    /**
     * Sent as libDataType.value on every list request; an empty string is sent until the search
     * text changes.
     */
    public String keyword = "";
    /**
     * pageNo is the page last requested by scrolling. totalCount holds a page count from
     * getPageCount, not a row count. nextPage starts at 2 because page 1 comes from the first
     * load.
     */
    public int pageNo, totalCount, nextPage = 2;

    public static List getDictNames(CheckFragment fragment) {
        return fragment.dictNames;
    }

    public static List getDictList(CheckFragment fragment) {
        return fragment.dictList;
    }

    public static int getPageNo(CheckFragment fragment) {
        return fragment.pageNo;
    }

    /**
     * Post-increment: returns the current nextPage and then advances it, so with nextPage 2 it
     * returns 2 and leaves 3.
     */
    public static int takeNextPage(CheckFragment fragment) {
        return fragment.nextPage++;
    }

    public static int getTotalCount(CheckFragment fragment) {
        return fragment.totalCount;
    }

    public static void loadMore(CheckFragment fragment) {
        fragment.loadPage();
    }

    public static RefreshLayout getRefreshLayout(CheckFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List getItems(CheckFragment fragment) {
        return fragment.items;
    }

    public static DataAdapter getAdapter(CheckFragment fragment) {
        return fragment.adapter;
    }

    public static int setTotalCount(CheckFragment fragment, int totalCount) {
        fragment.totalCount = totalCount;
        return totalCount;
    }

    public static String setKeyword(CheckFragment fragment, String keyword) {
        fragment.keyword = keyword;
        return keyword;
    }

    public static EditText getSearchEdit(CheckFragment fragment) {
        return fragment.searchEdit;
    }

    public static void showPicker(CheckFragment fragment, String[] values) {
        fragment.showConditionPicker(values);
    }

    public static int setPageNo(CheckFragment fragment, int pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

    @Override
    public View createContentView() {
        View v = CommonUtils.inflate(R.layout.fragment_check);
        backView = v.findViewById(R.id.iv_back);
        titleView = v.findViewById(R.id.tv_centertitle);
        searchEdit = v.findViewById(R.id.et_search);
        deleteView = v.findViewById(R.id.iv_delete);
        listView = v.findViewById(R.id.lv_listview);
        //下拉刷新
        refreshLayout = (RefreshLayout)v. findViewById(R.id.refreshLayout);
        // Sets the header view drawn above the list while pull-to-refresh is in progress.
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        return v;
    }

    //点击页面事件
    public void initListener() {
        searchEdit.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // The adapter wraps this same items instance, so in-place changes by the callbacks appear
        // after notifyDataSetChanged.
        adapter = new DataAdapter(context, items);
        listView.setAdapter(adapter);
        //搜索改变监听
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        //刷新回调
        refreshLayout.setRefreshListener(new RefreshListener(this));
        //加载下一页
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    //初始化数据
    @Override
    public void initData() {
        CommonUtils.showLoading(context,"数据加载中，请稍候……");
        backView.setVisibility(View.INVISIBLE);
        titleView.setText("查数");
        //封装参数
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("libDataType.value",keyword);
        // Unlike restore, this request leaves nextPage as it is; ReloadCallback handles the reply
        // in both cases.
        new RequestHelper<>().postInstitute("/tea_institute/f/directory/applistData", params, DatasBean.class, new ReloadCallback(this));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search box works as a button: tapping it requests the list of categories, with
            // an empty parameter map, for DictTypeCallback.
            case R.id.et_search:
                //获取类别
                CommonUtils.showLoading(context,"数据加载中，请稍候……");
                HashMap<String, String> params2 = new HashMap<>();
                new RequestHelper<DataTypeBean>().postInstitute("/tea_institute/f/directory/findAlldbType", params2, DataTypeBean.class, new DictTypeCallback(this));
                break;
            case R.id.iv_delete:
                // Changing the text here notifies the watcher added in initListener.
                searchEdit.setText("");
                break;
        }
    }

    /**
     * The picker hands the chosen entry to ValueCallback, which puts the value into searchEdit.
     */
    public final void showConditionPicker(String[] values) {
        new PickerLauncher().show(context, "查询条件", values, new ValueCallback(this));
    }

    //点击item
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly. The entry's id, its type value (as "name") and its
        // introduce text go to TableActivity as extras.
        String itemId = items.get(position).id;
        String itemName = items.get(position).libDataType.value;
        String freeOrNot = items.get(position).isFree;
        String introduce = items.get(position).introduce;
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        Map<String, String> map = new HashMap<>();
        Intent intent = new Intent(context, TableActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", itemName);
        intent.putExtra("introduce", introduce);
        startActivity(intent);
    }

        //返回刷新
    public static void restore(CheckFragment fragment) {
        CommonUtils.showLoading(fragment.context, "数据加载中，请稍候……");
        fragment.nextPage = 2;
        fragment.backView.setVisibility(View.INVISIBLE);
        fragment.titleView.setText("查数");
        //封装数据
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("libDataType.value",fragment.keyword);
        new RequestHelper<>().postInstitute("/tea_institute/f/directory/applistData", params, DatasBean.class, new ReloadCallback(fragment));
    }

    //加载列表
    public final void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        params.put("libDataType.value",keyword);
        new RequestHelper<>().postInstitute("/tea_institute/f/directory/applistData", params, DatasBean.class, new LoadMoreCallback(this));
    }


}
