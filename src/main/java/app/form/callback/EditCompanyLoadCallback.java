package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.EditCompanyBean;

public class EditCompanyLoadCallback extends ResultCallback {

    public final AddShopActivity activity;

    public EditCompanyLoadCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed status leaves the list and the money input untouched.
     */
    @Override
    public void onSuccess(Object result) {
        EditCompanyBean bean = (EditCompanyBean) result;
        if (bean.status) {
            AddShopActivity.getCompanies(activity).clear();
            AddShopActivity.getCompanies(activity).addAll(bean.data);
            for (EditCompanyBean.DataBean d : AddShopActivity.getCompanies(activity)) {
                // An entry matches when its label equals the jye text and its period equals the
                // jyetrue text with full-width colons removed. The last match wins. With no match,
                // the input keeps its text.
                if (activity.jyeView.getText().toString().equals(d.item.label) && activity.jyetrueView.getText().toString().replace("：", "").equals(d.period)) {
                    activity.jyetrueMoneyInput.setText(d.value);
                }
            }
        }
    }
}
