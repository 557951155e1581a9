/*
 * Gives activities and fragments typed, non-null properties for the settings layout's toolbar,
 * switches, text views and dropdown fields. Each view has three members: a private getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver and the layout id and
 * casts the result, and public Activity and Fragment getters that cast their receiver to
 * AndroidExtensionsBase and forward to it. Every caller must therefore be an
 * AndroidExtensionsBase. Every read must also happen when the id resolves to a view of the
 * declared type, since neither cast tolerates a mismatch or a null.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.google.android.material.materialswitch.MaterialSwitch
import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

/**
 * Kept private so that only the Activity and Fragment forms below are visible. Because it is
 * inline, the lookup and cast are expanded into those two getters.
 */
private val AndroidExtensionsBase.toolbar: Toolbar
  /**
   * The non-null cast throws when the lookup returns null or a view that is not a Toolbar, instead
   * of handing back null.
   */
  inline get() = findViewByIdCached(this, R.id.toolbar) as Toolbar

/**
 * Throws a ClassCastException, before any lookup runs, for an Activity that does not implement
 * AndroidExtensionsBase.
 */
val Activity.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * Uses the same cast for fragments, so the Fragment subclass itself must implement
 * AndroidExtensionsBase; its hosting activity is not consulted.
 */
val Fragment.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * The settings switches follow the toolbar pattern and differ only in their id and in casting to
 * MaterialSwitch.
 */
private val AndroidExtensionsBase.switchAutoTransChinese: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchAutoTransChinese) as
      MaterialSwitch

val Activity.switchAutoTransChinese: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchAutoTransChinese

val Fragment.switchAutoTransChinese: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchAutoTransChinese

private val AndroidExtensionsBase.switchAutoSortSkill: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchAutoSortSkill) as MaterialSwitch

val Activity.switchAutoSortSkill: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchAutoSortSkill

val Fragment.switchAutoSortSkill: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchAutoSortSkill

private val AndroidExtensionsBase.switchWakeSkillSpecialStyle: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchWakeSkillSpecialStyle) as
      MaterialSwitch

val Activity.switchWakeSkillSpecialStyle: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchWakeSkillSpecialStyle

val Fragment.switchWakeSkillSpecialStyle: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchWakeSkillSpecialStyle

private val AndroidExtensionsBase.switchCustomColorTips: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchCustomColorTips) as MaterialSwitch

val Activity.switchCustomColorTips: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchCustomColorTips

val Fragment.switchCustomColorTips: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchCustomColorTips

/**
 * A plain SwitchCompat under this id would fail the MaterialSwitch cast, since the cast needs a
 * MaterialSwitch or a subclass.
 */
private val AndroidExtensionsBase.switchLocalCardPackageBgRemove: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchLocalCardPackageBgRemove) as
      MaterialSwitch

val Activity.switchLocalCardPackageBgRemove: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchLocalCardPackageBgRemove

val Fragment.switchLocalCardPackageBgRemove: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchLocalCardPackageBgRemove

private val AndroidExtensionsBase.switchForceSkillTextAlign: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchForceSkillTextAlign) as MaterialSwitch

val Activity.switchForceSkillTextAlign: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchForceSkillTextAlign

val Fragment.switchForceSkillTextAlign: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchForceSkillTextAlign

/**
 * The cast is to TextView, so any TextView subclass found under this id also passes.
 */
private val AndroidExtensionsBase.tvHeroPicRotate: TextView
  inline get() = findViewByIdCached(this, R.id.tvHeroPicRotate) as TextView

val Activity.tvHeroPicRotate: TextView
  get() = (this as AndroidExtensionsBase).tvHeroPicRotate

val Fragment.tvHeroPicRotate: TextView
  get() = (this as AndroidExtensionsBase).tvHeroPicRotate

private val AndroidExtensionsBase.tvCheckScratchSupport: TextView
  inline get() = findViewByIdCached(this, R.id.tvCheckScratchSupport) as TextView

val Activity.tvCheckScratchSupport: TextView
  get() = (this as AndroidExtensionsBase).tvCheckScratchSupport

val Fragment.tvCheckScratchSupport: TextView
  get() = (this as AndroidExtensionsBase).tvCheckScratchSupport

private val AndroidExtensionsBase.tvCheckMoveHeroElementSupport: TextView
  inline get() = findViewByIdCached(this, R.id.tvCheckMoveHeroElementSupport) as TextView

val Activity.tvCheckMoveHeroElementSupport: TextView
  get() = (this as AndroidExtensionsBase).tvCheckMoveHeroElementSupport

val Fragment.tvCheckMoveHeroElementSupport: TextView
  get() = (this as AndroidExtensionsBase).tvCheckMoveHeroElementSupport

/**
 * Requires an AutoCompleteTextView or a subclass under this id; a plain EditText would fail the
 * cast.
 */
private val AndroidExtensionsBase.etSaveQuality: AutoCompleteTextView
  inline get() = findViewByIdCached(this, R.id.etSaveQuality) as AutoCompleteTextView

val Activity.etSaveQuality: AutoCompleteTextView
  get() = (this as AndroidExtensionsBase).etSaveQuality

val Fragment.etSaveQuality: AutoCompleteTextView
  get() = (this as AndroidExtensionsBase).etSaveQuality

private val AndroidExtensionsBase.etSaveFormat: AutoCompleteTextView
  inline get() = findViewByIdCached(this, R.id.etSaveFormat) as AutoCompleteTextView

val Activity.etSaveFormat: AutoCompleteTextView
  get() = (this as AndroidExtensionsBase).etSaveFormat

val Fragment.etSaveFormat: AutoCompleteTextView
  get() = (this as AndroidExtensionsBase).etSaveFormat

private val AndroidExtensionsBase.switchPicChooseUseSystemFilePicker: MaterialSwitch
  inline get() = findViewByIdCached(this, R.id.switchPicChooseUseSystemFilePicker) as
      MaterialSwitch

/**
 * Each read goes through the cast and the findViewByIdCached call again, because nothing is stored
 * in this file; keeping the returned switch in a variable is up to the caller.
 */
val Activity.switchPicChooseUseSystemFilePicker: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchPicChooseUseSystemFilePicker

val Fragment.switchPicChooseUseSystemFilePicker: MaterialSwitch
  get() = (this as AndroidExtensionsBase).switchPicChooseUseSystemFilePicker
