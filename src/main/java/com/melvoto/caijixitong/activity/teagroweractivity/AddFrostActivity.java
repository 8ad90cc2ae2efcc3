/*
 * Shows a form for adding or editing one work entry of type "protect", and keeps a grid of the
 * user's family labor in step with the chosen ids. Fields are filled from launch-intent extras,
 * and the labor list is requested for userId and handled by FrostLaborCallback. Ids preselected
 * through the "userids" extra are split into selectedIds for markCheckedItems, and a
 * comma-terminated copy is kept in userIds. Each grid tap flips an item's check flag and updates
 * userIds to match. Save posts every field's text to the fieldWork save endpoint with no local
 * checks, and FrostSaveCallback handles the reply.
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
import app.pellenia.callback.FrostDateValidator;
import app.pellenia.callback.FrostLaborCallback;
import app.pellenia.callback.FrostSaveCallback;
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
 * 类描述：    作业添加/编辑
 */

public class AddFrostActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public ImageView backView;
    public TextView titleView;
    public TextView saveView;
    public TextView yearView;
    public RelativeLayout yearLayout;
    public EditText zynumInput;
    public EditText peopleInput;
    public EditText laborInput;
    public EditText ggmoneyInput;
    public MyGridView gridView;

    public String userId;//用户id
    public String itemId;//作业条目id
    /**
     * Ids from the launch extra, split on commas; it stays null when that extra is null or empty,
     * which markCheckedItems treats as nothing to mark.
     */
    public List<String> selectedIds;
    public List<FamilyLaborBean.DataBean> dataList = new ArrayList<>();  //创建一个空集合接收数据
    public FamilyLaborAdapter adapter;
    /**
     * Comma-terminated list of the chosen labor ids, e.g. "12,34,". The trailing comma lets a
     * toggle match a whole entry once a leading comma is added, as in contains("," + id + ",").
     */
    public String userIds = "";

    /**
     * These static accessors take the activity as an argument, so helper classes handed this
     * activity can reach its year view, list and adapter.
     */
    public static TextView getYearView(AddFrostActivity activity) {
        return activity.yearView;
    }

    public static List getDataList(AddFrostActivity activity) {
        return activity.dataList;
    }

    public static FamilyLaborAdapter getAdapter(AddFrostActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initListener() {
        // Each StringHelper call takes the previous call's result as its text argument, so the
        // order of this chain decides which value lands in which field; the last result is written
        // into ggmoneyInput.
        String time = StringHelper.setLabelAndGetExtra(yearView, getIntent().getStringExtra("time"), this, "num");
        String num = StringHelper.setTextAndGetExtra(zynumInput, time, this, "people");
        String people = StringHelper.setTextAndGetExtra(peopleInput, num, this, "employ");
        String employ = StringHelper.setTextAndGetExtra(laborInput, people, this, "money");
        ggmoneyInput.setText(employ);
        gridView.setNumColumns(3);
        HashMap<String, String> hashMap = new HashMap<>();
        // Requests the labor list for userId, which initView must already have set;
        // FrostLaborCallback is given this activity to handle the response.
        StringHelper.putAndWrap(hashMap, "userInfo.id", userId)
                .postToIp("/tea_bigdata/a/fieldWork/getPolist", hashMap, FamilyLaborBean.class, new FrostLaborCallback(this));
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        zynumInput.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        // The adapter is built over dataList itself, so changes made to that list show once
        // notifyDataSetChanged is called.
        adapter = new FamilyLaborAdapter(this, dataList);
        gridView.setAdapter(adapter);
        // Every change to the date label's text, including one made by the date picker, reaches
        // FrostDateValidator, which is given this activity.
        yearView.addTextChangedListener(new FrostDateValidator(this));
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        saveView = findViewById(R.id.tv_right);
        yearView = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        zynumInput = findViewById(R.id.et_zynum);
        peopleInput = findViewById(R.id.et_people);
        laborInput = findViewById(R.id.et_labor);
        ggmoneyInput = findViewById(R.id.et_ggmoney);
        gridView = findViewById(R.id.gv_gridview);
        // Decimal limits go on the three amount fields, and the hired-labor count takes whole
        // numbers only.
        DecimalUtils.addDecimalLimit(zynumInput);
        DecimalUtils.addDecimalLimit(ggmoneyInput);
        DecimalUtils.addDecimalLimit(peopleInput);
        CommonUtils.limitToInteger(laborInput);
        // The cursor stays hidden until the field is tapped; the et_zynum case in onClick turns it
        // back on.
        zynumInput.setCursorVisible(false);
        titleView.setText("作业信息");
        // The save label is set here, and userId is taken from this call's result.
        userId = StringHelper.setLabelAndGetExtra(saveView, "保存", this, "userId");
        itemId = getIntent().getStringExtra("itemId");
        // Example: the extra "12,34" gives selectedIds [12, 34] and userIds "12,34,". A null or
        // empty extra skips both branches, and userIds keeps that value; the later isEmpty checks
        // accept both null and empty.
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
    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_addfrost;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_year:
                CommonUtils.showDatePicker(AddFrostActivity.this, yearView);
                break;
            case R.id.tv_right:
                // Every field's trimmed text goes to the server as it is; nothing here is
                // required.
                final String years = StringHelper.getTrimmedViewText(yearView);
                String zyNums = StringHelper.getTrimmedEditText(zynumInput);
                String people = StringHelper.getTrimmedEditText(peopleInput);
                String labor = StringHelper.getTrimmedEditText(laborInput);
                String ggmoney = StringHelper.getTrimmedEditText(ggmoneyInput);

                String populationIds = userIds;
                // Only a non-empty list is passed through substringRange; a null or empty one is
                // sent unchanged.
                if (!TextUtils.isEmpty(userIds)) {
                    populationIds = StringHelper.substringRange(userIds, -1, 0);
                }
                Map<String, String> hashMap = new HashMap<>();
                // itemId is sent as id exactly as the intent supplied it.
                hashMap.put("id", itemId);
                hashMap.put("userInfo.id", this.userId);
                hashMap.put("type", "protect");
                hashMap.put("populationIds", populationIds);
                hashMap.put("workTime", years);
                hashMap.put("workQuantity", zyNums);
                hashMap.put("familyLabor", people);
                hashMap.put("employNum", labor);
                // putAndNotify adds the last field and is given the progress message, and
                // FrostSaveCallback handles the save response.
                StringHelper.putAndNotify(hashMap, "employMoney", ggmoney, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/fieldWork/save", hashMap, SaveBean.class, new FrostSaveCallback(this));
                break;

            case R.id.et_zynum:
                zynumInput.setCursorVisible(true);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((FamilyLaborBean.DataBean) gridView.getItemAtPosition(i)).isChecked ^= true;
        // The tapped item's check flag has just been flipped; after the refresh, the same toggle
        // is mirrored in userIds.
        adapter.notifyDataSetChanged();
        String id = dataList.get(i).id;
        if (!TextUtils.isEmpty(userIds)) {
            // Putting commas on both sides matches whole ids only. With userIds "12,34,", tapping
            // 1 finds no ",1," in ",12,34,". Tapping 12 does match: the replace yields ",34," and
            // substring(1) leaves "34,". An id that doesn't match is appended, so "34," plus 56
            // gives "34,56,".
            if (("," + userIds).contains("," + id + ",")) {
                userIds = ("," + userIds).replace("," + id + ",", ",").substring(1);
            } else {
                userIds = userIds + id + ",";
            }
        } else {
            // Starts the list again from null or empty; for example, id 56 gives "56,".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(id);
            stringBuilder.append(",");
            userIds = stringBuilder.toString();
        }
    }
    /**
     * 更新数据
     */
    public static void markCheckedItems(AddFrostActivity activity) {
        // There is nothing to mark when no ids came with the intent.
        if (activity.selectedIds == null || activity.selectedIds.size() == 0) {
            return;
        }
        // Compares every loaded item with every preselected id. A match sets isChecked and
        // refreshes the grid; this method only ever sets items to checked and never clears them.
        for (int i = 0; i < activity.dataList.size(); i += 1) {
            for (int j = 0; j < activity.selectedIds.size(); j += 1) {
                // The try covers each pair on its own, so an exception such as one from a null
                // item id is printed and the loops go on with the next pair.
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
