package app.base;

import android.text.TextUtils;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.bean.SaveBean;

public class AddConsumerSaveCallback extends ResultCallback {
    public final ReportFragment activity;

    public AddConsumerSaveCallback(final ReportFragment activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object obj) {
        final SaveBean bean = (SaveBean) obj;
        // A false status does nothing. A true status with a null or empty message opens
        // AddConsumerActivity, and any message text (the id of the user's existing record) loads that
        // record for editing instead.
        if (bean.status) {
            if (TextUtils.isEmpty(bean.message)) {
                activity.startActivityOf(AddConsumerActivity.class);
            } else {
                activity.loadConsumerMessage();
            }
        }
    }
}
