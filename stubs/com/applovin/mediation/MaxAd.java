// Stand-in for the AppLovin MAX SDK: an ad handle; no ad network here.
package com.applovin.mediation;

/** A loaded ad. */
public interface MaxAd {
}
