/*
 * Shows a list of Media notes, passed as a serializable Intent extra under NOTES_TO_DISPLAY, in a
 * NoteView, and closes like a back press when the background or the note view is tapped.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;

import java.util.List;

public class DisplayNoteActivity extends Activity {

    public static final String NOTES_TO_DISPLAY = "NOTES_TO_DISPLAY";

    @BindView(R.id.noteView)
    protected NoteView noteView;

    private List<Media> notesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_note);
        ButterKnife.bind(this);
        getExtra();
        noteView.setNotes(notesList, false);
    }

    private void getExtra() {

        Bundle extras = getIntent().getExtras();
        notesList = (List<Media>) extras.getSerializable(NOTES_TO_DISPLAY);
    }

    /**
     * Both ids route to the same close handler, so tapping the note itself also dismisses the
     * screen.
     */
    @OnClick({R.id.displayNotesBg, R.id.noteView})
    protected void closeActivity() {

        onBackPressed();
    }

}
