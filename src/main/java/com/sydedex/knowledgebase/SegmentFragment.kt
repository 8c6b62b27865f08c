/*
 * Shows one knowledge-base category, chosen by the required "category_id" argument, as two
 * vertical lists: its sections, then its loose articles. getApiData sends the category id, plus
 * any search text, to the server. Its success callback rebuilds collectionData and articlesData,
 * passes them to the two adapters, and sets the header from the response. The search box calls
 * getApiData again as the user types. A tap on either list goes through openDetailFragment, which
 * opens an external link or pushes an article detail screen.
 */
package com.sydedex.knowledgebase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.sydedex.retrofit.ResponseResolver
import com.sydedex.retrofit.RestClient

class SegmentFragment : Fragment() {
    var collectionAdapter: CollectionAdapter? = null
    var articleAdapter: ArticleAdapter? = null
    /**
     * Holds only those sections that have at least one article; it is cleared and refilled on
     * every non-empty response.
     */
    var collectionData: ArrayList<Category> = ArrayList()
    var articlesData: ArrayList<Article> = ArrayList()
    private var categoryId:String = ""
    private var title:String = ""
    private var description:String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_segment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without a "category_id" string, so every
        // caller must supply it.
        categoryId = requireArguments().getString("category_id")!!
        requireView().findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<RecyclerView>(R.id.rvCollections).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvArticles).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        collectionAdapter = CollectionAdapter(object : CollectionAdapter.OnItemClick {
            override fun onClick(id: Int, isOpenLink:Boolean, openLink:String) {
                openDetailFragment(id, isOpenLink, openLink)
            }
        })
        articleAdapter = ArticleAdapter(object : ArticleAdapter.OnArticleClick {
            override fun onClick(id: Int, isOpenLink: Boolean, openLink: String) {
                openDetailFragment(id, isOpenLink, openLink)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvCollections).adapter = collectionAdapter
        requireView().findViewById<RecyclerView>(R.id.rvArticles).adapter = articleAdapter
        requireView().findViewById<EditText>(R.id.search_view).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(chr: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Queries start at three characters. With one or two characters nothing is sent and
            // the last result stays on screen. For example, typing "a" and then "ab" sends
            // nothing, "abc" sends a search, and each later keystroke sends another. Clearing the
            // box reloads the unfiltered list.
            override fun afterTextChanged(chr: Editable) {
                if(chr.length>=3){
                    getApiData(chr)
                }else if(chr.isEmpty()){
                    getApiData("")
                }
            }
        })
        // Loads the whole category before any search is typed.
        getApiData("")
    }

    private fun openDetailFragment(id: Int, isOpenLink:Boolean, openLink:String) {
        if(isOpenLink){
            if(openLink.startsWith("http://") || openLink.startsWith("https://")){
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(openLink)))
            }else{
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$openLink")))
            }
        }else{
            val fragment = ArticleDetailFragment()
            val bundle = Bundle()
            bundle.putString("article_id",id.toString())
            fragment.arguments = bundle
            // The detail screen is added on top of this one, not put in its place, and it goes on
            // the back stack, so Back pops it and this screen shows again.
            requireActivity().supportFragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit()
        }
    }

    private fun getApiData(chr: CharSequence){
        // Every request carries the app key and category id; search_text is added only for
        // non-empty text.
        var builder:CommonParams.Builder = CommonParams.Builder().add("app_secret_key", HippoConfig.getInstance().appKey)
                .add("category_id", categoryId)
        if(chr.isNotEmpty()){
            builder = builder.add("search_text", chr)
        }
        RestClient.getApiInterface().getKnowledgeBaseData(builder.build().map).enqueue(object : ResponseResolver<KnowledgeBaseResponse>(activity, true, true) {
            override fun success(knowledgeBaseResponse: KnowledgeBaseResponse) {
                // Nothing is shown once Back has taken this screen's view away.
                if (view == null) return
                // If data is null or has no sections, nothing is cleared, so the previous lists
                // and header stay. A null sections list with non-null data would throw at the !!.
                if(knowledgeBaseResponse.data != null && knowledgeBaseResponse.data!!.sections!!.isNotEmpty()) {
                    collectionData.clear()
                    articlesData.clear()
                    // Sections with empty article lists are skipped. For example, three sections
                    // where one has no articles give two rows.
                    for(i in 0 until knowledgeBaseResponse.data!!.sections!!.size) {
                        if (knowledgeBaseResponse.data!!.sections!![i].articles!!.isNotEmpty()) collectionData.add(knowledgeBaseResponse.data!!.sections!![i])
                    }
                    // Loose articles are copied whatever the section filter kept.
                    articlesData.addAll(knowledgeBaseResponse.data!!.articles!!)
                    collectionAdapter!!.notifyData(collectionData, true)
                    articleAdapter!!.notifyData(articlesData)
                    // The header always comes from the first categoryDetail entry; an empty list
                    // would throw here.
                    requireView().findViewById<TextView>(R.id.tvTitle).text = knowledgeBaseResponse.data!!.categoryDetail!![0].title
                    requireView().findViewById<TextView>(R.id.tvDescription).text = knowledgeBaseResponse.data!!.categoryDetail!![0].description
                }
            }
            override fun failure(error: APIError) {
                if (view == null) return
                // On a failure the server's message appears briefly, and the current lists are
                // left untouched.
                Toast.makeText(this@SegmentFragment.activity, error.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
