package app.base;

import android.graphics.Color;
import android.view.View;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.TeaMsgBean;

public class UnreadBadgeCallback extends ResultCallback {
    public final UnreadMessageLoader loader;

    public UnreadBadgeCallback(UnreadMessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        TeaMsgBean res = (TeaMsgBean) providerResponse;
        if (res.count > 0) {
            for (int i = 0; i < res.count; i++) {
                if (res.list.get(i).status.equals("0")) {
                    loader.counter[0]++;
                    PersonFragment.getMsgCountView(loader.page).setBackgroundResource(R.drawable.bg_msg_count);
                    PersonFragment.getMsgCountView(loader.page).setText(String.valueOf(loader.counter[0]));
                    PersonFragment.getMsgCountView(loader.page).setVisibility(View.VISIBLE);
                }
            }
            if (loader.counter[0] == 0) {
                PersonFragment.getMsgCountView(loader.page).setBackgroundColor(Color.TRANSPARENT);
                PersonFragment.getMsgCountView(loader.page).setVisibility(View.GONE);
            }
        } else {
            PersonFragment.getMsgCountView(loader.page).setBackgroundColor(Color.TRANSPARENT);
            PersonFragment.getMsgCountView(loader.page).setVisibility(View.GONE);
        }
    }
}
