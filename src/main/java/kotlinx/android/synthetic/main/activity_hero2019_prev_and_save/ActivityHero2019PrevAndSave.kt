/*
 * Exposes each view of the hero preview-and-save layout as a typed, read-only property on Activity
 * and Fragment, keyed by its R.id. Every view gets three getters. A private one on
 * AndroidExtensionsBase calls findViewByIdCached with the receiver and the id. Public Activity and
 * Fragment ones cast the receiver to AndroidExtensionsBase and forward to that private getter. No
 * state is held in this file, and each getter runs again on every read, so the lookup work happens
 * inside findViewByIdCached each time a property is used.
 */
package kotlinx.android.synthetic.main.activity_hero2019_prev_and_save

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.Hero2019ViewCard
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.HeroSkillNameTextView
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.RoundCornerFrameLayout
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * Private so that only the two forwarding getters below can reach it. The receiver is passed as
 * the first argument together with R.id.tvSkillSortStatusTips, and every later view in the file
 * repeats this shape with its own id and widget type.
 */
private val AndroidExtensionsBase.tvSkillSortStatusTips: TextView
    get() = findViewByIdCached(this, R.id.tvSkillSortStatusTips)

/**
 * The as cast is checked. Reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException instead of yielding null, so the property only
 * works on activities built on that interface.
 */
public val Activity.tvSkillSortStatusTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * The same rule holds for fragments: the Fragment itself, not its host Activity, must implement
 * AndroidExtensionsBase, because the cast is applied to this.
 */
public val Fragment.tvSkillSortStatusTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * Typed as RoundCornerFrameLayout, so callers reach that class's members without casting. The type
 * declared here is the one every caller of flHeroCard receives.
 */
private val AndroidExtensionsBase.flHeroCard: RoundCornerFrameLayout
    get() = findViewByIdCached(this, R.id.flHeroCard)

public val Activity.flHeroCard: RoundCornerFrameLayout
    get() = (this as AndroidExtensionsBase).flHeroCard

public val Fragment.flHeroCard: RoundCornerFrameLayout
    get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * Extension properties have no backing field, so each read of ivHeroPic runs this getter and calls
 * findViewByIdCached again. Code that touches the view many times in a row can keep the result in
 * a local.
 */
private val AndroidExtensionsBase.ivHeroPic: TouchImageView
    get() = findViewByIdCached(this, R.id.ivHeroPic)

public val Activity.ivHeroPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivHeroPic

public val Fragment.ivHeroPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivHeroPic

/**
 * viewFilter is typed only as View, so callers see plain View members. PrevViewFilter further down
 * is a separate id with its own getters, and the two return different views.
 */
private val AndroidExtensionsBase.viewFilter: View
    get() = findViewByIdCached(this, R.id.viewFilter)

public val Activity.viewFilter: View
    get() = (this as AndroidExtensionsBase).viewFilter

public val Fragment.viewFilter: View
    get() = (this as AndroidExtensionsBase).viewFilter

/**
 * heroCardView resolves to Hero2019ViewCard. Keep this type in step with the widget declared for
 * R.id.heroCardView when either one changes.
 */
private val AndroidExtensionsBase.heroCardView: Hero2019ViewCard
    get() = findViewByIdCached(this, R.id.heroCardView)

public val Activity.heroCardView: Hero2019ViewCard
    get() = (this as AndroidExtensionsBase).heroCardView

public val Fragment.heroCardView: Hero2019ViewCard
    get() = (this as AndroidExtensionsBase).heroCardView

private val AndroidExtensionsBase.llHeroSkill: LinearLayout
    get() = findViewByIdCached(this, R.id.llHeroSkill)

public val Activity.llHeroSkill: LinearLayout
    get() = (this as AndroidExtensionsBase).llHeroSkill

public val Fragment.llHeroSkill: LinearLayout
    get() = (this as AndroidExtensionsBase).llHeroSkill

/**
 * tvSkillOne through tvSkillFour share the JustifyTextView type and differ only by id, so code
 * handling the four skill texts can treat them alike. A further skill slot would need its own id
 * and its own three getters.
 */
private val AndroidExtensionsBase.tvSkillOne: JustifyTextView
    get() = findViewByIdCached(this, R.id.tvSkillOne)

public val Activity.tvSkillOne: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillOne

public val Fragment.tvSkillOne: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillOne

private val AndroidExtensionsBase.tvSkillTwo: JustifyTextView
    get() = findViewByIdCached(this, R.id.tvSkillTwo)

public val Activity.tvSkillTwo: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwo

public val Fragment.tvSkillTwo: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwo

private val AndroidExtensionsBase.tvSkillThree: JustifyTextView
    get() = findViewByIdCached(this, R.id.tvSkillThree)

public val Activity.tvSkillThree: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillThree

public val Fragment.tvSkillThree: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillThree

private val AndroidExtensionsBase.tvSkillFour: JustifyTextView
    get() = findViewByIdCached(this, R.id.tvSkillFour)

public val Activity.tvSkillFour: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillFour

public val Fragment.tvSkillFour: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillFour

private val AndroidExtensionsBase.tvHeroRemark: TextView
    get() = findViewByIdCached(this, R.id.tvHeroRemark)

public val Activity.tvHeroRemark: TextView
    get() = (this as AndroidExtensionsBase).tvHeroRemark

public val Fragment.tvHeroRemark: TextView
    get() = (this as AndroidExtensionsBase).tvHeroRemark

/**
 * The skill-name views use HeroSkillNameTextView. Each name getter pairs with the skill-text
 * getter of the same ordinal only through naming; nothing in these getters links them.
 */
private val AndroidExtensionsBase.tvSkillOneName: HeroSkillNameTextView
    get() = findViewByIdCached(this, R.id.tvSkillOneName)

public val Activity.tvSkillOneName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillOneName

public val Fragment.tvSkillOneName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillOneName

private val AndroidExtensionsBase.tvSkillTwoName: HeroSkillNameTextView
    get() = findViewByIdCached(this, R.id.tvSkillTwoName)

public val Activity.tvSkillTwoName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwoName

public val Fragment.tvSkillTwoName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwoName

private val AndroidExtensionsBase.tvSkillThreeName: HeroSkillNameTextView
    get() = findViewByIdCached(this, R.id.tvSkillThreeName)

public val Activity.tvSkillThreeName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillThreeName

public val Fragment.tvSkillThreeName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillThreeName

private val AndroidExtensionsBase.tvSkillFourName: HeroSkillNameTextView
    get() = findViewByIdCached(this, R.id.tvSkillFourName)

public val Activity.tvSkillFourName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillFourName

public val Fragment.tvSkillFourName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillFourName

/**
 * heroCardElementMoveView is typed as CardElementMoveView, so its own members are available to
 * callers directly from the Activity or Fragment.
 */
private val AndroidExtensionsBase.heroCardElementMoveView: CardElementMoveView
    get() = findViewByIdCached(this, R.id.heroCardElementMoveView)

public val Activity.heroCardElementMoveView: CardElementMoveView
    get() = (this as AndroidExtensionsBase).heroCardElementMoveView

public val Fragment.heroCardElementMoveView: CardElementMoveView
    get() = (this as AndroidExtensionsBase).heroCardElementMoveView

/**
 * flPrev is returned as a plain FrameLayout, unlike flHeroCard, which uses RoundCornerFrameLayout,
 * so only FrameLayout members are available through it.
 */
private val AndroidExtensionsBase.flPrev: FrameLayout
    get() = findViewByIdCached(this, R.id.flPrev)

public val Activity.flPrev: FrameLayout
    get() = (this as AndroidExtensionsBase).flPrev

public val Fragment.flPrev: FrameLayout
    get() = (this as AndroidExtensionsBase).flPrev

private val AndroidExtensionsBase.ivCardPic: TouchImageView
    get() = findViewByIdCached(this, R.id.ivCardPic)

public val Activity.ivCardPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivCardPic

public val Fragment.ivCardPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivCardPic

/**
 * The property keeps the capitalised name of R.id.PrevViewFilter, so it starts with an upper-case
 * letter unlike its neighbours. Renaming the id means renaming all three getters.
 */
private val AndroidExtensionsBase.PrevViewFilter: View
    get() = findViewByIdCached(this, R.id.PrevViewFilter)

public val Activity.PrevViewFilter: View
    get() = (this as AndroidExtensionsBase).PrevViewFilter

public val Fragment.PrevViewFilter: View
    get() = (this as AndroidExtensionsBase).PrevViewFilter

/**
 * ivCardFrame is a plain ImageView, while ivCardPic above and ivHeroPic are TouchImageView. Only
 * the latter two expose TouchImageView members.
 */
private val AndroidExtensionsBase.ivCardFrame: ImageView
    get() = findViewByIdCached(this, R.id.ivCardFrame)

public val Activity.ivCardFrame: ImageView
    get() = (this as AndroidExtensionsBase).ivCardFrame

public val Fragment.ivCardFrame: ImageView
    get() = (this as AndroidExtensionsBase).ivCardFrame

private val AndroidExtensionsBase.llMoveElement: LinearLayout
    get() = findViewByIdCached(this, R.id.llMoveElement)

public val Activity.llMoveElement: LinearLayout
    get() = (this as AndroidExtensionsBase).llMoveElement

public val Fragment.llMoveElement: LinearLayout
    get() = (this as AndroidExtensionsBase).llMoveElement

/**
 * tgMoveElement is a MaterialButtonToggleGroup from Material Components. The three Button getters
 * that follow are independent lookups by their own ids and are not obtained from this group.
 */
private val AndroidExtensionsBase.tgMoveElement: MaterialButtonToggleGroup
    get() = findViewByIdCached(this, R.id.tgMoveElement)

public val Activity.tgMoveElement: MaterialButtonToggleGroup
    get() = (this as AndroidExtensionsBase).tgMoveElement

public val Fragment.tgMoveElement: MaterialButtonToggleGroup
    get() = (this as AndroidExtensionsBase).tgMoveElement

/**
 * btnMoveHeroPic, btnMoveHeroDes and btnMoveHeroName are each typed as Button, so any
 * subclass-specific behaviour needs a cast by the caller.
 */
private val AndroidExtensionsBase.btnMoveHeroPic: Button
    get() = findViewByIdCached(this, R.id.btnMoveHeroPic)

public val Activity.btnMoveHeroPic: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroPic

public val Fragment.btnMoveHeroPic: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroPic

private val AndroidExtensionsBase.btnMoveHeroDes: Button
    get() = findViewByIdCached(this, R.id.btnMoveHeroDes)

public val Activity.btnMoveHeroDes: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroDes

public val Fragment.btnMoveHeroDes: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroDes

private val AndroidExtensionsBase.btnMoveHeroName: Button
    get() = findViewByIdCached(this, R.id.btnMoveHeroName)

public val Activity.btnMoveHeroName: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroName

public val Fragment.btnMoveHeroName: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroName

/**
 * sbTextSize and tvTextSize below are separate lookups. Nothing here connects the SeekBar's
 * progress to the TextView's text; that wiring lives with the callers.
 */
private val AndroidExtensionsBase.sbTextSize: SeekBar
    get() = findViewByIdCached(this, R.id.sbTextSize)

public val Activity.sbTextSize: SeekBar
    get() = (this as AndroidExtensionsBase).sbTextSize

public val Fragment.sbTextSize: SeekBar
    get() = (this as AndroidExtensionsBase).sbTextSize

private val AndroidExtensionsBase.tvTextSize: TextView
    get() = findViewByIdCached(this, R.id.tvTextSize)

public val Activity.tvTextSize: TextView
    get() = (this as AndroidExtensionsBase).tvTextSize

public val Fragment.tvTextSize: TextView
    get() = (this as AndroidExtensionsBase).tvTextSize

/**
 * cbColorFilter is exposed as CheckBox, giving callers its checked state and listeners without
 * casting.
 */
private val AndroidExtensionsBase.cbColorFilter: CheckBox
    get() = findViewByIdCached(this, R.id.cbColorFilter)

public val Activity.cbColorFilter: CheckBox
    get() = (this as AndroidExtensionsBase).cbColorFilter

public val Fragment.cbColorFilter: CheckBox
    get() = (this as AndroidExtensionsBase).cbColorFilter

/**
 * ivRotation is declared as TextView, so callers get the TextView API for this id, whatever its
 * name prefix suggests.
 */
private val AndroidExtensionsBase.ivRotation: TextView
    get() = findViewByIdCached(this, R.id.ivRotation)

public val Activity.ivRotation: TextView
    get() = (this as AndroidExtensionsBase).ivRotation

public val Fragment.ivRotation: TextView
    get() = (this as AndroidExtensionsBase).ivRotation

/**
 * tvSkillAreaTips follows the same three-getter pattern as tvSkillSortStatusTips at the top of the
 * file and carries the same AndroidExtensionsBase requirement for Activity and Fragment receivers.
 */
private val AndroidExtensionsBase.tvSkillAreaTips: TextView
    get() = findViewByIdCached(this, R.id.tvSkillAreaTips)

public val Activity.tvSkillAreaTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillAreaTips

public val Fragment.tvSkillAreaTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillAreaTips
