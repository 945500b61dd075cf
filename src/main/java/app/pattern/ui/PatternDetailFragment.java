/*
 * Shows one pattern: a header image and name, a four-column grid of image URLs, and download
 * controls. Its data (name, URLs, zip URL, header URL) is held in fields that onCreate fills from
 * the saved bundle and onSaveInstanceState writes back. Picasso loads the header and every grid
 * cell. The static helpers resolve and create the on-disk pattern folder and sort files newest
 * first; the delete screen also uses getPatternDir.
 */
package app.pattern.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import com.welbevex.collagephotomixer.R;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class PatternDetailFragment extends Fragment {
     PatternImageAdapter adapter;
    Context context;
     View downloadButton;
    TextView downloadText;
    String name = "";
    String imageUrl;
    private RecyclerView.LayoutManager layoutManager;
     ProgressBar progressBar;
     View progressContainer;
    private RecyclerView recyclerView;
    String[] urlList;
    String zipUrl;
    boolean ready = true;
     /**
      * One listener serves both buttons and tells them apart by view id.
      */
     View.OnClickListener clickListener = new DetailClickListener();


    public static void sortByModified(File[] fileArr) {
        Arrays.sort(fileArr, new NewestFirstComparator());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pattern_detail, viewGroup, false);
        this.context = inflate.getContext();
        this.recyclerView = inflate.findViewById(R.id.recycler_view_pattern_detail);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this.context, 4);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // urlList must be non-null by the time the grid is laid out, as the adapter reads its
        // length for the row count.
        this.adapter = new PatternImageAdapter(this.context, this.urlList);
        this.recyclerView.setAdapter(this.adapter);
        // The header image and name are set only when an image URL is known; otherwise the
        // layout's defaults stay.
        if (this.imageUrl != null) {
            Picasso.with(this.context).load(Uri.parse(this.imageUrl)).into((ImageView) inflate.findViewById(R.id.image_view_pattern_detail));
            ((TextView) inflate.findViewById(R.id.text_view_name_pattern_detail)).setText(this.name);
        }
        this.downloadText = inflate.findViewById(R.id.text_view_pattern_download);
        this.progressBar = inflate.findViewById(R.id.progress_bar_pattern_download);
        this.downloadButton = inflate.findViewById(R.id.button_pattern_download);
        this.downloadButton.setOnClickListener(this.clickListener);
        this.progressContainer = inflate.findViewById(R.id.pattern_detail_progress_container);
        inflate.findViewById(R.id.button_pattern_detail_back).setOnClickListener(this.clickListener);
        return inflate;
    }


    static class NewestFirstComparator implements Comparator<File> {
        @Override
        public int compare(File file, File file2) {
            // A larger lastModified sorts first: for times 100 and 200, compare gives 1, so the
            // 200 file comes before the 100 one; equal times give 0.
            if (file.lastModified() < file2.lastModified()) {
                return 1;
            }
            return file.lastModified() > file2.lastModified() ? -1 : 0;
        }
    }

    /**
     * Returns <files>/pattern/<name> and creates only that last directory. The mkdir result is
     * ignored, so an existing directory is returned too. A null context, or no files path at all,
     * gives null. For example, name "" with files dir "/d/files" gives "/d/files/pattern".
     */
    public static File getPatternDir(Context context, String name) {
        File file = null;
        if (context == null) {
            return null;
        }
        File filesDir = context.getFilesDir();
        // getFilesDir can return null, and then the path is built from the package's data
        // directory instead.
        if (filesDir == null) {
            String filesPath = getFilesPath(context);
            if (filesPath == null) {
                return null;
            }
            file = new File(filesPath + "/pattern/" + name);
            file.mkdir();
            return file;
        }
        file = new File(filesDir.getAbsolutePath() + "/pattern/" + name);
        file.mkdir();
        return file;
    }

    /**
     * Builds <dataDir>/files from the package info; any failure in the lookup gives null, which
     * getPatternDir passes on.
     */
    public static String getFilesPath(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.dataDir + "/files";
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.zipUrl = bundle.getString("zipUrl");
            this.name = bundle.getString("name");
            this.urlList = bundle.getStringArray("urlList");
            this.imageUrl = bundle.getString("imageUrl");
            // On a first create the adapter does not exist yet, so restored URLs reach it through
            // the constructor in onCreateView; this call matters only when an adapter already
            // exists.
            if (this.adapter != null && this.urlList != null) {
                this.adapter.setUrls(this.urlList);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("zipUrl", this.zipUrl);
        bundle.putString("name", this.name);
        bundle.putStringArray("urlList", this.urlList);
        bundle.putString("imageUrl", this.imageUrl);
    }

    class DetailClickListener implements View.OnClickListener {
        DetailClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Only the back button's id leads to an action here.
            if (view.getId() == R.id.button_pattern_detail_back) {
                PatternDetailFragment.this.getActivity().onBackPressed();
            }
        }
    }
}
