/*
 * A ZalritoDialog variant whose setPromoDialog replaces the current dialog content in the frame
 * with a promo-entry view that is given this dialog.
 */
package velmevo.obbetec.ui.components.dialogs;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;

public class PromoZalritoDialog extends ZalritoDialog {

    public PromoZalritoDialog(AppCompatActivity activity, Promo promo) {
        super(activity, promo);
    }

    public PromoZalritoDialog(Activity activity) {
        super(activity);
    }

    public void setPromoDialog(){
        // The old content is removed first, so the frame holds the new view in its place and not
        // beside it.
        frame.removeView(dialogContent);
        frame.addView(new EnterPromoDialog(context.get(),this));
    }
}
