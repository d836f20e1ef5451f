/*
 * Keeps one lazily created AdManager. getInstanceWithListener replaces the listener on every call,
 * even on an existing instance, and reset drops the instance so the next call builds a fresh one
 * with no listener. show and showAd return early for ad-free users and otherwise pass true to
 * methods whose bodies are empty, as are both preload methods.
 */
package workout.street.sportapp.ad;

import android.content.Context;

import workout.street.sportapp.App;

public class AdManager {
    private AdListener listener;
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    public static AdManager getInstanceWithListener(AdListener adListener) {
        if (instance == null)
            instance = new AdManager();
        instance.listener = adListener;
        return instance;
    }

    public static void reset() {
        if (instance != null)
            instance = null;
    }

    public void preload(Context context) {
    }

    public void preloadWithFlag(Context context, boolean show) {
    }

    public void show(Context context) {
        if (App.getUser().isAdFree()) {
            return;
        }

        showAdWithFlag(context, true);
    }

    public void showWithFlag(Context context, boolean show) {
    }

    public void showAd(Context context) {
        if (App.getUser().isAdFree()) {
            return;
        }

        showWithFlag(context, true);
    }

    public void showAdWithFlag(Context context, boolean show) {
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdClosed();
    }
}
