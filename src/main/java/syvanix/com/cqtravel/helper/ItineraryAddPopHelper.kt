/*
 * A bottom popup that lets the user add one site to one of their itineraries in two steps: pick an
 * itinerary, then pick a day within it. show dims the window, resets the selection and fills a
 * single RecyclerView from the ItineraryUtil cache, or requests itineraries through APIUtil when
 * the cache is empty. That reply arrives over EventBus on a background thread and is handed back
 * to the UI thread to rebuild the list. The complete button turns the chosen day row into a server
 * date and sends an update only if the site is not already planned for that day. The helper
 * registers on EventBus when constructed, so onDestroy must be called to unregister it.
 */
package syvanix.com.cqtravel.helper

import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import syvanix.com.cqtravel.R
import syvanix.com.cqtravel.activity.BaseActivity
import syvanix.com.cqtravel.activity.CreateItineraryActivity
import syvanix.com.cqtravel.adapter.TimeChangedAdapter
import syvanix.com.cqtravel.databinding.PopChangeItineraryTimeLayoutBinding
import syvanix.com.cqtravel.event.APIEvent
import syvanix.com.cqtravel.model.ChangeTimeModel
import syvanix.com.cqtravel.model.Itinerary
import syvanix.com.cqtravel.model.Site
import syvanix.com.cqtravel.network.GetItinerariesResponse
import syvanix.com.cqtravel.utility.APIUtil
import syvanix.com.cqtravel.utility.FormatUtil
import syvanix.com.cqtravel.utility.ItineraryUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItineraryAddPopHelper(activity: BaseActivity, private val site: Site) : BasePopHelper(activity), View.OnClickListener {

    private lateinit var binding: PopChangeItineraryTimeLayoutBinding
    /**
     * The itinerary picked in the first step; replaced by the result of itineraryAddSite before
     * the update request is sent.
     */
    private var selectItinerary: Itinerary? = null
    /**
     * Item click positions index into this copy, so its order must match the adapter rows built
     * from it.
     */
    private var list: ArrayList<Itinerary> = ArrayList()
    /**
     * Index of the checked day row, or -1 while no day is chosen; onClick refuses to complete on
     * -1.
     */
    private var lastSelectPos = -1

    init {
        // Registering in the constructor means a reply to getItineraries is received even on first
        // show; the check avoids registering twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun init() {
        super.init()
        binding.tvName.setText(R.string.please_select_itinerary)
    }

    override fun setBinding(binding: ViewDataBinding?) {
        this.binding = binding as PopChangeItineraryTimeLayoutBinding
    }

    override fun getInflateLayout(): Int {
        return R.layout.pop_change_itinerary_time_layout
    }

    fun show() {
        // 设置背景颜色变暗
        val win = activity.window
        val lp = win.attributes
        lp.alpha = 0.4f
        win.attributes = lp

        initData()
        super.showBottom()
    }

    private fun initData() {
        // Reset so a reopened popup starts at the itinerary step with nothing selected.
        lastSelectPos = -1
        selectItinerary= null
        binding.tvName.setText(R.string.please_select_itinerary)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnComplete.setOnClickListener(this)

        // The create-new row closes this popup before opening the creation screen.
        binding.removeBinding?.root?.setOnClickListener {
            dismiss()
            CreateItineraryActivity.createItinerary(activity)
        }
        binding.removeBinding?.tvTime?.setText(R.string.create_new_itinerary)

        val itineraries = ItineraryUtil.getInstance().itineraries

        // A null or empty cache triggers a network fetch; the list is filled later from
        // onAPIEventReceived.
        if (itineraries != null && itineraries.size > 0) {
            list.clear()
            list.addAll(itineraries)
            initRecyclerView()
        } else {
            getItineraries()
        }
    }

    private fun getItineraries() {
        APIUtil.getInstance().getItineraries(GET_ITINERARIES, this.javaClass.name)
    }

    private fun initRecyclerView() {
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager

        val data = ArrayList<ChangeTimeModel>()

        // Only names are copied into the rows, so the row position is the sole link back to list.
        list.forEach {
            val mode = ChangeTimeModel()
            mode.name = it.name
            data.add(mode)
        }

        val adapter = TimeChangedAdapter(R.layout.recyclerview_select_change_time, data)
        recyclerView.adapter = adapter

        // Picking an itinerary swaps the same RecyclerView over to day rows.
        adapter.setOnItemClickListener { _, _, position ->
            initTimeSelectRecyclerView(list[position])
        }
    }

    private fun initTimeSelectRecyclerView(itinerary: Itinerary) {
        selectItinerary = itinerary
        binding.tvName.setText(R.string.please_select_date)

        val data = ArrayList<ChangeTimeModel>()
        val daysCount = ItineraryUtil.getInstance().getDays(itinerary.start_time, itinerary.end_time)

        // One row per day offset: with daysCount 3 the rows are offsets 0, 1 and 2 from
        // start_time, formatted yyyy/MM/dd.
        for (i in 0 until daysCount) {
            val date = ItineraryUtil.getInstance().getNextDayInPattern(itinerary.start_time, i, TIME_PATTERN)
            val mode = ChangeTimeModel()
            mode.name = date
            data.add(mode)
        }

        val adapter = TimeChangedAdapter(R.layout.recyclerview_select_change_time, data)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        // Single selection: the previous row is unchecked before the new one is marked, then the
        // whole list redraws.
        adapter.setOnItemClickListener { _, _, position ->

            if (lastSelectPos != -1) {
                data[lastSelectPos].isChecked = false
            }

            data[position].isChecked = true
            lastSelectPos = position
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        if (lastSelectPos != -1) {
            selectItinerary?.let {
                // The row index doubles as a day offset, so row 2 means two days after start_time,
                // formatted for the server.
                it.belongsDay = ItineraryUtil.getInstance().getNextDayInServerFormat(it.start_time, lastSelectPos)

                // If the site is already planned that day, a hint dialog shows the date and
                // nothing is sent.
                if (ItineraryUtil.getInstance().isAdded(it.belongsDay, site.id, it.plan_sites).not()) {
                    selectItinerary = ItineraryUtil.getInstance().itineraryAddSite(it, site.id)
                    activity.showProgressBar()
                    dismiss()
                    APIUtil.getInstance().updateItinerary(UPDATE_ITINERARY, this.javaClass.name, selectItinerary)
                } else {
                    val date = FormatUtil.formatTimeInPattern(it.belongsDay, activity.getString(R.string.time_pattern))
                    activity.showHintDialog(activity.getString(R.string.have_site_in_day, date))
                }
            }
        } else {
            // Also reached while still on the itinerary step, since no day row can be checked yet.
            activity.toast(R.string.please_select_date)
        }
    }

    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAPIEventReceived(apiEvent: APIEvent<*>) {
        // Source is matched case-insensitively to this class name, so replies to other requesters
        // and failed calls are ignored.
        if (apiEvent.source.equals(this.javaClass.name, true) && apiEvent.isSuccessful) {

            when (apiEvent.channel) {
                GET_ITINERARIES -> {
                    val response = apiEvent.responseBody as GetItinerariesResponse
                    // An empty response is not cached and initData is not rerun.
                    if (response.travel_plans != null && response.travel_plans.size > 0) {
                        ItineraryUtil.getInstance().itineraries = response.travel_plans
                        // The handler runs on a background thread, so view updates go back to the
                        // UI thread.
                        activity.runOnUiThread {
                            initData()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Channel ids pair each request with its reply in onAPIEventReceived.
         */
        private const val GET_ITINERARIES = 22
        private const val UPDATE_ITINERARY = 24
        private const val TIME_PATTERN = "yyyy/MM/dd"
    }
}
