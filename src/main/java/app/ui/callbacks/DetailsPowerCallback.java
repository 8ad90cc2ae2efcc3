/*
 * Handles the permission-check response for a details screen. When the result grants access, it
 * opens the content screen and forwards four string extras copied from the intent that started the
 * details activity; otherwise it shows a no-permission toast.
 */
package app.ui.callbacks;

import android.content.Intent;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.DetailsActivity;
import com.melvoto.caijixitong.activity.firstactivity.SubstanceActivity;
import com.melvoto.caijixitong.bean.PowerBean;

/**
 * 功能：权限检查回调。
 * - status=true 且 data>=0 → 跳转内容页
 * - 否则显示"无权限查看!"
 */
public class DetailsPowerCallback extends ResultCallback {
    public final DetailsActivity activity;

    public DetailsPowerCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        PowerBean bean = (PowerBean) data;
        // A false status and a negative data value lead to the same toast; a data value of zero
        // counts as permitted.
        if (bean.status) {
            if (bean.data >= 0) {
                Intent intent = new Intent(activity, SubstanceActivity.class);
                // Extras are copied by key, so a key absent from the incoming intent is forwarded
                // as null.
                intent.putExtra("content", activity.getIntent().getStringExtra("content"));
                intent.putExtra("fileName", activity.getIntent().getStringExtra("fileName"));
                intent.putExtra("fileSize", activity.getIntent().getStringExtra("fileSize"));
                intent.putExtra("fileUrl", activity.getIntent().getStringExtra("fileUrl"));
                activity.startActivity(intent);
            } else {
                CommonUtils.showToast("无权限查看!");
            }
        } else {
            CommonUtils.showToast("无权限查看!");
        }
    }
}
