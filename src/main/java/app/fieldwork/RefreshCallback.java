/*
 * Pull-to-refresh listener that reloads PickFragment's list from the first page each time the
 * refresh header triggers.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class RefreshCallback implements RefreshLayout.RefreshListener {

    public final PickFragment fragment;

    public RefreshCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        PickFragment.callLoadFirstPage(fragment);
    }
}
