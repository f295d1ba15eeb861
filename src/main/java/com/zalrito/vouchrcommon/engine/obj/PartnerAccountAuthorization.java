/*
 * Carries the values of a password-grant authorization request, with fields named after OAuth 2.0
 * request parameters and fixed defaults for grant_type, state, scope and response_type. Instances
 * come only from Builder, whose build method checks that username and password are set before
 * copying in the four settable values.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.android.gms.tasks.RuntimeExecutionException;

public class PartnerAccountAuthorization {
    private String client_id;
    /**
     * Builder never changes these four defaults, so every instance carries the same grant type,
     * state, scope and response type.
     */
    private String grant_type = "password";
    private String redirect_uri;
    private String username;
    private String password;
    private String state = "state";
    private String scope = "openid email";
    private String response_type = "token id_token";

    private PartnerAccountAuthorization() {
    }

    public String getClient_id() {
        return client_id;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getState() {
        return state;
    }

    public String getScope() {
        return scope;
    }

    public String getResponse_type() {
        return response_type;
    }

    /**
     * Each setter returns the builder for chaining. A builder can be reused, and each build call
     * creates a new authorization from its current values.
     */
    public static class Builder {
        private String clientId;
        private String redirectUriScheme;
        private String username;
        private String password;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setRedirectUriScheme(String redirectUriScheme) {
            this.redirectUriScheme = redirectUriScheme;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * clientId and redirectUriScheme are optional and stay null when unset, and the scheme is
         * copied unchanged into redirect_uri. RuntimeExecutionException is unchecked, so callers
         * are not forced to catch it.
         */
        public PartnerAccountAuthorization build() throws RuntimeExecutionException {
            PartnerAccountAuthorization authorization = new PartnerAccountAuthorization();

            // username and password are required
            if (username == null || password == null) {
                throw new RuntimeExecutionException(new Exception("Username and password must not be null!"));
            }

            authorization.client_id = this.clientId;
            authorization.redirect_uri = this.redirectUriScheme;
            authorization.username = this.username;
            authorization.password = this.password;

            return authorization;
        }
    }
}
