/*
 * Offers the same history record ids as the Activity and Fragment accessors, but as View
 * extensions. These call findViewById directly on the receiver without any AndroidExtensionsBase
 * cast, which fits lookups inside an item's own root view that has no host interface.
 */
package kotlinx.android.synthetic.main.item_history_record.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.rallator.ltkheromaker.R

public val View.tvMissCardPic
    get() = findViewById<TextView>(R.id.tvMissCardPic)

public val View.ivHeroCard
    get() = findViewById<ImageView>(R.id.ivHeroCard)

public val View.tvHeroKingdom
    get() = findViewById<TextView>(R.id.tvHeroKingdom)

public val View.tvHp
    get() = findViewById<TextView>(R.id.tvHp)

public val View.tvHeroNickName
    get() = findViewById<TextView>(R.id.tvHeroNickName)

public val View.tvHeroName
    get() = findViewById<TextView>(R.id.tvHeroName)

public val View.tvSkillArea
    get() = findViewById<TextView>(R.id.tvSkillArea)

public val View.btnCopyContent
    get() = findViewById<ImageButton>(R.id.btnCopyContent)

public val View.errorView
    get() = findViewById<TextView>(R.id.errorView)
