/*
 * Gson maps getKnowledgeBaseData's reply onto these classes. Which lists inside data are filled
 * depends on what was asked, and the unfilled ones stay null.
 */
package com.sydedex.model.knowledgebase

import com.google.gson.annotations.SerializedName

/** The server's reply to getKnowledgeBaseData. */
class KnowledgeBaseResponse {
    /**
     * Only read from the body; ResponseResolver decides success by the HTTP status and a non-null
     * body, never by this field.
     */
    @SerializedName("statusCode")
    var statusCode: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: KnowledgeBaseData? = null
}

/**
 * The home lists (categories, articles), a category (categoryDetail, sections, articles) or one
 * article (articles).
 */
class KnowledgeBaseData {
    @SerializedName("categories")
    var categories: ArrayList<Category>? = null

    @SerializedName("articles")
    var articles: ArrayList<Article>? = null

    @SerializedName("sections")
    var sections: ArrayList<Category>? = null

    @SerializedName("category_detail")
    var categoryDetail: ArrayList<Category>? = null
}
