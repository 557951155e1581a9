/*
 * Small helpers for the hero editors: percent-encoding a string, hiding the soft keyboard,
 * reordering a hero's skill slots so ordinary skills come before awakened ones, and suggesting a
 * faction template for a chosen colour. The two sort functions and the colour tip read a flag from
 * ACache under a SettingActivity key and act unless that flag is stored as false, so a missing
 * setting counts as on. The sort functions change the passed model in place. They read the name
 * and description pairs of up to four slots, split them by the 1-based isAwakeSkill flags, then
 * write them back in slot order.
 */
package com.rallator.ltkheromaker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import java.net.URI

/**
 * 把字符串转换成ASCII码字符串
 */
fun String.toASCIIString() : String{
   // Passes the string as the path part of a URI with no scheme, host or fragment, so
   // toASCIIString percent-encodes characters not allowed in a path, such as spaces, and encodes
   // non-ASCII characters as UTF-8 octets; the constructor can throw URISyntaxException for input
   // it cannot parse.
   return URI(null,null,this,null).toASCIIString()
}
/***
 * 隐藏软键盘
 */
fun hideKeyBoard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard even if it was shown explicitly; the view only supplies the
    // window token.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 自动排序技能：普通技能排在前面，觉醒技能排在后面
 */
fun sortHeroSkill(context: Context, heroResModel: HeroResModel, skillNum: Int) {
    // A cached null (setting never saved) fails the == false test, so sorting runs by default; it
    // is also skipped when the model has awakened skills turned off.
    if (ACache.get(context).getAsObject(SettingActivity.AutoSortSkill) as Boolean? == false || !heroResModel.isUseAwakeSkill) {
        return
    }
    // Every pair is copied into these lists before any slot is written, otherwise writing slot one
    // first would destroy a value still waiting to be moved.
    val normalSkillList = ArrayList<Pair<String,String>>()
    val awakeSkillList = ArrayList<Pair<String,String>>()
    // The range is inclusive, so skillNum + 1 slots are read; indices above 3 match no branch,
    // which caps collection at four slots. Slot index i is paired with isAwakeSkill[i + 1], so the
    // flag array is used 1-based.
    for (index in 0..skillNum) {
        if (index == 0) {
            if (heroResModel.isAwakeSkill[1]) {
                awakeSkillList.add(Pair(heroResModel.skillOneName, heroResModel.skillOneDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillOneName, heroResModel.skillOneDes))
            }
        }
        if (index == 1) {
            if (heroResModel.isAwakeSkill[2]) {
                awakeSkillList.add(Pair(heroResModel.skillTwoName, heroResModel.skillTwoDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillTwoName, heroResModel.skillTwoDes))
            }
        }
        if (index == 2) {
            if (heroResModel.isAwakeSkill[3]) {
                awakeSkillList.add(Pair(heroResModel.skillThreeName, heroResModel.skillThreeDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillThreeName, heroResModel.skillThreeDes))
            }
        }
        if (index == 3) {
            if (heroResModel.isAwakeSkill[4]) {
                awakeSkillList.add(Pair(heroResModel.skillFourName, heroResModel.skillFourDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillFourName, heroResModel.skillFourDes))
            }
        }
    }
    // count is the 1-based target slot and keeps running from the normal list into the awake list,
    // giving a stable partition. Example: three slots with flags [1]=true, [2]=false, [3]=false
    // give normal = [two, three] and awake = [one], so the slots become two, three, one with flags
    // false, false, true.
    var count = 1
    for (pair in normalSkillList) {
        if (count == 1) {
            heroResModel.skillOneName = pair.first
            heroResModel.skillOneDes = pair.second
        }
        if (count == 2) {
            heroResModel.skillTwoName = pair.first
            heroResModel.skillTwoDes = pair.second
        }
        if (count == 3) {
            heroResModel.skillThreeName = pair.first
            heroResModel.skillThreeDes = pair.second
        }
        if (count == 4) {
            heroResModel.skillFourName = pair.first
            heroResModel.skillFourDes = pair.second
        }
        // The flag moves with its skill to the new slot; flags past the last collected slot are
        // left as they were.
        heroResModel.isAwakeSkill[count] = false
        count++
    }
    for (pair in awakeSkillList) {
        if (count == 1) {
            heroResModel.skillOneName = pair.first
            heroResModel.skillOneDes = pair.second
        }
        if (count == 2) {
            heroResModel.skillTwoName = pair.first
            heroResModel.skillTwoDes = pair.second
        }
        if (count == 3) {
            heroResModel.skillThreeName = pair.first
            heroResModel.skillThreeDes = pair.second
        }
        if (count == 4) {
            heroResModel.skillFourName = pair.first
            heroResModel.skillFourDes = pair.second
        }
        heroResModel.isAwakeSkill[count] = true
        count++
    }
}

/**
 * 自动排序技能：普通技能排在前面，觉醒技能排在后面
 */
fun sortWarHeroSkill(context: Context, heroResModel: WarHeroResModel, skillNum: Int) {
    // Same algorithm as sortHeroSkill, with the same 1-based flag indexing and default-on setting
    // check, applied to WarHeroResModel; a change to the ordering rule has to be made in both
    // functions.
    if (ACache.get(context).getAsObject(SettingActivity.AutoSortSkill) as Boolean? == false || !heroResModel.isUseAwakeSkill) {
        return
    }
    val normalSkillList = ArrayList<Pair<String,String>>()
    val awakeSkillList = ArrayList<Pair<String,String>>()
    for (index in 0..skillNum) {
        if (index == 0) {
            if (heroResModel.isAwakeSkill[1]) {
                awakeSkillList.add(Pair(heroResModel.skillOneName, heroResModel.skillOneDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillOneName, heroResModel.skillOneDes))
            }
        }
        if (index == 1) {
            if (heroResModel.isAwakeSkill[2]) {
                awakeSkillList.add(Pair(heroResModel.skillTwoName, heroResModel.skillTwoDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillTwoName, heroResModel.skillTwoDes))
            }
        }
        if (index == 2) {
            if (heroResModel.isAwakeSkill[3]) {
                awakeSkillList.add(Pair(heroResModel.skillThreeName, heroResModel.skillThreeDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillThreeName, heroResModel.skillThreeDes))
            }
        }
        if (index == 3) {
            if (heroResModel.isAwakeSkill[4]) {
                awakeSkillList.add(Pair(heroResModel.skillFourName, heroResModel.skillFourDes))
            } else {
                normalSkillList.add(Pair(heroResModel.skillFourName, heroResModel.skillFourDes))
            }
        }
    }
    var count = 1
    for (pair in normalSkillList) {
        if (count == 1) {
            heroResModel.skillOneName = pair.first
            heroResModel.skillOneDes = pair.second
        }
        if (count == 2) {
            heroResModel.skillTwoName = pair.first
            heroResModel.skillTwoDes = pair.second
        }
        if (count == 3) {
            heroResModel.skillThreeName = pair.first
            heroResModel.skillThreeDes = pair.second
        }
        if (count == 4) {
            heroResModel.skillFourName = pair.first
            heroResModel.skillFourDes = pair.second
        }
        heroResModel.isAwakeSkill[count] = false
        count++
    }
    for (pair in awakeSkillList) {
        if (count == 1) {
            heroResModel.skillOneName = pair.first
            heroResModel.skillOneDes = pair.second
        }
        if (count == 2) {
            heroResModel.skillTwoName = pair.first
            heroResModel.skillTwoDes = pair.second
        }
        if (count == 3) {
            heroResModel.skillThreeName = pair.first
            heroResModel.skillThreeDes = pair.second
        }
        if (count == 4) {
            heroResModel.skillFourName = pair.first
            heroResModel.skillFourDes = pair.second
        }
        heroResModel.isAwakeSkill[count] = true
        count++
    }
}

/**
 * Shows a long toast suggesting a faction template when the colour falls in the grey, red, green,
 * blue or purple band; colours in the gaps between bands get no toast, and the tip is on unless
 * the setting is stored as false.
 */
fun tryShowCustomColorTips(context: Context, color: Int) {
    val cache = ACache.get(context)
    if (cache.getAsObject(SettingActivity.CustomColorTips) as Boolean? == false) {
        return
    }
    val hsv = FloatArray(3)
    // colorToHSV fills hue in [0, 360) and saturation and value in [0, 1]; value is never checked,
    // so a dark colour is classed by its hue, or as grey when its saturation is low, as with
    // black.
    Color.colorToHSV(color, hsv)
    // Saturation is tested first, so a washed-out colour gets the grey tip whatever its hue. Hue
    // is truncated to Int, so the red test covers hues 0 to 19 directly and 341 to 359 through the
    // minus-360 shift: hue 350.7 becomes 350, and 350 - 360 = -10 lies inside -19..19.
    if (hsv[1] <= 0.2) {
        Toast.makeText(context, "您选择的颜色近似于 灰色，建议选择 群势力 模板", Toast.LENGTH_LONG).show()
    } else if (hsv[0].toInt() in -19..19 || hsv[0].toInt() - 360 in -19..19) {
        // 色相在 0 度两侧都属于红色
        Toast.makeText(context, "您选择的颜色近似于 红色，建议选择 蜀势力 模板", Toast.LENGTH_LONG).show()
    } else if (hsv[0].toInt() in 101..139) {
        // Truncation decides edge cases: hue 100.9 becomes 100 and falls just below the green
        // band, so no toast is shown.
        Toast.makeText(context, "您选择的颜色近似于 绿色，建议选择 吴势力 模板", Toast.LENGTH_LONG).show()
    } else if (hsv[0].toInt() in 221..259) {
        Toast.makeText(context, "您选择的颜色近似于 蓝色，建议选择 魏势力 模板", Toast.LENGTH_LONG).show()
    } else if (hsv[0].toInt() in 270..289) {
        // Hues 260 to 269 and 290 to 340 match no band, as do 20 to 100, 140 to 220 and 260 to
        // 269, so those colours show nothing.
        Toast.makeText(context, "您选择的颜色近似于 紫色，建议选择 晋势力 模板", Toast.LENGTH_LONG).show()
    }
}
