/*
 * Debounces typing in the search box. Each edit cancels any pending message 4000 on the activity's
 * handler and schedules a new one a second later, so the message fires only after a one-second
 * pause.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;

/**
 * 搜索监听，延迟搜索
 */
public class ConsumerSearchWatcher implements TextWatcher {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerSearchWatcher(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: two keystrokes 300 ms apart leave a single message, due about 1300 ms after the
        // first keystroke.
        if (activity.handler.hasMessages(4000)) {
            activity.handler.removeMessages(4000);
        }
        activity.handler.sendEmptyMessageDelayed(4000, 1000L);

        // The trimmed keyword is stored immediately, before the delayed message can come due.
        activity.keyword = activity.
                etSearch.getText().toString().trim();
    }
}
