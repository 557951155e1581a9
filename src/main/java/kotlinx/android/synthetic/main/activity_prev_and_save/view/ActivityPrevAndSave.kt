/*
 * Maps the views of the preview-and-save layout to typed properties on any View that contains
 * them, covering standard widgets and the app's own card, image and text view classes. Each getter
 * searches the receiver's subtree with findViewById on every read and keeps nothing, so repeated
 * reads inside a loop repeat the search each time. The declared types are non-null: a missing id
 * throws at the access, and an element of another class fails the cast.
 */
package kotlinx.android.synthetic.main.activity_prev_and_save.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.HeroSkillNameTextView
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.TouchImageView

val View.tvSkillSortStatusTips: TextView
    get() = findViewById(R.id.tvSkillSortStatusTips)

val View.flHeroCard: FrameLayout
    get() = findViewById(R.id.flHeroCard)

val View.ivHeroPic: TouchImageView
    get() = findViewById(R.id.ivHeroPic)

/**
 * Declared as plain View, so any view class may carry R.id.viewFilter.
 */
val View.viewFilter: View
    get() = findViewById(R.id.viewFilter)

val View.heroCardView: HeroCardView
    get() = findViewById(R.id.heroCardView)

val View.llHeroSkill: LinearLayout
    get() = findViewById(R.id.llHeroSkill)

val View.tvSkillOne: JustifyTextView
    get() = findViewById(R.id.tvSkillOne)

val View.tvSkillTwo: JustifyTextView
    get() = findViewById(R.id.tvSkillTwo)

val View.tvSkillThree: JustifyTextView
    get() = findViewById(R.id.tvSkillThree)

val View.tvSkillFour: JustifyTextView
    get() = findViewById(R.id.tvSkillFour)

val View.tvHeroRemark: TextView
    get() = findViewById(R.id.tvHeroRemark)

val View.tvSkillOneName: HeroSkillNameTextView
    get() = findViewById(R.id.tvSkillOneName)

val View.tvSkillTwoName: HeroSkillNameTextView
    get() = findViewById(R.id.tvSkillTwoName)

val View.tvSkillThreeName: HeroSkillNameTextView
    get() = findViewById(R.id.tvSkillThreeName)

val View.tvSkillFourName: HeroSkillNameTextView
    get() = findViewById(R.id.tvSkillFourName)

val View.heroCardElementMoveView: CardElementMoveView
    get() = findViewById(R.id.heroCardElementMoveView)

val View.flPrev: FrameLayout
    get() = findViewById(R.id.flPrev)

val View.ivCardPic: TouchImageView
    get() = findViewById(R.id.ivCardPic)

/**
 * Unlike the other properties, this name begins with a capital letter and matches
 * R.id.PrevViewFilter exactly. It is also typed as plain View.
 */
val View.PrevViewFilter: View
    get() = findViewById(R.id.PrevViewFilter)

val View.ivCardFrame: ImageView
    get() = findViewById(R.id.ivCardFrame)

val View.llMoveElement: LinearLayout
    get() = findViewById(R.id.llMoveElement)

/**
 * Returns the toggle group itself. The three move buttons below are looked up by their own ids,
 * not through the group.
 */
val View.tgMoveElement: MaterialButtonToggleGroup
    get() = findViewById(R.id.tgMoveElement)

val View.btnMoveHeroPic: Button
    get() = findViewById(R.id.btnMoveHeroPic)

val View.btnMoveHeroDes: Button
    get() = findViewById(R.id.btnMoveHeroDes)

val View.btnMoveHeroName: Button
    get() = findViewById(R.id.btnMoveHeroName)

val View.sbTextSize: SeekBar
    get() = findViewById(R.id.sbTextSize)

val View.tvTextSize: TextView
    get() = findViewById(R.id.tvTextSize)

val View.cbColorFilter: CheckBox
    get() = findViewById(R.id.cbColorFilter)

/**
 * Typed as TextView, so the element with R.id.ivRotation must be a TextView or a subclass of it.
 */
val View.ivRotation: TextView
    get() = findViewById(R.id.ivRotation)

val View.tvSkillAreaTips: TextView
    get() = findViewById(R.id.tvSkillAreaTips)
