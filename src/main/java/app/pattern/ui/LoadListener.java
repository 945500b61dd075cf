/*
 * Turns a chosen list item into a bitmap, from its file or from the activity's resources, and
 * hands it to the store's image listener; position clicks are ignored.
 */
package app.pattern.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class LoadListener implements CollageAdapter.OnCollageClickListener {

    final PatternStore owner;
    final Activity activity;

    LoadListener(PatternStore owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int i) {

    }

    @Override
    public void onItemSelected(ListItem listItem) {
        Bitmap bitmap = null;
        if (listItem.fromFile) {
            bitmap = BitmapFactory.decodeFile(listItem.path);
        } else {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), listItem.resourceId);
        }
        // File items never set resourceId, so 0 is passed for them.
        owner.imageListener.onImageReady(0, bitmap, listItem.resourceId);
    }
}
