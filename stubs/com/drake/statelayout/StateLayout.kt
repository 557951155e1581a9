// Stand-in for drake StateLayout (com.drake.statelayout), which no registry serves. The app only
// places it in a layout and calls none of its members, so it is a plain container showing its content.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
