/*
 * Lists research report news with pull-to-refresh and load-more paging. initListener shows a
 * loading dialog and posts pageNo=1 and pageSize=10, with the reply going to
 * MoreNewsResponseCallback. loadNews posts the page held in currentPage, with the reply going to
 * MoreNewsAppendCallback. The refresh and load-more listeners receive this activity and can reach
 * its state through the static accessors. The adapter is built over newsList itself, and tapping a
 * row opens DetailsActivity with that item's fields as extras.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.MoreNewsAdapter;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.MoreNewsAppendCallback;
import app.ui.callbacks.MoreNewsLoadListener;
import app.ui.callbacks.MoreNewsRefreshListener;
import app.ui.callbacks.MoreNewsResponseCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.MoreNewsBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻二
 */
public class MoreNewsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Page number that loadNews sends as pageNo; set it through setCurrentPage before a load.
     */
    public int currentPage;
    public int totalPages;
    public MoreNewsAdapter newsAdapter;
    public RefreshLayout refreshLayout;
    public ImageView backView;
    public ListViewUtils listView;
    /**
     * Next page to request after the first. It starts at 2 because initListener always loads page
     * 1, and reload puts it back to 2.
     */
    public int nextPage = 2;
    public TextView titleView;
    public List<MoreNewsBean.ListBean> newsList = new ArrayList<>();

    public static int setCurrentPage(MoreNewsActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static int getCurrentPage(MoreNewsActivity activity) {
        return activity.currentPage;
    }

    /**
     * Post-increment, so successive calls return 2, 3, 4 and so on until reload resets the
     * counter.
     */
    public static int getAndIncrementNextPage(MoreNewsActivity activity) {
        return activity.nextPage++;
    }

    public static int getTotalPages(MoreNewsActivity activity) {
        return activity.totalPages;
    }

    public static void requestMoreNews(MoreNewsActivity activity) {
        activity.loadNews();
    }

    public static RefreshLayout getRefreshLayout(MoreNewsActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * The return type is a raw List; its elements are MoreNewsBean.ListBean.
     */
    public static List getNewsList(MoreNewsActivity activity) {
        return activity.newsList;
    }

    public static MoreNewsAdapter getNewsAdapter(MoreNewsActivity activity) {
        return activity.newsAdapter;
    }

    /**
     * 重置页码并重新加载第一页
     */
    public static void reload(MoreNewsActivity activity) {
        // Only nextPage is reset here; newsList, currentPage and totalPages are left unchanged.
        activity.nextPage = 2;
        activity.initListener();
    }

    public static int setTotalPages(MoreNewsActivity activity, int totalPages) {
        activity.totalPages = totalPages;
        return totalPages;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_morenews;
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, so onClick closes the
        // screen without checking the id.
        finish();
        overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // 下拉刷新
        newsAdapter = new MoreNewsAdapter(this, newsList);
        // The adapter wraps newsList itself, so changes made through getNewsList show once the
        // adapter is notified.
        listView.setAdapter(newsAdapter);
        refreshLayout.setRefreshListener(new MoreNewsRefreshListener(this));
        // 上拉加载
        listView.setOnLoadMoreListener(new MoreNewsLoadListener(this));
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        StringHelper.applyRefreshHeader(this, refreshLayout);
        titleView.setText("研究报告");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DetailsActivity.class);
        // The extras map item fields to the keys DetailsActivity reads: picturePath becomes photo
        // and nameDesignation becomes introduce. There, createDate must hold at least ten
        // characters. A null createBy throws here.
        intent.putExtra("title", newsList.get(position).title);
        intent.putExtra("createDate", newsList.get(position).createDate);
        intent.putExtra("content", newsList.get(position).content);
        intent.putExtra("name", newsList.get(position).createBy.name);
        intent.putExtra("photo", newsList.get(position).picturePath);
        intent.putExtra("introduce", newsList.get(position).nameDesignation);
        intent.putExtra("fileName", newsList.get(position).fileName);
        intent.putExtra("fileSize", newsList.get(position).fileSize);
        intent.putExtra("fileUrl", newsList.get(position).url);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * 上拉加载方法
     */
    public final void loadNews() {
        HashMap<String, String> param = new HashMap<>();
        // currentPage is written into the map as the pageNo string, so the page has to be set
        // before this call. The page size stays 10, as in the first load.
        StringHelper.appendIntToMap(new StringBuilder(), currentPage, "", param, "pageNo");
        StringHelper.putAndWrap(param, "pageSize", "10").postToIp("/tea_bigdata/f/app/newsVogData", param, MoreNewsBean.class, new MoreNewsAppendCallback(this));
    }

    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", "1");
        param.put("pageSize", "10");
        RequestHelper<MoreNewsBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/f/app/newsVogData", param, MoreNewsBean.class, new MoreNewsResponseCallback(this));
    }
}
