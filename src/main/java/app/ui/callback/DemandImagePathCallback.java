/*
 * Parses an upload response into a HeadBean and stores the returned path on AddDemandActivity.
 * Which field receives it depends on the category fixed at construction.
 */
package app.ui.callback;

import app.base2.StringCallback2;
import app.net.GsonHolder;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.HeadBean;

/**
 * 提交茶叶图片返回路径回调
 */
public class DemandImagePathCallback extends StringCallback2 {

    /**
     * 界面
     */
    public final AddDemandActivity activity;
    /**
     * 类别
     */
    public final String category;

    public DemandImagePathCallback(AddDemandActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onText(String text) {
        HeadBean headBean = GsonHolder.fromJson(text,
                HeadBean.class);
        // "茶叶" stores the path as picturePath and "茶叶子项" stores it in selectedTeaType. Any other
        // category discards the path; the two separate ifs can never both match.
        if (category.equals("茶叶")) {
            activity.picturePath = headBean.path;
        }
        if (category.equals("茶叶子项")) {
            activity.selectedTeaType = headBean.path;
        }
    }
}
