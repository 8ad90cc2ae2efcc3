/*
 * Reloads WaterFragment's first page after a delete response whose DeleteBean status is true. A
 * false status changes nothing on screen.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class WaterListDeleteResultCallback extends ResultCallback {
    public final WaterFragment fragment;

    public WaterListDeleteResultCallback(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onSuccess(Object result) {
        if (((DeleteBean) result).status) {
            WaterFragment.loadFirstPageStatic(fragment);
        }
    }
}
