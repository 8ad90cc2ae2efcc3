/*
 * Completes the questionnaire tap: it takes the user id from the current-user reply, appends it as
 * a userInfoId query parameter to the home page's url, and opens that address with an ACTION_VIEW
 * intent.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.UserTypeBean;

public class QuestionUrlCallback extends ResultCallback {
    public final HomeFragment home;

    public QuestionUrlCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        UserTypeBean res = (UserTypeBean) providerResponse;
        if (res.status) {
            String userInfoId = res.data.id;
            // The & separator assumes url already carries a query string; for example ...?a=1
            // becomes ...?a=1&userInfoId=42.
            String url = HomeFragment.getUrl(home) + "&userInfoId=" + userInfoId;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            home.startActivity(intent, null);
        }

    }
}
