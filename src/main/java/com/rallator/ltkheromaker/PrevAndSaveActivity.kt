/*
 * Shows a finished hero card before saving, in one of three layouts chosen by the "modelType"
 * extra, then either saves it or passes it on to a drawing screen. onCreate picks the layout, sets
 * the low-pixel flag and the theme colour matrix, and posts initHeroCardUI, initWarHeroCardUI or
 * initHeroCard2019UI to run 100 ms later, so views already have sizes when the init code reads
 * heights such as ivCardFrame.height. Each init method fills the card from the serialized model,
 * recolours skill-name backgrounds when a theme colour is set, and chains more delayed posts that
 * re-place skill names once the descriptions are laid out. The menu then captures flHeroCard from
 * its drawing cache. Save writes the image and its HeroConfigRecordBean through Util and
 * HeroConfigRecordManager. Edit stores bitmaps and the skill area in static fields of
 * ScratchHeroCardActivity and starts it for request 200.
 */
package com.rallator.ltkheromaker

import android.app.Activity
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
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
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

import com.rallator.ltkheromaker.act.LayoutInfo
import com.rallator.ltkheromaker.act.ScratchHeroCardActivity
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement
import com.rallator.ltkheromaker.view.StrokeTextview
import com.rallator.ltkheromaker.view.TouchImageView
import kotlin.jvm.internal.Ref

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageURI
import org.jetbrains.anko.sdk15.listeners.onSeekBarChangeListener
import org.jetbrains.anko.textColor

/**
 * Activity holding the card preview. isLowPixelDevice chooses between two pictures in every init
 * method and in Save: the full card picture (ivHeroPic) or the small framed preview (flPrev with
 * ivCardPic). prevGameModeId is 0 until an init method runs. The classical path sets it to 1, the
 * country-war path to 2 and the 2019 path to 3, and Edit reads it to size the skill area.
 * colorMatrix stays the identity unless onCreate finds a theme colour request.
 */
@Suppress("DEPRECATION")
class PrevAndSaveActivity : AppCompatActivity() {

    /**
     * Stays null when there is no "photoUri" extra. The init methods test "$PHOTO_URI" == "null",
     * which a null value renders as, and then show man_soldiers.
     */
    var PHOTO_URI: Uri? = null

    // 低像素手机
    var isLowPixelDevice: Boolean = false

    // 预览时展示的模式ID
    var prevGameModeId: Int = 0

    /**
     * Copied from the "useCardThemeColor" extra in onCreate. When true, skill-name backgrounds are
     * recoloured pixel by pixel, the war card's jade plate is drawn through colorMatrix, and the
     * filter overlays use the raw "cardThemeColor" extra instead of the hero's own colour
     * resource.
     */
    var useCardThemeColor: Boolean = false

    // 颜色类型切换矩阵
    var colorMatrix = ColorMatrix()

    /**
     * Delay in milliseconds before each skill name is placed next to its laid-out description. The
     * outer layout-fix post in initHeroCardUI and initWarHeroCardUI waits half of this (100 ms),
     * so names land about 300 ms after the init method runs. initHeroCard2019UI uses a fixed 50 ms
     * for its outer post instead.
     */
    val skillNameLayoutDelayMiles: Long = 200

    /**
     * Renders contentView into a bitmap and shows it in prevView. Posting with zero delay queues
     * the capture behind whatever already waits on the view's handler, such as pending layout
     * passes, instead of running it inside the caller. The bitmap is created before caching is
     * switched off, because disabling the drawing cache releases it. The init methods call this
     * only on low-pixel devices, with flHeroCard as source and ivCardFrame as target.
     */
    fun refreshPrevView(contentView: View, prevView: ImageView) {
        contentView.postDelayed({
            contentView.isDrawingCacheEnabled = true
            contentView.buildDrawingCache()
            val bm = Bitmap.createBitmap(contentView.drawingCache)
            contentView.isDrawingCacheEnabled = false
            prevView.setImageBitmap(bm)
        }, 0)
    }

    /**
     * Reads the intent once to decide layout, picture and colour settings. The three modelType
     * branches differ in layout and init method. A GodHero2019ResModel model selects the god
     * variant of the 2019 layout. A modelType matching none of the three strings sets no content
     * view and posts no init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Compares whatever Util.getDisplayWidth reports against 720. A width of exactly 720
        // counts as low-pixel; 721 does not. Nothing in this class sets the flag back to false.
        if (Util.getDisplayWidth(this) <= 720) {
            isLowPixelDevice = true
        }

        // PHOTO_URI is assigned only when the extra exists, and the string is parsed as given.
        if (intent.getStringExtra("photoUri") != null) {
            PHOTO_URI = Uri.parse(intent.getStringExtra("photoUri"))
        }

        // Each branch sets the content view before posting its init method, because the init
        // methods find every view with findViewById on this layout.
        if (intent.getStringExtra("modelType") == "HeroResModel") {
            val useJustifyTextView = intent.getBooleanExtra("useJustifyTextView", false)
            if (useJustifyTextView) {
                setContentView(R.layout.activity_prev_and_save)
            } else {
                setContentView(R.layout.activity_prev_and_save)
            }
            // 延时初始化UI
            val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            // The init runs 100 ms later on the root view's queue so the views have been measured.
            // The low-pixel branches size ivCardPic and PrevViewFilter from ivCardFrame.height,
            // which reads 0 before layout. If android.R.id.content has no child, rootView is null
            // and no init is posted.
            rootView?.postDelayed({ initHeroCardUI() }, 100)
        } else if (intent.getStringExtra("modelType") == "WarHeroResModel") {
            val useJustifyTextView = intent.getBooleanExtra("useJustifyTextView", false)
            if (useJustifyTextView) {
                setContentView(R.layout.activity_warhero_prev_and_save)
            } else {
                setContentView(R.layout.activity_warhero_prev_and_save)
            }
            // 延时初始化UI
            val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            rootView?.postDelayed({ initWarHeroCardUI() }, 100)
        } else if (intent.getStringExtra("modelType") == "Hero2019ResModel") {
            // The model is deserialized here only to choose between the god and regular 2019
            // layouts. The cast throws a ClassCastException if the extra is not a HeroResModel.
            val model = intent.getSerializableExtra("model") as HeroResModel
            val useJustifyTextView = intent.getBooleanExtra("useJustifyTextView", false)
            if (useJustifyTextView) {
                if (model is GodHero2019ResModel) {
                    setContentView(R.layout.activity_hero2019_god_prev_and_save)
                } else {
                    setContentView(R.layout.activity_hero2019_prev_and_save)
                }
            } else {
                if (model is GodHero2019ResModel) {
                    setContentView(R.layout.activity_hero2019_god_prev_and_save)
                } else {
                    setContentView(R.layout.activity_hero2019_prev_and_save)
                }
            }
            // 延时初始化UI
            val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            rootView?.postDelayed({ initHeroCard2019UI() }, 100)
        }

        setTitle(getString(R.string.prev_and_save))

        // 获取纯色主题
        this.useCardThemeColor = intent.getBooleanExtra("useCardThemeColor", false)
        // Builds colorMatrix as a per-channel scale from the theme colour. Saturation is raised to
        // at least 0.1 and brightness set to 1 before the channels are read. Example: a theme of
        // 0xFF808080 has hue 0, saturation 0 and value about 0.5. After the clamp it becomes
        // HSV(0, 0.1, 1), about RGB(255, 230, 230). That gives scales of 1.0 for red, about 0.9
        // for green and about 0.9 for blue, with alpha scaled by 1.
        if (this.useCardThemeColor) {
            val themeColor = intent.getIntExtra("cardThemeColor", Color.WHITE)
            val hsv = floatArrayOf(0F, 0F, 0F)
            Color.colorToHSV(themeColor, hsv)
            // 大于10%的颜色饱和度则不变
            hsv[1] = if (hsv[1] > 0.1F) hsv[1] else 0.1F
            hsv[2] = 1F
            val newColor = Color.HSVToColor(hsv)
            this.colorMatrix.setScale((Color.red(newColor) / 255F), (Color.green(newColor) / 255F), (Color.blue(newColor) / 255F), 1F)
        }

        // The out-frame flag comes from ACache under MainActivity.picOutFrameMode; anything but a
        // stored Boolean true reads as false. When set, ivHeroPic is stretched to fill its
        // FrameLayout parent with no margins. This runs in onCreate itself, before the posted init
        // method, so the init code already sees the enlarged layout params.
        val mode = (ACache.get(this).getAsObject(MainActivity.picOutFrameMode) as? Boolean) == true
        if (mode) {
            val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
            val params: FrameLayout.LayoutParams = ivHeroPic.layoutParams as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            params.setMargins(0, 0, 0, 0)
            ivHeroPic.layoutParams = params
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Reads the same ACache flag as onCreate, so the menu matches the picture layout. A set
        // flag inflates the resource whose name includes edit; otherwise only the save menu is
        // inflated.
        val mode = (ACache.get(this).getAsObject(MainActivity.picOutFrameMode) as? Boolean) == true
        if (mode) {
            menuInflater.inflate(R.menu.menu_prev_and_save_and_edit, menu)
        } else {
            // 显示保存模式是只显示保存按钮
            menuInflater.inflate(R.menu.menu_prev_and_save, menu)
        }
        return true
    }

    /**
     * Save and Edit both snapshot flHeroCard through its drawing cache. Any other item, and Edit
     * on a low-pixel device, goes to the superclass.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
            // On normal devices the card container gets a white background before capture, so
            // transparent areas are stored as white. Low-pixel devices keep their existing
            // background.
            if (!isLowPixelDevice) {
                flHeroCard.setBackgroundColor(Color.WHITE)
            }
            flHeroCard.isDrawingCacheEnabled = true
            flHeroCard.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(flHeroCard.drawingCache)
            flHeroCard.isDrawingCacheEnabled = false

            // The record bean comes from the "heroRecordConfigData" extra; the cast throws if the
            // extra is missing or of another type. Its cardPicPath becomes the string form of what
            // Util.SaveBitmap returns. The whole bean is then stored through
            // HeroConfigRecordManager.
            if (!isLowPixelDevice) {
                //保存图片
                val heroRecordConfigData = intent.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
                //保存对应的记录文件
                heroRecordConfigData.cardPicPath = Util.SaveBitmap(this, bitmap).toString()

                HeroConfigRecordManager.saveHeroConfigRecord(this, heroRecordConfigData)
            } else {
                // Low-pixel devices show the picture in the separate ivCardPic preview. That view
                // is therefore captured on its own and passed, with the card image, to the
                // two-bitmap overload of Util.SaveBitmap.
                val ivCardPic = findViewById<TouchImageView>(R.id.ivCardPic)

                ivCardPic.isDrawingCacheEnabled = true
                ivCardPic.buildDrawingCache()
                val heroBitmap = Bitmap.createBitmap(ivCardPic.drawingCache)
                ivCardPic.isDrawingCacheEnabled = false

                //保存图片
                val heroRecordConfigData = intent.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
                //保存对应的记录文件
                heroRecordConfigData.cardPicPath = Util.SaveBitmap(this, bitmap, heroBitmap).toString()

                HeroConfigRecordManager.saveHeroConfigRecord(this, heroRecordConfigData)
            }

            // The activity closes after either save path without setting a result, so the caller
            // sees the default result.
            finish()
            return true
        } else if (item.itemId == R.id.action_edit) {
            val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
            // Edit runs only on normal devices. The drawing cache stays enabled between the two
            // captures below and is switched off only after the second one.
            if (!isLowPixelDevice) {
                flHeroCard.setBackgroundColor(Color.WHITE)
                flHeroCard.isDrawingCacheEnabled = true
                flHeroCard.buildDrawingCache()
                // 1.保存完整卡片底图
                val cardBitmap = Bitmap.createBitmap(flHeroCard.drawingCache)
                // 2.隐藏人物编辑界面,保存人物底图
                val heroCardView = findViewById<View>(R.id.heroCardView)
                // The card overlay and the skill block are hidden before the second capture, so
                // that bitmap lacks them. No layout pass runs between hiding llHeroSkill and
                // reading its left, top, width and height. Those values therefore still come from
                // the last layout, when it was visible.
                heroCardView.visibility = View.GONE
                // 2.1 隐藏技能编辑界面,抓取技能编辑区域图片
                val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)
                if (llHeroSkill != null) {
                    llHeroSkill.visibility = View.GONE
                }
                // 技能编辑区域信息保存到全局参数
                when (prevGameModeId) {
                // 经典武将
                    1 -> {
                        ScratchHeroCardActivity.skillLayoutInfo = LayoutInfo(
                                llHeroSkill!!.left, llHeroSkill.top,
                                llHeroSkill.width, llHeroSkill.height - Util.dip2px(this, 1)
                        )
                    }
                // 国战武将
                    2 -> {
                        ScratchHeroCardActivity.skillLayoutInfo = LayoutInfo(
                                llHeroSkill!!.left, llHeroSkill.top,
                                llHeroSkill.width, llHeroSkill.height
                        )
                    }
                // 2019版武将
                    3 -> {
                        ScratchHeroCardActivity.skillLayoutInfo = LayoutInfo(
                                llHeroSkill!!.left, llHeroSkill.top,
                                llHeroSkill.width, (1064 - llHeroSkill.top)
                        )
                    }
                }
                // Rebuilds the cache while the overlay is hidden to get the picture-only bitmap.
                // Both views are made visible again before leaving.
                flHeroCard.buildDrawingCache()
                val heroBitmap = Bitmap.createBitmap(flHeroCard.drawingCache)
                flHeroCard.isDrawingCacheEnabled = false
                heroCardView.visibility = View.VISIBLE
                if (llHeroSkill != null) {
                    llHeroSkill.visibility = View.VISIBLE
                }
                // heroCardView must be a DrawOutFrameCardElement for this cast to succeed. It
                // receives the picture-only bitmap through drawElement before the screen changes.
                val drawOutFrameCardElement = heroCardView as DrawOutFrameCardElement
                drawOutFrameCardElement.drawElement(heroBitmap)
                // 设置全局变量供绘画时使用
                ScratchHeroCardActivity.heroImg = heroBitmap
                ScratchHeroCardActivity.cardImg = cardBitmap

                // The new intent forwards modelType (an empty string when absent) and the record
                // bean. Request code 200 is matched again in onActivityResult.
                val intent = Intent(this, ScratchHeroCardActivity::class.java)
                intent.putExtra("modelType", this.intent.getStringExtra("modelType") ?: "")
                intent.putExtra("heroRecordConfigData", this.intent.getSerializableExtra("heroRecordConfigData"))
                startActivityForResult(intent, 200)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the drawing screen returns RESULT_OK for request 200, this preview closes too. Any
        // other result leaves it open, so the user can save or edit again.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    // 经典武将技能名称换色
    private fun createColorSkillBg(skillNameBg: Bitmap): BitmapDrawable {
        // 黑点保留,白点替换,若有配色可修改
        val skillNameNewBg = Bitmap.createBitmap(skillNameBg.width, skillNameBg.height, Bitmap.Config.ARGB_8888)
        // Returns a recoloured copy of skillNameBg, drawn point by point onto a new ARGB_8888
        // bitmap of the same size. Work grows with width times height. It runs on the main thread,
        // since the init methods that call it are posted to views.
        val bitmapCanvas = Canvas(skillNameNewBg)
        val paint = Paint()

        // The tint is derived the same way onCreate builds colorMatrix: saturation at least 0.1
        // and value 1.
        val themeColor = this.intent.getIntExtra("cardThemeColor", Color.WHITE)
        val hsv = floatArrayOf(0F, 0F, 0F)
        Color.colorToHSV(themeColor, hsv)
        hsv[1] = if (hsv[1] > 0.1F) hsv[1] else 0.1F
        hsv[2] = 1F
        val newColor = Color.HSVToColor(hsv)

        // hsv颜色
        val hsv2 = floatArrayOf(0F, 0F, 0F)
        for (y in 0 until skillNameBg.height) {
            for (x in 0 until skillNameBg.width) {
                val colorChange = skillNameBg.getPixel(x, y)
                // 靠近黄色的颜色保留,其余按主题色替换
                Color.colorToHSV(colorChange, hsv2)
                // Pixels with hue from 48 to 64 inclusive are copied unchanged. Every other pixel
                // has each RGB channel multiplied by the tint's channel over 255, and its alpha is
                // kept. colorToHSV gives greys hue 0, so greys are tinted. Example with a theme of
                // pure red 0xFFFF0000, whose tint stays RGB(255, 0, 0): pixel RGB(200, 200, 200)
                // becomes RGB(200, 0, 0), while a pixel of hue 55 is drawn unchanged.
                if (48 <= hsv2[0] && hsv2[0] <= 64) {
                    paint.color = colorChange
                    bitmapCanvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                } else {
                    val red = (Color.red(colorChange) * (Color.red(newColor) / 255F)).toInt()
                    val green = (Color.green(colorChange) * (Color.green(newColor) / 255F)).toInt()
                    val blue = (Color.blue(colorChange) * (Color.blue(newColor) / 255F)).toInt()
                    val alpha = Color.alpha(colorChange)
                    paint.color = Color.argb(alpha, red, green, blue)
                    bitmapCanvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                }
            }
        }
        return BitmapDrawable(skillNameNewBg)
    }

    // 国战武将技能名称换色
    private fun createColorWarSkillBg(skillNameBg: Bitmap): BitmapDrawable {
        // Unlike createColorSkillBg, the tint keeps only the theme hue, because saturation and
        // value are both set to 1; a grey theme (hue 0) therefore yields pure red. Only nearly
        // grey (saturation below 0.1) and dark (value below 0.5) pixels are tinted; all others are
        // copied. Example with theme 0xFF0000FF: RGB(60, 60, 60) becomes RGB(0, 0, 60), while
        // RGB(200, 200, 200) is kept because its value is above 0.5.
        val skillNameNewBg = Bitmap.createBitmap(skillNameBg.width, skillNameBg.height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(skillNameNewBg)
        val paint = Paint()

        val themeColor = this.intent.getIntExtra("cardThemeColor", Color.WHITE)
        val hsv = floatArrayOf(0F, 0F, 0F)
        Color.colorToHSV(themeColor, hsv)
        hsv[1] = 1F
        hsv[2] = 1F
        val newColor = Color.HSVToColor(hsv)

        // hsv颜色
        val hsv2 = floatArrayOf(0F, 0F, 0F)
        for (y in 0 until skillNameBg.height) {
            for (x in 0 until skillNameBg.width) {
                val colorChange = skillNameBg.getPixel(x, y)
                Color.colorToHSV(colorChange, hsv2)
                // 低饱和度,低明度的点按主题色替换
                if (hsv2[1] < 0.1 && hsv2[2] < 0.5) {
                    val red = (Color.red(colorChange) * (Color.red(newColor) / 255F)).toInt()
                    val green = (Color.green(colorChange) * (Color.green(newColor) / 255F)).toInt()
                    val blue = (Color.blue(colorChange) * (Color.blue(newColor) / 255F)).toInt()
                    val alpha = Color.alpha(colorChange)
                    paint.color = Color.argb(alpha, red, green, blue)
                    bitmapCanvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                } else {
                    paint.color = colorChange
                    bitmapCanvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                }
            }
        }
        return BitmapDrawable(skillNameNewBg)
    }

    /**
     * Builds the classical card. It runs from the post in onCreate, so views are laid out. The
     * model's name and description pass through Util.ToSBC before heroCardView receives it, which
     * changes the deserialized object in place. The order of colour steps matters: awake colouring
     * runs first, and the GodHeroResModel block after it overrides colour and stroke for all four
     * names.
     */
    private fun initHeroCardUI() {
        this.prevGameModeId = 1

        val heroModel = intent.getSerializableExtra("model") as HeroResModel
        val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
        val heroCardView = findViewById<HeroCardView>(R.id.heroCardView)
        heroModel.heroName = Util.ToSBC(heroModel.heroName)
        heroModel.heroDes = Util.ToSBC(heroModel.heroDes)
        heroCardView.setHeroResModel(heroModel)

        val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
        val flPrev = findViewById<FrameLayout>(R.id.flPrev)
        val ivCardFrame = flPrev.findViewById<ImageView>(R.id.ivCardFrame)
        val ivCardPic = flPrev.findViewById<TouchImageView>(R.id.ivCardPic)

        // A null PHOTO_URI shows man_soldiers in either layout. Normal devices show the picture in
        // ivHeroPic. Low-pixel devices size ivCardPic to 0.7 of the frame height wide and the full
        // height tall, so a 600 px frame gives 420 × 600, and then reveal flPrev.
        if (!isLowPixelDevice) {
            if ("$PHOTO_URI" == "null") {
                ivHeroPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                ivHeroPic.imageURI = PHOTO_URI
            }
            ivHeroPic.visibility = View.VISIBLE
        } else {
            // 显示方框
            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
            params.width = (ivCardFrame.height * 0.7).toInt()
            params.height = ivCardFrame.height
            ivCardPic.layoutParams = params
            if ("$PHOTO_URI" == "null") {
                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                ivCardPic.imageURI = PHOTO_URI
            }
            flPrev.visibility = View.VISIBLE
        }

        val rotationTextView = findViewById<TextView>(R.id.ivRotation)
        var rotation = 0f
        if (isLowPixelDevice) {
            rotationTextView.visibility = View.GONE
        }
        // rotation lives in this closure, so each tap adds 90 and wraps with % 360: 0, 90, 180,
        // 270, then 0 again. On normal devices the pivot is the centre of ivHeroPic.
        rotationTextView.setOnClickListener {
            if (!isLowPixelDevice) {
                ivHeroPic.pivotX = ivHeroPic.width / 2f
                ivHeroPic.pivotY = ivHeroPic.height / 2f

                rotation = (rotation + 90f) % 360
                ivHeroPic.rotation = rotation
            } else {
                // 显示方框
                ivCardPic.pivotX = (flPrev.left + ivCardPic.width) / 2f
                ivCardPic.pivotY = (flPrev.top + ivCardPic.height) / 2f

                rotation = (rotation + 90f) % 360
                ivCardPic.rotation = rotation
            }
        }


        val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)
        llHeroSkill.setBackgroundResource(heroModel.skillDesBgResId)
        val skillOneTv = findViewById<TextView>(R.id.tvSkillOne)
        val skillTwoTv = findViewById<TextView>(R.id.tvSkillTwo)
        val skillThreeTv = findViewById<TextView>(R.id.tvSkillThree)
        val skillFourTv = findViewById<TextView>(R.id.tvSkillFour)

        //字体
        val myType = Typeface.createFromAsset(this.assets, "youyuan.ttf")
        skillOneTv.typeface = myType
        skillTwoTv.typeface = myType
        skillThreeTv.typeface = myType
        skillFourTv.typeface = myType


        val skillOneNameTv = findViewById<StrokeTextview>(R.id.tvSkillOneName)
        val skillTwoNameTv = findViewById<StrokeTextview>(R.id.tvSkillTwoName)
        val skillThreeNameTv = findViewById<StrokeTextview>(R.id.tvSkillThreeName)
        val skillFourNameTv = findViewById<StrokeTextview>(R.id.tvSkillFourName)
        val nameTextTyep = Typeface.createFromAsset(this.assets, "fzlsft.ttf")

        if (!this.useCardThemeColor) {
            skillOneNameTv.backgroundResource = heroModel.getSkillNameBgResId(1)
            skillTwoNameTv.backgroundResource = heroModel.getSkillNameBgResId(2)
            skillThreeNameTv.backgroundResource = heroModel.getSkillNameBgResId(3)
            skillFourNameTv.backgroundResource = heroModel.getSkillNameBgResId(4)
        } else {
            // With a theme colour, the background id comes from getSkillNameBgResId(0) twice. The
            // first decode is plain. The second runs while isAwakeSkill[0] is temporarily true,
            // and the flag is set back to false afterward. Both bitmaps go through
            // createColorSkillBg; the !! throws if decodeResource returns null.
            val bitmap = BitmapFactory.decodeResource(this.resources, heroModel.getSkillNameBgResId(0))
            // 普通技能名称底图
            val skillNameBgDraw = createColorSkillBg(bitmap!!)

            // 设置觉醒后的技能色
            heroModel.isAwakeSkill[0] = true
            val bitmap2 = BitmapFactory.decodeResource(this.resources, heroModel.getSkillNameBgResId(0))
            val awakeSkillNameBgDraw = createColorSkillBg(bitmap2!!)
            heroModel.isAwakeSkill[0] = false
            // Entries 1 to 4 of isAwakeSkill map to skills one to four. A name with its entry set
            // gets the second, awake background. In this file index 0 is touched only by the
            // temporary switch above.
            skillOneNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[1]) awakeSkillNameBgDraw else skillNameBgDraw
            skillTwoNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[2]) awakeSkillNameBgDraw else skillNameBgDraw
            skillThreeNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[3]) awakeSkillNameBgDraw else skillNameBgDraw
            skillFourNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[4]) awakeSkillNameBgDraw else skillNameBgDraw
        }
        skillOneNameTv.typeface = nameTextTyep
        skillTwoNameTv.typeface = nameTextTyep
        skillThreeNameTv.typeface = nameTextTyep
        skillFourNameTv.typeface = nameTextTyep

        // When awake skills are enabled, each awake name turns white with a stroke. Other names
        // keep the colour and stroke the layout gives them.
        if (heroModel.isUseAwakeSkill) {
            if (heroModel.isAwakeSkill[1]) {
                skillOneNameTv.textColor = Color.WHITE
                skillOneNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[2]) {
                skillTwoNameTv.textColor = Color.WHITE
                skillTwoNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[3]) {
                skillThreeNameTv.textColor = Color.WHITE
                skillThreeNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[4]) {
                skillFourNameTv.textColor = Color.WHITE
                skillFourNameTv.setDrawStroke(true)
            }
        }

        // 神将
        if (heroModel is GodHeroResModel) {
            // For god heroes this overrides the step above, whether or not isUseAwakeSkill is set.
            // Awake names become black without stroke; others use colorGodSkillColor with stroke.
            skillOneNameTv.textColor = if (heroModel.isAwakeSkill[1]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)
            skillTwoNameTv.textColor = if (heroModel.isAwakeSkill[2]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)
            skillThreeNameTv.textColor = if (heroModel.isAwakeSkill[3]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)
            skillFourNameTv.textColor = if (!heroModel.isAwakeSkill[4]) resources.getColor(R.color.colorGodSkillColor) else Color.BLACK

            skillOneNameTv.setDrawStroke(!heroModel.isAwakeSkill[1])
            skillTwoNameTv.setDrawStroke(!heroModel.isAwakeSkill[2])
            skillThreeNameTv.setDrawStroke(!heroModel.isAwakeSkill[3])
            skillFourNameTv.setDrawStroke(!heroModel.isAwakeSkill[4])
        }

        // 卡片细节技能选择情况
        val skillNum = intent.getIntExtra("skillNum", 0)

        // 第一技能效果添加
        Util.parseHeroSkillDes(skillOneTv, heroModel.skillOneDes)
        // Skill one is filled without any check on skillNum or on empty text.
        skillOneNameTv.text = heroModel.skillOneName

        // 如果有第二技能且已选中
        val skillTwoName = heroModel.skillTwoName
        val skillTwoDes = heroModel.skillTwoDes
        var hasSkillTwo = !skillTwoName.isEmpty()
        var hasSkillTwoDes = !skillTwoDes.isEmpty()
        // skillNum defaults to 0. Skill two needs at least 1, skill three at least 2, and skill
        // four exactly 3. Each also needs a non-empty name and description. Example: skillNum 2
        // with an empty fourth name shows skills one to three. Views not made visible here keep
        // the visibility the layout gives them.
        if (hasSkillTwo && hasSkillTwoDes && skillNum >= 1) {
            Util.parseHeroSkillDes(skillTwoTv, heroModel.skillTwoDes)
            skillTwoTv.visibility = View.VISIBLE
            skillTwoNameTv.text = heroModel.skillTwoName
            skillTwoNameTv.visibility = View.VISIBLE
        }

        val skillThreeName = heroModel.skillThreeName
        val skillThreeDes = heroModel.skillThreeDes
        var hasSkillThree = !skillThreeName.isEmpty()
        var hasSkillThreeDes = !skillThreeDes.isEmpty()
        if (hasSkillThree && hasSkillThreeDes && skillNum >= 2) {
            Util.parseHeroSkillDes(skillThreeTv, heroModel.skillThreeDes)
            skillThreeTv.visibility = View.VISIBLE
            skillThreeNameTv.text = heroModel.skillThreeName
            skillThreeNameTv.visibility = View.VISIBLE
        }

        val skillFourName = heroModel.skillFourName
        val skillFourDes = heroModel.skillFourDes
        var hasSkillFour = !skillFourName.isEmpty()
        var hasSkillFourDes = !skillFourDes.isEmpty()
        if (hasSkillFour && hasSkillFourDes && skillNum == 3) {
            Util.parseHeroSkillDes(skillFourTv, heroModel.skillFourDes)
            skillFourTv.visibility = View.VISIBLE
            skillFourNameTv.text = heroModel.skillFourName
            skillFourNameTv.visibility = View.VISIBLE
        }

        // 等待技能介绍生成时修正相对布局的技能名称
        llHeroSkill.postDelayed({

            // First correction, 100 ms after init. If a description starts less than 44 px below
            // the one before it, its top margin becomes 44 minus the previous height, making the
            // gap 44. Example: skill one at top 0 with height 30 and skill two at top 30 gives a
            // gap of 30. Skill two then gets margin 14 and starts at 44.
            if (skillTwoTv.top - skillOneTv.top < 22 * 2) {
                val layoutParams = skillTwoTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 22 * 2 - skillOneTv.height
                skillTwoTv.layoutParams = layoutParams
                skillTwoTv.requestLayout()
            }

            // Names are placed another 200 ms later, after the margin change has been laid out.
            // Each name's top margin is its description's top plus llHeroSkill.top, minus 24, plus
            // half the text size. For a description at 44, llHeroSkill at 700 and 24 px text, that
            // is 44 + 700 − 24 + 12 = 732. The left margin is 45 px.
            skillTwoTv.postDelayed(
                    {
                        val skillOneNameParams = skillOneNameTv.layoutParams as FrameLayout.LayoutParams
                        skillOneNameParams.setMargins(45, skillOneTv.top + llHeroSkill.top - 24 + (skillOneTv.textSize / 2).toInt(), 0, 0)
                        skillOneNameTv.layoutParams = skillOneNameParams

                        val skillTwoNameParams = skillTwoNameTv.layoutParams as FrameLayout.LayoutParams
                        skillTwoNameParams.setMargins(45, skillTwoTv.top + llHeroSkill.top - 24 + (skillTwoTv.textSize / 2).toInt(), 0, 0)
                        skillTwoNameTv.layoutParams = skillTwoNameParams
                    },
                    skillNameLayoutDelayMiles
            )

            // Same gap check between skills two and three. The third name is placed in its own
            // delayed post, so it reads skill three's top after the new margin is applied.
            if (skillThreeTv.top - skillTwoTv.top < 22 * 2) {
                val layoutParams = skillThreeTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 22 * 2 - skillTwoTv.height
                skillThreeTv.layoutParams = layoutParams
                skillThreeTv.requestLayout()
            }

            skillThreeTv.postDelayed(
                    {
                        val skillThreeNameParams = skillThreeNameTv.layoutParams as FrameLayout.LayoutParams
                        skillThreeNameParams.setMargins(45, skillThreeTv.top + llHeroSkill.top - 24 + (skillThreeTv.textSize / 2).toInt(), 0, 0)
                        skillThreeNameTv.layoutParams = skillThreeNameParams
                    },
                    skillNameLayoutDelayMiles
            )

            if (skillFourTv.top - skillThreeTv.top < 22 * 2) {
                val layoutParams = skillFourTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 22 * 2 - skillThreeTv.height
                skillFourTv.requestLayout()
            }

            skillFourTv.postDelayed(
                    {
                        val skillFourNameParams = skillFourNameTv.layoutParams as FrameLayout.LayoutParams
                        skillFourNameParams.setMargins(45, skillFourTv.top + llHeroSkill.top - 24 + (skillFourTv.textSize / 2).toInt(), 0, 0)
                        skillFourNameTv.layoutParams = skillFourNameParams
                    },
                    skillNameLayoutDelayMiles
            )
        },
                skillNameLayoutDelayMiles / 2
        )

        // 备注
        val tvHeroRemark = findViewById<TextView>(R.id.tvHeroRemark)
        // The remark shows only when isMoreSettings is set and the text is non-empty. The italic
        // span covers the remark plus the two spaces appended to it.
        if (heroModel.isMoreSettings && !heroModel.heroRemark.isEmpty()) {
            tvHeroRemark.typeface = Typeface.createFromAsset(this.assets, "hyfs.ttf")
            val spannable = Spannable.Factory.getInstance().newSpannable(heroModel.heroRemark + "  ")
            spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHeroRemark.text = spannable
            tvHeroRemark.visibility = View.VISIBLE
        }

        val cbColorFilter = findViewById<CheckBox>(R.id.cbColorFilter)
        val viewFilter = findViewById<View>(R.id.viewFilter)

        // 获取过滤色
        val filterColor: Int = if (this.useCardThemeColor) {
            this.intent.getIntExtra("cardThemeColor", Color.WHITE)
        } else {
            resources.getColor(heroCardView.hero!!.heroDesColor)
        }

        // Both overlays get the same colour at 20 % opacity. viewFilter covers the full card.
        // PrevViewFilter covers the small preview and is narrowed to 0.7 of the frame height to
        // match ivCardPic.
        viewFilter.setBackgroundColor(filterColor)
        viewFilter.alpha = 0.2f

        val PrevViewFilter = findViewById<View>(R.id.PrevViewFilter)
        PrevViewFilter.setBackgroundColor(filterColor)
        PrevViewFilter.alpha = 0.2f
        val paramsFilter = PrevViewFilter.layoutParams as FrameLayout.LayoutParams
        paramsFilter.width = (ivCardFrame.height * 0.7).toInt()
        PrevViewFilter.layoutParams = paramsFilter


        // The checkbox toggles only the overlay that belongs to the current layout. INVISIBLE
        // keeps the overlay's space in the layout while it is unchecked.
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

        val sbTextSize = findViewById<SeekBar>(R.id.sbTextSize)
        val tvTextSize = findViewById<StrokeTextview>(R.id.tvTextSize)
        // The seek bar listener receives tvTextSize, the model and a float through
        // kotlin.jvm.internal Ref holders, with 40F as the starting float. It also receives the
        // skill, remark, name, card and frame views.
        sbTextSize.onSeekBarChangeListener(
                SkillTextSizeSeekBarListener(
                        Ref.ObjectRef<TextView>().apply { element = tvTextSize }, Ref.FloatRef().apply { element = 40F }, this, skillOneTv, Ref.ObjectRef<HeroResModel>().apply { element = heroModel },
                        skillTwoTv, skillThreeTv, skillFourTv, tvHeroRemark,
                        llHeroSkill, skillOneNameTv, skillTwoNameTv, skillThreeNameTv, skillFourNameTv, flHeroCard, ivCardFrame
                )
        )

        // 低像素设备延时刷新预览图
        if (isLowPixelDevice) {
            // On low-pixel devices the small preview is filled 100 ms after init, when
            // refreshPrevView snapshots flHeroCard into ivCardFrame.
            ivCardPic.postDelayed({
                refreshPrevView(flHeroCard,ivCardFrame)
            },100)
        }

    }

    /**
     * Follows the same sequence as initHeroCardUI for the 2019 layouts, with prevGameModeId 3. The
     * skill block background is a drawable for god heroes and a colour resource otherwise.
     * parseHeroSkillDes gets an extra false argument. The gap checks use 46 px with a 50 ms outer
     * delay. God heroes get a package label, and the seek bar uses HeroSkillSeekBarListener.
     */
    private fun initHeroCard2019UI() {
        this.prevGameModeId = 3

        val heroModel = intent.getSerializableExtra("model") as HeroResModel
        val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
        val heroCardView = findViewById<HeroCard2019View>(R.id.heroCardView)
        heroModel.heroName = Util.ToSBC(heroModel.heroName)
        heroModel.heroDes = Util.ToSBC(heroModel.heroDes)
        heroCardView.setHeroResModel(heroModel)

        val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
        val flPrev = findViewById<FrameLayout>(R.id.flPrev)
        val ivCardFrame = flPrev.findViewById<ImageView>(R.id.ivCardFrame)
        val ivCardPic = flPrev.findViewById<TouchImageView>(R.id.ivCardPic)

        if (!isLowPixelDevice) {
            if ("$PHOTO_URI" == "null") {
                ivHeroPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                ivHeroPic.imageURI = PHOTO_URI
            }
            ivHeroPic.visibility = View.VISIBLE
        } else {
            // 显示方框
            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
            params.width = (ivCardFrame.height * 0.7).toInt()
            params.height = ivCardFrame.height
            ivCardPic.layoutParams = params
            if ("$PHOTO_URI" == "null") {
                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                ivCardPic.imageURI = PHOTO_URI
            }
            flPrev.visibility = View.VISIBLE
        }

        val rotationTextView = findViewById<TextView>(R.id.ivRotation)
        var rotation = 0f
        if (isLowPixelDevice) {
            rotationTextView.visibility = View.GONE
        }
        rotationTextView.setOnClickListener {
            if (!isLowPixelDevice) {
                ivHeroPic.pivotX = ivHeroPic.width / 2f
                ivHeroPic.pivotY = ivHeroPic.height / 2f

                rotation = (rotation + 90f) % 360
                ivHeroPic.rotation = rotation
            } else {
                // 显示方框
                ivCardPic.pivotX = (flPrev.left + ivCardPic.width) / 2f
                ivCardPic.pivotY = (flPrev.top + ivCardPic.height) / 2f

                rotation = (rotation + 90f) % 360
                ivCardPic.rotation = rotation
            }
        }


        val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)
        // For GodHero2019ResModel, skillDesBgResId is used as a drawable. For other models it goes
        // to getColor, which throws if the id is not a colour resource.
        if (heroModel is GodHero2019ResModel) {
            llHeroSkill.setBackgroundResource(heroModel.skillDesBgResId)
        }else{
            llHeroSkill.setBackgroundColor(resources.getColor(heroModel.skillDesBgResId))
        }

        val skillOneTv = findViewById<TextView>(R.id.tvSkillOne)
        val skillTwoTv = findViewById<TextView>(R.id.tvSkillTwo)
        val skillThreeTv = findViewById<TextView>(R.id.tvSkillThree)
        val skillFourTv = findViewById<TextView>(R.id.tvSkillFour)

        //字体
        val myType = Typeface.createFromAsset(this.assets, "youyuan.ttf")
        skillOneTv.typeface = myType
        skillTwoTv.typeface = myType
        skillThreeTv.typeface = myType
        skillFourTv.typeface = myType


        val skillOneNameTv = findViewById<StrokeTextview>(R.id.tvSkillOneName)
        val skillTwoNameTv = findViewById<StrokeTextview>(R.id.tvSkillTwoName)
        val skillThreeNameTv = findViewById<StrokeTextview>(R.id.tvSkillThreeName)
        val skillFourNameTv = findViewById<StrokeTextview>(R.id.tvSkillFourName)
        val nameTextTyep = Typeface.createFromAsset(this.assets, "fzlsft.ttf")

        if (!this.useCardThemeColor) {
            skillOneNameTv.backgroundResource = heroModel.getSkillNameBgResId(1)
            skillTwoNameTv.backgroundResource = heroModel.getSkillNameBgResId(2)
            skillThreeNameTv.backgroundResource = heroModel.getSkillNameBgResId(3)
            skillFourNameTv.backgroundResource = heroModel.getSkillNameBgResId(4)
        } else {
            val bitmap = BitmapFactory.decodeResource(this.resources, heroModel.getSkillNameBgResId(0))
            // 普通技能名称底图
            val skillNameBgDraw = createColorSkillBg(bitmap!!)

            // 设置觉醒后的技能色
            heroModel.isAwakeSkill[0] = true
            val bitmap2 = BitmapFactory.decodeResource(this.resources, heroModel.getSkillNameBgResId(0))
            val awakeSkillNameBgDraw = createColorSkillBg(bitmap2!!)
            heroModel.isAwakeSkill[0] = false
            skillOneNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[1]) awakeSkillNameBgDraw else skillNameBgDraw
            skillTwoNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[2]) awakeSkillNameBgDraw else skillNameBgDraw
            skillThreeNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[3]) awakeSkillNameBgDraw else skillNameBgDraw
            skillFourNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[4]) awakeSkillNameBgDraw else skillNameBgDraw
        }
        skillOneNameTv.typeface = nameTextTyep
        skillTwoNameTv.typeface = nameTextTyep
        skillThreeNameTv.typeface = nameTextTyep
        skillFourNameTv.typeface = nameTextTyep

        if (heroModel.isUseAwakeSkill) {
            if (heroModel.isAwakeSkill[1]) {
                skillOneNameTv.textColor = Color.WHITE
                skillOneNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[2]) {
                skillTwoNameTv.textColor = Color.WHITE
                skillTwoNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[3]) {
                skillThreeNameTv.textColor = Color.WHITE
                skillThreeNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[4]) {
                skillFourNameTv.textColor = Color.WHITE
                skillFourNameTv.setDrawStroke(true)
            }
        }

        // 神将使用不同的名称色
        if (heroModel is GodHero2019ResModel) {
            // Runs after the awake block and replaces its colours and strokes for all four names
            // of a god hero.
            skillOneNameTv.textColor = if (heroModel.isAwakeSkill[1]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)
            skillTwoNameTv.textColor = if (heroModel.isAwakeSkill[2]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)
            skillThreeNameTv.textColor = if (heroModel.isAwakeSkill[3]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)
            skillFourNameTv.textColor = if (heroModel.isAwakeSkill[4]) Color.BLACK else resources.getColor(R.color.colorGodSkillColor)

            skillOneNameTv.setDrawStroke(!heroModel.isAwakeSkill[1])
            skillTwoNameTv.setDrawStroke(!heroModel.isAwakeSkill[2])
            skillThreeNameTv.setDrawStroke(!heroModel.isAwakeSkill[3])
            skillFourNameTv.setDrawStroke(!heroModel.isAwakeSkill[4])
        }

        // 卡片细节技能选择情况
        val skillNum = intent.getIntExtra("skillNum", 0)

        // 第一技能效果添加
        Util.parseHeroSkillDes(skillOneTv, heroModel.skillOneDes,false)
        skillOneNameTv.text = heroModel.skillOneName

        // 如果有第二技能且已选中
        val skillTwoName = heroModel.skillTwoName
        val skillTwoDes = heroModel.skillTwoDes
        var hasSkillTwo = !skillTwoName.isEmpty()
        var hasSkillTwoDes = !skillTwoDes.isEmpty()
        if (hasSkillTwo && hasSkillTwoDes && skillNum >= 1) {
            Util.parseHeroSkillDes(skillTwoTv, heroModel.skillTwoDes,false)
            skillTwoTv.visibility = View.VISIBLE
            skillTwoNameTv.text = heroModel.skillTwoName
            skillTwoNameTv.visibility = View.VISIBLE
        }

        val skillThreeName = heroModel.skillThreeName
        val skillThreeDes = heroModel.skillThreeDes
        var hasSkillThree = !skillThreeName.isEmpty()
        var hasSkillThreeDes = !skillThreeDes.isEmpty()
        if (hasSkillThree && hasSkillThreeDes && skillNum >= 2) {
            Util.parseHeroSkillDes(skillThreeTv, heroModel.skillThreeDes,false)
            skillThreeTv.visibility = View.VISIBLE
            skillThreeNameTv.text = heroModel.skillThreeName
            skillThreeNameTv.visibility = View.VISIBLE
        }

        val skillFourName = heroModel.skillFourName
        val skillFourDes = heroModel.skillFourDes
        var hasSkillFour = !skillFourName.isEmpty()
        var hasSkillFourDes = !skillFourDes.isEmpty()
        if (hasSkillFour && hasSkillFourDes && skillNum == 3) {
            Util.parseHeroSkillDes(skillFourTv, heroModel.skillFourDes,false)
            skillFourTv.visibility = View.VISIBLE
            skillFourNameTv.text = heroModel.skillFourName
            skillFourNameTv.visibility = View.VISIBLE
        }

        // 等待技能介绍生成时修正相对布局的技能名称
        llHeroSkill.postDelayed({

            // Names sit 45 px from the left for god heroes and 20 px otherwise. The gap threshold
            // here is 46 px. Example: skill one at top 0 with height 40 and skill two at top 40
            // gives skill two a margin of 6.
            val skillNameLeftDistance = if (heroModel is GodHero2019ResModel) 22 * 2 + 1 else 20
            if (skillTwoTv.top - skillOneTv.top < 23 * 2) {
                val layoutParams = skillTwoTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 23 * 2 - skillOneTv.height
                skillTwoTv.layoutParams = layoutParams
                skillTwoTv.requestLayout()
            }

            skillTwoTv.postDelayed(
                    {
                        val skillOneNameParams = skillOneNameTv.layoutParams as FrameLayout.LayoutParams
                        skillOneNameParams.setMargins(skillNameLeftDistance, skillOneTv.top + llHeroSkill.top - 24 + (skillOneTv.textSize / 2).toInt(), 0, 0)
                        skillOneNameTv.layoutParams = skillOneNameParams

                        val skillTwoNameParams = skillTwoNameTv.layoutParams as FrameLayout.LayoutParams
                        skillTwoNameParams.setMargins(skillNameLeftDistance, skillTwoTv.top + llHeroSkill.top - 24 + (skillTwoTv.textSize / 2).toInt(), 0, 0)
                        skillTwoNameTv.layoutParams = skillTwoNameParams
                    },
                    skillNameLayoutDelayMiles
            )

            if (skillThreeTv.top - skillTwoTv.top < 23 * 2) {
                val layoutParams = skillThreeTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 23 * 2 - skillTwoTv.height
                skillThreeTv.layoutParams = layoutParams
                skillThreeTv.requestLayout()
            }

            skillThreeTv.postDelayed(
                    {
                        val skillThreeNameParams = skillThreeNameTv.layoutParams as FrameLayout.LayoutParams
                        skillThreeNameParams.setMargins(skillNameLeftDistance, skillThreeTv.top + llHeroSkill.top - 24 + (skillThreeTv.textSize / 2).toInt(), 0, 0)
                        skillThreeNameTv.layoutParams = skillThreeNameParams
                    },
                    skillNameLayoutDelayMiles
            )

            if (skillFourTv.top - skillThreeTv.top < 23 * 2) {
                val layoutParams = skillFourTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 23 * 2 - skillThreeTv.height
                skillFourTv.requestLayout()
            }

            skillFourTv.postDelayed(
                    {
                        val skillFourNameParams = skillFourNameTv.layoutParams as FrameLayout.LayoutParams
                        skillFourNameParams.setMargins(skillNameLeftDistance, skillFourTv.top + llHeroSkill.top - 24 + (skillFourTv.textSize / 2).toInt(), 0, 0)
                        skillFourNameTv.layoutParams = skillFourNameParams
                    },
                    skillNameLayoutDelayMiles
            )
        },
                50
        )

        // 备注
        val tvHeroRemark = findViewById<TextView>(R.id.tvHeroRemark)
        if (heroModel.isMoreSettings && !heroModel.heroRemark.isEmpty()) {
            tvHeroRemark.typeface = Typeface.createFromAsset(this.assets, "hyfs.ttf")
            val spannable = Spannable.Factory.getInstance().newSpannable(heroModel.heroRemark + "  ")
            spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHeroRemark.text = spannable
            tvHeroRemark.visibility = View.VISIBLE
        }

        // Package label for god heroes, shown only when isMoreSettings is set. packageName is
        // split at ':' into a name and an optional remark; "经典:火" gives name 经典 and remark 火. A
        // string without ':' gives an empty remark, and any parts after the second are ignored.
        if (heroModel.isMoreSettings && !heroModel.packageName.isEmpty() && heroModel is GodHero2019ResModel) {
            // 卡包格式为 "卡包名称:卡包备注"
            val packageNameArr = heroModel.packageName.split(":")

            val cardPackageName = packageNameArr[0]
            val cardPackageRem = if (packageNameArr.size > 1) packageNameArr[1] else ""

            // -1为不显示标签
            var cardPackageRes = -1

            // 是否使用描边文字显示
            var isUseStroke = false

            // Each known name picks its own label image. Any other name, and 经典 itself, picks
            // card_package_bg with stroked text.
            when (cardPackageName) {
                "1 v 1" -> {
                    cardPackageRes = R.mipmap.card_package_1vs1
                }
                "3 v 3" -> {
                    cardPackageRes = R.mipmap.card_package_3vs3
                }
                "SP" -> {
                    cardPackageRes = R.mipmap.card_package_sp
                }
                "原创之魂" -> {
                    cardPackageRes = R.mipmap.card_package_bg_yuanchuang
                }
                "一将成名" -> {
                    cardPackageRes = R.mipmap.card_package_bg_jiang
                }
                "界限突破" -> {
                    cardPackageRes = R.mipmap.card_package_jie
                }
                "经典" -> {
                    cardPackageRes = R.mipmap.card_package_bg
                    isUseStroke = true
                }
                else -> {
                    cardPackageRes = R.mipmap.card_package_bg
                    isUseStroke = true
                }
            }

            // For 经典 the remark refines the choice. An empty remark sets -1, so no background is
            // applied. A listed remark picks its own image. An unlisted remark keeps
            // card_package_bg, the only case where stroke stays on. Example: "经典:其它" keeps the
            // plain background and shows 其它 in stroked text.
            if (cardPackageName == "经典") {
                when (cardPackageRem) {
                    "" -> {
                        cardPackageRes = -1
                    }
                    "火" -> cardPackageRes = R.mipmap.card_package_fire
                    "林" -> cardPackageRes = R.mipmap.card_package_wood
                    "雷" -> cardPackageRes = R.mipmap.card_package_thunder
                    "风" -> cardPackageRes = R.mipmap.card_package_wind
                    "山" -> cardPackageRes = R.mipmap.card_package_moutain
                    "阴" -> cardPackageRes = R.mipmap.card_package_yin
                }
                if (cardPackageRes != R.mipmap.card_package_bg) {
                    isUseStroke = false
                }
            }

            val cardPackageTv = findViewById<StrokeTextview>(R.id.tvCardPackage)
            // -1 leaves the view's background untouched. Text is set only when stroke is on, so
            // image labels such as SP show no remark.
            if (cardPackageRes != -1) {
                cardPackageTv.backgroundResource = cardPackageRes
            }
            if (isUseStroke) {
                cardPackageTv.setTextSize(Util.px2dip(baseContext, 50).toFloat())
                cardPackageTv.textColor = Color.WHITE
                cardPackageTv.typeface = Typeface.createFromAsset(this.assets, "fzlsft.ttf")
                cardPackageTv.setDrawStroke(true)
                cardPackageTv.setStrokeWidth(4F)
                cardPackageTv.setStrokeColor(Color.BLACK)
                cardPackageTv.text = cardPackageRem
            }
        }

        val cbColorFilter = findViewById<CheckBox>(R.id.cbColorFilter)
        val viewFilter = findViewById<View>(R.id.viewFilter)

        // 获取过滤色
        val filterColor: Int = if (this.useCardThemeColor) {
            this.intent.getIntExtra("cardThemeColor", Color.WHITE)
        } else {
            resources.getColor(heroCardView.hero!!.heroDesColor)
        }

        viewFilter.setBackgroundColor(filterColor)
        viewFilter.alpha = 0.2f

        val PrevViewFilter = findViewById<View>(R.id.PrevViewFilter)
        PrevViewFilter.setBackgroundColor(filterColor)
        PrevViewFilter.alpha = 0.2f
        val paramsFilter = PrevViewFilter.layoutParams as FrameLayout.LayoutParams
        paramsFilter.width = (ivCardFrame.height * 0.7).toInt()
        PrevViewFilter.layoutParams = paramsFilter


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

        val sbTextSize = findViewById<SeekBar>(R.id.sbTextSize)
        val tvTextSize = findViewById<StrokeTextview>(R.id.tvTextSize)
        sbTextSize.onSeekBarChangeListener(
                HeroSkillSeekBarListener(
                        Ref.ObjectRef<TextView>().apply { element = tvTextSize }, Ref.FloatRef().apply { element = 40F }, this, skillOneTv, Ref.ObjectRef<HeroResModel>().apply { element = heroModel },
                        skillTwoTv, skillThreeTv, skillFourTv, tvHeroRemark,
                        llHeroSkill, skillOneNameTv, skillTwoNameTv, skillThreeNameTv, skillFourNameTv, flHeroCard, ivCardFrame
                )
        )

        // 低像素设备延时刷新预览图
        if (isLowPixelDevice) {
            ivCardPic.postDelayed({
                refreshPrevView(flHeroCard,ivCardFrame)
            },100)
        }
    }

    /**
     * Builds the country-war card with a WarHeroResModel and prevGameModeId 2. Compared with
     * initHeroCardUI it adds the jade plate and relation-person text and has no god-hero step. It
     * uses a 42 px gap threshold and 25 px name margin, takes the overlay colour from
     * hero.filterColor, and on low-pixel devices reloads the picture into ivCardPic five seconds
     * after the first preview.
     */
    private fun initWarHeroCardUI() {
        this.prevGameModeId = 2

        val heroModel = intent.getSerializableExtra("model") as WarHeroResModel
        val flHeroCard = findViewById<FrameLayout>(R.id.flHeroCard)
        val heroCardView = findViewById<WarHeroCardView>(R.id.heroCardView)
        heroModel.heroName = Util.ToSBC(heroModel.heroName)
        heroModel.heroDes = Util.ToSBC(heroModel.heroDes)
        heroCardView.setHeroResModel(heroModel)

        val ivHeroPic = findViewById<TouchImageView>(R.id.ivHeroPic)
        val flPrev = findViewById<FrameLayout>(R.id.flPrev)
        val ivCardFrame = flPrev.findViewById<ImageView>(R.id.ivCardFrame)
        val ivCardPic = flPrev.findViewById<TouchImageView>(R.id.ivCardPic)

        if (!isLowPixelDevice) {
            if ("$PHOTO_URI" == "null") {
                ivHeroPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                ivHeroPic.imageURI = PHOTO_URI
            }
            ivHeroPic.visibility = View.VISIBLE
        } else {
            // 显示方框
            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
            // Only the width of ivCardPic is set here; its height stays as the layout gives it.
            params.width = (ivCardFrame.height * 0.7).toInt()
            ivCardPic.layoutParams = params
            if ("$PHOTO_URI" == "null") {
                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
            } else {
                ivCardPic.imageURI = PHOTO_URI
            }
            flPrev.visibility = View.VISIBLE
        }

        var rotationTextView = findViewById<TextView>(R.id.ivRotation)
        var rotation = 0f
        if (isLowPixelDevice) {
            rotationTextView.visibility = View.GONE
        }
        // This listener rotates ivHeroPic on any device type, pivoting on its centre. The button
        // itself is hidden on low-pixel devices just above.
        rotationTextView.setOnClickListener {
            ivHeroPic.pivotX = ivHeroPic.width / 2f
            ivHeroPic.pivotY = ivHeroPic.height / 2f

            rotation = (rotation + 90f) % 360
            ivHeroPic.rotation = rotation

        }

        val viewJadePlate = findViewById<View>(R.id.viewJadePlate)
        // Without a theme colour, the jade plate uses the model's resource directly. With one, the
        // bitmap is redrawn onto a new ARGB_8888 bitmap through colorMatrix, which scales each
        // channel. With the grey example from onCreate, a plate pixel RGB(100, 200, 50) becomes
        // about RGB(100, 180, 45).
        if (!this.useCardThemeColor) {
            viewJadePlate.setBackgroundResource(heroModel.getJadePlateResId())
        } else {
            // 变色
            val bitmap = BitmapFactory.decodeResource(this.resources, heroModel.getJadePlateResId())
            val methodBitmap = Bitmap.createBitmap(bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(methodBitmap)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            bitmapCanvas.drawBitmap(bitmap, 0F, 0F, paint)
            viewJadePlate.backgroundDrawable = BitmapDrawable(methodBitmap)
        }


        val llHeroSkill = findViewById<LinearLayout>(R.id.llHeroSkill)

        val skillOneTv = findViewById<TextView>(R.id.tvSkillOne)
        val skillTwoTv = findViewById<TextView>(R.id.tvSkillTwo)
        val skillThreeTv = findViewById<TextView>(R.id.tvSkillThree)
        val skillFourTv = findViewById<TextView>(R.id.tvSkillFour)

        //字体
        val myType = Typeface.createFromAsset(this.assets, "youyuan.ttf")
        skillOneTv.typeface = myType
        skillTwoTv.typeface = myType
        skillThreeTv.typeface = myType
        skillFourTv.typeface = myType


        val skillOneNameTv = findViewById<StrokeTextview>(R.id.tvSkillOneName)
        val skillTwoNameTv = findViewById<StrokeTextview>(R.id.tvSkillTwoName)
        val skillThreeNameTv = findViewById<StrokeTextview>(R.id.tvSkillThreeName)
        val skillFourNameTv = findViewById<StrokeTextview>(R.id.tvSkillFourName)
        val relationPersonTv = findViewById<TextView>(R.id.tvRelationPerson)
        val nameTextTyep = Typeface.createFromAsset(this.assets, "fzlsft.ttf")
        relationPersonTv.typeface = Typeface.createFromAsset(this.assets, "fzlsjt.ttf")

        // 设置关联人物
        if (heroModel.isMoreSettings && !heroModel.relationPerson.isEmpty()) {
            relationPersonTv.text = heroModel.relationPerson
            relationPersonTv.visibility = View.VISIBLE
        }

        if (!this.useCardThemeColor) {
            skillOneNameTv.backgroundResource = heroModel.getSkillNameBgResId(1)
            skillTwoNameTv.backgroundResource = heroModel.getSkillNameBgResId(2)
            skillThreeNameTv.backgroundResource = heroModel.getSkillNameBgResId(3)
            skillFourNameTv.backgroundResource = heroModel.getSkillNameBgResId(4)
        } else {
            val bitmap = BitmapFactory.decodeResource(this.resources, heroModel.getSkillNameBgResId(0))
            // 普通技能名称底图
            val skillNameBgDraw = createColorSkillBg(bitmap!!)

            // 设置觉醒后的技能色
            heroModel.isAwakeSkill[0] = true
            val bitmap2 = BitmapFactory.decodeResource(this.resources, heroModel.getSkillNameBgResId(0))
            val awakeSkillNameBgDraw = createColorSkillBg(bitmap2!!)
            heroModel.isAwakeSkill[0] = false
            skillOneNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[1]) awakeSkillNameBgDraw else skillNameBgDraw
            skillTwoNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[2]) awakeSkillNameBgDraw else skillNameBgDraw
            skillThreeNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[3]) awakeSkillNameBgDraw else skillNameBgDraw
            skillFourNameTv.backgroundDrawable = if (heroModel.isAwakeSkill[4]) awakeSkillNameBgDraw else skillNameBgDraw
        }
        skillOneNameTv.typeface = nameTextTyep
        skillTwoNameTv.typeface = nameTextTyep
        skillThreeNameTv.typeface = nameTextTyep
        skillFourNameTv.typeface = nameTextTyep

        // 卡片细节技能选择情况
        val skillNum = intent.getIntExtra("skillNum", 0)

        if (heroModel.isUseAwakeSkill) {
            if (heroModel.isAwakeSkill[1]) {
                skillOneNameTv.textColor = Color.WHITE
                skillOneNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[2]) {
                skillTwoNameTv.textColor = Color.WHITE
                skillTwoNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[3]) {
                skillThreeNameTv.textColor = Color.WHITE
                skillThreeNameTv.setDrawStroke(true)
            }

            if (heroModel.isAwakeSkill[4]) {
                skillFourNameTv.textColor = Color.WHITE
                skillFourNameTv.setDrawStroke(true)
            }
        }

        // 第一技能效果添加
        Util.parseHeroSkillDes(skillOneTv, heroModel.skillOneDes)
        skillOneNameTv.text = heroModel.skillOneName

        val skillTwoName = heroModel.skillTwoName
        val skillTwoDes = heroModel.skillTwoDes
        var hasSkillTwo = !skillTwoName.isEmpty()
        var hasSkillTwoDes = !skillTwoDes.isEmpty()
        if (hasSkillTwo && hasSkillTwoDes && skillNum >= 1) {
            Util.parseHeroSkillDes(skillTwoTv, heroModel.skillTwoDes)
            skillTwoTv.visibility = View.VISIBLE
            skillTwoNameTv.text = heroModel.skillTwoName
            skillTwoNameTv.visibility = View.VISIBLE
        }

        val skillThreeName = heroModel.skillThreeName
        val skillThreeDes = heroModel.skillThreeDes
        var hasSkillThree = !skillThreeName.isEmpty()
        var hasSkillThreeDes = !skillThreeDes.isEmpty()
        if (hasSkillThree && hasSkillThreeDes && skillNum >= 2) {
            Util.parseHeroSkillDes(skillThreeTv, heroModel.skillThreeDes)
            skillThreeTv.visibility = View.VISIBLE
            skillThreeNameTv.text = heroModel.skillThreeName
            skillThreeNameTv.visibility = View.VISIBLE
        }

        val skillFourName = heroModel.skillFourName
        val skillFourDes = heroModel.skillFourDes
        var hasSkillFour = !skillFourName.isEmpty()
        var hasSkillFourDes = !skillFourDes.isEmpty()
        if (hasSkillFour && hasSkillFourDes && skillNum == 3) {
            Util.parseHeroSkillDes(skillFourTv, heroModel.skillFourDes)
            skillFourTv.visibility = View.VISIBLE
            skillFourNameTv.text = heroModel.skillFourName
            skillFourNameTv.visibility = View.VISIBLE
        }

        // 等待技能介绍生成时修正相对布局的技能名称
        llHeroSkill.postDelayed({

            // The gap threshold is 42 px here. Skill one at top 0 with height 30 and skill two at
            // top 30 gives skill two a margin of 12. Names sit 25 px from the left, and their top
            // formula matches the other cards.
            if (skillTwoTv.top - skillOneTv.top < 21 * 2) {
                val layoutParams = skillTwoTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 21 * 2 - skillOneTv.height
                skillTwoTv.layoutParams = layoutParams
                skillTwoTv.requestLayout()
            }

            skillTwoTv.postDelayed(
                    {
                        val skillOneNameParams = skillOneNameTv.layoutParams as FrameLayout.LayoutParams
                        skillOneNameParams.setMargins(25, skillOneTv.top + llHeroSkill.top - 24 + (skillOneTv.textSize / 2).toInt(), 0, 0)
                        skillOneNameTv.layoutParams = skillOneNameParams

                        val skillTwoNameParams = skillTwoNameTv.layoutParams as FrameLayout.LayoutParams
                        skillTwoNameParams.setMargins(25, skillTwoTv.top + llHeroSkill.top - 24 + (skillTwoTv.textSize / 2).toInt(), 0, 0)
                        skillTwoNameTv.layoutParams = skillTwoNameParams
                    },
                    skillNameLayoutDelayMiles
            )

            if (skillThreeTv.top - skillTwoTv.top < 21 * 2) {
                val layoutParams = skillThreeTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 21 * 2 - skillTwoTv.height
                skillThreeTv.layoutParams = layoutParams
                skillThreeTv.requestLayout()
            }

            skillThreeTv.postDelayed(
                    {
                        val skillThreeNameParams = skillThreeNameTv.layoutParams as FrameLayout.LayoutParams
                        skillThreeNameParams.setMargins(25, skillThreeTv.top + llHeroSkill.top - 24 + (skillThreeTv.textSize / 2).toInt(), 0, 0)
                        skillThreeNameTv.layoutParams = skillThreeNameParams
                    },
                    skillNameLayoutDelayMiles
            )

            if (skillFourTv.top - skillThreeTv.top < 21 * 2) {
                val layoutParams = skillFourTv.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 21 * 2 - skillThreeTv.height
                skillFourTv.requestLayout()
            }

            skillFourTv.postDelayed(
                    {
                        val skillFourNameParams = skillFourNameTv.layoutParams as FrameLayout.LayoutParams
                        skillFourNameParams.setMargins(25, skillFourTv.top + llHeroSkill.top - 24 + (skillFourTv.textSize / 2).toInt(), 0, 0)
                        skillFourNameTv.layoutParams = skillFourNameParams
                    },
                    skillNameLayoutDelayMiles
            )
        },
                skillNameLayoutDelayMiles / 2
        )

        // 备注
        val tvHeroRemark = findViewById<TextView>(R.id.tvHeroRemark)
        if (heroModel.isMoreSettings && !heroModel.heroRemark.isEmpty()) {
            tvHeroRemark.typeface = Typeface.createFromAsset(this.assets, "hyfs.ttf")
            val spannable = Spannable.Factory.getInstance().newSpannable(heroModel.heroRemark + "  ")
            spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHeroRemark.text = spannable
            tvHeroRemark.visibility = View.VISIBLE
        }


        val cbColorFilter = findViewById<CheckBox>(R.id.cbColorFilter)
        val viewFilter = findViewById<View>(R.id.viewFilter)

        // 获取过滤色
        val filterColor: Int = if (this.useCardThemeColor) {
            this.intent.getIntExtra("cardThemeColor", Color.WHITE)
        } else {
            // Without a theme colour, the overlay colour comes from hero.filterColor rather than
            // heroDesColor. The !! throws if hero is null.
            resources.getColor(heroCardView.hero!!.filterColor)
        }

        viewFilter.setBackgroundColor(filterColor)
        viewFilter.alpha = 0.2f

        val PrevViewFilter = findViewById<View>(R.id.PrevViewFilter)
        PrevViewFilter.setBackgroundColor(filterColor)
        PrevViewFilter.alpha = 0.2f
        val paramsFilter = PrevViewFilter.layoutParams as FrameLayout.LayoutParams
        paramsFilter.width = (ivCardFrame.height * 0.7).toInt()
        PrevViewFilter.layoutParams = paramsFilter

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

        val sbTextSize = findViewById<SeekBar>(R.id.sbTextSize)
        val tvTextSize = findViewById<StrokeTextview>(R.id.tvTextSize)
        // WarHeroCardSeekBarInit gets the same holders and views as the other cards' listeners,
        // with the model held as a WarHeroResModel.
        sbTextSize.onSeekBarChangeListener(
                WarHeroCardSeekBarInit(
                        Ref.ObjectRef<TextView>().apply { element = tvTextSize }, Ref.FloatRef().apply { element = 40F }, this, skillOneTv, Ref.ObjectRef<WarHeroResModel>().apply { element = heroModel },
                        skillTwoTv, skillThreeTv, skillFourTv, tvHeroRemark,
                        llHeroSkill, skillOneNameTv, skillTwoNameTv, skillThreeNameTv, skillFourNameTv, flHeroCard, ivCardFrame
                )
        )

        // 低像素设备延时刷新预览图,之后重新设置人物图
        if (isLowPixelDevice) {
            // On low-pixel devices the preview is snapshotted 100 ms after init. 5000 ms after
            // that, ivCardPic is resized to 0.7 of the frame height wide, and its picture is
            // loaded again from PHOTO_URI or man_soldiers.
            ivCardPic.postDelayed({
                refreshPrevView(flHeroCard,ivCardFrame)
                ivCardFrame.postDelayed(
                        {
                            val params = ivCardPic.layoutParams as FrameLayout.LayoutParams
                            params.width = (ivCardFrame.height * 0.7).toInt()
                            ivCardPic.layoutParams = params
                            if ("$PHOTO_URI" == "null") {
                                ivCardPic.setImageDrawable(resources.getDrawable(R.mipmap.man_soldiers))
                            } else {
                                ivCardPic.imageURI = PHOTO_URI
                            }
                        },
                        5000
                )
            },100)
        }
    }
}
