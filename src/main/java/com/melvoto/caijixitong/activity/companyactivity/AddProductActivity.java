/*
 * Shows a form for one year of a company's production costs, fills it from the intent, and posts
 * it to the company product save path. The layout reuses view ids and field names from the
 * operating form for different meanings: outputEdit holds land cost, salesEdit production cost,
 * and so on. initView must run before initData and initListener, since both use the views it
 * binds. On save, onClick checks year, land cost and production cost, then sends all costs and the
 * remark through StringHelper with ProductSaveCallback.
 */
package com.melvoto.caijixitong.activity.companyactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.company.callback.ProductSaveCallback;
import app.ui.callbacks.BaseActivity;
import app.net.DecimalUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddProductActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the intent in initListener and sent as userInfo.id; null if the extra is
     * missing.
     */
    public String userId;

    /**
     * Sent as the id parameter on save; null if the intent has no itemId.
     */
    public String itemId;

    public ImageView backButton;

    public TextView titleText;

    public TextView saveButton;

    public TextView yearText;

    public RelativeLayout yearLayout;

    public EditText outputEdit;

    public EditText salesEdit;

    public EditText saleMoneyEdit;

    public EditText dxmoneyEdit;

    public EditText czmoneyEdit;

    public EditText lrmoneyEdit;

    public EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addproduct;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        saveButton = findViewById(R.id.tv_right);
        yearText = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        //土地成本
        outputEdit = findViewById(R.id.et_output);
        //生产成本
        salesEdit = findViewById(R.id.et_sales);
        //人工成本
        saleMoneyEdit = findViewById(R.id.et_saleMoney);
        //销售成本
        dxmoneyEdit = findViewById(R.id.et_dxmoney);
        //管理成本
        czmoneyEdit = findViewById(R.id.et_czmoney);
        //其他成本
        lrmoneyEdit = findViewById(R.id.et_lrmoney);
        //备注
        contentEdit = findViewById(R.id.et_content);

        // The cursor stays hidden until the land cost field is tapped, when the et_output case in
        // onClick turns it on.
        outputEdit.setCursorVisible(false);
        titleText.setText("生产信息");
        saveButton.setText("保存");
        // All six cost fields get the same decimal limit; the remark field is left free text.
        DecimalUtils.addDecimalLimit(outputEdit);
        DecimalUtils.addDecimalLimit(salesEdit);
        DecimalUtils.addDecimalLimit(saleMoneyEdit);
        DecimalUtils.addDecimalLimit(dxmoneyEdit);
        DecimalUtils.addDecimalLimit(czmoneyEdit);
        DecimalUtils.addDecimalLimit(lrmoneyEdit);
    }

    @Override
    public void initData() {
        //返回
        backButton.setOnClickListener(this);
        //土地成本
        outputEdit.setOnClickListener(this);
        //保存
        saveButton.setOnClickListener(this);
        //经营年份
        yearLayout.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        itemId = getIntent().getStringExtra("itemId");
        userId = getIntent().getStringExtra("userId");

        String years = getIntent().getStringExtra("years");
        // Keys run one step ahead of the views. The value returned for "landCost" goes into
        // outputEdit, and the "productCost" value goes into salesEdit. The value returned for
        // "content" ends in contentEdit. A field moved in this chain needs its key moved with it.
        String content = StringHelper.setLabelAndGetExtra(yearText, years, this, "landCost");

        content = StringHelper.setTextAndGetExtra(outputEdit, content, this, "productCost");

        content = StringHelper.setTextAndGetExtra(salesEdit, content, this, "laborCost");

        content = StringHelper.setTextAndGetExtra(saleMoneyEdit, content, this, "sellCost");

        content = StringHelper.setTextAndGetExtra(dxmoneyEdit, content, this,"manageCost");

        content = StringHelper.setTextAndGetExtra(czmoneyEdit, content, this, "otherCost");

        content = StringHelper.setTextAndGetExtra(lrmoneyEdit, content, this, "content");

        contentEdit.setText(content);
    }

    @Override
    public void onClick(View view) {
        // Each of the four views registered in initData has a case; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                // This must follow finish directly so the pre_in/pre_out pair replaces the default
                // exit animation.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_output: //土地成本
                outputEdit.setCursorVisible(true);
                break;
            case R.id.rl_year: //经营年份
                CommonUtils.showDatePicker(this, yearText);
                break;
            case R.id.tv_right: //保存
                // The first empty required value (year, then land cost, then production cost)
                // shows its toast and returns before any map is built. For example, a blank land
                // cost stops the save even if everything else is filled. Labor, sell, manage and
                // other costs may be empty and are sent as they are.
                String year = StringHelper.getTrimmedViewText(yearText);
                if (TextUtils.isEmpty(year)) {
                    CommonUtils.showToast("年份不能为空!");
                    return;
                }
                String landCost = StringHelper.getTrimmedEditText(outputEdit);
                if (TextUtils.isEmpty(landCost)) {
                    CommonUtils.showToast("土地成本不能为空!");
                    return;
                }
                String productCost = StringHelper.getTrimmedEditText(salesEdit);
                if (TextUtils.isEmpty(productCost)) {
                    CommonUtils.showToast("生产成本不能为空!");
                    return;
                }
                String laborCost = StringHelper.getTrimmedEditText(saleMoneyEdit);
                String sellCost = StringHelper.getTrimmedEditText(dxmoneyEdit);
                String manageCost = StringHelper.getTrimmedEditText(czmoneyEdit);
                String otherCost = StringHelper.getTrimmedEditText(lrmoneyEdit);


                String content = StringHelper.getTrimmedEditText(contentEdit);

                Map<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("userInfo.id", userId);

                //经营年份
                params.put("datetype", "year");
                //土地成本
                params.put("landCost", landCost);
                //生产成本
                params.put("productCost", productCost);
                //人工成本
                params.put("laborCost", laborCost);
                //销售成本
                params.put("sellCost", sellCost);
                //管理成本
                params.put("manageCost", manageCost);
                //其他成本
                params.put("otherCost", otherCost);
                //时间
                params.put("year", year);
                // putAndNotify receives the map with the remarks key and value, this activity and
                // the waiting message. What it returns posts the map to the product save path,
                // with SaveBean as the response type and a ProductSaveCallback bound to this
                // activity.
                StringHelper.putAndNotify(params, "remarks", content, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/company/product/save", params,
                        SaveBean.class, new ProductSaveCallback(this));
                break;
            default:
                break;
        }
    }
}
