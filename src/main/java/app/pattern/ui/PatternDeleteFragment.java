/*
 * Lets the user delete saved patterns. Folder names live in PatternStore.savedPaths; refreshPaths
 * turns them into full paths in a list the adapter shares by reference. A row's delete button
 * opens a confirm dialog whose yes handler deletes the folder, removes the name and refreshes
 * both. The name list is saved and restored across recreation, and tearing down the view posts an
 * empty result under LEFT.
 */
package app.pattern.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.welbevex.collagephotomixer.R;

import java.io.File;
import java.util.ArrayList;

public class PatternDeleteFragment extends Fragment {
    /** The result key set when this screen is left. */
    static final String LEFT = "pattern_delete_left";
    Context context;
     PatternDeleteAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    ArrayList<String> paths = new ArrayList<>();

    @SuppressLint("ResourceType")
    private void showDeleteDialog(String path, int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(getString(R.string.save_image_lib_save_image_message));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(android.R.string.yes), new DeleteClickListener(this, path, index));
        builder.setNegativeButton(getString(android.R.string.cancel), new NoOpClickListener());
        builder.create().show();
    }

    /**
     * Children go first because File.delete fails on a directory that still has entries; child
     * results are ignored and only the top delete decides the result, so any leftover child makes
     * it false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pattern_delete, viewGroup, false);
        this.context = inflate.getContext();
        this.recyclerView = inflate.findViewById(R.id.my_recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Paths must be filled before the adapter is built, since the adapter holds this same
        // list.
        refreshPaths();
        this.adapter = new PatternDeleteAdapter(this.context, this.paths);
        this.adapter.setOnItemClickListener(new PatternSelectListener());
        this.recyclerView.setAdapter(this.adapter);
        inflate.findViewById(R.id.button_pattern_online_back).setOnClickListener(new BackClickListener());
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the static name list before onCreateView rebuilds paths from it.
            PatternStore.savedPaths = bundle.getStringArrayList("sdList");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every view teardown, not only when the back button is pressed.
        getParentFragmentManager().setFragmentResult(LEFT, new Bundle());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putStringArrayList("sdList", PatternStore.savedPaths);
    }

    // Rebuilds the full directory paths of the saved patterns.
    void refreshPaths() {
        // Clears and refills in place rather than making a new list, because the adapter keeps a
        // reference to this one. For example, files dir /d/files and name flowers give
        // /d/files/pattern/flowers.
        this.paths.clear();
        if (PatternStore.savedPaths != null && PatternStore.savedPaths.size() > 0) {
            for (int i = 0; i < PatternStore.savedPaths.size(); i++) {
                this.paths.add(PatternDetailFragment.getPatternDir(getActivity(), "") + "/" + PatternStore.savedPaths.get(i));
            }
        }
    }

    class PatternSelectListener implements PatternDeleteAdapter.OnPatternClickListener {
        PatternSelectListener() {
        }

        @Override
        public void onPositionSelected(int position) {
            // Reads from the adapter's list, which is this fragment's paths, so the index matches
            // savedPaths order.
            PatternDeleteFragment.this.showDeleteDialog(PatternDeleteFragment.this.adapter.paths.get(position), position);
        }
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            PatternDeleteFragment.this.getActivity().onBackPressed();
        }
    }

    class NoOpClickListener implements DialogInterface.OnClickListener {
        NoOpClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    }
}
