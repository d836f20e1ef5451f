/*
 * Replaces the engine start of TextToSpeech in tests so that each instance's init listener is
 * called on the main looper with the status a test chose.
 */
package workout.street.sportapp;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The device's speech engine (robolectric.properties): once bound it reports each TextToSpeech ready,
 * as a phone's engine does; Robolectric's own never calls back. A test may make it report `status`.
 */
@Implements(TextToSpeech.class)
public class ReadyTts extends ShadowTextToSpeech {
    public static int status = TextToSpeech.SUCCESS;
    /** Engines started since a test set it to 0. */
    public static int started;

    @Implementation
    protected int initTts() {
        started++;
        // Read now, so a later change to status affects only engines started after it.
        int reported = status;
        new Handler(Looper.getMainLooper()).post(() -> getOnInitListener().onInit(reported));
        // The call itself always reports success; a failing status reaches only the listener.
        return TextToSpeech.SUCCESS;
    }
}
