package app.net;

import android.widget.EditText;

import java.text.DecimalFormat;

public class DecimalUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    // limits the input to a number with at most 2 decimal digits
    public static void addDecimalLimit(EditText editText) {
        editText.addTextChangedListener(new DecimalInputWatcher(editText));
    }

}
