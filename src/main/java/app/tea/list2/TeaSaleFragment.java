/*
 * Shows one user's tea sales records, ten per request, filtered by a year chosen from a picker and
 * a type chosen from 鲜叶 or 干茶. initData and loadFirstPage post page 1 with year and type.value to
 * the sales listData endpoint and hand the reply to SalesLoadedCallback, while the inline
 * load-more listener picks pageNo and loadMore sends that page to SalesAppendCallback. Tapping a
 * row copies its values into shared fields that openEditor passes to the editor and deleteItem
 * sends. The public static accessors at the end expose the filters, views, list and paging state
 * to other code.
 */
package app.tea.list2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TeaSaleAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.TeaSaleBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeaSaleFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Passed to CommonUtils.showYearPicker, and its text changes are watched by SearchCallback.
     */
    public TextView yearView;
    public LinearLayout yearLayout;
    /**
     * Shows the chosen type; the flush action clears it.
     */
    public TextView typeView;
    public LinearLayout typeLayout;
    /**
     * Tapping it clears both filters and their shown text, then reloads page 1.
     */
    public LinearLayout flushLayout;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public Button addButton;

    public List<TeaSaleBean.ListBean> items = new ArrayList<>();

    public TeaSaleAdapter adapter;
    public String userId;
    public String itemId;
    /**
     * typeValue through price hold the tapped row's values as text for openEditor and are blanked
     * by the add button.
     */
    public String typeValue;
    public String time;
    public String channelValue;
    public String num;
    public String money;
    public String price;
    /**
     * Choices for the type filter picker, whose selection goes to ItemSelectCallback.
     */
    public String[] typeOptions = {"鲜叶", "干茶"};
    /**
     * Row action labels for the picker opened by onItemClick; MenuSelectCallback receives the
     * choice.
     */
    public String[] actionOptions = {"修改", "删除"};
    /**
     * Page the next load-more will request; loadFirstPage resets it to 2 because the first-page
     * request already fetched page 1.
     */
    public int nextPage = 2;
    /**
     * Compared with pageNo by CommonUtils.hasNextPage to decide whether a scroll fetches anything;
     * also settable through setTotalCount.
     */
    public int totalCount;
    /**
     * Sent as type.value in every list request; the flush action empties it.
     */
    public String typeFilter = "";
    /**
     * Page for the pending loadMore, taken from nextPage by the load-more listener just before the
     * call.
     */
    public int pageNo;
    /**
     * Sent as year in every list request; settable through setYearFilter and emptied by the flush
     * action.
     */
    public String yearFilter = "";

    @Override
    public View createContentView() {
        View rootView = CommonUtils.inflate(R.layout.fragment_teasale);
        
        yearView = rootView.findViewById(R.id.tv_year);
        yearLayout = rootView.findViewById(R.id.ll_year);
        typeView = rootView.findViewById(R.id.tv_type);
        typeLayout = rootView.findViewById(R.id.ll_type);
        flushLayout = rootView.findViewById(R.id.ll_flush);
        listView = rootView.findViewById(R.id.lv_listview);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));

        addButton = rootView.findViewById(R.id.btn_add);
        Intent intent = getActivity().getIntent();
        // userId is read from the hosting activity's Intent and sent with every list request and
        // to the editor.
        userId = intent.getStringExtra("userId");
        addButton.setText("添加");
        return rootView;

    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        //时间筛选
        yearLayout.setOnClickListener(this);
        //类型筛选
        typeLayout.setOnClickListener(this);
        //刷新
        flushLayout.setOnClickListener(this);
        //添加
        addButton.setOnClickListener(this);
        //item点击修改包含删除
        listView.setOnItemClickListener(this);

        // The adapter shares the items list, so changes to items followed by notifyDataSetChanged
        // show up without replacing the adapter.
        adapter = new TeaSaleAdapter(context, items);
        listView.setAdapter(adapter);

        //刷新监听
        refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                //请求网络
                loadFirstPage();
            }

        });
        //加载更多
        listView.setOnLoadMoreListener(new ListViewUtils.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Takes the page to request, then advances it: the first scroll asks for page 2
                // and leaves nextPage at 3. The page is used up even when CommonUtils.hasNextPage returns false and
                // nothing loads.
                pageNo = nextPage++;
                if (CommonUtils.hasNextPage(pageNo, totalCount)) {
                    loadMore();
                }
            }
        });
        //添加文本改变监听
        yearView.addTextChangedListener(new SearchCallback(this));
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        // Unlike TeaBuyFragment, year goes in with a plain put, and only the type.value entry
        // passes through putAndWrap.
        params.put("year", yearFilter);
        // SalesLoadedCallback gets the reply; this request matches loadFirstPage except that
        // nextPage is left unchanged.
        StringHelper.putAndWrap(params, "type.value", typeFilter).postToIp("/tea_bigdata/a/teaSales/listData", params, TeaSaleBean.class, new SalesLoadedCallback(this));
    }
    /**
     * item状态改变监听
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication app = (MyApplication) context.getApplicationContext();
        String pageFlag = app.getPageFlag();
        // Reloads on return only when the application pageFlag equals 成功.
        if ("成功".equals(pageFlag)) {
            loadFirstPage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //年份筛选
            case R.id.ll_year:
                // The picker is handed yearView itself, the same view whose text changes
                // SearchCallback watches.
                CommonUtils.showYearPicker(context, yearView);
                break;
            //类型筛选
            case R.id.ll_type:
                // The chosen type is handled by ItemSelectCallback, which is given this fragment.
                new PickerLauncher().show(context, "类型", typeOptions, new ItemSelectCallback(this));
                break;
            //刷新
            case R.id.ll_flush:
                // Resets both filters and their shown text before reloading page 1; setting
                // yearView's text also notifies its SearchCallback watcher.
                typeFilter = "";
                yearView.setText("");
                yearFilter = "";
                typeView.setText("");
                loadFirstPage();
                break;
            //添加
            case R.id.btn_add:
                // Blanking the row fields makes openEditor open the editor empty for a new record
                // rather than the last tapped row.
                itemId = "";
                typeValue = "";
                time = "";
                channelValue = "";
                num = "";
                money = "";
                price = "";
                openEditor(AddTeaSaleActivity.class);
                break;
        }
    }

    /**
     * 加载第一页数据
     */
    public final void loadFirstPage() {
        // 重置nextPage
        nextPage = 2;
        // 准备请求参数
        Map<String, String> params = new HashMap();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        // Both filters are sent with every page request, so later pages are fetched under the same
        // filters as page 1.
        params.put("year", yearFilter);
        StringHelper.putAndWrap(params, "type.value", typeFilter).postToIp("/tea_bigdata/a/teaSales/listData", params, TeaSaleBean.class, new SalesLoadedCallback(this));
    }

    /**
     * 加载更多数据
     */
    public final void loadMore() {
        // 准备请求参数
        Map<String, String> params = new HashMap();
        // Given the pageNo field and the pageNo key; the load-more listener sets pageNo just
        // before calling, so on the first scroll it is 2.
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", yearFilter);
        // SalesAppendCallback receives this page's reply, separate from the first-page callback.
        StringHelper.putAndWrap(params, "type.value", typeFilter).postToIp("/tea_bigdata/a/teaSales/listData", params, TeaSaleBean.class, new SalesAppendCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads the row at position; its type and channel objects are dereferenced below, so each
        // row needs both to be non-null.
        itemId = items.get(position).id;
        typeValue = items.get(position).type.value;
        time = items.get(position).time;
        channelValue = items.get(position).channel.value;
        // Numeric values become text with an empty suffix so they can travel as Intent string
        // extras.
        num = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).num, "");
        money = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).money, "");
        price = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).price, "");
        // MenuSelectCallback receives the choice; the fields set above are what openEditor and
        // deleteItem use afterwards.
        new PickerLauncher().show(context, "", actionOptions, new MenuSelectCallback(this));
    }

    /**
     * 跳转到修改页面
     */
    public final void openEditor(Class<? extends Activity> destination) {
        // The extra keys set here are what the destination activity receives, carrying userId and
        // the current row fields.
        Intent intent = new Intent(context, destination);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("typeValue", typeValue);
        intent.putExtra("time", time);
        intent.putExtra("channelValue", channelValue);
        intent.putExtra("num", num);
        intent.putExtra("money", money);
        intent.putExtra("price", price);
        startActivity(intent);
        // Applies the next_in and next_out animations to the activity just started.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * 删除指定的茶叶销售记录
     */
    public final void deleteItem() {
        // 准备请求参数
        Map<String, String> params = new HashMap<>();
        // Deletes by itemId, so it depends on the last onItemClick having stored the chosen row's
        // id.
        params.put("id", itemId);
        
        // 显示加载对话框
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        
        // 发起删除请求
        new RequestHelper<>().postToIp("/tea_bigdata/a/teaSales/delete", 
                params, DeleteBean.class, new TeaSaleDeleteCallback(this));
    }

    /**
     * setYearFilter and setTypeFilter only change fields and do not reload; the new value is sent
     * with the next list request, such as one started by reloadList.
     */
    public static void setYearFilter(TeaSaleFragment f, String value) { f.yearFilter = value; }
    public static TextView getYearView(TeaSaleFragment f) { return f.yearView; }
    public static void reloadList(TeaSaleFragment f) { f.loadFirstPage(); }
    public static List<TeaSaleBean.ListBean> getItems(TeaSaleFragment f) { return f.items; }
    public static TeaSaleAdapter getAdapter(TeaSaleFragment f) { return f.adapter; }
    public static TextView getTypeView(TeaSaleFragment f) { return f.typeView; }
    public static void setTypeFilter(TeaSaleFragment f, String value) { f.typeFilter = value; }
    public static RefreshLayout getRefreshLayout(TeaSaleFragment f) { return f.refreshLayout; }
    /**
     * totalCount feeds the load-more check, so changing it changes whether further scrolls fetch
     * pages.
     */
    public static void setTotalCount(TeaSaleFragment f, int value) { f.totalCount = value; }
    public static int getTotalCount(TeaSaleFragment f) { return f.totalCount; }
    public static void setPageNo(TeaSaleFragment f, int value) { f.pageNo = value; }
    public static int getPageNo(TeaSaleFragment f) { return f.pageNo; }
    /**
     * Returns nextPage and then advances it, the same step the load-more listener takes; with
     * nextPage 2 it returns 2 and leaves 3.
     */
    public static int nextPageNum(TeaSaleFragment f) { return f.nextPage++; }
}
