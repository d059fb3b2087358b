// Stand-in for android.support.v4.app.FragmentManager (support library), which Glide 3.7 links
// against; see Fragment.java here. Only the members Glide's classes name.
package android.support.v4.app;

public abstract class FragmentManager {
    public abstract FragmentTransaction beginTransaction();
    public abstract Fragment findFragmentByTag(String tag);
}
