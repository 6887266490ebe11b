/*
 * Sets up the AppLovin SDK for an InterstitialActivity, but only if the SDK is not yet
 * initialized. Before setup it sets the do-not-sell flag and records no user consent. It then
 * builds a configuration from R.string.ad_key with the "max" mediation provider. The activity is
 * passed as the init listener, so its onSdkInitialized starts the first ad load.
 */
package app.ads;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.nortafen.timer.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SdkInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialActivity activity;

    public SdkInitCoroutine(InterstitialActivity interstitialActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = interstitialActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its scope argument because this body launches nothing and never reads a
        // scope.
        return new SdkInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The fresh instance runs its body at once, and invoke returns Unit whatever the SDK
        // state.
        SdkInitCoroutine coroutine = (SdkInitCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        InterstitialActivity interstitialActivity = this.activity;
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(interstitialActivity);
        // If the SDK is already initialized, initialize is not called here, so this run registers
        // no listener and starts no ad load.
        if (!appLovinSdk.isInitialized()) {
            // Opt out of data sale and user consent before the SDK starts
            if (!AppLovinPrivacySettings.isDoNotSell(interstitialActivity)) {
                AppLovinPrivacySettings.setDoNotSell(true, interstitialActivity);
            }
            AppLovinPrivacySettings.setHasUserConsent(false, interstitialActivity);
            AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration.builder(interstitialActivity.getString(R.string.ad_key), interstitialActivity).setMediationProvider("max").build();
            // The activity is passed as the SdkInitializationListener, so its onSdkInitialized
            // callback runs when setup finishes.
            appLovinSdk.initialize(configuration, interstitialActivity);
        }
        return Unit.INSTANCE;
    }
}
