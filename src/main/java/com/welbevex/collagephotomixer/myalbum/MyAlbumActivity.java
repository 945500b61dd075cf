/*
 * Shows the images under MainActivity.albumPath in a two-column grid, or a no-data layout when
 * nothing is found. onCreate starts LoadAlbumTask, whose background step queries MediaStore
 * through loadAlbum, queryImages and cursorToList and stores the result in albumList;
 * onPostExecute then builds the grid and its AlbumAdapter on the UI thread. A banner ad is made by
 * loadAd once the ad container has been laid out, and onPause, onResume and onDestroy pass the
 * lifecycle on to it once it exists. The options menu offers sharing and links from
 * ShareConstants, and back returns to MainActivity.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.activity.ShareConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MyAlbumActivity extends AppCompatActivity {
    /**
     * Assigned on every onCreate.
     */
    public RelativeLayout noDataLayout;
    ImageView backArrow;
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Written by the background task and read in onPostExecute; AsyncTask makes the write visible
     * to the UI thread.
     */
    ArrayList<AlbumImage> albumList;
    private FrameLayout adContainer;
    /**
     * Stays null until the posted LoadAdRunnable has run.
     */
    private AdView adView;
    private AlbumAdapter adapter;
    private ProgressBar progressBar;

    // The orderBy argument is ignored; results are always sorted by title
    private static Cursor queryImages(Context context, String selection, String[] selectionArgs, String orderBy) {
        // The caller's condition is ANDed after the fixed filter; for loadAlbum this gives
        // "_display_name != '' AND title != '' AND _data LIKE ?".
        if (!TextUtils.isEmpty(selection)) {
            selection = "_display_name != '' AND title != '' AND " + selection;
        } else {
            selection = "_display_name != '' AND title != ''";
        }
        System.gc();
        // The projection order must match the column indices 0, 1 and 2 read in cursorToList;
        // ContentResolver.query may return null.
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "title"}, selection, selectionArgs, "title");
    }

    public static ArrayList<AlbumImage> loadAlbum(Context context, String path) {
        // Appending % makes a prefix match on the stored file path; passing it as an argument
        // keeps the path out of the SQL text.
        return cursorToList(queryImages(context, "_data LIKE ?", new String[]{path + "%"}, null));
    }

    /**
     * Always returns a list, empty when the cursor is null or has no rows, and closes the cursor
     * on both paths.
     */
    private static ArrayList<AlbumImage> cursorToList(Cursor cursor) {
        ArrayList<AlbumImage> list = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Column 0 is _id, 1 is _data (the file path) and 2 is title.
                list.add(new AlbumImage(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            } while (cursor.moveToNext());
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    // Banner size fitted to the container width, or the screen width before layout
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The container reports 0 before it has been laid out.
        float adWidthPixels = this.adContainer.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The ad size API takes dp: a 1080 px container at density 2.75 gives (int)(1080 / 2.75) =
        // 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Called from LoadAdRunnable once the container has a measured width.
     */
    final void loadAd() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.BannerAd));
        // Clears any earlier banner so only the new one is shown.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        // Unit id and size are both set before loadAd, as the ads library requires.
        this.adView.setAdSize(createAdSize());
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        this.adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; it brings back the MainActivity below this one and finishes.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_myalbum);


        backArrow = findViewById(R.id.back_arrow);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.song_recycler);
        noDataLayout = findViewById(R.id.no_data_relative);
        // The task starts before progressBar is assigned; this works because onPostExecute runs on
        // the main thread only after onCreate returns.
        new LoadAlbumTask().execute("");
        progressBar = findViewById(R.id.progressbar);

        backArrow.setOnClickListener(new BackClickListener(this));
        this.adContainer = findViewById(R.id.ad_view_container);
        // Posting delays loadAd until after layout, so createAdSize can use the real container
        // width.
        this.adContainer.post(new LoadAdRunnable(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent goToMarket;
        switch (item.getItemId()) {
            case R.id.shareapp:
                // Shared as plain text to any app that accepts ACTION_SEND.
                String shareBody = ShareConstants.shareMessage + "  " + ShareConstants.appUrl;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
                return true;
            case R.id.rateus:
                goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(ShareConstants.appUrl));
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "unable to find market app", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.moreapp:
                goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(ShareConstants.developerUrl));
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(getApplicationContext(), "unable to find market app", Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The null checks cover lifecycle calls that arrive before the posted ad load has run.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * The String result is only a marker; the loaded list travels through the albumList field.
     */
    private class LoadAlbumTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            return loadAlbumData(params);
        }

        @Override
        protected void onPostExecute(String result) {
            updateView(result);
        }

        protected void updateView(String result) {
            // In this branch the progress bar stays visible and the no-data layout stays hidden.
            if (MyAlbumActivity.this.albumList == null) {
                MyAlbumActivity.this.recyclerView.setVisibility(View.GONE);
                return;
            } else if (MyAlbumActivity.this.albumList.size() == 0) {
                MyAlbumActivity.this.recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                MyAlbumActivity.this.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            progressBar.setVisibility(View.GONE);
            // The span count of 2 is also what SpacingItemDecoration reads to find the first row.
            recyclerView.setLayoutManager(new GridLayoutManager(MyAlbumActivity.this, 2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));
            // Creating the adapter also resets AlbumAdapter.deletedBytes to 0.
            MyAlbumActivity.this.adapter = new AlbumAdapter(MyAlbumActivity.this, albumList);
            recyclerView.setAdapter(MyAlbumActivity.this.adapter);
        }

        protected String loadAlbumData(String... params) {
            // Runs on the worker thread; MediaStore queries can be slow, so they are kept off the
            // UI thread.
            albumList = loadAlbum(MyAlbumActivity.this, MainActivity.albumPath);
            return "Executed";
        }
    }
}
