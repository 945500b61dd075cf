// Stand-in for GPUImage's saturation filter: setSaturation(value) sets the saturation
// (0 grey, 1 unchanged, 2 doubled).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
    public void setSaturation(float saturation) {
        matrix.setSaturation(saturation);
    }
}
