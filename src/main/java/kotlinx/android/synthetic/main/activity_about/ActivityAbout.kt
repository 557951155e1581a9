/*
 * Gives Activity and Fragment typed access to the nine views of the activity_about layout. For
 * each id a private getter on AndroidExtensionsBase calls findViewByIdCached with that R.id, and
 * public Activity and Fragment getters cast the receiver to AndroidExtensionsBase and forward to
 * it. There are no backing fields, so every access goes through that lookup.
 */
package kotlinx.android.synthetic.main.activity_about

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
 * The type argument sets the returned type, so it has to agree with the view class the layout uses
 * for R.id.appbar.
 */
private val AndroidExtensionsBase.appbar: AppBarLayout get() =
            findViewByIdCached<AppBarLayout>(this, R.id.appbar)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such activities may use these properties.
 */
public val Activity.appbar: AppBarLayout get() = (this as AndroidExtensionsBase).appbar

/**
 * Same rule for fragments: the cast fails at runtime for a Fragment lacking AndroidExtensionsBase.
 */
public val Fragment.appbar: AppBarLayout get() = (this as AndroidExtensionsBase).appbar

/**
 * Property names copy the layout ids exactly, underscores included, so renaming an id means
 * renaming all three getters.
 */
private val AndroidExtensionsBase.collapsing_toolbar: CollapsingToolbarLayout get() =
            findViewByIdCached<CollapsingToolbarLayout>(this, R.id.collapsing_toolbar)

public val Activity.collapsing_toolbar: CollapsingToolbarLayout get() =
            (this as AndroidExtensionsBase).collapsing_toolbar

public val Fragment.collapsing_toolbar: CollapsingToolbarLayout get() =
            (this as AndroidExtensionsBase).collapsing_toolbar

private val AndroidExtensionsBase.hero: RelativeLayout get() =
            findViewByIdCached<RelativeLayout>(this, R.id.hero)

public val Activity.hero: RelativeLayout get() =
            (this as AndroidExtensionsBase).hero

public val Fragment.hero: RelativeLayout get() =
            (this as AndroidExtensionsBase).hero

private val AndroidExtensionsBase.app_logo: ImageView get() =
            findViewByIdCached<ImageView>(this, R.id.app_logo)

public val Activity.app_logo: ImageView get() =
            (this as AndroidExtensionsBase).app_logo

public val Fragment.app_logo: ImageView get() =
            (this as AndroidExtensionsBase).app_logo

private val AndroidExtensionsBase.app_name: TextView get() =
            findViewByIdCached<TextView>(this, R.id.app_name)

public val Activity.app_name: TextView get() =
            (this as AndroidExtensionsBase).app_name

public val Fragment.app_name: TextView get() =
            (this as AndroidExtensionsBase).app_name

private val AndroidExtensionsBase.version: TextView get() =
            findViewByIdCached<TextView>(this, R.id.version)

public val Activity.version: TextView get() =
            (this as AndroidExtensionsBase).version

public val Fragment.version: TextView get() =
            (this as AndroidExtensionsBase).version

/**
 * This Toolbar is the androidx.appcompat widget imported above, not the platform one.
 */
private val AndroidExtensionsBase.toolbar: Toolbar get() =
            findViewByIdCached<Toolbar>(this, R.id.toolbar)

public val Activity.toolbar: Toolbar get() =
            (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: Toolbar get() =
            (this as AndroidExtensionsBase).toolbar

private val AndroidExtensionsBase.msg_tv: TextView get() =
            findViewByIdCached<TextView>(this, R.id.msg_tv)

public val Activity.msg_tv: TextView get() =
            (this as AndroidExtensionsBase).msg_tv

public val Fragment.msg_tv: TextView get() =
            (this as AndroidExtensionsBase).msg_tv

/**
 * Adding a view to the layout needs another private getter plus Activity and Fragment forwarders
 * like these.
 */
private val AndroidExtensionsBase.tvMoreVersionMsg: TextView get() =
            findViewByIdCached<TextView>(this, R.id.tvMoreVersionMsg)

public val Activity.tvMoreVersionMsg: TextView get() =
            (this as AndroidExtensionsBase).tvMoreVersionMsg

public val Fragment.tvMoreVersionMsg: TextView get() =
            (this as AndroidExtensionsBase).tvMoreVersionMsg
