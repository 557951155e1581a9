/*
 * Exposes the views of one layout as typed extension properties on Activity and Fragment, so
 * callers write rgKingdom instead of calling a lookup with an id and a type. Each id has three
 * properties: a private inline getter on AndroidExtensionsBase that passes the receiver and the
 * R.id constant to findViewByIdCached with the expected widget class, and two public getters on
 * Activity and Fragment that cast the receiver to AndroidExtensionsBase and read the private one.
 * The file holds no state of its own. Whatever happens on repeated reads is decided inside
 * findViewByIdCached, and nothing here depends on the order of calls.
 */
package kotlinx.android.synthetic.main.content_main

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView

/**
 * Private inline getter for nsv. It hands this receiver and R.id.nsv to findViewByIdCached and
 * asks for a NestedScrollView. Because it is private, only the Activity and Fragment getters below
 * can use it. Because it is inline, Kotlin copies its body into each of them instead of emitting a
 * call.
 */
private inline val AndroidExtensionsBase.nsv: NestedScrollView
  get() = findViewByIdCached<NestedScrollView>(this, R.id.nsv)

/**
 * Activity entry point. The cast is what lets a plain Activity reach the private getter. An
 * Activity that does not implement AndroidExtensionsBase compiles fine but throws
 * ClassCastException the first time this property is read.
 */
public val Activity.nsv: NestedScrollView
  get() = (this as AndroidExtensionsBase).nsv

/**
 * Fragment entry point. The cast is applied to the Fragment itself, not to its host Activity, so
 * the Fragment class must implement AndroidExtensionsBase, and the lookup runs with the Fragment
 * as receiver.
 */
public val Fragment.nsv: NestedScrollView
  get() = (this as AndroidExtensionsBase).nsv

/**
 * The declared type is RadioGroup, so callers can read checkedRadioButtonId without a cast. The
 * platform returns -1 there when no button is checked, so code comparing the result with a radio
 * button id needs a branch for that value.
 */
private inline val AndroidExtensionsBase.rgGameMode: RadioGroup
  get() = findViewByIdCached<RadioGroup>(this, R.id.rgGameMode)

/**
 * Same shape as the nsv pair, so only the id and the requested class differ from the block above.
 * The same runtime cast failure applies.
 */
public val Activity.rgGameMode: RadioGroup
  get() = (this as AndroidExtensionsBase).rgGameMode

public val Fragment.rgGameMode: RadioGroup
  get() = (this as AndroidExtensionsBase).rgGameMode

/**
 * rbRoleMode, rbCountryMode and rbRole2019Mode are three independent lookups with their own ids.
 * Nothing in this file ties them to rgGameMode or to one another.
 */
private inline val AndroidExtensionsBase.rbRoleMode: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbRoleMode)

public val Activity.rbRoleMode: RadioButton
  get() = (this as AndroidExtensionsBase).rbRoleMode

public val Fragment.rbRoleMode: RadioButton
  get() = (this as AndroidExtensionsBase).rbRoleMode

private inline val AndroidExtensionsBase.rbCountryMode: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbCountryMode)

public val Activity.rbCountryMode: RadioButton
  get() = (this as AndroidExtensionsBase).rbCountryMode

public val Fragment.rbCountryMode: RadioButton
  get() = (this as AndroidExtensionsBase).rbCountryMode

/**
 * The getter refers to R.id.rbRole2019Mode by name. Renaming or removing that id in the resources
 * turns this line into a compile error rather than a runtime failure.
 */
private inline val AndroidExtensionsBase.rbRole2019Mode: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbRole2019Mode)

public val Activity.rbRole2019Mode: RadioButton
  get() = (this as AndroidExtensionsBase).rbRole2019Mode

public val Fragment.rbRole2019Mode: RadioButton
  get() = (this as AndroidExtensionsBase).rbRole2019Mode

/**
 * rgKingdom and rgDualKingdom are separate ids, so reading or listening to one never touches the
 * other here.
 */
private inline val AndroidExtensionsBase.rgKingdom: RadioGroup
  get() = findViewByIdCached<RadioGroup>(this, R.id.rgKingdom)

public val Activity.rgKingdom: RadioGroup
  get() = (this as AndroidExtensionsBase).rgKingdom

public val Fragment.rgKingdom: RadioGroup
  get() = (this as AndroidExtensionsBase).rgKingdom

/**
 * Six single radio buttons follow, rbShu through rbJin, each with the same three-property block
 * and the RadioButton type. Adding one more means copying a block and changing the id and the
 * property name in all three getters.
 */
private inline val AndroidExtensionsBase.rbShu: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbShu)

/**
 * The public getter carries the same name as the private one but a different receiver type, so the
 * compiler picks it by the caller's receiver: Activity, Fragment, or, inside this file only,
 * AndroidExtensionsBase.
 */
public val Activity.rbShu: RadioButton
  get() = (this as AndroidExtensionsBase).rbShu

public val Fragment.rbShu: RadioButton
  get() = (this as AndroidExtensionsBase).rbShu

private inline val AndroidExtensionsBase.rbWei: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbWei)

public val Activity.rbWei: RadioButton
  get() = (this as AndroidExtensionsBase).rbWei

public val Fragment.rbWei: RadioButton
  get() = (this as AndroidExtensionsBase).rbWei

private inline val AndroidExtensionsBase.rbWu: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbWu)

public val Activity.rbWu: RadioButton
  get() = (this as AndroidExtensionsBase).rbWu

public val Fragment.rbWu: RadioButton
  get() = (this as AndroidExtensionsBase).rbWu

private inline val AndroidExtensionsBase.rbQun: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbQun)

public val Activity.rbQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbQun

public val Fragment.rbQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbQun

/**
 * rbGod and rbJin use the same RadioButton type as the four before them. Any difference in how
 * they behave lies outside these getters.
 */
private inline val AndroidExtensionsBase.rbGod: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbGod)

public val Activity.rbGod: RadioButton
  get() = (this as AndroidExtensionsBase).rbGod

public val Fragment.rbGod: RadioButton
  get() = (this as AndroidExtensionsBase).rbGod

private inline val AndroidExtensionsBase.rbJin: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbJin)

public val Activity.rbJin: RadioButton
  get() = (this as AndroidExtensionsBase).rbJin

public val Fragment.rbJin: RadioButton
  get() = (this as AndroidExtensionsBase).rbJin

/**
 * rgDualKingdom is followed by six two-part buttons: rbShuWu, rbShuQun, rbWeiShu, rbWeiWu,
 * rbWeiQun and rbWuQun.
 */
private inline val AndroidExtensionsBase.rgDualKingdom: RadioGroup
  get() = findViewByIdCached<RadioGroup>(this, R.id.rgDualKingdom)

public val Activity.rgDualKingdom: RadioGroup
  get() = (this as AndroidExtensionsBase).rgDualKingdom

public val Fragment.rgDualKingdom: RadioGroup
  get() = (this as AndroidExtensionsBase).rgDualKingdom

/**
 * A combined name does not make a derived view. rbShuWu has its own id and is not built from rbShu
 * and rbWu, so checking it changes nothing on those two through this code.
 */
private inline val AndroidExtensionsBase.rbShuWu: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbShuWu)

public val Activity.rbShuWu: RadioButton
  get() = (this as AndroidExtensionsBase).rbShuWu

public val Fragment.rbShuWu: RadioButton
  get() = (this as AndroidExtensionsBase).rbShuWu

private inline val AndroidExtensionsBase.rbShuQun: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbShuQun)

public val Activity.rbShuQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbShuQun

public val Fragment.rbShuQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbShuQun

private inline val AndroidExtensionsBase.rbWeiShu: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbWeiShu)

public val Activity.rbWeiShu: RadioButton
  get() = (this as AndroidExtensionsBase).rbWeiShu

public val Fragment.rbWeiShu: RadioButton
  get() = (this as AndroidExtensionsBase).rbWeiShu

private inline val AndroidExtensionsBase.rbWeiWu: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbWeiWu)

public val Activity.rbWeiWu: RadioButton
  get() = (this as AndroidExtensionsBase).rbWeiWu

public val Fragment.rbWeiWu: RadioButton
  get() = (this as AndroidExtensionsBase).rbWeiWu

private inline val AndroidExtensionsBase.rbWeiQun: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbWeiQun)

public val Activity.rbWeiQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbWeiQun

public val Fragment.rbWeiQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbWeiQun

private inline val AndroidExtensionsBase.rbWuQun: RadioButton
  get() = findViewByIdCached<RadioButton>(this, R.id.rbWuQun)

public val Activity.rbWuQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbWuQun

public val Fragment.rbWuQun: RadioButton
  get() = (this as AndroidExtensionsBase).rbWuQun

/**
 * The declared type is the AppCompat subclass. progress, max and setOnSeekBarChangeListener come
 * from the SeekBar base, so callers need no further cast to use them.
 */
private inline val AndroidExtensionsBase.sbHp: AppCompatSeekBar
  get() = findViewByIdCached<AppCompatSeekBar>(this, R.id.sbHp)

public val Activity.sbHp: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbHp

public val Fragment.sbHp: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbHp

/**
 * tvHp is its own lookup. Nothing here copies sbHp's progress into it, so any text showing the
 * value has to be set by the caller.
 */
private inline val AndroidExtensionsBase.tvHp: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvHp)

public val Activity.tvHp: TextView
  get() = (this as AndroidExtensionsBase).tvHp

public val Fragment.tvHp: TextView
  get() = (this as AndroidExtensionsBase).tvHp

/**
 * llMaxHp is returned as a LinearLayout, the container type. Changing its visibility hides its
 * children together only for views that are actually nested inside it.
 */
private inline val AndroidExtensionsBase.llMaxHp: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llMaxHp)

public val Activity.llMaxHp: LinearLayout
  get() = (this as AndroidExtensionsBase).llMaxHp

public val Fragment.llMaxHp: LinearLayout
  get() = (this as AndroidExtensionsBase).llMaxHp

/**
 * sbHpMax and tvHpMax repeat the sbHp/tvHp pairing with different ids. The two seek bars share no
 * range or listener in this file.
 */
private inline val AndroidExtensionsBase.sbHpMax: AppCompatSeekBar
  get() = findViewByIdCached<AppCompatSeekBar>(this, R.id.sbHpMax)

public val Activity.sbHpMax: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbHpMax

public val Fragment.sbHpMax: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbHpMax

private inline val AndroidExtensionsBase.tvHpMax: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvHpMax)

public val Activity.tvHpMax: TextView
  get() = (this as AndroidExtensionsBase).tvHpMax

public val Fragment.tvHpMax: TextView
  get() = (this as AndroidExtensionsBase).tvHpMax

/**
 * llArmor is another container typed as LinearLayout. The getter returns it whether it is visible
 * or gone.
 */
private inline val AndroidExtensionsBase.llArmor: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llArmor)

public val Activity.llArmor: LinearLayout
  get() = (this as AndroidExtensionsBase).llArmor

public val Fragment.llArmor: LinearLayout
  get() = (this as AndroidExtensionsBase).llArmor

/**
 * sbArmorNum and tvArmorNum are an independent pair, typed like the hp pair, with no link between
 * the bar and the text here.
 */
private inline val AndroidExtensionsBase.sbArmorNum: AppCompatSeekBar
  get() = findViewByIdCached<AppCompatSeekBar>(this, R.id.sbArmorNum)

public val Activity.sbArmorNum: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbArmorNum

public val Fragment.sbArmorNum: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbArmorNum

private inline val AndroidExtensionsBase.tvArmorNum: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvArmorNum)

public val Activity.tvArmorNum: TextView
  get() = (this as AndroidExtensionsBase).tvArmorNum

public val Fragment.tvArmorNum: TextView
  get() = (this as AndroidExtensionsBase).tvArmorNum

/**
 * The stems differ: sbSkillNum ends in Num, but the text view beside it in this file is
 * tvSkillCount. Searching for a shared suffix will not find the pair.
 */
private inline val AndroidExtensionsBase.sbSkillNum: AppCompatSeekBar
  get() = findViewByIdCached<AppCompatSeekBar>(this, R.id.sbSkillNum)

public val Activity.sbSkillNum: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbSkillNum

public val Fragment.sbSkillNum: AppCompatSeekBar
  get() = (this as AndroidExtensionsBase).sbSkillNum

private inline val AndroidExtensionsBase.tvSkillCount: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvSkillCount)

public val Activity.tvSkillCount: TextView
  get() = (this as AndroidExtensionsBase).tvSkillCount

public val Fragment.tvSkillCount: TextView
  get() = (this as AndroidExtensionsBase).tvSkillCount

/**
 * AppCompatCheckBox inherits isChecked and setOnCheckedChangeListener from CompoundButton. Reading
 * isChecked only reports state and changes nothing.
 */
private inline val AndroidExtensionsBase.cbIsEmpire: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.cbIsEmpire)

public val Activity.cbIsEmpire: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbIsEmpire

public val Fragment.cbIsEmpire: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbIsEmpire

/**
 * Seven tool buttons follow: Diamond, Club, Heart, Spade, Bold, Italic and LineFeed. They are
 * typed as android.widget.Button, while btnChooseHeroPic and the other choose buttons are
 * AppCompatButton, so the type given here is what callers can rely on.
 */
private inline val AndroidExtensionsBase.btnToolDiamond: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolDiamond)

public val Activity.btnToolDiamond: Button
  get() = (this as AndroidExtensionsBase).btnToolDiamond

public val Fragment.btnToolDiamond: Button
  get() = (this as AndroidExtensionsBase).btnToolDiamond

private inline val AndroidExtensionsBase.btnToolClub: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolClub)

public val Activity.btnToolClub: Button
  get() = (this as AndroidExtensionsBase).btnToolClub

public val Fragment.btnToolClub: Button
  get() = (this as AndroidExtensionsBase).btnToolClub

private inline val AndroidExtensionsBase.btnToolHeart: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolHeart)

public val Activity.btnToolHeart: Button
  get() = (this as AndroidExtensionsBase).btnToolHeart

public val Fragment.btnToolHeart: Button
  get() = (this as AndroidExtensionsBase).btnToolHeart

private inline val AndroidExtensionsBase.btnToolSpade: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolSpade)

public val Activity.btnToolSpade: Button
  get() = (this as AndroidExtensionsBase).btnToolSpade

public val Fragment.btnToolSpade: Button
  get() = (this as AndroidExtensionsBase).btnToolSpade

/**
 * btnToolBold and btnToolItalic only return the buttons. Any change to text in etHeroDes or
 * another field is done by the click handlers that callers attach.
 */
private inline val AndroidExtensionsBase.btnToolBold: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolBold)

public val Activity.btnToolBold: Button
  get() = (this as AndroidExtensionsBase).btnToolBold

public val Fragment.btnToolBold: Button
  get() = (this as AndroidExtensionsBase).btnToolBold

private inline val AndroidExtensionsBase.btnToolItalic: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolItalic)

public val Activity.btnToolItalic: Button
  get() = (this as AndroidExtensionsBase).btnToolItalic

public val Fragment.btnToolItalic: Button
  get() = (this as AndroidExtensionsBase).btnToolItalic

private inline val AndroidExtensionsBase.btnToolLineFeed: Button
  get() = findViewByIdCached<Button>(this, R.id.btnToolLineFeed)

public val Activity.btnToolLineFeed: Button
  get() = (this as AndroidExtensionsBase).btnToolLineFeed

public val Fragment.btnToolLineFeed: Button
  get() = (this as AndroidExtensionsBase).btnToolLineFeed

/**
 * TextInputEditText is an EditText, so its text is an Editable that keeps changing as the user
 * types. Callers that store the value should take a String copy with toString.
 */
private inline val AndroidExtensionsBase.etHeroDes: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etHeroDes)

public val Activity.etHeroDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroDes

public val Fragment.etHeroDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroDes

/**
 * etHeroName is declared after etHeroDes in this file. Declaration order has no effect on lookups,
 * since each property resolves its own id on read.
 */
private inline val AndroidExtensionsBase.etHeroName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etHeroName)

public val Activity.etHeroName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroName

public val Fragment.etHeroName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroName

/**
 * btnTypeface is an ImageButton, unlike the text Buttons above. ImageButton extends ImageView, so
 * it has a drawable but no text to set.
 */
private inline val AndroidExtensionsBase.btnTypeface: ImageButton
  get() = findViewByIdCached<ImageButton>(this, R.id.btnTypeface)

public val Activity.btnTypeface: ImageButton
  get() = (this as AndroidExtensionsBase).btnTypeface

public val Fragment.btnTypeface: ImageButton
  get() = (this as AndroidExtensionsBase).btnTypeface

/**
 * The four skill slots repeat one triple: an IsAwake check box, a Name field and a Des field. Slot
 * one has no container property in this file, while slots two to four have llSkillTwo,
 * llSkillThree and llSkillFour.
 */
private inline val AndroidExtensionsBase.cbSkillOneIsAwake: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.cbSkillOneIsAwake)

public val Activity.cbSkillOneIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillOneIsAwake

public val Fragment.cbSkillOneIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillOneIsAwake

/**
 * etSkillOneName and etSkillOneDes are separate fields. Emptying one leaves the other untouched,
 * so any check that a slot is filled has to look at both.
 */
private inline val AndroidExtensionsBase.etSkillOneName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillOneName)

public val Activity.etSkillOneName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillOneName

public val Fragment.etSkillOneName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillOneName

private inline val AndroidExtensionsBase.etSkillOneDes: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillOneDes)

public val Activity.etSkillOneDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillOneDes

public val Fragment.etSkillOneDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillOneDes

/**
 * The container is returned whatever its visibility. Code reading etSkillTwoName from a hidden
 * slot still gets the field and whatever text it holds.
 */
private inline val AndroidExtensionsBase.llSkillTwo: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llSkillTwo)

public val Activity.llSkillTwo: LinearLayout
  get() = (this as AndroidExtensionsBase).llSkillTwo

public val Fragment.llSkillTwo: LinearLayout
  get() = (this as AndroidExtensionsBase).llSkillTwo

/**
 * cbSkillTwoIsAwake mirrors the slot-one check box with its own id. Its checked state is
 * independent of the other slots' boxes.
 */
private inline val AndroidExtensionsBase.cbSkillTwoIsAwake: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.cbSkillTwoIsAwake)

public val Activity.cbSkillTwoIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillTwoIsAwake

public val Fragment.cbSkillTwoIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillTwoIsAwake

private inline val AndroidExtensionsBase.etSkillTwoName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillTwoName)

public val Activity.etSkillTwoName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillTwoName

public val Fragment.etSkillTwoName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillTwoName

private inline val AndroidExtensionsBase.etSkillTwoDes: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillTwoDes)

public val Activity.etSkillTwoDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillTwoDes

public val Fragment.etSkillTwoDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillTwoDes

/**
 * llSkillThree and llSkillFour follow the slot-two layout exactly. Adding a fifth slot would take
 * a container, a check box and two text fields, each with three properties.
 */
private inline val AndroidExtensionsBase.llSkillThree: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llSkillThree)

public val Activity.llSkillThree: LinearLayout
  get() = (this as AndroidExtensionsBase).llSkillThree

public val Fragment.llSkillThree: LinearLayout
  get() = (this as AndroidExtensionsBase).llSkillThree

private inline val AndroidExtensionsBase.cbSkillThreeIsAwake: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.cbSkillThreeIsAwake)

public val Activity.cbSkillThreeIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillThreeIsAwake

public val Fragment.cbSkillThreeIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillThreeIsAwake

private inline val AndroidExtensionsBase.etSkillThreeName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillThreeName)

public val Activity.etSkillThreeName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillThreeName

public val Fragment.etSkillThreeName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillThreeName

private inline val AndroidExtensionsBase.etSkillThreeDes: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillThreeDes)

public val Activity.etSkillThreeDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillThreeDes

public val Fragment.etSkillThreeDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillThreeDes

/**
 * llSkillFour is the last numbered container here. It is typed LinearLayout like the others, so
 * addView and removeView are available on it without casting.
 */
private inline val AndroidExtensionsBase.llSkillFour: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llSkillFour)

public val Activity.llSkillFour: LinearLayout
  get() = (this as AndroidExtensionsBase).llSkillFour

public val Fragment.llSkillFour: LinearLayout
  get() = (this as AndroidExtensionsBase).llSkillFour

private inline val AndroidExtensionsBase.cbSkillFourIsAwake: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.cbSkillFourIsAwake)

public val Activity.cbSkillFourIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillFourIsAwake

public val Fragment.cbSkillFourIsAwake: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).cbSkillFourIsAwake

private inline val AndroidExtensionsBase.etSkillFourName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillFourName)

public val Activity.etSkillFourName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillFourName

public val Fragment.etSkillFourName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillFourName

private inline val AndroidExtensionsBase.etSkillFourDes: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etSkillFourDes)

public val Activity.etSkillFourDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillFourDes

public val Fragment.etSkillFourDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etSkillFourDes

/**
 * llEmpireSkill holds a name and description pair but has no IsAwake check box, unlike the four
 * numbered slots.
 */
private inline val AndroidExtensionsBase.llEmpireSkill: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llEmpireSkill)

public val Activity.llEmpireSkill: LinearLayout
  get() = (this as AndroidExtensionsBase).llEmpireSkill

public val Fragment.llEmpireSkill: LinearLayout
  get() = (this as AndroidExtensionsBase).llEmpireSkill

private inline val AndroidExtensionsBase.etEmpireSkillName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etEmpireSkillName)

public val Activity.etEmpireSkillName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etEmpireSkillName

public val Fragment.etEmpireSkillName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etEmpireSkillName

private inline val AndroidExtensionsBase.etEmpireSkillDes: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etEmpireSkillDes)

public val Activity.etEmpireSkillDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etEmpireSkillDes

public val Fragment.etEmpireSkillDes: TextInputEditText
  get() = (this as AndroidExtensionsBase).etEmpireSkillDes

/**
 * ivHeroPicPreview is a plain ImageView. This file only returns it and sets no image or scale
 * type.
 */
private inline val AndroidExtensionsBase.ivHeroPicPreview: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.ivHeroPicPreview)

public val Activity.ivHeroPicPreview: ImageView
  get() = (this as AndroidExtensionsBase).ivHeroPicPreview

public val Fragment.ivHeroPicPreview: ImageView
  get() = (this as AndroidExtensionsBase).ivHeroPicPreview

/**
 * tvHeroPicSource is a TextView looked up separately from the preview, so updating the image does
 * not update this text.
 */
private inline val AndroidExtensionsBase.tvHeroPicSource: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvHeroPicSource)

public val Activity.tvHeroPicSource: TextView
  get() = (this as AndroidExtensionsBase).tvHeroPicSource

public val Fragment.tvHeroPicSource: TextView
  get() = (this as AndroidExtensionsBase).tvHeroPicSource

/**
 * btnChooseHeroPic and btnSearchHeroPic are AppCompatButton. Code that assigns them to a Button
 * variable still compiles, since AppCompatButton extends Button.
 */
private inline val AndroidExtensionsBase.btnChooseHeroPic: AppCompatButton
  get() = findViewByIdCached<AppCompatButton>(this, R.id.btnChooseHeroPic)

public val Activity.btnChooseHeroPic: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnChooseHeroPic

public val Fragment.btnChooseHeroPic: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnChooseHeroPic

private inline val AndroidExtensionsBase.btnSearchHeroPic: AppCompatButton
  get() = findViewByIdCached<AppCompatButton>(this, R.id.btnSearchHeroPic)

public val Activity.btnSearchHeroPic: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnSearchHeroPic

public val Fragment.btnSearchHeroPic: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnSearchHeroPic

/**
 * SwitchCompat gets isChecked from CompoundButton. The getter reports no change events by itself,
 * so callers need a listener to react to toggles.
 */
private inline val AndroidExtensionsBase.switchPicOutFrame: SwitchCompat
  get() = findViewByIdCached<SwitchCompat>(this, R.id.switchPicOutFrame)

public val Activity.switchPicOutFrame: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchPicOutFrame

public val Fragment.switchPicOutFrame: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchPicOutFrame

/**
 * switchMore and llMoreSettings are independent lookups. Flipping the switch does not show or hide
 * the layout through this code.
 */
private inline val AndroidExtensionsBase.switchMore: SwitchCompat
  get() = findViewByIdCached<SwitchCompat>(this, R.id.switchMore)

public val Activity.switchMore: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchMore

public val Fragment.switchMore: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchMore

private inline val AndroidExtensionsBase.llMoreSettings: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.llMoreSettings)

public val Activity.llMoreSettings: LinearLayout
  get() = (this as AndroidExtensionsBase).llMoreSettings

public val Fragment.llMoreSettings: LinearLayout
  get() = (this as AndroidExtensionsBase).llMoreSettings

private inline val AndroidExtensionsBase.etKingdomName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etKingdomName)

public val Activity.etKingdomName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etKingdomName

public val Fragment.etKingdomName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etKingdomName

/**
 * etCardYear and etCardId are text fields. Numeric use needs parsing, and Kotlin's toIntOrNull
 * gives null for empty input or a value such as "20a", which the caller has to handle.
 */
private inline val AndroidExtensionsBase.etCardYear: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etCardYear)

public val Activity.etCardYear: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardYear

public val Fragment.etCardYear: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardYear

private inline val AndroidExtensionsBase.etCardId: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etCardId)

public val Activity.etCardId: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardId

public val Fragment.etCardId: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardId

private inline val AndroidExtensionsBase.etHeroRemark: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etHeroRemark)

public val Activity.etHeroRemark: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroRemark

public val Fragment.etHeroRemark: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroRemark

/**
 * TextInputLayout is the wrapper type that carries hint and error text. Calls such as setError go
 * to tilHeroRelationPerson, not to the edit text below it.
 */
private inline val AndroidExtensionsBase.tilHeroRelationPerson: TextInputLayout
  get() = findViewByIdCached<TextInputLayout>(this, R.id.tilHeroRelationPerson)

public val Activity.tilHeroRelationPerson: TextInputLayout
  get() = (this as AndroidExtensionsBase).tilHeroRelationPerson

public val Fragment.tilHeroRelationPerson: TextInputLayout
  get() = (this as AndroidExtensionsBase).tilHeroRelationPerson

private inline val AndroidExtensionsBase.etHeroRelationPerson: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etHeroRelationPerson)

public val Activity.etHeroRelationPerson: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroRelationPerson

public val Fragment.etHeroRelationPerson: TextInputEditText
  get() = (this as AndroidExtensionsBase).etHeroRelationPerson

/**
 * tvCardPackageStyle is the label type. The choice itself is read from spCardPackageStyle.
 */
private inline val AndroidExtensionsBase.tvCardPackageStyle: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvCardPackageStyle)

public val Activity.tvCardPackageStyle: TextView
  get() = (this as AndroidExtensionsBase).tvCardPackageStyle

public val Fragment.tvCardPackageStyle: TextView
  get() = (this as AndroidExtensionsBase).tvCardPackageStyle

/**
 * Spinner exposes selectedItemPosition, which is -1 (AdapterView.INVALID_POSITION) when the
 * adapter is empty or nothing is selected. Indexing a list with it needs a bounds check first.
 */
private inline val AndroidExtensionsBase.spCardPackageStyle: Spinner
  get() = findViewByIdCached<Spinner>(this, R.id.spCardPackageStyle)

public val Activity.spCardPackageStyle: Spinner
  get() = (this as AndroidExtensionsBase).spCardPackageStyle

public val Fragment.spCardPackageStyle: Spinner
  get() = (this as AndroidExtensionsBase).spCardPackageStyle

/**
 * spWarCardPackageStyle is a second spinner with its own id and adapter slot. Its selection is
 * independent of spCardPackageStyle.
 */
private inline val AndroidExtensionsBase.spWarCardPackageStyle: Spinner
  get() = findViewByIdCached<Spinner>(this, R.id.spWarCardPackageStyle)

public val Activity.spWarCardPackageStyle: Spinner
  get() = (this as AndroidExtensionsBase).spWarCardPackageStyle

public val Fragment.spWarCardPackageStyle: Spinner
  get() = (this as AndroidExtensionsBase).spWarCardPackageStyle

/**
 * tilCardPackageName and etCardPackageName pair a layout with an edit text, as
 * tilHeroRelationPerson does above.
 */
private inline val AndroidExtensionsBase.tilCardPackageName: TextInputLayout
  get() = findViewByIdCached<TextInputLayout>(this, R.id.tilCardPackageName)

public val Activity.tilCardPackageName: TextInputLayout
  get() = (this as AndroidExtensionsBase).tilCardPackageName

public val Fragment.tilCardPackageName: TextInputLayout
  get() = (this as AndroidExtensionsBase).tilCardPackageName

private inline val AndroidExtensionsBase.etCardPackageName: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etCardPackageName)

public val Activity.etCardPackageName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardPackageName

public val Fragment.etCardPackageName: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardPackageName

/**
 * etCopyright and etPainter are further free-text fields. Like the other TextInputEditText
 * getters, they return the field and leave validation to the caller.
 */
private inline val AndroidExtensionsBase.etCopyright: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etCopyright)

public val Activity.etCopyright: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCopyright

public val Fragment.etCopyright: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCopyright

private inline val AndroidExtensionsBase.etPainter: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etPainter)

public val Activity.etPainter: TextInputEditText
  get() = (this as AndroidExtensionsBase).etPainter

public val Fragment.etPainter: TextInputEditText
  get() = (this as AndroidExtensionsBase).etPainter

/**
 * The names ending in 2 resolve distinct ids. tvCardPackageStyle2 is a separate view, and setting
 * text on tvCardPackageStyle does not reach it.
 */
private inline val AndroidExtensionsBase.tvCardPackageStyle2: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tvCardPackageStyle2)

public val Activity.tvCardPackageStyle2: TextView
  get() = (this as AndroidExtensionsBase).tvCardPackageStyle2

public val Fragment.tvCardPackageStyle2: TextView
  get() = (this as AndroidExtensionsBase).tvCardPackageStyle2

/**
 * The declared type is HeroCardPackagePreviewView, not ImageView, so callers reach that view's own
 * members without casting. Changing the widget class in the layout means changing the type
 * argument here as well.
 */
private inline val AndroidExtensionsBase.ivCardPackagePreview: HeroCardPackagePreviewView
  get() = findViewByIdCached<HeroCardPackagePreviewView>(this, R.id.ivCardPackagePreview)

public val Activity.ivCardPackagePreview: HeroCardPackagePreviewView
  get() = (this as AndroidExtensionsBase).ivCardPackagePreview

public val Fragment.ivCardPackagePreview: HeroCardPackagePreviewView
  get() = (this as AndroidExtensionsBase).ivCardPackagePreview

/**
 * tilCardPackageName2 and etCardPackageName2 duplicate the earlier pair with separate ids. Writing
 * to etCardPackageName leaves etCardPackageName2 unchanged.
 */
private inline val AndroidExtensionsBase.tilCardPackageName2: TextInputLayout
  get() = findViewByIdCached<TextInputLayout>(this, R.id.tilCardPackageName2)

public val Activity.tilCardPackageName2: TextInputLayout
  get() = (this as AndroidExtensionsBase).tilCardPackageName2

public val Fragment.tilCardPackageName2: TextInputLayout
  get() = (this as AndroidExtensionsBase).tilCardPackageName2

private inline val AndroidExtensionsBase.etCardPackageName2: TextInputEditText
  get() = findViewByIdCached<TextInputEditText>(this, R.id.etCardPackageName2)

public val Activity.etCardPackageName2: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardPackageName2

public val Fragment.etCardPackageName2: TextInputEditText
  get() = (this as AndroidExtensionsBase).etCardPackageName2

/**
 * useCustomTextHeroPackage, useInnerChooseHeroPackage and useLocalChooseHeroPackage are three
 * separate check boxes. Nothing here makes them exclusive the way a RadioGroup would, so any rule
 * that only one is checked must be enforced by callers.
 */
private inline val AndroidExtensionsBase.useCustomTextHeroPackage: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.useCustomTextHeroPackage)

public val Activity.useCustomTextHeroPackage: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).useCustomTextHeroPackage

public val Fragment.useCustomTextHeroPackage: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).useCustomTextHeroPackage

/**
 * btnChooseHeroPackage sits between two check boxes in this file but is an AppCompatButton, so a
 * click listener, not isChecked, is how callers react to it.
 */
private inline val AndroidExtensionsBase.btnChooseHeroPackage: AppCompatButton
  get() = findViewByIdCached<AppCompatButton>(this, R.id.btnChooseHeroPackage)

public val Activity.btnChooseHeroPackage: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnChooseHeroPackage

public val Fragment.btnChooseHeroPackage: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnChooseHeroPackage

private inline val AndroidExtensionsBase.useInnerChooseHeroPackage: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.useInnerChooseHeroPackage)

public val Activity.useInnerChooseHeroPackage: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).useInnerChooseHeroPackage

public val Fragment.useInnerChooseHeroPackage: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).useInnerChooseHeroPackage

/**
 * btnChooseLocalHeroPackage pairs by name with useLocalChooseHeroPackage. Pressing the button does
 * not change the box's state here.
 */
private inline val AndroidExtensionsBase.btnChooseLocalHeroPackage: AppCompatButton
  get() = findViewByIdCached<AppCompatButton>(this, R.id.btnChooseLocalHeroPackage)

public val Activity.btnChooseLocalHeroPackage: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnChooseLocalHeroPackage

public val Fragment.btnChooseLocalHeroPackage: AppCompatButton
  get() = (this as AndroidExtensionsBase).btnChooseLocalHeroPackage

private inline val AndroidExtensionsBase.useLocalChooseHeroPackage: AppCompatCheckBox
  get() = findViewByIdCached<AppCompatCheckBox>(this, R.id.useLocalChooseHeroPackage)

public val Activity.useLocalChooseHeroPackage: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).useLocalChooseHeroPackage

public val Fragment.useLocalChooseHeroPackage: AppCompatCheckBox
  get() = (this as AndroidExtensionsBase).useLocalChooseHeroPackage

/**
 * switchUseAwakeSkill is a SwitchCompat read separately from the per-slot IsAwake check boxes. Its
 * state does not propagate to them in this file.
 */
private inline val AndroidExtensionsBase.switchUseAwakeSkill: SwitchCompat
  get() = findViewByIdCached<SwitchCompat>(this, R.id.switchUseAwakeSkill)

public val Activity.switchUseAwakeSkill: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchUseAwakeSkill

public val Fragment.switchUseAwakeSkill: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchUseAwakeSkill

/**
 * switchDrawMaxHeroHp and switchDrawArmor are plain switches. Their isChecked values are read by
 * callers and are not tied to llMaxHp or llArmor visibility here.
 */
private inline val AndroidExtensionsBase.switchDrawMaxHeroHp: SwitchCompat
  get() = findViewByIdCached<SwitchCompat>(this, R.id.switchDrawMaxHeroHp)

public val Activity.switchDrawMaxHeroHp: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchDrawMaxHeroHp

public val Fragment.switchDrawMaxHeroHp: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchDrawMaxHeroHp

private inline val AndroidExtensionsBase.switchDrawArmor: SwitchCompat
  get() = findViewByIdCached<SwitchCompat>(this, R.id.switchDrawArmor)

public val Activity.switchDrawArmor: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchDrawArmor

public val Fragment.switchDrawArmor: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchDrawArmor

/**
 * switchCardTheme and ivCardThemeColor are independent lookups. The switch does not set the image
 * view's color through these getters.
 */
private inline val AndroidExtensionsBase.switchCardTheme: SwitchCompat
  get() = findViewByIdCached<SwitchCompat>(this, R.id.switchCardTheme)

public val Activity.switchCardTheme: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchCardTheme

public val Fragment.switchCardTheme: SwitchCompat
  get() = (this as AndroidExtensionsBase).switchCardTheme

/**
 * ivCardThemeColor is the last view in the file and is typed as a plain ImageView, so callers use
 * it without a cast.
 */
private inline val AndroidExtensionsBase.ivCardThemeColor: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.ivCardThemeColor)

public val Activity.ivCardThemeColor: ImageView
  get() = (this as AndroidExtensionsBase).ivCardThemeColor

public val Fragment.ivCardThemeColor: ImageView
  get() = (this as AndroidExtensionsBase).ivCardThemeColor
