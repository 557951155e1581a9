/*
 * Exposes the views of the activity_warhero_prev_and_save layout as typed Kotlin extension
 * properties on Activity and androidx Fragment, one set per view id. Each id has three properties.
 * A private getter on AndroidExtensionsBase calls findViewByIdCached with the receiver, the view
 * class as a type argument and the R.id constant. The public Activity and Fragment getters cast
 * their receiver to AndroidExtensionsBase and delegate to that private getter. Extension
 * properties have no backing field, so no state lives here, and every read runs the lookup call
 * again.
 */
package kotlinx.android.synthetic.main.activity_warhero_prev_and_save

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
import com.rallator.ltkheromaker.cardview.WarHeroCardView
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.HeroSkillNameTextView
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * The private form takes an AndroidExtensionsBase receiver directly, so it needs no cast. It
 * passes the receiver as both the lookup owner and the explicit argument; the public forms cast
 * and delegate to it.
 */
private val AndroidExtensionsBase.tvSkillSortStatusTips: TextView get() = findViewByIdCached<TextView>(this, R.id.tvSkillSortStatusTips)

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase compiles, but it throws ClassCastException on the first read, before
 * findViewByIdCached is reached.
 */
val Activity.tvSkillSortStatusTips: TextView get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * Only androidx.fragment.app.Fragment is extended here, because that is the Fragment class
 * imported. A Fragment receiver must implement AndroidExtensionsBase just as an Activity must, or
 * the cast throws.
 */
val Fragment.tvSkillSortStatusTips: TextView get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * R.id.flHeroCard is named only in this private getter. If the layout id changes, this line
 * changes and the two public getters below follow without edits.
 */
private val AndroidExtensionsBase.flHeroCard: FrameLayout get() = findViewByIdCached<FrameLayout>(this, R.id.flHeroCard)

val Activity.flHeroCard: FrameLayout get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * The Fragment and Activity forms for one id resolve through the same private getter. A host of
 * either kind reaches the same id through identical code.
 */
val Fragment.flHeroCard: FrameLayout get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * The type argument TouchImageView comes from the project's view package and fixes the declared
 * return type. Callers therefore use TouchImageView members with no cast of their own.
 */
private val AndroidExtensionsBase.ivHeroPic: TouchImageView get() = findViewByIdCached<TouchImageView>(this, R.id.ivHeroPic)

val Activity.ivHeroPic: TouchImageView get() = (this as AndroidExtensionsBase).ivHeroPic

val Fragment.ivHeroPic: TouchImageView get() = (this as AndroidExtensionsBase).ivHeroPic

/**
 * viewFilter is declared as plain View, so callers see only View members through it.
 */
private val AndroidExtensionsBase.viewFilter: View get() = findViewByIdCached<View>(this, R.id.viewFilter)

val Activity.viewFilter: View get() = (this as AndroidExtensionsBase).viewFilter

val Fragment.viewFilter: View get() = (this as AndroidExtensionsBase).viewFilter

private val AndroidExtensionsBase.tvRelationPerson: TextView get() = findViewByIdCached<TextView>(this, R.id.tvRelationPerson)

val Activity.tvRelationPerson: TextView get() = (this as AndroidExtensionsBase).tvRelationPerson

val Fragment.tvRelationPerson: TextView get() = (this as AndroidExtensionsBase).tvRelationPerson

/**
 * llHeroSkill is typed LinearLayout. Child views such as tvSkillOne through tvSkillFour are still
 * reached through their own ids, not through this container.
 */
private val AndroidExtensionsBase.llHeroSkill: LinearLayout get() = findViewByIdCached<LinearLayout>(this, R.id.llHeroSkill)

val Activity.llHeroSkill: LinearLayout get() = (this as AndroidExtensionsBase).llHeroSkill

val Fragment.llHeroSkill: LinearLayout get() = (this as AndroidExtensionsBase).llHeroSkill

/**
 * tvSkillOne, tvSkillTwo, tvSkillThree and tvSkillFour each have a distinct id and share the
 * JustifyTextView type. Adding another skill view means adding a new private getter plus both
 * public forms in the same pattern.
 */
private val AndroidExtensionsBase.tvSkillOne: JustifyTextView get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillOne)

val Activity.tvSkillOne: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillOne

val Fragment.tvSkillOne: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillOne

private val AndroidExtensionsBase.tvSkillTwo: JustifyTextView get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillTwo)

val Activity.tvSkillTwo: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillTwo

val Fragment.tvSkillTwo: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillTwo

private val AndroidExtensionsBase.tvSkillThree: JustifyTextView get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillThree)

val Activity.tvSkillThree: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillThree

val Fragment.tvSkillThree: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillThree

/**
 * The fourth JustifyTextView id in the series. It has the same three-property shape as tvSkillOne.
 */
private val AndroidExtensionsBase.tvSkillFour: JustifyTextView get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillFour)

val Activity.tvSkillFour: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillFour

val Fragment.tvSkillFour: JustifyTextView get() = (this as AndroidExtensionsBase).tvSkillFour

private val AndroidExtensionsBase.tvHeroRemark: TextView get() = findViewByIdCached<TextView>(this, R.id.tvHeroRemark)

val Activity.tvHeroRemark: TextView get() = (this as AndroidExtensionsBase).tvHeroRemark

val Fragment.tvHeroRemark: TextView get() = (this as AndroidExtensionsBase).tvHeroRemark

/**
 * heroCardView returns the project's WarHeroCardView type. This is a separate id from the
 * flHeroCard FrameLayout above.
 */
private val AndroidExtensionsBase.heroCardView: WarHeroCardView get() = findViewByIdCached<WarHeroCardView>(this, R.id.heroCardView)

val Activity.heroCardView: WarHeroCardView get() = (this as AndroidExtensionsBase).heroCardView

val Fragment.heroCardView: WarHeroCardView get() = (this as AndroidExtensionsBase).heroCardView

private val AndroidExtensionsBase.viewJadePlate: View get() = findViewByIdCached<View>(this, R.id.viewJadePlate)

val Activity.viewJadePlate: View get() = (this as AndroidExtensionsBase).viewJadePlate

val Fragment.viewJadePlate: View get() = (this as AndroidExtensionsBase).viewJadePlate

/**
 * tvSkillOneName through tvSkillFourName form a second group of four ids, typed
 * HeroSkillNameTextView. They are distinct from the JustifyTextView ids tvSkillOne through
 * tvSkillFour.
 */
private val AndroidExtensionsBase.tvSkillOneName: HeroSkillNameTextView get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillOneName)

val Activity.tvSkillOneName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillOneName

val Fragment.tvSkillOneName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillOneName

private val AndroidExtensionsBase.tvSkillTwoName: HeroSkillNameTextView get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillTwoName)

val Activity.tvSkillTwoName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillTwoName

val Fragment.tvSkillTwoName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillTwoName

private val AndroidExtensionsBase.tvSkillThreeName: HeroSkillNameTextView get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillThreeName)

val Activity.tvSkillThreeName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillThreeName

val Fragment.tvSkillThreeName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillThreeName

private val AndroidExtensionsBase.tvSkillFourName: HeroSkillNameTextView get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillFourName)

val Activity.tvSkillFourName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillFourName

val Fragment.tvSkillFourName: HeroSkillNameTextView get() = (this as AndroidExtensionsBase).tvSkillFourName

/**
 * heroCardElementMoveView is typed CardElementMoveView from the project's view package. It is
 * separate from the llMoveElement and tgMoveElement ids further down.
 */
private val AndroidExtensionsBase.heroCardElementMoveView: CardElementMoveView get() = findViewByIdCached<CardElementMoveView>(this, R.id.heroCardElementMoveView)

val Activity.heroCardElementMoveView: CardElementMoveView get() = (this as AndroidExtensionsBase).heroCardElementMoveView

val Fragment.heroCardElementMoveView: CardElementMoveView get() = (this as AndroidExtensionsBase).heroCardElementMoveView

private val AndroidExtensionsBase.flPrev: FrameLayout get() = findViewByIdCached<FrameLayout>(this, R.id.flPrev)

val Activity.flPrev: FrameLayout get() = (this as AndroidExtensionsBase).flPrev

val Fragment.flPrev: FrameLayout get() = (this as AndroidExtensionsBase).flPrev

/**
 * ivCardPic is a second TouchImageView id, distinct from ivHeroPic. Each resolves to whatever view
 * its own R.id names.
 */
private val AndroidExtensionsBase.ivCardPic: TouchImageView get() = findViewByIdCached<TouchImageView>(this, R.id.ivCardPic)

val Activity.ivCardPic: TouchImageView get() = (this as AndroidExtensionsBase).ivCardPic

val Fragment.ivCardPic: TouchImageView get() = (this as AndroidExtensionsBase).ivCardPic

/**
 * The property keeps the capitalised form of R.id.PrevViewFilter. It is a different id from
 * R.id.viewFilter, although both are typed View.
 */
private val AndroidExtensionsBase.PrevViewFilter: View get() = findViewByIdCached<View>(this, R.id.PrevViewFilter)

val Activity.PrevViewFilter: View get() = (this as AndroidExtensionsBase).PrevViewFilter

val Fragment.PrevViewFilter: View get() = (this as AndroidExtensionsBase).PrevViewFilter

/**
 * ivCardFrame uses the platform ImageView rather than TouchImageView. Callers get ImageView
 * members only.
 */
private val AndroidExtensionsBase.ivCardFrame: ImageView get() = findViewByIdCached<ImageView>(this, R.id.ivCardFrame)

val Activity.ivCardFrame: ImageView get() = (this as AndroidExtensionsBase).ivCardFrame

val Fragment.ivCardFrame: ImageView get() = (this as AndroidExtensionsBase).ivCardFrame

private val AndroidExtensionsBase.llMoveElement: LinearLayout get() = findViewByIdCached<LinearLayout>(this, R.id.llMoveElement)

val Activity.llMoveElement: LinearLayout get() = (this as AndroidExtensionsBase).llMoveElement

val Fragment.llMoveElement: LinearLayout get() = (this as AndroidExtensionsBase).llMoveElement

/**
 * MaterialButtonToggleGroup comes from Material Components. The three Button properties below are
 * looked up by their own ids, and nothing here ties them to this group; the layout decides any
 * nesting.
 */
private val AndroidExtensionsBase.tgMoveElement: MaterialButtonToggleGroup get() = findViewByIdCached<MaterialButtonToggleGroup>(this, R.id.tgMoveElement)

val Activity.tgMoveElement: MaterialButtonToggleGroup get() = (this as AndroidExtensionsBase).tgMoveElement

val Fragment.tgMoveElement: MaterialButtonToggleGroup get() = (this as AndroidExtensionsBase).tgMoveElement

/**
 * btnMoveHeroPic, btnMoveHeroDes and btnMoveHeroName are each typed as the platform Button, so
 * callers see Button members only.
 */
private val AndroidExtensionsBase.btnMoveHeroPic: Button get() = findViewByIdCached<Button>(this, R.id.btnMoveHeroPic)

val Activity.btnMoveHeroPic: Button get() = (this as AndroidExtensionsBase).btnMoveHeroPic

val Fragment.btnMoveHeroPic: Button get() = (this as AndroidExtensionsBase).btnMoveHeroPic

private val AndroidExtensionsBase.btnMoveHeroDes: Button get() = findViewByIdCached<Button>(this, R.id.btnMoveHeroDes)

val Activity.btnMoveHeroDes: Button get() = (this as AndroidExtensionsBase).btnMoveHeroDes

val Fragment.btnMoveHeroDes: Button get() = (this as AndroidExtensionsBase).btnMoveHeroDes

private val AndroidExtensionsBase.btnMoveHeroName: Button get() = findViewByIdCached<Button>(this, R.id.btnMoveHeroName)

val Activity.btnMoveHeroName: Button get() = (this as AndroidExtensionsBase).btnMoveHeroName

val Fragment.btnMoveHeroName: Button get() = (this as AndroidExtensionsBase).btnMoveHeroName

/**
 * sbTextSize (SeekBar) and tvTextSize (TextView) are separate ids with separate lookups. Nothing
 * in this file links the bar's progress to the text.
 */
private val AndroidExtensionsBase.sbTextSize: SeekBar get() = findViewByIdCached<SeekBar>(this, R.id.sbTextSize)

val Activity.sbTextSize: SeekBar get() = (this as AndroidExtensionsBase).sbTextSize

val Fragment.sbTextSize: SeekBar get() = (this as AndroidExtensionsBase).sbTextSize

private val AndroidExtensionsBase.tvTextSize: TextView get() = findViewByIdCached<TextView>(this, R.id.tvTextSize)

val Activity.tvTextSize: TextView get() = (this as AndroidExtensionsBase).tvTextSize

val Fragment.tvTextSize: TextView get() = (this as AndroidExtensionsBase).tvTextSize

/**
 * cbColorFilter is typed CheckBox, so callers can read isChecked or attach listeners without
 * casting.
 */
private val AndroidExtensionsBase.cbColorFilter: CheckBox get() = findViewByIdCached<CheckBox>(this, R.id.cbColorFilter)

val Activity.cbColorFilter: CheckBox get() = (this as AndroidExtensionsBase).cbColorFilter

val Fragment.cbColorFilter: CheckBox get() = (this as AndroidExtensionsBase).cbColorFilter

/**
 * ivRotation is declared as TextView, despite the prefix it shares with the ImageView ids. Callers
 * receive TextView members.
 */
private val AndroidExtensionsBase.ivRotation: TextView get() = findViewByIdCached<TextView>(this, R.id.ivRotation)

val Activity.ivRotation: TextView get() = (this as AndroidExtensionsBase).ivRotation

val Fragment.ivRotation: TextView get() = (this as AndroidExtensionsBase).ivRotation

/**
 * tvSkillAreaTips is the last id and follows the same private-getter pattern as
 * tvSkillSortStatusTips at the top.
 */
private val AndroidExtensionsBase.tvSkillAreaTips: TextView get() = findViewByIdCached<TextView>(this, R.id.tvSkillAreaTips)

val Activity.tvSkillAreaTips: TextView get() = (this as AndroidExtensionsBase).tvSkillAreaTips

/**
 * The Fragment form for the final id casts and delegates exactly like every Fragment getter above
 * it.
 */
val Fragment.tvSkillAreaTips: TextView get() = (this as AndroidExtensionsBase).tvSkillAreaTips
