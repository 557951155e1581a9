package com.rallator.ltkheromaker

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("Registered")
class MainActivity : AppCompatActivity() {
    /**
     * Index of the launcher component this activity treats as enabled, compared with the stored
     * app_icon in onResume.
     */
    private var appIcon: Int = 0
    companion object {
        var useCardThemeColor = false
        var cardThemeColor = Color.WHITE

        var heroNameTypeFace = 0

        /**
         * These are lateinit, so reading one before it is assigned throws
         * UninitializedPropertyAccessException; only this class can assign them.
         */
        lateinit var PicOutFrameMode: String
         private set
        lateinit var reStartFromCrash: String
        private set

        lateinit var AutoTransChineseMode: String
        private set
    }
    @SuppressLint("SdCardPath")
    private fun SaveBitmap(bitmap: Bitmap) {
        // The millisecond timestamp gives each save its own name, such as LTKHeroCard<millis>.jpg.
        val sfName = "LTKHeroCard${System.currentTimeMillis()}.jpg"

        val mediaStorageDir =
            File(Environment.getExternalStorageDirectory(), "LTKHeroCard")
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs()

        val mediaFile =
            File(mediaStorageDir, sfName)
        // Any file already at this path is removed, so the new image replaces it.
        if (mediaFile.exists())
            mediaFile.delete()
        try {
            val fos =
                FileOutputStream(mediaFile)

            // JPEG quality is 90 on a scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)

            fos.flush()
            // The stream is flushed and closed before the path goes to MediaStore, so the whole
            // JPEG is on disk when it is read back.
            fos.close()

            MediaStore.Images.Media.insertImage(
                contentResolver,
                mediaFile.absolutePath,
                sfName, null
            )
            // This asks the media scanner to index the file so galleries can list it.
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://${mediaFile.absolutePath}")
                )
            )
            // The Snackbar is anchored to the coordinator layout with id cdl, which must be in the
            // current content view.
            Snackbar.make(
                findViewById<CoordinatorLayout>(R.id.cdl),
                "已保存在LTKHeroCard目录下！",
                Snackbar.LENGTH_LONG
            )
                .setAction("查看") {
                    val imageIntent =
                        Intent(Intent.ACTION_VIEW)
                    imageIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    imageIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    imageIntent.setDataAndType(
                        Uri.fromFile(mediaFile),
                        "image/*"
                    )
                    startActivity(imageIntent)
                }
                .show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the width of the default display in pixels.
     */
    fun getDisplayWidth(): Int {
        val windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay.width
    }

    private var LAST_PRESS_BACK_TIME: Long = 0
    override fun onBackPressed() { // 判断时间间隔
        val currentTimeMillis = System.currentTimeMillis()
        // Two presses within 1000 ms exit. For example, presses at 5000 and 5800 ms differ by 800,
        // so the second one finishes the activity.
        if (currentTimeMillis - LAST_PRESS_BACK_TIME >
            1000
        ) {
            val toast = Toast.makeText(this, "再按一次返回退出应用", Toast.LENGTH_SHORT)
            toast.show()
        } else {
            super.onBackPressed()
            finish()
        }
        // The time is updated on every press, so each toast starts a fresh one-second window.
        LAST_PRESS_BACK_TIME = currentTimeMillis
    }

    override fun onResume() {
        super.onResume()
        val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(this)
        if (sharedPref.getBoolean("needToChangeIcon", false)) {
            // The stored app_icon index 0 to 3 picks one launcher component; an index outside 0 to
            // 3 matches no branch below, so nothing is enabled.
            if (appIcon != sharedPref.getInt("app_icon", 0)) {
                val pm = packageManager
                //先禁用自己
                when (appIcon) {
                    0 ->// 禁用原来图标
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    1 -> // 禁用第二个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.Icon2MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    2 -> // 禁用第三个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.NewMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    3 -> // 禁用第四个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.OldMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
            }

                when (sharedPref.getInt("app_icon", 0)) {
                    0 -> // 启用原来图标
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    1 -> // 启用第二个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.Icon2MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    2 -> // 启用第三个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.NewMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    3 -> // 启用第四个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.OldMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                }
                // The flag is cleared only after a switch, so while app_icon equals appIcon it
                // stays true and the check runs again on every resume.
                sharedPref.edit().putBoolean("needToChangeIcon", false).apply()
            }
        }

    }
    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        //判断当前Android版本是否不低于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request is made only when the permission is not already granted; request code 1
            // must match the branch in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = mutableListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(
                    this,
                    permissions.toTypedArray(), 1
                )
            }
        }
    }

    /**
     * 授权结果的回调函数
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // This runs when the result array is empty, as for an interrupted request, or when the
            // first permission was not granted.
            1 -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(this, "存储权限申请成功", Toast.LENGTH_LONG).show()
            }
        }
    }
    @SuppressLint("SdCardPath")
    fun showCrashAlertDialog() {
        // Any exception while building or showing the dialog is ignored.
        try {
            AlertDialog.Builder(this)
                .setTitle("程序出现异常，现已重新启动")
                .setMessage("异常日志存储在：" + MyCrashHandler.logFilePath + "目录下")
                .setPositiveButton("我知道了"){ dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        } catch (e: Exception) {

        }
    }
}
