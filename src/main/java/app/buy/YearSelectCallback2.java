package app.buy;

import app.base2.ItemActionCallback;

    /**
     * Applies a picked year label as both the shown text and the filter.
     */
    public class YearSelectCallback2 extends ItemActionCallback {

        public final BuyListFragment fragment;

        public YearSelectCallback2(BuyListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemAction(int position, String label) {
            BuyListFragment.getYearText(fragment).setText(label);
            // Must be set before the reload, because reloadList reads year.
            BuyListFragment.setYear(fragment, label);
            BuyListFragment.reload(fragment);
        }


    }
