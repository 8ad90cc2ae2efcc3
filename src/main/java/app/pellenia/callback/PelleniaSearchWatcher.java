/*
 * Watches the search field of PelleniaListActivity and, after each edit, stores the trimmed text
 * as the remarks and delays message 4000 on the activity's handler by one second.
 */
package app.pellenia.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

public class PelleniaSearchWatcher implements TextWatcher{
    public final PelleniaListActivity activity;

    public PelleniaSearchWatcher(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Restart the delayed search message so the list refreshes one second after the last edit
        if(activity.handler.hasMessages(4000)){
            activity.handler.removeMessages(4000);
        }
        activity.handler.sendEmptyMessageDelayed(4000, 1000);
        // The remarks are set at once, before the delayed message runs, so whatever that message
        // starts reads the latest text.
        PelleniaListActivity.setRemarks(activity, PelleniaListActivity.getSearchEdit(activity).getText().toString().trim());
    }
}
