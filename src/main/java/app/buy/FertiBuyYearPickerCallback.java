/*
 * When a year is picked, shows it in the year label, stores it as the query year and reloads from
 * page one so the list matches the new filter.
 */
package app.buy;

import app.base2.ItemActionCallback;

public class FertiBuyYearPickerCallback extends ItemActionCallback {

    private final SeedlingBuyFragment fragment;

    public FertiBuyYearPickerCallback(SeedlingBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        SeedlingBuyFragment.getYearText(fragment).setText(model);
        SeedlingBuyFragment.setYear(fragment, model);
        SeedlingBuyFragment.loadFirstPage(fragment);
    }
}
