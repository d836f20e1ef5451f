/*
 * When the user is not ad-free, load creates a BannerAd for the wrapped container and calls its
 * load, whose body is empty; ad-free users get no banner object at all.
 */
package workout.street.sportapp.ad;

import android.widget.FrameLayout;

import workout.street.sportapp.App;

public class AdBanner {
    private FrameLayout container;

    public AdBanner(FrameLayout frameLayout) {
        container = frameLayout;
    }

    public void load() {
        if (App.getUser().isAdFree()) {
            return;
        }

        new BannerAd(container).load();

    }

    private class BannerAd {
        private FrameLayout container;

        private BannerAd(FrameLayout frameLayout) {
            container = frameLayout;
        }

        public void load() {
        }
    }
}
