/*
 * Pull-to-refresh handler that asks FieldWorkFragment to reload its first page. It keeps no state
 * of its own beyond the fragment it holds.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class CropRefreshListener implements RefreshLayout.RefreshListener {
    public final FieldWorkFragment fragment;

    public CropRefreshListener(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadFirstPage();
    }
}
