/*
 * Shows a paged list of garden survey records for one user, whose id arrives as the "itemId" extra
 * and is sent as userInfo.id on every list request, together with a year filter. initListener
 * fetches page 1 into a TeagardenListCallback, and loadPage fetches currentPage into a
 * TeagardenPageCallback. Paging state, items, the adapter and the search box are reachable through
 * public static accessors. Tapping a row copies its fields for the edit and delete actions, while
 * the add button blanks them before calling navigateTo.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.govern.callback.TeagardenRefreshListener;
import app.govern.callback.TeagardenLoadMoreListener;
import app.govern.callback.TeagardenSearchAction;
import app.govern.callback.TeagardenListCallback;
import app.govern.callback.TeagardenPageCallback;
import app.govern.callback.TeagardenItemMenuListener;
import app.govern.callback.TeagardenDeleteCallback;

import app.adapter.TeagardenAdapter;

import app.net.PickerLauncher;
import app.net.RequestHelper;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.TeagardenBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeagardenListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ImageView backButton;
    public TextView titleView;
    public EditText searchEdit;
    public ImageView clearButton;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public Button addButton;
    public TeagardenAdapter adapter;
    /**
     * The same list object is passed to TeagardenAdapter and returned by getItems, so changes to
     * it change the adapter's data.
     */
    public List<TeagardenBean.ListBean> items = new ArrayList<>();
    public String[] menuItems = {"修改", "删除"};
    /**
     * Starts at 2 because page 1 comes from initListener; onRestart and resetAndReload set it back
     * to 2.
     */
    public int nextPage = 2;
    public int totalPages;
    public int currentPage;
    /**
     * Sent as the year filter; starts empty until setSearchYear changes it.
     */
    public String searchYear = "";

    /**
     * Fields of the tapped row, or blanks for a new record, that navigateTo passes on; userId is
     * set once in initView and kept for both add and edit.
     */
    public String userId, itemId, inputType, year, teaType, totalArea, totalYield,
            totalOutput, unitPrice, miningArea, organicArea,
            clonesArea, dryYield, farmOutput, greenPrice, inputMoney, remarks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teagarden;
    }

    @Override
    public void initView() {
        //返回
        backButton = findViewById(R.id.iv_back);
        //标题
        titleView = findViewById(R.id.tv_centertitle);
        //搜索框
        searchEdit = findViewById(R.id.et_search);
        //搜索框删除按钮
        clearButton = findViewById(R.id.iv_delete);
        //listview
        listView = findViewById(R.id.lv_listview);
        //下拉刷新控件
        refreshLayout = findViewById(R.id.refreshLayout);
        //添加按钮
        addButton = findViewById(R.id.btn_add);
        //初始化下拉刷新控件
        StringHelper.applyRefreshHeader(this, refreshLayout);
        //title
        titleView.setText("调查信息");
        addButton.setText("添加");
        // The incoming "itemId" extra is used as the user id that scopes every list request; if it
        // is absent, userId stays null.
        userId = getIntent().getStringExtra("itemId");
    }

    @Override
    public void initData() {
        //侦听器
        backButton.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter = new TeagardenAdapter(this, items);
        listView.setAdapter(adapter);
        //刷新和加载回调
        refreshLayout.setRefreshListener(new TeagardenRefreshListener(this));
        listView.setOnLoadMoreListener(new TeagardenLoadMoreListener(this));
        //监听搜索框文本变化
        searchEdit.addTextChangedListener(new TeagardenSearchAction(this));
    }

    //加载下一页
    public final void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", currentPage + "");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", searchYear);
        // Uses currentPage, set through setCurrentPage, and reports to TeagardenPageCallback
        // rather than the first-page callback.
        new RequestHelper<TeagardenBean>().postToIp("/tea_bigdata/a/government/garden/listData", params, TeagardenBean.class, new TeagardenPageCallback(this));
    }

    @Override
    public void initListener() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", searchYear);
        // Page 1 request; unlike the spring-tea list, no loading dialog is shown for it.
        new RequestHelper<TeagardenBean>().postToIp("/tea_bigdata/a/government/garden/listData", params, TeagardenBean.class, new TeagardenListCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                // Leaving uses the reverse pre_in/pre_out animation, matching the next_in/next_out
                // animation used when navigateTo opens a screen.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search://搜索框
                // Tapping the search box opens the keyboard for it.
                CommonUtils.showKeyboard(this, searchEdit);
                break;
            case R.id.iv_delete://搜索框删除按钮
                searchEdit.setText("");
                break;
            case R.id.btn_add://添加
                // Blanks every row field so an add does not carry over values from the last tapped
                // row; userId is not cleared.
                itemId = "";
                inputType = "";
                year = "";
                teaType = "";
                totalArea = "";
                totalYield = "";
                totalOutput = "";
                unitPrice = "";
                miningArea = "";
                organicArea = "";
                clonesArea = "";
                dryYield = "";
                farmOutput = "";
                greenPrice = "";
                inputMoney = "";
                remarks = "";
                // Add shares navigateTo with edit and differs only in the blanked fields.
                navigateTo(AddTeagardenActivity.class);
                break;
        }
    }

    //修改，删除
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        itemId = items.get(position).id;
        inputType = items.get(position).inputType;
        year = items.get(position).year;
        teaType = items.get(position).teaType;
        // Concatenating "" turns each value into its String form, because the extras are sent as
        // strings.
        totalArea = items.get(position).totalArea + "";
        totalYield = items.get(position).totalYield + "";
        totalOutput = items.get(position).totalOutput + "";
        unitPrice = items.get(position).unitPrice + "";
        miningArea = items.get(position).miningArea + "";
        organicArea = items.get(position).organicArea + "";
        clonesArea = items.get(position).clonesArea + "";
        dryYield = items.get(position).dryYield + "";
        farmOutput = items.get(position).farmOutput + "";
        greenPrice = items.get(position).greenPrice + "";
        inputMoney = items.get(position).inputMoney + "";
        remarks = items.get(position).remarks;
        // Shows the modify/delete labels; the listener receives this activity and can reach
        // navigateToClass and deleteSelected through it.
        new PickerLauncher().show(this, "", menuItems, new TeagardenItemMenuListener(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when the application page flag equals "成功".
        if ("成功".equals(((MyApplication) getApplication()).getPageFlag())) {
            // Same steps as resetAndReload: reset paging, then request page 1 again.
            nextPage = 2;//重置下一页
            initListener();// 重新请求数据
        }
    }

    /**
     * 删除调用
     */
    public final void deleteItem() {
        Map<String, String> params = new HashMap<>();
        // itemId is the one copied by the last onItemClick; it is an empty string after the add
        // button, or null before any tap.
        params.put("id", itemId);
        //数据加载中，请稍候……
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/government/garden/delete", params, DeleteBean.class, new TeagardenDeleteCallback(this));
    }

    /**
     * 跳转添加界面
     */
    public final void navigateTo(Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        intent.putExtra("itemId", itemId);
        intent.putExtra("userId", userId);
        intent.putExtra("inputType", inputType);
        // Extra keys differ from the field names, for example year is sent as "years" and teaType
        // as "mainTea"; the target must read these keys.
        intent.putExtra("years", year);
        intent.putExtra("mainTea", teaType);
        intent.putExtra("teaArea", totalArea);
        intent.putExtra("teaProduct", totalYield);
        intent.putExtra("teaMoney", totalOutput);
        intent.putExtra("teaPrice", unitPrice);
        intent.putExtra("pickArea", miningArea);
        intent.putExtra("organicArea", organicArea);
        intent.putExtra("ornArea", clonesArea);
        intent.putExtra("dryTea", dryYield);
        intent.putExtra("teanyMoney", farmOutput);
        intent.putExtra("averagePrice", greenPrice);
        intent.putExtra("totalMoney", inputMoney);
        intent.putExtra("content", remarks);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    //供回调类访问
    public static void navigateToClass(TeagardenListActivity activity, Class target) {
        activity.navigateTo(target);
    }

    public static int getCurrentPage(TeagardenListActivity activity) {
        return activity.currentPage;
    }

    public static void deleteSelected(TeagardenListActivity activity) {
        activity.deleteItem();
    }

    public static int incrementNextPage(TeagardenListActivity activity) {
        // Post-increment: with nextPage at 2, this returns 2 and leaves 3.
        return activity.nextPage++;
    }

    public static int getTotalPages(TeagardenListActivity activity) {
        return activity.totalPages;
    }

    public static void loadNextPage(TeagardenListActivity activity) {
        activity.loadPage();
    }

    public static EditText getSearchEdit(TeagardenListActivity activity) {
        return activity.searchEdit;
    }

    public static RefreshLayout getRefreshLayout(TeagardenListActivity activity) {
        return activity.refreshLayout;
    }

    public static List getItems(TeagardenListActivity activity) {
        return activity.items;
    }

    public static TeagardenAdapter getAdapter(TeagardenListActivity activity) {
        return activity.adapter;
    }

    public static int setCurrentPage(TeagardenListActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static int setTotalPages(TeagardenListActivity activity, int totalPages) {
        activity.totalPages = totalPages;
        return totalPages;
    }

    public static String setSearchYear(TeagardenListActivity activity, String searchYear) {
        activity.searchYear = searchYear;
        return searchYear;
    }

    public static void resetAndReload(TeagardenListActivity activity) {
        // Reset before reloading so the next load-more asks for page 2 again.
        activity.nextPage = 2;//重置下一页
        activity.initListener();// 重新请求数据
    }
}
