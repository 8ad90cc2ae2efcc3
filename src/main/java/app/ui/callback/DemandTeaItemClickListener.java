package app.ui.callback;

import android.view.View;

import b.s.ha;
import c.c.a.a.e.h;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.application.MyApplication;

import java.util.ArrayList;

/**
 * Click handler for the tea sub-item entry. It stores a fixed marker string on the application,
 * then calls ha.a with the popup's context and the list given at construction.
 */
public class DemandTeaItemClickListener implements View.OnClickListener {

    public final AddDemandActivity activity;
    public final h popup;
    public final ArrayList list;

    public DemandTeaItemClickListener(AddDemandActivity activity, h popup, ArrayList list) {
        this.activity = activity;
        this.popup = popup;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ((MyApplication) activity.getApplication()).setAccount("茶叶子项");
        ha.a(popup.getContext(), 1, false, list);
    }
}
