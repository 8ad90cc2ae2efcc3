/*
 * Takes the trimmed search text as FrostFragment's year filter and reloads from the first page, so
 * the next request carries it.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class WaterFragmentSearchCallback extends ActionCallback2 {
    public final FrostFragment fragment;

    public WaterFragmentSearchCallback(FrostFragment frostFragment) {
        this.fragment = frostFragment;
    }

    @Override public void onAction() {
        FrostFragment.setYear(fragment, FrostFragment.getSearchEdit(fragment).getText().toString().trim());
        FrostFragment.loadFirstPageStatic(fragment);
    }
}
