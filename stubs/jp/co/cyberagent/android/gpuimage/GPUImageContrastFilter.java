// Stand-in for GPUImage's contrast filter: setContrast(value) scales each colour
// channel by value (0 to 2) around mid grey.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    public void setContrast(float contrast) {
        float t = 128 * (1 - contrast);
        matrix.set(new float[]{contrast, 0, 0, 0, t, 0, contrast, 0, 0, t, 0, 0, contrast, 0, t, 0, 0, 0, 1, 0});
    }
}
