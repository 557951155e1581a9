/*
 * Finds the main layout's five views below a given View, and each getter runs findViewById anew on
 * every read. The declared types are non-null, so a missing id fails at the access instead of
 * returning null, and a view of another class fails the cast.
 */
package kotlinx.android.synthetic.main.activity_main.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rallator.ltkheromaker.R

val View.cdl: CoordinatorLayout
    get() = findViewById(R.id.cdl)

val View.app_bar: AppBarLayout
    get() = findViewById(R.id.app_bar)

val View.toolbar_layout: CollapsingToolbarLayout
    get() = findViewById(R.id.toolbar_layout)

val View.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val View.fabBuildHeroCard: FloatingActionButton
    get() = findViewById(R.id.fabBuildHeroCard)
