/*
 * A note editor that shows a message field, an author line and three buttons, and lets the user
 * cycle through three fonts and three colors before signing. init binds the views, fills the color
 * palette from the bound resource colors and applies the defaults. setNote restores a saved note,
 * font name and hex color, then reapplies the styling. The sign button hands the text, font name
 * and hex color to the listener, or shakes and shows a toast when the text is empty. The current
 * choice lives in font and color, and fontIndex and colorIndex mark its position in fonts and
 * colors so that cycling continues from a restored choice.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public class CreateNoteView extends FrameLayout {

    /**
     * These names are both the values handed out with a note and the keys matched in setTypeface
     * to pick a font file.
     */
    public static final String ANGELINA = "Angelina";
    public static final String BURBANKBIGWIDE = "BurbankBigWide-Light";
    public static final String JENNASUE = "JennaSue";
    @BindView(R.id.authorTextView)
    protected TextView author;
    @BindView(R.id.messageEditText)
    protected EditText message;
    @BindView(R.id.changeFontButton)
    protected TextView changeFontButton;
    @BindView(R.id.changeColorButton)
    protected View changeColorButton;
    @BindView(R.id.signButton)
    protected TextView signButton;
    @BindColor(R.color.black)
    protected int blackColor;
    @BindColor(R.color.red)
    protected int redColor;
    @BindColor(R.color.zalrito_purple)
    protected int purpleColor;
    @BindDimen(R.dimen.default_margin)
    protected int defaultMargin;
    /**
     * Receives the finished note from addNote.
     */
    private NoteViewListener listener;
    @ColorInt
    private int color;
    private String font;
    /**
     * colorIndex and fontIndex give the position of the current choice in colors and fonts;
     * changeColor and changeFont advance from here and wrap back to 0.
     */
    private int colorIndex = 0;
    private int fontIndex = 0;
    /**
     * Filled in init in the order black, red, purple, so index 0 is the default color.
     */
    private int[] colors = new int[3];
    private String[] fonts = new String[]{ANGELINA, BURBANKBIGWIDE, JENNASUE};

    public CreateNoteView(@NonNull Context context) {
        super(context);
        init();
    }

    public CreateNoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreateNoteView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(NoteViewListener listener) {
        this.listener = listener;
    }

    private void init() {
        View view = inflate(getContext(), R.layout.create_note_view, this);
        // Binding must come first, because it fills the view fields and blackColor, redColor and
        // purpleColor; if the palette were read before binding, all three entries would be 0.
        ButterKnife.bind(this, view);
        changeFontButton.setOnTouchListener(new SpringTouchListener());
        changeColorButton.setOnTouchListener(new SpringTouchListener());
        signButton.setOnTouchListener(new SpringTouchListener());
        colors[0] = blackColor;
        colors[1] = redColor;
        colors[2] = purpleColor;
        // The defaults are black and Angelina, index 0 of each array, which matches the initial
        // values of colorIndex and fontIndex.
        color = colors[0];
        font = fonts[0];
        setTypeface();
        setColor();
        setAuthor();
    }

    /**
     * A null or empty argument leaves that part of the current state unchanged. A typeface name
     * that is not in fonts is still stored, but fontIndex keeps its old value. Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse. For example, if noteColor
     * parses to the purple resource color, colorIndex becomes 2, so the next changeColor wraps to
     * black.
     */
    public void setNote(String note, String typeface, String noteColor) {
        if (!TextUtils.isEmpty(note)) {
            message.setText(note);
        }
        if (!TextUtils.isEmpty(typeface)) {
            font = typeface;
            for (int i = 0; i < fonts.length; i++) {
                if (typeface.equals(fonts[i])) {
                    fontIndex = i;
                }
            }
        }
        if (!TextUtils.isEmpty(noteColor)) {
            color = Color.parseColor(noteColor);
            for (int i = 0; i < colors.length; i++) {
                if (color == colors[i]) {
                    colorIndex = i;
                }
            }
        }
        setTypeface();
        setColor();
        setAuthor();
    }

    @OnClick(R.id.signButton)
    protected void addNote() {
        // The color is sent as a hex string converted by Util.getHexColorFromInt, and the font as
        // its name from fonts or from setNote.
        if (message.getText() != null && !TextUtils.isEmpty(message.getText().toString())) {
            listener.addNote(message.getText().toString(), font, Util.getHexColorFromInt(color));
        } else {
            // The button rocks 0 to 10 to 0 to -10 to 0 degrees in 100 ms. A repeat count of 5
            // gives 6 plays, about 600 ms in all.
            ObjectAnimator animation = ObjectAnimator.ofFloat(signButton, "rotation", 0, 10, 0, -10, 0);
            animation.setRepeatCount(5);
            animation.setDuration(100);
            animation.start();
            Toast.makeText(getContext(), R.string.please_write_a_note, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.changeFontButton)
    protected void changeFont() {
        // For example, fontIndex 2 (JennaSue) becomes 3, which is at least fonts.length, so it
        // resets to 0 (Angelina).
        fontIndex++;
        if (fontIndex >= fonts.length) {
            fontIndex = 0;
        }
        font = fonts[fontIndex];
        setTypeface();
    }

    @OnClick(R.id.changeColorButton)
    protected void changeColor() {
        colorIndex++;
        if (colorIndex >= colors.length) {
            colorIndex = 0;
        }
        color = colors[colorIndex];
        setColor();
    }

    private void setColor() {
        // The changeColorButton background must be a LayerDrawable with an innerSolid
        // GradientDrawable layer; otherwise these casts throw ClassCastException.
        LayerDrawable bgDrawable = (LayerDrawable) changeColorButton.getBackground();
        GradientDrawable shape = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.innerSolid);
        shape.setColor(color);
        message.setTextColor(color);
        author.setTextColor(color);
    }

    private void setTypeface() {
        String typefaceName;
        // default is placed just above the BURBANKBIGWIDE case, so any unknown font name falls
        // through to the Burbank file.
        switch (font) {
            case JENNASUE:
                typefaceName = "font/JennaSue.ttf";
                break;
            case ANGELINA:
                typefaceName = "font/Angelina.ttf";
                break;
            default:
            case BURBANKBIGWIDE:
                typefaceName = "font/BurbankBigWide-Light.otf";
                break;
        }
        // A new Typeface is loaded from the app-level assets on every call, and the same face is
        // applied to the message, the author and the font button, so the button previews the font.
        Typeface typeface = Typeface.createFromAsset(Engine.getAppContext().getAssets(), typefaceName);
        message.setTypeface(typeface);
        author.setTypeface(typeface);
        changeFontButton.setTypeface(typeface);
    }

    private void setAuthor() {
        User user = Engine.userManager().getMyProfile();
        // The result reads "- " followed by the profile's full name, or the a_friend string when
        // there is no profile or the name is empty.
        this.author.setText("- " + (user != null && !TextUtils.isEmpty(user.getFullName()) ? user.getFullName() : this.getContext().getString(R.string.a_friend)));
    }
}
