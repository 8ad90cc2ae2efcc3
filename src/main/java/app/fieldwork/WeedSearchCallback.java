/*
 * Search action that stores the trimmed text of WeedFragment's search input through setYears and
 * then calls refreshList. Blank input stores an empty value.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class WeedSearchCallback extends ActionCallback2 {
    public final WeedFragment fragment;

    public WeedSearchCallback(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        WeedFragment.setYears(fragment, WeedFragment.getSearchInput(fragment).getText().toString().trim());
        WeedFragment.refreshList(fragment);
    }
}
