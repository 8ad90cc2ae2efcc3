/*
 * Dispatches a list item's menu choice by its exact text. "修改" starts an area-name load for the
 * activity's districtIds, "删除" opens a confirmation dialog, and any other option string does
 * nothing.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;

/**
 * 修改与删除
 */
public class ConsumerItemMenuCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerItemMenuCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String option) {
        if (option.equals("修改")) {
            activity.loadAreaName(activity
                    .districtIds);
        } else if (option.equals("删除")) {
            // Nothing is deleted here. The dialog is handed a ConsumerDeleteConfirmCallback built
            // from this callback to receive the user's answer.
            new DialogHelper().showDialog(activity, "删除", "确定要删除此项信息吗？", new ConsumerDeleteConfirmCallback(this));
        }
    }
}
