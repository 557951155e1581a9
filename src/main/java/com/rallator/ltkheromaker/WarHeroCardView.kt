/*
 * Renders a hero card onto a fixed 768 by 1078 pixel view from a WarHeroResModel. It layers a
 * background bitmap, health pips, a vertical description, a vertical name, a kingdom mark and
 * optional footer text. setHeroResModel stores the model and invalidates; onDraw then runs the
 * draw methods in a fixed order, and drawElement repeats most of the same steps, without the
 * background, onto a caller's bitmap. All steps share one Paint, so each method sets the text
 * size, typeface, style, color and filter it needs, and whatever it leaves carries into the next
 * step. Theme tinting passes through themeMatrix, which onDraw computes from MainActivity settings
 * and drawHp turns into a color filter.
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
import com.rallator.ltkheromaker.model.country.JinWarHeroResModel
import com.rallator.ltkheromaker.model.country.QunWarHeroResModel
import com.rallator.ltkheromaker.model.country.ShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.model.country.WeiWarHeroResModel
import com.rallator.ltkheromaker.model.country.WuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.ShuQunWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.ShuWuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiQunWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiWuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WuQunWarHeroResModel
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement

/**
 * Only the two-argument constructor used for XML inflation exists; hero stays null until
 * setHeroResModel is called, and onDraw draws nothing until then.
 */
class WarHeroCardView : View, DrawOutFrameCardElement {

    /**
     * Model being drawn; onDraw skips everything while it is null, but drawElement dereferences it
     * with !! and throws if it is still null.
     */
    var hero: WarHeroResModel? = null
    /**
     * Single Paint reused by every draw step; its color filter, shader, shadow, style and text
     * settings persist between steps, so a step that needs a clean setting must set it itself.
     */
    val paint = Paint()
    /**
     * Name font chosen in onDraw from MainActivity.heroNameTypeFace; drawElement uses whatever the
     * last onDraw left here, which is DEFAULT if onDraw has not run.
     */
    var heroNameTypeface: Typeface = Typeface.DEFAULT
    /**
     * Holds either a per-channel scale built from the theme color or identity after reset();
     * drawHp wraps it in a ColorMatrixColorFilter for non-king heroes.
     */
    var themeMatrix = ColorMatrix()

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reports a fixed 768 x 1078 size whatever the parent's measure specs allow; all
        // coordinates in this class are absolute pixels inside that area, e.g. the footer baseline
        // at 1062.
        setMeasuredDimension(768, 1078)
    }

    /**
     * invalidate schedules onDraw, which re-reads every field of the model, so later changes to
     * the same model object only show after another call or invalidate.
     */
    fun setHeroResModel(model: WarHeroResModel) {
        this.hero = model
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (hero != null) {
            if (MainActivity.useCardThemeColor){
                // Derives the tint. Example: cardThemeColor pure red (255,0,0) gives HSV (0,1,1),
                // left as is, so the matrix keeps red and zeroes green and blue. A grey
                // (128,128,128) has saturation 0, which is raised to 0.1 with value forced to 1,
                // giving roughly (255,229,229), a pale tint rather than a dark one.
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                hsv[2] = 1f
                val newColor = Color.HSVToColor(hsv)
                // The scale multiplies each source channel by the tint's channel fraction and
                // keeps alpha at 1, so white pixels take on the tint color while black stays
                // black.
                themeMatrix.setScale(Color.red(newColor) / 255f , Color.green(newColor) / 255f, Color.blue(newColor) / 255f, 1f)
                paint.colorFilter = ColorMatrixColorFilter(themeMatrix)
            } else themeMatrix.reset()
            // Order matters: drawCardBackground clears the filter when theming, drawHp sets the
            // theme filter again for non-king heroes, and the block right after clears it so the
            // description and name are drawn without tint.
            drawCardBackground(canvas, hero!!)
            drawHp(canvas, hero!!)
            if (MainActivity.useCardThemeColor){
                paint.colorFilter = null
            }
            drawHeroDes(canvas, hero!!)

            // Settings 0, 1 and 2 map to two asset fonts and the default font; any other value
            // loads a third asset font. The asset font is loaded again on every draw.
            when (MainActivity.heroNameTypeFace){
                0-> heroNameTypeface = Typeface.createFromAsset(context.assets, "jmmcsgsfix.ttf")
                1-> heroNameTypeface = Typeface.createFromAsset(context.assets, "stflt.ttf")
                2-> heroNameTypeface = Typeface.DEFAULT
                else -> heroNameTypeface = Typeface.createFromAsset(context.assets, "jmmc.ttf")
            }


            // Name length picks a layout with its own text size and spacing; a single character
            // uses the two-character layout, while an empty name or one longer than six characters
            // draws no name.
            when (hero!!.heroName.length) {
                1, 2 -> drawHeroName2(canvas, hero!!)
                3 -> drawHeroName3(canvas, hero!!)
                4 -> drawHeroName4(canvas, hero!!)
                5 -> drawHeroName5(canvas, hero!!)
                6 -> drawHeroName6(canvas, hero!!)
            }
            drawKingdomName(canvas, hero!!)

            if (hero!!.isMoreSettings) {
                if (hero!!.copyRight.isEmpty()){
                    if (hero!!.painter.isNotEmpty()) drawCopyrightAndPainter(canvas, hero!!)
                } else {
                    drawCopyrightAndPainter(canvas, hero!!)
                }
            }

            if (hero!!.isMoreSettings) {
                if (hero!!.cardId.isNotEmpty()){
                    drawHeroCardId(canvas, hero!!)
                }
            }

            // The package badge is requested only for a non-empty packageName; drawHeroCardPackage
            // can still return without drawing for some values.
            if (hero!!.isMoreSettings) {
                if (hero!!.packageName.isNotEmpty()){
                    drawHeroCardPackage(canvas, hero!!)
                }
            }
        }
    }

    /**
     * The background is drawn at the origin at its decoded pixel size, without scaling to the
     * view. With theming on, the bitmap first goes through
     * HeroCardView.createEmpireColorCardBackgroundBitmap and is drawn with the paint's color
     * filter cleared.
     */
    fun drawCardBackground(canvas: Canvas?, hero: WarHeroResModel) {
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, hero.cardBackgroundResId)
        Log.e("cardBg Size", "width:" + bitmap.width.toString() + ",hrigth:" + bitmap.height)

        if (MainActivity.useCardThemeColor){
            val themeBitmap = HeroCardView.createEmpireColorCardBackgroundBitmap(bitmap)
            paint.colorFilter = null
            canvas?.drawBitmap(themeBitmap, 0f,0f, paint)
        } else {
            canvas?.drawBitmap(bitmap, 0f,0f, paint)
        }

    }

    /**
     * Draws health with whole-point images: each full image stands for two points and a half image
     * for an odd remaining point, in columns at 145, 205 and 266 plus the offsets. Example: heroHp
     * 5 draws full, full, then half in the third column. Values outside 1..6 draw nothing. Shu
     * shifts 2 px left, Wei 1 left and 2 down, and a king 2 more right.
     */
    fun drawHpOld(canvas: Canvas?, hero: WarHeroResModel){
        if (!hero.isKing){
            paint.colorFilter = ColorMatrixColorFilter(themeMatrix)
        }
        val heroFullHpCard: Bitmap = BitmapFactory.decodeResource(resources, hero.hpFullResId)
        val heroHalfHpCard: Bitmap = BitmapFactory.decodeResource(resources, hero.hpHalfResId)
        var heroXOffset = 0f
        var heroYOffset = 0f
        if (hero is ShuWarHeroResModel) {
            heroXOffset = -2f
        }
        if (hero is WeiWarHeroResModel){
            heroXOffset = -1f
            heroYOffset = 2f
        }

        if (hero.isKing){
            heroXOffset += 2
        }

        when(hero.heroHp){
            1->{
                canvas?.drawBitmap(heroHalfHpCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
            }
            2->{
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
            }
            3->{
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                canvas?.drawBitmap(heroHalfHpCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
            }
            4->{
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
            }
            5->{
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                canvas?.drawBitmap(heroHalfHpCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
            }
            6->{
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset)+0, (24 + heroYOffset), paint)
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset)+60, (24 + heroYOffset), paint)
                canvas?.drawBitmap(heroFullHpCard, (145 + heroXOffset)+120 + 1, (24 + heroYOffset), paint)
            }
        }
    }

    /**
     * Draws health as half-pips: each column at x 145, 205 and 266 (plus offsets) holds a right
     * half and a left half drawn at the same spot, right first and left on top. Point n falls in
     * column (n-1)/2, odd points on the left half and even points on the right. Values outside
     * 1..6 draw nothing.
     */
    fun drawHp(canvas: Canvas?, hero: WarHeroResModel){
        // For king heroes the paint keeps whatever filter it already has. onDraw keeps themeMatrix
        // at identity while no theme colour is used, so this filter then leaves colors unchanged.
        if (!hero.isKing){
            paint.colorFilter = ColorMatrixColorFilter(themeMatrix)
        }
        val hpLeftCard: Bitmap = BitmapFactory.decodeResource(resources, hero.hpLeftResId)
        val hpRightCard: Bitmap = BitmapFactory.decodeResource(resources, hero.hpRightResId)
        val hpLeftFadeCard: Bitmap = BitmapFactory.decodeResource(resources, hero.hpLeftFadeResId)
        val hpRightFadeCard: Bitmap = BitmapFactory.decodeResource(resources, hero.hpRightFadeResId)

        // Offsets by model type: Shu keeps 0, Wei moves 1 left and 2 down, and a king moves 2 more
        // right. Example: a Wei king gets x = -1 + 2 = 1 and y = 2, so its first column sits at
        // (146, 26).
        var heroXOffset = 0f
        var heroYOffset = 0f
        if (hero is ShuWarHeroResModel) {
            heroXOffset = -0f
        }
        if (hero is WeiWarHeroResModel){
            heroXOffset = -1f
            heroYOffset = 2f
        }

        if (hero.isKing){
            heroXOffset += 2
        }

        //国战武将卡
        if (hero is ShuWuWarHeroResModel){
            // Dual-kingdom models assign the offsets outright rather than adding, so they replace
            // any earlier value, including a king's +2; a WuQun model, for instance, draws its
            // first column at (141, 30).
            heroXOffset = -4f
            heroYOffset = 3f
        }

        if (hero is ShuQunWarHeroResModel){
            heroXOffset = -3f
            heroYOffset = 3f
        }

        if (hero is WeiWuWarHeroResModel){
            heroXOffset = -3f
            heroYOffset = 3f
        }

        if (hero is WeiQunWarHeroResModel){
            heroXOffset = -3f
            heroYOffset = 3f
        }

        if (hero is WeiShuWarHeroResModel){
            heroXOffset = -1f
            heroYOffset = 4f
        }

        if (hero is WuQunWarHeroResModel){
            heroXOffset = -4f
            heroYOffset = 6f
        }

        // heroMaxHp sets the layout and points above heroHp use the fade images. Example: max 5
        // with heroHp 3 draws column 0 with both halves full, column 1 with a faded right (3 < 4)
        // and a full left, and column 2 with only a faded left (3 < 5). The first point is never
        // faded, so heroHp 0 still shows one full half.
        if (hero.isDrawHeroFadeHp){
            when(hero.heroMaxHp){
                1->{
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                }
                2->{
                    canvas?.drawBitmap(if (hero.heroHp < 2) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                }
                3->{
                    canvas?.drawBitmap(if (hero.heroHp < 2) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 3) hpLeftFadeCard else hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                }

                4->{
                    canvas?.drawBitmap(if (hero.heroHp < 2) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 4) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 3) hpLeftFadeCard else hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                }

                5->{
                    canvas?.drawBitmap(if (hero.heroHp < 2) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 4) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 3) hpLeftFadeCard else hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 5) hpLeftFadeCard else hpLeftCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
                }

                6->{
                    canvas?.drawBitmap(if (hero.heroHp < 2) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 4) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 3) hpLeftFadeCard else hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 6) hpRightFadeCard else hpRightCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(if (hero.heroHp < 5) hpLeftFadeCard else hpLeftCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
                }
            }
        } else {
            // Without fading only heroHp halves are drawn; e.g. heroHp 3 draws both halves of the
            // first column and the left half of the second.
            when(hero.heroHp){
                1->{
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                }
                2->{
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                }
                3->{
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                }

                4->{
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                }

                5->{
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
                }

                6->{
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 0), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 60), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpRightCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
                    canvas?.drawBitmap(hpLeftCard, (145 + heroXOffset + 120 + 1), (24 + heroYOffset), paint)
                }
            }
        }

    }

    /**
     * Writes heroDes one character per line in a column at x 42: first a black 3 px outline, then
     * a yellow fill (colorKing for kings) at the same spots, so the outline borders the fill.
     * Baseline = 188 + yOffset + index*(54 - 2*len) + (6 - len)*16, so longer text gets tighter
     * spacing and a higher start.
     */
    fun drawHeroDes(canvas: Canvas?, hero: WarHeroResModel){
        paint.textSize = 46f
        paint.isAntiAlias = true
        paint.typeface = Typeface.createFromAsset(context.assets, "DFPNewChuan-B5.ttf")
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE

        // Names of four or more characters move the column 24 px up. Example: a 4-character
        // description with a 3-character name steps 46 px from baseline 220 (220, 266, 312, 358);
        // a 6-character description steps 42 px from 188; 7 or more characters start above 188
        // because (6 - len) turns negative.
        val yOffset = if (hero.heroName.length >= 4) -24f else 0f
        hero.heroDes.forEachIndexed { index, c ->
            canvas?.drawText(
                hero.heroDes[index].toString(),
                42f,
                188f + yOffset + (index * (54 - hero.heroDes.length * 2) + (6 - hero.heroDes.length) * 16),
                paint
            )
        }

        // The fill pass reuses the same positions; stroke width and style must return to 0 and
        // FILL, or this pass would draw another outline.
        paint.color = Color.YELLOW
        if (hero.isKing) {
            paint.color = resources.getColor(R.color.colorKing)
        }
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL

        hero.heroDes.forEachIndexed { index, c ->
            canvas?.drawText(
                hero.heroDes[index].toString(),
                42f,
                188f + yOffset + (index * (54 - hero.heroDes.length * 2) + (6 - hero.heroDes.length) * 16),
                paint
            )
        }
    }

    /**
     * Six-character layout: 54 px text stepping 62 px down from baseline 370 at x 40; a
     * GodHeroResModel moves the column to x 610 starting at 410. An '&' is replaced by the
     * font_and bitmap instead of text.
     */
    fun drawHeroName6(canvas: Canvas?, hero: WarHeroResModel) {

        val xOffset = 80f
        val yOffset = 440f

        val xOffsetBitmap = 80f
        val yOffsetBitmap = 396f

        var xOffset2 = -40f
        var yOffset2 = -70f

        if (hero is GodHeroResModel){
            xOffset2 = 530f
            yOffset2 = -30f
        }

        paint.textSize = 54f
        paint.typeface = heroNameTypeface
        // Each character is drawn three times at one spot: a 6 px white outline with a black drop
        // shadow, a 5 px black outline over it, and a white fill on top. The shadow is cleared
        // after the first pass so later steps on the shared paint do not inherit it.
        hero.heroName.forEachIndexed { index, c ->
            if (hero.heroName[index] != '&'){
                paint.style = Paint.Style.STROKE
                paint.color = Color.WHITE
                paint.strokeWidth = 6f
                paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
                canvas?.drawText(
                    hero.heroName[index].toString(),
                    xOffset2 + xOffset,
                    yOffset2 + yOffset + (index * 62),
                    paint
                )
                paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
                paint.color = Color.BLACK
                paint.strokeWidth = 5f
                canvas?.drawText(
                    hero.heroName[index].toString(),
                    xOffset2 + xOffset,
                    yOffset2 + yOffset + (index * 62),
                    paint
                )
                paint.style = Paint.Style.FILL
                paint.color = Color.WHITE
                paint.strokeWidth = 0f
                canvas?.drawText(
                    hero.heroName[index].toString(),
                    xOffset + xOffset2,
                    yOffset + yOffset2 + (index * 62),
                    paint
                )
            } else {
                val andImg: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.font_and)
                // drawBitmap places the image's top-left corner while drawText uses the baseline,
                // so the bitmap's y base of 396 sits 44 px above the text baseline of 440.
                canvas?.drawBitmap(andImg, xOffsetBitmap + xOffset2, yOffsetBitmap + yOffset2 + (index * 62), paint)
            }
        }
    }

    /**
     * Five-character layout: same as the six-character one but 30 px lower, first baseline 400 at
     * x 40 (GodHeroResModel: 440 at x 610), with the '&' bitmap's top at 356 + index*62.
     */
    fun drawHeroName5(canvas: Canvas?, hero: WarHeroResModel) {

        val xOffset = 80f
        val yOffset = 470f

        val xOffsetBitmap = 80f
        val yOffsetBitmap = 426f

        var xOffset2 = -40f
        var yOffset2 = -70f

        if (hero is GodHeroResModel){
            xOffset2 = 530f
            yOffset2 = -30f
        }

        paint.textSize = 54f
        paint.typeface = heroNameTypeface
        hero.heroName.forEachIndexed { index, c ->
            if (hero.heroName[index] != '&'){
                paint.style = Paint.Style.STROKE
                paint.color = Color.WHITE
                paint.strokeWidth = 6f
                paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
                canvas?.drawText(
                    hero.heroName[index].toString(),
                    xOffset2 + xOffset,
                    yOffset2 + yOffset + (index * 62),
                    paint
                )
                paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
                paint.color = Color.BLACK
                paint.strokeWidth = 5f
                canvas?.drawText(
                    hero.heroName[index].toString(),
                    xOffset2 + xOffset,
                    yOffset2 + yOffset + (index * 62),
                    paint
                )
                paint.style = Paint.Style.FILL
                paint.color = Color.WHITE
                paint.strokeWidth = 0f
                canvas?.drawText(
                    hero.heroName[index].toString(),
                    xOffset + xOffset2,
                    yOffset + yOffset2 + (index * 62),
                    paint
                )
            } else {
                val andImg: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.font_and)
                canvas?.drawBitmap(andImg, xOffsetBitmap + xOffset2, yOffsetBitmap + yOffset2 + (index * 62), paint)
            }
        }
    }

    /**
     * Four-character layout: 64 px text with a 74 px step from baseline 430 at x 36; a
     * six-character description lowers it to 435, and GodHeroResModel uses x 606 and 470. Unlike
     * the five- and six-character layouts, '&' is drawn as ordinary text here.
     */
    fun drawHeroName4(canvas: Canvas?, hero: WarHeroResModel) {

        val xOffset = 76f
        val yOffset = 500f

        var xOffset2 = -40f
        var yOffset2 = -70f

        if (hero is GodHeroResModel){
            xOffset2 = 530f
            yOffset2 = -30f
        } else {
            if (hero.heroDes.length == 6){
                yOffset2 = -65f
            }
        }

        paint.textSize = 64f
        paint.typeface = heroNameTypeface
        hero.heroName.forEachIndexed { index, c ->
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset2 + xOffset,
                yOffset2 + yOffset + (index * 74),
                paint
            )
            paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset2 + xOffset,
                yOffset2 + yOffset + (index * 74),
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset + xOffset2,
                yOffset + yOffset2 + (index * 74),
                paint
            )
        }
    }

    /**
     * Three-character layout: 80 px text with an 84 px step from baseline 469 at x 27;
     * GodHeroResModel uses x 587 and 484.
     */
    fun drawHeroName3(canvas: Canvas?, hero: WarHeroResModel) {

        val xOffset = 52f
        val yOffset = 514f

        var xOffset2 = -25f
        var yOffset2 = -45f

        if (hero is GodHeroResModel){
            xOffset2 = 535f
            yOffset2 = -30f
        }

        paint.textSize = 80f
        paint.typeface = heroNameTypeface
        hero.heroName.forEachIndexed { index, c ->
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset2 + xOffset,
                yOffset2 + yOffset + (index * 84),
                paint
            )
            paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset2 + xOffset,
                yOffset2 + yOffset + (index * 84),
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset + xOffset2,
                yOffset + yOffset2 + (index * 84),
                paint
            )
        }
    }

    /**
     * One- and two-character layout: 96 px text with a 122 px step from baseline 500 at x 10;
     * GodHeroResModel uses x 580 and 520. Its first pass uses a larger shadow (radius 4, shifted 2
     * right and 4 down) than the other layouts.
     */
    fun drawHeroName2(canvas: Canvas?, hero: WarHeroResModel) {

        val xOffset = 40f
        val yOffset = 550f

        var xOffset2 = -30f
        var yOffset2 = -50f

        if (hero is GodHeroResModel){
            xOffset2 = 540f
            yOffset2 = -30f
        }

        paint.textSize = 96f
        paint.typeface = heroNameTypeface
        hero.heroName.forEachIndexed { index, c ->
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(4f, 2f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset2 + xOffset,
                yOffset2 + yOffset+ (index*122),
                paint
            )
            paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset2 + xOffset,
                yOffset2 + yOffset+ (index*122),
                paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[index].toString(),
                xOffset + xOffset2,
                yOffset + yOffset2 + (index*122),
                paint
            )
        }
    }

    /**
     * There are three routes. With isMoreSettings and one of the five recognised single-character
     * names, a matching kingdom model supplies the mark image. Any other non-empty name is drawn
     * as text. Otherwise the hero's own kingdomNameResId is used. Image marks are drawn at the
     * origin.
     */
    fun drawKingdomName(canvas: Canvas?, hero: WarHeroResModel){
        if (hero.isMoreSettings && hero.kingdomName.isNotEmpty()){
            when (hero.kingdomName) {
                "蜀" -> {
                    val model = ShuWarHeroResModel()
                    // kingdomName is non-empty inside this branch, so this expression is always
                    // false and the mark comes from a non-king model.
                    model.isKing = hero.isKing && hero.kingdomName.isEmpty()
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources, model.kingdomNameResId), 0f, 0f, paint)
                }
                "魏" -> {
                    val model = WeiWarHeroResModel()
                    model.isKing = hero.isKing && hero.kingdomName.isEmpty()
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources, model.kingdomNameResId), 0f, 0f, paint)
                }
                "吴" -> {
                    val model = WuWarHeroResModel()
                    model.isKing = hero.isKing && hero.kingdomName.isEmpty()
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources, model.kingdomNameResId), 0f, 0f, paint)
                }
                "群" -> {
                    val model = QunWarHeroResModel()
                    model.isKing = hero.isKing && hero.kingdomName.isEmpty()
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources, model.kingdomNameResId), 0f, 0f, paint)
                }
                "晋" -> {
                    val model = JinWarHeroResModel()
                    model.isKing = hero.isKing && hero.kingdomName.isEmpty()
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources, model.kingdomNameResId), 0f, 0f, paint)
                }
                else -> {
                    // Custom names: a 108 px black outline 8 px wide at baseline (25, 116), then a
                    // fill drawn on top at the same spot.
                    paint.textSize = 108f
                    paint.typeface = Typeface.createFromAsset(context.assets, "stflt.ttf")
                    paint.strokeWidth = 8f
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.BLACK
                    canvas?.drawText(
                        hero.kingdomName,
                        25f,
                        116f,
                        paint
                    )
                    paint.strokeWidth = 0f
                    paint.style = Paint.Style.FILL
                    // Kings get the flat colorKingdomKing fill with no shader.
                    if (hero.isKing) {
                        paint.color = resources.getColor(R.color.colorKingdomKing)
                    } else {
                        val shader: Shader
                        if (MainActivity.useCardThemeColor){
                            val hsv = FloatArray(3)
                            Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                            hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                            hsv[2] = 1f
                            val newColor = Color.HSVToColor(hsv)
                            // With four colors and null positions the stops fall at 0, 1/3, 2/3
                            // and 1 along the line from (25, 30) to (80, 140). The first third is
                            // white, the middle blends into the tint and the last third is the
                            // tint, with CLAMP holding the end colors beyond the line. The tint
                            // uses the same saturation and value adjustment as onDraw.
                            shader = LinearGradient(
                                25f, 30f, 80f, 140f,
                                intArrayOf(
                                    Color.WHITE,
                                    Color.WHITE,
                                    newColor,
                                    newColor
                                ), null, Shader.TileMode.CLAMP
                            )
                        } else {
                            // Same gradient, ending in the hero's kingdomNameColor resource.
                            shader = LinearGradient(
                                25f, 30f, 80f, 140f,
                                intArrayOf(
                                    Color.WHITE,
                                    Color.WHITE,
                                    resources.getColor(hero.kingdomNameColor),
                                    resources.getColor(hero.kingdomNameColor)
                                ), null, Shader.TileMode.CLAMP
                            )
                        }
                        paint.shader = shader
                    }
                    canvas?.drawText(
                        hero.kingdomName,
                        25f,
                        116f,
                        paint
                    )
                    // A shader overrides the paint color for every later draw until it is cleared,
                    // so it must not outlive this text.
                    paint.shader = null
                }
            }
        } else {
            canvas?.drawBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    hero.kingdomNameResId
                ), 0f, 0f, paint
            )
        }
    }

    fun drawCopyrightAndPainter(canvas: Canvas?, hero: WarHeroResModel) {
        paint.textSize = 18f
        paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
        paint.color = Color.WHITE
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL

        val sb = StringBuilder()
        if (hero.copyRight.length > 5) {
            sb.append("™＆© ${hero.copyRight}")
        }
        if (hero.painter.isNotBlank()) sb.append(if (sb.isEmpty()) "Illustration: ${hero.painter}" else ". Illustration: ${hero.painter}")

        if (sb.isNotBlank())  canvas?.drawText(
            sb.toString(),
            146f,
            1062f,
            paint
        )
    }

    /**
     * Draws cardId at baseline 1062 starting at x 615; each character beyond seven moves the start
     * 9 px left. Example: a 10-character id gives an offset of 27 and starts at x 588.
     */
    fun drawHeroCardId(canvas: Canvas?, hero: WarHeroResModel) {
        paint.textSize = 18f
        paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
        paint.color = Color.WHITE

        val xOffset = if (hero.cardId.length > 7) {
            ((hero.cardId.length - 7) * 9).toFloat()
        } else {
            0f
        }
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        canvas?.drawText(
            hero.cardId,
            615f - xOffset,
            1062f,
            paint
        )
    }

    /**
     * Splits packageName on ':' into a package name and an extension name, which is empty when
     * there is no colon; text after a second colon is ignored. The badge background goes at (690,
     * 1000), and unless disabled the extension name is written over it as a 68 px outlined label
     * with baseline 1056.
     */
    fun drawHeroCardPackage(canvas: Canvas?, hero: WarHeroResModel) {
        val listPackageName = hero.packageName.split(":")
        val packageName = listPackageName[0]
        val extensionName = if (listPackageName.size > 1) listPackageName[1] else ""

        var isDrawExtensionName = true
        var packageBackgroundResId = R.mipmap.warcard_package_bg

        // Other package names keep the default background and draw the extension text, which is
        // empty without a colon; e.g. "X:Y" gives the default badge with "Y" on it.
        when (packageName) {
            "不臣篇" -> {
                // This package has its own background and never shows extension text.
                packageBackgroundResId = R.mipmap.war_card_package_buchen
                isDrawExtensionName = false
            }
            "经典" -> {
                when (extensionName) {
                    "" -> {
                        // This package without an extension draws nothing at all, not even the
                        // default background.
                        return
                    }
                    "变" -> {
                        // Each recognised extension swaps in its own background image.
                        packageBackgroundResId = R.mipmap.war_card_package_bian
                    }
                    "权" -> {
                        packageBackgroundResId = R.mipmap.war_card_package_quan
                    }
                    "阵" -> {
                        packageBackgroundResId = R.mipmap.war_card_package_zhen
                    }
                    "势" -> {
                        packageBackgroundResId = R.mipmap.war_card_package_shi
                    }
                }
                // Known extensions have their own background, so the text is only drawn for unknown ones
                if (packageBackgroundResId != R.mipmap.warcard_package_bg) {
                    isDrawExtensionName = false
                }
            }
        }
        val packageBackground = BitmapFactory.decodeResource(
            resources,
            packageBackgroundResId
        )
        canvas?.drawBitmap(
            packageBackground,
            690f,
            1000f,
            paint
        )
        // Same two-pass pattern as the names: a black 4 px outline, then a white fill at the same
        // spot.
        if (isDrawExtensionName) {
            paint.textSize = 68f
            paint.typeface = Typeface.createFromAsset(context.assets, "fzlsft.ttf")
            paint.strokeWidth = 4f
            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK
            canvas?.drawText(
                extensionName,
                690f,
                56f + 1000f,
                paint
            )
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            canvas?.drawText(
                extensionName,
                690f,
                56f + 1000f,
                paint
            )
        }
    }

    /**
     * Draws the card's overlay elements onto a caller-supplied bitmap through a new Canvas,
     * without the background. Names and description come first, then the kingdom mark, then
     * health, whose filter is cleared afterwards. Tint and name font come from themeMatrix and
     * heroNameTypeface as the last onDraw left them, since nothing here recomputes them.
     */
    override fun drawElement(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        // Names are drawn with whatever color filter the paint already carries, because drawHp,
        // which sets the filter, runs later in this method.
        when (hero!!.heroName.length) {
            1, 2 -> drawHeroName2(canvas, hero!!)
            3 -> drawHeroName3(canvas, hero!!)
            4 -> drawHeroName4(canvas, hero!!)
            5 -> drawHeroName5(canvas, hero!!)
            6 -> drawHeroName6(canvas, hero!!)
        }
        drawHeroDes(canvas, hero!!)
        drawKingdomName(canvas, hero!!)
        drawHp(canvas, hero!!)
        // Clears the health filter so the footer text that follows is drawn untinted.
        paint.colorFilter = null

        // Same footer rules as onDraw: credit line, card id and package badge, each only with
        // isMoreSettings.
        if (hero!!.isMoreSettings) {
                if (hero!!.copyRight.isEmpty()){
                    if (hero!!.painter.isNotEmpty()) drawCopyrightAndPainter(canvas, hero!!)
                } else {
                    drawCopyrightAndPainter(canvas, hero!!)
                }
            }

            if (hero!!.isMoreSettings) {
                if (hero!!.cardId.isNotEmpty()){
                    drawHeroCardId(canvas, hero!!)
                }
            }

            if (hero!!.isMoreSettings) {
                if (hero!!.packageName.isNotEmpty()){
                    drawHeroCardPackage(canvas, hero!!)
                }
            }
    }
}
