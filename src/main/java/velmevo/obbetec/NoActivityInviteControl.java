/*
 * Builds an invite panel that a host activity places on screen through getLayoutView. Its buttons
 * send an invite message by email, by SMS or through one of three messaging apps. The constructor
 * inflates the layout, wires each button to its handler, then hides the app buttons whose app the
 * engine reports missing. The invite text comes from MessengerUtils using the activity's
 * resources. App buttons pass it to the engine's per-app managers, while email and SMS go through
 * platform intents.
 */
package velmevo.obbetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.util.share.MessengerUtils;

public class NoActivityInviteControl  {

    /**
     * Host activity, used both to inflate the layout and to start activities.
     */
    private Activity mContext;
    private View mNoActivityInviteView;
    private ImageButton mInviteEmailButton;
    private ImageButton mInviteSMSButton;
    private ImageButton mInviteWhatsApp;
    private ImageButton mInviteFacebookMessengerButton;
    private ImageButton mInviteKikButton;

    public NoActivityInviteControl(Activity context) {
        mContext = context;
        initNoActivityLayout();
    }

    public View getLayoutView() {
        return mNoActivityInviteView;
    }

    private void initNoActivityLayout() {

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller attaches the returned view.
        mNoActivityInviteView = inflater.inflate(R.layout.noactivityinvite, null, false);

        mInviteEmailButton = (ImageButton)mNoActivityInviteView.findViewById(R.id.inviteEmailButtonId);
        mInviteEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteEmailButtonClicked();
            }
        });

        mInviteSMSButton = (ImageButton)mNoActivityInviteView.findViewById(R.id.inviteSMSButtonId);
        mInviteSMSButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteSMSButtonClicked();
            }
        });

        mInviteWhatsApp = (ImageButton)mNoActivityInviteView.findViewById(R.id.inviteWhatsAppId);
        mInviteWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteWhatsAppButtonClicked();
            }
        });

        mInviteFacebookMessengerButton = (ImageButton)mNoActivityInviteView.findViewById(R.id.inviteFacebookMessengerButtonId);
        mInviteFacebookMessengerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteFacebookButtonClicked();
            }
        });

        mInviteKikButton = (ImageButton)mNoActivityInviteView.findViewById(R.id.inviteKikButtonId);
        mInviteKikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteKikButtonClicked();
            }
        });
        // Runs after every button field is set, since it hides them through those fields.
        checkAppInstalled();
    }

    public void onInviteKikButtonClicked() {
        // Clicks are turned off around the engine call and back on as soon as it returns, so they
        // are blocked only during that call.
        mInviteKikButton.setClickable(false);
        Engine.kikManager().startKiK(mContext, MessengerUtils.inviteMessage(mContext.getResources()));
        mInviteKikButton.setClickable(true);
    }

    public void onInviteWhatsAppButtonClicked() {
        // Same guard as the other app button: clicks are blocked only for the duration of the
        // engine call.
        mInviteWhatsApp.setClickable(false);

        Engine.whatsAppManager().startWhatsApp(mContext, MessengerUtils.inviteMessage(mContext.getResources()));
        mInviteWhatsApp.setClickable(true);
    }

    public void onInviteEmailButtonClicked() {
        Intent emailIntent = MessengerUtils.createInviteEmailIntent(mContext.getResources());
        // Lets the user pick an email app, with a fixed chooser title.
        mContext.startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    public void onInviteSMSButtonClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An "sms:" URI with no number opens an SMS app with no recipient; the invite text goes in
        // the sms_body extra.
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("sms_body", MessengerUtils.inviteMessage(mContext.getResources()));
        mContext.startActivity(intent);
    }

    public void onInviteFacebookButtonClicked() {
        Engine.facebookManager().sendFBMessengerMessage(mContext, MessengerUtils.inviteFBMessenger(mContext.getResources()));
    }

    /**
     * Finds the same view as mInviteFacebookMessengerButton by id. Unlike checkAppInstalled, it
     * also requires a logged-in user before the button can show.
     */
    public void setFacebookMessengerShareBtnVisibility(){
        ImageButton fbShareBtn = (ImageButton)mNoActivityInviteView.findViewById(R.id.inviteFacebookMessengerButtonId);
        // Hidden first, so the button stays gone if either condition fails.
        fbShareBtn.setVisibility(View.GONE);

        if ( Engine.userManager().isLoggedIn() && Engine.facebookManager().isMessengerAppInstalled()) {
            fbShareBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only hides buttons and never shows one, so installed apps keep the layout's own visibility.
     */
    private void checkAppInstalled() {

        if (!Engine.whatsAppManager().isWhatsAppInstalled()) {
            mInviteWhatsApp.setVisibility(View.GONE);
        }

        if (!Engine.facebookManager().isMessengerAppInstalled()) {
            mInviteFacebookMessengerButton.setVisibility(View.GONE);
        }

        if (!Engine.kikManager().isKikInstalled()) {
            mInviteKikButton.setVisibility(View.GONE);
        }

    }
}
