/*
 * Holds one list row's payload together with its CellType, the id the adapter reports for it, and
 * its selection flags.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.support.annotation.NonNull;

public class DataWrapper implements Comparable<DataWrapper> {
    private boolean canBeSelected = false;
    private boolean isSelected = false;
    /**
     * A Contact for contact rows, a String for divider and group rows, and a HomeFeedItem for feed
     * rows.
     */
    private Object data;
    private ContactListAdapter.CellType cellType = ContactListAdapter.CellType.UNKNOWN;
    /**
     * Reported as the adapter row id; the hash of a contact id, or a random number for headers.
     */
    private long id;


    public DataWrapper(Object data, ContactListAdapter.CellType type, long id) {
        this.data = data;
        this.cellType=type;
        this.id = id;

    }

    public long getId(){
        return id;
    }

    public ContactListAdapter.CellType getType() {
        return cellType;
    }

    public Object getData() {
        return this.data;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores true only if canBeSelected is already set, so a later setCanBeSelected(true) does not
     * bring back an earlier request.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = canBeSelected() && isSelected;
    }

    public boolean canBeSelected() {
        return canBeSelected;
    }

    public void setCanBeSelected(boolean canBeSelected) {
        this.canBeSelected = canBeSelected;
    }

    /**
     * Returns 0 only when both payloads have the same hash code; any other pair is ordered by the
     * payloads' hash codes.
     */
    @Override
    public int compareTo(@NonNull DataWrapper another) {
        int mine = getData().hashCode();
        int theirs = another.getData().hashCode();
        return mine == theirs ? 0 : (mine < theirs ? -1 : 1);
    }
}
