/*
 * Applies a picker choice to AddSupplyActivity; the category given at construction decides which
 * field changes.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

/**
 * 选择茶叶类型
 */
public class SupplySelectCallback extends ItemActionCallback {

    /**
     * 界面
     */
    public final AddSupplyActivity activity;
    /**
     * 种类
     */
    public final String category;

    public SupplySelectCallback(AddSupplyActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onItemAction(int position, String option) {
        if (category.equals("茶叶类型")) {
            // The tea type stored is the name string at the picked position from the list that
            // SupplyJobTypeCallback2 filled, not a field of the matching bean.
            AddSupplyActivity.setTeaType(activity, AddSupplyActivity.getJobTypeNames(activity).get(position));

            AddSupplyActivity.getTypeText(activity).setText(option);
        } else if (category.equals("茶叶等级")) {
            // For "茶叶等级" only the displayed grade text changes and no value is stored. Any other
            // category is ignored.
            AddSupplyActivity.getGradeText(activity).setText(option);
        }
    }
}
