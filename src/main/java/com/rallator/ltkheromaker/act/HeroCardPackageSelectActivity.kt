/*
 * Lets a caller pick a hero card package through startActivityForResult, with a dialog doing the
 * picking inside this activity. start() puts the game mode in the intent, and onCreate forwards it
 * to HeroCardPackageSelectDialog as a fragment argument. When the dialog reports a choice, the
 * package value is returned under HERO_PACKAGR_VALUE_KEY with RESULT_OK and the activity finishes.
 * Callers match SETECT_INNER_HERO_PACKAGE_CODE in onActivityResult to read it.
 */
package com.rallator.ltkheromaker.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.dialog.HeroCardPackageSelectDialog
import com.rallator.ltkheromaker.model.HeroCardPackage

class HeroCardPackageSelectActivity : AppCompatActivity() {

    companion object {
        val SETECT_INNER_HERO_PACKAGE_CODE = 4
        val PACKAGE_GAME_MODE = "package_game_mode"
        val HERO_PACKAGR_VALUE_KEY = "hero_package_value_key"

        /**
         * 启动卡牌包选择界面
         */
        fun start(context: AppCompatActivity, @HeroConfigRecordManager.GameMode mode: Int) {
            val intent = Intent(context, HeroCardPackageSelectActivity::class.java)
            intent.putExtra(PACKAGE_GAME_MODE, mode)
            context.startActivityForResult(intent, SETECT_INNER_HERO_PACKAGE_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = HeroCardPackageSelectDialog()
        val bundle = Bundle()
        // If the launching intent has no mode extra, the dialog receives RoleMode.
        bundle.putInt(PACKAGE_GAME_MODE, intent.getIntExtra(PACKAGE_GAME_MODE, HeroConfigRecordManager.GameMode.RoleMode))
        dialog.arguments = bundle
        dialog.setOnDismissListener(object : HeroCardPackageSelectDialog.OnDismissListener {
            override fun onDismiss(heroCardPackage: HeroCardPackage) {
                val resultIntent = Intent()
                resultIntent.putExtra(HERO_PACKAGR_VALUE_KEY, heroCardPackage.value)
                // setResult must run before finish so that the caller receives the chosen value.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        })
        dialog.show(supportFragmentManager, "HeroCardPackageSelectDialog")
    }

}
