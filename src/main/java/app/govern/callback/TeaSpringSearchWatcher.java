/*
 * Debounces typing in TeaSpringActivity's search box through the activity's handler and stores the
 * trimmed search text each time the text changes.
 */
package app.govern.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;

public class TeaSpringSearchWatcher implements TextWatcher {
    public final TeaSpringActivity activity;

    public TeaSpringSearchWatcher(TeaSpringActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts; these two bodies are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancels any pending search message and posts a fresh one. It is only handled once edits
        // pause for 1000 ms.
        if (activity.handler.hasMessages(TeaSpringActivity.SEARCH_MESSAGE)) {
            activity.handler.removeMessages(TeaSpringActivity.SEARCH_MESSAGE);
        }
        activity.handler.sendEmptyMessageDelayed(TeaSpringActivity.SEARCH_MESSAGE, 1000L);
        // The name is stored immediately, trimmed of surrounding whitespace, so it is already set
        // when the delayed message is handled 1000 ms later.
        TeaSpringActivity.setSearchName(activity, TeaSpringActivity.getSearchInput(activity).getText().toString().trim());
    }
}
