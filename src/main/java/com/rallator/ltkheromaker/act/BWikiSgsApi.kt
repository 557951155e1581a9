/*
 * Declares a Retrofit GET call that sends any query map to a path relative to the base URL,
 * api.php by default, and decodes the reply into HeroPicQueryData.
 */
package com.rallator.ltkheromaker.act

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BWikiSgsApi {
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET
    suspend fun queryHeroPic(@Url url: String = "api.php",
                             @QueryMap params: Map<String, String>): HeroPicQueryData
}
