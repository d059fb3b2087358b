package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qupworld.droptaxidriver.R;
import com.qupworld.lib.ui.TextView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Shows a referral report as a list loaded pageSize tickets at a time, fetching the next page when
 * the list is scrolled to its end, and can email the report.
 */
public final class ReferralReportFragment extends BaseFragment<
        ReferralReportDetailViewModel>
        implements AbsListView.OnScrollListener {
    @Inject
    public ReferralReportFragment() {
    }

    /**
     * Maps view id to view. Cleared in onDestroyView so views from a destroyed layout are never
     * returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public ReferralReportAdapter adapter;

    @Inject
    public ReferralReport report;

    public MenuItem mailMenuItem;

    /**
     * Start index of the page last requested. Refresh resets it to 0.
     */
    public int offset;

    public int pageSize = 20;
    /**
     * True while a page after the first is in flight. It blocks duplicate page requests, keeps
     * earlier rows visible instead of showing "no result", and skips rebinding the adapter.
     */
    public boolean loadingMore;

    @Override
    public int getLayoutResId() {
        return R.layout.referral_report_detail_frag;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns null when the fragment has no view or the id is not found. Misses are not cached, so
     * they are looked up again on the next call.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);

        if (view == null) {
            View v = getView();
            if (v != null) {
                view = v.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
                return null;
            }
            return null;
        }

        return view;
    }

    public static final void onReportResponse(ReferralReportFragment fragment, ReferralReportResponse result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.showReport(result);
    }

    public static final void onEmptyEvent(ReferralReportFragment fragment, Object event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.showNoResult();
    }

    public static final void onErrorEvent(ReferralReportFragment fragment, Object event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.showConnectionError();
    }

    public static final void onSendSuccessEvent(ReferralReportFragment fragment,
                                                String email) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showSendSuccess(email);
    }

    public static final void onSendErrorEvent(ReferralReportFragment fragment, Object event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showSendError();
    }

    /**
     * Clears the rows and restarts at offset 0 with loadingMore false, so the response is treated
     * as a first page and the adapter and totals are bound again.
     */
    public static final void onRefresh(ReferralReportFragment fragment) {
        ArrayAdapter listAdapter;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        listAdapter = fragment.adapter;
        if (listAdapter != null) {
            Intrinsics.checkNotNull(listAdapter);
            listAdapter.clear();
        }

        fragment.offset = 0;
        fragment.loadingMore = false;
        ((SwipeRefreshLayout) fragment.getCachedView(ViewIds.swipe_refresh_list))
                .setColorSchemeResources(R.color.colorPrimary);
        fragment.requestReport();
    }

    public final void showConnectionError() {
        releaseFailedPage();
        MenuItem mailItem = mailMenuItem;
        if (mailItem != null) {
            mailItem.setVisible(false);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.showError(activity, R.string.error_connection, false);
        }

    }

    @SuppressLint({"SetTextI18n"})
    public final void showReport(ReferralReportResponse result) {
        ((SwipeRefreshLayout) getCachedView(ViewIds.swipe_refresh_list)).setRefreshing(false);
        if (result == null) {
            return;
        }

        switch (result.getReturnCode()) {
            case 200:
                ReferralReportResponse.Data response = result.getResponse();
                Intrinsics.checkNotNull(response);
                Collection ticket = response.getTicket();
                Intrinsics.checkNotNull(ticket);
                // An empty later page leaves the loaded rows as they are. Only an empty first page
                // shows the no-result view.
                if (ticket.isEmpty()) {
                    if (!loadingMore) {
                        showNoResult();
                    }

                } else {
                    TextView tvNoResult = (TextView) getCachedView(ViewIds.tvNoResult);
                    Intrinsics.checkNotNullExpressionValue(tvNoResult, "tvNoResult");
                    ViewUtils.hide(tvNoResult);
                    SwipeRefreshLayout swipeLayout =
                            (SwipeRefreshLayout) getCachedView(ViewIds.swipe_refresh_list);
                    Intrinsics.checkNotNullExpressionValue(swipeLayout, "swipe_refresh_list");
                    ViewUtils.show(swipeLayout);
                    MenuItem mailItem = mailMenuItem;
                    if (mailItem != null) {
                        mailItem.setVisible(true);
                    }

                    ArrayAdapter listAdapter = adapter;
                    Intrinsics.checkNotNull(listAdapter);
                    ReferralReportResponse.Data body = result.getResponse();
                    Intrinsics.checkNotNull(body);

                    List tickets = body.getTicket();
                    Intrinsics.checkNotNull(tickets);
                    listAdapter.addAll(tickets);
                    // The adapter is attached only for the first page. Later pages append to the
                    // same adapter, so the scroll position is kept.
                    if (!loadingMore) {
                        ListView lsView = (ListView) getCachedView(ViewIds.lvAllReport);
                        lsView.setAdapter(adapter);
                    }

                    listAdapter = adapter;
                    Intrinsics.checkNotNull(listAdapter);
                    listAdapter.notifyDataSetChanged();
                    // Reset before the totals check below, so totals are redrawn for every
                    // non-empty page.
                    loadingMore = false;
                    body = result.getResponse();
                    Intrinsics.checkNotNull(body);

                    fr0Total: {
                    }
                    ReferralTotal total = body.getTotal();
                    if (total != null && !loadingMore) {
                        String currency;
                        ((TextView) getCachedView(ViewIds.tvTotalNumber))
                                .setText(String.valueOf(total.getSize()));
                        TextView totalView = (TextView) getCachedView(ViewIds.tvTotalSubtotal);
                        CurrencyFormat formatter = CurrencyFormat.INSTANCE;
                        ReferralReport reportData = report;
                        Intrinsics.checkNotNull(reportData);
                        currency = reportData.getCurrency();
                        Intrinsics.checkNotNull(currency
                        );
                        totalView.setText(formatter.formatAmount(currency, total.getSubTotalAfterPromotion()));
                        totalView = (TextView) getCachedView(ViewIds.tvTotalReferralEarning);
                        formatter = CurrencyFormat.INSTANCE;
                        reportData = report;
                        Intrinsics.checkNotNull(reportData);
                        currency = reportData.getCurrency();
                        Intrinsics.checkNotNull(currency
                        );
                        totalView.setText(formatter.formatAmount(currency, total.getReferralEarning()));
                        CurrencyFormat symbolFormatter = CurrencyFormat.INSTANCE;
                        reportData = report;
                        Intrinsics.checkNotNull(reportData);
                        String symbol = symbolFormatter.toCurrency(reportData.getCurrency()).getSymbol();
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        // With symbol "$" this gives " ($)", which is appended to the subtotal and
                        // earnings header labels.
                        String currencyFormat = String.format(" (%s)", Arrays.copyOf(new Object[]{symbol},
                                1));
                        Intrinsics.checkNotNullExpressionValue(currencyFormat, "format(format, *args)");

                        ((TextView) getCachedView(ViewIds.ttSubtotal))
                                .setText(Intrinsics.stringPlus(getString(R.string.subtotal), currencyFormat)
                                );
                        ((TextView) getCachedView(ViewIds.ttReferralEarning))
                                .setText(Intrinsics.stringPlus(getString(R.string.referral_earnings), currencyFormat)
                                );
                        // Leaves the switch early; nothing follows, so this has the same effect as
                        // the break.
                        return;
                    }
                }
                break;
            case 405:
                this.showNoResult();
                break;
            default:
                releaseFailedPage();
                this.onRequestFailed();
                MenuItem mailItem = this.mailMenuItem;
                if (mailItem != null) {
                    mailItem.setVisible(false);
                }
        }

    }

    /**
     * A later page that failed is asked for again by the next scroll to the end.
     */
    private void releaseFailedPage() {
        if (loadingMore) {
            offset -= pageSize;
            loadingMore = false;
        }
    }

    /**
     * Does nothing while loading a later page, so rows already shown stay visible.
     */
    public final void showNoResult() {
        if (!loadingMore) {
            TextView tvNoResult = (TextView) getCachedView(ViewIds.tvNoResult);
            Intrinsics.checkNotNullExpressionValue(tvNoResult, "tvNoResult");
            ViewUtils.show(tvNoResult);
            SwipeRefreshLayout swipeRefreshLayout =
                    (SwipeRefreshLayout) getCachedView(ViewIds.swipe_refresh_list);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh_list");
            ViewUtils.hide(swipeRefreshLayout);
            MenuItem mailItem = mailMenuItem;
            if (mailItem != null) {
                mailItem.setVisible(false);
            }

        }
    }

    /**
     * Writes the paging window into the shared report before loading. For example, offset 40 with
     * pageSize 20 asks for items 40 to 59. Nothing is sent if no report is set.
     */
    public final void requestReport() {
        ReferralReport report = this.report;
        if (report == null) {
            return;
        }

        report.setStart(this.offset);
        report.setNumber(pageSize);
        BaseViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);
        ((ReferralReportDetailViewModel) viewModel).loadReport(report);
    }

    /**
     * Treats an empty list as being at the top. Otherwise the first child must sit exactly at top
     * 0.
     */
    public final boolean isListAtTop() {
        boolean lastChild = true;
        ListView lsView = (ListView) getCachedView(ViewIds.lvAllReport);
        if (lsView.getChildCount() == 0) {
            lastChild = true;
        } else if (lsView.getChildAt(0).getTop() == 0) {
            lastChild = true;
        } else {
            lastChild = false;
        }

        return lastChild;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int menuRes = R.menu.action_mail;
        inflater.inflate(menuRes, menu);
        mailMenuItem = menu.findItem(R.id.actionMail);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every item other than mail, such as home or up, finishes the activity. The item is always
     * reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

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
     * Stored under the key that onViewCreated reads back, so the report survives recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        ReferralReport report = this.report;
        if (report != null) {
            outState.putSerializable("intentReferralReport", report);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Runs when the last item is visible. Paging also requires an adapter, so nothing is requested
     * before onViewCreated creates one.
     */
    public void onScroll(AbsListView view, int first, int visibleItems, int totalItems) {
        ArrayAdapter listAdapter = adapter;
        if (listAdapter != null && visibleItems + first == totalItems) {
            Intrinsics.checkNotNull(listAdapter);
            int count = listAdapter.getCount();
            int currentOffset = offset;
            int size = pageSize;

            // next page is requested only when the current one came back full
            if (count == currentOffset + size && !loadingMore) {
                // For example, offset 20 with count 40 moves to offset 40. A count of 35 means the
                // last page was short, so nothing more is requested.
                offset = currentOffset + size;
                loadingMore = true;
                requestReport();
            }
        }

        // Pull-to-refresh is allowed only when position 0 is visible with its top at 0, so it does
        // not take over while scrolling back up.
        boolean enabled = true;
        if (first != 0 || !isListAtTop()) {
            enabled = false;
        }
        SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) getCachedView(ViewIds.swipe_refresh_list);
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * A saved report replaces the injected one. If the saved value is missing or not a
     * ReferralReport, report becomes null and the activity finishes.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("intentReferralReport");
            report = (serializable instanceof ReferralReport) ? (ReferralReport) serializable : null;
        }

        if (report == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }

            return;
        }

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        BaseViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);

        ReferralReportDetailViewModel viewModel1 = (ReferralReportDetailViewModel) viewModel;
        // The adapter is created before the observers are registered, because showReport asserts
        // it is non-null.
        adapter = new ReferralReportAdapter(activity, viewModel1);
        viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);

        viewModel1 = (ReferralReportDetailViewModel) viewModel;
        ReferralReport reportVar = report;
        Intrinsics.checkNotNull(reportVar);
        viewModel1.setReport(reportVar);
        ReferralReportDetailViewModel viewModel2 = this.getViewModel();
        if (viewModel2 != null) {
            LiveEvent liveData = viewModel2.getReportResult();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(owner,
                        "viewLifecycleOwner");
                // Observers are tied to the view lifecycle, so they stop after onDestroyView
                // clears the view cache.
                liveData.observe(owner,
                        (Observer<ReferralReportResponse>) result -> onReportResponse(this, result));
            }
        }

        ReferralReportDetailViewModel viewModel3 = this.getViewModel();
        if (viewModel3 != null) {
            LiveEvent liveData = viewModel3.getNoResultEvent();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(owner,
                        "viewLifecycleOwner");

                liveData.observe(
                        owner, result2 -> onEmptyEvent(this, result2));
            }
        }
        ReferralReportDetailViewModel viewModel4 = this.getViewModel();
        if (viewModel4 != null) {
            LiveEvent liveData = viewModel4.getConnectionErrorEvent();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(owner,
                        "viewLifecycleOwner");
                liveData.observe(
                        owner, result3 -> onErrorEvent(this, result3));
            }
        }
        ReferralReportDetailViewModel viewModel5 = this.getViewModel();
        if (viewModel5 != null) {
            LiveEvent liveData = viewModel5.getSendSuccessEvent();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(owner,
                        "viewLifecycleOwner");

                liveData.observe(owner,
                        (Observer<String>) result4 -> onSendSuccessEvent(this, result4));
            }
        }
        ReferralReportDetailViewModel viewModel6 = this.getViewModel();
        if (viewModel6 != null) {
            LiveEvent liveData = viewModel6.getSendErrorEvent();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(owner,
                        "viewLifecycleOwner");
                liveData.observe(owner, result5 -> onSendErrorEvent(this, result5));
            }
        }
        ((SwipeRefreshLayout) this.getCachedView(ViewIds.swipe_refresh_list)).setOnRefreshListener(() -> {
            onRefresh(this);
        });
        ((ListView) this.getCachedView(ViewIds.lvAllReport)).setOnScrollListener(this);
        // the first page; later pages come from onScroll, a fresh start from onRefresh
        requestReport();
    }

    @SuppressLint({"InflateParams"})
    public final void showSendMailDialog() {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder alertBuilder = null;

        if (activity != null) {
            alertBuilder = ViewUtils.createDialogBuilder(activity);
        }

        View dialogView =
                this.getLayoutInflater().inflate(R.layout.send_mail_dialog, null, false);
        EditText editText = dialogView.findViewById(R.id.edtMail);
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
            dialog.setCanceledOnTouchOutside(false);
        }

        Intrinsics.checkNotNullExpressionValue(btnSend,
                "btnSend");
        ViewUtils.onClick(btnSend, new SendReportClickListener(editText, this,
                dialog));
        Intrinsics.checkNotNullExpressionValue(btnCancel,
                "btnCancel");
        ViewUtils.onClick(btnCancel, new CancelDialogClickListener(dialog));
        Intrinsics.checkNotNullExpressionValue(imvClean,
                "imvClean");
        ViewUtils.onClick(imvClean, new CleanEmailClickListener(editText, btnSend));
        Intrinsics.checkNotNullExpressionValue(editText,
                "edtEmail");
        // Send is enabled only while the current text passes the email check.
        ViewUtils.onTextChanged(editText, new EmailValidationWatcher(btnSend));
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void showSendSuccess(String email) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message = getString(R.string.send_report_ok, email);
            Intrinsics.checkNotNullExpressionValue(message,
                    "getString(R.string.send_report_ok, email)");
            ViewUtils.showMessage(activity, message, false);
        }

    }

    public final void showSendError() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.showError(activity, R.string.send_report_error, false);
        }

    }

    /**
     * The cache is cleared after the view is torn down so a recreated layout is looked up again.
     */
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
