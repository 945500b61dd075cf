/*
 * Lists 25 filter thumbnails and, on a tap, renders the matching GPUImage filter over one source
 * bitmap in the background. MirrorPreviewTapListener points previewView at the activity, clears
 * idle and starts ImageFilterTask with the row position as text. onPreExecute shows
 * ImageFilterActivity's static progress bar, and doInBackground picks and applies the filter.
 * onPostExecute then hands the bitmap to previewView, hides the bar and sets idle again.
 * sourceBitmap is never replaced, so each run filters the bitmap given to the constructor, not the
 * result of the previous tap.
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
import com.welbevex.collagephotomixer.mirrorandshape.shape.ImageFilterActivity;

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

public class MirrorPreviewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Exactly 25 entries, one for each string "0" to "24" that doInBackground matches. A thumbnail
     * added without a new branch would reach the fallback and produce a null bitmap.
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
     * Null until the first tap, when the tap listener casts the activity to BitmapReceiver, so the
     * activity must implement it. onPostExecute delivers each result here.
     */
    BitmapReceiver previewView;
    View.OnClickListener clickListener;
    Activity activity;

    LayoutInflater inflater;

    /**
     * True while no task runs. A tap sets it false, and only onPostExecute sets it back to true, so taps
     * during a run are dropped.
     */
    boolean idle;

    /**
     * The input to every filter run; only doInBackground reads it.
     */
    private Bitmap sourceBitmap;

    public MirrorPreviewAdapter(Activity activity, Bitmap bitmap) {
        this.clickListener = new MirrorPreviewTapListener(this);
        // Starts true so that the first tap is accepted.
        this.idle = true;
        this.activity = activity;
        this.sourceBitmap = bitmap;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        // Labels are 1-based: row 0 shows the R.string.ef text followed by "-1", and row 24 shows
        // it followed by "-25".
        holder.titleView.setText(this.activity.getResources().getString(R.string.ef) + "-" + (i + 1));
        holder.imageView.setImageResource(thumbnails[i]);
        holder.imageView.setOnClickListener(this.clickListener);
        // The tap listener reads this tag to get the holder and its current position.
        holder.imageView.setTag(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    /**
     * A new instance is made for each accepted tap. Its result field starts as null, and that null
     * is what the unmatched-position path returns.
     */
    class ImageFilterTask extends AsyncTask<String, Void, Bitmap> {

        private Bitmap result;

        ImageFilterTask() {
            this.result = null;
        }

        // strings[0] is the tapped thumbnail position, which selects the filter
        @Override
        protected Bitmap doInBackground(String... strings) {
            // A new GPUImage for each run, so no filter set by an earlier tap carries over.
            GPUImage gpuImage = new GPUImage(MirrorPreviewAdapter.this.activity);
            // Stays null in the branches that pass their filter to setFilter directly (rows 2, 4
            // and 13); those branches never read it afterwards.
            GPUImageFilter gpuImageFilter = null;

            // Strings are compared exactly with equals, so the text must be a plain decimal like
            // the one String.valueOf produces; "07" would match nothing.
            if (strings[0].equals("0")) {
                gpuImageFilter = new Q();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("1")) {
                gpuImageFilter = new j();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("2")) {
                // Order in the adjusted branches: hand the filter to gpuImage, adjust it with
                // FilterIntensity, then call gpuImage.requestRender().
                GPUImageContrastFilter adjustableFilter = new GPUImageContrastFilter();
                gpuImage.setFilter(adjustableFilter);

                FilterIntensity intensity = new FilterIntensity(adjustableFilter);
                intensity.adjust(75);

                gpuImage.requestRender();
            } else if (strings[0].equals("3")) {
                // Rows 3 and 4 both build an I. Row 3 uses it as constructed, while row 4 also
                // passes it through FilterIntensity with 77.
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
                T adjustableFilter = new T();
                gpuImage.setFilter(adjustableFilter);

                FilterIntensity intensity = new FilterIntensity(adjustableFilter);
                // Row 13 uses T with a value of 25, in the same set, adjust and render order as
                // rows 2 and 4.
                intensity.adjust(25);

                gpuImage.requestRender();
            } else if (strings[0].equals("14")) {
                gpuImageFilter = new ja();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("15")) {
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                gpuImageFilter = lookupFilter;
                // The lookup image is decoded from resources on this background thread and set on
                // the filter before the filter goes to gpuImage.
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
                // Row 22 is the one branch that uses the app's own CustomPhotoFilter instead of a
                // class from the gpuimage package.
                gpuImageFilter = new CustomPhotoFilter();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("23")) {
                gpuImageFilter = new K();
                gpuImage.setFilter(gpuImageFilter);
            } else if (strings[0].equals("24")) {
                // Row 24 is the last thumbnail, at index thumbnails.length - 1.
                gpuImageFilter = new r();
                gpuImage.setFilter(gpuImageFilter);
            } else {
                // Any other text, such as "-1" from RecyclerView.NO_POSITION when the holder has
                // no current position, returns the result that is still null. onPostExecute then
                // passes that null to previewView.
                return this.result;
            }

            // Applies whatever filter is now set on gpuImage to the source bitmap and keeps the
            // new bitmap as this task's result.
            this.result = gpuImage.getBitmapWithFilterApplied(MirrorPreviewAdapter.this.sourceBitmap);

            return this.result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // If this throws, idle stays false and the progress bar stays visible, so no later
            // tap is accepted.
            MirrorPreviewAdapter.this.previewView.setBitmap(bitmap);
            // Uses the static ImageFilterActivity.progressBar, the same view that onPreExecute
            // showed.
            ImageFilterActivity.progressBar.setVisibility(View.GONE);
            MirrorPreviewAdapter.this.idle = true;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the bar stays visible for the whole
            // render.
            ImageFilterActivity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
