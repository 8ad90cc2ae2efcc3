/*
 * Timer task that, on each run, sends message 1 to the button's handler, so the button is updated
 * through that Handler and not from the Timer thread.
 */
package app.widget.helper;

import com.melvoto.caijixitong.view.LoginButton;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    public final LoginButton button;

    public CountdownTask(LoginButton loginButton) {
        this.button = loginButton;
    }

    @Override
    public void run() {
        button.handler.sendEmptyMessage(1);
    }
}
