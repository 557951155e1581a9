/*
 * Exposes the views of the prev_and_save layout as properties of an Activity or a Fragment. For
 * each id, a private inline property on AndroidExtensionsBase calls findViewByIdCached, and two
 * public properties cast their receiver to AndroidExtensionsBase and read it. Because the private
 * property is inline, its body is copied into both public getters, so each public read is one cast
 * and one findViewByIdCached call. These getters keep no state of their own and none reads
 * another, so any order of reads works.
 */
package kotlinx.android.synthetic.main.activity_prev_and_save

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
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.HeroSkillNameTextView
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.TouchImageView

// Views are looked up through the owner's AndroidExtensionsBase view cache.
private inline val AndroidExtensionsBase.tvSkillSortStatusTips: TextView
	get() = findViewByIdCached(this, R.id.tvSkillSortStatusTips)

/**
 * The cast requires the Activity to implement AndroidExtensionsBase. On any other Activity it
 * throws ClassCastException on first access instead of returning null. Every Activity getter in
 * this file has this same precondition.
 */
public val Activity.tvSkillSortStatusTips: TextView
	get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * Fragments have the same precondition. The cast is applied to the Fragment itself, not to its
 * host Activity, so the Fragment class must implement AndroidExtensionsBase.
 */
public val Fragment.tvSkillSortStatusTips: TextView
	get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * Each id has one private inline getter on AndroidExtensionsBase, and the Activity and Fragment
 * getters both delegate to it. This keeps the lookup for an id in one place: changing the id or
 * type there changes both public getters.
 */
private inline val AndroidExtensionsBase.flHeroCard: FrameLayout
	get() = findViewByIdCached(this, R.id.flHeroCard)

/**
 * The cast also makes the read resolve to the private AndroidExtensionsBase property; without it
 * the name would bind back to this Activity getter and recurse.
 */
public val Activity.flHeroCard: FrameLayout
	get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * Both getters for an id must declare a supertype of the private property's type, or the read
 * would not compile; FrameLayout here matches exactly.
 */
public val Fragment.flHeroCard: FrameLayout
	get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * Being private, this property is visible only in this file; code elsewhere that holds an
 * AndroidExtensionsBase must still go through the Activity or Fragment getter, which repeats the
 * cast.
 */
private inline val AndroidExtensionsBase.ivHeroPic: TouchImageView
	get() = findViewByIdCached(this, R.id.ivHeroPic)

/**
 * The TouchImageView type gives callers its pan, zoom and cover fit on new images; the layout
 * element under ivHeroPic must be that class.
 */
public val Activity.ivHeroPic: TouchImageView
	get() = (this as AndroidExtensionsBase).ivHeroPic

public val Fragment.ivHeroPic: TouchImageView
	get() = (this as AndroidExtensionsBase).ivHeroPic

/**
 * viewFilter and PrevViewFilter further down are two ids read separately; nothing here relates
 * them.
 */
private inline val AndroidExtensionsBase.viewFilter: View
	get() = findViewByIdCached(this, R.id.viewFilter)

/**
 * viewFilter is typed plain View, so only View members such as visibility and background are
 * reachable without a cast.
 */
public val Activity.viewFilter: View
	get() = (this as AndroidExtensionsBase).viewFilter

public val Fragment.viewFilter: View
	get() = (this as AndroidExtensionsBase).viewFilter

/**
 * HeroCardView here, while the View-based hero2019 packages declare Hero2019ViewCard under the
 * same name, so code written for one package's heroCardView can't assume the other's type.
 */
private inline val AndroidExtensionsBase.heroCardView: HeroCardView
	get() = findViewByIdCached(this, R.id.heroCardView)

public val Activity.heroCardView: HeroCardView
	get() = (this as AndroidExtensionsBase).heroCardView

public val Fragment.heroCardView: HeroCardView
	get() = (this as AndroidExtensionsBase).heroCardView

/**
 * Reading the skill views below never goes through llHeroSkill; each has its own id.
 */
private inline val AndroidExtensionsBase.llHeroSkill: LinearLayout
	get() = findViewByIdCached(this, R.id.llHeroSkill)

public val Activity.llHeroSkill: LinearLayout
	get() = (this as AndroidExtensionsBase).llHeroSkill

public val Fragment.llHeroSkill: LinearLayout
	get() = (this as AndroidExtensionsBase).llHeroSkill

/**
 * Each of the four skill slots uses two separate ids. The text at tvSkillOne through tvSkillFour
 * is JustifyTextView, and the titles at tvSkillOneName through tvSkillFourName are
 * HeroSkillNameTextView. Adding or removing a slot needs both getter groups changed together.
 */
private inline val AndroidExtensionsBase.tvSkillOne: JustifyTextView
	get() = findViewByIdCached(this, R.id.tvSkillOne)

/**
 * Skill text views are JustifyTextView, so the layout must use that class for all four slots.
 */
public val Activity.tvSkillOne: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillOne

public val Fragment.tvSkillOne: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillOne

private inline val AndroidExtensionsBase.tvSkillTwo: JustifyTextView
	get() = findViewByIdCached(this, R.id.tvSkillTwo)

public val Activity.tvSkillTwo: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillTwo

public val Fragment.tvSkillTwo: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillTwo

private inline val AndroidExtensionsBase.tvSkillThree: JustifyTextView
	get() = findViewByIdCached(this, R.id.tvSkillThree)

public val Activity.tvSkillThree: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillThree

public val Fragment.tvSkillThree: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillThree

private inline val AndroidExtensionsBase.tvSkillFour: JustifyTextView
	get() = findViewByIdCached(this, R.id.tvSkillFour)

public val Activity.tvSkillFour: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillFour

public val Fragment.tvSkillFour: JustifyTextView
	get() = (this as AndroidExtensionsBase).tvSkillFour

/**
 * tvHeroRemark is typed plain TextView, unlike the skill text views, so any TextView subclass
 * works under its id.
 */
private inline val AndroidExtensionsBase.tvHeroRemark: TextView
	get() = findViewByIdCached(this, R.id.tvHeroRemark)

public val Activity.tvHeroRemark: TextView
	get() = (this as AndroidExtensionsBase).tvHeroRemark

public val Fragment.tvHeroRemark: TextView
	get() = (this as AndroidExtensionsBase).tvHeroRemark

private inline val AndroidExtensionsBase.tvSkillOneName: HeroSkillNameTextView
	get() = findViewByIdCached(this, R.id.tvSkillOneName)

/**
 * Skill titles are HeroSkillNameTextView, a different declared type from the skill text, so
 * swapping a title id and a text id in the layout makes the typed reads fail.
 */
public val Activity.tvSkillOneName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillOneName

public val Fragment.tvSkillOneName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillOneName

private inline val AndroidExtensionsBase.tvSkillTwoName: HeroSkillNameTextView
	get() = findViewByIdCached(this, R.id.tvSkillTwoName)

public val Activity.tvSkillTwoName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillTwoName

public val Fragment.tvSkillTwoName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillTwoName

private inline val AndroidExtensionsBase.tvSkillThreeName: HeroSkillNameTextView
	get() = findViewByIdCached(this, R.id.tvSkillThreeName)

public val Activity.tvSkillThreeName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillThreeName

public val Fragment.tvSkillThreeName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillThreeName

private inline val AndroidExtensionsBase.tvSkillFourName: HeroSkillNameTextView
	get() = findViewByIdCached(this, R.id.tvSkillFourName)

public val Activity.tvSkillFourName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillFourName

public val Fragment.tvSkillFourName: HeroSkillNameTextView
	get() = (this as AndroidExtensionsBase).tvSkillFourName

/**
 * The layout element under heroCardElementMoveView must be a CardElementMoveView to match this
 * declared type.
 */
private inline val AndroidExtensionsBase.heroCardElementMoveView: CardElementMoveView
	get() = findViewByIdCached(this, R.id.heroCardElementMoveView)

public val Activity.heroCardElementMoveView: CardElementMoveView
	get() = (this as AndroidExtensionsBase).heroCardElementMoveView

public val Fragment.heroCardElementMoveView: CardElementMoveView
	get() = (this as AndroidExtensionsBase).heroCardElementMoveView

/**
 * flPrev is typed FrameLayout, so only FrameLayout members are visible without a further cast.
 */
private inline val AndroidExtensionsBase.flPrev: FrameLayout
	get() = findViewByIdCached(this, R.id.flPrev)

public val Activity.flPrev: FrameLayout
	get() = (this as AndroidExtensionsBase).flPrev

public val Fragment.flPrev: FrameLayout
	get() = (this as AndroidExtensionsBase).flPrev

/**
 * A second TouchImageView with its own picMatrix, so panning or zooming ivCardPic leaves ivHeroPic
 * as it is.
 */
private inline val AndroidExtensionsBase.ivCardPic: TouchImageView
	get() = findViewByIdCached(this, R.id.ivCardPic)

public val Activity.ivCardPic: TouchImageView
	get() = (this as AndroidExtensionsBase).ivCardPic

public val Fragment.ivCardPic: TouchImageView
	get() = (this as AndroidExtensionsBase).ivCardPic

private inline val AndroidExtensionsBase.PrevViewFilter: View
	get() = findViewByIdCached(this, R.id.PrevViewFilter)

public val Activity.PrevViewFilter: View
	get() = (this as AndroidExtensionsBase).PrevViewFilter

public val Fragment.PrevViewFilter: View
	get() = (this as AndroidExtensionsBase).PrevViewFilter

/**
 * ivCardFrame is a plain ImageView with no touch handling from this code, unlike the two
 * TouchImageView getters.
 */
private inline val AndroidExtensionsBase.ivCardFrame: ImageView
	get() = findViewByIdCached(this, R.id.ivCardFrame)

public val Activity.ivCardFrame: ImageView
	get() = (this as AndroidExtensionsBase).ivCardFrame

public val Fragment.ivCardFrame: ImageView
	get() = (this as AndroidExtensionsBase).ivCardFrame

/**
 * llMoveElement is the container getter; the toggle group and buttons below are still read by
 * their own ids.
 */
private inline val AndroidExtensionsBase.llMoveElement: LinearLayout
	get() = findViewByIdCached(this, R.id.llMoveElement)

public val Activity.llMoveElement: LinearLayout
	get() = (this as AndroidExtensionsBase).llMoveElement

public val Fragment.llMoveElement: LinearLayout
	get() = (this as AndroidExtensionsBase).llMoveElement

/**
 * The toggle group and the three move buttons below are separate lookups by id. Nothing here ties
 * a button to the group, so which buttons belong to it is decided only by the layout.
 */
private inline val AndroidExtensionsBase.tgMoveElement: MaterialButtonToggleGroup
	get() = findViewByIdCached(this, R.id.tgMoveElement)

/**
 * Typed as MaterialButtonToggleGroup from the Material library, so the layout element must be that
 * group and not a plain LinearLayout holding the buttons.
 */
public val Activity.tgMoveElement: MaterialButtonToggleGroup
	get() = (this as AndroidExtensionsBase).tgMoveElement

public val Fragment.tgMoveElement: MaterialButtonToggleGroup
	get() = (this as AndroidExtensionsBase).tgMoveElement

private inline val AndroidExtensionsBase.btnMoveHeroPic: Button
	get() = findViewByIdCached(this, R.id.btnMoveHeroPic)

/**
 * The three move buttons are typed Button; a MaterialButton in the layout satisfies that type
 * because it extends Button.
 */
public val Activity.btnMoveHeroPic: Button
	get() = (this as AndroidExtensionsBase).btnMoveHeroPic

public val Fragment.btnMoveHeroPic: Button
	get() = (this as AndroidExtensionsBase).btnMoveHeroPic

private inline val AndroidExtensionsBase.btnMoveHeroDes: Button
	get() = findViewByIdCached(this, R.id.btnMoveHeroDes)

public val Activity.btnMoveHeroDes: Button
	get() = (this as AndroidExtensionsBase).btnMoveHeroDes

public val Fragment.btnMoveHeroDes: Button
	get() = (this as AndroidExtensionsBase).btnMoveHeroDes

private inline val AndroidExtensionsBase.btnMoveHeroName: Button
	get() = findViewByIdCached(this, R.id.btnMoveHeroName)

public val Activity.btnMoveHeroName: Button
	get() = (this as AndroidExtensionsBase).btnMoveHeroName

public val Fragment.btnMoveHeroName: Button
	get() = (this as AndroidExtensionsBase).btnMoveHeroName

/**
 * The seek bar and the tvTextSize label are independent lookups. Keeping the label in step with
 * the bar's progress is left to the caller.
 */
private inline val AndroidExtensionsBase.sbTextSize: SeekBar
	get() = findViewByIdCached(this, R.id.sbTextSize)

/**
 * Typed SeekBar, so any SeekBar subclass in the layout is accepted under sbTextSize.
 */
public val Activity.sbTextSize: SeekBar
	get() = (this as AndroidExtensionsBase).sbTextSize

public val Fragment.sbTextSize: SeekBar
	get() = (this as AndroidExtensionsBase).sbTextSize

private inline val AndroidExtensionsBase.tvTextSize: TextView
	get() = findViewByIdCached(this, R.id.tvTextSize)

public val Activity.tvTextSize: TextView
	get() = (this as AndroidExtensionsBase).tvTextSize

public val Fragment.tvTextSize: TextView
	get() = (this as AndroidExtensionsBase).tvTextSize

private inline val AndroidExtensionsBase.cbColorFilter: CheckBox
	get() = findViewByIdCached(this, R.id.cbColorFilter)

/**
 * cbColorFilter is read as CheckBox; these getters only fetch it and never set its checked state.
 */
public val Activity.cbColorFilter: CheckBox
	get() = (this as AndroidExtensionsBase).cbColorFilter

public val Fragment.cbColorFilter: CheckBox
	get() = (this as AndroidExtensionsBase).cbColorFilter

/**
 * This getter is typed as TextView even though its name starts with iv. If the layout element
 * under R.id.ivRotation changes to a type that is not a TextView, this declared type has to change
 * with it.
 */
private inline val AndroidExtensionsBase.ivRotation: TextView
	get() = findViewByIdCached(this, R.id.ivRotation)

/**
 * Like every Activity getter here, a failed cast throws again on every later read, because nothing
 * is remembered after a failure.
 */
public val Activity.ivRotation: TextView
	get() = (this as AndroidExtensionsBase).ivRotation

public val Fragment.ivRotation: TextView
	get() = (this as AndroidExtensionsBase).ivRotation

/**
 * Adding a new id takes three declarations like these: the private inline property and the
 * Activity and Fragment getters, all with one type.
 */
private inline val AndroidExtensionsBase.tvSkillAreaTips: TextView
	get() = findViewByIdCached(this, R.id.tvSkillAreaTips)

public val Activity.tvSkillAreaTips: TextView
	get() = (this as AndroidExtensionsBase).tvSkillAreaTips

public val Fragment.tvSkillAreaTips: TextView
	get() = (this as AndroidExtensionsBase).tvSkillAreaTips
