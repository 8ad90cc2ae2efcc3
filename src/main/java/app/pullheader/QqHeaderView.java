/*
 * Pull-to-refresh header view that inflates its layout into itself and swaps its text and arrow
 * rotation when the pull progress crosses the trigger ratio. The animations are loaded once in the
 * constructor and reused on each crossing.
 */
package app.pullheader;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvoto.caijixitong.R;

public class QqHeaderView extends FrameLayout implements PullHeader {

    public TextView textView;
    public View arrowView;
    public View successView;
    public View loadingView;

    public Animation rotateUpAnimation;
    public Animation rotateDownAnimation;
    public Animation rotateInfiniteAnimation;

    public QqHeaderView(Context context) {
        super(context);
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        rotateInfiniteAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite);

        // Inflated with this view as the root before the lookups below, since findViewById only
        // searches attached children.
        inflate(context, R.layout.header_qq, this);

        textView = findViewById(R.id.text);
        arrowView = findViewById(R.id.arrowIcon);
        successView = findViewById(R.id.successIcon);
        loadingView = findViewById(R.id.loadingIcon);
    }

    public void updateState(float lastProgress, float currentProgress, float triggerRatio, boolean pressed, RefreshState state) {
        // Only strict crossings count: with triggerRatio 1.0, a move from 0.9 to 1.1 switches to
        // the pull-over text and down rotation, and 1.1 to 0.9 switches back, but 1.0 to 1.2 or
        // 1.0 to 0.8 changes nothing.
        if (lastProgress < triggerRatio && currentProgress >= triggerRatio) {
            if (pressed && state == RefreshState.PULL) {
                textView.setText(getResources().getText(R.string.qq_header_pull_over));
                // Clearing first stops any rotation still running from the opposite crossing.
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateDownAnimation);
            }
        } else if (lastProgress > triggerRatio && currentProgress <= triggerRatio) {
            if (pressed && state == RefreshState.PULL) {
                textView.setText(getResources().getText(R.string.qq_header_pull));
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateUpAnimation);
            }
        }
    }
}
