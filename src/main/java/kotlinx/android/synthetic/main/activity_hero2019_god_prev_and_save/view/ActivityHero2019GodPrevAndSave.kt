/*
 * Gives typed access to the views of the activity_hero2019_god_prev_and_save layout as extension
 * properties on View. Each getter searches the receiver's subtree for one id and returns the match
 * under its declared non-null type. Because findViewById is a Java method, Kotlin checks its
 * result for null, and a missing id fails with NullPointerException at the read instead of
 * returning null. The getters hold no state and don't depend on each other, so they can be read in
 * any order after inflation.
 */
package kotlinx.android.synthetic.main.activity_hero2019_god_prev_and_save.view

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
import com.rallator.ltkheromaker.cardview.Hero2019ViewCard
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.HeroSkillNameTextView
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.RoundCornerFrameLayout
import com.rallator.ltkheromaker.view.StrokeTextview
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * Each accessor calls findViewById on every read and keeps no reference. Store the result in a
 * local when a view is touched often, such as inside a SeekBar listener.
 */
val View.tvSkillSortStatusTips: TextView
    get() = findViewById(R.id.tvSkillSortStatusTips)
/**
 * Declared as RoundCornerFrameLayout, so the layout element under flHeroCard must be that class or
 * a subclass.
 */
val View.flHeroCard: RoundCornerFrameLayout
    get() = findViewById(R.id.flHeroCard)
/**
 * ivHeroPic and ivCardPic below are separate TouchImageView instances, each with its own matrix,
 * so panning one never moves the other.
 */
val View.ivHeroPic: TouchImageView
    get() = findViewById(R.id.ivHeroPic)
val View.viewFilter: View
    get() = findViewById(R.id.viewFilter)
/**
 * The lookup searches only the receiver's subtree, so call these on the view inflated from this
 * layout.
 */
val View.heroCardView: Hero2019ViewCard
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
/**
 * tvCardPackage exists only in this package; the activity_hero2019_prev_and_save getters have no
 * counterpart, so code written against both can't use it.
 */
val View.tvCardPackage: StrokeTextview
    get() = findViewById(R.id.tvCardPackage)
val View.heroCardElementMoveView: CardElementMoveView
    get() = findViewById(R.id.heroCardElementMoveView)
val View.flPrev: FrameLayout
    get() = findViewById(R.id.flPrev)
val View.ivCardPic: TouchImageView
    get() = findViewById(R.id.ivCardPic)
/**
 * PrevViewFilter and viewFilter read separate ids. Renaming either means keeping the id in the
 * layout file matching.
 */
val View.PrevViewFilter: View
    get() = findViewById(R.id.PrevViewFilter)
val View.ivCardFrame: ImageView
    get() = findViewById(R.id.ivCardFrame)
val View.llMoveElement: LinearLayout
    get() = findViewById(R.id.llMoveElement)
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
/**
 * Nothing in these getters links cbColorFilter's checked state to viewFilter or PrevViewFilter;
 * any such link is made by the caller.
 */
val View.cbColorFilter: CheckBox
    get() = findViewById(R.id.cbColorFilter)
/**
 * The declared type is applied as a cast where the value is used. The layout view with this id
 * must be a TextView or a subclass, or the read throws ClassCastException.
 */
val View.ivRotation: TextView
    get() = findViewById(R.id.ivRotation)
val View.tvSkillAreaTips: TextView
    get() = findViewById(R.id.tvSkillAreaTips)
