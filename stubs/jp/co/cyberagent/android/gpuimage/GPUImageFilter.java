// Stand-in for GPUImage's base filter: a GPU renderer is not rebuilt here. A filter is a colour
// matrix, the identity unless a subclass sets it.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    protected final ColorMatrix matrix = new ColorMatrix();
}
