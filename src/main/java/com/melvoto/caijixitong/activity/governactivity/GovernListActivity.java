/*
 * Shows a searchable, paged, pull-to-refresh list of government entries fetched from the server,
 * and lets the user add an entry or act on a tapped one. initView binds the widgets, and initData
 * then wires them, so it must run after initView. initData puts the adapter over items and
 * attaches the search, refresh and load-more listeners, and initListener requests page 1. A row
 * tap copies that row's values into the public fields and opens a picker of menuItems. deleteItem
 * and startDetailActivity then work from those copied fields. Each network reply goes to a
 * callback object given this activity, and the static helpers at the end expose its list, adapter,
 * refresh layout and actions to code holding an activity reference.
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

import app.adapter.GovernAdapter;
import app.govern.callback.GovernAreaNameCallback;
import app.govern.callback.GovernDeleteCallback;
import app.govern.callback.GovernItemMenuListener;
import app.govern.callback.GovernListCallback;
import app.govern.callback.GovernLoadMoreListener;
import app.govern.callback.GovernMoreCallback;
import app.govern.callback.GovernRefreshListener;
import app.govern.callback.GovernSearchAction;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.GovernBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 政府信息列表
 */
public class GovernListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public TextView titleView; // 标题

    public ImageView backButton;    // 返回按钮

    public EditText searchEdit;  // 搜索框

    public ImageView clearButton; // 清除按钮

    public ListViewUtils listView; // 数据

    public RefreshLayout refreshLayout; // 上拉刷新

    public Button addButton; // 添加

    // ==========================================================
    public List<GovernBean.ListBean> items = new ArrayList<>(); // 定义一个集合
    /**
     * Created in initData from items and null before then.
     */
    public GovernAdapter adapter; // 适配器
    /**
     * Set from the tapped row in onItemClick and cleared to an empty string by the add button;
     * deleteItem and startDetailActivity send whatever it holds at that moment.
     */
    public String itemId; // 主体 ID
    /**
     * The page number loadList sends; it is only read in this class, so it stays 0 until other
     * code assigns it.
     */
    public int currentPage; // 页面号
    /**
     * Set back to 2 whenever page 1 is reloaded (onRestart, reloadFirstPage), that is, the page
     * after the fresh first page.
     */
    public int nextPage = 2; // 下一页面
    public int totalCount; // 总条
    /**
     * Sent as the name filter in every list request; starts empty, so the first load is unfiltered
     * by text.
     */
    public String searchKeyword = ""; // 输入框
    public String districtIds; // 所属地
    public String name;
    public String sex;
    public String address;
    public String idCard;
    public String mobile;
    /**
     * province through village are never filled from a row here: onItemClick leaves them as they
     * were, and only the add button resets them to empty.
     */
    public String province;   // 省
    public String city;       // 市
    public String county;     // 县
    public String town;       // 乡
    public String village;    // 村

    /**
     * Choices shown, in this order, by the picker opened in onItemClick.
     */
    public String[] menuItems = {"茶园调查信息", "茶叶经营主体调查信息", "修改", "删除"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketlist;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        searchEdit = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_delete);
        listView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        addButton = findViewById(R.id.btn_add);

        // 上拉刷新头部布置
        StringHelper.applyRefreshHeader(this, refreshLayout);

        titleView.setText("政府");
        addButton.setText("添加");
        // The cursor stays hidden until the search box is tapped (see onClick).
        searchEdit.setCursorVisible(false);
    }

    @Override
    public void initData() {
        // 点击事件
        backButton.setOnClickListener(this);
        // A click on the search box only reveals the cursor; typed text is handled by
        // GovernSearchAction attached below.
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        listView.setOnItemClickListener(this);
        // 适配器
        adapter = new GovernAdapter(this, items);
        listView.setAdapter(adapter);
        // 监听器
        searchEdit.addTextChangedListener(new GovernSearchAction(this));
        // The refresh and load-more listeners each receive the activity; these calls need the
        // views bound by initView, or they hit null fields.
        refreshLayout.setRefreshListener(new GovernRefreshListener(this));
        listView.setOnLoadMoreListener(new GovernLoadMoreListener(this));

    }

    @Override
    public void initListener() {
        // The loading dialog is shown only for the first-page load; loadList requests later pages
        // without it.
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        // 向服务器请求数据   item赋值
        Map<String, String> hashMap = new HashMap<String, String>();
        // Page 1 is fixed here; page size 10 matches loadList, and type government keeps results
        // to this list's kind.
        hashMap.put("pageNo", "1");
        hashMap.put("pageSize", "10");
        hashMap.put("name", searchKeyword);
        hashMap.put("type", "government");

        RequestHelper<GovernBean> rh = new RequestHelper<GovernBean>();
        rh.postToIp("/tea_bigdata/a/userInfo/listData", hashMap, GovernBean.class, new GovernListCallback(this));
    }


    /**
     * 加载并显示
     */
    public final void loadList() {
        // 向服务器请求数据         item可以继续添加数据     currentPage在全局变量 下页
        Map<String, String> hashMap = new HashMap<String, String>();
        // currentPage + "" turns the int into its decimal text, e.g. 3 becomes "3".
        hashMap.put("pageNo", currentPage + "");
        hashMap.put("pageSize", "10");
        hashMap.put("name", searchKeyword);
        hashMap.put("type", "government");

        RequestHelper<GovernBean> rh = new RequestHelper<GovernBean>();
        // Replies go to GovernMoreCallback rather than the first-page GovernListCallback.
        rh.postToIp("/tea_bigdata/a/userInfo/listData", hashMap, GovernBean.class, new GovernMoreCallback(this));
    }

    /**
     * Deletes the record whose id is in itemId, the row last tapped; shows the loading dialog
     * first and hands the reply to GovernDeleteCallback.
     */
    public final void deleteItem() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", itemId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        RequestHelper<DeleteBean> rh = new RequestHelper<DeleteBean>();
        rh.postToIp("/tea_bigdata/a/userInfo/delete", hashMap, DeleteBean.class, new GovernDeleteCallback(this));
    }

    /**
     * 转ID
     *
     * @param districtIds
     */
    public final void queryAreaName(String districtIds) {
        // The parameter shadows the districtIds field, so the value passed in, not the field, is
        // sent as id.
        HashMap<String, String> hashMap = StringHelper.newHashMapWithEntry("id", districtIds);
        RequestHelper<AreaNameBean> rh = new RequestHelper<AreaNameBean>();
        rh.postToIp("/tea_bigdata/f/app/getAreaName", hashMap, AreaNameBean.class, new GovernAreaNameCallback(this));
    }

    /**
     * Opens clsActivity with the current field values as extras, used both for adding (fields
     * emptied) and for a tapped row; null fields go in as null extras, and the forward slide
     * animation follows startActivity.
     */
    public final void startDetailActivity(Class<? extends Activity> clsActivity) {
        Intent intent = new Intent(this, clsActivity);
        intent.putExtra("itemId", itemId); // ID 修改才需要 更新id省市县等于当前list item的数据值
        intent.putExtra("districtIds", districtIds);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("town", town);
        intent.putExtra("village", village);
        // ==========================================================================
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("address", address);
        intent.putExtra("idCard", idCard);
        intent.putExtra("mobile", mobile);
        // ============================================================================
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    //==============================================接口回调=================================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                // Back finishes the screen with the reverse slide animation.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_search://搜索框
                searchEdit.setCursorVisible(true);
                break;
            case R.id.iv_delete://删除
                searchEdit.setText("");
                break;
            case R.id.btn_add: // 添加
                // 清空还原
                itemId = "";
                districtIds = "";
                name = "";
                sex = "";
                address = "";
                idCard = "";
                mobile = "";
                province = "";
                city = "";
                county = "";
                town = "";
                village = "";
                startDetailActivity(AddGovernActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Copies the tapped row into the fields read by deleteItem and startDetailActivity; the
        // row's area must be non-null, since area.id is read directly.
        itemId = items.get(position).id;
        districtIds = items.get(position).area.id;
        name = items.get(position).name;
        sex = items.get(position).sex;
        address = items.get(position).address;
        idCard = items.get(position).idCard;
        mobile = items.get(position).mobile;

        PickerLauncher dialog = new PickerLauncher();
        // The picker has an empty title; GovernItemMenuListener receives the activity, so it sees
        // the fields just set.
        dialog.show(this, "", menuItems, new GovernItemMenuListener(this));


    }

    @Override
    public void onRestart() {
        super.onRestart();
        MyApplication myApplication = (MyApplication) getApplication();
        String string = myApplication.getPageFlag();
        // Reloads only when the page flag equals "成功"; any other value, null included, leaves
        // the list as it is. nextPage is reset first so later page loads follow on from the fresh
        // page 1.
        if ("成功".equals(string)) {
            nextPage = 2;
            initListener();
        }
    }

    /**
     * Static helpers that take the activity as an argument and return its list, adapter and
     * refresh layout or run its detail and reload actions.
     */
    public static List<GovernBean.ListBean> getItems(GovernListActivity a) { return a.items; }
    public static GovernAdapter getAdapter(GovernListActivity a) { return a.adapter; }
    public static RefreshLayout getRefreshLayout(GovernListActivity a) { return a.refreshLayout; }
    public static void openDetail(GovernListActivity a, Class<? extends Activity> cls) { a.startDetailActivity(cls); }
    /**
     * Same reset and page-1 reload as onRestart, but without checking the page flag.
     */
    public static void reloadFirstPage(GovernListActivity a) { a.nextPage = 2; a.initListener(); }
}
