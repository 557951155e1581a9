package com.rallator.ltkheromaker

import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.act.HeroPicData
import com.rallator.ltkheromaker.act.HeroPicMode
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), AndroidExtensions {

    private var PHOTO_URI: Uri? = null

    private var mHeroPicMode: HeroPicMode? = null
    private fun setHeroPicMode(mode: HeroPicMode, data: HeroPicData? = null) {
        mHeroPicMode = mode
        Glide.with(ivHeroPicPreview)
            .load(PHOTO_URI)
            .placeholder(R.mipmap.man_soldiers)
            .into(ivHeroPicPreview)
        when (mode) {
            HeroPicMode.Default -> {
                tvHeroPicSource.text = "插画来源：默认插画"
                etPainter.isEnabled = true
            }
            HeroPicMode.Local -> {
                tvHeroPicSource.text = "插画来源：本地插画"
                etPainter.isEnabled = true
            }
            HeroPicMode.Network -> {
                tvHeroPicSource.text = "插画来源：版权插画\n（画师信息无法修改）"
                data?.let {
                    // The painter field is filled and locked only when the data carries a real
                    // illustrator name. With null data it is left as it was.
                    if(data.illustrator !="无画师信息"){
                        etPainter.setText(data.illustrator)
                        etPainter.isEnabled = false
                    }
                }
            }
            else -> {
            }
        }
    }

    fun checkInputData(): Boolean {
        Log.d("CheckID:", "${rgKingdom.checkedRadioButtonId}")
        // A RadioGroup reports -1 when nothing is checked. A choice in either the single or the
        // dual kingdom group is enough.
        if (rgKingdom.checkedRadioButtonId == -1 && rgDualKingdom.checkedRadioButtonId == -1) {
            Snackbar.make(cdl, "请选择武将势力！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        // isNullOrEmpty does not trim, so a name of only spaces passes.
        if (etHeroName.text.isNullOrEmpty()) {
            Snackbar.make(cdl, "请输入武将名字！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        if (etHeroDes.text.isNullOrEmpty()) {
            Snackbar.make(cdl, "请输入武将称号！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        // Each filled skill adds a distinct weight, so the sum tells exactly which skills are complete
        var countSkill = 0
        if (!etSkillOneName.text.isNullOrEmpty() && !etSkillOneDes.text.isNullOrEmpty() && sbSkillNum.progress >= 0) {
            countSkill += 1
        }
        if (!etSkillTwoDes.text.isNullOrEmpty() && !etSkillTwoDes.text.isNullOrEmpty() && sbSkillNum.progress >= 1) {
            countSkill += 2
        }
        if (!etSkillThreeDes.text.isNullOrEmpty() && !etSkillThreeDes.text.isNullOrEmpty() && sbSkillNum.progress >= 2) {
            countSkill += 3
        }
        if (!etSkillFourDes.text.isNullOrEmpty() && !etSkillFourDes.text.isNullOrEmpty() && sbSkillNum.progress == 3) {
            countSkill += 4
        }

        // A progress of p asks for p+1 skills. Because each skill only counts when progress
        // reaches it, the total hits the target only when every requested skill is filled. For
        // example, progress 2 needs 1+2+3 = 6. Any progress outside 0..3 fails.
        val skillPass = when (sbSkillNum.progress) {
            0 -> countSkill == (0 + 1)
            1 -> countSkill == (0 + 1 + 2)
            2 -> countSkill == (0 + 1 + 2 + 3)
            3 -> countSkill == (0 + 1 + 2 + 3 + 4)
            else -> false
        }

        if (!skillPass) {
            Snackbar.make(cdl, "请按您选择的技能数量填写完整！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true
    }

}
