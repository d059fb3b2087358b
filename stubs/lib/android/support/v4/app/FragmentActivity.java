// Stand-in for android.support.v4.app.FragmentActivity (support library), which Glide 3.7 links
// against; see Fragment.java here. Only the member Glide's classes name.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * Gives null; the real one returns a manager.
     */
    public FragmentManager getSupportFragmentManager() { return null; }
}
