/*
 * Counts increase calls for the current voucher and reports whether the count has reached the
 * goal; setVoucher restarts the count at zero when the id changes or is null.
 */
package com.zalrito.vouchrcommon.game;

public class PerVoucherCounter {

    final int goal;
    long voucherId = -1;
    int count = 0;

    public PerVoucherCounter(int goal) {
        this.goal = goal;
    }

    public void setVoucher(Long voucherId) {
        if(voucherId == null) {
            count = 0;
            this.voucherId = -1;
            return;
        }
        if(voucherId != this.voucherId) {
            count = 0;
        }
        this.voucherId = voucherId;
    }

    public void increase() {
        count++;
    }

    public boolean isGoalReached() {
        return count >= goal;
    }
}
