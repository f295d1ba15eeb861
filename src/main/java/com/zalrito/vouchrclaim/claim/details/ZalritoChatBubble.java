/*
 * Builds one chat row from a ZalritoMessage. setData picks the bubble background and sender
 * details from the row's place in its group, and tints the bubble from a Palette swatch. It then
 * turns each display item into a child view of the bubble, in order. The swatch and the
 * isSelf/isServerMessage flags are set first in setData, because the gravity, text-colour and
 * macro helpers read them while the children are built. Clicks on button and link items go to the
 * listener stored by setOnClickListener. toggleSelected darkens the tint and shows the timestamp.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.graphics.Palette;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.GlideRequest;
import com.zalrito.vouchrcommon.engine.ClaimConfig;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.ZalritoWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.ZalritoMacroExpansion;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;

import org.andengine.util.adt.array.ArrayUtils;

/**
 * Chat row for one ZalritoMessage: a tinted bubble whose children are built from the message's
 * display items, plus an optional sender avatar, a sender name and a timestamp. Rows are rebound
 * through setData, so every piece of per-message state is reset there.
 */
public class ZalritoChatBubble extends RelativeLayout {

    /**
     * Alpha for the whole row while the message is only stored locally (isLocalOnly); synced
     * messages are drawn fully opaque.
     */
    private static final float LOCAL_ITEM_ALPHA = 0.7f;
    private static final float SYNCED_ITEM_ALPHA = 1f;

    /**
     * Media URL that gets its own card treatment in DD_TYPE_CARD_IMAGE: a different height
     * dimension, a border drawable and an 8dp top margin.
     */
    private static final String PAYPAL_GIFT_CARD = "https://cdn.example/merchants/giftCardPreviews/paypal.png";

    /**
     * Optional sender avatar from the layout; every use is null-checked, so a layout without it
     * still works.
     */
    private ProfileWebImage profileWebImage;

    private LinearLayout bubbleView;

    private View topSpacerView;
    private TextView nameView;

    /**
     * Wrapper built in setOnClickListener; button and link children forward their clicks to it.
     */
    private View.OnClickListener listener;

    private ZalritoMessage item;
    private Voucher voucher;
    /**
     * True when the sender id from the message's sender URI belongs to the current user; it drives
     * tint, gravity and text colour.
     */
    private boolean isSelf;
    private boolean isServerMessage;

    /**
     * Set from setData's showTime; when true, deselecting a row leaves the timestamp visible.
     */
    private boolean showTimeByDefault = false;
    /**
     * Toggled only by toggleSelected and not cleared in setData, so setData re-applies whatever
     * state is current.
     */
    private boolean selected = false;

    private BurbankTextView timestampLabel;

    /**
     * Rebuilt on each setData; its RGB is the bubble tint, and its body and title text colours
     * feed the text helpers.
     */
    private Palette.Swatch colorSwatch;
    /**
     * A colour resource id, not a colour int; it is resolved through ContextCompat only for the
     * user's own bubbles under the NEW details version.
     */
    @ColorRes
    private int closestColorToWrappingPaper;

    private LinearLayout userContainer; //Shared container for all user icon items of a message

    private int bubbleMarginEnd; //End margin of the bubble as inflated

    /**
     * Both constructors leave the child fields unset; they are filled in onFinishInflate, so the
     * bubble must be inflated from a layout that holds the referenced ids before setData is
     * called.
     */
    public ZalritoChatBubble(Context context) {
        super(context);
    }

    public ZalritoChatBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skips the lookups in the layout editor preview, where the row is only drawn.
        if (!isInEditMode()) {
            init();
        }
    }

    /**
     * Caches the child views by id. bubbleView, topSpacer and timestampView are used in setData
     * without null checks, so the layout must contain them. The avatar and the name view may be
     * absent.
     */
    private void init() {
        profileWebImage = (ProfileWebImage) findViewById(R.id.zalritoChatCellProfileImg);
        if (profileWebImage != null) {
            profileWebImage.enableBorder(false);
        }
        bubbleView = (LinearLayout) findViewById(R.id.bubbleView);
        nameView = (TextView) findViewById(R.id.nameView);
        topSpacerView = findViewById(R.id.topSpacer);

        // Lets children draw outside the bubble's bounds and padding instead of being clipped.
        bubbleView.setClipChildren(false);
        bubbleView.setClipToPadding(false);
        // Records the end margin from the layout so setData can restore it after a
        // DD_TYPE_ZALRITO_IMAGE item has replaced it with 64dp.
        bubbleMarginEnd = ((ViewGroup.MarginLayoutParams) bubbleView.getLayoutParams()).getMarginEnd();

        timestampLabel = (BurbankTextView) findViewById(R.id.timestampView);
    }

    /**
     * Wraps the caller's listener so that a null argument becomes a no-op instead of a null field;
     * the same wrapper is stored in listener for the button and link items built later.
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        this.listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
            }
        };
        super.setOnClickListener(this.listener);
    }

    /**
     * Shorthand for a plain, non-button text view.
     */
    private BurbankTextView createBubbleTextView(Spanned text, int gravity, @ColorInt int colour) {
        return createBubbleTextView(text, gravity, colour, false);
    }

    /**
     * Inflates one of two text layouts with a null parent. Any layout_ attributes on the layout
     * root are therefore dropped, and match-width, wrap-height LinearLayout params are set
     * instead. Later code that casts these params to LinearLayout.LayoutParams depends on this.
     */
    private BurbankTextView createBubbleTextView(Spanned text, int gravity, @ColorInt int colour, boolean button) {
        BurbankTextView textView;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (!button) {
            textView = (BurbankTextView) inflater.inflate(R.layout.bubble_text_view, null);
        } else {
            textView = (BurbankTextView) inflater.inflate(R.layout.bubble_text_button, null);
        }

        textView.setText(text);
        textView.setTextColor(colour);
        textView.setHasShadow(false);
        textView.setGravity(gravity);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);

        return textView;
    }

    /**
     * Full-width, fit-centre voucher image forced into its unclaimed look; the text argument is
     * not used in the body.
     */
    private ZalritoWebImage createZalritoWebImage(Voucher voucher, SpannableString text) {
        ZalritoWebImage zalritoWebImage = new ZalritoWebImage(bubbleView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zalritoWebImage.setLayoutParams(params);
        zalritoWebImage.getWebImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        zalritoWebImage.setZalritoImageForceUnclaimedView(voucher);
        return zalritoWebImage;
    }

    /**
     * Image view with the given pixel width and height as LinearLayout params, loading url at
     * creation.
     */
    private WebImage createWebImage(String url, int width, int height) {
        WebImage webImage = new WebImage(bubbleView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        webImage.setLayoutParams(params);

        webImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        webImage.setUrl(url, null, false);

        return webImage;
    }

    /**
     * Centred caption with 30dp side padding. The CENTER gravity set here replaces the
     * CENTER_HORIZONTAL passed to createBubbleTextView.
     */
    private BurbankTextView createImgCaption(SpannableString text, @ColorInt int colour) {
        BurbankTextView captionView = createBubbleTextView(text, Gravity.CENTER_HORIZONTAL, colour);
        captionView.setGravity(Gravity.CENTER);
        captionView.setPadding(Util.dpToPixel(30), 0, Util.dpToPixel(30), 0);
        return captionView;
    }

    /**
     * Horizontal row with a small icon on the left and 14sp text on the right. defaultDrawableId
     * of -1 means no placeholder or error image, and imageColorFilter of Integer.MAX_VALUE means
     * no outline transform. Every call in setData passes -1 and a text colour, so the outline is
     * built from that colour.
     */
    private View createLeftImgAndText(int defaultDrawableId, String url, SpannableString text, @ColorInt int color, @ColorInt int imageColorFilter) {
        LinearLayout layout = new LinearLayout(bubbleView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // The 200dp height given here is replaced on the next lines by 20x20dp params with a 5dp
        // start and 10dp vertical margins.
        WebImage webImg = createWebImage(url, ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPixel(200));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(Util.dpToPixel(20), Util.dpToPixel(20));
        imageParams.setMargins(Util.dpToPixel(5), Util.dpToPixel(10), Util.dpToPixel(0), Util.dpToPixel(10));
        webImg.setLayoutParams(imageParams);

        // Loads url into the icon through Glide as well as through setUrl in createWebImage, with
        // the optional placeholder and outline applied to this request.
        GlideRequest<Drawable> load = GlideApp.with(getContext()).load(url);
        if (defaultDrawableId != -1) {
            load.placeholder(defaultDrawableId).error(defaultDrawableId);
        }
        if (imageColorFilter != Integer.MAX_VALUE) {
            load.transform(new ImageUtils.OutlineTransform(imageColorFilter, 2));
        }
        load.into(webImg);

        BurbankTextView textView = createBubbleTextView(text, Gravity.LEFT, color);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(Util.dpToPixel(10), Util.dpToPixel(10), Util.dpToPixel(10), Util.dpToPixel(10));
        textView.setLayoutParams(textViewLayoutParams);
        textView.setTextSize(14); //Tiny text

        layout.addView(webImg);
        layout.addView(textView);

        return layout;
    }

    /**
     * Text on a white rounded background. colour is a colour resource id, as R.color.zalrito_black
     * is, and it is resolved with ContextCompat for the text colour.
     */
    private BurbankTextView createHighlightedText(SpannableString text, int colour) {
        BurbankTextView textView = createBubbleTextView(text, Gravity.CENTER_HORIZONTAL, colour);

        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The drawable set here replaces the plain white colour set on the line above.
        textView.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rounded_corner_white_background_shape));
        textView.setTextColor(ContextCompat.getColor(getContext(), colour));
        textView.setPadding(Util.dpToPixel(10), Util.dpToPixel(5), Util.dpToPixel(10), Util.dpToPixel(5));
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(Util.dpToPixel(10), Util.dpToPixel(10), Util.dpToPixel(10), Util.dpToPixel(10));
        textView.setLayoutParams(textViewLayoutParams);
        return textView;
    }

    /**
     * Avatar for user at the given pixel size with a 5dp margin on each side; the user comes from
     * the profile lookup unchanged.
     */
    private ProfileWebImage createUserProfileWebImage(User user, Context context, int width, int height) {
        ProfileWebImage pWebImage = new ProfileWebImage(context);
        pWebImage.setUser(user);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(Util.dpToPixel(5), Util.dpToPixel(5), Util.dpToPixel(5), Util.dpToPixel(5));
        pWebImage.setLayoutParams(params);

        return pWebImage;
    }

    private WebImage createBadgeWebImage(String url, int width, int height) {
        return createWebImage(url, width, height);
    }

    /**
     * Wraps view in a RelativeLayout the size of the view's own layout params and overlays the
     * badge. positioning holds RelativeLayout ALIGN_LEFT/RIGHT/TOP/BOTTOM verbs, each mapped to
     * the matching ALIGN_PARENT_ rule. For example {ALIGN_RIGHT, ALIGN_TOP} pins the badge to the
     * top-right corner. view must already have layout params.
     */
    private ViewGroup addBadgeToView(View view, WebImage badgeWebImage, int[] positioning, Context context) {
        RelativeLayout l = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height);
        l.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(badgeWebImage.getLayoutParams());

        if (ArrayUtils.contains(positioning, RelativeLayout.ALIGN_LEFT)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        if (ArrayUtils.contains(positioning, RelativeLayout.ALIGN_RIGHT)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        if (ArrayUtils.contains(positioning, RelativeLayout.ALIGN_BOTTOM)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        if (ArrayUtils.contains(positioning, RelativeLayout.ALIGN_TOP)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        badgeWebImage.setLayoutParams(params);

        l.addView(view);
        l.addView(badgeWebImage);

        return l;
    }

    /**
     * Expands macros in text using the message date, colouring emphasis, alert and link spans from
     * the swatch. It returns null when text is null or no message is bound yet. Since it reads
     * colorSwatch, it is only valid after setupColorSwatch.
     */
    private SpannableString fillMacros(String text) {
        SpannableString filledText = null;
        if (text != null && item != null) {
            int emphasisColor = getEmphasisTextColor();
            int alertColor = getEmphasisTextColor();
            int linkColor = getDirectionalTextColor();
            filledText = ZalritoMacroExpansion.defaultInstance(text, item.getDate()).setEmphasisColor(emphasisColor).setAlertColor(alertColor).setLinkColor(linkColor).toSpannableString();
        }
        return filledText;
    }

    /**
     * Rebinds the row to a message. It clears the old children and the shared user-icon row, then
     * resets visibility and the bubble width. chatLocation picks the background shape and which
     * sender details appear. Each display item becomes a child in list order, and the current
     * selection state is applied last.
     */
    public void setData(ZalritoMessage item, Voucher voucher, boolean showTime, TimelineAdapter.ChatLocation chatLocation, @ColorRes int closestColor) {
        this.item = item;
        this.voucher = voucher;
        this.closestColorToWrappingPaper = closestColor;

        bubbleView.removeAllViews();
        userContainer = null;
        showTimeByDefault = showTime;
        if (showTime) {
            timestampLabel.setVisibility(VISIBLE);
        } else {
            timestampLabel.setVisibility(GONE);
        }
        // The sender id is the last path segment of the sender URI parsed as a long; for a URI
        // ending in /42 the user manager is asked about 42. A non-numeric segment makes
        // Long.valueOf throw.
        isSelf = Engine.userManager().isSelf(Long.valueOf(item.getSenderUri().getLastPathSegment()));
        isServerMessage = item.getMessageType() == ZalritoMessage.MessageType.SERVER;

        // Must run after isSelf and isServerMessage are set and before any child is built, because
        // the colour helpers and fillMacros read the swatch.
        setupColorSwatch();

        if (nameView != null) {
            nameView.setVisibility(GONE);
        }

        if (profileWebImage != null) {
            profileWebImage.setVisibility(INVISIBLE);
        }

        // Name, avatar and spacer are hidden here and shown again only for the locations that need
        // them, so a recycled row keeps nothing from its last message.
        topSpacerView.setVisibility(GONE);

        // Fallback background, kept for SINGLE and for any location the switch does not list.
        int drawRes = R.drawable.chat_right_single_background;

        //Pick the bubble background and sender details for the bubble's position in its group
        switch(chatLocation) {
            case RIGHT_TOP:
                topSpacerView.setVisibility(VISIBLE);
                drawRes = R.drawable.chat_right_top_background;
                break;
            case RIGHT_MIDDLE:
                drawRes = R.drawable.chat_right_middle_background;
                break;
            case RIGHT_BOTTOM:
                drawRes = R.drawable.chat_right_bottom_background;
                break;
            case LEFT_BOTTOM:
                // In a left-hand group only the bottom bubble shows the sender's avatar, and only
                // the top bubble shows the name; the middle bubble shows neither.
                User sender = Engine.userManager().getProfile(Long.valueOf(item.getSenderUri().getLastPathSegment()));
                if (sender != null && profileWebImage != null) {
                    profileWebImage.setVisibility(VISIBLE);
                    profileWebImage.setUser(sender);
                }
                drawRes = R.drawable.chat_left_bottom_background;
                break;
            case LEFT_MIDDLE:
                drawRes = R.drawable.chat_left_middle_background;
                break;
            case LEFT_TOP:
                topSpacerView.setVisibility(VISIBLE);
                User user = Engine.userManager().getProfile(Long.valueOf(item.getSenderUri().getLastPathSegment()));
                if (user != null && nameView != null) {
                    nameView.setVisibility(VISIBLE);
                    nameView.setText(user.getContactShortUsername());
                }
                drawRes = R.drawable.chat_left_top_background;
                break;
            // A lone bubble from another user gets both the name and the avatar. A lone bubble of
            // the user's own gets only the spacer and the single background.
            case SINGLE:
                topSpacerView.setVisibility(VISIBLE);
                if (!isSelf) {
                    User u = Engine.userManager().getProfile(Long.valueOf(item.getSenderUri().getLastPathSegment()));
                    if (u != null && nameView != null) {
                        nameView.setVisibility(VISIBLE);
                        nameView.setText(u.getContactShortUsername());
                    }
                    if (u != null && profileWebImage != null) {
                        profileWebImage.setVisibility(VISIBLE);
                        profileWebImage.setUser(u);
                    }
                }
                break;
            default:
                break;
        }

        bubbleView.setBackground(ContextCompat.getDrawable(getContext(), drawRes));
        // The background is mutated before tinting so the tint stays on this bubble and does not
        // reach other views that load the same drawable resource.
        Drawable bubbleBackground = DrawableCompat.wrap(bubbleView.getBackground());
        bubbleBackground.mutate();
        DrawableCompat.setTint(bubbleBackground, colorSwatch.getRgb());

        if (this.item.isLocalOnly()) {
            setAlpha(LOCAL_ITEM_ALPHA);
        } else {
            setAlpha(SYNCED_ITEM_ALPHA);
        }

        // Picture items and DD_TYPE_ZALRITO_IMAGE widen the bubble to MATCH_PARENT. The width is
        // set back here, with the end margin, so a rebound bubble starts at WRAP_CONTENT again.
        bubbleView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((ViewGroup.MarginLayoutParams) bubbleView.getLayoutParams()).setMarginEnd(bubbleMarginEnd);

        // Children are appended in the order of getDisplayData, and each item type maps to one
        // kind of view. Types that are not handled fall through to a red error text.
        for (DataDisplayItem bubbleFeedItem : item.getDisplayData()) {
            switch (bubbleFeedItem.getType()) {
                case DD_TYPE_TEXT:
                    int gravity = getDirectionalGravity();
                    // Text holding the SA_STYLE.link marker is centred instead of following the
                    // sender's side.
                    if (bubbleFeedItem.getText() != null && bubbleFeedItem.getText().contains("SA_STYLE.link")) {
                        gravity = Gravity.CENTER_HORIZONTAL;
                    }
                    bubbleView.addView(createBubbleTextView(fillMacros(bubbleFeedItem.getText()), gravity, getDirectionalTextColor()));
                    break;
                case DD_TYPE_HTML:
                    gravity = getDirectionalGravity();

                    // Newlines are turned into <br/> first, because Html.fromHtml treats a raw
                    // newline as plain whitespace. HTML items are not passed through fillMacros.
                    bubbleView.addView(createBubbleTextView(Html.fromHtml(bubbleFeedItem.getText().replace("\n", "<br/>")), gravity, getDirectionalTextColor()));
                    break;
                case DD_TYPE_CENTRED_TEXT:
                    gravity = Gravity.CENTER_HORIZONTAL;
                    bubbleView.addView(createBubbleTextView(fillMacros(bubbleFeedItem.getText()), gravity, getDirectionalTextColor()));
                    break;
                case DD_TYPE_IMAGE_CAPTION:
                    bubbleView.addView(createImgCaption(fillMacros(bubbleFeedItem.getText()), getDirectionalTextColor()));
                    break;
                case DD_TYPE_IMAGE:
                case DD_TYPE_ANIMATION:
                case DD_TYPE_GAME_IMAGE:
                    // A picture spans the widest bubble; in a wrapping one it would be laid out, and
                    // so loaded, at the size of the empty bubble.
                    bubbleView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    FrameLayout frameLayout = new FrameLayout(bubbleView.getContext());
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A fresh MarginLayoutParams has zero side margins, so this adds only 10dp
                    // above and below the picture.
                    params.setMargins(params.leftMargin, Util.dpToPixel(10), params.rightMargin, Util.dpToPixel(10));
                    frameLayout.setLayoutParams(params);

                    WebImage webImage = createWebImage(bubbleFeedItem.getMediaUrl(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    scalePictureFromDDI(bubbleFeedItem, webImage);
                    frameLayout.addView(webImage);
                    webImage.setOnTouchListener(new SpringTouchListener());
                    bubbleView.addView(frameLayout);
                    break;
                case DD_TYPE_ZALRITO_IMAGE:
                    //Wide layouts for zalrito images
                    RelativeLayout.LayoutParams bubbleParams = (RelativeLayout.LayoutParams)bubbleView.getLayoutParams();
                    // Zalrito images stretch the bubble to full width, leaving a 64dp gap at the
                    // end side.
                    bubbleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    bubbleParams.setMarginEnd(Util.dpToPixel(64));
                    bubbleView.setLayoutParams(bubbleParams);

                    // The voucher bound in setData is drawn here, not the item's media URL; the
                    // item supplies only the scale mode.
                    ZalritoWebImage zalritoWebImage = createZalritoWebImage(voucher, fillMacros(bubbleFeedItem.getText()));
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(zalritoWebImage.getLayoutParams());
                    params2.setMargins(params2.leftMargin, Util.dpToPixel(10), params2.rightMargin, Util.dpToPixel(10));
                    zalritoWebImage.setLayoutParams(params2);
                    zalritoWebImage.setOnTouchListener(new SpringTouchListener());

                    scalePictureFromDDI(bubbleFeedItem, zalritoWebImage.getWebImageView());

                    bubbleView.addView(zalritoWebImage);
                    break;
                case DD_TYPE_QUOTED_TEXT:
                    // Passes a colour resource id, which createHighlightedText resolves for the
                    // text colour.
                    bubbleView.addView(createHighlightedText(fillMacros(bubbleFeedItem.getText()), R.color.zalrito_black));
                    break;
                case DD_TYPE_LEFT_IMAGE_AND_TEXT:
                    bubbleView.addView(createLeftImgAndText(-1, bubbleFeedItem.getMediaUrl(), fillMacros(bubbleFeedItem.getText()),
                            getDirectionalTextColor(), getDirectionalTextColor()));
                    break;
                case DD_TYPE_USER_ICON:
                    // The first user icon in a message creates one padded horizontal row, and
                    // later icons are appended to it. The row stays where the first icon put it,
                    // even if other items come between. setData resets it to null so the next
                    // message starts a new row.
                    if (userContainer == null) {
                        userContainer = new LinearLayout(bubbleView.getContext());
                        userContainer.setPadding(Util.dpToPixel(5), Util.dpToPixel(5), Util.dpToPixel(5), Util.dpToPixel(5));
                        userContainer.setGravity(getDirectionalGravity());
                        userContainer.setOrientation(LinearLayout.HORIZONTAL);
                        bubbleView.addView(userContainer);
                    }
                    // The profile id is the last path segment of the item's media URL parsed as a
                    // long, as for the sender id above.
                    User user = Engine.userManager().getProfile(Long.valueOf(Uri.parse(bubbleFeedItem.getMediaUrl()).getLastPathSegment()));
                    userContainer.addView(createUserProfileWebImage(user, userContainer.getContext(), Util.dpToPixel(35), Util.dpToPixel(35)));
                    break;
                case DD_TYPE_USER_ICON_LARGE:
                    // A large icon gets its own centred row with 10dp margins and an 80dp avatar,
                    // and does not use the shared userContainer.
                    user = Engine.userManager().getProfile(Long.valueOf(Uri.parse(bubbleFeedItem.getMediaUrl()).getLastPathSegment()));
                    ProfileWebImage pWebImage = createUserProfileWebImage(user, bubbleView.getContext(), Util.dpToPixel(80), Util.dpToPixel(80));
                    LinearLayout container = new LinearLayout(bubbleView.getContext());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(Util.dpToPixel(10), Util.dpToPixel(10), Util.dpToPixel(10), Util.dpToPixel(10));
                    container.setLayoutParams(params1);
                    container.setOrientation(LinearLayout.HORIZONTAL);
                    container.setGravity(Gravity.CENTER_HORIZONTAL);

                    container.addView(pWebImage);
                    bubbleView.addView(container);
                    break;
                case DD_TYPE_EVENT_DETAILS:
                    int eventColor = getEmphasisTextColor();
                    // Event details take the swatch title colour for both the text and the icon
                    // outline, where the left image-and-text type uses the body colour.
                    bubbleView.addView(createLeftImgAndText(-1, bubbleFeedItem.getMediaUrl(), fillMacros(bubbleFeedItem.getText()), eventColor, eventColor));
                    break;
                case DD_TYPE_LIKE:
                    gravity = getDirectionalGravity();
                    bubbleView.addView(createBubbleTextView(fillMacros(bubbleFeedItem.getText()), gravity, getDirectionalTextColor()));
                    break;
                case DD_TYPE_BUTTON:
                    // Clicks are sent to the listener field, so a row with no listener set ignores
                    // button taps. The spring listener handles touches.
                    BurbankTextView button = createButton(bubbleFeedItem);
                    button.setOnTouchListener(new SpringTouchListener());
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick(v);
                            }
                        }
                    });

                    // The cast holds because createButton sets LinearLayout.LayoutParams; the
                    // quarter margin puts space above the button.
                    LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams)button.getLayoutParams();
                    buttonParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.default_quarter_margin), 0, 0);

                    bubbleView.addView(button);
                    break;
                case DD_TYPE_LINK:
                    BurbankTextView link = createLink(bubbleFeedItem);
                    link.setOnTouchListener(new SpringTouchListener());
                    link.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick(v);
                            }
                        }
                    });

                    LinearLayout.LayoutParams linkParams = (LinearLayout.LayoutParams)link.getLayoutParams();
                    linkParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.default_quarter_margin), 0, 0);

                    bubbleView.addView(link);
                    break;
                case DD_TYPE_CARD_IMAGE:
                    LinearLayout.LayoutParams params3;
                    WebImage webImage2;
                    // The constant card URL gets a taller or shorter card height, a border and an
                    // 8dp top margin. Every other card uses the standard card height and no
                    // margin.
                    if (bubbleFeedItem.getMediaUrl().equals(PAYPAL_GIFT_CARD)) {
                        webImage2 = createWebImage(bubbleFeedItem.getMediaUrl(),(int) getResources().getDimension(R.dimen.chat_card_image_width), (int) getResources().getDimension(R.dimen.paypal_card_image_height));
                        webImage2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.paypal_card_border));
                        params3 = new LinearLayout.LayoutParams(webImage2.getLayoutParams());
                        params3.setMargins(0, Util.dpToPixel(8), 0, 0);
                    } else {
                        webImage2 = createWebImage(bubbleFeedItem.getMediaUrl(),(int) getResources().getDimension(R.dimen.chat_card_image_width), (int) getResources().getDimension(R.dimen.chat_card_image_height));
                        params3 = new LinearLayout.LayoutParams(webImage2.getLayoutParams());
                    }

                    // Both card variants are centred horizontally in the bubble.
                    params3.gravity = Gravity.CENTER_HORIZONTAL;
                    webImage2.setLayoutParams(params3);
                    bubbleView.addView(webImage2, params3);
                    break;
                default:
                    // Builds red text from the unknown-format string, the type's own value and the
                    // macro-expanded text, so an unsupported item shows up in the chat instead of
                    // being dropped.
                    bubbleView.addView(createBubbleTextView(new SpannableString(getContext().getString(R.string.unknown_data_format) + bubbleFeedItem.getType().getType() + "\n" + fillMacros(bubbleFeedItem.getText())), getDirectionalGravity(), ContextCompat.getColor(getContext(), R.color.zalrito_red)));
                    break;
            }
        }

        // The timestamp text is set on every bind, even while the label is hidden, so a later
        // selection can show it.
        timestampLabel.setText(Util.formatChatDate(item.getDate(), getContext()));

        // Re-applies the tint after selection. A selected row keeps the darker tint and the
        // visible timestamp across rebinds.
        updateViewForSelectedState();
    }

    public boolean isViewSelected() {
        return selected;
    }

    /**
     * Flips selection and updates the tint and timestamp straight away; nothing else changes the
     * flag.
     */
    public void toggleSelected() {
        selected = !selected;
        updateViewForSelectedState();
    }

    /**
     * Selected: timestamp shown and tint darkened. Not selected: plain swatch tint, with the
     * timestamp hidden unless showTime asked for it.
     */
    private void updateViewForSelectedState() {
        if (isViewSelected()) {
            timestampLabel.setVisibility(VISIBLE);
            // Tints the current background directly; setData has already mutated it, so only this
            // bubble changes.
            DrawableCompat.setTint(bubbleView.getBackground(), darkenColor(colorSwatch.getRgb()));
        } else {
            if (!showTimeByDefault) {
                timestampLabel.setVisibility(GONE);
            }
            DrawableCompat.setTint(bubbleView.getBackground(), colorSwatch.getRgb());
        }
    }

    /**
     * Picks the bubble colour. Server messages are white and other users' messages are grey. The
     * user's own messages use the wrapping-paper colour under the NEW details version, and the
     * theme primary colour otherwise or if reading the config or resource throws.
     */
    private void setupColorSwatch() {
        int tintColor;

        if (isServerMessage) { //Defaulting server messages to white
            tintColor = Color.WHITE;
        } else if (isSelf) {
            try {
                if (Engine.getClaimConfig().getDetailsVersion() == ClaimConfig.DetailsVersion.NEW) {
                    //New details
                    tintColor = ContextCompat.getColor(getContext(), closestColorToWrappingPaper);

                } else {
                    //Old details
                    tintColor = ThemeUtil.getThemeColorPrimary(getContext());
                }
            } catch (Exception e) {
                tintColor = ThemeUtil.getThemeColorPrimary(getContext());
            }

        } else {
            tintColor = ContextCompat.getColor(getContext(), R.color.zalrito_background_grey);
        }


        // Palette.Swatch works out title and body text colours that stay readable on tintColor;
        // the text helpers use these.
        colorSwatch = new Palette.Swatch(tintColor, 32);
    }

    /**
     * White, centred text in the button layout, sized from a dimension in pixels, with 16dp by 8dp
     * padding. The LinearLayout params set here are what setData casts and adjusts.
     */
    private BurbankTextView createButton(DataDisplayItem bubbleFeedItem) {
        BurbankTextView burbankTextView = createBubbleTextView(new SpannableString(fillMacros(bubbleFeedItem.getText())), Gravity.CENTER, ContextCompat.getColor(getContext(), R.color.white), true);
        burbankTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.chat_bubble_text_size));
        burbankTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        burbankTextView.setPadding(Util.dpToPixel(16), Util.dpToPixel(8), Util.dpToPixel(16), Util.dpToPixel(8));

        return burbankTextView;
    }

    /**
     * Underlined text in the theme primary colour, sized from the link dimension, with 16dp by 4dp
     * padding.
     */
    private BurbankTextView createLink(DataDisplayItem bubbleFeedItem) {
        BurbankTextView burbankTextView = createBubbleTextView(new SpannableString(fillMacros(bubbleFeedItem.getText())), Gravity.CENTER, ThemeUtil.getThemeColorPrimary(getContext()), false);
        burbankTextView.setPaintFlags(burbankTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        burbankTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.chat_bubble_link_text_size));
        burbankTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        burbankTextView.setPadding(Util.dpToPixel(16), Util.dpToPixel(4), Util.dpToPixel(16), Util.dpToPixel(4));

        return burbankTextView;
    }

    /**
     * Server messages are centred, the user's own messages right-aligned and others left-aligned.
     */
    private int getDirectionalGravity() {
        return isServerMessage ? Gravity.CENTER_HORIZONTAL : (isSelf ? Gravity.RIGHT : Gravity.LEFT );
    }

    private @ColorInt
    int getDirectionalTextColor() {
        // The user's own non-server bubbles are tinted with a theme or wrapping-paper colour and
        // always use white text. Every other bubble uses the swatch's body text colour.
        return (isSelf && !isServerMessage ? ContextCompat.getColor(getContext(), R.color.white) : colorSwatch.getBodyTextColor());
    }

    private @ColorInt int getEmphasisTextColor() {
        return colorSwatch.getTitleTextColor();
    }

    /**
     * Maps the item's media scale to the image's scale mode. FULLWIDTH_SCALE is used for any value
     * not listed.
     */
    private void scalePictureFromDDI(DataDisplayItem ddi, WebImage webImage) {
        WebImage.WebImageMediaScale webImageMediaScale = WebImage.WebImageMediaScale.FULLWIDTH_SCALE;
        DataDisplayItem.MediaScale mediaScale = ddi.getMediaScale();
        switch (mediaScale) {
            case FULLWIDTH_MASK_RECTANGLE_4_3:
                webImageMediaScale = WebImage.WebImageMediaScale.FULLWIDTH_MASK_RECTANGLE_4_3;
                break;
            case FULLWIDTH_MASK_SQUARE:
                webImageMediaScale = WebImage.WebImageMediaScale.FULLWIDTH_MASK_SQUARE;
                break;
            case PRESCALED:
                webImageMediaScale = WebImage.WebImageMediaScale.PRESCALED;
                break;
            default:
                break;
        }
        webImage.setWebImageMediaScale(webImageMediaScale);
    }

    /**
     * Darkens a colour for the selected state by scaling its HSV value by 0.8. For example, white
     * (value 1.0) becomes value 0.8, an RGB grey of 204,204,204, with hue and saturation
     * unchanged.
     */
    private @ColorInt
    int darkenColor(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }
}
