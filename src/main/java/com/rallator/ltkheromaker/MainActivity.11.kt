package com.rallator.ltkheromaker

import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.model.country.QunWarHeroResModel
import com.rallator.ltkheromaker.model.country.ShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.model.country.WeiWarHeroResModel
import com.rallator.ltkheromaker.model.country.WuWarHeroResModel
import com.rallator.ltkheromaker.model.country.YeWarHeroResModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), AndroidExtensions {

    //生成卡面部分

    fun buildWarHeroOldVersion(): WarHeroResModel {
        var castHeroModel: WarHeroResModel?
        val findCastId: Int = rgKingdom.checkedRadioButtonId //找到选中的卡面势力的UI
        // If no radio button is checked, the id matches none of them and Shu is used.
        castHeroModel = when (findCastId) { //按照UI来生成
            rbShu.id -> ShuWarHeroResModel()
            rbWei.id -> WeiWarHeroResModel()
            rbWu.id -> WuWarHeroResModel()
            rbQun.id -> QunWarHeroResModel()
            rbGod.id -> YeWarHeroResModel()
            else -> ShuWarHeroResModel()
        }
        if (switchCardTheme.isChecked) {//如果要修改卡面主题
            // The theme switch always swaps in the Qun card face, so the chosen faction only shows
            // through kingdomName. The casts below hold because of this assignment.
            castHeroModel = QunWarHeroResModel()
            //无势力的时候
            if (etKingdomName.text.toString().isEmpty()) {
                val findCastId =
                    rgKingdom.checkedRadioButtonId //找到选中的卡面势力的UI
                when (findCastId) {
                    rbShu.id -> (castHeroModel as QunWarHeroResModel).kingdomName =
                        "蜀"
                    rbWei.id -> (castHeroModel as QunWarHeroResModel).kingdomName =
                        "魏"
                    rbWu.id -> (castHeroModel as QunWarHeroResModel).kingdomName =
                        "吴"
                    rbQun.id -> (castHeroModel as QunWarHeroResModel).kingdomName =
                        "群"
                    rbGod.id -> (castHeroModel as QunWarHeroResModel).kingdomName =
                        "野"
                    else -> (castHeroModel as QunWarHeroResModel).kingdomName = "群"
                }
            } else (castHeroModel as QunWarHeroResModel).kingdomName =
                etKingdomName.text.toString()//设置势力为编辑框中的内容
        } else {
            // Without the theme switch the edit box text is used as is, even when empty.
            castHeroModel.kingdomName = etKingdomName.text.toString()
        }
        castHeroModel!!.heroName =etHeroName.text.toString()   //设置武将名
        castHeroModel.heroDes = etHeroDes.text.toString()       //设置武将描述
        // The seek bar starts at 0, so HP is progress plus one: progress 0 gives 1 HP, progress 3
        // gives 4.
        castHeroModel.heroHp = (sbHp.progress + 1)  //设置武将HP
        castHeroModel.skillOneName =    //设置主修
            etSkillOneName.text.toString()
        castHeroModel.skillOneDes = etSkillOneDes.text.toString()
        castHeroModel.skillTwoName = etSkillTwoName.text.toString()
        castHeroModel.skillTwoDes = etSkillTwoDes.text.toString()
        castHeroModel.skillThreeName = etSkillThreeName.text.toString()
        castHeroModel.skillThreeDes = etSkillThreeDes.text.toString()
        castHeroModel.skillFourName = etSkillFourName.text.toString()
        castHeroModel.skillFourDes = etSkillFourDes.text.toString()
        castHeroModel.king = cbIsEmpire.isChecked //设置是否为君主
        // This must stay after the king assignment above, or a Ye hero could keep the monarch
        // flag.
        if (castHeroModel is YeWarHeroResModel) (castHeroModel as YeWarHeroResModel).king =
            false //野心家不能为君主
        castHeroModel.isMoreSettings = switchMore.isChecked //设置首选项
        castHeroModel.heroRemark = etHeroRemark.text.toString()
        if (etCardYear.text.toString().isEmpty()) {
            val sdf = SimpleDateFormat("yyyy")
            val currentTime: String = sdf.format(Date(System.currentTimeMillis()))
            castHeroModel.copyRight = "$currentTime " + etCopyright.text
        } else castHeroModel.copyRight = "${etCardYear.text} ${etCopyright.text}"
        castHeroModel.painter = etPainter.text.toString()
        castHeroModel.cardId = etCardId.text.toString()
        castHeroModel.packageName = etCardPackageName.text.toString()
        castHeroModel.relationPerson = etHeroRelationPerson.text.toString() //设置关联武将
        //觉醒主修需等待打开首选项
        if (switchMore.isChecked) { //首选项生效
            // Awakening flags are written only when both switches are on. Otherwise the model
            // keeps its own values.
            if (switchUseAwakeSkill.isChecked) { //觉醒生效
                castHeroModel.useAwakeSkill = (switchUseAwakeSkill.isChecked)
                // Only indexes 1 to 4 are set here, one per skill, and index 0 is never written.
                castHeroModel.isAwakeSkill[1] = (cbSkillOneIsAwake.isChecked)
                castHeroModel.isAwakeSkill[2] = (cbSkillTwoIsAwake.isChecked)
                castHeroModel.isAwakeSkill[3] = (cbSkillThreeIsAwake.isChecked)
                castHeroModel.isAwakeSkill[4] = (cbSkillFourIsAwake.isChecked)
            }
        }
        return castHeroModel
    }
}
