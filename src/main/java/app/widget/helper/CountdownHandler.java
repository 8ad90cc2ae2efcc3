/*
 * Runs on each timer tick message for a LoginButton countdown. It subtracts 1000 from the
 * remaining time, and once that drops below zero, it re-enables the button, restores its original
 * text and cancels the timer.
 */
package app.widget.helper;

import android.os.Handler;
import android.os.Message;

import com.melvoto.caijixitong.view.LoginButton;

public class CountdownHandler extends Handler {

    public final LoginButton button;

    public CountdownHandler(LoginButton loginButton) {
        this.button = loginButton;
    }

    @Override
    public void handleMessage(Message msg) {
        LoginButton.setRemainingTime(button, LoginButton.getRemainingTime(button) - 1000);
        // The check is strictly less than zero, e.g. from 1000, the first tick leaves 0 and
        // changes nothing, and the second unlocks the button.
        if (LoginButton.getRemainingTime(button) < 0) {
            button.setEnabled(true);
            button.setText(LoginButton.getOriginalText(button));
            LoginButton.cancelTimer(button);
        }
    }

}
