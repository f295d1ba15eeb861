// Stand-in for Leonids (com.plattysoft.leonids:LeonidsLib, not served) ParticleSystem: emit(emitter, n)
// releases the system's particles one at a time, n per second, from the emitter's centre, until
// maxParticles have been released (one burst per emit call). Each particle is an ImageView of the
// drawable added to the parent view: it gets a random scale from the scale range, flies with a random
// speed (px per ms) from the component ranges, turns at a random rate (degrees per second) from the
// rotation range, fades out over the last fade-out milliseconds of its life with the given
// interpolator, and is removed when its time to live is over.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {

    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private float minScale = 1f;
    private float maxScale = 1f;
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private float minRotationSpeed, maxRotationSpeed;
    private long fadeOutDuration;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    public ParticleSystem setSpeedByComponentsRange(float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY) {
        this.minSpeedX = minSpeedX;
        this.maxSpeedX = maxSpeedX;
        this.minSpeedY = minSpeedY;
        this.maxSpeedY = maxSpeedY;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long duration, Interpolator interpolator) {
        this.fadeOutDuration = duration;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    public void emit(final View emitter, int particlesPerSecond) {
        long interval = 1000L / Math.max(1, particlesPerSecond);
        for (int i = 0; i < maxParticles; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launch(emitter);
                }
            }, i * interval);
        }
    }

    private void launch(View emitter) {
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        float startX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f - width / 2f;
        float startY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f - height / 2f;

        final ImageView particle = new ImageView(parentView.getContext());
        particle.setImageDrawable(drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable().mutate() : drawable);
        float scale = between(minScale, maxScale);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
        particle.setX(startX);
        particle.setY(startY);
        parentView.addView(particle, new ViewGroup.LayoutParams(width, height));

        float endX = startX + between(minSpeedX, maxSpeedX) * timeToLive;
        float endY = startY + between(minSpeedY, maxSpeedY) * timeToLive;
        float endRotation = between(minRotationSpeed, maxRotationSpeed) * timeToLive / 1000f;

        AnimatorSet flight = new AnimatorSet();
        flight.playTogether(
                ObjectAnimator.ofFloat(particle, View.X, startX, endX),
                ObjectAnimator.ofFloat(particle, View.Y, startY, endY),
                ObjectAnimator.ofFloat(particle, View.ROTATION, 0f, endRotation));
        flight.setDuration(timeToLive);
        flight.setInterpolator(new LinearInterpolator());

        ObjectAnimator fade = ObjectAnimator.ofFloat(particle, View.ALPHA, 1f, 0f);
        long fadeDuration = Math.min(fadeOutDuration, timeToLive);
        fade.setStartDelay(timeToLive - fadeDuration);
        fade.setDuration(fadeDuration);
        fade.setInterpolator(fadeOutInterpolator);

        AnimatorSet life = new AnimatorSet();
        life.playTogether(flight, fade);
        life.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parentView.removeView(particle);
            }
        });
        life.start();
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
