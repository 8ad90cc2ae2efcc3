/*
 * Records one fresh-leaf processing entry (time, processed and output amounts, family and hired
 * labor, hired-labor cost and fuel cost) and posts it to the teaProcess save endpoint. initView
 * binds the views, puts a decimal limit on four inputs and an integer limit on the two count
 * inputs, and reads userId and itemId. initListener reads views that initView assigns, so it must
 * run after it, and fills the form by chaining helper calls over intent extras. initData wires
 * clicks and an AddTeaMachDateCheck on the time view; the save reply goes to
 * AddTeaMachSaveCallback.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.pellenia.callback.AddTeaMachDateCheck;
import app.pellenia.callback.AddTeaMachSaveCallback;
import app.net.DecimalUtils;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddTeaMachActivity extends BaseActivity implements View.OnClickListener {


    public ImageView iv_back;
    public TextView tv_centertitle;
    public TextView tv_right;
    public RelativeLayout rl_time;
    public TextView tv_time;
    public EditText et_jgnum;
    public EditText et_ccnum;
    public EditText et_people;
    public EditText et_labor;
    public EditText et_ggmoney;
    public EditText et_dprice;
    /**
     * userId is returned by the helper that labels the save button; itemId is null when the
     * "itemId" extra is missing and is then sent as a null id.
     */
    public String userId;
    public String itemId;

    /**
     * Chains over "time", "num", "outNum", "familyLabor", "employNum", "totalMoney", "fuelMoney":
     * each call gets the previous call's returned string plus the next key, and the string from
     * the "fuelMoney" call is written directly into et_dprice.
     */
    @Override
    public void initListener() {

        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        time = StringHelper.setLabelAndGetExtra(tv_time, time, this, "num");

        time = StringHelper.setTextAndGetExtra(et_jgnum, time, this, "outNum");
        time = StringHelper.setTextAndGetExtra(et_ccnum, time, this, "familyLabor");
        time = StringHelper.setTextAndGetExtra(et_people, time, this, "employNum");

        time = StringHelper.setTextAndGetExtra(et_labor, time, this, "totalMoney");
        time = StringHelper.setTextAndGetExtra(et_ggmoney, time, this, "fuelMoney");

        et_dprice.setText(time);

    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        // Of the six inputs, only et_jgnum gets a click listener, used to reveal its cursor.
        et_jgnum.setOnClickListener(this);

        tv_time.addTextChangedListener(new AddTeaMachDateCheck(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamach;
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_centertitle = findViewById(R.id.tv_centertitle);
        tv_right = findViewById(R.id.tv_right);
        tv_time = findViewById(R.id.tv_time);
        rl_time = findViewById(R.id.rl_time);
        et_jgnum = findViewById(R.id.et_jgnum);
        et_ccnum = findViewById(R.id.et_ccnum);
        et_people = findViewById(R.id.et_people);
        et_labor = findViewById(R.id.et_labor);
        et_ggmoney = findViewById(R.id.et_ggmoney);
        et_dprice = findViewById(R.id.et_dprice);

        // Amounts get the decimal limit, while et_people and et_labor, sent as familyLabor and
        // employNum, get the integer limit instead.
        DecimalUtils.addDecimalLimit(et_jgnum);
        DecimalUtils.addDecimalLimit(et_ccnum);
        DecimalUtils.addDecimalLimit(et_ggmoney);
        DecimalUtils.addDecimalLimit(et_dprice);
        CommonUtils.limitToInteger(et_people);
        CommonUtils.limitToInteger(et_labor);
        // The processed-amount cursor stays hidden until the et_jgnum case in onClick turns it on.
        et_jgnum.setCursorVisible(false);

        tv_centertitle.setText("鲜叶加工");

        // The same call labels the save button 保存 and returns the "userId" extra sent as
        // userInfo.id.
        userId = StringHelper.setLabelAndGetExtra(tv_right, "保存", AddTeaMachActivity.this, "userId");
        itemId = getIntent().getStringExtra("itemId");

    }

    /**
     * Static accessor that lets code outside the class holding an instance reach the time view.
     */
    public static TextView getTimeText(AddTeaMachActivity activity) {
        return activity.tv_time;
    }

    @Override
    public void onClick(View v) {

        // Ids with no case, including five of the inputs, fall through and do nothing.
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_time:
                CommonUtils.showDatePicker(this,tv_time);
                break;
            case R.id.tv_right:
                onSave();
                break;
            case R.id.et_jgnum:
                et_jgnum.setCursorVisible(true);
                break;
        }

    }

    /**
     * View names differ from the field names: et_ccnum goes as outNum, et_people as familyLabor,
     * et_labor as employNum, et_ggmoney as employTotalMoney and et_dprice as fuelMoney, so a fuel
     * cost of "80" typed in et_dprice is sent as fuelMoney=80.
     */
    private void onSave() {

        //id，userInfo.id，processTime，processNum，outNum，familyLabor，employNum，employTotalMoney，fuelMoney

        String time = StringHelper.getTrimmedViewText(tv_time);
        String jgnum = StringHelper.getTrimmedEditText(et_jgnum);
        String ccnum = StringHelper.getTrimmedEditText(et_ccnum);
        String people = StringHelper.getTrimmedEditText(et_people);
        String labor = StringHelper.getTrimmedEditText(et_labor);
        String ggmoney = StringHelper.getTrimmedEditText(et_ggmoney);
        String dprice = StringHelper.getTrimmedEditText(et_dprice);

        Map<String, String> map = new HashMap<>();
        map.put("id", itemId);
        map.put("userInfo.id", userId);
        map.put("processTime", time);

        map.put("processNum", jgnum);

        map.put("outNum", ccnum);

        map.put("familyLabor", people);

        map.put("employNum", labor);

        map.put("employTotalMoney", ggmoney);

        // adds the last field, shows the progress message and sends the request
        StringHelper.putAndNotify(map, "fuelMoney", dprice, this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/teaProcess/save", map, SaveBean.class, new AddTeaMachSaveCallback(this));
    }
}
