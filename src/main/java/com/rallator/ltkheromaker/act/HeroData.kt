package com.rallator.ltkheromaker.act

import com.google.gson.annotations.SerializedName

/**
 * Gson fills x from the JSON member named "*".
 */
data class HeroData(@SerializedName("*") val x: String)
