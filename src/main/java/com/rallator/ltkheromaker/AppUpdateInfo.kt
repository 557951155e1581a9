/*
 * Holds one app update record that Gson fills from JSON, each property bound by @SerializedName to
 * the key of the same name.
 */
package com.rallator.ltkheromaker

import com.google.gson.annotations.SerializedName

data class AppUpdateInfo(
    @SerializedName("url")
    val url: String,
    @SerializedName("versionCode")
    val versionCode: Int,
    @SerializedName("versionDescription")
    val versionDescription: String,
    @SerializedName("versionName")
    val versionName: String
)
