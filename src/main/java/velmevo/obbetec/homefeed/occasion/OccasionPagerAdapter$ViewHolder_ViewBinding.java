/*
 * Wires a ViewHolder to its inflated card: it fills the text, image and button fields from the
 * source view and reads the shadow dimension into elevation. Clicks on both the image and the send
 * button go to onClickImage through debouncing listeners. It keeps its own references to the two
 * clicked views so unbind can remove their listeners after nulling the holder's fields, and unbind
 * may run only once.
 */
package velmevo.obbetec.homefeed.occasion;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.WebImage;

public class OccasionPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OccasionPagerAdapter.ViewHolder target;
  
  private View occasionImageView;
  
  private View occasionSendButtonView;
  
  @UiThread
  public OccasionPagerAdapter$ViewHolder_ViewBinding(final OccasionPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;
    
    View view;
    target.ocassionText = Utils.findRequiredViewAsType(source, R.id.occasionText, "field 'ocassionText'", TextView.class);
    // The view is looked up untyped first, so the same View can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.occasionImage, "field 'ocassionImage' and method 'onClickImage'");
    target.ocassionImage = Utils.castView(view, R.id.occasionImage, "field 'ocassionImage'", WebImage.class);
    occasionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    // The send button gets its own listener calling the same handler, so both views trigger
    // identical analytics and navigation.
    view = Utils.findRequiredView(source, R.id.occasionSendButton, "field 'occassionSendButton' and method 'onClickImage'");
    target.occassionSendButton = Utils.castView(view, R.id.occasionSendButton, "field 'occassionSendButton'", Button.class);
    occasionSendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 for any
    // non-zero size.
    target.elevation = context.getResources().getDimensionPixelSize(R.dimen.credit_card_shadow);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    OccasionPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ocassionText = null;
    target.ocassionImage = null;
    target.occassionSendButton = null;
    
    // Removing the listeners drops their references to the old ViewHolder.
    occasionImageView.setOnClickListener(null);
    occasionImageView = null;
    occasionSendButtonView.setOnClickListener(null);
    occasionSendButtonView = null;
  }
}
