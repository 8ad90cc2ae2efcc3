/*
 * Lists the user's product cost records ten per page from the product listData endpoint, with the
 * search text sent as year. A tapped row can be edited in AddProductActivity or deleted after
 * confirmation. The flow mirrors ManageFragment, but the listeners and reply handlers are separate
 * classes that hold this fragment and read or write its public fields. ProductFirstPageCallback
 * replaces items, ProductMoreCallback appends, ProductLoadMoreListener moves the page counters,
 * and ProductMenuListener routes picker choices to startEditor or deleteItem.
 */
package app.tea.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.ProductAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.companyactivity.AddProductActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.ProductBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product data list — add/edit, delete, search.
 */
public class ProductFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Bound in createContentView. The helper classes set in initListener read searchInput and
     * refreshLayout directly, so these must be assigned first.
     */
    public EditText searchInput;
    public ImageView clearButton;
    public Button addButton;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;

    /**
     * The adapter holds the same items list that the callback classes clear and fill before
     * calling notifyDataSetChanged.
     */
    public ProductAdapter adapter;
    public List<ProductBean.ListBean> items = new ArrayList<>();
    public String userId, keyword = "";
    /**
     * nextPage starts at 2 because page 1 always comes from the first-page request. total holds
     * CommonUtils.getPageCount of the server count.
     */
    public int pageNo, nextPage = 2, total;
    public String[] menuItems = {"修改", "删除"};
    /**
     * Cost values of the last tapped row, or empty strings after add. startEditor sends them as
     * extras, and deleteItem sends itemId.
     */
    public String itemId, year, landCost, productCost, laborCost, sellCost, manageCost, otherCost, content;

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_teabuy);
        searchInput = view.findViewById(R.id.et_search);
        clearButton = view.findViewById(R.id.iv_delete);
        addButton = view.findViewById(R.id.btn_add);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        // A missing userId extra gives null, which is then sent as userInfo.id.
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
        adapter = new ProductAdapter(context, items);
        listView.setAdapter(adapter);
        // Each helper gets this fragment and acts through its public fields and methods.
        refreshLayout.setRefreshListener(new ProductRefreshListener(this));
        listView.setOnLoadMoreListener(new ProductLoadMoreListener(this));
        searchInput.addTextChangedListener(new ProductSearchWatcher(this));
    }

    @Override
    public void initData() {
        // First load, same as requestFirstPage except that nextPage is not reset. It relies on the
        // field's starting value of 2.
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("datetype", "year");
        StringHelper.putAndWrap(params, "year", keyword).postToIp("/tea_bigdata/a/company/product/listData", params, ProductBean.class, new ProductFirstPageCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The literal comes first, so a null page flag compares false. Only a nonempty first page
        // resets the page flag to null.
        if ("成功".equals(((MyApplication) context.getApplicationContext()).getPageFlag())) requestFirstPage();
    }

    public final void requestFirstPage() {
        // Reset so that the next load-more, handled by ProductLoadMoreListener, asks for page 2 of
        // the new result set.
        nextPage = 2;
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("datetype", "year");
        StringHelper.putAndWrap(params, "year", keyword).postToIp("/tea_bigdata/a/company/product/listData", params, ProductBean.class, new ProductFirstPageCallback(this));
    }

    /**
     * Requests the page in pageNo, as set by ProductLoadMoreListener. ProductMoreCallback appends
     * the rows without touching total or visibility.
     */
    public final void requestNextPage() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        params.put("userInfo.id", userId);
        params.put("datetype", "year");
        StringHelper.putAndWrap(params, "year", keyword).postToIp("/tea_bigdata/a/company/product/listData", params, ProductBean.class, new ProductMoreCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                CommonUtils.showKeyboard(context, searchInput);
                break;
            case R.id.iv_delete:
                // The cleared text reaches ProductSearchWatcher, which initListener registered.
                searchInput.setText("");
                break;
            case R.id.btn_add:
                // Empties all row fields and itemId so the editor starts blank instead of with the
                // last tapped row's values.
                itemId = year = landCost = productCost = laborCost = sellCost = manageCost = otherCost = content = "";
                startEditor(AddProductActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the tapped row. Cost values become strings through appendObjectAndSuffix with an
        // empty suffix, while id, year and remarks are kept as they are.
        itemId = items.get(position).id;
        year = items.get(position).year;
        landCost = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).landCost, "");
        productCost = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).productCost, "");
        laborCost = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).laborCost, "");
        sellCost = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).sellCost, "");
        manageCost = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).manageCost, "");
        otherCost = StringHelper.appendObjectAndSuffix(new StringBuilder(), items.get(position).otherCost, "");
        content = items.get(position).remarks;

        PickerLauncher helper = new PickerLauncher();
        // ProductMenuListener decides from the chosen label whether to open the editor or confirm
        // a delete.
        helper.show(context, "", menuItems, new ProductMenuListener(this));
    }

    public final void startEditor(Class<? extends Activity> cls) {
        // Extras are stored under these exact keys, e.g. year goes out as years, so a receiver
        // must use the same names.
        Intent intent = new Intent(context, cls);
        intent.putExtra("userId", userId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("years", year);
        intent.putExtra("landCost", landCost);
        intent.putExtra("productCost", productCost);
        intent.putExtra("laborCost", laborCost);
        intent.putExtra("sellCost", sellCost);
        intent.putExtra("manageCost", manageCost);
        intent.putExtra("otherCost", otherCost);
        intent.putExtra("content", content);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Posts only itemId, the id of the last tapped row, after showing a loading message.
     * ProductDeleteCallback reloads page 1 on a true status.
     */
    public final void deleteItem() {
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/company/product/delete", params, DeleteBean.class, new ProductDeleteCallback(this));
    }
}
