/*
 * Shows one ticket order, fetched by the id carried in the launching intent. On start or on a new
 * intent it requests the order detail and waits for the API event tagged with this class name as
 * source. A successful reply is stored, and setupOrder rebuilds the screen on the UI thread. It
 * swaps status and certificate layouts into two frame containers according to charge_status.
 * Orders that ReuseUtil reports as still being dealt with schedule a 30-second re-fetch on a
 * shared Handler. Pull-to-refresh and a successful refund result also re-query, and onStop stores
 * the order and announces the update.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityOrderDetailBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderCertificateQrcodeBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderCommitNumberBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderDrawingBillBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderDrawingCertificateBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderStatusNoPaidBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderUseCertificationNoPaidBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.helper.TicketOrderDetailPopHelper;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.network.OrderResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.OrderUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends FullScreenToolBarActivity {

    /**
     * Request code checked in onActivityResult; a result with RESULT_OK under this code makes the
     * screen fetch the order again.
     */
    public static final int REFUND_REQUEST = 5;

    private ActivityOrderDetailBinding binding;
    /**
     * Null until the first successful detail response arrives; setupOrder, the render methods and
     * most click branches read it.
     */
    private Order order;
    /**
     * Read from the "orderId" extra; sent with every detail request and handed to PayActivity.
     */
    private Integer orderId;
    private TicketOrderDetailPopHelper detailPopHelper;
    /**
     * Natural height of the price list in the paid status card, measured once after layout and
     * used as the target size by the expand and shrink animations.
     */
    private int detailHeight = 0;
    /**
     * Holds the delayed re-query, so onDestroy can clear it.
     */
    private Handler handler;

    /**
     * An Integer argument resolves to the Serializable overload of putExtra, which is why init and
     * onNewIntent read it back with getSerializableExtra under the same "orderId" key.
     */
    public static void start(Context context, Integer orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.orders_detail);
    }

    /**
     * The cast relies on getLayoutId returning activity_order_detail; getToolBar and initData
     * dereference binding, so this must run before them.
     */
    @Override
    void setBindingLayout(ViewDataBinding viewDataBinding) {
        binding = (ActivityOrderDetailBinding) viewDataBinding;
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // There is no default: if the extra is absent, orderId stays null and is passed to the API
        // as is.
        orderId = (Integer) getIntent().getSerializableExtra("orderId");
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reusing this activity for another order replaces the id and runs initData again, which
        // re-requests and re-creates the popup helper and refresh listener.
        orderId = (Integer) intent.getSerializableExtra("orderId");
        initData();
        super.onNewIntent(intent);
    }

    private void initData() {
        // Created from a lifecycle callback, so it posts to the main thread's looper.
        handler = new Handler();
        showProgressBar();
        // The class name is the event source; onAPIEventReceived drops any event whose source
        // differs, so replies meant for other screens are ignored.
        APIUtil.getInstance().getOrderDetail(APIEvent.API_EVENT_CHANNEL_GET_ORDER_DETAIL, getClass().getName(), orderId);
        detailPopHelper = new TicketOrderDetailPopHelper(this, binding.layoutOrderDetail, binding.backgroundView);
        // Only pull-down refresh is used; there is no paging on this screen.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Uses OrderDetailActivity.this.getClass() because a bare getClass() inside this
                // anonymous listener would return the listener's own class, and its name would not
                // match the source filter.
                APIUtil.getInstance().getOrderDetail(APIEvent.API_EVENT_CHANNEL_GET_ORDER_DETAIL, OrderDetailActivity.this.getClass().getName(), orderId);
            }
        });
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        // Events from other sources are ignored entirely, including failures.
        if (getClass().getName().equals(event.getSource())) {
            if (event.isSuccessful()) {
                if (APIEvent.API_EVENT_CHANNEL_GET_ORDER_DETAIL == event.getChannel()) {
                    hideProgressBar();
                    OrderResponse response = (OrderResponse) event.getResponseBody();
                    order = response.order;
                    // View changes go through runOnUiThread so they run on the main thread
                    // whichever thread delivered the event.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.refreshLayout.finishRefresh();
                            setupOrder();
                        }
                    });
                }
            } else {
                // On failure the refresh spinner is stopped first, then the inherited
                // handleAPIFailure reports the error.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshLayout.finishRefresh();
                    }
                });
                handleAPIFailure(event);
                hideProgressBar();
            }
        }
    }

    // Re-query the order after 30 seconds while it is still being processed.
    private void delayQueryStatus() {
        // Clearing with a null token removes every pending callback, so at most one delayed
        // re-query is queued even though each refresh of a dealing order calls this again.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.autoRefresh();
                APIUtil.getInstance().getOrderDetail(APIEvent.API_EVENT_CHANNEL_GET_ORDER_DETAIL, getClass().getName(), orderId);
            }
        }, 30000);
    }

    /**
     * Caches the order, hides the reorder, refund and pay controls, then lets the chosen render
     * branch show what it needs. Examples: "pending" goes to renderPending, "expired_closed" to
     * renderClosed(false), "unpaid_closed" to renderClosed(true), and anything else, such as
     * "finished", gets the paid status card plus a certificate.
     */
    private void setupOrder() {
        OrderUtil.getInstance().addOrUpdate(order);
        String status = order.charge_status;
        binding.btnReorder.setVisibility(View.GONE);
        binding.btnRefund.setVisibility(View.GONE);
        binding.linearPay.setVisibility(View.GONE);
        // Evaluated before rendering; after rendering it decides whether to schedule the 30-second
        // re-query.
        boolean waitingAndDealingPaied = ReuseUtil.isDealingOrder(status);
        // The header site comes from the first snapshot only; an empty or null list leaves it
        // unbound.
        if (null != order.ticket_snapshots && order.ticket_snapshots.size() > 0) {
            binding.setSite(order.ticket_snapshots.get(0).site);
            binding.executePendingBindings();
        }
        setupCoupon();
        if ("pending".equals(status)) {
            renderPending();
        } else if ("expired_closed".equals(status)) {
            renderClosed(false);
        } else if ("unpaid_closed".equals(status)) {
            renderClosed(true);
        } else {
            renderPaid();
            renderCertificate();
        }
        renderTicketDesc();
        if (waitingAndDealingPaied) {
            delayQueryStatus();
        }
        // Bound last so the layout's order fields reflect the fetched data; executePendingBindings
        // applies them now instead of on the next frame.
        binding.setOrder(order);
        binding.executePendingBindings();
    }

    /**
     * Only the first coupon snapshot is displayed; with none, the coupon row is hidden.
     */
    private void setupCoupon() {
        if (null != order.coupon_snapshots && order.coupon_snapshots.size() > 0) {
            ReuseUtil.setupCoupon(binding.linearCoupon, order.coupon_snapshots.get(0));
        } else {
            binding.linearCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the status card for any status other than pending and the two closed ones. The
     * description formats order.amount with a status-specific string: "refunding" or
     * "closed_refunding" uses refund_price2, "refunded" or "closed_refunded" uses
     * actual_refund_price, and every other status uses actual_paied.
     */
    private void renderPaid() {
        final LayoutOrderDrawingBillBinding statusBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_drawing_bill, binding.frameStatus, false);
        statusBinding.tvStatus.setText(ReuseUtil.getOrderStatus(order.charge_status));
        String status = order.charge_status;
        if ("refunding".equals(status) || "closed_refunding".equals(status)) {
            statusBinding.tvDesc.setText(getString(R.string.refund_price2, syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(order.amount)));
        } else if ("refunded".equals(status) || "closed_refunded".equals(status)) {
            statusBinding.tvDesc.setText(getString(R.string.actual_refund_price, syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(order.amount)));
        } else {
            statusBinding.tvDesc.setText(getString(R.string.actual_paied, syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(order.amount)));
        }
        // Each ticket snapshot becomes one Ticket row with count, name and price. The first coupon
        // is appended as an extra row, but only when the snapshot list is non-null.
        List<Ticket> tickets = new ArrayList<>();
        if (order.ticket_snapshots != null) {
            for (Order.TicketSnapshotsBean snapshotsBean : order.ticket_snapshots) {
                Ticket ticket = new Ticket();
                ticket.setCount(snapshotsBean.count);
                ticket.setName(snapshotsBean.name);
                ticket.setTodayPrice(snapshotsBean.price);
                tickets.add(ticket);
            }
            if (null != order.coupon_snapshots && order.coupon_snapshots.size() > 0) {
                tickets.add(order.coupon_snapshots.get(0).assembleCouponTicket());
            }
        }
        statusBinding.recyclerViewDetail.setLayoutManager(new LinearLayoutManager(this));
        TicketOrderDetailPopHelper.TicketOrderDetailsAdapter orderDetailsAdapter = new TicketOrderDetailPopHelper.TicketOrderDetailsAdapter(R.layout.recyclerview_ticket_order_details, tickets);
        statusBinding.recyclerViewDetail.setAdapter(orderDetailsAdapter);
        // Measure the full list height once laid out, then collapse it.
        statusBinding.recyclerViewDetail.post(new Runnable() {
            @Override
            public void run() {
                // Posting runs this after the list has been laid out, so getHeight returns its
                // full height before it is collapsed to zero.
                detailHeight = statusBinding.recyclerViewDetail.getHeight();
                ViewGroup.LayoutParams params = statusBinding.recyclerViewDetail.getLayoutParams();
                params.height = 0;
                statusBinding.recyclerViewDetail.setLayoutParams(params);
                // The tag is the expanded flag read by the click listener. Before this runnable
                // runs it is null, which the listener treats as collapsed.
                statusBinding.recyclerViewDetail.setTag(false);
            }
        });
        statusBinding.linearDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag true means expanded, so it collapses and resets the arrow to 0; otherwise it
                // expands to detailHeight and turns the arrow to 180.
                if (null != statusBinding.recyclerViewDetail.getTag() && (boolean) statusBinding.recyclerViewDetail.getTag()) {
                    statusBinding.ivArrow.setRotation(0f);
                    shrinkViewWithAnim(statusBinding.recyclerViewDetail, detailHeight);
                } else {
                    statusBinding.ivArrow.setRotation(180f);
                    expandViewWithAnim(statusBinding.recyclerViewDetail, detailHeight);
                }
            }
        });
        // The invoice request entry is offered only for "finished" orders.
        if ("finished".equals(order.charge_status)) {
            statusBinding.tvAskInvoice.setVisibility(View.VISIBLE);
            statusBinding.tvAskInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplyInvoiceActivity.start(OrderDetailActivity.this);
                }
            });
        } else {
            statusBinding.tvAskInvoice.setVisibility(View.GONE);
        }
        // Refund needs both ReuseUtil.canRefund and a refundable value other than "unavailable"; a
        // null refundable passes the second test.
        if (ReuseUtil.canRefund(order.charge_status) && !"unavailable".equals(order.refundable)) {
            binding.btnRefund.setVisibility(View.VISIBLE);
        } else {
            binding.btnRefund.setVisibility(View.GONE);
        }
        // Clearing first keeps repeated refreshes from stacking status cards in the frame.
        binding.frameStatus.removeAllViews();
        binding.frameStatus.addView(statusBinding.getRoot());
    }

    /**
     * Chooses one certificate view. "paid_waiting" and "waiting" show the drawing layout; the four
     * refund statuses leave the frame empty. Otherwise a non-null QR url shows the QR card, and
     * with no url the commit-number card is shown. Only the last two set textView.
     */
    private void renderCertificate() {
        // redeem_qr_code is dereferenced before any branch, so it must be non-null whenever this
        // runs, even for statuses that never show a QR code.
        String qrUrl = order.redeem_qr_code.url;
        String status = order.charge_status;
        TextView textView = null;
        if ("paid_waiting".equals(status) || "waiting".equals(status)) {
            final LayoutOrderDrawingCertificateBinding certificateBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_drawing_certificate, binding.frameCertificate, false);
            binding.frameCertificate.removeAllViews();
            binding.frameCertificate.addView(certificateBinding.getRoot());
        } else if ("refunding".equals(status) || "closed_refunding".equals(status) || "refunded".equals(status) || "closed_refunded".equals(status)) {
            binding.frameCertificate.removeAllViews();
        } else if (null != qrUrl) {
            final LayoutOrderCertificateQrcodeBinding qrcodeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_certificate_qrcode, binding.frameCertificate, false);
            qrcodeBinding.ivQrcode.setImageURI(Uri.parse(order.redeem_qr_code.url));
            // The count shown is the number of ticket snapshots, or 0 when the list is null.
            qrcodeBinding.tvTicketCodeName.setText(getString(R.string.ticket_code_count_name, order.ticket_snapshots != null ? order.ticket_snapshots.size() : 0));
            qrcodeBinding.tvCode.setText(order.redeem_code);
            textView = qrcodeBinding.tvUsed;
            binding.frameCertificate.removeAllViews();
            binding.frameCertificate.addView(qrcodeBinding.getRoot());
        } else {
            final LayoutOrderCommitNumberBinding commitNumberBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_commit_number, binding.frameCertificate, false);
            commitNumberBinding.tvName.setText(getString(R.string.commit_code_count, order.ticket_snapshots != null ? order.ticket_snapshots.size() : 0));
            commitNumberBinding.tvText.setText(order.redeem_code);
            textView = commitNumberBinding.tvUsed;
            binding.frameCertificate.removeAllViews();
            binding.frameCertificate.addView(commitNumberBinding.getRoot());
        }
        // "finished" and "ticket_expired" match none of the earlier status branches, so they reach
        // the QR or commit-number card where textView is set. Example: a finished order with 2
        // snapshots shows the used_count text with 2.
        if ("finished".equals(status)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.used_count, order.ticket_snapshots != null ? order.ticket_snapshots.size() : 0));
        } else if ("ticket_expired".equals(status)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.expired_count, order.ticket_snapshots != null ? order.ticket_snapshots.size() : 0));
        }
    }

    /**
     * paidClose is true for "unpaid_closed", which gets order_unpaid_closed_desc, and false for
     * "expired_closed", which gets order_closed_desc. Both show the not-paid certificate text and
     * the reorder button.
     */
    private void renderClosed(boolean paidClose) {
        String status = order.charge_status;
        String chargeStatus = ReuseUtil.getOrderStatus(status);
        final LayoutOrderStatusNoPaidBinding statusBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_status_no_paid, binding.frameStatus, false);
        final LayoutOrderUseCertificationNoPaidBinding certificationNoPaidBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_use_certification_no_paid, binding.frameCertificate, false);
        statusBinding.tvStatus.setText(chargeStatus);
        if (paidClose) {
            statusBinding.tvDesc.setText(getString(R.string.order_unpaid_closed_desc));
        } else {
            statusBinding.tvDesc.setText(getString(R.string.order_closed_desc));
        }
        certificationNoPaidBinding.tvCertificationStatus.setText(getString(R.string.no_paid));
        binding.frameStatus.removeAllViews();
        binding.frameStatus.addView(statusBinding.getRoot());
        binding.frameCertificate.removeAllViews();
        binding.frameCertificate.addView(certificationNoPaidBinding.getRoot());
        binding.btnReorder.setVisibility(View.VISIBLE);
    }

    /**
     * A non-null remaining-time text from ReuseUtil keeps the order payable: the pay bar is shown
     * and the text becomes the description. A null result renders the order as closed, with a
     * trade_closed title and the reorder button.
     */
    private void renderPending() {
        String status = order.charge_status;
        String chargeStatus = ReuseUtil.getOrderStatus(status);
        final LayoutOrderStatusNoPaidBinding statusBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_status_no_paid, binding.frameStatus, false);
        final LayoutOrderUseCertificationNoPaidBinding certificationNoPaidBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_use_certification_no_paid, binding.frameCertificate, false);
        statusBinding.tvStatus.setText(chargeStatus);
        String remainTime = ReuseUtil.getOrderCloseRemainTime(order.created_at);
        if (null != remainTime) {
            binding.linearPay.setVisibility(View.VISIBLE);
            statusBinding.tvDesc.setText(remainTime);
            certificationNoPaidBinding.tvCertificationStatus.setText(getString(R.string.show_after_paid));
            binding.linearPay.setVisibility(View.VISIBLE);
        } else {
            binding.linearPay.setVisibility(View.GONE);
            statusBinding.tvStatus.setText(getString(R.string.trade_closed));
            statusBinding.tvDesc.setText(getString(R.string.order_closed_desc));
            certificationNoPaidBinding.tvCertificationStatus.setText(getString(R.string.no_paid));
            binding.btnReorder.setVisibility(View.VISIBLE);
        }
        binding.frameStatus.removeAllViews();
        binding.frameStatus.addView(statusBinding.getRoot());
        binding.frameCertificate.removeAllViews();
        binding.frameCertificate.addView(certificationNoPaidBinding.getRoot());
    }

    private void renderTicketDesc() {

    }

    /**
     * Dispatches taps by view id. Every branch except the refund one checks that an order has
     * loaded, since a tap can come before the first response.
     */
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_detail:
                // The arrow reads 180 while the popup is closed and 0 while it is open. The
                // background listener closes the popup and then clears itself, so it only acts
                // while the popup is shown.
                if (detailPopHelper.isShowing()) {
                    binding.ivArrow.setRotation(180f);
                    detailPopHelper.dismiss();
                } else if (null != order) {
                    binding.backgroundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.ivArrow.setRotation(180f);
                            detailPopHelper.dismiss();
                            binding.backgroundView.setOnClickListener(null);
                        }
                    });
                    binding.ivArrow.setRotation(0f);
                    detailPopHelper.showFromOrder(order.ticket_snapshots, null != order.coupon_snapshots && order.coupon_snapshots.size() > 0 ? order.coupon_snapshots.get(0) : null);

                }
                break;
            // Rebuilds pack_info for payment. Each snapshot becomes a pay ticket, and the selected
            // time is valid_date parsed to millis. PayActivity then gets the first snapshot's
            // site, orderId and the first coupon, or null.
            case R.id.btn_order:
                if (null != order && null != order.ticket_snapshots && order.ticket_snapshots.size() > 0) {
                    List<Ticket> ticektPacks = new ArrayList<>();
                    for (Order.TicketSnapshotsBean ticket : order.ticket_snapshots) {
                        ticektPacks.add(ticket.assemblePayTicket());
                    }
                    order.pack_info.setSelectTimeMills(FormatUtil.parseServerTime(order.valid_date).getTime());
                    order.pack_info.ticket_packs = ticektPacks;
                    PayActivity.start(this, order.ticket_snapshots.get(0).site, order.pack_info, orderId, null != order.coupon_snapshots && order.coupon_snapshots.size() > 0 ? order.coupon_snapshots.get(0) : null);
                }
                break;
            // Opens site details for the first snapshot's site, using the fully qualified key name
            // as the extra key.
            case R.id.linear_site_info:
                if (null != order && null != order.ticket_snapshots && order.ticket_snapshots.size() > 0) {
                    Intent intent = new Intent(this, SiteDetailActivity.class);
                    intent.putExtra("syvanix.com.cqtravel.activity.SiteDetailActivity.SITE_ID", order.ticket_snapshots.get(0).site.getId());
                    startActivity(intent);
                }
                break;
            // Reorder goes to the same site detail screen, from which a new order can be made.
            case R.id.btn_reorder:
                if (null != order && null != order.ticket_snapshots && order.ticket_snapshots.size() > 0) {
                    Intent intent = new Intent(this, SiteDetailActivity.class);
                    intent.putExtra("syvanix.com.cqtravel.activity.SiteDetailActivity.SITE_ID", order.ticket_snapshots.get(0).site.getId());
                    startActivity(intent);
                }
                break;
            case R.id.btn_refund:
                // RefundActivity receives the first snapshot's site and the whole order.
                if (null != order.ticket_snapshots && order.ticket_snapshots.size() > 0) {
                    RefundActivity.start(this, order.ticket_snapshots.get(0).site, order);
                }
                break;
        }
    }

    @Override
    public void onMainEventReceived(MainEvent event) {
        // A payment-success event closes this screen.
        if (event.getChannel() == MainEvent.MAIN_EVENT_PAY_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed refund leaves the screen as it is; only RESULT_OK under
        // REFUND_REQUEST triggers a re-fetch.
        if (requestCode == REFUND_REQUEST && resultCode == RESULT_OK) {
            APIUtil.getInstance().getOrderDetail(APIEvent.API_EVENT_CHANNEL_GET_ORDER_DETAIL, getClass().getName(), orderId);
        }
    }

    @Override
    protected void onStop() {
        // Stores the latest order in OrderUtil and sends the base class's update event each time
        // the screen stops.
        OrderUtil.getInstance().addOrUpdate(order);
        sendUpdateEvent();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // handler is null if initData never ran. Clearing it stops a pending 30-second re-query
        // from firing after the activity is destroyed.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
