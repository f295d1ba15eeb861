/*
 * Shows a countdown to a given date in four flip-digit views for days, hours, minutes and seconds,
 * under a caption. resume stores the target date and starts a self-reposting tick. On each tick
 * run refreshes the digits through updateTickers and schedules itself again a second later, as
 * long as paused is false. Once the target time is reached, updateTickers pauses the tick and
 * notifies the ExpireListener; pause stops it from outside, and a later resume restarts it.
 */
package com.zalrito.vouchrclaim.claim.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class CountDownView extends FrameLayout implements Runnable {
    private static final String TAG = CountDownView.class.getSimpleName();

    public interface ExpireListener {
        void onTimeExpire();
    }

    private ExpireListener expireListener;

    @BindView(R.id.topLevelText)
    protected TextView topLevelText;

    @BindView(R.id.daysView)
    protected DigitsView daysView;

    @BindView(R.id.hoursView)
    protected DigitsView hoursView;

    @BindView(R.id.minView)
    protected DigitsView minView;

    @BindView(R.id.secondsView)
    protected DigitsView secondsView;

    private Date openDate;
    /**
     * Starts true so run does nothing until resume is called; it is checked at the top of each
     * tick, so pause stops the next scheduled run rather than cancelling it.
     */
    private boolean paused = true;

    public CountDownView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads android:text and android:textColor only after ButterKnife.bind, because setText and
     * setTextColor write to the bound views; a missing color falls back to the digit view's own
     * default color.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.count_down_view, this);
        ButterKnife.bind(this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {
                android.R.attr.text
        });
        setText(a.getString(0));
        a.recycle();

        a = getContext().obtainStyledAttributes(attrs, new int[] {
                android.R.attr.textColor
        });
        setTextColor(a.getColor(0, daysView.getTextColors().getDefaultColor()));
        a.recycle();
    }

    public void pause() {
        paused = true;
    }

    public void resume(final Date openDate) {
        paused = false;
        this.openDate = openDate;
        run();
    }
    
    public void setExpireListener(ExpireListener expireListener) {
        this.expireListener = expireListener;
    }

    public void setText(CharSequence s) {
        topLevelText.setText(s);
    }

    /**
     * Applies to the four digit views only; the caption keeps its own color.
     */
    public void setTextColor(@ColorInt int color) {
        daysView.setTextColor(color);
        hoursView.setTextColor(color);
        minView.setTextColor(color);
        secondsView.setTextColor(color);
    }

    private void updateTickers(Date openDate) {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());

        Calendar dropCalendar = Calendar.getInstance();
        dropCalendar.setTime(openDate);

        long dropInMillisec = dropCalendar.getTimeInMillis();
        long currentDateInMillisec = current.getTimeInMillis();

        // This is negative while openDate is still ahead, and because Java division truncates
        // toward zero every part below is then negative or zero, which Math.abs undoes. For an
        // openDate 1 d 2 h 3 min 4 s ahead, expireTime is -93784000 ms, giving -1, -2, -3, -4 and
        // showing 01 02 03 04.
        long expireTime = currentDateInMillisec - dropInMillisec;
        long mDays = expireTime / (24 * 60 * 60 * 1000);
        expireTime = expireTime - (mDays * 3600 * 24 * 1000);

        long mHours = expireTime / (60 * 60 * 1000);
        expireTime = expireTime - (mHours * 60 * 60 * 1000);

        long mMin = expireTime / (60 * 1000) ;
        expireTime = expireTime - (mMin * 60 * 1000);

        long mSec = expireTime / 1000;

        // Pads to at least two digits; more than 99 days shows three.
        DecimalFormat mFormat = new DecimalFormat("00");

        daysView.flipDown(mFormat.format(Math.abs(mDays)));
        hoursView.flipDown(mFormat.format(Math.abs(mHours)));
        minView.flipDown(mFormat.format(Math.abs(mMin)));
        secondsView.flipDown(mFormat.format(Math.abs(mSec)));

        // The whole difference is non-negative once openDate has passed.
        if (currentDateInMillisec - dropInMillisec >= 0 ) {
            pause();
            if ( expireListener != null ) expireListener.onTimeExpire();

        }
    }

    @Override
    public void run() {
        if (!paused) {
            updateTickers(openDate);
            // This is posted even when updateTickers has just paused; that next run then sees
            // paused and ends the loop.
            ViewCompat.postOnAnimationDelayed(this, this, 1000);
        }
    }
}
