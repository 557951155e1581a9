/*
 * Looks up emptyView and rvHistory anywhere in a View's subtree, running a fresh findViewById
 * search on every read.
 */
package kotlinx.android.synthetic.main.activity_history_record.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallator.ltkheromaker.R

val View.emptyView: TextView
    get() = findViewById(R.id.emptyView)

val View.rvHistory: RecyclerView
    get() = findViewById(R.id.rvHistory)
