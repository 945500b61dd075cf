// Stand-in for GPUImage's saturation filter, under the letter the code uses: a(value) sets the
// saturation (0 grey, 1 unchanged, 2 doubled).
package jp.co.cyberagent.android.gpuimage;

public class Z extends z {
    public void a(float saturation) {
        matrix.setSaturation(saturation);
    }
}
