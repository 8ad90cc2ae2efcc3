/*
 * Records one fresh-leaf purchase entry (time, quantity, price and the values sent as maxBuy and
 * minBuy) and posts it to the teaBuy save endpoint. initView binds the views, puts the decimal
 * limit on all four numeric inputs and reads userId and itemId. initListener reads views that
 * initView assigns, so it must run after it, and fills the form by chaining helper calls over
 * intent extras. initData wires clicks and an AddTeaBuyDateCheck on the time view; the save reply
 * is handled by AddTeaBuySaveCallback.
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

import app.pellenia.callback.AddTeaBuyDateCheck;
import app.pellenia.callback.AddTeaBuySaveCallback;
import app.net.DecimalUtils;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddTeaBuyActivity extends BaseActivity implements View.OnClickListener {
    public ImageView iv_back;
    public TextView tv_centertitle;
    public TextView tv_right;
    public TextView tv_time;
    public RelativeLayout rl_time;
    public EditText et_buynum;
    public EditText et_money;
    public EditText et_gprice;
    public EditText et_dprice;


    /**
     * userId comes from the helper call that labels the save button; itemId is null when the
     * "itemId" extra is missing and is then sent as a null id.
     */
    public String userId;
    public String itemId;
    /**
     * Chains over the extra keys "time", "num", "money", "max", "min": each call takes the string
     * the previous call returned plus the next key, and whatever the "min" call returns is written
     * straight into et_dprice.
     */
    @Override
    public void initListener() {

        Intent intent = getIntent();
        String time = intent.getStringExtra("time");

        time = StringHelper.setLabelAndGetExtra(tv_time, time, this, "num");

        time = StringHelper.setTextAndGetExtra(et_buynum, time, this, "money");

        time = StringHelper.setTextAndGetExtra(et_money, time, this, "max");

        time = StringHelper.setTextAndGetExtra(et_gprice, time, this, "min");

        et_dprice.setText(time);



    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        // Only et_buynum gets a click listener, so tapping the other three inputs goes through no
        // onClick case.
        et_buynum.setOnClickListener(this);
        tv_time.addTextChangedListener(new AddTeaBuyDateCheck(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addteabuy;
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_centertitle = findViewById(R.id.tv_centertitle);
        tv_right = findViewById(R.id.tv_right);
        tv_time = findViewById(R.id.tv_time);
        rl_time = findViewById(R.id.rl_time);
        et_buynum = findViewById(R.id.et_buynum);
        et_money = findViewById(R.id.et_money);
        et_gprice = findViewById(R.id.et_gprice);
        et_dprice = findViewById(R.id.et_dprice);

        DecimalUtils.addDecimalLimit(et_buynum);
        DecimalUtils.addDecimalLimit(et_money);
        DecimalUtils.addDecimalLimit(et_gprice);
        DecimalUtils.addDecimalLimit(et_dprice);
        // Only the quantity field starts with a hidden cursor; the et_buynum case in onClick shows
        // it again.
        et_buynum.setCursorVisible(false);

        tv_centertitle.setText("鲜叶收购");

        // The call that labels the save button 保存 also returns the "userId" extra used as
        // userInfo.id.
        userId = StringHelper.setLabelAndGetExtra(tv_right,"保存",AddTeaBuyActivity.this,"userId");
        itemId = getIntent().getStringExtra("itemId");

    }

    /**
     * Static accessor that lets code outside the class holding an instance reach the time view.
     */
    public static TextView getTimeText(AddTeaBuyActivity activity) {
        return activity.tv_time;
    }

    @Override
    public void onClick(View v) {

        // Ids without a case, including the three other inputs, are ignored.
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

            case R.id.et_buynum:
                et_buynum.setCursorVisible(true);
                break;
        }

    }

    /**
     * Field mapping is not by view name: et_money is sent as buyPrice, et_gprice as maxBuy and
     * et_dprice as minBuy; a quantity of "35.5" in et_buynum goes out as buyNum=35.5.
     */
    private void onSave() {

        //id，userInfo.id，buyTime，buyNum，buyPrice，maxBuy，minBuy

        String time = StringHelper.getTrimmedViewText(tv_time);
        String buyNum = StringHelper.getTrimmedEditText(et_buynum);
        String buyPrice = StringHelper.getTrimmedEditText(et_money);
        String maxBuy = StringHelper.getTrimmedEditText(et_gprice);
        String minBuy = StringHelper.getTrimmedEditText(et_dprice);


        Map<String, String> map = new HashMap<>();
        map.put("id",itemId);
        map.put("userInfo.id",userId);
        map.put("buyTime",time);
        map.put("buyNum",buyNum);
        map.put("buyPrice",buyPrice);
        map.put("maxBuy",maxBuy);
        // adds the last field, shows the progress message and sends the request
        StringHelper.putAndNotify(map,"minBuy",minBuy,this,"数据保存中，请稍候……").postToIp("/tea_bigdata/a/teaBuy/save",map,SaveBean.class,new AddTeaBuySaveCallback(this));
    }
}
