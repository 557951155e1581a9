/*
 * Extension properties on View that return typed child views by resource id. Each getter calls
 * findViewById on the receiver at every access. The lookup therefore searches the receiver's
 * subtree again each time and yields null when no view there has the id.
 */
package kotlinx.android.synthetic.main.activity_about.view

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

public val View.app_logo
  get() = findViewById<ImageView>(R.id.app_logo)

public val View.app_name
  get() = findViewById<TextView>(R.id.app_name)

public val View.version
  get() = findViewById<TextView>(R.id.version)

public val View.toolbar
  get() = findViewById<Toolbar>(R.id.toolbar)

public val View.msg_tv
  get() = findViewById<TextView>(R.id.msg_tv)

/**
 * The search covers only the receiver and its descendants, so calling this on a View outside the
 * inflated layout returns null rather than throwing.
 */
public val View.tvMoreVersionMsg
  get() = findViewById<TextView>(R.id.tvMoreVersionMsg)
