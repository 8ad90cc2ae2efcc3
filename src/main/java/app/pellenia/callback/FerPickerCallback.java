/*
 * Applies a job type chosen in the picker by showing the name, storing it as the filter and
 * reloading the fertilizer list.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;

public class FerPickerCallback extends ItemActionCallback {
    public final FerListActivity activity;

    public FerPickerCallback(FerListActivity ferListActivity) {
        this.activity = ferListActivity;
    }

    @Override
    public void onItemAction(int position, String jobType) {
        FerListActivity.getJobTypeView(this.activity).setText(jobType);
        // This is stored before reloadList, so the reload sees the new job type.
        FerListActivity.setJobType(this.activity, jobType);
        FerListActivity.reloadList(this.activity);
    }
}
