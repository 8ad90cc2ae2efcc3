/*
 * On a search text change, stores the trimmed text as the fragment's keyword, which is sent as the
 * year filter, and reloads page 1.
 */
package app.tea.list;

import app.base2.ActionCallback2;

public class ProductSearchWatcher extends ActionCallback2 {
    public final ProductFragment fragment;
    public ProductSearchWatcher(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onAction() {
        fragment.keyword = fragment.searchInput.getText().toString().trim();
        fragment.requestFirstPage();
    }
}
