/*
 * Uses the trimmed search-box text as PickFragment's year filter, then reloads from the first
 * page, so each action replaces the list with filtered results.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class SearchTextCallback extends ActionCallback2 {
    public final PickFragment fragment;

    public SearchTextCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        PickFragment.setYear(fragment, PickFragment.getSearchEdit(fragment).getText().toString().trim());
        PickFragment.callLoadFirstPage(fragment);
    }
}
