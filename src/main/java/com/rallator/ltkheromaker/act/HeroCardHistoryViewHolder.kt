/*
 * Binds one saved hero record into a list row: it loads the card picture, fills the name, title,
 * HP, kingdom and skill text, and attaches four click handlers that report to the listener given
 * at construction. Rows are reused, so each bindData call overwrites every text and listener set
 * by the previous record. The copy button reads its text back from the row's TextViews when
 * clicked, so it copies exactly what bindData last wrote there.
 */
package com.rallator.ltkheromaker.act

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager.GameMode
import com.rallator.ltkheromaker.database.HeroConfigRecordManager.KingdomId

import java.util.ArrayList

class HeroCardHistoryViewHolder(itemView: View, val listActionListener: OnHeroRecordListActionListener) :
    RecyclerView.ViewHolder(itemView) {

    fun bindData(recordBean: HeroConfigRecordBean, position: Int, list: ArrayList<HeroConfigRecordBean>) {
        // Any exception from parsing or loading the card picture is only logged, and binding
        // continues with the text fields.
        try {
            itemView.findViewById<ImageView>(R.id.ivHeroCard).setImageURI(Uri.parse(recordBean.cardPicPath))
        } catch (e: Exception) {
            Log.e("HistoryRecordActivity", "图片加载出现错误，请检查应用文件存储权限")
        }
        // The error view is hidden on every bind, whether or not the picture loaded.
        itemView.findViewById<TextView>(R.id.errorView).visibility = View.GONE

        itemView.findViewById<TextView>(R.id.tvHeroNickName).text = recordBean.heroDes
        itemView.findViewById<TextView>(R.id.tvHeroName).text = recordBean.heroName
        // game mode 2 shows half the hp value
        itemView.findViewById<TextView>(R.id.tvHp).text =
                if (recordBean.gameModeId == GameMode.CountryMode) {
                    (recordBean.hp / 2f).toString() + "阴阳鱼"
                } else {
                    // Other modes show hp as a whole number, while CountryMode divides by 2f, so
                    // hp 7 shows as 3.5 with a different suffix.
                    recordBean.hp.toString() + "勾玉"
                }
        // A stored kingdomName takes priority, and the label is derived from kingdomId only when
        // the name is null or empty.
        if (recordBean.kingdomName.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvHeroKingdom).text = when (recordBean.kingdomId) {
                KingdomId.Shu -> "蜀"
                KingdomId.Wei -> "魏"
                KingdomId.Wu -> "吴"
                KingdomId.Qun -> "群"
                // The same id gives a different label depending on the game mode.
                KingdomId.GodOrYe -> if (recordBean.gameModeId == GameMode.CountryMode) "野" else "神"
                KingdomId.Jin -> "晋"
                KingdomId.ShuWu -> "蜀/吴"
                KingdomId.ShuQun -> "蜀/群"
                KingdomId.WeiShu -> "魏/蜀"
                KingdomId.WeiWu -> "魏/吴"
                KingdomId.WeiQun -> "魏/群"
                // Paired ids produce two labels joined by a slash, and any id not listed falls
                // through to a fallback label.
                KingdomId.WuQun -> "吴/群"
                else -> "未知"
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvHeroKingdom).text = recordBean.kingdomName
        }
        val skillBuilder = StringBuilder()
        // Skills 1 to skillNum are joined with newlines only between entries, so skillNum 2 gives
        // name1：des1, a newline, then name2：des2. A skillNum of 0 or less leaves the area empty.
        for (skillIndex in 1..recordBean.skillNum) {
            when (skillIndex) {
                1 -> {
                    skillBuilder.append(recordBean.skillOneName).append("：").append(recordBean.skillOneDes)
                }
                2 -> {
                    skillBuilder.append(recordBean.skillTwoName).append("：").append(recordBean.skillTwoDes)
                }
                3 -> {
                    skillBuilder.append(recordBean.skillThreeName).append("：").append(recordBean.skillThreeDes)
                }
                4 -> {
                    skillBuilder.append(recordBean.skillFourName).append("：").append(recordBean.skillFourDes)
                }
            }
            // An index above 4 appends no text, but it can still add a separator line.
            if (skillIndex < recordBean.skillNum) {
                skillBuilder.append("\n")
            }
        }
        itemView.findViewById<TextView>(R.id.tvSkillArea).text = skillBuilder

        itemView.setOnClickListener {
            listActionListener.onLoadRecord(recordBean)
        }

        itemView.setOnLongClickListener {
            // bindingAdapterPosition is read when the click happens, so it reflects where the row
            // is at that moment. Returning true consumes the long press.
            listActionListener.onDelete(recordBean, bindingAdapterPosition, list)
            true
        }

        itemView.findViewById<ImageView>(R.id.ivHeroCard).setOnClickListener {
            listActionListener.onCheckPic(recordBean.cardPicPath)
        }

        itemView.findViewById<ImageButton>(R.id.btnCopyContent).setOnClickListener {
            // The copied text is kingdom, name, HP and title separated by spaces, followed by a
            // skill block on a new line.
            val data = "${itemView.findViewById<TextView>(R.id.tvHeroKingdom).text} " +
                    "${itemView.findViewById<TextView>(R.id.tvHeroName).text} " +
                    "${itemView.findViewById<TextView>(R.id.tvHp).text} " +
                    "${itemView.findViewById<TextView>(R.id.tvHeroNickName).text}" + "\n" +
                    "技能：${itemView.findViewById<TextView>(R.id.tvSkillArea).text}"
            listActionListener.onCopyData(data)
        }
    }

}
