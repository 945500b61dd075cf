/*
 * Lists 25 filter thumbnails for the mirror screen and, on a tap, renders the chosen GPUImage
 * filter over one source bitmap in the background, then shows the result in three BitmapReceiver
 * views at once. Taps go to MirrorStyleClickListener. MirrorFilterTask shows MirrorActivity's
 * static progress bar, picks a filter from the row position text in doInBackground and applies it
 * to sourceBitmap. In onPostExecute it sends the same bitmap to primaryView, secondaryView and
 * tertiaryView, then hides the bar and resets idle. sourceBitmap is never reassigned, so each run
 * filters the constructor's bitmap afresh.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.CustomPhotoFilter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.FilterIntensity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;

import jp.co.cyberagent.android.gpuimage.B;
import jp.co.cyberagent.android.gpuimage.F;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.I;
import jp.co.cyberagent.android.gpuimage.J;
import jp.co.cyberagent.android.gpuimage.K;
import jp.co.cyberagent.android.gpuimage.O;
import jp.co.cyberagent.android.gpuimage.Q;
import jp.co.cyberagent.android.gpuimage.S;
import jp.co.cyberagent.android.gpuimage.T;
import jp.co.cyberagent.android.gpuimage.aa;
import jp.co.cyberagent.android.gpuimage.ba;
import jp.co.cyberagent.android.gpuimage.ca;
import jp.co.cyberagent.android.gpuimage.da;
import jp.co.cyberagent.android.gpuimage.ea;
import jp.co.cyberagent.android.gpuimage.h;
import jp.co.cyberagent.android.gpuimage.j;
import jp.co.cyberagent.android.gpuimage.ja;
import jp.co.cyberagent.android.gpuimage.ka;
import jp.co.cyberagent.android.gpuimage.n;
import jp.co.cyberagent.android.gpuimage.p;
import jp.co.cyberagent.android.gpuimage.r;

public class MirrorStyleAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Its 25 entries line up with the strings "0" to "24" in doInBackground; a row past 24 would
     * reach the fallback branch and yield a null bitmap.
     */
    public static int[] thumbnails = new int[]{
            R.drawable.e1s,
            R.drawable.e2s,
            R.drawable.e3s,
            R.drawable.e4s,
            R.drawable.e5s,
            R.drawable.e6s,
            R.drawable.e7s,
            R.drawable.e8s,
            R.drawable.e9s,
            R.drawable.e10s,
            R.drawable.e11s,
            R.drawable.e12s,
            R.drawable.e13s,
            R.drawable.e14s,
            R.drawable.e15s,
            R.drawable.e16s,
            R.drawable.e17s,
            R.drawable.e18s,
            R.drawable.e19s,
            R.drawable.e20s,
            R.drawable.e21s,
            R.drawable.e22s,
            R.drawable.e23s,
            R.drawable.e24s,
            R.drawable.e25s
    };
    /**
     * All three receive the same bitmap object in onPostExecute, and none of them is assigned in
     * this class.
     */
    BitmapReceiver primaryView;
    BitmapReceiver secondaryView;
    BitmapReceiver tertiaryView;
    /**
     * Provides the resources for the lookup image and the label text, and the context for each
     * GPUImage.
     */
    Activity activity;

    View.OnClickListener clickListener;

    LayoutInflater inflater;

    /**
     * True while no task runs. A tap starts a task only when this is true and clears it, and only
     * onPostExecute sets it back, so one task runs at a time.
     */
    boolean idle;

    /**
     * The unfiltered input of every run. Results are never written back, so filters do not stack:
     * tapping row 5 and then row 7 shows only row 7's filter.
     */
    private Bitmap sourceBitmap;

    public MirrorStyleAdapter(Activity activity, Bitmap bitmap) {
        this.clickListener = new MirrorStyleClickListener(this);
        // Starts true so that the first tap can start a task.
        this.idle = true;
        this.activity = activity;
        this.sourceBitmap = bitmap;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        // Row i is labelled with the R.string.ef text, then "-", then i + 1, so row 0 ends in
        // "-1".
        holder.titleView.setText(this.activity.getResources().getString(R.string.ef) + "-" + (i + 1));
        holder.imageView.setImageResource(thumbnails[i]);
        holder.imageView.setOnClickListener(this.clickListener);
        // The holder is stored as the tag so that one shared listener can tell which row was
        // tapped.
        holder.imageView.setTag(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses item_mirror2, the same row layout that MirrorBorderAdapter inflates.
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror2, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    /**
     * One instance per started task. Its result starts as null, and that null is returned on the
     * unmatched-position path.
     */
    class MirrorFilterTask extends AsyncTask<String, Void, Bitmap> {

        private Bitmap result;

        MirrorFilterTask() {
            this.result = null;
        }

        // strings[0] is the tapped thumbnail position, which selects the filter
        @Override
        protected Bitmap doInBackground(String... strings) {
            // A fresh GPUImage for each run, so no filter from an earlier tap is kept.
            GPUImage gpuImage = new GPUImage(MirrorStyleAdapter.this.activity);
            GPUImageFilter gpuImageFilter = null;

            // The compare is exact with equals, so the text must be a plain decimal like the one
            // String.valueOf produces; "07" would match nothing.
            if (strings[0].equals("0")) {
                gpuImageFilter = new Q();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("1")) {
                gpuImageFilter = new j();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("2")) {
                // In the adjusted branches the filter goes to gpuImage first, FilterIntensity
                // changes it next, and gpuImage.requestRender() is called last.
                GPUImageContrastFilter adjustableFilter = new GPUImageContrastFilter();
                gpuImage.setFilter(adjustableFilter);

                FilterIntensity intensity = new FilterIntensity(adjustableFilter);
                intensity.adjust(75);

                gpuImage.requestRender();
            } else if (strings[0].equals("3")) {
                // Rows 3 and 4 both create an I, but only row 4 passes it through FilterIntensity,
                // with 77.
                gpuImageFilter = new I();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("4")) {
                I adjustableFilter = new I();
                gpuImage.setFilter(adjustableFilter);

                FilterIntensity intensity = new FilterIntensity(adjustableFilter);
                intensity.adjust(77);

                gpuImage.requestRender();
            } else if (strings[0].equals("5")) {
                gpuImageFilter = new B();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("6")) {
                gpuImageFilter = new aa();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("7")) {
                gpuImageFilter = new F();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("8")) {
                gpuImageFilter = new ba();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("9")) {
                gpuImageFilter = new ea();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("10")) {
                gpuImageFilter = new p();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("11")) {
                gpuImageFilter = new S();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("12")) {
                gpuImageFilter = new O();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("13")) {
                // Row 13 is the third adjusted branch, using T with a value of 25.
                T adjustableFilter = new T();
                gpuImage.setFilter(adjustableFilter);

                FilterIntensity intensity = new FilterIntensity(adjustableFilter);
                intensity.adjust(25);

                gpuImage.requestRender();
            } else if (strings[0].equals("14")) {
                gpuImageFilter = new ja();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("15")) {
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                gpuImageFilter = lookupFilter;
                // Decodes the lookup image from resources on the background thread and attaches it
                // before the filter is handed to gpuImage.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.lookup_amatorka));
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("16")) {
                gpuImageFilter = new h();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("17")) {
                gpuImageFilter = new n();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("18")) {
                gpuImageFilter = new J();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("19")) {
                gpuImageFilter = new ca();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("20")) {
                gpuImageFilter = new ka();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("21")) {
                gpuImageFilter = new da();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("22")) {
                // Row 22 uses CustomPhotoFilter from the app's mirror package; the other plain
                // branches use classes from the gpuimage package.
                gpuImageFilter = new CustomPhotoFilter();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("23")) {
                gpuImageFilter = new K();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("24")) {
                gpuImageFilter = new r();
                gpuImage.setFilter(gpuImageFilter);
            } else {
                // Reached for any other text, such as "-1" when the holder has no adapter
                // position. result is still null here, and onPostExecute passes that null to all
                // three views.
                return this.result;
            }

            // gpuImageFilter is null after rows 2, 4 and 13, but this call uses the filter already
            // set on gpuImage, not that variable.
            this.result = gpuImage.getBitmapWithFilterApplied(MirrorStyleAdapter.this.sourceBitmap);

            return this.result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // primaryView and secondaryView must not be null. An exception here would leave the
            // progress bar shown and idle false, so every later tap would be ignored.
            MirrorStyleAdapter.this.primaryView.setBitmap(bitmap);

            // The same bitmap instance that primaryView got; no copy is made here.
            MirrorStyleAdapter.this.secondaryView.setBitmap(bitmap);
            try {
                // A null tertiaryView throws here. The catch lets the progress bar hide and
                // idle reset anyway.
                MirrorStyleAdapter.this.tertiaryView.setBitmap(bitmap);
            } catch (NullPointerException e) {
            }
            // Hides MirrorActivity's static progress bar, the one onPreExecute showed.
            MirrorActivity.progressBar.setVisibility(View.GONE);

            // This is the only place idle returns to true, and it runs even when the bitmap is
            // null.
            MirrorStyleAdapter.this.idle = true;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts, so the bar covers the whole
            // render.
            MirrorActivity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
