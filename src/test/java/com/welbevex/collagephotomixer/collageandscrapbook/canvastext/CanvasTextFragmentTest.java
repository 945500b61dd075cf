/*
 * Drives CanvasTextFragment inside a Robolectric FragmentActivity and checks what its text-editing
 * controls write into the fragment's TextData. Each test first calls open, which attaches the
 * fragment with a given TextData and records whatever the done listener hands back in the done
 * field. Tests then act through the fragment's real views, using view and pick, and read the
 * results from fragment.textData.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welbevex.collagephotomixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CanvasTextFragmentTest {
    CanvasTextFragment fragment;
    TextData done;

    /**
     * Passing null stores a null under "text_data", so the fragment has to build its own TextData.
     * The asserts after typing rely on that.
     */
    void open(TextData textData) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CanvasTextFragment();
        Bundle args = new Bundle();
        args.putSerializable("text_data", textData);
        fragment.setArguments(args);
        // The listener only stores its argument, so done stays null until the fragment calls it.
        // The OK test relies on this.
        fragment.setTextDoneListener(textData1 -> done = textData1);
        // commitNow attaches the fragment at once, so getView in view() is non-null as soon as
        // open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    <T extends android.view.View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    void pick(int gridId, int position) {
        GridView grid = view(gridId);
        // The item view is passed as null and the position doubles as the row id, so the grid's
        // click listener must work from the position alone.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void typingAndTheToolsChangeTheText() {
        open(null);
        ((TextView) view(R.id.text_lib_edittext)).setText("Hello");
        assertEquals("Hello", fragment.textData.text);
        pick(R.id.gridview_font, 1);
        assertEquals("fonts/mono_font.ttf", fragment.textData.getFontPath());
        assertNotNull(fragment.textData.paint.getTypeface());
        pick(R.id.gridViewColor, 3);
        assertEquals(Color.RED, fragment.textData.paint.getColor());
        pick(R.id.gridViewBackgroundColor, 6);
        assertEquals(Color.GREEN, fragment.textData.getBackgroundColor());
        fragment.alignImage.performClick();
        assertEquals(Paint.Align.CENTER, fragment.textData.paint.getTextAlign());
        ((SeekBar) view(R.id.seekbar_text_color_opacity)).setProgress(100);
        assertEquals(100, fragment.textData.paint.getAlpha());
        ((SeekBar) view(R.id.seekbar_text_background_color_opacity)).setProgress(51);
        // The background opacity bar at 51 keeps the green picked from row 6 and sets only its
        // alpha, giving argb(51, 0, 255, 0).
        assertEquals(Color.argb(51, 0, 255, 0), fragment.textData.getBackgroundColor());
        pick(R.id.gridViewColor, 2);
        // Picking a new text colour after the opacity bar was set to 100 keeps alpha 100, so grid
        // row 2 gives argb(100, 136, 136, 136), not an opaque colour.
        assertEquals(Color.argb(100, 136, 136, 136), fragment.textData.paint.getColor());
    }

    @Test
    public void okHandsOnTheTextOnlyWhenThereIsOne() {
        open(null);
        // With the edit text still empty, OK must not call the listener. It shows the enter-text
        // toast instead, which ShadowToast reads back.
        fragment.okImage.performClick();
        assertNull(done);
        assertEquals(fragment.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.text_lib_edittext)).setText("Hi");
        fragment.okImage.performClick();
        assertEquals("Hi", done.text);
    }

    @Test
    public void aSerializedTextOpensWithItsPaint() throws Exception {
        TextData text = new TextData(20f);
        text.text = "Saved";
        text.setTextColor(Color.BLUE);
        text.paint.setTextAlign(Paint.Align.RIGHT);
        // The TextData goes through a full Java serialization round trip before opening. The
        // asserts check that the text, the blue colour, the right alignment and the 20f size all
        // arrive in the restored paint.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(text);
        open((TextData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
        assertEquals("Saved", ((TextView) view(R.id.text_lib_edittext)).getText().toString());
        assertEquals(Color.BLUE, fragment.textData.paint.getColor());
        assertEquals(Paint.Align.RIGHT, fragment.textData.paint.getTextAlign());
        assertEquals(20f, fragment.textData.paint.getTextSize(), 0f);
    }
}
