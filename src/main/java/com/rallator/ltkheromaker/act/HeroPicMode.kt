package com.rallator.ltkheromaker.act

/**
 * Where a hero picture is chosen from: default, local storage or network.
 */
enum class HeroPicMode {
    Default,// 默认选图
    Local,// 本地选图
    Network// 网络选图
}
