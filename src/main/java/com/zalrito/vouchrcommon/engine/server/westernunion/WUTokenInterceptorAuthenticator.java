package com.zalrito.vouchrcommon.engine.server.westernunion;

import com.zalrito.vouchrcommon.engine.Engine;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Token handling for the Western Union client. As interceptor it adds the session token to every
 * request; as authenticator it answers a 401 by retrying with a force-refreshed token, at most
 * twice (the same scheme as ObbetecServer.TokenInterceptor / TokenAuthenticator).
 */
public class WUTokenInterceptorAuthenticator implements Interceptor, Authenticator {

    public WUTokenInterceptorAuthenticator() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = Engine.getToken();
        // Without a token the request is sent exactly as it came in.
        if (token == null) {
            return chain.proceed(originalRequest);
        }
        return chain.proceed(withToken(originalRequest, token));
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // The first and second 401 get a retry; at the third null stops OkHttp and the 401 reaches
        // the caller.
        if (responseCount(response) >= 3) {
            return null;
        }
        String token = Engine.getTokenForceRefresh();
        Request request = response.request();
        return token != null ? withToken(request, token) : request;
    }

    /**
     * Sets the token query parameter, replacing one the request already carries.
     */
    private static Request withToken(Request request, String token) {
        HttpUrl url = request.url()
                .newBuilder()
                .setQueryParameter("token", token)
                .build();
        return request.newBuilder().url(url).build();
    }

    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
}
