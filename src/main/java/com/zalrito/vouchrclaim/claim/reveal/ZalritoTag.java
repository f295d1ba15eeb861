/*
 * Draws a gift-tag card that shows who a voucher is to or from, with a profile image and a label
 * tinted by the wrapping paper's ribbon color. The outer view inflates its layout into itself and
 * binds the label, the image and the inner card. setContact, displayToUser and displayFromUser
 * each build an upper-cased prefix styled by styleSpannable, append a first name and pass the
 * color to the inner card. flip turns the inner card half a revolution and swaps between the to
 * and from content each time the card passes edge-on. TagImageView paints the rounded patterned
 * background and a tinted ring around a hole cut near its top.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.TiledCurvedDrawable;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.animation.ElasticOutInterpolator;

public class ZalritoTag extends FrameLayout {

    @BindView(R.id.toTextView)
    protected TextView toTextView;

    @BindView(R.id.profileWebImage)
    protected ProfileWebImage profileWebImage;

    @BindView(R.id.innerView)
    protected TagImageView innerView;

    /**
     * With this view as the parent, inflate returns the parent, so this field refers to the tag
     * view itself.
     */
    private ViewGroup inflatedView;

    public ZalritoTag(@NonNull Context context) {
        this(context, null);
    }

    public ZalritoTag(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalritoTag(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflatedView = (ViewGroup) inflate(getContext(), R.layout.zalrito_tag_layout, this);
        ButterKnife.bind(this, inflatedView);
        // Clipping is turned off so the rotating, elevated inner card and its shadow can draw
        // outside these bounds.
        setClipChildren(false);
        inflatedView.setClipChildren(false);
        setClipToPadding(false);
        inflatedView.setClipToPadding(false);
    }

    /**
     * A null contact shows the a_friend string instead of a first name. If reading the ribbon
     * color throws, including when wrappingPaper is null, the dark turquoise default is kept.
     */
    public void setContact(Contact contact, WrappingPaper wrappingPaper) {
        Resources resources = getResources();
        String toAlias = resources.getString(R.string.a_friend);
        if (contact != null) {
            toAlias = contact.getContactFirstName();
        }
        int color = ContextCompat.getColor(getContext(), R.color.zalrito_darkTurqoise);
        try {
            color = wrappingPaper.getRibbonColor1();
        } catch (Exception err) {
        }
        SpannableStringBuilder spannableDescription = new SpannableStringBuilder();
        // The prefix is upper-cased and followed by two spaces to separate it from the name.
        String toText = resources.getText(R.string.to_colon).toString().toUpperCase() + "  ";
        spannableDescription.append(toText);

        // Spans are set before the name is appended. Their exclusive bounds end at the current
        // length, so they do not grow over the appended name, which keeps the plain text style.
        styleSpannable(color, spannableDescription);

        spannableDescription.append(toAlias);
        innerView.setAccentColor(color);
        toTextView.setText(spannableDescription);
        profileWebImage.setContact(contact);
    }

    /**
     * Targets the current Y rotation plus or minus 180, so from 0 it goes to 180 and from 180 it
     * goes back to 0, and repeated calls alternate. The elastic interpolator can overshoot and
     * swing back during the 4 second run, so the card can cross the edge-on angle several times.
     * The listener handles each crossing, and the animator is returned so the caller can chain on
     * it.
     */
    public ViewPropertyAnimator flip(Voucher voucher) {

        ViewPropertyAnimator viewPropertyAnimator = innerView.animate().withLayer();
        return viewPropertyAnimator.rotationY(innerView.getRotationY() + (innerView.getRotationY() > 0 ? -180 : 180))
        .setInterpolator(new ElasticOutInterpolator())
        .setDuration(4000).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Remembers which face was last shown, so content is swapped once per crossing rather
            // than on every frame.
            boolean isFlipped = false;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames that arrive after the view is detached are ignored, so views are not
                // updated once the tag is off screen.
                if (ZalritoTag.this.isAttachedToWindow()) {
                    // Between 90 and 270 degrees the back side faces the viewer: mirror it and show the sender
                    float rotation = (innerView.getRotationY() + 360) % 360;
                    // For example, rotation 180 gives 180 (back face), -100 gives 260 (back face),
                    // and 300 gives 300 (front face).
                    if (rotation > 90f && rotation < 270f) {
                        if (!isFlipped) {
                            // Mirroring on X cancels the mirror caused by the rotation, so the
                            // back-face text reads left to right.
                            innerView.setScaleX(-1);
                            displayFromUser(voucher);
                        }
                        isFlipped = true;
                    } else {
                        if (isFlipped) {
                            innerView.setScaleX(1);
                            displayToUser(voucher);
                        }
                        isFlipped = false;
                    }
                }
            }
        });
    }

    /**
     * Starts with the claimer as the image user. If the to list is non-empty, the first entry's
     * profile replaces it, and that profile may be null. A claimer's first name then overrides the
     * name in every case, so with a claimer A and a first recipient B the label reads A while the
     * image shows B.
     */
    public void displayToUser(Voucher voucher) {
        Resources resources = getResources();
        String toAlias = resources.getString(R.string.a_friend);
        User profileToUse= voucher.getClaimer();
        if (voucher.getToField().getTo().size() > 0) {
            profileToUse = Engine.userManager().getProfile(voucher.getToField().getTo().get(0));
            if (profileToUse != null) {
                toAlias = profileToUse.getFirstName();
            }
        }
        if (voucher.getClaimer() != null) {
            toAlias = voucher.getClaimer().getFirstName();
        }

        // The same default-color fallback as setContact; here a null wrapping paper or any other
        // exception thrown by the chain keeps turquoise.
        int color = ContextCompat.getColor(getContext(), R.color.zalrito_darkTurqoise);
        try {
            color = voucher.getWrappingPaper().getRibbonColor1();
        } catch (Exception err) {
        }
        SpannableStringBuilder spannableDescription = new SpannableStringBuilder();
        String toText = resources.getText(R.string.to_colon).toString().toUpperCase() + "  ";
        spannableDescription.append(toText);

        styleSpannable(color, spannableDescription);

        spannableDescription.append(toAlias);
        innerView.setAccentColor(color);
        toTextView.setText(spannableDescription);
        profileWebImage.setUser(profileToUse);
    }

    /**
     * Uses the creator's first name, or a_friend when the creator is null. The image is given the
     * creator even when it is null.
     */
    public void displayFromUser(Voucher voucher) {
        Resources resources = getResources();
        String fromAlias = resources.getString(R.string.a_friend);
        User profileToUse = voucher.getCreator();
        if (profileToUse != null) {
            fromAlias = profileToUse.getFirstName();
        }

        int color = ContextCompat.getColor(getContext(), R.color.zalrito_darkTurqoise);
        try {
            color = voucher.getWrappingPaper().getRibbonColor1();
        } catch (Exception err) {
        }
        SpannableStringBuilder spannableDescription = new SpannableStringBuilder();
        String fromText = resources.getText(R.string.from_colon).toString().toUpperCase() + "  ";
        spannableDescription.append(fromText);

        styleSpannable(color, spannableDescription);

        spannableDescription.append(fromAlias);
        innerView.setAccentColor(color);
        toTextView.setText(spannableDescription);
        profileWebImage.setUser(profileToUse);
    }

    /**
     * Covers the whole current text with bold, thin sans-serif and half size, in the color blended
     * 20% toward black, so the result is 80% of the color and 20% black.
     */
    private void styleSpannable(int color, SpannableStringBuilder spannableDescription) {
        spannableDescription.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDescription.setSpan(new TypefaceSpan("sans-serif-thin"), 0, spannableDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDescription.setSpan(new ForegroundColorSpan(ColorUtils.blendARGB(color, Color.BLACK, 0.2f)), 0, spannableDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDescription.setSpan(new RelativeSizeSpan(0.5f), 0, spannableDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Inner face of the tag, drawn with a tiled rounded background, an elevation shadow and a hole
     * ringed in a pale accent color.
     */
    public static class TagImageView extends FrameLayout {

        private Paint clearPaint;
        private Paint accentPaint;

        /**
         * Both values are divided by 3 with integer division and then scaled by screen density in
         * onDraw.
         */
        private int radius = 12;
        private int tagHoleY = 60;

        public TagImageView(@NonNull Context context) {
            super(context);
            init();
        }

        public TagImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public TagImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            // A software layer gives the view its own bitmap, so the CLEAR paint makes the hole's
            // pixels transparent instead of painting them over the window.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            Drawable backgroundDrawable = new TiledCurvedDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.tag_white_pattern), Util.dpToPixel(16), true, true, true, true);
            setBackground(backgroundDrawable);

            // The outline matches the 16dp rounded corners, so the elevation shadow follows the
            // curved shape.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int curve = Util.dpToPixel(16);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curve);
                }
            });

            setElevation(12f);
            clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            accentPaint = new Paint();
            setAccentColor(ContextCompat.getColor(getContext(), R.color.zalrito_darkTurqoise));
            // FrameLayout skips onDraw by default, and the hole and ring are drawn there.
            setWillNotDraw(false);
        }

        /**
         * Blends 75% toward white. For example, black becomes a light grey of about 191 per
         * channel. The view is redrawn only when the blended color actually changes.
         */
        public void setAccentColor(@ColorInt int color) {
            int pastelColor = ColorUtils.blendARGB(color, Color.WHITE, 0.75f);
            if (accentPaint.getColor() != pastelColor) {
                accentPaint.setColor(pastelColor);
                postInvalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            float scaleFactor = Engine.getAppContext().getResources().getDisplayMetrics().density;

            // Accent ring around the tag hole, then punch the hole itself
            canvas.drawCircle(getWidth()/2, (tagHoleY/3 * scaleFactor), ((radius + 16)/3 * scaleFactor), accentPaint);
            // Integer division comes first: tagHoleY/3 is 20, radius/3 is 4 and (12+16)/3 is 9. At
            // density 2 the centre is therefore 40px down, the ring radius is 18px and the hole
            // radius is 8px.
            canvas.drawCircle(getWidth()/2, (tagHoleY/3 * scaleFactor), (radius / 3 * scaleFactor), clearPaint);
        }
    }
}
