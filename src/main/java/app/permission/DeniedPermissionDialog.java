/*
 * Shows the follow-up to a permission denial: depending on what Permissions.hasPermission reports
 * for the list, it shows either a non-cancelable custom dialog naming each permission in readable
 * form, or a toast followed by closing the current activity. The dialog's left button is wired to
 * DismissClickListener, which only closes the dialog, and its right button to
 * ConfirmClickListener, which receives the context and the dialog.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import common.util.CommonUtils;

import permission.Permissions;

import com.melvoto.caijixitong.R;

import java.util.List;

public class DeniedPermissionDialog {

    public final void showDeniedDialog(Context context, List<String> permissions) {
        if (Permissions.hasPermission(context, permissions)) {
            StringBuilder deniedBuilder = new StringBuilder();
            for (String permission : permissions) {
                // Unknown permissions are listed by their raw name
                String message = permission;
                // Seven known Manifest permission names map to Chinese labels; for example,
                // [CAMERA, "a.b"] yields the camera label line followed by "a.b" on its own line.
                switch (permission) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        message = "文件写入限权";
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        message = "文件读取限权";
                        break;
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        message = "获取当前位置限权";
                        break;
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        message = "地理位置限权";
                        break;
                    case Manifest.permission.CALL_PHONE:
                        message = "拨打电话限权";
                        break;
                    case Manifest.permission.CAMERA:
                        message = "相机限权";
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        message = "录音限权";
                        break;
                    default:
                        break;
                }
                deniedBuilder.append(message + "\r\n");
            }
            // 拒绝授权后
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            // Not cancelable, so back presses and outside taps leave the dialog open and only its
            // two buttons close it.
            alertDialog.setCancelable(false);
            // show() has to run before setContentView, because AlertDialog installs its own layout
            // on creation and that would replace a content view set earlier.
            alertDialog.show();
            View alertDialogView = CommonUtils.inflate(R.layout.alert_permissions);
            alertDialog.setContentView(alertDialogView);
            Window window = alertDialog.getWindow();
            // A color of 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            TextView contentText = alertDialogView.findViewById(R.id.tv_message);
            contentText.setText("获取以下权限失败：\r\n" + deniedBuilder + "将导致该功能无法正常使用！请到设置页面手动授权！");
            TextView buttonLeft = alertDialogView.findViewById(R.id.tv_cancle);
            TextView buttonRight = alertDialogView.findViewById(R.id.tv_sure);
            buttonLeft.setOnClickListener(new DismissClickListener(this, alertDialog));
            buttonRight.setOnClickListener(new ConfirmClickListener(this, context, alertDialog));
        }else {
            // The context is cast to Activity on the next line to call finish(), so any other
            // Context type throws there.
            CommonUtils.showToast("您拒绝了该权限，导致该功能无法正常使用！");
            ((Activity)context).finish();
        }
    }
}
