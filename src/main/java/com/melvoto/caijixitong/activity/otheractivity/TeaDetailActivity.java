/*
 * Shows one tea record's details, all taken from string extras of the launching intent, and lets
 * the user phone the listed contact. Tapping the phone line opens a confirmation dialog with a
 * TeaDetailAction built from this activity and the number. dialPhone, also reachable through the
 * static requestCallPhone, asks for the CALL_PHONE permission at runtime. It hands the number to
 * CallPhoneAction only on the granted path.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.other.callbacks.CallPhoneAction;
import app.other.callbacks.TeaDetailAction;
import app.permission.ActionCallbackAltListener;
import app.permission.DeniedDialogAltListener;
import app.permission.DeniedPermissionDialog;
import app.permission.PermissionRationaleDialog;
import app.net.DialogHelper;

import permission.Permissions;
import permission.source.PermissionStarter;

import com.melvoto.caijixitong.R;

/**
 * 详细信息页面
 */
public class TeaDetailActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton, imageView;
    public TextView titleView, brandView, typeView, levelView, numView, nameView, phoneView, addressView;

    public static void requestCallPhone(TeaDetailActivity activity, String phone) {
        activity.dialPhone(phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initListener() {
        // Each extra is joined to a fixed label with string concatenation, so a missing extra
        // shows the literal text null. For example, with num absent the line reads 茶叶数量：null公斤.
        String address = getIntent().getStringExtra("address");
        addressView.setText("联系地址：" + address);
        String person = getIntent().getStringExtra("person");
        nameView.setText("联系人：" + person);
        String phone = getIntent().getStringExtra("phone");
        // Only the displayed number goes through formatMobile. The click handler reads the raw
        // extra again, so this formatting does not change the number passed on for dialling.
        phoneView.setText(new StringBuilder("联系电话：").append(CommonUtils.formatMobile(phone)).append("（点击此电话可以拨打）").toString());
        String brand = getIntent().getStringExtra("brand");
        brandView.setText(brand);
        String type = getIntent().getStringExtra("teaType");
        typeView.setText("茶叶类型：" + type);
        String level = getIntent().getStringExtra("teaLevel");
        levelView.setText("茶叶等级：" + level);
        String num = getIntent().getStringExtra("num");
        numView.setText("茶叶数量：" + num + "公斤");
        String path = getIntent().getStringExtra("path");
        CommonUtils.loadImage(this, path, imageView);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        phoneView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        imageView = findViewById(R.id.iv_image);
        brandView = findViewById(R.id.tv_brand);
        typeView = findViewById(R.id.tv_type);
        levelView = findViewById(R.id.tv_level);
        numView = findViewById(R.id.tv_num);
        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        addressView = findViewById(R.id.tv_address);
        titleView = findViewById(R.id.tv_centertitle);
        titleView.setText("详细信息");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // The number is read from the intent again rather than from phoneView, so the
                // unformatted value reaches the dialog action.
                String phone = getIntent().getStringExtra("phone");
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.showDialog(this, "联系方式", "确定要拨打此联系方式吗？", new TeaDetailAction(this, phone));
                break;
            default:
                break;
        }
    }

    // 申请拨打电话权限，授权后拨号
    public final void dialPhone(String phone) {
        // This single denied dialog instance is shared by both the granted and the denied
        // listener.
        DeniedPermissionDialog deniedDialog = new DeniedPermissionDialog();
        CallPhoneAction phoneAction = new CallPhoneAction(this, phone);
        // Requests CALL_PHONE at runtime. CallPhoneAction, holding the raw number, is given only
        // to the granted listener, while the denied listener receives the denied dialog and this
        // activity.
        Permissions.factory.create(new PermissionStarter(this)).permissions(Manifest.permission.CALL_PHONE)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new ActionCallbackAltListener(deniedDialog, phoneAction))
                .onDenied(new DeniedDialogAltListener(deniedDialog, this))
                .start();
    }
}
