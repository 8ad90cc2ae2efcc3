package app.buy;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.MachinBean;

/**
 * Load More Callback
 */
public class MachineMoreCallback extends ResultCallback {

    public final MachineListFragment fragment;

    public MachineMoreCallback(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        MachinBean bean = (MachinBean) result;
        // Appends the next page to the existing rows and leaves the refresh indicator and page
        // flag alone.
        MachineListFragment.getItems(fragment).addAll(bean.list);
        MachineListFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
