/*
 * Collects one subsidy record for a tea grower (year, subsidy type and amount) and posts it as
 * form fields to the subsidies save endpoint. initView binds the views, limits the amount input
 * and reads userId and itemId. initListener fills the form through chained helper calls over
 * intent extras and reads views that initView assigns, so it must run after it. initData wires the
 * clicks and a SubsidyDateChecker on the year view. The type comes from a picker fed with types
 * and answered by AddSubsidySelectCallback, and the save reply goes to AddSubsidySaveCallback.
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

import app.pellenia.callback.AddSubsidySelectCallback;
import app.pellenia.callback.AddSubsidySaveCallback;
import app.pellenia.callback.SubsidyDateChecker;
import app.net.PickerLauncher;
import app.net.DecimalUtils;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddSubsidyActivity extends BaseActivity implements View.OnClickListener {

    public ImageView iv_back;
    public TextView tv_centertitle;
    public TextView tv_right;
    public TextView tv_year;
    public RelativeLayout rl_year;
    public TextView tv_type;
    public RelativeLayout rl_type;
    public EditText et_money;

    /**
     * Labels offered by the type picker; onSave sends whatever text tv_type holds as
     * subsidiesType.value, not an index into this array.
     */
    public String[] types = {"茶苗补贴","有机肥补贴","农机补贴","统防统制","其他"};

    /**
     * userId is returned by the helper call that labels the save button; itemId is the "itemId"
     * extra, which is null when absent and then goes into the map as a null id.
     */
    public String userId;
    public String itemId;
    /**
     * Starts from the "time" extra; each helper call gets the string the previous call returned
     * plus the next extra key ("type1", then "money"), and the last returned string becomes the
     * amount text.
     */
    @Override
    public void initListener() {

        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        time = StringHelper.setLabelAndGetExtra(tv_year, time, this, "type1");

        time = StringHelper.setLabelAndGetExtra(tv_type, time, this, "money");
        et_money.setText(time);


    }

    @Override
    public void initData() {

        iv_back.setOnClickListener(this);
        et_money.setOnClickListener(this);
        rl_year.setOnClickListener(this);
        rl_type.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Every text change on tv_year reaches a SubsidyDateChecker bound to this activity.
        tv_year.addTextChangedListener(new SubsidyDateChecker(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addsubsidy;
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_centertitle = findViewById(R.id.tv_centertitle);
        tv_right = findViewById(R.id.tv_right);
        tv_year = findViewById(R.id.tv_year);
        rl_year = findViewById(R.id.rl_year);
        tv_type = findViewById(R.id.tv_type);
        rl_type = findViewById(R.id.rl_type);
        et_money = findViewById(R.id.et_money);
        DecimalUtils.addDecimalLimit(et_money);
        // The amount cursor stays hidden until et_money is tapped, which the et_money case in
        // onClick turns back on.
        et_money.setCursorVisible(false);

        tv_centertitle.setText("补贴信息");

        // One call both labels the save button 保存 and yields the "userId" extra later sent as
        // userInfo.id.
        userId = StringHelper.setLabelAndGetExtra(tv_right,"保存",AddSubsidyActivity.this,"userId");
        itemId = getIntent().getStringExtra("itemId");

    }

    /**
     * Static accessors let code outside the class that holds an activity instance reach the type
     * and year views.
     */
    public static TextView getTypeText(AddSubsidyActivity activity) {
        return activity.tv_type;
    }


    public static TextView getYearText(AddSubsidyActivity activity) {
        return activity.tv_year;
    }

    @Override
    public void onClick(View v) {

        // Ids without a case fall through the switch and are ignored.
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;

            case R.id.rl_year:
                CommonUtils.showDatePicker(this,tv_year);
                break;

            case R.id.rl_type:
                new PickerLauncher().show(this,"补贴类型",types, new AddSubsidySelectCallback(this));
                break;

            case R.id.tv_right:
                onSave();
                break;

            case R.id.et_money:
                et_money.setCursorVisible(true);
                break;
        }
    }


    /**
     * Sends the trimmed texts under the server's field names, so an amount typed as "1200.5" goes
     * out as subsidiesMoney=1200.5; the last field is added by the same helper that shows the
     * progress text and returns the object that posts the request.
     */
    private void onSave() {

        //id，userInfo.id，subsidiesTime，subsidiesType.value，subsidiesMoney
        String time = StringHelper.getTrimmedViewText(tv_year);
        String type = StringHelper.getTrimmedViewText(tv_type);
        String money = StringHelper.getTrimmedEditText(et_money);

        Map<String, String> map = new HashMap<>();
        map.put("id",itemId);
        map.put("userInfo.id",userId);
        map.put("subsidiesTime",time);
        map.put("subsidiesType.value",type);
        // adds the last field, shows the progress message and sends the request
        StringHelper.putAndNotify(map,"subsidiesMoney",money,this,"数据保存中，请稍候……").postToIp("/tea_bigdata/a/subsidies/save",map,SaveBean.class,new AddSubsidySaveCallback(this));
    }

}
