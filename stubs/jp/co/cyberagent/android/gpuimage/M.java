// Stand-in for GPUImage's lookup filter, under the letter the code uses: it passes the picture
// through; a(Bitmap) takes the lookup picture and keeps nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class M extends z {
    public void a(Bitmap lookup) {
    }
}
