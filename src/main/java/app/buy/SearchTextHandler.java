/*
 * Takes the trimmed text of FuelBuyFragment's search input as the product-name filter and reloads
 * the list each time onAction fires.
 */
package app.buy;

import app.base2.ActionCallback2;

    public class SearchTextHandler extends ActionCallback2 {

        public final FuelBuyFragment fragment;

        public SearchTextHandler(FuelBuyFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onAction() {
            FuelBuyFragment.setProductName(fragment, FuelBuyFragment.getSearchInput(fragment).getText().toString().trim());
            FuelBuyFragment.reload(fragment);
        }
    }
