/*
 * Shows a form for one year's agricultural business survey counts, pre-fills it from intent
 * extras, and posts it to the government body save endpoint. initView binds the widgets and limits
 * the ten count fields to integers. initListener then copies the extras into those widgets, so the
 * views must already be bound. initData wires the clicks. Pressing save checks that the first
 * three counts are present, builds a parameter map and hands the server reply to
 * BusinessSaveCallback.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.govern.callback.BusinessSaveCallback;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加政府工商调查信息
 */
public class AddBusinessActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backImage;
    public TextView titleText;
    public TextView saveText;
    public TextView yearText;
    public RelativeLayout yearLayout;
    public EditText nationLevelInput;
    public EditText provinceLevelInput;
    public EditText cityLevelInput;
    public EditText marketNumInput;
    public EditText tradeNumInput;
    public EditText farmNumInput;
    public EditText weltanorNumInput;
    public EditText geogNumInput;
    public EditText famousNumInput;
    public EditText idenNumInput;
    public EditText contentInput;
    /**
     * Taken from the "itemId" extra and sent as "id" on save. HashMap accepts null values, so a
     * missing extra is posted as null.
     */
    public String itemId;
    /**
     * Taken from the "userId" extra and sent as "userInfo.id"; like itemId, it may be null.
     */
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addbusiness;
    }

    @Override
    public void initListener() {
        itemId = getIntent().getStringExtra("itemId");
        userId = getIntent().getStringExtra("userId");
        String years = getIntent().getStringExtra("years");
        // The helper calls form a chain: each call receives one widget, the text for it, and the
        // key of the next extra, and its returned string goes to the following widget. So the
        // result of the "nationLevel" call fills nationLevelInput, and the "years" extra fills
        // yearText.
        String nationTxt = StringHelper.setLabelAndGetExtra(yearText, years, this, "nationLevel");
        String provinTxt = StringHelper.setTextAndGetExtra(nationLevelInput, nationTxt, this, "provinceLevel");
        String cityTxt = StringHelper.setTextAndGetExtra(provinceLevelInput, provinTxt, this, "cityLevel");
        String marketTxt = StringHelper.setTextAndGetExtra(cityLevelInput, cityTxt, this, "marketNum");
        String tradeTxt = StringHelper.setTextAndGetExtra(marketNumInput, marketTxt, this, "tradeNum");
        String farmTxt = StringHelper.setTextAndGetExtra(tradeNumInput, tradeTxt, this, "farmNum");
        String copTxt = StringHelper.setTextAndGetExtra(farmNumInput, farmTxt, this, "weltanorNum");
        String geoTxt = StringHelper.setTextAndGetExtra(weltanorNumInput, copTxt, this, "geogNum");
        String brandTxt = StringHelper.setTextAndGetExtra(geogNumInput, geoTxt, this, "famousNum");
        String idenTxt = StringHelper.setTextAndGetExtra(famousNumInput, brandTxt, this, "idenNum");
        String contentTxt = StringHelper.setTextAndGetExtra(idenNumInput, idenTxt, this, "content");
        // The last link is set directly, because no widget follows contentInput in the chain.
        contentInput.setText(contentTxt);

    }

    @Override
    public void initData() {
        backImage.setOnClickListener(this);
        // Registered so that tapping the field runs the et_nationLevel case, which shows the
        // cursor that initView hid.
        nationLevelInput.setOnClickListener(this);
        saveText.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backImage = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        saveText = findViewById(R.id.tv_right);

        yearText = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        nationLevelInput = findViewById(R.id.et_nationLevel);
        provinceLevelInput = findViewById(R.id.et_provinceLevel);
        cityLevelInput = findViewById(R.id.et_cityLevel);
        marketNumInput = findViewById(R.id.et_marketNum);
        tradeNumInput = findViewById(R.id.et_tradeNum);
        farmNumInput = findViewById(R.id.et_farmNum);
        weltanorNumInput = findViewById(R.id.et_weltanorNum);
        geogNumInput = findViewById(R.id.et_geogNum);
        famousNumInput = findViewById(R.id.et_famousNum);
        idenNumInput = findViewById(R.id.et_idenNum);
        contentInput = findViewById(R.id.et_content);

        titleText.setText("调查信息");
        saveText.setText("保存");

        // Hidden at start and turned back on only by the et_nationLevel click case.
        nationLevelInput.setCursorVisible(false);
        // Applied to all ten count fields; contentInput is left as free text for the remarks.
        CommonUtils.limitToInteger(nationLevelInput);
        CommonUtils.limitToInteger(provinceLevelInput);
        CommonUtils.limitToInteger(cityLevelInput);
        CommonUtils.limitToInteger(marketNumInput);
        CommonUtils.limitToInteger(tradeNumInput);
        CommonUtils.limitToInteger(farmNumInput);
        CommonUtils.limitToInteger(weltanorNumInput);
        CommonUtils.limitToInteger(geogNumInput);
        CommonUtils.limitToInteger(famousNumInput);
        CommonUtils.limitToInteger(idenNumInput);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // Runs after finish so the closing screen uses the pre_in/pre_out animations.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_year:
                CommonUtils.showYearPicker(this, yearText);
                break;
            case R.id.tv_right:
                // The year is read but not checked, so an unpicked year is posted as whatever
                // yearText holds.
                final String year = StringHelper.getTrimmedViewText(yearText);
                String nationLevel = StringHelper.getTrimmedEditText(nationLevelInput);
                // Only the national, provincial and city leader counts are required, checked in
                // that order; the first empty one shows its toast and stops the save.
                if (TextUtils.isEmpty(nationLevel)) {
                    CommonUtils.showToast("国家级龙头企业总数不能为空!");
                    return;
                }
                String provinceLevel = StringHelper.getTrimmedEditText(provinceLevelInput);
                if (TextUtils.isEmpty(provinceLevel)) {
                    CommonUtils.showToast("省部级龙头企业总数不能为空!");
                    return;
                }
                String cityLevel = StringHelper.getTrimmedEditText(cityLevelInput);
                if (TextUtils.isEmpty(cityLevel)) {
                    CommonUtils.showToast("地市级龙头企业总数不能为空!");
                    return;
                }
                // These optional counts and the remarks may be empty strings and are posted
                // unchanged.
                String marketNum = StringHelper.getTrimmedEditText(marketNumInput);
                String tradeNum = StringHelper.getTrimmedEditText(tradeNumInput);
                String farmNum = StringHelper.getTrimmedEditText(farmNumInput);
                String weltanorNum = StringHelper.getTrimmedEditText(weltanorNumInput);
                String geogNum = StringHelper.getTrimmedEditText(geogNumInput);
                String famousNum = StringHelper.getTrimmedEditText(famousNumInput);
                String idenNum = StringHelper.getTrimmedEditText(idenNumInput);
                String content = StringHelper.getTrimmedEditText(contentInput);
                // The server keys differ from the widget names. For example, marketNumInput goes
                // to "dryCount", weltanorNumInput to "cooperateCount" and idenNumInput to
                // "scCount".
                final Map<String, String> params = new HashMap<>();
                params.put("id", itemId);
                params.put("userInfo.id", userId);
                params.put("countryCount", nationLevel);
                params.put("provinceCount", provinceLevel);
                params.put("cityCount", cityLevel);
                params.put("dryCount", marketNum);
                params.put("greenCount", tradeNum);
                params.put("farmCount", farmNum);
                params.put("cooperateCount", weltanorNum);
                params.put("geographyCount", geogNum);
                params.put("brandCount", famousNum);
                params.put("scCount", idenNum);
                params.put("year", year);
                // putAndNotify adds the remarks under "remarks" and is given the saving message.
                // It returns the object whose postToIp sends the whole map, with SaveBean as the
                // reply type.
                StringHelper.putAndNotify(params,"remarks",content,this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/government/body/save", params, SaveBean.class, new BusinessSaveCallback(this));
                break;
            case R.id.et_nationLevel:
                nationLevelInput.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

}
