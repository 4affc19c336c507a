/*
 * Checks the app's start-up path under Robolectric. The test resolves and starts the launcher
 * activity, then checks that it hands off to MainActivityMain, finishes itself and leaves two
 * entries in ActivityScreenSpalsh.adList. It then starts MainActivityMain with the same intent and
 * checks that the danhngon text has two non-empty parts.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherPreparesTheAppAndOpensHomeWithAQuote() throws Exception {
        // Resolving the launcher from the package manager, rather than naming a class, tests
        // whichever activity the manifest marks as the entry point.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(2, ActivityScreenSpalsh.adList.size());

        MainActivityMain home = Robolectric.buildActivity(MainActivityMain.class, next).setup().get();
        String quote = ((TextView) home.findViewById(R.id.danhngon)).getText().toString();
        // For example, "text\n --- author" splits into 2 parts; text without that separator gives
        // 1 part and fails the next assertion.
        String[] parts = quote.split("\n --- ");
        assertEquals(2, parts.length);
        assertTrue(parts[0].length() > 0);
        assertTrue(parts[1].replace(" --- ", "").trim().length() > 0);
    }
}
