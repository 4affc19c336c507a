/*
 * Drives the app's menu screens under Robolectric by clicking cards and checking which activity
 * class each click asks to start. Target screens are not launched, except where a test builds one
 * from the captured intent. Before each test, manifest checking is switched on, so starting an
 * undeclared screen throws. Table-driven tests feed (screen, card id, target) rows through
 * assertStarts, which builds a fresh screen for every card. Further tests check that a subject hub
 * closes on back and on the up arrow, and that screens no card starts still resolve and inflate.
 * The last test checks that a slideshow leaves its ViewFlipper alone once its screen is destroyed.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.*;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon.*;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityKyNangCasio.ActivityKyNangSuDungMayTinhCasio;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityOnLuyenTracNghiemTHPT.*;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.*;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.Activity_OnLuyenTracNghiemTiengAnh;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.*;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.Main4Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Prefix for expected class names that are compared as strings rather than as class literals;
     * it ends in a dot because a subpackage and class name are appended to it.
     */
    private static final String APP = "com.EvmeLin.LuyenThiTHPTQuocGia.";

    /**
     * Runs before every test because Robolectric gives each test a fresh application, so the
     * setting does not carry over from one test to the next.
     */
    @Before
    public void startOnlyScreensTheManifestDeclares() {
        // as on a device: starting a screen the manifest lacks throws ActivityNotFoundException
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Follows two steps: first the practice menu's first card, then the hub built from the intent
     * that card produced, so the hub gets exactly the extras the menu passed.
     */
    @Test
    public void practiceMenuLeadsToTheMathHubWhoseCardsOpenMathScreens() {
        Activity menu = Robolectric.buildActivity(Activity_OnLuyenTracNghiemMain_Main.class).setup().get();
        menu.findViewById(R.id.btn_choice1).performClick();
        // getNextStartedActivity removes and returns the oldest unread started intent; if the
        // click started nothing it returns null and getComponent throws.
        Intent toHub = shadowOf(menu).getNextStartedActivity();
        assertEquals(Activity_OnLuyenTracNghiemToan.class.getName(), toHub.getComponent().getClassName());

        Activity hub = Robolectric.buildActivity(Activity_OnLuyenTracNghiemToan.class, toHub).setup().get();
        // One hub instance is clicked three times; each read removes that click's intent, so every
        // assertion sees only the click just before it.
        hub.findViewById(R.id.ontaptn).performClick();
        assertEquals(ActivityOnTapTracNghiemToan.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.lambaitn).performClick();
        assertEquals(ActivityLamBaiTracNghiemMonToan.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.tailieumon).performClick();
        assertEquals(ActivityTaiLieuTracNghiemToan.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subjectHubClosesOnBackAndOnTheUpArrow() {
        // Two separate instances are used because after the first close the screen is already
        // finishing, and the up-arrow check would then pass regardless.
        Activity byBack = Robolectric.buildActivity(Activity_OnLuyenTracNghiemVatLy.class).setup().get();
        assertFalse(byBack.isFinishing());
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());

        Activity byUp = Robolectric.buildActivity(Activity_OnLuyenTracNghiemVatLy.class).setup().get();
        // A true return means the screen handled the home item itself rather than passing it on.
        assertTrue(byUp.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(byUp.isFinishing());
    }

    @Test
    public void everyCardOfThePracticeAndExamCollectionMenusNamesItsScreen() {
        // Each row is {menu screen, card id, expected target}, and both menus reuse the same nine
        // ids. The fourth and eighth practice cards go straight to ActivityTaiLieu screens, not to
        // a subject hub.
        Object[][] cards = {
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice1, Activity_OnLuyenTracNghiemToan.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice2, Activity_OnLuyenTracNghiemVatLy.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice3, Activity_OnLuyenTracNghiemHoaHoc.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice4, ActivityTaiLieuTracNghiemNguVan.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice5, Activity_OnLuyenTracNghiemLichSu.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice6, Activity_OnLuyenTracNghiemDiaLy.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice7, Activity_OnLuyenTracNghiemSinhHoc.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice8, ActivityTaiLieuTracNghiemTiengAnh.class},
                {Activity_OnLuyenTracNghiemMain_Main.class, R.id.btn_choice9, Activity_OnLuyenTracNghiemGDCD.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice1, ActivityBoDeToan.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice2, ActivityBoDeLy.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice3, ActivityBoDeHoa.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice4, ActivityBoDeVan.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice5, ActivityBoDeSu.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice6, ActivityBoDeDiaLy.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice7, ActivityBoDeSinh.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice8, ActivityBoDeTiengAnh.class},
                {ActivityTuyenTapCacBoDeThiMain_Main.class, R.id.btn_choice9, ActivityBoDeGDCD.class},
        };
        for (Object[] card : cards) {
            // Each row goes through assertStarts, which builds its own menu, so one row's click
            // cannot affect another row.
            assertStarts((Class<?>) card[0], (Integer) card[1], ((Class<?>) card[2]).getName());
        }
        // Each subject's exam collection: card namYYYY opens BoDeNamYYYY.Activity_BoDe<subject>NamYYYY.
        Object[][] subjects = {
                {ActivityBoDeToan.class, "ToanHoc"}, {ActivityBoDeLy.class, "VatLy"},
                {ActivityBoDeHoa.class, "HoaHoc"}, {ActivityBoDeVan.class, "NguVanc"},
                {ActivityBoDeSu.class, "LichSu"}, {ActivityBoDeDiaLy.class, "DiaLy"},
                {ActivityBoDeSinh.class, "SinhHoc"}, {ActivityBoDeTiengAnh.class, "TiengAnh"},
                {ActivityBoDeGDCD.class, "GDCD"},
        };
        // Index i maps to the year 2017 + i. For example, for the DiaLy row, i = 2 clicks nam2019
        // and expects APP + "BoDeNam2019.Activity_BoDeDiaLyNam2019".
        int[] yearCards = {R.id.nam2017, R.id.nam2018, R.id.nam2019, R.id.nam2020};
        for (Object[] subject : subjects) {
            // One collection screen serves all four year clicks; asSubclass is needed because the
            // table holds plain Objects.
            Activity menu = Robolectric.buildActivity(((Class<?>) subject[0]).asSubclass(Activity.class)).setup().get();
            for (int i = 0; i < yearCards.length; i++) {
                int year = 2017 + i;
                menu.findViewById(yearCards[i]).performClick();
                assertEquals(APP + "BoDeNam" + year + ".Activity_BoDe" + subject[1] + "Nam" + year,
                        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void hubAndReviewScreenCardsOpenTheirOwnSubject() {
        // Rows are {hub, review screen, exam screen, documents screen}. The hub and the review
        // screen carry the same three cards, so the review screen's ontaptn card is expected to
        // open the review screen's own class.
        Class<?>[][] subjects = {
                {Activity_OnLuyenTracNghiemToan.class, ActivityOnTapTracNghiemToan.class,
                        ActivityLamBaiTracNghiemMonToan.class, ActivityTaiLieuTracNghiemToan.class},
                {Activity_OnLuyenTracNghiemVatLy.class, ActivityOnTapTracNghiemVatLy.class,
                        ActivityLamBaiTracNghiemMonVatLy.class, ActivityTaiLieuTracNghiemVatLy.class},
                {Activity_OnLuyenTracNghiemHoaHoc.class, ActivityOnTapTracNghiemHoaHoc.class,
                        ActivityLamBaiTracNghiemMonHoaHoc.class, ActivityTaiLieuTracNghiemHoaHoc.class},
                {Activity_OnLuyenTracNghiemLichSu.class, ActivityOnTapTracNghiemLichSu.class,
                        ActivityLamBaiTracNghiemMonLichSu.class, ActivityTaiLieuTracNghiemSu.class},
                {Activity_OnLuyenTracNghiemDiaLy.class, ActivityOnTapTracNghiemDiaLy.class,
                        ActivityLamBaiTracNghiemMonDiaLy.class, ActivityTaiLieuTracNghiemDiaLy.class},
                {Activity_OnLuyenTracNghiemSinhHoc.class, ActivityOnTapTracNghiemSinhHoc.class,
                        ActivityLamBaiTracNghiemMonSinhHoc.class, ActivityTaiLieuTracNghiemSinhHoc.class},
                {Activity_OnLuyenTracNghiemGDCD.class, ActivityOnTapTracNghiemGDCD.class,
                        ActivityLamBaiTracNghiemMonGDCD.class, ActivityTaiLieuTracNghiemGDCD.class},
        };
        // cards[i] must start subject[i + 1]. For example, for VatLy, lambaitn (i = 1) expects
        // ActivityLamBaiTracNghiemMonVatLy.
        int[] cards = {R.id.ontaptn, R.id.lambaitn, R.id.tailieumon};
        for (Class<?>[] subject : subjects) {
            // Checks the hub (subject[0]) and then the review screen (subject[1]) against the same
            // three targets.
            for (Class<?> screen : new Class<?>[] {subject[0], subject[1]}) {
                for (int i = 0; i < cards.length; i++) {
                    assertStarts(screen, cards[i], subject[i + 1].getName());
                }
            }
        }
    }

    @Test
    public void screensThatNothingStartsOpenWithTheirLayout() {
        // These screens are reached by no card in these tests, so each is started from an explicit
        // intent, as the system would start it.
        Class<?>[] screens = {Main4Activity.class,
                ActivityOnTapTracNghiemToan10.class, ActivityOnTapTracNghiemToan11.class, ActivityOnTapTracNghiemToan12.class,
                ActivityOnTapTracNghiemVatLy10.class, ActivityOnTapTracNghiemVatLy11.class, ActivityOnTapTracNghiemVatLy12.class,
                ActivityOnTapTracNghiemHoaHoc10.class, ActivityOnTapTracNghiemHoaHoc11.class, ActivityOnTapTracNghiemHoaHoc12.class,
                ActivityOnTapTracNghiemLichSu10.class, ActivityOnTapTracNghiemLichSu11.class, ActivityOnTapTracNghiemLichSu12.class,
                ActivityOnTapTracNghiemDiaLy10.class, ActivityOnTapTracNghiemDiaLy11.class, ActivityOnTapTracNghiemDiaLy12.class,
                ActivityOnTapTracNghiemSinhHoc10.class, ActivityOnTapTracNghiemSinhHoc11.class, ActivityOnTapTracNghiemSinhHoc12.class,
                ActivityOnTapTracNghiemGDCD10.class, ActivityOnTapTracNghiemGDCD11.class, ActivityOnTapTracNghiemGDCD12.class};
        for (Class<?> screen : screens) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), screen);
            // resolveActivity returns null when no manifest entry matches the component; the
            // simple name in the message shows which screen is missing.
            assertNotNull(screen.getSimpleName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0));
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), start).setup().get();
            // android.R.id.content holds what setContentView added, so exactly one child means the
            // layout was inflated once.
            assertEquals(screen.getSimpleName(), 1,
                    ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }

        // The English hub has no review card here; its exam card and documents card are both
        // expected to open the same documents screen.
        Intent startEnglish = new Intent(RuntimeEnvironment.getApplication(), Activity_OnLuyenTracNghiemTiengAnh.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(startEnglish, 0));
        Activity english = Robolectric.buildActivity(Activity_OnLuyenTracNghiemTiengAnh.class, startEnglish).setup().get();
        for (int card : new int[] {R.id.lambaitn, R.id.tailieumon}) {
            english.findViewById(card).performClick();
            assertEquals(ActivityTaiLieuTracNghiemTiengAnh.class.getName(),
                    shadowOf(english).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aSlideshowStopsReshufflingOnceItsScreenIsDestroyed() {
        // Every screen listed is expected to have a ViewFlipper with id flipper; findViewById
        // would return null otherwise, and setInAnimation would then throw.
        Class<?>[] screens = {MainActivityMain.class, ActivityKyNangSuDungMayTinhCasio.class,
                Activity_OnLuyenTracNghiemMain_Main.class, ActivityTuyenTapCacBoDeThiMain_Main.class, Activity_OnLuyenTracNghiemTiengAnh.class,
                Activity_OnLuyenTracNghiemToan.class, Activity_OnLuyenTracNghiemVatLy.class, Activity_OnLuyenTracNghiemHoaHoc.class,
                Activity_OnLuyenTracNghiemLichSu.class, Activity_OnLuyenTracNghiemDiaLy.class, Activity_OnLuyenTracNghiemSinhHoc.class,
                Activity_OnLuyenTracNghiemGDCD.class, ActivityOnTapTracNghiemToan.class, ActivityOnTapTracNghiemVatLy.class,
                ActivityOnTapTracNghiemHoaHoc.class, ActivityOnTapTracNghiemLichSu.class, ActivityOnTapTracNghiemDiaLy.class,
                ActivityOnTapTracNghiemSinhHoc.class, ActivityOnTapTracNghiemGDCD.class, ActivityBoDeToan.class, ActivityBoDeLy.class,
                ActivityBoDeHoa.class, ActivityBoDeSu.class, ActivityBoDeDiaLy.class, ActivityBoDeSinh.class, ActivityBoDeGDCD.class,
                ActivityBoDeVan.class, ActivityBoDeTiengAnh.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // The flipper is looked up before teardown and kept, so it can still be checked after
            // the activity is destroyed.
            ViewFlipper flipper = controller.get().findViewById(R.id.flipper);
            controller.pause().stop().destroy();
            // A new animation is set after destruction. Any callback the destroyed screen still
            // runs that sets the in animation would replace it, and assertSame would then fail.
            Animation last = new AlphaAnimation(0, 1);
            flipper.setInAnimation(last);
            // idleFor moves the main looper's clock forward and runs every task that falls due
            // within those 100 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));   // past a whole 90 s round
            assertSame(screen.getSimpleName(), last, flipper.getInAnimation());
        }
    }

    /**
     * Builds a fresh screen on every call, so the intent read back is the one from this card's
     * click. The failure message gives the screen's simple name and the numeric card id.
     */
    private static void assertStarts(Class<?> screen, int cardId, String target) {
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
        activity.findViewById(cardId).performClick();
        assertEquals(screen.getSimpleName() + " card " + cardId, target,
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
