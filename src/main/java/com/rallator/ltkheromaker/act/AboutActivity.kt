/*
 * Shows the about screen, where tapping a link expands the message text with the version history,
 * and tapping the logo cycles through four launcher images. The chosen index is kept in the
 * default shared preferences under "app_icon", is restored on creation and is mapped to an image
 * by setAppIcon. Each change also sets a "needToChangeIcon" flag for other code to read.
 */
package com.rallator.ltkheromaker.act

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.R
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : AppCompatActivity(), AndroidExtensions {

    private var appicon = 0
    private var moreVersionMsg = false

    private lateinit var sp: SharedPreferences

    private val DEFALUT_ICON = R.mipmap.ic_md_launcher2
    private val DRAGON_ICON = R.mipmap.ic_md_launcher3
    private val MD_ICON = R.mipmap.ic_md_launcher
    private val OLD_ICON = R.mipmap.ic_launcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        sp = PreferenceManager.getDefaultSharedPreferences(this)
        // With no stored value the index is 0, which shows DRAGON_ICON, not DEFALUT_ICON.
        appicon = sp.getInt("app_icon", 0)
        setAppIcon(appicon)
        // Toggles between the short about text and the full version history
        tvMoreVersionMsg.setOnClickListener {
            // Both branches return the negated flag, so the assignment flips it on every tap.
            moreVersionMsg = if (!moreVersionMsg) {
                msg_tv.setText("" + resources.getText(R.string.about_msg) +
                        resources.getText(R.string.about_version_change))
                tvMoreVersionMsg.text = "收起更新记录"
                !moreVersionMsg
            } else {
                msg_tv.setText(R.string.about_msg)
                tvMoreVersionMsg.text = "展开更新记录"
                !moreVersionMsg
            }
        }

        // Cycles through the four launcher icons and flags the change for later
        app_logo.setOnClickListener {
            // The modulo wraps the index, so from 3 the next tap gives 0 and the dragon image
            // again.
            appicon = (appicon + 1) % 4
            setAppIcon(appicon)
            sp.edit().putInt("app_icon", appicon).apply()
            // Two separate edits are made here, and each apply() writes in the background.
            sp.edit().putBoolean("needToChangeIcon", true).apply()
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow only closes this screen, returning to whatever lies beneath it on the
            // back stack.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // Any index outside 0 to 3 matches no branch and leaves the current image as it is.
    fun setAppIcon(icon: Int) {
        when (icon) {
            0 -> app_logo.setImageResource(DRAGON_ICON)
            1 -> app_logo.setImageResource(DEFALUT_ICON)
            2 -> app_logo.setImageResource(MD_ICON)
            3 -> app_logo.setImageResource(OLD_ICON)
        }
    }
}
