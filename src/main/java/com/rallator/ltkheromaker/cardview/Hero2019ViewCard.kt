package com.rallator.ltkheromaker.cardview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log

import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.CardMovableElementType
import com.rallator.ltkheromaker.view.MovableElementCard
import kotlin.math.max

/**
 * 2019最新ui
 */
class Hero2019ViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HeroCardBaseView(
    context,
    attrs
), MovableElementCard {

    override var mHeroHpDrawingInfo: HeroHpDrawingInfo =
        HeroHpDrawingInfo(140f, 40f, 36f, 176f, 80f)
    override var mHeroArmorDrawingInfo: HeroArmorDrawingInfo =
        HeroArmorDrawingInfo(140f, 41f, 82f)
    override var mCardPackDrawingInfo: CardPackDrawingInfo =
        CardPackDrawingInfo(654f, 974f, 658f, 1020f)
    override var mHeroCardVersion: HeroCardVersion = HeroCardVersion.UI_2019

    /**
     * When this is HeroName or HeroDes, drawHeroName or drawHeroDes returns early unless called
     * with isDrawToMovableView true, so that element appears only through the movable-view
     * methods.
     */
    override var currentMovableElement: CardMovableElementType =
        CardMovableElementType.None

    /**
     * While null, onDraw draws nothing beyond the base view, and drawElement and the two
     * movable-view methods throw on the !! dereference.
     */
    var hero: HeroResModel? = null

    /**
     * Reassigned on every onDraw just before the name is drawn; drawElement and
     * drawHeroNameToMovableView reuse whatever value the last onDraw left here.
     */
    var heroNameTypeface: Typeface = Typeface.DEFAULT

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.d("yzc", "HeroCard2019View: onMeasure")
        // super.onMeasure runs first, but its result is overwritten, so the view is always 739 by
        // 1064 whatever the parent asks; the hard-coded drawing coordinates below, such as the
        // 1064-high kingdom strip, assume that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //统一制卡尺寸
        setMeasuredDimension(739, 1064)
    }

    fun setHeroResModel(model: HeroResModel) {
        // The cast yields null when nothing is cached, and null != false is true, so conversion is
        // on by default and only an explicit cached false turns it off. The caller's model is
        // changed in place before it is stored.
        if (ACache.get(context)
                .getAsObject(MainActivity.autoTransChineseMode) as? Boolean != false
        ) {
            //繁体
            model.heroDes =
                ChineseUtils.transfer(Util.ToSBC(model.heroDes), TransType.SIMPLE_TO_TAIWAN)
            model.heroName =
                ChineseUtils.transfer(Util.ToSBC(model.heroName), TransType.SIMPLE_TO_TAIWAN)
        }
        hero = model
        // Schedules onDraw so the new hero is painted.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        Log.d("yzc", "HeroCard2019View: onDraw")
        super.onDraw(canvas)
        if (canvas == null) return
        // With no hero set, the whole card body is skipped.
        hero?.run {
            //设置主题色
            if (MainActivity.useCardThemeColor) {
                //设置主题色
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                // The saturation floor and forced full value keep the tint bright. Example: a pure
                // black theme colour (s 0, v 0) becomes s 0.1, v 1, a near white of about (255,
                // 230, 230), so red is kept and green and blue are scaled to about 0.9.
                hsv[1] = hsv[1].coerceAtLeast(0.1f)
                hsv[2] = 1f
                val themeColor = Color.HSVToColor(hsv)
                // themeMatrix must be ready before drawCardBackground, which turns it into the
                // paint's colour filter for non-empire cards.
                themeMatrix.setScale(
                    Color.red(themeColor) / 255.0f,
                    Color.green(themeColor) / 255.0f,
                    Color.blue(themeColor) / 255.0f,
                    1.0f
                )
            }
            // The background goes first because every later layer is drawn over it.
            drawCardBackground(canvas, this)
            drawHp(canvas, this)
            //取消设置主题色
            if (MainActivity.useCardThemeColor) {
                // The filter set in drawCardBackground is still on the paint while HP is drawn, so
                // HP is tinted too; clearing it here keeps the kingdom name, text and later layers
                // in their own colours.
                paint.colorFilter = null
            }
            drawKingdomName(canvas, this)
            drawHeroDes(canvas, this)
            // Setting 0, 1 and 2 choose fixed fonts and any other value falls back to the last
            // asset; the font is loaded from assets on each draw.
            heroNameTypeface = when (MainActivity.heroNameTypeFace) {
                0 -> Typeface.createFromAsset(
                    context.assets,
                    "jmmcsgsfix.ttf"
                )
                1 -> Typeface.createFromAsset(context.assets, "stflt.ttf")
                2 -> Typeface.DEFAULT
                else -> Typeface.createFromAsset(context.assets, "jmmc.ttf")
            }
            //绘制武将名字
            if (heroName.length in 1..8) {
                drawHeroName(canvas, this)
            }
            // God heroes get neither the skill band nor the card package.
            if (this@run !is GodHero2019ResModel) {
                drawSkillButtonBackground(canvas, this)
            }
            // Each optional layer below needs isMoreSettings and a non-empty field of its own.
            if (isMoreSettings) {
                if (copyRight.isNotEmpty() || painter.isNotEmpty()) {
                    drawCopyrightAndPainter(canvas, this)
                }
            }
            if (isMoreSettings) {
                if (cardId.isNotEmpty()) {
                    drawHeroCardId(canvas, this)
                }
            }
            if (isMoreSettings) {
                if (packageName.isNotEmpty()) {
                    if (this@run !is GodHero2019ResModel) {
                        drawHeroCardPackage(canvas, this@run)
                    }
                }
            }
            if (isMoreSettings) {
                if (isDrawArmor) {
                    drawArmor(canvas, this)
                }
            }
        }
    }

    fun drawCardBackground(
        canvas: Canvas?,
        hero: HeroResModel
    ) {
        // Decoded from resources on every draw and painted unscaled at the top-left corner.
        var cardBgBitmap = BitmapFactory.decodeResource(
            resources,
            hero.cardBackgroundResId
        )
        Log.e(
            "cardBg Size",
            "width:" + cardBgBitmap.width + ",hrigth:" + cardBgBitmap.height
        )
        // Empire cards get a recoloured copy of the bitmap instead of a colour filter, so only
        // non-empire cards leave a filter on the paint.
        if (MainActivity.useCardThemeColor) {
            //设置主题色
            if (hero.isEmpire) {
                //帝国模式主题色绘图
                cardBgBitmap =
                    HeroCardView.createEmpireColorCardBackgroundBitmap(
                        cardBgBitmap
                    )
            } else {
                // This filter stays on the paint after the method returns; onDraw clears it only
                // after HP is drawn.
                paint.colorFilter = ColorMatrixColorFilter(themeMatrix)
            }
        }
        canvas?.drawBitmap(
            cardBgBitmap,
            0f, 0f,
            paint
        )
        //绘制双势力
        if (hero.dualKingdomId != -1) {
            var kingdomResId = -1
            // Picks the second kingdom's art: 7 or 10 give wu, 9 gives shu, and 8, 11 or 12 give
            // qun.
            when (hero.dualKingdomId) {
                7, 10 -> //吴
                    kingdomResId =
                        R.mipmap.wu_new
                9 -> //蜀
                    kingdomResId =
                        R.mipmap.shu_new
                8, 11, 12 -> //群
                    kingdomResId =
                        R.mipmap.qun_new
            }
            // In ComposeShader the first shader is the destination and the second the source, so
            // SRC_IN shows the kingdom art only where the frame mask has alpha.
            val shader = ComposeShader(
                BitmapShader(
                    BitmapFactory.decodeResource(resources, R.mipmap.frame_mask_classical_new),
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                ),
                BitmapShader(
                    BitmapFactory.decodeResource(resources, kingdomResId),
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                ),
                PorterDuff.Mode.SRC_IN
            )
            paint.shader = shader
            // Only the left strip, 130 px wide and the full card height, is filled. Any theme
            // filter from above still applies, so the strip is tinted as well.
            canvas?.drawRect(0f, 0f, 130f, 1064f, paint)
            // Cleared so later draws with the shared paint use plain colours again.
            paint.shader = null
        }
    }

    fun drawHeroDes(
        canvas: Canvas?,
        hero: HeroResModel,
        isDrawToMovableView: Boolean = false
    ) {
        // Skipped here while the description is being dragged, since the movable view draws it
        // instead.
        if (currentMovableElement == CardMovableElementType.HeroDes && !isDrawToMovableView) {
            return
        }
        // The description is drawn twice: first as a 3 px black outline, then as a fill over it.
        paint.textSize = 48f
        paint.isAntiAlias = true
        paint.typeface = Typeface.createFromAsset(context.assets, "DFPNewChuan-B5.ttf")
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE
        val desArray = hero.heroDes
        // Characters are stacked vertically, 48 px apart. The offset (5 - length) * 22 centres
        // short descriptions, and each name character beyond 4 lifts the column 18 px. Example: a
        // non-god card with a 4-character description and a 5-character name starts at y = 242 +
        // 22 - 18 = 246, then 294, 342, 390.
        for (i in desArray.indices) {
            // God cards put the column on the right at x 630 with a higher base of 195; all others
            // use x 48 and base 242.
            if (hero is GodHero2019ResModel) {
                canvas?.drawText(
                    hero.heroDes[i].toString(),
                    630f + heroDesMovePoint.x,
                    195f + heroDesMovePoint.y + i * 48 +
                            (5 - hero.heroDes.length) * 22 -
                            18 * (max(hero.heroName.length, 4) - 4),
                    paint
                )
            } else {
                canvas?.drawText(
                    hero.heroDes[i].toString(),
                    48f + heroDesMovePoint.x,
                    242f + heroDesMovePoint.y + i * 48 +
                            (5 - hero.heroDes.length) * 22 -
                            18 * (max(hero.heroName.length, 4) - 4),
                    paint
                )
            }
        }
        // Fill colour: empire cards use the theme colour (clamped as in onDraw) or their own
        // description colour, and every other card uses yellow.
        if (hero.isEmpire) {
            if (MainActivity.useCardThemeColor) {
                //设置主题色
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                hsv[1] = hsv[1].coerceAtLeast(0.1f)
                hsv[2] = 1f
                paint.color = Color.HSVToColor(hsv)
            } else paint.color = context.resources
                .getColor(hero.heroDesColor)
        } else {
            paint.color = Color.YELLOW
        }
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        // Second pass with the same positions, so the fill sits exactly inside the outline.
        for (i in desArray.indices) {
            if (hero is GodHero2019ResModel) {
                canvas?.drawText(
                    hero.heroDes[i].toString(),
                    630f + heroDesMovePoint.x,
                    195f + heroDesMovePoint.y + i * 48 +
                            (5 - hero.heroDes.length) * 22 -
                            18 * (max(hero.heroName.length, 4) - 4),
                    paint
                )
            } else {
                canvas?.drawText(
                    hero.heroDes[i].toString(),
                    48f + heroDesMovePoint.x,
                    242f + heroDesMovePoint.y + i * 48 +
                            (5 - hero.heroDes.length) * 22 -
                            18 * (max(hero.heroName.length, 4) - 4),
                    paint
                )
            }
        }
    }

    fun drawHeroName(
        canvas: Canvas?,
        hero: HeroResModel,
        isDrawToMovableView: Boolean = false
    ) {
        // Skipped here while the name is being dragged, since the movable view draws it instead.
        if (currentMovableElement == CardMovableElementType.HeroName && !isDrawToMovableView) {
            return
        }
        // 名字超过八个字时不绘制
        if (hero.heroName.length > 8) return
        val paddingCorrections6Des = floatArrayOf(
            -1f, 10f, 10f, 35f, 35f, 20f, 20f, 20f, 20f
        )
        val paddingCorrections5Des = floatArrayOf(
            -1f, 10f, 10f, 25f, 25f, 10f, 10f, 10f, 10f
        )
        val textSize = floatArrayOf(
            -1f, 96f, 96f, 80f, 64f, 60f, 60f, 56f, 56f
        )
        val leftCorrection = floatArrayOf(
            -1f, 20f, 20f, 28f, 36f, 38f, 38f, 42f, 42f
        )
        val topPosCorrection = floatArrayOf(
            -1f, 550f, 550f, 510f, 500f, 500f, 480f, 416f, 330f
        )
        val fontSpace = floatArrayOf(
            -1f, 122f, 122f, 84f, 74f, 64f, 64f, 62f, 62f
        )
        // Entry 0 of each table is a -1 filler that is never used, because onDraw only calls this
        // for lengths 1 to 8 and longer names return above.
        val heroNameArrayLeftSpace = floatArrayOf(
            -1f, 585f, 585f, 585f, 585f, 587f, 587f, 587f, 587f
        )[hero.heroName.length]
        // Non-god cards never get this shift. God cards move up 20 px when the description has 6
        // characters and the name at least 4, and 30 px otherwise.
        val topSpaceFirstNum = floatArrayOf(
            -1f, -30f, -30f, -30f, -30f, -30f, -30f, -30f, -30f
        )[hero.heroName.length].let {
            if (hero !is GodHero2019ResModel) {
                0f
            } else if (hero.heroDes.length == 6 && hero.heroName.length >= 4) {
                -20f
            } else {
                it
            }
        }

        // 非神将按描述长度修正名字的横向位置
        val leftPosHeroDes = if (hero is GodHero2019ResModel) heroNameArrayLeftSpace
        else when (
            hero.heroDes.length
        ) {
            // Any other description length adds no offset.
            5 -> {
                paddingCorrections5Des[hero.heroName.length]
            }
            6 -> {
                paddingCorrections6Des[hero.heroName.length]
            }
            else -> {
                0f
            }
        }
        // Example for a god card with a 4-character name and a 6-character description: x = 36 +
        // 585 = 621, y = 500 - 20 + 74 * i, size 64.
        val left = leftCorrection[hero.heroName.length]
        val topPos = topPosCorrection[hero.heroName.length]
        val space = fontSpace[hero.heroName.length]
        paint.textSize = textSize[hero.heroName.length]
        paint.typeface = heroNameTypeface
        // The name is drawn vertically, one character every `space` px. Example: a non-god name
        // of 3 with description 6 is drawn at x = 28 + 35 = 63, y = 510 + 84*i, size 80.
        for (i in hero.heroName.indices) {
            // Each character is drawn three times: a 6 px white stroke with a drop shadow, a 5 px
            // black stroke, then a white fill. The wider white stroke leaves a thin white rim
            // outside the black outline.
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            // Names longer than 2 characters get a tighter shadow (radius 1, no x shift) than 1-
            // or 2-character names (radius 4, shifted 2 px right).
            if (hero.heroName.length > 2) {
                paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
            } else {
                paint.setShadowLayer(4f, 2f, 4f, Color.BLACK)
            }
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameMovePoint.x + left + leftPosHeroDes,
                heroNameMovePoint.y + topPos + topSpaceFirstNum + space * i,
                paint
            )
            //清阴影
            paint.setShadowLayer(0f, 0f, 0f, 0)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameMovePoint.x + left + leftPosHeroDes,
                heroNameMovePoint.y + topPos + topSpaceFirstNum + space * i,
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameMovePoint.x + left + leftPosHeroDes,
                heroNameMovePoint.y + topPos + topSpaceFirstNum + space * i,
                paint
            )
        }
    }

    fun drawSkillButtonBackground(
        canvas: Canvas,
        hero: HeroResModel
    ) {
        // The band runs from x 110 to the right edge and from y 973 to just below the card's 1064
        // px height; the divider bitmap is drawn on top of it.
        paint.color = resources.getColor(hero.skillDesBgResId)
        canvas.drawRect(110f, 973f, 739f, 1069f, paint)
        canvas.drawBitmap(
            BitmapFactory.decodeResource(resources, R.mipmap.divider),
            158f, 990f,
            paint
        )
    }

    fun drawCopyrightAndPainter(
        canvas: Canvas?,
        hero: HeroResModel
    ) {
        var paddingLeft = 0f
        var paddingTop = 0f
        paint.textSize = 16f
        paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
        paint.color = Color.BLACK
        // On god cards the text is white and moves 7 px right and 8 px up.
        if (hero is GodHero2019ResModel) {
            paint.color = Color.WHITE
            paddingLeft = 7f
            paddingTop = -8f
        }
        //绘制版权/画师
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        val text = StringBuilder()
        if (hero.copyRight.length > 5) {
            text.append("™＆© ").append(hero.copyRight)
        }
        if (hero.painter?.isNullOrBlank() == false) {
            text.append(
                if (text.isEmpty()) "Illustration: " else " .Illustration: "
            ).append(hero.painter)
        }
        if (!text.isBlank()) {
            canvas?.drawText(
                text.toString(),
                166f + paddingLeft,
                1028f + paddingTop,
                paint
            )
        }
    }

    fun drawHeroCardId(
        canvas: Canvas?,
        hero: HeroResModel
    ) {
        //绘制卡牌编号
        var paddingTop = 0f
        paint.textSize = 18f
        paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
        paint.color = Color.BLACK
        if (hero is GodHero2019ResModel) {
            paint.color = Color.WHITE
            paddingTop = -8f
        }
        var paddingLeft = 0f
        // Ids longer than 7 characters move left 9 px per extra character so the text keeps about
        // the same right end. Example: a 10-character id starts at x = 573 - 27 = 546.
        if (hero.cardId.length > 7) {
            paddingLeft = (hero.cardId.length - 7) * 9f
        }
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        //绘制卡牌编号
        canvas?.drawText(
            hero.cardId,
            573f - paddingLeft,
            1029f + paddingTop,
            paint
        )
    }


    /**
     * Draws only the text and icon layers into the bitmap, with no background. It throws if no
     * hero is set. Unlike onDraw, it does not check whether the optional fields are empty.
     */
    override fun drawElement(bitmap: Bitmap) {
        // Wraps the given bitmap, so every layer is drawn straight into it.
        val canvas = Canvas(bitmap)
        hero!!.run {
            // Called without isDrawToMovableView, so a name or description that is being dragged
            // is left out of the bitmap. The name uses the typeface chosen by the last onDraw.
            drawHeroName(canvas, hero = this)
            drawHeroDes(canvas, hero = this)
            drawKingdomName(canvas, this)
            drawHp(canvas, this)
            if (isMoreSettings) {
                drawCopyrightAndPainter(canvas, this)
                drawHeroCardId(canvas, this)
                if (isDrawArmor) {
                    drawArmor(canvas, this)
                }
                if (this !is GodHero2019ResModel) {
                    drawHeroCardPackage(canvas, this)
                }
            }
        }
    }

    /**
     * Passes true so the name is drawn even while it is the current movable element.
     */
    override fun drawHeroNameToMovableView(canvas: Canvas) {
        hero!!.run {
            drawHeroName(canvas, this, true)
        }
    }

    /**
     * Passes true so the description is drawn even while it is the current movable element.
     */
    override fun drawHeroDesToMovableView(canvas: Canvas) {
        hero!!.run {
            drawHeroDes(canvas, this, true)
        }
    }

    override fun addHeroNameTranslate(translate: PointF) {
        // Offsets add up across calls; every drawHeroName pass adds this point to its coordinates,
        // and cardInvalidate must be called for the move to show.
        heroNameMovePoint.x = heroNameMovePoint.x + translate.x
        heroNameMovePoint.y = heroNameMovePoint.y + translate.y
    }

    override fun addHeroDesTranslate(translate: PointF) {
        // Added in the same way to every description position in drawHeroDes.
        heroDesMovePoint.x = heroDesMovePoint.x + translate.x
        heroDesMovePoint.y = heroDesMovePoint.y + translate.y
    }

    override fun cardInvalidate() {
        // Requests a redraw so the accumulated offsets or element changes are painted.
        invalidate()
    }
}
