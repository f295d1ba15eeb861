/*
 * Shows a text editor as an overlay added to the activity's content view, not a real dialog. init
 * inflates it once; show fills and focuses the field, forces the soft keyboard and attaches the
 * overlay. Done, from the keyboard or the button, reports the text to the TextTouchListener and
 * detaches; back detaches without reporting. The context must be an Activity.
 */
package me.obbetec.doodle.views;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import me.obbetec.doodle.DoodleEditTextListener;
import me.obbetec.doodle.R;
import me.obbetec.doodle.gestures.creator.TextTouchListener;

public class DoodleTextDialog implements DoodleEditTextListener {
    private TextTouchListener listener;
    private LayoutTransition layoutTransition;
    private ViewGroup viewGroup;
    private ViewGroup mainLayout;
    private DoodleEditText yourEditText;
    private Context context;

    public DoodleTextDialog(Context context, TextTouchListener listener) {
        this.context = context;
        this.listener = listener;
        init();
    }

    public void init() {
        layoutTransition = new LayoutTransition();

        // Inflated with the content root as parent but not attached, so it gets that parent's
        // layout params and is added only in show.
        viewGroup = (ViewGroup) ((Activity)context).getWindow().getDecorView().findViewById(android.R.id.content);
        mainLayout = (ViewGroup) ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_text, viewGroup, false);
        mainLayout.setClickable(true);
        viewGroup.setLayoutTransition(layoutTransition);
    }

    public void show(String text, int color) {
        yourEditText = (DoodleEditText) mainLayout.findViewById(R.id.doodleText);
        // Null keeps the text left in the field from the previous show, since the layout is
        // inflated once.
        if(text != null) {
            yourEditText.setText(text);
        }
        yourEditText.setListener(this);
        yourEditText.setSingleLine(true);
        yourEditText.requestFocus();
        yourEditText.setTextColor(color);

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forced showing keeps the keyboard up until the close handlers hide it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        yourEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Adding a view that already has a parent throws, so show needs a close in between.
        viewGroup.addView(mainLayout);
        mainLayout.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               DoodleTextDialog.this.onDone();
            }
        });
    }

    @Override
    public void onKeyboardClosed() {
        viewGroup.removeView(mainLayout);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
    }

    @Override
    public void onDone() {
        listener.onTextChanged(yourEditText.getText().toString());
        viewGroup.removeView(mainLayout);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
    }

}
