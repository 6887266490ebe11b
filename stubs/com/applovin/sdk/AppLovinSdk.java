// Stand-in for the AppLovin ad SDK, which this build can't reach: only the members the app
// calls, with no network. See README.md.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

public final class AppLovinSdk {
    private static final WeakHashMap<Context, AppLovinSdk> INSTANCES = new WeakHashMap<>();

    /** The configuration the SDK was initialized with; null until initialize is called. */
    public AppLovinSdkInitializationConfiguration configuration;
    private boolean initialized;

    /** One SDK per application. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        return INSTANCES.computeIfAbsent(context.getApplicationContext(), c -> new AppLovinSdk());
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Reports back to the listener on the main thread. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        this.configuration = configuration;
        // Always succeeds after one turn of the main looper, with an empty configuration, whereas
        // the SDK initializes over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
