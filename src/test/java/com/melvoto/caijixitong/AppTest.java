package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Running;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, the way a user does: screens are
 * started as the app starts them, views are filled and clicked, replies are awaited.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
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

    /** Waits for the next screen the app starts and brings it up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return opened(Robolectric.buildActivity(type, started[0]));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return opened(Robolectric.buildActivity(type, intent));
    }

    /** The screens a test opened; they are closed after it, so their timers stop. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private static <T extends Activity> T opened(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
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

    /** Logs in as the given seed user, as a user does on the login screen; returns the main screen. */
    protected static MainActivity login(String user) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_count, user);
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        return next(MainActivity.class);
    }
}
