/*
 * On a search action, stores the trimmed text of the year view as the year filter and then reloads
 * the list with it.
 */
package app.tea.list2;

import app.base2.ActionCallback2;

public class SearchCallback extends ActionCallback2 {
    public final TeaSaleFragment fragment;

    public SearchCallback(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onAction() {
        TeaSaleFragment.setYearFilter(fragment, TeaSaleFragment.getYearView(fragment).getText().toString().trim());
        TeaSaleFragment.reloadList(fragment);
    }
}
