/*
 * Defines a plain View subclass that only passes its Context on to View.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.content.Context;
import android.view.View;

public class ContactSelectionCell extends View {


    public ContactSelectionCell(Context context) {
        super(context);
    }
}
