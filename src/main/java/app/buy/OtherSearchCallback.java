/*
 * On the search action, stores the trimmed search text as OtherBuyFragment's product name and then
 * reloads, so the query uses the new name.
 */
package app.buy;

import app.base2.ActionCallback2;

public class OtherSearchCallback extends ActionCallback2 {

    private final OtherBuyFragment fragment;

    public OtherSearchCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onAction() {
        OtherBuyFragment.setProductName(fragment, OtherBuyFragment.getSearchEdit(fragment).getText().toString().trim());
        OtherBuyFragment.callLoadList(fragment);
    }
}
