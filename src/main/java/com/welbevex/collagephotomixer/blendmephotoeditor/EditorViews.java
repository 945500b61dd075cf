/*
 * Static slots holding three image views, two bitmaps and an overlay layout, shared by whatever
 * code assigns and reads them; each is null until assigned.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class EditorViews {

    public static ImageView topImageView;
    public static ImageView middleImageView;
    public static ImageView bottomImageView;
    public static Bitmap previewBitmap;
    public static Bitmap cachedBitmap;
    public static RelativeLayout overlayLayout;


}
