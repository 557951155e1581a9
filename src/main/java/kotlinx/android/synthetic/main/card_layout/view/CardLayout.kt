/*
 * Extension properties that return the card layout's widgets by id, each read running findViewById
 * on the receiver with the declared type inferred as the type argument. Unlike the same-named
 * properties in the war_card_layout and activity_warhero_prev_and_save packages, these are
 * declared non-null, so callers write tvSkillOne.text rather than tvSkillOne?.text.
 */
package kotlinx.android.synthetic.main.card_layout.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.view.StrokeTextview
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * Each property searches this view's subtree again on every access and keeps no cache, so hold the
 * result in a local when it is used repeatedly. The id must exist under the receiver view. If it
 * is absent, null reaches a non-null type. If it is bound to another widget class, the cast fails.
 */
val View.flHeroCard: FrameLayout get() = findViewById(R.id.flHeroCard)
val View.ivHeroPic: TouchImageView get() = findViewById(R.id.ivHeroPic)
val View.viewFilter: View get() = findViewById(R.id.viewFilter)
/**
 * Resolves only when the layout declares this id as a HeroCardView.
 */
val View.heroCardView: HeroCardView get() = findViewById(R.id.heroCardView)
val View.llHeroSkill: LinearLayout get() = findViewById(R.id.llHeroSkill)
/**
 * Skill text views resolve as plain TextView here, so any TextView subclass declared in the layout
 * under these ids passes the cast.
 */
val View.tvSkillOne: TextView get() = findViewById(R.id.tvSkillOne)
val View.tvSkillTwo: TextView get() = findViewById(R.id.tvSkillTwo)
val View.tvSkillThree: TextView get() = findViewById(R.id.tvSkillThree)
val View.tvSkillFour: TextView get() = findViewById(R.id.tvSkillFour)
val View.tvHeroRemark: TextView get() = findViewById(R.id.tvHeroRemark)
/**
 * These four resolve as StrokeTextview, not plain TextView, so the layout must declare them with
 * that class.
 */
val View.tvSkillOneName: StrokeTextview get() = findViewById(R.id.tvSkillOneName)
val View.tvSkillTwoName: StrokeTextview get() = findViewById(R.id.tvSkillTwoName)
val View.tvSkillThreeName: StrokeTextview get() = findViewById(R.id.tvSkillThreeName)
val View.tvSkillFourName: StrokeTextview get() = findViewById(R.id.tvSkillFourName)
val View.cbColorFilter: CheckBox get() = findViewById(R.id.cbColorFilter)
/**
 * ivRotation resolves as ImageView in this package, while the preview-and-save package reads the
 * same id as TextView. The import therefore decides which cast runs.
 */
val View.ivRotation: ImageView get() = findViewById(R.id.ivRotation)
val View.sbTextSize: SeekBar get() = findViewById(R.id.sbTextSize)
val View.tvTextSize: TextView get() = findViewById(R.id.tvTextSize)
val View.btnSaveHeroCard: Button get() = findViewById(R.id.btnSaveHeroCard)
