/*
 * Applies a chosen type: it shows the text in the fragment's type view and stores it as the type
 * filter.
 */
package app.tea.list2;

import app.base2.ItemActionCallback;

public class ItemSelectCallback extends ItemActionCallback {
    public final TeaSaleFragment fragment;

    public ItemSelectCallback(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onItemAction(int index, String text) {
        TeaSaleFragment.getTypeView(fragment).setText(text);
        TeaSaleFragment.setTypeFilter(fragment, text);
        // The filter is stored before this call, so the reload already uses the new type.
        TeaSaleFragment.reloadList(fragment);
    }
}
