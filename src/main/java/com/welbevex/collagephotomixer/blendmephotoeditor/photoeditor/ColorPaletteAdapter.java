/*
 * Lists gradient swatches from a map keyed by position and hands a tapped palette, with an alpha,
 * to the editor activity's setBgGradient. Each row is looked up by its position, so the map must
 * hold the keys 0 to size minus one.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

import java.util.HashMap;

/**
 * One swatch per palette, keyed by position. A tap lays the palette over the picture; palette 0
 * (transparent) takes the overlay away.
 */
public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.PaletteHolder> {

    private final MainActivity activity;
    private final HashMap<Integer, int[]> palettes;

    ColorPaletteAdapter(MainActivity activity, HashMap<Integer, int[]> palettes) {
        this.activity = activity;
        this.palettes = palettes;
    }

    @Override
    public PaletteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaletteHolder(LayoutInflater.from(activity).inflate(R.layout.blend_item_palette, parent, false));
    }

    @Override
    public void onBindViewHolder(PaletteHolder holder, int position) {
        // Each swatch draws its palette as a gradient from top right to bottom left.
        holder.itemView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TR_BL, palettes.get(position)));
    }

    @Override
    public int getItemCount() {
        return palettes.size();
    }

    class PaletteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PaletteHolder(View swatch) {
            super(swatch);
            swatch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Row 0 passes alpha 0 and every other row passes 255: the first palette goes fully
            // transparent, any other fully opaque.
            activity.setBgGradient(palettes.get(position), position == 0 ? 0 : 255);
        }
    }
}
