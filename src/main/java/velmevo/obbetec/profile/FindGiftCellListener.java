package velmevo.obbetec.profile;

/**
 * Listener for like actions on a find-gift cell.
 */
public interface FindGiftCellListener {
    /**
     * Called with the zalritoId of the cell being liked.
     */
    void onLike(long zalritoId);
}
