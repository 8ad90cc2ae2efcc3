/*
 * Shows a form for adding or editing one work entry of type "other": date, project, family labor,
 * hired count and pay, oil quantity and oil cost. It also shows a three-column grid of the user's
 * family labor. Fields are filled from intent extras, and the labor list is requested for userId
 * and handled by OtherLaborCallback. Grid taps toggle both an item's check flag and the
 * comma-terminated id list in userIds. Ids preselected through the "userids" extra are kept in
 * selectedIds for markCheckedItems. Save posts every field to the fieldWork save endpoint with no
 * local checks, and OtherSaveCallback handles the reply.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.adapter.FamilyLaborAdapter;
import app.net.DecimalUtils;
import app.pellenia.callback.OtherDateCheckAction;
import app.pellenia.callback.OtherLaborCallback;
import app.pellenia.callback.OtherSaveCallback;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FamilyLaborBean;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.caijixitong.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目名称：CaiJiXiTong
 * 类描述：    添加/编辑   雇工信息(其他)
 */

public class AddOtherActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ImageView backView;
    public TextView titleView;
    public TextView saveView;
    public TextView yearView;
    public RelativeLayout yearLayout;
    public EditText nameInput;
    public EditText peopleInput;
    public EditText laborInput;
    public EditText ggmoneyInput;
    public EditText ylNumInput;
    public EditText ylMoneyInput;
    public MyGridView gridView;

    public String userId;//用户id
    /**
     * Ids from the launch extra, split on commas; it stays null when the extra is null or empty,
     * and markCheckedItems then returns at once.
     */
    public List<String> selectedIds;
    public List<FamilyLaborBean.DataBean> dataList = new ArrayList<>();  //创建一个空集合接收数据
    public FamilyLaborAdapter adapter;
    /**
     * Comma-terminated list of the chosen labor ids, e.g. "12,34,". The trailing comma lets a
     * toggle match a whole entry with contains("," + id + ",") on the list with a leading comma.
     */
    public String userIds = "";
    public String itemId;//作业id

    /**
     * These static accessors take the activity as an argument, so helper classes handed this
     * activity can reach its year view, list and adapter.
     */
    public static TextView getYearView(AddOtherActivity activity) {
        return activity.yearView;
    }

    public static List getDataList(AddOtherActivity activity) {
        return activity.dataList;
    }

    public static FamilyLaborAdapter getAdapter(AddOtherActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initListener() {
        // Each call's result becomes the next call's text argument, and the last result is written
        // into ylMoneyInput, so reordering the chain would shift values into other fields.
        String time = StringHelper.setLabelAndGetExtra(yearView, getIntent().getStringExtra("time"), this, "name");
        String name = StringHelper.setTextAndGetExtra(nameInput, time, this, "people");
        String people = StringHelper.setTextAndGetExtra(peopleInput, name, this, "employ");
        String employ = StringHelper.setTextAndGetExtra(laborInput, people, this, "money");
        String money = StringHelper.setTextAndGetExtra(ggmoneyInput, employ, this, "oilnum");
        String oilnum = StringHelper.setTextAndGetExtra(ylNumInput, money, this, "oilmoney");
        ylMoneyInput.setText(oilnum);
        gridView.setNumColumns(3);
        HashMap<String, String> hashMap = new HashMap<>();
        // Needs userId, which initView sets; OtherLaborCallback is given this activity to handle
        // the list that comes back.
        StringHelper.putAndWrap(hashMap, "userInfo.id", userId)
                .postToIp("/tea_bigdata/a/fieldWork/getPolist", hashMap, FamilyLaborBean.class, new OtherLaborCallback(this));
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        nameInput.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        // The adapter is built over dataList itself, so list changes appear after
        // notifyDataSetChanged.
        adapter = new FamilyLaborAdapter(this, dataList);
        gridView.setAdapter(adapter);
        // Every change to the date label's text reaches OtherDateCheckAction together with this
        // activity.
        yearView.addTextChangedListener(new OtherDateCheckAction(this));
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        saveView = findViewById(R.id.tv_right);
        yearView = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        nameInput = findViewById(R.id.et_name);
        peopleInput = findViewById(R.id.et_people);
        laborInput = findViewById(R.id.et_labor);
        ggmoneyInput = findViewById(R.id.et_ggmoney);
        ylNumInput = findViewById(R.id.et_ylnum);
        ylMoneyInput = findViewById(R.id.et_ymoney);
        gridView = findViewById(R.id.gv_gridview);
        // Pay, oil quantity, oil cost and family labor take decimals; the hired count takes whole
        // numbers only.
        DecimalUtils.addDecimalLimit(ggmoneyInput);
        DecimalUtils.addDecimalLimit(ylNumInput);
        DecimalUtils.addDecimalLimit(ylMoneyInput);
        DecimalUtils.addDecimalLimit(peopleInput);
        CommonUtils.limitToInteger(laborInput);
        // The cursor stays hidden until the field is tapped, which is handled by the et_name case
        // in onClick.
        nameInput.setCursorVisible(false);
        titleView.setText("作业信息");
        // The save label is set here, and userId is taken from this call's result.
        userId = StringHelper.setLabelAndGetExtra(saveView, "保存", this, "userId");
        itemId = getIntent().getStringExtra("itemId");
        // Example: the extra "7,9" gives selectedIds [7, 9] and userIds "7,9,". With a null or
        // empty extra, both branches are skipped and userIds keeps that value.
        userIds = getIntent().getStringExtra("userids");
        if (!TextUtils.isEmpty(userIds)) {
            selectedIds = Arrays.asList(userIds.split(","));
        }
        if (!TextUtils.isEmpty(userIds)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(userIds);
            stringBuilder.append(",");
            userIds = stringBuilder.toString();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_year:
                CommonUtils.showDatePicker(AddOtherActivity.this, yearView);
                break;
            case R.id.tv_right:
                String atime = StringHelper.getTrimmedViewText(yearView);
                // By view: nameInput's text is sent as project and peopleInput's as familyLabor;
                // none of the fields is required.
                String quantity = StringHelper.getTrimmedEditText(nameInput);
                String area = StringHelper.getTrimmedEditText(peopleInput);
                String labor = StringHelper.getTrimmedEditText(laborInput);
                String ggmoney = StringHelper.getTrimmedEditText(ggmoneyInput);
                String ylnum = StringHelper.getTrimmedEditText(ylNumInput);
                String ylmoney = StringHelper.getTrimmedEditText(ylMoneyInput);
                String populationIds = userIds;
                // Only a non-empty list goes through substringRange; a null or empty one is sent
                // unchanged.
                if (!TextUtils.isEmpty(populationIds)) {
                    populationIds = StringHelper.substringRange(populationIds, -1, 0);
                }
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("id", itemId);
                hashMap.put("userInfo.id", userId);
                hashMap.put("type", "other");
                hashMap.put("populationIds", populationIds);
                hashMap.put("workTime", atime);
                hashMap.put("project", quantity);
                hashMap.put("familyLabor", area);
                hashMap.put("employNum", labor);
                hashMap.put("employMoney", ggmoney);
                hashMap.put("oilQuantity", ylnum);
                // The oil cost is added last together with the progress message, and
                // OtherSaveCallback handles the response.
                StringHelper.putAndNotify(hashMap, "oilMoney", ylmoney, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/fieldWork/save", hashMap, SaveBean.class, new OtherSaveCallback(this));
                break;
            case R.id.et_name:
                nameInput.setCursorVisible(true);
                break;
        }
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_addother;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((FamilyLaborBean.DataBean) gridView.getItemAtPosition(i)).isChecked ^= true;
        // The tapped item's check flag has just been flipped; after the refresh, userIds is
        // updated to match.
        adapter.notifyDataSetChanged();
        String id = dataList.get(i).id;
        if (!TextUtils.isEmpty(userIds)) {
            // The comma wrapping matches whole ids. With userIds "17,", tapping 7 finds no ",7,"
            // in ",17,", so "7," is appended, giving "17,7,". Tapping 17 then turns ",17,7," into
            // ",7,", and substring(1) leaves "7,".
            if (("," + userIds).contains("," + id + ",")) {
                userIds = ("," + userIds).replace("," + id + ",", ",").substring(1);
            } else {
                userIds = userIds + id + ",";
            }
        } else {
            // Starts the list again when it is null or empty; for example, id 9 gives "9,".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(id);
            stringBuilder.append(",");
            userIds = stringBuilder.toString();
        }
    }
    /**
     * 更新数据
     */
    public static void markCheckedItems(AddOtherActivity activity) {
        // Returns early when no ids came with the intent.
        if (activity.selectedIds == null || activity.selectedIds.size() == 0) {
            return;
        }
        // Checks every loaded item against every preselected id. A match sets isChecked and
        // refreshes the grid; this method never clears a flag.
        for (int i = 0; i < activity.dataList.size(); i += 1) {
            for (int j = 0; j < activity.selectedIds.size(); j += 1) {
                // The try covers each pair on its own, so an exception such as one from a null
                // item id is printed and the loops continue.
                try {
                    if (activity.dataList.get(i).id.equals(activity.selectedIds.get(j))) {
                        activity.dataList.get(i).isChecked = true;
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
