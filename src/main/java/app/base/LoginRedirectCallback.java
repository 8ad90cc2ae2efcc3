/*
 * On completion, starts LoginActivity from the person page and then finishes the hosting activity,
 * removing it from the back stack.
 */
package app.base;

import app.base2.ActionCallback;

import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;

public class LoginRedirectCallback extends ActionCallback {
    public final PersonFragment page;

    public LoginRedirectCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onDone() {
        PersonFragment.launchActivityFor(page, LoginActivity.class);
        page.getActivity().finish();
    }
}
