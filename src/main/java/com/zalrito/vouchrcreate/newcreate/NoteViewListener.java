/*
 * Callback a note view uses to report finished text, font, color.
 */
package com.zalrito.vouchrcreate.newcreate;

public interface NoteViewListener {
    void addNote(String text, String font, String color);
}
