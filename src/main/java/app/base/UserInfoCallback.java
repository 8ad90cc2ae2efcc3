/*
 * Fills the person page header from a user-data reply: the avatar image, the name text, and the
 * user id that HomeRefreshHandler later reads back through getUserId.
 */
package app.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base2.ResultCallback;
import app.text.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.UserDataBean;

public class UserInfoCallback extends ResultCallback {
    public final PersonFragment page;

    public UserInfoCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        UserDataBean res = (UserDataBean) providerResponse;
        if (res.status) {
            Context context = page.context;
            String photo = res.data.photo;
            ImageView headView = PersonFragment.getHeadView(page);
            // An empty or null photo falls back to the bundled head image without any network
            // load.
            if (TextUtils.isEmpty(photo)) {
                headView.setImageResource(R.mipmap.head);
            } else {
                // The photo field is a path relative to the image_host string resource, joined to
                // it by concatStrings.
                String photoUrl = StringHelper.concatStrings(context.getString(R.string.image_host), photo);
                // Glide crops the image to a circle and shows the head image both while loading
                // and on failure.
                Glide.with(context).load(photoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.head)
                        .error(R.mipmap.head).into(headView);
            }
            PersonFragment.getNameView(page).setText(res.data.name);
            PersonFragment.setUserId(page, res.data.id);
        }
    }
}
