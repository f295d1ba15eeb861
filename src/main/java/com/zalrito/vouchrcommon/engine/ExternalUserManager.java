package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.v3.obj.ExternalUser;

import hugo.weaving.DebugLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates and manages {@link ExternalUser} objects.
 */
public class ExternalUserManager {

    public static final String EXTERNALUSER_URI_PREFIX = "zalrito://externalUser";

    /**
     * Keyed by the user's uri string. Stays null until startup runs, so every other method needs
     * startup first.
     */
    private Map<String, ExternalUser> _users;

    /**
     * Process start-up procedures
     */
    @DebugLog
    public void startup() {
        // Each call replaces the map and drops every user stored before.
        _users = new HashMap<>();
    }

    /**
     * Processes completion shut-down procedures
     */
    public void shutdown() {
    }

    /**
     * Stores an ExternalUser in its user manager.
     * @param externalUser The user in question
     */
    public void addExternalUser(ExternalUser externalUser) {
        if (externalUser != null) {
            // A user whose uri matches one already stored replaces it. Null users are ignored.
            _users.put(externalUser.getUri().toString(), externalUser);
        }
    }

    /**
     * Stores a collection of ExternalUsers.
     * @param externalUsers The collection of users in question
     */
    public void addExternalUsers(Collection<ExternalUser> externalUsers) {
        if (externalUsers != null) {
            for (ExternalUser user : externalUsers) {
                addExternalUser(user);
            }
        }
    }

    /**
     * Retrieve the user for the corresponding uri.
     * @param uri The user's given uri.
     * @return The ExternalUser or null.
     */
    public ExternalUser getUser(String uri) {
        return _users.get(uri);
    }



    /**
     * Retrieve the user for the corresponding id.
     * @param id The user's id.
     * @return The ExternalUser or null.
     */
    public ExternalUser getUser(long id) {
        // Ids of zero or below give a null key, which finds no stored user.
        return getUser(generateExternalUserUriForId(id));
    }

    /**
     * Generate the {@link ExternalUser} Uri for a specific id.
     * @param id The specified id.
     * @return The uri or null if id is invalid.
     */
    private String generateExternalUserUriForId(long id) {
        // Non-positive ids are treated as invalid rather than formatted into a uri.
        if (id <= 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(EXTERNALUSER_URI_PREFIX)
                .append('/')
                .append(String.valueOf(id));
        return builder.toString();

    }



}
