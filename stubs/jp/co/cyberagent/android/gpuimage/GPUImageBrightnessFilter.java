// Stand-in for GPUImage's brightness filter: setBrightness(value) adds value
// (-1 to 1) of full scale to each colour channel.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    public void setBrightness(float brightness) {
        float t = brightness * 255;
        matrix.set(new float[]{1, 0, 0, 0, t, 0, 1, 0, 0, t, 0, 0, 1, 0, t, 0, 0, 0, 1, 0});
    }
}
