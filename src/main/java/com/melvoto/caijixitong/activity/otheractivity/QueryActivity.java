/*
 * Shows a searchable, paged list of user records fetched from "/tea_bigdata/a/userInfo/listData"
 * with 10 rows per request. initListener always fetches page 1 and passes the result to
 * QueryResponseCallback. loadData fetches the page stored in currentPage and passes the result to
 * QueryListCallback. The static accessors expose the activity's shared state to the callback and
 * listener classes wired in initData: keyword, paging counters, adapter, refresh layout and search
 * box.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.adapter.QueryAdapter;
import app.net.RequestHelper;
import app.other.callbacks.QueryListCallback;
import app.other.callbacks.QueryLoadMoreListener;
import app.other.callbacks.QueryRefreshListener;
import app.other.callbacks.QueryResponseCallback;
import app.other.callbacks.QuerySearchAction;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.QueryBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Name 角色数据查询
 */
public class QueryActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;
    public EditText searchView;
    public ImageView clearView;
    /**
     * ListViewUtils serves as the list widget here; initData gives it the adapter and the
     * load-more listener.
     */
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    /**
     * The adapter is created over this same list instance in initData.
     */
    public List<QueryBean> queryBeans = new ArrayList<>();
    public QueryAdapter adapter;
    /**
     * Page number sent by loadData; it starts at 0 and changes only through setPageIndex.
     */
    public int currentPage;
    /**
     * Starts at 2 because initListener has already requested page 1. nextPageIndex hands out the
     * current value and then increments it, and the static loadData resets it to 2.
     */
    public int nextPage = 2;
    /**
     * Read through getPageCount; nothing in this class assigns it, so it stays 0 unless written
     * from outside.
     */
    public int pageCount;
    /**
     * Sent as the "name" parameter of both requests. The empty default means the first load asks
     * with an empty name.
     */
    public String keyword = "";

    /**
     * Stores the keyword on the activity and returns the same value, so the caller can use the
     * result in an expression.
     */
    public static String setKeyword(QueryActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    // Resets paging and reloads the first page
    public static void loadData(QueryActivity activity) {
        activity.nextPage = 2;
        activity.initListener();
    }

    public static int getPageIndex(QueryActivity activity) {
        return activity.currentPage;
    }

    /**
     * Post-increment: with nextPage at 2 the call returns 2 and leaves 3, then returns 3 and
     * leaves 4.
     */
    public static int nextPageIndex(QueryActivity activity) {
        return activity.nextPage++;
    }

    public static int getPageCount(QueryActivity activity) {
        return activity.pageCount;
    }

    /**
     * Fetches with the stored page and keyword; unlike loadData(QueryActivity), paging is not reset.
     */
    public static void loadMoreData(QueryActivity activity) {
        activity.loadData();
    }

    public static RefreshLayout getRefreshLayout(QueryActivity activity) {
        return activity.refreshLayout;
    }

    public static QueryAdapter getAdapter(QueryActivity activity) {
        return activity.adapter;
    }

    public static EditText getSearchEdit(QueryActivity activity) {
        return activity.searchView;
    }

    /**
     * Stores the page that the instance loadData will request next, and returns the same value.
     */
    public static int setPageIndex(QueryActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_querys;
    }

    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        searchView = ((EditText) findViewById(R.id.et_search));
        clearView = ((ImageView) findViewById(R.id.iv_delete));
        listView = ((ListViewUtils) findViewById(R.id.lv_listview));
        refreshLayout = ((RefreshLayout) findViewById(R.id.refreshLayout));
        StringHelper.applyRefreshHeader(this, refreshLayout);

        titleView.setText("数据查询");
        // The cursor stays hidden until the user taps the search box, which makes it visible in
        // onClick.
        searchView.setCursorVisible(false);
    }

    @Override
    public void initListener() {
        // The loading dialog appears before the request is posted; this method does not dismiss
        // it.
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> params = new HashMap<>();
        // pageNo is fixed at "1" here, so this path always fetches the first page whatever
        // currentPage holds.
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("name", keyword);
        // The first-page response goes to QueryResponseCallback, while loadData sends later pages
        // to QueryListCallback.
        new RequestHelper<QueryBean>().postToIp("/tea_bigdata/a/userInfo/listData", params, QueryBean.class,
                new QueryResponseCallback(QueryActivity.this));

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        clearView.setOnClickListener(this);

        adapter = new QueryAdapter(this, queryBeans);
        listView.setAdapter(adapter);

        // The text watcher, refresh listener and load-more listener each hold this activity, so
        // they can reach its state through the static accessors.
        searchView.addTextChangedListener(new QuerySearchAction(this));
        refreshLayout.setRefreshListener(new QueryRefreshListener(this));
        listView.setOnLoadMoreListener(new QueryLoadMoreListener(this));

    }

    public final void loadData() {
        Map<String, String> params = new HashMap<>();
        // pageNo is taken from currentPage, not nextPage, so the wanted page must be stored with
        // setPageIndex before this method is called.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", params, "pageNo");
        params.put("pageSize", "10");
        // The page size of 10 matches the first-page request. keyword goes into "name", and the
        // response is handled by QueryListCallback.
        StringHelper.putAndWrap(params, "name", keyword).postToIp("/tea_bigdata/a/userInfo/listData",
                params, QueryBean.class, new QueryListCallback(QueryActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                searchView.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                // setText("") notifies the TextWatchers, so QuerySearchAction also sees the
                // cleared text.
                searchView.setText("");
                break;

        }

    }
}
