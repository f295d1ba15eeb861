/*
 * Caches V3Zalrito objects by a numeric id parsed from their URI and keeps each cached comment
 * count current. startup creates the map and registers a receiver for conversation-update
 * notifications, and shutdown unregisters it. Both add methods and the URI lookup go through
 * getZalritoId, so an object and a URI with the same first path segment share one entry.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrito.vouchrcommon.engine.v3.obj.V3Zalrito;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V3ZalritoManager
{
    private Map<Long, V3Zalrito> _surpriises;

    @DebugLog
    public void startup()
    {
        _surpriises = new HashMap<>();

        Util.addObserver(_onZalritoConversationUpdate, "notification.update.surpriiseconversation");
    }
    
    public void shutdown()
    {
        Util.removeObserver(_onZalritoConversationUpdate);
    }

    public void addZalrito(V3Zalrito aZalrito)
    {
        if (aZalrito != null)
        {
            long id = getZalritoId(aZalrito.getUri());

            // An entry with the same id replaces the earlier one, and all URIs without a numeric
            // id share key 0.
            _surpriises.put(id, aZalrito);
        }
    }

    public void addSurpriises(Collection<V3Zalrito> aSurpriises)
    {
        if (aSurpriises != null)
        {
            for (V3Zalrito v3Zalrito : aSurpriises)
            {
                addZalrito(v3Zalrito);
            }
        }
    }

    public V3Zalrito getZalrito(String aZalritoUri)
    {
        return _surpriises.get(getZalritoId(aZalritoUri));
    }

    public V3Zalrito getZalrito(Long aZalritoId)
    {
        return _surpriises.get(aZalritoId);
    }

    private long getZalritoId(String aZalritoUri)
    {
        Uri uri = Uri.parse(aZalritoUri);

        List<String> segments = uri.getPathSegments();

        // Uses the first path segment when it is numeric: a path whose first segment is 42 gives
        // id 42, while an empty path or a first segment such as abc gives 0.
        return !segments.isEmpty() && Util.isNumeric(segments.get(0)) ? Long.parseLong(segments.get(0)) : 0;
    }

    private BroadcastReceiver _onZalritoConversationUpdate = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The notification's map carries the id and the new comment count, and only an object
            // already cached is updated.
            Map userInfo = (Map)intent.getSerializableExtra("notification.i.userinfo");

            Long zalritoId = (Long)userInfo.get("notification.data.id");
            Integer newCommentCount = (Integer)userInfo.get("notification.data.comments");

            V3Zalrito v3Zalrito = getZalrito(zalritoId);

            if (v3Zalrito != null)
            {
                v3Zalrito.setCommentCount(newCommentCount);
            }
        }
    };
}
