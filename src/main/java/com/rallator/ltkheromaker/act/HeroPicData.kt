package com.rallator.ltkheromaker.act

import java.io.Serializable

/**
 * Implements Serializable, so instances can be put into Intent or Bundle extras.
 */
data class HeroPicData(

    var heroName: String = "",// 武将
    var skinName: String = "",// 皮肤
    var illustrator: String = "",// 作者
    var skinLevel: String = "",// 等级
    var imageUrl: String = "",// 总图片地址
    var source: String = "" // 来源
) : Serializable
