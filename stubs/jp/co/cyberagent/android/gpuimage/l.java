// Stand-in for GPUImage's contrast filter, under the letter the code uses: a(value) scales each
// colour channel by value (0 to 2) around mid grey.
package jp.co.cyberagent.android.gpuimage;

public class l extends z {
    public void a(float contrast) {
        float t = 128 * (1 - contrast);
        matrix.set(new float[]{contrast, 0, 0, 0, t, 0, contrast, 0, 0, t, 0, 0, contrast, 0, t, 0, 0, 0, 1, 0});
    }
}
