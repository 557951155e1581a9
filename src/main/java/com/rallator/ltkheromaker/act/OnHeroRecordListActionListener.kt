/*
 * Callbacks a history record list raises to load or delete a record, view its image or copy its
 * text.
 */
package com.rallator.ltkheromaker.act

import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import java.util.ArrayList

interface OnHeroRecordListActionListener {

    fun onLoadRecord(recordBean: HeroConfigRecordBean)

    fun onDelete(
        recordBean: HeroConfigRecordBean,
        position: Int,
        list: ArrayList<HeroConfigRecordBean>
    )

    fun onCheckPic(cardPicPath: String)

    fun onCopyData(recordData: String)
}
