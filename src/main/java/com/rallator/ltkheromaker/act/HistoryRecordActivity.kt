/*
 * Lists saved hero configuration records and lets the user load, delete, clear or copy them, or
 * open a record's card image. loadData reads the records from HeroConfigRecordManager on a worker
 * thread and hands them to a HeroCardHistoryAdapter, which calls back into this activity through
 * OnHeroRecordListActionListener. Deleting and clearing go straight to the manager, and a chosen
 * record goes back to the starting activity as its result. Pressing back runs saveData, which
 * saves the list first only when the manager's needReSaveRecord flag is set.
 */
package com.rallator.ltkheromaker.act

import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import kotlinx.android.synthetic.main.activity_history_record.*
import java.io.File
import java.util.ArrayList

class HistoryRecordActivity : AppCompatActivity(), OnHeroRecordListActionListener, AndroidExtensions {

    companion object {

        /**
         * The caller matches this request code in onActivityResult to receive a record loaded
         * here.
         */
        val HISTORY_REQUEST_CODE = 2

        fun startActivity(context: AppCompatActivity) {

            context.startActivityForResult(
                Intent(context, HistoryRecordActivity::class.java),
                HISTORY_REQUEST_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_history_record)

        rvHistory.layoutManager = LinearLayoutManager(this)

        loadData()
    }

    private fun loadData() {

        // The dialog cannot be cancelled, so it blocks the screen until the worker thread has read
        // the records.
        val dialog = ProgressDialog(this)

        dialog.setMessage("历史制作记录读取中...")

        dialog.setCancelable(false)

        dialog.show()

        // The records are read off the main thread, and only the view changes are posted back
        // through runOnUiThread.
        Thread {

            val historyList = HeroConfigRecordManager.getHeroConfigRecordList(this)

            val adapter = HeroCardHistoryAdapter(historyList, this)

            runOnUiThread {

                // With zero records the empty view is shown instead of the list.
                emptyView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE

                rvHistory.adapter = adapter

                adapter.notifyDataSetChanged()

                dialog.dismiss()
            }
        }.start()
    }

    private fun saveData() {

        // The list is written back only when the manager has flagged changes; otherwise the
        // activity closes at once.
        if (HeroConfigRecordManager.needReSaveRecord) {

            val dialog = ProgressDialog(this)

            dialog.setMessage("历史制作记录保存中...")

            dialog.setCancelable(false)

            dialog.show()

            Thread {

                HeroConfigRecordManager.saveHeroConfigRecordList(this@HistoryRecordActivity)

                runOnUiThread {

                    dialog.dismiss()

                    // finish runs only after the save completes, so the records are written before
                    // the activity goes away.
                    finish()
                }
            }.start()
        } else {
            finish()
        }
    }

    /**
     * Back never finishes directly; it always goes through saveData so pending changes are saved
     * first.
     */
    override fun onBackPressed() {

        saveData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.menu_history_record, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_clean_history) {// 清空历史记录

            AlertDialog.Builder(this)
                .setTitle("清空历史记录")
                .setMessage("是否清空全部历史记录\n(不会删除本地已生成的武将图片文件)")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->

                    HeroConfigRecordManager.cleanAllHeroConfigRecord(this)

                    // Reloading updates the list and the empty view after the records are cleared.
                    loadData()
                }
                .show()
        } else {

            return false
        }

        return true
    }

    /**
     * Asks for confirmation, then returns the record as RESULT_OK under the extra key
     * heroRecordConfigData and closes; cancelling leaves the activity open.
     */
    override fun onLoadRecord(recordBean: HeroConfigRecordBean) {// 武将配置记录dialog数据加载选中

        AlertDialog.Builder(this).setMessage("是否加载武将数据：" + recordBean.heroName)
            .setCancelable(true)
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                "确定"
            ) { dialog, _ ->

                setResult(
                    RESULT_OK,
                    Intent().putExtra("heroRecordConfigData", recordBean)
                )

                dialog.dismiss()

                finish()
            }
            .show()
    }

    override fun onDelete(
        recordBean: HeroConfigRecordBean,
        position: Int,
        list: ArrayList<HeroConfigRecordBean>
    ) {// 删除当前记录

        AlertDialog.Builder(this).setMessage("是否删除武将数据：" + recordBean.heroName)
            .setCancelable(true)
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                "确定"
            ) { dialog, _ ->

                dialog.dismiss()

                // The record is removed from the manager first, and then the adapter is told which
                // row to remove.
                HeroConfigRecordManager.removeHeroConfigRecord(recordBean)

                rvHistory.adapter?.notifyItemRemoved(position)
            }
            .show()
    }

    override fun onCheckPic(cardPicPath: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val builder = StrictMode.VmPolicy.Builder()

            builder.detectFileUriExposure()

            StrictMode.setVmPolicy(builder.build())
        }

        // 跳过 "file://" 前缀
        val picPath = cardPicPath.substring(cardPicPath.indexOf("file:") + 7)

        val picUri: Uri = Uri.fromFile(File(picPath))

        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(picUri, "image/*")

        startActivity(intent)
    }

    override fun onCopyData(recordData: String) {

        val systemService = getSystemService(Context.CLIPBOARD_SERVICE)

        // The toast appears only when the clipboard service was available and the text was set.
        if (systemService != null) {

            (systemService as ClipboardManager).text = recordData

            Toast.makeText(this, "武将文字描述已复制进剪切板", Toast.LENGTH_SHORT).show()
        }
    }
}
