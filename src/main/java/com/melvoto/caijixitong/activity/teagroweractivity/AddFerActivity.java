/*
 * Edits a fertilizer-style input purchase with three fields: purchase date, integer quantity and
 * decimal amount. The fields are prefilled from intent extras, and the record is posted to the
 * same inputBuy/save endpoint, with no purpose field. The record, input and user ids come from the
 * intent and go back with the save. The date comes from a picker on the year row and is watched by
 * FerPurchaseDateValidator. The server reply is handled by FerSaveCallback.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.pellenia.callback.FerPurchaseDateValidator;
import app.pellenia.callback.FerSaveCallback;
import app.net.DecimalUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddFerActivity extends BaseActivity implements View.OnClickListener {
    public TextView   titleText;
    public ImageView  backButton;
    public TextView   saveText;
    public RelativeLayout yearLayout;
    public EditText quantityEdit;
    public String   userId;
    public String   itemId;
    public String   inputInfoId;
    public TextView   yearText;
    public EditText amountEdit;

    public static TextView getYearText(AddFerActivity activity) {
        return activity.yearText;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_addfer;
    }

    @Override public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        saveText = findViewById(R.id.tv_right);
        yearText = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        quantityEdit = findViewById(R.id.et_num);
        amountEdit = findViewById(R.id.et_money);
        // Quantity is restricted to integers, and the amount field gets a decimal-place limit.
        CommonUtils.limitToInteger(quantityEdit);
        DecimalUtils.addDecimalLimit(amountEdit);
        quantityEdit.setCursorVisible(false);
        titleText.setText("投入品");
        // The save label is set, and the value returned by this helper becomes the userId sent
        // with the save.
        userId = StringHelper.setLabelAndGetExtra(saveText, "保存", this, "userId");
        itemId = getIntent().getStringExtra("itemId");
        getIntent().getStringExtra("inputType");
        inputInfoId = getIntent().getStringExtra("inputInfoId");
    }

    @Override public void initData() {
        backButton.setOnClickListener(this);
        saveText.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        quantityEdit.setOnClickListener(this);
        // The validator gets this activity and can read the date view through getYearText.
        yearText.addTextChangedListener(new FerPurchaseDateValidator(this));
    }

    @Override public void initListener() {
        String date = getIntent().getStringExtra("date");
        // The values are chained step by step: the date extra goes to yearText, the "quantity"
        // extra to quantityEdit, and the "amount" extra to amountEdit.
        String s1 = StringHelper.setLabelAndGetExtra(yearText, date, this, "quantity");
        String s2 = StringHelper.setTextAndGetExtra(quantityEdit, s1, this, "amount");
        amountEdit.setText(s2);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;

            case R.id.et_num:
                quantityEdit.setCursorVisible(true);
                break;

            case R.id.rl_year:
                // Picking a date writes yearText, which fires the validator added in initData.
                CommonUtils.showDatePicker(this, yearText);
                break;

            case R.id.tv_right:
                // The date is not checked before saving. Only an empty quantity or amount stops
                // the save with a toast.
                String date = StringHelper.getTrimmedViewText(yearText);
                String num = StringHelper.getTrimmedEditText(quantityEdit);
                if (TextUtils.isEmpty(num)) {
                    CommonUtils.showToast("购买数量不能为空!");
                    return;
                }
                String amount = StringHelper.getTrimmedEditText(amountEdit);
                if (TextUtils.isEmpty(amount)) {
                    CommonUtils.showToast("购买金额不能为空!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // Absent id extras become null entries in the map.
                params.put("id", itemId);
                params.put("inputInfo.id", inputInfoId);
                params.put("userInfo.id", userId);
                params.put("buyDate", date);
                params.put("quantity", num);
                // amount is the last entry added, and postToIp on the returned object sends the
                // map, showing the message "数据保存中，请稍候……" while saving.
                StringHelper.putAndNotify(params, "amount", amount, this, "数据保存中，请稍候……")
                  .postToIp("/tea_bigdata/a/inputBuy/save", params, SaveBean.class, new FerSaveCallback(this));
                break;
        }
    }
}
