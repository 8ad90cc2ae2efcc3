/*
 * On the search action, stores the trimmed search text as PesticideBuyFragment's product name and
 * then reloads, so the query uses the new name.
 */
package app.buy;

import app.base2.ActionCallback2;

public class PesticideSearchCallback extends ActionCallback2 {

    private final PesticideBuyFragment fragment;

    public PesticideSearchCallback(PesticideBuyFragment f) { super(); fragment = f; }

    @Override
    public void onAction() {
        PesticideBuyFragment.setProductName(fragment, PesticideBuyFragment.getSearchEdit(fragment).getText().toString().trim());
        PesticideBuyFragment.callLoadList(fragment);
    }
}
