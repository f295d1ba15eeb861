package velmevo.obbetec.ui.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

/**
 * Forced-upgrade notice, shown when the server's configuration asks for a newer version. Its only
 * action opens this app's page in the store; callers make it non-cancelable, so it stays up.
 */
public class UpdateApplicationDialog extends Dialog {

    public UpdateApplicationDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_update_application);
        // The content must be set first: the binding searches the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Opens the store app on this package's page, or the store's web page when no store app can
     * handle the market link.
     */
    @OnClick(R.id.update_btn)
    protected void onUpdate() {
        String packageName = getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(webIntent);
        }
    }
}
