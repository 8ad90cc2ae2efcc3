/*
 * Applies a picker choice on the recommend form, branching on the type string given at
 * construction.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

public class AddRecommendSelectListener extends ItemActionCallback {
    public final AddRecommendActivity activity;
    public final String type;

    public AddRecommendSelectListener(AddRecommendActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemAction(int position, String text) {
        // For "茶叶类型" (tea type), the code stored is the job type name at the picked position, and
        // the text is shown. "茶叶等级" (tea grade) only shows the text. Any other type changes
        // nothing.
        if (type.equals("茶叶类型")) {
            AddRecommendActivity.setTeaTypeCode(activity, AddRecommendActivity.getJobTypeNames(activity).get(position));
            AddRecommendActivity.getTypeView(activity).setText(text);
        } else if (type.equals("茶叶等级")) {
            AddRecommendActivity.getGradeView(activity).setText(text);
        }
    }
}
