/*
 * Shows a searchable, paginated list of cooperative records fetched by POST from the cooperate
 * list endpoint, and lets the user act on a tapped row. Search text, pull-to-refresh and load-more
 * are handed to callback objects that receive this activity and reach its state through the static
 * accessors at the end of the class. A row tap copies that row's fields into the selection fields
 * and opens a two-option picker. openEditActivity later packs those fields into an Intent, and
 * deleteUser sends the selected user id. A message with what 4000 and a restart with the page flag
 * set both run reload, which resets paging and fetches page 1 again.
 */
package com.melvoto.caijixitong.activity.coprativeactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.weltanor.form.CoprativeAreaEditOpenCallback;
import app.weltanor.form.CoprativeAreaQueryCallback;
import app.weltanor.form.CoprativeDeleteCallback;
import app.weltanor.form.CoprativeItemActionListener;
import app.weltanor.form.CoprativeListAppendCallback;
import app.weltanor.form.CoprativeListLoadCallback;
import app.weltanor.form.CoprativeLoadMoreCallback;
import app.weltanor.form.CoprativeRefreshCallback;
import app.weltanor.form.CoprativeSearchWatcher;
import app.adapter.CooperativeAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.CoprativeBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoprativeListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, Handler.Callback {
    public TextView titleView;

    public ImageView backButton;
    public EditText searchEdit;
    public ImageView clearButton;
    public ListViewUtils listView;
    /**
     * initListener always requests page 1, so the next page to request starts at 2. reload
     * restores this value.
     */
    public int nextPage = 2;
    public int totalPages;
    public String searchName = "";
    /**
     * The selection fields in this and the following declarations are filled only by onItemClick
     * and read by openEditActivity and deleteUser. Until a row is tapped they hold null.
     */
    public String userId, itemId, districtId, weltanorAreaId, province, city, county, town, village;
    public List<CoprativeBean.ListBean> mCopertiveBeans = new ArrayList<>();
    public String provinces, citys, countys, towns, villages;
    public String userName, userSex, userAddress, userIdCard, userMobile,
            weltanorName, weltanorAddress, buildDate, buildWays, registerMoney,
            serviceContent, level, hasQualityReview, hasTrademark,
            lastRevenue, nowRevenue, congressCount, meetingCount, remarks;
    public RefreshLayout refreshLayout;
    public CooperativeAdapter adapter;
    public Button addButton;
    /**
     * loadList sends this value as the pageNo parameter.
     */
    public int pageNo;
    /**
     * These are the options shown, in this order, in the picker that onItemClick opens. The chosen
     * option goes to CoprativeItemActionListener.
     */
    public String[] dialogItems = {"修改", "删除"};
    /**
     * Messages posted here reach handleMessage below only while the activity is still referenced.
     */
    public MessageHandler handler = new MessageHandler(this);

    /**
     * Only what == 4000 has an effect, and it runs a full reload from page 1. MessageHandler calls
     * this directly, so the false return value is not used by it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 4000) {
            reload();
        }
        return false;
    }

    /**
     * The class is static and holds the activity through a WeakReference, so queued messages do
     * not keep a finished activity reachable. If the referent has been cleared, the message is
     * dropped.
     */
    public static class MessageHandler extends Handler {
        public WeakReference<CoprativeListActivity> activity;

        public MessageHandler(CoprativeListActivity activity) {
            this.activity = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            CoprativeListActivity context = activity.get();
            if (context != null) {
                context.handleMessage(msg);
            }
        }
    }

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
        StringHelper.applyRefreshHeader(this, refreshLayout);
        titleView.setText("合作社");
        addButton.setText("添加");
        // The cursor stays hidden until the search box is tapped, and the et_search case in
        // onClick turns it back on.
        searchEdit.setCursorVisible(false);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // The adapter and getItems share this same list object, so changes made to it in place are
        // what the adapter sees.
        adapter = new CooperativeAdapter(this, mCopertiveBeans);
        listView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new CoprativeSearchWatcher(this));
        refreshLayout.setRefreshListener(new CoprativeRefreshCallback(this));
        listView.setOnLoadMoreListener(new CoprativeLoadMoreCallback(this));
    }

    /**
     * This is the first-page load. It shows a loading dialog, then requests pageNo 1 with pageSize
     * 10 filtered by searchName. reload also calls it, so any change here affects refreshes too.
     */
    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> headParams = new HashMap<>();
        headParams.put("pageNo", "1");
        headParams.put("pageSize", "10");
        headParams.put("name", searchName);
        new RequestHelper<>().postToIp("/tea_bigdata/a/cooperate/listData",
                headParams, CoprativeBean.class, new CoprativeListLoadCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.iv_delete:
                searchEdit.setText("");
                break;
            case R.id.et_search:
                searchEdit.setCursorVisible(true);
                break;
            case R.id.btn_add:
                // The add button uses the same Intent builder as editing a row, so the extras
                // carry whatever the selection fields currently hold.
                openEditActivity(AddCoptateActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Every extra comes from a selection field, and several keys differ from the field names. For
     * example, districtId is sent as "districtIds", buildDate as "year" and remarks as "content".
     * Renaming a key breaks the receiving activity's lookup. "type" is always "cooperate".
     */
    public final void openEditActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("type", "cooperate");
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("districtIds", districtId);
        intent.putExtra("weltanorAreaId", weltanorAreaId);
        intent.putExtra("province", province);
        intent.putExtra("provinces", provinces);
        intent.putExtra("city", city);
        intent.putExtra("citys", citys);
        intent.putExtra("county", county);
        intent.putExtra("countys", countys);
        intent.putExtra("town", town);
        intent.putExtra("towns", towns);
        intent.putExtra("village", village);
        intent.putExtra("villages", villages);
        intent.putExtra("name", userName);
        intent.putExtra("sex", userSex);
        intent.putExtra("address", userAddress);
        intent.putExtra("idCard", userIdCard);
        intent.putExtra("mobile", userMobile);
        intent.putExtra("weltanorName", weltanorName);
        intent.putExtra("weltanorAddress", weltanorAddress);
        intent.putExtra("year", buildDate);
        intent.putExtra("way", buildWays);
        intent.putExtra("money", registerMoney);
        intent.putExtra("serve", serviceContent);
        intent.putExtra("rate", level);
        intent.putExtra("safe", hasQualityReview);
        intent.putExtra("brand", hasTrademark);
        intent.putExtra("snmoney", lastRevenue);
        intent.putExtra("bnmoney", nowRevenue);
        intent.putExtra("num", congressCount);
        intent.putExtra("lshnum", meetingCount);
        intent.putExtra("content", remarks);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * The position indexes mCopertiveBeans directly. districtId comes from the row owner's
     * userInfo.area, while weltanorAreaId comes from the row's own area.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        userId = mCopertiveBeans.get(position).userInfo.id;
        itemId = mCopertiveBeans.get(position).id;
        districtId = mCopertiveBeans.get(position).userInfo.area.id;
        // When the tapped row has no area, weltanorAreaId is set to null.
        if (mCopertiveBeans.get(position).area != null) {
            weltanorAreaId = mCopertiveBeans.get(position).area.id;
        } else {
            weltanorAreaId = null;
        }
        userName = mCopertiveBeans.get(position).userInfo.name;
        userSex = mCopertiveBeans.get(position).userInfo.sex;
        userAddress = mCopertiveBeans.get(position).userInfo.address;
        userIdCard = mCopertiveBeans.get(position).userInfo.idCard;
        userMobile = mCopertiveBeans.get(position).userInfo.mobile;
        weltanorName = mCopertiveBeans.get(position).name;
        weltanorAddress = mCopertiveBeans.get(position).address;
        buildDate = mCopertiveBeans.get(position).buildDate;
        buildWays = mCopertiveBeans.get(position).buildWays;
        // This numeric field and the count fields below are turned into Strings through
        // StringHelper.appendObjectAndSuffix with a fresh builder and an empty suffix, since the
        // Intent extras are passed as Strings.
        registerMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), mCopertiveBeans.get(position).registerMoney, "");
        serviceContent = mCopertiveBeans.get(position).serviceContent;
        level = mCopertiveBeans.get(position).level;
        hasQualityReview = mCopertiveBeans.get(position).hasQualityReview;
        hasTrademark = mCopertiveBeans.get(position).hasTrademark;
        lastRevenue = StringHelper.appendObjectAndSuffix(new StringBuilder(), mCopertiveBeans.get(position).lastRevenue, "");
        nowRevenue = StringHelper.appendObjectAndSuffix(new StringBuilder(), mCopertiveBeans.get(position).nowRevenue, "");
        congressCount = StringHelper.appendObjectAndSuffix(new StringBuilder(), mCopertiveBeans.get(position).congressCount, "");
        meetingCount = StringHelper.appendObjectAndSuffix(new StringBuilder(), mCopertiveBeans.get(position).meetingCount, "");
        remarks = mCopertiveBeans.get(position).remarks;
        PickerLauncher pickerLauncher = new PickerLauncher();
        pickerLauncher.show(this, "", dialogItems, new CoprativeItemActionListener(this));
    }

    /**
     * This sends the same getAreaName request as loadAreaNameWithCallback. The two differ only in
     * the callback, CoprativeAreaEditOpenCallback here and CoprativeAreaQueryCallback there.
     */
    public final void loadAreaName(String id) {
        HashMap map = StringHelper.newHashMapWithEntry("id", id);
        new RequestHelper<>().postToIp("/tea_bigdata/f/app/getAreaName", map,
                AreaNameBean.class,
                new CoprativeAreaEditOpenCallback(this));
    }

    public final void loadAreaNameWithCallback(String id) {
        HashMap map = StringHelper.newHashMapWithEntry("id", id);
        new RequestHelper<>().postToIp("/tea_bigdata/f/app/getAreaName", map,
                AreaNameBean.class,
                new CoprativeAreaQueryCallback(this));
    }

    /**
     * The id sent is userId, the row owner's userInfo id, not itemId. The loading dialog opens
     * before the request, and CoprativeDeleteCallback receives the result.
     */
    public final void deleteUser() {
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<>().postToIp("/tea_bigdata/a/userInfo/delete", map, DeleteBean.class, new CoprativeDeleteCallback(this));

    }

    /**
     * This fetches the page in pageNo with the same size and name filter as initListener but
     * passes the result to CoprativeListAppendCallback. The name parameter is added through
     * StringHelper.putAndWrap, whose result issues the request.
     */
    public final void loadList() {
        Map<String, String> headParams = new HashMap<>();
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", headParams, "pageNo");
        headParams.put("pageSize", "10");
        StringHelper.putAndWrap(headParams, "name", searchName).postToIp("/tea_bigdata/a/cooperate/listData",
                headParams, CoprativeBean.class,
                new CoprativeListAppendCallback(this));

    }

    /**
     * nextPage is reset before the page-1 request so later paging again starts from page 2.
     */
    public final void reload() {
        nextPage = 2;
        initListener();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when the page flag equals "成功". The literal is on the left so a null
        // page flag does not throw.
        if ("成功".equals(((MyApplication) getApplication()).getPageFlag())) {
            reload();
        }
    }

    /**
     * These static accessors take the activity instance and expose its adapter, list, refresh
     * layout, edit launcher and reload to code outside this class.
     */
    public static CooperativeAdapter getAdapter(CoprativeListActivity a) { return a.adapter; }
    public static List<CoprativeBean.ListBean> getItems(CoprativeListActivity a) { return a.mCopertiveBeans; }
    public static RefreshLayout getRefreshLayout(CoprativeListActivity a) { return a.refreshLayout; }
    public static void openEditActivityStatic(CoprativeListActivity a, Class<? extends Activity> clazz) { a.openEditActivity(clazz); }
    public static void reloadList(CoprativeListActivity a) { a.reload(); }
}
