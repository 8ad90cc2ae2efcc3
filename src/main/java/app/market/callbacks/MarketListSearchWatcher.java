/*
 * Watches MarketListActivity's search box. It stores the trimmed text as searchName on every edit
 * and reschedules message 4000 on the activity's uiHandler to one second after the latest change.
 * Typing three letters quickly leaves a single pending message, posted after the third letter.
 */
package app.market.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;

public class MarketListSearchWatcher implements TextWatcher {
    public final MarketListActivity activity;

    public MarketListSearchWatcher(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // restart the delayed search so it only fires once typing pauses
        if (this.activity.uiHandler.hasMessages(4000)) {
            this.activity.uiHandler.removeMessages(4000);
        }
        this.activity.uiHandler.sendEmptyMessageDelayed(4000, 1000L);
        // searchName is set immediately on each edit, well before the delayed message is handled.
        activity.searchName = activity.searchEdit.getText().toString().trim();
    }
}
