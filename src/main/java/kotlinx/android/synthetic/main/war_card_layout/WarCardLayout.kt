/*
 * Exposes each view of the war card layout as an extension property, so screen code can use a
 * view's id as if it were a field instead of calling a lookup by hand. Every id gets three
 * properties: a private one on AndroidExtensionsBase that calls findViewByIdCached with the
 * expected view class as type argument, and public ones on Activity and Fragment that cast their
 * receiver and forward to it. A lookup therefore works only when the receiver is an
 * AndroidExtensionsBase at run time. Nothing is stored here, and every read of a property makes
 * the lookup call again.
 */
package kotlinx.android.synthetic.main.war_card_layout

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
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.WarHeroCardView
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * This private overload is the form for receivers already typed as AndroidExtensionsBase. The
 * public ones cast the receiver and delegate to it, so all three forms look up the same id.
 */
private val AndroidExtensionsBase.flHeroCard
    get() = findViewByIdCached<FrameLayout>(this, R.id.flHeroCard)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so this property and its siblings can only be read from activities that
 * do.
 */
public val Activity.flHeroCard
    get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * For fragments the fragment itself is cast and passed on, not its host activity, so the fragment
 * must also implement AndroidExtensionsBase or the cast throws.
 */
public val Fragment.flHeroCard
    get() = (this as AndroidExtensionsBase).flHeroCard

/**
 * The type argument is TouchImageView rather than ImageView, so callers can reach that class's own
 * methods without casting the result themselves.
 */
private val AndroidExtensionsBase.ivHeroPic
    get() = findViewByIdCached<TouchImageView>(this, R.id.ivHeroPic)

public val Activity.ivHeroPic
    get() = (this as AndroidExtensionsBase).ivHeroPic

public val Fragment.ivHeroPic
    get() = (this as AndroidExtensionsBase).ivHeroPic

private val AndroidExtensionsBase.viewFilter
    get() = findViewByIdCached<View>(this, R.id.viewFilter)

public val Activity.viewFilter
    get() = (this as AndroidExtensionsBase).viewFilter

public val Fragment.viewFilter
    get() = (this as AndroidExtensionsBase).viewFilter

private val AndroidExtensionsBase.tvRelationPerson
    get() = findViewByIdCached<TextView>(this, R.id.tvRelationPerson)

public val Activity.tvRelationPerson
    get() = (this as AndroidExtensionsBase).tvRelationPerson

public val Fragment.tvRelationPerson
    get() = (this as AndroidExtensionsBase).tvRelationPerson

/**
 * Typed as WarHeroCardView, so callers can use that view's own API directly. The id and the class
 * named here must agree with the layout's entry for heroCardView.
 */
private val AndroidExtensionsBase.heroCardView
    get() = findViewByIdCached<WarHeroCardView>(this, R.id.heroCardView)

public val Activity.heroCardView
    get() = (this as AndroidExtensionsBase).heroCardView

public val Fragment.heroCardView
    get() = (this as AndroidExtensionsBase).heroCardView

private val AndroidExtensionsBase.llHeroSkill
    get() = findViewByIdCached<LinearLayout>(this, R.id.llHeroSkill)

public val Activity.llHeroSkill
    get() = (this as AndroidExtensionsBase).llHeroSkill

public val Fragment.llHeroSkill
    get() = (this as AndroidExtensionsBase).llHeroSkill

/**
 * The four skill text properties, tvSkillOne through tvSkillFour, repeat one pattern with separate
 * ids and share no code, so adding a fifth skill means adding three more properties in the same
 * form.
 */
private val AndroidExtensionsBase.tvSkillOne
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillOne)

public val Activity.tvSkillOne
    get() = (this as AndroidExtensionsBase).tvSkillOne

public val Fragment.tvSkillOne
    get() = (this as AndroidExtensionsBase).tvSkillOne

private val AndroidExtensionsBase.tvSkillTwo
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillTwo)

public val Activity.tvSkillTwo
    get() = (this as AndroidExtensionsBase).tvSkillTwo

public val Fragment.tvSkillTwo
    get() = (this as AndroidExtensionsBase).tvSkillTwo

private val AndroidExtensionsBase.tvSkillThree
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillThree)

public val Activity.tvSkillThree
    get() = (this as AndroidExtensionsBase).tvSkillThree

public val Fragment.tvSkillThree
    get() = (this as AndroidExtensionsBase).tvSkillThree

private val AndroidExtensionsBase.tvSkillFour
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillFour)

public val Activity.tvSkillFour
    get() = (this as AndroidExtensionsBase).tvSkillFour

public val Fragment.tvSkillFour
    get() = (this as AndroidExtensionsBase).tvSkillFour

private val AndroidExtensionsBase.tvHeroRemark
    get() = findViewByIdCached<TextView>(this, R.id.tvHeroRemark)

public val Activity.tvHeroRemark
    get() = (this as AndroidExtensionsBase).tvHeroRemark

public val Fragment.tvHeroRemark
    get() = (this as AndroidExtensionsBase).tvHeroRemark

/**
 * Each skill name view has its own id, separate from the matching skill text view, so a name and
 * its text are looked up independently of each other.
 */
private val AndroidExtensionsBase.tvSkillOneName
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillOneName)

public val Activity.tvSkillOneName
    get() = (this as AndroidExtensionsBase).tvSkillOneName

public val Fragment.tvSkillOneName
    get() = (this as AndroidExtensionsBase).tvSkillOneName

private val AndroidExtensionsBase.tvSkillTwoName
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillTwoName)

public val Activity.tvSkillTwoName
    get() = (this as AndroidExtensionsBase).tvSkillTwoName

public val Fragment.tvSkillTwoName
    get() = (this as AndroidExtensionsBase).tvSkillTwoName

private val AndroidExtensionsBase.tvSkillThreeName
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillThreeName)

public val Activity.tvSkillThreeName
    get() = (this as AndroidExtensionsBase).tvSkillThreeName

public val Fragment.tvSkillThreeName
    get() = (this as AndroidExtensionsBase).tvSkillThreeName

private val AndroidExtensionsBase.tvSkillFourName
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillFourName)

public val Activity.tvSkillFourName
    get() = (this as AndroidExtensionsBase).tvSkillFourName

public val Fragment.tvSkillFourName
    get() = (this as AndroidExtensionsBase).tvSkillFourName

/**
 * This is typed as plain View, like viewFilter. Changing the view's class in the layout needs a
 * matching change to the type argument of its private accessor.
 */
private val AndroidExtensionsBase.viewJadePlate
    get() = findViewByIdCached<View>(this, R.id.viewJadePlate)

public val Activity.viewJadePlate
    get() = (this as AndroidExtensionsBase).viewJadePlate

public val Fragment.viewJadePlate
    get() = (this as AndroidExtensionsBase).viewJadePlate

/**
 * Typed as CheckBox, so its checked state and change listener are available straight from the
 * property.
 */
private val AndroidExtensionsBase.cbColorFilter
    get() = findViewByIdCached<CheckBox>(this, R.id.cbColorFilter)

public val Activity.cbColorFilter
    get() = (this as AndroidExtensionsBase).cbColorFilter

public val Fragment.cbColorFilter
    get() = (this as AndroidExtensionsBase).cbColorFilter

private val AndroidExtensionsBase.ivRotation
    get() = findViewByIdCached<ImageView>(this, R.id.ivRotation)

public val Activity.ivRotation
    get() = (this as AndroidExtensionsBase).ivRotation

public val Fragment.ivRotation
    get() = (this as AndroidExtensionsBase).ivRotation

/**
 * sbTextSize and tvTextSize are looked up independently, and nothing in these accessors links the
 * bar's progress to the text view's content.
 */
private val AndroidExtensionsBase.sbTextSize
    get() = findViewByIdCached<SeekBar>(this, R.id.sbTextSize)

public val Activity.sbTextSize
    get() = (this as AndroidExtensionsBase).sbTextSize

public val Fragment.sbTextSize
    get() = (this as AndroidExtensionsBase).sbTextSize

private val AndroidExtensionsBase.tvTextSize
    get() = findViewByIdCached<TextView>(this, R.id.tvTextSize)

public val Activity.tvTextSize
    get() = (this as AndroidExtensionsBase).tvTextSize

public val Fragment.tvTextSize
    get() = (this as AndroidExtensionsBase).tvTextSize

/**
 * Like every accessor here, this only finds the button by id and sets up no click handling.
 */
private val AndroidExtensionsBase.btnSaveHeroCard
    get() = findViewByIdCached<Button>(this, R.id.btnSaveHeroCard)

public val Activity.btnSaveHeroCard
    get() = (this as AndroidExtensionsBase).btnSaveHeroCard

public val Fragment.btnSaveHeroCard
    get() = (this as AndroidExtensionsBase).btnSaveHeroCard
