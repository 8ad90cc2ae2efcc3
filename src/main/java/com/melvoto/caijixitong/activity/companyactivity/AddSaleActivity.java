/*
 * Shows a form for one sales record (brand, name, product type, tea type, channel, volume, price,
 * amount), fills it from the intent, and posts it to the company sales save path. initView binds
 * views and adds decimal limits; initData and initListener rely on those fields, so initView runs
 * first. Tea type is a label set through PickerLauncher from the teaTypes list, not typed in. On
 * save, onClick checks year, brand, name and sales volume, then posts every input through
 * StringHelper with SaleSaveCallback.
 */
package com.melvoto.caijixitong.activity.companyactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.company.callback.SaleTextPickCallback;
import app.company.callback.SaleSaveCallback;
import app.ui.callbacks.BaseActivity;
import app.net.PickerLauncher;
import app.net.DecimalUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddSaleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both come from the intent in initListener and are sent as userInfo.id and id; each is null
     * if its extra is missing.
     */
    public String userId;
    public String itemId;

    public ImageView backButton;
    public TextView titleText;
    public TextView saveButton;

    public TextView yearText;
    public RelativeLayout yearLayout;

    public EditText brandEdit;
    public EditText nameEdit;
    public EditText typeEdit;
    /**
     * This holds the tea type picked from teaTypes, and its text is sent as teaType.value. It is
     * separate from typeEdit, whose typed text goes out as productType.
     */
    public TextView typeText;
    public RelativeLayout typeLayout;
    public EditText channelEdit;
    public EditText saleVolumeEdit;
    public EditText priceEdit;
    public EditText moneyEdit;
    public EditText contentEdit;

    /**
     * These eight labels are the choices offered by the tea type picker opened from rl_type.
     */
    public String[] teaTypes = new String[]{"黄茶", "白茶", "绿茶", "红茶", "乌龙茶", "黑茶", "普洱茶", "花茶"};

    /**
     * This reads the instance field directly, so it returns null until initView has run on that
     * activity.
     */
    public static TextView getTypeText(AddSaleActivity activity) {
        return activity.typeText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addsale;
    }

    @Override
    public void initView() {
        //返回按钮，标题，保存按钮
        backButton =  findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        saveButton = findViewById(R.id.tv_right);
        //年份
        yearText = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        //产品品牌
        brandEdit = findViewById(R.id.et_brand);
        //产品名称
        nameEdit = findViewById(R.id.et_name);
        //产品类型
        typeEdit = findViewById(R.id.et_type);
        //茶叶类型
        typeText = findViewById(R.id.tv_type);
        typeLayout = findViewById(R.id.rl_type);
        //销售渠道
        channelEdit = findViewById(R.id.et_channel);
        //销量
        saleVolumeEdit = findViewById(R.id.et_xlnum);
        //价格
        priceEdit = findViewById(R.id.et_price);
        //销售额
        moneyEdit = findViewById(R.id.et_money);
        //备注
        contentEdit = findViewById(R.id.et_content);

        // The brand cursor stays hidden until the et_brand case of onClick shows it on tap.
        brandEdit.setCursorVisible(false);
        titleText.setText("销售信息");
        saveButton.setText("保存");
        // Only price, amount and sales volume are limited to decimals. Brand, name, product type
        // and channel accept any text.
        DecimalUtils.addDecimalLimit(priceEdit);
        DecimalUtils.addDecimalLimit(moneyEdit);
        DecimalUtils.addDecimalLimit(saleVolumeEdit);
    }

    @Override
    public void initData() {
        //保存
        saveButton.setOnClickListener(this);
        //产品品牌
        brandEdit.setOnClickListener(this);
        //返回
        backButton.setOnClickListener(this);
        //年份
        yearLayout.setOnClickListener(this);
        //茶叶类型
        typeLayout.setOnClickListener(this);
    }

    @Override
    public void initListener() {

        itemId = getIntent().getStringExtra("itemId");
        userId = getIntent().getStringExtra("userId");

        String years = getIntent().getStringExtra("years");
        // Each call passes on the value for the key it names, so keys run one view ahead. The
        // "brand" value fills brandEdit, and the "teaType" value is set as the typeText label,
        // like the year. The value for "content" fills contentEdit.
        String content = StringHelper.setLabelAndGetExtra(yearText, years, this, "brand");

        content = StringHelper.setTextAndGetExtra(brandEdit, content, this, "name");

        content = StringHelper.setTextAndGetExtra(nameEdit, content, this, "productType");

        content = StringHelper.setTextAndGetExtra(typeEdit, content, this, "teaType");

        content = StringHelper.setLabelAndGetExtra(typeText, content, this, "channel");

        content = StringHelper.setTextAndGetExtra(channelEdit, content, this, "saleNum");

        content = StringHelper.setTextAndGetExtra(saleVolumeEdit, content, this, "price");

        content = StringHelper.setTextAndGetExtra(priceEdit, content, this, "money");

        content = StringHelper.setTextAndGetExtra(moneyEdit, content, this, "content");
        contentEdit.setText(content);
    }

    @Override
    public void onClick(View view) {
        // Every view registered in initData has a case, and the other ids fall to default.
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_brand: //品牌
                brandEdit.setCursorVisible(true);
                break;
            case R.id.rl_type:
                // The picker gets the title, the teaTypes list and a SaleTextPickCallback built on
                // this activity.
                new PickerLauncher().show(this, "茶叶类型", teaTypes, new SaleTextPickCallback(this));
                break;
            case R.id.rl_year: //年份
                CommonUtils.showDatePicker(this, yearText);
                break;
            case R.id.tv_right: //保存
                // The required values are checked in order: year, brand, name, sales volume. The
                // first empty one shows its toast and returns before any request. For example,
                // with brand filled but name blank, only the name toast appears. Product type, tea
                // type, channel, price and amount may be empty and are sent as they are.
                String year = StringHelper.getTrimmedViewText(yearText);
                if (TextUtils.isEmpty(year)) {
                    CommonUtils.showToast("年份不能为空!");
                    return;
                }
                String brand = StringHelper.getTrimmedEditText(brandEdit);
                if (TextUtils.isEmpty(brand)) {
                    CommonUtils.showToast("产品品牌不能为空!");
                    return;
                }
                String name = StringHelper.getTrimmedEditText(nameEdit);
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("产品名称不能为空!");
                    return;
                }
                String saleNum = StringHelper.getTrimmedEditText(saleVolumeEdit);
                if (TextUtils.isEmpty(saleNum)) {
                    CommonUtils.showToast("销量不能为空!");
                    return;
                }
                String type = StringHelper.getTrimmedEditText(typeEdit);
                String tea = StringHelper.getTrimmedViewText(typeText);
                String channel = StringHelper.getTrimmedEditText(channelEdit);
                String price = StringHelper.getTrimmedEditText(priceEdit);
                String money = StringHelper.getTrimmedEditText(moneyEdit);
                String content = StringHelper.getTrimmedEditText(contentEdit);

                Map<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("userInfo.id", userId);

                params.put("datetype", "year");

                //品牌
                params.put("productBrand", brand);
                //产品名称
                params.put("productName", name);
                //产品类型
                params.put("productType", type);
                //茶叶类型
                params.put("teaType.value", tea);
                //渠道
                params.put("saleChannel", channel);
                //价格
                params.put("salePrice", price);
                //销量
                params.put("saleVolume", saleNum);
                //销售额
                params.put("saleMoney", money);
                //年份
                params.put("year", year);

                // putAndNotify takes the map, the remarks key and value, this activity and the
                // waiting message. Its result posts to the sales save path, with SaveBean as the
                // response type and a SaleSaveCallback on this activity.
                StringHelper.putAndNotify(params, "remarks", content, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/company/sales/save", params, SaveBean.class, new SaleSaveCallback(this));
                break;

            default:
                break;
        }
    }
}
