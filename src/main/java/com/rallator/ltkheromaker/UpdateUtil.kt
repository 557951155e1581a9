/*
 * Checks a remote JSON descriptor for a newer app version and offers to open a download page.
 * checkUpdate shows a blocking progress dialog. It then shows a new-version dialog, an up-to-date
 * toast or, on any exception, a dialog linking to the releases page. quietCheckUpdate sends the
 * same request silently, at most once per seven days, throttled by a timestamp kept in ACache.
 */
package com.rallator.ltkheromaker

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.rallator.ltkheromaker.database.ACache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object UpdateUtil {
    const val LastQuietCheckTime = "latQuietCheckTime"
    /**
     * Read whenever a check builds its client; Retrofit rejects a base URL not ending in a slash.
     */
    var baseUrl = "https://raw.githubusercontent.com/"

    fun checkUpdate(context: Context) {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("检测版本更新中...")
        // Not cancelable, so every outcome below must dismiss it, both after the response and in
        // the catch.
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Built lazily, on first access inside the try below, so builder errors are caught there
        // too.
        val retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // A main-thread scope lets the results show dialogs directly; Retrofit's suspend call does
        // its network work off this thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val updateApi = retrofit.create(UpdateApi::class.java)
                val response = updateApi.reqAppUpdateInfo()
                progressDialog.dismiss()
                // Only a versionCode strictly above 31 counts as newer: 32 opens the dialog, 31
                // shows the toast.
                if (response.versionCode > 31) {
                    AlertDialog.Builder(context)
                            .setTitle("检测到应用新版本：Ver " + response.versionName)
                            .setMessage(response.versionDescription)
                            .setNegativeButton("取消",null)
                            .setPositiveButton("跳转至下载页") { _: DialogInterface, _: Int ->
                                val intent = Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = Uri.parse(response.url)
                                }
                                context.startActivity(intent)
                            }.show()
                }else{
                    Toast.makeText(context, "当前已是最新版本!", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Any failure, network or parsing, lands here; the progress dialog is dismissed
                // before the fallback dialog appears.
                println(e.message)
                progressDialog.dismiss()
                //网络异常提示跳转下载
                AlertDialog.Builder(context)
                        .setTitle("网络异常")
                        .setMessage("是否直接访问应用 下载主页(可能需要梯子)？")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定") { _: DialogInterface, _: Int ->
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse("https://github.com/example-dev/LTKHeroMaker/releases")
                            }
                            context.startActivity(intent)
                        }.show()
            }
        }
    }

    fun quietCheckUpdate(context: Context) {
        // Null means no recorded quiet check, so the request runs; a stored value that is not a
        // Long makes this cast throw.
        val lastQuietCheckTime = ACache.get(context).getAsObject(LastQuietCheckTime) as Long?
        if (lastQuietCheckTime != null && System.currentTimeMillis() - lastQuietCheckTime <= ((1000L * 60) * 60) * 24 * 7) {
            return
        }
        val retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val updateApi = retrofit.create(UpdateApi::class.java)
                val response = updateApi.reqAppUpdateInfo()
                // Same threshold of 31, but an up-to-date result stays silent.
                if (response.versionCode > 31) {
                    AlertDialog.Builder(context)
                            .setTitle("检测到应用新版本：Ver " + response.versionName)
                            .setMessage(response.versionDescription)
                            .setNegativeButton("取消",null)
                            .setPositiveButton("跳转至下载页") { _: DialogInterface, _: Int ->
                                val intent = Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = Uri.parse(response.url)
                                }
                                context.startActivity(intent)
                            }.show()
                }
            } catch (e: Exception) {
                println(e.message)
            }finally {
                // Runs on success and failure alike, so a failed quiet check also waits seven days
                // before retrying.
                ACache.get(context).put(LastQuietCheckTime, System.currentTimeMillis())
            }
        }
    }
}
