/*
 * Runs complete quiz flows against the app's exam database: picker grid, then exam pager, then
 * result or review screen. The intent captured from one screen is used to build the next. prepare
 * fills the database as the app does at startup and registers the two answer sounds. Shared
 * helpers: clickCell returns the intent a picker cell starts; finish presses the finish button in
 * the check dialog; page finds the view of one pager page; text reads a TextView; idle runs
 * pending main-looper work so pager fragments attach. Expected question texts and counts depend on
 * the database contents.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonDiaLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonGDCD;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonHoaHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonLichSu;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonSinhHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonToan;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonVatLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.ActiKetQuaThiTracNghiemToanHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.ActivitySildeThiTracNghiemToanHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.MathQuestion;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.MathQuizPageFragment;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.ActiKetQuaThi;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.ActivitySilde;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionFragment;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionItem;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper;

import io.github.kexanie.library.MathView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    @Before
    public void prepare() {
        // Must run before any picker is built, since the pickers read their sets from this
        // database.
        ExamDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).initDatabase();   // as the splash does
        registerSounds();
    }

    /** Robolectric's MediaPlayer stand-in plays only data sources it has been told about: the two raw sounds. */
    static void registerSounds() {
        // Each sound is registered under an android.resource URI made of the package name and the
        // raw id, with a 60 000 ms duration and no preparation delay. QuizRulesTest reuses this
        // method.
        for (int sound : new int[]{R.raw.dung, R.raw.sai})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @Test
    public void physicsSetGoesFromPickerThroughPagerToResult() {
        // Cell 1 of the physics picker holds a two-question set.
        ActivitySilde exam = Robolectric.buildActivity(ActivitySilde.class,
                clickCell(ActivityLamBaiTracNghiemMonVatLy.class, 1, ActivitySilde.class)).setup().get();
        // ViewPager adds its page fragments in posted work, so page() would find nothing before
        // this idle.
        idle();
        assertEquals(2, ((ViewPager) exam.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Đơn vị của cường độ dòng điện trong hệ SI là", text(page(exam, 0), R.id.tvQuestion));

        page(exam, 0).findViewById(R.id.radB).performClick();            // right (B)
        exam.findViewById(R.id.tvKiemTra).performClick();
        // The check dialog's grid shows each question's chosen letter, so B appears here right
        // after it is picked.
        GridView answers = ShadowDialog.getLatestDialog().findViewById(R.id.gvLsQuestion);
        assertEquals("B", text(answers.getAdapter().getView(0, null, answers), R.id.tvAnswer));
        // Clicking grid position 1 moves the pager to index 1; the idle that follows lets that
        // page attach.
        answers.performItemClick(null, 1, 0);                              // jump to question 2
        idle();
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Một vật dao động điều hòa với chu kì 2 s. Tần số dao động là", text(page(exam, 1), R.id.tvQuestion));
        page(exam, 1).findViewById(R.id.radA).performClick();            // wrong (C)

        // One right and one wrong is far below the 20 needed, so the verdict is a fail.
        Intent resultIntent = finish(exam);
        assertEquals(ActiKetQuaThi.class.getName(), resultIntent.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(ActiKetQuaThi.class, resultIntent).setup().get();
        assertEquals("1 Câu", text(result, R.id.tvTrue));
        assertEquals("1 Câu", text(result, R.id.tvFalse));
        assertEquals("0 Câu", text(result, R.id.tvNotAns));
        assertEquals("Rất tiếc\nBạn Đã Trượt", text(result, R.id.tvTotalPoint));
    }

    @Test
    public void mathSetAnsweredAllRightFromThePickerPasses() {
        Intent examIntent = clickCell(ActivityLamBaiTracNghiemMonToan.class, 1, ActivitySildeThiTracNghiemToanHoc.class);
        ActivitySildeThiTracNghiemToanHoc exam = Robolectric.buildActivity(ActivitySildeThiTracNghiemToanHoc.class, examIntent).setup().get();
        idle();
        ViewPager pager = exam.findViewById(R.id.pager);
        // All 31 questions are answered right below, which scores 31 × 0.2 = 6.2 points.
        assertEquals(31, pager.getAdapter().getCount());          // ids 1 to 50
        assertEquals("Đạo hàm của hàm số $$y = x^3$$ là", ((MathView) page(exam, 0).findViewById(R.id.tvQuestion)).getText());
        assertEquals("$$3x^2$$", ((MathView) page(exam, 0).findViewById(R.id.mathA)).getText());

        // Tapping the whole row for option A counts as choosing A, as the first grid cell of the
        // check dialog would show.
        page(exam, 0).findViewById(R.id.linearA).performClick();         // right (A), tapping the row
        exam.findViewById(R.id.tvKiemTra).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gvLsQuestion)).performItemClick(null, 1, 0);
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The correct letters are read from the set the picker passed, so the test answers right
        // without knowing the answer key.
        ArrayList<?> set = (ArrayList<?>) examIntent.getSerializableExtra("mangdethi");
        int[] radios = {R.id.radA, R.id.radB, R.id.radC, R.id.radD};
        for (int i = 1; i < set.size(); i++) {
            // A page's fragment exists only once it is current and the looper has idled; page()
            // throws otherwise.
            pager.setCurrentItem(i);
            idle();
            // "ABCD".indexOf turns a letter into a radio index; for example, "C" gives 2, which
            // selects radC.
            page(exam, i).findViewById(radios["ABCD".indexOf(((MathQuestion) set.get(i)).getCorrectAnswer())]).performClick();
        }

        Intent resultIntent = finish(exam);
        assertEquals(ActiKetQuaThiTracNghiemToanHoc.class.getName(), resultIntent.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(ActiKetQuaThiTracNghiemToanHoc.class, resultIntent).setup().get();
        assertEquals("31 Câu = 6.2 Điểm", text(result, R.id.tvTrue));
        assertEquals("0 Câu", text(result, R.id.tvFalse));
        assertEquals("0 Câu", text(result, R.id.tvNotAns));
        assertEquals("Chúc mừng\nBạn Đã Đỗ", text(result, R.id.tvTotalPoint));
    }

    @Test
    public void chemistryTakesItsFourOptionsFromTheAnswerTable() {
        Intent examIntent = clickCell(ActivityLamBaiTracNghiemMonHoaHoc.class, 1, ActivitySilde.class);
        ActivitySilde exam = Robolectric.buildActivity(ActivitySilde.class, examIntent).setup().get();
        idle();
        View first = page(exam, 0);
        assertEquals("Kim loại nào sau đây có nhiệt độ nóng chảy thấp nhất?", text(first, R.id.tvQuestion));
        // The four options are expected in table order, with the correct one third, as the next
        // assertion's "C" shows.
        assertEquals(Arrays.asList("Fe", "W", "Hg", "Cu"), Arrays.asList(text(first, R.id.radA),
                text(first, R.id.radB), text(first, R.id.radC), text(first, R.id.radD)));
        assertEquals("C", ((QuestionItem) ((ArrayList<?>) examIntent.getSerializableExtra("mangdethi")).get(0)).getCorrectAnswer());
    }

    @Test
    public void randomCellOpensAFullSetFromTheThreeGeographyTables() {
        // Cell 0 is the random set, and its intent carries no "check" extra.
        Intent examIntent = clickCell(ActivityLamBaiTracNghiemMonDiaLy.class, 0, ActivitySilde.class);
        assertFalse(examIntent.hasExtra("check"));
        ActivitySilde exam = Robolectric.buildActivity(ActivitySilde.class, examIntent).setup().get();
        idle();
        // The random set is expected to hold 40 questions drawn from the three tables.
        assertEquals(40, ((ViewPager) exam.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(text(page(exam, 0), R.id.tvQuestion).length() > 0);
    }

    @Test
    public void retryOpensTheSameSetWithTheAnswersCleared() {
        ArrayList<QuestionItem> answered = new ArrayList<>(Arrays.asList(
                new QuestionItem(0, "Câu một", "a", "b", "c", "d", "A", "", "", "A"),
                new QuestionItem(0, "Câu hai", "a", "b", "c", "d", "B", "", "", "C")));
        Activity result = Robolectric.buildActivity(ActiKetQuaThi.class,
                new Intent().putExtra("mangcauhoi", answered)).setup().get();
        // btnAgain starts the exam again with the same list and closes the result screen.
        result.findViewById(R.id.btnAgain).performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        assertTrue(result.isFinishing());

        ActivitySilde exam = Robolectric.buildActivity(ActivitySilde.class, again).setup().get();
        idle();
        assertEquals("Câu một", text(page(exam, 0), R.id.tvQuestion));
        // The retried set keeps its questions but drops the chosen answers: no radio checked,
        // every grid cell empty, and the check button shown again.
        assertFalse(((RadioButton) page(exam, 0).findViewById(R.id.radA)).isChecked());
        exam.findViewById(R.id.tvKiemTra).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvLsQuestion);
        for (int i = 0; i < 2; i++)
            assertEquals("", text(grid.getAdapter().getView(i, null, grid), R.id.tvAnswer));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tvKiemTra).getVisibility());
    }

    @Test
    public void reviewMarksTheCorrectOptionReadOnlyAndShowsTheExplanation() {
        ArrayList<QuestionItem> answered = new ArrayList<>(Arrays.asList(
                new QuestionItem(0, "Câu một", "a", "b", "c", "d", "B", "", "", "C")));
        Activity result = Robolectric.buildActivity(ActiKetQuaThi.class, new Intent().putExtra("mangcauhoi", answered)).setup().get();
        // btnSaveScore opens the exam screen in review mode with the answered list.
        result.findViewById(R.id.btnSaveScore).performClick();
        ActivitySilde exam = Robolectric.buildActivity(ActivitySilde.class, shadowOf(result).getNextStartedActivity()).setup().get();
        idle();
        View page = page(exam, 0);
        // Only the correct option (B) gets a colored background; the chosen wrong option (C) stays
        // checked but uncolored.
        assertTrue(page.findViewById(R.id.radB).getBackground() instanceof ColorDrawable);
        assertFalse(page.findViewById(R.id.radC).getBackground() instanceof ColorDrawable);
        assertTrue(((RadioButton) page.findViewById(R.id.radC)).isChecked());
        // In review every option is read-only, the check button is hidden and the score is shown.
        assertFalse(page.findViewById(R.id.radA).isClickable());
        assertEquals(View.GONE, exam.findViewById(R.id.tvKiemTra).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tvScore).getVisibility());

        ArrayList<MathQuestion> answeredMath = new ArrayList<>(Arrays.asList(
                new MathQuestion(1, "$1+1$", "1", "2", "3", "4", "B", "", "$1+1=2$", "C")));
        result = Robolectric.buildActivity(ActiKetQuaThiTracNghiemToanHoc.class, new Intent().putExtra("mangcauhoi", answeredMath)).setup().get();
        result.findViewById(R.id.btnSaveScore).performClick();
        ActivitySildeThiTracNghiemToanHoc mathExam = Robolectric.buildActivity(ActivitySildeThiTracNghiemToanHoc.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        idle();
        page = page(mathExam, 0);
        // In the math review the correct option's WebView is tinted #3CFF6D00, and the other
        // options keep background 0.
        assertEquals(Color.parseColor("#3CFF6D00"), shadowOf((WebView) page.findViewById(R.id.mathB)).getBackgroundColor());
        assertEquals(0, shadowOf((WebView) page.findViewById(R.id.mathC)).getBackgroundColor());
        assertTrue(((RadioButton) page.findViewById(R.id.radC)).isChecked());
        assertEquals(View.VISIBLE, page.findViewById(R.id.giaithichthil).getVisibility());
        // The explanation is shown with double-dollar delimiters, although the item held it as
        // "$1+1=2$".
        assertEquals("$$1+1=2$$", ((MathView) page.findViewById(R.id.giaithichthi)).getText());
        assertEquals(View.GONE, mathExam.findViewById(R.id.tvKiemTra).getVisibility());
        assertFalse(page.findViewById(R.id.radA).isClickable());
        assertFalse(page.findViewById(R.id.linearA).isClickable());
    }

    @Test
    public void everyCellOfEveryPickerOpensItsSet() {
        List<Class<? extends Activity>> pickers = Arrays.asList(ActivityLamBaiTracNghiemMonToan.class,
                ActivityLamBaiTracNghiemMonVatLy.class, ActivityLamBaiTracNghiemMonHoaHoc.class,
                ActivityLamBaiTracNghiemMonSinhHoc.class, ActivityLamBaiTracNghiemMonLichSu.class,
                ActivityLamBaiTracNghiemMonDiaLy.class, ActivityLamBaiTracNghiemMonGDCD.class);
        for (Class<? extends Activity> pickerClass : pickers) {
            // The math picker leads to the math exam screen; every other picker leads to the
            // general one.
            Class<? extends Activity> screen = pickerClass == ActivityLamBaiTracNghiemMonToan.class
                    ? ActivitySildeThiTracNghiemToanHoc.class : ActivitySilde.class;
            Activity picker = Robolectric.buildActivity(pickerClass).setup().get();
            GridView grid = picker.findViewById(R.id.gvbode15cau);
            // Each picker grid is expected to have 12 cells, and cell 0 is the random set.
            assertEquals(12, grid.getAdapter().getCount());
            assertEquals("Đề ngẫu nhiên", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
            for (int cell = 0; cell < 12; cell++) {
                grid.performItemClick(null, cell, 0);
                Intent next = shadowOf(picker).getNextStartedActivity();
                assertEquals(screen.getName(), next.getComponent().getClassName());
                // Only create() runs, which is enough to read the pager adapter's count without
                // resuming the screen.
                Activity exam = Robolectric.buildActivity(screen, next).create().get();
                ViewPager pager = exam.findViewById(R.id.pager);
                assertTrue(pickerClass.getSimpleName() + " cell " + cell, pager.getAdapter().getCount() > 0);
            }
        }
    }

    /**
     * Builds the picker, clicks one grid cell, and checks that the intent names the expected exam
     * screen before returning it for the caller to build.
     */
    static Intent clickCell(Class<? extends Activity> pickerClass, int cell, Class<?> examScreen) {
        Activity picker = Robolectric.buildActivity(pickerClass).setup().get();
        ((GridView) picker.findViewById(R.id.gvbode15cau)).performItemClick(null, cell, 0);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(examScreen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Opens the check dialog and presses finish. The exam must be finishing, and the returned
     * intent is the one meant for the result screen.
     */
    static Intent finish(Activity exam) {
        exam.findViewById(R.id.tvKiemTra).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        check.findViewById(R.id.btnFinish).performClick();
        assertTrue(exam.isFinishing());
        return shadowOf(exam).getNextStartedActivity();
    }

    /**
     * Any fragment that is not a QuestionFragment is cast to MathQuizPageFragment, so the fragment
     * manager must hold only these two kinds.
     */
    static View page(FragmentActivity exam, int index) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments())
            if (f instanceof QuestionFragment ? ((QuestionFragment) f).pageIndex == index
                    : ((MathQuizPageFragment) f).pageIndex == index)
                return f.getView();
        throw new AssertionError("no page " + index);
    }

    static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a TextView or one of its subclasses.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs the tasks due now without moving the clock forward, so exam timers do not fire
        // during these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
