/*
 * Records one tea sale (type, date, channel, quantity, money and price) and posts it to the tea
 * sales save endpoint. The fields open pre-filled from the launching intent's extras, and the
 * itemId extra is sent back as id. Type and channel come from fixed pickers and the date from a
 * date picker; saving requires only type and channel.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.pellenia.callback.TeaSaleDateValidator;
import app.pellenia.callback.TeaSaleItemPickListener;
import app.pellenia.callback.TeaSaleTypePickListener;
import app.pellenia.callback.TeaSaleSaveCallback;
import app.net.PickerLauncher;
import app.net.DecimalUtils;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddTeaSaleActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backView;
    public TextView titleView;
    public TextView rightView;

    public TextView saleView;
    public RelativeLayout saleLayout;
    public TextView timeView;
    public RelativeLayout timeLayout;
    public TextView channelView;
    public RelativeLayout channelLayout;
    public EditText saleNumEdit;
    public EditText moneyEdit;
    public EditText priceEdit;

    /**
     * Both option arrays are picked by text, and the save request sends the shown text as
     * channel.value and type.value.
     */
    public String[] channelOptions = {"合作社","批发市场","茶企","消费者","其他渠道"};
    public String[] saleTypeOptions = {"鲜叶","干茶"};
    public String userId;
    public String itemId;

    @Override
    public void initListener() {
        // Each setLabelAndGetExtra call gets the text for one view plus the key of the next extra,
        // and its result feeds the next call. So the extras typeValue, time, channelValue, num,
        // money and price fill the six fields in that order. It writes into views found in
        // initView, so initView must run first.
        String stringExtra=getIntent().getStringExtra("typeValue");
        String saleText=StringHelper.setLabelAndGetExtra(saleView,stringExtra,this,"time");
        String timeText=StringHelper.setLabelAndGetExtra(timeView,saleText,this,"channelValue");
        String channelText=StringHelper.setLabelAndGetExtra(channelView,timeText,this,"num");
        String saleNumText=StringHelper.setLabelAndGetExtra(saleNumEdit,channelText,this,"money");
        String moneyText=StringHelper.setLabelAndGetExtra(moneyEdit,saleNumText,this,"price");
        priceEdit.setText(moneyText);
    }

    @Override
    public void initView() {
        backView=findViewById(R.id.iv_back);
        titleView=findViewById(R.id.tv_centertitle);
        rightView=findViewById(R.id.tv_right);

        saleView=findViewById(R.id.tv_sale);
        saleLayout=findViewById(R.id.rl_sale);
        timeView=findViewById(R.id.tv_time);
        timeLayout=findViewById(R.id.rl_time);
        channelView=findViewById(R.id.tv_chanel);
        channelLayout=findViewById(R.id.rl_chanel);
        saleNumEdit=findViewById(R.id.et_salenum);
        moneyEdit=findViewById(R.id.et_money);
        priceEdit=findViewById(R.id.et_price);

        DecimalUtils.addDecimalLimit(saleNumEdit);
        DecimalUtils.addDecimalLimit(moneyEdit);
        DecimalUtils.addDecimalLimit(priceEdit);
        // The quantity cursor stays hidden until the field is tapped, and the et_salenum click
        // case turns it on.
        saleNumEdit.setCursorVisible(false);

        titleView.setText("茶叶销售");

        // Same helper as in initListener: it labels the save button 保存 and returns the userId
        // extra.
        userId=StringHelper.setLabelAndGetExtra(rightView,"保存",this,"userId");
        itemId= getIntent().getStringExtra("itemId");

    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        saleLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        channelLayout.setOnClickListener(this);

        saleNumEdit.setOnClickListener(this);
        timeView.addTextChangedListener(new TeaSaleDateValidator(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teasale;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition( R.anim.pre_in,R.anim.pre_out);
                break;
            case R.id.et_salenum:
                saleNumEdit.setCursorVisible(true);
                break;
            case R.id.rl_sale:
                new PickerLauncher().show(this, "销售类型", saleTypeOptions, new TeaSaleTypePickListener(this));
                break;
            case R.id.rl_time:
                CommonUtils.showDatePicker(this, timeView);
                break;
            case R.id.rl_chanel:
                new PickerLauncher().show(this, "销售渠道", channelOptions, new TeaSaleItemPickListener(this));
                break;
            case R.id.tv_right:
                // Only type and channel are required. Time, quantity, money and price are sent as
                // entered, empty included, limited only by the decimal filter set on the three
                // number fields.
                String typeValue=StringHelper.getTrimmedViewText(saleView);
                if (TextUtils.isEmpty(typeValue)) {
                    CommonUtils.showToast("销售类型不能为空!");
                    return;
                }
                String time=StringHelper.getTrimmedViewText(timeView);
                String channelValue=StringHelper.getTrimmedViewText(channelView);
                if (TextUtils.isEmpty(channelValue)) {
                    CommonUtils.showToast("销售渠道不能为空!");
                    return;
                }
                String numValue=StringHelper.getTrimmedEditText(saleNumEdit);
                String moneyValue=StringHelper.getTrimmedEditText(moneyEdit);
                String priceValue=StringHelper.getTrimmedEditText(priceEdit);
                Map<String, String> params = new HashMap<>();
                // id is the itemId extra, which is null when the screen was opened without one.
                params.put("id",itemId);
                params.put("userInfo.id",userId);
                params.put("type.value",typeValue);
                params.put("time",time);
                params.put("channel.value",channelValue);
                params.put("num",numValue);
                params.put("money",moneyValue);
                // price goes in last through putAndNotify, and the object it returns posts the map
                // with TeaSaleSaveCallback as the receiver.
                StringHelper.putAndNotify(params, "price", priceValue, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/teaSales/save",params, SaveBean.class, new TeaSaleSaveCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * These static accessors let outside code, given the instance, reach the time, channel and
     * sale views.
     */
    public static TextView getTimeView(AddTeaSaleActivity a) { return a.timeView; }
    public static TextView getChannelView(AddTeaSaleActivity a) { return a.channelView; }
    public static TextView getSaleView(AddTeaSaleActivity a) { return a.saleView; }
}
