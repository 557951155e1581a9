// Stand-in for drake BRV's PageRefreshLayout (com.drake.brv), which no registry serves. The app
// only places it in a layout and calls none of its members, so it is a plain container here.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout, unlike BRV's SmartRefreshLayout-based one: no refreshing or paging.
 */
class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
