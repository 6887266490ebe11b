/*
 * Checks, through the main activity, how the ad SDK is started and how interstitials are loaded
 * and shown.
 */
package com.nortafen.timer;

import static com.nortafen.timer.TestApp.idle;
import static com.nortafen.timer.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.nortafen.timer.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void sdkStartsOnce() {
        MainActivity activity = start();
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        assertTrue(sdk.isInitialized());
        // The SDK key comes from R.string.ad_key, and the mediation provider is max.
        assertEquals(activity.getString(R.string.ad_key), sdk.configuration.sdkKey);
        assertEquals("max", sdk.configuration.mediationProvider);
        // Start-up opts out of sale and stores has_user_consent as false.
        assertTrue(AppLovinPrivacySettings.isDoNotSell(activity));
        SharedPreferences privacy = activity.getSharedPreferences(AppLovinPrivacySettings.PREFERENCES, Context.MODE_PRIVATE);
        assertFalse(privacy.getBoolean("has_user_consent", true));

        // With consent stored as true, a second start leaves it true, so start-up keeps a stored
        // choice.
        privacy.edit().putBoolean("has_user_consent", true).commit();
        start();
        assertTrue(privacy.getBoolean("has_user_consent", false));
    }

    @Test
    public void interstitialShowsWhenLoaded() {
        MainActivity activity = start();
        MaxInterstitialAd ad = activity.interstitialAd;
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.AdUnits)).contains(ad.adUnitId));
        // At start the interstitial's unit is one of R.array.AdUnits, it has been shown once, and
        // it is not ready.
        assertEquals(1, ad.shows);
        assertFalse(ad.isReady());

        // A separately loaded ad, with the activity as its listener, becomes ready after
        // idle(100).
        MaxInterstitialAd ready = new MaxInterstitialAd("ready-unit", activity);
        ready.setListener(activity);
        ready.loadAd();
        idle(100);
        assertTrue(ready.isReady());
        activity.interstitialAd = ready;
        // Given a ready ad, loadInterstitial keeps that same instance and shows it exactly once.
        activity.loadInterstitial();
        assertSame(ready, activity.interstitialAd);
        assertEquals(1, ready.shows);
    }
}
