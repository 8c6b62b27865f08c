/*
 * Gson fills this for either a category or a section; any field absent from the reply, articles
 * included, stays null.
 */
package com.sydedex.model.knowledgebase

import com.google.gson.annotations.SerializedName

/** A category, or a section inside one; sections carry their articles. */
class Category {
    @SerializedName("category_id")
    var categoryId: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Taken as sent; nothing here checks it against articles.
     */
    @SerializedName("article_count")
    var articleCount: Int? = null

    @SerializedName("articles")
    var articles: ArrayList<Article>? = null
}
