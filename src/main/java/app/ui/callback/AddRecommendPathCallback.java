/*
 * Parses a JSON upload reply into a HeadBean and stores its path on the recommend form, according
 * to the category given at construction.
 */
package app.ui.callback;

import app.base2.StringCallback2;
import app.net.GsonHolder;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.HeadBean;

public class AddRecommendPathCallback extends StringCallback2 {
    public final AddRecommendActivity activity;
    public final String category;

    public AddRecommendPathCallback(AddRecommendActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onText(String response) {
        HeadBean bean = GsonHolder.fromJson(response, HeadBean.class);
        // "茶叶" (tea) stores the path as the image path, and "茶叶子项" (tea sub-item) stores the same
        // path as the child type code. Any other category stores nothing, and the category must
        // not be null.
        if (category.equals("茶叶")) {
            AddRecommendActivity.setImagePath(activity, bean.path);
        }
        if (category.equals("茶叶子项")) {
            AddRecommendActivity.setChildTypeCode(activity, bean.path);
        }
    }
}
