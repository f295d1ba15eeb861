package com.zalrito.vouchrcommon.ui.spring;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shrinks the touched view with a rebound spring; spring value 1 is fully pressed and 0 is resting
 * size.
 */
public class SpringTouchListener implements View.OnTouchListener, SpringListener{

    private static final String TAG = SpringTouchListener.class.getSimpleName();

    public static double TENSION = 400;
    public static double DAMPER = 20; //friction
    private Spring spring;
    private SpringConfig config;
    private static SpringSystem springSystem = SpringSystem.create(); // create the static SpringSystem instance
    private WeakReference<View> view;// wrap the view to a weakreference
    /**
     * Per instance, so the constructor taking a scale factor changes the pressed scale for this
     * instance only.
     */
    private float minScale = 0.85f;
    private CompletableSubscriber transitionSubscription; // delay the release of the view, if the view is pressed within a certain timeframe, the postpone the releasing of the view, otherwise, release the view

    public SpringTouchListener() {
        spring = springSystem.createSpring();
        config = new SpringConfig(TENSION, DAMPER);
        spring.setSpringConfig(config);
        spring.addListener(this);
    }

    public SpringTouchListener(float scaleFactor) {
        spring = springSystem.createSpring();
        config = new SpringConfig(TENSION, DAMPER);
        spring.setSpringConfig(config);
        spring.addListener(this);
        minScale = scaleFactor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the first view passed in is kept; touches later delivered for another view still
        // animate that first view.
        if( null == view){
            //保存一个view的弱引用
            view = new WeakReference<>(v);
        }
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                spring.setEndValue(1);
                uncompressAfterTime(); // uncompress the animation after certain frames of time again
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                spring.setEndValue(0);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still run.
        return false;
    }

    private void uncompressAfterTime() {
        if(transitionSubscription != null){ // if the subscriber already exist, then interrupt the subscriber
            transitionSubscription.onError(new Exception());
        }
        transitionSubscription = new CompletableSubscriber() {
            @Override
            public void onCompleted() {
                View internalView = view.get(); //get the view from the weak reference
                if(internalView != null) { // if the view still exist, then set the end state for the view
                    // While the view is still pressed, another 100 ms check is scheduled, so
                    // release happens only once the press has ended.
                    if (internalView.isPressed()) {
                        uncompressAfterTime();
                    } else {
                        spring.setEndValue(0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                //do nothing
            }

            @Override
            public void onSubscribe(Subscription d) {

            }
        };
        // Observed on the main thread because the view and the spring are read and changed in the
        // callback.
        Completable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(transitionSubscription); // view is uncompressed on the UI Thread, after 100 milliseconds
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // Maps spring value to scale: with minScale 0.85, value 0 gives 1.0, value 1 gives 0.85
        // and 0.5 gives 0.925.
        float val = (float)spring.getCurrentValue();
        float minMaxScaleDiff = 1f - minScale;
        float scaleFinal = 1f - val * minMaxScaleDiff;

        View internalView = view.get();
        if(internalView != null){
            internalView.setScaleX(scaleFinal);
            internalView.setScaleY(scaleFinal);
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {

    }

    @Override
    public void onSpringActivate(Spring spring) {

    }

    @Override
    public void onSpringEndStateChange(Spring spring) {

    }
}
