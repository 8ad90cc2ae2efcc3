/*
 * Switches an EditText between plain and masked display when a checkbox or toggle changes state.
 * Checked shows the characters and unchecked masks them. Only the display changes; the stored text
 * stays the same.
 */
package app.net;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {


    public final EditText editText;

    public PasswordToggleListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


}
