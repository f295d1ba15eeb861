/*
 * A RelativeLayout with no added behaviour, whose three constructors pass straight through so it
 * can be built in code or inflated from XML with attributes and a style.
 */
package com.zalrito.vouchrcreate.create.gifttype.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MerchantBackgroundLayout extends RelativeLayout {
    public MerchantBackgroundLayout(Context context) {
        super(context);
    }

    public MerchantBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchantBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
