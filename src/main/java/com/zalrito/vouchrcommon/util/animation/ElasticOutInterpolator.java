/*
 * Maps animation progress to an elastic ease-out curve that swings around 1 with shrinking swings
 * before settling there. getInterpolation feeds the stored amplitude and period, 1 and 0.3 unless
 * the two-argument constructor replaces them, into one static formula.
 */
package com.zalrito.vouchrcommon.util.animation;

import android.view.animation.BaseInterpolator;

public class ElasticOutInterpolator  extends BaseInterpolator {
    double amplitude = 1;
    double period = 0.3;

    public ElasticOutInterpolator() {

    }

    public ElasticOutInterpolator(double amplitude, double period) {
        this.amplitude = amplitude;
        this.period = period;
    }

    @Override
    public float getInterpolation(float elapsedTimeRate) {
        return getElasticOut(elapsedTimeRate, amplitude, period);
    }



    private static float getElasticOut(float elapsedTimeRate, double amplitudeX, double periodX) {
        if (elapsedTimeRate == 0 || elapsedTimeRate == 1)
            return elapsedTimeRate;

        double pi2 = Math.PI * 2;
        amplitudeX = Math.max(1, amplitudeX);
        // Amplitude is clamped to at least 1 so asin gets a value in range. With amplitude 1, s is
        // a quarter period: 0.075 for period 0.3.
        double s = periodX / pi2 * Math.asin(1 / amplitudeX);
        return (float) (amplitudeX * Math.pow(2, -10 * elapsedTimeRate)
                * Math.sin((elapsedTimeRate - s) * pi2 / periodX) + 1);
    }
}
