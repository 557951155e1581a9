/*
 * Draws the shared parts of a hero card onto a Canvas: the kingdom mark, the card package badge,
 * armor icons and HP icons. It switches coordinates and resource models between the classic and
 * 2019 layouts by mHeroCardVersion. Subclasses fill the open drawing-info fields and themeMatrix,
 * then call these methods while drawing; the methods read those fields at call time. A kingdom
 * mark tries an official logo, then a seal logo, then outlined gradient text, and dual-kingdom
 * icons are built by masking a second kingdom's bitmap over the first. All methods share one Paint
 * and leave its text settings changed.
 */
package com.rallator.ltkheromaker.cardview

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
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View

import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.JinHero2019ResModel
import com.rallator.ltkheromaker.model.classical.JinHeroResModel
import com.rallator.ltkheromaker.model.classical.QunHero2019ResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
import com.rallator.ltkheromaker.view.DrawOutFrameCardElement
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView

import kotlin.math.max

/**
 * Abstract base for card views. The open properties below can be overridden so that each concrete
 * layout supplies its own positions, and the draw methods read them through their getters whenever
 * they run.
 */
abstract class HeroCardBaseView(context: Context, attrs: AttributeSet?) : View(context, attrs), DrawOutFrameCardElement {

    /**
     * Chooses the coordinate set and the resource models (classic or 2019) used by the draw
     * methods. Any value other than UI_classic or UI_2019 hits the empty else branches in
     * drawKingdomName, so no kingdom text is drawn for it. drawOfficialKingdomLogo and
     * drawKingdomLogo treat such a value like the 2019 layout.
     */
    open var mHeroCardVersion = HeroCardVersion.UI_classic

    /**
     * Read by drawHp: startLeft, startTop and interval place each HP icon, and textPosX/textPosY
     * place the " ×N" text used when HP is out of range.
     */
    open var mHeroHpDrawingInfo = HeroHpDrawingInfo()

    /**
     * Read by drawHeroCardPackageOld for the badge image and text positions and handed to the
     * preview view by drawHeroCardPackage. getHeroCardPackageDrawable swaps it out temporarily.
     */
    open var mCardPackDrawingInfo = CardPackDrawingInfo()

    /**
     * Read by drawArmor: startLeft is the row start, lineOneTop is the HP row, and lineTwoTop is
     * the row used when HP takes too much width.
     */
    open var mHeroArmorDrawingInfo = HeroArmorDrawingInfo()

    /**
     * A single Paint shared by every draw method. Text size, typeface, style, color, shader and
     * color filter set by one call stay on it for the next call unless that call resets them.
     */
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 主题染色矩阵
    var themeMatrix = ColorMatrix()

    // 绘制名将区 武将的名字的坐标
    var heroNameMovePoint = PointF(0f, 0f) // 坐标偏移量
    // 绘制名将区 武将的技能效果描述
    var heroDesMovePoint = PointF(0f, 0f)

    // 绘制国籍
    fun drawKingdomName(canvas: Canvas, hero: HeroResModel) {
        // 添加了国籍设置
        if (hero.isMoreSettings) {
            // Only reached with isMoreSettings on. Non-god heroes return from the block below, and
            // god heroes continue to the branch after it, which uses larger text and lower
            // baselines. With more settings off, or with an empty name, control falls to the
            // dual-kingdom or default icon at the end.
            val kingdomName = hero.kingdomName
            if (kingdomName.isNotEmpty() || !hero.isMoreSettings) {
                // God heroes skip this block. Their name text is drawn by the code after it.
                if (hero !is GodHeroResModel && hero !is GodHero2019ResModel) {
                    // 可以绘制国家logo的 优先绘制国家logo
                    if (drawOfficialKingdomLogo(canvas, hero) || drawKingdomLogo(canvas, hero)) {
                        // Logos take priority over text. The || short-circuits, so a seal logo is
                        // tried only when the name is not one of the five official kingdoms, and
                        // text is drawn only when neither logo matched.
                        return
                    }

                    // 108 is the size for a one-character name. Two-character names drop to 78 in
                    // the branches below. The typeface is loaded from assets on every call.
                    paint.textSize = 108f
                    paint.typeface = Typeface.createFromAsset(context.assets, "stflt.ttf")

                    // 绘制描边
                    paint.strokeWidth = 8f
                    // The stroke pass draws first and the gradient fill is drawn on top at the
                    // same spot. The 8px stroke is centered on the glyph edge, so about 4px of
                    // black shows outside each letter.
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.BLACK

                    // Classic: one character has its baseline at (55,126); two characters are
                    // staggered, the first at (40,100) and the second 50 right and 40 lower at
                    // (90,140). The 2019 layout moves x 25 to the left. Only indexes 0 and 1 are
                    // drawn, so a name of three or more characters shows its first two.
                    when (mHeroCardVersion) {
                        HeroCardVersion.UI_classic -> {
                            if (hero.kingdomName.length > 1) {
                                paint.textSize = 78f
                                canvas.drawText(hero.kingdomName[0].toString(), 40f, 100f, paint)
                                canvas.drawText(hero.kingdomName[1].toString(), 90f, 140f, paint)
                            } else {
                                canvas.drawText(hero.kingdomName, 55f, 126f, paint)
                            }
                        }
                        HeroCardVersion.UI_2019 -> {
                            if (hero.kingdomName.length > 1) {
                                paint.textSize = 78f
                                canvas.drawText(hero.kingdomName[0].toString(), 15f, 100f, paint)
                                canvas.drawText(hero.kingdomName[1].toString(), 65f, 140f, paint)
                            } else {
                                canvas.drawText(hero.kingdomName, 30f, 130f, paint)
                            }
                        }
                        else -> {}
                    }

                    // Width 0 with FILL turns the second pass into a solid fill of the glyph
                    // interiors, which takes the gradient.
                    paint.strokeWidth = 0f
                    // set Style.FILL为下面的绘制文本做准备
                    paint.style = Paint.Style.FILL

                    // 设置渐变
                    val gradient = if (hero.isEmpire
                        || hero is GodHeroResModel
                        || hero is GodHero2019ResModel
                    )
                        // With null positions the six colors are spaced evenly, so white and the
                        // kingdom color alternate every fifth of the line from (55,40) to
                        // (80,140), giving a striped metallic fill. CLAMP holds the end colors
                        // beyond that line.
                        LinearGradient(
                            55f, 40f, 80f, 140f, intArrayOf(
                                Color.WHITE, resources.getColor(hero.kingdomNameColor),
                                Color.WHITE, resources.getColor(hero.kingdomNameColor),
                                Color.WHITE, resources.getColor(hero.kingdomNameColor)
                            ), null, Shader.TileMode.CLAMP
                        )
                    else {
                        // The theme gradient has four even stops at 0, 1/3, 2/3 and 1. The top
                        // third is solid white, the middle third blends white into the theme
                        // color, and the bottom third is solid theme color.
                        if (MainActivity.useCardThemeColor) {
                            // 如果开启了换色操作
                            val hsv = FloatArray(3)
                            Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                            // Saturation is floored at 0.1 and value forced to 1, so a dark or
                            // grey theme still gives a light tinted fill. For example, black (h 0,
                            // s 0, v 0) becomes s 0.1, v 1, which is about #FFE6E6.
                            hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                            hsv[2] = 1f
                            val newColor = Color.HSVToColor(hsv)

                            LinearGradient(
                                55f, 40f, 80f, 150f, intArrayOf(
                                    Color.WHITE, Color.WHITE
                                    , newColor, newColor
                                ), null, Shader.TileMode.CLAMP
                            )
                        } else {
                            // Same stops and line as the theme branch, but uses the hero's own
                            // kingdomNameColor in place of the theme color.
                            LinearGradient(
                                55f, 40f, 80f, 150f, intArrayOf(
                                    Color.WHITE, Color.WHITE
                                    , resources.getColor(hero.kingdomNameColor), resources.getColor(hero.kingdomNameColor)
                                ), null, Shader.TileMode.CLAMP
                            )
                        }

                    }

                    // The shader supplies the fill colors in place of the black left on the paint
                    // by the stroke pass.
                    paint.shader = gradient
                    // These positions must match the stroke pass above exactly, or the outline and
                    // fill will separate. Any coordinate change has to be made in both places.
                    when (mHeroCardVersion) {
                        HeroCardVersion.UI_classic -> {
                            if (hero.kingdomName.length > 1) {
                                paint.textSize = 78f
                                canvas.drawText(hero.kingdomName[0].toString(), 40f, 100f, paint)
                                canvas.drawText(hero.kingdomName[1].toString(), 90f, 140f, paint)
                            } else {
                                canvas.drawText(hero.kingdomName, 55f, 126f, paint)
                            }
                        }
                        HeroCardVersion.UI_2019 -> {
                            if (hero.kingdomName.length > 1) {
                                paint.textSize = 78f
                                canvas.drawText(hero.kingdomName[0].toString(), 15f, 100f, paint)
                                canvas.drawText(hero.kingdomName[1].toString(), 65f, 140f, paint)
                            } else {
                                canvas.drawText(hero.kingdomName, 30f, 130f, paint)
                            }
                        }
                        else -> {}
                    }
                    // 取消Shader
                    paint.shader = null
                    // Ends here so that non-god heroes never reach the god branch or the fallback
                    // icon.
                    return
                }

                // 神将国籍为"神"时直接使用图标
                if (kingdomName == "神") {
                    // A god hero named 神 draws its own kingdomNameResId at the origin. This takes
                    // precedence over the 神 seal that drawKingdomLogo would otherwise map.
                    canvas.drawBitmap(BitmapFactory.decodeResource(resources, hero.kingdomNameResId), 0f, 0f, paint)
                    return
                }

                // 可以绘制国家logo的 优先绘制国家logo
                if (drawOfficialKingdomLogo(canvas, hero) || drawKingdomLogo(canvas, hero)) {
                    return
                }

                // God text uses 138 for a single character and baselines lower than the non-god
                // branch (146 classic, 156 for 2019). Two-character names still use 78.
                paint.textSize = 138f
                paint.typeface = Typeface.createFromAsset(context.assets, "stflt.ttf")

                // 绘制描边
                paint.strokeWidth = 8f
                paint.style = Paint.Style.STROKE
                paint.color = Color.BLACK

                // Two-character god names reuse the non-god classic positions. In 2019 they sit
                // 19px lower, at 119 and 159.
                when (mHeroCardVersion) {
                    HeroCardVersion.UI_classic -> {
                        if (hero.kingdomName.length > 1) {
                            paint.textSize = 78f
                            canvas.drawText(hero.kingdomName[0].toString(), 40f, 100f, paint)
                            canvas.drawText(hero.kingdomName[1].toString(), 90f, 140f, paint)
                        } else {
                            canvas.drawText(hero.kingdomName, 40f, 146f, paint)
                        }
                    }
                    HeroCardVersion.UI_2019 -> {
                        if (hero.kingdomName.length > 1) {
                            paint.textSize = 78f
                            canvas.drawText(hero.kingdomName[0].toString(), 15f, 119f, paint)
                            canvas.drawText(hero.kingdomName[1].toString(), 65f, 159f, paint)
                        } else {
                            canvas.drawText(hero.kingdomName, 20f, 156f, paint)
                        }
                    }
                    else -> {}
                }

                // Resets the stroke width and style for the fill pass. Here the gradient is set
                // per version, and theme coloring and isEmpire are not consulted.
                paint.strokeWidth = 0f
                paint.style = Paint.Style.FILL

                when (mHeroCardVersion) {
                    HeroCardVersion.UI_classic -> {
                        // The gradient runs from (40,90) to (80,190), which is lower than in the
                        // non-god branch so that the stripes cover the taller 138px glyph.
                        paint.shader = LinearGradient(
                            40f, 90f, 80f, 190f, intArrayOf(
                                Color.WHITE, resources.getColor(hero.kingdomNameColor),
                                Color.WHITE, resources.getColor(hero.kingdomNameColor),
                                Color.WHITE, resources.getColor(hero.kingdomNameColor)
                            ), null, Shader.TileMode.CLAMP
                        )
                        if (hero.kingdomName.length > 1) {
                            paint.textSize = 78f
                            canvas.drawText(hero.kingdomName[0].toString(), 40f, 100f, paint)
                            canvas.drawText(hero.kingdomName[1].toString(), 90f, 140f, paint)
                        } else {
                            canvas.drawText(hero.kingdomName, 40f, 146f, paint)
                        }
                    }
                    HeroCardVersion.UI_2019 -> {
                        // Same six alternating stops as classic, but the line starts at x 20 to
                        // follow the text moved left in the 2019 layout.
                        paint.shader = LinearGradient(
                            20f, 90f, 80f, 190f, intArrayOf(
                                Color.WHITE, resources.getColor(hero.kingdomNameColor),
                                Color.WHITE, resources.getColor(hero.kingdomNameColor),
                                Color.WHITE, resources.getColor(hero.kingdomNameColor)
                            ), null, Shader.TileMode.CLAMP
                        )
                        if (hero.kingdomName.length > 1) {
                            paint.textSize = 78f
                            canvas.drawText(hero.kingdomName[0].toString(), 15f, 119f, paint)
                            canvas.drawText(hero.kingdomName[1].toString(), 65f, 159f, paint)
                        } else {
                            canvas.drawText(hero.kingdomName, 20f, 156f, paint)
                        }
                    }
                    else -> {}
                }
                // 取消Shader
                paint.shader = null
                // Skips the fallback icon below once the name has been drawn as text.
                return
            }
        }
        // Reached when more settings are off or the kingdom name is empty. A dual-kingdom icon is
        // preferred, and otherwise the hero's own kingdomNameResId is drawn at the origin.
        if (!drawOfficialDualKingdomLogo(canvas, hero)){
            canvas.drawBitmap(BitmapFactory.decodeResource(resources, hero.kingdomNameResId), 0f, 0f, paint) // 使用图标国籍
        }
    }

    /**
     * 绘制官方势力的国家图标
     */
    private fun drawOfficialKingdomLogo(canvas: Canvas, hero: HeroResModel): Boolean {
        // Maps only 晋, 群, 蜀, 魏 and 吴 to a resource model of the current version. A new model is
        // built on each call only so that its kingdomNameResId can be read. Any other name yields
        // null.
        val officialKingdom = when (hero.kingdomName) {
            "晋" -> {
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    JinHeroResModel()
                } else {
                    JinHero2019ResModel()
                }
            }
            "群" -> {
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    QunHeroResModel()
                } else {
                    QunHero2019ResModel()
                }
            }
            "蜀" -> {
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    ShuHeroResModel()
                } else {
                    ShuHero2019ResModel()
                }
            }
            "魏" -> {
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    WeiHeroResModel()
                } else {
                    WeiHero2019ResModel()
                }
            }
            "吴" -> {
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    WuHeroResModel()
                } else {
                    WuHero2019ResModel()
                }
            }
            else -> {
                null
            }
        }
        if (officialKingdom != null) {
            // The hero's isEmpire is copied onto the model before the model's kingdomNameResId is
            // read below.
            officialKingdom.isEmpire = hero.isEmpire
            // A classic god hero and an ordinary hero draw at the origin. Only a 2019 god hero is
            // offset to (4,18).
            if (hero is GodHeroResModel) {
                canvas.drawBitmap(BitmapFactory.decodeResource(resources, officialKingdom.kingdomNameResId), 0f, 0f, paint)
            } else if (hero is GodHero2019ResModel) {
                canvas.drawBitmap(
                    BitmapFactory.decodeResource(resources, officialKingdom.kingdomNameResId), 4f, 18f,
                    paint
                )
            } else
                canvas.drawBitmap(
                    BitmapFactory.decodeResource(resources, officialKingdom.kingdomNameResId), 0f, 0f,
                    paint
                )
            // Returning true tells drawKingdomName that the mark is drawn. False lets it try a
            // seal logo or text.
            return true
        }
        return false
    }

    /**
     * Returns true only when a paired logo was drawn. The caller then skips the single-kingdom
     * icon.
     */
    private fun drawOfficialDualKingdomLogo(canvas: Canvas, hero: HeroResModel): Boolean {
        // 绘制双势力图标
        if (hero.dualKingdomId == -1) {
            return false
        }

        // Ids 7 to 12 each choose a classic logo or a 2019 "_new" logo by mHeroCardVersion. Any
        // other id maps to -1 and is rejected below.
        val dualIconResId = when (hero.dualKingdomId) {
            7 -> { // 蜀，吴
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    R.mipmap.shu_wu_logo
                } else {
                    R.mipmap.shu_wu_new_logo
                }
            }
            8 -> { // 蜀，群
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    R.mipmap.shu_qun_logo
                } else {
                    R.mipmap.shu_qun_new_logo
                }
            }
            9 -> { // 魏，蜀
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    R.mipmap.wei_shu_logo
                } else {
                    R.mipmap.wei_shu_new_logo
                }
            }
            10 -> { // 魏，吴
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    R.mipmap.wei_wu_logo
                } else {
                    R.mipmap.wei_wu_new_logo
                }
            }
            11 -> { // 魏，群
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                    R.mipmap.wei_qun_logo
                } else {
                    R.mipmap.wei_qun_new_logo
                }
            }
            12 -> { // 吴，群
                if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                   R.mipmap.wu_qun_logo
                } else {
                    R.mipmap.wu_qun_new_logo
                }
            }
            else -> {
                -1
            }
        }
        if (dualIconResId == -1) {
            return false
        }
        // Draws at the origin in both layouts, with no offset for god heroes.
        canvas.drawBitmap(
            BitmapFactory.decodeResource(resources, dualIconResId),
            0f, 0f, paint
        )
        return true
    }

    /**
     * Draws a seal-style logo for the names listed below, as a black outline plus a gradient fill
     * clipped to the logo's shape. Returns false for any other name so that the caller can draw
     * text instead.
     */
    private fun drawKingdomLogo(canvas: Canvas, hero: HeroResModel): Boolean {
        // 绘制印章图标
        if (hero.kingdomName == null || hero.kingdomName.isEmpty()) {
            return false
        }
        // Names are matched whole, so a two-character entry such as 乌桓 matches only that exact
        // string. 神 also maps here, but drawKingdomName handles a god hero named 神 before calling
        // this.
        val logoResId = when (hero.kingdomName) {
            "交" -> R.mipmap.kingdom_logo_jiao
            "仲" -> R.mipmap.kingdom_logo_zhong
            "倭" -> R.mipmap.kingdom_logo_wo
            "兖" -> R.mipmap.kingdom_logo_yan
            "冀" -> R.mipmap.kingdom_logo_ji
            "凉" -> R.mipmap.kingdom_logo_liang
            "吕" -> R.mipmap.kingdom_logo_lv
            "周" -> R.mipmap.kingdom_logo_zhou
            "商" -> R.mipmap.kingdom_logo_shang
            "夏" -> R.mipmap.kingdom_logo_xia
            "奇" -> R.mipmap.kingdom_logo_qi2
            "并" -> R.mipmap.kingdom_logo_bing
            "幽" -> R.mipmap.kingdom_logo_you
            "徐" -> R.mipmap.kingdom_logo_xu
            "扬" -> R.mipmap.kingdom_logo_yang
            "楚" -> R.mipmap.kingdom_logo_chu
            "汉" -> R.mipmap.kingdom_logo_han
            "燕" -> R.mipmap.kingdom_logo_yan2
            "益" -> R.mipmap.kingdom_logo_yi
            "神" -> R.mipmap.kingdom_logo_shen
            "秦" -> R.mipmap.kingdom_logo_qin
            "羌" -> R.mipmap.kingdom_logo_qiang
            "荆" -> R.mipmap.kingdom_logo_jing
            "西" -> R.mipmap.kingdom_logo_west
            "赵" -> R.mipmap.kingdom_logo_zhao
            "青" -> R.mipmap.kingdom_logo_qing
            "韩" -> R.mipmap.kingdom_logo_han2
            "齐" -> R.mipmap.kingdom_logo_qi
            "乌桓" -> R.mipmap.kingdom_logo_wu_huan
            "南蛮" -> R.mipmap.kingdom_logo_nan_man
            "黄巾" -> R.mipmap.kingdom_logo_huang_jin
            else -> -1
        }
        if (logoResId != -1) {
            // The seal bitmap is obtained through Util.getBitmapByWidth with 120. The 150 by 120
            // rectangles below are drawn with this bitmap as a shader.
            val kingdomLogoBitmap = Util.getBitmapByWidth(resources, logoResId, 120)

            // 印章填充渐变
            val shadowShader =
                if (hero.isEmpire || hero is GodHeroResModel || hero is GodHero2019ResModel)
                    // Stops are spaced as in drawKingdomName, but the line runs from (0,0) to
                    // (25,110) in the translated coordinates of the logo.
                    LinearGradient(
                        0f, 0f, 25f, 110f, intArrayOf(
                            Color.WHITE, resources.getColor(hero.kingdomNameColor)
                            , Color.WHITE, resources.getColor(hero.kingdomNameColor)
                            , Color.WHITE, resources.getColor(hero.kingdomNameColor)
                        ), null, Shader.TileMode.CLAMP
                    )
                else {
                    // Same theme rule as the text gradient: saturation is floored at 0.1 and value
                    // set to 1, with white over the top third and the theme color over the bottom
                    // third.
                    if (MainActivity.useCardThemeColor) {
                        // 如果开启了换色操作
                        val hsv = FloatArray(3)
                        Color.colorToHSV(MainActivity.cardThemeColor, hsv)
                        hsv[1] = if (hsv[1] > 0.1f) hsv[1] else 0.1f
                        hsv[2] = 1f
                        val newColor = Color.HSVToColor(hsv)

                        LinearGradient(
                            0f, 0f, 25f, 120f, intArrayOf(
                                Color.WHITE, Color.WHITE
                                , newColor, newColor
                            ), null, Shader.TileMode.CLAMP
                        )
                    } else {
                        LinearGradient(
                            0f, 0f, 25f, 120f, intArrayOf(
                                Color.WHITE, Color.WHITE
                                , resources.getColor(hero.kingdomNameColor), resources.getColor
                                    (hero.kingdomNameColor)
                            ), null, Shader.TileMode.CLAMP
                        )
                    }
                }
            // save/restore brackets every translate below, so the canvas origin is back where it
            // was when the method returns. The offset is (50,33) for classic, (24,50) for 2019 god
            // heroes, and (23,33) for other 2019 heroes.
            canvas.save()
            if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                canvas.translate(50f, 33f)
            } else if (hero is GodHero2019ResModel) {
                canvas.translate(24f, 50f)
            } else {
                canvas.translate(23f, 33f)
            }

            // 黑色描边：在四周偏移位置各绘制一次
            val shadowBorderShader =
                LinearGradient(
                    0f, 0f, 25f, 120f, intArrayOf(
                        Color.BLACK, Color.BLACK
                    ), null, Shader.TileMode.CLAMP
                )

            // ComposeShader treats the logo as destination and the solid black gradient as source.
            // SRC_IN keeps the source only where the logo has alpha, so the result is a black
            // silhouette of the seal.
            val shader = BitmapShader(
                kingdomLogoBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            )
            val outlineShader =
                ComposeShader(shader, shadowBorderShader, PorterDuff.Mode.SRC_IN)

            paint.shader = outlineShader

            // Tracing the moves from the base origin gives silhouettes at (-1,0), (-2,0), (-2,-1),
            // (-2,-2), (1,-2), (2,-2), (2,1) and (2,2). The final translate(-2,-2) brings the
            // origin back to (0,0), where the fill is drawn over them, leaving a black rim of
            // about 2px.
            canvas.translate(-1f, 0f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(-1f, 0f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(0f, -1f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(0f, -1f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(3f, 0f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(1f, 0f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(0f, 3f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(0f, 1f)
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.translate(-2f, -2f)

            // Clears any filter left on the shared paint, so the fill shows the gradient colors
            // unchanged.
            paint.setColorFilter(null)
            // 阴文
            val shader2 = BitmapShader(kingdomLogoBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

            // Same masking as the outline, but with the gradient as source, so the gradient shows
            // only inside the seal's shape.
            val fillShader = ComposeShader(shader2, shadowShader, PorterDuff.Mode.SRC_IN);

            paint.shader = fillShader
            canvas.drawRect(0f, 0f, 150f, 120f, paint)
            canvas.restore()
            // Removes the shader so that later draws with the shared paint use plain colors again.
            paint.shader = null
            return true
        }
        return false
    }
    
    /**
     * Renders the badge into its own 56x56 bitmap by swapping in a fixed CardPackDrawingInfo while
     * drawHeroCardPackage runs and restoring the previous one afterwards. The swap must come
     * before the draw because the draw reads the field.
     */
    fun getHeroCardPackageDrawable(hero: HeroResModel) : BitmapDrawable {
        // 绘制班标
        val tempDrawingInfo = mCardPackDrawingInfo
        mCardPackDrawingInfo = CardPackDrawingInfo(0f,0f,4f, 46f)
        val bitmap = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawHeroCardPackage(canvas, hero)
        mCardPackDrawingInfo = tempDrawingInfo
        return BitmapDrawable(bitmap)
    }
    
    // 绘制班标
    fun drawHeroCardPackage(canvas: Canvas, hero: HeroResModel) {
        // A new preview view is built on each call and configured from hero.packageName. It is not
        // attached or measured here; its draw() is called straight onto the given canvas with this
        // view's current mCardPackDrawingInfo.
        val view = HeroCardPackagePreviewView(context)
        println("绘制角标时的 packageName 数据：" + hero.packageName)
        view.setupCardPackageSettingFromRecord(1, hero.packageName)
        view.enableDrawNone = false
        view.mCardPackDrawingInfo = mCardPackDrawingInfo
        view.draw(canvas)
    }
    
    /**
     * Draws a badge from packageName split on ':'. The first part selects the background, and some
     * series use the second part to pick a sub-badge. An unknown second part gets the generic
     * background with that text drawn on it, and an unknown first part draws nothing. For example,
     * "经典:山" draws the mountain badge and "经典:XYZ" draws the generic badge labelled XYZ.
     */
    fun drawHeroCardPackageOld(canvas: Canvas, hero: HeroResModel) {
        val packageNameSplit = hero.packageName.split(":")
        // 绘制班标
        var isDrawPackageName = false
        val bgImageResId = when (packageNameSplit[0]) {
            "SP" -> {
                R.mipmap.card_package_sp
            }

            "1 v 1" -> {
                R.mipmap.card_package_1vs1
            }
            "2 v 2" -> {
                R.mipmap.card_package_2vs2
            }
            "3 v 3" -> {
                R.mipmap.card_package_3vs3
            }
            "一将之魂" -> {
                R.mipmap.card_package_jianghun
            }
            "一将成名" -> {
                R.mipmap.card_package_bg_jiang
            }
            "原创之魂" -> {
                R.mipmap.card_package_bg_yuanchuang
            }
            "界限突破" -> {
                R.mipmap.card_package_jie
            }
            "经典" -> {
                // A missing or empty second part returns from the whole method, so "经典" alone or
                // "经典:" draws nothing at all.
                when (if (packageNameSplit.size > 1) packageNameSplit[1] else "") {
                    "" -> return
                    "山" -> {
                        R.mipmap.card_package_moutain
                    }
                    "风" -> {
                        R.mipmap.card_package_wind
                    }
                    "林" -> {
                        R.mipmap.card_package_wood
                    }
                    "火" -> {
                        R.mipmap.card_package_fire
                    }
                    "雷" -> {
                        R.mipmap.card_package_thunder
                    }
                    "阴" -> {
                        R.mipmap.card_package_yin
                    }
                    else -> {
                        // This flag is set only in branches where a non-empty second part exists.
                        // That keeps packageNameSplit[1] below in range.
                        isDrawPackageName = true
                        R.mipmap.card_package_bg
                    }
                }
            }
            "始计篇" -> {
                when (if (packageNameSplit.size > 1) packageNameSplit[1] else "") {
                    "" -> return
                    "智" -> {
                        R.mipmap.card_package_shi_zhi
                    }
                    "勇" -> {
                        R.mipmap.card_package_shi_yong
                    }
                    "信" -> {
                        R.mipmap.card_package_shi_xin
                    }
                    "仁" -> {
                        R.mipmap.card_package_shi_ren
                    }
                    "严" -> {
                        R.mipmap.card_package_shi_yan
                    }
                    else -> {
                        isDrawPackageName = true
                        R.mipmap.card_package_bg
                    }
                }
            }
            "谋攻篇" -> {
                when (if (packageNameSplit.size > 1) packageNameSplit[1] else "") {
                    "" -> return
                    "虞" -> {
                        R.mipmap.card_package_mou_yu
                    }
                    "识" -> {
                        R.mipmap.card_package_mou_shi
                    }
                    "通" -> {
                        R.mipmap.card_package_mou_tong
                    }
                    "知" -> {
                        R.mipmap.card_package_mou_zhi
                    }
                    "能" -> {
                        R.mipmap.card_package_mou_neng
                    }
                    else -> {
                        isDrawPackageName = true
                        R.mipmap.card_package_bg
                    }
                }
            }
            "江山如故" -> {
                when (if (packageNameSplit.size > 1) packageNameSplit[1] else "") {
                    "" -> return
                    "转" -> {
                        R.mipmap.card_package_gu_zhuan
                    }
                    "合" -> {
                        R.mipmap.card_package_gu_he
                    }
                    "承" -> {
                        R.mipmap.card_package_gu_cheng
                    }
                    "起" -> {
                        R.mipmap.card_package_gu_qi
                    }
                    else -> {
                        isDrawPackageName = true
                        R.mipmap.card_package_bg
                    }
                }
            }
            "将星归汉" -> {
                when (if (packageNameSplit.size > 1) packageNameSplit[1] else "") {
                    "" -> return
                    "OL" -> {
                        R.mipmap.card_package_jx_ol
                    }
                    "十周年" -> {
                        R.mipmap.card_package_jx_szn
                    }
                    "手杀" -> {
                        R.mipmap.card_package_jx_ss
                    }
                    "桌游志" -> {
                        R.mipmap.card_package_jx_zyz
                    }
                    else -> {
                        isDrawPackageName = true
                        R.mipmap.card_package_bg
                    }
                }
            }
            else -> -1
        }
        // -1 comes from an unknown first part, and in that case no background is drawn.
        if (bgImageResId != -1) {
            canvas.drawBitmap(BitmapFactory.decodeResource(resources, bgImageResId), mCardPackDrawingInfo.imageX, mCardPackDrawingInfo.imageY, paint)
        }

        // 绘制班标上的名称
        if (isDrawPackageName) {
            // Two passes like the kingdom text: a 4px black stroke, then a white fill at the same
            // textX/textY, giving white letters with a thin black outline.
            paint.textSize = 50f
            paint.typeface = Typeface.createFromAsset(context.assets, "fzlsft.ttf")
            paint.strokeWidth = 4f
            paint.style = Paint.Style.STROKE
            paint.color = Color.BLACK

            canvas.drawText(packageNameSplit[1], mCardPackDrawingInfo.textX, mCardPackDrawingInfo.textY, paint)

            paint.color = Color.WHITE
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            canvas.drawText(packageNameSplit[1], mCardPackDrawingInfo.textX, mCardPackDrawingInfo.textY, paint)
        }
    }

    /**
     * The armor image starts from hero.armorResId and is replaced by the dual-kingdom composite if
     * there is one. With more settings on and a non-empty name, it is replaced again by a classic
     * model's armor for the five official names, or by hero.armorResId for any other name, so the
     * composite is dropped in both cases. Theme coloring then resets it to hero.armorResId.
     */
    fun drawArmor(canvas: Canvas, hero: HeroResModel) {
        val kingdom = hero.kingdomName
        var armorImage = BitmapFactory.decodeResource(resources, hero.armorResId)
        getDualKingdomArmorBitmap(hero)?.let {
            armorImage = it
        }

        if (hero.isMoreSettings && kingdom.isNotEmpty()) {
            armorImage = when (kingdom) {
                "晋" -> BitmapFactory.decodeResource(
                    resources,
                    JinHeroResModel().armorResId
                )
                "群" -> BitmapFactory.decodeResource(
                    resources,
                    QunHeroResModel().armorResId
                )
                "蜀" -> BitmapFactory.decodeResource(
                    resources,
                    ShuHeroResModel().armorResId
                )
                "魏" -> BitmapFactory.decodeResource(
                    resources,
                    WeiHeroResModel().armorResId
                )
                "吴" -> BitmapFactory.decodeResource(
                    resources,
                    WuHeroResModel().armorResId
                )
                else -> {
                    BitmapFactory.decodeResource(
                        resources,
                        hero.armorResId
                    )
                }
            }
        }

        // With theme coloring on, every hero goes back to its own armor bitmap, but only
        // non-isEmpire heroes get the tint filter.
        if (MainActivity.useCardThemeColor) {
            if (!hero.isEmpire) {
                // 武将染色
                paint.colorFilter =
                    ColorMatrixColorFilter(
                        themeMatrix
                    )
            }
            armorImage = BitmapFactory.decodeResource(resources, hero.armorResId)
        }

        val heroHp = hero.heroHp
        val heroArmorNum = hero.heroArmorNum
        // 绘制护甲
        if (heroHp in 0..12) {
            val curHeroMaxHp = if (hero.isDrawHeroMaxHp) hero.heroMaxHp else 0
            if (13 - max(curHeroMaxHp, hero.heroHp) >= 5) {
                if (heroArmorNum > 0) {
                    // 与体力值同一行，排在体力值之后
                    for (i in 0 until heroArmorNum) {
                        // Armor starts 4px after the last HP slot, with 40px per armor icon. For
                        // example, with heroHp 4, max HP not drawn and 2 armor, the x positions
                        // are startLeft+148 and startLeft+188 on lineOneTop.
                        canvas.drawBitmap(
                            armorImage, mHeroArmorDrawingInfo.startLeft + max(
                                curHeroMaxHp,
                                hero.heroHp
                            ) * 36 + 4 + i * 40, mHeroArmorDrawingInfo.lineOneTop, paint
                        )
                    }
                }
            } else {
                if (heroArmorNum > 0) {
                    // 体力值过多时换到第二行
                    for (i in 0 until heroArmorNum) {
                        // With 9 to 12 slots in use, armor moves to lineTwoTop and starts at
                        // startLeft, with 40px steps.
                        canvas.drawBitmap(
                            armorImage, mHeroArmorDrawingInfo.startLeft + i * 40,
                            mHeroArmorDrawingInfo.lineTwoTop, paint
                        )
                    }
                }
            }
        } else {
            if (heroArmorNum > 0) {
                for (i in 0 until heroArmorNum) {
                    // HP outside 0..12 is shown as one icon plus " ×N" text in drawHp, so armor is
                    // placed at a fixed startLeft+120 on the first line.
                    canvas.drawBitmap(
                        armorImage, mHeroArmorDrawingInfo.startLeft + 30 * 4 + i * 40,
                        mHeroArmorDrawingInfo.lineOneTop, paint
                    )
                }
            }
        }
        // Clears the theme filter so that later draws with the shared paint are not tinted.
        paint.colorFilter = null
    }

    /**
     * Builds a 64x64 armor icon with the first kingdom's armor as the base and the second
     * kingdom's armor drawn through the mask_armor shape. Returns null when the hero has no second
     * kingdom. Ids outside 7 to 12 use qun_armor for both halves, which gives the plain qun icon.
     */
    protected fun getDualKingdomArmorBitmap(hero: HeroResModel): Bitmap? {
        if (hero.dualKingdomId == -1) {
            return null
        }
        val armorTopBitmapResId = when (hero.dualKingdomId) {
            7 -> { // 蜀，吴
                R.mipmap.shu_armor
            }
            8 -> { // 蜀，群
                R.mipmap.shu_armor
            }
            9 -> { // 魏，蜀
                R.mipmap.wei_armor
            }
            10 -> { // 魏，吴
                R.mipmap.wei_armor
            }
            11 -> { // 魏，群
                R.mipmap.wei_armor
            }
            12 -> { // 吴，群
                R.mipmap.wu_armor
            }
            else -> {
                R.mipmap.qun_armor
            }
        }
        val armorBottomBitmapResId = when (hero.dualKingdomId) {
            7 -> { // 蜀，吴
                R.mipmap.wu_armor
            }
            8 -> { // 蜀，群
                R.mipmap.qun_armor
            }
            9 -> { // 魏，蜀
                R.mipmap.shu_armor
            }
            10 -> { // 魏，吴
                R.mipmap.wu_armor
            }
            11 -> { // 魏，群
                R.mipmap.qun_armor
            }
            12 -> { // 吴，群
                R.mipmap.qun_armor
            }
            else -> {
                R.mipmap.qun_armor
            }
        }

        val armorTopBitmap = BitmapFactory.decodeResource(resources, armorTopBitmapResId)
        val armorBottomBitmap = BitmapFactory.decodeResource(resources, armorBottomBitmapResId)

        // The output is a fixed 64x64 bitmap, so any source larger than that is cropped at the
        // right and bottom.
        val outputBitmap = Bitmap
            .createBitmap(64, 64, Bitmap.Config.ARGB_8888)

        val canvas2 = Canvas(outputBitmap)
        // A separate Paint is used, so this composition leaves the shared paint's shader and
        // filter untouched.
        val paint2 = Paint()
        canvas2.drawBitmap(armorTopBitmap, 0f, 0f, paint2)

        // 用遮罩把下半部分替换为第二势力的护甲
        val shader1 =
            BitmapShader(BitmapFactory.decodeResource(resources, R.mipmap.mask_armor), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val shader2 =
            BitmapShader(armorBottomBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The mask is the destination, so SRC_IN paints the second kingdom's bitmap only where the
        // mask has alpha. The rest of the base drawn above stays visible.
        paint2.shader =
            ComposeShader(shader1, shader2, PorterDuff.Mode.SRC_IN)
        canvas2.drawRect(0f, 0f, 64f, 64f, paint2)
        paint2.shader = null
        return outputBitmap
    }

    /**
     * Same masking as getDualKingdomArmorBitmap, using mask_magatama. isEmptyHp selects the
     * empty-slot variants for both halves. Ids outside 7 to 12 use qun_magatama for both halves
     * and for both full and empty states.
     */
    protected fun getDualKingdomHpBitmap(hero: HeroResModel, isEmptyHp: Boolean = false): Bitmap? {
        if (hero.dualKingdomId == -1) {
            return null
        }

        val cardHpTopBitmapResId = when (hero.dualKingdomId) {
            7 -> { // 蜀，吴
                if (isEmptyHp) {
                    R.mipmap.shu_magatama_empty_dual_kingdom
                } else {
                    R.mipmap.shu_magatama
                }
            }
            8 -> { // 蜀，群
                if (isEmptyHp) {
                    R.mipmap.shu_magatama_empty_dual_kingdom
                } else {
                    R.mipmap.shu_magatama
                }
            }
            9 -> { // 魏，蜀
                if (isEmptyHp) {
                    R.mipmap.wei_magatama_empty
                } else {
                    R.mipmap.wei_magatama
                }
            }
            10 -> { // 魏，吴
                if (isEmptyHp) {
                    R.mipmap.wei_magatama_empty
                } else {
                    R.mipmap.wei_magatama
                }
            }
            11 -> { // 魏，群
                if (isEmptyHp) {
                    R.mipmap.wei_magatama_empty
                } else {
                    R.mipmap.wei_magatama
                }
            }
            12 -> { // 吴，群
                if (isEmptyHp) {
                    R.mipmap.wu_magatama_empty
                } else {
                    R.mipmap.wu_magatama
                }
            }
            else -> {
                if (isEmptyHp) {
                    R.mipmap.qun_magatama
                } else {
                    R.mipmap.qun_magatama
                }
            }
        }

        val cardHpBottomBitmapResId = when (hero.dualKingdomId) {
            7 -> { // 蜀，吴
                if (isEmptyHp) {
                    R.mipmap.wu_magatama_empty
                } else {
                    R.mipmap.wu_magatama
                }
            }
            8 -> { // 蜀，群
                if (isEmptyHp) {
                    R.mipmap.qun_magatama_empty
                } else {
                    R.mipmap.qun_magatama
                }
            }
            9 -> { // 魏，蜀
                if (isEmptyHp) {
                    R.mipmap.shu_magatama_empty_dual_kingdom
                } else {
                    R.mipmap.shu_magatama
                }
            }
            10 -> { // 魏，吴
                if (isEmptyHp) {
                    R.mipmap.wu_magatama_empty
                } else {
                    R.mipmap.wu_magatama
                }
            }
            11 -> { // 魏，群
                if (isEmptyHp) {
                    R.mipmap.qun_magatama_empty
                } else {
                    R.mipmap.qun_magatama
                }
            }
            12 -> { // 吴，群
                if (isEmptyHp) {
                    R.mipmap.qun_magatama_empty
                } else {
                    R.mipmap.qun_magatama
                }
            }
            else -> {
                if (isEmptyHp) {
                    R.mipmap.qun_magatama
                } else {
                    R.mipmap.qun_magatama
                }
            }
        }

        val hpTopBitmap = BitmapFactory.decodeResource(resources, cardHpTopBitmapResId)
        val hpBottomBitmap = BitmapFactory.decodeResource(resources, cardHpBottomBitmapResId)

        val outputBitmap = Bitmap
            .createBitmap(64, 64, Bitmap.Config.ARGB_8888)

        val canvas2 = Canvas(outputBitmap)
        val paint2 = Paint()
        canvas2.drawBitmap(hpTopBitmap, 0f, 0f, paint2)

        // 用遮罩把下半部分替换为第二势力的体力图标
        val shader1 =
            BitmapShader(BitmapFactory.decodeResource(resources, R.mipmap.mask_magatama), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val shader2 =
            BitmapShader(hpBottomBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Only the mask's opaque area takes the second kingdom's icon. The rest of the output
        // keeps the first kingdom's icon drawn above.
        paint2.shader =
            ComposeShader(shader1, shader2, PorterDuff.Mode.SRC_IN)
        canvas2.drawRect(0f, 0f, 64f, 64f, paint2)
        paint2.shader = null
        return outputBitmap
    }

    /**
     * The HP icons resolve like the armor: dual-kingdom composite, otherwise the hero's own ids.
     * Then, with more settings on, the five official names switch to the model for the current
     * version, and other names keep the previous choice. Finally theme coloring resets both images
     * to hero.hpResId and hero.hpEmptyResId.
     */
    fun drawHp(canvas: Canvas?, hero: HeroResModel) {
        var hpImage: Bitmap? = getDualKingdomHpBitmap(hero)
        if (hpImage == null) {
            hpImage = BitmapFactory.decodeResource(resources, hero.hpResId)
        }

        var hpEmptyImage: Bitmap? = getDualKingdomHpBitmap(hero, true)
        if (hpEmptyImage == null) {
            hpEmptyImage = BitmapFactory.decodeResource(resources, hero.hpEmptyResId)
        }

        if (hero.isMoreSettings && !hero.kingdomName.isNullOrEmpty()) {
            if (mHeroCardVersion == HeroCardVersion.UI_2019) {
                when (hero.kingdomName) {
                    "晋" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            JinHero2019ResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            JinHero2019ResModel().hpEmptyResId
                        )
                    }
                    "群" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            QunHero2019ResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            QunHero2019ResModel().hpEmptyResId
                        )
                    }
                    "蜀" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            ShuHero2019ResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            ShuHero2019ResModel().hpEmptyResId
                        )
                    }
                    "魏" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            WeiHero2019ResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            WeiHero2019ResModel().hpEmptyResId
                        )
                    }
                    "吴" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            WuHero2019ResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            WuHero2019ResModel().hpEmptyResId
                        )
                    }
                }
            }
            if (mHeroCardVersion == HeroCardVersion.UI_classic) {
                when (hero.kingdomName) {
                    "晋" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            JinHeroResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            JinHeroResModel().hpEmptyResId
                        )
                    }
                    "群" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            QunHeroResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            QunHeroResModel().hpEmptyResId
                        )
                    }
                    "蜀" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            ShuHeroResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            ShuHeroResModel().hpEmptyResId
                        )
                    }
                    "魏" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            WeiHeroResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            WeiHeroResModel().hpEmptyResId
                        )
                    }
                    "吴" -> {
                        hpImage = BitmapFactory.decodeResource(
                            resources,
                            WuHeroResModel().hpResId
                        )
                        hpEmptyImage = BitmapFactory.decodeResource(
                            resources,
                            WuHeroResModel().hpEmptyResId
                        )
                    }
                }
            }
        }

        // As in drawArmor, every hero reverts to its own HP bitmaps under theme coloring, but only
        // non-isEmpire heroes get the tint.
        if (MainActivity.useCardThemeColor) {
            if (!hero.isEmpire) {
                // 武将染色
                paint.colorFilter =
                    ColorMatrixColorFilter(
                        themeMatrix
                    )
            }
            hpImage = BitmapFactory.decodeResource(resources, hero.hpResId)
            hpEmptyImage = BitmapFactory.decodeResource(resources, hero.hpEmptyResId)
        }

        // 绘制体力值
        val heroHp = hero.heroHp
        if (heroHp in 0..12) {
            // When max HP is drawn, heroMaxHp slots are laid out at startLeft + i*interval, and
            // the first heroHp of them are full. For example, heroHp 3 and heroMaxHp 5 give three
            // full and two empty icons. If heroHp exceeds heroMaxHp, only heroMaxHp icons are
            // drawn.
            if (hero.isMoreSettings && hero.isDrawHeroMaxHp) {
                val maxHpNum = hero.heroMaxHp
                for (i in 0 until maxHpNum) {
                    if (canvas != null) {
                        val drawBitmap = if (i < hero.heroHp) hpImage else hpEmptyImage
                        canvas.drawBitmap(
                            drawBitmap, mHeroHpDrawingInfo.startLeft +
                                    i * mHeroHpDrawingInfo.interval, mHeroHpDrawingInfo.startTop, paint
                        )
                    }
                }
            } else {
                // Without max HP, exactly heroHp full icons are drawn, and heroHp 0 draws none.
                for (i in 0 until hero.heroHp) {
                    if (canvas != null) {
                        canvas.drawBitmap(
                            hpImage, mHeroHpDrawingInfo.startLeft + i *
                                    mHeroHpDrawingInfo.interval, mHeroHpDrawingInfo.startTop, paint
                        )
                    }
                }
            }
        } else {
            // HP below 0 or above 12 is shown as a single icon at startLeft/startTop followed by
            // text such as " ×15". With a null canvas nothing is drawn, but the bitmaps are still
            // decoded and the paint is still changed.
            if (canvas != null) {
                canvas.drawBitmap(
                    hpImage, mHeroHpDrawingInfo.startLeft, mHeroHpDrawingInfo.startTop, paint
                )
            }
            // Same two-pass outline as the other text: a 4px black stroke first, then a fill at
            // the same position.
            paint.typeface = Typeface.createFromAsset(context.assets, "youyuan.ttf")
            paint.textSize = 34f
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4f
            canvas?.drawText(
                " ×" + hero.heroHp,
                mHeroHpDrawingInfo.textPosX,
                mHeroHpDrawingInfo.textPosY,
                paint
            )

            // The fill uses the kingdom color. A theme filter set above is still on the paint
            // here, so it tints this text as well as the icons.
            paint.color = context.resources.getColor(hero.kingdomNameColor)
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            canvas?.drawText(
                " ×" + hero.heroHp,
                mHeroHpDrawingInfo.textPosX,
                mHeroHpDrawingInfo.textPosY,
                paint
            )
        }
        // Clears the theme filter before returning. The typeface, size and color set for the text
        // remain on the shared paint.
        paint.colorFilter = null
    }
}
