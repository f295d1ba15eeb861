package com.zalrito.vouchrcommon.settings;

import android.preference.Preference;

/**
 * The interface for a delete callback
 */
public interface DeleteListener {
    /**
     * Generic delete callback for a preference
     *
     * @param preference the Preference whose delete button was clicked
     */
    void onDeleteClicked(Preference preference);
}
