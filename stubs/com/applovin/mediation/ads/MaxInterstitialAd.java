// Stand-in for the AppLovin ad SDK, which this build can't reach: only the members the app
// calls, with no network. See README.md.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** Loads a blank ad for its unit id on the main thread; showing it reports displayed, then hidden. */
public final class MaxInterstitialAd {
    public final String adUnitId;
    /** How many times an ad was shown. */
    public int shows;
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = new MaxAd(adUnitId);
            listener.onAdLoaded(loaded);
        });
    }

    /** Loaded and not shown yet. */
    public boolean isReady() {
        return loaded != null;
    }

    /**
     * Calls onAdDisplayed and then onAdHidden at once with nothing on screen, unlike the SDK,
     * where onAdHidden follows the user closing the ad.
     */
    public void showAd(Activity activity) {
        final MaxAd shown = loaded;
        loaded = null;
        shows++;
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
