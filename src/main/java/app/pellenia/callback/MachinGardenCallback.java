/*
 * Fills the machinery form's money input from a garden lookup response.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.AddMachinActivity;
import com.melvoto.caijixitong.bean.GardensBean;

public class MachinGardenCallback extends ResultCallback {
    public final AddMachinActivity activity;

    public MachinGardenCallback(AddMachinActivity addMachinActivity) {
        this.activity = addMachinActivity;
    }

    @Override
    public void onSuccess(Object response) {
        GardensBean gardensBean = (GardensBean) response;
        // Only a response with exactly one garden fills the field, using that entry's value; zero
        // or several entries leave the input as it was.
        if (gardensBean.count == 1) {
            AddMachinActivity.getXlMoneyInput(this.activity).setText(gardensBean.list.get(0).value);
        }
    }
}
