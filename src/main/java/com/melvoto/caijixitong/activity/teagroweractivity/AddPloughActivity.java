/*
 * Lets a user record a ploughing work entry. Values from intent extras fill the form, a
 * three-column grid shows family laborers fetched for the user, and saving posts the form with
 * type "ploughing". initView has to run before initData and initListener, because it assigns every
 * view and reads the user id, item id and incoming selected ids. Each grid click changes both the
 * item's isChecked flag and the populationIds string. markSelected applies the incoming ids to the
 * loaded list and refreshes the adapter.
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
import app.pellenia.callback.PloughDateCheckAction;
import app.pellenia.callback.PloughLaborCallback;
import app.pellenia.callback.PloughSaveCallback;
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
 * 文件描述：（添加耕种信息Activity）具体的处理逻辑
 */
public class AddPloughActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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
     * Shared with the adapter created in initData, so in-place changes here reach the grid once
     * notifyDataSetChanged is called.
     */
    public List<FamilyLaborBean.DataBean> list = new ArrayList<>();
    public FamilyLaborAdapter adapter;
    public String id;
    public String userId;
    /**
     * Selected laborer ids, each followed by a comma, such as "4,9,". It becomes null if the
     * "userids" extra is absent.
     */
    public String populationIds = "";
    /**
     * Ids from the "userids" extra as received. It remains null when the extra is empty, which
     * makes markSelected a no-op.
     */
    public List<String> selectedlist;

    /**
     * Static accessors exposing a given instance's year view, laborer list and adapter.
     */
    public static TextView getYearView(AddPloughActivity act) {
        return act.tvYear;
    }

    public static List getDataList(AddPloughActivity act) {
        return act.list;
    }

    public static FamilyLaborAdapter getAdapter(AddPloughActivity act) {
        return act.adapter;
    }

    //设置布局
    @Override
    public int getLayoutId() {
        return R.layout.activity_addplough;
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

        //限制输入格式
        DecimalUtils.addDecimalLimit(etZynum);
        DecimalUtils.addDecimalLimit(etGgmoney);
        DecimalUtils.addDecimalLimit(etYlnum);
        DecimalUtils.addDecimalLimit(etYmoney);
        DecimalUtils.addDecimalLimit(etPeople);
        // etLabor holds employNum and accepts integers only. The other five fields accept
        // decimals.
        CommonUtils.limitToInteger(etLabor);

        // Hidden until the et_zynum click case in onClick shows it again.
        etZynum.setCursorVisible(false);
        tvCenterTitle.setText("作业信息");

        //获取userId值
        userId = StringHelper.setLabelAndGetExtra(tvRight, "保存", this, "userId");

        //获取传递过来的条目id
        id = getIntent().getStringExtra("itemId");
        // A null extra is allowed here, because both checks below use TextUtils.isEmpty.
        populationIds = getIntent().getStringExtra("userids");
        if (!TextUtils.isEmpty(populationIds)) {
            // The split is taken before populationIds is rebuilt, so selectedlist keeps the ids as
            // they were passed.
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
        adapter = new FamilyLaborAdapter(this, list);//GridView的Adapter
        // The adapter has to be in place before markSelected or onItemClick call
        // notifyDataSetChanged on it.
        gvGridview.setAdapter(adapter);
        // A PloughDateCheckAction bound to this activity watches every text change of tvYear.
        tvYear.addTextChangedListener(new PloughDateCheckAction(this));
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
                // The values are sent as trimmed strings, and none are parsed to numbers here.
                String workTime = StringHelper.getTrimmedViewText(tvYear);
                String worknum = StringHelper.getTrimmedEditText(etZynum);
                String familyLabourNum = StringHelper.getTrimmedEditText(etPeople);
                String employNum = StringHelper.getTrimmedEditText(etLabor);
                String workMoney = StringHelper.getTrimmedEditText(etGgmoney);
                String oilNum = StringHelper.getTrimmedEditText(etYlnum);
                String oilMoney = StringHelper.getTrimmedEditText(etYmoney);
                //去掉末尾的逗号
                String savedIds = populationIds;
                // The check reads populationIds, which at this point is the same value as
                // savedIds. With no selection, an empty or null value is sent as it is.
                if (!TextUtils.isEmpty(populationIds)) {
                    savedIds = StringHelper.substringRange(populationIds, -1, 0);
                }
                //保存数据到服务器中
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("userInfo.id", userId);
                // Only the type, "ploughing", and the "workQuantity" key set this request apart
                // from the picking screen's.
                map.put("type", "ploughing");
                map.put("populationIds", savedIds);
                map.put("workTime", workTime);
                map.put("workQuantity", worknum);
                map.put("familyLabor", familyLabourNum);
                map.put("employNum", employNum);
                map.put("employMoney", workMoney);
                map.put("oilQuantity", oilNum);
                // oilMoney is added last, together with this activity and a saving message. The
                // returned object posts to the save path with SaveBean as the response type and a
                // PloughSaveCallback bound to this activity.
                StringHelper.putAndNotify(map, "oilMoney", oilMoney, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/fieldWork/save", map, SaveBean.class, new PloughSaveCallback(this));
                break;
            case R.id.rl_year:
                CommonUtils.showDatePicker(this, tvYear);
                break;
            case R.id.et_zynum:
                etZynum.setCursorVisible(true);
                break;
        }
    }

    //GridView的Item点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FamilyLaborBean.DataBean item = (FamilyLaborBean.DataBean) gvGridview.getItemAtPosition(position);
        item.isChecked = !item.isChecked;//isChecked取反保持状态一致
        adapter.notifyDataSetChanged();
        // The uid is read from list at the clicked position and mirrors the flag flip above in
        // populationIds.
        String uid = list.get(position).id;
        if (!TextUtils.isEmpty(populationIds)) {
            //如果已经存在 则删除
            if (("," + populationIds).contains("," + uid + ",")) {
                populationIds = ("," + populationIds).replace("," + uid + ",", ",").substring(1);
            } else {
                populationIds += uid + ",";
            }
        } else {
            // An empty or null string restarts the set from this uid.
            populationIds = StringHelper.concatStrings(uid, ",");
        }

    }

    //回显传入的数据并加载家庭劳力列表
    @Override
    public void initListener() {
        // Values pass down the chain one step at a time. The "time" extra is handed over with
        // tvYear, the value returned for "num" with etZynum, and so on, until the "oilmoney"
        // result is set on etYmoney.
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
        // Fetches the user's family laborers, with FamilyLaborBean as the response type and a
        // PloughLaborCallback bound to this activity.
        StringHelper.putAndWrap(map, "userInfo.id", userId)
                .postToIp("/tea_bigdata/a/fieldWork/getPolist", map, FamilyLaborBean.class, new PloughLaborCallback(this));
    }

    //勾选传入的已选成员
    public static void markSelected(AddPloughActivity act) {
        if (act.selectedlist == null || act.selectedlist.size() == 0) {
            return;
        }
        // Every laborer is compared with every incoming id. Unmatched ids are ignored, and flags
        // are only set here, never cleared.
        for (int i = 0; i < act.list.size(); i++) {
            for (int j = 0; j < act.selectedlist.size(); j++) {
                // A null laborer id would throw on equals. The catch logs that and moves to the
                // next pair.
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
