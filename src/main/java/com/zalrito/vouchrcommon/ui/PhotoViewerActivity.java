/*
 * Shows a full-screen pager of image messages with a horizontal thumbnail strip below it, started
 * through the nested IntentBuilder with a message list and a start position. onCreate keeps only
 * the messages that carry an image item, then works out which page matches the requested message
 * and hands the same filtered list to both adapters. The pager, the thumbnail clicks and
 * selectedImage keep the page and the strip in step. The strip slides in and out: a Handler
 * runnable hides it three seconds after it was last shown or touched, and taps on the pager toggle
 * it.
 */
package com.zalrito.vouchrcommon.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewerActivity extends LoadingBaseActivity implements PhotoViewerAdapter.PhotoViewerListener {
    public static final String ZALRITO_MESSAGES = "ZALRITO_MESSAGES";
    public static final String POSITION = "POSITION";

    /**
     * Largest horizontal distance in raw pixels between down and up that still counts as a tap
     * rather than a swipe.
     */
    public static final int MIN_SWIPE_SIZE = 10;

    @BindView(R.id.zalrito_messages) protected ViewPager viewPager;
    @BindView(R.id.thumbnailContainer) protected RecyclerView recyclerView;
    private PhotoViewerAdapter adapter;
    private PhotoViewerPreviewAdapter thumbnailAdapter;
    private List<ZalritoMessage> messages;
    /**
     * Filled in reverse order of messages; both adapters hold this same list.
     */
    private List<ZalritoMessage> imageMessages = new ArrayList<>();
    private int position;
    private int selectedPosition;
    private boolean isShowing;
    private float oldRawX;
    /**
     * Stays 0 until the first layout pass, so until then every touch is treated as a touch on the
     * strip.
     */
    private float recyclerTop;
    private int recyclerHeight;
    private Handler handler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Without extras none of the views are set up, and the adapters stay null.
            messages = extras.getParcelableArrayList(ZALRITO_MESSAGES);
            // Defaults to 0 when the builder had no messages to send.
            position = extras.getInt(POSITION);
            // Walks backwards, so imageMessages ends up in reverse order; for example [A(image),
            // B(text), C(image)] becomes [C, A].
            for (int i = messages.size() - 1; i >= 0; i--){
                setImageDataDisplayItem(messages.get(i));
            }
            // Matches by reference, and the last match wins; with no match selectedPosition stays
            // 0. In the example above, position 0 (A) gives selectedPosition 1.
            for (int i = 0; i < imageMessages.size(); i++){
                if (imageMessages.get(i) == messages.get(position)){
                    selectedPosition = i;
                }
            }
            adapter = new PhotoViewerAdapter(imageMessages);
            viewPager.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            thumbnailAdapter = new PhotoViewerPreviewAdapter(imageMessages, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(thumbnailAdapter);

            init();
            selectedImage(selectedPosition);
        }
    }

    /**
     * Must run after the adapters are set, because the final toggle schedules the runnable and the
     * page listener calls selectedImage.
     */
    private void init(){
        runnable = new Runnable() {
            @Override
            public void run() {
                hide();
            }
        };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the strip's height and top are captured once,
                // after the first layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                recyclerHeight = recyclerView.getHeight();
                recyclerTop = recyclerView.getTop();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedImage(position);
            }
        });
        // isShowing starts false, so this first call shows the strip and schedules it to hide.
        toggleThumbnails();
    }

    private void hide(){
        // Moves the strip down by its own height, out of view; isShowing only turns false once the
        // animation ends.
        recyclerView.animate().translationY(recyclerHeight).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowing = false;
            }
        });
    }

    // Touches on the thumbnail strip keep it visible; a tap on the pager without a swipe toggles it.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getY() >= recyclerTop){
            resetHandler();
        } else {
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    oldRawX = ev.getRawX();
                    break;
                case MotionEvent.ACTION_UP:
                    // For example, a down at 100 and an up at 108 toggles the strip, while an up
                    // at 115 is a swipe and does not.
                    if (Math.abs(ev.getRawX() - oldRawX) <= MIN_SWIPE_SIZE){
                        toggleThumbnails();
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so the pager and strip still get every touch.
        return super.dispatchTouchEvent(ev);
    }

    private void show(){
        recyclerView.animate().translationY(0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Starts the three-second countdown only once the strip is fully on screen.
                handler.postDelayed(runnable, 3000);
                isShowing = true;
            }
        });
    }

    /**
     * Cancels any pending hide and starts the three seconds again, so the strip hides three
     * seconds after the most recent call.
     */
    public void resetHandler(){
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000);
    }

    private void toggleThumbnails(){
        if (isShowing){
            hide();
        } else {
            resetHandler();
            show();
        }
    }

    /**
     * Adds the message once for each image-type item it holds.
     */
    private void setImageDataDisplayItem(ZalritoMessage message){
        for(DataDisplayItem ddi : message.getDisplayData()){
            if (DataDisplayItem.DataDisplayItemType.isImageType(ddi.getType())){
                imageMessages.add(message);
            }
        }
    }

    @OnClick(R.id.back)
    protected void close(){
        finish();
    }

    @Override
    public void selectedImage(int position) {
        viewPager.setCurrentItem(position);
        recyclerView.getLayoutManager().scrollToPosition(position);
        thumbnailAdapter.notifyItemChanged(position);
    }

    public static class IntentBuilder {
        private List<ZalritoMessage> messages;
        private int position;

        private IntentBuilder() {}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setMessages(List<ZalritoMessage> messages) {
            this.messages = messages;
            return this;
        }

        public IntentBuilder setPosition(int position){
            this.position = position;
            return this;
        }

        public void start(Context context) {
            Intent intent = new Intent(context, PhotoViewerActivity.class);
            if (messages != null) {
                // Needs the list to be an ArrayList of Parcelable elements, or the cast throws
                // ClassCastException.
                intent.putParcelableArrayListExtra(ZALRITO_MESSAGES, (ArrayList<? extends Parcelable>) messages);
                intent.putExtra(POSITION, position);
            }
            context.startActivity(intent);
        }
    }
}
