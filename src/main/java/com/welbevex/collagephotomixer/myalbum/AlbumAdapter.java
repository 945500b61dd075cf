/*
 * Binds AlbumImage entries to grid rows, each with a Glide thumbnail, a click area that opens the
 * image in a viewer, and a per-row toolbar menu for delete and share. Delete shows a confirmation
 * dialog whose OK button hands off to DeleteClickListener, which removes the entry from the shared
 * albums list and calls deleteRecursive; that adds file sizes to the static deletedBytes counter,
 * which each new adapter resets. Sharing sends an ACTION_SEND intent with a file or FileProvider
 * URI chosen by API level. Creating a holder also sets up an interstitial ad and starts loading
 * it.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.ShareConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Static, so the tally is shared across adapters until the next constructor sets it back to 0.
     */
    public static long deletedBytes;
    /**
     * The same list the activity loaded; DeleteClickListener removes entries from it directly.
     */
    ArrayList<AlbumImage> albums;
    Context context;
    /**
     * One field for the adapter, reassigned by every holder constructor.
     */
    private InterstitialAd interstitialAd;

    /**
     * The menu is cleared first because inflateMenu adds to the existing items, and a recycled row
     * would otherwise gain duplicate entries on each bind.
     */
    public static void setupToolbar(Toolbar toolbar, int menuRes, Toolbar.OnMenuItemClickListener menuItemClick) {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
        toolbar.setOnMenuItemClickListener(menuItemClick);
    }

    public AlbumAdapter(Context context, ArrayList<AlbumImage> albumList) {
        this.albums = albumList;
        this.context = context;
        deletedBytes = 0;
    }

    // Deletes a file or directory tree, adding the sizes seen to deletedBytes
    public static boolean deleteRecursive(File f) {
        boolean success = false;
        if (f == null) {
            return false;
        }
        if (!f.exists()) {
            return false;
        }
        // Children are removed first because File.delete fails on a directory that still has
        // entries.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (!(files == null || files.length <= 0)) {
                for (File child : files) {
                    deleteRecursive(child);
                }
            }
        }
        // Counted before the delete, since length() gives 0 once the file is gone.
        deletedBytes += f.length();
        if (f.delete()) {
            success = true;
        }
        // Reflects only whether f itself was deleted; failures on children are not reported.
        return success;
    }

    private void loadInterstitial() {
        // Avoids starting a second request while one is in flight or an ad is already waiting.
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    final void onInterstitialClosed() {
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // Glide loads the file path off the main thread and fills the thumbnail when ready.
        Glide.with(this.context).load(this.albums.get(position).path).into(holder.thumb);
        // The position is fixed at bind time; rows after a deletion are rebound so this stays
        // current.
        holder.clickArea.setOnClickListener(new ImageOpenListener(this, position));
        // The menu listener holds the AlbumImage object, not a position, so it can find the
        // current index at click time.
        setupToolbar(holder.itemToolbar, R.menu.home_item_exported_video_local_menu, new AlbumMenuListener(this.albums.get(position)));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_myalbum_photo_adapter, parent, false));
    }

    class AlbumMenuListener implements Toolbar.OnMenuItemClickListener {
        AlbumImage album;

        public AlbumMenuListener(AlbumImage album) {
            this.album = album;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Uri uri;
            // Looked up on each click so removals of earlier rows since binding do not shift the
            // target.
            final int pos = AlbumAdapter.this.albums.indexOf(this.album);
            switch (item.getItemId()) {
                case R.id.action_delete:
                    final Dialog dialog = new Dialog(AlbumAdapter.this.context, R.style.NewDialog);
                    dialog.setContentView(R.layout.dialog_permission_alert);
                    dialog.setCanceledOnTouchOutside(false);
                    // Full width, only as tall as the content.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((ImageView) dialog.findViewById(R.id.convert_image)).setImageResource(R.drawable.ic_delete_video);
                    TextView message = dialog.findViewById(R.id.message_text);
                    TextView ok = dialog.findViewById(R.id.ok_text);
                    ok.setAllCaps(true);
                    ok.setText(AlbumAdapter.this.context.getResources().getString(R.string.delete));
                    dialog.findViewById(R.id.cancel_image).setOnClickListener(new DismissDialogListener(this, dialog));
                    // Example: an entry titled "holiday" gives the delete_alert text followed by "
                    // holiday ?".
                    message.setText(AlbumAdapter.this.context.getResources().getString(R.string.delete_alert) + " " + AlbumAdapter.this.albums.get(pos).title + " ?");
                    ((TextView) dialog.findViewById(R.id.processname)).setText(AlbumAdapter.this.context.getResources().getString(R.string.delete));
                    // pos is captured when the menu is opened and used when OK is pressed.
                    ok.setOnClickListener(new DeleteClickListener(this, dialog, pos, AlbumAdapter.this));
                    dialog.show();
                    break;
                case R.id.action_share_native:
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("image/*");
                        // Below Android N a plain file URI is used; from N on a content URI comes
                        // from FileProvider, whose authority string must match the provider
                        // declared for the app.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(new File(AlbumAdapter.this.albums.get(pos).path));
                        } else {
                            uri = FileProvider.getUriForFile(AlbumAdapter.this.context, "com.welbevex.collagephotomixer.provider", new File(AlbumAdapter.this.albums.get(pos).path));
                        }
                        i.putExtra(Intent.EXTRA_STREAM, uri);
                        i.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage + " " + ShareConstants.appUrl);
                        // The chooser lets the user pick the receiving app each time.
                        AlbumAdapter.this.context.startActivity(Intent.createChooser(i, "Share"));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
            }
            // Returned for every item, so the click is reported as not consumed.
            return false;
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private View clickArea;
        private ImageView thumb;
        private Toolbar itemToolbar;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.clickArea = itemView.findViewById(R.id.list_item_video_clicker);
            this.thumb = itemView.findViewById(R.id.list_item_video_thumb);
            this.itemToolbar = itemView.findViewById(R.id.list_item_video_toolbar);
            // Each new holder replaces the adapter's interstitial, so the adapter keeps the one
            // from the most recently created holder and loadInterstitial starts loading it.
            AlbumAdapter.this.interstitialAd = new InterstitialAd(AlbumAdapter.this.context);
            AlbumAdapter.this.interstitialAd.setAdUnitId(AlbumAdapter.this.context.getString(R.string.InterstitialAd));
            AlbumAdapter.this.interstitialAd.setAdListener(new InterstitialAdListener(this, AlbumAdapter.this));
            AlbumAdapter.this.loadInterstitial();
        }
    }

}
