/*
 * Applies a picked year. The chosen label is shown in the year view and stored as the fragment's
 * year filter, then the list is reloaded.
 */
package app.buy;

import app.base2.ItemActionCallback;

public class FertilizerYearSelectCallback extends ItemActionCallback {
    private final FertilizerBuyFragment fragment;

    public FertilizerYearSelectCallback(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int index, String action) {
        fragment.tv_year.setText(action);
        // Stored before reloadList so that a reload reading year sees the new value.
        fragment.year = action;
        fragment.reloadList();
    }

}
