/*
 * Forwards each animation frame's value to HeadZoomScrollView.applyZoom.
 */
package app.widget.helper;

import android.animation.ValueAnimator;

import com.melvoto.caijixitong.view.HeadZoomScrollView;

public class HeadZoomAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final HeadZoomScrollView view;

    public HeadZoomAnimListener(HeadZoomScrollView headZoomScrollView) {
        this.view = headZoomScrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a Float-valued animator; any other animated value type throws
        // ClassCastException.
        HeadZoomScrollView.applyZoom(view, (Float) animation.getAnimatedValue());
    }
}
