package workout.street.sportapp;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The device's speech engine (robolectric.properties): once bound it reports each TextToSpeech ready,
 * as a phone's engine does; Robolectric's own never calls back.
 */
@Implements(TextToSpeech.class)
public class ReadyTts extends ShadowTextToSpeech {
    @Implementation
    protected int initTts() {
        new Handler(Looper.getMainLooper()).post(() -> getOnInitListener().onInit(TextToSpeech.SUCCESS));
        return TextToSpeech.SUCCESS;
    }
}
