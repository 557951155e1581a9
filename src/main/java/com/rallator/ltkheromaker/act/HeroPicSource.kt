package com.rallator.ltkheromaker.act

/**
 * The game a hero picture comes from, used as its source tag.
 */
enum class HeroPicSource {

    SGS,// 三国杀
    SGS_OL,// 三国杀OL
    MOBILE_SGS// 手杀
}
