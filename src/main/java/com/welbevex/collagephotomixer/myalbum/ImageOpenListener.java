/*
 * Opens one album image in an external viewer app when its row is clicked, using the position
 * captured at bind time to find the file path in the adapter's list.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ImageOpenListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    ImageOpenListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this.adapter.context, "com.welbevex.collagephotomixer.provider", new File(this.adapter.albums.get(this.position).path)) : Uri.fromFile(new File(this.adapter.albums.get(this.position).path)), "image/*");
        // Lets the viewer app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.adapter.context.startActivity(intent);
    }
}
