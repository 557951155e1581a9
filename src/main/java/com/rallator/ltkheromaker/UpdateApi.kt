/*
 * Retrofit service fetching update JSON as AppUpdateInfo; the default relative url resolves
 * against the base URL.
 */
package com.rallator.ltkheromaker

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface UpdateApi {
    @GET()
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun reqAppUpdateInfo(@Url url: String = "example-dev/LTKHeroMaker/master/update/updateinfo.json"): AppUpdateInfo

}
