/*
 * Parses an image upload's text reply as a HeadBean and stores its path on the shop info page with
 * setPhotoUrl.
 */
package app.region2;

import app.base2.StringCallback2;
import app.net.GsonHolder;

import com.melvoto.caijixitong.bean.HeadBean;

public class HeadUploadCallback extends StringCallback2 {
    public final ShopInfoFragment page;

    public HeadUploadCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onText(String responseText) {
        HeadBean res = GsonHolder.fromJson(responseText, HeadBean.class);
        ShopInfoFragment.setPhotoUrl(page, res.path);
    }
}
