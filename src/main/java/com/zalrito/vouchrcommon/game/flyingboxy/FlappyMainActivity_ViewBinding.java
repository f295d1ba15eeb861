/*
 * Binds FlappyMainActivity's tutorial view, end-game view and close button from a view tree, and
 * makes the close button call closeGame. unbind reverses this: it clears the fields and the
 * listener, and it may only be called once.
 */
package com.zalrito.vouchrcommon.game.flyingboxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.game.EndGameView;
import com.zalrito.vouchrcommon.game.TutorialView;

public class FlappyMainActivity_ViewBinding implements Unbinder {
    private FlappyMainActivity target;

    private View viewFlappyCloseButton;

    @UiThread
    public FlappyMainActivity_ViewBinding(FlappyMainActivity target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlappyMainActivity_ViewBinding(final FlappyMainActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail at once if the id is missing or the view has a different
        // type.
        target.tutorialView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'tutorialView'", TutorialView.class);
        target.endGameView = Utils.findRequiredViewAsType(source, R.id.endGameView, "field 'endGameView'", EndGameView.class);
        view = Utils.findRequiredView(source, R.id.flappyCloseButton, "method 'closeGame'");
        viewFlappyCloseButton = view;
        // The debouncing listener ignores extra clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeGame();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlappyMainActivity target = this.target;
        // A second unbind call throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tutorialView = null;
        target.endGameView = null;

        // Removing the listener drops the button's reference to the activity.
        viewFlappyCloseButton.setOnClickListener(null);
        viewFlappyCloseButton = null;
    }
}
