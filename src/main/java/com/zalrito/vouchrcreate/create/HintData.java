/*
 * Holds a hint's layout params and button plus a done flag, which starts false and changes only
 * through setDone.
 */
package com.zalrito.vouchrcreate.create;

import android.widget.Button;
import android.widget.RelativeLayout;

public class HintData {
    private RelativeLayout.LayoutParams params;
    private Button hitBtn;
    private boolean isDone;

    /**
     * Params and button are stored as given, with no null checks.
     */
    public HintData(RelativeLayout.LayoutParams params, Button hitBtn) {
        this.hitBtn = hitBtn;
        this.params = params;
        this.isDone = false;
    }

    public RelativeLayout.LayoutParams getParams() {
        return params;
    }

    public void setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
    }

    public Button getHitBtn() {
        return hitBtn;
    }

    public void setHitBtn(Button hitBtn) {
        this.hitBtn = hitBtn;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }
}
