/*
 * Shows the saved hero card records as a scrollable list and hands a chosen record back to the
 * activity that opened this screen. Records are read from HeroConfigRecordManager on a worker
 * thread when the screen opens and again after the history is cleared, then given to the adapter
 * on the UI thread. Each row can load its record back (setting a result and finishing), delete it
 * with a long press, open the card image in another app, or copy the row's text to the clipboard.
 * Leaving with the back key first writes the records back through the manager when it reports
 * unsaved changes.
 */
package com.rallator.ltkheromaker

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.database.HeroConfigRecordManager.GameMode
import kotlinx.android.synthetic.main.activity_history_record.*
import java.io.File

class HistoryRecordActivity : AppCompatActivity(), AndroidExtensions {
    companion object {
        /**
         * Opens this screen for a result. On RESULT_OK the chosen record arrives in the
         * "heroRecordConfigData" extra of the result intent.
         */
        fun startActivity(context: AppCompatActivity) {
            context.startActivityForResult(Intent(context, HistoryRecordActivity::class.java), HISTORY_REQUEST_CODE)
        }

        /**
         * The caller compares this value against requestCode in onActivityResult to recognise
         * results coming from this screen.
         */
        const val HISTORY_REQUEST_CODE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_record)
        // loadData attaches the adapter later from a UI callback, and a RecyclerView lays out
        // nothing without the layout manager set here.
        rvHistory.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_history_record, menu)
        // Returning true makes the items inflated from menu_history_record visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the clean-history item; any other item returns false and is left
        // unhandled here.
        return when (item.itemId) {
            R.id.action_clean_history -> {
                AlertDialog.Builder(this)
                    .setTitle("清空历史记录")
                    .setMessage("是否清空全部历史记录\n(不会删除本地生成的武将图片文件)")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { dialog, which ->
                        HeroConfigRecordManager.cleanAllHeroConfigRecord(this)
                        // After the manager clears the records, the list is read again so the
                        // adapter and the empty view show the new state.
                        loadData()
                    }
                    .show()
                true
            }
            else -> false
        }
    }

    /**
     * Reads the record list off the main thread and shows a non-cancelable progress dialog until
     * it is displayed. The adapter is built on the worker thread, but it is attached and the views
     * are touched only inside runOnUiThread, since Android views may be changed only from the UI
     * thread. Each call replaces the adapter with a new one.
     */
    private fun loadData() {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("历史制作记录读取中...")
        progressDialog.setCancelable(false)
        progressDialog.show()
        Thread {
            val recordList = HeroConfigRecordManager.getHeroConfigRecordList(this)
            val heroCardHistoryAdapter = HeroCardHistoryAdapter(recordList)
            runOnUiThread {
                // With zero records the empty placeholder is shown; with one or more it is hidden.
                emptyView.visibility=if(heroCardHistoryAdapter.itemCount>0) View.GONE else View.VISIBLE
                rvHistory.adapter = heroCardHistoryAdapter
                heroCardHistoryAdapter.notifyDataSetChanged()
                progressDialog.dismiss()
            }
        }.start()
    }

    /**
     * Writes only when the manager's needReSaveRecord flag is set; otherwise the screen closes at
     * once. When saving, finish runs in the UI callback after the write returns, so the screen
     * stays open behind the non-cancelable dialog until the write ends.
     */
    private fun saveData() {
        if (HeroConfigRecordManager.needReSaveRecord) {
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage("历史制作记录保存中...")
            progressDialog.setCancelable(false)
            progressDialog.show()
            Thread {
                HeroConfigRecordManager.saveHeroConfigRecordList(this)
                runOnUiThread {
                    progressDialog.dismiss()
                    finish()
                }
            }.start()
        } else {
            finish()
        }
    }

    /**
     * The default back handling is not called, because saveData finishes the activity itself,
     * either at once or after saving.
     */
    override fun onBackPressed() {
        saveData()
    }

    /**
     * Binds each HeroConfigRecordBean in list to one row. The row count is read live from
     * list.size.
     */
    inner class HeroCardHistoryAdapter(val list: ArrayList<HeroConfigRecordBean>) : RecyclerView.Adapter<HeroCardHistoryViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroCardHistoryViewHolder {
            // The parent is passed so the row gets its layout params, and attachToRoot is false
            // because the RecyclerView adds the view itself.
            return HeroCardHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_history_record, parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: HeroCardHistoryViewHolder, position: Int) {
            // The listeners below read holder.adapterPosition when they fire rather than this
            // position. notifyItemRemoved shifts later rows without rebinding them, so a captured
            // position could point at the wrong record.
            val data = list[position]
            holder.bindData(data)
            //点击加载武将
            holder.itemView.setOnClickListener {
                AlertDialog.Builder(this@HistoryRecordActivity)
                    .setMessage("是否加载武将数据：${list[holder.adapterPosition].heroName}")
                    .setCancelable(true)
                    .setNegativeButton("取消") { dialog, which -> }
                    .setPositiveButton("确定") { dialog, which ->
                        val resultIntent = Intent()
                        resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val photoUri = list[holder.adapterPosition].photoUri
                        // A photo held as a content URI is cleared before the record is returned,
                        // so the caller gets the record without that photo, while other values
                        // pass through unchanged. The list element itself is changed here.
                        if (photoUri.startsWith("content")) {
                            list[holder.adapterPosition].photoUri = ""
                        }

                        // The caller must read the record under this same key.
                        resultIntent.putExtra("heroRecordConfigData", list[holder.adapterPosition])
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }.create().show()
            }

            //长按删除
            holder.itemView.setOnLongClickListener {
                AlertDialog.Builder(this@HistoryRecordActivity).setMessage("是否删除武将数据：${list[holder.adapterPosition].heroName}").setCancelable(true).setNegativeButton("取消") { dialog, which -> }.setPositiveButton("确定") { dialog, which ->
                    if (HeroConfigRecordManager.removeHeroConfigRecord(list[holder.adapterPosition])) {
                        // The row is removed from view only when the manager reports success.
                        // notifyItemRemoved expects list to be one element shorter by now, because
                        // getItemCount reads list.size.
                        notifyItemRemoved(holder.adapterPosition)
                    }
                }.create().show()
                //消费掉长按事件
                true
            }
        }
    }

    /**
     * Each row is filled in two separate try blocks. A failed image load is only logged, and the
     * texts and buttons are still set; an error in the second block instead shows the row's
     * errorView.
     */
    inner class HeroCardHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindData(data: HeroConfigRecordBean) {
            try {
                //加载图片
                val ivCard = itemView.findViewById<ImageView>(R.id.ivHeroCard)
                ivCard.setImageURI(Uri.parse(data.cardPicPath))
            } catch (e: Exception) {
                Log.e("HistoryRecordActivity", "图片加载出现错误，请检查应用文件存储权限")
            }
            try {
                // Holders are recycled, so a row once marked as failed must be reset to hidden
                // before new data is bound.
                itemView.findViewById<TextView>(R.id.errorView).visibility=View.GONE
                //构造势力上下文
                val kingdom = itemView.findViewById<TextView>(R.id.tvHeroKingdom)
                //没有势力名称时按势力编号推算
                kingdom.text = data.kingdomName ?: when (data.kingdomId) {
                    1 -> "蜀"
                    2 -> "魏"
                    3 -> "吴"
                    4 -> "群"
                    5 -> if (data.gameModeId == GameMode.CountryMode) "野" else "神"
                    6 -> "晋"
                    7 -> "蜀/吴"
                    8 -> "蜀/群"
                    9 -> "魏/蜀"
                    10 -> "魏/吴"
                    11 -> "魏/群"
                    12 -> "吴/群"
                    else -> ""
                }
                //构造血量上下文
                val hp = itemView.findViewById<TextView>(R.id.tvHp)
                // In game mode 2, hp counts halves, so hp = 7 shows
                // "3.5阴阳鱼". Other modes show the raw count, for example "7勾玉".
                hp.text = if (data.gameModeId == GameMode.CountryMode) "${data.hp / 2f}阴阳鱼" else "${data.hp}勾玉"

                //武将称号
                itemView.findViewById<TextView>(R.id.tvHeroNickName).text = data.heroDes
                //武将名称
                itemView.findViewById<TextView>(R.id.tvHeroName).text = data.heroName
                //武将技能描述
                itemView.findViewById<TextView>(R.id.tvSkillArea).text = when (data.skillNum) {
                    // skillNum from 1 to 4 picks how many skills are shown, one "name：description"
                    // line each, joined by newlines; skillNum 2 yields two lines. Any other count
                    // shows no skill text.
                    1 -> {
                        val sbSkillOne = StringBuilder()
                        sbSkillOne.append(data.skillOneName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillOneDes)
                        sbSkillOne.toString()
                    }
                    2 -> {
                        val sbSkillOne = StringBuilder()
                        sbSkillOne.append(data.skillOneName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillOneDes)
                        sbSkillOne.append('\n')
                        sbSkillOne.append(data.skillTwoName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillTwoDes)
                        sbSkillOne.toString()
                    }
                    3 -> {
                        val sbSkillOne = StringBuilder()
                        sbSkillOne.append(data.skillOneName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillOneDes)
                        sbSkillOne.append('\n')
                        sbSkillOne.append(data.skillTwoName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillTwoDes)
                        sbSkillOne.append('\n')
                        sbSkillOne.append(data.skillThreeName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillThreeDes)
                        sbSkillOne.toString()
                    }
                    4 -> {
                        val sbSkillOne = StringBuilder()
                        sbSkillOne.append(data.skillOneName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillOneDes)
                        sbSkillOne.append('\n')
                        sbSkillOne.append(data.skillTwoName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillTwoDes)
                        sbSkillOne.append('\n')
                        sbSkillOne.append(data.skillThreeName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillThreeDes)
                        sbSkillOne.append('\n')
                        sbSkillOne.append(data.skillFourName)
                        sbSkillOne.append("：")
                        sbSkillOne.append(data.skillFourDes)
                        sbSkillOne.toString()
                    }
                    else -> {
                        ""
                    }
                }

                //点击查看大图
                itemView.findViewById<ImageView>(R.id.ivHeroCard).let {
                    it.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                        }
                        val path = "${data.cardPicPath?.substring(data.cardPicPath?.indexOf("file:")!!.plus(7))}"
                        val file = File(path)
                        // If the file no longer exists, the click does nothing.
                        if (file.exists()) {
                            val uri = Uri.fromFile(file)
                            intent.setDataAndType(uri, "image/*")
                            startActivity(intent)
                        }
                    }
                }

                //一键复制
                itemView.findViewById<View>(R.id.btnCopyContent).let {
                    it.setOnClickListener {
                        //复制到剪切板
                        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The text is built from the row's TextViews rather than from data, so it
                        // matches what the row shows: kingdom, name, hp and nickname on one line,
                        // then "技能：" followed by the skill lines.
                        val sbHeroDes = StringBuilder()
                        sbHeroDes.append(itemView.findViewById<TextView>(R.id.tvHeroKingdom).text)
                        sbHeroDes.append(" ")
                        sbHeroDes.append(itemView.findViewById<TextView>(R.id.tvHeroName).text)
                        sbHeroDes.append(" ")
                        sbHeroDes.append(itemView.findViewById<TextView>(R.id.tvHp).text)
                        sbHeroDes.append(" ")
                        sbHeroDes.append(itemView.findViewById<TextView>(R.id.tvHeroNickName).text)
                        sbHeroDes.append("\n")
                        sbHeroDes.append("技能：")
                        sbHeroDes.append(itemView.findViewById<TextView>(R.id.tvSkillArea).text)
                        // Setting text replaces whatever the clipboard held before.
                        cmb.text = sbHeroDes
                        //提示复制成功
                        Toast.makeText(this@HistoryRecordActivity, "武将文字描述已复制进剪切板", Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                // Fields set before the exception keep their values; the error view only marks the
                // row as incomplete.
                itemView.findViewById<TextView>(R.id.errorView).visibility=View.VISIBLE
            }
        }
    }
}
