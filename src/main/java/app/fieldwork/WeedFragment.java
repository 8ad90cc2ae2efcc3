/*
 * Shows one owner's weed-control field-work records as a paged, searchable list and lets the user
 * add, edit or delete them. The owner id comes from the host activity's intent. The first page is
 * posted with type "pesticide" and the search text as the year, and later pages are fetched as the
 * list scrolls to its end. Clicking a row copies its fields into fragment state and opens a 修改/删除
 * picker, and those fields then feed the form's extras or the delete request. Callback classes
 * reach the private list, adapter and paging counters through the static accessors.
 */
package app.fieldwork;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWeedActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.WeedBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import app.adapter.WeedAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 田管—除草
 */

public class WeedFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText etSearch;
    private ImageView ivDelete;
    private Button btAdd;
    private RefreshLayout refreshLayout;
    private ListViewUtils listView;
    /**
     * Backing list shared with the adapter; callbacks change it in place and then notify the
     * adapter, so the instance itself must stay the same.
     */
    private List<WeedBean.ListBean> list = new ArrayList<>();
    private WeedAdapter adapter;
    /**
     * page is the page number picked by the latest load-more; ALLPAGE is the total page count,
     * written through setALLPAGE.
     */
    private int page,ALLPAGE;
    /**
     * Owner id from the host intent's "userId" extra, sent as userInfo.id on every list request
     * and passed to the form.
     */
    private String userIds;
    /**
     * Values of the row last clicked, or all empty after the add button; startFormActivity sends
     * them as extras and requestDelete uses itemId.
     */
    private String itemId,userids,name,time,typevalue,num,people,employ,money,oilnum,oilmoeny;
    /**
     * Labels shown in the picker when a row is clicked.
     */
    String[] items = new String[]{"修改","删除"};
    /**
     * Next page number to load; it starts at 2 because page 1 comes from the first-page request,
     * and requestFirstPage sets it back to 2.
     */
    private int count=2;
    /**
     * Trimmed search text sent as the "year" parameter; it starts empty, so the first load sends
     * an empty year.
     */
    private String years="";

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_teabuy);
        etSearch = view.findViewById(R.id.et_search);
        ivDelete = view.findViewById(R.id.iv_delete);
        btAdd = view.findViewById(R.id.btn_add);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        Intent intent = getActivity().getIntent();
        userIds = intent.getStringExtra("userId");
        btAdd.setText("添加");
        return view;
    }

    @Override
    public void initListener() {
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btAdd.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // The adapter wraps the same list instance, so in-place changes show once
        // notifyDataSetChanged is called.
        adapter = new WeedAdapter(context,list);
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
                // Post-increment: after a reload count is 2, so the first load-more sets page to 2
                // and count to 3; count advances even when no request follows.
                page = count++;
                // No request goes out when CommonUtils.hasNextPage rejects page against the stored
                // page total.
                if (CommonUtils.hasNextPage(page, ALLPAGE)) {
                    requestNextPage();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing through the delete icon, reloads page 1 with the
                // new text.
                years = etSearch.getText().toString().trim();
                requestFirstPage();
            }

        });
    }

    @Override
    public void initData() {
        // Same request as requestFirstPage, except that count is not reset here because it already
        // starts at 2.
        HashMap<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        map.put("userInfo.id",userIds);
        StringHelper.putTwo(map,"year",years,"type","pesticide")
                .postToIp("/tea_bigdata/a/fieldWork/listData", map, WeedBean.class,new WeedLoadCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                CommonUtils.showKeyboard(context,etSearch);
                break;
            case R.id.iv_delete:
                // Clearing the text fires the TextWatcher, which reloads page 1 with an empty
                // year.
                etSearch.setText("");
                break;
            case R.id.btn_add:
                // Every row field is blanked so the add form opens empty instead of carrying the
                // last clicked row.
                itemId = "";
                userids = "";
                time = "";
                typevalue = "";
                name = "";
                num = "";
                people = "";
                employ = "";
                money = "";
                oilnum = "";
                oilmoeny = "";
                startFormActivity(AddWeedActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row is kept in fields between this click and the later menu choice, which acts on
        // these values.
        itemId = list.get(position).id;
        userids = list.get(position).populationIds;
        time = list.get(position).workTime;
        // subType can be null, in which case typevalue falls back to an empty string.
        if (list.get(position).subType!=null) {
            typevalue = list.get(position).subType.value;
        } else {
            typevalue = "";
        }
        name = list.get(position).pesticide;
        // Numeric values become text through appendObjectAndSuffix with an empty suffix, so they
        // can travel as string extras.
        num = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).workQuantity, "");
        people = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).familyLabor, "");
        employ = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).employNum, "");
        money = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).employMoney, "");
        oilnum = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).oilQuantity, "");
        oilmoeny = StringHelper.appendObjectAndSuffix(new StringBuilder(), list.get(position).oilMoney, "");
        new PickerLauncher()
                .show(context, "", items, new WeedItemMenuCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page flag lives in MyApplication and is shared across screens; the constant goes
        // first, so a null flag just skips the reload.
        if ("成功".equals(((MyApplication)context.getApplicationContext()).getPageFlag())) {
            requestFirstPage();
        }
    }
    /**
     * Opens the given form with the owner id and the current row fields as string extras, then
     * plays the next_in/next_out transition.
     */
    private void startFormActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("userId", userIds);
        intent.putExtra("itemId", itemId);
        intent.putExtra("userids", userids);
        intent.putExtra("time", time);
        intent.putExtra("typevalue", typevalue);
        intent.putExtra("name", name);
        intent.putExtra("num", num);
        intent.putExtra("people", people);
        intent.putExtra("employ", employ);
        intent.putExtra("money", money);
        intent.putExtra("oilnum", oilnum);
        intent.putExtra("oilmoney", oilmoeny);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.next_in,R.anim.next_out);
    }

    // Accessors used by the list callbacks.
    public static void refreshList(WeedFragment fragment) {
        fragment.requestFirstPage();
    }

    public static int getPage(WeedFragment fragment) {
        return fragment.page;
    }

    public static void deleteSelected(WeedFragment fragment) {
        fragment.requestDelete();
    }

    public static int nextPage(WeedFragment fragment) {
        // Returns the current count and then increments it, the same post-increment the load-more
        // listener uses.
        return fragment.count++;
    }

    public static int getALLPAGE(WeedFragment fragment) {
        return fragment.ALLPAGE;
    }

    public static void loadMore(WeedFragment fragment) {
        fragment.requestNextPage();
    }

    public static EditText getSearchInput(WeedFragment fragment) {
        return fragment.etSearch;
    }

    public static RefreshLayout getRefreshLayout(WeedFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<WeedBean.ListBean> getList(WeedFragment fragment) {
        return fragment.list;
    }

    public static WeedAdapter getAdapter(WeedFragment fragment) {
        return fragment.adapter;
    }

    public static void launchEditor(WeedFragment fragment, Class<? extends Activity> clazz) {
        fragment.startFormActivity(clazz);
    }

    /**
     * Stores the total page count and returns the same value, so a caller can use it inline.
     */
    public static int setALLPAGE(WeedFragment fragment, int ALLPAGE) {
        fragment.ALLPAGE = ALLPAGE;
        return ALLPAGE;
    }

    public static int setPage(WeedFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static String setYears(WeedFragment fragment, String years) {
        fragment.years = years;
        return years;
    }

    private void requestFirstPage() {
        // The reset makes the next load-more ask for page 2 again after a reload or a new search.
        count=2;
        HashMap<String, String> map = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        map.put("userInfo.id",userIds);
        StringHelper.putTwo(map,"year",years,"type","pesticide")
                .postToIp("/tea_bigdata/a/fieldWork/listData", map, WeedBean.class,new WeedLoadCallback(this));
    }

    private void requestNextPage() {
        HashMap<String, String> map = new HashMap<>();
        // pageNo is the page chosen by the load-more listener, written into the map as text.
        StringHelper.appendIntToMap(new StringBuilder(), page, "", map, "pageNo");
        map.put("pageSize", "10");
        map.put("userInfo.id",userIds);
        StringHelper.putTwo(map,"year",years,"type","pesticide")
                .postToIp("/tea_bigdata/a/fieldWork/listData", map, WeedBean.class,new WeedMoreCallback(this));
    }

    private void requestDelete() {
        HashMap<String, String> map = new HashMap<String, String>();
        // itemId is the row picked in onItemClick and is the only parameter sent.
        map.put("id", itemId);
        // A loading dialog is opened before the delete is posted to the server.
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>()
                .postToIp("/tea_bigdata/a/fieldWork/delete", map, DeleteBean.class,new WeedDeleteCallback(this));
    }

}
