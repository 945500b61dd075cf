/*
 * Checks ShareImageActivity, which shows a saved JPEG, shares it through a chooser and handles
 * back and teardown. start writes a red 40x30 JPEG to a fixed path under external storage and
 * installs FakeMediaStore. It then launches the activity with that path under "uri" and idles the
 * main looper, so posted work has run before any assert. Shares are read back from the chooser
 * Intent. The media row and file deletion are checked through the content resolver and the file
 * system.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.welbevex.collagephotomixer.FakeMediaStore;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.activity.ScanDeleteListener;
import com.welbevex.collagephotomixer.activity.ShareConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.common.SharedFlags;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test writes to and reads from this one path. The leaving test expects the activity to
     * delete it.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "PhotoGridMixer/Image-1.jpg");

    /**
     * FakeMediaStore is installed before the activity starts, so any media queries the activity
     * makes during setup go to it.
     */
    private ActivityController<ShareImageActivity> start() throws Exception {
        FakeMediaStore.install();
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            // JPEG is lossy even at quality 100, which is why the first test checks the shown
            // colour with ranges and not exact values.
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(app, ShareImageActivity.class).putExtra("uri", saved.getAbsolutePath());
        ActivityController<ShareImageActivity> controller = Robolectric.buildActivity(ShareImageActivity.class, intent).setup();
        // setup alone does not run tasks posted to the main looper. Idling here lets the image
        // load before the test looks at the views.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent sharedIntent(Activity activity) {
        // Each share button must start a chooser, never the target directly. The wrapped
        // EXTRA_INTENT is the one carrying the action, stream and package.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheSavedImageAndShareSendsItThroughTheFileProvider() throws Exception {
        ShareImageActivity share = start().get();
        Bitmap shown = ((BitmapDrawable) share.findViewById(R.id.ll_shareDrawing).getBackground()).getBitmap();
        assertEquals(40, shown.getWidth());
        // The centre pixel, at (20, 15) of the 40x30 image, must still read as strong red after
        // JPEG compression: red above 200, green below 50.
        assertTrue(Color.red(shown.getPixel(20, 15)) > 200 && Color.green(shown.getPixel(20, 15)) < 50);

        share.findViewById(R.id.btn_share).performClick();
        Intent send = sharedIntent(share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file is shared as a content Uri under the app's provider authority. Its path is
        // "external" followed by the file's place below external storage, not a file Uri.
        assertEquals(Uri.parse("content://com.welbevex.collagephotomixer.provider/external/PhotoGridMixer/Image-1.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(ShareConstants.appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(ShareConstants.shareMessage + " " + ShareConstants.appUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNamedAppSharesOnlyWhenInstalled() throws Exception {
        ShareImageActivity share = start().get();
        // No package is installed yet, so this button must show the app-not-found toast and start
        // nothing.
        share.findViewById(R.id.btn_fb).performClick();
        assertEquals(app.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once the package is installed with the shadow package manager, the other button's
        // chooser wraps an Intent aimed at exactly that package.
        Shadows.shadowOf(app.getPackageManager()).installPackage(whatsapp);
        share.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("com.whatsapp", sharedIntent(share).getPackage());
    }

    @Test
    public void backDialogCancelKeepsHomeOpensHomeAndYesFinishes() throws Exception {
        ShareImageActivity share = start().get();
        // The order matters. Cancel and neutral leave the activity running so the loop can open
        // the dialog again, and positive finishes it, so it must come last.
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        for (int button : buttons) {
            // Each pass presses back again, and getLatestDialog picks up the dialog that this
            // press opened.
            share.onBackPressed();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertFalse(share.isFinishing());
                assertEquals(null, Shadows.shadowOf(share).getNextStartedActivity());
            } else if (button == DialogInterface.BUTTON_NEUTRAL) {
                assertFalse(share.isFinishing());
                assertEquals(MainActivity.class.getName(), Shadows.shadowOf(share).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // After the positive button the activity is finishing, and SharedFlags.enabled must be
        // true.
        assertTrue(share.isFinishing());
        assertTrue(SharedFlags.enabled);
    }

    @Test
    public void aScanDeletesTheMediaRowOnlyOfAFileNotKept() throws Exception {
        ShareImageActivity share = start().get();
        // install returns the object whose add puts one media row for the saved file into the
        // store, so the count below starts at 1.
        FakeMediaStore.install().add(saved, 0);
        Uri files = MediaStore.Files.getContentUri("external");
        new ScanDeleteListener(share, true).onScanCompleted(saved.getPath(), files);
        assertEquals(1, app.getContentResolver().query(files, null, null, null, null).getCount());
        // A listener made with true leaves the row in place. One made with false deletes it when
        // the scan completes, taking the count from 1 to 0.
        new ScanDeleteListener(share, false).onScanCompleted(saved.getPath(), files);
        assertEquals(0, app.getContentResolver().query(files, null, null, null, null).getCount());
    }

    @Test
    public void leavingDeletesTheImageAndDestroysOnce() throws Exception {
        // The counter lives in an array so the anonymous callback can change it. Every destroyed
        // activity increments it, and this test creates only one.
        int[] destroyed = {0};
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityDestroyed(Activity activity) { destroyed[0]++; }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
        // Driving the controller through pause, stop and destroy must delete the saved JPEG and
        // destroy the activity exactly once.
        start().pause().stop().destroy();
        assertFalse(saved.exists());
        assertEquals(1, destroyed[0]);
    }
}
