/*
 * Shows a list of articles as title rows and reports a tapped row to the OnArticleClick callback
 * given at construction. Callers hand in data through notifyData, which triggers a full redraw.
 * Each bind sets the title and a click listener that reads the article at that position.
 */
package com.sydedex.knowledgebase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydedex.R
import com.sydedex.model.knowledgebase.Article

class ArticleAdapter(var onArticleClick: OnArticleClick) :
    RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {
    lateinit var mContext: Context
    var articlesData = ArrayList<Article>()

    /**
     * Keeps the caller's list instance rather than a copy, so later changes to that list show up
     * on the next bind.
     */
    fun notifyData(articlesData: ArrayList<Article>) {
        this.articlesData = articlesData
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.adapter_article, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvArticle).text =
            articlesData[position].title
        holder.itemView.findViewById<LinearLayout>(R.id.llArticle).setOnClickListener {
            // A non-empty openLink is passed with isOpenLink true. An empty one sends false and an
            // empty string, which leaves the receiver to open the article by id. Both articleId
            // and openLink must be non-null when the row is tapped.
            if (articlesData[position].openLink!!.isNotEmpty()) {
                onArticleClick.onClick(
                    articlesData[position].articleId!!,
                    true,
                    articlesData[position].openLink!!
                )
            } else {
                onArticleClick.onClick(
                    articlesData[position].articleId!!,
                    false,
                    ""
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return articlesData.size
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item)


    interface OnArticleClick {
        fun onClick(id: Int, isOpenLink: Boolean, openLink: String)
    }

}
