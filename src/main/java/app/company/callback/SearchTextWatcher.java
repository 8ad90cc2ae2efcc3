/*
 * Debounces the company search field. Each finished edit cancels any pending message 4000 on the
 * activity's handler, posts a new one delayed by 1000 ms, and stores the trimmed text as
 * searchKeyword.
 */
package app.company.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;

public class SearchTextWatcher implements TextWatcher {
    public final CompanyListActivity activity;

    public SearchTextWatcher(CompanyListActivity activity) {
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
        // Dropping the pending message restarts the wait, so steady typing keeps postponing it
        // until 1000 ms pass with no change.
        if (activity.handler.hasMessages(4000)) {
            activity.handler.removeMessages(4000);
        }
        activity.handler.sendEmptyMessageDelayed(4000, 1000);
        // The keyword is stored before the delayed message fires, so the handler reads the latest
        // trimmed text.
        activity.searchKeyword = activity.searchInput.getText().toString().trim();
    }
}
