// Stand-in for the AppLovin ad SDK, which this build can't reach: only the members the app
// calls, with no network. See README.md.
package com.applovin.mediation;

/** A load or display failure; the stand-in never fails. */
public interface MaxError {
}
