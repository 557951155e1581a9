/*
 * Gives Activity and Fragment receivers typed access to five views of the main layout: the
 * coordinator, the app bar, the collapsing toolbar layout, the toolbar and the floating action
 * button. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * extension on that type, so both receiver kinds share one lookup path through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

/**
 * The property type comes from the type argument, so the view carrying R.id.cdl must be a
 * CoordinatorLayout.
 */
private val AndroidExtensionsBase.cdl
    get() = findViewByIdCached<CoordinatorLayout>(this, R.id.cdl)

/**
 * The unchecked cast throws ClassCastException if the activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.cdl
    get() = (this as AndroidExtensionsBase).cdl

val Fragment.cdl
    get() = (this as AndroidExtensionsBase).cdl

private val AndroidExtensionsBase.app_bar
    get() = findViewByIdCached<AppBarLayout>(this, R.id.app_bar)

val Activity.app_bar
    get() = (this as AndroidExtensionsBase).app_bar

val Fragment.app_bar
    get() = (this as AndroidExtensionsBase).app_bar

private val AndroidExtensionsBase.toolbar_layout
    get() = findViewByIdCached<CollapsingToolbarLayout>(this, R.id.toolbar_layout)

val Activity.toolbar_layout
    get() = (this as AndroidExtensionsBase).toolbar_layout

val Fragment.toolbar_layout
    get() = (this as AndroidExtensionsBase).toolbar_layout

private val AndroidExtensionsBase.toolbar
    get() = findViewByIdCached<Toolbar>(this, R.id.toolbar)

val Activity.toolbar
    get() = (this as AndroidExtensionsBase).toolbar

val Fragment.toolbar
    get() = (this as AndroidExtensionsBase).toolbar

private val AndroidExtensionsBase.fabBuildHeroCard
    get() = findViewByIdCached<FloatingActionButton>(this, R.id.fabBuildHeroCard)

val Activity.fabBuildHeroCard
    get() = (this as AndroidExtensionsBase).fabBuildHeroCard

val Fragment.fabBuildHeroCard
    get() = (this as AndroidExtensionsBase).fabBuildHeroCard
