// Part of the stand-in for the retired kotlin-android-extensions plugin's synthetic views of
// layout market_place_detail_frag: like the plugin's lookups, this returns null (a platform type in
// Kotlin) when the fragment has no view.
package kotlinx.android.synthetic.main.market_place_detail_frag;

import android.view.View;
import androidx.fragment.app.Fragment;

final class ViewLookup {

    private ViewLookup() {
    }

    static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
