/*
 * Exposes the views of the search-hero-image layout as nullable extension properties on any View.
 * Each getter calls findViewById on the receiver, which searches that view and its descendants by
 * id. Nothing is cached, so every read repeats the search and yields null when the id is not found
 * there.
 */
package kotlinx.android.synthetic.main.activity_search_hero_image.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rallator.ltkheromaker.R

/**
 * Typed as CoordinatorLayout? so a missing id gives null rather than throwing, and callers need ?.
 * or a null check.
 */
val View.cdl: CoordinatorLayout?
  inline get() = findViewById(R.id.cdl)

val View.appbar: AppBarLayout?
  inline get() = findViewById(R.id.appbar)

val View.collapsing_toolbar: CollapsingToolbarLayout?
  inline get() = findViewById(R.id.collapsing_toolbar)

val View.hero: RelativeLayout?
  inline get() = findViewById(R.id.hero)

val View.help_book_logo: ImageView?
  inline get() = findViewById(R.id.help_book_logo)

val View.book_version: TextView?
  inline get() = findViewById(R.id.book_version)

val View.tips: TextView?
  inline get() = findViewById(R.id.tips)

val View.toolbar: Toolbar?
  inline get() = findViewById(R.id.toolbar)

val View.etSearchHero: AppCompatEditText?
  inline get() = findViewById(R.id.etSearchHero)

val View.nsv: NestedScrollView?
  inline get() = findViewById(R.id.nsv)

val View.wall_page: PageRefreshLayout?
  inline get() = findViewById(R.id.wall_page)

/**
 * The search runs from the receiver downward, so reading this on a view that is not an ancestor of
 * rvState returns null.
 */
val View.rvState: StateLayout?
  inline get() = findViewById(R.id.rvState)

val View.rvHeroSkin: RecyclerView?
  inline get() = findViewById(R.id.rvHeroSkin)

val View.fabSearchHeroPic: FloatingActionButton?
  inline get() = findViewById(R.id.fabSearchHeroPic)
