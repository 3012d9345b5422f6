/*
 * Runs the app one simulated second at a time: start() does the setup and launches the launcher,
 * then each one-second step of the main looper's clock is followed by a click on the positive
 * button of any showing AlertDialog and by building every activity queued as started. show() and
 * screenshot() give the output: each built activity is logged with its second and drawn to a PNG
 * named after its simple class name. The local front always holds the activity built most
 * recently, and that one is drawn again as "last" once the clock stops.
 */
package com.dormevo.camera.palette;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (README: the start command). Not a test of the suite: its name
 * is outside surefire's *Test pattern, so it runs only when named with -Dtest=StartApp.
 * It launches the manifest's launcher, advances the main looper's clock, follows each
 * activity the app starts, prints its name and writes a PNG of its screen into target/.
 * The stand-in servers of stubs/ run first and the device's media store (MediaStoreFake) is in
 * place; a dialog that asks (the consent) is answered yes,
 * and the user allows the permissions the manifest asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Number of one-second steps; read from the system property start.seconds, so
     * -Dstart.seconds=30 runs thirty steps, and an absent or unparsable value gives 10.
     */
    private static final int SECONDS = Integer.getInteger("start.seconds", 10);

    @Test
    public void start() throws Exception {
        // Both servers start before any activity is built; only their URLs are printed here.
        System.out.println("app server: " + appserver.AppServer.start().url());
        System.out.println("image-process server: " + imageserver.ImageProcessServer.start().url());
        // Registers the in-memory store under MediaStore's authority, with its files rooted at the
        // emulated external storage directory, so the app's image queries and inserts reach it.
        MediaStoreFake.install(Environment.getExternalStorageDirectory());
        // Grants exactly the permissions the installed package lists as requested, read back from
        // its PackageInfo, so no runtime prompt stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Only the first match is started; with no launcher at all, get(0) throws.
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            // Loading by name keeps this file free of a compile-time reference to the launcher; a
            // missing class prints a line and returns, so the run ends without failing.
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher " + name + " is not in the build yet");
            return;
        }
        // setup() takes the activity through create, start, resume and visible before show() logs
        // it as second 0.
        Activity front = show(Robolectric.buildActivity(launcher, main).setup().get(), 0);
        for (int second = 1; second <= SECONDS; second++) {
            // Moves the clock one second and runs every task due by then, so delayed posts fire in
            // order of their due times.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // Only the most recent AlertDialog is looked at, once per step; one shown and replaced
            // within the same second is never answered.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[" + second + "s] dialog: " + shadowOf(dialog).getTitle() + " -> "
                        + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
                // performClick runs the listener at once, so an activity it starts is already
                // queued for the drain below.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            // Started intents queue in the application's shadow; the loop drains them so several
            // starts in one second are each built in order.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without an explicit component stops the drain for this second; intents
            // queued after it wait for the next step.
            while (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls;
                try {
                    cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("[" + second + "s] started " + next.getComponent().getClassName() + ", not in the build yet");
                    // Skipping still takes the intent off the queue, so a missing class is
                    // reported once.
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    continue;
                }
                front = show(Robolectric.buildActivity(cls, next).setup().get(), second);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        // Drawn after the last step, so the picture shows the front screen once all the time has
        // passed.
        screenshot(front, "last");
    }

    private static Activity show(Activity activity, int second) throws Exception {
        System.out.println("[" + second + "s] front: " + activity.getClass().getName());
        screenshot(activity, activity.getClass().getSimpleName());
        return activity;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // Runs pending main-looper work first so layout and posted UI updates are in the picture.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // An unlaid-out decor view has zero size, which createBitmap rejects; 480 by 800 is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the same activity shown twice overwrites its earlier
        // PNG.
        File out = new File("target", "screen-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screen: " + out.getPath());
    }
}
