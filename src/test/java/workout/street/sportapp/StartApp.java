/*
 * Launches the app as the launcher would and follows each activity start until none is pending. It
 * then prints the last activity's visible texts and saves a PNG of its window. A system property
 * can mark onboarding as finished before launch, so the run lands past the tutorial.
 */
package workout.street.sportapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does (`mvn -q test -Dtest=StartApp`): the launcher activity, then each
 * activity it starts; prints the landing screen's visible texts and saves target/screenshots/start.png.
 * With -DtutorialDone=true the user has finished onboarding before, and the start lands on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("tutorialDone")) { // a user who has been through onboarding before
            // Saved before launch so the app reads a finished tutorial when it starts.
            App.getUser().setTutorialFinish(true);
            App.saveUser();
        }
        View decor = follow(launchIntent()).getWindow().getDecorView();
        printTexts(decor);
        // The bitmap matches the laid-out window's size; NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // The path is relative to the working directory, so the folder is created first.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Builds the activity the intent names, then each one it starts in turn; returns the last. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, and makes it visible.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Running posted work first lets activity starts made from a post reach the queue
            // before it is read.
            ShadowLooper.idleMainLooper();
            // Reading the next started intent also removes it from the queue. null ends the loop,
            // and the last activity built is returned.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return activity;
    }

    private static void printTexts(View view) {
        // Only text views that are shown, have some area on screen and hold text are printed;
        // children follow depth first, in order.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
