/*
 * Callback that receives a color computed for the pager page at a given position.
 */
package velmevo.obbetec.wallet;

public interface BackgroundColorListener {
    void setBackgroundColor(int position, int color);
}
