/*
 * Shows a paged list of fertilizer purchase records for the user whose id comes from the host
 * activity's intent, filtered by year and product name. createContentView binds the views and
 * reads userId, initListener wires the click, search, refresh and load-more handlers and builds
 * the adapter over the shared data list, and initData requests the first page. Helper callback
 * classes reach the fields through the static accessors at the end. Tapping a row stores that
 * row's ids and values in fields, which openActivity and deleteItem later read, so they act on the
 * last tapped row.
 */
package app.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.FertiBuyBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import app.adapter.FertiBuyAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FertilizerBuyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
   public EditText et_search;
   public ImageView iv_delete;
   public TextView tv_year;
   public RefreshLayout refreshLayout;
   public ListViewUtils listview;
   public Button btn_add;

   /**
    * The current year and the two years before it, as strings, built once when the fragment is
    * created.
    */
   public String[] yearstrings = {CommonUtils.getCurrentDate("yyyy"),(Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 1)+
           "",(Integer.parseInt(CommonUtils.getCurrentDate("yyyy")) - 2)+""};
   /**
    * The two choices ("modify", "delete") offered after a row tap; ActionSelectCallback receives
    * the pick.
    */
   public String[] editstrings = {"修改", "删除"};
   //要用的数据
   public String userId;
   /**
    * The adapter is built over this same list instance, so callers must change its contents and
    * notify the adapter rather than assign a new list.
    */
   public List<FertiBuyBean.ListBean> data=new ArrayList();
   public FertiBuyAdapter adapter;
   /**
    * Page number sent by loadMore; callback classes set it through setPageNo.
    */
   public int pageNo;
   /**
    * Next page number to hand out; it starts at 2 because initData and reloadList always fetch
    * page 1. nextPageNumber returns it and then adds one, so after a reload the first load-more
    * gets 2 and leaves 3.
    */
   public int page = 2;
   /**
    * Written and read only through setCount and getCount by the callback classes.
    */
   public int count;
   /**
    * Starts empty, so the first request sends an empty product-name filter.
    */
   public String productName="";
   public String year = CommonUtils.getCurrentDate("yyyy");
   //点击后修改或删除到傳的值
   public String inputInfoId, id, date, amountLast, quantityLast;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                // The cursor is hidden in createContentView and shown only once the search box is
                // tapped.
                et_search.setCursorVisible(true);
                break;
            case R.id.tv_year:
                PickerLauncher pickerLauncher=new PickerLauncher();
                // The chosen year goes to FertilizerYearSelectCallback.
                pickerLauncher.show(context,"年份",yearstrings,new FertilizerYearSelectCallback(this));
                break;
            case R.id.iv_delete:
                // Resets the year filter to the current year and blanks the year label; clearing
                // et_search also notifies the text listener added in initListener.
                year = CommonUtils.getCurrentDate("yyyy");
                tv_year.setText("");
                et_search.setText("");
                break;
            case R.id.btn_add:
                // Passes the fields of the last tapped row, or nulls if no row was tapped yet.
                openActivity(FerListActivity.class);
                break;
        }
    }

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_buy);
        et_search = view.findViewById(R.id.et_search);
        iv_delete = view.findViewById(R.id.iv_delete);
        tv_year = view.findViewById(R.id.tv_year);
        listview = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        btn_add = view.findViewById(R.id.btn_add);
        // Gives the pull-to-refresh layout its header view.
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        btn_add.setText("添加");
        et_search.setCursorVisible(false);
        // Read before any request is built, since every request sends userId; it is null when the
        // intent lacks the extra.
        userId = getActivity().getIntent().getStringExtra("userId");
        return view;
    }

    @Override
    public void initListener() {
        btn_add.setOnClickListener(this);
        et_search.setOnClickListener(this);
        tv_year.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        listview.setOnItemClickListener(this);

        //创建适配器。
        adapter = new FertiBuyAdapter(context,data);
        // The adapter is bound to data here, so any later additions to data show only after
        // notifyDataSetChanged.
        listview.setAdapter(adapter);

        //搜索框输入时监听
        et_search.addTextChangedListener(new SearchCallback(this));

        refreshLayout.setRefreshListener(new RefreshCallback(this));
        listview.setOnLoadMoreListener(new LoadMoreListener(this));

    }

    @Override
    public void initData() {
        //网络请求  加载数据的
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        // Same filter set as reloadList and loadMore, but unlike reloadList this does not reset
        // page.
        params.put("userInfo.id", userId);
        params.put("year", year);
        params.put("inputInfo.productName",productName);
        // The input type and the buy op are fixed, so only fertilizer purchases are listed.
        params.put("inputInfo.inputType", "fertilizer_type");
        params.put("op","buy");
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/listData",params, FertiBuyBean.class,new LoadListCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id1) {
        // Copies the tapped row's ids and values into fields that the edit or delete step reads
        // after the picker closes.
        FertilizerBuyFragment.this.inputInfoId = data.get(position).inputInfo.id;
        FertilizerBuyFragment.this.id = data.get(position).id;
        FertilizerBuyFragment.this.date = data.get(position).buyDate;
        // Quantity and amount are turned into text by StringHelper with an empty suffix, since
        // they travel as string extras.
        FertilizerBuyFragment.this.quantityLast = StringHelper.appendDoubleAndSuffix(new StringBuilder(), data.get(position).quantity, "");
        FertilizerBuyFragment.this.amountLast = StringHelper.     appendDoubleAndSuffix(new StringBuilder(), data.get(position).amount, "");
        PickerLauncher pickerLauncher=new PickerLauncher();
        pickerLauncher.show(context,"",editstrings,new ActionSelectCallback(this));
    }

    /**
     * Sends the same extras for both adding and editing; which record they describe depends on the
     * last onItemClick.
     */
    public final void openActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId",id);
        intent.putExtra("inputType","fertilizer_type");
        intent.putExtra("inputInfoId", inputInfoId);
        intent.putExtra("date", date);
        intent.putExtra("quantity", quantityLast);
        intent.putExtra("amount", amountLast);
        startActivity(intent);
        // Relies on the activity field set by BaseFragment; the animation replaces the default
        // transition.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the manifest's application class to be MyApplication, or a
        // ClassCastException is thrown.
        MyApplication application=(MyApplication) context.getApplicationContext();
       // Reloads only while the application page flag holds this marker. A non-empty list response
       // sets the page flag to null, so a marker set elsewhere causes a single reload.
       if ("成功".equals(application.getPageFlag())){
            reloadList();
        }
    }

    /**
     * 刷新列表
     */
    public final void reloadList() {
        // Resetting here keeps load-more in step with the freshly fetched page 1.
        page = 2;
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", year);
        params.put("inputInfo.productName",productName);
        params.put("inputInfo.inputType", "fertilizer_type");
        params.put("op","buy");
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/listData",params, FertiBuyBean.class,new LoadListCallback(this));
    }

    /**
     * 网络访问，数据加载更多。
     */
    public final void loadMore() {
        Map<String, String> params = new HashMap<>();
        // Sends pageNo, the value the load-more handler stored, not page.
        StringHelper.appendIntToMap(new StringBuilder(), pageNo, "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("year", year);
        params.put("inputInfo.productName",productName);
        params.put("inputInfo.inputType", "fertilizer_type");
        params.put("op","buy");
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/listData",params, FertiBuyBean.class,new LoadMoreCallback(this));
    }

    /**
     * Deletes the record whose id the last onItemClick stored; the loading indicator is shown
     * before posting and the result goes to DeleteResultCallback2.
     */
    public final void deleteItem() {
        Map<String, String> params = new HashMap<>();
        params.put("id" ,id);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        new RequestHelper().postToIp("/tea_bigdata/a/inputBuy/delete",params,DeleteBean.class,new DeleteResultCallback2(this));
    }

    //供回调类访问
    public static String setProductName(FertilizerBuyFragment fragment, String productName) {
        fragment.productName = productName;
        return productName;
    }

    public static TextView getYearView(FertilizerBuyFragment fragment) {
        return fragment.tv_year;
    }

    public static void deleteItem(FertilizerBuyFragment fragment) {
        fragment.deleteItem();
    }

    public static void reloadFirstPage(FertilizerBuyFragment fragment) {
        fragment.reloadList();
    }

    public static int getPageNo(FertilizerBuyFragment fragment) {
        return fragment.pageNo;
    }

    public static int nextPageNumber(FertilizerBuyFragment fragment) {
        // Post-increment: returns the current value, then advances it, e.g. 2 is returned and 3 is
        // left.
        return fragment.page++;
    }

    public static int getCount(FertilizerBuyFragment fragment) {
        return fragment.count;
    }

    public static void loadMore(FertilizerBuyFragment fragment) {
        fragment.loadMore();
    }

    public static RefreshLayout getRefreshLayout(FertilizerBuyFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Returns the live list the adapter shows, as a raw List.
     */
    public static List getItems(FertilizerBuyFragment fragment) {
        return fragment.data;
    }

    public static FertiBuyAdapter getAdapter(FertilizerBuyFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchInput(FertilizerBuyFragment fragment) {
        return fragment.et_search;
    }

    public static String setYear(FertilizerBuyFragment fragment, String year) {
        fragment.year = year;
        return year;
    }

    public static void openActivity(FertilizerBuyFragment fragment, Class cls) {
        fragment.openActivity(cls);
    }

    public static int setCount(FertilizerBuyFragment fragment, int count) {
        fragment.count = count;
        return count;
    }

    public static int setPageNo(FertilizerBuyFragment fragment, int pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

}
