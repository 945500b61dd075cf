// Stand-in for GPUImage's lookup filter: it passes the picture through;
// setBitmap takes the lookup picture and keeps nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    public void setBitmap(Bitmap lookup) {
    }
}
