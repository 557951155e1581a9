/*
 * Exposes eight views, each keyed by its own R.id: six TextViews, one ImageView and one
 * ImageButton. Each public Activity or Fragment getter casts its receiver to
 * AndroidExtensionsBase. It then calls findViewByIdCached with that base as both receiver and
 * first argument, and casts the result to the declared widget type. Each private
 * AndroidExtensionsBase property makes the same call directly on a base. Adding a view means
 * repeating this set of three with the new id and type.
 */
package kotlinx.android.synthetic.main.item_hero_pic

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

private val AndroidExtensionsBase.tvMissCardPic: TextView
    get() = findViewByIdCached(this, R.id.tvMissCardPic) as TextView

/**
 * The cast to AndroidExtensionsBase throws ClassCastException if this Activity does not implement
 * it, so the lookup is never reached.
 */
public inline val Activity.tvMissCardPic: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        // The result cast has to match the widget under this id; any view under tvMissCardPic that
        // is not a TextView makes this read throw.
        return base.findViewByIdCached(base, R.id.tvMissCardPic) as TextView
    }

/**
 * Same contract as the Activity variant, except that the Fragment itself must implement
 * AndroidExtensionsBase.
 */
public inline val Fragment.tvMissCardPic: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvMissCardPic) as TextView
    }

/**
 * ImageButton extends ImageView, so this cast accepts either widget under ivHeroCard.
 */
private val AndroidExtensionsBase.ivHeroCard: ImageView
    get() = findViewByIdCached(this, R.id.ivHeroCard) as ImageView

public inline val Activity.ivHeroCard: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivHeroCard) as ImageView
    }

/**
 * Fragment reads run the same base lookup, so both variants return whatever findViewByIdCached
 * yields for R.id.ivHeroCard.
 */
public inline val Fragment.ivHeroCard: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ivHeroCard) as ImageView
    }

/**
 * This is the first of the remaining TextView properties. tvSkillName, tvSkillLevel,
 * tvIllustratorName and tvSource repeat this shape, and only the id changes.
 */
private val AndroidExtensionsBase.tvHeroName: TextView
    get() = findViewByIdCached(this, R.id.tvHeroName) as TextView

public inline val Activity.tvHeroName: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvHeroName) as TextView
    }

public inline val Fragment.tvHeroName: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvHeroName) as TextView
    }

private val AndroidExtensionsBase.tvSkillName: TextView
    get() = findViewByIdCached(this, R.id.tvSkillName) as TextView

public inline val Activity.tvSkillName: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSkillName) as TextView
    }

public inline val Fragment.tvSkillName: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSkillName) as TextView
    }

/**
 * Like the other TextView properties, tvSkillLevel returns the view itself; any level value has to
 * be set on it and read back as text.
 */
private val AndroidExtensionsBase.tvSkillLevel: TextView
    get() = findViewByIdCached(this, R.id.tvSkillLevel) as TextView

public inline val Activity.tvSkillLevel: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSkillLevel) as TextView
    }

public inline val Fragment.tvSkillLevel: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSkillLevel) as TextView
    }

private val AndroidExtensionsBase.tvIllustratorName: TextView
    get() = findViewByIdCached(this, R.id.tvIllustratorName) as TextView

public inline val Activity.tvIllustratorName: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvIllustratorName) as TextView
    }

public inline val Fragment.tvIllustratorName: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvIllustratorName) as TextView
    }

/**
 * If tvSource is renamed in the layout, all three tvSource properties must change together, since
 * each names R.id.tvSource separately.
 */
private val AndroidExtensionsBase.tvSource: TextView
    get() = findViewByIdCached(this, R.id.tvSource) as TextView

public inline val Activity.tvSource: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSource) as TextView
    }

public inline val Fragment.tvSource: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSource) as TextView
    }

/**
 * This cast to ImageButton is narrower than the ImageView cast for ivHeroCard: a plain ImageView
 * under btnApply passes that wider cast but throws here.
 */
private val AndroidExtensionsBase.btnApply: ImageButton
    get() = findViewByIdCached(this, R.id.btnApply) as ImageButton

public inline val Activity.btnApply: ImageButton
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btnApply) as ImageButton
    }

/**
 * Fragment access follows the same cast to AndroidExtensionsBase and lookup order as the Activity
 * variant above.
 */
public inline val Fragment.btnApply: ImageButton
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btnApply) as ImageButton
    }
