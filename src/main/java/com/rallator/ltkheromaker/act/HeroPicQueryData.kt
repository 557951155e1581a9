/*
 * Gson model for a query response that wraps one parsed page.
 */
package com.rallator.ltkheromaker.act

import com.google.gson.annotations.SerializedName

data class HeroPicQueryData(
    @SerializedName("parse")
    val parse: Parse
)
