/*
 * Same item-to-bitmap hand-off as the plain load listener, but checks the store's image listener
 * first.
 */
package app.pattern.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class NullSafeLoadListener implements CollageAdapter.OnCollageClickListener {

    final PatternStore owner;
    final Activity activity;


    NullSafeLoadListener(PatternStore owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int i) {
    }

    @Override
    public void onItemSelected(ListItem listItem) {
        // With no image listener set the click does nothing and the image is not even decoded.
        // File items pass resourceId 0, its unset value.
        if (owner.imageListener != null) {
            Bitmap bitmap = null;
            if (listItem.fromFile) {
                bitmap = BitmapFactory.decodeFile(listItem.path);
            } else {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), listItem.resourceId);
            }
            owner.imageListener.onImageReady(0, bitmap, listItem.resourceId);
        }
    }
}
