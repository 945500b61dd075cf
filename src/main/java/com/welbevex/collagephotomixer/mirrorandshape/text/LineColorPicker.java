/*
 * Custom view that draws a palette as a row of equal color segments, or a column when the
 * orientation attribute is nonzero, and lets the user pick one by touch. onSizeChanged and
 * setColors compute segmentSize, which onDraw and colorAt both use to map segments to pixels.
 * Touch moves and releases select the color under the finger through setSelectedColor, which
 * accepts only palette colors and calls the listener only when the selection changes. The selected
 * segment is drawn at full thickness and the rest are inset, and the selection survives recreation
 * through SavedState.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welbevex.collagephotomixer.R;

public class LineColorPicker extends View {

	private OnColorChangedListener colorChangedListener;
	private int selectedColor;

	private Rect rect;
	private Paint paint;

	private int width;
	private int height;

	/**
	 * Palette in drawing order; segment i shows colors[i], and every accepted selection must be
	 * one of these values.
	 */
	int[] colors;
	private int segmentSize;
	private int orientation;

	boolean hasSelection;

	private boolean pressed;

	/**
	 * Outside edit mode the palette starts as a single entry of 0 until the colors attribute or
	 * setColors replaces it. selectedColor starts at colors[0] while hasSelection is false, so no
	 * segment is drawn as selected until a selection is made.
	 */
	public LineColorPicker(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		if (isInEditMode()) {
			colors = ColorPalette.colors;
		} else {
			colors = new int[1];
		}
		rect = new Rect();

		hasSelection = false;

		selectedColor = colors[0];

		orientation = 0;
		pressed = false;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);

		// Attributes are read inside try so that any failure keeps the defaults, and the
		// TypedArray is recycled in finally whatever happens.
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LineColorPicker, 0, 0);

		try {
			orientation = attributes.getInteger(R.styleable.LineColorPicker_orientation, 0);

			if (!isInEditMode()) {
				// The colors attribute names an int-array resource. It is applied only when the
				// resource id is positive.
				int resourceId = attributes.getResourceId(R.styleable.LineColorPicker_colors, -1);

				if (resourceId > 0) {
					setColors(context.getResources().getIntArray(resourceId));
				}
			}

			// An index of -1 means the attribute is absent; a valid index goes through
			// setSelectedColorPosition and so marks that palette entry selected.
			int selectedColorIndex = attributes.getInteger(R.styleable.LineColorPicker_selectedColorIndex, -1);

			// selectedColorIndex is a position in the palette. Positions at or past the end are
			// ignored so colors[position] cannot go out of range.
			if (selectedColorIndex != -1 && selectedColorIndex < (getColors() == null ? 0 : getColors().length)) {
				setSelectedColorPosition(selectedColorIndex);
			}
		} catch (Throwable ignored) {
			// errors while reading the attributes are ignored
		} finally {
			attributes.recycle();
		}
	}

	/**
	 * Divides the strip's length along its axis by the number of colors and rounds: width 220 with
	 * 22 colors gives 10 pixels per segment, while width 100 with 3 colors gives 33 and leaves the
	 * last pixel uncovered. Before the first layout, width and height are 0, so the result is 0.
	 */
	private int computeSegmentSize() {
		float count = 1 * (orientation == 0 ? (float) width : (float) height);

		if (orientation == 0) {
			count /= (1.0f * colors.length);
		} else {
			count /= (1.0f * colors.length);
		}

		segmentSize = Math.round(count);

		return segmentSize;
	}

	/**
	 * Walks the segments from 0 in steps of segmentSize and returns the first whose closed range
	 * holds the coordinate; with segmentSize 10, x = 10 returns colors[0] and x = 15 returns
	 * colors[1]. Coordinates past the last segment, such as the rounding remainder, or negative
	 * values from a drag outside the view, return the current selection, which keeps an existing
	 * selection unchanged.
	 */
	private int colorAt(float x, float y) {

		if (orientation == 0) {
			int start = 0;
			int end = 0;

			for (int color : colors) {
				end = start + segmentSize;

				if (start <= x && end >= x) {
					return color;
				}

				start = end;
			}
		} else {
			int start = 0;
			int end = 0;

			for (int color : colors) {
				end = start + segmentSize;

				if (y >= start && y <= end) {
					return color;
				}

				start = end;
			}
		}

		return selectedColor;
	}

	private boolean contains(int[] colorsArray, int color) {
		boolean found = false;

		for (int anotherColor : colorsArray) {
			if (anotherColor == color) {
				found = true;

				break;
			}
		}

		return found;
	}

	private void notifyColorChanged(int color) {
		if (colorChangedListener != null) {
			colorChangedListener.onColorChanged(color);
		}
	}

	/**
	 * Stacks the segments top to bottom, each starting at the previous bottom, so segment i spans
	 * i*segmentSize to (i+1)*segmentSize. Unselected segments are inset by 8% of the width on both
	 * sides, e.g. 3 pixels on a 40-pixel-wide view.
	 */
	private void drawVertical(Canvas canvas) {
		rect.left = 0;
		rect.top = 0;
		rect.right = canvas.getWidth();
		rect.bottom = 0;

		float insetFraction = 0.08F;
		int  inset = Math.round(canvas.getWidth() * insetFraction);
		
		for(int i = 0; i < colors.length; i++) {
		    paint.setColor(colors[i]);
			rect.top = rect.bottom;
			rect.bottom = rect.top + segmentSize;

			// Every segment whose color equals the selection fills the full width, so each copy of
			// a repeated palette color is highlighted.
			if (hasSelection && colors[i] == selectedColor) {
				rect.left = 0;
				rect.right = canvas.getWidth();
			} else {
				rect.left = inset;
				rect.right = canvas.getWidth() - inset;
			}

			canvas.drawRect(rect, paint);
		}
	}
	
	/**
	 * Mirrors drawVertical along the x axis: segment i spans i*segmentSize to (i+1)*segmentSize
	 * horizontally.
	 */
	private void drawHorizontal(Canvas canvas) {
		rect.left = 0;
		rect.top = 0;
		rect.right = 0;
		rect.bottom = canvas.getHeight();

		// Same 8% inset as drawVertical, applied to top and bottom.
		float insetFraction = 0.08F;
		int  inset = Math.round(canvas.getHeight() * insetFraction);
		
		for(int i = 0; i < colors.length; i++) {
		    paint.setColor(colors[i]);
			rect.left = rect.right;
			rect.right = rect.left + segmentSize;

			if (hasSelection && colors[i] == selectedColor) {
				rect.top = 0;
				rect.bottom = canvas.getHeight();
			} else {
				rect.top = inset;
				rect.bottom = canvas.getHeight() - inset;
			}

			canvas.drawRect(rect, paint);
		}
	}

	public int getColor() {
		return selectedColor;
	}

	public int[] getColors() {
		return colors;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Orientation 0 is the horizontal layout and any other value draws vertically, matching
		// the axis that computeSegmentSize and colorAt use.
		if (orientation == 0) {
			drawHorizontal(canvas);
		} else {
			drawVertical(canvas);
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable parcelable) {		
		// Only state written by onSaveInstanceState is recognised; the restored selection is
		// assigned to the fields directly, so the listener is not called.
		if (parcelable instanceof SavedState) {
			SavedState savedState = (SavedState)parcelable;
			super.onRestoreInstanceState(savedState.getSuperState());
			
			this.selectedColor = savedState.selectedColor;
			this.hasSelection  = savedState.hasSelection;
		} else {
			super.onRestoreInstanceState(parcelable);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		
		state.selectedColor = this.selectedColor;
		state.hasSelection  = this.hasSelection;
		
		return state;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;

        computeSegmentSize();
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			break;

		case MotionEvent.ACTION_MOVE:
			setSelectedColor(colorAt(event.getX(), event.getY()));
			break;

		case MotionEvent.ACTION_UP:
			setSelectedColor(colorAt(event.getX(), event.getY()));
			if (pressed) {
                performClick();
            }
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			pressed = false;
			break;

		default:
			break;
		}

		// Returning true for every event keeps the rest of the gesture coming to this view after
		// ACTION_DOWN.
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * Keeps a reference to the given array. If the current selection is not in the new palette,
	 * the first entry takes its place without changing hasSelection or calling the listener;
	 * segments are then resized and the view redrawn.
	 */
	public void setColors(int[] colorsArray) {
		colors = colorsArray;

		if (!contains(colors, selectedColor)) {
			selectedColor = colors[0];
		}

		computeSegmentSize();

		invalidate();
	}

	public void setOnColorChangedListener(OnColorChangedListener colorChangedListener) {
		this.colorChangedListener = colorChangedListener;
	}

	/**
	 * Ignores colors not in the palette. The listener fires on the first selection even when the
	 * color equals the default selectedColor, and afterwards only when the color changes, so
	 * picking colors[2] twice notifies once.
	 */
	public void setSelectedColor(int color) {
		if (!contains(colors, color)) {
			return;
		}

		if (!hasSelection || selectedColor != color) {
			selectedColor = color;
			hasSelection = true;

			invalidate();

			notifyColorChanged(color);
		}
	}

	/**
	 * position must be from 0 to colors.length - 1; it is not range-checked here.
	 */
	public void setSelectedColorPosition(int position) {
		setSelectedColor(colors[position]);
	}

	/**
	 * Parcelable state that stores the selection after the View's own saved state.
	 */
	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		boolean hasSelection;
		int selectedColor;

		private SavedState(Parcel source) {
			super(source);

			// Fields are read in the order writeToParcel writes them: the color first, then
			// hasSelection as 1 or 0.
			selectedColor = source.readInt();
			hasSelection  = source.readInt() == 1;
		}

		SavedState(Parcelable source) {
			super(source);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(selectedColor);
			dest.writeInt(hasSelection ? 1 : 0);
		}
	}

	/**
	 * Rebuilds SavedState from a parcel; the CREATOR field exposes it to the framework.
	 */
	static class SavedStateCreator implements Parcelable.Creator<SavedState> {
		@Override
		public SavedState createFromParcel(Parcel source) {
			return new SavedState(source);
		}

		@Override
		public SavedState[] newArray(int size) {
			return new SavedState[size];
		}
	}
}
