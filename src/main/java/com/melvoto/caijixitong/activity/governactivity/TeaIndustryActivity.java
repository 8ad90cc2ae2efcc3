/*
 * Shows a paged list of tea industry records from the teagarden listData endpoint, filtered by the
 * year typed in the search box, with pull-to-refresh, scroll-to-load-more and a per-row menu.
 * initListener always requests page 1 and replaces the shared list. loadPage appends later pages,
 * but drops its reply if a page-1 load began after it was sent, which loadGeneration tracks.
 * Tapping a row copies that record's values into this activity's fields, and deleteItem and
 * startDetailActivity later read them, so a row must be tapped before either runs. Editing the
 * search text, refreshing, deleting, and returning with the success flag all reset nextPageNo to 2
 * and reload page 1.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.adapter.IndustryAdapter;
import app.govern.callback.TeaIndustryItemClickListener;
import app.base2.ResultCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.IndustryBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:行业发展
 */

public class TeaIndustryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Views bound in initView; initData dereferences them, so initView must have run before it.
     */
    public ImageView ivBack;
    public TextView tvTitle;
    public EditText etSearch;
    public ImageView ivDelete;
    public ListViewUtils lvList;
    public RefreshLayout refreshLayout;
    public Button btnAdd;
    /**
     * The adapter is built on this same list instance, so rows change by clearing and refilling it
     * in place, followed by notifyDataSetChanged.
     */
    public List<IndustryBean.ListBean> list = new ArrayList<>();
    public IndustryAdapter adapter;
    /**
     * Values of the last tapped row, filled by onItemClick and read by deleteItem (itemId) and
     * startDetailActivity; province, city and county are instead filled by loadAreaName's reply.
     * districtIds holds the row's provincialEnterprisesNum.
     */
    public String itemId, districtId, year, plantArea, pickArea, clonalArea, organicConversionArea, organicCertifiedArea,
            greenCertifiedArea, ecologicalArea, dryTeaTotalOut, greenTeaOut, redTeaOut, blackTeaOut, oolongTeaOut, yellowTeaOut,
            whiteTeaOut, jasmineTeaOut, otherFlowerTeaOut, otherTeaOut, largeEnterprisesNum, mediumEnterprisesNum, smallEnterprisesNum,
            nationEnterprisesNum, tragemarksNum, geographicalNum, marksNum, districtIds, teaFarmerNum, teaFarmersNum, cooperativesNum,
            confirmedFamilyTeaNum, wholesaleNum, demonstrationParksNum, tourismNum, agriculturalNum, teaIndustryOutput, processIndustryOut,
            famousTeaTotalOut, summerAutumnTeaTotalOut, springTeaTotalOut, workerTeaNum, totalTeaOut, valueKjjzl, valueZhjzl, valuePpjzl,
            valueGmjzl, province, city, county;
    /**
     * Example: after a page-1 reply with pageNo 1 and pageCount 3, one scroll requests page 2 and
     * leaves nextPageNo at 3. A second scroll requests page 3, and then 3 < 3 fails, so scrolling
     * requests nothing more.
     */
    public int pageNo, nextPageNo = 2, pageCount;
    /**
     * Incremented by each page-1 load; loadPage compares it with its captured copy to discard
     * replies from before a reload.
     */
    private int loadGeneration;
    /**
     * The menu's labels; TeaIndustryItemClickListener acts on the chosen label.
     */
    public String[] strings = new String[]{"修改", "删除"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_centertitle);
        etSearch = findViewById(R.id.et_search);
        ivDelete = findViewById(R.id.iv_delete);
        lvList = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        btnAdd = findViewById(R.id.btn_add);
        StringHelper.applyRefreshHeader(this, refreshLayout);
        tvTitle.setText("中国茶产业发展");
        btnAdd.setText("添加");
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        lvList.setOnItemClickListener(this);
        // The adapter holds the activity's own list, which is why the callbacks below update rows
        // through list.clear/addAll rather than by building a new list.
        adapter = new IndustryAdapter(this, list);
        lvList.setAdapter(adapter);

        // Every edit reloads from page 1 with the box's text as the year, including the clear done
        // by the iv_delete button; an empty box sends an empty year.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //按输入的年份重新加载
            @Override
            public void afterTextChanged(Editable s) {
                yearFilter = etSearch.getText().toString();
                // Reset before the reload so that the first scroll afterwards asks for page 2
                // instead of continuing the previous sequence.
                nextPageNo = 2;
                initListener();
            }
        });

        refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                nextPageNo = 2;
                initListener();
                // Called right after the request is sent, not in its callback, so the refresh
                // header closes before the data arrives; the loading dialog shown by initListener
                // stays up during the wait.
                refreshLayout.finishRefresh();
            }

            // Left empty because paging is driven by the list view's own load-more listener
            // registered below.
            public void onLoadMore() {
            }
        });

        lvList.setOnLoadMoreListener(new ListViewUtils.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both values come from the last page-1 reply; before any reply both are 0, so the
                // test fails and no page is requested.
                if (pageNo < pageCount) {
                    // pageNo advances when the request is sent rather than when it returns,
                    // because loadPage reads it to build the request.
                    pageNo = nextPageNo++;
                    loadPage();
                }
            }
        });

    }

    @Override
    public void initListener() {
        // Incrementing before sending means any loadPage reply still in flight no longer matches,
        // so an older page cannot be appended to the fresh list.
        loadGeneration++;
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("year", yearFilter);
        new RequestHelper<IndustryBean>()
                .postToIp("/tea_bigdata/a/teagarden/listData", map, IndustryBean.class, new ResultCallback<IndustryBean>() {
                    @Override
                    public void onSuccess(IndustryBean bean) {
                        CommonUtils.progressDialog.dismiss();
                        // Clears instead of appending, because this reply is always page 1.
                        list.clear();
                        list.addAll(bean.list);
                        adapter.notifyDataSetChanged();

                        pageNo = bean.pageNo;
                        // pageCount is set only here; loadPage leaves it as the page-1 reply
                        // reported it.
                        pageCount = bean.pageCount;
                    }
                });
    }

    //加载下一页
    public final void loadPage() {
        // Captured before the request so the callback can tell whether initListener ran in the
        // meantime.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        map.put("year", yearFilter);
        new RequestHelper<IndustryBean>()
                .postToIp("/tea_bigdata/a/teagarden/listData", map, IndustryBean.class, new ResultCallback<IndustryBean>() {
                    @Override
                    public void onSuccess(IndustryBean bean) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        list.addAll(bean.list);
                        adapter.notifyDataSetChanged();

                        // Replaces the pageNo set when the request was sent with the page number
                        // the server reports.
                        pageNo = bean.pageNo;
                    }
                });
    }

    /**
     * Year sent with every list request. It stays empty until the search box is edited.
     */
    public String yearFilter = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                CommonUtils.showKeyboard(this, etSearch);
                break;
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, and that reloads the unfiltered list,
                // so no explicit reload is made here.
                etSearch.setText("");
                break;
            case R.id.btn_add:
                // Opens the add screen with no extras, whereas startDetailActivity passes the
                // tapped record's values.
                startActivity(new Intent(TeaIndustryActivity.this, AddIndustryActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the shared list directly. The values are copied into fields because the
        // menu's callback runs later and reads them from this activity.
        itemId = list.get(position).id;
        districtId = list.get(position).area.id;
        year = list.get(position).year;
        plantArea = list.get(position).plantArea;
        pickArea = list.get(position).pickArea;
        clonalArea = list.get(position).clonalArea;
        organicConversionArea = list.get(position).organicConversionArea;
        organicCertifiedArea = list.get(position).organicCertifiedArea;
        greenCertifiedArea = list.get(position).greenCertifiedArea;
        ecologicalArea = list.get(position).ecologicalArea;
        dryTeaTotalOut = list.get(position).dryTeaTotalOut;
        greenTeaOut = list.get(position).greenTeaOut;
        redTeaOut = list.get(position).redTeaOut;
        blackTeaOut = list.get(position).blackTeaOut;
        oolongTeaOut = list.get(position).oolongTeaOut;
        yellowTeaOut = list.get(position).yellowTeaOut;
        whiteTeaOut = list.get(position).whiteTeaOut;
        jasmineTeaOut = list.get(position).jasmineTeaOut;
        otherFlowerTeaOut = list.get(position).otherFlowerTeaOut;
        otherTeaOut = list.get(position).otherTeaOut;
        largeEnterprisesNum = list.get(position).largeEnterprisesNum;
        mediumEnterprisesNum = list.get(position).mediumEnterprisesNum;
        smallEnterprisesNum = list.get(position).smallEnterprisesNum;
        nationEnterprisesNum = list.get(position).nationEnterprisesNum;
        tragemarksNum = list.get(position).tragemarksNum;
        geographicalNum = list.get(position).geographicalNum;
        marksNum = list.get(position).marksNum;
        // Field and key names cross here: districtIds takes provincialEnterprisesNum and is sent
        // back under that key, while districtId is sent under the key districtIds.
        districtIds = list.get(position).provincialEnterprisesNum;
        teaFarmerNum = list.get(position).teaFarmerNum;
        teaFarmersNum = list.get(position).teaFarmersNum;
        cooperativesNum = list.get(position).cooperativesNum;
        confirmedFamilyTeaNum = list.get(position).confirmedFamilyTeaNum;
        wholesaleNum = list.get(position).wholesaleNum;
        demonstrationParksNum = list.get(position).demonstrationParksNum;
        tourismNum = list.get(position).tourismNum;
        agriculturalNum = list.get(position).agriculturalNum;
        teaIndustryOutput = list.get(position).teaIndustryOutput;
        processIndustryOut = list.get(position).processIndustryOut;
        famousTeaTotalOut = list.get(position).famousTeaTotalOut;
        summerAutumnTeaTotalOut = list.get(position).summerAutumnTeaTotalOut;
        springTeaTotalOut = list.get(position).springTeaTotalOut;
        workerTeaNum = list.get(position).workerTeaNum;
        totalTeaOut = list.get(position).totalTeaOut;
        valueKjjzl = list.get(position).valueKjjzl;
        valueZhjzl = list.get(position).valueZhjzl;
        valuePpjzl = list.get(position).valuePpjzl;
        valueGmjzl = list.get(position).valueGmjzl;
        // 修改 opens the edit screen once loadAreaName's reply has filled province, city and county;
        // 删除 asks first.
        new PickerLauncher().show(this, "", strings, new TeaIndustryItemClickListener(this));
    }

    /**
     * Posts the itemId of the last tapped row. On success it reloads page 1, so the deleted row
     * drops out of the list.
     */
    public final void deleteItem() {
        Map<String, String> map = new HashMap<>();
        map.put("id", itemId);
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        new RequestHelper<DeleteBean>()
                .postToIp("/tea_bigdata/a/teagarden/delete", map, DeleteBean.class, new ResultCallback<DeleteBean>() {
                    @Override
                    public void onSuccess(DeleteBean bean) {
                        CommonUtils.progressDialog.dismiss();
                        nextPageNo = 2;
                        initListener();
                    }
                });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The list is reloaded on return only when the application's page flag equals "成功".
        if ("成功".equals(((MyApplication) getApplication()).getPageFlag())) {
            nextPageNo = 2;
            initListener();
        }
    }

    /**
     * This looks up province, city and county for an area id, stores them in fields and then opens
     * the edit screen.
     */
    public final void loadAreaName(String areaId) {
        // The edit screen opens only from the success callback, so province, city and county are
        // set before startDetailActivity reads them; if no success reply arrives, no screen opens.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", areaId);
        new RequestHelper<AreaNameBean>()
                .postToIp("/tea_bigdata/f/app/getAreaName", map, AreaNameBean.class, new ResultCallback<AreaNameBean>() {
                    @Override
                    public void onSuccess(AreaNameBean bean) {
                        province = bean.province;
                        city = bean.city;
                        county = bean.county;
                        startDetailActivity(AddIndustryActivity.class);
                    }
                });
    }


    /**
     * Passes the last tapped row plus province, city and county as extras. Each extra is keyed by
     * its field name, except districtId and districtIds, whose keys are the ones described at
     * onItemClick.
     */
    public final void startDetailActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("itemId", itemId);
        intent.putExtra("districtIds", districtId);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("year", year);
        intent.putExtra("plantArea", plantArea);
        intent.putExtra("pickArea", pickArea);
        intent.putExtra("clonalArea", clonalArea);
        intent.putExtra("organicConversionArea", organicConversionArea);
        intent.putExtra("organicCertifiedArea", organicCertifiedArea);
        intent.putExtra("greenCertifiedArea", greenCertifiedArea);
        intent.putExtra("ecologicalArea", ecologicalArea);
        intent.putExtra("dryTeaTotalOut", dryTeaTotalOut);
        intent.putExtra("greenTeaOut", greenTeaOut);
        intent.putExtra("redTeaOut", redTeaOut);
        intent.putExtra("blackTeaOut", blackTeaOut);
        intent.putExtra("oolongTeaOut", oolongTeaOut);
        intent.putExtra("yellowTeaOut", yellowTeaOut);
        intent.putExtra("whiteTeaOut", whiteTeaOut);
        intent.putExtra("jasmineTeaOut", jasmineTeaOut);
        intent.putExtra("otherFlowerTeaOut", otherFlowerTeaOut);
        intent.putExtra("otherTeaOut", otherTeaOut);
        intent.putExtra("largeEnterprisesNum", largeEnterprisesNum);
        intent.putExtra("mediumEnterprisesNum", mediumEnterprisesNum);
        intent.putExtra("smallEnterprisesNum", smallEnterprisesNum);
        intent.putExtra("nationEnterprisesNum", nationEnterprisesNum);
        intent.putExtra("tragemarksNum", tragemarksNum);
        intent.putExtra("geographicalNum", geographicalNum);
        intent.putExtra("marksNum", marksNum);
        intent.putExtra("provincialEnterprisesNum", districtIds);
        intent.putExtra("teaFarmerNum", teaFarmerNum);
        intent.putExtra("teaFarmersNum", teaFarmersNum);
        intent.putExtra("cooperativesNum", cooperativesNum);
        intent.putExtra("confirmedFamilyTeaNum", confirmedFamilyTeaNum);
        intent.putExtra("wholesaleNum", wholesaleNum);
        intent.putExtra("demonstrationParksNum", demonstrationParksNum);
        intent.putExtra("tourismNum", tourismNum);
        intent.putExtra("agriculturalNum", agriculturalNum);
        intent.putExtra("teaIndustryOutput", teaIndustryOutput);
        intent.putExtra("processIndustryOut", processIndustryOut);
        intent.putExtra("famousTeaTotalOut", famousTeaTotalOut);
        intent.putExtra("summerAutumnTeaTotalOut", summerAutumnTeaTotalOut);
        intent.putExtra("springTeaTotalOut", springTeaTotalOut);
        intent.putExtra("workerTeaNum", workerTeaNum);
        intent.putExtra("totalTeaOut", totalTeaOut);
        intent.putExtra("valueKjjzl", valueKjjzl);
        intent.putExtra("valueZhjzl", valueZhjzl);
        intent.putExtra("valuePpjzl", valuePpjzl);
        intent.putExtra("valueGmjzl", valueGmjzl);
        startActivity(intent);
        // Placed directly after startActivity so the next_in and next_out animations apply to this
        // transition.
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Static accessors that let other classes reach this activity's refresh layout, list, adapter,
     * reload and detail launch.
     */
    public static RefreshLayout getRefreshLayout(TeaIndustryActivity a) { return a.refreshLayout; }
    public static List<IndustryBean.ListBean> getIndustryList(TeaIndustryActivity a) { return a.list; }
    public static IndustryAdapter getAdapter(TeaIndustryActivity a) { return a.adapter; }
    /**
     * Resets nextPageNo to 2 before initListener, as every other reload path here does.
     */
    public static void loadData(TeaIndustryActivity a) { a.nextPageNo = 2; a.initListener(); }
    public static void callStartDetailActivity(TeaIndustryActivity a, Class<? extends Activity> clazz) { a.startDetailActivity(clazz); }
}
