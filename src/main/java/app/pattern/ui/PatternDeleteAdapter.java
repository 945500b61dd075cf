/*
 * Lists saved pattern folders, one row per directory path, each with a thumbnail and a delete
 * button. The thumbnail is found by scanning the folder's files on bind. Only a press on the
 * delete button reaches the listener, with the row's current adapter position; the listener must
 * be set before then, as it is called without a null check.
 */
package app.pattern.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class PatternDeleteAdapter extends RecyclerView.Adapter<PatternDeleteAdapter.DeleteViewHolder> {
    private LayoutInflater inflater;
    OnPatternClickListener listener;
    /**
     * Starts empty so getItemCount works before paths are given; the list passed in is held by
     * reference, so changes its owner makes show up after a notify.
     */
    List<String> paths = Collections.emptyList();

    public interface OnPatternClickListener {
        void onPositionSelected(int position);
    }

    class DeleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView deleteButton;
        ImageView imageView;

        public DeleteViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.pattern_delete_image_view);
            this.deleteButton = view.findViewById(R.id.pattern_delete_row_button);
            this.deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time so the index matches the current list even
            // after rows above were removed.
            PatternDeleteAdapter.this.listener.onPositionSelected(getAdapterPosition());
        }
    }

    public PatternDeleteAdapter(Context context, List<String> paths) {
        this.inflater = LayoutInflater.from(context);
        this.paths = paths;
    }

    public void setOnItemClickListener(OnPatternClickListener onPatternClickListener) {
        this.listener = onPatternClickListener;
    }

    @Override
    public void onBindViewHolder(DeleteViewHolder deleteViewHolder, int i) {
        // A path that is not a readable directory gives null from listFiles(), and the row is
        // left with no image.
        deleteViewHolder.imageView.setImageDrawable(null);
        File file = new File(this.paths.get(i));
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            if (listFiles.length > 0) {
                // Use the pattern's preview or icon image as the row thumbnail
                for (File file2 : listFiles) {
                    String absolutePath = file2.getAbsolutePath();
                    // The match is on the whole absolute path, and each match replaces the last,
                    // so the final preview or icon file in listFiles order is shown. For example,
                    // icon.png then preview.png leave preview.png as the thumbnail.
                    if (absolutePath.contains("preview") || absolutePath.contains("icon")) {
                        deleteViewHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(absolutePath));
                    }
                }
            }
        }
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @Override
    public DeleteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DeleteViewHolder(this.inflater.inflate(R.layout.pattern_delete_row_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }
}
