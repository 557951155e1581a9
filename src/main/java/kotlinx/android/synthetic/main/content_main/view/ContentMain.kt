/*
 * Extension properties that fetch the main editing screen's controls by id: radio groups and
 * buttons, seek bars with their labels, tool buttons, text fields with their layouts, switches,
 * spinners and image views. Each read calls findViewById on the receiver with the declared type as
 * the type argument and returns the match or null, with no state kept and no call order required.
 * The content_main_m3 package declares most of the same names with non-null types, and only that
 * package has switchUseJustifyTextView. Only this package has the picture preview, picture search,
 * second card-package fields and package-choice controls, so the import a caller picks fixes both
 * nullability and which names exist.
 */
package kotlinx.android.synthetic.main.content_main.view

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
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView

// Lookups return null when the view is not present in the hierarchy.

public val View.nsv: NestedScrollView?
    get() = findViewById(R.id.nsv)

/**
 * Each getter runs findViewById on every read and caches nothing. Code that reads the same
 * property in a loop or on every frame walks the hierarchy each time, so it should keep the result
 * in a local.
 */
public val View.rgGameMode: RadioGroup?
    get() = findViewById(R.id.rgGameMode)

/**
 * If these three buttons are direct children of rgGameMode, the group keeps at most one of them
 * checked. Its checkedRadioButtonId is -1 when none is checked and can otherwise be compared with
 * R.id.rbRoleMode and the two ids after it.
 */
public val View.rbRoleMode: RadioButton?
    get() = findViewById(R.id.rbRoleMode)

public val View.rbCountryMode: RadioButton?
    get() = findViewById(R.id.rbCountryMode)

public val View.rbRole2019Mode: RadioButton?
    get() = findViewById(R.id.rbRole2019Mode)

/**
 * rgKingdom and rgDualKingdom are separate groups, each with its own checked id. A RadioGroup
 * manages only its own children, so a check in one does not clear the other.
 */
public val View.rgKingdom: RadioGroup?
    get() = findViewById(R.id.rgKingdom)

/**
 * Because the result is nullable, rbShu?.isChecked is null rather than false when the button is
 * missing. Compare with == true where a missing button should count as unchecked.
 */
public val View.rbShu: RadioButton?
    get() = findViewById(R.id.rbShu)

public val View.rbWei: RadioButton?
    get() = findViewById(R.id.rbWei)

public val View.rbWu: RadioButton?
    get() = findViewById(R.id.rbWu)

public val View.rbQun: RadioButton?
    get() = findViewById(R.id.rbQun)

public val View.rbGod: RadioButton?
    get() = findViewById(R.id.rbGod)

public val View.rbJin: RadioButton?
    get() = findViewById(R.id.rbJin)

public val View.rgDualKingdom: RadioGroup?
    get() = findViewById(R.id.rgDualKingdom)

/**
 * Each dual-kingdom button has its own id. Through these getters, rbShuWu has no link to rbShu or
 * rbWu.
 */
public val View.rbShuWu: RadioButton?
    get() = findViewById(R.id.rbShuWu)

public val View.rbShuQun: RadioButton?
    get() = findViewById(R.id.rbShuQun)

public val View.rbWeiShu: RadioButton?
    get() = findViewById(R.id.rbWeiShu)

public val View.rbWeiWu: RadioButton?
    get() = findViewById(R.id.rbWeiWu)

public val View.rbWeiQun: RadioButton?
    get() = findViewById(R.id.rbWeiQun)

public val View.rbWuQun: RadioButton?
    get() = findViewById(R.id.rbWuQun)

/**
 * The search covers only the receiver and its descendants. Calling these on a child view returns
 * null for views outside that subtree, even if those views are on screen.
 */
public val View.sbHp: AppCompatSeekBar?
    get() = findViewById(R.id.sbHp)

public val View.tvHp: TextView?
    get() = findViewById(R.id.tvHp)

/**
 * findViewById also finds views under a container whose visibility is GONE. Hiding llMaxHp or
 * llArmor therefore does not make sbHpMax or sbArmorNum return null.
 */
public val View.llMaxHp: LinearLayout?
    get() = findViewById(R.id.llMaxHp)

public val View.sbHpMax: AppCompatSeekBar?
    get() = findViewById(R.id.sbHpMax)

public val View.tvHpMax: TextView?
    get() = findViewById(R.id.tvHpMax)

public val View.llArmor: LinearLayout?
    get() = findViewById(R.id.llArmor)

public val View.sbArmorNum: AppCompatSeekBar?
    get() = findViewById(R.id.sbArmorNum)

public val View.tvArmorNum: TextView?
    get() = findViewById(R.id.tvArmorNum)

/**
 * The seek bar and its label are fetched separately, and these getters do not keep tvSkillCount in
 * step with sbSkillNum's progress.
 */
public val View.sbSkillNum: AppCompatSeekBar?
    get() = findViewById(R.id.sbSkillNum)

public val View.tvSkillCount: TextView?
    get() = findViewById(R.id.tvSkillCount)

public val View.cbIsEmpire: AppCompatCheckBox?
    get() = findViewById(R.id.cbIsEmpire)

/**
 * The seven tool buttons are plain Button lookups. Any listener on them is attached by the caller,
 * not by these getters.
 */
public val View.btnToolDiamond: Button?
    get() = findViewById(R.id.btnToolDiamond)

public val View.btnToolClub: Button?
    get() = findViewById(R.id.btnToolClub)

public val View.btnToolHeart: Button?
    get() = findViewById(R.id.btnToolHeart)

public val View.btnToolSpade: Button?
    get() = findViewById(R.id.btnToolSpade)

public val View.btnToolBold: Button?
    get() = findViewById(R.id.btnToolBold)

public val View.btnToolItalic: Button?
    get() = findViewById(R.id.btnToolItalic)

public val View.btnToolLineFeed: Button?
    get() = findViewById(R.id.btnToolLineFeed)

/**
 * R.id values are shared across the whole app. These properties therefore match any hierarchy that
 * holds a view with the same id, not just the content_main layout. When an id appears more than
 * once, the first match in traversal order is returned.
 */
public val View.etHeroDes: TextInputEditText?
    get() = findViewById(R.id.etHeroDes)

/**
 * The text of a found field is Editable?. etHeroName?.text?.toString() therefore yields null when
 * the field is missing and the typed string otherwise.
 */
public val View.etHeroName: TextInputEditText?
    get() = findViewById(R.id.etHeroName)

public val View.btnTypeface: ImageButton?
    get() = findViewById(R.id.btnTypeface)

public val View.cbSkillOneIsAwake: AppCompatCheckBox?
    get() = findViewById(R.id.cbSkillOneIsAwake)

public val View.etSkillOneName: TextInputEditText?
    get() = findViewById(R.id.etSkillOneName)

public val View.etSkillOneDes: TextInputEditText?
    get() = findViewById(R.id.etSkillOneDes)

/**
 * Skills two, three and four each have their own container, an awake checkbox and name and
 * description fields, while skill one has no container getter here.
 */
public val View.llSkillTwo: LinearLayout?
    get() = findViewById(R.id.llSkillTwo)

public val View.cbSkillTwoIsAwake: AppCompatCheckBox?
    get() = findViewById(R.id.cbSkillTwoIsAwake)

public val View.etSkillTwoName: TextInputEditText?
    get() = findViewById(R.id.etSkillTwoName)

public val View.etSkillTwoDes: TextInputEditText?
    get() = findViewById(R.id.etSkillTwoDes)

public val View.llSkillThree: LinearLayout?
    get() = findViewById(R.id.llSkillThree)

public val View.cbSkillThreeIsAwake: AppCompatCheckBox?
    get() = findViewById(R.id.cbSkillThreeIsAwake)

public val View.etSkillThreeName: TextInputEditText?
    get() = findViewById(R.id.etSkillThreeName)

public val View.etSkillThreeDes: TextInputEditText?
    get() = findViewById(R.id.etSkillThreeDes)

public val View.llSkillFour: LinearLayout?
    get() = findViewById(R.id.llSkillFour)

public val View.cbSkillFourIsAwake: AppCompatCheckBox?
    get() = findViewById(R.id.cbSkillFourIsAwake)

public val View.etSkillFourName: TextInputEditText?
    get() = findViewById(R.id.etSkillFourName)

public val View.etSkillFourDes: TextInputEditText?
    get() = findViewById(R.id.etSkillFourDes)

public val View.llEmpireSkill: LinearLayout?
    get() = findViewById(R.id.llEmpireSkill)

public val View.etEmpireSkillName: TextInputEditText?
    get() = findViewById(R.id.etEmpireSkillName)

public val View.etEmpireSkillDes: TextInputEditText?
    get() = findViewById(R.id.etEmpireSkillDes)

public val View.ivHeroPicPreview: ImageView?
    get() = findViewById(R.id.ivHeroPicPreview)

public val View.tvHeroPicSource: TextView?
    get() = findViewById(R.id.tvHeroPicSource)

/**
 * Typed as AppCompatButton. A layout tag of Button resolves to this class only when it is inflated
 * through AppCompat's inflater, which substitutes the AppCompat widget.
 */
public val View.btnChooseHeroPic: AppCompatButton?
    get() = findViewById(R.id.btnChooseHeroPic)

public val View.btnSearchHeroPic: AppCompatButton?
    get() = findViewById(R.id.btnSearchHeroPic)

public val View.switchPicOutFrame: SwitchCompat?
    get() = findViewById(R.id.switchPicOutFrame)

public val View.switchMore: SwitchCompat?
    get() = findViewById(R.id.switchMore)

public val View.llMoreSettings: LinearLayout?
    get() = findViewById(R.id.llMoreSettings)

public val View.etKingdomName: TextInputEditText?
    get() = findViewById(R.id.etKingdomName)

public val View.etCardYear: TextInputEditText?
    get() = findViewById(R.id.etCardYear)

public val View.etCardId: TextInputEditText?
    get() = findViewById(R.id.etCardId)

public val View.etHeroRemark: TextInputEditText?
    get() = findViewById(R.id.etHeroRemark)

/**
 * The TextInputLayout shows the hint and any error, while the TextInputEditText inside it holds
 * the text. These are separate lookups, so code setting an error fetches tilHeroRelationPerson and
 * code reading text fetches etHeroRelationPerson.
 */
public val View.tilHeroRelationPerson: TextInputLayout?
    get() = findViewById(R.id.tilHeroRelationPerson)

public val View.etHeroRelationPerson: TextInputEditText?
    get() = findViewById(R.id.etHeroRelationPerson)

public val View.tvCardPackageStyle: TextView?
    get() = findViewById(R.id.tvCardPackageStyle)

/**
 * A found Spinner reports selectedItemPosition as AdapterView.INVALID_POSITION (-1) while it has
 * no selection, for example before an adapter with items is set.
 */
public val View.spCardPackageStyle: Spinner?
    get() = findViewById(R.id.spCardPackageStyle)

public val View.spWarCardPackageStyle: Spinner?
    get() = findViewById(R.id.spWarCardPackageStyle)

public val View.tilCardPackageName: TextInputLayout?
    get() = findViewById(R.id.tilCardPackageName)

public val View.etCardPackageName: TextInputEditText?
    get() = findViewById(R.id.etCardPackageName)

public val View.etCopyright: TextInputEditText?
    get() = findViewById(R.id.etCopyright)

public val View.etPainter: TextInputEditText?
    get() = findViewById(R.id.etPainter)

public val View.tvCardPackageStyle2: TextView?
    get() = findViewById(R.id.tvCardPackageStyle2)

/**
 * Each declared type is an unchecked cast on the generic lookup. If a layout puts a different
 * widget class under this id, reading the property throws ClassCastException instead of returning
 * null. That matters most here, because the type is the app's own preview class rather than a
 * framework widget.
 */
public val View.ivCardPackagePreview: HeroCardPackagePreviewView?
    get() = findViewById(R.id.ivCardPackagePreview)

/**
 * tilCardPackageName2 and etCardPackageName2 use their own ids, separate from tilCardPackageName
 * and etCardPackageName, so each pair is fetched and filled on its own.
 */
public val View.tilCardPackageName2: TextInputLayout?
    get() = findViewById(R.id.tilCardPackageName2)

public val View.etCardPackageName2: TextInputEditText?
    get() = findViewById(R.id.etCardPackageName2)

/**
 * These three are independent checkboxes, not members of a RadioGroup. Nothing here stops more
 * than one of them being checked at the same time.
 */
public val View.useCustomTextHeroPackage: AppCompatCheckBox?
    get() = findViewById(R.id.useCustomTextHeroPackage)

public val View.btnChooseHeroPackage: AppCompatButton?
    get() = findViewById(R.id.btnChooseHeroPackage)

public val View.useInnerChooseHeroPackage: AppCompatCheckBox?
    get() = findViewById(R.id.useInnerChooseHeroPackage)

public val View.btnChooseLocalHeroPackage: AppCompatButton?
    get() = findViewById(R.id.btnChooseLocalHeroPackage)

public val View.useLocalChooseHeroPackage: AppCompatCheckBox?
    get() = findViewById(R.id.useLocalChooseHeroPackage)

public val View.switchUseAwakeSkill: SwitchCompat?
    get() = findViewById(R.id.switchUseAwakeSkill)

public val View.switchDrawMaxHeroHp: SwitchCompat?
    get() = findViewById(R.id.switchDrawMaxHeroHp)

public val View.switchDrawArmor: SwitchCompat?
    get() = findViewById(R.id.switchDrawArmor)

public val View.switchCardTheme: SwitchCompat?
    get() = findViewById(R.id.switchCardTheme)

public val View.ivCardThemeColor: ImageView?
    get() = findViewById(R.id.ivCardThemeColor)
