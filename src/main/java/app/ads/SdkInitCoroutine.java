package app.ads;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.nortafen.timer.R;

import l5.p_2;

import u5.r_2;

/**
 * Privacy flags are set before initialize so they are in place when the SDK starts. An already
 * initialized SDK is left as is, and onSdkInitialized is not triggered from here.
 */
public final class SdkInitCoroutine extends g5.f_2 implements p_2 {
    public final InterstitialActivity activity;

    public SdkInitCoroutine(InterstitialActivity interstitialActivity, e5.g_2 continuation) {
        super(continuation);
        this.activity = interstitialActivity;
    }

    @Override
    public final e5.g_2 c(Object obj, e5.g_2 continuation) {
        return new SdkInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        SdkInitCoroutine coroutine = (SdkInitCoroutine) c((r_2) obj, (e5.g_2) continuation);
        c5.h_2 unit = c5.h_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f5.a_2 suspended = f5.a_2.COROUTINE_SUSPENDED;
        b2.c_2.U(obj);
        InterstitialActivity interstitialActivity = this.activity;
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(interstitialActivity);
        if (!appLovinSdk.isInitialized()) {
            // Opt out of data sale and user consent before the SDK starts
            if (!AppLovinPrivacySettings.isDoNotSell(interstitialActivity)) {
                AppLovinPrivacySettings.setDoNotSell(true, interstitialActivity);
            }
            // Consent is written as false every time, whatever its prior value.
            AppLovinPrivacySettings.setHasUserConsent(false, interstitialActivity);
            AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration.builder(interstitialActivity.getString(R.string.ad_key), interstitialActivity).setMediationProvider("max").build();
            // Passing the activity as listener makes onSdkInitialized load the first interstitial.
            appLovinSdk.initialize(configuration, interstitialActivity);
        }
        return c5.h_2.a;
    }
}
