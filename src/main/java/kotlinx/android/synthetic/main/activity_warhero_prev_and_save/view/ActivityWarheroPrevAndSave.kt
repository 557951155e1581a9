/*
 * Extension properties that fetch widgets of the war-hero preview-and-save screen by resource id
 * from whatever View they are read on. Each read runs View.findViewById with the declared type as
 * the type argument. They hold no state and need no call order, but the caller must read them on
 * the inflated root or an ancestor. Several names here, such as flHeroCard, heroCardView and
 * ivRotation, also exist in the card_layout and war_card_layout packages with other types. The
 * import a caller chooses therefore decides which type a name resolves to.
 */
package kotlinx.android.synthetic.main.activity_warhero_prev_and_save.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.material.button.MaterialButtonToggleGroup
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.cardview.WarHeroCardView
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.HeroSkillNameTextView
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.TouchImageView

/**
 * These getters do the same uncached lookup as the settings ones. A view outside the receiver's
 * subtree yields null, and a view of a different type under the id throws ClassCastException.
 */
public val View.tvSkillSortStatusTips: TextView?
  get() = findViewById<TextView>(R.id.tvSkillSortStatusTips)

public val View.flHeroCard: FrameLayout?
  get() = findViewById<FrameLayout>(R.id.flHeroCard)

public val View.ivHeroPic: TouchImageView?
  get() = findViewById<TouchImageView>(R.id.ivHeroPic)

/**
 * Typed as plain View, so the cast after the lookup never fails for this id. Any widget class
 * declared in the layout is accepted, and the same holds for viewJadePlate and PrevViewFilter.
 */
public val View.viewFilter: View?
  get() = findViewById<View>(R.id.viewFilter)

public val View.tvRelationPerson: TextView?
  get() = findViewById<TextView>(R.id.tvRelationPerson)

public val View.llHeroSkill: LinearLayout?
  get() = findViewById<LinearLayout>(R.id.llHeroSkill)

/**
 * Each of the four skill text getters and four skill name getters searches the tree separately.
 * Code touching all eight in one pass makes eight walks, so keep the results when reading them
 * repeatedly.
 */
public val View.tvSkillOne: JustifyTextView?
  get() = findViewById<JustifyTextView>(R.id.tvSkillOne)

public val View.tvSkillTwo: JustifyTextView?
  get() = findViewById<JustifyTextView>(R.id.tvSkillTwo)

public val View.tvSkillThree: JustifyTextView?
  get() = findViewById<JustifyTextView>(R.id.tvSkillThree)

public val View.tvSkillFour: JustifyTextView?
  get() = findViewById<JustifyTextView>(R.id.tvSkillFour)

public val View.tvHeroRemark: TextView?
  get() = findViewById<TextView>(R.id.tvHeroRemark)

/**
 * The view under this id must be a WarHeroCardView or a subclass, or reading this getter throws.
 */
public val View.heroCardView: WarHeroCardView?
  get() = findViewById<WarHeroCardView>(R.id.heroCardView)

public val View.viewJadePlate: View?
  get() = findViewById<View>(R.id.viewJadePlate)

/**
 * The four name getters resolve as HeroSkillNameTextView, while the four text getters above
 * resolve as JustifyTextView. In this package the two sets are not interchangeable.
 */
public val View.tvSkillOneName: HeroSkillNameTextView?
  get() = findViewById<HeroSkillNameTextView>(R.id.tvSkillOneName)

public val View.tvSkillTwoName: HeroSkillNameTextView?
  get() = findViewById<HeroSkillNameTextView>(R.id.tvSkillTwoName)

public val View.tvSkillThreeName: HeroSkillNameTextView?
  get() = findViewById<HeroSkillNameTextView>(R.id.tvSkillThreeName)

public val View.tvSkillFourName: HeroSkillNameTextView?
  get() = findViewById<HeroSkillNameTextView>(R.id.tvSkillFourName)

public val View.heroCardElementMoveView: CardElementMoveView?
  get() = findViewById<CardElementMoveView>(R.id.heroCardElementMoveView)

public val View.flPrev: FrameLayout?
  get() = findViewById<FrameLayout>(R.id.flPrev)

public val View.ivCardPic: TouchImageView?
  get() = findViewById<TouchImageView>(R.id.ivCardPic)

public val View.PrevViewFilter: View?
  get() = findViewById<View>(R.id.PrevViewFilter)

public val View.ivCardFrame: ImageView?
  get() = findViewById<ImageView>(R.id.ivCardFrame)

public val View.llMoveElement: LinearLayout?
  get() = findViewById<LinearLayout>(R.id.llMoveElement)

/**
 * In single-selection mode MaterialButtonToggleGroup reports its checked child through
 * checkedButtonId, which is View.NO_ID (-1) when nothing is checked. That id can be compared with
 * R.id.btnMoveHeroPic and the two button ids after it, each of which is fetched separately below.
 */
public val View.tgMoveElement: MaterialButtonToggleGroup?
  get() = findViewById<MaterialButtonToggleGroup>(R.id.tgMoveElement)

public val View.btnMoveHeroPic: Button?
  get() = findViewById<Button>(R.id.btnMoveHeroPic)

public val View.btnMoveHeroDes: Button?
  get() = findViewById<Button>(R.id.btnMoveHeroDes)

public val View.btnMoveHeroName: Button?
  get() = findViewById<Button>(R.id.btnMoveHeroName)

/**
 * The seek bar and the text view after it are two separate lookups. Nothing in these getters ties
 * the bar's progress to the label's text.
 */
public val View.sbTextSize: SeekBar?
  get() = findViewById<SeekBar>(R.id.sbTextSize)

public val View.tvTextSize: TextView?
  get() = findViewById<TextView>(R.id.tvTextSize)

public val View.cbColorFilter: CheckBox?
  get() = findViewById<CheckBox>(R.id.cbColorFilter)

/**
 * The declared type is TextView, so the view under R.id.ivRotation must be a TextView or a
 * subclass.
 */
public val View.ivRotation: TextView?
  get() = findViewById<TextView>(R.id.ivRotation)

public val View.tvSkillAreaTips: TextView?
  get() = findViewById<TextView>(R.id.tvSkillAreaTips)
