/*
 * On a search action, the search text is trimmed and stored as the fertilizer fragment's
 * product-name filter, then the list is reloaded.
 */
package app.buy;

import app.base2.ActionCallback2;

public class SearchCallback extends ActionCallback2 {
    private final FertilizerBuyFragment fragment;

    public SearchCallback(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        // Trimming drops leading and trailing spaces, so a box holding only spaces gives an empty
        // filter.
        fragment.productName = fragment.et_search.getText().toString().trim();
        fragment.reloadList();
    }


}
