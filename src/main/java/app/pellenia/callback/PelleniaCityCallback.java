package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class PelleniaCityCallback extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaCityCallback(PelleniaListActivity pelleniaListActivity) {
        this.activity = pelleniaListActivity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean provinceBean = (ProvinceBean) response;
        // A false status returns early and keeps the previous city lists.
        if (!provinceBean.status) {
            return;
        }
        // Names and entries are rebuilt together, so picker position i maps to city list entry i.
        // PelleniaCityPickCallback relies on this when it reads the id by position.
        PelleniaListActivity.getCityNames(this.activity).clear();
        PelleniaListActivity.getCityList(this.activity).clear();
        PelleniaListActivity.getCityList(this.activity).addAll(provinceBean.data);
        for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) PelleniaListActivity.getCityList(this.activity)) {
            PelleniaListActivity.getCityNames(this.activity).add(dataBean.name);
        }
        if (PelleniaListActivity.getCityNames(this.activity).size() == 0 || PelleniaListActivity.getCityNames(this.activity) == null) {
            // With no cities, the message goes to CommonUtils.showToast and no picker opens.
            CommonUtils.showToast("暂无相关城市数据!");
        } else {
            PelleniaListActivity.showCityPicker(this.activity, (String[]) PelleniaListActivity.getCityNames(this.activity).toArray(new String[PelleniaListActivity.getCityNames(this.activity).size()]));
        }
    }
}
