/*
 * Checks the scoring and timer rules of the two result screens and the two exam screens. Each
 * screen is started with a question list built here rather than read from the database. answered
 * builds a list of right, then wrong, then unanswered items; result starts a result screen with
 * that list under "mangcauhoi"; assertVerdict reads the verdict text and checks the newest media
 * player. Every player created during a test is recorded, so assertVerdict depends on the result
 * screen creating its sound player last.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import static com.EvmeLin.LuyenThiTHPTQuocGia.QuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.ActiKetQuaThiTracNghiemToanHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.ActivitySildeThiTracNghiemToanHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.MathQuestion;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.ActiKetQuaThi;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.ActivitySilde;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionItem;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules the quizzes rest on, tried on the result and exam screens started with a list built here. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {
    /**
     * JUnit makes a new test instance for every test method, so this list starts empty in each
     * test. It fills in order of player creation.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void prepare() {
        QuizTest.registerSounds();
        // Must be registered before any screen is built, or players created during setup would be
        // missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** A list as the exam screen hands it on: right answers, then wrong ones, then unanswered. */
    private static ArrayList<QuestionItem> answered(boolean math, int right, int wrong, int blank) {
        ArrayList<QuestionItem> list = new ArrayList<>();
        for (int i = 0; i < right + wrong + blank; i++) {
            // Every item's correct answer is "A", so "A" scores right, "B" wrong and ""
            // unanswered. For example, right = 2, wrong = 1, blank = 3 gives A, A, B, "", "", "".
            String chosen = i < right ? "A" : i < right + wrong ? "B" : "";
            // Math items get increasing ids and a formula as their text; plain items all use id 0.
            list.add(math ? new MathQuestion(i, "$x$", "1", "2", "3", "4", "A", "", "", chosen)
                    : new QuestionItem(0, "q", "1", "2", "3", "4", "A", "", "", chosen));
        }
        return list;
    }

    private Activity result(boolean math, ArrayList<QuestionItem> list) {
        Class<? extends Activity> screen = math ? ActiKetQuaThiTracNghiemToanHoc.class : ActiKetQuaThi.class;
        // Both result screens read the list from the same extra key.
        return Robolectric.buildActivity(screen, new Intent().putExtra("mangcauhoi", list)).setup().get();
    }

    private void assertVerdict(String verdict, int sound, Activity result) {
        assertEquals(verdict, text(result, R.id.tvTotalPoint));
        // Assumes the result screen's sound player is the most recently created one.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(sound, player.getSourceResId());
        // STARTED is reached only because prepare registered both raw sounds with
        // QuizTest.registerSounds.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /**
     * Pass thresholds are checked at their edges: 20 of 40 passes and 19 fails; in math, 25 of 50
     * passes and 24 fails. Math shows points as 0.2 per right answer, so 25 right is 25 × 0.2 =
     * 5.0.
     */
    @Test
    public void passNeeds20RightOr25InMathWithTheMatchingSound() {
        String pass = "Chúc mừng\nBạn Đã Đỗ", fail = "Rất tiếc\nBạn Đã Trượt";
        assertVerdict(pass, R.raw.dung, result(false, answered(false, 20, 20, 0)));
        assertVerdict(fail, R.raw.sai, result(false, answered(false, 19, 21, 0)));

        Activity mathPass = result(true, answered(true, 25, 25, 0));
        assertVerdict(pass, R.raw.dung, mathPass);
        assertEquals("25 Câu = 5.0 Điểm", text(mathPass, R.id.tvTrue));
        assertVerdict(fail, R.raw.sai, result(true, answered(true, 24, 26, 0)));
    }

    @Test
    public void unansweredQuestionsAreCountedApartFromWrongOnes() {
        // The same counts are expected from both result screens.
        for (boolean math : new boolean[]{false, true}) {
            Activity result = result(math, answered(math, 2, 1, 3));
            assertTrue(text(result, R.id.tvTrue).startsWith("2 Câu"));
            assertEquals("1 Câu", text(result, R.id.tvFalse));
            assertEquals("3 Câu", text(result, R.id.tvNotAns));
            // Pie slices come in the order right, wrong, unanswered, matching the three text
            // counts 2, 1, 3.
            List<Entry> slices = ((PieDataSet) ((PieChart) result.findViewById(R.id.chart)).getData().getDataSet()).getYVals();
            assertEquals(3, slices.size());
            assertEquals(2f, slices.get(0).getVal(), 0f);
            assertEquals(1f, slices.get(1).getVal(), 0f);
            assertEquals(3f, slices.get(2).getVal(), 0f);
        }
    }

    @Test
    public void aTimerThatRunsOutHandsTheAnswersToTheResult() {
        ArrayList<QuestionItem> list = answered(false, 1, 0, 1);
        // Started with "check" set to 15, the general exam is expected to run for 50 minutes. At
        // 49 minutes nothing has started; 61 s later the result screen has.
        Activity exam = Robolectric.buildActivity(ActivitySilde.class,
                new Intent().putExtra("mangdethi", list).putExtra("check", 15)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(49));
        assertNull(shadowOf(exam).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        Intent next = shadowOf(exam).getNextStartedActivity();
        assertEquals(ActiKetQuaThi.class.getName(), next.getComponent().getClassName());
        // The list handed on keeps all questions, including the unanswered one, so its size stays
        // 2.
        assertEquals(2, ((ArrayList<?>) next.getSerializableExtra("mangcauhoi")).size());
        assertEquals("00:00", text(exam, R.id.tvTimer));
        assertTrue(exam.isFinishing());

        // Without a "check" extra, the math exam is expected to run for 90 minutes: nothing at 89,
        // the result screen after a further 61 s.
        Activity mathExam = Robolectric.buildActivity(ActivitySildeThiTracNghiemToanHoc.class,
                new Intent().putExtra("mangngaunhien", answered(true, 1, 0, 0))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(89));
        assertNull(shadowOf(mathExam).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        assertEquals(ActiKetQuaThiTracNghiemToanHoc.class.getName(),
                shadowOf(mathExam).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mathExam.isFinishing());
    }

    @Test
    public void anExamScreenDestroyedMidwayStopsItsTimer() {
        // Both exam screens are started with the "mangngaunhien" extra, and then torn down early.
        for (Class<? extends Activity> screen : List.of(ActivitySilde.class, ActivitySildeThiTracNghiemToanHoc.class)) {
            ActivityController<? extends Activity> exam = Robolectric.buildActivity(screen,
                    new Intent().putExtra("mangngaunhien", answered(screen != ActivitySilde.class, 1, 0, 0))).setup();
            exam.pause().stop().destroy();                                   // as on rotation, not by back or submit
            // 91 minutes is past the longer 90-minute limit, so a timer still running after
            // destroy would have started the result screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91));
            assertNull(shadowOf(exam.get()).getNextStartedActivity());
        }
    }
}
