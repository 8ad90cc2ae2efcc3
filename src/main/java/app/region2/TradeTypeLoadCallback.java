/*
 * Loads the trade item types for the shop info form, replaces the page's type list with them, and
 * records which type id belongs to the amount item and which to the volume item.
 */
package app.region2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.JobTypeBean;

import java.util.List;

public class TradeTypeLoadCallback extends ResultCallback {
    public final ShopInfoFragment page;

    public TradeTypeLoadCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        JobTypeBean res = (JobTypeBean) providerResponse;
        if (res.status) {
            ShopInfoFragment.getJobTypes(page).clear();
            ShopInfoFragment.getJobTypes(page).addAll(res.data);

            for (JobTypeBean.DataBean item : (List<JobTypeBean.DataBean>) ShopInfoFragment.getJobTypes(page)) {
                // Matched by substring; when several types match, the last one in the reply wins,
                // and a type matching both labels goes to amount.
                if (item.value.contains("交易额")) {
                    ShopInfoFragment.setPriceItemName(page, item.id);
                } else if (item.value.contains("交易量")) {
                    ShopInfoFragment.setSalesItemName(page, item.id);
                }
            }
        }
    }
}
