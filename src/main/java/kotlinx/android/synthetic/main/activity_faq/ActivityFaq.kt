/*
 * Extension properties that give an Activity or Fragment typed access to child views by resource
 * id. Each public getter casts its receiver to AndroidExtensionsBase and reads a private inline
 * property of the same name. That property passes the receiver and the id to findViewByIdCached.
 * The receiver must implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_faq

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

/**
 * Being private and inline, this body is copied into the Activity and Fragment getters below and
 * is reachable only through them. The type argument given to findViewByIdCached sets the result
 * type.
 */
private inline val AndroidExtensionsBase.appbar
  get() = findViewByIdCached<AppBarLayout>(this, R.id.appbar)

/**
 * The cast makes the call resolve to the private extension above instead of recursing into this
 * getter. An Activity that does not implement AndroidExtensionsBase fails here with
 * ClassCastException rather than returning null.
 */
public val Activity.appbar
  get() = (this as AndroidExtensionsBase).appbar

/**
 * This takes the same path as the Activity getter, so a Fragment receiver must also implement
 * AndroidExtensionsBase.
 */
public val Fragment.appbar
  get() = (this as AndroidExtensionsBase).appbar

private inline val AndroidExtensionsBase.collapsing_toolbar
  get() = findViewByIdCached<CollapsingToolbarLayout>(this, R.id.collapsing_toolbar)

public val Activity.collapsing_toolbar
  get() = (this as AndroidExtensionsBase).collapsing_toolbar

public val Fragment.collapsing_toolbar
  get() = (this as AndroidExtensionsBase).collapsing_toolbar

private inline val AndroidExtensionsBase.hero
  get() = findViewByIdCached<RelativeLayout>(this, R.id.hero)

public val Activity.hero
  get() = (this as AndroidExtensionsBase).hero

public val Fragment.hero
  get() = (this as AndroidExtensionsBase).hero

private inline val AndroidExtensionsBase.help_book_logo
  get() = findViewByIdCached<ImageView>(this, R.id.help_book_logo)

public val Activity.help_book_logo
  get() = (this as AndroidExtensionsBase).help_book_logo

public val Fragment.help_book_logo
  get() = (this as AndroidExtensionsBase).help_book_logo

private inline val AndroidExtensionsBase.book_version
  get() = findViewByIdCached<TextView>(this, R.id.book_version)

public val Activity.book_version
  get() = (this as AndroidExtensionsBase).book_version

public val Fragment.book_version
  get() = (this as AndroidExtensionsBase).book_version

private inline val AndroidExtensionsBase.tips
  get() = findViewByIdCached<TextView>(this, R.id.tips)

public val Activity.tips
  get() = (this as AndroidExtensionsBase).tips

public val Fragment.tips
  get() = (this as AndroidExtensionsBase).tips

private inline val AndroidExtensionsBase.toolbar
  get() = findViewByIdCached<Toolbar>(this, R.id.toolbar)

public val Activity.toolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar
  get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.msg_tv
  get() = findViewByIdCached<TextView>(this, R.id.msg_tv)

public val Activity.msg_tv
  get() = (this as AndroidExtensionsBase).msg_tv

public val Fragment.msg_tv
  get() = (this as AndroidExtensionsBase).msg_tv
