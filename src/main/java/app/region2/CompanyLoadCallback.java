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
            for (EditCompanyBean.DataBean item : (List<EditCompanyBean.DataBean>) ShopInfoFragment.getCompanyBeans(page)) {
                if (ShopInfoFragment.getJyeView(page).getText().toString().equals(item.item.label)) {
                    if (ShopInfoFragment.getJyeTrueView(page).getText().toString().replace("：", "").equals(item.period)) {
                        ShopInfoFragment.getJyeTrueInput(page).setText(item.value);
                    }
                }

            }
        }

    }
}
