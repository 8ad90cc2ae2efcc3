/*
 * Shows a paged list of field-work records of type "other" for the user id taken from the host
 * activity's intent. initData, reloadFirstPage and the pull-refresh listener request page 1, while
 * loadPage requests the page held in pageCount and its results go to the load-more callback.
 * Tapping a row copies that record's fields into this fragment and opens a 修改/删除 picker; the add
 * button clears those fields first, and startEditActivity sends them to the edit screen as extras.
 * The Weed* and Crop* callbacks hold this fragment and reach its list, adapter and refresh layout
 * through the static accessors at the end.
 */
package app.fieldwork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import common.util.CommonUtils;

import app.adapter.OtherAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddOtherActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.OtherBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他农事列表页面
 *
 */
public class FieldWorkFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ImageView ivDelete;
    public EditText etSearch;
    public RefreshLayout refreshLayout;
    public OtherAdapter adapter;
    public ListViewUtils listView;
    public Button btnAdd;
    /**
     * loadPage sends this value as pageNo; this class reads it but never changes it.
     */
    public int pageCount;
    /**
     * Written only through setTotalCount.
     */
    public int pageSizeIndex;
    /**
     * Sent as the year parameter on every list request.
     */
    public String yearFilter = "";
    /**
     * The adapter is built over this same list in initListener, so code that edits it through
     * getItems must then notify the adapter to update the rows.
     */
    public List<OtherBean.ListBean> pickList = new ArrayList<>();
    public String itemId;
    public String workTime;
    public String projectName;
    public String familyLabor;
    public String employNum;
    public String employMoney;
    public String oilQuantity;
    public String oilMoney;
    public String userId;
    public String populationIds;

    /**
     * Labels shown in the picker when a row is tapped; the chosen one goes to
     * WeedItemActionListener.
     */
    public String[] editOptions = {"修改", "删除"};

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                CommonUtils.showKeyboard(context, etSearch);
                break;
            case R.id.iv_delete://删除
                etSearch.setText("");
                break;
            case R.id.btn_add://添加
                // Clears the values copied by an earlier row tap, so the add screen does not open
                // with the previous record's extras.
                itemId = "";
                populationIds = "";
                workTime = "";
                projectName = "";
                familyLabor = "";
                employNum = "";
                employMoney = "";
                oilQuantity = "";
                oilMoney = "";
                startEditActivity(AddOtherActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes pickList directly; the numeric fields are turned into strings with
        // StringHelper so they can travel as string extras.
        itemId = pickList.get(position).id;
        populationIds = pickList.get(position).populationIds;
        workTime = pickList.get(position).workTime;
        projectName = pickList.get(position).project;
        familyLabor = StringHelper.appendObjectAndSuffix(new StringBuilder(), pickList.get(position).familyLabor, "");
        employNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), pickList.get(position).employNum, "");
        employMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), pickList.get(position).employMoney, "");
        oilQuantity = StringHelper.appendObjectAndSuffix(new StringBuilder(), pickList.get(position).oilQuantity, "");
        oilMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), pickList.get(position).oilMoney, "");
        // itemId and the other copied fields stay set, so both the edit path and deleteItem act on
        // this row.
        new PickerLauncher().show(context, "", editOptions, new WeedItemActionListener(this));
    }

    /**
     * Deletes the record last tapped, since itemId comes from onItemClick; the loading dialog
     * appears before the request and WeedDeleteCallback2 handles the response.
     */
    public final void deleteItem() {
        Map<String, String> paramsss = new HashMap<>();
        paramsss.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        RequestHelper<DeleteBean> helper = new RequestHelper<>();
        helper.postToIp("/tea_bigdata/a/fieldWork/delete", paramsss, DeleteBean.class, new WeedDeleteCallback2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the application's page flag is "成功". PickListCallback sets that
        // value to null after a non-empty load.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) {
            reloadFirstPage();
        }
    }

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_teabuy);
        etSearch = view.findViewById(R.id.et_search);
        ivDelete = view.findViewById(R.id.iv_delete);
        btnAdd = view.findViewById(R.id.btn_add);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        //设置下拉刷新Header
        refreshLayout.setRefreshHeader(new QqHeaderView(context));

        // userId is sent with every list request, so this must run before initData issues its
        // first load.
        userId = getActivity().getIntent().getStringExtra("userId");
        btnAdd.setText("添加");
        return view;
    }

    /**
     * Example: pageCount 3 sends pageNo=3, pageSize=10, userInfo.id, the current year filter and
     * type=other, with WeedLoadMoreCallback handling the response.
     */
    public final void loadPage() {
        Map<String, String> params = new HashMap<>();
        StringHelper.appendIntToMap(new StringBuilder(), pageCount, "", params, "pageNo");
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        StringHelper.putTwo(params, "year", yearFilter, "type", "other")
                .postToIp("/tea_bigdata/a/fieldWork/listData", params, OtherBean.class, new WeedLoadMoreCallback(this));
    }

    public int pageNo = 2;

    /**
     * pageNo goes back to 2 alongside a request for page 1; WeedRefreshCallback handles the
     * response, as it does for initData.
     */
    public final void reloadFirstPage() {
        pageNo = 2;
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        StringHelper.putTwo(params, "year", yearFilter, "type", "other")
                .postToIp("/tea_bigdata/a/fieldWork/listData", params, OtherBean.class, new WeedRefreshCallback(this));
    }

    @Override
    public void initListener() {
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter = new OtherAdapter(context, pickList);
        listView.setAdapter(adapter);
        // The refresh, load-more and search-text listeners each keep a reference to this fragment.
        refreshLayout.setRefreshListener(new CropRefreshListener(this));
        listView.setOnLoadMoreListener(new CropLoadMoreListener(this));
        etSearch.addTextChangedListener(new CropSearchListener(this));
    }

    @Override
    public void initData() {
        // Same first-page request as reloadFirstPage, but pageNo is left untouched.
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        StringHelper.putTwo(params, "year", yearFilter, "type", "other")
                .postToIp("/tea_bigdata/a/fieldWork/listData", params, OtherBean.class, new WeedRefreshCallback(this));
    }

    /**
     * Sends the fields last set by onItemClick or cleared by the add button; these extra keys must
     * match what the started activity reads.
     */
    public final void startEditActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("userids", populationIds);
        intent.putExtra("time", workTime);
        intent.putExtra("name", projectName);
        intent.putExtra("people", familyLabor);
        intent.putExtra("employ", employNum);
        intent.putExtra("money", employMoney);
        intent.putExtra("oilnum", oilQuantity);
        intent.putExtra("oilmoney", oilMoney);
        startActivity(intent);
        // Runs right after startActivity so that this transition uses the custom enter and exit
        // animations.
        getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Static accessors for the callbacks in this package; setTotalCount stores its value in
     * pageSizeIndex.
     */
    public static List<OtherBean.ListBean> getItems(FieldWorkFragment f) { return f.pickList; }
    public static OtherAdapter getAdapter(FieldWorkFragment f) { return f.adapter; }
    public static RefreshLayout getRefreshLayout(FieldWorkFragment f) { return f.refreshLayout; }
    public static void setTotalCount(FieldWorkFragment f, int value) { f.pageSizeIndex = value; }
}
