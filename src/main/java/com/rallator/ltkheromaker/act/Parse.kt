/*
 * Gson model of a parsed page: its id, its title and its hero data under text.
 */
package com.rallator.ltkheromaker.act

import com.google.gson.annotations.SerializedName

data class Parse(
    @SerializedName("pageid")
    val pageid: Int,
    @SerializedName("text")
    val text: HeroData,
    @SerializedName("title")
    val title: String
)
