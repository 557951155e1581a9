package com.rallator.ltkheromaker.act

import com.google.gson.annotations.SerializedName

/**
 * Gson fills html from the JSON member named "*".
 */
data class HeroData(@SerializedName("*") val html: String)
