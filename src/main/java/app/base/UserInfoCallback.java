package app.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base2.ResultCallback;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.UserDataBean;

public class UserInfoCallback extends ResultCallback {
    public final PersonFragment page;

    public UserInfoCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onResult(Object providerResponse) {
        UserDataBean res = (UserDataBean) providerResponse;
        if (res.status) {
            Context context = page.context;
            String photo = res.data.photo;
            ImageView headView = PersonFragment.getHeadView(page);
            if (TextUtils.isEmpty(photo)) {
                headView.setImageResource(R.mipmap.head);
            } else {
                String photoUrl = StringHelper.concatStrings(context.getString(R.string.image_host), photo);
                ((c.b.a.k) ((c.b.a.k) c.b.a.c_2.c(context).a(photoUrl).a(c.b.a.g.f_2.a(new c.b.a.c.d.a.i())).b(R.mipmap.head))
                        .a(R.mipmap.head)).a(headView);
            }
            PersonFragment.getNameView(page).setText(res.data.name);
            PersonFragment.setUserId(page, res.data.id);
        }
    }
}
