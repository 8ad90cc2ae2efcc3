/*
 * On a click, marks the application page flag with the tea sub item value, then opens the image
 * picker from the dialog's context with 1, false and the given items.
 */
package app.ui.callback;

import android.view.View;

import common.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.application.MyApplication;

import java.util.ArrayList;

/**
 * 推荐领域
 * 【茶叶子项】点击监听
 * 弹出选择框
 */
public class TeaSubItemClickListener implements View.OnClickListener {

    public final AddRecommendActivity activity;
    public final BottomSheetDialog dialog;
    public final ArrayList items;

    /**
     * dialog is used only for its context, and items are passed to CommonUtils.openImagePicker as given.
     */
    public TeaSubItemClickListener(AddRecommendActivity activity, BottomSheetDialog dialog, ArrayList items) {
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        ((MyApplication) activity.getApplication()).setPageFlag("茶叶子项");
        CommonUtils.openImagePicker(dialog.getContext(), 1, false, items);
    }

}
