/*
 * Lets a user record a picking work entry. Form fields are filled from intent extras, a grid lists
 * family laborers loaded from the server, and the save button posts everything with type "pick".
 * initView must run first, because it assigns the views and reads the user id, item id and
 * selected-id string that the later methods use. Selection lives in two places that each grid
 * click keeps in step: the isChecked flag of each list item and the populationIds string.
 * markSelected checks the items whose ids came in the "userids" extra, so it only has an effect
 * once the laborer list holds data.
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

import app.ui.callbacks.BaseActivity;
import app.pellenia.callback.PickDateCheckAction;
import app.pellenia.callback.PickLaborCallback;
import app.pellenia.callback.PickSaveCallback;
import app.adapter.FamilyLaborAdapter;
import app.net.DecimalUtils;
import app.text.StringHelper;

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
 * 文件描述：添加采摘信息Activity
 */
public class AddPickActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ImageView ivBack;
    public TextView tvCenterTitle;
    public TextView tvRight;
    public TextView tvYear;
    public RelativeLayout rlYear;
    public EditText etZynum;
    public EditText etPeople;
    public EditText etLabor;
    public EditText etGgmoney;
    public EditText etYlnum;
    public EditText etYmoney;
    public MyGridView gvGridview;
    /**
     * The same list instance is handed to the adapter in initData, so entries added or toggled
     * here show in the grid after notifyDataSetChanged.
     */
    public List<FamilyLaborBean.DataBean> list = new ArrayList<>();
    public FamilyLaborAdapter adapter;
    public String id;
    public String userId;
    /**
     * Selected laborer ids, each followed by a comma in the form onItemClick appends and searches,
     * such as "3,7,". It is null when the "userids" extra is missing, which TextUtils.isEmpty
     * treats as empty.
     */
    public String populationIds = "";
    /**
     * Ids from the "userids" extra, split on commas. This stays null when that extra is empty, and
     * markSelected then returns at once.
     */
    public List<String> selectedlist;

    /**
     * Static accessors that give outside code the year view, laborer list and adapter of a given
     * instance.
     */
    public static TextView getYearView(AddPickActivity activity) {
        return activity.tvYear;
    }

    public static List getDataList(AddPickActivity activity) {
        return activity.list;
    }

    public static FamilyLaborAdapter getAdapter(AddPickActivity activity) {
        return activity.adapter;
    }

    //设置布局
    @Override
    public int getLayoutId() {
        return R.layout.activity_addpick;
    }

    //初始化布局
    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvCenterTitle = findViewById(R.id.tv_centertitle);
        tvRight = findViewById(R.id.tv_right);
        tvYear = findViewById(R.id.tv_year);
        rlYear = findViewById(R.id.rl_year);
        etZynum = findViewById(R.id.et_zynum);
        etPeople = findViewById(R.id.et_people);
        etLabor = findViewById(R.id.et_labor);
        etGgmoney = findViewById(R.id.et_ggmoney);
        etYlnum = findViewById(R.id.et_ylnum);
        etYmoney = findViewById(R.id.et_ymoney);
        gvGridview = findViewById(R.id.gv_gridview);

        // Five fields take decimal input, while etLabor, which is sent as employNum, is limited to
        // integers.
        DecimalUtils.addDecimalLimit(etZynum);
        DecimalUtils.addDecimalLimit(etGgmoney);
        DecimalUtils.addDecimalLimit(etYlnum);
        DecimalUtils.addDecimalLimit(etYmoney);
        DecimalUtils.addDecimalLimit(etPeople);
        CommonUtils.limitToInteger(etLabor);
        // The cursor stays hidden until etZynum is clicked, which is handled by the et_zynum case
        // in onClick.
        etZynum.setCursorVisible(false);

        tvCenterTitle.setText("作业信息");
        // Gets tvRight, the save label and the "userId" extra key. The result is used as userId by
        // both the save request and the laborer-list request.
        userId = StringHelper.setLabelAndGetExtra(tvRight, "保存", this, "userId");

        //获取传递过来的条目id
        id = getIntent().getStringExtra("itemId");
        populationIds = getIntent().getStringExtra("userids");
        // The split happens before the string is rebuilt below, so selectedlist holds the ids
        // exactly as received.
        if (!TextUtils.isEmpty(populationIds)) {
            selectedlist = Arrays.asList(populationIds.split(","));
        }
        if (!TextUtils.isEmpty(populationIds)) {
            populationIds = StringHelper.appendTwoStrings(new StringBuilder(), populationIds, ",");
        }
    }

    //设置监听和适配器
    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlYear.setOnClickListener(this);
        etZynum.setOnClickListener(this);
        gvGridview.setOnItemClickListener(this);
        // markSelected and onItemClick both call notifyDataSetChanged on this field, so it must be
        // set before either runs.
        adapter = new FamilyLaborAdapter(this, list);
        gvGridview.setAdapter(adapter);
        tvYear.addTextChangedListener(new PickDateCheckAction(this));
    }

    //点击相应事件处理逻辑
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);//退出动画
                break;
            case R.id.tv_right:
                // All seven values are read as trimmed text and sent as strings, with no numeric
                // parsing here.
                String worktime = StringHelper.getTrimmedViewText(tvYear);
                String worknum = StringHelper.getTrimmedEditText(etZynum);
                String familylabour = StringHelper.getTrimmedEditText(etPeople);
                String employnum = StringHelper.getTrimmedEditText(etLabor);
                String employmoney = StringHelper.getTrimmedEditText(etGgmoney);
                String oilnum = StringHelper.getTrimmedEditText(etYlnum);
                String oilmoney = StringHelper.getTrimmedEditText(etYmoney);
                //去掉末尾的逗号
                String ids = populationIds;
                // Skipped when nothing is selected, so an empty or null value goes into the map
                // unchanged.
                if (!TextUtils.isEmpty(ids)) {
                    ids = StringHelper.substringRange(ids, -1, 0);
                }
                Map<String, String> map = new HashMap<>();
                // The plough and prune screens send the quantity under "workQuantity" instead of
                // "pickQuantity".
                map.put("id", id);
                map.put("userInfo.id", userId);
                map.put("type", "pick");
                map.put("populationIds", ids);
                map.put("workTime", worktime);
                map.put("pickQuantity", worknum);
                map.put("familyLabor", familylabour);
                map.put("employNum", employnum);
                map.put("employMoney", employmoney);
                map.put("oilQuantity", oilnum);
                // oilMoney is the last entry and is passed with this activity and a saving
                // message. The returned object posts the map to the save path, with SaveBean as
                // the response type and a PickSaveCallback bound to this activity.
                StringHelper.putAndNotify(map, "oilMoney", oilmoney, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/fieldWork/save", map, SaveBean.class, new PickSaveCallback(this));
                break;
            case R.id.rl_year:
                CommonUtils.showDatePicker(this, tvYear);
                break;
            case R.id.et_zynum:
                etZynum.setCursorVisible(true);
                break;
        }
    }

    //item点击事件处理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        FamilyLaborBean.DataBean item = (FamilyLaborBean.DataBean) gvGridview.getItemAtPosition(position);
        // Flips the laborer's flag, then applies the same flip to populationIds below.
        item.isChecked = !item.isChecked;
        adapter.notifyDataSetChanged();
        String uid = list.get(position).id;
        if (!TextUtils.isEmpty(populationIds)) {
            //如果已经存在 则删除
            if (("," + populationIds).contains("," + uid + ",")) {
                populationIds = ("," + populationIds).replace("," + uid + ",", ",").substring(1);
            } else {
                populationIds += uid + ",";
            }
        } else {
            // When the string is empty or null, the set starts from this uid alone.
            populationIds = StringHelper.concatStrings(uid, ",");
        }
    }

    //回显传入的数据并加载家庭劳力列表
    @Override
    public void initListener() {
        // Each helper call gets the value returned by the call before it, along with the next
        // extra key. The "time" extra goes with tvYear, the "num" value goes with etZynum, and so
        // on, until the "oilmoney" value is set on etYmoney directly.
        String time = getIntent().getStringExtra("time");
        String num = StringHelper.setLabelAndGetExtra(tvYear, time, this, "num");
        String people = StringHelper.setLabelAndGetExtra(etZynum, num, this, "people");
        String employ = StringHelper.setLabelAndGetExtra(etPeople, people, this, "employ");
        String money = StringHelper.setLabelAndGetExtra(etLabor, employ, this, "money");
        String oilnum = StringHelper.setLabelAndGetExtra(etGgmoney, money, this, "oilnum");
        String oilmoney = StringHelper.setLabelAndGetExtra(etYlnum, oilnum, this, "oilmoney");
        etYmoney.setText(oilmoney);
        gvGridview.setNumColumns(3);

        //加载家庭劳力列表
        HashMap<String, String> map = new HashMap<>();
        // Requests this user's family laborers, with FamilyLaborBean as the response type and a
        // PickLaborCallback bound to this activity.
        StringHelper.putAndWrap(map, "userInfo.id", userId)
                .postToIp("/tea_bigdata/a/fieldWork/getPolist", map, FamilyLaborBean.class, new PickLaborCallback(this));

    }

    //勾选传入的已选成员
    public static void markSelected(AddPickActivity act) {
        if (act.selectedlist == null || act.selectedlist.size() == 0) {
            return;
        }
        // Compares every laborer with every passed id. Ids that are not in the list are ignored,
        // and items are only ever set to checked here, never cleared.
        for (int i = 0; i < act.list.size(); i++) {
            for (int j = 0; j < act.selectedlist.size(); j++) {
                // The catch stops one bad entry, such as a laborer with a null id, from ending the
                // loop.
                try {
                    if(act.list.get(i).id.equals(act.selectedlist.get(j))){
                        //设置显示
                        act.list.get(i).isChecked = true;
                        act.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
