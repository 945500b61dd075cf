/*
 * Sends a click on the back arrow to the activity's overridden onBackPressed, which returns to
 * MainActivity.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyAlbumActivity myAlbumActivity;

    BackClickListener(MyAlbumActivity myAlbumActivity) {
        this.myAlbumActivity =myAlbumActivity;
    }
    @Override
    public void onClick(View v) {
        myAlbumActivity.onBackPressed();
    }
}
