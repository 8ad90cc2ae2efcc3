package com.melvoto.caijixitong.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import app.widget.helper.CountdownHandler;
import app.widget.helper.CountdownTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The countdown button: a click disables it for the set time (the click is
 * still passed on); a Timer (CountdownTask) ticks every second into the handler
 * (CountdownHandler), which re-enables it and puts the original text back when the time is up.
 * cancelCountdown() stops the timer.
 */
public class LoginButton extends Button implements View.OnClickListener {
    public final Handler handler = new CountdownHandler(this);
    public long length;
    public long remainingTime;
    public String textAfter = "";
    public String originalText = "";
    public View.OnClickListener clickListener;
    public Timer timer;
    public TimerTask task;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        remainingTime = length;
        setText(remainingTime / 1000 + textAfter);
        setEnabled(false);
        timer = new Timer();
        task = new CountdownTask(this);
        timer.schedule(task, 0, 1000);
    }

    /** Text shown after the seconds while counting down. */
    public LoginButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    /** Text shown before and after the countdown. */
    public LoginButton setOriginalText(String originalText) {
        this.originalText = originalText;
        setText(originalText);
        return this;
    }

    /** Countdown length in milliseconds. */
    public LoginButton setLength(long length) {
        this.length = length;
        return this;
    }

    /** Stops the countdown timer (also on leaving the screen). */
    public void cancelCountdown() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static long getRemainingTime(LoginButton button) {
        return button.remainingTime;
    }

    public static void setRemainingTime(LoginButton button, long time) {
        button.remainingTime = time;
    }

    public static String getOriginalText(LoginButton button) {
        return button.originalText;
    }

    public static void cancelTimer(LoginButton button) {
        button.cancelCountdown();
    }
}
