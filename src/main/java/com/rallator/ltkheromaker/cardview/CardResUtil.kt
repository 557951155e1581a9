/*
 * Builds and caches a two-kingdom skill frame bitmap for a hero whose dualKingdomId is not -1, in
 * two layouts: classic at 138x55 and 2019 at 128x50. Each builder maps the id and the awake flag
 * to two frame resources. It draws the first frame whole, then paints the second frame through a
 * mask over it. The result is stored in object-level fields keyed on the last id, so repeated
 * calls for the same hero reuse it. A call with a different id drops both cached bitmaps of that
 * layout.
 */
package com.rallator.ltkheromaker.cardview

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.model.classical.HeroResModel

object CardResUtil {
    /**
     * Holds one cached bitmap per layout and awake state. Each is valid only for the id in
     * lastDualKingdomId (classic) or last2019DualKingdomId (2019).
     */
    private var skillCacheBitmap:Bitmap?=null
    private var skill2019CacheBitmap:Bitmap?=null
    private var aWakeSkillCacheBitmap:Bitmap?=null
    private var aWakeSkill2019CacheBitmap:Bitmap?=null
    /**
     * Each builder keeps its own id; when it changes, that builder's two caches are cleared.
     * Setting it to -1 forces a rebuild on the next call.
     */
    var lastDualKingdomId:Int=-1
    var last2019DualKingdomId:Int=-1
    fun get2019DualKingDomSkillBitmap(
        resource: Resources,
        hero: HeroResModel,
        isAwake: Boolean
    ): Bitmap? {
        // An id of -1 returns null before touching any cache or the stored id, so the cache of the
        // previous dual-kingdom hero survives.
        if (hero.dualKingdomId == -1) return null
        // A hit needs both a matching id and a stored bitmap for the requested awake state. For
        // example, if only the plain bitmap is cached and isAwake is true, control falls through
        // and builds the awake one while keeping the plain one.
        if (last2019DualKingdomId == hero.dualKingdomId) {
            skill2019CacheBitmap?.let {
                if (!isAwake) {
                    return it
                }
            }
            aWakeSkill2019CacheBitmap?.let {
                if (isAwake) {
                    return it
                }
            }
        } else {
            // Only the cached bitmaps are cleared here; last2019DualKingdomId is updated after
            // drawing, so if decoding or drawing throws, the old id stays with both caches empty.
            skill2019CacheBitmap=null;
            aWakeSkill2019CacheBitmap=null;
        }

        // For example, id 9 gives wei then shu. Ids outside 7 to 12 use qun for both halves.
        val firstKingdomResId = when (hero.dualKingdomId) {
            7, 8 -> {
                if (!isAwake) {
                    R.mipmap.shu_skill_new
                } else {
                    R.mipmap.shu_skill_awake_new
                }
            }

            9, 10, 11 -> {
                if (!isAwake) {
                    R.mipmap.wei_skill_new
                } else {
                    R.mipmap.wei_skill_awake_new
                }
            }

            12 -> {
                if (!isAwake) {
                    R.mipmap.wu_skill_new
                } else {
                    R.mipmap.wu_skill_awake_new
                }
            }

            else -> {
                if (!isAwake) {
                    R.mipmap.qun_skill_new
                } else {
                    R.mipmap.qun_skill_awake_new
                }
            }
        }

        // The second half is paired with the first by id: 7 gives shu then wu, 8 shu then qun, 10
        // wei then wu, 11 wei then qun, 12 wu then qun.
        val secondKingdomResId = when (hero.dualKingdomId) {
            7, 10 -> {
                if (!isAwake) {
                    R.mipmap.wu_skill_new
                } else {
                    R.mipmap.wu_skill_awake_new
                }
            }

            8, 11, 12 -> {
                if (!isAwake) {
                    R.mipmap.qun_skill_new
                } else {
                    R.mipmap.qun_skill_awake_new
                }
            }

            9 -> {
                if (!isAwake) {
                    R.mipmap.shu_skill_new
                } else {
                    R.mipmap.shu_skill_awake_new
                }
            }

            else -> {
                if (!isAwake) { R.mipmap.qun_skill_new } else { R.mipmap.qun_skill_awake_new }
            }
        }

        // Each decoded bitmap goes straight into drawBitmap or BitmapShader with no null check, so
        // a resource that fails to decode is not handled here.
        val firstKingdomBitmap = BitmapFactory.decodeResource(resource, firstKingdomResId)
        val secondKingdomBitmap = BitmapFactory.decodeResource(resource, secondKingdomResId)

        // The output size is fixed, not taken from the frames. Parts of a larger frame beyond
        // 128x50 are cut off, and ARGB_8888 keeps uncovered pixels transparent.
        val width: Int = 128
        val height: Int = 50
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()

        // The first kingdom's frame is drawn unscaled at the origin as the base layer under the
        // whole output.
        canvas.drawBitmap(firstKingdomBitmap,0f,0f,paint)
        // draw the second kingdom's frame only where the mask is opaque
        val maskShader = BitmapShader(BitmapFactory.decodeResource(resource, R.mipmap.mask_skill_new), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val kingdomShader = BitmapShader(secondKingdomBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // With the mask as destination and the kingdom frame as source, SRC_IN keeps the kingdom
        // colour scaled by the mask's alpha. Half-transparent mask edges therefore blend the two
        // kingdoms instead of cutting sharply.
        val composeShader = ComposeShader(maskShader, kingdomShader, PorterDuff.Mode.SRC_IN)
        paint.shader = composeShader

        // The rectangle spans the whole bitmap so that only the shader decides coverage. It is
        // drawn with the default source-over blending on top of the first frame.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.shader = null

        last2019DualKingdomId=hero.dualKingdomId
        // Only the slot for the requested state is replaced, so the plain and awake bitmaps for
        // the same id can both stay cached.
        if(isAwake){
            aWakeSkill2019CacheBitmap=outputBitmap
        }else{
            skill2019CacheBitmap=outputBitmap
        }

        return outputBitmap
    }

    /**
     * Same steps as the 2019 builder, but with the classic frame and mask resources, a 138x55
     * output, and its own id and cache fields. Building one layout never clears the other layout's
     * cache.
     */
    fun getDualKingDomSkillBitmap(
        resource: Resources,
        hero: HeroResModel,
        isAwake: Boolean
    ): Bitmap? {
        if (hero.dualKingdomId == -1) return null
        if (lastDualKingdomId == hero.dualKingdomId) {
            skillCacheBitmap?.let {
                if (!isAwake) {
                    return it
                }
            }
            aWakeSkillCacheBitmap?.let {
                if (isAwake) {
                    return it
                }
            }
        } else {
            skillCacheBitmap=null;
            aWakeSkillCacheBitmap=null;
        }

        // The id-to-kingdom tables match the 2019 builder: 7 and 8 start with shu, 9 to 11 with
        // wei, 12 with wu, and any other id with qun.
        val firstKingdomResId = when (hero.dualKingdomId) {
            7, 8 -> {
                if (!isAwake) {
                    R.mipmap.shu_skill
                } else {
                    R.mipmap.shu_skill_awake
                }
            }

            9, 10, 11 -> {
                if (!isAwake) {
                    R.mipmap.wei_skill
                } else {
                    R.mipmap.wei_skill_awake
                }
            }

            12 -> {
                if (!isAwake) {
                    R.mipmap.wu_skill
                } else {
                    R.mipmap.wu_skill_awake
                }
            }

            else -> {
                if (!isAwake) {
                    R.mipmap.qun_skill
                } else {
                    R.mipmap.qun_skill_awake
                }
            }
        }

        val secondKingdomResId = when (hero.dualKingdomId) {
            7, 10 -> {
                if (!isAwake) {
                    R.mipmap.wu_skill
                } else {
                    R.mipmap.wu_skill_awake
                }
            }

            8, 11, 12 -> {
                if (!isAwake) {
                    R.mipmap.qun_skill
                } else {
                    R.mipmap.qun_skill_awake
                }
            }

            9 -> {
                if (!isAwake) {
                    R.mipmap.shu_skill
                } else {
                    R.mipmap.shu_skill_awake
                }
            }

            else -> {
                if (!isAwake) {
                    R.mipmap.qun_skill
                } else {
                    R.mipmap.qun_skill_awake
                }
            }
        }

        val firstKingdomBitmap = BitmapFactory.decodeResource(resource, firstKingdomResId)
        val secondKingdomBitmap = BitmapFactory.decodeResource(resource, secondKingdomResId)

        // The classic output is 10 by 5 pixels larger than the 2019 one; frames are still drawn
        // unscaled from the origin.
        val width: Int = 138
        val height: Int = 55
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()

        canvas.drawBitmap(firstKingdomBitmap,0f,0f,paint)
        // draw the second kingdom's frame only where the mask is opaque
        val maskShader = BitmapShader(BitmapFactory.decodeResource(resource, R.mipmap.mask_skill), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val kingdomShader = BitmapShader(secondKingdomBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val composeShader = ComposeShader(maskShader, kingdomShader, PorterDuff.Mode.SRC_IN)
        paint.shader = composeShader

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.shader = null

        // The id is recorded only after the bitmap is fully drawn, so a later call with this id
        // can reuse whichever state was stored below.
        lastDualKingdomId=hero.dualKingdomId
        if(isAwake){
            aWakeSkillCacheBitmap=outputBitmap
        }else{
            skillCacheBitmap=outputBitmap
        }
        return outputBitmap
    }
}
