package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import jp.co.cyberagent.android.gpuimage.Z;
import jp.co.cyberagent.android.gpuimage.f;
import jp.co.cyberagent.android.gpuimage.l;
import jp.co.cyberagent.android.gpuimage.z;

/**
 * Maps a 0-100 value onto the filter's parameter range: brightness -1 to 1, contrast and
 * saturation 0 to 2. Other filters have no parameter.
 */
public class FilterIntensity {
    private final z filter;

    public FilterIntensity(z filter) {
        this.filter = filter;
    }

    public void adjust(int percentage) {
        if (filter instanceof f) {
            ((f) filter).a(range(percentage, -1.0f, 1.0f));
        } else if (filter instanceof l) {
            ((l) filter).a(range(percentage, 0.0f, 2.0f));
        } else if (filter instanceof Z) {
            ((Z) filter).a(range(percentage, 0.0f, 2.0f));
        }
    }

    private static float range(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;
    }
}
