/*
 * First step of a two-request chain: once the current-user reply succeeds, it posts a teaMsg list
 * request filtered by that user id, and UnreadBadgeCallback handles the list reply.
 */
package app.base;

import app.base2.ResultCallback;
import app.net.RequestHelper;

import com.melvoto.caijixitong.bean.TeaMsgBean;
import com.melvoto.caijixitong.bean.UserTypeBean;

import java.util.HashMap;
import java.util.Map;

public class UnreadMessageLoader extends ResultCallback {
    public final PersonFragment page;
    /**
     * Supplied by the caller and kept on this loader, which is passed whole to the follow-up
     * callback.
     */
    public final int[] counter;

    public UnreadMessageLoader(PersonFragment page, int[] counter) {
        this.page = page;
        this.counter = counter;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        UserTypeBean res = (UserTypeBean) providerResponse;
        // A false status ends the chain without sending the second request.
        if (res.status) {
            Map<String, String> params = new HashMap<>();
            params.put("acceptBy", res.data.id);
            new RequestHelper<TeaMsgBean>().postToIp("/tea_bigdata/a/teaMsg/listData", params, TeaMsgBean.class, new UnreadBadgeCallback(this));
        }
    }
}
