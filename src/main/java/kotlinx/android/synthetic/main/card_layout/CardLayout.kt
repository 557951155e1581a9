/*
 * Exposes the views of the card layout as extension properties on Activity and Fragment, each
 * bound to one R.id. Every view gets three declarations: a private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the id, and two public getters that
 * cast the Activity or Fragment to AndroidExtensionsBase and read that private getter. This file
 * holds no state of its own, so any caching of the looked-up view rests in findViewByIdCached and
 * the receiver passed to it. The cast is checked only at run time, so any receiver that does not
 * implement AndroidExtensionsBase fails on access.
 */
package kotlinx.android.synthetic.main.card_layout

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.view.StrokeTextview
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * Cached view accessors for card_layout.xml
 */
private inline val AndroidExtensionsBase.flHeroCard: android.widget.FrameLayout
  get() = findViewByIdCached(this, R.id.flHeroCard)

/**
 * The `as` cast throws ClassCastException when this Activity does not implement
 * AndroidExtensionsBase; the lookup is never reached in that case.
 */
public val android.app.Activity.flHeroCard: android.widget.FrameLayout  get() =
    (this as AndroidExtensionsBase).flHeroCard

/**
 * The cast is applied to the Fragment itself, not its host Activity, so the Fragment class must
 * implement AndroidExtensionsBase for this getter to work.
 */
public val androidx.fragment.app.Fragment.flHeroCard: android.widget.FrameLayout  get() =
    (this as AndroidExtensionsBase).flHeroCard

/**
 * The declared property type is the type argument that findViewByIdCached infers, so it fixes the
 * class callers receive for this id; it has to name the class used for that view in the layout.
 */
private inline val AndroidExtensionsBase.ivHeroPic: com.rallator.ltkheromaker.view.TouchImageView
  get() = findViewByIdCached(this, R.id.ivHeroPic)

/**
 * Public getters spell types with the imported short names while the private ones are fully
 * qualified; both refer to the same class, so the two must be changed together.
 */
public val android.app.Activity.ivHeroPic: TouchImageView  get() =
    (this as AndroidExtensionsBase).ivHeroPic

public val androidx.fragment.app.Fragment.ivHeroPic: TouchImageView  get() =
    (this as AndroidExtensionsBase).ivHeroPic

/**
 * Typed as plain View, so callers get only the View API for this element and must cast themselves
 * to reach anything more specific.
 */
private inline val AndroidExtensionsBase.viewFilter: android.view.View
  get() = findViewByIdCached(this, R.id.viewFilter)

public val android.app.Activity.viewFilter: android.view.View  get() =
    (this as AndroidExtensionsBase).viewFilter

public val androidx.fragment.app.Fragment.viewFilter: android.view.View  get() =
    (this as AndroidExtensionsBase).viewFilter

/**
 * Returns the app's own HeroCardView class, so callers can use its members directly without a
 * cast.
 */
private inline val AndroidExtensionsBase.heroCardView: com.rallator.ltkheromaker.cardview.HeroCardView
  get() = findViewByIdCached(this, R.id.heroCardView)

public val android.app.Activity.heroCardView: HeroCardView  get() =
    (this as AndroidExtensionsBase).heroCardView

/**
 * The Fragment getter goes through the same private getter as the Activity one, so both receivers
 * use one lookup path per id.
 */
public val androidx.fragment.app.Fragment.heroCardView: HeroCardView  get() =
    (this as AndroidExtensionsBase).heroCardView

/**
 * 技能区
 */
private inline val AndroidExtensionsBase.llHeroSkill: android.widget.LinearLayout
  get() = findViewByIdCached(this, R.id.llHeroSkill)

/**
 * 技能区
 */
public val android.app.Activity.llHeroSkill: LinearLayout  get() =
    (this as AndroidExtensionsBase).llHeroSkill

/**
 * 技能区
 */
public val androidx.fragment.app.Fragment.llHeroSkill: LinearLayout  get() =
    (this as AndroidExtensionsBase).llHeroSkill

/**
 * Each of the four skill text views repeats the same three-declaration pattern with its own id;
 * adding a further skill needs a new private getter and both public wrappers.
 */
private inline val AndroidExtensionsBase.tvSkillOne: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvSkillOne)

public val android.app.Activity.tvSkillOne: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillOne

public val androidx.fragment.app.Fragment.tvSkillOne: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillOne

/**
 * Only the id differs from the first skill getter; pasting the wrong R.id here would silently bind
 * this name to another view.
 */
private inline val AndroidExtensionsBase.tvSkillTwo: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvSkillTwo)

public val android.app.Activity.tvSkillTwo: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillTwo

public val androidx.fragment.app.Fragment.tvSkillTwo: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillTwo

private inline val AndroidExtensionsBase.tvSkillThree: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvSkillThree)

public val android.app.Activity.tvSkillThree: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillThree

public val androidx.fragment.app.Fragment.tvSkillThree: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillThree

private inline val AndroidExtensionsBase.tvSkillFour: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvSkillFour)

public val android.app.Activity.tvSkillFour: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillFour

public val androidx.fragment.app.Fragment.tvSkillFour: TextView  get() =
    (this as AndroidExtensionsBase).tvSkillFour

/**
 * Returns a plain TextView for the remark line, unlike the skill name views, which use
 * StrokeTextview.
 */
private inline val AndroidExtensionsBase.tvHeroRemark: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvHeroRemark)

public val android.app.Activity.tvHeroRemark: TextView  get() =
    (this as AndroidExtensionsBase).tvHeroRemark

public val androidx.fragment.app.Fragment.tvHeroRemark: TextView  get() =
    (this as AndroidExtensionsBase).tvHeroRemark

/**
 * 英雄技能名
 */
private inline val AndroidExtensionsBase.tvSkillOneName: com.rallator.ltkheromaker.view.StrokeTextview
  get() = findViewByIdCached(this, R.id.tvSkillOneName)

/**
 * 英雄技能名
 */
public val android.app.Activity.tvSkillOneName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillOneName

/**
 * 英雄技能名
 */
public val androidx.fragment.app.Fragment.tvSkillOneName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillOneName

/**
 * Skill names are typed as StrokeTextview, so the inferred type argument is that class rather than
 * TextView, and callers can use its own members on the result.
 */
private inline val AndroidExtensionsBase.tvSkillTwoName: com.rallator.ltkheromaker.view.StrokeTextview
  get() = findViewByIdCached(this, R.id.tvSkillTwoName)

public val android.app.Activity.tvSkillTwoName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillTwoName

public val androidx.fragment.app.Fragment.tvSkillTwoName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillTwoName

/**
 * Same StrokeTextview pattern as the other skill names, bound to the third name id.
 */
private inline val AndroidExtensionsBase.tvSkillThreeName: com.rallator.ltkheromaker.view.StrokeTextview
  get() = findViewByIdCached(this, R.id.tvSkillThreeName)

public val android.app.Activity.tvSkillThreeName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillThreeName

public val androidx.fragment.app.Fragment.tvSkillThreeName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillThreeName

/**
 * Last skill name getter; the names run one to four, matching the four skill text getters above.
 */
private inline val AndroidExtensionsBase.tvSkillFourName: com.rallator.ltkheromaker.view.StrokeTextview
  get() = findViewByIdCached(this, R.id.tvSkillFourName)

public val android.app.Activity.tvSkillFourName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillFourName

/**
 * As with every Fragment getter here, a Fragment that is not an AndroidExtensionsBase fails with
 * ClassCastException at the cast before any lookup happens.
 */
public val androidx.fragment.app.Fragment.tvSkillFourName: StrokeTextview  get() =
    (this as AndroidExtensionsBase).tvSkillFourName

/**
 * 彩色滤镜开关
 */
private inline val AndroidExtensionsBase.cbColorFilter: android.widget.CheckBox
  get() = findViewByIdCached(this, R.id.cbColorFilter)

/**
 * 彩色滤镜开关
 */
public val android.app.Activity.cbColorFilter: CheckBox  get() =
    (this as AndroidExtensionsBase).cbColorFilter

/**
 * 彩色滤镜开关
 */
public val androidx.fragment.app.Fragment.cbColorFilter: CheckBox  get() =
    (this as AndroidExtensionsBase).cbColorFilter

/**
 * 旋转开关
 */
private inline val AndroidExtensionsBase.ivRotation: android.widget.ImageView
  get() = findViewByIdCached(this, R.id.ivRotation)

/**
 * 旋转开关
 */
public val android.app.Activity.ivRotation: ImageView  get() =
    (this as AndroidExtensionsBase).ivRotation

/**
 * 旋转开关
 */
public val androidx.fragment.app.Fragment.ivRotation: ImageView  get() =
    (this as AndroidExtensionsBase).ivRotation

/**
 * 字体大小
 */
private inline val AndroidExtensionsBase.sbTextSize: android.widget.SeekBar
  get() = findViewByIdCached(this, R.id.sbTextSize)

/**
 * 字体大小
 */
public val android.app.Activity.sbTextSize: SeekBar  get() =
    (this as AndroidExtensionsBase).sbTextSize

/**
 * 字体大小
 */
public val androidx.fragment.app.Fragment.sbTextSize: SeekBar  get() =
    (this as AndroidExtensionsBase).sbTextSize

/**
 * 字体大小
 */
private inline val AndroidExtensionsBase.tvTextSize: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvTextSize)

/**
 * 字体大小
 */
public val android.app.Activity.tvTextSize: TextView  get() =
    (this as AndroidExtensionsBase).tvTextSize

/**
 * 字体大小
 */
public val androidx.fragment.app.Fragment.tvTextSize: TextView  get() =
    (this as AndroidExtensionsBase).tvTextSize

/**
 * 卡牌保存
 */
private inline val AndroidExtensionsBase.btnSaveHeroCard: android.widget.Button
  get() = findViewByIdCached(this, R.id.btnSaveHeroCard)

/**
 * 卡牌保存
 */
public val android.app.Activity.btnSaveHeroCard: Button  get() =
    (this as AndroidExtensionsBase).btnSaveHeroCard

/**
 * 卡牌保存
 */
public val androidx.fragment.app.Fragment.btnSaveHeroCard: Button  get() =
    (this as AndroidExtensionsBase).btnSaveHeroCard
