package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class PelleniaDistrictCallback extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaDistrictCallback(PelleniaListActivity pelleniaListActivity) {
        this.activity = pelleniaListActivity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean provinceBean = (ProvinceBean) response;
        // A false status returns early and keeps the previous county lists.
        if (!provinceBean.status) {
            return;
        }
        // Names and entries are rebuilt together, so picker position i maps to county list entry
        // i. PelleniaDistrictPickCallback reads the id by that position.
        PelleniaListActivity.getCountyNames(this.activity).clear();
        PelleniaListActivity.getCountyList(this.activity).clear();
        PelleniaListActivity.getCountyList(this.activity).addAll(provinceBean.data);
        for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) PelleniaListActivity.getCountyList(this.activity)) {
            PelleniaListActivity.getCountyNames(this.activity).add(dataBean.name);
        }
        if (PelleniaListActivity.getCountyNames(this.activity).size() == 0 || PelleniaListActivity.getCountyNames(this.activity) == null) {
            // With no counties, the message goes to CommonUtils.showToast and the early return keeps the picker
            // closed.
            CommonUtils.showToast("暂无相关区县数据!");
            return;
        }
        PelleniaListActivity.showCountyPicker(this.activity, (String[]) PelleniaListActivity.getCountyNames(this.activity).toArray(new String[PelleniaListActivity.getCountyNames(this.activity).size()]));
    }
}
