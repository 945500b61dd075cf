/*
 * Resolves the app's launcher activity through the package manager, builds it with Robolectric,
 * optionally clicks a view named by a system property and follows the screen that click starts,
 * then draws the window's decor view into a bitmap and saves it as a PNG.
 */
package com.welbevex.collagephotomixer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host (not a test; surefire does not pick up this name):
 * mvn -B test -Dtest=AppRunner [-Dclick=btn_myalbum]. Starts the launcher activity, clicks the
 * view whose id is named by the "click" property, and writes the screen then showing to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; with no launcher activity in the package it throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setClassName makes the intent explicit, which start needs because it reads the
        // component.
        Activity activity = start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // The default empty name means no click, so the launcher screen itself is drawn.
        String click = System.getProperty("click", "");
        if (!click.isEmpty()) {
            // The name is looked up as an id resource of the app package, for example
            // -Dclick=btn_myalbum.
            activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
            // Idles the main looper so work the click posted runs before the started activity is
            // read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Only intents with a component are followed; an implicit one such as a photo pick
            // leaves the first screen as the one drawn.
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            }
        }
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; Bitmap.createBitmap throws IllegalArgumentException
        // if either side is 0.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Relative path, resolved against the working directory; FileOutputStream fails if the
        // target folder is missing.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen of " + activity.getClass().getName() + " written to " + out.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible so its views are laid
        // out.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
