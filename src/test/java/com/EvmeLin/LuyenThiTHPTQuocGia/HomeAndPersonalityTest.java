/*
 * Robolectric tests of the launcher path, the home screen and the personality test. The home
 * screen is reached through the splash screen's started intent, so the databases and ad list are
 * prepared as on launch; quote strings are rebuilt straight from CacheDatabase's quotes table to
 * compare with what the screen shows. The personality test is walked question by question: each
 * answer screen is a new activity built from the intent the previous one started, so answers
 * travel only in intents, and the last one leads to the result screen.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon.ActivityTuyenTapCacBoDeThiMain_Main;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityKyNangCasio.ActivityKyNangSuDungMayTinhCasio;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityOnLuyenTracNghiemTHPT.Activity_OnLuyenTracNghiemMain_Main;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityKyNangVaTamLyDiThiHPT;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityPhuongAnThiTHPT;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityTracNghiemTinhCachChonNghe;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityTracNghiemTinhCachChonNghe_KetQua;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.CacheDatabase;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.Question;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeAndPersonalityTest {

    /**
     * Runs the splash screen for its setup side effects, then builds home from the intent it
     * started, as a launch does.
     */
    private static MainActivityMain homeFromSplash() {
        Activity splash = Robolectric.buildActivity(ActivityScreenSpalsh.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivityMain.class, next).setup().get();
    }

    /**
     * Every quote in the table, formatted as the home screen shows it: text, newline, then the
     * author between dashes.
     */
    private static Set<String> shownQuotes() {
        Set<String> shown = new HashSet<>();
        Cursor c = CacheDatabase.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT text, author FROM quotes", null);
        while (c.moveToNext())
            shown.add(c.getString(0) + "\n --- " + c.getString(1) + " --- ");
        c.close();
        return shown;
    }

    @Test
    public void homeShowsSlideshowQuoteAndHiddenBannerAndItsSixCardsOpenTheirScreensInOrder() {
        MainActivityMain home = homeFromSplash();

        ViewFlipper flipper = home.findViewById(R.id.flipper);
        // Nine slides, whose drawables must be v1 to v9 in order; adding i to R.drawable.v1
        // assumes those ids are consecutive.
        assertEquals(9, flipper.getChildCount());
        for (int i = 0; i < 9; i++) {
            Drawable d = ((ImageView) flipper.getChildAt(i)).getDrawable();
            assertEquals(R.drawable.v1 + i, shadowOf(d).getCreatedFromResId());
        }

        String quote = ((TextView) home.findViewById(R.id.danhngon)).getText().toString();
        assertTrue(quote, shownQuotes().contains(quote));

        View banner = home.findViewById(R.id.quangcaobn);
        // The banner container holds its ad view but stays hidden.
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        assertEquals(View.GONE, banner.getVisibility());

        int[] cards = {R.id.btn_choice1, R.id.btn_choice2, R.id.btn_choice3,
                R.id.btn_choice4, R.id.btn_choice5, R.id.btn_choice6};
        Class<?>[] screens = {ActivityPhuongAnThiTHPT.class, ActivityTuyenTapCacBoDeThiMain_Main.class,
                Activity_OnLuyenTracNghiemMain_Main.class, ActivityTracNghiemTinhCachChonNghe.class,
                ActivityKyNangSuDungMayTinhCasio.class, ActivityKyNangVaTamLyDiThiHPT.class};
        // Each card's start is read from the queue right away, so every click is checked against
        // its own screen.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // Opening the screens leaves home in place.
        assertFalse(home.isFinishing());
    }

    @Test
    public void quoteIsPickedAtRandomAmongAllQuotes() {
        CacheDatabase db = CacheDatabase.getInstance(RuntimeEnvironment.getApplication());
        Set<String> all = shownQuotes();
        Set<String> seen = new HashSet<>();
        // With 60 draws, a random pick among more than one quote almost surely yields two
        // different ones; all must come from the table.
        for (int i = 0; i < 60; i++) {
            Quote q = db.getQuote();
            seen.add(q.getText() + "\n --- " + q.getAuthor() + " --- ");
        }
        assertTrue(all.containsAll(seen));
        assertTrue(seen.size() > 1);
    }

    @Test
    public void backAsksFirst_rateOpensTheStorePageAndStays_exitFinishes() {
        MainActivityMain home = Robolectric.buildActivity(MainActivityMain.class).setup().get();

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        // The positive button opens the store page for this package and leaves home open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                store.getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button exits: home finishes and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void twentyAnswersGiveTheirTypeWithItsTextsAndDiagram() throws Exception {
        // Wanted letters a (E), d (N), e (T), g (J) of the pairs a/b, c/d, e/f, g/h (cache.sql): the option
        // carrying the wanted letter is picked on the first three questions of a pair, the other option on
        // the rest (two), so each wanted letter wins 3 to 2 and the code is ENTJ (all A would give ESFJ,
        // all B INTP).
        String wanted = "adeg";
        // The bundled data holds 20 questions, one screen each.
        List<Question> questions = CacheDatabase.getInstance(RuntimeEnvironment.getApplication()).getQuestions();
        assertEquals(20, questions.size());

        Intent intent = null;
        int[] askedInPair = new int[4];
        for (int i = 0; i < 20; i++) {
            // The first screen gets a null intent; each later one gets the intent the previous
            // screen started, which carries the answers so far.
            Activity screen = Robolectric.buildActivity(ActivityTracNghiemTinhCachChonNghe.class, intent).setup().get();
            assertEquals("Câu " + (i + 1) + "/20", ((TextView) screen.findViewById(R.id.tvNum)).getText().toString());
            String codes = questions.get(i).getAnswerCodes();
            // (letter - 'a') / 2 maps a and b to pair 0, c and d to 1, and so on, and askedInPair
            // counts questions seen per pair. Option A is chosen when its letter is wanted and the
            // pair's count is under 3, or when neither holds. Example: codes "ba" as the first
            // question of pair 0: A's letter b is unwanted but the count is 0, so false == true
            // gives false and B, carrying a, is picked.
            boolean wantA = (wanted.indexOf(codes.charAt(0)) >= 0) == (askedInPair[(codes.charAt(0) - 'a') / 2]++ < 3);
            // change of mind: the other option first, then the one meant
            screen.findViewById(wantA ? R.id.radB : R.id.radA).performClick();
            screen.findViewById(wantA ? R.id.radA : R.id.radB).performClick();
            screen.findViewById(R.id.btntt).performClick();
            // Each answered screen finishes and starts the next.
            assertTrue(screen.isFinishing());
            intent = shadowOf(screen).getNextStartedActivity();
        }
        // After question 20 the started screen is the result screen.
        assertEquals(ActivityTracNghiemTinhCachChonNghe_KetQua.class.getName(), intent.getComponent().getClassName());

        Activity result = Robolectric.buildActivity(ActivityTracNghiemTinhCachChonNghe_KetQua.class, intent).setup().get();
        assertEquals("Tính cách của bạn thuộc nhóm: ENTJ", ((TextView) result.findViewById(R.id.nhomtinhcach)).getText().toString());
        // The expected texts come from the same personalities row the result screen looks up for
        // ENTJ.
        Cursor c = CacheDatabase.getInstance(result).getReadableDatabase()
                .rawQuery("SELECT description, jobs, more_jobs FROM personalities WHERE code = ?", new String[]{"ENTJ"});
        assertTrue(c.moveToFirst());
        assertEquals(c.getString(0), ((TextView) result.findViewById(R.id.tinhcach)).getText().toString());
        // Jobs and more jobs are joined by a bare comma.
        assertEquals("Việc Làm Phù Hợp: " + c.getString(1) + "," + c.getString(2),
                ((TextView) result.findViewById(R.id.vieclamphuhop)).getText().toString());
        c.close();
        assertEquals("Sơ Đồ: ENTJ", ((TextView) result.findViewById(R.id.sodo)).getText().toString());

        // the diagram arrives from Glide's worker threads through the main looper
        ImageView diagram = result.findViewById(R.id.hasodo);
        // At most 200 rounds of 25 ms, about 5 s of real time.
        for (int i = 0; i < 200 && diagram.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(diagram.getDrawable());
    }

    @Test
    public void submittingWithNothingChosenShowsTheToastAndStays() {
        // With nothing chosen, submitting only shows the toast.
        Activity screen = Robolectric.buildActivity(ActivityTracNghiemTinhCachChonNghe.class).setup().get();
        screen.findViewById(R.id.btntt).performClick();
        assertEquals("Bạn Hãy Chọn Một Câu Trả Lời !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // Still on question 1.
        assertEquals("Câu 1/20", ((TextView) screen.findViewById(R.id.tvNum)).getText().toString());
    }
}
