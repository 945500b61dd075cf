package app.pattern.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class with do-nothing defaults. Subclasses override only what they need, such as reset().
 */
public class EmptyAdapter<VH extends RecyclerView.x> extends RecyclerView.a_2<VH> {

    @Override
    public VH b(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void b(VH holder, int position) {

    }

    public void reset() {

    }


    @Override
    public int i() {
        return 0;
    }
}
