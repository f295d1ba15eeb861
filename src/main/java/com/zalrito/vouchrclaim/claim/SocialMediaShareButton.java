/*
 * A FrameLayout tile that shares the selfie Uri to one network when tapped. Construction from XML
 * reads socialMediaName and socialMediaImage and maps the name onto Type. setType then checks
 * whether the matching app is installed; if not, it greys the tile and clears its enabled flag.
 * onClick logs an analytics event with the type, then launches that network's share intent or
 * shows a toast naming the missing app. setImageUri must be called before a tap, as
 * ShareScreenFragment does, or imageUri is still null when the intent is built.
 */
package com.zalrito.vouchrclaim.claim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SocialMediaShareButton extends FrameLayout implements View.OnClickListener{
    /**
     * Values must equal socialMediaName in upper case, since setAttributes resolves them with
     * valueOf.
     */
    public enum Type{
        INSTAGRAM,
        FACEBOOK,
        TWITTER,
        MORE,
    }

    @BindView(R.id.socialMediaImage)
    protected ImageView socialImage;

    private String name;
    private Drawable image;
    private Type type;

    private Uri imageUri;

    /**
     * All start true and are only lowered, by setType when the app for that type is missing;
     * onClick checks them before sharing.
     */
    private boolean facebookEnabled = true, twitterEnabled = true, instagramEnabled = true;

    public SocialMediaShareButton(Context context) {
        super(context);
        init();
    }

    public SocialMediaShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setAttributes(attrs);
    }

    public SocialMediaShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setAttributes(attrs);
    }

    /**
     * Inflates the tile layout into this FrameLayout, turns off child clipping so the icon can
     * draw past the bounds, and makes the tile its own click listener.
     */
    private void init(){
        View view = inflate(getContext(), R.layout.button_social_media_share, this);
        ButterKnife.bind(view);

        setClipChildren(false);

        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * The name is upper-cased with Locale.ROOT, so "instagram" becomes INSTAGRAM on every device;
     * a Turkish locale would turn "i" into a dotted capital and valueOf would fail. An
     * unrecognised name makes valueOf throw IllegalArgumentException.
     */
    private void setAttributes(AttributeSet set){
        TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.SocialMediaShareButton, 0, 0);

        try{
            name = a.getString(R.styleable.SocialMediaShareButton_socialMediaName);
            image = a.getDrawable(R.styleable.SocialMediaShareButton_socialMediaImage);

            socialImage.setImageDrawable(image);

            type = Type.valueOf(name.toUpperCase(Locale.ROOT));

            // Layout editor previews skip setType, because it queries the engine for installed
            // apps.
            if(!isInEditMode()) {
                setType(type);
            }
        }finally {
            // In finally, so the TypedArray is recycled even when valueOf throws.
            a.recycle();
        }
    }

    public void setImageUri(Uri imageUri){
        this.imageUri = imageUri;
    }

    private void showToast(String message, int length) {
        Toast.makeText(getContext(), message, length).show();
    }

    /**
     * The analytics event fires on every tap, including taps on disabled tiles.
     */
    @Override
    public void onClick(View view) {

        Map<String, String> params = new HashMap<>();
        params.put("shareType",type.name());
        Engine.analyticsManager().track("Share_social_network_clicked",params);

        switch (type){
            case INSTAGRAM:
                if(instagramEnabled) {
                    Intent intent = Engine.instagramManager().postImage(imageUri);
                    // Any exception from startActivity, for example when no activity can handle
                    // the intent, is printed and swallowed.
                    try {
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(getContext().getString(R.string.must_have_app_installed, "Instagram"), Toast.LENGTH_LONG);
                }
                break;
            case FACEBOOK:
                if(facebookEnabled) {
                    // The context is cast to Activity, so the button must be created with an
                    // Activity context.
                    Engine.facebook().sharePhoto((Activity) getContext(), imageUri);
                } else {
                    showToast(getContext().getString(R.string.must_have_app_installed, "Facebook"), Toast.LENGTH_LONG);
                }
                break;
            case TWITTER:
                if(twitterEnabled) {
                    // A photo-only intent is built first and replaced by a photo-plus-message
                    // intent when the user's profile is available.
                    Intent tweetIntent = Engine.twitterManager().sharePhoto(imageUri);
                    if (Engine.userManager().getMyProfile() != null) {
                        String message = getContext().getString(R.string.X_used_zalrito_app_to_send_me_a_gift_twitter, Engine.userManager().getMyProfile().getFirstName());
                        tweetIntent = Engine.twitterManager().sharePhotoAndMessage(imageUri, message);
                    }

                    try {
                        getContext().startActivity(tweetIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    showToast(getContext().getString(R.string.must_have_app_installed, "Twitter"), Toast.LENGTH_LONG);
                }
                break;

            // MORE has no enabled flag. It sends an image/jpeg ACTION_SEND with the Uri as
            // EXTRA_STREAM through the system chooser, and this startActivity has no try around
            // it.
            case MORE:
                Intent sharePicIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharePicIntent.setType("image/jpeg");
                sharePicIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                getContext().startActivity(Intent.createChooser(sharePicIntent, "Share Image"));
                break;
        }
    }

    /**
     * Only the three network types check for their app; MORE and any other value get the normal
     * background. A missing app sets the disabled background and tints the icon. No branch raises
     * a flag back to true or clears the tint, so calling setType again after the app is installed
     * leaves the tile disabled.
     */
    public void setType(Type type) {
        this.type = type;

        switch (type){
            case INSTAGRAM:
                if(!Engine.instagramManager().isInstagramInstalled()){
                    instagramEnabled = false;

                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_social_media_share_disabled));
                    socialImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.black60));
                }else {
                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_media_share_background));
                }

                break;
            case FACEBOOK:
                if(!Engine.facebook().isFacebookAppInstalled()){
                    facebookEnabled = false;

                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_social_media_share_disabled));
                    socialImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.black60));
                }else{
                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_media_share_background));
                }

                break;
            case TWITTER:
                if(!Engine.twitterManager().isTwitterAppInstalled()){
                    twitterEnabled = false;

                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_social_media_share_disabled));
                    socialImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.black60));
                }else{
                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_media_share_background));
                }
                break;

            default:
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_media_share_background));
                break;
        }
    }
}
