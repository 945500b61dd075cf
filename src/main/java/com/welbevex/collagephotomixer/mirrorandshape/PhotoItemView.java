/*
 * A ControlLayout whose main view is a BorderImageView, with a MultiTouchListener on the layout
 * itself so the user can drag, scale and rotate it. Each touch shows the control items again
 * through ShowControlsListener, and setBorderVisible is forwarded to the image view.
 * getImageBitmap hands out the image view's drawing cache, and if that bitmap has been recycled it
 * reloads the file whose path is stored in the view's tag.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;

public class PhotoItemView extends ControlLayout {

	private BorderImageView imageView;
    /**
     * Drawing-cache bitmap kept from the first getImageBitmap call. It may later be recycled.
     */
    private Bitmap cachedBitmap = null;

    public PhotoItemView(Context context) {
        super(context);
    }

	@Override
	protected void setBorderVisible(boolean visible) {
		this.imageView.setBorderVisible(visible);
	}

	public Bitmap getImageBitmap() {
        if(cachedBitmap == null) {
            setControlItemsHidden(true);
            this.imageView.setDrawingCacheEnabled(true);
            cachedBitmap = this.imageView.getDrawingCache();
        }
        
        // A recycled cache is replaced by decoding the file at the tag's path, so the tag must
        // hold that path for this reload to work.
        if (cachedBitmap.isRecycled()) {
            try {
                cachedBitmap = MediaStore.Images.Media.getBitmap(
                        getContext().getContentResolver(),
                        Uri.parse("file://" + getTag()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return cachedBitmap;
	}

	@Override
	protected View getMainView() {
        // The image view is created once, and later calls return the same instance.
        if(this.imageView != null) {
            return this.imageView;
        }
        
		this.imageView = new BorderImageView(getContext());
        setFocusable(true);

        MultiTouchListener listener = new MultiTouchListener();
        listener.setTransformCallback(new ShowControlsListener(this));
		// The listener is set on this layout, so gestures transform the layout rather than just
		// the image.
		setOnTouchListener(listener);
        
        setControlItemsHidden(true);
        
        return this.imageView;
	}

	/**
	 * The image setters use imageView, which exists only after getMainView has run.
	 */
	public void setImageBitmap(Bitmap imageBitmap) {
		this.imageView.setImageBitmap(imageBitmap);
	}

	public void setImageResource(int resId) {
		this.imageView.setImageResource(resId);
	}

	public void setImageUri(Uri imageUri) {
		this.imageView.setImageURI(imageUri);
	}
}
