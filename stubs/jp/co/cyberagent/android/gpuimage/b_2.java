// Stand-in for GPUImage (the renderer), under the letter the code uses: a GPU renderer is not
// rebuilt here. a(Bitmap) draws the picture through the kept filter's colour matrix on a canvas.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class b_2 {
    private z filter = new z();

    public b_2(Context context) {
    }

    /** setFilter */
    public void a(z filter) {
        this.filter = filter;
    }

    /** requestRender: nothing to render ahead of a(Bitmap). */
    public void a() {
    }

    /** getBitmapWithFilterApplied */
    public Bitmap a(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
