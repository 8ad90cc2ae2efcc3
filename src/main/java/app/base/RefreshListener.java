/*
 * Connects the pull-to-refresh gesture to CheckFragment.restore, which reloads page 1 with the
 * current keyword.
 */
package app.base;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 刷新监听
 */

public class RefreshListener implements RefreshLayout.RefreshListener {
    public final CheckFragment fragment;

    public RefreshListener(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CheckFragment.restore(this.fragment);
    }
}
