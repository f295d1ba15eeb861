package com.zalrito.vouchrcommon.ui.dialog;

/**
 * Common interface for a Obbetec dialog.
 *
 */

public interface ObbetecDialog {

    /**
     * Show and dismiss are the only operations all Obbetec dialogs share.
     */
    void show();

    void dismiss();
}
