/*
 * Lets the user search sites by keyword, above a row of recommended sites and a flow of past
 * search tags. Submitting from the keyboard's search key, the confirm view or a history tag all go
 * through search(), which trims the keyword, saves it to history, rebuilds the tag flow and sends
 * an asynchronous request tagged with this class's name. The reply comes back in
 * onAPIEventReceived, which skips events from other sources, hides the progress bar and refills
 * the list the results adapter shows. The sites list and siteAdapter are lateinit, so init must
 * set them up before any search can run.
 */
package syvanix.com.cqtravel.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.annotation.SuppressLint

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

import syvanix.com.cqtravel.R
import syvanix.com.cqtravel.adapter.CSSiteAdapter
import syvanix.com.cqtravel.adapter.SiteAdapter
import syvanix.com.cqtravel.databinding.ActivitySearchSiteBinding
import syvanix.com.cqtravel.event.APIEvent
import syvanix.com.cqtravel.model.Site
import syvanix.com.cqtravel.network.GetSitesResponse
import syvanix.com.cqtravel.utility.APIUtil
import syvanix.com.cqtravel.utility.DataUtil
import syvanix.com.cqtravel.utility.SearchHistoryUtil
import syvanix.com.cqtravel.view.EmptyViewHelper
import syvanix.com.cqtravel.view.flowlayout.FlowLayout
import syvanix.com.cqtravel.view.flowlayout.TagAdapter
import syvanix.com.cqtravel.view.flowlayout.TagFlowLayout

class SearchSiteActivity : FullScreenToolBarActivity() {
    private lateinit var binding: ActivitySearchSiteBinding
    /**
     * The list handed to siteAdapter. Replies clear and refill this same object rather than
     * assigning a new list, then notify the adapter.
     */
    private lateinit var sites: ArrayList<Site>
    private lateinit var siteAdapter: SiteAdapter

    override fun init(savedInstanceState: Bundle?) {
        binding.recyclerViewHotSite.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = CSSiteAdapter(DataUtil.getInstance().recommendedSites)
        // The click looks up the site by position in DataUtil's recommended list, the same list
        // passed to the adapter above.
        adapter.setOnItemClickListener { _, _, position -> SiteDetailActivity.start(mActivity, DataUtil.getInstance().recommendedSites[position].id) }
        binding.recyclerViewHotSite.adapter = adapter

        // Must exist before initSiteRecyclerView hands it to the adapter.
        sites = ArrayList()

        initHistory()
        initSearchEdit()
        initSiteRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_site
    }

    override fun getToolBar(): Toolbar {
        return binding.toolbar
    }

    override fun getActivityTitle(): String {
        return getString(R.string.search)
    }

    override fun setBindingLayout(bindingLayout: ViewDataBinding?) {
        binding = bindingLayout as ActivitySearchSiteBinding
    }

    private fun initHistory() {
        // The tag adapter and the click listener share this list, so a tapped position maps back
        // to the string that tag shows.
        val his = SearchHistoryUtil.get()
        binding.flowLayout.adapter = object : TagAdapter<String>(his) {
            @SuppressLint("SetTextI18n")
            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                val tagView = TextView(mActivity)
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.rightMargin = SizeUtils.dp2px(19f)
                params.bottomMargin = SizeUtils.dp2px(19f)

                tagView.layoutParams = params
                tagView.setTextColor(ContextCompat.getColor(mActivity, R.color.dodger_blue))
                tagView.textSize = 13.4f
                // A saved keyword "park" is shown as "#park#".
                tagView.text = "#$t#"
                return tagView
            }
        }

        binding.flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // A tag tap fills the box, puts the cursor at the end and then runs the same
                // search as typing it and submitting.
                binding.keyword.setText(his[position])
                binding.keyword.setSelection(his[position].length)
                search()
                return true
            }
        })
    }

    private fun search() {
        // Trimming makes a keyword of only spaces count as empty, so it shows the toast and is
        // neither searched nor saved.
        val key = binding.keyword.text.toString().trim()

        if (!StringUtils.isEmpty(key)) {
            KeyboardUtils.hideSoftInput((this) as Activity)
            SearchHistoryUtil.add(key)
            // Rebuilds the adapter and listener from the updated history, so the new keyword shows
            // up as a tag right away.
            initHistory()
            performSearch(key)
        } else {
            toast(R.string.key_can_not_be_empty)
        }
    }

    private fun initSearchEdit() {
        binding.keyword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                // Returning false marks the action as not consumed, so the editor's own handling
                // still runs after the search.
                return false
            }
        })
        binding.keyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                // This check uses the untrimmed text, so spaces alone turn the confirm text blue
                // even though search() would reject them.
                if (!StringUtils.isEmpty(key)) {
                    binding.tvSure.setTextColor(ContextCompat.getColor(mActivity, R.color.dodger_blue))
                } else {
                    // Clearing the box hides the results; the list only shows again when the next
                    // search reply arrives.
                    binding.recyclerView.visibility = View.GONE
                    binding.tvSure.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey))
                }
            }
        })
    }

    private fun initSiteRecyclerView() {
        siteAdapter = SiteAdapter(sites, false, null)
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        val emptyView = EmptyViewHelper.get().setDesc(getString(R.string.empty_search_result))
            .setImgRes(R.drawable.empty_search_view)
            .create(this)
        siteAdapter!!.emptyView = emptyView
        // The position indexes sites, so the list must stay in step with what the adapter was last
        // told to show.
        siteAdapter!!.setOnItemClickListener { _, _, position -> SiteDetailActivity.start(this, sites[position].id) }

        binding.recyclerView.adapter = siteAdapter
    }

    private fun performSearch(keyword: String) {
        // The class name passed as source is what onAPIEventReceived matches to pick out this
        // screen's replies.
        APIUtil.getInstance().searchSites(APIEvent.API_EVENT_CHANNEL_SEARCH_SITES, javaClass.name, keyword,
            null, null, null, null)
        // The progress bar is hidden again in onAPIEventReceived whether the request succeeds or
        // fails.
        showProgressBar(R.string.searching)
    }

    override fun onAPIEventReceived(apiEvent: APIEvent<*>?) {
        // Events whose source is another class are ignored, so their replies never reach this
        // screen's list or progress bar.
        if (apiEvent != null && javaClass.name == apiEvent.source) {
            hideProgressBar()
            if (apiEvent.isSuccessful) {
                val channel = apiEvent.channel
                if (channel == APIEvent.API_EVENT_CHANNEL_SEARCH_SITES) {
                    val response = apiEvent.responseBody as GetSitesResponse
                    // The list changes on the UI thread, where the RecyclerView reads it.
                    runOnUiThread {
                        sites.clear()
                        val temp = response.sites
                        // A reply with no sites list leaves the results empty instead of failing.
                        if (temp != null) {
                            sites.addAll(temp)
                        }
                        binding.recyclerView.visibility = View.VISIBLE
                        siteAdapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                handleAPIFailure(apiEvent)
            }
        }
    }

    fun onButtonClicked(v: View) {
        when (v.id) {
            // Only the confirm view's id is handled; clicks with any other id do nothing.
            R.id.tv_sure -> search()
        }
    }

    companion object {
        /**
         * The screen needs no extras, so the intent only names the activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchSiteActivity::class.java)
            context.startActivity(intent)
        }
    }
}
