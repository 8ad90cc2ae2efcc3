/*
 * Stand-in for com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder of the maker's dialog library
 * (never published): a confirm dialog with a title, a divider, a message and two buttons, built in
 * code. The chained setters fill it in and return the builder; colours are "#AARRGGBB" or
 * "#RRGGBB" strings. show() plays the effect. The buttons do only what their click listeners do
 * (callers dismiss the dialog themselves). The views carry the framework ids android.R.id.title,
 * message, button1 and button2. getInstance hands back the same dialog for the same context.
 */
package com.melvoto.dialoglibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NiftyDialogBuilder extends Dialog {

    private static NiftyDialogBuilder instance;

    private final Context owner;
    private final LinearLayout mainLayout;
    private final GradientDrawable background;
    private final TextView titleView;
    private final View divider;
    private final TextView messageView;
    private final Button button1;
    private final Button button2;
    private Effectstype effect;
    private int duration = -1;

    public static NiftyDialogBuilder getInstance(Context context) {
        if (instance == null || instance.owner != context) {
            instance = new NiftyDialogBuilder(context);
        }
        return instance;
    }

    private NiftyDialogBuilder(Context context) {
        super(context);
        owner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;

        mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding((int) (20 * d), (int) (16 * d), (int) (20 * d), (int) (8 * d));
        mainLayout.setMinimumWidth((int) (280 * d));
        background = new GradientDrawable();
        background.setCornerRadius(6 * d);
        background.setColor(Color.WHITE);
        mainLayout.setBackground(background);

        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        mainLayout.addView(titleView);

        divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) d));
        dividerParams.setMargins(0, (int) (10 * d), 0, (int) (10 * d));
        mainLayout.addView(divider, dividerParams);

        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setTextSize(15);
        mainLayout.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        button1 = new Button(context);
        button1.setId(android.R.id.button1);
        button1.setVisibility(View.GONE);
        buttons.addView(button1);
        button2 = new Button(context);
        button2.setId(android.R.id.button2);
        button2.setVisibility(View.GONE);
        buttons.addView(button2);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = (int) (12 * d);
        mainLayout.addView(buttons, buttonsParams);

        setContentView(mainLayout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(String colorString) {
        titleView.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String colorString) {
        divider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        messageView.setText(msg);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String colorString) {
        messageView.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDialogColor(String colorString) {
        background.setColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        this.effect = type;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        button1.setVisibility(View.VISIBLE);
        button1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        button2.setVisibility(View.VISIBLE);
        button2.setText(text);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        button1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        button2.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (effect != null) effect.start(mainLayout, duration);
    }
}
