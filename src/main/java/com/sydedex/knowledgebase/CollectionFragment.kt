/*
 * Loads the knowledge base from the server and shows it as two lists: categories that have
 * articles, and loose articles. A search field reloads both lists filtered by the typed text.
 * getApiData builds the request, and its success handler refills the fragment's lists before
 * telling both adapters to redraw. Tapping a category pushes a SegmentFragment. Tapping an article
 * either opens its link in another app or pushes an ArticleDetailFragment. A main-thread Handler
 * debounces searches and is cleared when the view goes.
 */
package com.sydedex.knowledgebase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydedex.HippoConfig
import com.sydedex.R
import com.sydedex.model.knowledgebase.Article
import com.sydedex.model.knowledgebase.Category
import com.sydedex.model.knowledgebase.KnowledgeBaseResponse
import com.sydedex.retrofit.APIError
import com.sydedex.retrofit.CommonParams
import com.sydedex.retrofit.RestClient
import com.sydedex.retrofit.ResponseResolver

class CollectionFragment : Fragment() {
    private var collectionAdapter: CollectionAdapter? = null
    private var articleAdapter: ArticleAdapter? = null
    private var collectionData = ArrayList<Category>()
    private var articlesData = ArrayList<Article>()
    /**
     * Tied to the main looper, so delayed searches run on the UI thread. Removing all its
     * callbacks cancels every pending search at once.
     */
    val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<RecyclerView>(R.id.rvCollections).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvArticles).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // This fragment only ever calls notifyData with false, so taps come from summary rows and
        // carry a category id.
        collectionAdapter =
            CollectionAdapter(object : CollectionAdapter.OnItemClick {
                override fun onClick(id: Int, isOpenLink: Boolean, openLink: String) {
                    val segmentFragment = SegmentFragment()
                    val bundle = Bundle()
                    bundle.putString("category_id", id.toString())
                    segmentFragment.arguments = bundle
                    // Using add rather than replace keeps this fragment under the new one. The
                    // back stack entry lets Back remove it and return here.
                    activity!!.supportFragmentManager.beginTransaction()
                        .add(R.id.container, segmentFragment)
                        .addToBackStack(null).commit()
                }
            })

        articleAdapter = ArticleAdapter(object : ArticleAdapter.OnArticleClick {
            override fun onClick(id: Int, isOpenLink: Boolean, openLink: String) {
                openDetailFragment(id, isOpenLink, openLink)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvCollections).adapter = collectionAdapter
        requireView().findViewById<RecyclerView>(R.id.rvArticles).adapter = articleAdapter


        requireView().findViewById<EditText>(R.id.search_view).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(chr: Editable) {
                // One or two characters trigger nothing but cancel a pending search. Clearing the
                // field reloads the unfiltered list at once, without the delay.
                mHandler.removeCallbacksAndMessages(null)
                if (chr.length >= 3) {
                    // Debounce the search until typing pauses
                    mHandler.postDelayed({
                        // The Editable is read when the delayed call runs, so the request uses the
                        // text as it stands after the pause.
                        getApiData(chr)
                    }, 2000)
                } else {
                    if (chr.isEmpty()) getApiData("")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(chr: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        // The first load has no search text, so search_text is left out of the request.
        getApiData("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A search still waiting for the pause is dropped with the view.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun getApiData(chr: CharSequence) {
        // An empty query sends only the app key. Any other query sends search_text too.
        val params: CommonParams = if (chr.isNotEmpty()) {
            CommonParams.Builder().add("app_secret_key", HippoConfig.getInstance().appKey)
                .add("search_text", chr)
                .build()
        } else {
            CommonParams.Builder().add("app_secret_key", HippoConfig.getInstance().appKey).build()

        }

        val call = RestClient.getApiInterface().getKnowledgeBaseData(params.map)
        call.enqueue(object : ResponseResolver<KnowledgeBaseResponse>(activity, true, true) {
            override fun success(knowledgeBaseResponse: KnowledgeBaseResponse) {
                // Nothing is shown once this screen's view is gone.
                if (view == null) return
                requireView().findViewById<TextView>(R.id.tvNoArticle).visibility = View.GONE
                // After the first success the adapters hold these same list instances, so both
                // lists are emptied and refilled in place before the notify calls below.
                collectionData.clear()
                articlesData.clear()
                // Categories take precedence. When at least one arrives, only those with
                // articleCount above zero are kept, so counts 3, 0 and 5 give two rows, and
                // articles must then be non-null. Articles alone are shown only when categories
                // are missing or empty. When both are missing or empty, the empty-state label
                // appears.
                if (knowledgeBaseResponse.data?.categories != null && knowledgeBaseResponse.data!!.categories!!.size > 0) {
                    for (i in 0 until knowledgeBaseResponse.data!!.categories!!.size) {
                        if (knowledgeBaseResponse.data!!.categories!![i].articleCount!! > 0)
                            collectionData.add(knowledgeBaseResponse.data!!.categories!![i])
                    }
                    articlesData.addAll(knowledgeBaseResponse.data!!.articles!!)
                } else if (knowledgeBaseResponse.data?.articles != null && knowledgeBaseResponse.data!!.articles!!.size > 0) {
                    articlesData.addAll(knowledgeBaseResponse.data!!.articles!!)
                } else {
                    // The no_result_found text is set only for a search. The initial load keeps
                    // the label's text from the layout.
                    if (chr.isNotEmpty())
                        requireView().findViewById<TextView>(R.id.tvNoArticle).text =
                            getString(R.string.no_result_found)
                    requireView().findViewById<TextView>(R.id.tvNoArticle).visibility = View.VISIBLE
                }

                collectionAdapter!!.notifyData(collectionData, false)
                articleAdapter!!.notifyData(articlesData)
            }

            override fun failure(error: APIError) {
                // Failures that arrive after the view is gone are dropped. Otherwise the error
                // message is shown as a toast.
                if (view == null) return
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
            }
        })
    }


    private fun openDetailFragment(id: Int, isOpenLink: Boolean, openLink: String) {
        if (isOpenLink) {
            if (openLink.startsWith("http://") || openLink.startsWith("https://")) {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(openLink)))
            } else {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$openLink")))
            }
        } else {
            // Like the category screen, the detail is added over this fragment and removed by
            // Back. Its id is passed as a string under article_id.
            val articleDetailFragment = ArticleDetailFragment()
            val bundle = Bundle()
            bundle.putString("article_id", id.toString())
            articleDetailFragment.arguments = bundle

            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, articleDetailFragment)
                .addToBackStack(null).commit()
        }

    }
}
