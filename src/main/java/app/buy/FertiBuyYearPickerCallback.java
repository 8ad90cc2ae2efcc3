package app.buy;

import app.base2.ItemActionCallback;

/**
 * Applies the picked year to the label and the filter, then reloads from page one.
 */
public class FertiBuyYearPickerCallback extends ItemActionCallback {

    private final FertiBuyFragment fragment;

    public FertiBuyYearPickerCallback(FertiBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        FertiBuyFragment.getYearText(fragment).setText(model);
        FertiBuyFragment.setYear(fragment, model);
        // The reload comes after setYear so the request carries the new year.
        FertiBuyFragment.loadFirstPage(fragment);
    }
}
