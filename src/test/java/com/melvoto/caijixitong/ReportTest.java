/*
 * Checks the data tab's enter button and the fill menu as different logins see them. enter presses
 * btEnter on the ReportFragment that report(user) returns and expects a given screen next. The
 * first test calls it twice per role, before and after saving that role's own record, expecting
 * the add screen first and then the edit screen filled from the save. The other tests check which
 * areas each role sees, the toasts for roles without access, and which screen each fill-menu area
 * opens.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.activity.companyactivity.EditCompanyActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.EditCoptateActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.EditShopActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.EditMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.EditTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.ReportFragment;

/** The data tab's enter button and the fill menu (jobs 24 and 25). */
public class ReportTest extends AppTest {

    /**
     * Generic so each caller gets the expected activity type back without a cast.
     */
    private static <T extends Activity> T enter(String user, Class<T> screen) {
        report(user).btEnter.performClick();
        return next(screen);
    }

    @Test
    public void enterOpensTheRolesAddScreenThenItsEditScreen() throws Exception {
        // Each pair is a login name and the type sent with its save; the two differ for
        // cooperation, market and storage. add and edit follow the same order.
        String[][] roles = {{"farmer", "farmer"}, {"company", "company"}, {"cooperation", "cooperate"},
                {"market", "wholesalemarket"}, {"storage", "teaShop"}};
        Class<?>[] add = {AddTeaMessageActivity.class, AddcompanyActivity.class, AddCoptateActivity.class,
                AddMessageActivity.class, AddStoreActivity.class};
        Class<?>[] edit = {EditTeaMessageActivity.class, EditCompanyActivity.class, EditCoptateActivity.class,
                EditMessageActivity.class, EditShopActivity.class};
        for (int i = 0; i < roles.length; i++) {
            enter(roles[i][0], add[i].asSubclass(Activity.class));
            // Saved as that user with a name made from the index, so role 2 expects N2 in the edit
            // screen's name field.
            post(roles[i][0], "/a/userInfo/save", "type", roles[i][1], "name", "N" + i, "area", "5308020101", "mobile", "13900000000");
            assertEquals("N" + i, text(enter(roles[i][0], edit[i].asSubclass(Activity.class)), R.id.et_name));
        }
        // Consumers save through a different endpoint, and enter keeps opening
        // AddConsumerActivity, which afterwards shows the saved name.
        enter("consumer", AddConsumerActivity.class);
        post("consumer", "/a/consumPerson/save", "name", "C", "residenceCity", "530802", "education.value", "1");
        AddConsumerActivity consumer = enter("consumer", AddConsumerActivity.class);
        assertEquals("C", text(consumer, R.id.et_name));
    }

    @Test
    public void enterIsGatedByRole() throws Exception {
        FillActivity admin = fillMenu("admin");
        // Admin sees the whole fill menu, government sees none of it, and collector loses only the
        // government area.
        assertEquals(View.VISIBLE, admin.allLayout.getVisibility());
        assertEquals(View.GONE, fillMenu("government").allLayout.getVisibility());
        assertEquals(View.GONE, fillMenu("collector").governmentLayout.getVisibility());
        // Registers a user whose role remark grants no fill rights.
        post(null, "/f/register/save", "loginName", "plain", "password", "123456", "role.remarks", "role.other");
        ReportFragment plain = report("plain");
        // Resetting first makes toast() read the toast of this click, not an earlier one.
        ShadowToast.reset();
        plain.btEnter.performClick();
        assertEquals("暂无数据填报权限!", toast());
        report("scientific").btEnter.performClick();
        // For scientific no toast is checked, only that no screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fillMenuOpensEachRoleArea() {
        FillActivity fill = fillMenu("admin");
        // Areas and list screens are paired by index.
        int[] areas = {R.id.ll_pellenia, R.id.ll_teaenterprise, R.id.ll_market, R.id.ll_cooperative, R.id.ll_qjd, R.id.ll_consumer};
        Class<?>[] lists = {PelleniaListActivity.class, CompanyListActivity.class, MarketListActivity.class,
                CoprativeListActivity.class, FlagshipActivity.class, ConsumersActivity.class};
        for (int i = 0; i < areas.length; i++) {
            click(fill, areas[i]);
            next(lists[i].asSubclass(Activity.class));
        }
        Class<?>[] government = {TeaSpringActivity.class, TeaIndustryActivity.class, TeaBrandActivity.class};
        for (int i = 0; i < government.length; i++) {
            // The government area opens a three-item picker; item i must open the i-th government
            // screen, so the area is clicked again for each item.
            click(fill, R.id.ll_government);
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(3, picker.getListView().getCount());
            shadowOf(picker).clickOnItem(i);
            next(government[i].asSubclass(Activity.class));
        }
        // The scientific area is expected only to report that it is not open yet.
        ShadowToast.reset();
        click(fill, R.id.ll_scientific);
        assertEquals("暂未开放!", toast());
    }
}
