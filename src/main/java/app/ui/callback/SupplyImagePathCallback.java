/*
 * Parses an upload response into a HeadBean and stores the returned path on AddSupplyActivity
 * through its setters. The category fixed at construction picks the target.
 */
package app.ui.callback;

import app.base2.StringCallback2;
import app.net.GsonHolder;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.HeadBean;

/**
 * 茶叶供应图片路径回调
 */
public class SupplyImagePathCallback extends StringCallback2 {

    /**
     * 界面
     */
    public final AddSupplyActivity activity;
    /**
     * 类别
     */
    public final String category;

    public SupplyImagePathCallback(AddSupplyActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onText(String text) {
        HeadBean headBean = GsonHolder.fromJson(text,
                HeadBean.class);
        // "茶叶" sets the picture path and "茶叶子项" sets the child image path. Any other category
        // discards the path; the two separate ifs can never both match.
        if (category.equals("茶叶")) {
            AddSupplyActivity.setPicturePath(activity, headBean.path);
        }
        if (category.equals("茶叶子项")) {
            AddSupplyActivity.setChildImagePath(activity, headBean.path);
        }
    }
}
