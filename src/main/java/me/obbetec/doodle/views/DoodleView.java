/*
 * A FrameLayout that stacks a photo, a swipeable pager of overlay filters, a freehand drawing
 * layer, movable text labels and a vertical color picker, and exports the whole stack as one
 * bitmap. A Mode value picks what touches do: setMode turns the drawing layer and picker on or off
 * and tells listeners. Every touch reaches onTouch through the pager's touch listener. It feeds
 * the rotation and scale detectors, then selects or creates text in TEXT mode, forwards drags to
 * the selected label, or lets the pager swipe in NONE mode. selectedTextView and textViews are
 * shared by text selection, color changes, gesture callbacks and export. Each constructor runs
 * init, which builds the parts at once but adds the drawing layer and picker only in a posted task
 * that reads the view's size.
 */
package me.obbetec.doodle.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.obbetec.doodle.DoodleTextListener;
import me.obbetec.doodle.DoodleViewConfig;
import me.obbetec.doodle.DoodleViewListener;
import me.obbetec.doodle.OnColorChangedListener;
import me.obbetec.doodle.R;
import me.obbetec.doodle.Util;
import me.obbetec.doodle.gestures.creator.DoodleDrawingListener;
import me.obbetec.doodle.gestures.creator.TextTouchListener;
import me.obbetec.doodle.gestures.creator.TextToucher;
import me.obbetec.doodle.gestures.rotation.RotationGestureDetector;
import me.obbetec.doodle.gestures.scale.TextScalar;
import me.obbetec.doodle.gestures.scale.TextScaleListener;

public class DoodleView extends FrameLayout implements TextTouchListener, View.OnTouchListener, DoodleTextListener,
        OnColorChangedListener, DoodleDrawingListener {

    /**
     * setImagePath reads this EXIF attribute; only a value equal to the string "true" marks the
     * image as front-facing, which makes it load mirrored.
     */
    public static final String FRONT_FACING_EXIF = "UserComment";
 
    private DoodleDrawableView drawableView;
    private ImageView imageView;
    private DoodleColorPicker colorPicker;
    private ViewGroup colorPickerLayout;
    private GestureDetector gestureDetector;
    private RotationGestureDetector rotationGestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * The selected label, or null. Color changes, rotation, scaling, forwarded drags and export
     * all act on it.
     */
    private DoodleTextView selectedTextView;
    private TextToucher textToucher;
    private DoodleViewConfig config = new DoodleViewConfig();
    private List<DoodleViewListener> doodleViewListeners = new ArrayList<>();
    /**
     * Field initializers run after the super constructor, so getContext() already has a value
     * here. New labels take this color, and the dialogs open with it.
     */
    private int selectedTextColor = ContextCompat.getColor(getContext(), R.color.white);
    /**
     * Labels in the order they were added. getClickedOnTextView hit-tests only this list, so a
     * label removed from it can no longer be picked by touch.
     */
    private List<TextView> textViews = new ArrayList<>();
    private ViewPager filterViewPager;

    private Mode mode = Mode.NONE;

    public Mode getMode() {
        return mode;
    }

    /**
     * DRAWING and TEXT both show the picker but set enabled state differently; NONE leaves enabled
     * state as it was. Both drawableView and colorPickerLayout are created synchronously in init,
     * so this can run right after construction, before the picker is attached.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        switch (mode) {
            case DRAWING:
                drawableView.setDrawingEnabled(true);
                showColorPicker();
                setEnabled(false);
                if (selectedTextView != null) {
                    selectedTextView.setSelected(false);
                    selectedTextView.invalidate();
                }
                break;
            case TEXT:
                drawableView.setDrawingEnabled(false);
                showColorPicker();
                setEnabled(true);
                break;
            case NONE:
                hideColorPicker();
                drawableView.setDrawingEnabled(false);
                break;
        }
        for (DoodleViewListener listener : doodleViewListeners) {
            listener.modeChanged(mode);
        }
    }

    /*
        Text Mode
     */


    public void addText(String text) {
        // An expanded selected label is being edited, so the text replaces its content; empty text
        // also drops it from hit testing and clears the selection. Otherwise non-empty text
        // creates a new label, and empty text with no expanded label does nothing.
        if (selectedTextView != null && selectedTextView.isExpanded()) {
            selectedTextView.setText(text);
            selectedTextView.setExpanded(false);
            if (text.isEmpty()) {
                textViews.remove(selectedTextView);
                selectedTextView = null;
            }
        } else if (!TextUtils.isEmpty(text)) {
            DoodleTextView textView = new DoodleTextView(getContext(), textToucher);
            // TextView.setTextSize with no unit uses scaled pixels, so this is 58sp.
            textView.setTextSize(58);
            textView.setTextColor(selectedTextColor);
            textView.setText(text);
            // The label neither takes clicks nor focus and is disabled, so it does not consume
            // touches itself; onTouch hit-tests and forwards them instead.
            textView.setClickable(false);
            textView.setFocusable(false);
            textView.setEnabled(false);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(textView, params);
            // The new label becomes the selection and the previous one is drawn unselected, so
            // only one label looks selected at a time.
            textView.setSelected(true);
            if (selectedTextView != null) {
                selectedTextView.setSelected(false);
                selectedTextView.invalidate();
            }
            textViews.add(textView);
            selectedTextView = textView;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both two-finger detectors get every event first, in any mode, so pinch and rotate are
        // tracked even when the tap branch below handles the event.
        boolean eventHandled = false;
        int nbPoints = event.getPointerCount();
        float eventX = event.getX(), eventY = event.getY();
        rotationGestureDetector.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);

        // gestureDetector sits left of the ||, so it sees every event; the branch runs in TEXT
        // mode with one pointer, on a down event or a confirmed single tap.
        if ((gestureDetector.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN) && nbPoints < 2
                && getMode() == Mode.TEXT) {
            DoodleTextView textView = getClickedOnTextView((int) eventX, (int) eventY);
            if (textView != null) {
                // Touching the selected label hands it the raw event so it can start a drag;
                // touching another label only selects it.
                if (textView.equals(selectedTextView)) {
                    selectedTextView.onTouch(selectedTextView, event);
                } else {
                    onTextTouched(textView, null);
                }
            } else if (gestureDetector.onTouchEvent(event)) {
                showEditTextDialog();
            }
            eventHandled = true;
        } else if (selectedTextView != null) {
            if (!selectedTextView.isScalingOrRotating()) {
                eventHandled |= selectedTextView.onTouch(selectedTextView, event);
            }
        }
        // Only in NONE mode do unhandled events reach the pager, so filters can be swiped only
        // when neither drawing nor editing text.
        if (!eventHandled && getMode() == Mode.NONE) {
            filterViewPager.onTouchEvent(event);
        }

        // Returning true keeps this listener receiving the whole gesture and skips the pager's own
        // touch handling; the pager moves only through the explicit call above.
        return true;
    }

    /**
     * The first match in add order wins, so where two labels overlap the older one is picked. Hit
     * rects are in this view's coordinates, which match the event's because the pager fills this
     * view.
     */
    private DoodleTextView getClickedOnTextView(int x, int y) {
        for (TextView textView : textViews) {
            Rect outRect = new Rect();
            textView.getHitRect(outRect);
            if (outRect.contains(x, y)) {
                return (DoodleTextView) textView;
            }
        }
        return null;
    }

    /*
        Filter
     */

    public ViewPager getFilterViewPager() {
        return filterViewPager;
    }

    public boolean isFilterEmpty(int index) {
        // The cast holds because init and setFilters only ever set a SelfieOverlayAdapter. An
        // index past the end counts as empty: with the initial one-page adapter, index 1 returns
        // true.
        SelfieOverlayAdapter adapter = ((SelfieOverlayAdapter) filterViewPager.getAdapter());
        if (index >= adapter.getCount()) {
            return true;
        } else {
            return adapter.isFilterEmpty(index);
        }
    }

    /*
     * Drawing
    */

    public void undo() {
        drawableView.undo();
    }

    public void setDoodleColor(int color) {
        config.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) {
        config.setStrokeWidth(width);
    }

    /*
     * Color Picker
     */

    public void showColorPicker() {
        colorPickerLayout.setVisibility(VISIBLE);
    }

    public void hideColorPicker() {
        colorPickerLayout.setVisibility(GONE);
    }

    /*
     * Text Dialog
     */

    public void showEditTextDialog() {
        // The dialog gets this view as its listener; onTextChanged passes any text it returns on
        // to addText. Listeners hear true when it opens and false from either closing callback.
        DoodleTextDialog textDialog = new DoodleTextDialog(getContext(), this) {

            @Override
            public void onDone() {
                super.onDone();
                for (DoodleViewListener listener : doodleViewListeners) {
                    listener.textDialogChanged(false);
                }
            }

            @Override
            public void onKeyboardClosed() {
                super.onKeyboardClosed();
                for (DoodleViewListener listener : doodleViewListeners) {
                    listener.textDialogChanged(false);
                }
            }

        };
        // A null start text opens the dialog blank, in the current text color.
        textDialog.show(null, selectedTextColor);

        for (DoodleViewListener listener : doodleViewListeners) {
            listener.textDialogChanged(true);
        }
    }


    /*
     * Whenever the size of the view changes, the canvas size in the
     * drawing config is updated to match.
     */

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the drawing canvas the size of the view after layout changes such as rotation;
        // drawableView exists from init even before it is added.
        super.onSizeChanged(w, h, oldw, oldh);
        config.setCanvasHeight(getHeight());
        config.setCanvasWidth(getWidth());
        drawableView.setConfig(config);
    }


    public void init() {

        // The photo is added before the pager, so overlays draw over it; the drawing layer and
        // picker, added later, land on top of both.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TextScalar textScalar = new TextScalar(this);
        textToucher = new TextToucher(this);
        drawableView = new DoodleDrawableView(getContext());
        drawableView.setDoodleDrawingListener(this);
        colorPickerLayout = (ViewGroup) inflater.inflate(R.layout.color_picker, this, false);
        colorPicker = (DoodleColorPicker) colorPickerLayout.findViewById(R.id.doodleColorPicker);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new TextScaleListener(textScalar));
        rotationGestureDetector = new RotationGestureDetector(this);
        gestureDetector = new GestureDetector(getContext(), new SingleTapConfirm());
        imageView = new ImageView(getContext());
        addView(imageView);

        filterViewPager = new ViewPager(getContext());
        addView(filterViewPager);
        // Touches that no view above takes (drawing, a text) come to onTouch, which routes them.
        filterViewPager.setOnTouchListener(this);
        filterViewPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        filterViewPager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        filterViewPager.setLayoutParams(filterViewPager.getLayoutParams());
        // A single empty page gives the pager an adapter before setFilters runs, so getCount is 1
        // and the modulo in cycleFilter does not divide by zero.
        filterViewPager.setAdapter(new SelfieOverlayAdapter(Arrays.asList("")));
        // Posted so the config reads getWidth and getHeight once the view has been measured rather
        // than during construction.
        post(new Runnable() {
            @Override
            public void run() {
                config.setStrokeColor(ContextCompat.getColor(getContext(), (android.R.color.black)));
                config.setShowCanvasBounds(true);
                config.setStrokeWidth(20f);
                config.setCanvasHeight(getHeight());
                config.setCanvasWidth(getWidth());
                drawableView.setConfig(config);
                addView(drawableView);

                // Sizes are in dp converted to pixels; at density 2 the picker is 40 by 500 px
                // with 32 px margins.
                final int colorPickerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                        getResources().getDisplayMetrics());
                final int colorPickerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                        getResources().getDisplayMetrics());
                final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        getResources().getDisplayMetrics());

                colorPicker.setOnColorChangedListener(DoodleView.this);

                int[] colorsRaw = generateColors(Color.RED, Color.BLUE, 250 - 12);

                // white at the top, the red-to-blue gradient in the middle, black at the bottom
                final int[] colors = new int[250];
                // Indices 0 to 5 are white, 6 to 243 take colorsRaw[0] to colorsRaw[237] (exactly
                // its 238 entries), and 244 to 249 are black. Since generateColors also adds its
                // own white and black ends, the strip has 9 white and 8 black entries in all.
                for (int i = 0; i < 250; i++) {
                    if (i < 6) {
                        colors[i] = Color.WHITE;
                    } else if (i >= 6 && i < 250 - 6) {
                        colors[i] = colorsRaw[i - 6];
                    } else {
                        colors[i] = Color.BLACK;
                    }
                }

                colorPicker.setColors(colors);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(colorPickerWidth,
                        colorPickerHeight, Gravity.RIGHT | Gravity.BOTTOM);
                layoutParams.bottomMargin = margin;
                layoutParams.rightMargin = margin;
                colorPickerLayout.setLayoutParams(layoutParams);
                addView(colorPickerLayout);
                // The picker is added hidden, so a DRAWING or TEXT mode set before this task runs
                // still leaves it hidden.
                hideColorPicker();
            }

        });
    }

    /**
     * Only the hue moves; saturation and value stay those of the start color. Indices 0 to 2 are
     * white and those above len - 3 are black. For red to blue with len 238 the step is 240 / 238
     * ≈ 1.008, so the 233 middle entries run from hue 0 to about 234.
     */
    private int[] generateColors(int startColor, int endColor, int len) {
        int[] gradient = new int[len];
        float[] startHSV = new float[3];
        float[] endHSV = new float[3];
        Color.colorToHSV(startColor, startHSV);
        Color.colorToHSV(endColor, endHSV);
        float intervalV = ((endHSV[0]) - (startHSV[0])) / (float) len;
        for (int i = 0; i < len; i++) {
            if (i < 3) {
                gradient[i] = Color.WHITE;
            } else if (i > len - 3) {
                gradient[i] = Color.BLACK;
            } else {
                gradient[i] = Color.HSVToColor(startHSV);
                startHSV[0] += intervalV;
            }
        }
        return gradient;
    }

    /**
     * onSingleTapUp returning true makes gestureDetector.onTouchEvent report true on the up event
     * of a single tap, which onTouch treats as a click.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);

        }
    }

    @Override
    public void onColorChanged(int color) {
        for (DoodleViewListener listener : doodleViewListeners) {
            listener.onColorChanged(color);
        }
        if (getMode() == Mode.DRAWING) {
            setDoodleColor(color);
        } else if (selectedTextView != null) {
            selectedTextColor = color;
            selectedTextView.setTextColor(color);
        }
    }

    @Override
    public void onTextTouched(DoodleTextView textView, MotionEvent event) {
        // Touching the already selected label skips the deselect and just redraws it. The event
        // argument is not used.
        if (selectedTextView != null && selectedTextView != textView) {
            selectedTextView.setSelected(false);
            selectedTextView.invalidate();
        }
        selectedTextView = textView;
        selectedTextView.setSelected(true);
        selectedTextView.invalidate();
    }

    @Override
    public void onTextChanged(String text) {
        addText(text);
    }

    @Override
    public void onDoubleTapped(DoodleTextView textView) {
        DoodleTextDialog textDialog = new DoodleTextDialog(getContext(), this) {

            @Override
            public void onDone() {
                super.onDone();
                for (DoodleViewListener listener : doodleViewListeners) {
                    listener.textDialogChanged(false);
                }
            }

            @Override
            public void onKeyboardClosed() {
                super.onKeyboardClosed();
                for (DoodleViewListener listener : doodleViewListeners) {
                    listener.textDialogChanged(false);
                }
            }

        };
        // Opens the dialog prefilled with the label's text; the result comes back through
        // onTextChanged and addText like a new entry.
        textDialog.show(textView.getText().toString(), selectedTextColor);
        for (DoodleViewListener listener : doodleViewListeners) {
            listener.textDialogChanged(true);
        }
    }

    @Override
    public void OnRotation(RotationGestureDetector rotationDetector) {
        // Each rotation callback applies the detector's current angle to the selected label, if
        // any.
        float angle = rotationDetector.getAngle();
        if (selectedTextView != null) {
            selectedTextView.rotate(angle);
        }
    }

    public void addDoodleViewListener(DoodleViewListener doodleViewListener) {
        this.doodleViewListeners.add(doodleViewListener);
    }

    @Override
    public void onRotationStart() {
        if (selectedTextView != null) {
            // This flag is what makes onTouch stop forwarding drags to the label; onRotationEnd
            // and onScaleEnd clear it.
            selectedTextView.setScalingOrRotating(true);
            selectedTextView.onRotationStart();
        }
    }

    @Override
    public void onScaleChange(float scaleFactor) {
        if (selectedTextView != null) {
            selectedTextView.setScalingOrRotating(true);
            selectedTextView.onScaleChange(scaleFactor);
        }
    }

    @Override
    public void onRotationEnd() {
        if (selectedTextView != null) {
            selectedTextView.setScalingOrRotating(false);
        }
    }

    @Override
    public void onScaleEnd() {
        if (selectedTextView != null) {
            selectedTextView.setScalingOrRotating(false);
        }
    }

    public void setImagePath(String imagePath) {
        // The mirror choice comes from the file's EXIF data; if the file cannot be read, the
        // IOException is printed and no image is loaded.
        try {
            File file = new File(imagePath);
            final ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            setImagePath(imagePath, !TextUtils.isEmpty(exifInterface.getAttribute(FRONT_FACING_EXIF)) && exifInterface.getAttribute
                    (FRONT_FACING_EXIF).equals(String.valueOf(true)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setImagePath(String imagePath, boolean frontFacing) {
        File file = new File(imagePath);
        // Glide skips both memory and disk caches, so a file rewritten at the same path loads
        // fresh.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(Uri.fromFile(file)).apply(RequestOptions
                .skipMemoryCacheOf
                        (true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));

        // Front-facing images are center-cropped and then flipped; other images get no extra
        // transforms.
        if (frontFacing) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new CenterCrop(), Util.flipImageTransform());
            requestBuilder.apply(requestOptions);
        }
        requestBuilder.into(imageView);
    }

    @Override
    public void onDrawingStarted() {
        hideColorPicker();
        for (DoodleViewListener listener : doodleViewListeners) {
            listener.startedDrawing();
        }
    }

    @Override
    public void onDrawingEnded() {
        showColorPicker();
    }

    public void exportImage() {
        // With a selected label, export goes through the label's exportingImage; with none, the
        // bitmap is captured at once.
        if (selectedTextView != null) {
            selectedTextView.exportingImage();
        } else {
            onDrawFinished();
        }
    }

    public void setCurrentFilter(int index) {
        filterViewPager.setCurrentItem(index);
    }

    public void cycleFilter() {
        // Moves forward and wraps: with 3 filters, page 2 goes to 0.
        this.filterViewPager.setCurrentItem((this.filterViewPager.getCurrentItem() + 1) % this.filterViewPager
                .getAdapter().getCount(), true);
    }

    public void setFilters(List<String> filterUrls) {
        // A new adapter replaces the old pages, and listeners get the new count.
        filterViewPager.setAdapter(new SelfieOverlayAdapter(filterUrls));
        for (DoodleViewListener listener : doodleViewListeners) {
            listener.onFilterCountChanged(filterUrls.size());
        }
    }

    @Override
    public void onDrawFinished() {
        // The picker is hidden first so it is not in the captured bitmap, which covers this whole
        // view: photo, overlay, strokes and labels.
        hideColorPicker();
        setDrawingCacheEnabled(true);
        Bitmap bitmap = getDrawingCache();
        for (DoodleViewListener listener : doodleViewListeners) {
            listener.exportedBitmapComplete(bitmap);
        }
    }

    public enum Mode {
        DRAWING,
        TEXT,
        NONE
    }

    /**
     * Every constructor ends in init, so all parts exist no matter how the view is inflated or
     * built.
     */
    public DoodleView(@NonNull Context context) {
        super(context);
        init();
    }

    public DoodleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoodleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DoodleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

}
