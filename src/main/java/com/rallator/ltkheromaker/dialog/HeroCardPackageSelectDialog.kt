/*
 * Shows a bottom sheet of card package buttons and reports the chosen package to a registered
 * listener when the sheet closes. The game mode read from the fragment arguments decides which
 * layout onCreateView inflates and which button ids onViewCreated wires, so the two checks must
 * stay in step. A tap in onClick only records the package and schedules the close. The listener is
 * called from onDismiss, so it hears about every close, including one with no tap, where it
 * receives None.
 */
package com.rallator.ltkheromaker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.act.HeroCardPackageSelectActivity
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.model.HeroCardPackage

class HeroCardPackageSelectDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Callback supplied through setOnDismissListener; while it is null, closing the sheet reports
     * nothing.
     */
    private var mListener: OnDismissListener? = null
    /**
     * Starts as None and is overwritten by each tap, so closing the sheet without tapping reports
     * None.
     */
    private var selectedCardPackage = HeroCardPackage.None
    /**
     * Holds an Int mode code. onCreateView replaces it from the arguments before onViewCreated
     * reads it, and the fragment lifecycle runs them in that order.
     */
    private var mGameMode = HeroConfigRecordManager.GameMode.RoleMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Falls back to 1 when the key is missing or the fragment has no arguments bundle at all.
        mGameMode = arguments?.getInt(HeroCardPackageSelectActivity.PACKAGE_GAME_MODE, 1) ?: 1
        // Game mode 2 shows the warhero card packages
        if (mGameMode == HeroConfigRecordManager.GameMode.CountryMode) {
            return inflater.inflate(R.layout.dialog_warhero_cardpackage_select, container, true)
        }
        return inflater.inflate(R.layout.dialog_hero_cardpackage_select, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must match the check in onCreateView. Each id below is looked up in the inflated layout
        // and the result is used directly, so wiring an id that the chosen layout lacks would fail
        // here.
        if (mGameMode == HeroConfigRecordManager.GameMode.CountryMode) {
            // Ids 29 to 32 are wired in both branches and map to the same packages in onClick, so
            // either layout can offer them.
            view.findViewById<Button>(R.id.btnCp29).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp30).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp31).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp32).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp61).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp62).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp63).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp64).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp65).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp66).setOnClickListener(this)
        } else {
            view.findViewById<Button>(R.id.btnCp1).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp2).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp3).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp4).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp5).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp6).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp7).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp8).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp9).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp10).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp11).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp12).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp13).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp14).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp15).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp16).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp17).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp18).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp19).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp20).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp21).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp22).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp23).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp24).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp25).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp26).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp27).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp28).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp29).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp30).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp31).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp32).setOnClickListener(this)
            view.findViewById<Button>(R.id.btnCp33).setOnClickListener(this)
        }
    }

    /**
     * Receives the final selection once per dismissal; the value is None when no button was tapped
     * or the tapped id matched no package.
     */
    interface OnDismissListener {
        fun onDismiss(heroCardPackage: HeroCardPackage)
    }

    override fun onClick(view: View) {
        // Maps the tapped button id to its package. For example, btnCp62 gives gz_shibei_shi, and
        // any id not listed gives None.
        selectedCardPackage = when (view.id) {
            R.id.btnCp1 -> HeroCardPackage.Jun_zheng_feng
            R.id.btnCp2 -> HeroCardPackage.Jun_zheng_huo
            R.id.btnCp3 -> HeroCardPackage.Jun_zheng_lin
            R.id.btnCp4 -> HeroCardPackage.Jun_zheng_shan
            R.id.btnCp5 -> HeroCardPackage.Jun_zheng_yin
            R.id.btnCp6 -> HeroCardPackage.Jun_zheng_lei
            R.id.btnCp7 -> HeroCardPackage.Jin_Ji_1v1
            R.id.btnCp8 -> HeroCardPackage.Jin_Ji_2v2
            R.id.btnCp9 -> HeroCardPackage.Jin_Ji_3v3
            R.id.btnCp10 -> HeroCardPackage.sp
            R.id.btnCp11 -> HeroCardPackage.yi_jiang_cheng_ming
            R.id.btnCp12 -> HeroCardPackage.jie_xian_tu_po
            R.id.btnCp13 -> HeroCardPackage.yuan_chuang_zhi_hun
            R.id.btnCp14 -> HeroCardPackage.yi_jiang_zhi_hun
            R.id.btnCp15 -> HeroCardPackage.shi_ji_zhi
            R.id.btnCp16 -> HeroCardPackage.shi_ji_xing
            R.id.btnCp17 -> HeroCardPackage.shi_ji_ren
            R.id.btnCp18 -> HeroCardPackage.shi_ji_yong
            R.id.btnCp19 -> HeroCardPackage.shi_ji_yan
            R.id.btnCp20 -> HeroCardPackage.mou_gong_zhi
            R.id.btnCp21 -> HeroCardPackage.mou_gong_shi
            R.id.btnCp22 -> HeroCardPackage.mou_gong_tong
            R.id.btnCp23 -> HeroCardPackage.mou_gong_yu
            R.id.btnCp24 -> HeroCardPackage.mou_gong_neng
            R.id.btnCp25 -> HeroCardPackage.jsrg_qi
            R.id.btnCp26 -> HeroCardPackage.jsrg_cheng
            R.id.btnCp27 -> HeroCardPackage.jsrg_zhuan
            R.id.btnCp28 -> HeroCardPackage.jsrg_he
            R.id.btnCp29 -> HeroCardPackage.jxgh_msgs
            R.id.btnCp30 -> HeroCardPackage.jxgh_sgs_ol
            R.id.btnCp31 -> HeroCardPackage.jxgh_sgs_szn
            R.id.btnCp32 -> HeroCardPackage.jxgh_zyz
            R.id.btnCp33 -> HeroCardPackage.sgs_mobile
            R.id.btnCp61 -> HeroCardPackage.gz_shibei_zhen
            R.id.btnCp62 -> HeroCardPackage.gz_shibei_shi
            R.id.btnCp63 -> HeroCardPackage.gz_shibei_bian
            R.id.btnCp64 -> HeroCardPackage.gz_shibei_quan
            R.id.btnCp65 -> HeroCardPackage.gz_buchen
            R.id.btnCp66 -> HeroCardPackage.gz_zongheng
            else -> HeroCardPackage.None
        }
        // Closes the sheet 200 ms after the tap. The selection is already stored, so onDismiss
        // reports it when the delayed dismiss runs. A second tap inside that window overwrites the
        // field, and onDismiss reports whatever value the field holds when the first dismiss
        // fires.
        view.postDelayed({ dismiss() }, 200)
    }

    /**
     * Replaces any earlier listener; only the last one set is notified.
     */
    fun setOnDismissListener(listener: OnDismissListener) {
        mListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling and passes whatever selectedCardPackage holds at
        // this moment.
        mListener?.onDismiss(selectedCardPackage)
    }
}
