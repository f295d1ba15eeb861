/*
 * Describes one personalization item: a title resolved from a string resource, a drawable, an edit
 * flag, an analytics name and an ActionHelper that does the work. getAction and removeItem wrap
 * the helper's callbacks in Runnables bound to a given view, so callers such as the edit adapter
 * decide when they run. Only the click path logs an analytics event. Equality covers the title and
 * the image alone.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.zalrito.vouchrcommon.engine.Engine;

import java.util.HashMap;

class GiftItem {
    protected String title;
    @DrawableRes
    protected int image;
    protected ActionHelper action;
    protected boolean canEditItem;
    /**
     * Defaults to UNDER, and no constructor changes it.
     */
    protected TextLocation textLocation = TextLocation.UNDER;
    protected String analyticsName;

    public GiftItem(@StringRes int title, @DrawableRes int imageDrawable, boolean canEditItem, String analyticsName,
                    ActionHelper action) {
        // A resource id of 0 or less means no title. For example, passing 0 leaves title null,
        // which equals and hashCode still handle.
        if (title > 0) {
            this.title = Engine.getAppContext().getString(title);
        } else {
            this.title = null;
        }
        this.action = action;
        this.canEditItem = canEditItem;
        this.image = imageDrawable;
        this.analyticsName = analyticsName;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean canEditItem() {
        return canEditItem;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }

    public Runnable getAction(final View view) {
        return new Runnable() {
            @Override
            public void run() {
                // Logs the tap before handing control to the helper, and it uses analyticsName
                // rather than the title.
                trackPersonalizationTap(getAnalyticsName());
                action.onItemClicked(GiftItem.this, view);
            }
        };
    }

    private void trackPersonalizationTap(String personalizationType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("personalizationType", personalizationType);
        Engine.analyticsManager()
              .track("Create_Zalrito_PersonalizationTapped", params);
    }

    public Runnable removeItem(final View view) {
        return new Runnable() {
            @Override
            public void run() {
                // Logs nothing. The edit adapter's close button logs its own deletion event before
                // running this.
                action.onItemRemoved(GiftItem.this, view);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GiftItem giftItem = (GiftItem) o;

        // Only image and title decide equality. Items that differ just in action, edit flag or
        // analytics name are equal, for example two items with the same title text and drawable.
        if (image != giftItem.image) return false;
        return title != null ? title.equals(giftItem.title) : giftItem.title == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + image;
        return result;
    }

    public enum TextLocation {
        ON_IMAGE,
        UNDER
    }

    /**
     * Both callbacks receive the item and the view it was wrapped with by getAction or removeItem.
     */
    protected interface ActionHelper {
        void onItemClicked(GiftItem item, View view);
        void onItemRemoved(GiftItem item, View view);
    }
}
