/*
 * Collects a wholesale tea market's profile and posts it as a new record. The profile covers the
 * name, traded tea types, market attribute and range, stall and business counts, address, reach
 * figures, and overall and per-type volume and turnover. initView binds every widget and attaches
 * input limits, initListener reads userId from the intent, and initData wires the clicks, which
 * needs the views already bound. Attribute and range come from list pickers whose callbacks are
 * built with this activity, and static getters expose the two label views. On save, a market name
 * and at least one tea type are required; every other field is sent as typed.
 */
package com.melvoto.caijixitong.activity.marketactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.market.callbacks.AddMarketAttributeTextCallback;
import app.market.callbacks.AddMarketSaveCallback;
import app.market.callbacks.AddMarketTextCallback;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.ResizeHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

public class AddMarketActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView, saveButton, attributeView, rangeView;
    public RelativeLayout attributeLayout, rangeLayout;
    /**
     * The per-type edits form two groups of six, one for volume and one for turnover, each in the
     * order green, red, oolong, black, puer, scented. The black edits feed the volumeDarkTea and
     * transactionDarkTea keys.
     */
    public EditText nameEdit, limitEdit, gdBoothEdit, lsBoothEdit,
            numEdit, addressEdit, openEdit,
            houseEdit, countyEdit, gardenEdit,
            volumeEdit, turnoverEdit, greenVolumeEdit,
            redVolumeEdit, oolongVolumeEdit, blackVolumeEdit,
            puerVolumeEdit, scentedVolumeEdit, greenTurnoverEdit,
            redTurnoverEdit, oolongTurnoverEdit, blackTurnoverEdit,
            puerTurnoverEdit, scentedTurnoverEdit;
    /**
     * Each box maps by index onto teaTypes: green 0, black 1 (红茶), oolong 2, dark 3 (黑茶), puer 4,
     * scented 5.
     */
    public CheckBox greenTeaCheck, blackTeaCheck, oolongTeaCheck, darkTeaCheck, puerTeaCheck, scentedTeaCheck;
    /**
     * Snapshots of the optional fields. onClick overwrites them on every save press, and they are
     * only read to build that request.
     */
    public String userId, retailShop, driveFarmer, driveCounty, driveTeaArea, volumeMarket, transactionMarket,
            volumeGreenTea, volumeRedTea, volumeOolongTea, volumeDarkTea, volumePuerTea, volumeScentedTea,
            transactionGreenTea, transactionRedTea, transactionOolongTea, transactionDarkTea, transactionPuerTea,
            transactionScentedTea;
    /**
     * The order matters: onClick indexes entries 0 to 5 to label the checked tea types, which
     * fixes their order in the joined string.
     */
    public String[] teaTypes = new String[]{"绿茶", "红茶", "乌龙茶", "黑茶", "普洱茶", "花茶"};
    /**
     * Options for the attribute picker; whatever attributeView shows at save time is sent as
     * marketRegional.label.
     */
    public String[] marketAttributes = new String[]{"产地市场", "销地市场", "集散中心市场"};
    /**
     * Options for the range picker; rangeView's text at save time is sent as marketRange.label.
     */
    public String[] marketRanges = new String[]{"茶叶专业市场", "综合性批发市场"};

    /**
     * Static accessor that returns the range label view of the given activity.
     */
    public static TextView getRangeView(AddMarketActivity activity) {
        return activity.rangeView;
    }

    /**
     * Static accessor that returns the attribute label view of the given activity.
     */
    public static TextView getAttributeView(AddMarketActivity activity) {
        return activity.attributeView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addmarket;
    }

    @Override
    public void initListener() {
        // userId is null if the launching intent has no userId extra, and it is then stored as a
        // null value under userInfo.id.
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        // Every listener target here is bound in initView, so this method must run after it.
        backButton.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        attributeLayout.setOnClickListener(this);
        rangeLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        new ResizeHelper(this);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        saveButton = findViewById(R.id.tv_right);
        nameEdit = findViewById(R.id.et_name);
        greenTeaCheck = findViewById(R.id.cb_greentea);
        blackTeaCheck = findViewById(R.id.cb_blacktea);
        oolongTeaCheck = findViewById(R.id.cb_oolongtea);
        darkTeaCheck = findViewById(R.id.cb_darktea);
        puerTeaCheck = findViewById(R.id.cb_puertea);
        scentedTeaCheck = findViewById(R.id.cb_scentedtea);
        attributeView = findViewById(R.id.tv_attribute);
        attributeLayout = findViewById(R.id.rl_attribute);
        rangeView = findViewById(R.id.tv_range);
        rangeLayout = findViewById(R.id.rl_range);
        limitEdit = findViewById(R.id.et_limit);
        gdBoothEdit = findViewById(R.id.et_gdbooth);
        lsBoothEdit = findViewById(R.id.et_lsbooth);
        numEdit = findViewById(R.id.et_num);
        addressEdit = findViewById(R.id.et_address);

        openEdit = findViewById(R.id.et_open);
        houseEdit = findViewById(R.id.et_house);
        countyEdit = findViewById(R.id.et_county);
        gardenEdit = findViewById(R.id.et_garden);
        volumeEdit = findViewById(R.id.et_volume);
        turnoverEdit = findViewById(R.id.et_turnover);
        greenVolumeEdit = findViewById(R.id.et_greenVolume);
        redVolumeEdit = findViewById(R.id.et_redVolume);
        oolongVolumeEdit = findViewById(R.id.et_oolongVolume);
        blackVolumeEdit = findViewById(R.id.et_blackVolume);
        puerVolumeEdit = findViewById(R.id.et_puerVolume);
        scentedVolumeEdit = findViewById(R.id.et_scentedVolume);
        greenTurnoverEdit = findViewById(R.id.et_greenTurnover);
        redTurnoverEdit = findViewById(R.id.et_redTurnover);
        oolongTurnoverEdit = findViewById(R.id.et_oolongTurnover);
        blackTurnoverEdit = findViewById(R.id.et_blackTurnover);
        puerTurnoverEdit = findViewById(R.id.et_puerTurnover);
        scentedTurnoverEdit = findViewById(R.id.et_scentedTurnover);
        // The area, volume and turnover edits get addDecimalLimit. The booth, business, house and
        // county count edits get limitToInteger below. A new numeric field should join the
        // matching group.
        DecimalUtils.addDecimalLimit(gardenEdit);
        DecimalUtils.addDecimalLimit(volumeEdit);
        DecimalUtils.addDecimalLimit(turnoverEdit);
        DecimalUtils.addDecimalLimit(greenVolumeEdit);
        DecimalUtils.addDecimalLimit(redVolumeEdit);
        DecimalUtils.addDecimalLimit(oolongVolumeEdit);
        DecimalUtils.addDecimalLimit(blackVolumeEdit);
        DecimalUtils.addDecimalLimit(puerVolumeEdit);
        DecimalUtils.addDecimalLimit(scentedVolumeEdit);
        DecimalUtils.addDecimalLimit(greenTurnoverEdit);
        DecimalUtils.addDecimalLimit(redTurnoverEdit);
        DecimalUtils.addDecimalLimit(oolongTurnoverEdit);
        DecimalUtils.addDecimalLimit(blackTurnoverEdit);
        DecimalUtils.addDecimalLimit(puerTurnoverEdit);
        DecimalUtils.addDecimalLimit(scentedTurnoverEdit);
        CommonUtils.limitToInteger(gdBoothEdit);
        CommonUtils.limitToInteger(lsBoothEdit);
        CommonUtils.limitToInteger(numEdit);
        CommonUtils.limitToInteger(houseEdit);
        CommonUtils.limitToInteger(countyEdit);
        // The name field's cursor stays hidden until the field is tapped; the et_name branch of
        // onClick turns it on.
        nameEdit.setCursorVisible(false);
        titleView.setText("批发市场");
        saveButton.setText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Follows finish immediately so this exit animation replaces the default one.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.et_name:
                nameEdit.setCursorVisible(true);
                break;
            case R.id.rl_range:
                // Both pickers pass an empty title, and each callback is constructed with this
                // activity.
                new PickerLauncher().show(this, "", marketRanges, new AddMarketTextCallback(this));
                break;
            case R.id.rl_attribute:
                new PickerLauncher().show(this, "", marketAttributes, new AddMarketAttributeTextCallback(this));
                break;
            case R.id.tv_right:
                String marketName = StringHelper.getTrimmedEditText(nameEdit);
                // The name is checked first, so an empty name stops the save before any tea types
                // are gathered.
                if (TextUtils.isEmpty(marketName)) {
                    CommonUtils.showToast("请输入市场名称!");
                    return;
                }
                StringBuilder teaTypeBuilder = new StringBuilder();
                // Each checked box passes its teaTypes entry, in array order, to appendToBuilder
                // with a comma separator and teaTypeBuilder as the target. The fresh StringBuilder
                // passed as the first argument is not read afterwards.
                if (greenTeaCheck.isChecked()) StringHelper.appendToBuilder(new StringBuilder(),teaTypes[0],",",teaTypeBuilder);
                if (blackTeaCheck.isChecked()) StringHelper.appendToBuilder(new StringBuilder(),teaTypes[1],",",teaTypeBuilder);
                if (oolongTeaCheck.isChecked()) StringHelper.appendToBuilder(new StringBuilder(),teaTypes[2],",",teaTypeBuilder);
                if (darkTeaCheck.isChecked()) StringHelper.appendToBuilder(new StringBuilder(),teaTypes[3],",",teaTypeBuilder);
                if (puerTeaCheck.isChecked()) StringHelper.appendToBuilder(new StringBuilder(),teaTypes[4],",",teaTypeBuilder);
                if (scentedTeaCheck.isChecked()) StringHelper.appendToBuilder(new StringBuilder(),teaTypes[5],",",teaTypeBuilder);
                // Worked example: with green and oolong checked, if the builder holds "绿茶,乌龙茶,",
                // trim keeps it as is and the substring below removes the last character, giving
                // "绿茶,乌龙茶".
                String teaTypeStr = teaTypeBuilder.toString().trim();
                // With no box checked the builder stays empty, so saving stops here with a toast.
                if (TextUtils.isEmpty(teaTypeStr)) {
                    CommonUtils.showToast("请至少选择一种茶!");
                    return;
                }
                // Drop the trailing separator
                if (!TextUtils.isEmpty(teaTypeStr)) teaTypeStr = teaTypeStr.substring(0, teaTypeStr.length() - 1);
                // Attribute and range are taken from whatever the label views display, with no
                // check that a picker choice was made.
                String marketAlt = StringHelper.getTrimmedViewText(attributeView);
                String marketRange = StringHelper.getTrimmedViewText(rangeView);
                String businessScope = StringHelper.getTrimmedEditText(limitEdit);
                // Counts stay as strings and are never parsed here; the input limits set in
                // initView are the only constraint on their content.
                String fixedStallsNumStr = StringHelper.getTrimmedEditText(gdBoothEdit);
                String temporaryStallsNumStr = StringHelper.getTrimmedEditText(lsBoothEdit);
                String fixedBusinessNum = StringHelper.getTrimmedEditText(numEdit);
                String marketAddress = StringHelper.getTrimmedEditText(addressEdit);
                retailShop = StringHelper.getTrimmedEditText(openEdit);
                driveFarmer = StringHelper.getTrimmedEditText(houseEdit);
                driveCounty = StringHelper.getTrimmedEditText(countyEdit);
                driveTeaArea = StringHelper.getTrimmedEditText(gardenEdit);
                volumeMarket = StringHelper.getTrimmedEditText(volumeEdit);
                transactionMarket = StringHelper.getTrimmedEditText(turnoverEdit);
                volumeGreenTea = StringHelper.getTrimmedEditText(greenVolumeEdit);
                volumeRedTea = StringHelper.getTrimmedEditText(redVolumeEdit);
                volumeOolongTea = StringHelper.getTrimmedEditText(oolongVolumeEdit);
                volumeDarkTea = StringHelper.getTrimmedEditText(blackVolumeEdit);
                volumePuerTea = StringHelper.getTrimmedEditText(puerVolumeEdit);
                volumeScentedTea = StringHelper.getTrimmedEditText(scentedVolumeEdit);
                transactionGreenTea = StringHelper.getTrimmedEditText(greenTurnoverEdit);
                transactionRedTea = StringHelper.getTrimmedEditText(redTurnoverEdit);
                transactionOolongTea = StringHelper.getTrimmedEditText(oolongTurnoverEdit);
                transactionDarkTea = StringHelper.getTrimmedEditText(blackTurnoverEdit);
                transactionPuerTea = StringHelper.getTrimmedEditText(puerTurnoverEdit);
                transactionScentedTea = StringHelper.getTrimmedEditText(scentedTurnoverEdit);
                // The keys are the server's form field names, and one map entry is built per
                // field.
                Map<String, String> params = new HashMap<>();
                params.put("userInfo.id", userId);
                params.put("marketName", marketName);
                // The comma-joined checked types go under a single key rather than one entry per
                // tea.
                params.put("teaType.label", teaTypeStr);
                params.put("marketRegional.label", marketAlt);
                params.put("marketRange.label", marketRange);
                params.put("businessScope", businessScope);
                params.put("fixedStallsNum", fixedStallsNumStr);
                params.put("temporaryStallsNum", temporaryStallsNumStr);
                params.put("fixedBusinessNum", fixedBusinessNum);
                // The address edit's text is sent under the remarks key.
                params.put("remarks", marketAddress);
                params.put("retailShop", retailShop);
                params.put("driveFarmer", driveFarmer);
                params.put("driveCounty", driveCounty);
                params.put("driveTeaArea", driveTeaArea);
                params.put("volumeMarket", volumeMarket);
                params.put("transactionMarket", transactionMarket);
                params.put("volumeGreenTea", volumeGreenTea);
                params.put("volumeRedTea", volumeRedTea);
                params.put("volumeOolongTea", volumeOolongTea);
                params.put("volumeDarkTea", volumeDarkTea);
                params.put("volumePuerTea", volumePuerTea);
                params.put("volumeScentedTea", volumeScentedTea);
                params.put("transactionGreenTea", transactionGreenTea);
                params.put("transactionRedTea", transactionRedTea);
                params.put("transactionOolongTea", transactionOolongTea);
                params.put("transactionDarkTea", transactionDarkTea);
                params.put("transactionPuerTea", transactionPuerTea);
                // The last field goes in through putAndNotify together with the wait message. The
                // object it returns posts the map to the market save path, and
                // AddMarketSaveCallback receives the reply parsed as SaveBean.
                StringHelper.putAndNotify(params, "transactionScentedTea", transactionScentedTea, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/app/adWholesaleMarket/save", params, SaveBean.class, new AddMarketSaveCallback(this));
                break;
        }
    }
}
