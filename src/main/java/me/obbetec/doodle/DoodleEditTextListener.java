/*
 * Callbacks an editable text view uses to report that the keyboard closed or editing finished.
 */
package me.obbetec.doodle;

public interface DoodleEditTextListener {
    void onKeyboardClosed();

    void onDone();
}
