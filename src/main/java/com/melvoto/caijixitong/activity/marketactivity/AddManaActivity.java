/*
 * Lets the user edit one trading record (tea type, trading year, quantity and amount) and save it
 * to the server. initView binds the widgets and reads userId and itemId from the launching intent.
 * initListener then pre-fills the four inputs from intent extras, and initData wires the clicks,
 * so the widget fields must be bound before either of those two runs. Pressing save checks that a
 * year is set, builds a form map keyed by the server's field names and posts it, with the reply
 * parsed as a SaveBean and handed to AddManaSaveCallback.
 */
package com.melvoto.caijixitong.activity.marketactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.market.callbacks.AddManaSaveCallback;
import app.market.callbacks.AddManaTextCallback;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddManaActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView, rightButton, typeView, timeView;
    public RelativeLayout typeLayout, timeLayout;
    public EditText numEdit, moneyEdit;
    public String userId,itemId;
    /**
     * Options offered by the type picker; whatever typeView shows at save time is sent as
     * teaType.label.
     */
    public String[] teaTypes = new String[]{"绿茶", "红茶", "乌龙茶", "黑茶", "普洱茶", "花茶"};

    /**
     * Static accessor that returns the type label view of the given activity to callers holding
     * only the activity.
     */
    public static TextView getTypeView(AddManaActivity activity) {
        return activity.typeView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_addmana;
    }

    /**
     * Reads and writes the view fields, so it depends on initView having bound them first;
     * otherwise each call would receive a null view.
     */
    @Override
    public void initListener() {
        // Each call fills one field and returns the intent extra for the next one
        String type = getIntent().getStringExtra("teavalue");
        // The chain passes each returned extra into the next call: teavalue fills typeView,
        // tradingYear fills timeView, num fills numEdit, and money is set directly on moneyEdit.
        // Reordering these lines changes which extra lands in which widget.
        String year=StringHelper.setLabelAndGetExtra(typeView,type,this,"tradingYear");
        String num=StringHelper.setLabelAndGetExtra(timeView,year,this,"num");
        String money=StringHelper.setTextAndGetExtra(numEdit,num,this,"money");
        moneyEdit.setText(money);

    }

    /**
     * Registers this activity as the click listener on views bound in initView, so it must run
     * after initView.
     */
    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        numEdit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        rightButton = findViewById(R.id.tv_right);
        typeView=findViewById(R.id.tv_type);
        typeLayout=findViewById(R.id.rl_type);
        timeView=findViewById(R.id.tv_time);
        timeLayout=findViewById(R.id.rl_time);
        numEdit=findViewById(R.id.et_num);
        moneyEdit=findViewById(R.id.et_money);
        DecimalUtils.addDecimalLimit(numEdit);
        DecimalUtils.addDecimalLimit(moneyEdit);
        // The cursor stays hidden until the field is tapped, when onClick turns it on.
        numEdit.setCursorVisible(false);
        titleView.setText("维护数据");
        // Sets the save label on the right title button and takes the userId extra in the same
        // call. Either id is null when the intent lacks it, and HashMap then stores a null value
        // for that key.
        userId= StringHelper.setLabelAndGetExtra(rightButton, "保存",this,"userId");
        itemId=getIntent().getStringExtra("itemId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Called right after finish so that this exit animation replaces the default
                // transition.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_type:
                new PickerLauncher().show(this, "茶叶种类",teaTypes, new AddManaTextCallback(this));
                break;
            case R.id.rl_time:
                CommonUtils.showYearPicker(this, timeView);
                break;
            case R.id.et_num:
                numEdit.setCursorVisible(true);
                break;
            case R.id.tv_right:
                String type=StringHelper.getTrimmedViewText(typeView);
                String time=StringHelper.getTrimmedViewText(timeView);
                // Only the year is required; type, quantity and amount are sent unchecked, so they
                // can be empty.
                if (TextUtils.isEmpty(time)) {
                    CommonUtils.showToast("交易年份不能为空!");
                    return;
                }
                String num=StringHelper.getTrimmedEditText(numEdit);
                String money=StringHelper.getTrimmedEditText(moneyEdit);
                Map<String,String> params=new HashMap<>();
                // id carries itemId from the intent, which selects the record this save applies
                // to.
                params.put("id",itemId);
                params.put("userInfo.id",userId);
                params.put("teaType.label",type);
                params.put("tradingYear",time);
                params.put("tradingNum",num);
                // The last field goes in through putAndNotify together with the wait message. The
                // object it returns posts the whole map to the save path, and AddManaSaveCallback
                // receives the reply parsed as SaveBean.
                StringHelper.putAndNotify(params,"tradingMoney", money, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/wholesalemarketOperation/save", params, SaveBean.class,new AddManaSaveCallback(this));
                break;
        }
    }
}
