// Stand-in for the AppLovin ad SDK, which this build can't reach: only the members the app
// calls, with no network. See README.md.
package com.applovin.sdk;

/** What an initialized SDK reports. */
public final class AppLovinSdkConfiguration {
}
