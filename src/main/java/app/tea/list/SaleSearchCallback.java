/*
 * Takes the trimmed search text as ManageFragment's keyword and reloads the first page, so the
 * results follow the new filter.
 */
package app.tea.list;

import app.base2.ActionCallback2;

public class SaleSearchCallback extends ActionCallback2 {
    private final ManageFragment fragment;

    public SaleSearchCallback(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        this.fragment.keyword = this.fragment.searchInput.getText().toString().trim();
        ManageFragment.refreshList(this.fragment);
    }
}
