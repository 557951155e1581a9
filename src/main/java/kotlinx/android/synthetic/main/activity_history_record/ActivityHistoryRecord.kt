/*
 * Exposes the emptyView text view and the rvHistory recycler view of one layout as properties on
 * any Activity or Fragment. Each public property forwards to a private AndroidExtensionsBase
 * property, which resolves the view by its R.id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_history_record

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

private val AndroidExtensionsBase.emptyView
    get() = findViewByIdCached<TextView>(this, R.id.emptyView)

/**
 * The unchecked cast throws ClassCastException if the activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.emptyView
    get() = (this as AndroidExtensionsBase).emptyView

val Fragment.emptyView
    get() = (this as AndroidExtensionsBase).emptyView

private val AndroidExtensionsBase.rvHistory
    get() = findViewByIdCached<RecyclerView>(this, R.id.rvHistory)

val Activity.rvHistory
    get() = (this as AndroidExtensionsBase).rvHistory

val Fragment.rvHistory
    get() = (this as AndroidExtensionsBase).rvHistory
