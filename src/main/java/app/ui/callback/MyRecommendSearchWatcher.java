/*
 * Watches the search box on the recommendation screen. After each edit it reschedules one delayed
 * handler message and saves the trimmed search text for that message to use. The before-change and
 * on-change hooks do nothing.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;

public class MyRecommendSearchWatcher implements TextWatcher {
    public final MyRecommendActivity activity;

    public MyRecommendSearchWatcher(MyRecommendActivity activity) {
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
        // The delay is 1000 ms, so the message fires only once typing has paused for a second.
        activity.handler.sendEmptyMessageDelayed(4000, 1000);
        // The text is stored in the same call that schedules the message, so it is already in
        // place when the delayed message is handled.
        MyRecommendActivity.setCkName(activity, MyRecommendActivity.getEtSearch(activity).getText().toString().trim());
    }
}
