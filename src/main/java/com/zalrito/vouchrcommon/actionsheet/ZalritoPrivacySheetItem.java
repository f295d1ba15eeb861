/*
 * Action sheet item for a privacy choice, holding resource ids for its icon, title and
 * description, the Privacy value it stands for and a changeable selection flag.
 */
package com.zalrito.vouchrcommon.actionsheet;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.zalrito.vouchrcommon.engine.obj.Privacy;

public class ZalritoPrivacySheetItem extends ZalritoActionSheetItem {

    @DrawableRes
    private int privacyIcon;

    @StringRes
    private int privacyTitle;

    @StringRes
    private int privacyDescription;

    /**
     * Starts false; the privacy cell shows its own constructor flag, not this one.
     */
    private boolean isSelected = false;

    private Privacy privacy;

    /**
     * Built directly rather than through the parent's builder, so the inherited title, cookie and
     * click listener stay null, and the sheet then skips onClick for this item.
     */
    public ZalritoPrivacySheetItem(@DrawableRes final int privacyIcon,
                                     @StringRes final int privacyTitle,
                                     @StringRes final int privacyDescription,
                                     final Privacy privacy) {
        this.privacyIcon = privacyIcon;
        this.privacyTitle = privacyTitle;
        this.privacyDescription = privacyDescription;
        this.privacy = privacy;
    }

    public int getPrivacyIcon() {
        return privacyIcon;
    }

    public int getPrivacyTitle() {
        return privacyTitle;
    }

    public int getPrivacyDescription() {
        return privacyDescription;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }
}
