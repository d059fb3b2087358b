// Stand-in for android.support.v4.app.Fragment (the pre-AndroidX support library), which Glide 3.7
// links against: the app runs on AndroidX, so no support fragment is ever created and Glide takes
// its android.app.Activity path. Only the members Glide's classes name.
package android.support.v4.app;

import android.app.Activity;

public class Fragment {
    /**
     * Fixed null here; the real one returns its attached activity.
     */
    public FragmentActivity getActivity() { return null; }
    public FragmentManager getChildFragmentManager() { return null; }
    public Fragment getParentFragment() { return null; }
    public void onAttach(Activity activity) { }
    public void onStart() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onDetach() { }
    public void onLowMemory() { }
}
