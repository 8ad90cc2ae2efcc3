/*
 * Shows a form for one year of a company's operating figures, fills it from the launching intent,
 * and posts it to the company manage save path. initView binds the views and sets input limits.
 * initData and initListener both use the fields set there, so initView must run first. initData
 * sends four views to onClick, and initListener fills the form from the intent. On save, onClick
 * checks three required values, then copies every input into a parameter map and passes it to
 * StringHelper, which posts it with ManageSaveCallback.
 */
package com.melvoto.caijixitong.activity.companyactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.company.callback.ManageSaveCallback;
import app.ui.callbacks.BaseActivity;
import app.net.DecimalUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both are read from the intent in initListener and sent as id and userInfo.id on save.
     * getStringExtra gives null when an extra is absent, and the HashMap keeps that null.
     */
    public String userId;
    public String itemId;

    public ImageView backButton;
    public TextView titleText;
    public TextView saveButton;

    public TextView yearText;
    public RelativeLayout yearLayout;

    public EditText outputEdit;
    public EditText salesEdit;
    public EditText saleMoneyEdit;
    public EditText dxnumEdit;
    public EditText dxmoneyEdit;
    public EditText zymoneyEdit;
    public EditText czmoneyEdit;
    public EditText lrmoneyEdit;

    public EditText patentEdit;
    public EditText contentEdit;

    @Override
    public int getLayoutId() { return R.layout.activity_addmanage; }

    @Override
    public void initView() {
        //返回按钮，标题，保存按钮
        backButton =  findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        saveButton = findViewById(R.id.tv_right);
        //经营年份
        yearText = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);

        outputEdit = findViewById(R.id.et_output); //年生产量
        salesEdit = findViewById(R.id.et_sales); //年销售量
        saleMoneyEdit = findViewById(R.id.et_saleMoney); //年销售收入
        dxnumEdit = findViewById(R.id.et_dxnum); //产品数量
        dxmoneyEdit = findViewById(R.id.et_dxmoney); //产品销售收入
        zymoneyEdit = findViewById(R.id.et_zymoney); //其中最大单品销售收入
        czmoneyEdit = findViewById(R.id.et_czmoney); //产值
        lrmoneyEdit = findViewById(R.id.et_lrmoney); //利润
        patentEdit = findViewById(R.id.et_patent); //新产品品种数量
        contentEdit = findViewById(R.id.et_content); //备注

        // The output field starts with its cursor hidden. The et_output branch of onClick shows it
        // again, which works only because initData makes this activity the field's click listener.
        outputEdit.setCursorVisible(false);
        titleText.setText("经营信息");
        saveButton.setText("保存");


        // Money and quantity fields share the decimal input limit. The two count fields below get
        // CommonUtils.limitToInteger instead.
        DecimalUtils.addDecimalLimit(outputEdit);
        DecimalUtils.addDecimalLimit(salesEdit);
        DecimalUtils.addDecimalLimit(saleMoneyEdit);
        DecimalUtils.addDecimalLimit(dxmoneyEdit);
        DecimalUtils.addDecimalLimit(zymoneyEdit);
        DecimalUtils.addDecimalLimit(czmoneyEdit);
        DecimalUtils.addDecimalLimit(lrmoneyEdit);

        CommonUtils.limitToInteger(dxnumEdit);
        CommonUtils.limitToInteger(patentEdit);
    }

    @Override
    public void initData() {
        // Only these four views reach onClick; the other edits take input with no click handler.
        backButton.setOnClickListener(this);
        outputEdit.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
    }

    @Override
    public void initListener() {

        itemId = getIntent().getStringExtra("itemId");
        userId = getIntent().getStringExtra("userId");

        String years = getIntent().getStringExtra("years");
        // Each call gets a view, the string returned by the previous call, and the key of the next
        // value, so a key pairs with the view one call later. The value returned by the call
        // naming "output" is what the next call puts into outputEdit. Reordering fields means
        // shifting the keys along with them.
        String content = StringHelper.setLabelAndGetExtra(yearText, years, this, "output");
        content = StringHelper.setTextAndGetExtra(outputEdit, content, this, "sales");
        content = StringHelper.setTextAndGetExtra(salesEdit, content, this, "saleMoney");
        content = StringHelper.setTextAndGetExtra(saleMoneyEdit, content, this, "dxnum");
        content = StringHelper.setTextAndGetExtra(dxnumEdit, content, this, "dxmoney");
        content = StringHelper.setTextAndGetExtra(dxmoneyEdit, content, this, "zymoney");
        content = StringHelper.setTextAndGetExtra(zymoneyEdit, content, this, "czmoney");
        content = StringHelper.setTextAndGetExtra(czmoneyEdit, content, this, "lrmoney");
        content = StringHelper.setTextAndGetExtra(lrmoneyEdit, content, this, "patent");
        content = StringHelper.setTextAndGetExtra(patentEdit, content, this, "content");
        // No later call takes the last returned value, so it goes straight into the remarks box.
        contentEdit.setText(content);
    }

    @Override
    public void onClick(View view) {
        // Every view registered in initData has a case here; any other id falls through to default
        // and does nothing.
        switch (view.getId()){
            case R.id.iv_back: //返回
                finish();
                // This is called right after finish, so the closing screen uses the pre_in/pre_out
                // animations instead of the default ones.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_output: //年生产量
                outputEdit.setCursorVisible(true);
                break;
            case R.id.rl_year: //经营年份
                CommonUtils.showDatePicker(this, yearText);
                break;
            case R.id.tv_right: //保存
                // Only year, annual output and annual sales are required, and they are checked in
                // that order. For example, a chosen year with a blank output field shows the
                // output toast and returns before any request. Blank optional fields are sent as
                // they are.
                String year = StringHelper.getTrimmedViewText(yearText);
                if (TextUtils.isEmpty(year)) {
                    CommonUtils.showToast("年份不能为空!");
                    return;
                }
                String output = StringHelper.getTrimmedEditText(outputEdit);
                if (TextUtils.isEmpty(output)) {
                    CommonUtils.showToast("年生产量不能为空!");
                    return;
                }
                String saleNum = StringHelper.getTrimmedEditText(salesEdit);
                if (TextUtils.isEmpty(saleNum)) {
                    CommonUtils.showToast("年销售量不能为空!");
                    return;
                }
                String saleMoney = StringHelper.getTrimmedEditText(saleMoneyEdit);
                String dxnum = StringHelper.getTrimmedEditText(dxnumEdit);
                String dxmoney = StringHelper.getTrimmedEditText(dxmoneyEdit);
                String zymoney = StringHelper.getTrimmedEditText(zymoneyEdit);
                String czmoney = StringHelper.getTrimmedEditText(czmoneyEdit);
                String lrmoney = StringHelper.getTrimmedEditText(lrmoneyEdit);
                String patent = StringHelper.getTrimmedEditText(patentEdit);
                String content = StringHelper.getTrimmedEditText(contentEdit);

                // Keys are server field names that differ from the local ones: the output field
                // travels as annualProduct, dxnum as productNumber and czmoney as output. datetype
                // is always year.
                Map<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("userInfo.id", userId);
                params.put("datetype", "year");
                //年生产量
                params.put("annualProduct", output);
                //年销售量
                params.put("annualSale", saleNum);
                //年销售收入
                params.put("saleMoney", saleMoney);
                //产品数量
                params.put("productNumber", dxnum);
                //产品销售收入
                params.put("productMoney", dxmoney);
                //其中最大单品
                params.put("maxSale", zymoney);
                //产值
                params.put("output", czmoney);
                //利润
                params.put("profit", lrmoney);
                //新产品数量
                params.put("newNumber", patent);

                //时间
                params.put("year", year);
                // The remark is not put into the map here. putAndNotify gets the map, the remarks
                // key, its value, this activity and the waiting message. Its result makes the
                // POST, with SaveBean as the response type and a ManageSaveCallback built on this
                // activity.
                StringHelper.putAndNotify(params, "remarks", content, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/company/manage/save", params, SaveBean.class, new ManageSaveCallback(this));
                break;
            default:
                break;
        }
    }
}
