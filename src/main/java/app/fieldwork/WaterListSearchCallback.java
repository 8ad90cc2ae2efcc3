/*
 * Uses the trimmed text of WaterFragment's search field as the year filter, then reloads from page
 * one so the next request carries it.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class WaterListSearchCallback extends ActionCallback2 {
    public final WaterFragment fragment;

    public WaterListSearchCallback(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onAction() {
        WaterFragment.setYear(fragment, WaterFragment.getSearchEdit(fragment).getText().toString().trim());
        WaterFragment.loadFirstPageStatic(fragment);
    }
}
