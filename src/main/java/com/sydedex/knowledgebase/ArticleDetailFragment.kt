/*
 * Asks the server for one article once the view exists and Back is wired, using a form request
 * built from HippoConfig's key and the argument id. The reply comes through ResponseResolver on
 * the main looper. It then either fills the title and content from the first article, or shows the
 * failure's message in a toast.
 */
package com.sydedex.knowledgebase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.sydedex.HippoConfig
import com.sydedex.R
import com.sydedex.model.knowledgebase.KnowledgeBaseResponse
import com.sydedex.retrofit.APIError
import com.sydedex.retrofit.CommonParams
import com.sydedex.retrofit.ResponseResolver
import com.sydedex.retrofit.RestClient

/**
 * Shows one article, loaded from the server. Callers put its id as a String under "article_id".
 */
class ArticleDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { requireActivity().onBackPressed() }
        // A missing argument throws here, before any request is sent; the id goes out as text,
        // like every CommonParams value.
        val params = CommonParams.Builder().add("app_secret_key", HippoConfig.getInstance().appKey)
                .add("article_id", requireArguments().getString("article_id")!!)
                .build()
        // With both flags true, a reply is dropped once the activity is finishing or destroyed,
        // and each failure is also logged.
        RestClient.getApiInterface().getKnowledgeBaseData(params.map).enqueue(object : ResponseResolver<KnowledgeBaseResponse>(activity, true, true) {
            override fun success(knowledgeBaseResponse: KnowledgeBaseResponse) {
                // Nothing is shown once Back has taken this screen's view away.
                if (view == null) return
                // If data, its article list or that list's first entry is missing, the title and
                // content stay as inflated.
                val article = knowledgeBaseResponse.data?.articles?.firstOrNull() ?: return
                requireView().findViewById<TextView>(R.id.tvTitle).text = article.title
                requireView().findViewById<TextView>(R.id.tvContent).text = article.content
            }

            override fun failure(error: APIError) {
                if (view == null) return
                Toast.makeText(this@ArticleDetailFragment.activity, error.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
