package app.pellenia.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.teagroweractivity.InvestActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.ManageDataActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.WorkActivity;

/**
 * Dispatches a list item menu by its label text. Labels must match exactly; any other label does
 * nothing.
 */
public class PelleniaMenuSelect extends ItemActionCallback {

    public final PelleniaListActivity activity;

    public PelleniaMenuSelect(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onItemAction(int index, String model) {
        // Editing does not open the edit screen here. It first loads area names, and
        // PelleniaAreaResult navigates only if that succeeds.
        if (model.equals("修改信息")) {
            PelleniaListActivity.loadAreaName(activity, PelleniaListActivity.getDistrictIds(activity));
        } else if (model.equals("经营数据")) {
            PelleniaListActivity.navigateTo(activity, ManageDataActivity.class);
        } else if (model.equals("茶园投入")) {
            PelleniaListActivity.navigateTo(activity, InvestActivity.class);
        } else if (model.equals("田间作业")) {
            PelleniaListActivity.navigateTo(activity, WorkActivity.class);
        } else if (model.equals("删除")) {
            // Deletion asks for confirmation first. PelleniaDeleteConfirm gets this callback so
            // it can reach the activity.
            new DialogHelper().showDialog(activity, "删除", "确定要删除此项信息吗？", 
                    new PelleniaDeleteConfirm(this));
        }
    }

}
