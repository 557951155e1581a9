/*
 * Builds a scratch card from a hero card, with the card image as the background and an erasable
 * front layer carrying the hero image, plus controls for eraser size, edge blur and hiding the
 * skill area. The images and the skill rectangle come in through companion fields, and the hero
 * record and card model come in through intent extras. Saving captures the whole card frame,
 * stores the image path on the record, saves the record and returns RESULT_OK.
 */
package com.rallator.ltkheromaker.act

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import kotlinx.android.synthetic.main.activity_scratch_herocard.*
import org.jetbrains.anko.sdk15.listeners.onSeekBarChangeListener

/**
 *刮刮卡制作
 */
class ScratchHeroCardActivity : AppCompatActivity(), AndroidExtensions {
    /**
     * Companion fields are shared by all instances, so the caller must assign both bitmaps before
     * this activity's onCreate runs, or reading them throws.
     */
    companion object {
        //用于Activity之间传值
        lateinit var cardImg: Bitmap //英雄卡背景
        lateinit var heroImg: Bitmap //英雄图片
        /**
         * Defaults to an all-zero rectangle until a caller sets it.
         */
        var skillLayoutInfo: LayoutInfo = LayoutInfo(0, 0, 0, 0) //英雄技能坐标
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratch_herocard)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_scratch_herocard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {//保存
                // The drawing cache captures the frame as currently drawn, including both layers
                // and any erased parts.
                cardFrame.setDrawingCacheEnabled(true)
                cardFrame.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(cardFrame.getDrawingCache())
                //获取由前一个Activity启动获取的英雄数据
                val heroConfigRecordBean =
                    intent.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
                // The saved record points at the stored card image through the string form of what
                // SaveBitmap returns.
                heroConfigRecordBean.cardPicPath = Util.SaveBitmap(this, bitmap).toString()
                //保存英雄配置数据
                HeroConfigRecordManager.saveHeroConfigRecord(this, heroConfigRecordBean)
                this.setResult(Activity.RESULT_OK)  //设置返回结果
                finish()
                return true
            }
            R.id.action_undo -> {//撤消
                frontImg.undoErase()
                // Unchecking fires the checkbox listener only if it was checked, and that listener
                // then restores the skill area.
                cbHideHeroSkill.isChecked = false
                return true
            }
            R.id.action_restore -> {//重设
                frontImg.reset()
                cbHideHeroSkill.isChecked = false
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun initView() {
        //根据不同的卡模板，调整刮片画布大小
        val layoutParams = cardFrame.layoutParams
        // A missing extra becomes empty and matches neither model, so the frame keeps its inflated
        // size.
        val cardModel = intent.getStringExtra("modelType") ?: ""
        if (cardModel == "WarHeroResModel") {
            layoutParams.width = 768
            layoutParams.height = 1078
        } else if (cardModel == "Hero2019ResModel") {
            layoutParams.width = 739
            layoutParams.height = 1064
        }

        backImg.setImageBitmap(cardImg)
        frontImg.setMarkBitmap(heroImg)

        //设置橡皮尺寸
        sbEraseSize.onSeekBarChangeListener {
            onProgressChanged { _, progress, _ ->
                when (progress) {
                    0 -> frontImg.setEraserSize(40f)
                    1 -> frontImg.setEraserSize(45f)
                    2 -> frontImg.setEraserSize(50f)
                    3 -> frontImg.setEraserSize(55f)
                    4 -> frontImg.setEraserSize(60f)
                }
                // The label follows 40 + 5 × progress, so progress 3 shows 55px, matching the size
                // set above.
                tvEraseSize.text = "${40 + progress * 5}px"
            }
        }

        //设置橡皮边缘模糊程度
        sbBlurSize.onSeekBarChangeListener {
            onProgressChanged { _, progress, _ ->
                when (progress) {
                    0 -> frontImg.setEraserBlurSize(8f)
                    1 -> frontImg.setEraserBlurSize(10f)
                    2 -> frontImg.setEraserBlurSize(12f)
                    3 -> frontImg.setEraserBlurSize(14f)
                    4 -> frontImg.setEraserBlurSize(16f)
                }
                // The label follows 8 + 2 × progress, so progress 2 shows 12px.
                tvBlurSize.text = "${8 + progress * 2}px"
            }
        }

        //隐藏/恢复英雄技能
        cbHideHeroSkill.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                // Clearing and recovering use the same rectangle, so toggling the checkbox affects
                // one fixed area.
                frontImg.cleanMaskArea(skillLayoutInfo)
            else
                frontImg.recoverMaskArea(skillLayoutInfo)
        }
    }
}
