// Stand-in for GPUImage's brightness filter, under the letter the code uses: a(value) adds
// value (-1 to 1) of full scale to each colour channel.
package jp.co.cyberagent.android.gpuimage;

public class f extends z {
    public void a(float brightness) {
        float t = brightness * 255;
        matrix.set(new float[]{1, 0, 0, 0, t, 0, 1, 0, 0, t, 0, 0, 1, 0, t, 0, 0, 0, 1, 0});
    }
}
