/*
 * Stand-in for com.melvoto.ipickerlibrary.IPicker of the maker's image picker library (never
 * published): opens IPickerActivity. The choice comes back as an IPickerEvent on
 * EventBus.getDefault(), not as an activity result.
 */
package com.melvoto.ipickerlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class IPicker {

    /**
     * limit: how many images may be chosen; crop: whether to crop the image; selected: the paths
     * chosen before. The stand-in uses none of them: it returns one image per tap (every caller
     * asks for 1), does not crop and does not mark earlier choices.
     */
    public static void open(Context context, int limit, boolean crop, ArrayList<String> selected) {
        Intent intent = new Intent(context, IPickerActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
