/*
 * Base adapter with no rows and no views that subclasses override; reset is a no-op hook that lets
 * callers clear selection state through this type.
 */
package app.pattern.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    public void reset() {

    }


    @Override
    public int getItemCount() {
        return 0;
    }
}
