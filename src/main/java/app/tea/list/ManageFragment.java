/*
 * Shows the user's manage records as a paged list, ten rows a page, fetched by POST from the
 * manage listData endpoint with the user id from the host activity's intent and the search text
 * sent as year. Pull-to-refresh, search text changes, a matching page flag on resume and a
 * successful delete all reload page 1 through requestFirstPage. Load-more appends later pages
 * through requestNextPage. Tapping a row copies its values into the string fields and opens a
 * two-entry picker. Edit and add both pass those fields to AddManageActivity through startEditor,
 * and delete posts the stored itemId after a confirm dialog.
 */
package app.tea.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.ManageDataAdapter;
import app.base.BaseFragment;
import app.base2.ActionCallback2;
import app.base2.ItemActionCallback;
import app.base2.ResultCallback;
import app.base2.VoidCallback;
import app.net.DialogHelper;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.companyactivity.AddManageActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.ManageDataBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manage data list — add/edit, delete, search.
 */
public class ManageFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * View references bound in createContentView. initListener and every request callback
     * dereference them, so they must be assigned first.
     */
    public EditText searchInput;
    public ImageView clearButton;
    public Button addButton;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;

    /**
     * The adapter is built over this same items list, so the callbacks change items in place and
     * then call notifyDataSetChanged instead of giving the adapter a new list.
     */
    public ManageDataAdapter adapter;
    public List<ManageDataBean.ListBean> items = new ArrayList<>();
    /**
     * userId comes from the host activity's intent, and keyword starts empty. Both go into every
     * list request, keyword under the year key.
     */
    public String userId, keyword = "";
    /**
     * pageNo is the page last asked for by load-more and nextPage is the next one to ask for.
     * nextPage starts at 2 because page 1 always comes from the first-page request. total holds
     * CommonUtils.getPageCount of the server count.
     */
    public int pageNo, nextPage = 2, total;
    /**
     * Picker labels. The menu callback in onItemClick compares the chosen label against these
     * exact strings, so a changed label must also be changed in that check.
     */
    public String[] menuItems = {"修改", "删除"};
    /**
     * Values of the last tapped row, or all empty after the add button. startEditor sends them as
     * extras, and deleteItem sends itemId.
     */
    public String itemId, year, output, sales, saleMoney, dxNum, dxMoney, zyMoney, czMoney, lrMoney, patent, content;

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_teabuy);
        searchInput = view.findViewById(R.id.et_search);
        clearButton = view.findViewById(R.id.iv_delete);
        addButton = view.findViewById(R.id.btn_add);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        // getStringExtra returns null when the host intent has no userId, and that null then goes
        // into each request as userInfo.id.
        userId = getActivity().getIntent().getStringExtra("userId");
        addButton.setText("添加");
        return view;
    }

    @Override
    public void initListener() {
        searchInput.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // Created here instead of in createContentView, since it needs context and the listView
        // bound there.
        adapter = new ManageDataAdapter(context, items);
        listView.setAdapter(adapter);
        refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() { requestFirstPage(); }
        });
        listView.setOnLoadMoreListener(new ListViewUtils.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Trace: after a first-page load nextPage is 2, so the first call sets pageNo to 2
                // and nextPage to 3, and the next call sets 3 and 4. The counter advances even
                // when hasNextPage rejects the page and no request is sent. Only requestFirstPage
                // puts it back to 2.
                pageNo = nextPage++;
                if (CommonUtils.hasNextPage(pageNo, total)) requestNextPage();
            }
        });
        searchInput.addTextChangedListener(new ActionCallback2() {
            @Override
            public void onAction() {
                // Each text change trims the box into keyword and reloads page 1, so an empty box
                // sends an empty year value.
                keyword = searchInput.getText().toString().trim();
                requestFirstPage();
            }
        });
    }

    @Override
    public void initData() {
        // Same request and reply handling as requestFirstPage, except that nextPage is not reset
        // here and keeps whatever value it holds.
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("datetype", "year");
        // putAndWrap adds keyword under year to params, and the object it returns sends the POST.
        // The reply is parsed as ManageDataBean.
        StringHelper.putAndWrap(params, "year", keyword).postToIp("/tea_bigdata/a/company/manage/listData", params, ManageDataBean.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                refreshLayout.finishRefresh();
                ManageDataBean bean = (ManageDataBean) result;
                // A zero count hides the whole list and leaves items and total as they were. Only
                // a nonzero count replaces the rows, recomputes total and sets the application's
                // page flag to null.
                if (bean.count == 0) { refreshLayout.setVisibility(View.GONE); }
                else { refreshLayout.setVisibility(View.VISIBLE); items.clear(); total = CommonUtils.getPageCount(bean.count); items.addAll(bean.list); adapter.notifyDataSetChanged(); ((MyApplication) context.getApplicationContext()).setPageFlag(null); }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when the application's page flag equals this literal. The literal comes
        // first, so a null page flag compares false instead of throwing. Only a nonempty first page
        // resets it to null.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) requestFirstPage();
    }

    public final void requestFirstPage() {
        // Resetting before the request means the next load-more asks for page 2 of the new result
        // set, for example after a search changes the rows.
        nextPage = 2;
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("datetype", "year");
        StringHelper.putAndWrap(params, "year", keyword).postToIp("/tea_bigdata/a/company/manage/listData", params, ManageDataBean.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                refreshLayout.finishRefresh();
                ManageDataBean bean = (ManageDataBean) result;
                if (bean.count == 0) { refreshLayout.setVisibility(View.GONE); }
                else { refreshLayout.setVisibility(View.VISIBLE); items.clear(); total = CommonUtils.getPageCount(bean.count); items.addAll(bean.list); adapter.notifyDataSetChanged(); ((MyApplication) context.getApplicationContext()).setPageFlag(null); }
            }
        });
    }

    /**
     * Posts for the page held in pageNo, which the load-more listener sets, and appends the reply.
     * Total, visibility and the refresh spinner are left alone.
     */
    public final void requestNextPage() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("datetype", "year");
        StringHelper.putAndWrap(params, "year", keyword).postToIp("/tea_bigdata/a/company/manage/listData", params, ManageDataBean.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ManageDataBean bean = (ManageDataBean) result;
                items.addAll(bean.list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                CommonUtils.showKeyboard(context, searchInput);
                break;
            case R.id.iv_delete:
                // The change made by setText goes to the text watcher registered in initListener.
                searchInput.setText("");
                break;
            case R.id.btn_add:
                // Blanks every row field, itemId included, so the editor opens with no values and
                // no id instead of those of the last tapped row.
                itemId = year = output = sales = saleMoney = dxNum = dxMoney = zyMoney = czMoney = lrMoney = patent = content = "";
                startEditor(AddManageActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly. The id, year and remarks are copied as they are, while
        // the numeric fields go through appendObjectAndSuffix with an empty suffix to become
        // strings.
        itemId = items.get(position).id;
        year = items.get(position).year;
        output = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).annualProduct, "");
        sales = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).annualSale, "");
        saleMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).saleMoney, "");
        dxNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).productNumber, "");
        dxMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).productMoney, "");
        zyMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).maxSale, "");
        czMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).output, "");
        lrMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).profit, "");
        patent = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).newNumber, "");
        content = items.get(position).remarks;

        // The picker gets an empty title and menuItems. Its callback's position parameter shadows
        // the row position, so only the label text decides the action.
        PickerLauncher helper = new PickerLauncher();
        helper.show(context, "", menuItems, new ItemActionCallback() {
            @Override
            public void onItemAction(int position, String item) {
                if (item.equals("修改")) {
                    startEditor(AddManageActivity.class);
                } else if (item.equals("删除")) {
                    // Deleting takes a second step: deleteItem runs only when the dialog's
                    // callback reports done.
                    new DialogHelper().showDialog(context, "删除", "确定要删除此项信息吗？", new VoidCallback() {
                        @Override
                        public void onDone() { deleteItem(); }
                    });
                }
            }
        });
    }

    /**
     * Extra keys differ from the field names in places, e.g. year goes out as years and dxNum as
     * dxnum, so a receiver must use these exact keys.
     */
    public final void startEditor(Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("years", year);
        intent.putExtra("output", output);
        intent.putExtra("sales", sales);
        intent.putExtra("saleMoney", saleMoney);
        intent.putExtra("dxnum", dxNum);
        intent.putExtra("dxmoney", dxMoney);
        intent.putExtra("zymoney", zyMoney);
        intent.putExtra("czmoney", czMoney);
        intent.putExtra("lrmoney", lrMoney);
        intent.putExtra("patent", patent);
        intent.putExtra("content", content);
        startActivity(intent);
        // Applies the slide animations to the transition just started, so this call has to follow
        // startActivity.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Deletes the row whose id onItemClick stored last. A loading message is shown before the POST
     * to the delete endpoint.
     */
    public final void deleteItem() {
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/company/manage/delete", params, DeleteBean.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                DeleteBean bean = (DeleteBean) result;
                // Only a true status reloads page 1. A false status leaves the rows as they were.
                if (bean.status) requestFirstPage();
            }
        });
    }

    /**
     * Static accessors that let code holding a ManageFragment reach its list, adapter and refresh
     * layout, or reload page 1.
     */
    public static List<ManageDataBean.ListBean> getItems(ManageFragment f) { return f.items; }
    public static ManageDataAdapter getAdapter(ManageFragment f) { return f.adapter; }
    public static RefreshLayout getRefreshLayout(ManageFragment f) { return f.refreshLayout; }
    public static void refreshList(ManageFragment f) { f.requestFirstPage(); }
}
