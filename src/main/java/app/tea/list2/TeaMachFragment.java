/*
 * Shows a paged, pull-to-refresh list of tea processing records for the user id taken from the
 * host activity's intent, filtered by year. Page one comes from initData or loadFirstPage and
 * later pages from loadMore. All of them post the same parameters to the listData endpoint, each
 * with a different callback. Tapping a row copies its fields into public strings and opens a 修改/删除
 * menu; startEditActivity sends those strings as extras, and deleteItem sends the stored id. The
 * static helpers let the callback classes read and change this state.
 */
package app.tea.list2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.TeaMachAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMachActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.TeaMachBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeaMachFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public Button addButton;

    public ListViewUtils listView;
    public TeaMachAdapter adapter;

    public EditText searchEdit;
    public ImageView clearButton;

    /**
     * Read from the intent's "userId" extra in createContentView. It is sent as userInfo.id on
     * every list request and passed on to the editor.
     */
    public String userId;
    /**
     * The same list object is given to the adapter, so callbacks change it in place and then
     * notify the adapter.
     */
    public List<TeaMachBean.ListBean> items=new ArrayList<>();

    /**
     * loadMore requests pageNo; totalPages is written and read by callbacks through setTotalPages
     * and getTotalPages.
     */
    public int pageNo, totalPages;
    /**
     * Empty by default; every list request adds it through putAndWrap.
     */
    public String year="";
    public RefreshLayout refreshLayout;

    /**
     * Starts at 2 because page one comes from the first load. getNextPage hands out the current
     * value and then increments it, and loadFirstPage resets it.
     */
    public int nextPage=2;

    /**
     * These hold the selected row's values. onItemClick fills them, the add button blanks them,
     * and startEditActivity sends them as intent extras.
     */
    public String itemId;
    public String time;
    public String num;
    public String outNum;
    public String familyLabor;
    public String employNum;
    public String totalMoney;
    public String fuelMoney;

    /**
     * Labels shown by PickerLauncher when a row is tapped.
     */
    public String[] menuItems=new String[]{"修改","删除"};

    @Override
    public View createContentView() {
        View contentView = CommonUtils.inflate(R.layout.fragment_teabuy);
        searchEdit = contentView.findViewById(R.id.et_search);
        clearButton = contentView.findViewById(R.id.iv_delete);
        addButton = contentView.findViewById(R.id.btn_add);
        listView = contentView.findViewById(R.id.lv_listview);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        // Reads the host activity's intent, so getActivity() must be non-null when the view is
        // built.
        Intent intent = getActivity().getIntent();
        userId = intent.getStringExtra("userId");

        //添加按钮
        addButton.setText("添加");

        return contentView;
    }

    @Override
    public void initListener() {
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // The adapter is built here over the shared items list, after createContentView has found
        // the list view.
        adapter = new TeaMachAdapter(context, items);
        listView.setAdapter(adapter);

        refreshLayout.setRefreshListener(new TeaMachRefreshListener(this));

        listView.setOnLoadMoreListener(new TeaMachLoadMoreListener(this));

        searchEdit.addTextChangedListener(new TeaMachSearchWatcher(this));
    }

    /**
     * Requests page one with ten rows. putAndWrap adds the year and returns the object whose
     * postToIp sends the request, and TeaMachListCallback takes the reply.
     */
    @Override
    public void initData() {
        //请求数据
        Map<String,String> params=StringHelper.newHashMapWithTwoEntries("pageNo","1","pageSize","10");
        params.put("userInfo.id",userId);//种植户ID
        StringHelper.putAndWrap(params,"year",year).postToIp("/tea_bigdata/a/teaProcess/listData", params, TeaMachBean.class,new TeaMachListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload only when the pageFlag holds "成功", which SaveResultCallback sets after a save.
        String pageFlag=((MyApplication)context.getApplicationContext()).getPageFlag();
        // Putting the constant first keeps a null flag from throwing.
        if("成功".equals(pageFlag)){
            loadFirstPage();
        }
    }

    /**
     * Sends the same first-page request as initData. It is used by reloadList and by onResume
     * after a successful save.
     */
    public final void loadFirstPage() {
        // Resetting here makes the next load-more after a reload ask for page 2 again.
        nextPage=2;
        //请求数据
        Map<String,String> params=StringHelper.newHashMapWithTwoEntries("pageNo","1","pageSize","10");
        params.put("userInfo.id",userId);//种植户ID
        StringHelper.putAndWrap(params,"year",year).postToIp("/tea_bigdata/a/teaProcess/listData", params, TeaMachBean.class,new TeaMachListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                CommonUtils.showKeyboard(context,searchEdit);
                break;
            case R.id.iv_delete:
                // Clearing the box is also a text change, so TeaMachSearchWatcher is notified.
                searchEdit.setText("");
                break;
            case R.id.btn_add:
                // Blank values mean a new record, so a row tapped earlier does not prefill the
                // editor.
                itemId="";
                time="";
                num="";
                outNum="";
                familyLabor="";
                employNum="";
                totalMoney="";
                fuelMoney="";
                startEditActivity(AddTeaMachActivity.class);
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so items must stay in the same order the adapter shows.
        itemId=items.get(position).id;
        time=items.get(position).processTime;
        // Each value is passed through appendObjectAndSuffix with an empty suffix so it can be
        // stored as a string.
        num= StringHelper.appendObjectAndSuffix(new StringBuilder(),items.get(position).processNum,"");
        outNum=StringHelper.appendObjectAndSuffix(new StringBuilder(),items.get(position).outNum,"");
        familyLabor=StringHelper.appendObjectAndSuffix(new StringBuilder(),items.get(position).familyLabor,"");
        employNum=StringHelper.appendObjectAndSuffix(new StringBuilder(),items.get(position).employNum,"");
        totalMoney=StringHelper.appendObjectAndSuffix(new StringBuilder(),items.get(position).employTotalMoney,"");
        fuelMoney=StringHelper.appendObjectAndSuffix(new StringBuilder(),items.get(position).fuelMoney,"");

        PickerLauncher menuLauncher = new PickerLauncher();
        // The row's values stored above stay in place for whichever action the menu callback runs.
        menuLauncher.show(context,"",menuItems, new TeaMachItemDialog(this));
    }

    /**
     * Callers must fill the selected-row fields first, because they become the extras: the add
     * button blanks them and onItemClick copies a row.
     */
    public final void startEditActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("time", time);
        intent.putExtra("num", num);
        intent.putExtra("outNum", outNum);
        intent.putExtra("familyLabor", familyLabor);
        intent.putExtra("employNum", employNum);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("fuelMoney", fuelMoney);
        startActivity(intent);
        // Sets the slide animation for the activity just started.
        activity.overridePendingTransition(R.anim.next_in,R.anim.next_out);
    }

    /**
     * Deletes the record whose id the last row tap stored. The loading indicator is shown before
     * the request, and TeaMachDeleteCallback takes the reply.
     */
    public final void deleteItem() {
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");

        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/teaProcess/delete",
                params, DeleteBean.class,new TeaMachDeleteCallback(this));
    }

    /**
     * Requests page pageNo, so pageNo must be set beforehand. TeaMachMoreCallback takes the reply.
     */
    public final void loadMore(){
        //请求数据
        Map<String,String> params= new HashMap<>();
        // Writes pageNo as text under the "pageNo" key.
        StringHelper.appendIntToMap(new StringBuilder(),pageNo,"",params,"pageNo");
        params.put("pageSize","10");
        params.put("userInfo.id",userId);
        StringHelper.putAndWrap(params,"year",year).postToIp("/tea_bigdata/a/teaProcess/listData", params, TeaMachBean.class,new TeaMachMoreCallback(this));
    }

    /**
     * This and the following static helpers give callback classes access to the fragment's methods
     * and fields.
     */
    public static void reloadList(TeaMachFragment f2) {
        f2.loadFirstPage();
    }

    public static void performDelete(TeaMachFragment f2) {
        f2.deleteItem();
    }

    public static int getPageNo(TeaMachFragment f2) {
        return f2.pageNo;
    }

    /**
     * Post-increment: after loadFirstPage the calls return 2, then 3, then 4.
     */
    public static int getNextPage(TeaMachFragment f2) {
        return f2.nextPage++;
    }

    public static void performLoadMore(TeaMachFragment f2) {
        f2.loadMore();
    }

    public static int getTotalPages(TeaMachFragment f2) {
        return f2.totalPages;
    }

    public static EditText getSearchEdit(TeaMachFragment f2) {
        return f2.searchEdit;
    }

    public static RefreshLayout getRefreshLayout(TeaMachFragment f2) {
        return f2.refreshLayout;
    }

    /**
     * Returns the live list the adapter uses, so changes made through it appear after
     * notifyDataSetChanged.
     */
    public static List getItems(TeaMachFragment f2) {
        return f2.items;
    }

    public static TeaMachAdapter getAdapter(TeaMachFragment f2) {
        return f2.adapter;
    }

    public static void openActivityFor(TeaMachFragment f2, Class activityClass) {
        f2.startEditActivity(activityClass);
    }

    /**
     * Each setter stores the value and returns it unchanged.
     */
    public static String setYear(TeaMachFragment f2, String s) {
        f2.year=s;
        return s;
    }

    public static int setPageNo(TeaMachFragment f2, int value) {
        f2.pageNo=value;
        return value;
    }

    public static int setTotalPages(TeaMachFragment f2, int value) {
        f2.totalPages=value;
        return value;
    }
}
