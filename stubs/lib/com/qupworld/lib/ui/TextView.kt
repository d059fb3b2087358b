// Stand-in for the vendor UI library's com.qupworld.lib.ui.TextView (not published in any
// registry): a plain android.widget.TextView usable from layouts.
package com.qupworld.lib.ui

import android.content.Context
import android.util.AttributeSet

open class TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : android.widget.TextView(context, attrs, defStyleAttr)
