/*
 * Shows a form for adding or editing one input purchase: date, quantity, amount, subsidy, years of
 * use and the previous year's repair fee. Fields are filled from intent extras. When an itemId is
 * present, the repair data for it is requested and handled by MachinGardenCallback. A date
 * validator watches the date label. Save checks quantity and amount before posting the form to the
 * inputBuy save endpoint. currentYear, set in initView, labels the repair-fee field and is folded
 * into the suggest value sent on save.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.net.DecimalUtils;
import app.pellenia.callback.MachinDateValidator;
import app.pellenia.callback.MachinGardenCallback;
import app.pellenia.callback.MachinSaveCallback;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.GardensBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目名称：CaiJiXiTong
 * 类描述：添加/编辑 投入品
 */

public class AddMachinActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backView;
    public TextView titleView;
    public TextView saveView;
    public TextView yearView;
    public RelativeLayout yearLayout;
    public EditText numInput;
    public EditText moneyInput;
    public EditText btMoneyInput;
    public EditText useYearInput;
    public TextView xlYearView;
    public EditText xlMoneyInput;

    public String userId;//用户id
    /**
     * Four-digit year from the current date, parsed once in initView; currentYear - 1 is the
     * repair-fee year, used in both the label and the suggest value.
     */
    public int currentYear;
    public String itemId;//投入品id
    public String inputInfoId;//投入品信息id

    /**
     * Static accessors that take the activity as an argument, for helper classes that hold it.
     */
    public static TextView getYearView(AddMachinActivity activity) {
        return activity.yearView;
    }

    public static EditText getXlMoneyInput(AddMachinActivity activity) {
        return activity.xlMoneyInput;
    }

    @Override
    public void initListener() {
        // Each call's result feeds the next call as its text argument, and the last result goes
        // into useYearInput, so the order of the chain decides which field gets which extra.
        String date = StringHelper.setLabelAndGetExtra(yearView, getIntent().getStringExtra("date"), this, "quantity");
        String quantity = StringHelper.setTextAndGetExtra(numInput, date, this, "amount");
        String amount = StringHelper.setTextAndGetExtra(moneyInput, quantity, this, "money");
        String money = StringHelper.setTextAndGetExtra(btMoneyInput, amount, this, "useYear");
        useYearInput.setText(money);
        // Repair data is requested only when itemId is non-empty; this relies on initView having
        // already read itemId.
        if (!TextUtils.isEmpty(itemId)) {
            HashMap<String, String> hashMap = new HashMap<>();
            StringHelper.putAndWrap(hashMap, "refid", itemId)
                    .postToIp("/tea_bigdata/a/app/repairData", hashMap, GardensBean.class, new MachinGardenCallback(this));
        }
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        numInput.setOnClickListener(this);
        // Every change to the date label's text reaches MachinDateValidator, which is given this
        // activity.
        yearView.addTextChangedListener(new MachinDateValidator(this));
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        saveView = findViewById(R.id.tv_right);
        yearView = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        numInput = findViewById(R.id.et_num);
        moneyInput = findViewById(R.id.et_money);
        btMoneyInput = findViewById(R.id.et_btmoney);
        useYearInput = findViewById(R.id.et_year);
        xlYearView = findViewById(R.id.tv_xlyear);
        xlMoneyInput = findViewById(R.id.et_xlmoney);
        // Money fields take decimals, while quantity and years of use take whole numbers only.
        DecimalUtils.addDecimalLimit(moneyInput);
        DecimalUtils.addDecimalLimit(btMoneyInput);
        DecimalUtils.addDecimalLimit(xlMoneyInput);

        CommonUtils.limitToInteger(numInput);
        CommonUtils.limitToInteger(useYearInput);
        // The cursor stays hidden until the field is tapped, which is handled by the et_num case
        // in onClick.
        numInput.setCursorVisible(false);
        titleView.setText("投入品");
        saveView.setText("保存");
        // parseInt would throw on a non-numeric string, so this relies on the yyyy pattern giving
        // digits only.
        currentYear = Integer.parseInt(CommonUtils.getCurrentDate("yyyy"));
        xlYearView.setText((currentYear - 1) + "年修理费：");
        userId = getIntent().getStringExtra("userId");
        itemId = getIntent().getStringExtra("itemId");
        getIntent().getStringExtra("inputType");
        inputInfoId = getIntent().getStringExtra("inputInfoId");
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_addmachin;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_year:
                CommonUtils.showDatePicker(AddMachinActivity.this, yearView);
                break;
            case R.id.tv_right:
                // The purchase date is not checked and may be sent empty.
                String buyDate = StringHelper.getTrimmedViewText(yearView);
                String quantity = StringHelper.getTrimmedEditText(numInput);
                // Quantity is checked first, then amount. A missing value shows a toast, and the
                // break ends the click without sending.
                if (TextUtils.isEmpty(quantity)) {
                    CommonUtils.showToast("购买数量不能为空!");
                    break;
                }
                String amount = StringHelper.getTrimmedEditText(moneyInput);
                if (TextUtils.isEmpty(amount)) {
                    CommonUtils.showToast("购买金额不能为空!");
                    break;
                }
                // By view: btMoneyInput's text is sent as governmentSubsidies, useYearInput's as
                // useYear, and xlMoneyInput's text goes only into suggest.
                String useYear = StringHelper.getTrimmedEditText(btMoneyInput);
                String money = StringHelper.getTrimmedEditText(useYearInput);
                String toDay = StringHelper.getTrimmedEditText(xlMoneyInput);
                // suggest is built from three parts in order: the previous year, the fixed marker
                // string, then the repair-fee text.
                String s = StringHelper.concatThree((currentYear - 1) + "", "年#109899347807000011=", toDay);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("id", itemId);
                hashMap.put("inputInfo.id", inputInfoId);
                hashMap.put("userInfo.id", userId);
                hashMap.put("buyDate", buyDate);
                hashMap.put("quantity", quantity);
                hashMap.put("amount", amount);
                hashMap.put("governmentSubsidies", useYear);
                hashMap.put("useYear", money);
                // The suggest value is added last along with the progress message, and
                // MachinSaveCallback handles the response.
                StringHelper.putAndNotify(hashMap, "suggest", s, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/inputBuy/save", hashMap, SaveBean.class, new MachinSaveCallback(this));
                break;
            case R.id.et_num:
                numInput.setCursorVisible(true);
                break;
        }
    }
}
