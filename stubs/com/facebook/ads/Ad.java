// Stand-in for the ad SDK (the ad service is not rebuilt): only the members that MainActivity calls.
package com.facebook.ads;

/** An ad of any kind, as handed to the listeners. */
public interface Ad {
}
