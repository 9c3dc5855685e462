/*
 * Fills the ticket section of a site detail page; all the work happens in the constructor. Each of
 * the site's tickets is wrapped in its own TicketLevelOne, giving the TicketListAdapter one
 * top-level entry per ticket. A horizontal list of DataUtil's recommended sites opens another site
 * detail page when tapped. Child views in a ticket row either start an order, after a login check,
 * or open the OrderNoticePopHelper popup for that ticket.
 */
package syvanix.com.cqtravel.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.TicketOrderActivity;
import syvanix.com.cqtravel.adapter.CSSiteAdapter;
import syvanix.com.cqtravel.adapter.TicketListAdapter;
import syvanix.com.cqtravel.databinding.LayoutTicketOrderBinding;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.model.TicketLevelOne;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailTicketOrderHelper implements BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    private LayoutTicketOrderBinding binding;
    private List<MultiItemEntity> list;
    private Site site;
    private OrderNoticePopHelper popHelper;

    public SiteDetailTicketOrderHelper(BaseActivity context,LayoutTicketOrderBinding ticketOrderBinding, Site site) {
        this.binding = ticketOrderBinding;
        this.context = context;
        this.site = site;
        // The notice popup is created once here and reused for every notice tap.
        this.popHelper = new OrderNoticePopHelper(context);
        initData();
    }

    private void initData() {
        // When the tickets are null, the frame is hidden and the recommended-site list is not set
        // up either; an empty ticket list still builds both lists.
        if(this.site.getTickets() == null){
            this.binding.frameTicket.setVisibility(View.GONE);
        }else {
            list = new ArrayList<>();
            for (Ticket ticket : this.site.getTickets()) {
                TicketLevelOne ticketLevelOne = new TicketLevelOne();
                ticketLevelOne.addSubItem(ticket);
                list.add(ticketLevelOne);
            }
            this.binding.recyclerViewTicket.setLayoutManager(new LinearLayoutManager(this.context));
            TicketListAdapter adapter = new TicketListAdapter(list);
            binding.recyclerViewTicket.setAdapter(adapter);
            adapter.setOnItemChildClickListener(this);
            // The ticket frame is shown only when the list has at least one entry.
            if (list != null && (list == null || list.size() != 0)) {
                this.binding.frameTicket.setVisibility(View.VISIBLE);
            } else {
                this.binding.frameTicket.setVisibility(View.GONE);
            }

            // Recommended sites scroll horizontally and do not depend on this page's site.
            this.binding.recyclerViewHotSite.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            CSSiteAdapter siteAdapter = new CSSiteAdapter(DataUtil.getInstance().getRecommendedSites());
            siteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Starts a new detail page using the tapped site's id.
                    SiteDetailActivity.start(SiteDetailTicketOrderHelper.this.context, ((Site) adapter.getItem(position)).getId());
                }
            });
            this.binding.recyclerViewHotSite.setAdapter(siteAdapter);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_order:
                // A user who is not logged in gets only the login dialog, and must tap again after
                // logging in to order.
                if(!UserUtil.isLogin()){
                    UserUtil.showLoginDialog(this.context);
                }else {
                    // The order page receives this page's site together with the tapped row's pack
                    // info id and ticket id.
                    TicketOrderActivity.start(this.context, this.site, ((Ticket) list.get(position)).getPack_info_id(), ((Ticket) list.get(position)).getId());
                }
                break;
            case R.id.linear_order_notice:
                // The popup shows the notice for this site and the ticket at the tapped position.
                this.popHelper.show(this.site, (Ticket) list.get(position));
                break;
        }
    }
}
