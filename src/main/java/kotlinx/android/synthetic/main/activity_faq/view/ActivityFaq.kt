/*
 * Extension properties on View that look up the same ids as the Activity and Fragment accessors,
 * but from a View's subtree and without AndroidExtensionsBase. Each getter calls findViewById on
 * the receiver at every access. Nothing is kept between calls, and an id that is absent from the
 * subtree yields null.
 */
package kotlinx.android.synthetic.main.activity_faq.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.rallator.ltkheromaker.R

public val View.appbar
  get() = findViewById<AppBarLayout>(R.id.appbar)

public val View.collapsing_toolbar
  get() = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

public val View.hero
  get() = findViewById<RelativeLayout>(R.id.hero)

public val View.help_book_logo
  get() = findViewById<ImageView>(R.id.help_book_logo)

public val View.book_version
  get() = findViewById<TextView>(R.id.book_version)

public val View.tips
  get() = findViewById<TextView>(R.id.tips)

public val View.toolbar
  get() = findViewById<Toolbar>(R.id.toolbar)

public val View.msg_tv
  get() = findViewById<TextView>(R.id.msg_tv)
