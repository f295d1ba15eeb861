/*
 * Binds EnterPromoDialog's view fields to the views with matching ids under a source view and
 * sends taps on the action button to validatePromo. The constructor looks up every required view
 * and installs the click listener. unbind nulls those fields and removes the listener, so the
 * binding stops holding the dialog and its views. unbind may run only once, because a second call
 * throws.
 */
package velmevo.obbetec.ui.components.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;

public class EnterPromoDialog_ViewBinding implements Unbinder {
  private EnterPromoDialog target;

  private View actionButtonView;

  @UiThread
  public EnterPromoDialog_ViewBinding(EnterPromoDialog target) {
    // The dialog is passed as its own search root, so every id is resolved inside the dialog's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public EnterPromoDialog_ViewBinding(final EnterPromoDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dialogTitleTextView, "field 'titleView'", BurbankTextView.class);
    View view;
    // The button is fetched once as a plain View so it can be cast into the field and also kept
    // for removing the listener in unbind. The description names both uses for the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.promoDialogActionButton, "field 'actionButton' and method 'validatePromo'");
    target.actionButton = Utils.castView(view, R.id.promoDialogActionButton, "field 'actionButton'", BurbankButton.class);
    actionButtonView = view;
    // ButterKnife's debouncing listener turns a burst of rapid taps into a single validatePromo
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validatePromo();
      }
    });
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dialogLoading, "field 'loadingProgress'", ProgressBar.class);
    target.loadingCompleteImageView = Utils.findRequiredViewAsType(source, R.id.dialogLoadingComplete, "field 'loadingCompleteImageView'", ImageView.class);
    target.tipEditText = Utils.findRequiredViewAsType(source, R.id.dialogEditText, "field 'tipEditText'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.acceptedImageView = Utils.findRequiredViewAsType(source, R.id.acceptedImageView, "field 'acceptedImageView'", ViewGroup.class);
    target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.promoCodeTextView, "field 'promoCodeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPromoDialog target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.actionButton = null;
    target.loadingProgress = null;
    target.loadingCompleteImageView = null;
    target.tipEditText = null;
    target.textInputLayout = null;
    target.acceptedImageView = null;
    target.promoCodeTextView = null;

    // Removing the listener drops the anonymous class's reference to the dialog, which would
    // otherwise outlive the binding.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
