package app.base2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that fires once the text has changed; only afterTextChanged acts.
 */
public abstract class ActionCallback2 implements TextWatcher {
    public abstract void onAction();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAction();
    }
}
