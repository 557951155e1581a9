/*
 * Exposes the views of the hero image search screen as properties on Activity and Fragment, with
 * one pattern for every view. A private AndroidExtensionsBase property finds the view by its R.id
 * through findViewByIdCached. Public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and forward to it, so each id is resolved in one place. The screen has a
 * coordinator layout with a collapsing app bar and toolbar, a search text field, a nested scroll
 * view, a PageRefreshLayout, a StateLayout, a RecyclerView and a floating action button.
 */
package kotlinx.android.synthetic.main.activity_search_hero_image

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

private val AndroidExtensionsBase.cdl: CoordinatorLayout
  get() = findViewByIdCached<CoordinatorLayout>(this, R.id.cdl)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * and this holds for every Activity property in this file.
 */
public val Activity.cdl: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).cdl

/**
 * A Fragment that is not an AndroidExtensionsBase fails the same way on first access to any
 * property here.
 */
public val Fragment.cdl: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).cdl

private val AndroidExtensionsBase.appbar: AppBarLayout
  get() = findViewByIdCached<AppBarLayout>(this, R.id.appbar)

public val Activity.appbar: AppBarLayout
  get() = (this as AndroidExtensionsBase).appbar

public val Fragment.appbar: AppBarLayout
  get() = (this as AndroidExtensionsBase).appbar

/**
 * Snake_case names such as collapsing_toolbar, help_book_logo, book_version and wall_page repeat
 * their R.id names exactly, so renaming a property alone does not change which view it finds.
 */
private val AndroidExtensionsBase.collapsing_toolbar: CollapsingToolbarLayout
  get() = findViewByIdCached<CollapsingToolbarLayout>(this, R.id.collapsing_toolbar)

public val Activity.collapsing_toolbar: CollapsingToolbarLayout
  get() = (this as AndroidExtensionsBase).collapsing_toolbar

public val Fragment.collapsing_toolbar: CollapsingToolbarLayout
  get() = (this as AndroidExtensionsBase).collapsing_toolbar

private val AndroidExtensionsBase.hero: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.hero)

public val Activity.hero: RelativeLayout
  get() = (this as AndroidExtensionsBase).hero

public val Fragment.hero: RelativeLayout
  get() = (this as AndroidExtensionsBase).hero

private val AndroidExtensionsBase.help_book_logo: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.help_book_logo)

public val Activity.help_book_logo: ImageView
  get() = (this as AndroidExtensionsBase).help_book_logo

public val Fragment.help_book_logo: ImageView
  get() = (this as AndroidExtensionsBase).help_book_logo

private val AndroidExtensionsBase.book_version: TextView
  get() = findViewByIdCached<TextView>(this, R.id.book_version)

public val Activity.book_version: TextView
  get() = (this as AndroidExtensionsBase).book_version

public val Fragment.book_version: TextView
  get() = (this as AndroidExtensionsBase).book_version

private val AndroidExtensionsBase.tips: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tips)

public val Activity.tips: TextView
  get() = (this as AndroidExtensionsBase).tips

public val Fragment.tips: TextView
  get() = (this as AndroidExtensionsBase).tips

/**
 * toolbar is the androidx.appcompat Toolbar, not android.widget.Toolbar, so callers get the
 * AppCompat API.
 */
private val AndroidExtensionsBase.toolbar: Toolbar
  get() = findViewByIdCached<Toolbar>(this, R.id.toolbar)

public val Activity.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * The search field is typed as AppCompatEditText, not a plain EditText.
 */
private val AndroidExtensionsBase.etSearchHero: AppCompatEditText
  get() = findViewByIdCached<AppCompatEditText>(this, R.id.etSearchHero)

public val Activity.etSearchHero: AppCompatEditText
  get() = (this as AndroidExtensionsBase).etSearchHero

public val Fragment.etSearchHero: AppCompatEditText
  get() = (this as AndroidExtensionsBase).etSearchHero

private val AndroidExtensionsBase.nsv: NestedScrollView
  get() = findViewByIdCached<NestedScrollView>(this, R.id.nsv)

public val Activity.nsv: NestedScrollView
  get() = (this as AndroidExtensionsBase).nsv

public val Fragment.nsv: NestedScrollView
  get() = (this as AndroidExtensionsBase).nsv

/**
 * wall_page only finds the com.drake.brv PageRefreshLayout, and any paging or refresh setup is
 * left to callers.
 */
private val AndroidExtensionsBase.wall_page: PageRefreshLayout
  get() = findViewByIdCached<PageRefreshLayout>(this, R.id.wall_page)

public val Activity.wall_page: PageRefreshLayout
  get() = (this as AndroidExtensionsBase).wall_page

public val Fragment.wall_page: PageRefreshLayout
  get() = (this as AndroidExtensionsBase).wall_page

/**
 * rvState is a StateLayout from com.drake.statelayout despite its rv prefix; the RecyclerView is
 * rvHeroSkin.
 */
private val AndroidExtensionsBase.rvState: StateLayout
  get() = findViewByIdCached<StateLayout>(this, R.id.rvState)

public val Activity.rvState: StateLayout
  get() = (this as AndroidExtensionsBase).rvState

public val Fragment.rvState: StateLayout
  get() = (this as AndroidExtensionsBase).rvState

private val AndroidExtensionsBase.rvHeroSkin: RecyclerView
  get() = findViewByIdCached<RecyclerView>(this, R.id.rvHeroSkin)

public val Activity.rvHeroSkin: RecyclerView
  get() = (this as AndroidExtensionsBase).rvHeroSkin

public val Fragment.rvHeroSkin: RecyclerView
  get() = (this as AndroidExtensionsBase).rvHeroSkin

private val AndroidExtensionsBase.fabSearchHeroPic: FloatingActionButton
  get() = findViewByIdCached<FloatingActionButton>(this, R.id.fabSearchHeroPic)

public val Activity.fabSearchHeroPic: FloatingActionButton
  get() = (this as AndroidExtensionsBase).fabSearchHeroPic

/**
 * Fragment access to the floating action button; as with every Fragment property here, call it
 * only on fragments that implement AndroidExtensionsBase.
 */
public val Fragment.fabSearchHeroPic: FloatingActionButton
  get() = (this as AndroidExtensionsBase).fabSearchHeroPic
