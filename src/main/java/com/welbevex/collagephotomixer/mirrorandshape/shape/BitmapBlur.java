package com.welbevex.collagephotomixer.mirrorandshape.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    /**
     * Returns a new ARGB_8888 bitmap of src's size with the blurred image, and src is left as it
     * is. A RenderScript context is created and destroyed on every call.
     */
    public static Bitmap blurBitmap(final Context context, final Bitmap src, final float blurRadius) {
        final Bitmap dest;
        dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        final RenderScript rs;
        rs = RenderScript.create(context);
        // Allocate memory for Renderscript to work with
        final Allocation input = Allocation.createFromBitmap(rs, src);
        final Allocation output = Allocation.createFromBitmap(rs, dest);
        // Load up an instance of the specific script that we want to use.
        final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        // Set the blur radius
        scriptIntrinsicBlur.setRadius(blurRadius / 4);
        // Start the ScriptIntrinisicBlur
        scriptIntrinsicBlur.forEach(output);
        // Copy the output to the blurred bitmap
        output.copyTo(dest);
        rs.destroy();
        return dest;
    }
}
