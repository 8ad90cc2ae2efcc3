/*
 * Parses the text reply of an avatar upload as a HeadBean and passes its path to
 * PersonFragment.savePhoto for the page this callback was built with.
 */
package app.base;

import app.base2.StringCallback2;
import app.net.GsonHolder;

import com.melvoto.caijixitong.bean.HeadBean;

public class AvatarUploadCallback extends StringCallback2 {
    public final PersonFragment page;

    public AvatarUploadCallback(PersonFragment page) {
        this.page = page;
    }

    @Override
    public void onText(String responseText) {
        HeadBean res = GsonHolder.fromJson(responseText, HeadBean.class);
        PersonFragment.savePhoto(page, res.path);
    }
}
