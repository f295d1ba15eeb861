package com.zalrito.vouchrclaim.claim;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.transition.AutoTransition;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Base for each claim flow step. The host must implement OnClaimAdvanceListener, and
 * getParentActivity also requires a ClaimActivity.
 */
public abstract class ClaimFlowFragment extends Fragment {
    public final static String ZALRITO_ID = "zalritoID";
    /**
     * Held weakly so the fragment does not keep its activity reachable. It starts empty, so get()
     * returns null before onAttach.
     */
    private WeakReference<OnClaimAdvanceListener> _claimAdvanceListener = new WeakReference<>(null);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSharedElementEnterTransition(new AutoTransition());
        setSharedElementReturnTransition(new AutoTransition());
        setEnterTransition(new AutoTransition());
        setExitTransition(new AutoTransition());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable background = view.getBackground();
        // Hands the root view's background to the activity, and skips this when the view has none.
        if (getParentActivity() != null && background != null) {
            getParentActivity().setBackground(background);
        }
    }

    public abstract String getType();

    public abstract boolean canAdvance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rethrown with the context named, so a wrong host fails on attach rather than at the
        // first flow request.
        try {
            _claimAdvanceListener = new WeakReference<>((OnClaimAdvanceListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnClaimAdvanceListener");
        }
    }

    /**
     * Returns true if the attached activity decided to move forward, or if no activity is attached.
     *
     * @param extraFragData Any additional flow data you want to supply to the Activity when attempting to transition to the next fragment layer.
     * @return True if the attached activity attempted to move forward, or if no activity is attached.
     */
    public boolean requestClaimFlowForward(Bundle extraFragData) {
        OnClaimAdvanceListener listener = _claimAdvanceListener.get();
        return listener != null ? listener.onClaimAdvanceRequest(extraFragData, this) : true;
    }

    public boolean requestClaimFlowBack() {
        OnClaimAdvanceListener listener = _claimAdvanceListener.get();
        // Like the forward request, this reports true when no listener is reachable.
        return listener != null ? listener.onClaimBackRequest() : true;
    }

    /**
     * Hook for subclasses to alter the transaction. The default returns it unchanged.
     */
    public FragmentTransaction modifyTransition(FragmentTransaction transition) {
        return transition;
    }

    /**
     * Null when detached. Throws ClassCastException if the host is not a ClaimActivity.
     */
    public ClaimActivity getParentActivity() {
        return (ClaimActivity) getActivity();
    }


    /**
     * Forwards an activity result from the host activity to this Fragment.
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    public void notifyOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls this fragment's own onActivityResult, so subclasses override that method to
        // receive results.
        onActivityResult(requestCode, resultCode, data);
    }
}
