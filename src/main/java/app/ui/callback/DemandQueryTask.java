package app.ui.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;

/**
 * 求购领域
 * 确认后删除（任务）
 */
public class DemandQueryTask extends VoidCallback {

    public final MyDemandActivity activity;
    public final String keyword;

    public DemandQueryTask(MyDemandActivity activity, String keyword) {
        this.activity = activity;
        // keyword is the tapped row's itemId, captured at construction, so the confirmed delete
        // acts on that row.
        this.keyword = keyword;
    }

    @Override
    public void onDone() {
        activity.deleteDemand(keyword);
    }

}
