/*
 * Exposes the history record item's views to Activities and Fragments by id. For each id, a
 * private getter on AndroidExtensionsBase calls findViewByIdCached, and two public getters cast
 * the Activity or Fragment to that interface and reuse it, so each lookup is written only once.
 * The compiler does not check the cast. The host must implement AndroidExtensionsBase at runtime,
 * or the read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.item_history_record

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

/**
 * Passing this as the first argument tells findViewByIdCached which host's views to search, and
 * the type argument sets the result type, here TextView.
 */
private val AndroidExtensionsBase.tvMissCardPic
    get() = findViewByIdCached<TextView>(this, R.id.tvMissCardPic)

public val Activity.tvMissCardPic
    get() = (this as AndroidExtensionsBase).tvMissCardPic

/**
 * The Fragment variant differs from the Activity one only in its receiver, and both lead to the
 * same private getter, so a new id needs all three properties added together.
 */
public val Fragment.tvMissCardPic
    get() = (this as AndroidExtensionsBase).tvMissCardPic

private val AndroidExtensionsBase.ivHeroCard
    get() = findViewByIdCached<ImageView>(this, R.id.ivHeroCard)

public val Activity.ivHeroCard
    get() = (this as AndroidExtensionsBase).ivHeroCard

public val Fragment.ivHeroCard
    get() = (this as AndroidExtensionsBase).ivHeroCard

private val AndroidExtensionsBase.tvHeroKingdom
    get() = findViewByIdCached<TextView>(this, R.id.tvHeroKingdom)

public val Activity.tvHeroKingdom
    get() = (this as AndroidExtensionsBase).tvHeroKingdom

public val Fragment.tvHeroKingdom
    get() = (this as AndroidExtensionsBase).tvHeroKingdom

private val AndroidExtensionsBase.tvHp
    get() = findViewByIdCached<TextView>(this, R.id.tvHp)

public val Activity.tvHp
    get() = (this as AndroidExtensionsBase).tvHp

public val Fragment.tvHp
    get() = (this as AndroidExtensionsBase).tvHp

private val AndroidExtensionsBase.tvHeroNickName
    get() = findViewByIdCached<TextView>(this, R.id.tvHeroNickName)

public val Activity.tvHeroNickName
    get() = (this as AndroidExtensionsBase).tvHeroNickName

public val Fragment.tvHeroNickName
    get() = (this as AndroidExtensionsBase).tvHeroNickName

private val AndroidExtensionsBase.tvHeroName
    get() = findViewByIdCached<TextView>(this, R.id.tvHeroName)

public val Activity.tvHeroName
    get() = (this as AndroidExtensionsBase).tvHeroName

public val Fragment.tvHeroName
    get() = (this as AndroidExtensionsBase).tvHeroName

private val AndroidExtensionsBase.tvSkillArea
    get() = findViewByIdCached<TextView>(this, R.id.tvSkillArea)

public val Activity.tvSkillArea
    get() = (this as AndroidExtensionsBase).tvSkillArea

public val Fragment.tvSkillArea
    get() = (this as AndroidExtensionsBase).tvSkillArea

private val AndroidExtensionsBase.btnCopyContent
    get() = findViewByIdCached<ImageButton>(this, R.id.btnCopyContent)

public val Activity.btnCopyContent
    get() = (this as AndroidExtensionsBase).btnCopyContent

public val Fragment.btnCopyContent
    get() = (this as AndroidExtensionsBase).btnCopyContent

/**
 * errorView is read as a TextView, the same type the View-scoped file uses for this id, so both
 * ways of reaching it agree on its type.
 */
private val AndroidExtensionsBase.errorView
    get() = findViewByIdCached<TextView>(this, R.id.errorView)

public val Activity.errorView
    get() = (this as AndroidExtensionsBase).errorView

public val Fragment.errorView
    get() = (this as AndroidExtensionsBase).errorView
