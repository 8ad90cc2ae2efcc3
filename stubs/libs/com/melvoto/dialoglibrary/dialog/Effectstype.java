/*
 * Stand-in for com.melvoto.dialoglibrary.dialog.Effectstype of the maker's dialog library (never
 * published): the entrance effect of a NiftyDialogBuilder. Only Shake is used: the dialog shakes
 * sideways for the given duration.
 */
package com.melvoto.dialoglibrary.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

public enum Effectstype {
    Shake;

    void start(View view, long durationMs) {
        float d = view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, 25 * d, -25 * d, 25 * d, -25 * d, 15 * d, -15 * d, 6 * d, -6 * d, 0);
        if (durationMs >= 0) animator.setDuration(durationMs);
        animator.start();
    }
}
