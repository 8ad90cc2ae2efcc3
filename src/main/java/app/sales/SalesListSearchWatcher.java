/*
 * Registered on the supply search box with addTextChangedListener. Each onAction stores the
 * trimmed text as the keyword and reloads page one, so every edit sends a new request.
 */
package app.sales;

import app.base2.ActionCallback2;

/**
 * 搜索框内容变化时按新关键字重新加载第一页
 */
public class SalesListSearchWatcher extends ActionCallback2 {
    public final SalesListFragment fragment;

    public SalesListSearchWatcher(SalesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        SalesListFragment.setKeyword(fragment, SalesListFragment.getSearchEdit(fragment).getText().toString().trim());
        SalesListFragment.triggerReload(fragment);
    }
}
