/*
 * Shows one user's tea purchase records as a paged list of ten per request, filtered by the year
 * text typed into the search box. initData and loadFirstPage post page 1 to the listData endpoint
 * and hand the reply to TeaBuyListCallback, while loadMore posts pageNo and gives the reply to
 * TeaBuyMoreCallback. Tapping a row copies its values into shared fields; openEditor puts these
 * into the Intent and deleteItem sends itemId, and the add button blanks them first. The separate
 * listener and callback classes each hold this fragment and drive it through its public fields and
 * methods.
 */
package app.tea.list2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.TeaBuyAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaBuyActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.TeaBuyBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 茶叶采购页面Fragment
 * 负责显示和管理茶叶采购记录列表
 */
public class TeaBuyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public EditText searchEdit;           // 搜索输入框
    public ImageView deleteIcon;          // 删除图标
    public RefreshLayout refreshLayout;   // 下拉刷新布局
    public ListViewUtils listView;        // 列表视图
    public Button addButton;              // 添加按钮
    public List<TeaBuyBean.ListBean> items = new ArrayList<>();  // 数据列表
    public TeaBuyAdapter adapter;         // 列表适配器
    public String userId;                 // 用户ID
    /**
     * Id of the last tapped row, or empty after the add button; deleteItem sends it and openEditor
     * passes it as itemId.
     */
    public String itemId;                 // 项目ID
    /**
     * buyTime through minBuy hold the tapped row's values as text, are blanked by the add button,
     * and reach the editor under the keys time, num, money, max and min.
     */
    public String buyTime;               // 采购时间
    public String buyNum;                // 采购数量
    public String buyPrice;              // 采购价格
    public String maxBuy;                // 最大采购量
    public String minBuy;                // 最小采购量
    /**
     * Labels shown in the row action picker; TeaBuyItemDialog matches the chosen name against
     * these exact strings.
     */
    public String[] typeOptions = {"修改", "删除"};  // 操作选项
    /**
     * Page the next load-more will request; it starts at 2 because the first-page requests fetch
     * page 1, and loadFirstPage resets it to 2.
     */
    public int nextPage = 2;             // 下一页页码
    /**
     * Set by TeaBuyListCallback from CommonUtils.getPageCount(response.count) and compared with
     * pageNo by the load-more listener to decide whether to fetch.
     */
    public int totalCount;               // 总数据量
    /**
     * Trimmed search box text, sent as the year entry of every list request.
     */
    public String yearFilter = "";       // 年份过滤条件
    /**
     * Page for the pending loadMore, taken from nextPage by TeaBuyLoadMoreListener just before it
     * calls loadMore.
     */
    public int pageNo;                   // 当前页码

    /**
     * 创建Fragment视图
     */
    @Override
    public View createContentView() {
        View rootView = CommonUtils.inflate(R.layout.fragment_teabuy);
        // 初始化控件
        searchEdit = rootView.findViewById(R.id.et_search);
        deleteIcon = rootView.findViewById(R.id.iv_delete);
        addButton = rootView.findViewById(R.id.btn_add);

        listView = rootView.findViewById(R.id.lv_listview);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        // 获取传递的用户ID
        Intent intent = getActivity().getIntent();
        // userId comes from the hosting activity's Intent and is sent with every list request and
        // passed to the editor; getStringExtra gives null when the extra is absent.
        userId = intent.getStringExtra("userId");

        addButton.setText("添加");
        return rootView;

    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        // 设置搜索框点击监听
        searchEdit.setOnClickListener(this);
        // 设置删除图标点击监听
        deleteIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // 初始化列表适配器
        adapter = new TeaBuyAdapter(context, items);
        listView.setAdapter(adapter);
        // 添加下拉刷新监听
        refreshLayout.setRefreshListener(new TeaBuyRefreshListener(this));

        // TeaBuyLoadMoreListener advances nextPage on each scroll to the end and calls loadMore
        // only while pages remain.
        listView.setOnLoadMoreListener(new TeaBuyLoadMoreListener(this));
        // 添加搜索框输入监听
        searchEdit.addTextChangedListener(new TeaBuySearchWatcher(this));
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        // putAndWrap is given the year entry and returns the object whose postToIp sends the
        // request; this matches loadFirstPage except that nextPage is left unchanged.
        StringHelper.putAndWrap(params, "year", yearFilter).postToIp("/tea_bigdata/a/teaBuy/listData", params, TeaBuyBean.class, new TeaBuyListCallback(this));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 添加数据对应跳转修改页面
            case R.id.btn_add:
                // Blanking the row fields makes openEditor open the editor empty for a new record
                // instead of showing the last tapped row.
                itemId = "";
                buyTime = "";
                buyNum = "";
                buyPrice = "";
                maxBuy = "";
                minBuy = "";
                openEditor(AddTeaBuyActivity.class);
                break;
            case R.id.et_search:
                // 点击搜索框时显示输入法
                CommonUtils.showKeyboard(context, searchEdit);
                break;
            case R.id.iv_delete:
                // 清空搜索框内容
                searchEdit.setText("");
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
        // pageNo 1 and pageSize 10.
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        // Same request as initData; TeaBuyListCallback receives the reply and, when the count is
        // non-zero, replaces items with it.
        StringHelper.putAndWrap(params, "year", yearFilter).postToIp("/tea_bigdata/a/teaBuy/listData", params, TeaBuyBean.class, new TeaBuyListCallback(this));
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
        // TeaBuyMoreCallback appends this page's rows to items rather than replacing them.
        StringHelper.putAndWrap(params, "year", yearFilter).postToIp("/tea_bigdata/a/teaBuy/listData", params, TeaBuyBean.class, new TeaBuyMoreCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication app = (MyApplication) context.getApplicationContext();
        String pageFlag = app.getPageFlag();
        // Reload on return only while the pageFlag reads 成功. TeaBuyListCallback nulls it after a
        // non-empty load.
        if ("成功".equals(pageFlag)) {
            loadFirstPage();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's values are copied into fields because the picker's later choice, edit or
        // delete, reads them from the fragment rather than from the row.
        itemId = items.get(position).id;
        buyTime = items.get(position).buyTime;
        // Numeric values become text with an empty suffix so they can travel as Intent string
        // extras.
        buyNum = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).buyNum, "");
        buyPrice = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).buyPrice, "");
        maxBuy = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).maxBuy, "");
        minBuy = StringHelper.appendDoubleAndSuffix(new StringBuilder(), items.get(position).minBuy, "");
        // The choice goes to TeaBuyItemDialog, which calls openEditor or, after a confirmation
        // dialog, deleteItem.
        new PickerLauncher().show(context, "", typeOptions, new TeaBuyItemDialog(this));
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
        intent.putExtra("time", buyTime);
        intent.putExtra("num", buyNum);
        intent.putExtra("money", buyPrice);
        intent.putExtra("max", maxBuy);
        intent.putExtra("min", minBuy);
        startActivity(intent);
        // Applies the next_in and next_out animations to the activity just started.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }
    
    /**
     * 删除指定的采购记录
     */
    public final void deleteItem() {
        // 准备请求参数
        Map<String, String> params = new HashMap<>();
        // Deletes by itemId, so it depends on onItemClick having stored the chosen row's id.
        params.put("id", itemId);
        
        // 显示加载对话框
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        
        // 发起删除请求
        new RequestHelper<>().postToIp("/tea_bigdata/a/teaBuy/delete", 
                params, DeleteBean.class, new TeaBuyDeleteCallback(this));
    }
}
