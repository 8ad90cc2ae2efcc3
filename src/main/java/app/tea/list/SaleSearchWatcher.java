/*
 * On a search text change, stores the trimmed search text through SaleFragment.setYear, then
 * reloads the first page with it.
 */
package app.tea.list;

import app.base2.ActionCallback2;

public class SaleSearchWatcher extends ActionCallback2 {
    public final SaleFragment fragment;
    public SaleSearchWatcher(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onAction() {
        SaleFragment.setYear(fragment, SaleFragment.getSearchEdit(fragment).getText().toString().trim());
        SaleFragment.reloadFirstPage(fragment);
    }
}
