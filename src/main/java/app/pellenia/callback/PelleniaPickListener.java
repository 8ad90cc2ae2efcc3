/*
 * Writes the chosen town's id into the activity's town and area ids and shows the picked text.
 * Every step goes through PelleniaListActivity's static accessors.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

/**
 * Town picker callback for PelleniaListActivity. It applies the chosen town as the list filter
 * and reloads.
 */
public class PelleniaPickListener extends ItemActionCallback {
    
    public final PelleniaListActivity activity;
    
    public PelleniaPickListener(PelleniaListActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onItemAction(int position, String text) {
        // position must index the activity's town list, whose entries are cast to
        // ProvinceBean.DataBean. The area id is copied from the stored town id two lines later, so
        // this call has to run first.
        PelleniaListActivity.setTownId(activity, ((ProvinceBean.DataBean) PelleniaListActivity.getTownList(activity).get(position)).id);
        PelleniaListActivity.getTownView(activity).setText(text);
        PelleniaListActivity.setAreaId(activity, PelleniaListActivity.getTownId(activity));
        PelleniaListActivity.reloadFirstPage(activity);

    }
}
