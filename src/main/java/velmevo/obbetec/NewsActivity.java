/*
 * Lists the user's inbox messages with pull-to-refresh. Tapping a message opens its action URI as
 * a deep link, and every message is marked read each time the screen stops. The adapter reads the
 * activity's data field, which displayData reloads from the local inbox store; a
 * "notification.inbox.update" broadcast triggers that reload. onRefresh asks the engine for fresh
 * messages only when the connectivity flag says the device is online. Both receivers are
 * registered in onResume and removed in onPause, so they act only while the screen is in the
 * foreground.
 */
package velmevo.obbetec;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.InboxMessage;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.util.ConnectionMonitorBroadcastReceiver;
import com.zalrito.vouchrcommon.util.ConnectionMonitoringCallBack;
import com.zalrito.vouchrcommon.util.Util;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import velmevo.obbetec.ui.components.NewsCell;
import velmevo.obbetec.ui.components.OnItemSingleClickListener;

public class NewsActivity extends LoadingBaseActivity {
    @BindView(R.id.refreshLayout) protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tableView) protected ListView tableView;
    @BindView(R.id.noNewsTextView) protected TextView noNewsTextView;

    private TableAdapter newsAdapter = null;
    /**
     * Shared with TableAdapter, which reads it on every call. It is replaced on each reload and is
     * null when the store returns null.
     */
    private List<InboxMessage> data;

    /**
     * Starts from Util.haveInternet in setupViews and is updated by the connection callback;
     * onRefresh checks it first.
     */
    private boolean isConnectedInternet;
    private AlertDialog noConnectivityDialog;

    /**
     * Any inbox update broadcast reloads the list from local storage.
     */
    private BroadcastReceiver onInboxUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            displayData();
        }
    };

    private ConnectionMonitorBroadcastReceiver connectionMonitorBroadcastReceiver = new ConnectionMonitorBroadcastReceiver();
    private ConnectionMonitoringCallBack connectionMonitoringCallBack = new ConnectionMonitoringCallBack(){
        @Override
        public void onConnect() {
            isConnectedInternet = true;

        }

        @Override
        public void onDisconnect() {
            isConnectedInternet = false;
            // Clears the spinner at once on disconnect, without waiting for a pending request to
            // finish.
            stopLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ButterKnife.bind(this);

        setupViews();

        // Must follow setupViews, because displayData calls notifyDataSetChanged on the adapter
        // created there.
        getData();
    }

    //** SETUP
    private void setupViews() {
        //listen to connectivity
        connectionMonitorBroadcastReceiver.setConnectionMonitoringCallBack(connectionMonitoringCallBack);
        // Initial state only; the receiver reports changes once it is registered in onResume.
        isConnectedInternet = Util.haveInternet();

        //Pull down to refresh
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the swipe spinner straight away; onRefresh turns it back on only if it
                // actually starts a request.
                refreshLayout.setRefreshing(false);
                NewsActivity.this.onRefresh();
            }
        });


        //Table View
        newsAdapter = new TableAdapter(this);
        tableView.setAdapter(newsAdapter);
        tableView.setOnItemClickListener(new OnItemSingleClickListener(){
            @Override
            public void onItemSingleClick(AdapterView<?> parent, View view, int position, long id) {

                InboxMessage msg = newsAdapter.getItem(position);

                String action = msg.actionUri();

                // Messages without an action URI do nothing when tapped.
                if(action != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(action));
                    Engine.deepLinkManager().launchDeepLink(intent, NewsActivity.this);
                }
            }
        });
    }

    //** VIEW LIFECYCLE
    @Override
    protected void onResume() {
        // Registered on every resume and matched by the removal in onPause.
        Util.addInternetConnectionObserver(connectionMonitorBroadcastReceiver, ConnectivityManager.CONNECTIVITY_ACTION);
        Util.addObserver(this.onInboxUpdate, "notification.inbox.update");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Util.removeInternetConnectionObserver(connectionMonitorBroadcastReceiver);
        Util.removeObserver(this.onInboxUpdate);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        /**
         whenever we close this screen, we mark the inbox messages as "read"
         */
        Engine.pnInbox().markAllMyRead();
    }


    //** DATA
    private void getData() {

        // Shows the stored messages first. A network refresh follows only when the store has null
        // or no messages.
        displayData();  //displays the locally stored data

        data = Engine.pnInbox().getMyInbox();
        if (data == null || data.size() == 0) {
            onRefresh();
        }
    }

    private void displayData() {
        // Stopping the spinner here also clears the loading state when a broadcast arrives after a
        // request.
        stopLoading();
        data = Engine.pnInbox().getMyInbox();
        newsAdapter.notifyDataSetChanged();
        // Null or empty data hides the list and shows the no-news text instead.
        if (data != null && data.size() != 0) {
            tableView.setVisibility(View.VISIBLE);
            noNewsTextView.setVisibility(View.GONE);
        }
        else {
            tableView.setVisibility(View.GONE);
            noNewsTextView.setVisibility(View.VISIBLE);
        }
    }

    //** LOADING
    private void stopLoading() {
        refreshLayout.setRefreshing(false);
    }

    private void startLoading() {
        refreshLayout.setRefreshing(true);
    }

    public void onRefresh() {
        // Three outcomes: if the flag says offline, the spinner is cleared; if
        // checkAndPresentOfflineMsg returns true, nothing else happens; otherwise a request
        // starts.
        if (!isConnectedInternet()){
            stopLoading();

        } else if (Util.checkAndPresentOfflineMsg(this)){
            //no internet connection
        } else {

            startLoading();
            //async update
            //if there's no updates available, take off loading

            if (!Engine.pnInbox().requestInbox(true, new Callback<Collection<InboxMessage>>() {
                // The returned messages are not shown from here; the list changes only when
                // displayData runs.
                @Override public void onSuccess(Collection<InboxMessage> data) {
                    stopLoading();
                }
                @Override public void onError(Throwable err) {
                    stopLoading();
                }
            })) {
                // A false return from requestInbox clears the spinner immediately; otherwise the
                // callback's onSuccess or onError clears it.
                stopLoading();
            }
        }
    }

    public boolean isConnectedInternet() {
        return isConnectedInternet;
    }

    //** SUBCLASSES
    private class TableAdapter extends BaseAdapter {
        /**
         * Held weakly and used only as the inflater's context.
         */
        private WeakReference<NewsActivity> parent;

        TableAdapter(NewsActivity parent){
            this.parent = new WeakReference<>(parent);
        }

        private List<InboxMessage> getData(){
            return data;
        }

        @Override public int getCount() {
            List<InboxMessage> data = getData();
            // Null data counts as zero rows.
            return data == null ? 0 : data.size();
        }

        @Override public InboxMessage getItem(int position){
            List<InboxMessage> data = getData();
            // Only called for positions below the size getCount reported, so the index is within
            // the current list.
            return data.get(position);
        }

        @Override public long getItemId(int position){
            // Ids come from hashCode, so equal messages share an id.
            return getItem(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parentView) {
            InboxMessage msg = getItem(position);
            // A recycled row is reused as a NewsCell; a null row means a new one is inflated.
            NewsCell cell = (NewsCell) convertView;

            if (cell == null) {

                LayoutInflater inflater = LayoutInflater.from(parent.get());
                // Inflated with no parent, so the row's layout params are set by hand below.
                cell = (NewsCell) inflater.inflate(R.layout.news_cell, null, false);

                // Fill the parent's width and wrap the content's height.
                cell.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }

            cell.setData(msg);
            return cell;
        }
    }
}
