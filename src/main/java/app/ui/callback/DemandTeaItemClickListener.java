package app.ui.callback;

import android.view.View;

import common.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.application.MyApplication;

import java.util.ArrayList;

/**
 * Click handler for the tea sub-item entry. It stores a fixed marker string on the application,
 * then calls CommonUtils.openImagePicker with the popup's context and the list given at construction.
 */
public class DemandTeaItemClickListener implements View.OnClickListener {

    public final AddDemandActivity activity;
    public final BottomSheetDialog popup;
    public final ArrayList list;

    public DemandTeaItemClickListener(AddDemandActivity activity, BottomSheetDialog popup, ArrayList list) {
        this.activity = activity;
        this.popup = popup;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ((MyApplication) activity.getApplication()).setPageFlag("茶叶子项");
        CommonUtils.openImagePicker(popup.getContext(), 1, false, list);
    }
}
