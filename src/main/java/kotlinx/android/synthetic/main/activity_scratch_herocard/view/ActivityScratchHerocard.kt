/*
 * Gives any View nullable properties for the same scratch hero card ids, each calling
 * View.findViewById on the receiver. That call searches the receiver and its descendants and
 * returns null when nothing matches, for example on a view inflated from another layout, so
 * callers must handle null.
 */
package kotlinx.android.synthetic.main.activity_scratch_herocard.view

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.view.ScratchView

public val View.cardFrame: FrameLayout?
  get() = findViewById(R.id.cardFrame)

public val View.backImg: ImageView?
  get() = findViewById(R.id.backImg)

public val View.frontImg: ScratchView?
  get() = findViewById(R.id.frontImg)

public val View.cbHideHeroSkill: CheckBox?
  get() = findViewById(R.id.cbHideHeroSkill)

public val View.sbEraseSize: SeekBar?
  get() = findViewById(R.id.sbEraseSize)

public val View.tvEraseSize: TextView?
  get() = findViewById(R.id.tvEraseSize)

public val View.sbBlurSize: SeekBar?
  get() = findViewById(R.id.sbBlurSize)

public val View.tvBlurSize: TextView?
  get() = findViewById(R.id.tvBlurSize)
