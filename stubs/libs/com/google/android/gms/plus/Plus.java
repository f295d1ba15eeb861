// Stand-in for the Google+ API of Google Play services (com.google.android.gms.plus, no longer served):
// Plus.API can be added to a GoogleApiClient with PlusOptions, and the two Plus scopes. Its client
// connects at once (on GoogleApiClient's looper) and serves nothing.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class Plus {

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final Scope SCOPE_PLUS_PROFILE = new Scope("https://www.googleapis.com/auth/plus.me");

    private static final Api.ClientKey<PlusClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<PlusOptions> API = new Api<>("Plus.API",
            new Api.AbstractClientBuilder<PlusClient, PlusOptions>() {
                @Override
                public PlusClient buildClient(Context context, Looper looper, ClientSettings settings, PlusOptions options,
                                              GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                              GoogleApiClient.OnConnectionFailedListener failedListener) {
                    // Settings, options and the failure listener are ignored, so this client can
                    // never report a failed connection, unlike the library's client.
                    return new PlusClient(looper, connectionCallbacks);
                }
            }, CLIENT_KEY);

    private Plus() {
    }

    public static final class PlusOptions implements Api.ApiOptions.Optional {

        private final String serverClientId;

        private PlusOptions(String serverClientId) {
            this.serverClientId = serverClientId;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String serverClientId;

            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public PlusOptions build() {
                return new PlusOptions(serverClientId);
            }
        }
    }

    /**
     * Reports a successful binding as soon as it is asked to connect, and the connection once GoogleApiClient asks
     * for the remote service (both on the client's looper, where GoogleApiClient takes its reports).
     */
    private static final class PlusClient implements Api.Client {

        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        PlusClient(Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Binding is reported as successful without reaching any service, whereas the
                    // library's client binds to the Google Play services app and can report
                    // failure.
                    callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    connectionCallbacks.onConnected(null);
                }
            });
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
