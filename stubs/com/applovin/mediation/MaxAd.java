// Stand-in for the AppLovin ad SDK, which this build can't reach: only the members the app
// calls, with no network. See README.md.
package com.applovin.mediation;

/** A blank ad for its unit id. */
public final class MaxAd {
    public final String adUnitId;

    /**
     * A concrete class with a public unit id field, unlike the SDK's MaxAd, which is an interface.
     */
    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
