/*
 * Renders a fixed 64 by 64 preview of a hero card's package badge in one of four modes: a
 * placeholder, a built-in badge image, one or two characters of custom text over background art,
 * or an image loaded from a content URI. The public setters or setupCardPackageSettingFromRecord
 * store the choice and the mode, then onDraw dispatches on the mode to a private draw method. The
 * game mode set through setCardStyle is shared state: it picks which built-in id slot is read,
 * which background art and font sizes apply, and the drawing offsets. For local images, the corner
 * colors are sampled and a similar border region is flood-filled to transparent unless a cached
 * setting turns this off.
 */
package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.cardview.CardPackDrawingInfo
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.model.HeroCardPackage
import com.rallator.ltkheromaker.model.HeroCardPackageMode

import kotlin.math.pow
import kotlin.math.sqrt

class HeroCardPackagePreviewView : View {
    /**
     * A single Paint is reused by every draw path. The text branches overwrite its size, typeface,
     * color, stroke and style each time, so later draws inherit whatever the last branch left.
     */
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Selects which draw method onDraw runs; every public setter assigns it before calling
     * invalidate.
     */
    private var mode: HeroCardPackageMode = HeroCardPackageMode.None

    /**
     * Only compared against CountryMode. Any other value takes the non-CountryMode art, fonts,
     * offsets and id slot.
     */
    @HeroConfigRecordManager.GameMode
    private var mCardStyle: Int = HeroConfigRecordManager.GameMode.RoleMode

    /**
     * Image and text anchor offsets. The default equals the non-CountryMode values that
     * setCardStyle assigns, so a view that never gets setCardStyle draws with those offsets.
     */
    var mCardPackDrawingInfo: CardPackDrawingInfo = CardPackDrawingInfo(0F, 0F, 4F, 46F)

    /**
     * Built-in badge id used when the game mode is not CountryMode. It is kept apart from the
     * CountryMode id, so switching game modes keeps each selection.
     */
    var innerClassHeroCardPackageId: Int = HeroCardPackage.None.value

    /**
     * Built-in badge id read only in CountryMode.
     */
    var innerWarHeroCardPackageId: Int = HeroCardPackage.None.value

    /**
     * Text for CustomText mode. Only lengths 1 and 2 produce a drawing, and blank text falls back
     * to the placeholder.
     */
    var customCardPackageText: String = ""

    /**
     * Content URI for Local mode; when it is null, the local draw path draws nothing.
     */
    private var CardPackage_URI : Uri? = null

    /**
     * When false, None mode and blank custom text leave the view empty instead of drawing the
     * placeholder image.
     */
    var enableDrawNone = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    //预览控件固定为 64x64
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are handled by super and then replaced, so the view always
        // reports 64 by 64 raw pixels, not density-scaled units.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(64, 64)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Any mode other than the four handled here draws nothing.
        when (mode) {
            HeroCardPackageMode.None -> {
                drawNoneCardPackage(canvas)
            }

            HeroCardPackageMode.CustomText -> {
                drawCustomTextCardPackage(canvas)
            }

            HeroCardPackageMode.Inner -> {
                drawInnerCardPackage(canvas)
            }

            HeroCardPackageMode.Local -> {
                drawLocalCardPackage(canvas)
            }

            else -> {

            }
        }
    }

    /**
     * A null id keeps the previously stored id for the current game mode but still switches to
     * Inner mode and redraws. The id goes into the slot chosen by the current game mode, so
     * setCardStyle must come first when both change.
     */
    fun setInnerCardPackageId(cardPackageId: Int?) {
        if (cardPackageId != null) {
            if (mCardStyle == HeroConfigRecordManager.GameMode.CountryMode) {
                innerWarHeroCardPackageId = cardPackageId
            } else {
                innerClassHeroCardPackageId = cardPackageId
            }
        }
        mode = HeroCardPackageMode.Inner
        invalidate()
    }

    /**
     * Stores the URI without reading it. The image is decoded in onDraw, so a null URI leaves the
     * view blank in Local mode.
     */
    fun setLocalCardPackageUri(cardPackageUri: Uri?) {
        CardPackage_URI = cardPackageUri
        mode = HeroCardPackageMode.Local
        invalidate()
    }

    /**
     * Any string is stored here; whether it draws depends on its length and blankness at draw
     * time.
     */
    fun setCustomCardPackText(cardPackText: String) {
        customCardPackageText = cardPackText
        mode = HeroCardPackageMode.CustomText
        invalidate()
    }

    fun setNoneCardPackMode() {
        mode = HeroCardPackageMode.None
        invalidate()
    }

    //根据游戏模式变更绘制偏移量
    fun setCardStyle(@HeroConfigRecordManager.GameMode gameMode: Int) {
        // CountryMode gets offsets (0, 0, 0, 54) and any other mode gets (0, 0, 4, 46), matching
        // the field default. The stored badge ids and the current mode are left untouched.
        mCardStyle = gameMode
        if (gameMode == HeroConfigRecordManager.GameMode.CountryMode) {
            mCardPackDrawingInfo = CardPackDrawingInfo(0f, 0f, 0f, 54f)
        } else {
            mCardPackDrawingInfo = CardPackDrawingInfo(0f, 0f, 4f, 46f)
        }
        invalidate()
    }

    //绘制内置进阶标
    private fun drawInnerCardPackage(canvas: Canvas) {
        // Reads the same slot that setInnerCardPackageId and setupCardPackageSettingFromRecord
        // write for this game mode.
        val innerHeroCardPackageId = if (mCardStyle == HeroConfigRecordManager.GameMode.CountryMode) {
            innerWarHeroCardPackageId
        } else {
            innerClassHeroCardPackageId
        }
        // Maps each known package id to its badge image. The chain does not check the game mode,
        // so any listed id resolves in either mode once it sits in the slot being read.
        val imgResID: Int =
            if (innerHeroCardPackageId == HeroCardPackage.Jun_zheng_feng.value) {
                R.mipmap.card_package_wind
            } else if (innerHeroCardPackageId == HeroCardPackage.Jun_zheng_huo.value) {
                R.mipmap.card_package_fire
            } else if (innerHeroCardPackageId == HeroCardPackage.Jun_zheng_lin.value) {
                R.mipmap.card_package_wood
            } else if (innerHeroCardPackageId == HeroCardPackage.Jun_zheng_shan.value) {
                R.mipmap.card_package_moutain
            } else if (innerHeroCardPackageId == HeroCardPackage.Jun_zheng_yin.value) {
                R.mipmap.card_package_yin
            } else if (innerHeroCardPackageId == HeroCardPackage.Jun_zheng_lei.value) {
                R.mipmap.card_package_thunder
            } else if (innerHeroCardPackageId == HeroCardPackage.Jin_Ji_1v1.value) {
                R.mipmap.card_package_1vs1
            } else if (innerHeroCardPackageId == HeroCardPackage.Jin_Ji_2v2.value) {
                R.mipmap.card_package_2vs2
            } else if (innerHeroCardPackageId == HeroCardPackage.Jin_Ji_3v3.value) {
                R.mipmap.card_package_3vs3
            } else if (innerHeroCardPackageId == HeroCardPackage.sp.value) {
                R.mipmap.card_package_sp
            } else if (innerHeroCardPackageId == HeroCardPackage.yi_jiang_cheng_ming.value) {
                R.mipmap.card_package_bg_jiang
            } else if (innerHeroCardPackageId == HeroCardPackage.jie_xian_tu_po.value) {
                R.mipmap.card_package_jie
            } else if (innerHeroCardPackageId == HeroCardPackage.yuan_chuang_zhi_hun.value) {
                R.mipmap.card_package_bg_yuanchuang
            } else if (innerHeroCardPackageId == HeroCardPackage.yi_jiang_zhi_hun.value) {
                R.mipmap.card_package_jianghun
            } else if (innerHeroCardPackageId == HeroCardPackage.shi_ji_zhi.value) {
                R.mipmap.card_package_shi_zhi
            } else if (innerHeroCardPackageId == HeroCardPackage.shi_ji_xing.value) {
                R.mipmap.card_package_shi_xin
            } else if (innerHeroCardPackageId == HeroCardPackage.shi_ji_ren.value) {
                R.mipmap.card_package_shi_ren
            } else if (innerHeroCardPackageId == HeroCardPackage.shi_ji_yong.value) {
                R.mipmap.card_package_shi_yong
            } else if (innerHeroCardPackageId == HeroCardPackage.shi_ji_yan.value) {
                R.mipmap.card_package_shi_yan
            } else if (innerHeroCardPackageId == HeroCardPackage.mou_gong_zhi.value) {
                R.mipmap.card_package_mou_zhi
            } else if (innerHeroCardPackageId == HeroCardPackage.mou_gong_shi.value) {
                R.mipmap.card_package_mou_shi
            } else if (innerHeroCardPackageId == HeroCardPackage.mou_gong_tong.value) {
                R.mipmap.card_package_mou_tong
            } else if (innerHeroCardPackageId == HeroCardPackage.mou_gong_yu.value) {
                R.mipmap.card_package_mou_yu
            } else if (innerHeroCardPackageId == HeroCardPackage.mou_gong_neng.value) {
                R.mipmap.card_package_mou_neng
            } else if (innerHeroCardPackageId == HeroCardPackage.jsrg_qi.value) {
                R.mipmap.card_package_gu_qi
            } else if (innerHeroCardPackageId == HeroCardPackage.jsrg_cheng.value) {
                R.mipmap.card_package_gu_cheng
            } else if (innerHeroCardPackageId == HeroCardPackage.jsrg_zhuan.value) {
                R.mipmap.card_package_gu_zhuan
            } else if (innerHeroCardPackageId == HeroCardPackage.jsrg_he.value) {
                R.mipmap.card_package_gu_he
            } else if (innerHeroCardPackageId == HeroCardPackage.jxgh_msgs.value) {
                R.mipmap.card_package_jx_ss
            } else if (innerHeroCardPackageId == HeroCardPackage.jxgh_sgs_ol.value) {
                R.mipmap.card_package_jx_ol
            } else if (innerHeroCardPackageId == HeroCardPackage.jxgh_sgs_szn.value) {
                R.mipmap.card_package_jx_szn
            } else if (innerHeroCardPackageId == HeroCardPackage.jxgh_zyz.value) {
                R.mipmap.card_package_jx_zyz
            } else if (innerHeroCardPackageId == HeroCardPackage.sgs_mobile.value) {
                R.mipmap.card_package_mobile
            } else if (innerHeroCardPackageId == HeroCardPackage.gz_shibei_zhen.value) {
                R.mipmap.war_card_package_zhen
            } else if (innerHeroCardPackageId == HeroCardPackage.gz_shibei_shi.value) {
                R.mipmap.war_card_package_shi
            } else if (innerHeroCardPackageId == HeroCardPackage.gz_shibei_bian.value) {
                R.mipmap.war_card_package_bian
            } else if (innerHeroCardPackageId == HeroCardPackage.gz_shibei_quan.value) {
                R.mipmap.war_card_package_quan
            } else if (innerHeroCardPackageId == HeroCardPackage.gz_buchen.value) {
                R.mipmap.war_card_package_buchen
            } else if (innerHeroCardPackageId == HeroCardPackage.gz_zongheng.value) {
                R.mipmap.war_card_package_zongheng
            } else {
                -1
            }
        // An id with no match yields -1, and then nothing is drawn, not even the placeholder.
        if (imgResID != -1) {
            // The resource is decoded on every draw at its own size and drawn at the image offset
            // without scaling.
            val bitmap = BitmapFactory.decodeResource(resources, imgResID)
            canvas.drawBitmap(bitmap, mCardPackDrawingInfo.imageX, mCardPackDrawingInfo.imageY, paint)
        }
    }

    //绘制文字进阶标
    private fun drawCustomTextCardPackage(canvas: Canvas) {
        // Text lengths other than 1 or 2 fall through every branch below and draw nothing, while
        // blank text goes to the placeholder.
        if (customCardPackageText.isNotBlank()) {
            if (mCardStyle == HeroConfigRecordManager.GameMode.CountryMode) {
                if (customCardPackageText.length == 1) {
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.warcard_package_bg
                    )
                    canvas.drawBitmap(
                        bitmap,
                        mCardPackDrawingInfo.imageX,
                        mCardPackDrawingInfo.imageY,
                        paint
                    )
                    // 20 * 3.3 gives a text size of 66 for a single character in CountryMode,
                    // against 50 (20 * 2.5) in the other mode.
                    paint.textSize = 20 * 3.3f
                    paint.typeface = Typeface.createFromAsset(context.assets, "fzlsft.ttf")

                    // The black stroke pass must come before the white fill pass at the same
                    // anchor, so the fill lands on top and the stroke shows only as an outline
                    // around the glyph.
                    paint.strokeWidth = 4.0f
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.BLACK
                    canvas.drawText(
                        customCardPackageText.subSequence(
                            0,
                            1
                        ).toString(), mCardPackDrawingInfo.textX,
                        mCardPackDrawingInfo.textY, paint
                    )

                    paint.color = Color.WHITE
                    paint.strokeWidth = 0f
                    paint.style = Paint.Style.FILL
                    canvas.drawText(
                        customCardPackageText.subSequence(
                            0,
                            1
                        ).toString(), mCardPackDrawingInfo.textX,
                        mCardPackDrawingInfo.textY, paint
                    )
                }

                if (customCardPackageText.length == 2) {
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.war_card_package_blood
                    )
                    canvas.drawBitmap(bitmap,
                        mCardPackDrawingInfo.imageX,
                        mCardPackDrawingInfo.imageY,
                        paint
                    )

                    // Two-character CountryMode layout: the first character, at size 36, is drawn
                    // 5 right of and 19 above the text anchor. The second, at size 30, is drawn 21
                    // right of and 1 above it.
                    paint.textSize = 18 * 2f
                    paint.typeface = Typeface.createFromAsset(context.assets, "fzlsjt.ttf")
                    paint.color = Color.WHITE
                    paint.strokeWidth = 0f
                    paint.style = Paint.Style.FILL
                    canvas.drawText(
                        customCardPackageText.subSequence(
                            0,
                            1
                        ).toString(),
                        mCardPackDrawingInfo.textX + 5,
                        mCardPackDrawingInfo.textY - 19,
                        paint
                    )

                    paint.textSize = 30f
                    canvas.drawText(
                        customCardPackageText.subSequence(
                            1,
                            2
                        ).toString(), mCardPackDrawingInfo.textX + 16 + 5,
                        mCardPackDrawingInfo.textY - 1, paint
                    )
                }
            } else {
                // For one character this branch draws the whole string, which is the same single
                // character that subSequence(0, 1) picks in CountryMode.
                if (customCardPackageText.length == 1) {
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.card_package_bg
                    )
                    canvas.drawBitmap(bitmap,
                        mCardPackDrawingInfo.imageX,
                        mCardPackDrawingInfo.imageY,
                        paint
                    )
                    paint.textSize = 20 * 2.5f
                    paint.typeface = Typeface.createFromAsset(context.assets, "fzlsft.ttf")

                    paint.strokeWidth = 4.0f
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.BLACK
                    canvas.drawText(customCardPackageText, mCardPackDrawingInfo.textX,
                        mCardPackDrawingInfo.textY, paint)

                    paint.color = Color.WHITE
                    paint.strokeWidth = 0f
                    paint.style = Paint.Style.FILL
                    canvas.drawText(customCardPackageText, mCardPackDrawingInfo.textX,
                        mCardPackDrawingInfo.textY, paint)
                }

                if (customCardPackageText.length == 2) {
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.card_package_bg_blood
                    )
                    canvas.drawBitmap(bitmap, mCardPackDrawingInfo.imageX,
                        mCardPackDrawingInfo.imageY,
                        paint
                    )

                    // The first character, at size 34, sits at the anchor x and 15 above the
                    // anchor. The second, at size 28, sits 16 right of and 2 below the anchor.
                    paint.textSize = 17 * 2f
                    paint.typeface = Typeface.createFromAsset(context.assets, "fzlsjt.ttf")
                    paint.color = Color.WHITE
                    paint.strokeWidth = 0f
                    paint.style = Paint.Style.FILL
                    canvas.drawText(customCardPackageText.subSequence(0, 1).toString(), mCardPackDrawingInfo.textX,
                        mCardPackDrawingInfo.textY - 15, paint)

                    paint.textSize = 28f
                    canvas.drawText(
                        customCardPackageText.subSequence(
                            1,
                            2
                        ).toString(), mCardPackDrawingInfo.textX + 16,
                        mCardPackDrawingInfo.textY + 2, paint
                    )
                }
            }
        } else {
            drawNoneCardPackage(canvas)
        }
    }

    //绘制本地进阶标
    private fun drawLocalCardPackage(canvas: Canvas) {
        // Copied into a local val so that the smart cast to non-null holds for the rest of the
        // method.
        val uri = CardPackage_URI
        if (uri != null) {
            println("本地角标路径：$uri")

            // Requests a sampled decode sized 66 in CountryMode and 56 otherwise. The decode
            // repeats on every onDraw, so any background removal is redone each time.
            val originCardBitmap =
                Util.decodeSampledBitmapFromUri(
                    context.contentResolver, uri,
                    if (mCardStyle == HeroConfigRecordManager.GameMode.CountryMode) 66 else 56,
                    if (mCardStyle == HeroConfigRecordManager.GameMode.CountryMode) 66 else 56
                )
            // Runs before drawBitmap because it edits the bitmap's pixels in place.
            processLocalCardPackageBackground(originCardBitmap)

            canvas.drawBitmap(originCardBitmap, mCardPackDrawingInfo.imageX,
                mCardPackDrawingInfo.imageY,
                paint
            )
        }
    }

    //绘制缺省进阶标
    private fun drawNoneCardPackage(canvas: Canvas) {
        if (enableDrawNone) {
            // Drawn at the image offset, so its position also follows setCardStyle.
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.card_package_empty_preview)
            canvas.drawBitmap(bitmap, mCardPackDrawingInfo.imageX,
                mCardPackDrawingInfo.imageY,
                paint
            )
        }
    }

    /**
     * Parses a stored record of the form V2：mode：payload, split on the full-width colon. Records
     * without the V2： prefix leave the view unchanged. splitItems[1] is matched against the
     * HeroCardPackageMode values, and splitItems[2] is read as an id, text or URI string. A mode
     * value matching none of the three keeps the previous mode. A non-numeric mode or id throws
     * NumberFormatException, and fewer than three parts throws IndexOutOfBoundsException.
     */
    fun setupCardPackageSettingFromRecord(gameModeId: Int, cardPackage: String) {
        if (cardPackage.startsWith("V2：")) {
            // Applied first so the offsets match the record's game mode. The redraw it requests
            // runs later, so that redraw sees the mode assigned below.
            setCardStyle(gameModeId)

            val splitItems = cardPackage.split("：")
            val modeValue = splitItems[1].toInt()

            if (modeValue == HeroCardPackageMode.Inner.value) {
                if (gameModeId == HeroConfigRecordManager.GameMode.CountryMode) {
                    innerWarHeroCardPackageId = splitItems[2].toInt()
                } else {
                    innerClassHeroCardPackageId = splitItems[2].toInt()
                }
                mode = HeroCardPackageMode.Inner
            } else if (modeValue == HeroCardPackageMode.CustomText.value) {
                customCardPackageText = splitItems[2]
                mode = HeroCardPackageMode.CustomText
            } else if (modeValue == HeroCardPackageMode.Local.value) {
                CardPackage_URI = Uri.parse(splitItems[2])

                System.out.println("设置进角标预览的 Uri" + CardPackage_URI)

                mode = HeroCardPackageMode.Local
            }
        }
    }

    /**
     * 处理进角标方形区域的背景。
     */
    private fun processLocalCardPackageBackground(bitmap: Bitmap) {
        // A missing cached value counts as enabled; only an explicit false skips background
        // removal.
        val shouldRemoveBackground = ACache.get(context)
                .getAsObject(SettingActivity.localCardPackageBackgroundRemove) as Boolean?
        if (shouldRemoveBackground != null && !shouldRemoveBackground) {
            return
        }
        // The four corners sample the background. A packed ARGB value of 0 means fully transparent
        // black.
        val topLeftColor = bitmap.getPixel(0, 0)
        val topRightColor = bitmap.getPixel(bitmap.width - 1, 0)
        val bottomLeftColor = bitmap.getPixel(0, bitmap.height - 1)
        val bottomRightColor = bitmap.getPixel(bitmap.width - 1, bitmap.height - 1)

        // 四个角都已完全透明时无需处理
        if (topLeftColor == 0 && topRightColor == 0 && bottomLeftColor == 0 && bottomRightColor == 0) {
            return
        }

        // Each other corner is compared with the top-left one by Euclidean RGB distance, ignoring
        // alpha. Example: a top-left of (255, 255, 255) and a corner of (240, 250, 255) differ by
        // (-15, -5, 0), a distance of about 15.8, under 30, so they count as similar. One corner
        // at 30 or more cancels the fill.
        val similarityThreshold = 30.0
        var similar = true
        for (color in listOf(topRightColor, bottomLeftColor, bottomRightColor)) {
            val diffR = Color.red(color) - Color.red(topLeftColor)
            val diffG = Color.green(color) - Color.green(topLeftColor)
            val diffB = Color.blue(color) - Color.blue(topLeftColor)
            val distance = sqrt((diffR * diffR + diffG * diffG + diffB * diffB).toDouble())
            if (distance >= similarityThreshold) {
                similar = false
            }
        }

        if (similar) {
            // Only the top-left color is used as the target, with a tolerance of 120, wider than
            // the 30 used to accept the corners.
            floodFill(bitmap, topLeftColor, 120)
        }
    }

    /**
     * Clears the connected regions that touch the corners and are close to targetColor, and leaves
     * pixels not reachable through such colors intact.
     */
    private fun floodFill(bitmap: Bitmap, targetColor: Int, tolerance: Int) {
        val width = bitmap.width
        val height = bitmap.height
        // One visited grid is shared by all four starts, so a region already cleared from one
        // corner is not walked again from another.
        val visited = Array(height) { BooleanArray(width) }

        val startPoints = listOf(
            Pair(0, 0),
            Pair(0, height - 1),
            Pair(width - 1, 0),
            Pair(width - 1, height - 1)
        )

        for ((x, y) in startPoints) {
            val color = bitmap.getPixel(x, y)
            // A fully transparent corner passes this gate, but floodFillUtil still tests RGB
            // tolerance, so it spreads only if its color channels are also within range.
            if (isWithinTolerance(color, targetColor, tolerance) || Color.alpha(color) == 0) {
                floodFillUtil(bitmap, x, y, targetColor, tolerance, visited)
            }
        }
    }

    /**
     * Recursive four-neighbour fill. Each call returns at the edge, at a visited pixel or at a
     * pixel outside tolerance. Otherwise it marks and clears the pixel, then recurses right, left,
     * down and up.
     */
    private fun floodFillUtil(
        bitmap: Bitmap,
        x: Int,
        y: Int,
        targetColor: Int,
        tolerance: Int,
        visited: Array<BooleanArray>
    ) {
        if (x < 0 || x >= bitmap.width || y < 0 || y >= bitmap.height) return
        if (visited[y][x]) return
        if (!isWithinTolerance(bitmap.getPixel(x, y), targetColor, tolerance)) return

        // Marking visited before recursing stops neighbours from re-entering this pixel. The
        // tolerance check alone would not stop them, since TRANSPARENT has RGB (0, 0, 0) and can
        // still be within 120 of a dark target.
        visited[y][x] = true
        bitmap.setPixel(x, y, Color.TRANSPARENT)

        floodFillUtil(bitmap, x + 1, y, targetColor, tolerance, visited)
        floodFillUtil(bitmap, x - 1, y, targetColor, tolerance, visited)
        floodFillUtil(bitmap, x, y + 1, targetColor, tolerance, visited)
        floodFillUtil(bitmap, x, y - 1, targetColor, tolerance, visited)
    }

    /**
     * Euclidean RGB distance with an inclusive bound; alpha is not compared. Example: (0, 0, 0)
     * against (60, 60, 60) gives about 103.9, which is within a tolerance of 120.
     */
    fun isWithinTolerance(color1: Int, color2: Int, tolerance: Int): Boolean {
        val r1 = Color.red(color1)
        val g1 = Color.green(color1)
        val b1 = Color.blue(color1)
        val r2 = Color.red(color2)
        val g2 = Color.green(color2)
        val b2 = Color.blue(color2)

        val distance = sqrt(
            (r2 - r1).toDouble().pow(2) +
                    (g2 - g1).toDouble().pow(2) +
                    (b2 - b1).toDouble().pow(2)
        )

        return distance <= tolerance
    }
}
