/*
 * Writes the value picked in the condition picker into the search box; the position argument is
 * not used.
 */
package app.base;

import app.base2.ItemActionCallback;

/**
 * 回传选择的值
 */

public class ValueCallback extends ItemActionCallback {
    public final CheckFragment fragment;

    public ValueCallback(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int pos, String val) {
        CheckFragment.getSearchEdit(this.fragment).setText(val);
    }
}
