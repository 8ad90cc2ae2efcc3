/*
 * Applies a picker choice to AddDemandActivity; the category given at construction decides which
 * field changes.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

/**
 * 选择茶叶类型
 */
public class DemandSelectCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final AddDemandActivity activity;
    /**
     * 种类
     */
    public final String category;

    public DemandSelectCallback(AddDemandActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onItemAction(int position, String option) {
        if (category.equals("茶叶类型")) {
            // teaTypeCode takes the name string at the picked position from the list that
            // DemandJobTypeCallback2 filled, not a field of the matching bean.
            activity.teaTypeCode = AddDemandActivity.getJobTypeNames(activity).get(position);

            activity.typeView.setText(option);
        } else if (category.equals("茶叶等级")) {
            // For "茶叶等级" only the displayed grade text changes and no code is stored. Any other
            // category is ignored.
            activity.gradeView.setText(option);
        }
    }
}
