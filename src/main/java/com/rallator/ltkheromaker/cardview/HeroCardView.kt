/*
 * Renders a hero card onto a fixed 732×1028 canvas: the tinted background with an optional
 * second-kingdom frame, then HP, kingdom name, the vertical skill description, the vertical hero
 * name, and the optional credit, card id, package and armor elements. A HeroResModel given to
 * setHeroResModel drives every pass, and onDraw runs the draw methods in a set order. Those
 * methods share one Paint whose typeface, stroke, colour, shader and colour filter are changed
 * step by step. The name and description can be dragged: their offsets build up in
 * heroNameMovePoint and heroDesMovePoint. While one of them is the moving element, it is drawn
 * only into the movable view.
 */
package com.rallator.ltkheromaker.cardview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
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

import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
import com.rallator.ltkheromaker.view.CardMovableElementType
import com.rallator.ltkheromaker.view.MovableElementCard

/**
 * Also serves as a MovableElementCard, so drag handling can redraw the name or description on its
 * own, shift those elements, and draw all card elements except the background into a bitmap.
 */
class HeroCardView(context: Context, attr: AttributeSet) : HeroCardBaseView(context, attr),MovableElementCard{

    /**
     * Stays null until setHeroResModel runs, and onDraw draws nothing while it is null.
     * drawElement and the movable-view methods use !!, so they require it to be set.
     */
    var hero:HeroResModel ?=null

    /**
     * Replaced on every onDraw from MainActivity.heroNameTypeFace before drawHeroName runs, so the
     * value set here only matters if drawHeroName is called first.
     */
    var heroNameTypeface:Typeface= Typeface.DEFAULT

    /**
     * The values 172, 38, 36, 206 and 80 are the same coordinates drawHpOld uses for the first
     * heart, the heart spacing and the "×N" text.
     */
    override var mHeroHpDrawingInfo=HeroHpDrawingInfo(172f,38f,36f,206f,80f)

    /**
     * Uses the same coordinates drawHeroCardPackageOld2 uses for the package icon (638, 930) and
     * its detail text (642, 976).
     */
    override var mCardPackDrawingInfo=CardPackDrawingInfo(638f,930f,642f,976f)

    override var mHeroArmorDrawingInfo=HeroArmorDrawingInfo(172f,38f,70f)

    /**
     * Names the element being dragged. drawHeroName and drawHeroDes return early on the card when
     * their element is named here, unless they are drawing into the movable view.
     */
    override var currentMovableElement=CardMovableElementType.None

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed and ignores the measure specs, so every drawing coordinate in this
        // class assumes a 732×1028 card.
        setMeasuredDimension(732, 1028)
    }

    fun setHeroResModel(model:HeroResModel){
        // The conversion flag defaults to true when the cache has no entry or holds a value that
        // is not a Boolean.
        val autoTransChineseMode=ACache.get(context).getAsObject(MainActivity.autoTransChineseMode)as? Boolean ?: true
        if (autoTransChineseMode){
            // This changes the model that was passed in, so the caller's object keeps the
            // converted text. Converting an already converted model again runs both calls once
            // more.
            model.heroDes=ChineseUtils.transfer(Util.ToSBC(model.heroDes),TransType.SIMPLE_TO_TAIWAN)
            model.heroName=ChineseUtils.transfer(Util.ToSBC(model.heroName),TransType.SIMPLE_TO_TAIWAN)
        }
        hero = model

        // Requests a redraw so the new model shows on screen.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if(hero!=null){
            val hero=hero!!

            //设置统一ColorFilter
            if (MainActivity.useCardThemeColor){
                // The theme colour is kept at its hue with saturation at least 0.1 and brightness
                // 1, then used as per-channel scale factors. For example, pure red gives the
                // scales (1, 0, 0), and grey becomes a faint pink of about (255, 229, 229).
                val cardThemeColor=MainActivity.cardThemeColor

                val hsv= floatArrayOf(0f,0f,0f)
                Color.colorToHSV(cardThemeColor,hsv)
                val s=if (hsv[1]>0.1) hsv[1] else 0.1f
                hsv[1]=s
                hsv[2]=1f
                val replace=Color.HSVToColor(hsv)

                themeMatrix.setScale(
                        Color.red(replace)/255f,
                        Color.green(replace)/255f,
                        Color.blue(replace)/255f,
                        1f)
            }//绘制卡背景
            // The background is drawn first, so every later element is painted over it.
            drawCardBackground(canvas,hero)

            //绘制hp
            drawHp(canvas,hero)

            // drawCardBackground may leave the theme colour filter on the shared paint, so HP is
            // tinted too. It is cleared here so the text drawn after this point keeps its own
            // colours.
            if(MainActivity.useCardThemeColor){
                paint.colorFilter=null
            }

            //绘制左上角国家名
            drawKingdomName(canvas!!,hero)

            //绘制技能描述
            drawHeroDes(canvas,hero)

            //自动绘制名字-可根据设置修改的字体
            heroNameTypeface=when(MainActivity.heroNameTypeFace){
                0->Typeface.createFromAsset(context.assets,"jmmcsgsfix.ttf")
                1->Typeface.createFromAsset(context.assets,"stflt.ttf")
                2->Typeface.DEFAULT
                else->Typeface.createFromAsset(context.assets,"jmmc.ttf")
            }
            //自动绘制名字-可根据文字数量修改的名字
            drawHeroName(canvas,hero)

            //耕斩/画师
            if (hero.isMoreSettings && (hero.copyRight.isNotEmpty()||hero.painter.isNotEmpty()))
            drawCopyrightAndPainter(canvas,hero)


            //CardId
            if (hero.isMoreSettings &&hero.cardId.isNotEmpty())
            drawHeroCardId(canvas,hero)


            //CardPackage
            if (hero.isMoreSettings &&hero.packageName.isNotEmpty())
            drawHeroCardPackage(canvas,hero)


            //Armor
            if (hero.isMoreSettings &&hero.isDrawArmor)
                // Armor needs both more-settings mode and the isDrawArmor flag.
                drawArmor(canvas,hero)

        }

    }



    fun drawCardBackground(canvas: Canvas?, hero: HeroResModel) {
        // The bitmap is decoded again from resources on every draw.
        var cardBackgroundBitmap=BitmapFactory.decodeResource(resources, hero.cardBackgroundResId)


        Log.e("cardBg Size","width:${cardBackgroundBitmap.width},hrigth:${cardBackgroundBitmap.height}")
        if (MainActivity.useCardThemeColor){
            // Empire backgrounds are recoloured pixel by pixel into a new bitmap. Other
            // backgrounds are tinted through a colour filter on the paint, which stays set through
            // the dual-kingdom overlay and drawHp.
            if (hero.isEmpire){

                //英杰卡背单独生成变色背景
                cardBackgroundBitmap=createEmpireColorCardBackgroundBitmap(cardBackgroundBitmap)
            }else{
                paint.colorFilter=ColorMatrixColorFilter(themeMatrix)
            }
        }

        canvas?.drawBitmap(cardBackgroundBitmap,0f,0f, paint)

        //双势力：用遮罩裁出第二势力的边框
        if (hero.dualKingdomId!=-1){
            // An id not listed below leaves kingdomResId at -1.
            var kingdomResId=-1
            when(hero.dualKingdomId){
                9->{
                    kingdomResId=R.mipmap.shu
                }
                8,11,12->{
                    kingdomResId=R.mipmap.qun
                }
                10,7->{
                    kingdomResId=R.mipmap.wu
                }
            }
            val maskBitmap=BitmapFactory.decodeResource(resources, R.mipmap.frame_mask_classical)
            val kingdomBitmap=BitmapFactory.decodeResource(resources,kingdomResId)
            val maskShader=BitmapShader(maskBitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP)
            val kingdomShader=BitmapShader(kingdomBitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP)
            // SRC_IN keeps the kingdom bitmap only where the frame mask has alpha, so only the
            // masked frame area of the second kingdom covers the background.
            val shader=ComposeShader(maskShader,kingdomShader,PorterDuff.Mode.SRC_IN)
            paint.shader=shader
            // The rectangle covers the whole card. The shader is cleared afterwards so later draws
            // with the shared paint are not masked.
            canvas?.drawRect(0f,0f,732f,1028f,paint)
            paint.shader=null
        }

    }

    fun drawHpOld(canvas:Canvas?, hero:HeroResModel){
        var hpBitmap=BitmapFactory.decodeResource(resources,hero.hpResId)

        //自定义国籍时使用对应势力的体力图
        if (hero.isMoreSettings &&hero.kingdomName!=null&&hero.kingdomName.isNotEmpty())
            // Any name other than the four listed keeps the model's own hpResId bitmap.
            hpBitmap=when(hero.kingdomName){
                "魏"->BitmapFactory.decodeResource(resources,WeiHeroResModel().hpResId)
                "蜀"->BitmapFactory.decodeResource(resources,ShuHeroResModel().hpResId)
                "吴"->BitmapFactory.decodeResource(resources,WuHeroResModel().hpResId)
                "群"->BitmapFactory.decodeResource(resources,QunHeroResModel().hpResId)
                else->hpBitmap
            }

        val hp=hero.heroHp
        // HP from 0 to 12 is drawn as that many icons, 36 px apart from x=172. For example, 3 HP
        // puts icons at x 172, 208 and 244. A negative HP or one above 12 draws one icon followed
        // by " ×N".
        if(hp in (0..12)){
            for (i in 0 until hp){
                canvas?.drawBitmap(hpBitmap,i*36f+172f,38f, paint)
            }
        }else{
            canvas?.drawBitmap(hpBitmap,172f,38f, paint)
            paint.typeface=Typeface.createFromAsset(context.assets,"youyuan.ttf")
            paint.textSize=34f
            paint.color=Color.BLACK
            // A 4 px black stroke is drawn under the fill in the kingdom colour, which outlines
            // the number.
            paint.style=Paint.Style.STROKE
            paint.strokeWidth=4f
            canvas?.drawText(" ×${hero.heroHp}",206f,80f, paint)
            paint.color=context.resources.getColor(hero.kingdomNameColor)
            paint.style=Paint.Style.FILL
            paint.strokeWidth=0f
            canvas?.drawText(" ×${hero.heroHp}",206f,80f, paint)
        }
    }

    fun drawHeroDes(canvas:Canvas?, hero:HeroResModel,isDrawToMovableView:Boolean=false){
        // Drawing is skipped while the description is being dragged, because the movable view
        // shows it instead.
        if(currentMovableElement==CardMovableElementType.HeroDes&&!isDrawToMovableView) return

        //自绘描述
        paint.textSize=48f
        paint.isAntiAlias=true
        // The font is loaded from assets on every call.
        paint.typeface=Typeface.createFromAsset(context.assets,"DFPNewChuan-B5.ttf")
        paint.color=Color.BLACK
        paint.strokeWidth=3f
        paint.style=Paint.Style.STROKE
        // Each character is drawn on its own line, 48 px apart, so the text reads top to bottom.
        // (5 - length) * 22 shifts short texts down and long ones up. For example, a 4-character
        // description on a normal card starts at y=264 (242+22), then 312, 360 and 408. God heroes
        // use x=615 and a base y of 195 instead.
        for (i in hero.heroDes.indices){
            //描边
            canvas?.drawText(hero.heroDes[i].toString(),
                    if(hero is GodHeroResModel)615f+heroDesMovePoint.x else 86f+heroDesMovePoint.x,
                    if(hero is GodHeroResModel)195f+heroDesMovePoint.y+i*48+(5-hero.heroDes.length)*22
                    else 242f+heroDesMovePoint.y +i*48+(5-hero.heroDes.length)*22, paint)

        }

        // The fill pass reuses the stroke coordinates. Empire cards take the theme colour,
        // normalised as in onDraw, or heroDesColor when theme colour is off. All other cards use
        // yellow.
        paint.color=if (hero.isEmpire) {
            if(MainActivity.useCardThemeColor){
                val cardThemeColor=MainActivity.cardThemeColor
                val hsv= floatArrayOf(0f,0f,0f)
                Color.colorToHSV(cardThemeColor,hsv)
                val s=if (hsv[1]>0.1) hsv[1] else 0.1f
                hsv[1]=s
                hsv[2]=1f

                Color.HSVToColor(hsv)
            }else context.resources.getColor(hero.heroDesColor)}
        else Color.YELLOW

        paint.strokeWidth=0f
        paint.style=Paint.Style.FILL
        for (i in hero.heroDes.indices){
            //实色
            canvas?.drawText(hero.heroDes[i].toString(),
                    if(hero is GodHeroResModel)615f+heroDesMovePoint.x else 86f+heroDesMovePoint.x,
                    if(hero is GodHeroResModel)195f+heroDesMovePoint.y+i*48+(5-hero.heroDes.length)*22
                    else 242f+heroDesMovePoint.y+i*48+(5-hero.heroDes.length)*22, paint)
        }
    }

    fun drawHeroName(canvas: Canvas?, hero: HeroResModel,isDrawToMovableView: Boolean=false){
        // Drawing is skipped while the name is being dragged, because the movable view shows it.
        if(currentMovableElement==CardMovableElementType.HeroName&&!isDrawToMovableView) return

        // Each table is indexed by name length and slot 0 is unused, so names longer than 8
        // characters are not drawn.
        if(hero.heroName.length>8) return
        val mapForXDes6=floatArrayOf(-1f,10f,10f,35f,35f,20f,20f,20f,20f)
        val mapForXDes5=floatArrayOf(-1f,10f,10f,25f,25f,10f,10f,10f,10f)
        val mapForSize=floatArrayOf(-1f,96f,96f,80f,64f,60f,60f,56f,56f)
        val mapForNameX=floatArrayOf(-1f,50f,50f,64f,76f,78f,78f,82f,82f)
        val mapForNameY=floatArrayOf(-1f,550f,550f,510f,500f,500f,480f,416f,330f)
        val mapForNameStep=floatArrayOf(-1f,122f,122f,84f,74f,64f,64f,62f,62f)

        // God heroes place the name with their own x table and a fixed y of -30, or -20 when the
        // name has at least 4 characters and the description has exactly 6. An empty name reads
        // slot 0 but draws nothing, because the loop has no iterations.
        var nameXForGodHero=floatArrayOf(-1f,540f,540f,535f,530f,530f,587f,587f,587f)[hero.heroName.length]
        var nameYForGodHero=floatArrayOf(-1f,-30f,-30f,-30f,-30f,-30f,-30f,-30f,-30f)[hero.heroName.length]

        if(hero.heroName.length>=4 && hero.heroDes.length==6){
            nameYForGodHero=-20f
        }


        // The description length picks the extra x shift for other heroes. For example, a
        // 4-character name with a 5-character description is drawn at size 64, x=76+25=101, and
        // y=500, 574, 648 and 722.
        var heroNameX=if(hero is GodHeroResModel) nameXForGodHero
        else when(hero.heroDes.length){
            // Any other description length gets 0. Example: a 3-character name with a
            // 6-character description is drawn at size 80, x=64+35=99, y=510, 594, 678.
            5->mapForXDes5[hero.heroName.length]
            6->mapForXDes6[hero.heroName.length]
            else->0f
        }
        // For example, a 2-character name on a God hero is drawn at x=50+540=590 and y=550-30=520,
        // then 642.
        var heroNameY=if(hero is GodHeroResModel) nameYForGodHero else 0f
        val heroNameX2=mapForNameX[hero.heroName.length]
        val heroNameY2=mapForNameY[hero.heroName.length]
        val heroNameStep=mapForNameStep[hero.heroName.length]

        paint.textSize=mapForSize[hero.heroName.length]
        paint.typeface=heroNameTypeface

        //自绘描边
        for (i in hero.heroName.indices){
            // Each character gets three passes at the same spot: a 6 px white stroke with a drop
            // shadow, a 5 px black stroke, then a white fill. Together they give a bold white
            // letter with a dark inner outline.
            paint.style=Paint.Style.STROKE
            paint.color=Color.WHITE
            paint.strokeWidth=6f

            // Names of one or two characters get a wider, offset shadow than longer names.
            if (hero.heroName.length>2)paint.setShadowLayer(1f,0f,4f,Color.BLACK)
            else paint.setShadowLayer(4f,2f,4f,Color.BLACK)

            canvas?.drawText(hero.heroName[i].toString(),heroNameMovePoint.x+heroNameX2+heroNameX,heroNameMovePoint.y+heroNameY2+heroNameY+i*heroNameStep, paint)
            // The shadow is cleared right after the first pass so that neither the black stroke
            // nor the fill casts one.
            paint.setShadowLayer(0f,0f,0f,Color.TRANSPARENT)

            //制造粗体
            paint.color=Color.BLACK
            paint.strokeWidth=5f
            canvas?.drawText(hero.heroName[i].toString(),heroNameMovePoint.x+heroNameX2+heroNameX,heroNameMovePoint.y+heroNameY2+heroNameY+i*heroNameStep, paint)

            paint.style=Paint.Style.FILL
            paint.color=Color.WHITE
            paint.strokeWidth=0f

            //自绘文字
            canvas?.drawText(hero.heroName[i].toString(),heroNameMovePoint.x+heroNameX2+heroNameX,heroNameMovePoint.y+heroNameY2+heroNameY+i*heroNameStep, paint)
        }

    }

    /**
     * Draws a name with a fixed 60 px size and a 64 px step. An '&' character is replaced by the
     * font_and bitmap, placed 46 px above where its text baseline would be. God heroes use x+530
     * and a y of -30, or -20 with a 6-character description. Other heroes shift down by 10 or 20
     * px for 5- or 6-character descriptions.
     */
    fun drawHeroName6(canvas: Canvas?, hero: HeroResModel){
        var heroNameY=-30f
        var heroNameX=if(hero is GodHeroResModel) 530f else 0f
        if(hero.heroDes.length==6) heroNameY=-20f

        if (hero !is GodHeroResModel){
            heroNameY=when(hero.heroDes.length){
                5->10f
                6->20f
                else->0f
            }
            heroNameX=0f
        }

        paint.textSize=60f

        paint.typeface=heroNameTypeface

        for (i in hero.heroName.indices){

            if(hero.heroName[i]=='&'){
                val andBitmap=BitmapFactory.decodeResource(resources, R.mipmap.font_and)
                canvas?.drawBitmap(andBitmap,82f+heroNameX,424f+heroNameY+i*64,paint)

                continue
            }


            paint.style=Paint.Style.STROKE
            paint.color=Color.WHITE
            paint.strokeWidth=6f

            paint.setShadowLayer(1f,0f,4f,Color.BLACK)

            canvas?.drawText(hero.heroName[i].toString(),78f+heroNameX,470f+heroNameY+i*64, paint)
            paint.setShadowLayer(0f,0f,0f,Color.TRANSPARENT)

            //制造粗体
            paint.color=Color.BLACK
            paint.strokeWidth=5f
            canvas?.drawText(hero.heroName[i].toString(),78f+heroNameX,470f+heroNameY+i*64, paint)

            paint.style=Paint.Style.FILL
            paint.color=Color.WHITE
            paint.strokeWidth=0f

            //自绘文字
            canvas?.drawText(hero.heroName[i].toString(),78f+heroNameX,470f+heroNameY+i*64, paint)
        }

    }

    /**
     * The same as drawHeroName6, but everything starts 30 px lower: the text baseline at 500 and
     * the '&' bitmap at 454.
     */
    fun drawHeroName5(canvas: Canvas?, hero: HeroResModel){
        var heroNameY=-30f
        var heroNameX=if(hero is GodHeroResModel) 530f else 0f
        if(hero.heroDes.length==6) heroNameY=-20f
        if (hero !is GodHeroResModel){
            heroNameY=when(hero.heroDes.length){
                5->10f
                6->20f
                else->0f
            }
            heroNameX=0f
        }

        paint.textSize=60f

        paint.typeface=heroNameTypeface

        for (i in hero.heroName.indices){

            if(hero.heroName[i]=='&'){
                val andBitmap=BitmapFactory.decodeResource(resources, R.mipmap.font_and)
                canvas?.drawBitmap(andBitmap,82f+heroNameX,454f+heroNameY+i*64,paint)

                continue
            }


            paint.style=Paint.Style.STROKE
            paint.color=Color.WHITE
            paint.strokeWidth=6f

            paint.setShadowLayer(1f,0f,4f,Color.BLACK)

            canvas?.drawText(hero.heroName[i].toString(),78f+heroNameX,500f+heroNameY+i*64, paint)
            paint.setShadowLayer(0f,0f,0f,Color.TRANSPARENT)

            //制造粗体
            paint.color=Color.BLACK
            paint.strokeWidth=5f
            canvas?.drawText(hero.heroName[i].toString(),78f+heroNameX,500f+heroNameY+i*64, paint)



            paint.style=Paint.Style.FILL
            paint.color=Color.WHITE
            paint.strokeWidth=0f

            //自绘文字
            canvas?.drawText(hero.heroName[i].toString(),78f+heroNameX,500f+heroNameY+i*64, paint)
        }

    }

    /**
     * Draws a name at 64 px with a 74 px step, from x=76 and y=500. Other heroes shift down by 25
     * or 35 px for 5- or 6-character descriptions, and there is no '&' handling.
     */
    fun drawHeroName4(canvas: Canvas?, hero: HeroResModel){
        var heroNameY=-30f
        var heroNameX=if(hero is GodHeroResModel) 530f else 0f
        if(hero.heroDes.length==6) heroNameY=-20f
        if (hero !is GodHeroResModel){
            heroNameY=when(hero.heroDes.length){
                5->25f
                6->35f
                else->0f
            }
            heroNameX=0f
        }

        paint.textSize=64f

        paint.typeface=heroNameTypeface

        for (i in hero.heroName.indices){
            paint.style=Paint.Style.STROKE
            paint.color=Color.WHITE
            paint.strokeWidth=6f

            paint.setShadowLayer(1f,0f,4f,Color.BLACK)

            canvas?.drawText(hero.heroName[i].toString(),76f+heroNameX,500f+heroNameY+i*74, paint)
            paint.setShadowLayer(0f,0f,0f,Color.TRANSPARENT)

            //制造粗体
            paint.color=Color.BLACK
            paint.strokeWidth=5f
            canvas?.drawText(hero.heroName[i].toString(),76f+heroNameX,500f+heroNameY+i*74, paint)



            paint.style=Paint.Style.FILL
            paint.color=Color.WHITE
            paint.strokeWidth=0f

            //自绘文字
            canvas?.drawText(hero.heroName[i].toString(),76f+heroNameX,500f+heroNameY+i*74, paint)
        }

    }

    /**
     * Draws a name at 80 px with an 84 px step, from x=64 and y=510. God heroes add x+535 and
     * y-30.
     */
    fun drawHeroName3(canvas: Canvas?, hero: HeroResModel){
        var heroNameX=if(hero is GodHeroResModel) 535f else 0f
        var heroNameY=if(hero is GodHeroResModel) -30f else 0f
        if (hero !is GodHeroResModel){
            heroNameX=0f
            heroNameY=when(hero.heroDes.length){
                5->25f
                6->35f
                else->0f
            }
        }

        paint.textSize=80f

        paint.typeface=heroNameTypeface

        for (i in hero.heroName.indices){
            paint.style=Paint.Style.STROKE
            paint.color=Color.WHITE
            paint.strokeWidth=6f

            paint.setShadowLayer(1f,0f,4f,Color.BLACK)

            canvas?.drawText(hero.heroName[i].toString(),64f+heroNameX,510f+heroNameY+i*84, paint)
            paint.setShadowLayer(0f,0f,0f,Color.TRANSPARENT)

            //制造粗体
            paint.color=Color.BLACK
            paint.strokeWidth=5f
            canvas?.drawText(hero.heroName[i].toString(),64f+heroNameX,510f+heroNameY+i*84, paint)



            paint.style=Paint.Style.FILL
            paint.color=Color.WHITE
            paint.strokeWidth=0f

            //自绘文字
            canvas?.drawText(hero.heroName[i].toString(),64f+heroNameX,510f+heroNameY+i*84, paint)
        }

    }

    /**
     * Draws a name at 96 px with a 122 px step and the larger shadow. Other heroes move down 10 px
     * only when the description has 6 characters.
     */
    fun drawHeroName2(canvas: Canvas?, hero: HeroResModel){
        var heroNameX=if(hero is GodHeroResModel) 540f else 0f
        var heroNameY=if(hero is GodHeroResModel) -30f else 0f
        if (hero !is GodHeroResModel){
            heroNameX=0f
            heroNameY=when(hero.heroDes.length){
                6->10f
                else->0f
            }
        }

        paint.textSize=96f

        paint.typeface=heroNameTypeface

        for (i in hero.heroName.indices){
            paint.style=Paint.Style.STROKE
            paint.color=Color.WHITE
            paint.strokeWidth=6f

            paint.setShadowLayer(4f,2f,4f,Color.BLACK)

            canvas?.drawText(hero.heroName[i].toString(),50f+heroNameX,550f+heroNameY+i*122, paint)
            paint.setShadowLayer(0f,0f,0f,Color.TRANSPARENT)

            //制造粗体
            paint.color=Color.BLACK
            paint.strokeWidth=5f
            canvas?.drawText(hero.heroName[i].toString(),50f+heroNameX,550f+heroNameY+i*122, paint)



            paint.style=Paint.Style.FILL
            paint.color=Color.WHITE
            paint.strokeWidth=0f

            //自绘文字
            canvas?.drawText(hero.heroName[i].toString(),50f+heroNameX,550f+heroNameY+i*122, paint)
        }

    }

    fun drawKingdomNameOld(canvas: Canvas?, hero: HeroResModel){

        //国籍
        if (hero.isMoreSettings && (hero.kingdomName.isNotEmpty()||!hero.isMoreSettings)){

            if (hero is GodHeroResModel){
                paint.textSize=138f
                paint.typeface=Typeface.createFromAsset(context.assets,"stflt.ttf")
                paint.strokeWidth=8f
                paint.style=Paint.Style.STROKE
                paint.color=Color.BLACK
                canvas?.drawText(hero.kingdomName,40f,156f, paint)

                paint.strokeWidth=0f
                paint.style=Paint.Style.FILL
                val gradientColors=IntArray(6)
                gradientColors[0]=Color.WHITE
                gradientColors[1]=resources.getColor(hero.kingdomNameColor)
                gradientColors[2]=Color.WHITE
                gradientColors[3]=resources.getColor(hero.kingdomNameColor)
                gradientColors[4]=Color.WHITE
                gradientColors[5]=resources.getColor(hero.kingdomNameColor)
                // The six stops alternate white and the kingdom colour along a short diagonal, so
                // the large God kingdom text gets stripes.
                val shader=LinearGradient(40f,90f,80f,190f,
                        gradientColors,
                        null, Shader.TileMode.CLAMP)
                paint.shader=shader

                canvas?.drawText(hero.kingdomName,40f,156f, paint)
                paint.shader=null

                return
            }

            when(hero.kingdomName){
                "魏"->{
                    val weiHeroResModel=WeiHeroResModel()
                    // The fresh model takes the hero's isEmpire flag before its kingdomNameResId
                    // is read.
                    weiHeroResModel.isEmpire=hero.isEmpire
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources,weiHeroResModel.kingdomNameResId),0f,0f, paint)
                }
                "蜀"->{
                    val shuHeroResModel=ShuHeroResModel()
                    shuHeroResModel.isEmpire=hero.isEmpire
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources,shuHeroResModel.kingdomNameResId),0f,0f, paint)
                }
                "吴"->{
                    val wuHeroResModel=WuHeroResModel()
                    wuHeroResModel.isEmpire=hero.isEmpire
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources,wuHeroResModel.kingdomNameResId),0f,0f, paint)
                }
                "群"->{
                    val qunHeroResModel=QunHeroResModel()
                    qunHeroResModel.isEmpire=hero.isEmpire
                    canvas?.drawBitmap(BitmapFactory.decodeResource(resources,qunHeroResModel.kingdomNameResId),0f,0f, paint)
                }
                else->{
                    paint.textSize=108f
                    paint.typeface=Typeface.createFromAsset(context.assets,"stflt.ttf")
                    paint.strokeWidth=8f
                    paint.style=Paint.Style.STROKE
                    paint.color=Color.BLACK
                    canvas?.drawText(hero.kingdomName,55f,126f, paint)

                    paint.strokeWidth=0f
                    paint.style=Paint.Style.FILL
                    // Unknown kingdom names are drawn as 108 px text at (55, 126). Empire and God
                    // cards use the striped gradient. Other cards fade from white to the theme
                    // colour, or to the kingdom colour when theme colour is off.
                    val shader= if(hero.isEmpire||hero is GodHeroResModel){
                        LinearGradient(55f,40f,80f,140f,
                                intArrayOf(Color.WHITE,resources.getColor(hero.kingdomNameColor),Color.WHITE,
                                        resources.getColor(hero.kingdomNameColor),Color.WHITE,resources.getColor(hero.kingdomNameColor)),
                                null, Shader.TileMode.CLAMP)
                    }else{
                        if(MainActivity.useCardThemeColor){
                            val cardThemeColor=MainActivity.cardThemeColor
                            LinearGradient(55f,40f,80f,150f,
                                    intArrayOf(Color.WHITE, Color.WHITE,cardThemeColor,cardThemeColor),
                                    null, Shader.TileMode.CLAMP)
                        }
                        else
                            LinearGradient(55f,40f,80f,150f,
                                    intArrayOf(Color.WHITE, Color.WHITE,resources.getColor(hero.kingdomNameColor),
                                            resources.getColor(hero.kingdomNameColor)),
                                    null, Shader.TileMode.CLAMP)
                    }
                    paint.shader=shader

                    canvas?.drawText(hero.kingdomName,55f,126f, paint)
                    // The shader is cleared so later draws with the shared paint are not filled
                    // with the gradient.
                    paint.shader=null
                }
            }
        }else{
            canvas?.drawBitmap(BitmapFactory.decodeResource(resources,hero.kingdomNameResId),0f,0f, paint)
        }

    }

    fun drawCopyrightAndPainter(canvas: Canvas?, hero: HeroResModel){
        paint.textSize=16f
        paint.typeface=Typeface.createFromAsset(context.assets,"youyuan.ttf")
        paint.color=Color.BLACK

        // God cards draw the credit in white, shifted 20 px right and 8 px up, so the text starts
        // at (182, 977) instead of (162, 985).
        val offset = if (hero is GodHeroResModel){
            paint.color=Color.WHITE
            Pair<Float,Float>(20f,-8f)
        }
        else Pair<Float,Float>(0f,0f)

        paint.strokeWidth=0f
        paint.style=Paint.Style.FILL
        val text=StringBuilder()
        if (hero.copyRight.length>5){
            text.append("™＆© "+hero.copyRight)
        }
        if(hero.painter!=null && !hero.painter.isBlank())
            text.append((if (text.isEmpty()) "Illustration: " else " .Illustration: ") + hero.painter)
        if(!text.isBlank())
            canvas?.drawText("$text",162f+offset.first,985f+offset.second,paint)
    }

    fun drawHeroCardId(canvas: Canvas?, hero: HeroResModel){
        paint.textSize=18f
        paint.typeface=Typeface.createFromAsset(context.assets,"youyuan.ttf")
        paint.color=Color.BLACK

        // God cards draw the id in white, 8 px higher.
        val heroCardIdYBias=if ( hero is GodHeroResModel){
            paint.color=Color.WHITE
            -8f
        }else {0f}

        //超过7位适量向左移动，保持右边文字位置不动
        val movedX=if (hero.cardId.length>7)(hero.cardId.length-7)*9f else 0f
        paint.strokeWidth=0f
        paint.style=Paint.Style.FILL
        // Ids longer than 7 characters move 9 px left per extra character. For example, a
        // 9-character id starts at x=552 instead of 570.
        canvas?.drawText("${hero.cardId}",570f-movedX,986f+heroCardIdYBias, paint)
    }

    fun drawHeroCardPackageOld2(canvas: Canvas?, hero: HeroResModel){
        //卡包名格式：卡包[:子卡包]
        val packageParts=hero.packageName.split(":")
        val packageName=packageParts[0]
        // Only the first two ':' parts are used, so "A:B:C" gives a detail of "B".
        val packageDetail=if (packageParts.size>1) packageParts[1] else ""

        var isDrawDetail=true
        var packageResId=when(packageName){
            "SP"->{
                isDrawDetail=false
                R.mipmap.card_package_sp
            }
            "经典"->R.mipmap.card_package_bg
            "1 v 1"->{
                isDrawDetail=false
                R.mipmap.card_package_1vs1
            }
            "3 v 3"->{
                isDrawDetail=false
                R.mipmap.card_package_3vs3
            }
            "一将成名"->{
                isDrawDetail=false
                R.mipmap.card_package_bg_jiang
            }
            "原创之魂"->{
                isDrawDetail=false
                R.mipmap.card_package_bg_yuanchuang
            }
            "界限突破"->{
                isDrawDetail=false
                R.mipmap.card_package_jie
            }
            else->R.mipmap.card_package_bg
        }

        // Under the classic package name, an empty detail returns before anything is drawn. A
        // detail listed here switches to its own icon with no text. Any other detail keeps the
        // generic icon and draws the detail as text. Other package names either use a fixed icon
        // with no text, or fall back to the generic icon with the detail drawn as text.
        var isDrawDetailText=isDrawDetail
        if (packageName=="经典"){
            when(packageDetail){
                ""->return
                "风"->packageResId=R.mipmap.card_package_wind
                "雷"->packageResId=R.mipmap.card_package_thunder
                "阴"->packageResId=R.mipmap.card_package_yin
                "火"->packageResId=R.mipmap.card_package_fire
                "林"->packageResId=R.mipmap.card_package_wood
                "山"->packageResId=R.mipmap.card_package_moutain
            }
            //没有专用图标的子卡包才绘制文字
            isDrawDetailText=packageResId==R.mipmap.card_package_bg && isDrawDetail
        }

        canvas?.drawBitmap(BitmapFactory.decodeResource(resources,packageResId),638f,930f,paint)

        if (isDrawDetailText){
            paint.textSize=50f
            paint.typeface=Typeface.createFromAsset(context.assets,"fzlsft.ttf")
            paint.strokeWidth=4f
            paint.style=Paint.Style.STROKE
            paint.color=Color.BLACK
            // A 4 px black stroke is drawn under the white fill, which outlines the detail text.
            canvas?.drawText(packageDetail,642f,976f,paint)
            paint.color=Color.WHITE
            paint.strokeWidth=0f
            paint.style=Paint.Style.FILL
            canvas?.drawText(packageDetail,642f,976f,paint)
        }
    }

    /**
     * Draws every element except the background into the given bitmap. Because isDrawToMovableView
     * is left false, an element that is being dragged is skipped. In more-settings mode, the
     * credit, card id and package are drawn without the emptiness checks that onDraw applies.
     */
    override fun drawElement(bitmap:Bitmap){

        val canvas=Canvas(bitmap)
        val hero=hero!!

        drawHeroName(canvas, hero)
        drawHeroDes(canvas, hero)
        drawKingdomName(canvas, hero)
        drawHp(canvas, hero)
        //耕斩/画师
        if (hero.isMoreSettings){
            drawCopyrightAndPainter(canvas, hero)
            drawHeroCardId(canvas, hero)
            drawHeroCardPackage(canvas, hero)
            //Armor
            if (hero.isDrawArmor)
                drawArmor(canvas,hero)
        }
    }

    override fun drawHeroNameToMovableView(canvas:Canvas){
        val hero=hero!!

        // Passing true draws the name even while it is the element being dragged.
        drawHeroName(canvas, hero,true)

    }

    override fun drawHeroDesToMovableView(canvas: Canvas) {
        val hero=hero!!

        drawHeroDes(canvas, hero,true)
    }

    /**
     * Offsets add up across calls and are read by drawHeroName. The card shows the change only
     * after cardInvalidate.
     */
    override fun addHeroNameTranslate(translate: PointF) {
        heroNameMovePoint.x+=translate.x
        heroNameMovePoint.y+=translate.y
    }

    /**
     * Adds to the description offset that drawHeroDes reads.
     */
    override fun addHeroDesTranslate(translate: PointF) {
        heroDesMovePoint.x+=translate.x
        heroDesMovePoint.y+=translate.y
    }

    override fun cardInvalidate() {
        invalidate()
    }

    companion object{

         /**
          * Produces a new ARGB_8888 bitmap the same size as the input, which is left unchanged.
          * Each pixel is read and written one at a time.
          */
         fun createEmpireColorCardBackgroundBitmap(bgBitmap:Bitmap):Bitmap{
            val outputBitmap=Bitmap.createBitmap(bgBitmap.width,bgBitmap.height,Bitmap.Config.ARGB_8888)

            val cardThemeColor=MainActivity.cardThemeColor

            val hsv= floatArrayOf(0f,0f,0f)
            Color.colorToHSV(cardThemeColor,hsv)
            val s=if (hsv[1]>0.1) hsv[1] else 0.1f
            hsv[1]=s
            hsv[2]=1f
            // The theme colour is normalised as in onDraw: saturation at least 0.1 and brightness
            // 1.
            val replace=Color.HSVToColor(hsv)

            val red=Color.red(replace)
            val green=Color.green(replace)
            val blue=Color.blue(replace)

            if(bgBitmap.height>0)
                for (i in 0 until bgBitmap.height){
                    for (j in 0 until bgBitmap.width){
                        val pixel=bgBitmap.getPixel(j,i)
                        //饱和度小于10%且近乎不透明的像素按主题色缩放
                        Color.colorToHSV(pixel,hsv)
                        // Only near-grey pixels (saturation under 0.1) with alpha above 230 are
                        // scaled by the theme colour. For example, with a red theme the grey (200,
                        // 200, 200) becomes (200, 0, 0). Coloured or translucent pixels are copied
                        // unchanged.
                        if (hsv[1]<0.1 && Color.alpha(pixel)>230)
                            outputBitmap.setPixel(j,i,Color.argb(Color.alpha(pixel),
                                    (Color.red(pixel)*(red/255f)).toInt(),
                                    (Color.green(pixel)*(green/255f)).toInt(),
                                    (Color.blue(pixel)*(blue/255f)).toInt()
                            ))
                        else outputBitmap.setPixel(j,i,pixel)
                    }
                }

            return outputBitmap
        }

    }



}
