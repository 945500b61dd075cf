/*
 * Each editor button stores its target class and opens the system image picker. The result is
 * copied to a cache file and decoded into the static currentBitmap, then the target activity
 * starts with that file's URI. currentBitmap and albumPath are static, so the editors can read
 * them directly. The media scan starts from the first onCreate only.
 */
package com.welbevex.collagephotomixer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.blendmephotoeditor.BlendActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;
import com.welbevex.collagephotomixer.myalbum.MyAlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.media.ImageUtils;

/**
 * Home, the launcher. Holds the photo being edited and the folder that saved images go to. Each
 * editor button first lets the user pick a photo, then starts its editor.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int PICK_PHOTO = 1;
    /**
     * The size limit passed to loadOrientedBitmap for every picked photo.
     */
    private static final int MAX_PHOTO_SIZE = 1024;

    /**
     * Replaced on every returned pick. It becomes null when the copy or decode fails, and then no
     * editor starts.
     */
    public static Bitmap currentBitmap;
    public static String albumPath;

    /** Started by the first home screen, so the media store is reconciled once per run. */
    private static MediaFileScanner mediaFileScanner;

    /** The editor that starts once a photo is picked. */
    private Class<?> pickTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ShareConstants.typeface = BitmapUtils.loadTypeface(this);
        // Recomputed on every onCreate, under the root of external storage.
        albumPath = new File(Environment.getExternalStorageDirectory(), "PhotoGridMixer").getAbsolutePath();
        // One listener serves all five buttons; onClick tells them apart by id.
        for (int id : new int[]{R.id.btn_mirror, R.id.btn_shape, R.id.btn_blend, R.id.btn_collage, R.id.btn_myalbum}) {
            findViewById(id).setOnClickListener(this);
        }
        if (mediaFileScanner == null) {
            // The application context keeps the scanner from holding on to this activity. The
            // static field makes the null check true only once per process.
            mediaFileScanner = new MediaFileScanner(getApplicationContext());
            mediaFileScanner.scanMedia();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mirror:
                pickPhoto(MirrorActivity.class);
                break;
            case R.id.btn_shape:
                pickPhoto(ShapeActivity.class);
                break;
            case R.id.btn_blend:
                pickPhoto(BlendActivity.class);
                break;
            case R.id.btn_collage:
                pickPhoto(DefaultLayoutActivity.class);
                break;
            case R.id.btn_myalbum:
                // The album opens directly, with no photo pick.
                startActivity(new Intent(this, MyAlbumActivity.class));
                break;
            default:
                break;
        }
    }

    private void pickPhoto(Class<?> target) {
        // Stored before launching, because the picker's result arrives later in onActivityResult.
        pickTarget = target;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a missing URI or a lost target all end quietly, with no editor started.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null || pickTarget == null) {
            return;
        }
        String path = copyToCache(data.getData());
        currentBitmap = path == null ? null : ImageUtils.loadOrientedBitmap(path, MAX_PHOTO_SIZE);
        if (currentBitmap != null) {
            // The editor gets the cached copy's file URI as data; the decoded bitmap travels
            // through the static field.
            startActivity(new Intent(this, pickTarget).setData(Uri.fromFile(new File(path))));
        }
    }

    /** Copies the picked photo to a file, since loadOrientedBitmap reads a path. */
    private String copyToCache(Uri uri) {
        // The fixed name means each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "picked_photo");
        // try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure returns null, which leaves currentBitmap null and starts no editor.
            e.printStackTrace();
            return null;
        }
    }
}
