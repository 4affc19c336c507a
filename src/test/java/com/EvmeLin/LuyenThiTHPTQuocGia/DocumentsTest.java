/*
 * Robolectric tests that drive the document and exam screens as a user would: a test builds a
 * starting activity, clicks a button or list row, and next() turns the started intent into the
 * following activity, until a PDF or image page appears. Downloads finish off the main thread, so
 * await() alternates real sleeps with main-looper idling until a PDFView reports its pages, a
 * progress bar hides or a toast shows. Downloaded files are checked in the BoDePDF folder under
 * BoDePdfFragment.getStorageDir, and ShadowToast records the "Error" path.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon.ActivityBoDeHoa;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon.ActivityBoDeToan;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon.ActivityTuyenTapCacBoDeThiMain_Main;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityKyNangCasio.ActivityKyNangSuDungMayTinhCasio;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.ActivityNoiDungBoDeVaDapAn;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.ActivityNoiDungBoDeVaDapAnPDF;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.BoDePdfFragment;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.EnglishImageFragment;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityReadND.ActivityTaiTaiLieuPDF;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityKyNangVaTamLyDiThiHPT;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityPhuongAnThiTHPT;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemToan;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemVatLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017.Activity_BoDeToanHocNam2017;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019.Activity_BoDeHoaHocNam2019;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020.Activity_BoDeToanHocNam2020;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.DocumentDatabaseHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Runs before every test, so each starts with FileHost up and external storage mounted.
     */
    @Before
    public void setUp() {
        // The download assertions below depend on which links this host can serve; their comments
        // name the ones it lacks.
        filehost.FileHost.start();
        // as on a device: the app keeps its PDFs on the mounted external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Idles the main looper (100 ms of its clock at a time) until done, for at most ~15 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Real sleeps between idles let download threads outside the looper progress; 300 rounds
        // of 50 ms sleep bound the wait, after which the test's own assertion reports a timeout as
        // a plain failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Returns the activity the given screen started, built and set up with that intent so its
     * extras reach onCreate, and fails the test if the started class differs from type.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Starts made through the application context are recorded on the application, not the
        // activity, so that queue is checked second.
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idling first lets the adapter lay its rows out, since findViewHolderForAdapterPosition
     * returns null for a row not yet bound.
     */
    private static void clickRow(Activity list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rvDanhSachMonAn);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Idling first commits pending fragment transactions; the tests read the result in order, page
     * 0 as the exam and page 1 as the answer.
     */
    private static List<Fragment> pages(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((AppCompatActivity) screen).getSupportFragmentManager().getFragments();
    }

    /**
     * Valid only once the fragment's view exists, that is after pages() has idled the looper.
     */
    private static PDFView pdf(Fragment page) {
        return page.getView().findViewById(R.id.pdfView);
    }

    @Test
    public void a2017ExamDownloadsItsExamAndAnswerPdfsAndShowsThem() throws Exception {
        // Path: menu, first card, math, 2017, second row; each hop goes through next(), which
        // asserts the class.
        Activity menu = Robolectric.buildActivity(ActivityTuyenTapCacBoDeThiMain_Main.class).setup().get();
        menu.findViewById(R.id.btn_choice1).performClick();
        Activity math = next(menu, ActivityBoDeToan.class);
        math.findViewById(R.id.nam2017).performClick();
        Activity list = next(math, Activity_BoDeToanHocNam2017.class);
        clickRow(list, 1);
        Activity exam = next(list, ActivityNoiDungBoDeVaDapAnPDF.class);

        List<Fragment> tabs = pages(exam);
        assertEquals(2, tabs.size());
        // Both tabs download at once, so the wait ends only when both PDFs have loaded their two
        // pages.
        await(() -> pdf(tabs.get(0)).getPageCount() == 2 && pdf(tabs.get(1)).getPageCount() == 2);
        assertEquals(2, pdf(tabs.get(0)).getPageCount());
        assertEquals(2, pdf(tabs.get(1)).getPageCount());
        // The exam tab's loading indicator is hidden once its file shows.
        assertEquals(View.INVISIBLE, tabs.get(0).getView().findViewById(R.id.load).getVisibility());
        // Both files remain on disk afterwards, which lets a later open reuse them without a
        // request.
        File dir = new File(BoDePdfFragment.getStorageDir(exam), "BoDePDF");
        assertTrue(new File(dir, "Mã đề Toán Học 101 năm 2017.pdf").isFile());
        assertTrue(new File(dir, "dapantoan2017.pdf").isFile());
    }

    @Test
    public void a2019ExamShowsItsAnswerImage() throws Exception {
        // Starts straight at the chemistry menu; the 2019 exam uses an image rather than a PDF for
        // its answer page.
        Activity chemistry = Robolectric.buildActivity(ActivityBoDeHoa.class).setup().get();
        chemistry.findViewById(R.id.nam2019).performClick();
        Activity list = next(chemistry, Activity_BoDeHoaHocNam2019.class);
        clickRow(list, 1);
        Activity exam = next(list, ActivityNoiDungBoDeVaDapAn.class);

        // Page 1 is the answer page.
        Fragment answer = pages(exam).get(1);
        assertTrue(answer instanceof EnglishImageFragment);
        View bar = answer.getView().findViewById(R.id.progress);
        // The progress bar is gone once the image has loaded, and the ImageView then holds a
        // drawable.
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(View.GONE, bar.getVisibility());
        assertNotNull(((ImageView) answer.getView().findViewById(R.id.imageScroll)).getDrawable());
    }

    @Test
    public void aTabScreenShowsTheExamAndAnswerTabs() throws Exception {
        // Unlike 2017, the 2020 button opens the tabbed exam screen directly, with no list in
        // between.
        Activity math = Robolectric.buildActivity(ActivityBoDeToan.class).setup().get();
        math.findViewById(R.id.nam2020).performClick();
        Activity exam = next(math, Activity_BoDeToanHocNam2020.class);

        TabLayout tabs = exam.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Đề Thi", tabs.getTabAt(0).getText().toString());
        assertEquals("Đáp Án", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = pages(exam);
        // The exam tab is a PDF page and the answer tab an image page.
        assertTrue(pages.get(0) instanceof BoDePdfFragment);
        assertTrue(pages.get(1) instanceof EnglishImageFragment);
        // the host holds neither link: both loads end in "Error" here, not in a later test
        await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void aDocumentListShowsItsRowsAndARowOpensItsPdf() throws Exception {
        // The document database must be copied into place first, as the splash screen does on
        // launch.
        DocumentDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).initDatabase();
        Activity list = Robolectric.buildActivity(ActivityTaiLieuTracNghiemToan.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rvDanhSachMonAn);
        // Row 1 is the second document; its author and page count come from ExamItem's second and
        // third texts.
        assertEquals(3, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Tuyển tập 20 đề thi thử môn toán", ((TextView) row.findViewById(R.id.tieudee)).getText().toString());
        assertEquals("Nguyễn Văn Hùng", ((TextView) row.findViewById(R.id.tacgia)).getText().toString());
        assertEquals("24 trang", ((TextView) row.findViewById(R.id.sotrang)).getText().toString());

        row.performClick();
        // A document row opens the same reader as the Casio guides.
        Activity reader = next(list, ActivityTaiTaiLieuPDF.class);
        PDFView view = pdf(pages(reader).get(0));
        await(() -> view.getPageCount() == 2);
        assertEquals(2, view.getPageCount());
    }

    @Test
    public void aDocumentWithNoAuthorIsShownAsCollectedAndAnEmptyTableListsNothing() {
        DocumentDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).initDatabase();
        Activity list = Robolectric.buildActivity(ActivityTaiLieuTracNghiemVatLy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rvDanhSachMonAn);
        // This row has no author in the table, and the list shows the fallback text instead.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sưu tầm", ((TextView) row.findViewById(R.id.tacgia)).getText().toString());

        DocumentDatabaseHelper helper = DocumentDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // WHERE 0 copies the columns of tailieu_VatLy with no rows, giving an empty table of the
        // right shape.
        helper.getWritableDatabase().execSQL("CREATE TABLE tailieu_Trong AS SELECT * FROM tailieu_VatLy WHERE 0");
        assertTrue(helper.getDocuments("tailieu_Trong").isEmpty());          // a subject with no documents yet
        // Dropped again so the shared helper's database is left as the app expects.
        helper.getWritableDatabase().execSQL("DROP TABLE tailieu_Trong");
    }

    @Test
    public void aCasioButtonOpensItsGuide() throws Exception {
        Activity casio = Robolectric.buildActivity(ActivityKyNangSuDungMayTinhCasio.class).setup().get();
        // bt2 opens its guide in the reader, titled by the extra the button passes.
        casio.findViewById(R.id.bt2).performClick();
        Activity reader = next(casio, ActivityTaiTaiLieuPDF.class);
        assertEquals("Đột phá môn Toán bằng Casio FX570VN Plus", reader.getTitle().toString());
        PDFView view = pdf(pages(reader).get(0));
        await(() -> view.getPageCount() == 2);
        assertEquals(2, view.getPageCount());
    }

    @Test
    public void theExamPlanImageLoadsAndTheTipsVideoGetsItsUrl() throws Exception {
        // The progress bar hides once the plan image has loaded.
        Activity plan = Robolectric.buildActivity(ActivityPhuongAnThiTHPT.class).setup().get();
        View bar = plan.findViewById(R.id.progress);
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(View.GONE, bar.getVisibility());

        Activity tips = Robolectric.buildActivity(ActivityKyNangVaTamLyDiThiHPT.class).setup().get();
        VideoView video = tips.findViewById(R.id.videoView);
        // The video is not played here; only the URI it was given is checked.
        assertEquals("https://media.example/MeoKhiDiThiTHPT.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void aFileAlreadyDownloadedIsShownWithoutARequest() throws Exception {
        // the host holds nothing at this link: a request would end in "Error", not in two pages
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityTaiTaiLieuPDF.class)
                .putExtra("link", "https://dl.dropboxusercontent.com/s/none/kept.pdf").putExtra("tieude", "kept");
        // The file is placed under the name the reader looks for: the title plus .pdf in BoDePDF.
        File dir = new File(BoDePdfFragment.getStorageDir(RuntimeEnvironment.getApplication()), "BoDePDF");
        dir.mkdirs();
        // A two-page stub PDF, so the page count proves the local file was shown.
        Files.copy(new File("stubs/files/dl.dropboxusercontent.com/s/qsx70ogz65u86a4/dapan_toan.pdf").toPath(),
                new File(dir, "kept.pdf").toPath());
        Activity reader = Robolectric.buildActivity(ActivityTaiTaiLieuPDF.class, open).setup().get();
        PDFView view = pdf(pages(reader).get(0));
        await(() -> view.getPageCount() == 2);
        assertEquals(2, view.getPageCount());
        // No toast at all: the download path was not taken.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExamScreenLeftBeforeItsPdfsArriveStaysQuiet() throws Exception {
        String link = "https://dl.dropboxusercontent.com/s/qsx70ogz65u86a4/dapan_toan.pdf";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityNoiDungBoDeVaDapAnPDF.class)
                .putExtra("link", link).putExtra("linkdapan", link).putExtra("tieude", "left exam").putExtra("tieudedapan", "left answer");
        ActivityController<ActivityNoiDungBoDeVaDapAnPDF> exam = Robolectric.buildActivity(ActivityNoiDungBoDeVaDapAnPDF.class, open).setup();
        pages(exam.get());
        // Destroyed while both downloads are still running.
        exam.pause().stop().destroy();                                   // both pages leave before their files arrive
        File dir = new File(BoDePdfFragment.getStorageDir(RuntimeEnvironment.getApplication()), "BoDePDF");
        // The downloads still finish and save both files under their titles.
        await(() -> new File(dir, "left exam.pdf").exists() && new File(dir, "left answer.pdf").exists());
        for (int i = 0; i < 30; i++) {                                   // the completions, then their 1 s delay
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // No toast from either completion, though the screen is gone.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkTheHostDoesNotHoldEndsInTheErrorPath() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityTaiTaiLieuPDF.class)
                .putExtra("link", "https://dl.dropboxusercontent.com/s/none/missing.pdf").putExtra("tieude", "missing");
        Activity reader = Robolectric.buildActivity(ActivityTaiTaiLieuPDF.class, open).setup().get();
        Fragment page = pages(reader).get(0);
        // The error toast ends the wait; the page stays empty with its indicator still showing.
        await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pdf(page).getPageCount());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.load).getVisibility());
        File dir = new File(BoDePdfFragment.getStorageDir(reader), "BoDePDF");
        // No partial file is left under the title, so a later open will not treat it as
        // downloaded.
        assertFalse(new File(dir, "missing.pdf").exists());
    }
}
