/*
 * Binds the views of a GiftsFeedItem to its fields and clears them again. The constructor looks up
 * each id in the source view and assigns it, and fails if a view is missing or has another type.
 * unbind nulls the same fields and may run only once.
 */
package velmevo.obbetec.activityfeed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class GiftsFeedItem_ViewBinding implements Unbinder {
  private GiftsFeedItem target;

  /**
   * Searches the card itself, which fits GiftsFeedItem because it inflates its layout into itself.
   */
  @UiThread
  public GiftsFeedItem_ViewBinding(GiftsFeedItem target) {
    this(target, target);
  }

  @UiThread
  public GiftsFeedItem_ViewBinding(GiftsFeedItem target, View source) {
    this.target = target;

    // The quoted strings name the field in the error raised when a lookup fails.
    target.wrappingPaperBanner = Utils.findRequiredViewAsType(source, R.id.wrappingPaperBanner, "field 'wrappingPaperBanner'", WebImage.class);
    target.creatorImage = Utils.findRequiredViewAsType(source, R.id.creatorImage, "field 'creatorImage'", ProfileWebImage.class);
    target.zalritoName = Utils.findRequiredViewAsType(source, R.id.zalritoName, "field 'zalritoName'", TextView.class);
    // The field name differs from its id here: lastCommentImage is bound to commentProfileImage.
    target.lastCommentImage = Utils.findRequiredViewAsType(source, R.id.commentProfileImage, "field 'lastCommentImage'", ProfileWebImage.class);
    target.lastCommentName = Utils.findRequiredViewAsType(source, R.id.lastCommentName, "field 'lastCommentName'", TextView.class);
    target.lastCommentText = Utils.findRequiredViewAsType(source, R.id.lastCommentText, "field 'lastCommentText'", TextView.class);
    target.lastCommentDate = Utils.findRequiredViewAsType(source, R.id.lastCommentDate, "field 'lastCommentDate'", TextView.class);
    target.trophy = Utils.findRequiredViewAsType(source, R.id.trophy, "field 'trophy'", ImageView.class);
    target.statusBanner = Utils.findRequiredViewAsType(source, R.id.status_banner, "field 'statusBanner'", LinearLayout.class);
    target.voucherStatusBanner = Utils.findRequiredViewAsType(source, R.id.voucherStatusBanner, "field 'voucherStatusBanner'", TextView.class);
    target.iconContribute = Utils.findRequiredViewAsType(source, R.id.iconContribute, "field 'iconContribute'", ImageView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException. Afterwards the card's bound
   * fields are null, so setData or the touch listener would fail if they ran.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftsFeedItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrappingPaperBanner = null;
    target.creatorImage = null;
    target.zalritoName = null;
    target.lastCommentImage = null;
    target.lastCommentName = null;
    target.lastCommentText = null;
    target.lastCommentDate = null;
    target.trophy = null;
    target.statusBanner = null;
    target.voucherStatusBanner = null;
    target.iconContribute = null;
  }
}
