package app.shared.code.support;

import android.content.Context;

import app.text.StringHelper;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * Stands in for the missing helper TeaSpringActivity and TeagardenListActivity call; its one
 * member is StringHelper.applyRefreshHeader under another name.
 */
public class SharedCode {

    public static void setupRefreshLayout(Context context, RefreshLayout refreshLayout) {
        StringHelper.applyRefreshHeader(context, refreshLayout);
    }
}
