package app.shared.tools.outline;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.text.StringHelper;

/**
 * Stands in for the missing form helper AddPloughActivity, AddPickActivity and AddPrunActivity
 * call; it is StringHelper (putAndWrap, putAndNotify are StringHelper's), the other members are
 * StringHelper's under the names these screens use.
 */
public class OutlineSupport extends StringHelper {

    public static String setTextAndGet(TextView view, CharSequence text, Activity activity, String key) {
        return setLabelAndGetExtra(view, text, activity, key);
    }

    public static String append(StringBuilder sb, String a, String b) {
        return appendTwoStrings(sb, a, b);
    }

    public static String textOf(TextView view) {
        return getTrimmedViewText(view);
    }

    public static String inputOf(EditText edit) {
        return getTrimmedEditText(edit);
    }

    public static String shorten(String s, int offset, int delta) {
        return substringRange(s, offset, delta);
    }

    public static String concat(String a, String b) {
        return concatStrings(a, b);
    }
}
