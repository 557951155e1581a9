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
public inline get() = findViewById(R.id.flHeroCard) as android.widget.FrameLayout?

public val View.ivHeroPic: TouchImageView?
public inline get() = findViewById(R.id.ivHeroPic) as com.rallator.ltkheromaker.view.TouchImageView?

public val View.viewFilter: View?
public inline get() = findViewById(R.id.viewFilter)

/**
 * The plain "as T?" cast lets a null lookup through but throws ClassCastException if the id is on
 * a view of another type.
 */
public val View.tvRelationPerson: TextView?
public inline get() = findViewById(R.id.tvRelationPerson) as android.widget.TextView?

public val View.heroCardView: WarHeroCardView?
public inline get() = findViewById(R.id.heroCardView) as com.rallator.ltkheromaker.cardview.WarHeroCardView?

public val View.llHeroSkill: LinearLayout?
public inline get() = findViewById(R.id.llHeroSkill) as android.widget.LinearLayout?

public val View.tvSkillOne: TextView?
public inline get() = findViewById(R.id.tvSkillOne) as android.widget.TextView?

public val View.tvSkillTwo: TextView?
public inline get() = findViewById(R.id.tvSkillTwo) as android.widget.TextView?

public val View.tvSkillThree: TextView?
public inline get() = findViewById(R.id.tvSkillThree) as android.widget.TextView?

public val View.tvSkillFour: TextView?
public inline get() = findViewById(R.id.tvSkillFour) as android.widget.TextView?

public val View.tvHeroRemark: TextView?
public inline get() = findViewById(R.id.tvHeroRemark) as android.widget.TextView?

public val View.tvSkillOneName: TextView?
public inline get() = findViewById(R.id.tvSkillOneName) as android.widget.TextView?

public val View.tvSkillTwoName: TextView?
public inline get() = findViewById(R.id.tvSkillTwoName) as android.widget.TextView?

public val View.tvSkillThreeName: TextView?
public inline get() = findViewById(R.id.tvSkillThreeName) as android.widget.TextView?

public val View.tvSkillFourName: TextView?
public inline get() = findViewById(R.id.tvSkillFourName) as android.widget.TextView?

public val View.viewJadePlate: View?
public inline get() = findViewById(R.id.viewJadePlate)

/**
 * The type in each cast must match the widget declared for that id in the layout.
 */
public val View.cbColorFilter: CheckBox?
public inline get() = findViewById(R.id.cbColorFilter) as android.widget.CheckBox?

public val View.ivRotation: ImageView?
public inline get() = findViewById(R.id.ivRotation) as android.widget.ImageView?

public val View.sbTextSize: SeekBar?
public inline get() = findViewById(R.id.sbTextSize) as android.widget.SeekBar?

public val View.tvTextSize: TextView?
public inline get() = findViewById(R.id.tvTextSize) as android.widget.TextView?

public val View.btnSaveHeroCard: Button?
public inline get() = findViewById(R.id.btnSaveHeroCard) as android.widget.Button?
