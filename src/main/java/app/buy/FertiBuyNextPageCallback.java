/*
 * Appends a later page of seedling purchases to the shared list and refreshes the adapter. Unlike
 * the first-page callback, it never clears rows and never touches the refresh layout or the page
 * count.
 */
package app.buy;

import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;

public class FertiBuyNextPageCallback extends ResultCallback {

    private final SeedlingBuyFragment fragment;

    public FertiBuyNextPageCallback(SeedlingBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        FertiBuyBean bean = (FertiBuyBean) o;
        SeedlingBuyFragment.getBuyList(fragment).addAll(bean.list);
        SeedlingBuyFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
