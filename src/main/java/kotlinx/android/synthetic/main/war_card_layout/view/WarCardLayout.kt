/*
 * Extension properties that fetch the war card layout's widgets by id, with nullable types. Each
 * getter is marked inline, so its findViewById call is placed in every caller's code rather than
 * reached through a getter call. Several names also exist in card_layout with non-null types and
 * other classes: heroCardView, for example, resolves to WarHeroCardView here and to HeroCardView
 * there.
 */
package kotlinx.android.synthetic.main.war_card_layout.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.WarHeroCardView
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * Each getter runs findViewById on every access, with no caching, so a caller that reads the same
 * view often should keep it in a local. Only this view and its descendants are searched. The
 * result is null when no view in that subtree carries the id.
 */
public val View.flHeroCard: FrameLayout?
    inline get() = findViewById(R.id.flHeroCard)

public val View.ivHeroPic: TouchImageView?
    inline get() = findViewById(R.id.ivHeroPic)

public val View.viewFilter: View?
    inline get() = findViewById(R.id.viewFilter)

/**
 * A null lookup passes through, but a view of another type under the id throws
 * ClassCastException.
 */
public val View.tvRelationPerson: TextView?
    inline get() = findViewById(R.id.tvRelationPerson)

public val View.heroCardView: WarHeroCardView?
    inline get() = findViewById(R.id.heroCardView)

public val View.llHeroSkill: LinearLayout?
    inline get() = findViewById(R.id.llHeroSkill)

/**
 * The skill text and skill name views resolve as plain TextView here, so any TextView subclass
 * under these ids passes the cast.
 */
public val View.tvSkillOne: TextView?
    inline get() = findViewById(R.id.tvSkillOne)

public val View.tvSkillTwo: TextView?
    inline get() = findViewById(R.id.tvSkillTwo)

public val View.tvSkillThree: TextView?
    inline get() = findViewById(R.id.tvSkillThree)

public val View.tvSkillFour: TextView?
    inline get() = findViewById(R.id.tvSkillFour)

public val View.tvHeroRemark: TextView?
    inline get() = findViewById(R.id.tvHeroRemark)

public val View.tvSkillOneName: TextView?
    inline get() = findViewById(R.id.tvSkillOneName)

public val View.tvSkillTwoName: TextView?
    inline get() = findViewById(R.id.tvSkillTwoName)

public val View.tvSkillThreeName: TextView?
    inline get() = findViewById(R.id.tvSkillThreeName)

public val View.tvSkillFourName: TextView?
    inline get() = findViewById(R.id.tvSkillFourName)

/**
 * Typed as View, so this read never fails on the cast, and only an absent id gives null.
 */
public val View.viewJadePlate: View?
    inline get() = findViewById(R.id.viewJadePlate)

/**
 * The type of each property must match the widget declared for that id in the layout.
 */
public val View.cbColorFilter: CheckBox?
    inline get() = findViewById(R.id.cbColorFilter)

public val View.ivRotation: ImageView?
    inline get() = findViewById(R.id.ivRotation)

public val View.sbTextSize: SeekBar?
    inline get() = findViewById(R.id.sbTextSize)

public val View.tvTextSize: TextView?
    inline get() = findViewById(R.id.tvTextSize)

/**
 * With a nullable result, btnSaveHeroCard?.setOnClickListener attaches nothing and raises no error
 * when the button is missing.
 */
public val View.btnSaveHeroCard: Button?
    inline get() = findViewById(R.id.btnSaveHeroCard)
