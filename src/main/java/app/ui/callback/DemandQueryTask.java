package app.ui.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;

/**
 * 求购领域
 * 按关键词加载（任务）
 */
public class DemandQueryTask extends VoidCallback {

    public final MyDemandActivity activity;
    public final String keyword;

    public DemandQueryTask(MyDemandActivity activity, String keyword) {
        this.activity = activity;
        // keyword is captured at construction, so later edits to the search text do not change
        // this task's query.
        this.keyword = keyword;
    }

    @Override
    public void onDone() {
        MyDemandActivity.loadAreaNameOf(activity, keyword);
    }

}
