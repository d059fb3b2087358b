// Stand-in for the retired kotlin-android-extensions plugin's synthetic views of layout
// market_place_detail_frag: one property per view id, looked up in the fragment's view (null when
// it has none, as with the plugin).
package kotlinx.android.synthetic.main.market_place_detail_frag

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qupworld.droptaxidriver.R
import com.qupworld.mapprovider.map.QUpMap

/**
 * Each access runs findViewById afresh, while the plugin caches looked-up views per fragment.
 */
val Fragment.tvFlight get() = ViewLookup.find<TextView>(this, R.id.tvFlight)
val Fragment.tvNote get() = ViewLookup.find<TextView>(this, R.id.tvNote)
val Fragment.tvMethod get() = ViewLookup.find<TextView>(this, R.id.tvMethod)
val Fragment.tvBookId get() = ViewLookup.find<TextView>(this, R.id.tvBookId)
val Fragment.tvAmount get() = ViewLookup.find<TextView>(this, R.id.tvAmount)
val Fragment.tvLuggage get() = ViewLookup.find<TextView>(this, R.id.tvLuggage)
val Fragment.tvBookRate get() = ViewLookup.find<TextView>(this, R.id.tvBookRate)
val Fragment.tvAdditional get() = ViewLookup.find<TextView>(this, R.id.tvAdditional)
val Fragment.tv_promo_on_top get() = ViewLookup.find<TextView>(this, R.id.tv_promo_on_top)
val Fragment.tvTime get() = ViewLookup.find<TextView>(this, R.id.tvTime)
val Fragment.tvTitle get() = ViewLookup.find<TextView>(this, R.id.tvTitle)
val Fragment.tvBoardingtime get() = ViewLookup.find<TextView>(this, R.id.tvBoardingtime)
val Fragment.tvDistance get() = ViewLookup.find<TextView>(this, R.id.tvDistance)
val Fragment.tvDistanceToAddress get() = ViewLookup.find<TextView>(this, R.id.tvDistanceToAddress)
val Fragment.tv_car_type get() = ViewLookup.find<TextView>(this, R.id.tv_car_type)
val Fragment.tvShortTrip get() = ViewLookup.find<TextView>(this, R.id.tvShortTrip)
val Fragment.imv_close get() = ViewLookup.find<ImageView>(this, R.id.imv_close)
val Fragment.btn_accept get() = ViewLookup.find<Button>(this, R.id.btn_accept)
val Fragment.imvNavigate get() = ViewLookup.find<ImageView>(this, R.id.imvNavigate)
val Fragment.imvBack get() = ViewLookup.find<ImageView>(this, R.id.imvBack)
val Fragment.imvAddOnPrice get() = ViewLookup.find<ImageView>(this, R.id.imvAddOnPrice)
val Fragment.viewBookInfo get() = ViewLookup.find<View>(this, R.id.viewBookInfo)
val Fragment.viewMaps get() = ViewLookup.find<View>(this, R.id.viewMaps)
val Fragment.viewInfo get() = ViewLookup.find<View>(this, R.id.viewInfo)
val Fragment.pgDirection get() = ViewLookup.find<ProgressBar>(this, R.id.pgDirection)
val Fragment.ll_location get() = ViewLookup.find<LinearLayout>(this, R.id.ll_location)
val Fragment.map get() = ViewLookup.find<QUpMap>(this, R.id.map)
