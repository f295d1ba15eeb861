/*
 * Shows one or more text notes as styled TextViews inside an inflated container, and opens a note
 * display screen when tapped. setNoteDetail handles a single note on the reveal screen and wraps
 * it in a NOTE Media so the tap handler has a list to pass on. setNotes takes a list and, when
 * thumbnail is true, widens the background and shows the gradient overlay. For each note,
 * setMessage and setAuthor build fresh TextViews into the shared message and author fields, and
 * setTypeface must run after both because it styles those fields. addGradientIfRequired waits for
 * the next layout pass and shows the overlay when the content is at least as tall as this view.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.zalrito.NoteDetails;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NoteView extends FrameLayout {

    @BindView(R.id.gradientOverlayNoteReveal)
    protected ImageView gradientOverlay;
    @BindView(R.id.noteDetailContainer)
    protected LinearLayout noteDetailContainer;
    @BindDimen(R.dimen.default_half_margin)
    protected int defaultHalfMargin;
    @BindDimen(R.dimen.default_margin)
    protected int defaultMargin;

    /**
     * Matched against NoteDetails.getFont() in setTypeface; any other font name falls back to the
     * BurbankBigWide asset.
     */
    public static final String JENNASUE = "JennaSue";
    public static final String ANGELINA = "Angelina";
    public static final String BURBANKBIGWIDE = "BurbankBigWide-Light";
    /**
     * Each setMessage and setAuthor call replaces these, so after setNotes they refer to the last
     * note's views only.
     */
    private TextView message;
    private TextView author;
    /**
     * Passed to DisplayNoteActivity on tap; null until setNoteDetail or setNotes runs, and
     * setNotes may store null.
     */
    private List<Media> notesList;

    public NoteView(@NonNull Context context) {
        this(context, null);
    }

    public NoteView(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this view as root, the layout's children attach directly here and the returned view
        // is this one, so ButterKnife also binds the tap listener to this whole view.
        View view = inflate(getContext(), R.layout.reveal_note_detail, this);
        ButterKnife.bind(this, view);
        // Children and padding areas are not clipped, so content drawn past this view's bounds or
        // into its padding stays visible.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * The views are created first because setTypeface and the size overrides below act on them.
     * The overrides replace the builders' sizes of 35 and 24 with 16 and 10. Views are appended,
     * so a second call adds a second message and author pair.
     */
    public void setNoteDetail(NoteDetails noteDetail, long id) {
        //this should be called only if its reveal screen
        setMessage(noteDetail);
        setAuthor(noteDetail, id);
        setTypeface(noteDetail);

        // setting root view le/ri margin 0 for background (gradient to be full screen width)
        ((ViewGroup.MarginLayoutParams) ((View) noteDetailContainer.getParent()).getLayoutParams()).
                setMargins(0, 0, 0, 0);

        //setting padding to note container
        noteDetailContainer.setPadding(defaultMargin, defaultMargin, defaultMargin, 0);

        //reducing text size, to display small size txt on reveal screen
        message.setTextSize(16);
        author.setTextSize(10);

        noteDetailContainer.addView(message);
        noteDetailContainer.addView(author);
        // Registered after the views are added so the next layout pass measures this message and
        // author.
        addGradientIfRequired();

        // Arrays.asList gives a fixed-size list, and its class implements Serializable, so the
        // cast in openNotes holds for this path.
        Media media = new Media(null, null,  Media.MediaType.NOTE, null, 0,0, 0);
        media.setNote(noteDetail);
        notesList = Arrays.asList(media);
    }

    /**
     * Unlike setNoteDetail, only the left and right margins are zeroed here, and the text keeps
     * the builders' sizes of 35 and 24. In thumbnail mode the overlay is made visible before the
     * layout check runs.
     */
    public void setNotes(List<Media> notesList, boolean thumbnail) {
        this.notesList = notesList;
        if(thumbnail) {
            // setting root view le/ri margin 0 for background (gradient to be full screen width)
            ((ViewGroup.MarginLayoutParams) ((View) noteDetailContainer.getParent()).getLayoutParams()).
                    leftMargin = 0;
            ((ViewGroup.MarginLayoutParams) ((View) noteDetailContainer.getParent()).getLayoutParams()).
                    rightMargin = 0;

            //setting padding to note container
            noteDetailContainer.setPadding(defaultMargin, defaultMargin, defaultMargin, 0);

            gradientOverlay.setVisibility(VISIBLE);
            addGradientIfRequired();
        }

        // Each note appends a message and then an author, so two notes add four children in the
        // order message1, author1, message2, author2.
        if(notesList != null) {
            for (Media media: notesList) {
                setMessage(media.getNote());
                // A null user id makes setAuthor use the R.string.a_friend text.
                setAuthor(media.getNote(), media.getUserid());
                setTypeface(media.getNote());
                noteDetailContainer.addView(message);
                noteDetailContainer.addView(author);
            }
        }
    }

    /**
     * The check waits for a global layout because measured heights are zero before the view has
     * been laid out.
     */
    private void addGradientIfRequired() {
        // show background gradient if note length is more
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the check run once; otherwise every later
                    // layout would repeat it.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Both fields are null when no note has been set yet.
                    if (message == null || author == null) {
                        return;
                    }
                    int rootViewPadding = noteDetailContainer.getPaddingTop() +
                            noteDetailContainer.getPaddingBottom();
                    // Only the last message and author built are measured. Example: padding 16 top
                    // plus 0 bottom, message 300 and author 40 give 356; a view height of 356 or
                    // less shows the gradient.
                    if (rootViewPadding + message.getMeasuredHeight() + author.getMeasuredHeight() >=
                            getMeasuredHeight()) {
                        gradientOverlay.setVisibility(VISIBLE);
                        // Clearing the container's gravity makes the content start from its
                        // top-left corner instead of wherever the layout's gravity placed it.
                        noteDetailContainer.setGravity(Gravity.NO_GRAVITY);
                    }
                }
            });
        }
    }

    private void setTypeface(NoteDetails noteDetails) {
        Typeface typeFace;
        String fontPath;
        // A switch on a String throws NullPointerException when getFont() returns null.
        switch (noteDetails.getFont()) {
            case JENNASUE:
                fontPath = "font/JennaSue.ttf";
                break;
            case ANGELINA:
                fontPath = "font/Angelina.ttf";
                break;
            case BURBANKBIGWIDE:
            default:
                fontPath = "font/BurbankBigWide-Light.otf";
                break;
        }
        // Fonts are read from the app context's assets; createFromAsset throws a RuntimeException
        // if the file cannot be loaded.
        typeFace = Typeface.createFromAsset(Engine.getAppContext().getAssets(), fontPath);
        message.setTypeface(typeFace);
        author.setTypeface(typeFace);
    }

    private void setMessage(NoteDetails noteDetails) {
        message = new TextView(getContext());
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse.
        message.setTextColor(Color.parseColor(noteDetails.getColor()));
        message.setText(noteDetails.getText());
        // Alignment follows the CENTER_HORIZONTAL gravity, so each line of the message is centred.
        message.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        message.setTextSize(35);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0 , 0);
        message.setLayoutParams(layoutParams);
    }

    private void setAuthor(NoteDetails noteDetails, Long authorId) {
        String fullName = getContext().getString(R.string.a_friend);
        if (authorId != null) {
            User authorInfo = Engine.userManager().getProfile(authorId);
            // A missing profile or an empty full name keeps the fallback text; a full name X is
            // shown as "-X".
            if (authorInfo != null && !TextUtils.isEmpty(authorInfo.getFullName()))
                fullName = authorInfo.getFullName();
        }
        author = new TextView(getContext());
        author.setText("-"+fullName);
        author.setTextColor(Color.parseColor(noteDetails.getColor()));
        // The signature lines up with the end edge of the view, which is the right edge in
        // left-to-right layouts.
        author.setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
        author.setTextSize(24);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The half margin above separates the name from its message, and the full margin below
        // spaces it from the next note's message in setNotes.
        layoutParams.setMargins(0, defaultHalfMargin, 0 , defaultMargin);
        author.setLayoutParams(layoutParams);
    }

    /**
     * With no id, the binding sets this handler on the view itself. The cast succeeds only if the
     * stored list's class implements Serializable; a null list is sent as a null extra.
     */
    @OnClick
    protected void openNotes() {
        HashMap<String, String> data = new HashMap<>();
        data.put("itemType", "Note");
        Engine.analyticsManager().track("RevealScreen_ItemTapped", data);

        Intent intent = new Intent(getContext(), DisplayNoteActivity.class);
        intent.putExtra("NOTES_TO_DISPLAY", (Serializable)notesList);
        getContext().startActivity(intent);
    }
}
