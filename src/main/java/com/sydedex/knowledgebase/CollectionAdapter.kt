/*
 * Shows category rows in one of two modes chosen by notifyData. Summary mode shows a description
 * and an article count. Segment mode nests an ArticleAdapter list of the category's own articles
 * inside each row. Taps on a row and on any nested article both arrive at the single OnItemClick
 * callback.
 */
package com.sydedex.knowledgebase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydedex.R
import com.sydedex.model.knowledgebase.Category

class CollectionAdapter(
    var onItemClick: OnItemClick
) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {
    /**
     * False selects summary mode. It is set only through notifyData, together with the data.
     */
    private var isSegment = false
    lateinit var mContext: Context
    private lateinit var articleAdapter: ArticleAdapter
    private var collectionData = ArrayList<Category>()

    fun notifyData(collectionData: ArrayList<Category>, isSegment: Boolean) {
        this.collectionData = collectionData
        this.isSegment = isSegment
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.adapter_knowledge_base, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text =
            collectionData[position].title

        // Rows are recycled, so each branch sets the visibility of tvDescription itself instead of
        // relying on the inflated default.
        if (!isSegment) {
            holder.itemView.findViewById<TextView>(R.id.tvDescription).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvDescription).text =
                collectionData[position].description
            // Renders the count, a space, then the articles string resource. articleCount must be
            // non-null.
            holder.itemView.findViewById<TextView>(R.id.tvArticleCount).text =
                "${collectionData[position].articleCount!!} ${mContext.getString(R.string.articles)}"
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.rvArticles).layoutManager =
                LinearLayoutManager(mContext)
            // A new nested adapter is made on every bind. It forwards article taps unchanged, so
            // the open-link flag and the link reach OnItemClick.
            articleAdapter = ArticleAdapter(object : ArticleAdapter.OnArticleClick{
                override fun onClick(id: Int, isOpenLink: Boolean, openLink: String) {
                    onItemClick.onClick(id, isOpenLink, openLink)
                }

            })

            holder.itemView.findViewById<TextView>(R.id.tvDescription).visibility =
                View.GONE
            holder.itemView.findViewById<RecyclerView>(R.id.rvArticles).adapter = articleAdapter
            // The category's articles list must be non-null in segment mode.
            articleAdapter.notifyData(collectionData[position].articles!!)
        }

        // A tap on the row itself reports the categoryId with false and an empty link. This
        // matches what a nested article without a link sends, so the flags alone cannot tell the
        // two apart.
        holder.itemView.findViewById<LinearLayout>(R.id.llCollection).setOnClickListener {
            onItemClick.onClick(
                collectionData[position].categoryId!!,
                false,
                ""
            )
        }
    }

    override fun getItemCount(): Int {
        return collectionData.size

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onClick(id: Int, isOpenLink: Boolean, openLink: String)
    }

}
