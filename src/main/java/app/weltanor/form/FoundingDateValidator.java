package app.weltanor.form;

import android.text.TextUtils;

import b.s.ha;

import app.text.a_2;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ActionCallback2;

/**
 * Checks the founding date field. Blank or whitespace-only input is skipped, so no comparison
 * runs.
 */
public class FoundingDateValidator extends ActionCallback2 {
    public final AddWeltanorActivity activity;

    public FoundingDateValidator(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A founding date later than today is cleared again
        if (!TextUtils.isEmpty(AddWeltanorActivity.getYearView(activity).getText().toString().trim())) {
            // The comparison is strict, so a date equal to today's value passes and is kept.
            if (ha.e(AddWeltanorActivity.getYearView(activity).getText().toString().trim()) > a_2.a("yyyy-MM-dd")) {
                AddWeltanorActivity.getYearView(activity).setText("");
                ha.g("成立日期不能大于当前日期!");
            }
        }
    }
}
