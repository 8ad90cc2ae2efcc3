/*
 * Loads saved company figures into an AddShopActivity. On a true status it replaces the activity's
 * company list with the result's data. It then walks that list and routes each value, by item
 * label and period, into either an input view or a plain activity field. Entries that match
 * neither test are skipped.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.EditCompanyBean;

public class EditCompanyLoadCallback extends ResultCallback {

    public final AddShopActivity activity;

    public EditCompanyLoadCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        EditCompanyBean bean = (EditCompanyBean) result;
        // A false status leaves the list and every input as they were.
        if (bean.status) {
            AddShopActivity.getCompanies(activity).clear();
            AddShopActivity.getCompanies(activity).addAll(bean.data);
            // Periods as the save writes them; the figures no view shows are kept for the save.
            String actual = (activity.currentYear - 1) + "年实际", forecast = activity.currentYear + "年预计";
            for (EditCompanyBean.DataBean d : AddShopActivity.getCompanies(activity)) {
                // The last match wins. With no match, the input keeps its text.
                if (activity.jyeView.getText().toString().equals(d.item.label)) {
                    if (actual.equals(d.period)) {
                        activity.jyetrueMoneyInput.setText(d.value);
                    } else if (forecast.equals(d.period)) {
                        activity.sellingForecast = d.value;
                    }
                } else if (d.item.label.contains("交易量")) {
                    if (actual.equals(d.period)) {
                        activity.purchaseActual = d.value;
                    } else if (forecast.equals(d.period)) {
                        activity.purchaseForecastMoneyInput.setText(d.value);
                    }
                }
            }
        }
    }
}
