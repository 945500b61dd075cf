package b.b.a.a.f;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the collage screen (DefaultLayoutActivity): an AppCompatActivity with the members that
 * screen overrides.
 */
public abstract class b_2 extends AppCompatActivity {

    protected abstract int u();

    protected abstract void w();

    public abstract void myClickHandler(View v);
}
