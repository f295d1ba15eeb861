/*
 * Keeps an in-memory map from each location's URI to the location; addLocation or addLocations
 * fill it and getLocation reads it.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;

import hugo.weaving.DebugLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class V3LocationManager
{
    private Map<String, V3Location> _locations;

    @DebugLog
    public void startup()
    {
        // The map exists only after startup, so adds and lookups need startup to have run first.
        _locations = new HashMap<>();
    }
    
    public void shutdown()
    {
     
    }

    public void addLocation(V3Location aLocation)
    {
        if (aLocation != null)
        {
            // A later location with the same URI replaces the earlier one.
            _locations.put(aLocation.getUri(), aLocation);
        }
    }

    public void addLocations(Collection<V3Location> aLocations)
    {
        if (aLocations != null)
        {
            for (V3Location location : aLocations)
            {
                addLocation(location);
            }
        }
    }

    public V3Location getLocation(String aLocationUri)
    {
        return _locations.get(aLocationUri);
    }
}
