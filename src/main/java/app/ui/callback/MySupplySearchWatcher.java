/*
 * Watches the search box on the supply screen. After each edit it reschedules one delayed handler
 * message and stores the trimmed search text. The before-change and on-change hooks do nothing.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;

public class MySupplySearchWatcher implements TextWatcher {
    public final MySupplyActivity activity;

    public MySupplySearchWatcher(MySupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Restart the delayed search message so typing is debounced
        if (activity.handler.hasMessages(4000)) {
            activity.handler.removeMessages(4000);
        }
        // The delay is 1000 ms, so only the last edit in a burst leads to a message.
        activity.handler.sendEmptyMessageDelayed(4000, 1000);
        // The text is saved synchronously here, so the delayed message sees the latest trimmed
        // input.
        MySupplyActivity.setCkName(activity, MySupplyActivity.getEtSearch(activity).getText().toString().trim());
    }
}
