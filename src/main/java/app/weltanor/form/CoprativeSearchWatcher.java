/*
 * Watches the search box and funnels edits through the activity's handler as message code 4000, so
 * a quick burst of typing leaves a single pending message. Only afterTextChanged does any work;
 * the other two callbacks are empty.
 */
package app.weltanor.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;

public class CoprativeSearchWatcher implements TextWatcher {

    public CoprativeSearchWatcher(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Debounce: drop a pending message and post it again 1 s after the last change
        if (activity.handler.hasMessages(4000)) {
            activity.handler.removeMessages(4000);
        }
        activity.handler.sendEmptyMessageDelayed(4000, 1000);
        // searchName is updated at once from the trimmed box text, so it already holds the latest
        // input before the delayed message arrives.
        activity.searchName = activity.searchEdit.getText().toString
                ().trim();
    }
}
