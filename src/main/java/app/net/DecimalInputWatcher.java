/*
 * TextWatcher that keeps an EditText holding a plain decimal of up to 9 integer and 2 fractional
 * digits. Each rule rewrites the field with setText, which fires the watcher again on the new
 * text. afterTextChanged adds a 0 before a leading dot.
 */
package app.net;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.text.StringHelper;

public final class DecimalInputWatcher implements TextWatcher {

    public final EditText editText;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The empty check guards substring(0,1); ".5" becomes "0" plus the trimmed text, with the
        // cursor after the 0.
        if(!editText.getText().toString().trim().equals("")&&
                editText.getText().toString().trim().substring(0,1).equals("."))
        {
            editText.setText(String.format("0%s", StringHelper.getTrimmedEditText(editText)));
            editText.setSelection(1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = s.toString();

        // drop the last character if the text is not a valid number
        try {
            if (!TextUtils.isEmpty(temp)) {
                // Double.valueOf does the validity check and the formatted result is discarded, so
                // "1.2." throws and is cut back to "1.2".
                DecimalUtils.decimalFormat.format(Double.valueOf(temp));
            }
        } catch (NumberFormatException e) {
            editText.setText(temp.substring(0, temp.length() - 1));
            editText.setSelection(editText.length());
        }
        // at most 9 digits before the decimal point
        if(temp.contains("."))
        {
            int IndexOfPostionDot=temp.indexOf(".");
            // Example: "1234567890.5" has its dot at index 10, so it becomes "123456789" + ".5".
            if(IndexOfPostionDot>9)
            {
                s = temp.subSequence(0, 9) + temp.substring(IndexOfPostionDot);
                editText.setText(s);
                editText.setSelection(9);
            }
        }
        else if(temp.length()>9)
        {
            s = temp.subSequence(0, 9);
            editText.setText(s);
            editText.setSelection(9);
        }
        if (temp.contains("."))
        {
            // Counted on s, which the length rule may already have shortened: "1.234" gives 5-1-1
            // = 3 digits and is cut to "1.23".
            int decimal_digits_Count = s.length()-1-s.toString().indexOf(".");
            // at most 2 digits after the decimal point
            if(decimal_digits_Count>2)
            {
                s = s.toString().subSequence(0, s.toString().indexOf(".")+3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // A leading zero followed by anything but a dot, e.g. "05", collapses to "0".
        if(s.toString().startsWith("0")
                &&s.toString().trim().length()>1&&!s.toString().substring(1, 2).equals("."))
        {
            editText.setText(s.subSequence(0, 1));
            editText.setSelection(1);
            return;
        }
        if(s.toString().startsWith("."))
        {
            editText.setText("0."+"");
            editText.setSelection(2);
        }
    }


}
