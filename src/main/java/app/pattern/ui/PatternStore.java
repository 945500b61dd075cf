/*
 * Builds one list of items, with the built-in drawables first and then every file of each saved
 * folder, and hands it to a CollageAdapter shown in a horizontal RecyclerView. loadItems also
 * rebuilds the static savedPaths, so readers see the folders found by the latest load. The detail
 * and delete buttons add full-screen fragments on the back stack. When the delete screen posts its
 * LEFT result, the strip is reloaded from disk.
 */
package app.pattern.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Pattern picker: a strip of the built-in patterns and the pictures of the saved pattern folders
 * under files/pattern. A tap hands the picture to imageListener; the detail button opens the
 * folder of the selected saved picture, the delete button the list of saved folders.
 */
public class PatternStore extends Fragment {
    /**
     * Added first, so the built-ins always take adapter positions 0 to 3, ahead of any saved
     * picture.
     */
    static final int[] PATTERNS = {R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3, R.drawable.pattern_4};

    /** Names of the saved pattern folders. */
    public static ArrayList<String> savedPaths;

    /**
     * Public and never assigned in this class, so the host must set it.
     */
    public OnImageReadyListener imageListener;
    CollageAdapter adapter;

    public interface OnImageReadyListener {
        void onImageReady(int index, Bitmap bitmap, int resourceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pattern_store, container, false);
        // The strip is filled once here and refilled only by DeleteLeftListener.
        adapter = new CollageAdapter(loadItems(), new NullSafeLoadListener(this, getActivity()), Color.TRANSPARENT, Color.LTGRAY, true, true);
        RecyclerView recyclerView = view.findViewById(R.id.pattern_store_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Both buttons get a StoreClickListener, which tells them apart by view id.
        view.findViewById(R.id.button_pattern_store_detail).setOnClickListener(new StoreClickListener());
        view.findViewById(R.id.button_pattern_store_delete).setOnClickListener(new StoreClickListener());
        // Registered with this fragment as lifecycle owner, so a result is delivered only while it
        // is started and the listener goes away when the fragment is destroyed.
        getParentFragmentManager().setFragmentResultListener(PatternDeleteFragment.LEFT, this, new DeleteLeftListener());
        return view;
    }

    /** The built-in patterns, then the pictures of each saved folder on disk. */
    ArrayList<ListItem> loadItems() {
        // root is the folder whose direct subfolders count as saved pattern folders.
        File root = PatternDetailFragment.getPatternDir(getActivity(), "");
        savedPaths = new ArrayList<>();
        ArrayList<ListItem> items = new ArrayList<>();
        for (int resourceId : PATTERNS) {
            items.add(new ListItem(resourceId));
        }
        // File.listFiles returns null when root is missing or unreadable; then there are no saved
        // folders and only the built-ins remain.
        File[] folders = root.listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // Plain files sitting directly in root are skipped.
                if (folder.isDirectory()) {
                    savedPaths.add(folder.getName());
                }
            }
        }
        // Sorted by name because listFiles gives no fixed order. This keeps the strip's order
        // stable across reloads.
        Collections.sort(savedPaths);
        for (String name : savedPaths) {
            // Every entry of the folder becomes an item, in the order sortByModified leaves.
            for (File file : listFiles(new File(root, name))) {
                items.add(new ListItem(file.getAbsolutePath()));
            }
        }
        return items;
    }

    /**
     * Turns a null listing into an empty array, so callers can loop without a check; a vanished
     * folder simply yields nothing.
     */
    static File[] listFiles(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return new File[0];
        }
        PatternDetailFragment.sortByModified(files);
        return files;
    }

    /** Opens the folder of the selected picture; a built-in pattern has none. */
    void openDetail() {
        // A negative selectedPosition means nothing is selected. fromFile is false for built-ins,
        // which have no folder to open.
        if (adapter.selectedPosition < 0 || !adapter.items.get(adapter.selectedPosition).fromFile) {
            return;
        }
        // The folder shown is the parent of the selected picture's path.
        File folder = new File(adapter.items.get(adapter.selectedPosition).path).getParentFile();
        File[] files = listFiles(folder);
        PatternDetailFragment detail = new PatternDetailFragment();
        detail.name = folder.getName();
        detail.urlList = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            detail.urlList[i] = Uri.fromFile(files[i]).toString();
        }
        // null when the folder has been emptied since the strip was loaded.
        detail.imageUrl = files.length > 0 ? detail.urlList[0] : null;
        open(detail);
    }

    void open(Fragment fragment) {
        // Added over android.R.id.content on top of this screen; the back stack entry lets Back
        // remove it and return here.
        getParentFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    /** After the delete screen the strip lists what is left on disk, with no row selected. */
    class DeleteLeftListener implements FragmentResultListener {
        @Override
        public void onFragmentResult(String requestKey, Bundle result) {
            // Reloading through loadItems also rebuilds savedPaths from disk.
            adapter.reset();
            adapter.setItems(loadItems());
        }
    }

    class StoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.button_pattern_store_detail) {
                openDetail();
            } else {
                open(new PatternDeleteFragment());
            }
        }
    }
}
