/*
 * Reloads saved company figures into the shop info form. It replaces the page's company beans with
 * the reply, then matches each bean by item label and period. The item whose label equals the
 * amount label view's text feeds the visible actual-amount field or the hidden forecast value, and
 * any item whose label contains the volume label feeds the two hidden sales values.
 */
package app.region2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.EditCompanyBean;

import java.util.List;

public class CompanyLoadCallback extends ResultCallback {
    public final ShopInfoFragment page;

    public CompanyLoadCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        EditCompanyBean res = (EditCompanyBean) providerResponse;
        if (res.status) {
            ShopInfoFragment.getCompanyBeans(page).clear();
            ShopInfoFragment.getCompanyBeans(page).addAll(res.data);
            // Periods as the save writes them; the figures no view shows are kept for the save.
            String actual = (page.currentYear - 1) + "年实际", forecast = page.currentYear + "年预计";
            for (EditCompanyBean.DataBean item : (List<EditCompanyBean.DataBean>) ShopInfoFragment.getCompanyBeans(page)) {
                if (ShopInfoFragment.getJyeView(page).getText().toString().equals(item.item.label)) {
                    if (actual.equals(item.period)) {
                        ShopInfoFragment.getJyeTrueInput(page).setText(item.value);
                    } else if (forecast.equals(item.period)) {
                        page.priceForecastValue = item.value;
                    }
                } else if (item.item.label.contains("交易量")) {
                    if (actual.equals(item.period)) {
                        page.salesActualValue = item.value;
                    } else if (forecast.equals(item.period)) {
                        page.salesForecastValue = item.value;
                    }
                }

            }
        }

    }
}
