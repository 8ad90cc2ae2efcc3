/*
 * When a year is chosen, shows it in OtherBuyFragment's year view, stores it as the filter year
 * and reloads the list for that year.
 */
package app.buy;

import app.base2.ItemActionCallback;

public class OtherYearSelectCallback extends ItemActionCallback {

    private final OtherBuyFragment fragment;

    public OtherYearSelectCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onItemAction(int position, String model) {
        OtherBuyFragment.getYearView(fragment).setText(model);
        OtherBuyFragment.setYear(fragment, model);
        OtherBuyFragment.callLoadList(fragment);
    }
}
