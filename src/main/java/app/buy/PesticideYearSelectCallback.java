/*
 * When a year is chosen, shows it in PesticideBuyFragment's year view, stores it as the filter
 * year and reloads the list so it matches that year.
 */
package app.buy;

import app.base2.ItemActionCallback;

public class PesticideYearSelectCallback extends ItemActionCallback {

    private final PesticideBuyFragment fragment;

    public PesticideYearSelectCallback(PesticideBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        PesticideBuyFragment.getYearView(fragment).setText(model);
        PesticideBuyFragment.setYear(fragment, model);
        PesticideBuyFragment.callLoadList(fragment);
    }
}
