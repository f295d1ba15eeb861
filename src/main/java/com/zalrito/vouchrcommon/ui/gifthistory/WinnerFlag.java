/*
 * Shows a user's avatar and a won caption over a ScalableFlag. Every constructor inflates
 * winner_flag into this view and caches three children, and setData then fills the avatar and
 * caption from one user.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class WinnerFlag extends RelativeLayout {
  private ProfileWebImage profileWebImage;
  private BurbankTextView usernameTextView;
  private ScalableFlag scalableFlag;

  public WinnerFlag(Context context) {
    super(context);
    init();
  }

  public WinnerFlag(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public WinnerFlag(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Inflating with this view as root attaches the layout's children here, and the ids below must
    // exist in that layout.
    inflate(getContext(), R.layout.winner_flag, this);

    profileWebImage = (ProfileWebImage) findViewById(R.id.profileWebImage);
    usernameTextView = (BurbankTextView) findViewById(R.id.userNameTextView);
    scalableFlag = (ScalableFlag) findViewById(R.id.winnerFlag);

    profileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThin);
  }

  public void setData(User user) {
    profileWebImage.setUser(user);
    // user must be non-null; its short username fills the format argument of the x_won string
    // resource.
    String personWonStr = getContext().getString(R.string.x_won, user.getShortUsername());
    usernameTextView.setText(personWonStr);
  }
}
