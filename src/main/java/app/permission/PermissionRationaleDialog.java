/*
 * Explains to the user why permissions are needed before they are requested: it builds one line
 * per permission, shows a non-cancelable custom dialog, and hands the PermissionExecutor to both
 * buttons. The left button continues the request with its pending permissions through
 * AllowClickListener, and the right button opens the permission screen through
 * CancelClickListener; each closes the dialog afterwards.
 */
package app.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import common.util.CommonUtils;

import permission.PermissionExecutor;
import permission.RationaleHandler;

import com.melvoto.caijixitong.R;

import java.util.List;

public class PermissionRationaleDialog implements RationaleHandler {
    /**
     * The left button casts the request to ActivityRequest, so a request of any other type throws
     * when that button is pressed.
     */
    @Override
    public void showRationaleDialog(Context context, List<String> permissions, PermissionExecutor request) {
        StringBuilder message = new StringBuilder();
        for (String permission : permissions) {
            // Unknown permissions are listed by their raw name
            String messagePart = permission;
            // Uses the same label mapping as the denied dialog; names outside the seven known
            // cases appear unchanged.
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    messagePart = "文件写入限权";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    messagePart = "文件读取限权";
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    messagePart = "获取当前位置限权";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    messagePart = "地理位置限权";
                    break;
                case Manifest.permission.CALL_PHONE:
                    messagePart = "拨打电话限权";
                    break;
                case Manifest.permission.CAMERA:
                    messagePart = "相机限权";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    messagePart = "录音限权";
                    break;
                default:
                    break;
            }
            message.append(messagePart + "\r\n");
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        // Shown before setContentView so that AlertDialog's own layout, installed on creation,
        // does not replace the custom view.
        alertDialog.show();
        View alertDialogView = CommonUtils.inflate(R.layout.alert_permission);
        alertDialog.setContentView(alertDialogView);
        Window window = alertDialog.getWindow();
        // A transparent window background means only the custom layout draws.
        window.setBackgroundDrawable(new ColorDrawable(0));
        TextView contentText = alertDialogView.findViewById(R.id.tv_message);
        contentText.setText("需要获取以下权限：\r\n" + message + "请您允许！否则将影响该功能的正常使用！");
        TextView buttonLeft = alertDialogView.findViewById(R.id.tv_cancle);
        TextView buttonRight = alertDialogView.findViewById(R.id.tv_sure);
        buttonLeft.setOnClickListener(new AllowClickListener(this, request, alertDialog));
        buttonRight.setOnClickListener(new CancelClickListener(this, request, alertDialog));
    }
}
