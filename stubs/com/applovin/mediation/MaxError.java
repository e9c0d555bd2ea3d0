// Stand-in for the AppLovin MAX SDK: an ad error; no ad network here.
package com.applovin.mediation;

/** An ad load or display error. */
public interface MaxError {
}
