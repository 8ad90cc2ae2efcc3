/*
 * TextWatcher for an ID number field. A leading "0" clears the field, and an 18-character entry
 * has its birth date extracted through CommonUtils.BirthDayFromID.
 */
package app.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import common.util.CommonUtils;

import java.text.ParseException;

public final class IdCardWatcher implements TextWatcher {

    public final EditText editText;

    public IdCardWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String tempnum = "";
        if(s.toString().startsWith("0"))
        {
            // Clearing fires the watcher again with empty text, which does not start with "0", so
            // the clearing stops there.
            editText.setText("");
            editText.setSelection(0);
        }

        if(s.toString().length() == 18){
            String eStr = s.toString();
            try {
                tempnum = CommonUtils.BirthDayFromID(eStr);
            } catch (ParseException e1) {
                // A parse failure is only printed, leaving tempnum as "".
                e1.printStackTrace();
            }
            if("0000".equals(tempnum)){
            }
        }
    }


}
