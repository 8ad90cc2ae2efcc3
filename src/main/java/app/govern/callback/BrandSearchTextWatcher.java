package app.govern.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;

/**
 * Debounces brand search: the search message is handled 1000 ms after the last edit.
 */
public class BrandSearchTextWatcher implements TextWatcher {
    public final TeaBrandActivity activity;

    public BrandSearchTextWatcher(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // restart the delayed search message on every change
        if (activity.handler.hasMessages(TeaBrandActivity.SEARCH_MESSAGE)) {
            activity.handler.removeMessages(TeaBrandActivity.SEARCH_MESSAGE);
        }
        // For example, three keys typed 300 ms apart send one message, 1000 ms after the third
        // key.
        activity.handler.sendEmptyMessageDelayed(TeaBrandActivity.SEARCH_MESSAGE, 1000);

        // The keyword is stored synchronously, so it is current when the delayed message is
        // handled.
        activity.searchKeyword = activity.searchEdit.getText().toString().trim();
    }
}
