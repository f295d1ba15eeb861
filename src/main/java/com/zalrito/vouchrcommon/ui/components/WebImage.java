/*
 * An image view that loads pictures with Glide, falling back to a resource or drawable placeholder
 * when the URL is not valid, and that can size itself to a fixed height-to-width ratio. All setUrl
 * overloads end in setUrlInternal. It builds one Glide request, picks the crop mode from the
 * current media scale or scale type, optionally adds a blur, and loads into this view. The
 * mediaScale field is set by setWebImageMediaScale or setCustomRatio and is read both when
 * requests are built and in onMeasure, through getHeightRatioToWidth. The static prefetch helpers
 * warm Glide's cache at low priority without any target view.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.URLUtil;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.GlideRequest;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.util.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WebImage extends RoundedImageView {

    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.FIT_CENTER;
    public static final int NO_PLACEHOLDER_ID = -100;

    /**
     * Read only while mediaScale is CUSTOM.
     */
    private float customRatio = 0;
    /**
     * This default maps to a ratio of 0, so onMeasure keeps the superclass size until another
     * scale is set.
     */
    private WebImageMediaScale mediaScale = WebImageMediaScale.FULLWIDTH_SCALE;

    public WebImage(Context context) {
        super(context);
    }

    public WebImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void preFetchUrl(Context context, String url) {
        GlideApp.with(context).load(url).priority(Priority.LOW).preload();
    }

    /**
     * The list must not be null. Each entry, including a duplicate, starts its own low-priority
     * preload.
     */
    public static void preFetchUrls(Context context, List<String> urls) {
        for (String url : urls) {
            WebImage.preFetchUrl(context, url);
        }
    }

    public void setUrl(String url) {
        setUrlInternal(url, 0, null, false, null);
    }

    public void setUrl(String url, @DrawableRes int defaultImageDrawableId) {
        setUrlInternal(url, defaultImageDrawableId, null, false, null);
    }

    public void setUrl(String url, Drawable placeholder) {
        setUrlInternal(url, 0, placeholder, false, null);
    }

    public void setUrl(String url, String defaultImage) {
        setUrl(url, defaultImage, false);
    }

    public void setUrl(String url, String defaultImage, boolean shouldBlur) {
        setUrl(url, defaultImage, shouldBlur, null);
    }

    /**
     * defaultImage is a key, resolved through the settings manager into a drawable id. A null key
     * leaves the id at 0, which means no placeholder.
     */
    public void setUrl(String url, String defaultImage, boolean shouldBlur, Callback<Void> callback) {
        int resourceId = 0;
        if (defaultImage != null) {
            resourceId = Engine.settingsManager().resourceForKey(getContext().getApplicationContext(), defaultImage);
        }
        setUrlInternal(url, resourceId, null, shouldBlur, callback);
    }


    private void setUrlInternal(@Nullable String url, @DrawableRes int placeholderId,
                               @Nullable Drawable placeholderDrawable, boolean shouldBlur, Callback<Void> callback) {
        GlideRequest requestCreator;
        // URLUtil.isValidUrl is false for null or empty strings. In that case the placeholder
        // itself becomes the loaded image, with the resource id taking precedence over the
        // drawable.
        if (!URLUtil.isValidUrl(url)) {
            if (placeholderId > 0) {
                requestCreator = GlideApp.with(getContext()).load(placeholderId);
            } else if (placeholderDrawable != null) {
                requestCreator = GlideApp.with(getContext()).load(placeholderDrawable);
            } else {
                // Glide treats a null model as a failed load, so the error drawable set below is
                // what appears.
                requestCreator = GlideApp.with(getContext()).load((String) null);
            }
        } else {
            requestCreator = GlideApp.with(getContext()).load(url);
        }
        // The placeholder shows while loading, and the fallback shows when the model is null.
        if (placeholderId > 0) {
            requestCreator.placeholder(placeholderId);
            requestCreator.fallback(placeholderId);
        } else if (placeholderDrawable != null) {
            requestCreator.placeholder(placeholderDrawable);
            requestCreator.fallback(placeholderDrawable);
        }

        // The masked scales always center-crop, whatever the view's scale type, so the picture
        // fills the fixed-ratio box.
        if (mediaScale == WebImageMediaScale.FULLWIDTH_MASK_SQUARE ||
                mediaScale == WebImageMediaScale.FULLWIDTH_MASK_RECTANGLE_4_3) {
            requestCreator.centerCrop();
        } else {
            // Other scale types, such as FIT_CENTER, add no Glide transformation here.
            if (getScaleType() == ScaleType.CENTER_INSIDE) {
                requestCreator.centerInside();
            } else if (getScaleType() == ScaleType.CENTER_CROP) {
                requestCreator.centerCrop();
            }
        }
        if (shouldBlur) {
            requestCreator.transform(new ImageUtils.BlurTransform());
        }
        requestCreator.error(R.drawable.error_image);

        if (callback != null) {
            requestCreator.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    callback.onError(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // The success callback is deferred to a later turn on the main thread. Because
                    // false is returned, Glide has already put the image into the view by the time
                    // the callback runs.
                    Observable.timer(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            callback.onSuccess(null);
                        }
                    });

                    return false;
                }
            });
        }

        requestCreator.into(this);
    }

    /**
     * The scale type is not changed here. requestLayout makes onMeasure apply the new ratio.
     */
    public void setCustomRatio(float customRatio) {
        this.customRatio = customRatio;
        this.mediaScale = WebImageMediaScale.CUSTOM;
        requestLayout();
    }

    /**
     * Returns 0 for FULLWIDTH_SCALE and MEDIASCALE_UNKNOWN, meaning no fixed ratio. For example,
     * the 4:3 mask gives 3/4 = 0.75.
     */
    public float getHeightRatioToWidth() {
        float ratio = 0;
        switch (mediaScale) {
            case CUSTOM:
                ratio = customRatio;
                break;
            case FULLWIDTH_MASK_RECTANGLE_4_3:
                ratio = 0.75f;
                break;
            case PRESCALED:
                ratio = 0.565f;
                break;
            case FULLWIDTH_MASK_SQUARE:
                ratio = 1f;
                break;
            default:
                break;
        }
        return ratio;
    }

    public void setWebImageMediaScale(WebImageMediaScale webImageMediaScale) {
        mediaScale = webImageMediaScale;

        if (mediaScale == WebImageMediaScale.MEDIASCALE_UNKNOWN) {
            setScaleType(DEFAULT_SCALE_TYPE);
        } else if (mediaScale == WebImageMediaScale.FULLWIDTH_SCALE) {
            // With adjustViewBounds, the view's height can follow the drawable's aspect, since
            // this scale has no fixed ratio.
            setAdjustViewBounds(true);
            setScaleType(ScaleType.FIT_CENTER);
        } else if (mediaScale == WebImageMediaScale.FULLWIDTH_MASK_RECTANGLE_4_3 || mediaScale == WebImageMediaScale.FULLWIDTH_MASK_SQUARE) {
            setScaleType(ScaleType.CENTER_CROP);
        } else {
            setScaleType(ScaleType.CENTER_CROP);
        }

        // Both steps are needed because the scale changes the measured ratio as well as how the
        // drawable is drawn.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // In the layout editor the superclass measurement is kept as is.
        if (!isInEditMode()) {
            float heightRatio = getHeightRatioToWidth();

            if (heightRatio != 0) {
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                // The spec mode is ignored, so an UNSPECIFIED width of size 0 yields a 0 × 0
                // content area plus padding.
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);

                /*
                 * The height is derived from the requested width using
                 * the image aspect ratio; padding is then added on
                 * both axes.
                 */
                int horizontalPadding = getPaddingLeft() + getPaddingRight();
                int verticalPadding = getPaddingTop() + getPaddingBottom();

                int newWidth = widthSize;
                // For example, a width of 360 at ratio 0.75 gives a content height of 270, and 8
                // px of top and bottom padding make it 286.
                int newheight = (int) (widthSize * heightRatio);
                setMeasuredDimension(newWidth + horizontalPadding, newheight + verticalPadding);
            }
        }
    }

    @Override
    public void setOval(boolean oval) {
        super.setOval(oval);
        if (oval) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is recomputed from the view's current size each time it is
                    // queried, so it follows resizes.
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
    }

    /**
     * Only FULLWIDTH_MASK_RECTANGLE_4_3, FULLWIDTH_MASK_SQUARE, PRESCALED and CUSTOM map to a
     * non-zero ratio.
     */
    public enum WebImageMediaScale {
        MEDIASCALE_UNKNOWN, FULLWIDTH_SCALE, FULLWIDTH_MASK_RECTANGLE_4_3, FULLWIDTH_MASK_SQUARE, PRESCALED, CUSTOM
    }
}
