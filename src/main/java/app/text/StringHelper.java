/*
 * Static helpers that each bundle a few small steps: putting entries into maps, filling views and
 * then reading an intent extra, building strings through concatenation or `StringBuilder` appends,
 * creating `HashMap`s (sometimes after showing a loading indicator), and logging. The methods
 * share no state and need no call order. Several of them change the `StringBuilder`, map or view
 * the caller passes in, and return the builder's full contents.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.RequestHelper;
import app.pullheader.QqHeaderView;

import common.util.CommonUtils;

import com.lzy.okgo.db.ColumnEntity;
import com.lzy.okgo.db.TableEntity;
import com.lzy.okgo.utils.OkLogger;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Subtracts v2 from v1, scales the difference by v3, then adds v4; for example (5, 2, 3, 1)
     * gives (5 - 2) * 3 + 1 = 10, and nothing is clamped.
     */
    public static float mapValue(float v1, float v2, float v3, float v4) {
        return (v1 - v2) * v3 + v4;
    }
    /**
     * The current date is formatted with pattern and then parsed back, so the millisecond result
     * depends on how CommonUtils.parseDate reads the string that getCurrentDate produces.
     */
    public static long currentDateMillis(String pattern) {
        return CommonUtils.parseDate(CommonUtils.getCurrentDate(pattern));
    }
    /**
     * The returned RequestHelper is a new instance with no link to m; the put into the caller's
     * map is the only lasting effect.
     */
    public static RequestHelper putAndWrap(Map m, Object k, Object v) {
        m.put(k, v);
        return new RequestHelper();
    }
    public static RequestHelper putAndNotify(Map m, Object k, Object v, Context ctx, String msg) {
        // The entry is stored before CommonUtils.showLoading runs, even if that call throws.
        m.put(k, v);
        CommonUtils.showLoading(ctx, msg);
        return new RequestHelper();
    }
    /**
     * The two puts run in order, so if k1 equals k2 the map ends up holding v2.
     */
    public static RequestHelper putTwo(Map m, Object k1, Object v1, Object k2, Object v2) {
        m.put(k1, v1);
        m.put(k2, v2);
        return new RequestHelper();
    }
    public static TableEntity addColumn(String name, String type, TableEntity te) {
        return te.addColumn(new ColumnEntity(name, type));
    }
    public static String getTrimmedEditText(EditText e) {
        return e.getText().toString().trim();
    }
    /**
     * The text is set before the extra is read; getStringExtra returns null when the intent has no
     * such key.
     */
    public static String setTextAndGetExtra(EditText e, CharSequence text, Activity a, String key) {
        e.setText(text);
        return a.getIntent().getStringExtra(key);
    }
    /**
     * f.getActivity() must be non-null, which means the fragment is attached; otherwise this
     * throws NullPointerException.
     */
    public static String setTextAndGetFragmentExtra(EditText e, CharSequence text, Fragment f, String key) {
        e.setText(text);
        return f.getActivity().getIntent().getStringExtra(key);
    }
    public static String setLabelAndGetExtra(TextView tv, CharSequence text, Activity a, String key) {
        tv.setText(text);
        return a.getIntent().getStringExtra(key);
    }
    public static String setLabelAndGetFragmentExtra(TextView tv, CharSequence text, Fragment f, String key) {
        tv.setText(text);
        return f.getActivity().getIntent().getStringExtra(key);
    }
    /**
     * Appends to the caller's builder and returns its whole contents, including any text sb held
     * before the call.
     */
    public static String appendExceptionLabel(RecyclerView v, StringBuilder sb) {
        sb.append(" ").append(v).append(", adapter:").append(v.getAdapter()).append(", layout:").append(v.getLayoutManager()).append(", context:").append(v.getContext());
        return sb.toString();
    }
    public static String getActivityExtra(Fragment f, String key) {
        return f.getActivity().getIntent().getStringExtra(key);
    }
    public static String concatInt(String s, int i) {
        return s + i;
    }
    /**
     * The substring starts at delta and ends at length + offset, so offset is normally zero or
     * negative; for example "abcdef" with offset -1 and delta 2 gives substring(2, 5) = "cde".
     * Bounds that fall outside the string, or a start past the end, throw
     * StringIndexOutOfBoundsException.
     */
    public static String substringRange(String s, int offset, int delta) {
        return s.substring(delta, s.length() + offset);
    }
    public static String concatLong(String s, long l) {
        return s + l;
    }
    public static String concatObject(String s, Object o) {
        return s + o;
    }
    public static String concatWithSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
    public static String concatStrings(String a, String b) {
        return a + b;
    }
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }
    /**
     * Because the caller's builder is reused, repeated calls keep adding to it, and each call
     * returns everything accumulated so far.
     */
    public static String appendDoubleAndSuffix(StringBuilder sb, double v, String suffix) {
        sb.append(v);
        sb.append(suffix);
        return sb.toString();
    }
    public static String appendIntAndSuffix(StringBuilder sb, int v, String s) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }
    public static String appendObjectAndSuffix(StringBuilder sb, Object v, String s) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
    public static String appendParserPosition(XmlPullParser p, StringBuilder sb, String suffix) {
        sb.append(p.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }
    /**
     * The loading indicator is shown before the empty map is created and returned.
     */
    public static HashMap newHashMapAfterInit(Context ctx, String msg) {
        CommonUtils.showLoading(ctx, msg);
        return new HashMap();
    }
    public static HashMap newSingleEntryMap(Context ctx, String msg, Object k, Object v) {
        CommonUtils.showLoading(ctx, msg);
        HashMap m = new HashMap();
        m.put(k, v);
        return m;
    }
    public static HashMap newHashMapWithEntry(Object k, Object v) {
        HashMap m = new HashMap();
        m.put(k, v);
        return m;
    }
    /**
     * If k1 equals k2, the second put replaces the first, leaving one entry whose value is v2.
     */
    public static HashMap newHashMapWithTwoEntries(Object k1, Object v1, Object k2, Object v2) {
        HashMap m = new HashMap();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }
    /**
     * The elapsed wall-clock time in milliseconds is appended; for example, start 1000 with a
     * current time of 1250 appends "250" and then the suffix.
     */
    public static void logElapsed(long start, StringBuilder sb, String suffix, String tag) {
        sb.append(System.currentTimeMillis() - start);
        sb.append(suffix);
        OkLogger.v(tag, sb.toString());
    }
    public static void applyRefreshHeader(Context ctx, RefreshLayout layout) {
        layout.setRefreshHeader(new QqHeaderView(ctx));
    }
    public static void appendEnumName(Enum e, StringBuilder sb, String suffix) {
        sb.append(e.name());
        sb.append(suffix);
    }
    public static void appendDoubleToView(StringBuilder sb, double v, String suffix, TextView tv) {
        sb.append(v);
        sb.append(suffix);
        tv.setText(sb.toString());
    }
    /**
     * The value stored under key is the builder's entire contents, not just v followed by suffix.
     */
    public static void appendIntToMap(StringBuilder sb, int v, String suffix, Map m, Object key) {
        sb.append(v);
        sb.append(suffix);
        m.put(key, sb.toString());
    }
    /**
     * acc receives all of sb's contents, including earlier text, and sb keeps that text as well.
     */
    public static void appendToBuilder(StringBuilder sb, String a, String b, StringBuilder acc) {
        sb.append(a);
        sb.append(b);
        acc.append(sb.toString());
    }
    /**
     * The text is trimmed first, so text made only of whitespace counts as empty.
     */
    public static boolean isTextEmpty(TextView tv) {
        return TextUtils.isEmpty(tv.getText().toString().trim());
    }
    public static String getTrimmedViewText(TextView tv) {
        return tv.getText().toString().trim();
    }
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }
    public static StringBuilder buildString(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
    /**
     * msg and value are joined with string concatenation, so a null value is logged as "null".
     */
    public static void logVerbose(String msg, Object value, String tag) {
        Log.v(tag, msg + value);
    }
}
