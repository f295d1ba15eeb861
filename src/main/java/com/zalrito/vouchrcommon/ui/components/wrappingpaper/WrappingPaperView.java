/*
 * Wraps and unwraps one child view with an animated envelope cut from a wrapping-paper bitmap,
 * plus an optional ribbon and bow. init creates three full-size layers: backView behind the gift,
 * frontView over it, and toppingView on top for the ribbon and bow. onFinishInflate then reorders
 * them around the single inflated child. Each public wrap or unwrap method chooses, through
 * AnimationInfo, which pieces to build and which to animate. animateInternal loads the bitmap
 * through a static soft-reference cache keyed by URL and derives colors with Palette off the main
 * thread. On the main thread it then rebuilds the pieces and merges one Completable timer per
 * animated piece into a single emission of null followed by completion.
 */
package com.zalrito.vouchrcommon.ui.components.wrappingpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.percent.PercentFrameLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.graphics.Palette;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.Util;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Animating component that wraps gift cards
 */

@SuppressWarnings("WeakerAccess")
public class WrappingPaperView extends PercentFrameLayout {

    /**
     * Z values for the layers. After wrapping, backView sits at zero, the gift is raised by MID
     * and frontView and toppingView are raised by FRONT, so the gift draws between the back and
     * front paper pieces.
     */
    private static final float BACK_ELEVATION = 0;
    private static final float FRONT_ELEVATION = 2;
    private static final float MID_ELEVATION = 1;
    /**
     * Milliseconds. Piece animations take half of this, the whole of it, or start after a multiple
     * of it.
     */
    private static final int DEFAULT_ANIMATION_LENGTH = 1000;
    /**
     * Shared by the envelope and ribbon animations and by the default bow shrink. Wrapping the bow
     * uses an overshoot instead.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private static final String TAG = WrappingPaperView.class.getSimpleName();
    /**
     * Process-wide cache of the last loaded paper bitmap. Because the reference is soft, the
     * collector may clear it, in which case getBitmapObservable loads the bitmap again.
     */
    private static SoftReference<Bitmap> previousBitmap = null;
    /**
     * Set together with previousBitmap after each successful load, so whenever this is non-null
     * previousBitmap is non-null too.
     */
    private static String previousBitmapUrl = null;
    /**
     * Optional. When set, it supplies the bow animation in place of the default scale animation.
     */
    private WrappingPaperAnimationListener animationListener;
    /**
     * The five envelope pieces are rebuilt by createWrappingViews for each animation after reset
     * has removed the old ones. They stay null until a wrapping piece is first built, which is why
     * resetTranslationAndAlpha checks envelopeBacking.
     */
    private View topTriangleView;
    private View bottomTriangleView;
    private View leftTriangleView;
    private View rightTriangleView;
    private View envelopeBacking;
    /**
     * When true, wrapping slides the envelope up from one view-height below while fading it in,
     * and unwrapping slides it down while fading it out. When false, alpha stays 1 and the slide
     * target is 0.
     */
    private boolean fadeDown = true;
    /**
     * Layer containers, each matching this view's size. reset empties all three, and the pieces
     * are added back into them on each run.
     */
    private FrameLayout backView;
    private FrameLayout frontView;
    private FrameLayout toppingView;
    /**
     * Zero makes animateInternal place the final pieces without any animation.
     */
    private int animationLength = DEFAULT_ANIMATION_LENGTH;
    /**
     * The one child supplied from layout, found as the child that is none of the three layers. It
     * is shrunk during wrapping and restored by reset.
     */
    private View giftView;
    private RibbonView horizontalRibbonView;
    private RibbonView verticalRibbonView;
    private BowView bowView;

    /**
     * Chosen from the paper's Palette on every run and used as the ribbon's inner stripe color.
     */
    @ColorInt
    private int ribbonColor;

    /**
     * Also chosen from the Palette, and passed to createRibbonViews as the ribbon's outer color.
     */
    @ColorInt
    private int bowColor;

    /**
     * Stays UNKNOWN until a first bitmap arrives. It is set before the animation runs, so it
     * reports the target of the latest call rather than whether that animation has finished.
     */
    private State state = State.UNKNOWN;

    /**
     * When true, onInterceptTouchEvent claims every gesture, so children never receive touches.
     */
    private boolean stealTouches = false;

    /**
     * Both constructors build the layers at once. Children from XML are attached afterwards, which
     * is why onFinishInflate has to redo the ordering.
     */
    public WrappingPaperView(Context context) {
        super(context);
        init();
    }

    public WrappingPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Builds the three layers. Clipping is turned off so that shadows and pieces scaled or
     * translated past a child's bounds still draw.
     */
    private void init() {
        setClipChildren(false);
        setClipToPadding(false);

        // Added without an index, so right after init the child order is backView, frontView,
        // toppingView.
        frontView = new PercentFrameLayout(getContext());
        // A fixed transition name lets shared-element transitions match this view across screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTransitionName("wrappingPaperTransition");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frontView.setElevation(MID_ELEVATION);
        }
        addView(frontView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backView = new PercentFrameLayout(getContext());
        // Index 0 puts the back layer first, so it draws beneath everything added later.
        addView(backView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        toppingView = new PercentFrameLayout(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toppingView.setElevation(FRONT_ELEVATION);
        }
        addView(toppingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // When the view is built in code, only the three layers exist at this point, so no gift is
        // found and giftView stays null.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != frontView && view != backView && view != toppingView) {
                giftView = view;
            }
        }
    }

    /**
     * Requires exactly four children: the three layers plus one inflated child. With two XML
     * children there are five, and the message reads "has 2".
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 4) {
            throw new RuntimeException("This view needs one extra subview, has " + (getChildCount() - 3));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != frontView && view != backView && view != toppingView) {
                giftView = view;
            }
        }
        // XML children arrive after the layers, giving the order back, front, topping, gift. The
        // three remove-and-add pairs reorder this to back, gift, front, topping, which sets
        // drawing order wherever Z values are equal.
        removeView(frontView);
        addView(frontView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        removeView(backView);
        addView(backView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        removeView(toppingView);
        addView(toppingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returning true sends the rest of the gesture to this view and cancels it for the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return stealTouches || super.onInterceptTouchEvent(ev);
    }

    /**
     * Builds a closed polygon that starts and ends at the first point. An empty argument list
     * yields an empty closed path. Coordinates are bitmap pixels.
     */
    @NonNull
    private static Path createPath(Point... points) {
        Path path = new Path();
        if (points.length > 0) {
            path.moveTo(points[0].x, points[0].y);
        }
        for (Point point : points) {
            path.lineTo(point.x, point.y);
        }
        path.close();

        return path;
    }

    /**
     * Works on a copy, so the caller's path is unchanged. It scales uniformly about the origin, so
     * scale 2 maps (200,151) to (400,302).
     */
    @NonNull
    private static Path createScaledPath(@NonNull Path originalPath, float scale) {
        Path path = new Path(originalPath);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scale, scale, 0, 0);
        path.transform(scaleMatrix);
        return path;
    }

    /**
     * Returns a new ARGB bitmap of the source's size that keeps source pixels only inside the
     * path. The path is first filled white with anti-aliasing, then SRC_IN draws the source only
     * where that fill has alpha, leaving everything outside transparent.
     */
    @NonNull
    private static Bitmap createMaskedBitmap(Bitmap bitmap, Path path) {
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmOverlay);

        canvas.drawARGB(0, 0, 0, 0);
        Paint tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setFilterBitmap(true);
        tempPaint.setColor(Color.WHITE);
        canvas.drawPath(path, tempPaint);

        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, tempPaint);
        return bmOverlay;
    }

    /**
     * animateInternal reads this both when subscribed and when the bitmap arrives, so set it
     * before subscribing. Zero skips animation.
     */
    public void setAnimationLength(int animationLength) {
        this.animationLength = animationLength;
    }

    public int getAnimationLength() {
        return animationLength;
    }

    public State getState() {
        return state;
    }

    public void setStealTouches(boolean stealTouches) {
        this.stealTouches = stealTouches;
    }

    /**
     * Builds and animates envelope, ribbon and bow in the wrapping direction. Because
     * animateInternal defers its work to subscription, nothing moves until the result is
     * subscribed.
     */
    public Observable<Void> wrap(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING,
                        AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING,
                        AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW), true);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * Envelope only. No bow is built, so no lock drawable is needed.
     */
    public Observable<Void> wrapWithoutRibbon(String wrappingPaperUrl) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING), true);
        return animateInternal(bitmapObservable, null, animationInfo);
    }

    /**
     * Skips loading and the URL cache. The pieces are cut from this bitmap at its own pixel size.
     */
    public Observable<Void> wrapWithoutRibbon(Bitmap wrappingPaper) {
        Observable<Bitmap> bitmapObservable = Observable.just(wrappingPaper);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING), true);
        return animateInternal(bitmapObservable, null, animationInfo);
    }

    /**
     * All three pieces are built, but only the ribbon and bow animate. The envelope appears at
     * once at rest, since fresh views start at alpha 1 with no offset.
     */
    public Observable<Void> addBowAndRibbon(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING,
                        AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW),
                Arrays.asList(AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW), true);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * Same pieces as wrap, but each animation runs in reverse.
     */
    public Observable<Void> unwrap(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING,
                        AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING,
                        AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW), false);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * Keeps the envelope at rest while the ribbon and bow shrink away.
     */
    public Observable<Void> unwrapRibbonAndBow(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING,
                        AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW),
                Arrays.asList(AnimationInfo.WrappingPiece.RIBBON,
                        AnimationInfo.WrappingPiece.BOW), false);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * Builds and reverses only the envelope. The lock drawable is passed along, but only
     * createBowView would use it, and that method is not reached for these pieces.
     */
    public Observable<Void> unwrapWithoutRibbon(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING), false);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    public Observable<Void> unwrapJustWrapping(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING), false);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * Like the URL form, but uses the given bitmap directly without the cache.
     */
    public Observable<Void> unwrapJustWrapping(Bitmap bitmap, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = Observable.just(bitmap);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING), false);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * With offsetEnvelope false, the top flap still flips open and moves behind the gift, but no
     * piece slides or fades.
     */
    public Observable<Void> unwrapWithoutOffset(String wrappingPaperUrl, String lockDrawable) {
        Observable<Bitmap> bitmapObservable = getBitmapObservable(wrappingPaperUrl);
        AnimationInfo animationInfo = new AnimationInfo(
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING),
                Arrays.asList(AnimationInfo.WrappingPiece.WRAPPING), false, false);
        return animateInternal(bitmapObservable, lockDrawable, animationInfo);
    }

    /**
     * Returns the cached bitmap synchronously only when the URL matches and the soft reference
     * still holds it. Otherwise Glide blocks an io thread to load the image at a 4:3 size. For
     * example, if Util.dpToPixel(100) returns 300, the override is 400x300. The result is stored
     * in the static cache on the main thread, and cache() lets repeated subscribers to this
     * Observable share one load.
     */
    private Observable<Bitmap> getBitmapObservable(final String wrappingPaperUrl) {
        if (previousBitmapUrl != null && previousBitmapUrl.equals(wrappingPaperUrl)) {
            Bitmap value = previousBitmap.get();
            if (value != null) {
                return Observable.just(value);
            }
        }

        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                float height = Util.dpToPixel(100);
                return GlideApp.with(getContext())
                        .asBitmap()
                        .load(wrappingPaperUrl)
                        .override((int) (height * getAspectRatio()), (int) height)
                        .submit().get();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                previousBitmapUrl = wrappingPaperUrl;
                previousBitmap = new SoftReference<>(bitmap);
            }
        }).cache();
    }

    /**
     * Bobs the whole view up and down until stopFloating. The offset lives in an array so the
     * Runnable can flip its sign. The first run turns 16dp into -16dp and moves up. Each end
     * action then reruns this Runnable, flipping the sign and heading to the other extreme over
     * 700 ms, so the view swings across 32dp.
     */
    public void animateFloating() {
        final float[] offset = {Util.dpToPixel(16)};
        final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        Runnable onFinish = new Runnable() {
            @Override
            public void run() {
                offset[0] = -offset[0];
                // No start() call is needed, because a ViewPropertyAnimator starts itself on the
                // next frame.
                animate()
                        .setInterpolator(interpolator)
                        .setDuration(700)
                        .translationY(offset[0])
                        .withEndAction(this);
            }
        };
        onFinish.run();
    }

    /**
     * Translation is zeroed first, and the cancel then drops the pending end action. A
     * ViewPropertyAnimator runs its end action only after a normal finish, so this breaks the
     * floating loop.
     */
    public void stopFloating() {
        setTranslationY(0);
        animate().cancel();
        clearAnimation();
    }

    /**
     * Cancels animations on every piece before removing them from all three layers, so a repeated
     * call never stacks pieces. It also returns the gift to full scale. The piece fields still
     * point at the removed views until the next build.
     */
    public void reset() {
        int i;
        for (i = 0; i < frontView.getChildCount(); i++) {
            View view = frontView.getChildAt(i);
            view.animate().cancel();
        }
        for (i = 0; i < backView.getChildCount(); i++) {
            View view = backView.getChildAt(i);
            view.animate().cancel();
        }
        for (i = 0; i < toppingView.getChildCount(); i++) {
            View view = toppingView.getChildAt(i);
            view.animate().cancel();
        }
        frontView.removeAllViews();
        backView.removeAllViews();
        toppingView.removeAllViews();
        if (giftView != null) {
            giftView.setScaleX(1);
            giftView.setScaleY(1);
        }
    }

    /**
     * The gift starts shrinking as soon as this is subscribed. The paper then loads, and the
     * Palette is computed on a computation thread. Back on the main thread, the pieces are rebuilt
     * and animated. A failed load or palette step is reported the same way as success: one null
     * and completion.
     */
    private Observable<Void> animateInternal(final Observable<Bitmap> observable, final String lockDrawable, final AnimationInfo animationInfo) {
        return Observable.<Void>create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                // Runs while the bitmap is still loading, so the gift animates even when the paper
                // arrives late.
                shrinkAndRaiseGiftAnimation(new FastOutSlowInInterpolator(), animationLength, animationInfo);

                observable.observeOn(Schedulers.computation()).map(new Func1<Bitmap, Pair<Bitmap, Palette>>() {
                    @Override
                    public Pair<Bitmap, Palette> call(Bitmap bitmap) {
                        // Thirty-two colors are enough for the swatches read below, and this runs
                        // off the main thread because generating a Palette scans the bitmap.
                        return new Pair<>(bitmap, new Palette.Builder(bitmap).maximumColorCount(32).generate());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Pair<Bitmap, Palette>>() {
                    @Override
                    public void call(Pair<Bitmap, Palette> bitmapPalettePair) {
                        final Bitmap bitmap = bitmapPalettePair.first;
                        final Palette palette = bitmapPalettePair.second;

                        // Palette getters return their argument when the swatch is missing. This
                        // picks vibrant, else muted, else dark vibrant, else a color resource.
                        ribbonColor = palette.getVibrantColor(palette.getMutedColor(palette.getDarkVibrantColor(ContextCompat.getColor(getContext(), R.color.zalrito_blue))));
                        // Picks light vibrant, else light muted, else a color resource.
                        bowColor = palette.getLightVibrantColor(palette.getLightMutedColor(palette.getLightMutedColor(ContextCompat.getColor(getContext(), R.color.zalrito_turqoise))));

                        if (animationInfo.wrap) {
                            state = State.WRAPPED;
                        } else {
                            state = State.UNWRAPPED;
                        }

                        // Shared completion step for the instant path, the animated path, and the
                        // case where nothing is animated.
                        final Runnable onFinish = new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        };

                        // Clears the previous run's views and animations before new pieces are
                        // created.
                        reset();

                        // When unwrapping with zero length, no pieces are added at all, so after
                        // the reset the gift is left bare.
                        if (animationLength == 0) {
                            //Just add the views and don't animate
                            if (animationInfo.wrap) {
                                if (animationInfo.contains(AnimationInfo.WrappingPiece.WRAPPING)) {
                                    createWrappingViews(bitmap);
                                }
                                if (animationInfo.contains(AnimationInfo.WrappingPiece.RIBBON)) {
                                    // The thickness is a fraction of the view's width.
                                    // createRibbonViews converts it to a height fraction through
                                    // the aspect ratio.
                                    createRibbonViews(ribbonColor, bowColor, .06f);
                                }
                                if (animationInfo.contains(AnimationInfo.WrappingPiece.BOW)) {
                                    createBowView(lockDrawable, ribbonColor, bowColor, .24f);
                                }
                            }
                            onFinish.run();
                        } else {
                            // Every piece in startPieces is built, but only pieces in
                            // piecesToAnimate get an animation and a timer. Pieces that are built
                            // without animating show at their resting state.
                            List<Completable> completables = new ArrayList<>();
                            if (animationInfo.contains(AnimationInfo.WrappingPiece.WRAPPING)) {
                                //Add the views
                                createWrappingViews(bitmap);
                                if (animationInfo.shouldAnimate(AnimationInfo.WrappingPiece.WRAPPING)) {
                                    completables.add(animateWrappingPaper(animationInfo.wrap, animationInfo.offsetEnvelope));
                                }
                            }
                            if (animationInfo.contains(AnimationInfo.WrappingPiece.RIBBON)) {
                                createRibbonViews(ribbonColor, bowColor, .06f);
                                if (animationInfo.shouldAnimate(AnimationInfo.WrappingPiece.RIBBON)) {
                                    completables.add(animateRibbons(animationInfo.wrap));
                                }
                            }
                            if (animationInfo.contains(AnimationInfo.WrappingPiece.BOW)) {
                                createBowView(lockDrawable, ribbonColor, bowColor, .24f);
                                if (animationInfo.shouldAnimate(AnimationInfo.WrappingPiece.BOW)) {
                                    completables.add(animateBow(animationInfo.wrap));
                                }
                            }

                            // merge completes when the longest timer does. For a default wrap, the
                            // paper timer is 1000, the ribbons 2000 (a 1000 delay plus 1000) and
                            // the bow 2500, so onFinish runs after about 2500 ms.
                            if (!completables.isEmpty()) {
                                Completable.merge(completables).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action0() {
                                    @Override
                                    public void call() {
                                        onFinish.run();
                                    }
                                });
                            } else {
                                // Reached when, for example, a listener-free piece list leaves
                                // nothing to animate. The caller is told at once.
                                onFinish.run();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Load or palette errors are swallowed and turned into a normal finish, so
                        // callers never receive onError from this Observable.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wrapping scales the gift to 90% and lifts frontView and toppingView by FRONT and the gift by
     * MID. Unwrapping returns the scale to 1 and all lifts to zero. Z is elevation plus
     * translationZ, so after wrapping frontView sits at 1+2 and toppingView at 2+2, above the
     * gift's own elevation plus 1.
     */
    private void shrinkAndRaiseGiftAnimation(FastOutSlowInInterpolator interpolator, int duration, AnimationInfo animationInfo) {
        Boolean reverse = !animationInfo.wrap;
        float finalScale = reverse ? 1f : .9f;
        float backElevation = reverse ? BACK_ELEVATION : BACK_ELEVATION;
        float frontElevation = reverse ? BACK_ELEVATION : FRONT_ELEVATION;
        float middleElevation = reverse ? BACK_ELEVATION : MID_ELEVATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backView.animate().translationZ(backElevation).setDuration(duration).setInterpolator(interpolator).start();
            frontView.animate().translationZ(frontElevation).setDuration(duration).setInterpolator(interpolator).start();
            toppingView.animate().translationZ(frontElevation).setDuration(duration).setInterpolator(interpolator).start();
        }

        if (giftView != null) {
            // With zero duration, any running gift animation is cancelled first so it cannot
            // overwrite the values set here. The lift is then applied as elevation rather than
            // translationZ.
            if (duration == 0) {
                giftView.animate().cancel();
                giftView.setScaleY(finalScale);
                giftView.setScaleX(finalScale);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    giftView.setElevation(middleElevation);
                }
            } else {
                ViewPropertyAnimator shrinkRaiseAnimation = giftView.animate().scaleX(finalScale).scaleY(finalScale).setDuration(duration).setInterpolator(interpolator);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shrinkRaiseAnimation.translationZ(middleElevation);
                }
                shrinkRaiseAnimation.start();
            }
        }
    }

    /**
     * Returns every envelope piece to zero offset and full alpha, for example after a fade-down
     * unwrap has left them off screen and invisible. It leaves the top flap's rotation and parent
     * as they are, and does nothing before an envelope exists.
     */
    public void resetTranslationAndAlpha() {
        if (envelopeBacking != null) {
            envelopeBacking.setTranslationY(0);
            envelopeBacking.setAlpha(1);
            topTriangleView.setTranslationY(0);
            topTriangleView.setAlpha(1);
            bottomTriangleView.setTranslationY(0);
            bottomTriangleView.setAlpha(1);
            leftTriangleView.setTranslationY(0);
            leftTriangleView.setAlpha(1);
            rightTriangleView.setTranslationY(0);
            rightTriangleView.setAlpha(1);
        }
    }

    /**
     * Read when an envelope animation starts, so a change affects the next run only.
     */
    public void setFadeDown(boolean fadeDown) {
        this.fadeDown = fadeDown;
    }

    /**
     * The color from the last Palette run, or 0 before any bitmap has arrived.
     */
    public int getRibbonColor() {
        return ribbonColor;
    }

    /**
     * Worked example, with fadeDown on, height 600 and length 1000. When wrapping, every piece
     * starts at y=600 with alpha 0 and slides up over 500 ms, after which the flap flips down over
     * 500 ms, giving a 1000 ms timer. When unwrapping, the flap flips up over the first 500 ms,
     * and the other pieces wait 1000 ms and then slide down over 500 ms. The timer is 2000 ms.
     */
    private Completable animateWrappingPaper(boolean wrap, final boolean offsetEnvelope) {
        float startAlpha = wrap && fadeDown ? 0 : 1;
        float finalAlpha = !wrap && fadeDown ? 0 : 1;
        float startY = wrap && fadeDown ? getMeasuredHeight() : 0;
        float endY = !wrap && fadeDown ? getMeasuredHeight() : 0;
        long startDelay = !wrap && fadeDown ? animationLength : 0;
        long startRotationX = wrap ? 180 : 0;
        final long endRotationX = wrap ? 0 : 180;

        //Set initial
        envelopeBacking.setTranslationY(startY);
        envelopeBacking.setAlpha(startAlpha);

        // The flap hinges on its top edge and turns about its centre line. The camera distance is
        // five widths, which keeps the 3D flip from distorting heavily.
        topTriangleView.setPivotY(0);
        topTriangleView.setPivotX(getMeasuredWidth() / 2f);
        topTriangleView.setCameraDistance(getMeasuredWidth() * 5);
        topTriangleView.setRotationX(startRotationX);
        topTriangleView.setTranslationY(startY);
        topTriangleView.setAlpha(startAlpha);

        bottomTriangleView.setTranslationY(startY);
        bottomTriangleView.setAlpha(startAlpha);
        leftTriangleView.setTranslationY(startY);
        leftTriangleView.setAlpha(startAlpha);
        rightTriangleView.setTranslationY(startY);
        rightTriangleView.setAlpha(startAlpha);

        // While wrapping, the flap starts folded back (rotated 180) in backView, behind the gift.
        // It slides in there and then moves to frontView to fold down over the gift.
        if (wrap) {
            //Add top triangle behind the gift while it slides in
            if (topTriangleView.getParent() != null) {
                ((ViewGroup) topTriangleView.getParent()).removeView(topTriangleView);
            }
            backView.addView(topTriangleView);
            //Keep it grey while it is behind the gift
            topTriangleView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            topTriangleView.animate()
                    .withLayer()
                    .alpha(finalAlpha)
                    .setStartDelay(startDelay)
                    .translationY(endY)
                    .setInterpolator(INTERPOLATOR)
                    .setDuration(animationLength / 2)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A ViewPropertyAnimator keeps its listener for later animations on
                            // the same view. Clearing it stops this handler from firing again when
                            // the next animate() call ends.
                            topTriangleView.animate().setListener(null);

                            //Add top triangle above gift view
                            if (topTriangleView.getParent() != null) {
                                ((ViewGroup) topTriangleView.getParent()).removeView(topTriangleView);
                            }
                            frontView.addView(topTriangleView);
                            // The start delay from the slide carries over, and it is zero when
                            // wrapping, so the flip begins right after the slide.
                            topTriangleView.animate()
                                    .withLayer()
                                    .rotationX(endRotationX)
                                    .setInterpolator(INTERPOLATOR)
                                    .setDuration(animationLength / 2)
                                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            //Halfway through animation, remove the grey filter
                                            if (animation.getAnimatedFraction() > 0.5f) {
                                                // The interpolated fraction passes 0.5 when the
                                                // rotation passes 90 degrees. That is when the flap
                                                // is edge-on, so the tint switch is not visible.
                                                topTriangleView.getBackground().clearColorFilter();
                                            }
                                        }
                                    })
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            //Make sure color filter is cleared
                                            topTriangleView.animate().setListener(null);
                                            topTriangleView.getBackground().clearColorFilter();
                                        }
                                    }).start();
                        }
                    })
                    .start();
        } else {
            // When unwrapping, the flap starts folded over the gift with its front face showing,
            // so the tint is removed and the flap is placed in frontView to flip.
            topTriangleView.getBackground().clearColorFilter();
            //Add top triangle in front to rotate
            if (topTriangleView.getParent() != null) {
                ((ViewGroup) topTriangleView.getParent()).removeView(topTriangleView);
            }
            frontView.addView(topTriangleView);

            // These copies exist because the anonymous listener below can only capture final
            // values.
            final long finalStartDelay = startDelay;
            final int duration = animationLength / 2;
            final float alphaAtEnd = finalAlpha;
            final float endTranslationY = endY;
            topTriangleView.animate()
                    .withLayer()
                    .rotationX(endRotationX)
                    .setInterpolator(INTERPOLATOR)
                    .setDuration(duration)
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            //Halfway through animation, start showing Grey color again
                            if (animation.getAnimatedFraction() > 0.5f) {
                                // Past the edge-on point, the back face shows again, so the grey
                                // tint returns.
                                topTriangleView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                            }
                        }
                    })
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            //Make sure color filter is added again
                            topTriangleView.animate().setListener(null);
                            topTriangleView.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

                            if (topTriangleView.getParent() != null) {
                                ((ViewGroup) topTriangleView.getParent()).removeView(topTriangleView);
                            }
                            // Once flipped open, the flap moves behind the gift, as at the start
                            // of wrapping.
                            backView.addView(topTriangleView);
                            if (offsetEnvelope) {
                                // The flip already took one half-length, so the remaining delay is
                                // shortened to match. With length 1000, the delay becomes 500
                                // after a 500 ms flip, so the flap slides away together with the
                                // other pieces at 1000 ms.
                                topTriangleView.animate()
                                        .withLayer()
                                        .alpha(alphaAtEnd)
                                        .setStartDelay(Math.max(0, finalStartDelay - duration))
                                        .translationY(endTranslationY)
                                        .setInterpolator(INTERPOLATOR)
                                        .setDuration(animationLength / 2)
                                        .start();
                            }
                        }
                    }).start();
        }

        // Without offsetEnvelope, these pieces stay where they are, and only the flap moves.
        if (offsetEnvelope) {
            bottomTriangleView.animate().withLayer().alpha(finalAlpha).translationY(endY).setInterpolator(INTERPOLATOR).setStartDelay(startDelay).setDuration(animationLength / 2).start();
            leftTriangleView.animate().withLayer().alpha(finalAlpha).translationY(endY).setInterpolator(INTERPOLATOR).setStartDelay(startDelay).setDuration(animationLength / 2).start();
            rightTriangleView.animate().withLayer().alpha(finalAlpha).translationY(endY).setInterpolator(INTERPOLATOR).setStartDelay(startDelay).setDuration(animationLength / 2).start();
            envelopeBacking.animate().withLayer().alpha(finalAlpha).translationY(endY).setInterpolator(INTERPOLATOR).setStartDelay(startDelay).setDuration(animationLength / 2).start();
        }

        // Covers both half-length phases plus any delay. It is a plain timer, independent of the
        // view animations.
        return Completable.timer(animationLength + startDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * Wrapping grows both ribbons from zero after waiting one full length, so they appear after
     * the envelope closes. Unwrapping shrinks them at once. The horizontal ribbon scales from its
     * left edge. The vertical ribbon scales from the top when wrapping and from the bottom when
     * unwrapping. The timer is 2000 ms for a 1000 ms wrap and 1000 ms for an unwrap.
     */
    private Completable animateRibbons(boolean wrap) {
        float startScale = !wrap ? 1 : 0;
        float endScale = wrap ? 1 : 0;
        long startDelay = wrap ? animationLength : 0;
        int pivotX = !wrap ? 0 : 0;
        int pivotY = !wrap ? getHeight() : 0;
        horizontalRibbonView.setPivotX(pivotX);
        horizontalRibbonView.setScaleX(startScale);
        horizontalRibbonView.animate().scaleX(endScale).setStartDelay(startDelay).setDuration(animationLength).setInterpolator(INTERPOLATOR).start();
        verticalRibbonView.setPivotY(pivotY);
        verticalRibbonView.setScaleY(startScale);
        verticalRibbonView.animate().scaleY(endScale).setStartDelay(startDelay).setDuration(animationLength).setInterpolator(INTERPOLATOR).start();
        return Completable.timer(animationLength + startDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * A listener, when set, owns both the bow's animation and its timing. Otherwise the bow scales
     * about its centre. When wrapping, it starts after 1.5 lengths (1500 ms for 1000) with an
     * overshoot and ends at 2500 ms, while the ribbons are still growing. When unwrapping, it
     * shrinks immediately.
     */
    private Completable animateBow(boolean wrap) {
        Completable completable;
        if (animationListener != null) {
            completable = animationListener.animateBow(bowView, wrap);
        } else {
            float startScale = !wrap ? 1 : 0;
            float endScale = wrap ? 1 : 0;
            long startDelay = wrap ? ((long) (animationLength * 1.5f)) : 0;
            Interpolator interpolator = wrap ? new OvershootInterpolator() : INTERPOLATOR;
            bowView.setScaleX(startScale);
            bowView.setScaleY(startScale);
            bowView.animate().setStartDelay(startDelay).setDuration(animationLength).scaleX(endScale).scaleY(endScale).setInterpolator(interpolator).start();
            completable = Completable.timer(animationLength + startDelay, TimeUnit.MILLISECONDS);
        }
        return completable;
    }

    /**
     * Cuts five pieces from the same bitmap: a grey-tinted full rectangle in backView and four
     * triangles meeting at the centre in frontView. Each sits in a full-size view whose background
     * stretches the masked bitmap. The ±1 on each apex pushes it past the centre so neighbouring
     * triangles overlap by a pixel. For a 400x300 bitmap, the top apex is (200,151) and the bottom
     * apex is (200,149).
     */
    private void createWrappingViews(Bitmap bitmap) {
        Path backPath = createPath(
                new Point(0, 0),
                new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()),
                new Point(0, bitmap.getHeight())
        );

        envelopeBacking = createViewFromPath(bitmap, backPath, getResources().getDimensionPixelSize(R.dimen.wrapping_paper_shadow), backView);
        envelopeBacking.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

        Path topPath = createPath(new Point(0, 0),
                new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth() / 2, bitmap.getHeight() / 2 + 1));

        // The extra 1 of elevation lifts the top flap's shadow over the other triangles. The side
        // triangles use half the shadow size.
        topTriangleView = createViewFromPath(bitmap, topPath, getResources().getDimensionPixelSize(R.dimen.wrapping_paper_shadow) + 1, frontView);

        Path bottomPath = createPath(new Point(0, bitmap.getHeight()),
                new Point(bitmap.getWidth(), bitmap.getHeight()),
                new Point(bitmap.getWidth() / 2, bitmap.getHeight() / 2 - 1));

        bottomTriangleView = createViewFromPath(bitmap, bottomPath, getResources().getDimensionPixelSize(R.dimen.wrapping_paper_shadow), frontView);


        Path leftPath = createPath(new Point(0, 0),
                new Point(0, bitmap.getHeight()),
                new Point(bitmap.getWidth() / 2 + 1, bitmap.getHeight() / 2));

        leftTriangleView = createViewFromPath(bitmap, leftPath, getResources().getDimensionPixelSize(R.dimen.wrapping_paper_shadow) / 2, frontView);

        Path rightPath = createPath(new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()),
                new Point(bitmap.getWidth() / 2 - 1, bitmap.getHeight() / 2));

        rightTriangleView = createViewFromPath(bitmap, rightPath, getResources().getDimensionPixelSize(R.dimen.wrapping_paper_shadow) / 2, frontView);
    }

    /**
     * The first color fills the ribbon's inner stripe and the second its outer edges. The
     * horizontal ribbon spans the full width and is 0.06 × 4/3 = 0.08 of the height, centred
     * vertically. The vertical ribbon is 0.06 of the width and full height, with a left margin of
     * 0.75 - 0.03 = 0.72, so its centre sits at 75% of the width.
     */
    private void createRibbonViews(int ribbonColor, int ribbonColorB, float thicknessPercent) {
        float widthPercent = thicknessPercent;
        float heightPercent = thicknessPercent * getAspectRatio();

        horizontalRibbonView = new RibbonView(getContext());
        horizontalRibbonView.setBackgroundColor(ribbonColorB);
        horizontalRibbonView.setInteriorColor(ribbonColor);
        horizontalRibbonView.setHorizontal(true);
        LayoutParams lp = new LayoutParams(getContext(), null);
        lp.getPercentLayoutInfo().heightPercent = heightPercent;
        lp.getPercentLayoutInfo().widthPercent = 1;
        lp.gravity = Gravity.CENTER_VERTICAL;
        toppingView.addView(horizontalRibbonView, lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Adding FRONT to the shadow size lifts the ribbons above the envelope pieces so their
            // shadows fall on the paper.
            horizontalRibbonView.setElevation(getResources().getDimension(R.dimen.wrapping_paper_shadow) + FRONT_ELEVATION);
        }
        verticalRibbonView = new RibbonView(getContext());
        verticalRibbonView.setBackgroundColor(ribbonColorB);
        verticalRibbonView.setInteriorColor(ribbonColor);
        verticalRibbonView.setHorizontal(false);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.getPercentLayoutInfo().widthPercent = widthPercent;
        lp.getPercentLayoutInfo().heightPercent = 1;
        lp.getPercentLayoutInfo().leftMarginPercent = .75f - widthPercent / 2;

        toppingView.addView(verticalRibbonView, lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            verticalRibbonView.setElevation(getResources().getDimension(R.dimen.wrapping_paper_shadow) + FRONT_ELEVATION);
        }
    }

    /**
     * The bow is 0.24 of the width and 0.24 × 4/3 = 0.32 of the height, centred vertically. Its
     * left margin of 0.75 - 0.12 = 0.63 puts it on the vertical ribbon, at the crossing with the
     * horizontal one.
     */
    private void createBowView(String lockDrawable, int bowColor, int bowColorB, float thicknessPercent) {
        float widthPercent = thicknessPercent;
        float heightPercent = thicknessPercent * getAspectRatio();

        bowView = new BowView(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bowView.setTransitionName("bowTransition");
        }
        bowView.loadBadge(lockDrawable);
        bowView.setColors(getResources().getColor(R.color.zalrito_green), getResources().getColor(R.color.white));
        LayoutParams lp;
        lp = new LayoutParams(getContext(), null);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.getPercentLayoutInfo().widthPercent = widthPercent;
        lp.getPercentLayoutInfo().heightPercent = heightPercent;
        lp.getPercentLayoutInfo().leftMarginPercent = .75f - widthPercent / 2;
        toppingView.addView(bowView, lp);
    }

    /**
     * A fixed 4:3 ratio of width to height. It sizes the loaded bitmap and converts width
     * fractions into height fractions. In a 400x300 view, 0.06 of the width and 0.08 of the height
     * are both 24 px.
     */
    private float getAspectRatio() {
        return 4 / 3f;
    }

    /**
     * Creates a full-size view whose background is the masked bitmap, gives it an outline shadow,
     * and attaches it to the given layer.
     */
    @NonNull
    private View createViewFromPath(Bitmap bitmap, Path path, float elevation, ViewGroup addTo) {
        Bitmap topTriangleBitmap = createMaskedBitmap(bitmap, path);
        View topTriangleView = new View(getContext());
        topTriangleView.setBackground(new BitmapDrawable(getResources(), topTriangleBitmap));
        addShadow(path, topTriangleView, elevation);
        addTo.addView(topTriangleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return topTriangleView;
    }

    /**
     * The outline path is in bitmap coordinates, so it is scaled by the ratio of view width to
     * drawable width. A view 800 wide over a drawable 400 wide gives scale 2. Only the width is
     * used, so this assumes the view keeps the bitmap's proportions. setConvexPath needs a convex
     * path, which the rectangle and triangles built here are. Before Lollipop, no shadow is set.
     */
    private void addShadow(final Path path, final View holder, float elevation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    // A null path falls back to the view's full bounds.
                    if (path == null) {
                        outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    } else {
                        float scale = (float) holder.getWidth() / (float) holder.getBackground().getIntrinsicWidth();
                        Path scaledPath = createScaledPath(path, scale);
                        outline.setConvexPath(scaledPath);
                    }
                    outline.setAlpha(1.0f);
                }
            });
            holder.setElevation(elevation);
        }
    }

    public void setAnimationListener(WrappingPaperAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * The direction of the last completed bitmap load, as set in animateInternal.
     */
    public enum State {
        WRAPPED,
        UNWRAPPED,
        UNKNOWN
    }

    /**
     * Draws its background color across the whole view, then an interior stripe inset by
     * stripePercent on the two long edges. For example, a horizontal ribbon 24 px tall is inset
     * (int)(0.2 × 24) = 4 px top and bottom, leaving a 16 px stripe. When the interior color is
     * exactly white, no stripe is drawn.
     */
    private static class RibbonView extends View {
        private boolean horizontal = true;
        private float stripePercent = .2f;

        @ColorInt
        private int interiorColor = Color.WHITE;
        private Paint paint = new Paint();

        public RibbonView(Context context) {
            super(context);
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public void setInteriorColor(int interiorColor) {
            this.interiorColor = interiorColor;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (interiorColor != Color.WHITE) {
                paint.setColor(interiorColor);
                int widthPadding = (int) (stripePercent * getWidth()) * (horizontal ? 0 : 1);
                int heightPadding = (int) (stripePercent * getHeight()) * (horizontal ? 1 : 0);
                canvas.drawRect(widthPadding, heightPadding, getWidth() - widthPadding, getHeight() - heightPadding, paint);
            }
        }
    }

    /**
     * Describes one run. startPieces are built, piecesToAnimate are animated, wrap gives the
     * direction, and offsetEnvelope (true unless given) controls whether the envelope slides and
     * fades.
     */
    private static class AnimationInfo {
        List<WrappingPiece> startPieces;
        List<WrappingPiece> piecesToAnimate;
        boolean wrap = false;
        boolean offsetEnvelope = true;

        public AnimationInfo(List<WrappingPiece> startPieces, List<WrappingPiece> piecesToAnimate, boolean wrap) {
            this.startPieces = startPieces;
            this.piecesToAnimate = piecesToAnimate;
            this.wrap = wrap;
        }

        public AnimationInfo(List<WrappingPiece> startPieces, List<WrappingPiece> piecesToAnimate, boolean wrap, boolean offsetEnvelope) {
            this(startPieces, piecesToAnimate, wrap);
            this.offsetEnvelope = offsetEnvelope;
        }

        public boolean contains(WrappingPiece piece) {
            return startPieces.contains(piece);
        }

        /**
         * A piece listed here but missing from startPieces is never animated, because
         * animateInternal checks contains first.
         */
        public boolean shouldAnimate(WrappingPiece piece) {
            return piecesToAnimate.contains(piece);
        }

        enum WrappingPiece {
            WRAPPING,
            RIBBON,
            BOW
        }
    }
}
