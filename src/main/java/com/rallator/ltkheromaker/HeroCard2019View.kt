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

import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.JinHero2019ResModel
import com.rallator.ltkheromaker.model.classical.QunHero2019ResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement

/**
 * drawElement implements DrawOutFrameCardElement. It paints the foreground layers onto a supplied
 * bitmap and leaves out the card background.
 */
class HeroCard2019View : View,DrawOutFrameCardElement {

    /**
     * Stays null until setHeroResModel is called. onDraw draws nothing while it is null, and
     * drawElement needs it set because it dereferences it with !!.
     */
    var hero: HeroResModel? = null
    /**
     * Shared by every draw step. State that one step leaves behind, such as a colour filter,
     * colour, shader or style, is still there for the next step unless that step resets it.
     */
    val paint = Paint()

    /**
     * Picked in onDraw from MainActivity.heroNameTypeFace just before the name is drawn.
     * drawElement does not refresh it, so it uses the typeface chosen by the last onDraw.
     */
    var heroNameTypeface: Typeface = Typeface.DEFAULT

    /**
     * A scale matrix that multiplies the red, green and blue channels by the theme colour's own
     * channels. onDraw rebuilds it only when theme colour is on, and drawCardBackground and drawHp
     * apply it as a colour filter.
     */
    var themeMatrix: ColorMatrix = ColorMatrix()

    constructor(context: Context, attr: AttributeSet?) : super(context, attr){

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the measure specs and always reports 739 by 1064. Every drawing coordinate below
        // assumes this pixel space.
        setMeasuredDimension(739, 1064)
    }

    /**
     * 设置英雄
     */
    fun setHeroResModel(model: HeroResModel) {
        // invalidate schedules onDraw, which redraws the whole card from the new model.
        hero = model
        //重绘
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Inside apply the model is the receiver, so heroName, isMoreSettings and the rest read
        // from the model, and this passed to the draw methods is the model, not the view.
        hero?.apply {
            if(MainActivity.useCardThemeColor){
                // The theme colour is forced to full brightness with at least 0.1 saturation.
                // Example: mid grey (128,128,128) has hue 0 and saturation 0, so it becomes about
                // (255,230,230). The matrix then keeps full red and about 0.9 of green and blue.
                // Pure red (255,0,0) gives scale (1,0,0), which keeps only the red channel.
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor,hsv)
                //保险起见，最低饱和度为0.1
                hsv[1] = if(hsv[1] > 0.1f) hsv[1] else 0.1f
                //值恒定为1,不然颜色会过暗
                hsv[2] = 1f
                val pureColor = Color.HSVToColor(hsv)
                themeMatrix.setScale(Color.red(pureColor) / 255f,Color.green(pureColor) / 255f,Color.blue(pureColor) / 255f, 1f)
            }
            //卡牌背景
            drawCardBackground(canvas, this)
            //生命值
            drawHp(canvas, this)

            //之后的元素不使用主题色，把颜色滤镜去掉
            if(MainActivity.useCardThemeColor){
                // drawCardBackground and drawHp may have left the theme filter on the paint.
                // Clearing it here stops the faction name, skill text and name from being tinted.
                paint.setColorFilter(null)
            }
            //势力名
            drawKingdomName(canvas, this)
            //技能描述
            drawHeroDes(canvas, this)

            // Value 0, 1 or 2 picks a specific font, and any other value falls back to a fourth
            // asset font. The typeface is loaded from assets on every draw.
            when(MainActivity.heroNameTypeFace){
                0 -> heroNameTypeface = Typeface.createFromAsset(context.assets,"jmmcsgsfix.ttf")
                1 -> heroNameTypeface = Typeface.createFromAsset(context.assets,"stflt.ttf")
                2 -> heroNameTypeface = Typeface.DEFAULT
                else -> heroNameTypeface = Typeface.createFromAsset(context.assets,"jmmc.ttf")
            }
            //武将名
            when(heroName.length){
                1 -> drawHeroName2(canvas, this)
                2 -> drawHeroName2(canvas, this)
                3 -> drawHeroName3(canvas, this)
                4 -> drawHeroName4(canvas, this)
                5 -> drawHeroName5(canvas, this)
                6 -> drawHeroName6(canvas, this)
            }
            // God-type models get no skill bar strip here, and below they also get no package
            // icon.
            if(this !is GodHero2019ResModel)
                drawSkillButtonBackground(canvas, this)
            //版权
            if(isMoreSettings){
                if(copyRight.isEmpty()){
                    if(!painter.isEmpty()){
                        //版权和插画者只要有其中一个不为空就绘制
                        drawCopyrightAndPainter(canvas,this)
                    }
                }else{
                    //版权和插画者只要有其中一个不为空就绘制
                    drawCopyrightAndPainter(canvas, this)
                }
            }

            if(isMoreSettings){
                //卡牌编号
                if(!cardId.isEmpty()){
                    drawHeroCardId(canvas,this)
                }
            }
            // The package icon is drawn only for a non-empty packageName on a non-God model.
            if(isMoreSettings){
                if(!packageName.isEmpty()){
                    if(this !is GodHero2019ResModel)
                        drawHeroCardPackage(canvas,this)
                }
            }


        }
    }

    /**
     * 绘制卡牌背景
     */
    fun drawCardBackground(canvas: Canvas?,hero: HeroResModel){
        // The background is decoded from resources on every draw, and its size is logged at error
        // level.
        var bitmap = BitmapFactory.decodeResource(resources,hero.cardBackgroundResId)
        Log.e("cardBg Size","width:${bitmap.width},hrigth:${bitmap.height}")
        if(MainActivity.useCardThemeColor){
            // Empire backgrounds are recoloured into a new bitmap by HeroCardView's helper. Other
            // backgrounds put the theme filter on the paint, and that filter stays on for drawHp.
            if(hero.isEmpire){
                bitmap = HeroCardView.createEmpireColorCardBackgroundBitmap(bitmap)
            }else{
                paint.setColorFilter(ColorMatrixColorFilter(themeMatrix))
            }
        }
        // Drawn at the origin, so it forms the bottom layer of the card.
        canvas?.drawBitmap(bitmap,0f,0f,paint)
    }
    
    /**
     * 生命值
     */
    fun drawHp(canvas: Canvas?,hero: HeroResModel){
        // Under more settings, a faction name of 吴, 魏, 蜀 or 群 swaps in the health icons of that
        // standard faction model. Any other name keeps the model's own icons.
        var hp = BitmapFactory.decodeResource(resources,hero.hpResId)
        if(hero.isMoreSettings){
            when(hero.kingdomName){
                "吴" -> hp = BitmapFactory.decodeResource(resources,WuHeroResModel().hpResId)
                "魏" -> hp = BitmapFactory.decodeResource(resources,WeiHeroResModel().hpResId)
                "蜀" -> hp = BitmapFactory.decodeResource(resources,ShuHeroResModel().hpResId)
                "群" -> hp = BitmapFactory.decodeResource(resources,QunHeroResModel().hpResId)
                else -> {
                }
            }
        }
        var hpEmptyIcon = BitmapFactory.decodeResource(resources,hero.hpEmptyResId)
        if(hero.isMoreSettings){
            when(hero.kingdomName){
                "吴" -> hpEmptyIcon = BitmapFactory.decodeResource(resources,WuHeroResModel().hpEmptyResId)
                "魏" -> hpEmptyIcon = BitmapFactory.decodeResource(resources,WeiHeroResModel().hpEmptyResId)
                "蜀" -> hpEmptyIcon = BitmapFactory.decodeResource(resources,ShuHeroResModel().hpEmptyResId)
                "群" -> hpEmptyIcon = BitmapFactory.decodeResource(resources,QunHeroResModel().hpEmptyResId)
                else -> {
                }
            }
        }
        // With theme colour on, the faction swap above is undone and the model's own icons are
        // used instead. Non-empire heroes get the theme filter, which matters for drawElement
        // because that path never runs drawCardBackground.
        if(MainActivity.useCardThemeColor){
            if(!hero.isEmpire){
                paint.setColorFilter(ColorMatrixColorFilter(themeMatrix))
            }
            hp = BitmapFactory.decodeResource(resources,hero.hpResId)
            hpEmptyIcon = BitmapFactory.decodeResource(resources,hero.hpEmptyResId)
        }
        // From 0 to 13 inclusive, health is drawn as a row of icons. Any other value, including
        // negatives, is drawn as one icon followed by a count.
        if(hero.heroHp in 0..13){
            //决定是否绘制生命上限
            if(hero.isMoreSettings && hero.isDrawHeroMaxHp){
                //如果绘制的是英雄生命上限
                for (i in 0 until hero.heroMaxHp){
                    var hpIcon: Bitmap ?
                    //在当前生命值以内，使用生命值图标，否则使用空生命值图标
                    if(i < hero.heroHp){
                        hpIcon = hp
                    }else{
                        hpIcon = hpEmptyIcon
                    }
                    // Icons step 36 pixels to the right from x 140, with their top edge at y 40.
                    canvas?.drawBitmap(hpIcon,140f + i * 36,40f,paint)
                }
            }else{
                for (i in 0 until hero.heroHp) {
                    canvas?.drawBitmap(hp, 140f + i * 36, 40f, paint)
                }
            }
        }else{
            //生命值超出范围时，用数字表示
            canvas?.drawBitmap(hp,140f,40f,paint)
            paint.typeface = Typeface.createFromAsset(context.assets,"youyuan.ttf")
            paint.textSize = 34f
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4f
            canvas?.drawText(" ×${hero.heroHp}",176f,80f,paint)
            paint.color = resources.getColor(hero.kingdomNameColor)
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            canvas?.drawText(" ×${hero.heroHp}",176f,80f,paint)
        }
    }
    
    /**
     * 技能描述
     */
    fun drawHeroDes(canvas: Canvas?,hero: HeroResModel){
        // The skill text is a vertical column, one character per line. It is drawn in two passes:
        // a black 3-pixel outline first, then a coloured fill over it.
        paint.textSize = 48f
        paint.isAntiAlias = true
        paint.typeface = Typeface.createFromAsset(context.assets,"DFPNewChuan-B5.ttf")
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE
        // The baseline is 242 + i*48 + (5 - length)*22. Example: a 4-character text starts at y
        // 264 (then 312, 360, 408), a 5-character text starts at 242, and a 7-character text
        // starts at 198. God models use the same spacing at x 630, starting from 195.
        for (i in 0 until hero.heroDes.length) {
            if(hero is GodHero2019ResModel){
                canvas?.drawText(hero.heroDes[i].toString(),630f,195f + i * 48 + (5 - hero.heroDes.length) * 22,paint)
            }else{
                canvas?.drawText(hero.heroDes[i].toString(),48f,242f + i * 48 + (5 - hero.heroDes.length) * 22,paint)
            }

        }
        // For the fill, empire heroes use the brightened theme colour, or heroDesColor when theme
        // colour is off. All other heroes use yellow.
        if(hero.isEmpire){
            if(MainActivity.useCardThemeColor){
                val hsv = FloatArray(3)
                Color.colorToHSV(MainActivity.cardThemeColor,hsv)
                //保险起见，最低饱和度为0.1
                hsv[1] = if(hsv[1] > 0.1f) hsv[1] else 0.1f
                //值恒定为1,不然颜色会过暗
                hsv[2] = 1f
                val pureColor = Color.HSVToColor(hsv)
                paint.color = pureColor
            }else{
                paint.color = resources.getColor(hero.heroDesColor)
            }
        }
        else{    	
            paint.color = Color.YELLOW
        }
        // Ends in fill style with zero stroke. Later steps that only change colour and size rely
        // on this.
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        for (i in 0 until hero.heroDes.length) {
            if(hero is GodHero2019ResModel){
                canvas?.drawText(hero.heroDes[i].toString(),630f,195f + i * 48 + (5 - hero.heroDes.length) * 22,paint)
            }else{
                canvas?.drawText(hero.heroDes[i].toString(),48f,242f + i * 48 + (5 - hero.heroDes.length) * 22,paint)
            }

        }
    }
    
    /**
     * 六个字武将名
     */
    fun drawHeroName6(canvas: Canvas?,hero: HeroResModel){
        // God models shift 587 pixels to the right-hand column and use a y offset of -20 or -30.
        // Other models replace the offset with 20 for 6-character skill text, 10 for 5 and 0
        // otherwise. Example: non-God, 5-character text gives baselines 490, 554, 618 and so on.
        var adjustY = if(hero.heroDes.length == 6) -20f else -30f
        val adjustX: Float
        val adjustY2: Float = if(hero.heroDes.length == 6) 20f else {
            if(hero.heroDes.length == 5) 10f else 0f
        }
        if(hero is GodHero2019ResModel){
            adjustX = 587f
        }else{
            adjustX = 0f
            adjustY = adjustY2
        }
        paint.textSize = 60f
        paint.typeface = heroNameTypeface
        // Each glyph is drawn three times: a 6-pixel white outline with a drop shadow, a 5-pixel
        // black outline without the shadow, then a white fill. The result is a white-rimmed black
        // outline around white letters.
        for (i in 0 until hero.heroName.length) {
            if(hero.heroName[i] != '&'){
                paint.style = Paint.Style.STROKE
                paint.color = Color.WHITE
                paint.strokeWidth = 6f
                paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
                canvas?.drawText(hero.heroName[i].toString(),38f + adjustX,480f + adjustY + i * 64,paint)
                // The shadow is cleared straight away, so the later passes and all later steps
                // draw without it.
                paint.setShadowLayer(0f,0f,0f,0)
                paint.color = Color.BLACK
                paint.strokeWidth = 5f
                canvas?.drawText(hero.heroName[i].toString(),38f + adjustX,480f + adjustY + i * 64,paint)
                paint.style = Paint.Style.FILL
                paint.color = Color.WHITE
                paint.strokeWidth = 0f
                canvas?.drawText(hero.heroName[i].toString(),38f + adjustX,480f + adjustY + i * 64,paint)
            }else{
                // An '&' is replaced by a bitmap. Bitmaps are placed by their top-left corner
                // while text is placed by its baseline, so the bitmap sits 46 pixels higher than
                // the matching text baseline.
                var andIcon = BitmapFactory.decodeResource(resources,R.mipmap.font_and)
                canvas?.drawBitmap(andIcon,42f + adjustX,434f + adjustY + i * 64,paint)
            }
        }
    }

    /**
     * 五个字武将名
     */
    fun drawHeroName5(canvas: Canvas?,hero: HeroResModel){
        // Same layout as the six-character version, with the column starting 20 pixels lower at
        // base y 500.
        var adjustY = if(hero.heroDes.length == 6) -20f else -30f
        val adjustX: Float
        val adjustY2: Float = if(hero.heroDes.length == 6) 20f else {
            if(hero.heroDes.length == 5) 10f else 0f
        }
        if(hero is GodHero2019ResModel){
            adjustX = 587f
        }else{
            adjustX = 0f
            adjustY = adjustY2
        }
        paint.textSize = 60f
        paint.typeface = heroNameTypeface
        for (i in 0 until hero.heroName.length) {
            if(hero.heroName[i] != '&'){
                paint.style = Paint.Style.STROKE
                paint.color = Color.WHITE
                paint.strokeWidth = 6f
                paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
                canvas?.drawText(hero.heroName[i].toString(),38f + adjustX,500f + adjustY + i * 64,paint)
                paint.setShadowLayer(0f,0f,0f,0)
                paint.color = Color.BLACK
                paint.strokeWidth = 5f
                canvas?.drawText(hero.heroName[i].toString(),38f + adjustX,500f + adjustY + i * 64,paint)
                paint.style = Paint.Style.FILL
                paint.color = Color.WHITE
                paint.strokeWidth = 0f
                canvas?.drawText(hero.heroName[i].toString(),38f + adjustX,500f + adjustY + i * 64,paint)
            }else{
                var andIcon = BitmapFactory.decodeResource(resources,R.mipmap.font_and)
                canvas?.drawBitmap(andIcon,42f + adjustX,454f + adjustY + i * 64,paint)
            }
        }
    }

    /**
     * 四个字武将名
     */

    fun drawHeroName4(canvas: Canvas?,hero: HeroResModel){
        // Four characters are drawn at size 64 with a 74-pixel step. For non-God models the y
        // offset is 25 for 5-character skill text, 35 for 6 and 0 otherwise. There is no '&'
        // handling in this layout.
        var adjustY = if(hero.heroDes.length == 6) -20f else -30f
        val adjustX: Float
        val adjustY2: Float = if(hero.heroDes.length == 5) 25f else {
            if(hero.heroDes.length == 6) 35f else 0f
        }
        if(hero is GodHero2019ResModel){
            adjustX = 585f
        }else{
            adjustX = 0f
            adjustY = adjustY2
        }
        paint.textSize = 64f
        paint.typeface = heroNameTypeface
        for (i in 0 until hero.heroName.length){
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
            canvas?.drawText(hero.heroName[i].toString(),36f + adjustX,500f + adjustY + i * 74,paint)
            paint.setShadowLayer(0f,0f,0f,0)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(hero.heroName[i].toString(),36f + adjustX,500f + adjustY + i * 74,paint)
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(hero.heroName[i].toString(),36f + adjustX,500f + adjustY + i * 74,paint)

        }
    }

    /**
     * 三个字武将名
     */
    fun drawHeroName3(canvas: Canvas?,hero: HeroResModel){
        // Three characters are drawn at size 80 with an 84-pixel step from base 510. God models
        // use a fixed -30 offset. Example: non-God with 6-character text gives baselines 545, 629
        // and 713.
        var adjustY2: Float = if(hero.heroDes.length == 5) 25f else {
            if(hero.heroDes.length == 6) 35f else 0f
        }
        var adjustX: Float
        if(hero is GodHero2019ResModel){
            adjustX = 585f
            adjustY2 = -30f
        }else{
            adjustX = 0f
        }
        paint.textSize = 80f
        paint.typeface = heroNameTypeface
        for (i in 0 until hero.heroName.length){
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(1f, 0f, 4f, Color.BLACK)
            canvas?.drawText(hero.heroName[i].toString(),28f + adjustX,510f + adjustY2 + i * 84,paint)
            paint.setShadowLayer(0f,0f,0f,0)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(hero.heroName[i].toString(),28f + adjustX,510f + adjustY2 + i * 84,paint)
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(hero.heroName[i].toString(),28f + adjustX,510f + adjustY2 + i * 84,paint)

        }
    }

    /**
     * 两个字的武将名
     */
    fun drawHeroName2(canvas: Canvas?,hero: HeroResModel){
        // Two characters are drawn at size 96 with a 122-pixel step, and a one-character name
        // draws just the first glyph at 550 plus the offset. The shadow here is larger and offset
        // to the right.
        var adjustY2: Float = if(hero.heroDes.length == 6) 10f else {
            0f
        }
        val adjustX: Float
        if(hero is GodHero2019ResModel){
            adjustX = 585f
            adjustY2 = -30f
        }else{
            adjustX = 0f
        }
        paint.textSize = 96f
        paint.typeface = heroNameTypeface
        for (i in 0 until hero.heroName.length){
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = 6f
            paint.setShadowLayer(4f, 2f, 4f, Color.BLACK)
            canvas?.drawText(hero.heroName[i].toString(),20f + adjustX,550f + adjustY2 + i * 122,paint)
            paint.setShadowLayer(0f,0f,0f,0)
            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas?.drawText(hero.heroName[i].toString(),20f + adjustX,550f + adjustY2 + i * 122,paint)
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            canvas?.drawText(hero.heroName[i].toString(),20f + adjustX,550f + adjustY2 + i * 122,paint)

        }

    }

    /**
     * 绘制势力名
     */
    fun drawKingdomName(canvas: Canvas?,hero: HeroResModel){
        //用户自定义了势力名时按自定义势力绘制，否则直接绘制默认势力图
        if(hero.isMoreSettings){
            // Every custom branch returns after drawing. The default icon at the end is reached
            // only when more settings is off or kingdomName is empty.
            if(!hero.kingdomName.isEmpty()){
                if(hero is GodHero2019ResModel){
                    // A God model whose faction is 神 uses its own faction icon. Any other faction
                    // text on a God model is drawn as gradient lettering.
                    if(hero.kingdomName == "神"){
                        var kingdomIcon = BitmapFactory.decodeResource(resources,hero.kingdomNameResId)
                        canvas?.drawBitmap(kingdomIcon,0f,0f,paint)
                        return
                    }
                    //如果不是神就绘制势力名文字
                    paint.textSize = 138f
                    paint.typeface = Typeface.createFromAsset(context.assets,"stflt.ttf")
                    paint.strokeWidth = 8f
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.BLACK
                    canvas?.drawText(hero.kingdomName,20f,156f,paint)
                    paint.strokeWidth = 0f
                    paint.style = Paint.Style.FILL
                    // With null positions the six colours are spread evenly along the line from
                    // (20,90) to (80,190), alternating white and faction colour. CLAMP holds the
                    // end colours beyond that line.
                    val shader = LinearGradient(20f,90f,80f,190f, intArrayOf(Color.WHITE, resources.getColor(hero.kingdomNameColor),Color.WHITE, resources.getColor(hero.kingdomNameColor),Color.WHITE, resources.getColor(hero.kingdomNameColor)),null,Shader.TileMode.CLAMP)
                    paint.shader = shader
                    canvas?.drawText(hero.kingdomName,20f,156f,paint)
                    // The shader is reset so that later fills do not inherit the gradient.
                    paint.shader = null
                    return
                }else{
                    when(hero.kingdomName){
                        "吴" -> {
                            // A fresh standard model supplies the icon. It is given the hero's
                            // isEmpire before kingdomNameResId is read, so the icon lookup follows
                            // the hero's isEmpire value.
                            var kingdomNameHero: HeroResModel = WuHero2019ResModel()
                            kingdomNameHero.isEmpire = hero.isEmpire
                            var kingdomIcon = BitmapFactory.decodeResource(resources,kingdomNameHero.kingdomNameResId)
                            canvas?.drawBitmap(kingdomIcon,0f,0f,paint)
                            return
                        }
                        "晋" -> {
                            var kingdomNameHero: HeroResModel = JinHero2019ResModel()
                            kingdomNameHero.isEmpire = hero.isEmpire
                            var kingdomIcon = BitmapFactory.decodeResource(resources,kingdomNameHero.kingdomNameResId)
                            canvas?.drawBitmap(kingdomIcon,0f,0f,paint)
                            return
                        }
                        "魏" -> {
                            var kingdomNameHero: HeroResModel = WeiHero2019ResModel()
                            kingdomNameHero.isEmpire = hero.isEmpire
                            var kingdomIcon = BitmapFactory.decodeResource(resources,kingdomNameHero.kingdomNameResId)
                            canvas?.drawBitmap(kingdomIcon,0f,0f,paint)
                            return
                        }
                        "蜀" -> {
                            var kingdomNameHero: HeroResModel = ShuHero2019ResModel()
                            kingdomNameHero.isEmpire = hero.isEmpire
                            var kingdomIcon = BitmapFactory.decodeResource(resources,kingdomNameHero.kingdomNameResId)
                            canvas?.drawBitmap(kingdomIcon,0f,0f,paint)
                            return
                        }
                        "群" -> {
                            var kingdomNameHero: HeroResModel = QunHero2019ResModel()
                            kingdomNameHero.isEmpire = hero.isEmpire
                            var kingdomIcon = BitmapFactory.decodeResource(resources,kingdomNameHero.kingdomNameResId)
                            canvas?.drawBitmap(kingdomIcon,0f,0f,paint)
                            return
                        }
                        else -> {
                            //绘制用户自定义的势力名
                            paint.textSize = 108f
                            paint.typeface = Typeface.createFromAsset(context.assets,"stflt.ttf")
                            paint.strokeWidth = 8f
                            paint.style = Paint.Style.STROKE
                            paint.color = Color.BLACK
                            canvas?.drawText(hero.kingdomName,30f,130f,paint)
                            paint.strokeWidth = 0f
                            paint.style = Paint.Style.FILL
	
                            val shader: LinearGradient
                            if(hero.isEmpire || hero is GodHero2019ResModel){
                                shader = LinearGradient(55f,40f,80f,140f, intArrayOf(Color.WHITE,resources.getColor(hero.kingdomNameColor),Color.WHITE,resources.getColor(hero.kingdomNameColor),Color.WHITE,resources.getColor(hero.kingdomNameColor)),null,Shader.TileMode.CLAMP)
                            }else{
                                if(MainActivity.useCardThemeColor){
                                    val hsv = FloatArray(3)
                                    Color.colorToHSV(MainActivity.cardThemeColor,hsv)
                                    //保险起见，最低饱和度为0.1
                                    hsv[1] = if(hsv[1] > 0.1f) hsv[1] else 0.1f
                                    //值恒定为1,不然颜色会过暗
                                    hsv[2] = 1f
                                    val pureColor = Color.HSVToColor(hsv)
                                    // With the colours white, white, colour, colour spaced evenly,
                                    // the text stays white for the first third of the line from
                                    // (55,40) to (80,150), blends to the colour by two thirds, and
                                    // then stays that colour.
                                    shader = LinearGradient(55f,40f,80f,150f, intArrayOf(Color.WHITE,Color.WHITE,pureColor,pureColor),null,Shader.TileMode.CLAMP)
                                }else{
                                    shader = LinearGradient(55f,40f,80f,150f, intArrayOf(Color.WHITE,Color.WHITE,resources.getColor(hero.kingdomNameColor),resources.getColor(hero.kingdomNameColor)),null,Shader.TileMode.CLAMP)
                                }
                            }
                            paint.shader = shader
                            canvas?.drawText(hero.kingdomName,30f,130f,paint)
                            paint.shader = null
                            return
                        }
                    }
                }
            }
        }
        // The model's own faction icon, drawn full-size at the origin.
        canvas?.drawBitmap(BitmapFactory.decodeResource(resources,hero.kingdomNameResId),0f,0f,paint)
    }

    /**
     * 绘制技能按钮背景
     */
    fun drawSkillButtonBackground(canvas: Canvas?,hero: HeroResModel){
        // skillDesBgResId is read as a colour resource. The bar runs from x 110 to the right edge
        // and from y 973 to 1069, with a divider image at (158, 990) on top. The paint keeps this
        // colour afterwards.
        paint.color = resources.getColor(hero.skillDesBgResId)
        canvas?.drawRect(110f,973f,739f,1069f,paint)
        canvas?.drawBitmap(BitmapFactory.decodeResource(resources,R.mipmap.divider),158f,990f,paint)
    }

    /**
     * 绘制版权与插画者
     */
    fun drawCopyrightAndPainter(canvas: Canvas?,hero: HeroResModel){
        paint.textSize = 16f
        paint.typeface = Typeface.createFromAsset(context.assets,"youyuan.ttf")
        paint.color = Color.BLACK
        val adjustX: Float
        val adjustY: Float
        // God models draw the footer in white, 20 pixels to the right and 8 pixels higher.
        if(hero is GodHero2019ResModel){
            paint.color = Color.WHITE
            adjustX = 20f
            adjustY = -8f
        }else{
            adjustX = 0f
            adjustY = 0f
        }
        //版权
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        val text: StringBuilder = StringBuilder()
        if(hero.copyRight.length > 5){
            text.append("™＆© ${hero.copyRight}")
        }
        if(!hero.painter.isBlank()){
            text.append(if(text.isEmpty()) "Illustration: ${hero.painter}" else ". Illustration: ${hero.painter}")
        }
	
        if(!text.isBlank()){
            canvas?.drawText(text.toString(),166f + adjustX,1028f + adjustY,paint)
        }
    }

    /**
     * 绘制卡牌编号
     */
    fun drawHeroCardId(canvas: Canvas?,hero: HeroResModel){
        paint.textSize = 18f
        paint.typeface = Typeface.createFromAsset(context.assets,"youyuan.ttf")
        paint.color = Color.BLACK
        val adjustY: Float
        if(hero is GodHero2019ResModel){
            paint.color = Color.WHITE
            adjustY = -8f
        }else{
            adjustY = 0f
        }
        //如果编号超过7位
        //则每增加一位向左平移9
        val adjustX = if(hero.cardId.length > 7) 9f * (hero.cardId.length - 7) else 0f
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        canvas?.drawText(hero.cardId,573f - adjustX,1029f + adjustY,paint)
    }

    /**
     * 绘制卡牌包
     */
    fun drawHeroCardPackage(canvas: Canvas?,hero: HeroResModel){
        // The text before the first colon picks the package, and the text after it is the
        // secondary name. Without a colon the secondary name is empty, and anything after a second
        // colon is ignored.
        val arr = hero.packageName.split(":")
        val packageName = arr[0]
        val secPackageName = if(arr.size > 1) arr[1] else ""
        var drawCardPackbagName = true
        // Packages with their own artwork hide the title text. 经典 and unknown packages use the
        // generic background and draw the secondary name over it.
        var cardPackbagIcon: Int = when(packageName){
            "经典" -> {
                R.mipmap.card_package_bg
            }
            "SP" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_sp
            }
            "1 v 1" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_1vs1
            }
            "2 v 2" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_2vs2
            }
            "3 v 3" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_3vs3
            }
            "界限突破" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_jie
            }
            "一将成名" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_bg_jiang
            }
            "原创之魂" -> {
                drawCardPackbagName = false
                R.mipmap.card_package_bg_yuanchuang
            }
            else -> {
                R.mipmap.card_package_bg
            }
        }
        //如果是经典,那么根据第二级标题决定卡牌包图标，没有对应图标时才绘制第二级标题
        if(packageName == "经典"){
            when(secPackageName){
                "" -> return
                "风" -> cardPackbagIcon = R.mipmap.card_package_wind
                "雷" -> cardPackbagIcon = R.mipmap.card_package_thunder
                "山" -> cardPackbagIcon = R.mipmap.card_package_moutain
                "林" -> cardPackbagIcon = R.mipmap.card_package_wood
                "火" -> cardPackbagIcon = R.mipmap.card_package_fire
                "阴" -> cardPackbagIcon = R.mipmap.card_package_yin
            }
            drawCardPackbagName = cardPackbagIcon == R.mipmap.card_package_bg
        }
        // The icon's top-left corner is at (654, 974). Any title is drawn with its baseline at
        // (658, 1020) as a black outline, then a white fill.
        canvas?.drawBitmap(BitmapFactory.decodeResource(resources,cardPackbagIcon),654f,974f,paint)
        if(drawCardPackbagName){
            //绘制卡牌包标题
            paint.textSize = 50f
            paint.typeface = Typeface.createFromAsset(context.assets,"fzlsft.ttf")
            paint.strokeWidth = 4f
            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK
            canvas?.drawText(secPackageName,658f,1020f,paint)
            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            canvas?.drawText(secPackageName,658f,1020f,paint)
        }
    }

    /**
     * Draws the name, skill text, faction and health, then the footer. There is no background or
     * skill bar, and the package is drawn even for God models. The name uses the typeface and
     * theme matrix left by the last onDraw.
     */
    override fun drawElement(bitmap: Bitmap) {
        val canvas: Canvas = Canvas(bitmap)
        //武将名
        when(hero!!.heroName.length){
            1 -> drawHeroName2(canvas, hero!!)
            2 -> drawHeroName2(canvas, hero!!)
            3 -> drawHeroName3(canvas, hero!!)
            4 -> drawHeroName4(canvas, hero!!)
            5 -> drawHeroName5(canvas, hero!!)
            6 -> drawHeroName6(canvas, hero!!)
        }
        //技能描述
        drawHeroDes(canvas, hero!!)

        //势力名
        drawKingdomName(canvas, hero!!)
        //生命值
        drawHp(canvas, hero!!)
        // Removes the theme filter that drawHp may have set, so the footer text and the paint's
        // next user are not tinted.
        paint.setColorFilter(null)

        //版权
        if(hero!!.isMoreSettings){
            if(hero!!.copyRight.isEmpty()){
                if(!hero!!.painter.isEmpty()){
                    //版权和插画者只要有其中一个不为空就绘制
                    drawCopyrightAndPainter(canvas, this.hero!!)
                }
            }else{
                //版权和插画者只要有其中一个不为空就绘制
                drawCopyrightAndPainter(canvas, this.hero!!)
            }
        }

        if(hero!!.isMoreSettings){
            //卡牌编号
            if(!hero!!.cardId.isEmpty()){
                drawHeroCardId(canvas, this.hero!!)
            }
        }
        if(hero!!.isMoreSettings){
            if(!hero!!.packageName.isEmpty()){
                drawHeroCardPackage(canvas, this.hero!!)
            }
        }
    }

}
