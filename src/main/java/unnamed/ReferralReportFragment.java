/*
 * Shows a paged referral report in a pull-to-refresh list and lets the user mail the report from
 * an options-menu dialog. onViewCreated restores the ReferralReport, builds the adapter,
 * subscribes to the view model's result and event streams, then requests the first page. onScroll
 * asks for later pages and onRefresh starts over. offset, pageSize and loadingMore are shared by
 * requestReport, onScroll, showReport and releaseFailedPage to keep the paging position
 * consistent. Views are looked up once and kept in viewCache until the view is destroyed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qupworld.droptaxidriver.R;
import com.qupworld.lib.ui.TextView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public final class ReferralReportFragment extends BaseFragment<
        ReferralReportDetailViewModel>
        implements AbsListView.OnScrollListener {
    @Inject
    public ReferralReportFragment() {
    }

    /**
     * Maps a view id to its found view; filled lazily by getCachedView and emptied in
     * onDestroyView so views of a destroyed layout are not held.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public ReferralReportAdapter adapter;

    @Inject
    public ReferralReport report;

    public MenuItem mailMenuItem;

    /**
     * Index of the first row of the most recently requested page; it grows by pageSize per page
     * and steps back when a later page fails. Example: after two scroll loads it is 40.
     */
    public int offset;

    /**
     * Rows per request, and also the step by which offset moves.
     */
    public int pageSize = 20;
    /**
     * True while a later page, not the first, is in flight; showReport then appends instead of
     * replacing and skips the no-result screen.
     */
    public boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.referral_report_detail_frag;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for id, otherwise searches the fragment's root view and caches a
     * hit. Returns null when there is no root view or no view with that id; misses are not cached,
     * so a later call searches again.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);

        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
                return null;
            }
            return null;
        }

        return view;
    }

    /**
     * Pull-to-refresh handler: empties the adapter and resets paging to the first page before
     * requesting, so the reply replaces the rows rather than appending to them.
     */
    private void onRefresh() {
        if (adapter != null) {
            adapter.clear();
        }

        offset = 0;
        loadingMore = false;
        ((SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list))
                .setColorSchemeResources(R.color.colorPrimary);
        requestReport();
    }

    /**
     * Runs on the connection-error event: rolls back a pending later page so scrolling can retry
     * it, hides the mail action, and shows an error only when an activity is attached.
     */
    public final void showConnectionError() {
        releaseFailedPage();
        if (mailMenuItem != null) {
            mailMenuItem.setVisible(false);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.showError(activity, R.string.error_connection, false);
        }

    }

    /**
     * Handles one report reply: stops the refresh spinner, then branches on the return code. A 200
     * with tickets appends them; a 200 with none, or a 405, shows the empty screen unless a later
     * page was loading; any other code rolls the page back and reports failure.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showReport(ReferralReportResponse result) {
        ((SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list)).setRefreshing(false);
        if (result == null) {
            return;
        }

        switch (result.getReturnCode()) {
            case 200:
                ReferralReportResponse.Data response = result.getResponse();
                List<ReferralReportResponse.Ticket> tickets = response.getTicket();
                // An empty later page only marks the end of the list, so the rows already shown
                // stay; only an empty first page shows the no-result screen.
                if (tickets.isEmpty()) {
                    if (!loadingMore) {
                        showNoResult();
                    }

                } else {
                    ViewUtils.hide(getCachedView(R.id.tvNoResult));
                    ViewUtils.show(getCachedView(R.id.swipe_refresh_list));
                    if (mailMenuItem != null) {
                        mailMenuItem.setVisible(true);
                    }

                    // Rows are appended, so a first page relies on onRefresh or a fresh adapter
                    // having emptied it.
                    adapter.addAll(tickets);
                    // The adapter is attached to the ListView only for a first page; later pages
                    // reuse that attachment.
                    if (!loadingMore) {
                        ((ListView) getCachedView(R.id.lvAllReport)).setAdapter(adapter);
                    }

                    adapter.notifyDataSetChanged();
                    loadingMore = false;

                    // The totals row shows the ticket count, the subtotal after promotion and the
                    // referral earnings, with amounts formatted in the report's currency.
                    ReferralTotal total = response.getTotal();
                    if (total != null && !loadingMore) {
                        ((TextView) getCachedView(R.id.tvTotalNumber))
                                .setText(String.valueOf(total.getSize()));
                        TextView subtotalView = (TextView) getCachedView(R.id.tvTotalSubtotal);
                        // A report without a currency throws here.
                        String currency = Objects.requireNonNull(report.getCurrency());
                        subtotalView.setText(CurrencyFormat.INSTANCE.formatAmount(currency, total.getSubTotalAfterPromotion()));
                        ((TextView) getCachedView(R.id.tvTotalReferralEarning))
                                .setText(CurrencyFormat.INSTANCE.formatAmount(currency, total.getReferralEarning()));
                        // The column headers get the currency symbol in parentheses; for example,
                        // a symbol "$" gives the suffix " ($)".
                        String symbol = CurrencyFormat.INSTANCE.toCurrency(report.getCurrency()).getSymbol();
                        String symbolSuffix = String.format(" (%s)", symbol);

                        ((TextView) getCachedView(R.id.ttSubtotal))
                                .setText(getString(R.string.subtotal) + symbolSuffix);
                        ((TextView) getCachedView(R.id.ttReferralEarning))
                                .setText(getString(R.string.referral_earnings) + symbolSuffix);
                    }
                }
                break;
            // A 405 is treated as an empty report, not as an error.
            case 405:
                this.showNoResult();
                break;
            // Any other code undoes a later page's offset step, calls onRequestFailed and hides
            // the mail action.
            default:
                releaseFailedPage();
                this.onRequestFailed();
                if (this.mailMenuItem != null) {
                    this.mailMenuItem.setVisible(false);
                }
        }

    }

    /**
     * A later page that failed is asked for again by the next scroll to the end.
     */
    private void releaseFailedPage() {
        // Only a later page moved offset, so a failed first page leaves it at 0. Example: offset
        // 40 with a failed third page goes back to 20, and the next scroll to the end asks for 40
        // again.
        if (loadingMore) {
            offset -= pageSize;
            loadingMore = false;
        }
    }

    /**
     * Switches to the empty view and hides the mail action, but only when no later page is
     * loading, so an empty later page never hides rows already shown.
     */
    public final void showNoResult() {
        if (!loadingMore) {
            ViewUtils.show(getCachedView(R.id.tvNoResult));
            ViewUtils.hide(getCachedView(R.id.swipe_refresh_list));
            if (mailMenuItem != null) {
                mailMenuItem.setVisible(false);
            }

        }
    }

    /**
     * Writes offset and pageSize into the shared ReferralReport as start and count, then asks the
     * view model to load it; the same report object is changed for each page. Does nothing without
     * a report.
     */
    public final void requestReport() {
        ReferralReport report = this.report;
        if (report == null) {
            return;
        }

        report.setStart(this.offset);
        report.setNumber(pageSize);
        getViewModel().loadReport(report);
    }

    /**
     * The list counts as at the top when it has no children or its first child's top edge is at 0;
     * onScroll uses this to decide whether pull-to-refresh is allowed.
     */
    public final boolean isListAtTop() {
        boolean atTop = true;
        ListView listView = (ListView) getCachedView(R.id.lvAllReport);
        if (listView.getChildCount() == 0) {
            atTop = true;
        } else if (listView.getChildAt(0).getTop() == 0) {
            atTop = true;
        } else {
            atTop = false;
        }

        return atTop;
    }

    /**
     * Keeps the mail item so report results can show or hide it; it stays null until the menu is
     * created, which is why the other methods check it for null.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_mail, menu);
        mailMenuItem = menu.findItem(R.id.actionMail);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The mail item opens the send dialog and any other item finishes the activity. Returns true
     * for every item, marking it handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionMail) {
            showSendMailDialog();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }

        }
        return true;
    }

    /**
     * Saves the report under the key onViewCreated reads back, so a recreated fragment shows the
     * same report.
     */
    public void onSaveInstanceState(Bundle outState) {
        ReferralReport report = this.report;
        if (report != null) {
            outState.putSerializable("intentReferralReport", report);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Loads the next page once the last row is visible. Example: with pageSize 20, offset 0 and 20
     * rows, reaching row 20 sets offset to 20 and requests rows 20 to 39; a first page of 15 rows
     * gives 15, not 20, so nothing more is requested.
     */
    public void onScroll(AbsListView view, int first, int visibleItems, int totalItems) {
        if (adapter != null && visibleItems + first == totalItems) {
            // next page is requested only when the current one came back full
            if (adapter.getCount() == offset + pageSize && !loadingMore) {
                offset += pageSize;
                loadingMore = true;
                requestReport();
            }
        }

        // Pull-to-refresh is enabled only when item 0 is first and its top edge is at 0, so a pull
        // from mid-list scrolls instead of refreshing.
        boolean enabled = true;
        if (first != 0 || !isListAtTop()) {
            enabled = false;
        }
        SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list);
        swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Scroll state changes are not used; paging and the refresh toggle both run from onScroll.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // A saved report from a recreated fragment replaces the injected one; anything under the
        // key that is not a ReferralReport becomes null.
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("intentReferralReport");
            report = (serializable instanceof ReferralReport) ? (ReferralReport) serializable : null;
        }

        // Without a report there is nothing to show, so the host activity is finished and no
        // observers or requests are set up.
        if (report == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }

            return;
        }

        FragmentActivity activity = requireActivity();
        ReferralReportDetailViewModel viewModel = Objects.requireNonNull(getViewModel());
        // The adapter is created before the observers are registered, because showReport uses
        // it.
        adapter = new ReferralReportAdapter(activity, viewModel);
        viewModel.setReport(report);
        // Observers are tied to the view's lifecycle owner, so they stop when the view is
        // destroyed and are registered again for the next view.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        viewModel.getReportResult().observe(owner, this::showReport);
        viewModel.getNoResultEvent().observe(owner, event -> showNoResult());
        viewModel.getConnectionErrorEvent().observe(owner, event -> showConnectionError());
        viewModel.getSendSuccessEvent().observe(owner, this::showSendSuccess);
        viewModel.getSendErrorEvent().observe(owner, event -> showSendError());
        ((SwipeRefreshLayout) this.getCachedView(R.id.swipe_refresh_list)).setOnRefreshListener(this::onRefresh);
        ((ListView) this.getCachedView(R.id.lvAllReport)).setOnScrollListener(this);
        // the first page; later pages come from onScroll, a fresh start from onRefresh
        requestReport();
    }

    /**
     * Builds the send-mail dialog from its own layout and wires its controls: send mails the
     * report and closes, cancel closes, the clear icon empties the field, and each edit re-checks
     * the address. Without an attached activity no dialog is built or shown, but the listeners are
     * still attached to the inflated views.
     */
    @SuppressLint({"InflateParams"})
    public final void showSendMailDialog() {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder alertBuilder = null;

        if (activity != null) {
            alertBuilder = ViewUtils.createDialogBuilder(activity);
        }

        View dialogView =
                this.getLayoutInflater().inflate(R.layout.send_mail_dialog, null, false);
        EditText emailField = dialogView.findViewById(R.id.edtMail);
        Button btnSend = dialogView.findViewById(R.id.btnSend);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        ImageView imvClean = dialogView.findViewById(R.id.imvClean);
        if (alertBuilder != null) {
            alertBuilder.setView(dialogView);
        }

        AlertDialog dialog = null;
        if (alertBuilder != null) {
            dialog = alertBuilder.create();
        }

        if (dialog != null) {
            // A stray tap outside the dialog does not discard the typed address.
            dialog.setCanceledOnTouchOutside(false);
        }

        ViewUtils.onClick(btnSend, new SendReportClickListener(emailField, this,
                dialog));
        ViewUtils.onClick(btnCancel, new CancelDialogClickListener(dialog));
        ViewUtils.onClick(imvClean, new CleanEmailClickListener(emailField, btnSend));
        ViewUtils.onTextChanged(emailField, new EmailValidationWatcher(btnSend));
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Confirms a successful send with a message naming the address delivered by the send-success
     * event.
     */
    public final void showSendSuccess(String email) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message = getString(R.string.send_report_ok, email);
            ViewUtils.showMessage(activity, message, false);
        }

    }

    /**
     * Runs on the send-error event; nothing is shown when the fragment has no activity.
     */
    public final void showSendError() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.showError(activity, R.string.send_report_error, false);
        }

    }

    /**
     * The cache is cleared after the view is destroyed, so it holds no views of the old layout;
     * the next getCachedView looks them up again.
     */
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
