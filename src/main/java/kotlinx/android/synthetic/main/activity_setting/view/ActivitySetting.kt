/*
 * Declares nullable View extension properties for the settings layout: each passes one id and an
 * explicit type argument to findViewById on the receiver and returns the match or null. Callers
 * must handle null with ?. or a check. The toolbar getter expects the androidx Toolbar class, not
 * android.widget.Toolbar.
 */
package kotlinx.android.synthetic.main.activity_setting.view

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.materialswitch.MaterialSwitch
import com.rallator.ltkheromaker.R

/**
 * Each getter runs findViewById on every read and caches nothing. It returns null when no view
 * with the id is under the receiver, so call it on the inflated settings root, not on a child.
 */
public val View.toolbar: Toolbar?
  get() = findViewById<Toolbar>(R.id.toolbar)

/**
 * The switch getters are independent reads; checking one switch changes nothing in another through
 * this code.
 */
public val View.switchAutoTransChinese: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchAutoTransChinese)

public val View.switchAutoSortSkill: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchAutoSortSkill)

public val View.switchWakeSkillSpecialStyle: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchWakeSkillSpecialStyle)

public val View.switchCustomColorTips: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchCustomColorTips)

public val View.switchLocalCardPackageBgRemove: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchLocalCardPackageBgRemove)

public val View.switchForceSkillTextAlign: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchForceSkillTextAlign)

/**
 * tvHeroPicRotate and the two tvCheck getters accept any TextView subclass under their ids.
 */
public val View.tvHeroPicRotate: TextView?
  get() = findViewById<TextView>(R.id.tvHeroPicRotate)

public val View.tvCheckScratchSupport: TextView?
  get() = findViewById<TextView>(R.id.tvCheckScratchSupport)

public val View.tvCheckMoveHeroElementSupport: TextView?
  get() = findViewById<TextView>(R.id.tvCheckMoveHeroElementSupport)

/**
 * The layout must put an AutoCompleteTextView or a subclass under this id. Any other type throws
 * ClassCastException when the getter is read.
 */
public val View.etSaveQuality: AutoCompleteTextView?
  get() = findViewById<AutoCompleteTextView>(R.id.etSaveQuality)

/**
 * etSaveFormat and etSaveQuality are separate ids, so reading one never returns the other's text.
 */
public val View.etSaveFormat: AutoCompleteTextView?
  get() = findViewById<AutoCompleteTextView>(R.id.etSaveFormat)

/**
 * Typed MaterialSwitch like the others, so a plain Switch under this id doesn't fit the declared
 * type.
 */
public val View.switchPicChooseUseSystemFilePicker: MaterialSwitch?
  get() = findViewById<MaterialSwitch>(R.id.switchPicChooseUseSystemFilePicker)
