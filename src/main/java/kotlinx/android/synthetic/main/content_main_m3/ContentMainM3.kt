/*
 * Exposes each widget of the content_main_m3 layout as a typed, read-only property on both
 * Activity and Fragment receivers, each keyed by its own R.id constant. Every widget follows the
 * same three-step chain: the public Activity or Fragment getter casts its receiver to
 * AndroidExtensionsBase, the private AndroidExtensionsBase getter passes that receiver and the id
 * to findViewByIdCached, and the result is cast to the declared widget class. No property has a
 * backing field, so each read runs the whole chain again. If the receiver does not implement
 * AndroidExtensionsBase, or the lookup yields no view or a view of another class, a cast throws
 * instead of returning null.
 */
package kotlinx.android.synthetic.main.content_main_m3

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

/**
 * Single lookup point for nsv. Both public getters below delegate here, so the id and the target
 * class are written once per widget, and changing either one here changes what the Activity and
 * Fragment variants return.
 */
private val AndroidExtensionsBase.nsv: NestedScrollView
    get() = findViewByIdCached(this, R.id.nsv) as NestedScrollView

/**
 * The cast of the Activity to AndroidExtensionsBase cannot be checked at compile time. An Activity
 * that does not implement that interface compiles but throws ClassCastException on the first read
 * of this property.
 */
public val Activity.nsv: NestedScrollView
    get() = (this as AndroidExtensionsBase).nsv

/**
 * Differs from the Activity getter only in receiver type. Because both end in the same private
 * getter, a Fragment and an Activity sharing this layout resolve R.id.nsv the same way.
 */
public val Fragment.nsv: NestedScrollView
    get() = (this as AndroidExtensionsBase).nsv

/**
 * Typed as RadioGroup, so checkedRadioButtonId can be read without a further cast. A group with no
 * button checked reports -1 rather than any of the R.id values used in this file.
 */
private val AndroidExtensionsBase.rgGameMode: RadioGroup
    get() = findViewByIdCached(this, R.id.rgGameMode) as RadioGroup

/**
 * Reading rgGameMode does not read any of the RadioButton properties. Each property stands alone,
 * and the order of declarations in this file has no effect.
 */
public val Activity.rgGameMode: RadioGroup
    get() = (this as AndroidExtensionsBase).rgGameMode

public val Fragment.rgGameMode: RadioGroup
    get() = (this as AndroidExtensionsBase).rgGameMode

/**
 * Each RadioButton getter is independent of its group's getter. Both lookups start from the same
 * receiver, but neither reads the other, so using rbRoleMode does not require touching rgGameMode
 * first.
 */
private val AndroidExtensionsBase.rbRoleMode: RadioButton
    get() = findViewByIdCached(this, R.id.rbRoleMode) as RadioButton

public val Activity.rbRoleMode: RadioButton
    get() = (this as AndroidExtensionsBase).rbRoleMode

public val Fragment.rbRoleMode: RadioButton
    get() = (this as AndroidExtensionsBase).rbRoleMode

/**
 * Same shape as rbRoleMode. Only the R.id constant differs, so pointing it at the wrong id
 * compiles and then yields a different RadioButton, or fails the cast if that id belongs to
 * another widget class.
 */
private val AndroidExtensionsBase.rbCountryMode: RadioButton
    get() = findViewByIdCached(this, R.id.rbCountryMode) as RadioButton

public val Activity.rbCountryMode: RadioButton
    get() = (this as AndroidExtensionsBase).rbCountryMode

public val Fragment.rbCountryMode: RadioButton
    get() = (this as AndroidExtensionsBase).rbCountryMode

/**
 * R.id is generated from the app's resources. If this id is renamed in the layout without also
 * being renamed here, the build fails instead of the app failing at run time.
 */
private val AndroidExtensionsBase.rbRole2019Mode: RadioButton
    get() = findViewByIdCached(this, R.id.rbRole2019Mode) as RadioButton

public val Activity.rbRole2019Mode: RadioButton
    get() = (this as AndroidExtensionsBase).rbRole2019Mode

public val Fragment.rbRole2019Mode: RadioButton
    get() = (this as AndroidExtensionsBase).rbRole2019Mode

/**
 * Second RadioGroup in this layout, separate from rgGameMode and rgDualKingdom. Each group has its
 * own id and lookup, so their checked states are read independently.
 */
private val AndroidExtensionsBase.rgKingdom: RadioGroup
    get() = findViewByIdCached(this, R.id.rgKingdom) as RadioGroup

public val Activity.rgKingdom: RadioGroup
    get() = (this as AndroidExtensionsBase).rgKingdom

public val Fragment.rgKingdom: RadioGroup
    get() = (this as AndroidExtensionsBase).rgKingdom

/**
 * First of six RadioButton accessors, rbShu through rbJin. They are identical apart from the id,
 * and each costs one findViewByIdCached call per read.
 */
private val AndroidExtensionsBase.rbShu: RadioButton
    get() = findViewByIdCached(this, R.id.rbShu) as RadioButton

public val Activity.rbShu: RadioButton
    get() = (this as AndroidExtensionsBase).rbShu

public val Fragment.rbShu: RadioButton
    get() = (this as AndroidExtensionsBase).rbShu

private val AndroidExtensionsBase.rbWei: RadioButton
    get() = findViewByIdCached(this, R.id.rbWei) as RadioButton

public val Activity.rbWei: RadioButton
    get() = (this as AndroidExtensionsBase).rbWei

public val Fragment.rbWei: RadioButton
    get() = (this as AndroidExtensionsBase).rbWei

private val AndroidExtensionsBase.rbWu: RadioButton
    get() = findViewByIdCached(this, R.id.rbWu) as RadioButton

public val Activity.rbWu: RadioButton
    get() = (this as AndroidExtensionsBase).rbWu

public val Fragment.rbWu: RadioButton
    get() = (this as AndroidExtensionsBase).rbWu

/**
 * Like the other buttons in this run, the cast accepts RadioButton or any subclass. The result can
 * therefore be an AppCompatRadioButton, or a MaterialRadioButton if the layout inflates one.
 */
private val AndroidExtensionsBase.rbQun: RadioButton
    get() = findViewByIdCached(this, R.id.rbQun) as RadioButton

public val Activity.rbQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbQun

public val Fragment.rbQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbQun

private val AndroidExtensionsBase.rbGod: RadioButton
    get() = findViewByIdCached(this, R.id.rbGod) as RadioButton

public val Activity.rbGod: RadioButton
    get() = (this as AndroidExtensionsBase).rbGod

public val Fragment.rbGod: RadioButton
    get() = (this as AndroidExtensionsBase).rbGod

/**
 * Last of the single-name buttons. Adding another option needs a private getter here plus the two
 * public wrappers, all three referring to the same id.
 */
private val AndroidExtensionsBase.rbJin: RadioButton
    get() = findViewByIdCached(this, R.id.rbJin) as RadioButton

public val Activity.rbJin: RadioButton
    get() = (this as AndroidExtensionsBase).rbJin

public val Fragment.rbJin: RadioButton
    get() = (this as AndroidExtensionsBase).rbJin

/**
 * Third RadioGroup. When no button inside it is checked, its checkedRadioButtonId is -1, the same
 * as for rgGameMode and rgKingdom.
 */
private val AndroidExtensionsBase.rgDualKingdom: RadioGroup
    get() = findViewByIdCached(this, R.id.rgDualKingdom) as RadioGroup

public val Activity.rgDualKingdom: RadioGroup
    get() = (this as AndroidExtensionsBase).rgDualKingdom

public val Fragment.rgDualKingdom: RadioGroup
    get() = (this as AndroidExtensionsBase).rgDualKingdom

/**
 * First of six paired-name RadioButton accessors, running from rbShuWu to rbWuQun. Each is looked
 * up by its own id only, with no link in this code to rgDualKingdom.
 */
private val AndroidExtensionsBase.rbShuWu: RadioButton
    get() = findViewByIdCached(this, R.id.rbShuWu) as RadioButton

public val Activity.rbShuWu: RadioButton
    get() = (this as AndroidExtensionsBase).rbShuWu

public val Fragment.rbShuWu: RadioButton
    get() = (this as AndroidExtensionsBase).rbShuWu

private val AndroidExtensionsBase.rbShuQun: RadioButton
    get() = findViewByIdCached(this, R.id.rbShuQun) as RadioButton

public val Activity.rbShuQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbShuQun

public val Fragment.rbShuQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbShuQun

private val AndroidExtensionsBase.rbWeiShu: RadioButton
    get() = findViewByIdCached(this, R.id.rbWeiShu) as RadioButton

public val Activity.rbWeiShu: RadioButton
    get() = (this as AndroidExtensionsBase).rbWeiShu

public val Fragment.rbWeiShu: RadioButton
    get() = (this as AndroidExtensionsBase).rbWeiShu

/**
 * Same pattern again. The cast to RadioButton is the only check made on the view; isChecked is
 * read from the result as-is.
 */
private val AndroidExtensionsBase.rbWeiWu: RadioButton
    get() = findViewByIdCached(this, R.id.rbWeiWu) as RadioButton

public val Activity.rbWeiWu: RadioButton
    get() = (this as AndroidExtensionsBase).rbWeiWu

public val Fragment.rbWeiWu: RadioButton
    get() = (this as AndroidExtensionsBase).rbWeiWu

private val AndroidExtensionsBase.rbWeiQun: RadioButton
    get() = findViewByIdCached(this, R.id.rbWeiQun) as RadioButton

public val Activity.rbWeiQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbWeiQun

public val Fragment.rbWeiQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbWeiQun

private val AndroidExtensionsBase.rbWuQun: RadioButton
    get() = findViewByIdCached(this, R.id.rbWuQun) as RadioButton

public val Activity.rbWuQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbWuQun

public val Fragment.rbWuQun: RadioButton
    get() = (this as AndroidExtensionsBase).rbWuQun

/**
 * The cast requires AppCompatSeekBar, a subclass of SeekBar. A view that is only a plain SeekBar
 * fails this cast, so the declared class must match what is actually inflated for this id.
 */
private val AndroidExtensionsBase.sbHp: AppCompatSeekBar
    get() = findViewByIdCached(this, R.id.sbHp) as AppCompatSeekBar

/**
 * The returned AppCompatSeekBar exposes progress and max directly. Neither value is read or
 * changed by this getter, which only locates the view.
 */
public val Activity.sbHp: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbHp

public val Fragment.sbHp: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbHp

/**
 * TextView is the loosest class used here. Any subclass, such as AppCompatTextView or an EditText,
 * passes this cast.
 */
private val AndroidExtensionsBase.tvHp: TextView
    get() = findViewByIdCached(this, R.id.tvHp) as TextView

public val Activity.tvHp: TextView
    get() = (this as AndroidExtensionsBase).tvHp

public val Fragment.tvHp: TextView
    get() = (this as AndroidExtensionsBase).tvHp

/**
 * Typed as LinearLayout, so visibility can be set on the whole block through one view. Any
 * LinearLayout subclass also passes the cast.
 */
private val AndroidExtensionsBase.llMaxHp: LinearLayout
    get() = findViewByIdCached(this, R.id.llMaxHp) as LinearLayout

public val Activity.llMaxHp: LinearLayout
    get() = (this as AndroidExtensionsBase).llMaxHp

public val Fragment.llMaxHp: LinearLayout
    get() = (this as AndroidExtensionsBase).llMaxHp

/**
 * Second AppCompatSeekBar. It is looked up separately from sbHp, so the two bars do not share
 * progress or max in this code.
 */
private val AndroidExtensionsBase.sbHpMax: AppCompatSeekBar
    get() = findViewByIdCached(this, R.id.sbHpMax) as AppCompatSeekBar

public val Activity.sbHpMax: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbHpMax

public val Fragment.sbHpMax: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbHpMax

/**
 * Paired by name with sbHpMax, but there is no link between the two views in this code. Any text
 * shown here has to be set by whatever reads the bar.
 */
private val AndroidExtensionsBase.tvHpMax: TextView
    get() = findViewByIdCached(this, R.id.tvHpMax) as TextView

public val Activity.tvHpMax: TextView
    get() = (this as AndroidExtensionsBase).tvHpMax

public val Fragment.tvHpMax: TextView
    get() = (this as AndroidExtensionsBase).tvHpMax

/**
 * Container for the armor controls. Its lookup does not depend on sbArmorNum or tvArmorNum being
 * read first.
 */
private val AndroidExtensionsBase.llArmor: LinearLayout
    get() = findViewByIdCached(this, R.id.llArmor) as LinearLayout

public val Activity.llArmor: LinearLayout
    get() = (this as AndroidExtensionsBase).llArmor

public val Fragment.llArmor: LinearLayout
    get() = (this as AndroidExtensionsBase).llArmor

/**
 * Third AppCompatSeekBar. The same AppCompatSeekBar-versus-SeekBar cast rule applies as for sbHp.
 */
private val AndroidExtensionsBase.sbArmorNum: AppCompatSeekBar
    get() = findViewByIdCached(this, R.id.sbArmorNum) as AppCompatSeekBar

public val Activity.sbArmorNum: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbArmorNum

public val Fragment.sbArmorNum: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbArmorNum

private val AndroidExtensionsBase.tvArmorNum: TextView
    get() = findViewByIdCached(this, R.id.tvArmorNum) as TextView

public val Activity.tvArmorNum: TextView
    get() = (this as AndroidExtensionsBase).tvArmorNum

public val Fragment.tvArmorNum: TextView
    get() = (this as AndroidExtensionsBase).tvArmorNum

/**
 * The skill-count bar. Like the other bars, its progress is an Int that stays between min and max
 * as SeekBar clamps it.
 */
private val AndroidExtensionsBase.sbSkillNum: AppCompatSeekBar
    get() = findViewByIdCached(this, R.id.sbSkillNum) as AppCompatSeekBar

public val Activity.sbSkillNum: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbSkillNum

public val Fragment.sbSkillNum: AppCompatSeekBar
    get() = (this as AndroidExtensionsBase).sbSkillNum

/**
 * The id is tvSkillCount while the bar is sbSkillNum. The names do not match, so search by the
 * exact id when changing either one.
 */
private val AndroidExtensionsBase.tvSkillCount: TextView
    get() = findViewByIdCached(this, R.id.tvSkillCount) as TextView

public val Activity.tvSkillCount: TextView
    get() = (this as AndroidExtensionsBase).tvSkillCount

public val Fragment.tvSkillCount: TextView
    get() = (this as AndroidExtensionsBase).tvSkillCount

/**
 * Typed as AppCompatCheckBox, so isChecked and setOnCheckedChangeListener are available without
 * another cast. A plain CheckBox view would fail this cast.
 */
private val AndroidExtensionsBase.cbIsEmpire: AppCompatCheckBox
    get() = findViewByIdCached(this, R.id.cbIsEmpire) as AppCompatCheckBox

public val Activity.cbIsEmpire: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbIsEmpire

public val Fragment.cbIsEmpire: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbIsEmpire

/**
 * Typed as Button, while btnChooseHeroPic uses AppCompatButton. Since AppCompatButton extends
 * Button, this looser cast also accepts an AppCompatButton.
 */
private val AndroidExtensionsBase.btnToolDiamond: Button
    get() = findViewByIdCached(this, R.id.btnToolDiamond) as Button

public val Activity.btnToolDiamond: Button
    get() = (this as AndroidExtensionsBase).btnToolDiamond

public val Fragment.btnToolDiamond: Button
    get() = (this as AndroidExtensionsBase).btnToolDiamond

private val AndroidExtensionsBase.btnToolClub: Button
    get() = findViewByIdCached(this, R.id.btnToolClub) as Button

public val Activity.btnToolClub: Button
    get() = (this as AndroidExtensionsBase).btnToolClub

public val Fragment.btnToolClub: Button
    get() = (this as AndroidExtensionsBase).btnToolClub

private val AndroidExtensionsBase.btnToolHeart: Button
    get() = findViewByIdCached(this, R.id.btnToolHeart) as Button

public val Activity.btnToolHeart: Button
    get() = (this as AndroidExtensionsBase).btnToolHeart

public val Fragment.btnToolHeart: Button
    get() = (this as AndroidExtensionsBase).btnToolHeart

/**
 * Fourth of the seven btnTool accessors. All of them are Button casts that differ only in id.
 */
private val AndroidExtensionsBase.btnToolSpade: Button
    get() = findViewByIdCached(this, R.id.btnToolSpade) as Button

public val Activity.btnToolSpade: Button
    get() = (this as AndroidExtensionsBase).btnToolSpade

public val Fragment.btnToolSpade: Button
    get() = (this as AndroidExtensionsBase).btnToolSpade

private val AndroidExtensionsBase.btnToolBold: Button
    get() = findViewByIdCached(this, R.id.btnToolBold) as Button

public val Activity.btnToolBold: Button
    get() = (this as AndroidExtensionsBase).btnToolBold

public val Fragment.btnToolBold: Button
    get() = (this as AndroidExtensionsBase).btnToolBold

private val AndroidExtensionsBase.btnToolItalic: Button
    get() = findViewByIdCached(this, R.id.btnToolItalic) as Button

public val Activity.btnToolItalic: Button
    get() = (this as AndroidExtensionsBase).btnToolItalic

public val Fragment.btnToolItalic: Button
    get() = (this as AndroidExtensionsBase).btnToolItalic

/**
 * Last of the btnTool accessors. Like the others, it hands back the view without attaching any
 * click handling.
 */
private val AndroidExtensionsBase.btnToolLineFeed: Button
    get() = findViewByIdCached(this, R.id.btnToolLineFeed) as Button

public val Activity.btnToolLineFeed: Button
    get() = (this as AndroidExtensionsBase).btnToolLineFeed

public val Fragment.btnToolLineFeed: Button
    get() = (this as AndroidExtensionsBase).btnToolLineFeed

/**
 * TextInputEditText is an EditText subclass. Its text is an Editable, so a String copy needs
 * toString().
 */
private val AndroidExtensionsBase.etHeroDes: TextInputEditText
    get() = findViewByIdCached(this, R.id.etHeroDes) as TextInputEditText

public val Activity.etHeroDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroDes

public val Fragment.etHeroDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroDes

/**
 * Declared after etHeroDes, though declaration order plays no part in lookup. Both fields are
 * fetched only when read.
 */
private val AndroidExtensionsBase.etHeroName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etHeroName) as TextInputEditText

public val Activity.etHeroName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroName

public val Fragment.etHeroName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroName

/**
 * An ImageButton, not a Button. It has no text, so its class differs from the btnTool family, and
 * a Button cast on this id would throw.
 */
private val AndroidExtensionsBase.btnTypeface: ImageButton
    get() = findViewByIdCached(this, R.id.btnTypeface) as ImageButton

public val Activity.btnTypeface: ImageButton
    get() = (this as AndroidExtensionsBase).btnTypeface

public val Fragment.btnTypeface: ImageButton
    get() = (this as AndroidExtensionsBase).btnTypeface

/**
 * First of four AppCompatCheckBox accessors named cbSkill…IsAwake. Each pairs by name with an
 * etSkill…Name and etSkill…Des field, but that pairing is only in the names.
 */
private val AndroidExtensionsBase.cbSkillOneIsAwake: AppCompatCheckBox
    get() = findViewByIdCached(this, R.id.cbSkillOneIsAwake) as AppCompatCheckBox

public val Activity.cbSkillOneIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillOneIsAwake

public val Fragment.cbSkillOneIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillOneIsAwake

/**
 * Name field for skill one. Unlike skills two to four, skill one has no ll container accessor in
 * this file.
 */
private val AndroidExtensionsBase.etSkillOneName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillOneName) as TextInputEditText

public val Activity.etSkillOneName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillOneName

public val Fragment.etSkillOneName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillOneName

private val AndroidExtensionsBase.etSkillOneDes: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillOneDes) as TextInputEditText

public val Activity.etSkillOneDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillOneDes

public val Fragment.etSkillOneDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillOneDes

/**
 * Container for the second skill's widgets. Hiding it leaves cbSkillTwoIsAwake and the two edit
 * texts reachable through their own getters, since each is looked up by its own id.
 */
private val AndroidExtensionsBase.llSkillTwo: LinearLayout
    get() = findViewByIdCached(this, R.id.llSkillTwo) as LinearLayout

public val Activity.llSkillTwo: LinearLayout
    get() = (this as AndroidExtensionsBase).llSkillTwo

public val Fragment.llSkillTwo: LinearLayout
    get() = (this as AndroidExtensionsBase).llSkillTwo

private val AndroidExtensionsBase.cbSkillTwoIsAwake: AppCompatCheckBox
    get() = findViewByIdCached(this, R.id.cbSkillTwoIsAwake) as AppCompatCheckBox

public val Activity.cbSkillTwoIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillTwoIsAwake

public val Fragment.cbSkillTwoIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillTwoIsAwake

/**
 * Same TextInputEditText cast as the other name fields. An EditText of another class on this id
 * would throw.
 */
private val AndroidExtensionsBase.etSkillTwoName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillTwoName) as TextInputEditText

public val Activity.etSkillTwoName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillTwoName

public val Fragment.etSkillTwoName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillTwoName

private val AndroidExtensionsBase.etSkillTwoDes: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillTwoDes) as TextInputEditText

public val Activity.etSkillTwoDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillTwoDes

public val Fragment.etSkillTwoDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillTwoDes

/**
 * Container for skill three, following the same pattern as llSkillTwo.
 */
private val AndroidExtensionsBase.llSkillThree: LinearLayout
    get() = findViewByIdCached(this, R.id.llSkillThree) as LinearLayout

public val Activity.llSkillThree: LinearLayout
    get() = (this as AndroidExtensionsBase).llSkillThree

public val Fragment.llSkillThree: LinearLayout
    get() = (this as AndroidExtensionsBase).llSkillThree

private val AndroidExtensionsBase.cbSkillThreeIsAwake: AppCompatCheckBox
    get() = findViewByIdCached(this, R.id.cbSkillThreeIsAwake) as AppCompatCheckBox

public val Activity.cbSkillThreeIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillThreeIsAwake

public val Fragment.cbSkillThreeIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillThreeIsAwake

/**
 * Skill three name. Apart from the id it matches etSkillTwoName.
 */
private val AndroidExtensionsBase.etSkillThreeName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillThreeName) as TextInputEditText

public val Activity.etSkillThreeName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillThreeName

public val Fragment.etSkillThreeName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillThreeName

private val AndroidExtensionsBase.etSkillThreeDes: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillThreeDes) as TextInputEditText

public val Activity.etSkillThreeDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillThreeDes

public val Fragment.etSkillThreeDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillThreeDes

/**
 * Container for skill four, the last numbered skill block in this file.
 */
private val AndroidExtensionsBase.llSkillFour: LinearLayout
    get() = findViewByIdCached(this, R.id.llSkillFour) as LinearLayout

public val Activity.llSkillFour: LinearLayout
    get() = (this as AndroidExtensionsBase).llSkillFour

public val Fragment.llSkillFour: LinearLayout
    get() = (this as AndroidExtensionsBase).llSkillFour

private val AndroidExtensionsBase.cbSkillFourIsAwake: AppCompatCheckBox
    get() = findViewByIdCached(this, R.id.cbSkillFourIsAwake) as AppCompatCheckBox

public val Activity.cbSkillFourIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillFourIsAwake

public val Fragment.cbSkillFourIsAwake: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).cbSkillFourIsAwake

/**
 * Skill four name, the last of the four numbered skill name fields.
 */
private val AndroidExtensionsBase.etSkillFourName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillFourName) as TextInputEditText

public val Activity.etSkillFourName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillFourName

public val Fragment.etSkillFourName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillFourName

private val AndroidExtensionsBase.etSkillFourDes: TextInputEditText
    get() = findViewByIdCached(this, R.id.etSkillFourDes) as TextInputEditText

public val Activity.etSkillFourDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillFourDes

public val Fragment.etSkillFourDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etSkillFourDes

/**
 * Container for the empire skill fields. The fields inside it are still looked up through their
 * own ids.
 */
private val AndroidExtensionsBase.llEmpireSkill: LinearLayout
    get() = findViewByIdCached(this, R.id.llEmpireSkill) as LinearLayout

public val Activity.llEmpireSkill: LinearLayout
    get() = (this as AndroidExtensionsBase).llEmpireSkill

public val Fragment.llEmpireSkill: LinearLayout
    get() = (this as AndroidExtensionsBase).llEmpireSkill

/**
 * Name field inside llEmpireSkill. It has no matching IsAwake checkbox, unlike the numbered
 * skills.
 */
private val AndroidExtensionsBase.etEmpireSkillName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etEmpireSkillName) as TextInputEditText

public val Activity.etEmpireSkillName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etEmpireSkillName

public val Fragment.etEmpireSkillName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etEmpireSkillName

private val AndroidExtensionsBase.etEmpireSkillDes: TextInputEditText
    get() = findViewByIdCached(this, R.id.etEmpireSkillDes) as TextInputEditText

public val Activity.etEmpireSkillDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etEmpireSkillDes

public val Fragment.etEmpireSkillDes: TextInputEditText
    get() = (this as AndroidExtensionsBase).etEmpireSkillDes

/**
 * Typed as AppCompatButton, which is stricter than the btnTool getters. A plain Button on this id
 * fails the cast.
 */
private val AndroidExtensionsBase.btnChooseHeroPic: AppCompatButton
    get() = findViewByIdCached(this, R.id.btnChooseHeroPic) as AppCompatButton

public val Activity.btnChooseHeroPic: AppCompatButton
    get() = (this as AndroidExtensionsBase).btnChooseHeroPic

public val Fragment.btnChooseHeroPic: AppCompatButton
    get() = (this as AndroidExtensionsBase).btnChooseHeroPic

/**
 * SwitchCompat extends CompoundButton, so isChecked and setOnCheckedChangeListener work as they do
 * on the check boxes.
 */
private val AndroidExtensionsBase.switchPicOutFrame: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchPicOutFrame) as SwitchCompat

public val Activity.switchPicOutFrame: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchPicOutFrame

public val Fragment.switchPicOutFrame: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchPicOutFrame

/**
 * Paired by name with llMoreSettings, but this getter does not toggle or show anything. It only
 * returns the switch.
 */
private val AndroidExtensionsBase.switchMore: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchMore) as SwitchCompat

public val Activity.switchMore: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchMore

public val Fragment.switchMore: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchMore

/**
 * Grouping layout for the extra fields that follow. As with the skill containers, each field
 * inside it has its own accessor.
 */
private val AndroidExtensionsBase.llMoreSettings: LinearLayout
    get() = findViewByIdCached(this, R.id.llMoreSettings) as LinearLayout

public val Activity.llMoreSettings: LinearLayout
    get() = (this as AndroidExtensionsBase).llMoreSettings

public val Fragment.llMoreSettings: LinearLayout
    get() = (this as AndroidExtensionsBase).llMoreSettings

private val AndroidExtensionsBase.etKingdomName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etKingdomName) as TextInputEditText

public val Activity.etKingdomName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etKingdomName

public val Fragment.etKingdomName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etKingdomName

/**
 * Plain TextInputEditText. Whatever the user enters comes back as text, so any number must be
 * parsed from that text.
 */
private val AndroidExtensionsBase.etCardYear: TextInputEditText
    get() = findViewByIdCached(this, R.id.etCardYear) as TextInputEditText

public val Activity.etCardYear: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCardYear

public val Fragment.etCardYear: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCardYear

/**
 * Same as etCardYear. Any numeric meaning in the field has to come from whoever parses its text.
 */
private val AndroidExtensionsBase.etCardId: TextInputEditText
    get() = findViewByIdCached(this, R.id.etCardId) as TextInputEditText

public val Activity.etCardId: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCardId

public val Fragment.etCardId: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCardId

private val AndroidExtensionsBase.etHeroRemark: TextInputEditText
    get() = findViewByIdCached(this, R.id.etHeroRemark) as TextInputEditText

public val Activity.etHeroRemark: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroRemark

public val Fragment.etHeroRemark: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroRemark

/**
 * TextInputLayout is the wrapper around an input, separate from etHeroRelationPerson. Hint and
 * error text are set on this wrapper, while the typed text lives in the edit text.
 */
private val AndroidExtensionsBase.tilHeroRelationPerson: TextInputLayout
    get() = findViewByIdCached(this, R.id.tilHeroRelationPerson) as TextInputLayout

public val Activity.tilHeroRelationPerson: TextInputLayout
    get() = (this as AndroidExtensionsBase).tilHeroRelationPerson

public val Fragment.tilHeroRelationPerson: TextInputLayout
    get() = (this as AndroidExtensionsBase).tilHeroRelationPerson

/**
 * The edit text inside the wrapper above. It is looked up by its own id, not through
 * tilHeroRelationPerson.
 */
private val AndroidExtensionsBase.etHeroRelationPerson: TextInputEditText
    get() = findViewByIdCached(this, R.id.etHeroRelationPerson) as TextInputEditText

public val Activity.etHeroRelationPerson: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroRelationPerson

public val Fragment.etHeroRelationPerson: TextInputEditText
    get() = (this as AndroidExtensionsBase).etHeroRelationPerson

/**
 * Label view paired by name with spCardPackageStyle. It has no link to the Spinner in this code.
 */
private val AndroidExtensionsBase.tvCardPackageStyle: TextView
    get() = findViewByIdCached(this, R.id.tvCardPackageStyle) as TextView

public val Activity.tvCardPackageStyle: TextView
    get() = (this as AndroidExtensionsBase).tvCardPackageStyle

public val Fragment.tvCardPackageStyle: TextView
    get() = (this as AndroidExtensionsBase).tvCardPackageStyle

/**
 * Typed as Spinner, so selectedItemPosition and selectedItem are available directly. With no
 * adapter or no selection, the position is -1.
 */
private val AndroidExtensionsBase.spCardPackageStyle: Spinner
    get() = findViewByIdCached(this, R.id.spCardPackageStyle) as Spinner

public val Activity.spCardPackageStyle: Spinner
    get() = (this as AndroidExtensionsBase).spCardPackageStyle

public val Fragment.spCardPackageStyle: Spinner
    get() = (this as AndroidExtensionsBase).spCardPackageStyle

/**
 * Second Spinner, looked up apart from spCardPackageStyle. The two hold their selections
 * independently.
 */
private val AndroidExtensionsBase.spWarCardPackageStyle: Spinner
    get() = findViewByIdCached(this, R.id.spWarCardPackageStyle) as Spinner

public val Activity.spWarCardPackageStyle: Spinner
    get() = (this as AndroidExtensionsBase).spWarCardPackageStyle

public val Fragment.spWarCardPackageStyle: Spinner
    get() = (this as AndroidExtensionsBase).spWarCardPackageStyle

private val AndroidExtensionsBase.etCardPackageName: TextInputEditText
    get() = findViewByIdCached(this, R.id.etCardPackageName) as TextInputEditText

public val Activity.etCardPackageName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCardPackageName

public val Fragment.etCardPackageName: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCardPackageName

/**
 * Another TextInputEditText field, following the same lookup and cast as the other et fields.
 */
private val AndroidExtensionsBase.etCopyright: TextInputEditText
    get() = findViewByIdCached(this, R.id.etCopyright) as TextInputEditText

public val Activity.etCopyright: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCopyright

public val Fragment.etCopyright: TextInputEditText
    get() = (this as AndroidExtensionsBase).etCopyright

private val AndroidExtensionsBase.etPainter: TextInputEditText
    get() = findViewByIdCached(this, R.id.etPainter) as TextInputEditText

public val Activity.etPainter: TextInputEditText
    get() = (this as AndroidExtensionsBase).etPainter

public val Fragment.etPainter: TextInputEditText
    get() = (this as AndroidExtensionsBase).etPainter

/**
 * First of five SwitchCompat accessors, from switchUseAwakeSkill to switchCardTheme. Each has its
 * own checked state and its own lookup.
 */
private val AndroidExtensionsBase.switchUseAwakeSkill: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchUseAwakeSkill) as SwitchCompat

public val Activity.switchUseAwakeSkill: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchUseAwakeSkill

public val Fragment.switchUseAwakeSkill: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchUseAwakeSkill

/**
 * Same SwitchCompat cast. Its name pairs with the HP fields above, but no link to them exists in
 * this code.
 */
private val AndroidExtensionsBase.switchDrawMaxHeroHp: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchDrawMaxHeroHp) as SwitchCompat

public val Activity.switchDrawMaxHeroHp: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchDrawMaxHeroHp

public val Fragment.switchDrawMaxHeroHp: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchDrawMaxHeroHp

private val AndroidExtensionsBase.switchDrawArmor: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchDrawArmor) as SwitchCompat

public val Activity.switchDrawArmor: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchDrawArmor

public val Fragment.switchDrawArmor: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchDrawArmor

/**
 * Another independent SwitchCompat. A widget of another class on this id throws on read.
 */
private val AndroidExtensionsBase.switchUseJustifyTextView: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchUseJustifyTextView) as SwitchCompat

public val Activity.switchUseJustifyTextView: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchUseJustifyTextView

public val Fragment.switchUseJustifyTextView: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchUseJustifyTextView

/**
 * The last switch, paired by name with ivCardThemeColor. Neither getter reads the other.
 */
private val AndroidExtensionsBase.switchCardTheme: SwitchCompat
    get() = findViewByIdCached(this, R.id.switchCardTheme) as SwitchCompat

public val Activity.switchCardTheme: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchCardTheme

public val Fragment.switchCardTheme: SwitchCompat
    get() = (this as AndroidExtensionsBase).switchCardTheme

/**
 * Typed as ImageView, so any subclass, including AppCompatImageView or ImageButton, passes the
 * cast.
 */
private val AndroidExtensionsBase.ivCardThemeColor: ImageView
    get() = findViewByIdCached(this, R.id.ivCardThemeColor) as ImageView

public val Activity.ivCardThemeColor: ImageView
    get() = (this as AndroidExtensionsBase).ivCardThemeColor

/**
 * Last accessor. As with all the others, a Fragment receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException here.
 */
public val Fragment.ivCardThemeColor: ImageView
    get() = (this as AndroidExtensionsBase).ivCardThemeColor
