/*
 * Exposes the child views of a hero picture item as extension properties on any View. Each read
 * calls findViewById again with a fixed R.id, so callers should use the item's root view as the
 * receiver, because a view that lacks the id gives back null.
 */
package kotlinx.android.synthetic.main.item_hero_pic.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.rallator.ltkheromaker.R

public val View.tvMissCardPic
    get() = findViewById<TextView>(R.id.tvMissCardPic)

public val View.ivHeroCard
    get() = findViewById<ImageView>(R.id.ivHeroCard)

public val View.tvHeroName
    get() = findViewById<TextView>(R.id.tvHeroName)

public val View.tvSkillName
    get() = findViewById<TextView>(R.id.tvSkillName)

public val View.tvSkillLevel
    get() = findViewById<TextView>(R.id.tvSkillLevel)

public val View.tvIllustratorName
    get() = findViewById<TextView>(R.id.tvIllustratorName)

public val View.tvSource
    get() = findViewById<TextView>(R.id.tvSource)

public val View.btnApply
    get() = findViewById<ImageButton>(R.id.btnApply)
