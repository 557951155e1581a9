package com.rallator.ltkheromaker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.act.AboutActivity
import com.rallator.ltkheromaker.act.FAQActivity
import com.rallator.ltkheromaker.act.HeroCardPackageSelectActivity
import com.rallator.ltkheromaker.act.HeroPicData
import com.rallator.ltkheromaker.act.HeroPicMode
import com.rallator.ltkheromaker.act.HistoryRecordActivity
import com.rallator.ltkheromaker.act.SearchHeroImageActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.model.HeroCardPackage
import kotlinx.android.synthetic.main.activity_main.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MainActivity : AppCompatActivity(), AndroidExtensions {
	
	companion object {
		private const val ALIPAY_RED_PACKAGE_NAME = "alipay_redpack.jpg"
	}
	
	private var photoUri: Uri? = null
	private var cardPackageUri: Uri? = null
	
	
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_main, menu)
		return true
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			
			R.id.action_about -> {
				startActivity(Intent(this, AboutActivity::class.java))
				true
			}
			
			R.id.action_help -> {
				startActivity(Intent(this, FAQActivity::class.java))
				true
			}
			R.id.action_history -> {
				HistoryRecordActivity.startActivity(this)
				true
			}
			R.id.action_setting -> {
				SettingActivity.startActivity(this)
				true
			}
			R.id.action_alipay_redPackage -> {
				val input = assets.open(ALIPAY_RED_PACKAGE_NAME)
				val dir = File(Environment.getExternalStorageDirectory(), "LTKHeroCard")
				if (!dir.exists()) {
					dir.mkdirs()
				}
				val file = File(dir, ALIPAY_RED_PACKAGE_NAME)
				try {
					val outStream = FileOutputStream(file)
					input.copyTo(outStream, 1024)
					// The media scan makes the saved image appear in the gallery, where it can be
					// picked from the scan screen.
					sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.absolutePath)))
					val uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007")
					val intent = Intent(Intent.ACTION_VIEW, uri)
					applicationContext.packageManager
					// The image is already saved here. If no app handles the alipayqr scheme, the
					// copy stays on disk and the general catch shows the not-installed message.
					startActivity(intent)
					Toast.makeText(this, "红包二维码已保存到本地，在扫一扫中 点击相册 选择红包二维码图片即可领取", Toast.LENGTH_LONG).show()
				} catch (e: IOException) {
					Toast.makeText(this, "保存红包二维码失败，请检查存储空间是否充足", Toast.LENGTH_SHORT).show()
				} catch (e: Exception) {
					e.printStackTrace()
					Toast.makeText(this, "设备尚未安装支付宝", Toast.LENGTH_SHORT).show()
				}
				true
			}
			R.id.action_update -> {
				UpdateUtil.checkUpdate(this)
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
	
	
	/**
	 * These two codes tell the hero photo picker and the card package picker apart in
	 * onActivityResult.
	 */
	private val PHOTO_REQUEST_GALLERY = 1
	private val CARD_PACKAGE_REQUEST_GALLERY = 2
	private var innerClassHeroCardPackageId = 0
	private var innerWarHeroCardPackageId = 0
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		
		if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
			// 从相册返回的数据
			photoUri = data.data
			setHeroPicMode(HeroPicMode.Local)
			data.requireUriPermission()
		}
		
		if (requestCode == HistoryRecordActivity.HISTORY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			val heroConfigData = data?.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
			loadHeroConfigRecord(heroConfigData)
		}
		
		if (requestCode == SearchHeroImageActivity.SEARCH_HERO_IMAGE_CODE && resultCode == Activity.RESULT_OK && data != null) {
			// 网络搜索英雄皮肤图片返回
			val heroPicData = data.getSerializableExtra("HeroPicData") as HeroPicData
			photoUri = Uri.parse(heroPicData.imageUrl)
			setHeroPicMode(HeroPicMode.Network, heroPicData)
		}
		
		if (requestCode == HeroCardPackageSelectActivity.SETECT_INNER_HERO_PACKAGE_CODE
				&& resultCode == Activity.RESULT_OK && data != null) {
			// 内置卡包选择后返回
			val cardPackageValue = data.getIntExtra(HeroCardPackageSelectActivity.HERO_PACKAGR_VALUE_KEY, 0)
			val mode = rgGameMode.checkedRadioButtonId
			// Country mode and the other modes keep separate inner package ids, so a choice in one
			// mode never overwrites the other.
			if (mode != rbCountryMode.id) {
				// 非国战模式

				// 当前选择的卡包不为空
				if (cardPackageValue != 0) {
					// 内置卡包
					useInnerChooseHeroPackage.isEnabled = true
					// Checking one package source unchecks the other two, so only one source is
					// ever selected.
					useInnerChooseHeroPackage.isChecked = true
					useLocalChooseHeroPackage.isChecked = false
					useCustomTextHeroPackage.isChecked = false
					this.innerClassHeroCardPackageId = cardPackageValue
					ivCardPackagePreview.setInnerCardPackageId(innerClassHeroCardPackageId)
				}

				// 当前选择的卡包为空
				if (this.innerClassHeroCardPackageId == HeroCardPackage.None.value) {
					useInnerChooseHeroPackage.isChecked = false
					useInnerChooseHeroPackage.isEnabled = false
				}
			} else {
				// 国战模式
				if (cardPackageValue != 0) {
					// 内置卡包
					useInnerChooseHeroPackage.isEnabled = true
					useInnerChooseHeroPackage.isChecked = true
					useLocalChooseHeroPackage.isChecked = false
					useCustomTextHeroPackage.isChecked = false
					this.innerWarHeroCardPackageId = cardPackageValue
					ivCardPackagePreview.setInnerCardPackageId(innerWarHeroCardPackageId)
				}

				// 当前选择的卡包为空
				if (this.innerWarHeroCardPackageId == HeroCardPackage.None.value) {
					useInnerChooseHeroPackage.isChecked = false
					useInnerChooseHeroPackage.isEnabled = false
				}
			}
		}
		
		if (requestCode == CARD_PACKAGE_REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
			// 从相册返回的数据
			cardPackageUri = data.data
			useLocalChooseHeroPackage.isEnabled = true
			// This is the same single-source rule as the inner package, applied to a gallery
			// image.
			useLocalChooseHeroPackage.isChecked = true
			useInnerChooseHeroPackage.isChecked = false
			useCustomTextHeroPackage.isChecked = false
			ivCardPackagePreview.setLocalCardPackageUri(cardPackageUri)
			data.requireUriPermission()
		}
	}
	
	
	/**
	 * 申请单个文件访问的永久权限
	 */
	private fun Intent.requireUriPermission() {
		// An intent without a data URI requests nothing.
		data?.let {
			try {
				// Persisting read and write access lets the picked URI be reopened after a
				// restart. A SecurityException, thrown when the grant cannot be persisted, is
				// ignored, so the URI stays usable only under the temporary grant that came with
				// the result.
				contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION
						or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
			} catch (e: SecurityException) {
				// 无法获取永久权限时忽略
			}
		}
		
	}
}
