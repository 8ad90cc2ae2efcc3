package app.base;

import app.base2.ActionCallback;

import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;

/**
 * Once the logout request of PersonFragment's exit is answered, it opens the login screen and
 * closes the host activity.
 */
public class LogoutCallback extends ActionCallback {
    public final PersonFragment page;

    public LogoutCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onDone() {
        PersonFragment.launchActivityFor(page, LoginActivity.class);
        page.getActivity().finish();
    }
}
