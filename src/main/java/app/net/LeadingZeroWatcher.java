/*
 * TextWatcher that forbids a leading zero: any text starting with "0" is cleared. Because clearing
 * fires the watcher again with empty text, the recursion ends at once.
 */
package app.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class LeadingZeroWatcher implements TextWatcher {

    public final EditText editText;

    public LeadingZeroWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.toString().startsWith("0"))
        {
            editText.setText("");
            editText.setSelection(0);
        }
    }


}
