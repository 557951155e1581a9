package com.rallator.ltkheromaker.cardview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.country.JinWarHeroResModel
import com.rallator.ltkheromaker.model.country.QunWarHeroResModel
import com.rallator.ltkheromaker.model.country.ShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.model.country.WeiWarHeroResModel
import com.rallator.ltkheromaker.model.country.WuWarHeroResModel
import com.rallator.ltkheromaker.model.country.YeWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.ShuQunWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.ShuWuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiQunWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiWuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WuQunWarHeroResModel
import com.rallator.ltkheromaker.view.CardMovableElementType
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView
import com.rallator.ltkheromaker.view.MovableElementCard

/**
 * Implements DrawOutFrameCardElement and MovableElementCard so the editor can pull the card's
 * foreground layers into a bitmap and drag the name or description; both paths reuse the draw
 * methods below with the same shared paint and offsets.
 */
class WarHeroCardView constructor(context: Context, attr: AttributeSet): View(context, attr),
    DrawOutFrameCardElement,MovableElementCard {
    /**
     * Card data. onDraw draws nothing while it is null, but drawElement and the ToMovableView
     * methods dereference it with !! and throw if they are called before setHeroResModel.
     */
    var hero: WarHeroResModel? = null
    /**
     * Single paint reused by every draw step. textSize, typeface, style, colour, shader, shadow
     * and colorFilter persist from one step to the next, so a step that relies on any of them must
     * set it itself.
     */
    val paint = Paint();
    var heroNameTypeface: Typeface
    /**
     * Per-channel scale matrix built from the theme colour in onDraw and reused by drawHp; it is
     * reset to identity when the theme colour is off.
     */
    var themeMatrix: ColorMatrix
    /**
     * Accumulated drag offset added to every name glyph position. addHeroNameTranslate grows it,
     * and setHeroResModel does not reset it, so it carries over to a new model.
     */
    var heroNameMovePoint: PointF
    /**
     * Same as heroNameMovePoint but for the description column; it is changed by
     * addHeroDesTranslate.
     */
    var heroDesMovePoint: PointF
    /**
     * Element the user is dragging. drawHeroName and drawHeroDes skip that element in normal
     * drawing, so it is shown only on the movable overlay.
     */
    override var currentMovableElement: CardMovableElementType = CardMovableElementType.None

    init {
        heroNameTypeface = Typeface.DEFAULT
        themeMatrix = ColorMatrix()
        heroNameMovePoint = PointF(0.0f, 0.0f)
        heroDesMovePoint = PointF(0.0f, 0.0f)
    }
    /**
     * Stores the model and requests a redraw. The cached auto-convert flag counts as true when it
     * is true, absent or not a Boolean. In that case heroDes and heroName go through Util.ToSBC
     * and then ChineseUtils.transfer with SIMPLE_TO_TAIWAN, and the results are written back onto
     * the caller's model object. Passing the same model in twice therefore runs the transfer again
     * on already converted text.
     */
    fun setHeroResModel(model: WarHeroResModel){
        val isAutoTransChinese = ACache.get(context).getAsObject(MainActivity.autoTransChineseMode) as? Boolean ?: true
        if (isAutoTransChinese) {
            model.heroDes = ChineseUtils.transfer(Util.ToSBC(model.heroDes),TransType.SIMPLE_TO_TAIWAN)
            model.heroName =  ChineseUtils.transfer(Util.ToSBC(model.heroName),TransType.SIMPLE_TO_TAIWAN)
        }
        this.hero = model

        invalidate()
    }

    @SuppressLint("ResourceAsColor")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(hero!=null){
            if (MainActivity.useCardThemeColor) {
                //主题色饱和度至少0.1，明度取满
                val hsvColor = FloatArray(3)
                // Worked example: a grey theme 0x808080 has saturation 0, which is raised to 0.1,
                // and its value is forced to 1, giving roughly RGB (255, 230, 230). The matrix
                // then scales red by 1.0 and green and blue by about 0.9 each. Without the raised
                // saturation, a grey theme would become white and give an identity matrix.
                Color.colorToHSV(MainActivity.cardThemeColor, hsvColor)
                hsvColor[1] = if(hsvColor[1]>0.1F) hsvColor[1] else 0.1f
                hsvColor[2] = 1f
                val themeColor = Color.HSVToColor(hsvColor)
                //解析RGB颜色值
                val red = Color.red(themeColor)
                val green = Color.green(themeColor)
                val blue = Color.blue(themeColor)
                themeMatrix.setScale(red.toFloat()/255, green.toFloat()/255, blue.toFloat()/255, 1f)
                paint.colorFilter = ColorMatrixColorFilter(themeMatrix)
            } else themeMatrix.reset()
            // Background and HP are drawn while the theme filter is on the paint, and the filter
            // is cleared afterwards so the text layers keep their own colours. drawCardBackground
            // clears the filter itself, so in practice the tint reaches only the HP icons of a
            // non-king hero.
            drawCardBackground(canvas, hero!!)
            drawHp(canvas,hero!!)
            if (MainActivity.useCardThemeColor) {
                paint.colorFilter = null
            }

            drawHeroDes(canvas,hero!!)

            // The name typeface is chosen here on every draw from MainActivity.heroNameTypeFace:
            // 0, 1 and 2 pick fixed faces and any other value picks the fallback asset.
            // drawElement and drawHeroNameToMovableView reuse whatever face the last onDraw chose.
            when(MainActivity.heroNameTypeFace){
                0-> heroNameTypeface = Typeface.createFromAsset(context.assets,"jmmcsgsfix.ttf")
                1-> heroNameTypeface = Typeface.createFromAsset(context.assets,"stflt.ttf")
                2-> heroNameTypeface = Typeface.DEFAULT
                else -> heroNameTypeface = Typeface.createFromAsset(context.assets,"jmmc.ttf")
            }

            drawHeroName(canvas,hero!!)

            drawKingdomName(canvas,hero!!)

            // The three optional lines appear only with isMoreSettings and only when their text is
            // non-empty; drawElement checks only isMoreSettings.
            if(hero!!.isMoreSettings&&(hero!!.copyRight.isNotEmpty()||hero!!.painter.isNotEmpty()))
                drawCopyrightAndPainter(canvas,hero!!)
            if(hero!!.isMoreSettings&&hero!!.cardId.isNotEmpty())
                drawHeroCardId(canvas,hero!!)
            if(hero!!.isMoreSettings&&hero!!.packageName.isNotEmpty())
                drawHeroCardPackage(canvas,hero!!)
        }

    }

    /**
     * Decodes the background resource on each call. With the theme colour on, the bitmap from
     * HeroCardView.createEmpireColorCardBackgroundBitmap is drawn with the colour filter cleared,
     * so the paint's theme filter is not applied on top of it.
     */
    private fun drawCardBackground(canvas: Canvas?, hero: WarHeroResModel) {
        val cardBg = BitmapFactory.decodeResource(resources, hero.cardBackgroundResId)
        Log.e("cardBg Size", "width:" + cardBg.width + ",hrigth:" + cardBg.height)
        if (MainActivity.useCardThemeColor) {
            val themeCardBg = HeroCardView.createEmpireColorCardBackgroundBitmap(cardBg)
            paint.colorFilter = null
            canvas?.drawBitmap(themeCardBg, 0.0f, 0.0f, paint)
        } else canvas?.drawBitmap(cardBg, 0.0f, 0.0f, paint)
    }
    /**
     * Draws HP as half-icons, two per 60px slot: even indexes use the left image and odd indexes
     * the right one at the same x. Example with heroHp 3, heroMaxHp 4, fading on and a plain
     * kingdom: left at x 145, right at 145, left at 205 and faded right at 205, all at y 24.
     */
    fun drawHp(canvas: Canvas?, hero: WarHeroResModel) {
        if(!hero.isKing){
            // Non-king HP icons get themeMatrix. onDraw resets it to identity while the theme colour
            // is off, so this changes nothing then. The filter is still on the paint when this
            // returns; drawElement clears it, and onDraw clears it when the theme colour is on.
            paint.colorFilter =
                ColorMatrixColorFilter(themeMatrix);
        }
        val hpBmpLeft = BitmapFactory.decodeResource(resources,hero.getHPLeftResId())
        val hpBmpLeftFade = BitmapFactory.decodeResource(resources,hero.getHPLeftFadeResId())
        val hpBmpRight = BitmapFactory.decodeResource(resources,hero.getHPRightResId())
        val hpBmpRightFade = BitmapFactory.decodeResource(resources,hero.getHPRightFadeResId())
        // Start offsets: Wei shifts 1px left and 2px down, and a king shifts 2px right, so a Wei
        // king starts at x 146, y 26.
        val isWei = hero is WeiWarHeroResModel

        //起始
        var startOffsetX = 0f
        if(isWei)startOffsetX-=1f
        if(hero.isKing){
            startOffsetX +=2f
        }

        //顶部偏移y+
        var offsetY = 0f
        if(isWei){
            offsetY+=2f
        }

        // Dual-kingdom models replace startOffsetX outright and supply their own y offset,
        // discarding the Wei and king adjustments above. Example: WeiShu gives leftStartX 144 and
        // downStartY 28, and WuQun gives 142 and 30.
        val yOffset = if(hero is ShuWuWarHeroResModel){
            startOffsetX = -4f
            3f
        } else if(hero is ShuQunWarHeroResModel||hero is WeiWuWarHeroResModel||hero is WeiQunWarHeroResModel){
            startOffsetX = -3f
            3f
        }
        else if(hero is WeiShuWarHeroResModel) {
            startOffsetX = -1f
            4f
        }else if(hero is WuQunWarHeroResModel) {
            startOffsetX = -3f
            6f
        }else{
            offsetY
        }
        val leftStartX = 145+startOffsetX
        val downStartY = 24f+yOffset
        //侧边偏移x+
        val xOffset = 60
        if(hero.isDrawHeroFadeHp){
            // In fade mode the loop runs to heroMaxHp, so if heroHp exceeds heroMaxHp only
            // heroMaxHp halves are drawn, all filled.
            for (i in 0 until hero.heroMaxHp) {
                if(i<hero.heroHp){
                    if(i%2==1){
                        canvas?.drawBitmap(hpBmpRight,leftStartX+(i/2)*xOffset,downStartY,paint)
                    }else
                        canvas?.drawBitmap(hpBmpLeft,leftStartX+(i/2)*xOffset,downStartY,paint)
                }else{
                    if(i%2==1){
                        canvas?.drawBitmap(hpBmpRightFade,leftStartX+(i/2)*xOffset,downStartY,paint)
                    }else
                        canvas?.drawBitmap(hpBmpLeftFade,leftStartX+(i/2)*xOffset,downStartY,paint)
                }
            }
        }else{
            // Without fading only the filled halves are drawn, and a heroHp of 0 or less draws
            // nothing.
            for (i in 0 until hero.heroHp) {
                if(i%2==1){
                    canvas?.drawBitmap(hpBmpRight,leftStartX+(i/2)*xOffset,downStartY,paint)
                }else
                    canvas?.drawBitmap(hpBmpLeft,leftStartX+(i/2)*xOffset,downStartY,paint)
            }
        }
    }

    /**
     * Draws the description as a vertical column, one character per drawText call. Each character
     * gets a 3px black stroke, then a yellow fill, or colorKing for a king. isDrawToMovableView
     * bypasses the skip for the element being dragged. The paint is left in fill style with the
     * description font at size 46.
     */
    fun drawHeroDes(canvas: Canvas?, hero: WarHeroResModel, isDrawToMovableView: Boolean = false){
        if (currentMovableElement == CardMovableElementType.HeroDes&&!isDrawToMovableView) return
        paint.textSize = 46F
        paint.isAntiAlias = true
        paint.typeface = Typeface.createFromAsset(context.assets,"DFPNewChuan-B5.ttf")
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE
        // A name of four or more characters moves the whole description up 24px.
        var yOffset = 0f
        if(hero.heroName.length>=4){
            yOffset = -24f
        }
        // Character i of an n-character description sits at y = 188 + (54 - 2n)*i + (6 - n)*16
        // plus offsets, so shorter text gets wider spacing and starts lower. Example for n = 4:
        // spacing 46 and start 220, giving 220, 266, 312 and 358. For n = 6 the text starts at 188
        // with spacing 42.
        for (i in hero.heroDes.indices) {
            canvas?.drawText(hero.heroDes[i].toString(), 42F+heroDesMovePoint.x, 188F+yOffset+heroDesMovePoint.y+
                    (54-hero.heroDes.length*2)*i+
                    (6-hero.heroDes.length)*16, paint)
        }
        paint.color = Color.YELLOW
        if(hero.isKing){
            paint.color = resources.getColor(R.color.colorKing)
        }
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        // Uses the same positions as the stroke pass so the fill lands inside the outline.
        for (i in hero.heroDes.indices) {
            canvas?.drawText(hero.heroDes[i].toString(), 42F+heroDesMovePoint.x, 188F+yOffset+heroDesMovePoint.y+
                    (54-hero.heroDes.length*2)*i+
                    (6-hero.heroDes.length)*16, paint)

        }
    }

    /**
     * Lays out the name vertically using tables indexed by name length. Each character is drawn
     * three times at the same point: a white 6px stroke with a shadow, a black 5px stroke without
     * it, and a white fill. The shadow is larger and offset sideways when the name has at most two
     * characters. The paint is left with a cleared shadow layer and fill style.
     */
    fun drawHeroName(canvas: Canvas?, hero: WarHeroResModel, isDrawToMovableView: Boolean = false){
        if (currentMovableElement == CardMovableElementType.HeroName&&!isDrawToMovableView) return
        if (hero.heroName.length > 8) return
        val heroNameBaseXOffsetArr = floatArrayOf(-1f,10f,10f,35f,35f,20f,20f,20f,20f)
        val heroNameVerticalXOffsetArr = floatArrayOf(-1f,10f,10f,25f,25f,10f,10f,10f,10f)
        val heroNameTypeFaceSize = floatArrayOf(-1f,96f,96f,80f,64f,54f,60f,56f,56f)
        val heroNameStartXArr = floatArrayOf(-1f, 25F, 25F, 28F, 28F, 30F, 30F, 30f, 30f)
        val heroNameYOffsetArr = floatArrayOf(-1f,520f,520f,470f,430f,420f,410f,400f,330f)
        val heroNameCharSpacingArr = floatArrayOf(-1f,122f,122f,84f,74f,62f,62f,60f,60f)
        val heroNameGodXOffsetArr = floatArrayOf(-1f,540f,540f,535f,530f,530f,587f,587f,587f)
        // Every layout table here is indexed by name length and has nine entries, so a longer name
        // returns above. Entry 0 is -1f, and an empty name draws no glyphs.
        var heroNameXOffset = heroNameGodXOffsetArr[hero.heroName.length]
        val heroNameGodYOffsetArr = floatArrayOf(-1f,-30f,-30f,-30f,-30f,-30F,-30F,-30f,-30F)
        var heroNameYExtraOffset = heroNameGodYOffsetArr[hero.heroName.length]
        // For a god hero, a name of four or more characters with a six-character description is
        // raised by 20px instead of 30.
        if(hero.heroName.length>=4&&hero.heroDes.length==6){
            heroNameYExtraOffset = -20f
        }
        //非神将按描述长度决定横向偏移
        if(hero !is GodHeroResModel){
            // Example: a non-god three-character name with a six-character description gives x =
            // 28 + 35 = 63, first baseline 470, spacing 84 and size 80. A description of any
            // length other than 5 or 6 gives no horizontal offset.
            heroNameXOffset = when(hero.heroDes.length){
                6-> heroNameBaseXOffsetArr[hero.heroName.length]
                5-> heroNameVerticalXOffsetArr[hero.heroName.length]
                else -> 0f
            }
            heroNameYExtraOffset = 0f
        }
        // God example: a two-character name gives x = 25 + 540 = 565, first baseline 520 - 30 =
        // 490, spacing 122 and size 96.
        val heroNameStartX = heroNameStartXArr[hero.heroName.length]
        val heroNameYOffset = heroNameYOffsetArr[hero.heroName.length]
        val heroNameCharSpacing = heroNameCharSpacingArr[hero.heroName.length]
        paint.textSize = heroNameTypeFaceSize[hero.heroName.length]
        paint.typeface = heroNameTypeface
        for (i in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            if(hero.heroName.length>2){
                paint.setShadowLayer(1.0f, 0f, 4f, Color.BLACK)
            }else{
                paint.setShadowLayer(4.0f, 2f, 4f, Color.BLACK)
            }
            canvas?.drawText(hero.heroName[i].toString(), heroNameMovePoint.x + heroNameStartX + heroNameXOffset, heroNameMovePoint.y + heroNameYOffset + heroNameYExtraOffset + i * heroNameCharSpacing, paint)
            // The shadow is cleared before the black pass, so only the outer white stroke casts
            // it.
            paint.setShadowLayer(0.0f, 0f, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(hero.heroName[i].toString(), heroNameMovePoint.x + heroNameStartX + heroNameXOffset, heroNameMovePoint.y + heroNameYOffset + heroNameYExtraOffset + i * heroNameCharSpacing, paint)
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(hero.heroName[i].toString(), heroNameMovePoint.x + heroNameStartX + heroNameXOffset, heroNameMovePoint.y + heroNameYOffset + heroNameYExtraOffset + i * heroNameCharSpacing, paint)
        }
    }

    //6字名将名称
    fun drawHeroName6(canvas: Canvas?, hero: WarHeroResModel) {
        // Fixed layout for a six-character name at size 54 with 62px spacing. A god hero's column
        // sits at x 610 and 30px up; other heroes' sits at x 40 and 70px up. An '&' is replaced by
        // the font_and bitmap placed 44px above the text baseline, because a bitmap is positioned
        // by its top edge and text by its baseline.
        val heroNameBaseXOffset: Float
        val heroNameBaseYOffset: Float
        if(hero is GodHeroResModel){
            heroNameBaseXOffset = 530f
            heroNameBaseYOffset = -30f
        }
        else{
            heroNameBaseXOffset = -40f
            heroNameBaseYOffset = -70f
        }
        paint.textSize = 54F
        paint.typeface = heroNameTypeface
        for (i in hero.heroName.indices) {
            // An '&' skips the three text passes but still takes up its slot, because i keeps
            // counting.
            if(hero.heroName[i]=='&'){
                val bmp = BitmapFactory.decodeResource(resources,R.mipmap.font_and)
                canvas?.drawBitmap(bmp,heroNameBaseXOffset+80f,
                    heroNameBaseYOffset+396F+i*62,paint)
                continue
            }

            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1.0f, 0f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 80F, heroNameBaseYOffset + 440F + i * 62, paint
            )
            paint.setShadowLayer(0.0f, 0f, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 80F, heroNameBaseYOffset + 440F + i * 62, paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 80F, 440F + heroNameBaseYOffset + i * 62, paint
            )
        }
    }

    //5字名将名称
    fun drawHeroName5(canvas: Canvas?, hero: WarHeroResModel) {
        // Same as the six-character layout but 30px lower, with the text baseline at 470 and the
        // bitmap top at 426, and the same '&' substitution.
        val heroNameBaseXOffset: Float
        val heroNameBaseYOffset: Float
        if(hero is GodHeroResModel){
            heroNameBaseXOffset = 530f
            heroNameBaseYOffset = -30f
        }
        else{
            heroNameBaseXOffset = -40f
            heroNameBaseYOffset = -70f
        }
        paint.textSize = 54F
        paint.typeface = heroNameTypeface
        for (i in hero.heroName.indices) {
            if(hero.heroName[i]=='&'){
                val bmp = BitmapFactory.decodeResource(resources,R.mipmap.font_and)
                canvas?.drawBitmap(bmp,heroNameBaseXOffset+80f,
                    heroNameBaseYOffset+426F+i*62,paint)
                continue
            }

            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1.0f, 0f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 80F, heroNameBaseYOffset + 470F + i * 62, paint
            )
            paint.setShadowLayer(0.0f, 0f, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 80F, heroNameBaseYOffset + 470F + i * 62, paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 80F, 470F + heroNameBaseYOffset + i * 62, paint
            )
        }
    }

    //4字名将名称
    fun drawHeroName4(canvas: Canvas?, hero: WarHeroResModel) {
        // Four-character layout at size 64 with 74px spacing and no '&' handling. A non-god hero
        // with a six-character description sits 5px lower. Example: x 36 and baselines 435, 509,
        // 583 and 657.
        val heroNameBaseXOffset: Float
        val heroNameBaseYOffset: Float
        if(hero is GodHeroResModel){
            heroNameBaseXOffset = 530f
            heroNameBaseYOffset = -30f
        }
        else{
            heroNameBaseXOffset = -40f
            heroNameBaseYOffset = if (hero.heroDes.length==6)-65f else -70f
        }
        paint.textSize = 64F
        paint.typeface = heroNameTypeface
        for (i in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1.0f, 0f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 76F, heroNameBaseYOffset + 500F + i * 74, paint
            )
            paint.setShadowLayer(0.0f, 0f, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 76F, heroNameBaseYOffset + 500F + i * 74, paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 76F, 500F + heroNameBaseYOffset + i * 74, paint
            )
        }
    }

    //3字名将名称
    fun drawHeroName3(canvas: Canvas?, hero: WarHeroResModel) {
        // Three-character layout at size 80 with spacing 84. A god hero sits at x 587 with its
        // first baseline at 484; other heroes sit at x 27 with theirs at 469.
        val heroNameBaseXOffset: Float
        val heroNameBaseYOffset: Float
        if(hero is GodHeroResModel){
            heroNameBaseXOffset = 535f
            heroNameBaseYOffset = -30f
        }
        else{
            heroNameBaseXOffset = -25f
            heroNameBaseYOffset = -45f
        }
        paint.textSize = 80F
        paint.typeface = heroNameTypeface
        for (i in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1.0f, 0f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 52F, heroNameBaseYOffset + 514F + i * 84, paint
            )
            paint.setShadowLayer(0.0f, 0f, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 52F, heroNameBaseYOffset + 514F + i * 84, paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 52F, 514F + heroNameBaseYOffset + i * 84, paint
            )
        }
    }

    //2字名将名称
    fun drawHeroName2(canvas: Canvas?, hero: WarHeroResModel) {
        // Two-character layout at size 96 with spacing 122 and the larger shadow. A god hero sits
        // at x 580 with its baseline at 520; other heroes sit at x 10 with theirs at 500.
        val heroNameBaseXOffset: Float
        val heroNameBaseYOffset: Float
        if(hero is GodHeroResModel){
            heroNameBaseXOffset = 540f
            heroNameBaseYOffset = -30f
        }
        else{
            heroNameBaseXOffset = -30f
            heroNameBaseYOffset = -50f
        }
        paint.textSize = 96F
        paint.typeface = heroNameTypeface
        for (i in hero.heroName.indices) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(4.0f, 2f, 4f, Color.BLACK)
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 40F, heroNameBaseYOffset + 550F + i * 122, paint
            )
            paint.setShadowLayer(0.0f, 0f, 0F, Color.TRANSPARENT)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 40F, heroNameBaseYOffset + 550F + i * 122, paint
            )
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(
                hero.heroName[i].toString(),
                heroNameBaseXOffset + 40F, 550F + heroNameBaseYOffset + i * 122, paint
            )
        }
    }

    /**
     * Draws the kingdom text as a single string at size 108: a black 8px stroke, then a fill. The
     * fill is colorKingdomKing for a king and a white-to-colour gradient otherwise. Without a
     * custom name, or with settings off, it draws the model's kingdomNameResId bitmap at the
     * origin instead.
     */
    fun drawKingdomNameOld(canvas: Canvas?, hero: WarHeroResModel) {
        if(hero.isMoreSettings&&hero.kingdomName.isNotEmpty()) {
            paint.textSize = 108F
            paint.typeface = Typeface.createFromAsset(context.assets,"stflt.ttf")
            paint.strokeWidth = 8f
            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK
            canvas?.drawText(hero.kingdomName, 25F, 116F, paint)
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            if(hero.isKing) paint.color = resources.getColor(R.color.colorKingdomKing)
            else{
                // With null positions, LinearGradient spreads its four colours evenly along the
                // line from (25,30) to (80,140). The fill is white up to one third, blends into
                // the colour by two thirds and is solid colour after that. CLAMP holds the end
                // colours beyond the line.
                val shader =
                    if (MainActivity.useCardThemeColor) LinearGradient(
                        25F, 30F, 80F, 140F,
                        intArrayOf(
                            Color.WHITE,
                            Color.WHITE,
                            MainActivity.cardThemeColor,
                            MainActivity.cardThemeColor
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    ) else LinearGradient(
                        25F, 30F, 80F, 140F,
                        intArrayOf(
                            Color.WHITE, Color.WHITE,
                            resources.getColor(hero.kingdomNameColor),
                            resources.getColor(hero.kingdomNameColor)
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                paint.shader = shader
            }
            canvas?.drawText(hero.kingdomName, 25F, 116F, paint)
            paint.shader = null
        }else{
            val nameBmp = BitmapFactory.decodeResource(resources,hero.kingdomNameResId)
            canvas?.drawBitmap(nameBmp,0f,0f,paint)
        }
    }

    /**
     * Draws the kingdom mark in the top-left corner. With a custom name it tries, in order, the
     * official kingdom bitmap, then a logo from drawKingdomLogo, and only if neither matches draws
     * the name as text. Otherwise it draws the model's own kingdomNameResId bitmap.
     */
    fun drawKingdomName(canvas: Canvas, hero: WarHeroResModel) {
        if(hero.isMoreSettings&&hero.kingdomName.isNotEmpty()) {
            if(!drawOfficialKingdomLogo(canvas,hero)&&!drawKingdomLogo(canvas,hero)){
                paint.textSize = 108F
                paint.typeface = Typeface.createFromAsset(context.assets,"stflt.ttf")
                paint.strokeWidth = 8f
                paint.style = Paint.Style.STROKE
                paint.color = Color.BLACK
                // Two or more characters are drawn at size 78 on a diagonal, the first at (15,100)
                // and the second at (65,140); any further characters are not drawn. A single
                // character is drawn at size 108 at (30,130). The fill pass below repeats the same
                // split.
                if(hero.kingdomName.length>1) {
                    paint.textSize = 78F
                    canvas.drawText(hero.kingdomName[0].toString(), 15F, 100F, paint)
                    canvas.drawText(hero.kingdomName[1].toString(), 65F, 140F, paint)
                }else
                    canvas.drawText(hero.kingdomName, 30F, 130F, paint)

                paint.strokeWidth = 0f
                paint.style = Paint.Style.FILL

                // Fill gradient choice: a king gets six alternating white and kingdom-colour
                // stops, for bands. The theme colour gets the same saturation and value clamp as
                // in onDraw. Otherwise white fades into the kingdom colour.
                val shader: LinearGradient = when {
                    hero.isKing -> {
                        LinearGradient(
                            55F, 40F, 80F, 140F,
                            intArrayOf(
                                Color.WHITE,
                                resources.getColor(hero.kingdomNameColor),
                                Color.WHITE,
                                resources.getColor(hero.kingdomNameColor),
                                Color.WHITE,
                                resources.getColor(hero.kingdomNameColor)
                            ),
                            null,
                            Shader.TileMode.CLAMP
                        )
                    }
                    MainActivity.useCardThemeColor -> {
                        val hsvColor = FloatArray(3)
                        Color.colorToHSV(MainActivity.cardThemeColor, hsvColor)
                        hsvColor[1] = if(hsvColor[1]>0.1F) hsvColor[1] else 0.1f
                        hsvColor[2] = 1f
                        val color = Color.HSVToColor(hsvColor)
                        LinearGradient(
                            55F, 40F, 80F, 150F,
                            intArrayOf(Color.WHITE, Color.WHITE, color, color),
                            null,
                            Shader.TileMode.CLAMP
                        )
                    }
                    else -> {
                        LinearGradient(
                            55F, 40F, 80F, 150F,
                            intArrayOf(
                                Color.WHITE,
                                Color.WHITE,
                                resources.getColor(hero.kingdomNameColor),
                                resources.getColor(hero.kingdomNameColor)
                            ),
                            null,
                            Shader.TileMode.CLAMP
                        )
                    }
                }
                paint.shader = shader
                if(hero.kingdomName.length>1) {
                    paint.textSize = 78F
                    canvas.drawText(hero.kingdomName[0].toString(), 15F, 100F, paint)
                    canvas.drawText(hero.kingdomName[1].toString(), 65F, 140F, paint)
                }else
                    canvas.drawText(hero.kingdomName, 30F, 130F, paint)

                // Clearing the shader keeps the gradient off the later steps that share this
                // paint.
                paint.shader = null
            }
        }else{
            val nameBmp = BitmapFactory.decodeResource(resources,hero.kingdomNameResId)
            canvas.drawBitmap(nameBmp,0f,0f,paint)
        }

    }
    /**
     * Matches the six official kingdom names and builds a fresh model of that kingdom only to read
     * its kingdomNameResId, then draws that bitmap at the origin. Returns true when it drew; any
     * other name returns false and passes control to drawKingdomLogo.
     */
    private fun drawOfficialKingdomLogo(canvas: Canvas, hero: WarHeroResModel): Boolean {
        val officialHeroResModel = when(hero.kingdomName){
            "魏" -> WeiWarHeroResModel()
            "蜀" -> ShuWarHeroResModel()
            "吴" -> WuWarHeroResModel()
            "群" -> QunWarHeroResModel()
            "晋" -> JinWarHeroResModel()
            "野" -> YeWarHeroResModel()
            else -> null
        }
        if (officialHeroResModel != null) {
            val nameBmp = BitmapFactory.decodeResource(resources, officialHeroResModel.kingdomNameResId)
            canvas.drawBitmap(nameBmp, 0f, 0f, paint)
            return true
        }
        return false
    }
    /**
     * Maps a one- or two-character name to a logo resource, with -1 meaning no logo and a false
     * result. A matched logo is loaded at 120px width and stamped as a black silhouette at eight
     * offsets to form an outline. It is then filled with the gradient masked to the logo's shape,
     * and the method returns true.
     */
    private fun drawKingdomLogo(canvas: Canvas, hero: WarHeroResModel): Boolean {
        if(hero.kingdomName.isNullOrEmpty()) return false
        val kingdomLogoRes = when(hero.kingdomName){
            "交" ->R.mipmap.kingdom_logo_jiao
            "仲" ->R.mipmap.kingdom_logo_zhong
            "倭" ->R.mipmap.kingdom_logo_wo
            "兖" ->R.mipmap.kingdom_logo_yan
            "冀" ->R.mipmap.kingdom_logo_ji
            "凉" ->R.mipmap.kingdom_logo_liang
            "吕" ->R.mipmap.kingdom_logo_lv
            "周" ->R.mipmap.kingdom_logo_zhou
            "商" ->R.mipmap.kingdom_logo_shang
            "夏" ->R.mipmap.kingdom_logo_xia
            "奇" ->R.mipmap.kingdom_logo_qi2
            "并" ->R.mipmap.kingdom_logo_bing
            "幽" ->R.mipmap.kingdom_logo_you
            "徐" ->R.mipmap.kingdom_logo_xu
            "扬" ->R.mipmap.kingdom_logo_yang
            "楚" ->R.mipmap.kingdom_logo_chu
            "汉" ->R.mipmap.kingdom_logo_han
            "燕" ->R.mipmap.kingdom_logo_yan2
            "益" ->R.mipmap.kingdom_logo_yi
            "神" ->R.mipmap.kingdom_logo_shen
            "秦" ->R.mipmap.kingdom_logo_qin
            "羌" ->R.mipmap.kingdom_logo_qiang
            "荆" ->R.mipmap.kingdom_logo_jing
            "西" ->R.mipmap.kingdom_logo_west
            "赵" ->R.mipmap.kingdom_logo_zhao
            "青" ->R.mipmap.kingdom_logo_qing
            "韩" ->R.mipmap.kingdom_logo_han2
            "齐" ->R.mipmap.kingdom_logo_qi
            "乌桓" ->R.mipmap.kingdom_logo_wu_huan
            "南蛮" ->R.mipmap.kingdom_logo_nan_man
            "黄巾" ->R.mipmap.kingdom_logo_huang_jin
            else -> -1
        }
        if(kingdomLogoRes!=-1){
            val logoBmp = Util.getBitmapByWidth(resources,kingdomLogoRes,120)
            val shader: LinearGradient = when {
                hero.isKing -> {
                    LinearGradient(
                        0F, 0F, 25F, 110F,
                        intArrayOf(
                            Color.WHITE,
                            resources.getColor(hero.kingdomNameColor),
                            Color.WHITE,
                            resources.getColor(hero.kingdomNameColor),
                            Color.WHITE,
                            resources.getColor(hero.kingdomNameColor)
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                MainActivity.useCardThemeColor -> {
                    val hsvColor = FloatArray(3)
                    Color.colorToHSV(MainActivity.cardThemeColor, hsvColor)
                    hsvColor[1] = if(hsvColor[1]>0.1F) hsvColor[1] else 0.1f
                    hsvColor[2] = 1f
                    val color = Color.HSVToColor(hsvColor)
                    LinearGradient(
                        0F, 0F, 25F, 120F,
                        intArrayOf(Color.WHITE, Color.WHITE, color, color),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                else -> {
                    LinearGradient(
                        0F, 0F, 25F, 120F,
                        intArrayOf(
                            Color.WHITE,
                            Color.WHITE,
                            resources.getColor(hero.kingdomNameColor),
                            resources.getColor(hero.kingdomNameColor)
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            }
            // save and restore bracket all the translations, so the card's canvas is unchanged
            // after the logo is drawn. The base offset is (16,18). Shu and Wu move a further 2px
            // right and 1px down; dual kingdoms move 3px left and 4px up.
            canvas.save()
            canvas.translate(16F, 18F)
            if(hero is ShuWarHeroResModel){
                canvas.translate(2f, 1f)
            }else if(hero is WuWarHeroResModel){
                canvas.translate(2f, 1f)
            }else if(hero is ShuWuWarHeroResModel||
                hero is ShuQunWarHeroResModel||
                hero is WeiShuWarHeroResModel||
                hero is WeiWuWarHeroResModel||
                hero is WeiQunWarHeroResModel||
                hero is WuQunWarHeroResModel){
                canvas.translate(-3f, -4f)
            }
            val blackShad = LinearGradient(
                0F, 0F, 25F, 120F,
                intArrayOf(
                    Color.BLACK,Color.BLACK
                ),
                null,
                Shader.TileMode.CLAMP
            )
            // ComposeShader with SRC_IN keeps the solid black only where the logo bitmap is
            // opaque, which gives a black silhouette in the logo's shape.
            val logoShader = BitmapShader(logoBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val outlineShader: Shader = ComposeShader(logoShader, blackShad, PorterDuff.Mode.SRC_IN)
            paint.shader = outlineShader
            // Net offsets of the eight outline copies relative to the fill are (-1,0), (-2,0),
            // (-2,-1), (-2,-2), (1,-2), (2,-2), (2,1) and (2,2). The final translate(-2,-2)
            // returns to (0,0) for the fill.
            canvas.translate(-1f, 0f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(-1f, 0f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(0f, -1f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(0f, -1f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(3f, 0f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(1f, 0f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(0f, 3f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(0f, 1f)
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.translate(-2f, -2f)
            // The fill uses the gradient masked by the logo through the same SRC_IN composition,
            // after removing any colour filter from the paint.
            paint.colorFilter = null
            val fillLogoShader = BitmapShader(logoBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val fillShader: Shader = ComposeShader(fillLogoShader, shader, PorterDuff.Mode.SRC_IN)
            paint.shader = fillShader
            canvas.drawRect(0f,0f,150f,120f, paint)
            canvas.restore()
            paint.shader = null
            return true
        }
        return false
    }

    fun drawCopyrightAndPainter(canvas: Canvas?, hero: WarHeroResModel) {
        paint.textSize = 18F
        paint.typeface = Typeface.createFromAsset(context.assets,"youyuan.ttf")
        paint.color = Color.WHITE
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        val copyRightText = StringBuilder()
        if(hero.copyRight.length>5) {
            copyRightText.append("™＆© " + hero.copyRight)
        }
        if (!hero.painter.isNullOrBlank()) {
            copyRightText.append((if (copyRightText.isEmpty()) "Illustration: " else " .Illustration: ") + hero.painter)
        }
        if(copyRightText.isNotBlank()) canvas?.drawText(copyRightText.toString(), 146F, 1062F, paint)
    }
    fun drawHeroCardId(canvas: Canvas?,hero: WarHeroResModel) {
        paint.textSize = 18F
        paint.typeface = Typeface.createFromAsset(context.assets,"youyuan.ttf")
        paint.color = Color.WHITE
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        var extraXOffset = 0f
        // Moves long ids left by 9px per character beyond seven, so their end stays near the same
        // spot. Example: a ten-character id starts at 615 - 27 = 588.
        if(hero.cardId.length>7)extraXOffset  = (hero.cardId.length-7)*9f
        canvas?.drawText(hero.cardId, 615F-extraXOffset , 1062F, paint)
    }
    /**
     * Creates a new HeroCardPackagePreviewView on each call and configures it from packageName. It
     * turns off enableDrawNone and sets drawing positions at x 690 near the bottom edge, then
     * draws the view straight into this card's canvas.
     */
    private fun drawHeroCardPackage(canvas: Canvas, hero: WarHeroResModel) {
        val packageView = HeroCardPackagePreviewView(context)
        packageView.setupCardPackageSettingFromRecord(
            2,
            hero.packageName
        )
        packageView.enableDrawNone = false
        packageView.mCardPackDrawingInfo = CardPackDrawingInfo(690f,1000f,690f,1054f)
        packageView.draw(canvas)
    }
    /**
     * Splits packageName on ':' into a type and a content part. Type "经典" picks a bitmap per
     * content value: empty content draws nothing, and unknown content draws the base bitmap plus
     * the content as text. "不臣篇" always draws its bitmap without text, and any other type draws
     * nothing. Example: "经典:X" with an unlisted X draws the base bitmap at (690,1000) and X as
     * text at (690,1056).
     */
    fun drawHeroCardPackageOld(canvas: Canvas?,hero: WarHeroResModel) {
        val packages = hero.packageName.split(":")
        var isDrawText = false
        val typeStr = packages[0]
        val contentStr = if(packages.size>1) packages[1] else ""
        var bmpRes =
            when {
                typeStr=="经典" -> R.mipmap.warcard_package_bg
                typeStr=="不臣篇" -> R.mipmap.war_card_package_buchen
                else -> -1
            }
        if(typeStr=="经典") when(contentStr){
            "势" -> bmpRes = R.mipmap.war_card_package_shi
            "变" -> bmpRes = R.mipmap.war_card_package_bian
            "权" -> bmpRes = R.mipmap.war_card_package_quan
            "阵" -> bmpRes = R.mipmap.war_card_package_zhen
            "" -> return
            else -> isDrawText = true
        }
        if(bmpRes!=-1&&canvas!=null) {
            val bmp = BitmapFactory.decodeResource(resources, bmpRes)
            canvas.drawBitmap(bmp, 690F, 1000F, paint)
        }
        if(isDrawText){
            paint.textSize = 68F
            paint.typeface = Typeface.createFromAsset(context.assets,"fzlsft.ttf")
            paint.strokeWidth = 4f
            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK
            canvas?.drawText(contentStr, 690F, 1056F, paint)
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            canvas?.drawText(contentStr, 690F, 1056F, paint)
        }
    }

    /**
     * Ignores the parent's measure specs and always reports 768 by 1078, the size that every fixed
     * coordinate in this class assumes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(768,1078)
    }

    override fun drawElement(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        val heroRes = hero!!
        drawHeroName(canvas,heroRes)

        drawHeroDes(canvas,heroRes)

        drawKingdomName(canvas,heroRes)

        drawHp(canvas,heroRes)
        paint.colorFilter = null

        if(heroRes.isMoreSettings) {
            drawCopyrightAndPainter(canvas,heroRes)
            drawHeroCardId(canvas,heroRes)
            drawHeroCardPackage(canvas,heroRes)
        }
    }

    /**
     * Passes true so the name is drawn even while it is the element being moved.
     */
    override fun drawHeroNameToMovableView(canvas: Canvas) {
        val heroRes = hero!!
        drawHeroName(canvas,heroRes,true)
    }

    /**
     * Passes true so the description is drawn even while it is the element being moved.
     */
    override fun drawHeroDesToMovableView(canvas: Canvas) {
        val heroRes = hero!!
        drawHeroDes(canvas,heroRes,true)
    }

    /**
     * Adds the drag delta to the stored offset. The card is not redrawn until cardInvalidate or
     * another invalidate runs.
     */
    override fun addHeroNameTranslate(translate: PointF) {
        heroNameMovePoint.x += translate.x
        heroNameMovePoint.y += translate.y
    }

    override fun addHeroDesTranslate(translate: PointF) {
        heroDesMovePoint.x += translate.x
        heroDesMovePoint.y += translate.y
    }

    override fun cardInvalidate() {
        this.invalidate()
    }

}
