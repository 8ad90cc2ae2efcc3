/*
 * Stand-in for com.lzy.okgo.utils.OkLogger of OkGo 3 (not served by any registry): OkGo's log
 * helper.
 */
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
