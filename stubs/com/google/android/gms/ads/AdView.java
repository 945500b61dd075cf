// Stand-in for Google Mobile Ads' banner view: an ad service is not rebuilt here. It is an empty
// frame that never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Never has an ad to show. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Pause, resume and destroy do nothing here, unlike the real view, which acts on its ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
