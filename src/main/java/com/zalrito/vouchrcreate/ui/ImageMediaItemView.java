/*
 * Plain AppCompatImageView subclass whose three constructors only pass their arguments to the
 * matching parent constructor, adding no behavior of its own.
 */
package com.zalrito.vouchrcreate.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ImageMediaItemView extends AppCompatImageView {

    public ImageMediaItemView(Context context) {
        super(context);
    }

    public ImageMediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageMediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
