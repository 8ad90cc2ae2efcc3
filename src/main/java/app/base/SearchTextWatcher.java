/*
 * Stores the trimmed search-box text as the keyword, then calls restore, which resets nextPage and
 * reloads page 1 with that keyword.
 */
package app.base;

import app.base2.ActionCallback2;

/**
 * 搜索改变事件
 */

public class SearchTextWatcher extends ActionCallback2 {
    public final CheckFragment fragment;

    public SearchTextWatcher(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        CheckFragment.setKeyword(this.fragment, CheckFragment.getSearchEdit(this.fragment).getText().toString().trim());
        CheckFragment.restore(this.fragment);
    }
}
