/*
 * Extension properties that fetch the content_main_m3 layout's controls by id, each read calling
 * findViewById on the receiver with the declared type as the type argument. All are declared
 * non-null, so code reads rbShu.isChecked directly without a safe call. The names largely match
 * the content_main package, which declares them nullable, and using one name from both packages in
 * the same file is ambiguous, so a caller imports from one. This package adds
 * switchUseJustifyTextView and lacks the picture preview and search getters, the second
 * card-package fields and the package-choice buttons and checkboxes.
 */
package kotlinx.android.synthetic.main.content_main_m3.view

import android.view.View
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

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rallator.ltkheromaker.R

/**
 * Every property here runs findViewById on the receiver each time it is read. Nothing is cached,
 * so a caller that reads one repeatedly, for example inside a listener or a loop, should keep the
 * result in a local.
 */
val View.nsv: NestedScrollView
	get() = findViewById(R.id.nsv)

/**
 * The search covers only the receiver and its descendants. The receiver must therefore be the
 * inflated layout or an ancestor of these views, since read from a sibling or child the lookup
 * finds nothing. If two views share an id, the first match found wins.
 */
val View.rgGameMode: RadioGroup
	get() = findViewById(R.id.rgGameMode)

/**
 * The declared types are non-null, so when the id is absent from the receiver's tree, reading the
 * property fails at that point instead of handing back null.
 */
val View.rbRoleMode: RadioButton
	get() = findViewById(R.id.rbRoleMode)

/**
 * The widget class comes from the declared property type and is not checked against the layout. If
 * the layout holds a different class under the same id, reading the property throws
 * ClassCastException.
 */
val View.rbCountryMode: RadioButton
	get() = findViewById(R.id.rbCountryMode)

val View.rbRole2019Mode: RadioButton
	get() = findViewById(R.id.rbRole2019Mode)

/**
 * Each widget is fetched fresh from whatever tree the receiver holds now, so after the layout is
 * re-inflated these properties return the new views. Old references held elsewhere do not follow.
 */
val View.rgKingdom: RadioGroup
	get() = findViewById(R.id.rgKingdom)

val View.rbShu: RadioButton
	get() = findViewById(R.id.rbShu)

val View.rbWei: RadioButton
	get() = findViewById(R.id.rbWei)

val View.rbWu: RadioButton
	get() = findViewById(R.id.rbWu)

val View.rbQun: RadioButton
	get() = findViewById(R.id.rbQun)

val View.rbGod: RadioButton
	get() = findViewById(R.id.rbGod)

val View.rbJin: RadioButton
	get() = findViewById(R.id.rbJin)

/**
 * rgDualKingdom's checkedRadioButtonId is -1 when none of its buttons is checked. Otherwise it is
 * the id of the one checked child, which can be compared with R.id.rbShuWu and the other
 * dual-kingdom ids.
 */
val View.rgDualKingdom: RadioGroup
	get() = findViewById(R.id.rgDualKingdom)

val View.rbShuWu: RadioButton
	get() = findViewById(R.id.rbShuWu)

val View.rbShuQun: RadioButton
	get() = findViewById(R.id.rbShuQun)

val View.rbWeiShu: RadioButton
	get() = findViewById(R.id.rbWeiShu)

val View.rbWeiWu: RadioButton
	get() = findViewById(R.id.rbWeiWu)

val View.rbWeiQun: RadioButton
	get() = findViewById(R.id.rbWeiQun)

val View.rbWuQun: RadioButton
	get() = findViewById(R.id.rbWuQun)

/**
 * Java callers see these as static methods on ContentMainM3Kt taking the view, such as
 * getSbHp(view).
 */
val View.sbHp: AppCompatSeekBar
	get() = findViewById(R.id.sbHp)

/**
 * Each label and its seek bar are separate lookups. sbHp.progress is read from the bar, and
 * nothing here writes it into tvHp.
 */
val View.tvHp: TextView
	get() = findViewById(R.id.tvHp)

/**
 * A container set to GONE still has its children found by findViewById, so sbHpMax resolves even
 * while llMaxHp is hidden.
 */
val View.llMaxHp: LinearLayout
	get() = findViewById(R.id.llMaxHp)

val View.sbHpMax: AppCompatSeekBar
	get() = findViewById(R.id.sbHpMax)

val View.tvHpMax: TextView
	get() = findViewById(R.id.tvHpMax)

val View.llArmor: LinearLayout
	get() = findViewById(R.id.llArmor)

val View.sbArmorNum: AppCompatSeekBar
	get() = findViewById(R.id.sbArmorNum)

val View.tvArmorNum: TextView
	get() = findViewById(R.id.tvArmorNum)

val View.sbSkillNum: AppCompatSeekBar
	get() = findViewById(R.id.sbSkillNum)

val View.tvSkillCount: TextView
	get() = findViewById(R.id.tvSkillCount)

/**
 * AppCompatCheckBox is a CheckBox, so isChecked and setOnCheckedChangeListener are available on
 * the result without a further cast.
 */
val View.cbIsEmpire: AppCompatCheckBox
	get() = findViewById(R.id.cbIsEmpire)

/**
 * The tool buttons share the Button type, so an AppCompatButton or a MaterialButton declared under
 * these ids still passes the cast, since both extend Button.
 */
val View.btnToolDiamond: Button
	get() = findViewById(R.id.btnToolDiamond)

val View.btnToolClub: Button
	get() = findViewById(R.id.btnToolClub)

val View.btnToolHeart: Button
	get() = findViewById(R.id.btnToolHeart)

val View.btnToolSpade: Button
	get() = findViewById(R.id.btnToolSpade)

val View.btnToolBold: Button
	get() = findViewById(R.id.btnToolBold)

val View.btnToolItalic: Button
	get() = findViewById(R.id.btnToolItalic)

val View.btnToolLineFeed: Button
	get() = findViewById(R.id.btnToolLineFeed)

val View.etHeroDes: TextInputEditText
	get() = findViewById(R.id.etHeroDes)

/**
 * The view is non-null but its text is Editable?. text?.toString() gives null for a null Editable,
 * while text.toString() on it gives the string "null".
 */
val View.etHeroName: TextInputEditText
	get() = findViewById(R.id.etHeroName)

val View.btnTypeface: ImageButton
	get() = findViewById(R.id.btnTypeface)

val View.cbSkillOneIsAwake: AppCompatCheckBox
	get() = findViewById(R.id.cbSkillOneIsAwake)

val View.etSkillOneName: TextInputEditText
	get() = findViewById(R.id.etSkillOneName)

val View.etSkillOneDes: TextInputEditText
	get() = findViewById(R.id.etSkillOneDes)

/**
 * Skill one's fields have no container getter. Skills two, three and four each add an ll
 * container, and the empire skill has a container with name and description fields but no awake
 * checkbox.
 */
val View.llSkillTwo: LinearLayout
	get() = findViewById(R.id.llSkillTwo)

val View.cbSkillTwoIsAwake: AppCompatCheckBox
	get() = findViewById(R.id.cbSkillTwoIsAwake)

val View.etSkillTwoName: TextInputEditText
	get() = findViewById(R.id.etSkillTwoName)

val View.etSkillTwoDes: TextInputEditText
	get() = findViewById(R.id.etSkillTwoDes)

val View.llSkillThree: LinearLayout
	get() = findViewById(R.id.llSkillThree)

val View.cbSkillThreeIsAwake: AppCompatCheckBox
	get() = findViewById(R.id.cbSkillThreeIsAwake)

val View.etSkillThreeName: TextInputEditText
	get() = findViewById(R.id.etSkillThreeName)

val View.etSkillThreeDes: TextInputEditText
	get() = findViewById(R.id.etSkillThreeDes)

val View.llSkillFour: LinearLayout
	get() = findViewById(R.id.llSkillFour)

val View.cbSkillFourIsAwake: AppCompatCheckBox
	get() = findViewById(R.id.cbSkillFourIsAwake)

val View.etSkillFourName: TextInputEditText
	get() = findViewById(R.id.etSkillFourName)

val View.etSkillFourDes: TextInputEditText
	get() = findViewById(R.id.etSkillFourDes)

val View.llEmpireSkill: LinearLayout
	get() = findViewById(R.id.llEmpireSkill)

val View.etEmpireSkillName: TextInputEditText
	get() = findViewById(R.id.etEmpireSkillName)

val View.etEmpireSkillDes: TextInputEditText
	get() = findViewById(R.id.etEmpireSkillDes)

val View.btnChooseHeroPic: AppCompatButton
	get() = findViewById(R.id.btnChooseHeroPic)

val View.switchPicOutFrame: SwitchCompat
	get() = findViewById(R.id.switchPicOutFrame)

val View.switchMore: SwitchCompat
	get() = findViewById(R.id.switchMore)

val View.llMoreSettings: LinearLayout
	get() = findViewById(R.id.llMoreSettings)

val View.etKingdomName: TextInputEditText
	get() = findViewById(R.id.etKingdomName)

val View.etCardYear: TextInputEditText
	get() = findViewById(R.id.etCardYear)

val View.etCardId: TextInputEditText
	get() = findViewById(R.id.etCardId)

val View.etHeroRemark: TextInputEditText
	get() = findViewById(R.id.etHeroRemark)

/**
 * Errors and hints set through the TextInputLayout appear around the edit text it wraps. The text
 * itself is read from etHeroRelationPerson, which is a separate lookup.
 */
val View.tilHeroRelationPerson: TextInputLayout
	get() = findViewById(R.id.tilHeroRelationPerson)

val View.etHeroRelationPerson: TextInputEditText
	get() = findViewById(R.id.etHeroRelationPerson)

val View.tvCardPackageStyle: TextView
	get() = findViewById(R.id.tvCardPackageStyle)

/**
 * spCardPackageStyle and spWarCardPackageStyle are separate Spinners, each with its own selection.
 * selectedItemPosition is -1 on a spinner that has no selection.
 */
val View.spCardPackageStyle: Spinner
	get() = findViewById(R.id.spCardPackageStyle)

val View.spWarCardPackageStyle: Spinner
	get() = findViewById(R.id.spWarCardPackageStyle)

val View.etCardPackageName: TextInputEditText
	get() = findViewById(R.id.etCardPackageName)

val View.etCopyright: TextInputEditText
	get() = findViewById(R.id.etCopyright)

val View.etPainter: TextInputEditText
	get() = findViewById(R.id.etPainter)

/**
 * A SwitchMaterial under these ids passes the SwitchCompat cast because it extends SwitchCompat. A
 * framework Switch does not extend it, so it fails the cast.
 */
val View.switchUseAwakeSkill: SwitchCompat
	get() = findViewById(R.id.switchUseAwakeSkill)

val View.switchDrawMaxHeroHp: SwitchCompat
	get() = findViewById(R.id.switchDrawMaxHeroHp)

val View.switchDrawArmor: SwitchCompat
	get() = findViewById(R.id.switchDrawArmor)

val View.switchUseJustifyTextView: SwitchCompat
	get() = findViewById(R.id.switchUseJustifyTextView)

val View.switchCardTheme: SwitchCompat
	get() = findViewById(R.id.switchCardTheme)

val View.ivCardThemeColor: ImageView
	get() = findViewById(R.id.ivCardThemeColor)
