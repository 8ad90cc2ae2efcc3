/*
 * Drives the app's account screens under Robolectric as a user would, using the base class's
 * helpers to start screens, fill and click views, and wait for the next screen, toast or dialog.
 * Outcomes are checked both on screen and on the server. The local post sends the cookie token the
 * app itself holds, so it sees the app's current session, while the base class's api acts as a
 * separately logged-in admin. Each next call must come after the action that starts that screen,
 * because it takes the next started intent from the queue. The helpers at the end wrap the person
 * tab, its taps, the bundled pages and toast checks.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.firstactivity.RegisterActivity;
import com.melvoto.caijixitong.activity.personactivity.AgreeActivity;
import com.melvoto.caijixitong.activity.personactivity.MyMsgActivity;
import com.melvoto.caijixitong.activity.personactivity.PassWordActivity;
import com.melvoto.caijixitong.activity.personactivity.PersonMessageActivity;
import com.melvoto.caijixitong.activity.personactivity.PolicyActivity;
import com.melvoto.caijixitong.activity.personactivity.ScientificActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.broadcastreceiver.MyPushMessageReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import app.base.PersonFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Register, own profile, password, avatar, messages, policy pages, switch account / log out, quit, update, push (jobs 3-12). */
public class AccountTest extends AppTest {
    /**
     * The Robolectric application, cast to the app's application class to read its session token
     * and push tag.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers from the login screen, picks the role at index 1, logs in with the new account and
     * asks the server which role the session belongs to.
     */
    @Test
    public void registerWithARoleThenLogInAsThatRole() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.bt_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_account, "newgrower");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_entrypassword, "abc123");
        type(register, R.id.et_phonenumber, "13912345678");
        click(register, R.id.ll_role);
        pick(1);
        assertEquals("茶农", text(register, R.id.tv_role));
        click(register, R.id.tv_right);
        // Saving opens the login screen and finishes the register form, so both are checked before
        // logging in again.
        next(LoginActivity.class);
        assertTrue(register.isFinishing());

        // A new login screen is started instead of using the one the register form opened, so the
        // form starts empty.
        login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_count, "newgrower");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.bt_login);
        next(MainActivity.class);
        // post carries the session the app stored at this login, so the reply describes the newly
        // registered user.
        assertEquals("role.farmer", post("/a/app/getCurrentUserId").getAsJsonObject("data").get("roleIds").getAsString());
    }

    /**
     * Each click shows the toast for the first failing field, so each step fixes one field and
     * exposes the next; at the end the form is valid except that the name farmer already exists,
     * and the form stays open.
     */
    @Test
    public void registerRefusesMissingOrWrongFieldsAndATakenName() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.tv_right);
        toastIs("请输入用户名!");
        type(register, R.id.et_account, "farmer");
        type(register, R.id.et_password, "12345");
        click(register, R.id.tv_right);
        toastIs("密码长度至少是6位!");
        type(register, R.id.et_password, "123456");
        type(register, R.id.et_entrypassword, "123457");
        click(register, R.id.tv_right);
        toastIs("密码与确认密码不一致!");
        type(register, R.id.et_entrypassword, "123456");
        // Eleven digits and still refused, so the format check covers more than the length.
        type(register, R.id.et_phonenumber, "12345678901");
        click(register, R.id.tv_right);
        toastIs("手机号码格式不正确!");
        type(register, R.id.et_phonenumber, "13912345678");
        click(register, R.id.tv_right);
        toastIs("请选择用户类型!");
        click(register, R.id.ll_role);
        pick(0);
        click(register, R.id.tv_right);
        toastIs("用户名已存在");
        assertFalse(register.isFinishing());
    }

    @Test
    public void editOwnProfile() {
        PersonFragment person = person(login("farmer"));
        tap(person, R.id.ll_message);
        PersonMessageActivity profile = next(PersonMessageActivity.class);
        // The profile fields are filled from a network reply, so the test waits for the stored
        // name before reading any field.
        waitFor(() -> "张茶农".equals(text(profile, R.id.et_account)));
        assertEquals("13800000002", text(profile, R.id.et_phonenumber));
        type(profile, R.id.et_phonenumber, "");
        click(profile, R.id.tv_right);
        toastIs("请输入手机号！");
        // Ten digits, the length case of the phone check.
        type(profile, R.id.et_phonenumber, "1380000000");
        click(profile, R.id.tv_right);
        toastIs("手机号码格式不正确！");
        type(profile, R.id.et_account, "张新农");
        type(profile, R.id.et_phonenumber, "13911112222");
        type(profile, R.id.et_address, "普洱市宁洱县");
        click(profile, R.id.et_sex);
        pick(1);
        // save waits until the form finishes, so the edit is stored before the profile is
        // reopened.
        save(profile);

        // A second tap opens a new profile screen that loads again from the server, proving every
        // field was saved.
        tap(person, R.id.ll_message);
        PersonMessageActivity again = next(PersonMessageActivity.class);
        waitFor(() -> "张新农".equals(text(again, R.id.et_account)));
        assertEquals("13911112222", text(again, R.id.et_phonenumber));
        assertEquals("女", text(again, R.id.et_sex));
        assertEquals("普洱市宁洱县", text(again, R.id.et_address));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        // The controller is kept, not just the activity, so the main screen can be paused and
        // resumed after the form closes.
        ActivityController<MainActivity> main = mainOf("farmer");
        PersonFragment person = person(main.get());
        tap(person, R.id.ll_password);
        PassWordActivity pwd = next(PassWordActivity.class);
        type(pwd, R.id.et_password, "12345");
        click(pwd, R.id.tv_right);
        toastIs("原始密码长度至少是6位!");
        type(pwd, R.id.et_password, "000000");
        type(pwd, R.id.et_newpassword, "654321");
        type(pwd, R.id.et_entrypassword, "654320");
        click(pwd, R.id.tv_right);
        toastIs("新设密码与确认密码不一致!");
        type(pwd, R.id.et_entrypassword, "654321");
        click(pwd, R.id.tv_right);
        // 000000 passes the local checks but is not the current password, so only the server can
        // refuse it.
        toastIs("原密码错误");
        type(pwd, R.id.et_password, "123456");
        save(pwd);

        // next below takes the login screen this resume starts, and the main screen must be
        // finishing.
        main.pause().resume();   // back on the main screen: the new password must be used
        LoginActivity login = next(LoginActivity.class);
        assertTrue(main.get().isFinishing());
        type(login, R.id.et_count, "farmer");
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        // The old password 123456 must no longer work.
        toastIs("用户名或密码错误");
        type(login, R.id.et_password, "654321");
        click(login, R.id.bt_login);
        next(MainActivity.class);
    }

    /**
     * Writes a few bytes as a picture, picks it in the image picker, and checks that the server
     * stores and serves exactly those bytes.
     */
    @Test
    public void changeAvatar() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/head.png");
        // mkdirs creates the Pictures folder when absent; without it Files.write fails.
        picture.getParentFile().mkdirs();
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), image);
        PersonFragment person = person(login("farmer"));
        tap(person, R.id.iv_head);
        pickImage();
        // The upload runs in the background; the user info gains a photo path only once it
        // completes.
        waitFor(() -> post("/a/app/userInfo").getAsJsonObject("data").has("photo"));
        String photo = post("/a/app/userInfo").getAsJsonObject("data").get("photo").getAsString();
        // The stored photo path is relative to the image host, so the two are joined to fetch it.
        try (Response r = http.newCall(new Request.Builder().url(app.getString(R.string.image_host) + photo).build()).execute()) {
            assertArrayEquals(image, r.body().bytes());
        }
    }

    /**
     * farmer must see one unread message; company starts with none, gains one when the admin saves
     * an unread message for user 3, and loses it once that message is marked read.
     */
    @Test
    public void unreadMessagesShowOnTheBadgeAndOpenMyMessages() {
        PersonFragment person = person(login("farmer"));
        TextView badge = person.getView().findViewById(R.id.tv_msg_count);
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        tap(person, R.id.iv_msg);
        MyMsgActivity messages = next(MyMsgActivity.class);
        waitFor(() -> shadowOf(messages.webView).getLastLoadedUrl() != null);
        assertEquals(app.getString(R.string.app_host) + "/htmlandroid/#/myCenter/informationAndroid?2",
                shadowOf(messages.webView).getLastLoadedUrl());

        PersonFragment company = person(login("company"));
        TextView none = company.getView().findViewById(R.id.tv_msg_count);
        waitFor(() -> none.getVisibility() == View.GONE);
        // The save reply's message field holds the new message id, used below to change its
        // status.
        String id = api("/a/teaMsg/save", "acceptBy", "3", "title", "请填报", "status", "0").get("message").getAsString();
        // The badge must update with no user action while waitFor runs the looper and the app's
        // clock.
        waitFor(() -> none.getVisibility() == View.VISIBLE && "1".equals(text(none)));
        // Status 1, against 0 at creation, takes the message out of the unread count.
        api("/a/teaMsg/save", "id", id, "status", "1");
        waitFor(() -> none.getVisibility() == View.GONE);
    }

    /**
     * Opens the privacy and agreement pages from the person tab and the research screen directly,
     * checking each title, asset URL and back button.
     */
    @Test
    public void policyAgreementAndResearchPagesShowTheBundledPages() throws Exception {
        PersonFragment person = person(login("farmer"));
        tap(person, R.id.ll_policy);
        page(next(PolicyActivity.class), "隐私政策", "privacy.html");
        tap(person, R.id.ll_agree);
        page(next(AgreeActivity.class), "服务协议", "userAgreement.html");
        page(start(ScientificActivity.class, new Intent()), "科研", "userAgreement.html");
    }

    /**
     * Switch account ends the session at once; log out first asks, and only the confirm button
     * ends it.
     */
    @Test
    public void switchAccountAndLogOutEndTheSession() {
        PersonFragment person = person(login("farmer"));
        tap(person, R.id.ll_update);
        next(LoginActivity.class);
        assertTrue(person.getActivity().isFinishing());
        // The token the app still holds is now refused by the server.
        assertEquals("未登录", post("/a/app/userInfo").get("message").getAsString());

        MainActivity main = login("company");
        PersonFragment second = person(main);
        tap(second, R.id.ll_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling must only close the dialog; the next tap shows it again.
        confirm.findViewById(android.R.id.button1).performClick();   // 取消
        assertFalse(confirm.isShowing());
        tap(second, R.id.ll_exit);
        confirm();   // 确定
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("未登录", post("/a/app/userInfo").get("message").getAsString());
    }

    /**
     * The first back press only warns with a toast; the second must kill the process and reach
     * System.exit.
     */
    @Test
    @SuppressWarnings("removal")
    public void backTwiceWithinTwoSecondsQuits() {
        MainActivity main = login("farmer");
        main.onBackPressed();
        toastIs(app.getString(R.string.back));
        assertFalse(main.isFinishing());
        // the second press kills the process and calls System.exit: a security manager (JDK 17) stops the exit
        SecurityManager before = System.getSecurityManager();
        // Every other permission passes, so only the VM exit is blocked and the test JVM keeps
        // running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                if (perm.getName().startsWith("exitVM")) throw new SecurityException("exit");
            }
        });
        try {
            main.onBackPressed();
            // Reached only if the second press returned without calling exit.
            fail("the app did not quit");
        } catch (SecurityException exit) {
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            // The previous manager is restored even when the test fails, so later tests run
            // without this one.
            System.setSecurityManager(before);
        }
    }

    /**
     * With the server's version code set to 2, the app offers an update after login; the test
     * accepts it and checks the install intent and the downloaded file.
     */
    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        server.setVersionCode("2");
        login("farmer");
        // Waits for a dialog that holds the update button, not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_update) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_update).performClick();
        Intent install = nextIntent();
        toastIs("下载成功!");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's file provider authority, not a plain file
        // path.
        assertEquals("com.melvoto.caijixitong.fileProvider", install.getData().getAuthority());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/tea-release.apk");
        // The saved apk must match, byte for byte, what the server serves at that path.
        try (Response r = http.newCall(new Request.Builder().url(app.getString(R.string.ip_host) + "/tea_bigdata/files/tea-release.apk").build()).execute()) {
            assertArrayEquals(r.body().bytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    /**
     * Binding passes a channel id, which the receiver must keep as the application's push tag.
     */
    @Test
    public void pushBindingKeepsTheChannelId() throws Exception {
        ComponentName receiver = new ComponentName(app, MyPushMessageReceiver.class);
        // getReceiverInfo throws when the receiver is not declared in the manifest, so this line
        // also checks that declaration.
        app.getPackageManager().getReceiverInfo(receiver, 0);
        new MyPushMessageReceiver().onBind(app, 0, "appid", "user-1", "channel-1", "req-1");
        assertEquals("channel-1", ((MyApplication) app).pushTag);
    }

    // ---- helpers ----

    private static final OkHttpClient http = new OkHttpClient();

    /** Posts to the server with the app's session, as the app does; returns the reply. */
    private JsonObject post(String path) {
        // Same address scheme as the base class's send: ip_host plus /tea_bigdata plus the path,
        // with an empty form body.
        Request.Builder b = new Request.Builder().url(app.getString(R.string.ip_host) + "/tea_bigdata" + path)
                .post(new FormBody.Builder().build());
        // The token is whatever the app stored at login; when it is null the request is sent
        // without a session.
        String token = ((MyApplication) app).getToken();
        if (token != null) b.header("cookie", token);
        try (Response r = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Network failures become assertion errors so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Opens the person tab and waits until it has loaded the user. */
    private static PersonFragment person(MainActivity main) {
        // Clicking the tab swaps the content fragment; userId is set only once the fragment has
        // loaded the user, so the wait covers both steps.
        click(main, R.id.rb_person);
        waitFor(() -> tab(main) instanceof PersonFragment p && p.userId != null);
        return (PersonFragment) tab(main);
    }

    private static void tap(PersonFragment person, int id) {
        person.getView().findViewById(id).performClick();
    }

    /**
     * Checks one bundled page: its title, the asset URL the web view loaded, that the asset can be
     * read, and that back finishes the screen.
     */
    private static void page(android.app.Activity screen, String title, String asset) throws Exception {
        assertEquals(title, text(screen, R.id.tv_centertitle));
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        // read returns -1 only for an empty asset, so the asset must hold at least one byte.
        assertTrue(screen.getAssets().open(asset).read() >= 0);
        click(screen, R.id.iv_back);
        assertTrue(screen.isFinishing());
    }

    /** Waits until the latest toast says this. */
    private static void toastIs(String text) {
        // The timeout error from waitFor is replaced by an assertEquals failure that shows the
        // expected and the actual toast text.
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }
}
