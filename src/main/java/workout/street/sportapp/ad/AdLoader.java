/*
 * create returns null for ad-free users and otherwise builds a loader that starts with a
 * FacebookBanner. Each banner constructor marks its type as loaded in the loader's flags. If that
 * type is already marked, it calls loadFallback instead, which tries the type not yet marked and
 * stops once both are. The banners' load methods are empty, the listener passed by create is null,
 * and getInstance keeps a separate shared loader with no container.
 */
package workout.street.sportapp.ad;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import workout.street.sportapp.App;

/**
 * Used to initialize and load advertisements.
 */
public class AdLoader {
    private AdLoadListener listener;
    private FrameLayout container;
    private static AdLoader instance;
    /**
     * Per-loader flags, shared by both inner banner classes and read by loadFallback.
     */
    private boolean fbLoaded = false, admobLoaded = false;

    private AdLoader() {
    }

    private AdLoader(FrameLayout frameLayout, AdLoadListener adLoadListener, AdType ad) {
        listener = adLoadListener;
        container = frameLayout;
        switch (ad) {
            case FB:
                new FacebookBanner(frameLayout);
                break;
            case ADMOB:
                new AdMobBanner(frameLayout);
                break;
            default:
                break;
        }
    }

    public static AdLoader getInstance() {
        if (instance == null)
            instance = new AdLoader();
        return instance;
    }

    /**
     * Callers must handle null, which is returned for ad-free users.
     */
    public static AdLoader create(FrameLayout frameLayout) {
        if (App.getUser().isAdFree()) {
            return null;
        }
        return new AdLoader(frameLayout, null, AdType.FB);
    }

    // Tries the banner type that has not been loaded yet.
    private void loadFallback() {
        // With both flags set this does nothing, which ends the chain. A second FacebookBanner
        // falls back to AdMobBanner, and a third finds both flags set and creates nothing.
        if (!fbLoaded) {
            new FacebookBanner(container);
        } else if (!admobLoaded) {
            new AdMobBanner(container);
        }
    }


    public enum AdType {
        FB(0),
        ADMOB(1);

        private int code;

        AdType(int code) {
            this.code = code;
        }
    }

    public interface AdLoadListener {
        void onAdTypeLoaded(AdType ad);
    }

    private class AdMobBanner {
        private CardView adView;
        private FrameLayout container;

        /**
         * The flag is checked and set before anything else, so a repeat construction goes to
         * loadFallback instead of taking this banner type again.
         */
        private AdMobBanner(FrameLayout frameLayout) {
            if (admobLoaded) {
                loadFallback();
                return;
            } else
                admobLoaded = true;
            setContainer(frameLayout);
        }

        private void load() {
        }

        private void setContainer(FrameLayout frameLayout) {
            container = frameLayout;
        }
    }

    private class FacebookBanner {
        private CardView adView;
        private FrameLayout container;

        private FacebookBanner(FrameLayout frameLayout) {
            if (fbLoaded) {
                loadFallback();
                return;
            } else
                fbLoaded = true;
            setContainer(frameLayout);
        }

        private void load() {
        }

        private void setContainer(FrameLayout frameLayout) {
        }
    }
}
