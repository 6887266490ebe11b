// Stand-in for the AppLovin ad SDK, which this build can't reach: only the members the app
// calls, with no network. See README.md.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The privacy flags, kept in the app's shared preferences. */
public final class AppLovinPrivacySettings {
    public static final String PREFERENCES = "applovin_privacy";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isDoNotSell(Context context) {
        return preferences(context).getBoolean("do_not_sell", false);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        preferences(context).edit().putBoolean("do_not_sell", doNotSell).apply();
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        preferences(context).edit().putBoolean("has_user_consent", hasUserConsent).apply();
    }
}
