package com.rallator.ltkheromaker

import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rallator.ltkheromaker.act.HeroPicMode
import com.rallator.ltkheromaker.model.HeroCardPackage

class MainActivity : AppCompatActivity() {

    companion object {
        var heroNameTypeFace = 0
        var useCardThemeColor = false
        var cardThemeColor = Color.WHITE
        private val PicOutFrameMode = "PicOutFrameMode"
        private val reStartFromCrash = "RESTART_FROM_CRASH"//从崩溃中重启
        private val AutoTransChineseMode = "AutoTransChineseMode"
    }

    var appIcon = 0

    private var isChangeFormLoadData = false

    private var CardPackage_URI: Uri? = null //卡包封面图片的Uri

    private var LAST_PRESS_BACK_TIME: Long = 0

    private var PHOTO_URI: Uri? = null

    private val PHOTO_REQUEST_GALLERY = 1// 从相册中选择
    private val CARD_PACKAGE_REQUEST_GALLERY = 6 // 卡包封面图片，从相册选择


    var mHeroPicMode: HeroPicMode = HeroPicMode.Local
    var innerClassHeroCardPackageId = HeroCardPackage.None.value
    var innerWarHeroCardPackageId = HeroCardPackage.None.value

    // 输入工具栏：将符号或标签插入当前获得焦点的输入框
    private var InputToolListener: View.OnClickListener = View.OnClickListener { v->
        val inputText: String = when(v.id){
            R.id.btnToolDiamond -> "♦"
            R.id.btnToolClub -> "♣"
            R.id.btnToolHeart -> "♥"
            R.id.btnToolSpade -> "♠"
            R.id.btnToolBold -> "<b>加粗内容</b>"
            R.id.btnToolItalic -> "<i>斜体内容</i>"
            R.id.btnToolLineFeed -> "<br/>"
            else -> ""
        }

        val focusView = this.currentFocus
        var curEdit: Editable? = null

        if(focusView != null){
            // This cast throws if the focused view is not an EditText, so only EditText fields may
            // take focus while the toolbar is in use.
            val focuseEtd = focusView as EditText
            val curSet = focuseEtd.selectionStart
            val edtText = focuseEtd.editableText

            // Inserts at the cursor only when it lies before the last character. A cursor at the
            // end, or -1 with no selection, appends instead. A selected range is not replaced.
            curEdit = if(curSet>=0 && curSet <edtText.length){
                edtText.insert(curSet,inputText)
            }else{
                edtText.append(inputText)
            }
        }

        // Null only when no view has focus, since insert and append both return the Editable.
        if(curEdit == null){
            Toast.makeText(this,"输入技能时描述时，点击使用",Toast.LENGTH_SHORT).show()
        }
    }

}
