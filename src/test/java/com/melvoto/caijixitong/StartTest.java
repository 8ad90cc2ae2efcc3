/*
 * Covers the first screens. Splash leads to the agreement when storage permissions are granted and
 * to the permission request screen when they are not, and a refused request must end in a dialog
 * that explains the write permission. Login refuses an empty account and otherwise reaches
 * MainActivity.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvoto.caijixitong.activity.firstactivity.AgreementActivity;
import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.firstactivity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Start, first-run agreement, login (jobs 1 and 2). */
public class StartTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheAgreementToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage access before the splash starts lets it go straight to the agreement;
        // the next test grants nothing, so its splash opens PermissionActivity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AgreementActivity agreement = next(AgreementActivity.class);
        TextView agree = agreement.findViewById(R.id.bt_agree);
        // The agree button stays disabled until the checkbox is ticked.
        assertFalse(agree.isEnabled());
        ((CheckBox) agreement.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(agree.isEnabled());
        agree.performClick();
        next(LoginActivity.class);
    }

    @Test
    public void deniedStoragePermissionExplainsWhatFails() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the permission screen asks the system; the user says no
        com.yanzhenjie.permission.PermissionActivity screen = next(com.yanzhenjie.permission.PermissionActivity.class);
        // A result of -1 is Android's PERMISSION_DENIED, so both storage permissions are refused.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1, -1});
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The dialog must name the file-write permission that was refused.
        assertTrue(message.getText().toString().contains("文件写入限权"));
    }

    @Test
    public void loginOpensTheMainScreenAndEmptyFieldsAreRefused() {
        LoginActivity login = start(LoginActivity.class, new android.content.Intent());
        // An empty account is refused before any request is sent.
        type(login, R.id.et_count, "");
        click(login, R.id.bt_login);
        assertEquals("请输入账号!", toast());
        MainActivity main = login("farmer");
        // Reaching the main screen is checked by the presence of its content layout.
        assertTrue(main.findViewById(R.id.layout_content) != null);
    }
}
