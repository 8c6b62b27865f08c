/*
 * Gson fills these nullable fields by their JSON names; a key missing from the reply leaves its
 * field null.
 */
package com.sydedex.model.knowledgebase

import com.google.gson.annotations.SerializedName

/** A knowledge-base article. openLink is empty when the article is read here, not on the web. */
class Article {
    @SerializedName("article_id")
    var articleId: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("open_link")
    var openLink: String? = null

    @SerializedName("content")
    var content: String? = null
}
