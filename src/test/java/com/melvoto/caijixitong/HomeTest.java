/*
 * Checks the home tab and the screens reached from it: latest reports and their details, file
 * download for researchers, questionnaires opened in the browser or in-app, pull-to-refresh
 * paging, the price index page, dataset filtering, the summary counts, user lookup, and the
 * title-only screens. `home(user)` logs in and waits until the home lists have loaded, so tests
 * can index into them at once. `browsed()` and `loaded()` read what the app asked to open: an
 * outside `ACTION_VIEW` intent, or the URL last loaded into a screen's `WebView`. Several tests
 * seed data through `api` first and then open a screen directly with `start`.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvoto.caijixitong.activity.firstactivity.DetailsActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.firstactivity.MoreNewsActivity;
import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.activity.firstactivity.SubstanceActivity;
import com.melvoto.caijixitong.activity.otheractivity.AgriActivity;
import com.melvoto.caijixitong.activity.otheractivity.CarefulActivity;
import com.melvoto.caijixitong.activity.otheractivity.ConsumerActivity;
import com.melvoto.caijixitong.activity.otheractivity.CoperativeActivity;
import com.melvoto.caijixitong.activity.otheractivity.DataActivity;
import com.melvoto.caijixitong.activity.otheractivity.EnterpriseActivity;
import com.melvoto.caijixitong.activity.otheractivity.ExpertActivity;
import com.melvoto.caijixitong.activity.otheractivity.GovernmentActivity;
import com.melvoto.caijixitong.activity.otheractivity.GrowerActivity;
import com.melvoto.caijixitong.activity.otheractivity.MarketActivity;
import com.melvoto.caijixitong.activity.otheractivity.NewsActivity;
import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.activity.otheractivity.QuestionnaireActivity;
import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.activity.otheractivity.TableActivity;
import com.melvoto.caijixitong.activity.otheractivity.TeaIndexActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.CheckFragment;
import app.pullheader.QqHeaderView;
import app.base.HomeFragment;
import common.util.CommonUtils;
import me.rosuh.filepicker.FilePickerActivity;

/** Home page: reports, questionnaires, price index, datasets and the screens no menu reaches (jobs 13-23). */
public class HomeTest extends AppTest {

    private static HomeFragment home(String user) {
        MainActivity main = login(user);
        HomeFragment home = (HomeFragment) tab(main);
        // Waits for both home lists to hold their three entries, because callers click rows by
        // position straight away.
        waitFor(() -> home.newsList.getCount() == 3 && home.dictList.getCount() == 3);
        return home;
    }

    /** The address the app asks the system (a browser) to open. */
    private static String browsed() {
        Intent started = nextIntent();
        // A questionnaire must be handed to the system as a view intent. Any other next intent
        // fails here, before the URL is compared.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private static String loaded(Activity a) {
        // Uses the Robolectric shadow of the screen's `WebView` to read the URL it last loaded.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void latestReportsOpenTheirDetails() {
        HomeFragment home = home("farmer");
        assertEquals("茶叶市场行情周报", text(home.newsList, 0, R.id.tv_title));
        // Position 1 is the second report, whose details screen is then checked.
        home.newsList.performItemClick(null, 1, 1);
        DetailsActivity details = next(DetailsActivity.class);
        assertEquals("茶园病虫害绿色防控要点", text(details, R.id.tv_title));
        assertEquals("发布时间：2024-04-12", text(details, R.id.tv_date));
        assertEquals("编辑：系统管理员", text(details, R.id.tv_name));
    }

    @Test
    public void allReportsListOpensDetails() {
        HomeFragment home = home("farmer");
        click(home.getActivity(), R.id.ll_morenews);
        MoreNewsActivity more = next(MoreNewsActivity.class);
        waitFor(() -> more.listView.getCount() == 3);
        assertEquals("2024年春茶生产技术指导意见", text(more.listView, 2, R.id.tv_title));
        more.listView.performItemClick(null, 2, 2);
        DetailsActivity details = next(DetailsActivity.class);
        assertEquals("2024年春茶生产技术指导意见", text(details, R.id.tv_title));
    }

    private static DetailsActivity details(String user, int news) {
        HomeFragment home = home(user);
        // Opens the report at position `news` as the given user and returns its details screen.
        home.newsList.performItemClick(null, news, news);
        return next(DetailsActivity.class);
    }

    @Test
    public void researcherDownloadsTheReportFile() {
        // As a researcher, report 2 has a file. Saving opens the file screen with its name.
        click(details("scientific", 2), R.id.bt_save);
        SubstanceActivity substance = next(SubstanceActivity.class);
        assertEquals("春茶生产技术指导意见.txt", text(substance, R.id.tv_name));
        // The download is clicked only after the file path has arrived; otherwise the click would
        // find no file yet.
        waitFor(() -> substance.filePath != null);
        click(substance, R.id.iv_down);
        assertEquals("下载成功!已保存至 sdcard/download", toast());
        // The file lands under the external storage download folder and must not be empty.
        File file = new File(Environment.getExternalStorageDirectory(), "download/spring-guide-2024.txt");
        assertTrue(file.length() > 0);
    }

    @Test
    public void reportWithoutFileAndNonResearcherAreRefused() {
        click(details("scientific", 0), R.id.bt_save);
        SubstanceActivity substance = next(SubstanceActivity.class);
        click(substance, R.id.iv_down);
        assertEquals("暂无文件!", toast());
        // Clears the recorded toasts so the next assertion sees only the farmer's refusal. The
        // farmer is refused on the details screen itself.
        ShadowToast.reset();
        click(details("farmer", 0), R.id.bt_save);
        assertEquals("无权限查看!", toast());
    }

    @Test
    public void currentQuestionnaireOpensInTheBrowser() {
        HomeFragment home = home("farmer");
        // The questionnaire title and click are checked only after the home screen reports an open
        // questionnaire.
        waitFor(() -> home.questionOpen);
        assertEquals("2024年茶叶消费情况调查问卷", home.questionView.getText().toString());
        home.questionView.performClick();
        String url = browsed();
        assertTrue(url, url.endsWith("/v1/paperInfo/paper?code=Q2024002&userInfoId=2"));
    }

    @Test
    public void allQuestionnairesOpenInTheBrowser() {
        HomeFragment home = home("farmer");
        click(home.getActivity(), R.id.ll_morewj);
        MoreWjActivity more = next(MoreWjActivity.class);
        // The first page holds 10 questionnaires. The one at position 2 opens in the browser with
        // its code in the URL.
        waitFor(() -> more.listView.getCount() == 10);
        assertEquals("2023年茶园投入品使用调查", text(more.listView, 2, R.id.tv_title));
        more.listView.performItemClick(null, 2, 2);
        assertTrue(browsed().endsWith("code=Q2023004&userInfoId=2"));
    }

    @Test
    public void questionnaireListLoadsTheNextPageAndRefreshesToTheFirst() {
        MoreWjActivity more = start(MoreWjActivity.class, new Intent());
        waitFor(() -> more.listView.getCount() == 10);
        scrollToEnd(more.listView);
        // Scrolling to the end loads a second page with one more item, at position 10.
        waitFor(() -> more.listView.getCount() == 11);
        assertEquals("2021年茶园投入品使用调查", text(more.listView, 10, R.id.tv_title));
        more.listView.setSelection(0);
        // The pull gesture is sent only once the list is back at its very top.
        waitFor(() -> !more.listView.canScrollVertically(-1));
        RefreshLayout layout = more.refreshLayout;
        TextView label = ((QqHeaderView) layout.header).textView;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 20; y <= 400; y += 20) {   // the header follows at half the finger's travel
            layout.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 0, y, 0));
            // While the header is pulled less than `triggerOffset` it reads 下拉刷新. Once it passes,
            // it reads 释放立即刷新.
            assertEquals(layout.offset < layout.triggerOffset ? "下拉刷新" : "释放立即刷新", text(label));
        }
        // Releasing past the trigger refreshes, which reloads the first page: 11 items drop back
        // to 10.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 0, 400, 0));
        waitFor(() -> more.listView.getCount() == 10);
    }

    @Test
    public void priceIndexOpensItsPage() {
        HomeFragment home = home("farmer");
        assertEquals("茶产业景气指数", text(home.dictList, 1, R.id.tv_name));
        home.dictList.performItemClick(null, 1, 1);
        TeaIndexActivity index = next(TeaIndexActivity.class);
        assertEquals("茶产业景气指数", text(index, R.id.tv_centertitle));
        assertTrue(loaded(index).endsWith("/tea_institute/fwm/releaseSystemApp.html?type=茶产业景气指数"));
    }

    @Test
    public void inAppQuestionnaireLoadsItsPageAndTakesAttachments() throws Exception {
        // The page address is built from the `ip_get_host` string resource, and the screen must
        // load exactly that address.
        String page = RuntimeEnvironment.getApplication().getString(R.string.ip_get_host) + "/v1/paperInfo/paper?code=Q2024001";
        QuestionnaireActivity q = start(QuestionnaireActivity.class, new Intent().putExtra("nairUrl", page));
        assertEquals(page, loaded(q));
        File doc = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        // The file must exist before the picker opens, so the picker can list it.
        assertTrue(doc.createNewFile());
        click(q, R.id.tv_right);
        ShadowActivity.IntentForResult pick = shadowOf(q).getNextStartedActivityForResult();
        // The attachment button starts the file picker for a result with request code 10401.
        assertEquals(10401, pick.requestCode);
        Activity picker = start(FilePickerActivity.class, pick.intent);
        // In the picker's root layout, child 1 is the file list, and child 1 of child 0 is the
        // button pressed to finish the choice.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) layout.getChildAt(1);
        for (int i = 0; i < files.getCount(); i++)
            if (files.getAdapter().getItem(i).toString().contains("photo.jpg")) files.performItemClick(null, i, i);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's result back to the questionnaire, which must then hold exactly the
        // chosen file.
        shadowOf(q).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
        assertEquals(List.of(doc), q.selectedFiles);
    }

    @Test
    public void datasetsFilterByTypeAndOpenTheirQueryPage() {
        MainActivity main = login("farmer");
        click(main, R.id.rb_check);
        // Idles the main looper after the tab click so the dataset fragment is in place before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        CheckFragment check = (CheckFragment) tab(main);
        waitFor(() -> check.listView.getCount() == 5);
        check.searchEdit.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // The type dialog offers 4 choices. Choosing item 1 narrows the 5 datasets to the single
        // processing one.
        assertEquals(4, types.getListView().getCount());
        shadowOf(types).clickOnItem(1);
        waitFor(() -> check.listView.getCount() == 1);
        assertEquals("初制茶厂加工能力调查", text(check.listView, 0, R.id.tv_title));
        check.listView.performItemClick(null, 0, 0);
        TableActivity table = next(TableActivity.class);
        assertEquals("加工数据", text(table, R.id.tv_centertitle));
        assertEquals("主要产区初制茶厂设备与加工量。", text(table, R.id.tv_content));
        click(table, R.id.bt_save);
        DataActivity data = next(DataActivity.class);
        // The data screen loads a page carrying the dataset id in its query.
        assertTrue(loaded(data).endsWith("/tea_institute/fwm/datapayBaseApp.html?id=ds-3"));
        // Clearing the type filter brings back all 5 datasets.
        check.deleteView.performClick();
        waitFor(() -> check.listView.getCount() == 5);
    }

    @Test
    public void summaryCountsWhatTheServerHolds() throws Exception {
        // One government user and one cooperative are seeded, so only those two counts become 1
        // and the others stay 0.
        api("/a/userInfo/save", "type", "government", "name", "县农业局");
        api("/a/cooperate/save", "name", "coop", "userInfo.id", "x");
        login("admin");
        SummaryActivity summary = start(SummaryActivity.class, new Intent());
        waitFor(() -> text(summary, R.id.tv_zf).equals("1") && text(summary, R.id.tv_hzs).equals("1"));
        assertEquals("0", text(summary, R.id.tv_cn));
        assertEquals("0", text(summary, R.id.tv_qjd));
    }

    @Test
    public void userLookupShowsTheUsersFoundAndLoadsMore() {
        Set<String> stored = new HashSet<>();
        // Twelve users named 县茶办10 to 县茶办21, with mobiles such as 13900000010, plus one user whose
        // name does not contain 茶办.
        for (int i = 10; i < 22; i++) {
            api("/a/userInfo/save", "type", "government", "name", "县茶办" + i, "mobile", "139000000" + i);
            stored.add("县茶办" + i + "|139000000" + i);
        }
        api("/a/userInfo/save", "type", "government", "name", "县农业局", "mobile", "13900000099");
        login("admin");
        QueryActivity query = start(QueryActivity.class, new Intent());
        assertEquals("数据查询", text(query, R.id.tv_centertitle));
        // Before searching, the first page shows 10 of the 13 users.
        waitFor(() -> rows(query.listView) == 10);
        // The query has spaces around it, yet it still finds all 12 matching users once the second
        // page loads.
        type(query, R.id.et_search, " 茶办 ");
        // Scrolling starts only after the search's progress dialog closes, so it pages the search
        // results rather than the earlier list.
        waitFor(() -> !CommonUtils.progressDialog.isShowing());
        scrollToEnd(query.listView);
        waitFor(() -> rows(query.listView) == 12);
        Set<String> shown = new HashSet<>();
        for (int row = 0; row < 12; row++)
            shown.add(text(query.listView, row, R.id.tv_num) + "|" + text(query.listView, row, R.id.tv_time));
        assertEquals(stored, shown);
        type(query, R.id.et_search, "无此人");
        // A name that matches nobody empties the list.
        waitFor(() -> rows(query.listView) == 0);
    }

    @Test
    public void placeholderScreensShowTheirTitleAndGoBack() {
        Class<?>[] screens = {AgriActivity.class, CarefulActivity.class, ConsumerActivity.class, CoperativeActivity.class,
                EnterpriseActivity.class, ExpertActivity.class, GovernmentActivity.class, GrowerActivity.class,
                MarketActivity.class, NewsActivity.class};
        // Each title belongs to the screen at the same index in `screens`.
        String[] titles = {"农资", "填报事项", "零售商", "合作社", "茶企", "专家信息", "政府", "茶农", "市场", "资讯"};
        for (int i = 0; i < screens.length; i++) {
            Activity a = start(screens[i].asSubclass(Activity.class), new Intent());
            assertEquals(titles[i], text(a, R.id.tv_centertitle));
            click(a, R.id.iv_back);
            // The back button finishes each screen.
            assertTrue(a.isFinishing());
        }
    }
}
