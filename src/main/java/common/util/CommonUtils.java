/*
 * Static helpers shared by the screens. They show toasts and a single replaceable loading dialog,
 * inflate layouts, do paging math, restrict EditText input, format and parse dates and phone
 * numbers, and read and write SharedPreferences by value type. They also load images with Glide,
 * open date, year and image pickers, set up a WebView, read proxy settings, take the birth date
 * from an ID number and push download progress into a DownLoadProgressbar. The only state is the
 * static progressDialog. Each showLoading call closes the previous dialog and replaces it, and the
 * network callbacks close the latest one.
 */
package common.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;

import app.net.IdCardWatcher;
import app.net.LeadingZeroWatcher;
import app.net.PasswordToggleListener;
import app.tab.listeners.TeaJsBridge;
import app.widget.helper.ProgressDialog;

import com.bumptech.glide.Glide;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.view.DownLoadProgressbar;
import com.melvoto.ipickerlibrary.IPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 公共工具类：提示、加载框、布局、分页、输入限制、日期、SharedPreferences、图片、选择器、网页。
 */
public class CommonUtils {

    /** 每页条数 */
    private static final int PAGE_SIZE = 10;

    /**
     * The loading dialog opened by showLoading; the network callbacks close it with
     * progressDialog.dismiss(), also when none was opened (dismiss of a never shown dialog does
     * nothing).
     */
    public static ProgressDialog progressDialog = new ProgressDialog(MyApplication.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);

    /**
     * Uses the application context, so it works from any place that has no activity; the message
     * shows for the short duration.
     */
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as the String version, but it takes a string resource id.
     */
    public static void showToast(@StringRes int resId) {
        Toast.makeText(MyApplication.appContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框（替换上一个）。
     */
    public static void showLoading(Context context, String msg) {
        // Closing the old dialog first means at most one loading dialog is showing; without it, a
        // second call would leave the first one on screen with no reference left to close it.
        progressDialog.dismiss();
        progressDialog = new ProgressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // 16 dp of padding in pixels: 48 px at density 3.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        // The layout is a spinner followed by the message, both vertically centred in one row.
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        text.setText(msg);
        layout.addView(text);
        progressDialog.setContentView(layout);
        // A touch outside the dialog does not close it, so it stays until the caller dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static View inflate(int layoutId) {
        // With a null parent, the root's layout_ attributes become LayoutParams only when the
        // caller adds the view; the application context also means the activity theme is not
        // applied.
        return LayoutInflater.from(MyApplication.appContext).inflate(layoutId, null);
    }

    /**
     * 是否还有下一页：page 不大于总页数。
     */
    public static boolean hasNextPage(int page, int pageCount) {
        // page is the page about to be requested. With 25 rows there are 3 pages, so page 3 gives
        // true and page 4 gives false.
        return page <= pageCount;
    }

    /**
     * 总条数换算为页数（每页 10 条）。
     */
    public static int getPageCount(int count) {
        // Ceiling division by PAGE_SIZE: 25 gives 34 / 10 = 3, 30 gives 3 and 0 gives 0.
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * 点击搜索框时弹出输入法。
     */
    public static void showKeyboard(Context context, EditText editText) {
        // The view is made focusable before requestFocus, because a view that cannot take focus
        // ignores that request and the keyboard would have no target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT shows the keyboard as a soft request that the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 身份证号输入：18 位，数字和 X。
     */
    public static void applyIdCardFilter(EditText editText) {
        // The key listener admits only digits and x or X while typing.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        // AllCaps turns a typed x into X, and the length filter stops input at 18 characters; both
        // are added to any filters already on the field.
        addFilters(editText, new InputFilter.AllCaps(), new InputFilter.LengthFilter(18));
        editText.addTextChangedListener(new IdCardWatcher(editText));
    }

    /**
     * 只能输入整数，首位不能为 0。
     */
    public static void limitToInteger(EditText editText) {
        // The number input type offers only digits, with no sign or decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new LeadingZeroWatcher(editText));
    }

    /**
     * 手机号输入：数字，最多 11 位。
     */
    public static void setPhoneInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The 11-character cap is added to the existing filters, not put in their place.
        addFilters(editText, new InputFilter.LengthFilter(11));
    }

    /**
     * setFilters replaces the whole array, so this copies the old filters first and puts the new
     * ones after them. One old filter and two new ones give three.
     */
    private static void addFilters(EditText editText, InputFilter... filters) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] all = new InputFilter[old.length + filters.length];
        System.arraycopy(old, 0, all, 0, old.length);
        System.arraycopy(filters, 0, all, old.length, filters.length);
        editText.setFilters(all);
    }

    public static boolean isMobileNumber(String mobile) {
        // Accepts exactly 11 digits where the first is 1 and the second is 3 to 9, so 13812345678
        // passes, 12812345678 fails and null gives false.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 当前时间按 pattern 格式化，例如 "yyyy"、"yyyy-MM-dd"。
     */
    public static String getCurrentDate(String pattern) {
        // A new SimpleDateFormat is built on each call because instances must not be shared across
        // threads; "yyyy" gives just the current year.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd" 转毫秒；无法解析时为 0。
     */
    public static long parseDate(String date) {
        try {
            // The result is midnight in the device time zone. The default format is lenient, so an
            // out-of-range month rolls into the next year, and text after a valid date is ignored.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string gives 0, the same number as the epoch, so callers cannot tell
            // that case from a real value of 0.
            return 0;
        }
    }

    /**
     * 手机号显示时隐藏中间四位：138****5678；其他内容原样返回。
     */
    public static String formatMobile(String mobile) {
        // Only exactly 11 digits are masked; null, shorter or non-digit text comes back unchanged.
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return mobile;
        }
        // Keeps the first three and last four digits: 13812345678 gives 138****5678.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static void bindPasswordToggle(CheckBox checkBox, EditText editText) {
        // The checkbox's checked state is passed on to a PasswordToggleListener that holds the
        // EditText it changes.
        checkBox.setOnCheckedChangeListener(new PasswordToggleListener(editText));
    }

    /**
     * 读 SharedPreferences：类型由默认值决定（String、Integer、Boolean、Float、Long）。
     */
    public static Object getPreference(String fileName, String key, Object defaultValue) {
        // The default value's runtime type picks the getter. The stored value must have the same
        // type, or SharedPreferences throws ClassCastException, and the caller casts the Object
        // that comes back.
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default and any String default end here. A default of another type, such as
        // Double, fails this cast with ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    /**
     * 写 SharedPreferences：类型由值决定。
     */
    public static void setPreference(String fileName, String key, Object value) {
        // The value's runtime type picks the putter, so the type written here must match the
        // default later given to getPreference.
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as text, so a Double 1.5 becomes "1.5". A null value is
            // passed to putString, where null acts as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a getPreference
        // call right after it already sees the new value.
        editor.apply();
    }

    /**
     * 加载图片；服务器返回的 "/upload/..." 路径前加图片服务器地址。
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // A server-relative path such as "/upload/a.jpg" gets the image host from resources in
        // front of it; full addresses and null go to Glide unchanged.
        if (url != null && url.startsWith("/")) {
            url = MyApplication.appContext.getString(R.string.image_host) + url;
        }
        // Glide.with(context) ties the request to the lifecycle of that context, so the load stops
        // when an activity context is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 日期选择，结果 "yyyy-MM-dd" 写入 textView。
     */
    public static void showDatePicker(Context context, final TextView textView) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month + 1 is written; month 0 and day 5 become
                // "-01-05", with a four-digit year in front.
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 年份选择，结果 "yyyy" 写入 textView。
     */
    public static void showYearPicker(Context context, final TextView textView) {
        // The range runs from 1900 to the current year and opens on the current year. With wrap
        // turned off, the wheel stops at both ends.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(1900);
        picker.setMaxValue(thisYear);
        picker.setValue(thisYear);
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(context)
                .setTitle("选择年份")
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The TextView changes only on confirm; cancel has no listener and just
                        // closes the dialog.
                        textView.setText(String.valueOf(picker.getValue()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打开图片选择；结果以 IPickerEvent 经 EventBus 发回。
     */
    public static void openImagePicker(Context context, int limit, boolean crop, ArrayList<String> selected) {
        // All arguments go straight to IPicker: limit is the maximum number of picks, crop turns
        // on cropping and selected holds the paths already chosen.
        IPicker.open(context, limit, crop, selected);
    }

    /**
     * 加载网页：开启 JS 和 DOM storage，加载时显示 loadingView，完成后隐藏；注册 TeaJsBridge。
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void loadWebPage(Context context, WebView webView, String url, HashMap<String, String> headers, final View loadingView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Page scripts reach the TeaJsBridge under the name android, as android.methodName().
        webView.addJavascriptInterface(new TeaJsBridge(context), "android");
        // Setting a WebViewClient makes links open inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading view shows at the start of each page load, not only the first one.
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load hides it again, so it stays in step with every navigation.
                loadingView.setVisibility(View.GONE);
            }
        });
        // The headers go with this first request only; links followed later do not carry them.
        webView.loadUrl(url, headers);
    }

    /**
     * 是否设置了代理。
     */
    public static boolean isProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // A proxy counts only when both properties are set, the host is not empty and the port is
        // not -1. A port that is not a number makes parseInt throw NumberFormatException.
        return host != null && host.length() > 0 && port != null && Integer.parseInt(port) != -1;
    }

    /**
     * 18 位身份证号中的出生日期，"yyyy-MM-dd"。
     */
    public static String BirthDayFromID(String idCard) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as month 13 with ParseException
        // instead of rolling them over.
        in.setLenient(false);
        // Characters at index 6 to 13 hold yyyyMMdd; input shorter than 14 characters throws
        // StringIndexOutOfBoundsException before any parsing.
        Date birthday = in.parse(idCard.substring(6, 14));
        // The same date is written again with dashes between year, month and day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(birthday);
    }

    /**
     * 下载进度写入 view 中的进度条。
     */
    public static void updateProgress(long totalSize, long currentSize, View view) {
        // view must contain a DownLoadProgressbar with id progressbar, or findViewById returns
        // null and the next line throws.
        DownLoadProgressbar progressbar = view.findViewById(R.id.progressbar);
        // The max is set before the current value, so the next percent is computed against the new
        // total; each setter asks for a layout pass and a redraw.
        progressbar.setMaxValue(totalSize);
        progressbar.setCurrentValue(currentSize);
    }
}
