/*
 * Holds one pending user request, keyed by user id, with a list of callbacks that all receive the
 * same outcome. Equality and hashing use only the id, so an equals-based lookup finds an existing
 * task for the same user, and addCallback can then merge another caller into it. triggerCallback
 * later passes the user or the error to every callback.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;

import java.util.ArrayList;
import java.util.List;

public class UserQueueTask
{
    private long               userId;
    private boolean            forceUpdate;
    /**
     * Callbacks run in the order they were added, with the constructor's callback first;
     * forceUpdate is set once and addCallback does not change it.
     */
    private List<Callback<User>> callbacks = new ArrayList<Callback<User>>();

    public UserQueueTask( long userId, boolean forceUpdate, Callback<User> callback )
    {
        this.userId = userId;
        this.forceUpdate = forceUpdate;

        this.callbacks.add( callback );
    }

    public void addCallback( Callback<User> callback )
    {
        callbacks.add( callback );
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj instanceof UserQueueTask )
        {
            UserQueueTask task = (UserQueueTask)obj;

            if ( task.userId == userId )
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // The cast keeps the low 32 bits of the id, and equal ids still give equal hashes.
        return (int)userId;
    }

    public boolean getForceUpdate()
    {
        return forceUpdate;
    }

    public long getUserId()
    {
        return userId;
    }

    public void triggerCallback( User user )
    {
        for ( Callback<User> callback : callbacks )
        {
            callback.onSuccess( user );
        }
    }

    public void triggerCallback( Throwable error )
    {
        for ( Callback<User> callback : callbacks )
        {
            callback.onError( error );
        }
    }
}
