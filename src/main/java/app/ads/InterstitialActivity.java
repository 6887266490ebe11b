/*
 * Shows interstitial ads once the ad SDK is ready. onCreate launches AdLaunchCoroutine, which
 * starts SDK setup with this activity as the init listener. onSdkInitialized then calls
 * loadInterstitial. That method shows an ad that is already ready, or else builds a new
 * interstitial for a random ad unit from R.array.AdUnits and loads it. onAdLoaded shows that ad.
 * The other listener callbacks only check their arguments for null.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.nortafen.timer.R;

import java.util.NoSuchElementException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class InterstitialActivity extends AppCompatActivity implements AppLovinSdk.SdkInitializationListener, MaxAdListener {
    /**
     * This field stays null until the first loadInterstitial call and is replaced each time a new
     * ad is built.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * checkNotNullParameter throws when the SDK passes a null argument. Besides that check, this
     * callback and the others below, except onAdLoaded, do nothing.
     */
    public final void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }


    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
    }


    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }


    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }


    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
    }


    public final void onAdLoaded(MaxAd ad) {
        boolean ready = true;
        Intrinsics.checkNotNullParameter(ad, "p0");
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;

        // Readiness is read from the field, not from the ad argument, so only the ad this activity
        // holds is shown.
        if (!(maxInterstitialAd != null && maxInterstitialAd.isReady())) {
            ready = false;
        }

        if (ready) {
            MaxInterstitialAd loadedAd = this.interstitialAd;
            Intrinsics.checkNotNull(loadedAd);

            loadedAd.showAd(this);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLaunchCoroutine(this, null));
    }

    public final void onResume() {
        super.onResume();
    }

    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The configuration argument is not used; finishing SDK setup is what triggers the first
        // load.
        loadInterstitial();
    }

    public final void onStop() {
        super.onStop();
    }

    public final void loadInterstitial() {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        boolean ready = false;
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            ready = true;
        }

        if (!ready) {
            // Pick a random ad unit from the configured list
            String[] stringArray = getResources().getStringArray(R.array.AdUnits);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");

            Intrinsics.checkNotNullParameter(Random.Default, "random");
            // An empty AdUnits array throws NoSuchElementException, so no ad is built.
            if (stringArray.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }

            // nextInt(n) returns a value from 0 to n-1. For example, three ad units give an index
            // of 0, 1 or 2.
            String adUnitId = stringArray[Random.Default.nextInt(stringArray.length)];
            MaxInterstitialAd newAd = new MaxInterstitialAd(adUnitId, this);
            // The field is assigned before setListener and loadAd, so onAdLoaded reads this same
            // ad.
            this.interstitialAd = newAd;
            newAd.setListener(this);
            MaxInterstitialAd adToLoad = this.interstitialAd;
            Intrinsics.checkNotNull(adToLoad);

            adToLoad.loadAd();
        } else {
            MaxInterstitialAd readyAd = this.interstitialAd;
            Intrinsics.checkNotNull(readyAd);

            // A ready ad is shown straight away, and no new load starts.
            readyAd.showAd(this);
        }
    }
}
