/*
 * Fills OccasionHeader's pager field and later clears it. The one-argument constructor uses the
 * header itself as the view to search. The required lookup of R.id.occasionViewPager under source
 * fails if it is missing or of the wrong type. Unbind clears the field exactly once.
 */
package velmevo.obbetec.homefeed.occasion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class OccasionHeader_ViewBinding implements Unbinder {
  private OccasionHeader target;

  @UiThread
  public OccasionHeader_ViewBinding(OccasionHeader target) {
    this(target, target);
  }
  
  @UiThread
  public OccasionHeader_ViewBinding(OccasionHeader target, View source) {
    this.target = target;
    
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.occasionViewPager, "field 'viewPager'", ViewPager.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    OccasionHeader target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.viewPager = null;
  }
}
