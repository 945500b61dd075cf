// Stand-in for Google Mobile Ads' listener: an ad service is not rebuilt here. The stand-in ads
// never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
