/*
 * Exposes the views of the scratch hero card screen as properties on Activity and Fragment. Each
 * view has a private property on AndroidExtensionsBase that finds it by its R.id through
 * findViewByIdCached. Two public properties cast the Activity or Fragment to AndroidExtensionsBase
 * and forward to that private property. The views are a card frame, a back image, a ScratchView
 * front image, a hide-skill check box, and seek bar and label pairs for erase and blur size.
 */
package kotlinx.android.synthetic.main.activity_scratch_herocard

import android.app.Activity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.view.ScratchView

/**
 * Both public cardFrame properties go through this one lookup, so the id and the view type are set
 * in one place only.
 */
private val AndroidExtensionsBase.cardFrame: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.cardFrame)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so use this only from activities that do.
 */
public val Activity.cardFrame: FrameLayout
  get() = (this as AndroidExtensionsBase).cardFrame

/**
 * The same cast rule applies here: a Fragment that is not an AndroidExtensionsBase fails on first
 * access.
 */
public val Fragment.cardFrame: FrameLayout
  get() = (this as AndroidExtensionsBase).cardFrame

private val AndroidExtensionsBase.backImg: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.backImg)

public val Activity.backImg: ImageView
  get() = (this as AndroidExtensionsBase).backImg

public val Fragment.backImg: ImageView
  get() = (this as AndroidExtensionsBase).backImg

/**
 * frontImg is typed as the app's own ScratchView rather than a plain ImageView, so callers reach
 * its scratch-specific API directly.
 */
private val AndroidExtensionsBase.frontImg: ScratchView
  get() = findViewByIdCached<ScratchView>(this, R.id.frontImg)

public val Activity.frontImg: ScratchView
  get() = (this as AndroidExtensionsBase).frontImg

public val Fragment.frontImg: ScratchView
  get() = (this as AndroidExtensionsBase).frontImg

private val AndroidExtensionsBase.cbHideHeroSkill: CheckBox
  get() = findViewByIdCached<CheckBox>(this, R.id.cbHideHeroSkill)

public val Activity.cbHideHeroSkill: CheckBox
  get() = (this as AndroidExtensionsBase).cbHideHeroSkill

public val Fragment.cbHideHeroSkill: CheckBox
  get() = (this as AndroidExtensionsBase).cbHideHeroSkill

private val AndroidExtensionsBase.sbEraseSize: SeekBar
  get() = findViewByIdCached<SeekBar>(this, R.id.sbEraseSize)

public val Activity.sbEraseSize: SeekBar
  get() = (this as AndroidExtensionsBase).sbEraseSize

public val Fragment.sbEraseSize: SeekBar
  get() = (this as AndroidExtensionsBase).sbEraseSize

private val AndroidExtensionsBase.tvEraseSize: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvEraseSize)

public val Activity.tvEraseSize: TextView
  get() = (this as AndroidExtensionsBase).tvEraseSize

public val Fragment.tvEraseSize: TextView
  get() = (this as AndroidExtensionsBase).tvEraseSize

private val AndroidExtensionsBase.sbBlurSize: SeekBar
  get() = findViewByIdCached<SeekBar>(this, R.id.sbBlurSize)

public val Activity.sbBlurSize: SeekBar
  get() = (this as AndroidExtensionsBase).sbBlurSize

public val Fragment.sbBlurSize: SeekBar
  get() = (this as AndroidExtensionsBase).sbBlurSize

private val AndroidExtensionsBase.tvBlurSize: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvBlurSize)

public val Activity.tvBlurSize: TextView
  get() = (this as AndroidExtensionsBase).tvBlurSize

public val Fragment.tvBlurSize: TextView
  get() = (this as AndroidExtensionsBase).tvBlurSize
