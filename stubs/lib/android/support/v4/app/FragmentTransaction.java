// Stand-in for android.support.v4.app.FragmentTransaction (support library), which Glide 3.7 links
// against; see Fragment.java here. Only the members Glide's classes name.
package android.support.v4.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction add(Fragment fragment, String tag);
    public abstract int commitAllowingStateLoss();
}
