package com.melvoto.caijixitong;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;
import com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder;
import com.melvoto.ipickerlibrary.IPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.ReportFragment;
import stubserver.Running;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, the way a user does: screens are
 * started as the app starts them, views are filled and clicked, replies are awaited.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final String YEAR = String.valueOf(LocalDate.now().getYear());
    protected StubServer server;

    /** Starts the stand-in server on the ports the app's address settings name. */
    @Before
    public void startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = Running.server(port(app.getString(R.string.ip_host)), port(app.getString(R.string.ip_get_host)),
                port(app.getString(R.string.image_host)));
        server.reset();
    }

    private static int port(String address) {
        return Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
    }

    /**
     * Runs the main looper until the condition holds (network replies come in on other threads),
     * letting the app's clock run on meanwhile.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next screen the app starts and returns the intent that starts it. */
    protected static Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the next screen the app starts and brings it up; returns its controller. */
    protected static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent started = nextIntent();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return opened(Robolectric.buildActivity(type, started));
    }

    /** Waits for the next screen the app starts and brings it up. */
    protected static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** Starts a screen by intent; returns its controller, to drive its lifecycle as other screens cover it. */
    protected static <T extends Activity> ActivityController<T> startController(Class<T> type, Intent intent) {
        return opened(Robolectric.buildActivity(type, intent));
    }

    /** Starts a screen by intent and brings it up. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return startController(type, intent).get();
    }

    /** The screens a test opened; they are closed after it, so their timers stop. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private static <T extends Activity> ActivityController<T> opened(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        screens.clear();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    /** Waits for a toast and returns its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the user action and returns the toast it brings up. */
    protected static String toastOf(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and returns the toast the click brings up. */
    protected static String clickToast(Activity a, int id) {
        return toastOf(() -> click(a, id));
    }

    /** Logs in as the given seed user, as a user does on the login screen; returns the main screen's controller. */
    protected static ActivityController<MainActivity> mainOf(String user) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_count, user);
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        return nextController(MainActivity.class);
    }

    /** Logs in as the given seed user; returns the main screen. */
    protected static MainActivity login(String user) {
        return mainOf(user).get();
    }

    /** The fragment the main screen shows (its current tab). */
    protected static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    /** Logs in, opens the data tab and waits until it knows who the user is. */
    protected static ReportFragment report(String user) {
        MainActivity main = login(user);
        click(main, R.id.rb_data);
        waitFor(() -> tab(main) instanceof ReportFragment r && r.userType != null && r.roleType != null && r.extra != null);
        return (ReportFragment) tab(main);
    }

    /** Logs in and opens the data tab's fill menu (进入). */
    protected static FillActivity fillMenu(String user) {
        report(user).btEnter.performClick();
        return next(FillActivity.class);
    }

    /** Logs in as the admin and opens an area of the fill menu. */
    protected static <T extends Activity> T open(int area, Class<T> screen) {
        click(fillMenu("admin"), area);
        return next(screen);
    }

    /** The user comes back to a screen from the one above it. */
    protected static void back(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
    }

    /** Taps save on a form and waits until the form closes. */
    protected static void save(Activity form) {
        click(form, R.id.tv_right);
        waitFor(form::isFinishing);
    }

    /** The text a view shows. */
    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text a screen's view shows. */
    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The text a list row shows in the given view. */
    protected static String text(ListView list, int row, int id) {
        return text(list.getAdapter().getView(row, null, list).findViewById(id));
    }

    /** The user taps a list row. */
    protected static void tapRow(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Rows the user sees: none while the list is hidden. */
    protected static int rows(ListView list) {
        return ((View) list.getParent()).getVisibility() == View.VISIBLE ? list.getAdapter().getCount() : 0;
    }

    /** The user scrolls the list to its end and lets go (the list then loads its next page). */
    protected static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A tab of a host screen with a view pager, as the user switches to it. */
    protected static View tab(Activity host, int index) {
        ViewPager pager = host.findViewById(R.id.vp_pager);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The list of a tab. */
    protected static ListView list(View tab) {
        return tab.findViewById(R.id.lv_listview);
    }

    /** All texts of a row of a tab's list as the user sees it. */
    protected static String row(View tab, int position) {
        StringBuilder b = new StringBuilder();
        texts(list(tab).getAdapter().getView(position, null, list(tab)), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** The list dialog the app shows next, once it is up. */
    protected static AlertDialog listDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing() && d.getListView() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the list dialog the app shows next. */
    protected static void pick(int index) {
        AlertDialog d = listDialog();
        d.getListView().performItemClick(null, index, index);
        d.dismiss();
    }

    /** Picks the first entry of each area level, province down, on a form with the area rows. */
    protected static void area(Activity a, int levels) {
        int[] rows = {R.id.rl_provience, R.id.rl_city, R.id.rl_county, R.id.rl_town, R.id.rl_village};
        for (int i = 0; i < levels; i++) {
            click(a, rows[i]);
            pick(0);
        }
    }

    /** Says yes in the app's confirm dialog. */
    protected static void confirm() {
        answer(android.R.id.button2);
    }

    /** Says no (取消) in the app's confirm dialog. */
    protected static void cancel() {
        answer(android.R.id.button1);
    }

    private static void answer(int button) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder d && d.isShowing());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** Sets the date picker the app shows next to the day and accepts it. */
    protected static void date(LocalDate day) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog d && d.isShowing());
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** Sets the year picker the app shows next to the year and accepts it. */
    protected static void chooseYear(String year) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.isShowing()
                && d.findViewById(android.R.id.custom) instanceof ViewGroup g && g.getChildAt(0) instanceof NumberPicker);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setValue(Integer.parseInt(year));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** Picks the first picture in the image picker the app opened. */
    protected static void pickImage() {
        IPickerActivity picker = next(IPickerActivity.class);
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) content.getChildAt(1)).performItemClick(null, 0, 0);
    }

    /** Posts a form (key, value, ...) to the stand-in server as the given seed user (no one if null); returns the reply. */
    protected static String post(String user, String path, String... kv) {
        try {
            String cookie = null;
            if (user != null) {
                HttpURLConnection login = send("/a/login", null, "username", user, "password", "123456");
                cookie = login.getHeaderField("Set-Cookie").split(";")[0];
                login.getInputStream().close();
            }
            return new String(send(path, cookie, kv).getInputStream().readAllBytes(), UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static HttpURLConnection send(String path, String cookie, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], UTF_8));
        String host = RuntimeEnvironment.getApplication().getString(R.string.ip_host);
        HttpURLConnection c = (HttpURLConnection) new URL(host + "/tea_bigdata" + path).openConnection();
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        c.getOutputStream().write(form.toString().getBytes(UTF_8));
        return c;
    }

    /** Calls the stand-in server as the admin (to store rows beforehand and read what was stored). */
    protected static JsonObject api(String path, String... kv) {
        return JsonParser.parseString(post("admin", path, kv)).getAsJsonObject();
    }

    /** The first row of a list the server holds. */
    protected static JsonObject first(String listPath, String... filter) {
        return api(listPath, filter).getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** How many rows a list the server holds has. */
    protected static int count(String listPath, String... filter) {
        return api(listPath, filter).get("count").getAsInt();
    }

    /** Stores a grower (person and garden) in the given area; returns the person's id. */
    protected static String grower(String name, String area) {
        String id = api("/a/userInfo/save", "type", "farmer", "name", name, "sex", "男", "area.id", area,
                "address", "村口", "mobile", "13912345678").get("message").getAsString();
        api("/a/farmerGarden/save", "userInfo.id", id, "familyTotal", "4");
        return id;
    }
}
