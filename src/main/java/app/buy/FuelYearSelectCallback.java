/*
 * Applies a year chosen in FuelBuyFragment's picker: shows the label in the year view, stores it
 * as the year filter, then reloads so the filter takes effect.
 */
package app.buy;

import app.base2.ItemActionCallback;

    public class FuelYearSelectCallback extends ItemActionCallback {

        public final FuelBuyFragment fragment;

        public FuelYearSelectCallback(FuelBuyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemAction(int position, String label) {
            FuelBuyFragment.getYearText(fragment).setText(label);
            FuelBuyFragment.setYear(fragment, label);
            FuelBuyFragment.reload(fragment);
        }


    }
