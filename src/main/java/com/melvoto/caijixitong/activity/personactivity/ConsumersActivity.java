/*
 * Lists consumer records from the server in a pull-to-refresh list with load-more paging and a
 * name search, and lets the user edit or delete a chosen record. initListener posts the first-page
 * query, and reloadData repeats it; loadMoreData posts the page held in pageNo with the same
 * keyword. Tapping a row copies that record's values into the public fields. startConsumerActivity
 * packs those fields into intent extras, and deleteConsumer reads itemId, so a row must be tapped
 * before either is called. Listener and callback classes reach the list, adapter and reload
 * through the public fields and the static accessors at the end.
 */
package com.melvoto.caijixitong.activity.personactivity;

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

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.ui.callback.ConsumerSearchWatcher;
import app.ui.callback.ConsumerRefreshCallback;
import app.ui.callback.ConsumerLoadMoreCallback;
import app.ui.callback.ConsumerListCallback;
import app.ui.callback.ConsumerAppendCallback;
import app.ui.callback.ConsumerItemMenuCallback;
import app.ui.callback.ConsumerAreaCallback;
import app.ui.callback.ConsumerDeleteCallback;
import app.adapter.ConsumerAdapter;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.AreaNameBean;
import com.melvoto.caijixitong.bean.ConsumerBean;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click, row-click and Handler.Callback listener; messages posted to
 * ConsumersHandler reach handleMessage here.
 */
public class ConsumersActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, Handler.Callback {
    public ImageView ivBack;
    public TextView tvCenterTitle;
    public EditText etSearch;
    public ImageView ivDelete;
    public ListViewUtils lvListView;
    public ConsumerAdapter marketAdapter;
    public RefreshLayout refreshLayout;
    /**
     * The adapter in initData is built over this list instance, and getConsumers hands the same
     * instance to other classes.
     */
    public List<ConsumerBean.ListBean> Consumers = new ArrayList<ConsumerBean.ListBean>();
    /**
     * Sent as the name filter on every list request; it starts as an empty string, so the first
     * request sends an empty value rather than null.
     */
    public String keyword = "";
    /**
     * Residence city id of the tapped record, forwarded as the districtIds extra.
     */
    public String districtIds;
    /**
     * No method of this class assigns province, city or county; startConsumerActivity forwards
     * whatever values they hold, null by default.
     */
    public String province;
    public String city;
    public String county;
    public String sex;
    public String age;
    /**
     * Education label of the tapped record, or an empty string when the record has no education
     * object.
     */
    public String education;
    public String occupation;
    public String weekDayTea;
    public String isBoughtTea;
    public String purchaseTeaCategory;
    public String purchaseMainTea;
    public String purchasedPrice;
    public String buyingChannelsTea;
    public String influencePurchaseDecision;
    public String drinkingCategoryTea;
    public String isTryNewTea;
    public String isDrinkTeaHibit;
    public String noDrinkTeaReason;
    public String teaEnterprises;
    public String teaBrang;
    public String problemTeaConsumption;
    public String consumptionScenarios;
    public String familyIncomeYear;
    public String drinkTeaNumYear;
    public String isDrinkTeaChange;
    public String intentionDrinkingTea;
    public String possibilityDrinkingTea;
    public String regularDrink;
    public String productsKindTea;
    public String willingbuyPriceLevel;
    public String economicSituation;
    /**
     * User id of the tapped record, or null when the record has no userInfo.
     */
    public String userId;
    public String totalIncome;
    public String disposableIncome;
    public String longTermDirectors;
    /**
     * Labels offered by the picker when a row is tapped.
     */
    public String[] da = {"修改", "删除"};
    public int totalPages;
    /**
     * loadMoreData sends this value as pageNo; no method of this class assigns it, so it stays 0
     * until something else sets it.
     */
    public int pageNo;
    public Button btnAdd;

    @Override
    public int getLayoutId() {
        // The layout is shared with other list screens, and initView looks up its views by id.
        return R.layout.activity_marketlist;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvCenterTitle = findViewById(R.id.tv_centertitle);
        etSearch = findViewById(R.id.et_search);
        ivDelete = findViewById(R.id.iv_delete);
        lvListView = findViewById(R.id.lv_listview);
        refreshLayout = findViewById(R.id.refreshLayout);
        //添加按钮
        btnAdd = findViewById(R.id.btn_add);
        //设置刷新样式
        StringHelper.applyRefreshHeader(this, refreshLayout);
        tvCenterTitle.setText("消费者");
        btnAdd.setText("添加");
        // The cursor stays hidden until the search box is tapped; onClick then turns it on.
        etSearch.setCursorVisible(false);
    }

    @Override
    public void initListener() {
        CommonUtils.showLoading(this, "数据加载中，请稍候……");
        Map<String, String> createCar = new HashMap<>();
        // Always asks for page 1 with 10 rows, so the same call serves the first load and every
        // reload.
        createCar.put("pageNo", "1");
        createCar.put("pageSize", "10");
        createCar.put("name", keyword);

        RequestHelper request = new RequestHelper<ConsumerBean>();
        // ConsumerListCallback is given this activity and receives the first-page ConsumerBean
        // response.
        request.postToIp("/tea_bigdata/a/consumPerson/listData", createCar, ConsumerBean.class, new ConsumerListCallback(this));


    }

    // Forwards messages to the activity only while it is still alive
    public static class ConsumersHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a finished activity reachable.
         */
        public WeakReference<ConsumersActivity> activityRef;

        public ConsumersHandler(ConsumersActivity activity) {
            activityRef = new WeakReference<ConsumersActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get returns null once the activity has been collected, and the message is then
            // dropped.
            ConsumersActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        lvListView.setOnItemClickListener(this);
        // The adapter is built here over Consumers, so lvListView from initView must already be
        // found.
        marketAdapter = new ConsumerAdapter(this, Consumers);
        lvListView.setAdapter(marketAdapter);

        // Typing in the search box, pull-to-refresh and load-more each go through a callback
        // object that holds this activity.
        etSearch.addTextChangedListener(new ConsumerSearchWatcher(this));
        refreshLayout.setRefreshListener(new ConsumerRefreshCallback(this));
        lvListView.setOnLoadMoreListener(new ConsumerLoadMoreCallback(this));
    }

    /**
     * reloadData resets this counter to 2, the page after the one initListener fetches;
     * loadMoreData itself sends pageNo, not this counter.
     */
    public int pageCounter = 2;

    public final void loadMoreData(){
        Map<String, String> maps = new HashMap<>();
        // Sends the page number with the current keyword, and a page size of 10 to match the first
        // page.
        maps.put("pageNo", pageNo + "");
        maps.put("pageSize", 10 + "");
        maps.put("name", keyword);
        // ConsumerAppendCallback handles this response, not the ConsumerListCallback used for the
        // first page.
        new RequestHelper<ConsumerBean>().postToIp("/tea_bigdata/a/consumPerson/listData", maps, ConsumerBean.class, new ConsumerAppendCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.et_search: {
                etSearch.setCursorVisible(true);
                break;
            }
            case R.id.iv_delete: {
                // Clearing the text also fires the ConsumerSearchWatcher added in initData.
                etSearch.setText("");
                break;
            }
            case R.id.btn_add: {
                // Opens the add screen with no extras.
                Intent intent = new Intent(this, AddConsumerActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Id of the tapped record; deleteConsumer posts it and startConsumerActivity forwards it.
     */
    public String itemId;
    public String personName;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // education and userId are reset first because they are assigned only when the record has
        // them; every other field is overwritten on each tap.
        education = "";
        userId = null;
        itemId = Consumers.get(position).id;
        if (Consumers.get(position).userInfo != null) {

            userId = Consumers.get(position).userInfo.id;
        }
        // The residence city id becomes districtIds, which startConsumerActivity forwards.
        districtIds = Consumers.get(position).residenceCity.id;
        personName = Consumers.get(position).name;
        sex = Consumers.get(position).sex;
        age = Consumers.get(position).age;
        if (Consumers.get(position).education != null) {

            education = Consumers.get(position).education.label;
        }
        totalIncome = Consumers.get(position).totalIncome;
        disposableIncome = Consumers.get(position).disposableIncome;
        occupation = Consumers.get(position).occupation;
        longTermDirectors = Consumers.get(position).longTermDirectors;
        weekDayTea = Consumers.get(position).weekDayTea;
        isBoughtTea = Consumers.get(position).isBoughtTea;
        purchaseTeaCategory = Consumers.get(position).purchaseTeaCategory;
        purchaseMainTea = Consumers.get(position).purchaseMainTea;
        purchasedPrice = Consumers.get(position).purchasedPrice;
        buyingChannelsTea = Consumers.get(position).buyingChannelsTea;
        influencePurchaseDecision = Consumers.get(position).influencePurchaseDecision;
        drinkingCategoryTea = Consumers.get(position).drinkingCategoryTea;
        isTryNewTea = Consumers.get(position).isTryNewTea;
        isDrinkTeaHibit = Consumers.get(position).isDrinkTeaHibit;
        noDrinkTeaReason = Consumers.get(position).noDrinkTeaReason;
        teaEnterprises = Consumers.get(position).teaEnterprises;
        teaBrang = Consumers.get(position).teaBrang;
        problemTeaConsumption = Consumers.get(position).problemTeaConsumption;
        consumptionScenarios = Consumers.get(position).consumptionScenarios;
        familyIncomeYear = Consumers.get(position).familyIncomeYear;
        drinkTeaNumYear = Consumers.get(position).drinkTeaNumYear;
        isDrinkTeaChange = Consumers.get(position).isDrinkTeaChange;
        intentionDrinkingTea = Consumers.get(position).intentionDrinkingTea;
        possibilityDrinkingTea = Consumers.get(position).possibilityDrinkingTea;
        regularDrink = Consumers.get(position).regularDrink;
        productsKindTea = Consumers.get(position).productsKindTea;
        willingbuyPriceLevel = Consumers.get(position).willingbuyPriceLevel;
        economicSituation = Consumers.get(position).economicSituation;

        // The picker has an empty title and offers the labels in da; ConsumerItemMenuCallback is
        // given this activity to act on the choice.
        new PickerLauncher()
                .show(this, "", da, new ConsumerItemMenuCallback(this));
    }

    /**
     * Posts only itemId, so it relies on a row tap having set that field first.
     */
    public final void deleteConsumer() {
        Map<String, String> deleteProduct = new HashMap<>();
        deleteProduct.put("id", itemId);
        CommonUtils.showLoading(ConsumersActivity.this, "数据加载中，请稍候……");

        RequestHelper request = new RequestHelper<>();
        request.postToIp("/tea_bigdata/a/consumPerson/delete", deleteProduct, DeleteBean.class, new ConsumerDeleteCallback(this));
    }

    /**
     * Built by a field initializer, so the handler is bound to this instance as soon as the object
     * exists.
     */
    public ConsumersHandler handler = new ConsumersActivity.ConsumersHandler(this);

    @Override
    public boolean handleMessage(Message msg) {
        // Only a message whose what is 4000 triggers a reload, and every message returns false.
        if (msg.what == 4000) {

            reloadData();
        }

        return false;
    }

    @Override

    public void onRestart() {
        super.onRestart();
        MyApplication myApplication = (MyApplication) getApplication();
        // Reloads the first page on return only when the page flag equals "成功".
        if ("成功".equals(myApplication.getPageFlag())) {
            reloadData();
        }
    }

    /**
     * Sets the load-more counter back to 2, then repeats the page-1 request with the current
     * keyword.
     */
    public final void reloadData() {
        pageCounter = 2;
        initListener();
    }

    /**
     * Posts the district id to the area-name endpoint; ConsumerAreaCallback receives the
     * AreaNameBean response with this activity.
     */
    public final void loadAreaName(String districtIds) {
        HashMap<String, String> areaName = StringHelper.newHashMapWithEntry("id", districtIds);

        RequestHelper requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/f/app/getAreaName", areaName, AreaNameBean.class, new ConsumerAreaCallback(this));
    }
    /**
     * Starts the given activity class with the tapped record's values as extras. The key name
     * carries personName, and a fixed admin extra is added on every launch. Values the record
     * lacked arrive as null, or as an empty string for education.
     */
    public final void startConsumerActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("admin", "admin");
        intent.putExtra("itemId", itemId);
        intent.putExtra("userId", userId);
        intent.putExtra("districtIds", districtIds);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("name", personName);
        intent.putExtra("sex", sex);
        intent.putExtra("age", age);
        intent.putExtra("education", education);
        intent.putExtra("totalIncome", totalIncome);
        intent.putExtra("disposableIncome", disposableIncome);
        intent.putExtra("occupation", occupation);
        intent.putExtra("longTermDirectors", longTermDirectors);
        intent.putExtra("weekDayTea", weekDayTea);
        intent.putExtra("isBoughtTea", isBoughtTea);
        intent.putExtra("purchaseTeaCategory", purchaseTeaCategory);
        intent.putExtra("purchaseMainTea",purchaseMainTea);
        intent.putExtra("purchasedPrice",purchasedPrice);
        intent.putExtra("buyingChannelsTea", buyingChannelsTea);
        intent.putExtra("influencePurchaseDecision", influencePurchaseDecision);
        intent.putExtra("drinkingCategoryTea", drinkingCategoryTea);
        intent.putExtra("isTryNewTea", isTryNewTea);
        intent.putExtra("isDrinkTeaHibit", isDrinkTeaHibit);
        intent.putExtra("noDrinkTeaReason", noDrinkTeaReason);
        intent.putExtra("teaEnterprises", teaEnterprises);
        intent.putExtra("teaBrang", teaBrang);
        intent.putExtra("problemTeaConsumption", problemTeaConsumption);
        intent.putExtra("consumptionScenarios", consumptionScenarios);
        intent.putExtra("familyIncomeYear", familyIncomeYear);
        intent.putExtra("drinkTeaNumYear", drinkTeaNumYear);
        intent.putExtra("isDrinkTeaChange", isDrinkTeaChange);
        intent.putExtra("intentionDrinkingTea", intentionDrinkingTea);
        intent.putExtra("possibilityDrinkingTea", possibilityDrinkingTea);
        intent.putExtra("regularDrink", regularDrink);
        intent.putExtra("productsKindTea", productsKindTea);
        intent.putExtra("willingbuyPriceLevel", willingbuyPriceLevel);
        intent.putExtra("economicSituation", economicSituation);
        startActivity(intent);
        // Plays the forward slide transition for the new screen.
        overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * These static accessors let the callback classes reach the adapter, the list and the refresh
     * layout, and trigger reloads or launches.
     */
    public static ConsumerAdapter getAdapter(ConsumersActivity a) { return a.marketAdapter; }
    public static List<ConsumerBean.ListBean> getConsumers(ConsumersActivity a) { return a.Consumers; }
    public static RefreshLayout getRefreshLayout(ConsumersActivity a) { return a.refreshLayout; }
    public static void reloadDataOf(ConsumersActivity a) { a.reloadData(); }
    public static void startConsumerActivityOf(ConsumersActivity a, Class<? extends Activity> cls) { a.startConsumerActivity(cls); }
}
