package com.sydedex.retrofit

import com.google.gson.JsonObject
import com.sydedex.model.knowledgebase.KnowledgeBaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's requests. getKnowledgeBaseData answers the home lists, a category (category_id) or
 * one article (article_id), narrowed by search_text.
 */
interface ApiInterface {
    /**
     * FieldMap sends each map entry as a form field, so CommonParams' string map fits it as is.
     */
    @FormUrlEncoded
    @POST("api/knowledgebase/getKnowledgeBaseData")
    fun getKnowledgeBaseData(@FieldMap map: HashMap<String, String>): Call<KnowledgeBaseResponse>

    /** The map holds a JsonObject and numbers beside strings, so it travels as a JSON body. */
    @POST("api/users/putUserDetails")
    fun putUserDetails(@Body map: HashMap<String, Any>): Call<JsonObject>
}
