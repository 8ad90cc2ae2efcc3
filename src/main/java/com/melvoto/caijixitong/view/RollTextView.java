package com.melvoto.caijixitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The rolling text: a TextView that always counts as focused, so a marquee
 * (singleLine, ellipsize="marquee") keeps running without focus.
 */
public class RollTextView extends TextView {

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
