/*
 * Keeps the agreement screen's accept button enabled exactly while the checkbox is ticked, looking
 * the button up through the activity's static accessor on every check change.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.melvoto.caijixitong.activity.firstactivity.AgreementActivity;

/**
 * 功能：协议勾选监听。
 * - 勾选 → 启用按钮
 * - 取消勾选 → 禁用按钮
 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Activity whose accept button is toggled; set once in the constructor.
     */
    public final AgreementActivity activity;

    public AgreementCheckListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            AgreementActivity.getAgreeButton(activity).setEnabled(true);
        } else {
            AgreementActivity.getAgreeButton(activity).setEnabled(false);
        }
    }
}
