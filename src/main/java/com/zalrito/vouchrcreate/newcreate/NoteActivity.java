/*
 * Screen for writing a note. It passes the incoming text, font and color extras to a
 * CreateNoteView. When that view reports a finished note through addNote, the screen returns the
 * three values as a RESULT_OK result and finishes. IntentBuilder builds the launching intent and
 * leaves out any empty value, so the screen receives null for that value.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcreate.R;

public class NoteActivity extends AppCompatActivity implements NoteViewListener {
    /**
     * These keys name both the launch extras and the returned bundle, so callers read the result
     * with the same three names.
     */
    public static String NOTE_FONT = "NOTE_FONT";
    public static String NOTE_COLOR = "NOTE_COLOR";
    public static String NOTE_TEXT = "NOTE_TEXT";

    @BindView(R.id.noteView)
    protected CreateNoteView noteView;

    public NoteActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        // Must follow setContentView so that the noteView id can be found.
        ButterKnife.bind(this);

        noteView.setListener(this);
        initExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Engine.analyticsManager().trackScreen(this, "Create_Note");
    }

    private void initExtras() {
        // With no extras at all, setNote is not called and the view keeps its defaults. If only
        // some keys were set, the missing ones reach setNote as null.
        if (getIntent().getExtras() != null) {
            String font = getIntent().getExtras().getString(NOTE_FONT);
            String color = getIntent().getExtras().getString(NOTE_COLOR);
            String text = getIntent().getExtras().getString(NOTE_TEXT);
            noteView.setNote(text, font, color);
        }
    }

    @Override
    public void addNote(String text, String font, String color) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(NOTE_TEXT, text);
        bundle.putString(NOTE_FONT, font);
        bundle.putString(NOTE_COLOR, color);
        intent.putExtras(bundle);
        // The result reaches the caller only when the screen was launched through startForResult.
        // Launching with start gives the caller no result.
        setResult(RESULT_OK, intent);
        finish();
    }

    public static class IntentBuilder {
        private String font;
        private String color;
        private String text;

        /**
         * Private, so instances come only from init.
         */
        private IntentBuilder() {}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, NoteActivity.class);

            // TextUtils.isEmpty treats null and empty alike, so an empty note text is never sent.
            if (!TextUtils.isEmpty(font)) {
                intent.putExtra(NOTE_FONT, font);
            }

            if (!TextUtils.isEmpty(color)) {
                intent.putExtra(NOTE_COLOR, color);
            }

            if (!TextUtils.isEmpty(text)) {
                intent.putExtra(NOTE_TEXT, text);
            }
            return intent;
        }

        public IntentBuilder setFont(String font) {
            this.font = font;
            return this;
        }

        public IntentBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        public IntentBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public void start(Context context) {
            context.startActivity(build(context));
        }

        public void startForResult(Activity activity, int requestCode) {
            // The activity's onActivityResult later receives this requestCode together with the
            // bundle built in addNote.
            activity.startActivityForResult(build(activity), requestCode);
        }
    }
}
