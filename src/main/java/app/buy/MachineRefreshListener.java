/*
 * Pull-to-refresh on the machine list reloads page one, which also resets nextPage so paging
 * starts over.
 */
package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 刷新监听器
 */
public class MachineRefreshListener implements RefreshLayout.RefreshListener {

    public final MachineListFragment fragment;

    public MachineRefreshListener(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MachineListFragment.reload(fragment);
    }
}
