// Stand-in for the retired kotlin-android-extensions plugin's synthetic views of layout
// referral_frag: one property per view id, looked up in the fragment's view.
package kotlinx.android.synthetic.main.referral_frag

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qupworld.droptaxidriver.R

/**
 * Throws IllegalStateException when the fragment has no view, where the plugin gives null; so do
 * all below.
 */
val Fragment.tvDescription: TextView get() = requireView().findViewById(R.id.tvDescription)
val Fragment.edtReferralCode: EditText get() = requireView().findViewById(R.id.edtReferralCode)
val Fragment.tvEdit: TextView get() = requireView().findViewById(R.id.tvEdit)
val Fragment.tvCopy: TextView get() = requireView().findViewById(R.id.tvCopy)
val Fragment.tvShare: TextView get() = requireView().findViewById(R.id.tvShare)
val Fragment.tvCancel: TextView get() = requireView().findViewById(R.id.tvCancel)
val Fragment.tvSave: TextView get() = requireView().findViewById(R.id.tvSave)
val Fragment.tvExport: TextView get() = requireView().findViewById(R.id.tvExport)
val Fragment.tvWarning: TextView get() = requireView().findViewById(R.id.tvWarning)
val Fragment.imvQRCode: ImageView get() = requireView().findViewById(R.id.imvQRCode)
