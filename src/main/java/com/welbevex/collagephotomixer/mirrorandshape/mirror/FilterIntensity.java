/*
 * Binds to one filter and turns a 0 to 100 value into that filter's parameter by a straight-line
 * map. It checks the filter's type on each call and sets nothing for other types.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Maps a 0-100 value onto the filter's parameter range: brightness -1 to 1, contrast and
 * saturation 0 to 2. Other filters have no parameter.
 */
public class FilterIntensity {
    private final GPUImageFilter filter;

    public FilterIntensity(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Examples: brightness 50 gives 0 and 75 gives 0.5; contrast or saturation 25 gives 0.5 and
     * 100 gives 2.
     */
    public void adjust(int percentage) {
        if (filter instanceof GPUImageBrightnessFilter) {
            ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
        } else if (filter instanceof GPUImageContrastFilter) {
            ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
        } else if (filter instanceof GPUImageSaturationFilter) {
            ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
        }
    }

    private static float range(int percentage, float start, float end) {
        // Not clamped, so values outside 0 to 100 extrapolate: brightness 150 gives 2.0 and -50
        // gives -2.0.
        return (end - start) * percentage / 100.0f + start;
    }
}
