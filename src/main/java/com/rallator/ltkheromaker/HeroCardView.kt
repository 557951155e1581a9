/*
 * Renders a hero card at a fixed 732×1028 size from a HeroResModel. It stacks the background, HP
 * icons, kingdom frame, description, a vertical name and optional credit, id and package badges.
 * onDraw reads global settings from MainActivity (theme colour toggle, theme colour, name font
 * choice) and calls the draw helpers in a set order. All helpers share one Paint whose typeface,
 * size, style, colour, shadow, shader and colour filter carry over from call to call, so each
 * helper sets what it uses and the order decides what is inherited. drawElement repeats the
 * overlay layers onto an external bitmap, and the companion builds pixel-tinted empire
 * backgrounds.
 */
package com.rallator.ltkheromaker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.JinHeroResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement

/**
 * The view needs the AttributeSet constructor so it can be inflated from a layout; it also
 * implements DrawOutFrameCardElement so the same layers can be painted into a bitmap.
 */
class HeroCardView(context: Context, attr: AttributeSet) : View(context, attr), DrawOutFrameCardElement {


    /**
     * While this is null, onDraw paints nothing; drawElement dereferences it with !! and needs it
     * set first.
     */
    var hero: HeroResModel? = null

    /**
     * One Paint shared by every helper; settings left by one helper stay in force for the next
     * unless that helper overrides them.
     */
    val paint = Paint()

    /**
     * Reassigned on every onDraw before the names are drawn; drawElement uses whatever the last
     * onDraw left, or the system default if the view was never drawn.
     */
    var heroNameTypeface: Typeface = Typeface.DEFAULT

    /**
     * Channel-scaling matrix for tinting; it is refreshed only in onDraw when theme colour is on,
     * so drawElement reuses the last values.
     */
    var themeMatrix = ColorMatrix()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The requested specs are ignored; every hard-coded coordinate below assumes this 732×1028
        // canvas.
        setMeasuredDimension(732, 1028)
    }

    /**
     * invalidate() schedules a redraw so the new model appears on the next frame.
     */
    fun setHeroResModel(model: HeroResModel) {
        this.hero = model
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        hero?.let {
            val isUsingThemeColor = MainActivity.useCardThemeColor
            if (isUsingThemeColor) {
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                // Saturation is raised to at least 0.1 and value forced to 1, so the tint is
                // always a full-brightness colour; black (s 0, v 0) becomes a pale red of about
                // (255, 230, 230) instead of blacking out the card.
                hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                hsv[2] = 1.0f
                val themeColor = Color.HSVToColor(hsv)

                // setScale multiplies each channel by the theme channel over 255; with theme (255,
                // 128, 0) a white pixel becomes (255, 128, 0) and alpha stays as it was.
                themeMatrix.setScale(
                    Color.red(themeColor) / 255f,
                    Color.green(themeColor) / 255f,
                    Color.blue(themeColor) / 255f,
                    1f
                )
            }
            // Background first, then HP, because both may install the tint filter on the shared
            // paint.
            drawCardBackground(canvas, it)
            drawHp(canvas, it)
            // Removes the tint so the kingdom frame, description and name that follow are drawn in
            // their own colours.
            if (MainActivity.useCardThemeColor) {
                paint.colorFilter = null
            }
            drawKingdomName(canvas, it)
            drawHeroDes(canvas, it)

            // Font index 0, 1 or any value other than 2 loads a font file from assets on every
            // draw; 2 selects the system default.
            heroNameTypeface = when (MainActivity.heroNameTypeFace) {
                0 -> {
                    Typeface.createFromAsset(context.assets, "jmmcsgsfix.ttf")
                }
                1 -> {
                    Typeface.createFromAsset(context.assets, "stflt.ttf")
                }
                2 -> {
                    Typeface.DEFAULT
                }

                else -> {
                    Typeface.createFromAsset(context.assets, "jmmc.ttf")
                }
            }


            // Layout is chosen by name length; a one-character name uses the two-character layout,
            // and empty names or names longer than 6 draw no name at all.
            when (it.heroName.length) {
                6 -> drawHeroName6(canvas, it)
                5 -> drawHeroName5(canvas, it)
                4 -> drawHeroName4(canvas, it)
                3 -> drawHeroName3(canvas, it)
                2 -> drawHeroName2(canvas, it)
                1 -> drawHeroName2(canvas, it)

            }

            // Credits, card id and package badge are drawn only when isMoreSettings is set and
            // their field is non-empty.
            if (it.isMoreSettings && (it.copyRight.isNotEmpty() || it.painter.isNotEmpty())) {
                drawCopyrightAndPainter(canvas, it)
            }
            if (it.isMoreSettings && it.cardId.isNotEmpty()) {
                drawHeroCardId(canvas, it)
            }

            if (it.isMoreSettings && it.packageName.isNotEmpty()) {
                drawHeroCardPackage(canvas, it)
            }
        }

    }

    fun drawCardBackground(canvas: Canvas?, hero: HeroResModel) {

        // The background resource is decoded again on every draw.
        val decodedBitmap = BitmapFactory.decodeResource(resources, hero.cardBackgroundResId)

        Log.e("cardBg Size", "width:${decodedBitmap.width},hrigth:${decodedBitmap.height}")

        // Three cases: theme off keeps the raw bitmap; theme on with an empire hero builds a
        // pixel-tinted copy and leaves the paint unfiltered; theme on otherwise draws the raw
        // bitmap through the tint filter, which then stays on the paint for drawHp.
        val cardBackgroundBitmap = if (MainActivity.useCardThemeColor) {
            if (hero.isEmpire) {
                createEmpireColorCardBackgroundBitmap(decodedBitmap)
            } else {
                paint.colorFilter = ColorMatrixColorFilter(themeMatrix)
                decodedBitmap
            }
        } else {
            decodedBitmap
        }
        canvas?.drawBitmap(cardBackgroundBitmap, 0F, 0F, paint)
    }

    fun drawHp(canvas: Canvas?, hero: HeroResModel) {
        var hpBitmap = BitmapFactory.decodeResource(resources, hero.hpResId)

        // With isMoreSettings and one of four kingdom names, the full-HP icon comes from that
        // kingdom's default model instead of the hero's own; any other name, the fifth name
        // handled in drawKingdomName included, keeps the hero's icon.
        if (hero.isMoreSettings && !hero.kingdomName.isNullOrEmpty()) {
            when (hero.kingdomName) {
                "魏" -> {
                    hpBitmap = BitmapFactory.decodeResource(resources, WeiHeroResModel().hpResId)
                }
                "蜀" -> {
                    hpBitmap = BitmapFactory.decodeResource(resources, ShuHeroResModel().hpResId)
                }
                "吴" -> {
                    hpBitmap = BitmapFactory.decodeResource(resources, WuHeroResModel().hpResId)
                }
                "群" -> {
                    hpBitmap = BitmapFactory.decodeResource(resources, QunHeroResModel().hpResId)
                }
            }
        }

        // The empty-HP icon follows the same override rule as the full icon above.
        var hpEmptyBitmap = BitmapFactory.decodeResource(resources, hero.hpEmptyResId)

        if (hero.isMoreSettings && !hero.kingdomName.isNullOrEmpty()) {
            when (hero.kingdomName) {
                "魏" -> {
                    hpEmptyBitmap =
                        BitmapFactory.decodeResource(resources, WeiHeroResModel().hpEmptyResId)
                }
                "蜀" -> {
                    hpEmptyBitmap =
                        BitmapFactory.decodeResource(resources, ShuHeroResModel().hpEmptyResId)
                }
                "吴" -> {
                    hpEmptyBitmap =
                        BitmapFactory.decodeResource(resources, WuHeroResModel().hpEmptyResId)
                }
                "群" -> {
                    hpEmptyBitmap =
                        BitmapFactory.decodeResource(resources, QunHeroResModel().hpEmptyResId)
                }
            }
        }

        // With theme colour on, both icons revert to the hero's own resources, discarding any
        // kingdom override. Only non-empire heroes get the tint filter here.
        if (MainActivity.useCardThemeColor) {
            if (!hero.isEmpire) {
                paint.colorFilter = ColorMatrixColorFilter(themeMatrix)

            }
            hpBitmap = BitmapFactory.decodeResource(resources, hero.hpResId)
            hpEmptyBitmap = BitmapFactory.decodeResource(resources, hero.hpEmptyResId)
        }
        // HP from 0 to 13 is drawn as a row of icons. Any other value, negative ones included,
        // draws a single icon followed by text; HP 15 gives one icon at (172, 38) and " ×15" at
        // (206, 80).
        if (hero.heroHp in 0..13) {
            // When the maximum is shown, the row has heroMaxHp slots, and the first heroHp of them
            // are full.
            val iconCount = if (hero.isMoreSettings && hero.isDrawHeroMaxHp) {
                hero.heroMaxHp
            } else {
                hero.heroHp
            }

            // Icons step 36 px to the right; HP 3 of max 5 puts full icons at x 172, 208, 244 and
            // empty ones at 280 and 316.
            for (index in 0 until iconCount) {
                if (hero.isMoreSettings && hero.isDrawHeroMaxHp) {
                    canvas?.drawBitmap(
                        if (index < hero.heroHp) hpBitmap else hpEmptyBitmap,
                        172F + (index * 36),
                        38F,
                        paint
                    )
                } else {
                    canvas?.drawBitmap(hpBitmap, 172F + (index * 36), 38F, paint)
                }

            }
        } else {
            canvas?.drawBitmap(hpBitmap, 172F, 38F, paint)
            // The count is drawn twice, a 4 px black stroke and then a fill in the kingdom colour,
            // which gives outlined text. The paint keeps this font, size and fill style
            // afterwards.
            paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
            paint.textSize = 34F
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4F
            canvas?.drawText(" ×${hero.heroHp}", 206F, 80F, paint)
            paint.color = context.resources.getColor(hero.kingdomNameColor)
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0F
            canvas?.drawText(" ×${hero.heroHp}", 206F, 80F, paint)
        }
    }

    /**
     * Draws the description as a vertical column, first a black 3 px outline pass over every
     * character and then a fill pass on top of it.
     */
    fun drawHeroDes(canvas: Canvas?, hero: HeroResModel) {
        paint.textSize = 48F
        paint.isAntiAlias = true
        paint.typeface = Typeface.createFromAsset(context.assets, "DFPNewChuan-B5.ttf")
        paint.color = Color.BLACK
        paint.strokeWidth = 3F
        paint.style = Paint.Style.STROKE
        // Each character sits 48 px below the one before it, and the column shifts 22 px for each
        // character fewer than 5. A 4-character text starts at y 264 and ends at 408; 6 characters
        // start 22 px higher at 220. God cards use x 615 with base 195.
        for (index in hero.heroDes.indices) {
            if (hero !is GodHeroResModel) {
                canvas?.drawText(
                    hero.heroDes[index].toString(),
                    86F,
                    242F + (index * 48) + (22 * (5 - hero.heroDes.length)),
                    paint
                )
            } else {
                canvas?.drawText(
                    hero.heroDes[index].toString(),
                    615F,
                    195F + (index * 48) + (22 * (5 - hero.heroDes.length)),
                    paint
                )
            }

        }
        // The fill colour depends on the hero. Empire heroes get either the brightened theme
        // colour or their heroDesColor resource, and every non-empire hero gets yellow.
        if (hero.isEmpire) {
            if (MainActivity.useCardThemeColor) {
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                hsv[2] = 1.0f
                paint.color = Color.HSVToColor(hsv)
            } else {
                paint.color = context.resources.getColor(hero.heroDesColor)
            }
        } else {
            paint.color = Color.YELLOW
        }
        // Stroke width and style must be reset before the fill pass, or the second pass would only
        // thicken the outline.
        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL

        for (index in hero.heroDes.indices) {

            if (hero !is GodHeroResModel) {
                canvas?.drawText(
                    hero.heroDes[index].toString(),
                    86F,
                    242F + (index * 48) + (22 * (5 - hero.heroDes.length)),
                    paint
                )
            } else {
                canvas?.drawText(
                    hero.heroDes[index].toString(),
                    615F,
                    195F + (index * 48) + (22 * (5 - hero.heroDes.length)),
                    paint
                )
            }

        }
    }


    /**
     * 根据卡牌文本绘制，从两个字到六个字
     */
    fun drawHeroName6(canvas: Canvas?, hero: HeroResModel) {
        // God cards move the name into a right-hand column 530 px over. startY pushes the name
        // down further when the description is longer, so the two don't overlap.
        var startX: Float = if (hero is GodHeroResModel) {
            530F
        } else {
            0F
        }

        var startY: Float = when {
            hero.heroDes.length == 6 -> {
                if (hero is GodHeroResModel) {
                    -20F
                } else {
                    20F
                }
            }
            hero.heroDes.length == 5 -> {
                if (hero is GodHeroResModel) {
                    -30F
                } else {
                    10F
                }
            }
            else -> {
                if (hero is GodHeroResModel) {
                    -30F
                } else {
                    0F
                }
            }
        }

        // Each character is drawn in three passes at the same point: a 6 px white stroke with a
        // drop shadow, a 5 px black stroke without shadow, then a white fill. The result is a
        // white glyph with a black outline and a white halo.
        paint.textSize = 60F
        paint.typeface = heroNameTypeface
        for (index in hero.heroName.indices) {
            // An ampersand is replaced by a bitmap glyph. Its y is 46 px smaller than the text's
            // because drawBitmap positions the top edge while drawText positions the baseline.
            if (hero.heroName[index] == '&') {
                val andBitmap = BitmapFactory.decodeResource(resources, R.mipmap.font_and)
                canvas?.drawBitmap(andBitmap, 82F + startX, 424F + startY + index * 64, paint)
                continue
            }
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6F
            paint.setShadowLayer(1F, 0F, 4F, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                78F + startX,
                470F + startY + index * 64,
                paint
            )
            // The shadow layer persists on the paint, so it is cleared before the black outline
            // and fill; otherwise every later drawing would carry the shadow too.
            paint.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5F
            canvas?.drawText(
                hero.heroName[index].toString(),
                78F + startX,
                470F + startY + index * 64,
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0F
            // Characters step 64 px down; a non-God name with a 4-character description puts
            // characters at y 470, 534, … up to 790.
            canvas?.drawText(hero.heroName[index].toString(), 78F + startX, 470F + startY + index * 64, paint)
        }
    }

    /**
     * Same layout as the six-character version, but the baseline starts 30 px lower at 500 because
     * there is one character less.
     */
    fun drawHeroName5(canvas: Canvas?, hero: HeroResModel) {
        var startX: Float = if (hero is GodHeroResModel) {
            530F
        } else {
            0F
        }
        var startY: Float = when {
            hero.heroDes.length == 6 -> {
                if (hero is GodHeroResModel) {
                    -20F
                } else {
                    20F
                }
            }
            hero.heroDes.length == 5 -> {
                if (hero is GodHeroResModel) {
                    -30F
                } else {
                    10F
                }
            }
            else -> {
                if (hero is GodHeroResModel) {
                    -30F
                } else {
                    0F
                }
            }
        }

        paint.textSize = 60F
        paint.typeface = heroNameTypeface
        for (index in hero.heroName.indices) {
            if (hero.heroName[index] == '&') {
                val andBitmap = BitmapFactory.decodeResource(resources, R.mipmap.font_and)
                canvas?.drawBitmap(andBitmap, 82F + startX, 454F + startY + index * 64, paint)
                continue
            }
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6F
            paint.setShadowLayer(1F, 0F, 4F, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                78F + startX,
                500F + startY + index * 64,
                paint
            )
            paint.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5F
            canvas?.drawText(
                hero.heroName[index].toString(),
                78F + startX,
                500F + startY + index * 64,
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0F
            canvas?.drawText(hero.heroName[index].toString(), 78F + startX, 500F + startY + index * 64, paint)
        }
    }

    /**
     * Four-character names use a 64 px font with a 74 px step and no ampersand handling. Non-God
     * names move down 35 or 25 px for 6- or 5-character descriptions.
     */
    fun drawHeroName4(canvas: Canvas?, hero: HeroResModel) {
        var startX: Float = if (hero is GodHeroResModel) {
            530F
        } else {
            0F
        }
        var startY: Float = when {
            hero.heroDes.length == 6 -> {
                if (hero is GodHeroResModel) {
                    -20F
                } else {
                    35F
                }
            }
            hero.heroDes.length == 5 -> {
                if (hero is GodHeroResModel) {
                    -30F
                } else {
                    25F
                }
            }
            else -> {
                if (hero is GodHeroResModel) {
                    -30F
                } else {
                    0F
                }
            }
        }

        // Font size is set here because earlier helpers leave 48 px (description) or other sizes
        // on the shared paint.
        paint.textSize = 64F
        paint.typeface = heroNameTypeface
        for (index in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6F
            paint.setShadowLayer(1F, 0F, 4F, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                76F + startX,
                500F + startY + (index * 74),
                paint
            )
            paint.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5F
            canvas?.drawText(
                hero.heroName[index].toString(),
                76F + startX,
                500F + startY + (index * 74),
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0F
            canvas?.drawText(hero.heroName[index].toString(), 76F + startX, 500F + startY + (index * 74), paint)
        }
    }

    /**
     * Three-character names use 80 px text with an 84 px step. God cards always use (535, −30),
     * whatever the description length.
     */
    fun drawHeroName3(canvas: Canvas?, hero: HeroResModel) {
        var startX: Float
        var startY: Float
        if (hero is GodHeroResModel) {
            startX = 535F
            startY = -30F
        } else {
            startX = 0F
            startY = when {
                hero.heroDes.length == 6 -> {
                    0F + 35F
                }
                hero.heroDes.length == 5 -> {
                    0F + 25F
                }
                else -> {
                    0F + 0F
                }
            }
        }


        // A non-God name with a 5-character description draws at y 535, 619 and 703.
        paint.textSize = 80F
        paint.typeface = heroNameTypeface
        for (index in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6F
            paint.setShadowLayer(1F, 0F, 4F, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                64F + startX,
                510F + startY + (index * 84),
                paint
            )
            paint.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5F
            canvas?.drawText(
                hero.heroName[index].toString(),
                64F + startX,
                510F + startY + (index * 84),
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0F
            canvas?.drawText(hero.heroName[index].toString(), 64F + startX, 510F + startY + (index * 84), paint)
        }
    }

    /**
     * Two-character names, and one-character names through the dispatch in onDraw, use 96 px text
     * with a 122 px step. Only a 6-character description shifts a non-God name, by 10 px.
     */
    fun drawHeroName2(canvas: Canvas?, hero: HeroResModel) {
        var startX: Float
        var startY: Float
        if (hero is GodHeroResModel) {
            startX = 540F
            startY = -30F
        } else {
            startX = 0F
            startY = when {
                hero.heroDes.length == 6 -> {
                    0F + 10F
                }
                else -> {
                    0F + 0F
                }
            }
        }


        paint.textSize = 96F
        paint.typeface = heroNameTypeface
        for (index in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6F
            // This layout uses a softer, larger shadow (blur 4, offset 2, 4) than the smaller
            // layouts to suit the bigger glyphs.
            paint.setShadowLayer(4F, 2F, 4F, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                50F + startX,
                550F + startY + (index * 122),
                paint
            )
            paint.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5F
            canvas?.drawText(
                hero.heroName[index].toString(),
                50F + startX,
                550F + startY + (index * 122),
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0F
            canvas?.drawText(hero.heroName[index].toString(), 50F + startX, 550F + startY + (index * 122), paint)
        }
    }

    /**
     * Draws the kingdom frame in the top-left corner: as a preset bitmap, as custom
     * gradient-filled text, or as the hero's default frame.
     */
    fun drawKingdomName(canvas: Canvas?, hero: HeroResModel) {
        // In effect true only when isMoreSettings is set and kingdomName is non-empty; otherwise
        // control falls through to the default frame at the end.
        if (hero.isMoreSettings && (hero.kingdomName.isNotEmpty() || !hero.isMoreSettings)) {

            // God cards with the God kingdom literal use their own frame bitmap; any other name on
            // a God card is drawn as large 138 px text.
            if (hero is GodHeroResModel) {
                if (hero.kingdomName == "神") {
                    val godBitmap =
                        BitmapFactory.decodeResource(resources, hero.kingdomNameResId)
                    canvas?.drawBitmap(godBitmap, 0F, 0F, paint)
                    return
                }
                paint.textSize = 138F
                paint.typeface = Typeface.createFromAsset(context.assets, "stflt.ttf")
                paint.strokeWidth = 8F
                paint.style = Paint.Style.STROKE
                paint.color = Color.BLACK
                canvas?.drawText(
                    hero.kingdomName,
                    40F,
                    156F,
                    paint
                )

                paint.strokeWidth = 0F
                paint.style = Paint.Style.FILL
                // The gradient runs from (40, 90) to (80, 190) with six evenly spaced stops
                // alternating white and the kingdom colour, which gives diagonal bands; CLAMP
                // extends the end colours past the line.
                val gradient =
                    LinearGradient(
                        40f, 90f, 80f, 190f, intArrayOf(
                            Color.WHITE,
                            context.resources.getColor(hero.kingdomNameColor),
                            Color.WHITE,
                            context.resources.getColor(hero.kingdomNameColor),
                            Color.WHITE,
                            context.resources.getColor(hero.kingdomNameColor)
                        ), null,
                        Shader.TileMode.CLAMP
                    )
                // A shader overrides paint.color for the fill, so it is cleared right after the
                // draw or every later fill would use the gradient.
                paint.shader = gradient
                canvas?.drawText(
                    hero.kingdomName,
                    40F,
                    156F,
                    paint
                )
                paint.shader = null
                return
            } else {
                // Five known names map to a fresh default model. The hero's isEmpire flag is
                // copied onto it before its kingdomNameResId is read, and each branch returns so
                // the default frame is not drawn over it.
                when (hero.kingdomName) {
                    "魏" -> {
                        val kingdomNameHero =
                            WeiHeroResModel()
                        kingdomNameHero.isEmpire = hero.isEmpire
                        val kingdomIcon =
                            BitmapFactory.decodeResource(resources, kingdomNameHero.kingdomNameResId)
                        canvas?.drawBitmap(kingdomIcon, 0F, 0F, paint)
                        return
                    }
                    "蜀" -> {
                        val kingdomNameHero =
                            ShuHeroResModel()
                        kingdomNameHero.isEmpire = hero.isEmpire
                        val kingdomIcon =
                            BitmapFactory.decodeResource(resources, kingdomNameHero.kingdomNameResId)
                        canvas?.drawBitmap(kingdomIcon, 0F, 0F, paint)
                        return
                    }
                    "吴" -> {
                        val kingdomNameHero =
                            WuHeroResModel()
                        kingdomNameHero.isEmpire = hero.isEmpire
                        val kingdomIcon =
                            BitmapFactory.decodeResource(resources, kingdomNameHero.kingdomNameResId)
                        canvas?.drawBitmap(kingdomIcon, 0F, 0F, paint)
                        return
                    }
                    "群" -> {
                        val kingdomNameHero =
                            QunHeroResModel()
                        kingdomNameHero.isEmpire = hero.isEmpire
                        val kingdomIcon =
                            BitmapFactory.decodeResource(resources, kingdomNameHero.kingdomNameResId)
                        canvas?.drawBitmap(kingdomIcon, 0F, 0F, paint)
                        return
                    }
                    "晋" -> {
                        val kingdomNameHero =
                            JinHeroResModel()
                        kingdomNameHero.isEmpire = hero.isEmpire
                        val kingdomIcon =
                            BitmapFactory.decodeResource(resources, kingdomNameHero.kingdomNameResId)
                        canvas?.drawBitmap(kingdomIcon, 0F, 0F, paint)
                        return
                    }
                    else -> {
                        // Any other name is drawn as 108 px text with a black 8 px outline at (55,
                        // 126).
                        paint.textSize = 108F
                        paint.typeface = Typeface.createFromAsset(context.assets, "stflt.ttf")
                        paint.strokeWidth = 8F
                        paint.style = Paint.Style.STROKE
                        paint.color = Color.BLACK
                        canvas?.drawText(
                            hero.kingdomName,
                            55F,
                            126F,
                            paint
                        )

                        paint.strokeWidth = 0F
                        paint.style = Paint.Style.FILL
                        val gradient =

                            if (!hero.isEmpire && hero !is GodHeroResModel) {
                                // With theme colour on, the lower colour is the theme colour
                                // brightened the same way as in onDraw, rather than the kingdom
                                // colour resource.
                                if (MainActivity.useCardThemeColor) {
                                    val themeColor = MainActivity.cardThemeColor
                                    val hsv = FloatArray(3)
                                    Color.colorToHSV(themeColor, hsv)
                                    hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                                    hsv[2] = 1.0f
                                    val color = Color.HSVToColor(hsv)
                                    LinearGradient(
                                        55f,40f,80f,150f, intArrayOf(Color.WHITE,Color.WHITE,color,color),null, Shader.TileMode.CLAMP
                                    )
                                }else {
                                    LinearGradient(
                                        55f, 40f, 80f, 150f, intArrayOf(
                                            Color.WHITE,
                                            Color.WHITE,
                                            context.resources.getColor(hero.kingdomNameColor),
                                            context.resources.getColor(hero.kingdomNameColor)
                                        ), null,
                                        Shader.TileMode.CLAMP
                                    )
                                }
                            } else {
                                LinearGradient(
                                    55f, 40f, 80f, 140f, intArrayOf(
                                        Color.WHITE,
                                        context.resources.getColor(hero.kingdomNameColor),
                                        Color.WHITE,
                                        context.resources.getColor(hero.kingdomNameColor),
                                        Color.WHITE,
                                        context.resources.getColor(hero.kingdomNameColor)
                                    ), null,
                                    Shader.TileMode.CLAMP

                                )
                            }
                        paint.shader = gradient
                        canvas?.drawText(hero.kingdomName, 55F, 126F, paint)
                        paint.shader = null
                        return
                    }
                }
            }

        }
        //默认势力框
        val bg = BitmapFactory.decodeResource(resources, hero.kingdomNameResId)
        canvas?.drawBitmap(bg, 0F, 0F, paint)
    }

    fun drawCopyrightAndPainter(canvas: Canvas?, hero: HeroResModel) {
        val copyRightAndPainterBuilder = StringBuilder()
        paint.textSize = 16F
        paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
        paint.color = Color.BLACK
        var startX = 0F
        var startY = 0F
        if (hero is GodHeroResModel) {
            paint.color = Color.WHITE
            startX = 20F
            startY = -8F
        }

        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL

        if (hero.copyRight.length > 5) {
            copyRightAndPainterBuilder.append("™＆© ").append(hero.copyRight)
        }
        if (hero.painter.isNotBlank()) {
            copyRightAndPainterBuilder.append(if (copyRightAndPainterBuilder.isEmpty()) "Illustration: " else ". Illustration: ").append(hero.painter)
        }

        if (copyRightAndPainterBuilder.isNotBlank()) {
            canvas?.drawText(copyRightAndPainterBuilder.toString(), 162F + startX, 985F + startY, paint)
        }

    }

    /**
     * Draws the card id at the bottom right; God cards use white text 8 px higher.
     */
    fun drawHeroCardId(canvas: Canvas?, hero: HeroResModel) {
        paint.textSize = 18F
        paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
        paint.color = Color.BLACK
        var startY = 0F
        if (hero is GodHeroResModel) {
            paint.color = Color.WHITE
            startY = -8F
        }

        // Ids longer than 7 characters move 9 px left per extra character, so longer ids extend
        // leftwards; a 10-character id gives movedX 27 and x 543.
        val movedX =
            if (hero.cardId.length > 7) ((hero.cardId.length - 7) * 9).toFloat() else 0F

        paint.strokeWidth = 0F
        paint.style = Paint.Style.FILL
        canvas?.drawText(hero.cardId, 570F - movedX, 986F + startY, paint)
    }

    fun drawHeroCardPackage(canvas: Canvas?, hero: HeroResModel) {
        // packageName is read as "type:name". Only the first two parts are used, and a value
        // without a colon gives an empty name.
        val pkNames = hero.packageName.split(":")
        val pkType = pkNames[0]
        val pkName = if (pkNames.size > 1) pkNames[1] else ""
        // Each known type maps to its own badge; unknown types fall back to the plain badge, the
        // same one the classic type starts with.
        var packageBg = when (pkType) {
            "1 v 1" -> {
                R.mipmap.card_package_1vs1
            }
            "2 v 2" -> {
                R.mipmap.card_package_2vs2
            }
            "3 v 3" -> {
                R.mipmap.card_package_3vs3
            }
            "SP" -> {
                R.mipmap.card_package_sp
            }
            "界限突破" -> {
                R.mipmap.card_package_jie
            }
            "原创之魂" -> {
                R.mipmap.card_package_bg_yuanchuang
            }
            "一将成名" -> {
                R.mipmap.card_package_bg_jiang
            }
            "经典" -> {
                R.mipmap.card_package_bg
            }
            else -> {
                R.mipmap.card_package_bg
            }
        }
        // the package name is written as text only on the plain background
        val drawPackageName = when (pkType) {
            "经典" -> {
                // For the classic type, an empty name returns without drawing any badge. Six names
                // pick dedicated badges, and any other name keeps the plain badge.
                packageBg = when (pkName) {
                    "" -> {
                        return
                    }
                    "风" -> {
                        R.mipmap.card_package_wind

                    }
                    "雷" -> {
                        R.mipmap.card_package_thunder

                    }
                    "阴" -> {
                        R.mipmap.card_package_yin

                    }
                    "火" -> {
                        R.mipmap.card_package_fire

                    }
                    "林" -> {
                        R.mipmap.card_package_wood

                    }
                    "山" -> {
                        R.mipmap.card_package_moutain

                    }
                    else -> {
                        packageBg
                    }
                }
                packageBg
            }
            else -> packageBg
        } == R.mipmap.card_package_bg
        val pkBgBitmap =
            BitmapFactory.decodeResource(resources, packageBg)
        // The badge's top-left corner is fixed at (638, 930), regardless of the badge type.
        canvas?.drawBitmap(pkBgBitmap, 638F, 930F, paint)
        if (drawPackageName) {

            // The name is drawn as a 4 px black stroke and then a white fill in 50 px text, inside
            // the badge.
            paint.textSize = 50F
            paint.typeface = Typeface.createFromAsset(context.assets, "fzlsft.ttf")
            paint.strokeWidth = 4F
            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK
            canvas?.drawText(pkName, 642F, 976F, paint)
            paint.color = Color.WHITE
            paint.strokeWidth = 0F
            paint.style = Paint.Style.FILL
            canvas?.drawText(pkName, 642F, 976F, paint)
        }
    }

    /**
     * Draws the overlay layers onto an external bitmap, without the background. Throws if no hero
     * has been set. The order differs from onDraw: name and description come first, then the
     * kingdom frame, then HP, so later layers cover earlier ones where they overlap. The tint
     * filter set by drawHp is cleared before the text drawn after it.
     */
    override fun drawElement(bitmap: Bitmap) {
        // Drawing goes straight into the given bitmap, so the caller's bitmap is changed in place.
        val canvas = Canvas(bitmap)
        hero!!.let {
            // The names use heroNameTypeface as the last onDraw set it; this method does not
            // reselect the font.
            when (it.heroName.length) {
                6 -> drawHeroName6(canvas, it)
                5 -> drawHeroName5(canvas, it)
                4 -> drawHeroName4(canvas, it)
                3 -> drawHeroName3(canvas, it)
                2 -> drawHeroName2(canvas, it)
                1 -> drawHeroName2(canvas, it)
            }

            drawHeroDes(canvas, it)
            drawKingdomName(canvas, it)
            drawHp(canvas, it)
            paint.colorFilter = null
            if (it.isMoreSettings && (it.copyRight.isNotEmpty() || it.painter.isNotEmpty())) {
                drawCopyrightAndPainter(canvas, it)
            }
            if (it.isMoreSettings && it.cardId.isNotEmpty()) {
                drawHeroCardId(canvas, it)
            }

            if (it.isMoreSettings && it.packageName.isNotEmpty()) {
                drawHeroCardPackage(canvas, it)
            }
        }

    }

    companion object {
        /**
         * 创建一个帝国势力卡牌背景
         *
         * @param cardBackgroundBitmap 原始卡牌背景画（包含帝国势力彩图）
         *
         * @return 根据颜色选择器颜色生成的卡牌背景
         */
        fun createEmpireColorCardBackgroundBitmap(cardBackgroundBitmap: Bitmap): Bitmap {
            // Returns a new ARGB_8888 bitmap the same size as the input, and leaves the input
            // unchanged.
            val bitmap = Bitmap.createBitmap(
                cardBackgroundBitmap.width,
                cardBackgroundBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val paint = Paint()

            // The theme colour is read from the global setting at call time and brightened by the
            // same saturation floor and full value as in onDraw.
            val themeColor = MainActivity.cardThemeColor

            val hsv = FloatArray(3)
            Color.colorToHSV(themeColor, hsv)
            hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
            hsv[2] = 1.0f
            val selectColor = Color.HSVToColor(hsv)
            // One HSV buffer is reused for every pixel; the loop visits each pixel once through
            // getPixel and drawPoint.
            val hsv1 = FloatArray(3)
            for (y in 0 until cardBackgroundBitmap.height) {
                for (x in 0 until cardBackgroundBitmap.width) {
                    val pixelColor = cardBackgroundBitmap.getPixel(x, y)
                    Color.colorToHSV(pixelColor, hsv1)
                    // Only nearly grey pixels (saturation below 0.1) that are also nearly opaque
                    // (alpha above 230) are tinted. Coloured or translucent pixels are copied
                    // unchanged, so coloured artwork keeps its colours.
                    if (hsv1[1] < 0.1f && Color.alpha(pixelColor) > 230) {
                        // Each channel is multiplied by the theme channel over 255 and truncated.
                        // A pixel (200, 200, 200) with theme (255, 128, 0) becomes (200, 100, 0).
                        val dstR = (Color.red(pixelColor) * (Color.red(selectColor) / 255f)).toInt()
                        val dstG =
                            (Color.green(pixelColor) * (Color.green(selectColor) / 255f)).toInt()
                        val dstB =
                            (Color.blue(pixelColor) * (Color.blue(selectColor) / 255f)).toInt()

                        // The source alpha is kept, so tinting never changes a pixel's
                        // transparency.
                        paint.color =
                            Color.argb(Color.alpha(pixelColor), dstR, dstG, dstB)
                        canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                    } else {
                        paint.color = pixelColor
                        canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                    }

                }
            }

            return bitmap
        }
    }

}
