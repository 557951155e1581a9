/*
 * Shows a finished hero card built from intent extras and lets the user rotate the portrait, tint
 * it with a colour filter, scale the skill text and move card elements, then save a snapshot or
 * pass it to an editing screen. onCreate picks one of four layouts from the "modelType" extra and
 * posts the matching init method 100 ms later. Each init method fills in the portrait, fonts,
 * skill texts and backgrounds, then calls updateSkillNamePosition, which chains delayed layout
 * passes to line each skill-name label up with its text. On displays 720 px wide or less, a small
 * preview (flPrev) shows a bitmap copy of flHeroCard, refreshed by refreshPrevView, and the
 * movable-element controls are hidden. Fields carry state between these steps: the photo URI, the
 * low-pixel flag, the theme-colour switch and its ColorMatrix, and the game mode.
 */
package com.rallator.ltkheromaker.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.sortHeroSkill
import com.rallator.ltkheromaker.sortWarHeroSkill
import com.rallator.ltkheromaker.cardview.CardResUtil
import com.rallator.ltkheromaker.cardview.Hero2019ViewCard
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.cardview.WarHeroCardView
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.database.HeroConfigRecordManager.GameMode
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.CardElementMoveView
import com.rallator.ltkheromaker.view.CardMovableElementType
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement
import com.rallator.ltkheromaker.view.JustifyTextView
import com.rallator.ltkheromaker.view.MovableElementCard
import com.rallator.ltkheromaker.view.StrokeTextview
import com.rallator.ltkheromaker.view.TouchImageView

import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_prev_and_save.*

import org.jetbrains.anko.sdk15.listeners.onSeekBarChangeListener

/**
 * The activity keeps no saved state of its own. Everything comes from intent extras (modelType,
 * model, skillNum, photoUri, useCardThemeColor, cardThemeColor, heroRecordConfigData) and from
 * ACache settings. The lint suppression covers string templates passed to setText, such as the
 * "$progress%" label of the text-size seek bar and the skill-sort status line.
 */
@SuppressLint("SetTextI18n")
class PrevAndSaveActivity : AppCompatActivity(), AndroidExtensions {

    /**
     * The helpers keep no state. They receive the activity and every view they touch as
     * parameters. The angle is passed as a Ref.FloatRef, so each call updates the caller's counter
     * in place rather than a copy.
     */
    companion object {
        /**
         * On normal screens this rotates ivHeroPic about its own centre. On low-pixel screens it
         * rotates the preview picture ivCardPic instead, because on that path the init methods
         * show flPrev and never make ivHeroPic visible. The view argument is not read.
         */
        fun onHeroPicRotateClick(activity: PrevAndSaveActivity, ivHeroPic: TouchImageView, rotation: Ref.FloatRef, ivCardPic: TouchImageView, flPrev: FrameLayout, view: View) {
            if (!activity.isLowPixelDevice) {
                //设置旋转中心
                ivHeroPic.pivotX = ivHeroPic.width / 2f
                ivHeroPic.pivotY = ivHeroPic.height / 2f

                // Rotation cycles through 0, 90, 180 and 270 degrees, then back to 0. The counter
                // lives in the click listener and starts at 0 each time the UI is initialised.
                rotation.element = (rotation.element + 90f) % 360
                ivHeroPic.rotation = rotation.element
            } else {
                // The pivot adds flPrev's offset to the picture size before halving. With
                // flPrev.left = 40 and ivCardPic.width = 280, pivotX = (40 + 280) / 2 = 160. The
                // vertical pivot is worked out the same way from top and height.
                ivCardPic.pivotX = (flPrev.left + ivCardPic.width) / 2f
                ivCardPic.pivotY = (flPrev.top + ivCardPic.height) / 2f

                rotation.element = (rotation.element + 90f) % 360
                ivCardPic.rotation = rotation.element
            }
        }

        /**
         * Passes every argument through unchanged, so 2019-style cards rotate exactly like classic
         * ones.
         */
        fun onHero2019PicRotateClick(activity: PrevAndSaveActivity, ivHeroPic: TouchImageView, rotation: Ref.FloatRef, ivCardPic: TouchImageView, flPrev: FrameLayout, view: View) =
            onHeroPicRotateClick(activity, ivHeroPic, rotation, ivCardPic, flPrev, view)
    }

    /**
     * Set only when the "photoUri" extra is present, otherwise left null. The init methods compare
     * PHOTO_URI.toString() with "null" to decide whether to show the default soldier image or load
     * the photo.
     */
    var PHOTO_URI: Uri? = null
    /**
     * Set in onCreate when the display is 720 px wide or less. Nearly every method branches on it,
     * choosing between the full card with movable elements and the smaller bitmap preview in
     * flPrev.
     */
    var isLowPixelDevice = false
    /**
     * Copied from the "useCardThemeColor" extra in onCreate. When true, the filter colour, the
     * skill-name backgrounds and the war-card jade plate are all derived from the "cardThemeColor"
     * extra.
     */
    var useCardThemeColor: Boolean = false
    /**
     * Keeps the identity matrix unless onCreate turns it into a per-channel scale from the theme
     * colour. Only the war-card jade plate is drawn through it.
     */
    var colorMatrix: ColorMatrix = ColorMatrix()

    //技能名位置更新延迟
    val skillNameLayoutDelayMiles = 200L

    // 技能描述默认字号(sp)：布局中技能描述的字号，即文字大小进度 100% 时的大小
    private val cardViewSkillDesTextSize by lazy { tvSkillOne.textSize / resources.displayMetrics.scaledDensity }

    /**
     * Set in onCreate from modelType. action_edit uses it to pick how the skill area is measured,
     * and setSkillNameBg uses it to pick the RoleMode or Role2019 background set. If modelType
     * matches none of the branches it stays RoleMode.
     */
    var prevGameModeId = GameMode.RoleMode

    /**
     * Init methods are only posted from here, never called directly. So the fields set further
     * down (useCardThemeColor, colorMatrix, the out-frame layout params, hidden controls) are
     * already in place when an init method runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("CardMaker", "PrevAndSaveActivity: onCreate before super.onCreate")
        super.onCreate(savedInstanceState)
        // Screens 720 px wide or less get the low-pixel path. A 720 px device qualifies, a 1080 px
        // one does not.
        if (Util.getDisplayWidth(this) <= 720) isLowPixelDevice = true

        if (intent.getStringExtra("photoUri") != null) {
            PHOTO_URI = Uri.parse(intent.getStringExtra("photoUri"))
        }

        Log.d("CardMaker", "PrevAndSaveActivity: onCreate before setContentView")
        // Only the three listed modelType values call setContentView. Each init is posted on the
        // content root's child with a 100 ms delay, so it runs after the first layout pass, when
        // sizes such as ivCardFrame.height (used for the 0.7 width ratio) are known.
        when (intent.getStringExtra("modelType")) {
            "HeroResModel" -> {
                setContentView(R.layout.activity_prev_and_save)
                prevGameModeId = GameMode.RoleMode
                (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.postDelayed({ initHeroCardUI() }, 100)
            }
            "Hero2019ResModel" -> {
                // The "model" extra is cast softly here only to choose between the god and regular
                // 2019 layouts. initHeroCard2019UI reads the same extra again with a hard cast.
                val heroModel = intent.getSerializableExtra("model") as? HeroResModel
                if (heroModel is GodHero2019ResModel) {
                    setContentView(R.layout.activity_hero2019_god_prev_and_save)
                } else {
                    setContentView(R.layout.activity_hero2019_prev_and_save)
                }
                prevGameModeId = GameMode.Role2019
                (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.postDelayed({ initHeroCard2019UI() }, 100)
            }
            "WarHeroResModel" -> {
                setContentView(R.layout.activity_warhero_prev_and_save)
                prevGameModeId = GameMode.CountryMode
                (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.postDelayed({ initWarHeroCardUI() }, 100)
            }
        }

        Log.d("CardMaker", "PrevAndSaveActivity: onCreate after setContentView")
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.post {
            Log.d("CardMaker", "PrevAndSaveActivity: onCreate after setContent post Message")
        }

        title = getString(R.string.prev_and_save)

        useCardThemeColor = intent.getBooleanExtra("useCardThemeColor", false)
        // Turns the theme colour into channel multipliers. Saturation is raised to at least 0.1
        // and brightness forced to 1, then each RGB channel is divided by 255. Example: theme
        // (200, 50, 50) has saturation 0.75, so with brightness 1 it becomes about (255, 64, 64),
        // giving scales 1.0, 0.25, 0.25. The 0.1 floor keeps a pure grey theme from producing an
        // all-ones matrix.
        if (useCardThemeColor) {
            val hsv = FloatArray(3)
            Color.colorToHSV(MainActivity.cardThemeColor, hsv)
            val s = hsv[1]
            hsv[1] = if (s > 0.1f) s else 0.1f
            hsv[2] = 1f
            val newColor = Color.HSVToColor(hsv)
            val redScale = Color.red(newColor) / 255f
            val greenScale = Color.green(newColor) / 255f
            val blueScale = Color.blue(newColor) / 255f
            colorMatrix.setScale(redScale, greenScale, blueScale, 1f)
        }
        // In out-frame mode the portrait view fills flHeroCard with no margins instead of sitting
        // in its layout slot. The cached object is read as Boolean only when it is non-null.
        val outFrameMode = ACache.get(this).getAsObject(MainActivity.picOutFrameMode)
        if (outFrameMode != null && outFrameMode as Boolean) {
            val params = findViewById<TouchImageView>(R.id.ivHeroPic).layoutParams as FrameLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(0, 0, 0, 0)
            findViewById<TouchImageView>(R.id.ivHeroPic).layoutParams = params
        }
        // The move-element toolbar and skill-area tips are hidden on small screens.
        // initMovableElementCard also returns early there, so those controls are never wired.
        if (isLowPixelDevice) {
            findViewById<LinearLayout>(R.id.llMoveElement).visibility = View.GONE
            findViewById<TextView>(R.id.tvSkillAreaTips).visibility = View.GONE
        }
    }

    override fun onResume() {
        Log.d("CardMaker", "PrevAndSaveActivity: onResume")
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // In out-frame mode the menu gets the extra edit action handled by action_edit. Otherwise
        // only the plain save menu is inflated.
        val outFrameMode = ACache.get(this).getAsObject(MainActivity.picOutFrameMode)
        if (outFrameMode is Boolean && outFrameMode) {
            menuInflater.inflate(R.menu.menu_prev_and_save_and_edit, menu)
        } else {
            menuInflater.inflate(R.menu.menu_prev_and_save, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // Snapshots flHeroCard through its drawing cache. The cache is enabled, built,
                // copied with createBitmap and only then switched off, so the bitmap passed to
                // SaveBitmap is taken from a freshly built cache.
                val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
                flHeroCard.isDrawingCacheEnabled = true
                flHeroCard.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(flHeroCard.drawingCache)
                flHeroCard.isDrawingCacheEnabled = false
                var uri: Uri
                // On small screens the preview picture ivCardPic is snapshotted as well and passed
                // to SaveBitmap as a second bitmap next to the card snapshot.
                if (!isLowPixelDevice) {
                    uri = Util.SaveBitmap(this, bitmap)
                } else {
                    val ivCardPic = findViewById<TouchImageView>(R.id.ivCardPic)
                    ivCardPic.isDrawingCacheEnabled = true
                    ivCardPic.buildDrawingCache()
                    val ivCardPicBitmap = Bitmap.createBitmap(ivCardPic.drawingCache)
                    ivCardPic.isDrawingCacheEnabled = false
                    uri = Util.SaveBitmap(this, bitmap, ivCardPicBitmap)
                }

                //保存记录
                val heroRecordConfig = intent.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
                // The "heroRecordConfigData" extra must be present, because the cast before this
                // line is not nullable. The returned URI string is stored as cardPicPath, the
                // record is saved through HeroConfigRecordManager, and the activity closes.
                heroRecordConfig.cardPicPath = uri.toString()
                HeroConfigRecordManager.saveHeroConfigRecord(this, heroRecordConfig)
                finish()
                true
            }
            R.id.action_edit -> {
                if (!isLowPixelDevice) {
                    // Takes two snapshots of flHeroCard. The first, with everything visible,
                    // becomes cardImg. The second is taken with heroCardView and the skill area
                    // hidden and becomes heroImg. Visibility is restored before the second
                    // snapshot is drawn into heroCardView and the editing screen starts.
                    val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
                    val heroCardView = findViewById<View>(R.id.heroCardView)
                    flHeroCard.isDrawingCacheEnabled = true
                    flHeroCard.buildDrawingCache()
                    val bitmap = Bitmap.createBitmap(flHeroCard.drawingCache)

                    heroCardView.visibility = View.GONE
                    llHeroSkill.visibility = View.GONE
                    // Records the skill area's bounds for the editing screen while it is hidden.
                    // RoleMode drops 1 dp from the height, CountryMode keeps it whole, and
                    // Role2019 uses the distance from its top down to y = 1064 px.
                    when (prevGameModeId) {
                        GameMode.RoleMode -> {
                            ScratchHeroCardActivity.skillLayoutInfo = LayoutInfo(llHeroSkill.left, llHeroSkill.top, llHeroSkill.width, llHeroSkill.height - Util.dip2px(this, 1))
                        }
                        GameMode.CountryMode -> {
                            ScratchHeroCardActivity.skillLayoutInfo = LayoutInfo(llHeroSkill.left, llHeroSkill.top, llHeroSkill.width, llHeroSkill.height)
                        }
                        GameMode.Role2019 -> {
                            // Example: with llHeroSkill.top = 800 the stored height is 1064 - 800
                            // = 264 px, whatever the view's own measured height is.
                            ScratchHeroCardActivity.skillLayoutInfo = LayoutInfo(llHeroSkill.left, llHeroSkill.top, llHeroSkill.width, 1064 - llHeroSkill.top)
                        }
                    }
                    flHeroCard.buildDrawingCache()
                    val heroCardBit = Bitmap.createBitmap(flHeroCard.drawingCache)
                    flHeroCard.isDrawingCacheEnabled = false
                    heroCardView.visibility = View.VISIBLE
                    llHeroSkill.visibility = View.VISIBLE
                    // The cast throws if the layout's heroCardView does not implement
                    // DrawOutFrameCardElement. drawElement receives the snapshot taken with the
                    // card overlay and skills hidden.
                    val moveHeroCard = heroCardView as DrawOutFrameCardElement
                    moveHeroCard.drawElement(heroCardBit)
                    // The bitmaps go to ScratchHeroCardActivity through static fields, not intent
                    // extras. Only modelType and the record bean travel in the new intent.
                    ScratchHeroCardActivity.heroImg = heroCardBit
                    ScratchHeroCardActivity.cardImg = bitmap
                    val intent = Intent(this, ScratchHeroCardActivity::class.java)
                    intent.putExtra("modelType", getIntent().getStringExtra("modelType"))
                    val heroRecordConfig = getIntent().getSerializableExtra("heroRecordConfigData")
                    intent.putExtra("heroRecordConfigData", heroRecordConfig)
                    startActivity(intent)
                    true
                } else {
                    // Editing is not offered on small screens, so the item falls through to the
                    // default handling.
                    super.onOptionsItemSelected(item)
                }
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * 加载图像
     */
    private fun loadHeroPicWithGlide(imageView: ImageView) {
        // A null PHOTO_URI also renders as "null" here, so it goes to setImageURI. Both http and
        // https URIs load through Glide into a HeroPicTarget. onLoadCleared does nothing, so this
        // target never clears the view.
        if (PHOTO_URI.toString().startsWith("http")) {
            Glide.with(imageView).asBitmap().load(PHOTO_URI).into(HeroPicTarget(imageView))
        } else {
            imageView.setImageURI(PHOTO_URI)
        }
    }

    /**
     *  初始化可移动元素UI
     */
    private fun initMovableElementCard(cardView: MovableElementCard) {
        // Small screens never get the overlay or toggle listener, matching the toolbar hidden in
        // onCreate. The overlay is bound to this card before the listener is added.
        if (isLowPixelDevice) return
        val cardElementMoveView = findViewById<CardElementMoveView>(R.id.heroCardElementMoveView)
        cardElementMoveView.setMovableElementCard(cardView)
        // Uncheck events are ignored, so only the newly checked button acts. The portrait button
        // hides the overlay and sets the element to None. The name and description buttons select
        // that element, redraw the card and show the overlay. Any other checked id shows the
        // overlay without changing the element.
        tgMoveElement.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            if (checkedId == R.id.btnMoveHeroPic) {
                cardElementMoveView.visibility = View.GONE
                cardView.currentMovableElement = CardMovableElementType.None
                cardView.cardInvalidate()
            } else {
                if (checkedId == R.id.btnMoveHeroName) {
                    cardView.currentMovableElement = CardMovableElementType.HeroName
                    cardView.cardInvalidate()
                } else if (checkedId == R.id.btnMoveHeroDes) {
                    cardView.currentMovableElement = CardMovableElementType.HeroDes
                    cardView.cardInvalidate()
                }
                cardElementMoveView.visibility = View.VISIBLE
                cardElementMoveView.invalidate()
            }
        }
    }

    /**
     *  初始化综合模式武将卡UI
     */
    private fun initHeroCardUI() {
        // Classic-mode setup. The model comes from the "model" extra and goes through
        // sortHeroSkill before any skill text is read from it. The rest follows a fixed order:
        // portrait, rotation, skill fonts and backgrounds, skill texts, name positions, remark,
        // filter and text-size seek bar. On small screens it finishes with a preview refresh.
        var heroModel: HeroResModel = intent.getSerializableExtra("model") as HeroResModel
        sortHeroSkill(this, heroModel, intent.getIntExtra("skillNum", 0))
        setupAutoSortSkillTips()

        val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
        val heroCardView = findViewById<HeroCardView>(R.id.heroCardView)
        heroCardView.setHeroResModel(heroModel)

        initMovableElementCard(heroCardView)

        val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
        val flPrev = findViewById<FrameLayout>(R.id.flPrev)
        val ivCardFrame = flPrev.findViewById<ImageView>(R.id.ivCardFrame)
        val ivCardPic = flPrev.findViewById<TouchImageView>(R.id.ivCardPic)

        // Normal screens show the photo in the full-size ivHeroPic. Small screens size ivCardPic
        // to the card frame and show flPrev instead. A missing photo falls back to the
        // man_soldiers image on both paths.
        if (!isLowPixelDevice) {
            if (PHOTO_URI.toString() == "null") {
                ivHeroPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                loadHeroPicWithGlide(ivHeroPic)
            }
            ivHeroPic.visibility = View.VISIBLE
        } else {
            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
            // The preview picture keeps a 7:10 aspect. A frame height of 400 px gives a 280 × 400
            // picture. The height is only correct because init runs after the posted 100 ms delay,
            // once ivCardFrame has been laid out.
            params.width = (ivCardFrame.height * 0.7).toInt()
            params.height = ivCardFrame.height
            ivCardPic.layoutParams = params

            if (PHOTO_URI.toString() == "null") {
                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                loadHeroPicWithGlide(ivCardPic)
            }
            flPrev.visibility = View.VISIBLE
        }

        val ivRotation = findViewById<TextView>(R.id.ivRotation)
        // A new angle holder starts at 0 each time this runs and is shared with the rotate
        // listener through its constructor. The rotate control is hidden on small screens but
        // still gets its listener.
        val rotation = Ref.FloatRef()
        if (isLowPixelDevice) {
            ivRotation.visibility = View.GONE
        }
        ivRotation.setOnClickListener(HeroPicRotateClickListener(this, ivHeroPic, rotation, ivCardPic, flPrev))

        //技能
        val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)
        // The skill panel background comes from the model. The four description views all get the
        // youyuan face before any awake-specific face is applied over it.
        llHeroSkill.setBackgroundResource(heroModel.skillDesBgResId)
        val tvSkillOne = findViewById<TextView>(R.id.tvSkillOne)
        val tvSkillTwo = findViewById<TextView>(R.id.tvSkillTwo)
        val tvSkillThree = findViewById<TextView>(R.id.tvSkillThree)
        val tvSkillFour = findViewById<TextView>(R.id.tvSkillFour)
        val youyuanTf = Typeface.createFromAsset(assets, "youyuan.ttf")
        tvSkillOne.typeface = youyuanTf
        tvSkillTwo.typeface = youyuanTf
        tvSkillThree.typeface = youyuanTf
        tvSkillFour.typeface = youyuanTf

        // Awake descriptions get the special face only when the model has both more-settings and
        // awake skills enabled. The user setting checked inside setupSkillAwakeTypeface can still
        // turn it off.
        if (heroModel.isMoreSettings && heroModel.isUseAwakeSkill) {
            setupSkillAwakeTypeface(heroModel.isAwakeSkill, listOf(tvSkillOne, tvSkillTwo, tvSkillThree, tvSkillFour))
        }

        val tvSkillOneName = findViewById<StrokeTextview>(R.id.tvSkillOneName)
        val tvSkillTwoName = findViewById<StrokeTextview>(R.id.tvSkillTwoName)
        val tvSkillThreeName = findViewById<StrokeTextview>(R.id.tvSkillThreeName)
        val tvSkillFourName = findViewById<StrokeTextview>(R.id.tvSkillFourName)
        val fzlsftTf = Typeface.createFromAsset(assets, "fzlsft.ttf")
        //设置技能名背景
        setSkillNameBg(heroModel, tvSkillOneName, tvSkillTwoName, tvSkillThreeName, tvSkillFourName)
        tvSkillOneName.typeface = fzlsftTf
        tvSkillTwoName.typeface = fzlsftTf
        tvSkillThreeName.typeface = fzlsftTf
        tvSkillFourName.typeface = fzlsftTf
        // isAwakeSkill indices 1 to 4 map to skills one to four. Index 0 is handled separately in
        // setSkillNameBg. Awake names become white with a stroke.
        if (heroModel.isUseAwakeSkill) {
            if (heroModel.isAwakeSkill[1]) {
                tvSkillOneName.setTextColor(Color.WHITE)
                tvSkillOneName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[2]) {
                tvSkillTwoName.setTextColor(Color.WHITE)
                tvSkillTwoName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[3]) {
                tvSkillThreeName.setTextColor(Color.WHITE)
                tvSkillThreeName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[4]) {
                tvSkillFourName.setTextColor(Color.WHITE)
                tvSkillFourName.drawStroke = true
            }
        }
        // For god models this block runs after the awake block. It recolours all four names to the
        // god skill colour with a stroke, replacing the white set above.
        if (heroModel is GodHeroResModel) {
            tvSkillOneName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillTwoName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillThreeName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillFourName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillOneName.drawStroke = true
            tvSkillTwoName.drawStroke = true
            tvSkillThreeName.drawStroke = true
            tvSkillFourName.drawStroke = true
        }
        // Skill one is always filled. Skills two, three and four are shown only when both name and
        // description are non-empty and skillNum is at least 1, at least 2, or exactly 3. Example:
        // skillNum 2 with four complete skills shows three of them. Both sides of the
        // non-short-circuit "and" are always evaluated.
        val skillNum = intent.getIntExtra("skillNum", 0)

        Util.parseHeroSkillDes(tvSkillOne, heroModel.skillOneDes)
        tvSkillOneName.text = heroModel.skillOneName

        if (heroModel.skillTwoName.isNotEmpty() and heroModel.skillTwoDes.isNotEmpty() && skillNum >= 1) {
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.skillTwoDes)
            tvSkillTwo.visibility = View.VISIBLE

            tvSkillTwoName.text = heroModel.skillTwoName
            tvSkillTwoName.visibility = View.VISIBLE
        }

        if (heroModel.skillThreeName.isNotEmpty() and heroModel.skillThreeDes.isNotEmpty() && skillNum >= 2) {
            Util.parseHeroSkillDes(tvSkillThree, heroModel.skillThreeDes)
            tvSkillThree.visibility = View.VISIBLE

            tvSkillThreeName.text = heroModel.skillThreeName
            tvSkillThreeName.visibility = View.VISIBLE
        }

        if (heroModel.skillFourName.isNotEmpty() and heroModel.skillFourDes.isNotEmpty() && skillNum == 3) {
            Util.parseHeroSkillDes(tvSkillFour, heroModel.skillFourDes)
            tvSkillFour.visibility = View.VISIBLE

            tvSkillFourName.text = heroModel.skillFourName
            tvSkillFourName.visibility = View.VISIBLE
        }

        // This layout uses a 45 px label left margin and a 44 px minimum gap between skill tops.
        // Both values are used as raw pixels.
        updateSkillNamePosition(
            45, 44, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree,
            tvSkillFourName, tvSkillFour, flHeroCard, ivCardFrame
        )

        //备注
        val tvHeroRemark = findViewById<TextView>(R.id.tvHeroRemark)
        if (heroModel.isMoreSettings) {
            if (heroModel.heroRemark.isNotEmpty()) {
                tvHeroRemark.typeface = Typeface.createFromAsset(assets, "hycfs.ttf")

                // Two spaces are appended before the span is built, so the italic style from 0 to
                // length covers them too. The face and text are set only when a remark exists and
                // more-settings is on.
                val spanString = Spannable.Factory.getInstance().newSpannable(heroModel.heroRemark + "  ")
                spanString.setSpan(StyleSpan(Typeface.ITALIC), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvHeroRemark.text = spanString

                tvHeroRemark.visibility = View.VISIBLE
            }
        }

        //filter
        val viewFilter = findViewById<View>(R.id.viewFilter)
        // With the theme enabled, the filter uses the "cardThemeColor" extra, whose default -1 is
        // opaque white. Otherwise it uses the hero's description colour resource, and the !!
        // throws if heroCardView has no hero. Both filters are 20% opaque.
        val viewFilterColor: Int = if (useCardThemeColor) {
            intent.getIntExtra("cardThemeColor", -1)
        } else {
            resources.getColor(heroCardView.hero!!.heroDesColor)

        }
        viewFilter.setBackgroundColor(viewFilterColor)
        viewFilter.alpha = 0.2f

        val PrevViewFilter = findViewById<View>(R.id.PrevViewFilter)
        PrevViewFilter.setBackgroundColor(viewFilterColor)
        PrevViewFilter.alpha = 0.2f
        val PrevViewFilterParams = PrevViewFilter.layoutParams as FrameLayout.LayoutParams
        // The preview filter gets the same 0.7 × frame-height width as ivCardPic, so it covers
        // only the preview picture.
        PrevViewFilterParams.width = (ivCardFrame.height * 0.7).toInt()
        PrevViewFilter.layoutParams = PrevViewFilterParams

        val cbColorFilter = findViewById<CheckBox>(R.id.cbColorFilter)
        // The checkbox toggles only the filter that belongs to the active path. It uses INVISIBLE
        // rather than GONE, so hiding a filter does not change the layout.
        cbColorFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!isLowPixelDevice) {
                    viewFilter.visibility = View.VISIBLE
                } else {
                    PrevViewFilter.visibility = View.VISIBLE
                }
            } else {
                if (!isLowPixelDevice) {
                    viewFilter.visibility = View.INVISIBLE
                } else {
                    PrevViewFilter.visibility = View.INVISIBLE
                }
            }
        }

        //textSize sb
        val sbTextSize = findViewById<SeekBar>(R.id.sbTextSize)
        var tvTextSize = findViewById<TextView>(R.id.tvTextSize)

        //技能描述默认大小
        var skillDesSize = 40f

        // Progress is a percentage of the layout's description size in sp. Example: a 14 sp layout
        // size at progress 80 gives 14 × 80 / 100 = 11.2 sp. Descriptions are parsed again after
        // each size change, the remark follows the same size, and the name labels are realigned.
        sbTextSize.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser ->
                tvTextSize.text = "$progress%"
                // cardViewSkillDesTextSize is lazy and first read here, before tvSkillOne's size
                // is changed two lines later. So it captures the layout size, and later progress
                // values scale from that fixed base rather than compounding.
                skillDesSize = (cardViewSkillDesTextSize * progress.toFloat()) / 100

                tvSkillOne.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillOne, heroModel.skillOneDes)
                tvSkillTwo.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillTwo, heroModel.skillTwoDes)
                tvSkillThree.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillThree, heroModel.skillThreeDes)
                tvSkillFour.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillFour, heroModel.skillFourDes)

                //备注
                if (heroModel.isMoreSettings) {
                    if (heroModel.heroRemark.isNotEmpty()) {
                        tvHeroRemark.textSize = skillDesSize
                        tvHeroRemark.visibility = View.VISIBLE
                    }
                }

                // Realigns every time the size changes, because larger or smaller text moves the
                // description tops that the labels follow.
                updateSkillNamePosition(
                    45, 44, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree,
                    tvSkillFourName, tvSkillFour, flHeroCard, ivCardFrame
                )
            }
        }

        // Gives the small-screen preview its first snapshot 100 ms after setup.
        // updateSkillNamePosition refreshes it again once the labels have moved.
        if (isLowPixelDevice) {
            ivCardPic.postDelayed({
                refreshPrevView(flHeroCard, ivCardFrame)
            }, 100)
        }
    }

    /**
     *  初始化综合模式武将卡UI
     */
    private fun initHeroCard2019UI() {
        // Same flow as initHeroCardUI with a few differences. Descriptions are parsed with a third
        // argument of false. The label margin depends on whether the model is a god card. The
        // minimum skill gap is 43 px. God cards also get a card-package background.
        var heroModel: HeroResModel = intent.getSerializableExtra("model") as HeroResModel
        sortHeroSkill(this, heroModel, intent.getIntExtra("skillNum", 0))
        setupAutoSortSkillTips()

        val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
        val heroCardView = findViewById<Hero2019ViewCard>(R.id.heroCardView)
        heroCardView.setHeroResModel(heroModel)

        initMovableElementCard(heroCardView)

        val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
        val flPrev = findViewById<FrameLayout>(R.id.flPrev)
        val ivCardFrame = flPrev.findViewById<ImageView>(R.id.ivCardFrame)
        val ivCardPic = flPrev.findViewById<TouchImageView>(R.id.ivCardPic)

        if (!isLowPixelDevice) {
            if (PHOTO_URI.toString() == "null") {
                ivHeroPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                loadHeroPicWithGlide(ivHeroPic)
            }
            ivHeroPic.visibility = View.VISIBLE
        } else {
            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
            params.width = (ivCardFrame.height * 0.7).toInt()
            params.height = ivCardFrame.height
            ivCardPic.layoutParams = params

            if (PHOTO_URI.toString() == "null") {
                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                loadHeroPicWithGlide(ivCardPic)
            }
            flPrev.visibility = View.VISIBLE
        }

        val ivRotation = findViewById<TextView>(R.id.ivRotation)
        val rotation = Ref.FloatRef()
        if (isLowPixelDevice) {
            ivRotation.visibility = View.GONE
        }
        ivRotation.setOnClickListener(Hero2019PicRotateClickListener(this, ivHeroPic, rotation, ivCardPic, flPrev))

        //技能
        val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)
        llHeroSkill.setBackgroundResource(heroModel.skillDesBgResId)
        val tvSkillOne = findViewById<TextView>(R.id.tvSkillOne)
        val tvSkillTwo = findViewById<TextView>(R.id.tvSkillTwo)
        val tvSkillThree = findViewById<TextView>(R.id.tvSkillThree)
        val tvSkillFour = findViewById<TextView>(R.id.tvSkillFour)
        val youyuanTf = Typeface.createFromAsset(assets, "youyuan.ttf")
        tvSkillOne.typeface = youyuanTf
        tvSkillTwo.typeface = youyuanTf
        tvSkillThree.typeface = youyuanTf
        tvSkillFour.typeface = youyuanTf

        if (heroModel.isMoreSettings && heroModel.isUseAwakeSkill) {
            setupSkillAwakeTypeface(heroModel.isAwakeSkill, listOf(tvSkillOne, tvSkillTwo, tvSkillThree, tvSkillFour))
        }

        val tvSkillOneName = findViewById<StrokeTextview>(R.id.tvSkillOneName)
        val tvSkillTwoName = findViewById<StrokeTextview>(R.id.tvSkillTwoName)
        val tvSkillThreeName = findViewById<StrokeTextview>(R.id.tvSkillThreeName)
        val tvSkillFourName = findViewById<StrokeTextview>(R.id.tvSkillFourName)
        val fzlsftTf = Typeface.createFromAsset(assets, "fzlsft.ttf")
        //设置技能名背景
        setSkillNameBg(heroModel, tvSkillOneName, tvSkillTwoName, tvSkillThreeName, tvSkillFourName)
        tvSkillOneName.typeface = fzlsftTf
        tvSkillTwoName.typeface = fzlsftTf
        tvSkillThreeName.typeface = fzlsftTf
        tvSkillFourName.typeface = fzlsftTf
        if (heroModel.isUseAwakeSkill) {
            if (heroModel.isAwakeSkill[1]) {
                tvSkillOneName.setTextColor(Color.WHITE)
                tvSkillOneName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[2]) {
                tvSkillTwoName.setTextColor(Color.WHITE)
                tvSkillTwoName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[3]) {
                tvSkillThreeName.setTextColor(Color.WHITE)
                tvSkillThreeName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[4]) {
                tvSkillFourName.setTextColor(Color.WHITE)
                tvSkillFourName.drawStroke = true
            }
        }
        if (heroModel is GodHero2019ResModel) {
            tvSkillOneName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillTwoName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillThreeName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillFourName.setTextColor(resources.getColor(R.color.colorGodSkillColor))
            tvSkillOneName.drawStroke = true
            tvSkillTwoName.drawStroke = true
            tvSkillThreeName.drawStroke = true
            tvSkillFourName.drawStroke = true
        }
        val skillNum = intent.getIntExtra("skillNum", 0)

        // Every description on this card, here and in the seek-bar handler, is parsed with false
        // as the third argument. The classic and war cards use the two-argument call.
        Util.parseHeroSkillDes(tvSkillOne, heroModel.skillOneDes, false)
        tvSkillOneName.text = heroModel.skillOneName

        if (heroModel.skillTwoName.isNotEmpty() and heroModel.skillTwoDes.isNotEmpty() && skillNum >= 1) {
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.skillTwoDes, false)
            tvSkillTwo.visibility = View.VISIBLE

            tvSkillTwoName.text = heroModel.skillTwoName
            tvSkillTwoName.visibility = View.VISIBLE
        }

        if (heroModel.skillThreeName.isNotEmpty() and heroModel.skillThreeDes.isNotEmpty() && skillNum >= 2) {
            Util.parseHeroSkillDes(tvSkillThree, heroModel.skillThreeDes, false)
            tvSkillThree.visibility = View.VISIBLE

            tvSkillThreeName.text = heroModel.skillThreeName
            tvSkillThreeName.visibility = View.VISIBLE
        }

        if (heroModel.skillFourName.isNotEmpty() and heroModel.skillFourDes.isNotEmpty() && skillNum == 3) {
            Util.parseHeroSkillDes(tvSkillFour, heroModel.skillFourDes, false)
            tvSkillFour.visibility = View.VISIBLE

            tvSkillFourName.text = heroModel.skillFourName
            tvSkillFourName.visibility = View.VISIBLE
        }

        //技能名左边距
        val skillNameMarginLeft = if (heroModel is GodHero2019ResModel) 45 else 20
        // God 2019 cards keep labels 45 px from the left, regular ones 20 px, and both use a 43 px
        // minimum gap. The seek-bar handler reuses the same margin.
        updateSkillNamePosition(
            skillNameMarginLeft,
            43,
            llHeroSkill,
            tvSkillOneName,
            tvSkillOne,
            tvSkillTwoName,
            tvSkillTwo,
            tvSkillThreeName,
            tvSkillThree,
            tvSkillFourName,
            tvSkillFour,
            flHeroCard,
            ivCardFrame
        )

        //备注
        val tvHeroRemark = findViewById<TextView>(R.id.tvHeroRemark)
        if (heroModel.isMoreSettings) {
            if (heroModel.heroRemark.isNotEmpty()) {
                tvHeroRemark.typeface = Typeface.createFromAsset(assets, "hycfs.ttf")

                val spanString = Spannable.Factory.getInstance().newSpannable(heroModel.heroRemark + "  ")
                spanString.setSpan(StyleSpan(Typeface.ITALIC), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvHeroRemark.text = spanString

                tvHeroRemark.visibility = View.VISIBLE
            }
        }

        //filter
        val viewFilter = findViewById<View>(R.id.viewFilter)
        val viewFilterColor: Int = if (useCardThemeColor) {
            intent.getIntExtra("cardThemeColor", -1)
        } else {
            resources.getColor(heroCardView.hero!!.heroDesColor)

        }
        viewFilter.setBackgroundColor(viewFilterColor)
        viewFilter.alpha = 0.2f

        val PrevViewFilter = findViewById<View>(R.id.PrevViewFilter)
        PrevViewFilter.setBackgroundColor(viewFilterColor)
        PrevViewFilter.alpha = 0.2f
        val PrevViewFilterParams = PrevViewFilter.layoutParams as FrameLayout.LayoutParams
        PrevViewFilterParams.width = (ivCardFrame.height * 0.7).toInt()
        PrevViewFilter.layoutParams = PrevViewFilterParams

        val cbColorFilter = findViewById<CheckBox>(R.id.cbColorFilter)
        cbColorFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!isLowPixelDevice) {
                    viewFilter.visibility = View.VISIBLE
                } else {
                    PrevViewFilter.visibility = View.VISIBLE
                }
            } else {
                if (!isLowPixelDevice) {
                    viewFilter.visibility = View.INVISIBLE
                } else {
                    PrevViewFilter.visibility = View.INVISIBLE
                }
            }
        }
        // Only god 2019 layouts get the package drawable, supplied by the card view for this
        // model.
        if (heroModel is GodHero2019ResModel) {
            val tvCardPackage = findViewById<TextView>(R.id.tvCardPackage)
            tvCardPackage.background = heroCardView.getHeroCardPackageDrawable(heroModel)
        }

        //textSize sb
        val sbTextSize = findViewById<SeekBar>(R.id.sbTextSize)
        var tvTextSize = findViewById<TextView>(R.id.tvTextSize)

        //技能描述默认大小
        var skillDesSize = 40f

        sbTextSize.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser ->
                tvTextSize.text = "$progress%"
                skillDesSize = (cardViewSkillDesTextSize * progress.toFloat()) / 100

                tvSkillOne.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillOne, heroModel.skillOneDes, false)
                tvSkillTwo.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillTwo, heroModel.skillTwoDes, false)
                tvSkillThree.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillThree, heroModel.skillThreeDes, false)
                tvSkillFour.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillFour, heroModel.skillFourDes, false)

                //备注
                if (heroModel.isMoreSettings) {
                    if (heroModel.heroRemark.isNotEmpty()) {
                        tvHeroRemark.textSize = skillDesSize
                        tvHeroRemark.visibility = View.VISIBLE
                    }
                }


                updateSkillNamePosition(
                    skillNameMarginLeft, 43, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree,
                    tvSkillFourName, tvSkillFour, flHeroCard, ivCardFrame
                )
            }
        }
        if (isLowPixelDevice) {
            ivCardPic.postDelayed({
                refreshPrevView(flHeroCard, ivCardFrame)
            }, 100)
        }
    }

    /**
     *  初始化谋略模式武将卡UI
     */
    private fun initWarHeroCardUI() {
        // War-card setup. It uses WarHeroResModel and sortWarHeroSkill, a jade-plate background,
        // justified descriptions, a relation-person line and setWarSkillNameBg. It has no god
        // handling. Label margins are 25 px left and 43 px between skills.
        var heroModel = intent.getSerializableExtra("model") as WarHeroResModel
        sortWarHeroSkill(this, heroModel, intent.getIntExtra("skillNum", 0))
        setupAutoSortSkillTips()

        val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
        val heroCardView = findViewById<WarHeroCardView>(R.id.heroCardView)
        heroCardView.setHeroResModel(heroModel)

        initMovableElementCard(heroCardView)

        val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
        val flPrev = findViewById<FrameLayout>(R.id.flPrev)
        val ivCardFrame = flPrev.findViewById<ImageView>(R.id.ivCardFrame)
        val ivCardPic = flPrev.findViewById<TouchImageView>(R.id.ivCardPic)

        if (!isLowPixelDevice) {
            if (PHOTO_URI.toString() == "null") {
                ivHeroPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                loadHeroPicWithGlide(ivHeroPic)
            }
            ivHeroPic.visibility = View.VISIBLE
        } else {
            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
            // Unlike the classic and 2019 paths, only the width is set here. The picture is sized
            // and loaded again 5 seconds later in the delayed block at the end.
            params.width = (ivCardFrame.height * 0.7).toInt()
            ivCardPic.layoutParams = params

            if (PHOTO_URI.toString() == "null") {
                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                loadHeroPicWithGlide(ivCardPic)
            }
            flPrev.visibility = View.VISIBLE
        }

        val ivRotation = findViewById<TextView>(R.id.ivRotation)
        // The angle is a plain local captured by this listener, which always turns ivHeroPic about
        // its centre in 90 degree steps, wrapping at 360.
        var rotation = 0f
        if (isLowPixelDevice) {
            ivRotation.visibility = View.GONE
        }
        ivRotation.setOnClickListener {
            ivHeroPic.pivotX = ivHeroPic.width / 2f
            ivHeroPic.pivotY = ivHeroPic.height / 2f

            rotation = (rotation + 90f) % 360
            ivHeroPic.rotation = rotation
        }

        //技能
        val viewJadePlate = findViewById<View>(R.id.viewJadePlate)
        // Without the theme the plate resource is used directly. With it, the plate is decoded and
        // drawn through colorMatrix onto a new ARGB_8888 bitmap of the same size.
        if (!useCardThemeColor) {
            viewJadePlate.setBackgroundResource(heroModel.jadePlateResId)
        } else {
            val jadePlateBg = BitmapFactory.decodeResource(resources, heroModel.jadePlateResId)
            // Each channel is multiplied by its scale from onCreate. With scales 1.0, 0.25, 0.25,
            // a plate pixel of (200, 200, 200) is drawn as (200, 50, 50). Alpha keeps a scale of
            // 1.
            val bmp = Bitmap.createBitmap(jadePlateBg.width, jadePlateBg.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            canvas.drawBitmap(jadePlateBg, 0f, 0f, paint)

            val bg = BitmapDrawable(bmp)
            viewJadePlate.background = bg
        }

        val tvSkillOne = findViewById<JustifyTextView>(R.id.tvSkillOne)
        val tvSkillTwo = findViewById<JustifyTextView>(R.id.tvSkillTwo)
        val tvSkillThree = findViewById<JustifyTextView>(R.id.tvSkillThree)
        val tvSkillFour = findViewById<JustifyTextView>(R.id.tvSkillFour)
        // All four war descriptions use JustifyTextView with right-avoid mode enabled before fonts
        // and text are set.
        tvSkillOne.enableRightAvoidMode = true
        tvSkillTwo.enableRightAvoidMode = true
        tvSkillThree.enableRightAvoidMode = true
        tvSkillFour.enableRightAvoidMode = true
        val youyuanTf = Typeface.createFromAsset(assets, "youyuan.ttf")
        tvSkillOne.typeface = youyuanTf
        tvSkillTwo.typeface = youyuanTf
        tvSkillThree.typeface = youyuanTf
        tvSkillFour.typeface = youyuanTf

        if (heroModel.isMoreSettings && heroModel.isUseAwakeSkill) {
            setupSkillAwakeTypeface(heroModel.isAwakeSkill, listOf(tvSkillOne, tvSkillTwo, tvSkillThree, tvSkillFour))
        }

        val tvSkillOneName = findViewById<StrokeTextview>(R.id.tvSkillOneName)
        val tvSkillTwoName = findViewById<StrokeTextview>(R.id.tvSkillTwoName)
        val tvSkillThreeName = findViewById<StrokeTextview>(R.id.tvSkillThreeName)
        val tvSkillFourName = findViewById<StrokeTextview>(R.id.tvSkillFourName)
        var tvRelationPerson = findViewById<TextView>(R.id.tvRelationPerson)
        val fzlsftTf = Typeface.createFromAsset(assets, "fzlsft.ttf")
        val fzlsjtTf = Typeface.createFromAsset(assets, "fzlsjt.ttf")

        // The relation line always gets the fzlsjt face but is shown only when more-settings is on
        // and the text is non-empty.
        tvRelationPerson.typeface = fzlsjtTf
        if (heroModel.isMoreSettings) {
            val relationPerson = heroModel.relationPerson
            if (relationPerson.isNotEmpty()) {
                tvRelationPerson.text = heroModel.relationPerson
                tvRelationPerson.visibility = View.VISIBLE
            }
        }
        //设置技能名背景
        setWarSkillNameBg(heroModel, tvSkillOneName, tvSkillTwoName, tvSkillThreeName, tvSkillFourName)
        tvSkillOneName.typeface = fzlsftTf
        tvSkillTwoName.typeface = fzlsftTf
        tvSkillThreeName.typeface = fzlsftTf
        tvSkillFourName.typeface = fzlsftTf

        val skillNum = intent.getIntExtra("skillNum", 0)
        if (heroModel.isUseAwakeSkill) {
            if (heroModel.isAwakeSkill[1]) {
                tvSkillOneName.setTextColor(Color.WHITE)
                tvSkillOneName.drawStroke = true

            }
            if (heroModel.isAwakeSkill[2]) {
                tvSkillTwoName.setTextColor(Color.WHITE)
                tvSkillTwoName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[3]) {
                tvSkillThreeName.setTextColor(Color.WHITE)
                tvSkillThreeName.drawStroke = true
            }
            if (heroModel.isAwakeSkill[4]) {
                tvSkillFourName.setTextColor(Color.WHITE)
                tvSkillFourName.drawStroke = true
            }
        }

        Util.parseHeroSkillDes(tvSkillOne, heroModel.skillOneDes)
        tvSkillOneName.text = heroModel.skillOneName

        if (heroModel.skillTwoName.isNotEmpty() and heroModel.skillTwoDes.isNotEmpty() && skillNum >= 1) {
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.skillTwoDes)
            tvSkillTwo.visibility = View.VISIBLE

            tvSkillTwoName.text = heroModel.skillTwoName
            tvSkillTwoName.visibility = View.VISIBLE
        }

        if (heroModel.skillThreeName.isNotEmpty() and heroModel.skillThreeDes.isNotEmpty() && skillNum >= 2) {
            Util.parseHeroSkillDes(tvSkillThree, heroModel.skillThreeDes)
            tvSkillThree.visibility = View.VISIBLE

            tvSkillThreeName.text = heroModel.skillThreeName
            tvSkillThreeName.visibility = View.VISIBLE
        }

        if (heroModel.skillFourName.isNotEmpty() and heroModel.skillFourDes.isNotEmpty() && skillNum == 3) {
            Util.parseHeroSkillDes(tvSkillFour, heroModel.skillFourDes)
            tvSkillFour.visibility = View.VISIBLE

            tvSkillFourName.text = heroModel.skillFourName
            tvSkillFourName.visibility = View.VISIBLE
        }

        val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)
        // llHeroSkill is looked up only here, after the skill texts are set, because this method
        // does not give it a background.
        updateSkillNamePosition(
            25, 43, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree, tvSkillFourName,
            tvSkillFour, flHeroCard, ivCardFrame
        )

        //备注
        val tvHeroRemark = findViewById<TextView>(R.id.tvHeroRemark)
        if (heroModel.isMoreSettings) {
            if (heroModel.heroRemark.isNotEmpty()) {
                tvHeroRemark.typeface = Typeface.createFromAsset(assets, "hycfs.ttf")

                val spanString = Spannable.Factory.getInstance().newSpannable(heroModel.heroRemark + "  ")
                spanString.setSpan(StyleSpan(Typeface.ITALIC), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvHeroRemark.text = spanString

                tvHeroRemark.visibility = View.VISIBLE
            }
        }

        //filter
        val viewFilter = findViewById<View>(R.id.viewFilter)
        val viewFilterColor: Int = if (useCardThemeColor) {
            intent.getIntExtra("cardThemeColor", -1)
        } else {
            // Without the theme the war card uses the hero's filterColor resource instead of
            // heroDesColor.
            resources.getColor(heroCardView.hero!!.filterColor)

        }
        viewFilter.setBackgroundColor(viewFilterColor)
        viewFilter.alpha = 0.2f

        val viewPrevFilter = findViewById<View>(R.id.PrevViewFilter)
        viewPrevFilter.setBackgroundColor(viewFilterColor)
        viewPrevFilter.alpha = 0.2f
        val PrevViewFilterParams = viewPrevFilter.layoutParams as FrameLayout.LayoutParams
        PrevViewFilterParams.width = (ivCardFrame.height * 0.7).toInt()
        viewPrevFilter.layoutParams = PrevViewFilterParams

        val cbColorFilter = findViewById<CheckBox>(R.id.cbColorFilter)
        cbColorFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!isLowPixelDevice) {
                    viewFilter.visibility = View.VISIBLE
                } else {
                    viewPrevFilter.visibility = View.VISIBLE
                }
            } else {
                if (!isLowPixelDevice) {
                    viewFilter.visibility = View.INVISIBLE
                } else {
                    viewPrevFilter.visibility = View.INVISIBLE
                }
            }
        }

        //textSize sb
        val sbTextSize = findViewById<SeekBar>(R.id.sbTextSize)
        var tvTextSize = findViewById<TextView>(R.id.tvTextSize)

        //技能描述默认大小
        var skillDesSize = 40f

        sbTextSize.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser ->
                tvTextSize.text = "$progress%"
                skillDesSize = (cardViewSkillDesTextSize * progress.toFloat()) / 100

                tvSkillOne.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillOne, heroModel.skillOneDes)
                tvSkillTwo.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillTwo, heroModel.skillTwoDes)
                tvSkillThree.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillThree, heroModel.skillThreeDes)
                tvSkillFour.textSize = skillDesSize
                Util.parseHeroSkillDes(tvSkillFour, heroModel.skillFourDes)

                //备注
                if (heroModel.isMoreSettings) {
                    if (heroModel.heroRemark.isNotEmpty()) {
                        tvHeroRemark.textSize = skillDesSize
                        tvHeroRemark.visibility = View.VISIBLE
                    }
                }

                updateSkillNamePosition(
                    25, 43, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree,
                    tvSkillFourName, tvSkillFour, flHeroCard, ivCardFrame
                )
            }
        }
        if (isLowPixelDevice) {
            // On small screens the preview is first refreshed after 100 ms. Then, 5000 ms after
            // that, ivCardPic is resized to 0.7 × the frame height and its image is loaded again.
            ivCardPic.postDelayed({
                //初始化技能区和预览区
                refreshPrevView(flHeroCard, ivCardFrame)
                //延迟后重新设置预览图尺寸并加载图片
                ivCardFrame.postDelayed({
                    val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
                    params.width = (ivCardFrame.height * 0.7).toInt()
                    ivCardPic.layoutParams = params

                    if (PHOTO_URI.toString() == "null") {
                        ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
                    } else {
                        loadHeroPicWithGlide(ivCardPic)
                    }
                }, 5000)
            }, 100)
        }
    }

    /**
     *  刷新预览区
     */
    fun refreshPrevView(contentView: View, prevView: ImageView) {
        // Posting with zero delay moves the snapshot behind work already queued, such as a
        // requested layout. The copy of contentView's drawing cache is then shown in prevView,
        // which callers pass as ivCardFrame.
        contentView.postDelayed({
            contentView.isDrawingCacheEnabled = true
            contentView.buildDrawingCache()
            var bitmap: Bitmap = Bitmap.createBitmap(contentView.drawingCache)
            contentView.isDrawingCacheEnabled = false

            prevView.setImageBitmap(bitmap)
        }, 0)
    }

    /**
     *  初始化技能重排序提示
     */
    private fun setupAutoSortSkillTips() {
        // A missing setting counts as on. The label shows the on or off word after the skill-sort
        // prefix.
        val autoSortSkill = ACache.get(this).getAsObject(SettingActivity.AutoSortSkill)
        var isAuto = true
        if (autoSortSkill != null) {
            isAuto = autoSortSkill as Boolean
        }
        val tips = if (isAuto) "开" else "关"
        findViewById<TextView>(R.id.tvSkillSortStatusTips).text = "技能重排序：$tips"
    }

    /**
     *  技能拆分后，更新拆分区技能名位置
     */
    fun updateSkillNamePosition(
        skillNameMarginLeft: Int,
        skillTextMinTopMargins: Int,
        llHeroSkill: LinearLayout,
        tvSkillOneName: StrokeTextview,
        tvSkillOne: TextView,
        tvSkillTwoName: StrokeTextview,
        tvSkillTwo: TextView,
        tvSkillThreeName: StrokeTextview,
        tvSkillThree: TextView,
        tvSkillFourName: StrokeTextview,
        tvSkillFour: TextView,
        flHeroCard: FrameLayout,
        ivCardFrame: ImageView
    ) {

        (tvSkillTwo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        (tvSkillThree.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        (tvSkillFour.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0

        // Aligns skill-name labels with their descriptions in three stages. Margins of skills two
        // to four are reset to 0 and a layout is requested. After one delay each gap is checked
        // and corrected. After a further delay each label's top margin is set from its
        // description's top. Margins are set as raw pixels. textSize is read in px from tvSkillOne
        // before any delay.
        llHeroSkill.requestLayout()

        //加载完成后更新技能名位置
        val textSize = tvSkillOne.textSize
        // All three gap checks in this block use tops and heights from the same layout pass, taken
        // after the reset margins were applied.
        llHeroSkill.postDelayed({
            // When a skill starts less than the minimum below the one above, its margin becomes
            // max(min − height above, textSize / 3). Otherwise it is just textSize / 3. Example:
            // min 44, textSize 42, skill one 30 px tall with tops 30 apart gives max(14, 14) = 14.
            // A 120 px tall skill one passes the check and also gets 14.
            if (tvSkillTwo.top - tvSkillOne.top - skillTextMinTopMargins < 0) {
                (tvSkillTwo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = Math.max(
                    (skillTextMinTopMargins - tvSkillOne.height), (textSize / 3).toInt()
                )
            } else {
                (tvSkillTwo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (textSize / 3).toInt()
            }
            tvSkillTwo.requestLayout()

            // Runs after tvSkillTwo has been laid out with its new margin. Labels one and two are
            // placed together here. Labels three and four wait for their own posts.
            tvSkillTwo.postDelayed({
                //更新位置，覆盖测量值 = tvSkill位置Y - 20 - 4 + spacing
                val tvSkillOneNameParams = tvSkillOneName.layoutParams as FrameLayout.LayoutParams
                // The label top is the description's top inside llHeroSkill, plus llHeroSkill's
                // own top, minus 24, plus half the text size. Example: top 0, panel top 700, text
                // size 42 gives 700 + 0 − 24 + 21 = 697 px. A hard cast requires each label to sit
                // in a FrameLayout.
                tvSkillOneNameParams.setMargins(skillNameMarginLeft, tvSkillOne.top + llHeroSkill.top - 20 - 4 + (tvSkillOne.textSize / 2).toInt(), 0, 0)
                tvSkillOneName.layoutParams = tvSkillOneNameParams

                val tvSkillTwoNameParams = tvSkillTwoName.layoutParams as FrameLayout.LayoutParams
                tvSkillTwoNameParams.setMargins(skillNameMarginLeft, tvSkillTwo.top + llHeroSkill.top - 20 - 4 + (tvSkillTwo.textSize / 2).toInt(), 0, 0)
                tvSkillTwoName.layoutParams = tvSkillTwoNameParams
            }, skillNameLayoutDelayMiles)

            // Skill three is measured against skill two the same way, with the minimum reduced by
            // skill two's height.
            if (tvSkillThree.top - tvSkillTwo.top - skillTextMinTopMargins < 0) {
                (tvSkillThree.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = Math.max(
                    (skillTextMinTopMargins - tvSkillTwo.height), (textSize / 3).toInt()
                )
            } else {
                (tvSkillThree.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (textSize / 3).toInt()
            }
            tvSkillThree.requestLayout()

            tvSkillThree.postDelayed({
                //更新位置，覆盖测量值 = tvSkill位置Y - 20 - 4 + spacing
                val tvSkillThreeNameParams = tvSkillThreeName.layoutParams as FrameLayout.LayoutParams
                tvSkillThreeNameParams.setMargins(skillNameMarginLeft, tvSkillThree.top + llHeroSkill.top - 20 - 4 + (tvSkillThree.textSize / 2).toInt(), 0, 0)
                tvSkillThreeName.layoutParams = tvSkillThreeNameParams

            }, skillNameLayoutDelayMiles)

            if (tvSkillFour.top - tvSkillThree.top - skillTextMinTopMargins < 0) {
                (tvSkillFour.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = Math.max(
                    (skillTextMinTopMargins - tvSkillThree.height), (textSize / 3).toInt()
                )
            } else {
                (tvSkillFour.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (textSize / 3).toInt()
            }
            tvSkillFour.requestLayout()

            // Label four moves last and then triggers a preview refresh on small screens, so the
            // preview snapshot shows the final label positions.
            tvSkillFour.postDelayed({
                val tvSkillFourNameParams = tvSkillFourName.layoutParams as FrameLayout.LayoutParams
                tvSkillFourNameParams.setMargins(skillNameMarginLeft, tvSkillFour.top + llHeroSkill.top - 20 - 4 + (tvSkillFour.textSize / 2).toInt(), 0, 0)
                tvSkillFourName.layoutParams = tvSkillFourNameParams
                if (isLowPixelDevice) {
                    refreshPrevView(flHeroCard, ivCardFrame)
                }
            }, skillNameLayoutDelayMiles)
        }, skillNameLayoutDelayMiles)
    }


    /**
     * A missing setting counts as enabled. List index i is checked against skillAwake[i + 1], so
     * the four views map to flags 1 to 4 and flag 0 is skipped. Matching descriptions get the
     * hycfs face.
     */
    private fun setupSkillAwakeTypeface(skillAwake: BooleanArray, skillTextViews: List<TextView>) {
        val isWakeSkillSpecialStyle = ACache.get(this).getAsObject(SettingActivity.WakeSkillSpecialStyle)
        var isSpecial: Boolean
        if (isWakeSkillSpecialStyle != null) {
            isSpecial = isWakeSkillSpecialStyle as Boolean
        } else {
            isSpecial = true
        }
        if (isSpecial) {
            val hycfsTf = Typeface.createFromAsset(assets, "hycfs.ttf")
            skillTextViews.forEachIndexed { index, textView ->
                if (skillAwake[index + 1]) {
                    textView.typeface = hycfsTf
                }
            }
        }
    }

    /**
     * 设置技能名背景
     */
    fun setSkillNameBg(
        heroModel: HeroResModel,
        tvSkillOneName: TextView,
        tvSkillTwoName: TextView,
        tvSkillThreeName: TextView,
        tvSkillFourName: TextView
    ) {
        // Picks skill-name backgrounds in three ways. Without the theme and with a dual kingdom,
        // it uses mode-specific dual-kingdom bitmaps, overridden per skill by faction markers in
        // the description. Without the theme and with a single kingdom, it uses the model's
        // per-skill resources. With the theme, it uses backgrounds recoloured by
        // createColorSkillBg.
        if (!useCardThemeColor) {
            // A dualKingdomId of -1 means no dual kingdom. In CountryMode neither mode block below
            // runs, so the labels keep their previous backgrounds and every faction id stays -1.
            if (heroModel.dualKingdomId != -1) {
                if (prevGameModeId == GameMode.RoleMode) {
                    //设置双势力背景
                    tvSkillOneName.background =
                        BitmapDrawable(CardResUtil.getDualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[1]))
                    tvSkillTwoName.background =
                        BitmapDrawable(CardResUtil.getDualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[2]))
                    tvSkillThreeName.background =
                        BitmapDrawable(CardResUtil.getDualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[3]))
                    tvSkillFourName.background =
                        BitmapDrawable(CardResUtil.getDualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[4]))
                }
                if (prevGameModeId == GameMode.Role2019) {
                    tvSkillOneName.background =
                        BitmapDrawable(CardResUtil.get2019DualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[1]))
                    tvSkillTwoName.background =
                        BitmapDrawable(CardResUtil.get2019DualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[2]))
                    tvSkillThreeName.background =
                        BitmapDrawable(CardResUtil.get2019DualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[3]))
                    tvSkillFourName.background =
                        BitmapDrawable(CardResUtil.get2019DualKingDomSkillBitmap(resources, heroModel, heroModel.isAwakeSkill[4]))
                }
                (1..4).forEach {
                    // Skill numbers 1 to 4 pick the matching description. The else branch returns
                    // an empty string, which matches no marker.
                    val skillDes = when (it) {
                        1 -> heroModel.skillOneDes
                        2 -> heroModel.skillTwoDes
                        3 -> heroModel.skillThreeDes
                        4 -> heroModel.skillFourDes
                        else -> ""
                    }
                    var id = -1
                    // A skill gets a kingdom background only if its description contains the
                    // general faction-skill marker and one of the four kingdom markers, checked in
                    // the order Shu, Wei, Wu, Qun as the mipmap names show. RoleMode uses the
                    // plain resources, Role2019 the "_new" ones, and awake skills the awake
                    // variant.
                    if (skillDes.contains("势力技")) {
                        if (skillDes.contains("蜀势力技")) {
                            if (prevGameModeId == GameMode.RoleMode) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.shu_skill_awake
                                } else {
                                    R.mipmap.shu_skill
                                }
                            }
                            if (prevGameModeId == GameMode.Role2019) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.shu_skill_awake_new
                                } else {
                                    R.mipmap.shu_skill_new
                                }
                            }
                        } else if (skillDes.contains("魏势力技")) {
                            if (prevGameModeId == GameMode.RoleMode) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.wei_skill_awake
                                } else {
                                    R.mipmap.wei_skill
                                }
                            }
                            if (prevGameModeId == GameMode.Role2019) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.wei_skill_awake_new
                                } else {
                                    R.mipmap.wei_skill_new
                                }
                            }
                        } else if (skillDes.contains("吴势力技")) {
                            if (prevGameModeId == GameMode.RoleMode) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.wu_skill_awake
                                } else {
                                    R.mipmap.wu_skill
                                }
                            }
                            if (prevGameModeId == GameMode.Role2019) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.wu_skill_awake_new
                                } else {
                                    R.mipmap.wu_skill_new
                                }
                            }
                        } else if (skillDes.contains("群势力技")) {
                            if (prevGameModeId == GameMode.RoleMode) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.qun_skill_awake
                                } else {
                                    R.mipmap.qun_skill
                                }
                            }
                            if (prevGameModeId == GameMode.Role2019) {
                                id = if (heroModel.isAwakeSkill[it]) {
                                    R.mipmap.qun_skill_awake_new
                                } else {
                                    R.mipmap.qun_skill_new
                                }
                            }
                        }
                    }
                    // A matched faction resource replaces the dual-kingdom bitmap set above.
                    // Skills without a marker keep the dual background.
                    if (id != -1) {
                        when (it) {
                            1 -> tvSkillOneName.setBackgroundResource(id)
                            2 -> tvSkillTwoName.setBackgroundResource(id)
                            3 -> tvSkillThreeName.setBackgroundResource(id)
                            4 -> tvSkillFourName.setBackgroundResource(id)
                        }
                    }
                }
            } else {
                // Each label asks the model for its own background by skill number 1 to 4.
                tvSkillOneName.setBackgroundResource(heroModel.getSkillNameBgResId(1))
                tvSkillTwoName.setBackgroundResource(heroModel.getSkillNameBgResId(2))
                tvSkillThreeName.setBackgroundResource(heroModel.getSkillNameBgResId(3))
                tvSkillFourName.setBackgroundResource(heroModel.getSkillNameBgResId(4))
            }
        } else {
            // Without awake skills, one recoloured drawable built from getSkillNameBgResId(0) is
            // shared by all four labels.
            if (!heroModel.isUseAwakeSkill) {
                val skillNameBg = BitmapFactory.decodeResource(resources, heroModel.getSkillNameBgResId(0))
                val colorSkillNameBg = createColorSkillBg(skillNameBg)
                tvSkillOneName.background = colorSkillNameBg
                tvSkillTwoName.background = colorSkillNameBg
                tvSkillThreeName.background = colorSkillNameBg
                tvSkillFourName.background = colorSkillNameBg
            } else {
                //背景恢复默认状态
                heroModel.isAwakeSkill[0] = false
                // Index 0 of isAwakeSkill is toggled between the two decodes so
                // getSkillNameBgResId(0) returns both the normal and the awake background. The
                // flag is left true on the model afterwards. Each label then takes whichever
                // variant its own flag, 1 to 4, selects.
                val skillNameBg = BitmapFactory.decodeResource(resources, heroModel.getSkillNameBgResId(0))
                heroModel.isAwakeSkill[0] = true
                val skillNameBgWakeUp = BitmapFactory.decodeResource(resources, heroModel.getSkillNameBgResId(0))

                val colorSkillNameBg = createColorSkillBg(skillNameBg)
                val colorSkillNameBgWakeUp = createColorSkillBg(skillNameBgWakeUp)

                tvSkillOneName.background = if (heroModel.isAwakeSkill[1]) colorSkillNameBgWakeUp else colorSkillNameBg
                tvSkillTwoName.background = if (heroModel.isAwakeSkill[2]) colorSkillNameBgWakeUp else colorSkillNameBg
                tvSkillThreeName.background = if (heroModel.isAwakeSkill[3]) colorSkillNameBgWakeUp else colorSkillNameBg
                tvSkillFourName.background = if (heroModel.isAwakeSkill[4]) colorSkillNameBgWakeUp else colorSkillNameBg
            }
        }
    }

    /**
     * 设置谋略模式技能名背景
     */
    fun setWarSkillNameBg(
        heroModel: WarHeroResModel,
        tvSkillOneName: TextView,
        tvSkillTwoName: TextView,
        tvSkillThreeName: TextView,
        tvSkillFourName: TextView
    ) {
        // Same structure as the theme branch of setSkillNameBg, without the dual-kingdom or
        // faction logic. It uses createColorWarSkillBg for recolouring.
        if (!useCardThemeColor) {
            tvSkillOneName.setBackgroundResource(heroModel.getSkillNameBgResId(1))
            tvSkillTwoName.setBackgroundResource(heroModel.getSkillNameBgResId(2))
            tvSkillThreeName.setBackgroundResource(heroModel.getSkillNameBgResId(3))
            tvSkillFourName.setBackgroundResource(heroModel.getSkillNameBgResId(4))
        } else {
            if (!heroModel.isUseAwakeSkill) {
                val skillNameBg = BitmapFactory.decodeResource(resources, heroModel.getSkillNameBgResId(0))
                val colorSkillNameBg = createColorWarSkillBg(skillNameBg)
                tvSkillOneName.background = colorSkillNameBg
                tvSkillTwoName.background = colorSkillNameBg
                tvSkillThreeName.background = colorSkillNameBg
                tvSkillFourName.background = colorSkillNameBg
            } else {
                //背景恢复默认状态
                heroModel.isAwakeSkill[0] = false
                val skillNameBg = BitmapFactory.decodeResource(resources, heroModel.getSkillNameBgResId(0))
                heroModel.isAwakeSkill[0] = true
                val skillNameBgWakeUp = BitmapFactory.decodeResource(resources, heroModel.getSkillNameBgResId(0))

                val colorSkillNameBg = createColorWarSkillBg(skillNameBg)
                val colorSkillNameBgWakeUp = createColorWarSkillBg(skillNameBgWakeUp)

                tvSkillOneName.background = if (heroModel.isAwakeSkill[1]) colorSkillNameBgWakeUp else colorSkillNameBg
                tvSkillTwoName.background = if (heroModel.isAwakeSkill[2]) colorSkillNameBgWakeUp else colorSkillNameBg
                tvSkillThreeName.background = if (heroModel.isAwakeSkill[3]) colorSkillNameBgWakeUp else colorSkillNameBg
                tvSkillFourName.background = if (heroModel.isAwakeSkill[4]) colorSkillNameBgWakeUp else colorSkillNameBg

            }

        }
    }

    /**
     * 处理技能名背景颜色
     */
    private fun createColorSkillBg(skillNameBg: Bitmap): BitmapDrawable {
        // Recolours one pixel at a time into a new ARGB_8888 bitmap. The theme colour is
        // normalised as in onCreate, with saturation at least 0.1 and brightness 1. The default -1
        // theme is treated as opaque white.
        val colorSkillNameBg = Bitmap.createBitmap(skillNameBg.width, skillNameBg.height, Bitmap.Config.ARGB_8888)
        val cardThemeColor = intent.getIntExtra("cardThemeColor", -1)
        val hsv = FloatArray(3)
        Color.colorToHSV(cardThemeColor, hsv)
        val s = hsv[1]
        hsv[1] = if (s > 0.1f) s else 0.1f
        hsv[2] = 1f
        val newColor = Color.HSVToColor(hsv)
        val hsvTemp = FloatArray(3)
        for (y in 0 until skillNameBg.height) {
            for (x in 0 until skillNameBg.width) {
                val color = skillNameBg.getPixel(x, y)
                Color.colorToHSV(color, hsvTemp)
                // Pixels with hue from 48 to 65 degrees are copied unchanged. All others have each
                // channel multiplied by the theme channel / 255, keeping alpha. Example with theme
                // (255, 64, 64): (200, 180, 40) has hue 52.5 and stays. (180, 120, 60) has hue 30
                // and becomes (180, 30, 15).
                if (hsvTemp[0] in 48.0..65.0) {
                    colorSkillNameBg.setPixel(x, y, color)
                } else {
                    //其他颜色叠加主题色，需除以255
                    val red = Color.red(color) * (Color.red(newColor) / 255f)
                    val green = Color.green(color) * (Color.green(newColor) / 255f)
                    val blue = Color.blue(color) * (Color.blue(newColor) / 255f)
                    colorSkillNameBg.setPixel(x, y, Color.argb(Color.alpha(color), red.toInt(), green.toInt(), blue.toInt()))
                }
            }
        }
        return BitmapDrawable(colorSkillNameBg)
    }

    /**
     * 处理谋略模式技能名背景颜色
     */
    private fun createColorWarSkillBg(skillNameBg: Bitmap): BitmapDrawable {
        // Unlike createColorSkillBg, this forces the theme colour to full saturation and
        // brightness and tints only dark grey pixels. The paint only carries each pixel's colour
        // to setPixel.
        val colorSkillNameBg = Bitmap.createBitmap(skillNameBg.width, skillNameBg.height, Bitmap.Config.ARGB_8888)
        val colorCanvas = Canvas(colorSkillNameBg)
        val paint = Paint()

        val cardThemeColor = intent.getIntExtra("cardThemeColor", -1)
        val hsv = FloatArray(3)
        Color.colorToHSV(cardThemeColor, hsv)
        // With saturation and brightness at 1, a theme of (200, 50, 50) becomes pure (255, 0, 0).
        hsv[1] = 1f
        hsv[2] = 1f
        val newColor = Color.HSVToColor(hsv)

        val hsvTemp = FloatArray(3)
        for (y in 0 until skillNameBg.height) {
            for (x in 0 until skillNameBg.width) {
                val color = skillNameBg.getPixel(x, y)
                Color.colorToHSV(color, hsvTemp)

                // Only pixels with saturation below 0.1 and brightness below 0.5 are tinted.
                // Example with a pure red theme: (100, 100, 100), with saturation 0 and brightness
                // 0.39, becomes (100, 0, 0). (200, 200, 200) is too bright and is copied as is.
                if (hsvTemp[1] < 0.1 && hsvTemp[2] < 0.5) {
                    //低饱和度暗色范围：叠加主题色，需除以255
                    val red = Color.red(color) * (Color.red(newColor) / 255f)
                    val green = Color.green(color) * (Color.green(newColor) / 255f)
                    val blue = Color.blue(color) * (Color.blue(newColor) / 255f)
                    paint.color = Color.argb(Color.alpha(color), red.toInt(), green.toInt(), blue.toInt())
                    colorSkillNameBg.setPixel(x, y, paint.color)
                } else {
                    paint.color = color
                    colorSkillNameBg.setPixel(x, y, paint.color)
                }
            }
        }
        return BitmapDrawable(colorSkillNameBg)
    }
}
