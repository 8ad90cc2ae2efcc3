package app.tea.list2;

import app.base2.ActionCallback2;

/**
 * Search uses the trimmed text as the year filter.
 */
public class SearchCallback extends ActionCallback2 {
    public final TeaSaleFragment fragment;

    public SearchCallback(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onAction() {
        TeaSaleFragment f2 = fragment;
        TeaSaleFragment.setYearFilter(f2, TeaSaleFragment.getYearView(f2).getText().toString().trim());
        // The filter is set before reloading so the request carries it.
        TeaSaleFragment.reloadList(fragment);
    }
}
