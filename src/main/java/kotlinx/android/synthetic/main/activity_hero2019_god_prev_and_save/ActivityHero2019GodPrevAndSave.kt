/*
 * Gives typed, non-null access to the views of the hero 2019 god preview-and-save layout as
 * extension properties on Activity and on androidx Fragment. Each view has one private inline
 * accessor on AndroidExtensionsBase, which calls findViewByIdCached with the view's R.id and its
 * declared type. It also has a public Activity property and a public Fragment property that cast
 * their receiver to AndroidExtensionsBase and read that accessor. No property here has a backing
 * field, so every read goes back through findViewByIdCached, and any caching happens behind that
 * call. Because the cast is unchecked, a receiver that does not implement AndroidExtensionsBase
 * throws ClassCastException on its first read.
 */
package kotlinx.android.synthetic.main.activity_hero2019_god_prev_and_save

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
import com.rallator.ltkheromaker.view.StrokeTextview
import com.rallator.ltkheromaker.view.TouchImageView

// Activities and fragments using this layout implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.tvSkillSortStatusTips: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillSortStatusTips)
/**
 * Each property name equals its R.id name. Renaming or removing the id in the layout stops this
 * file compiling until all three declarations for that view are changed together.
 */
val Activity.tvSkillSortStatusTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips
/**
 * Only androidx.fragment.app.Fragment gets these properties. The platform android.app.Fragment is
 * a different type and has none of them.
 */
val Fragment.tvSkillSortStatusTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillSortStatusTips

/**
 * The type argument passed to findViewByIdCached and the property type must change together with
 * the element type in the layout, because callers use the RoundCornerFrameLayout type directly.
 */
private inline val AndroidExtensionsBase.flHeroCard: RoundCornerFrameLayout
    get() = findViewByIdCached<RoundCornerFrameLayout>(this, R.id.flHeroCard)
val Activity.flHeroCard: RoundCornerFrameLayout
    get() = (this as AndroidExtensionsBase).flHeroCard
val Fragment.flHeroCard: RoundCornerFrameLayout
    get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * ivHeroPic and the later ivCardPic share the TouchImageView type but use separate ids, so each
 * read looks up its own view.
 */
private inline val AndroidExtensionsBase.ivHeroPic: TouchImageView
    get() = findViewByIdCached<TouchImageView>(this, R.id.ivHeroPic)
val Activity.ivHeroPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivHeroPic
val Fragment.ivHeroPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivHeroPic

/**
 * Typed as plain View, so callers get only the base View API from this property unless they cast
 * it themselves.
 */
private inline val AndroidExtensionsBase.viewFilter: View
    get() = findViewByIdCached<View>(this, R.id.viewFilter)
val Activity.viewFilter: View
    get() = (this as AndroidExtensionsBase).viewFilter
val Fragment.viewFilter: View
    get() = (this as AndroidExtensionsBase).viewFilter

/**
 * heroCardView is the only accessor typed with a class from the cardview package. The other custom
 * types come from the view package.
 */
private inline val AndroidExtensionsBase.heroCardView: Hero2019ViewCard
    get() = findViewByIdCached<Hero2019ViewCard>(this, R.id.heroCardView)
val Activity.heroCardView: Hero2019ViewCard
    get() = (this as AndroidExtensionsBase).heroCardView
val Fragment.heroCardView: Hero2019ViewCard
    get() = (this as AndroidExtensionsBase).heroCardView

/**
 * llHeroSkill is a plain LinearLayout. The skill text views below are looked up by their own ids,
 * not through this container, so reading them does not depend on it.
 */
private inline val AndroidExtensionsBase.llHeroSkill: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.llHeroSkill)
val Activity.llHeroSkill: LinearLayout
    get() = (this as AndroidExtensionsBase).llHeroSkill
val Fragment.llHeroSkill: LinearLayout
    get() = (this as AndroidExtensionsBase).llHeroSkill

/**
 * The four skill text accessors, tvSkillOne through tvSkillFour, differ only in id and name.
 * Adding another line of the same kind needs a new layout id and a new set of three declarations
 * in this shape.
 */
private inline val AndroidExtensionsBase.tvSkillOne: JustifyTextView
    get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillOne)
val Activity.tvSkillOne: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillOne
val Fragment.tvSkillOne: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillOne

private inline val AndroidExtensionsBase.tvSkillTwo: JustifyTextView
    get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillTwo)
val Activity.tvSkillTwo: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwo
val Fragment.tvSkillTwo: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwo

private inline val AndroidExtensionsBase.tvSkillThree: JustifyTextView
    get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillThree)
val Activity.tvSkillThree: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillThree
val Fragment.tvSkillThree: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillThree

private inline val AndroidExtensionsBase.tvSkillFour: JustifyTextView
    get() = findViewByIdCached<JustifyTextView>(this, R.id.tvSkillFour)
val Activity.tvSkillFour: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillFour
val Fragment.tvSkillFour: JustifyTextView
    get() = (this as AndroidExtensionsBase).tvSkillFour

/**
 * tvHeroRemark is a standard TextView, unlike the JustifyTextView skill lines above it, so only
 * TextView methods are available on it.
 */
private inline val AndroidExtensionsBase.tvHeroRemark: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tvHeroRemark)
val Activity.tvHeroRemark: TextView
    get() = (this as AndroidExtensionsBase).tvHeroRemark
val Fragment.tvHeroRemark: TextView
    get() = (this as AndroidExtensionsBase).tvHeroRemark

/**
 * Each skill text has a name accessor typed HeroSkillNameTextView, pairing tvSkillOneName with
 * tvSkillOne and so on. The pairing exists only in the names; nothing in this file links the two
 * views.
 */
private inline val AndroidExtensionsBase.tvSkillOneName: HeroSkillNameTextView
    get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillOneName)
val Activity.tvSkillOneName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillOneName
val Fragment.tvSkillOneName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillOneName

private inline val AndroidExtensionsBase.tvSkillTwoName: HeroSkillNameTextView
    get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillTwoName)
val Activity.tvSkillTwoName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwoName
val Fragment.tvSkillTwoName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillTwoName

private inline val AndroidExtensionsBase.tvSkillThreeName: HeroSkillNameTextView
    get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillThreeName)
val Activity.tvSkillThreeName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillThreeName
val Fragment.tvSkillThreeName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillThreeName

private inline val AndroidExtensionsBase.tvSkillFourName: HeroSkillNameTextView
    get() = findViewByIdCached<HeroSkillNameTextView>(this, R.id.tvSkillFourName)
val Activity.tvSkillFourName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillFourName
val Fragment.tvSkillFourName: HeroSkillNameTextView
    get() = (this as AndroidExtensionsBase).tvSkillFourName

/**
 * StrokeTextview keeps its lowercase v here because the type argument has to match the class
 * exactly as it is declared.
 */
private inline val AndroidExtensionsBase.tvCardPackage: StrokeTextview
    get() = findViewByIdCached<StrokeTextview>(this, R.id.tvCardPackage)
val Activity.tvCardPackage: StrokeTextview
    get() = (this as AndroidExtensionsBase).tvCardPackage
val Fragment.tvCardPackage: StrokeTextview
    get() = (this as AndroidExtensionsBase).tvCardPackage

/**
 * heroCardElementMoveView is typed CardElementMoveView. Its lookup is independent of llMoveElement
 * and the move buttons further down.
 */
private inline val AndroidExtensionsBase.heroCardElementMoveView: CardElementMoveView
    get() = findViewByIdCached<CardElementMoveView>(this, R.id.heroCardElementMoveView)
val Activity.heroCardElementMoveView: CardElementMoveView
    get() = (this as AndroidExtensionsBase).heroCardElementMoveView
val Fragment.heroCardElementMoveView: CardElementMoveView
    get() = (this as AndroidExtensionsBase).heroCardElementMoveView

/**
 * flPrev, ivCardPic, PrevViewFilter and ivCardFrame form a second group of ids, separate from
 * flHeroCard, ivHeroPic and viewFilter above. Each group must be used by its own names.
 */
private inline val AndroidExtensionsBase.flPrev: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.flPrev)
val Activity.flPrev: FrameLayout
    get() = (this as AndroidExtensionsBase).flPrev
val Fragment.flPrev: FrameLayout
    get() = (this as AndroidExtensionsBase).flPrev

private inline val AndroidExtensionsBase.ivCardPic: TouchImageView
    get() = findViewByIdCached<TouchImageView>(this, R.id.ivCardPic)
val Activity.ivCardPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivCardPic
val Fragment.ivCardPic: TouchImageView
    get() = (this as AndroidExtensionsBase).ivCardPic

/**
 * PrevViewFilter starts with a capital letter because it copies its id exactly. Kotlin accepts
 * this, and callers must use the same spelling.
 */
private inline val AndroidExtensionsBase.PrevViewFilter: View
    get() = findViewByIdCached<View>(this, R.id.PrevViewFilter)
val Activity.PrevViewFilter: View
    get() = (this as AndroidExtensionsBase).PrevViewFilter
val Fragment.PrevViewFilter: View
    get() = (this as AndroidExtensionsBase).PrevViewFilter

/**
 * ivCardFrame is a plain ImageView, not a TouchImageView like ivCardPic, so it does not have that
 * class's methods.
 */
private inline val AndroidExtensionsBase.ivCardFrame: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.ivCardFrame)
val Activity.ivCardFrame: ImageView
    get() = (this as AndroidExtensionsBase).ivCardFrame
val Fragment.ivCardFrame: ImageView
    get() = (this as AndroidExtensionsBase).ivCardFrame

private inline val AndroidExtensionsBase.llMoveElement: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.llMoveElement)
val Activity.llMoveElement: LinearLayout
    get() = (this as AndroidExtensionsBase).llMoveElement
val Fragment.llMoveElement: LinearLayout
    get() = (this as AndroidExtensionsBase).llMoveElement

/**
 * Typed as MaterialButtonToggleGroup from Material Components. The three Button accessors that
 * follow are separate lookups and are not reached through this group here.
 */
private inline val AndroidExtensionsBase.tgMoveElement: MaterialButtonToggleGroup
    get() = findViewByIdCached<MaterialButtonToggleGroup>(this, R.id.tgMoveElement)
val Activity.tgMoveElement: MaterialButtonToggleGroup
    get() = (this as AndroidExtensionsBase).tgMoveElement
val Fragment.tgMoveElement: MaterialButtonToggleGroup
    get() = (this as AndroidExtensionsBase).tgMoveElement

/**
 * btnMoveHeroPic, btnMoveHeroDes and btnMoveHeroName are all plain Button. Any behaviour tied to
 * the toggle group is set up by callers.
 */
private inline val AndroidExtensionsBase.btnMoveHeroPic: Button
    get() = findViewByIdCached<Button>(this, R.id.btnMoveHeroPic)
val Activity.btnMoveHeroPic: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroPic
val Fragment.btnMoveHeroPic: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroPic

private inline val AndroidExtensionsBase.btnMoveHeroDes: Button
    get() = findViewByIdCached<Button>(this, R.id.btnMoveHeroDes)
val Activity.btnMoveHeroDes: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroDes
val Fragment.btnMoveHeroDes: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroDes

private inline val AndroidExtensionsBase.btnMoveHeroName: Button
    get() = findViewByIdCached<Button>(this, R.id.btnMoveHeroName)
val Activity.btnMoveHeroName: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroName
val Fragment.btnMoveHeroName: Button
    get() = (this as AndroidExtensionsBase).btnMoveHeroName

/**
 * sbTextSize and tvTextSize are independent accessors. Any link between the seek bar's progress
 * and the text shown is made by callers, not in this file.
 */
private inline val AndroidExtensionsBase.sbTextSize: SeekBar
    get() = findViewByIdCached<SeekBar>(this, R.id.sbTextSize)
val Activity.sbTextSize: SeekBar
    get() = (this as AndroidExtensionsBase).sbTextSize
val Fragment.sbTextSize: SeekBar
    get() = (this as AndroidExtensionsBase).sbTextSize

private inline val AndroidExtensionsBase.tvTextSize: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tvTextSize)
val Activity.tvTextSize: TextView
    get() = (this as AndroidExtensionsBase).tvTextSize
val Fragment.tvTextSize: TextView
    get() = (this as AndroidExtensionsBase).tvTextSize

/**
 * cbColorFilter is typed CheckBox, so its checked state and listeners are read and set by whoever
 * reads this property.
 */
private inline val AndroidExtensionsBase.cbColorFilter: CheckBox
    get() = findViewByIdCached<CheckBox>(this, R.id.cbColorFilter)
val Activity.cbColorFilter: CheckBox
    get() = (this as AndroidExtensionsBase).cbColorFilter
val Fragment.cbColorFilter: CheckBox
    get() = (this as AndroidExtensionsBase).cbColorFilter

/**
 * ivRotation is declared as a TextView despite its prefix, so callers get TextView methods from
 * it.
 */
private inline val AndroidExtensionsBase.ivRotation: TextView
    get() = findViewByIdCached<TextView>(this, R.id.ivRotation)
val Activity.ivRotation: TextView
    get() = (this as AndroidExtensionsBase).ivRotation
val Fragment.ivRotation: TextView
    get() = (this as AndroidExtensionsBase).ivRotation

/**
 * tvSkillAreaTips follows the same pattern as every accessor above: a private inline getter plus
 * an Activity wrapper and a Fragment wrapper that share it.
 */
private inline val AndroidExtensionsBase.tvSkillAreaTips: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillAreaTips)
val Activity.tvSkillAreaTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillAreaTips
val Fragment.tvSkillAreaTips: TextView
    get() = (this as AndroidExtensionsBase).tvSkillAreaTips
