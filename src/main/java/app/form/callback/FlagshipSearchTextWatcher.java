/*
 * Debounces FlagshipActivity's search box by re-posting message 4000 to the activity's handler on
 * every edit and saving the trimmed text as searchName. The first two TextWatcher callbacks are
 * left empty.
 */
package app.form.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

public class FlagshipSearchTextWatcher implements TextWatcher {

    public final FlagshipActivity activity;

    public FlagshipSearchTextWatcher(FlagshipActivity activity) {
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
        // restart the delayed search so it runs only after typing pauses
        if (activity.handler.hasMessages(4000)) {
            activity.handler.removeMessages(4000);
        }
        // For example, edits at 0, 300 and 600 ms leave a single message, due at about 1600 ms.
        activity.handler.sendEmptyMessageDelayed(4000, 1000);
        activity.searchName = activity.searchEdit.getText().toString().trim();
    }
}
