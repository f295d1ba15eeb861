/*
 * Asks the user for an email address, shows their name and photo from the launching intent, and
 * leads into email verification. The done button is the single gateway: the toolbar checkmark and
 * the Enter and D-pad-center keys all click it. It checks the address format, refreshes the
 * profile when logged in, then hands off to onDoneAfterProfileUpdate. That method either finishes,
 * when the logged-in profile has an active network matching its email, or shows a VerifyEmail
 * overlay, first starting a registration of the typed address when no profile is loaded.
 * IntentBuilder fills the extras that init reads, and backing out logs the user out.
 */
package com.zalrito.vouchrcommon.ui.login;

import android.animation.Animator;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ExtendedEditText;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;

public class MissingEmailActivity extends LoadingBaseActivity {
    /**
     * Intent extra keys shared by IntentBuilder.create, which writes them, and init, which reads
     * them; both must use these same constants or the name and photo arrive missing.
     */
    private static final String USER_FIRST_NAME = "com.zalrito.zalrito.MissingEmailActivity.USER_FIRST_NAME";
    private static final String USER_LAST_NAME = "com.zalrito.zalrito.MissingEmailActivity.USER_LAST_NAME";
    private static final String USER_PHOTO_URL_NAME = "com.zalrito.zalrito.MissingEmailActivity.USER_PHOTO_URL_NAME";

    private RelativeLayout _onDoneButton;
    private ProfileWebImage _profileWebImage;
    private BurbankTextView _userNameTextView;
    private ExtendedEditText _addEmailEditText;
    private TextView _addEmailDescription;
    private TextView _addEmailErrorTextView;
    private Button _addEmailAddressButton;

    /**
     * The open verification overlay, or null when none is shown. onDoneAfterProfileUpdate creates
     * one only while this is null, the overlay's OK button clears it through the delegate, and a
     * failed registration dismisses and clears it.
     */
    private VerifyEmail _verifyEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_email);
        // init hides this default title and shows a custom title view in its place.
        getSupportActionBar().setTitle(R.string.add_email);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_missingemail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Routing the checkmark through performClick makes it run the same validation and flow as
        // tapping the done button itself.
        if (item.getItemId() == R.id.action_checkmark) {
            _onDoneButton.performClick();
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        _addEmailEditText.forceHideKeyboard();
        //Leaving without an email logs the user out
        Engine.userManager().logout();
    }

    /**
     * Must run after setContentView because every view here is looked up by id. It builds the
     * custom action bar title, wires the email field, done button and add-email button, then fills
     * in the name and photo from the intent extras.
     */
    private void init() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setLogo(R.drawable.btn_closegreen);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        //Action Bar with Title
        BurbankTextView titleView = new BurbankTextView(this);
        titleView.setText(R.string.email_address);
        titleView.setBurbankFontType(BurbankTextView.BurbankFontType.BURBANK_SMALL_BOLD);
        titleView.setTextSize(18f);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.white));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        // MATCH_PARENT width combined with horizontal centre gravity centres the title across the
        // whole bar instead of at the custom view's start.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        getSupportActionBar().setCustomView(titleView);

        //Profile Image
        _profileWebImage = (ProfileWebImage) findViewById(R.id.profileWebImage);
        _addEmailEditText = (ExtendedEditText) findViewById(R.id.addEmailEditText);

        _addEmailEditText.setTypeface(Util.getBurbankSmallMedium());
        _addEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listener uses _onDoneButton, which is assigned just below; this works because key
        // events only arrive after init has returned. Only the key-down of Enter or D-pad centre
        // triggers done and is consumed, so one press clicks once; key-ups and all other keys fall
        // through to the field's normal handling.
        _addEmailEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            _onDoneButton.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        //On Done button
        _onDoneButton = (RelativeLayout) findViewById(R.id.missingEmailDoneButton);
        _onDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation so it is out of the way of the error
                // text or the loading screen.
                _addEmailEditText.forceHideKeyboard();
                // Invalid input only reveals the error text. It stays visible until a later valid
                // attempt reaches onDoneAfterProfileUpdate, which hides it.
                if (Util.isEmailValid(_addEmailEditText.getText().toString())) {
                    _onDoneButton.setVisibility(View.VISIBLE);
                    if (Engine.userManager().isLoggedIn()) {
                        showLoadingActivityOnTop();
                        // The profile is fetched again so onConfirmWithEmail checks current
                        // network data. Success and failure both dismiss the loading screen and
                        // continue the same way, so a failed refresh falls back to whatever
                        // profile getMyProfile then returns.
                        Engine.userManager().requestProfile(Engine.userManager().getMyUserId(), true, true, new Callback<User>() {
                            @Override
                            public void onSuccess(User data) {
                                dismissLoadingActivityOnTop();
                                onDoneAfterProfileUpdate();
                            }

                            @Override
                            public void onError(Throwable err) {
                                dismissLoadingActivityOnTop();
                                onDoneAfterProfileUpdate();
                            }
                        });
                    } else {
                        // Logged out: the refresh is skipped, and onConfirmWithEmail takes its
                        // registration branch.
                        onDoneAfterProfileUpdate();
                    }
                } else {
                    _addEmailErrorTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        //AddEmailAddressButton
        _addEmailAddressButton = (Button) findViewById(R.id.addEmailAddressButton);
        _addEmailAddressButton.setTypeface(Util.getBurbankSmallMedium());
        // Swaps the add-email button for the email field. The field fades in from transparent over
        // 300 ms while the button fades out, and only when the button's fade ends is it made
        // invisible and the field focused.
        _addEmailAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                _addEmailEditText.setAlpha(0);
                _addEmailEditText.setVisibility(View.VISIBLE);
                _addEmailEditText.animate()
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(null);

                _addEmailEditText.setAlpha(0);
                _addEmailEditText.setVisibility(View.VISIBLE);
                _addEmailEditText.animate()
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(null);
                _addEmailAddressButton.animate()
                        .alpha(0)
                        .setDuration(300)
                        .setListener(
                                new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // INVISIBLE rather than GONE keeps the button's space, so
                                        // the surrounding layout does not shift.
                                        _addEmailAddressButton.setVisibility(View.INVISIBLE);
                                        _addEmailEditText.requestFocus();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }
                        );
            }
        });
        _userNameTextView = (BurbankTextView) findViewById(R.id.userNameTextView);

        // An extra is absent when the builder had null for it; missing names become empty strings
        // below.
        String firstName = getIntent().getStringExtra(USER_FIRST_NAME);
        String lastName = getIntent().getStringExtra(USER_LAST_NAME);
        String photoUrl = getIntent().getStringExtra(USER_PHOTO_URL_NAME);

        _profileWebImage.setUrl(photoUrl);
        _profileWebImage.setBorderStyle(ProfileWebImage.BorderStyle.GreenBorderThick);

        // Example: first name "A" and no last name gives "A ", which trim turns into "A". With
        // neither name the view shows empty text.
        _userNameTextView.setText(((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim());

        // These two views are looked up after the listeners that use them are attached; that holds
        // because those listeners only run after init returns.
        _addEmailDescription = (TextView) findViewById(R.id.emailConfirmTextView);
        _addEmailErrorTextView = (TextView) findViewById(R.id.addEmailErrorTextView);
    }

    /**
     * Hides the error, shows the confirmation text and locks the field so the address cannot
     * change while it is being confirmed. A true result from onConfirmWithEmail ends the activity.
     * Otherwise the verification overlay opens for the typed address, unless one is already open.
     */
    private void onDoneAfterProfileUpdate() {
        _addEmailErrorTextView.setVisibility(View.INVISIBLE);
        _addEmailDescription.setVisibility(View.VISIBLE);
        // Only a failed registration in onConfirmWithEmail re-enables the field.
        _addEmailEditText.setEnabled(false);
        if (onConfirmWithEmail(_addEmailEditText.getText().toString())) {
            finish();
        }
        else {
            // The null check keeps repeated done taps from stacking overlays. The delegate clears
            // the field when OK is tapped, so a later done can open a fresh overlay.
            if (_verifyEmail == null) {
                _verifyEmail = new VerifyEmail(this, _addEmailEditText.getText().toString());
                _verifyEmail.setVerifyEmailDelegate(new VerifyEmail.VerifyEmailDelegate() {
                    @Override
                    public void onDone() {
                        _verifyEmail = null;
                    }
                });
                _verifyEmail.openInstruction();
            }
        }
    }

    /**
     * Returns true only when the user is logged in, a profile is loaded, and one of its contact
     * external networks has an external user id equal to the profile's email, ignoring case, with
     * status ACTIVE; emailString itself is used only for registration. When logged out or with no
     * profile, it starts registerUser for emailString and returns false at once without waiting
     * for the result. When logged in with no match, it also returns false, without registering.
     */
    private boolean onConfirmWithEmail(String emailString) {


        if (Engine.userManager().isLoggedIn() && Engine.userManager().getMyProfile() != null) {
            User profile = Engine.userManager().getMyProfile();
            List<UserNetwork> networks = profile.getContactExternalNetworks();
            for(UserNetwork userNetwork : networks) {
                // Example: a network with external id "X" and status "active" matches a profile
                // email of "x". Networks with a null external id are skipped.
                if (userNetwork.getExternalUserId() != null && userNetwork.getExternalUserId().equalsIgnoreCase(profile.getEmail())
                        && userNetwork.getStatus().equalsIgnoreCase("ACTIVE")) {
                    return true;
                }
            }
        }
        else {
            // The caller shows the verification overlay straight away. A failed registration
            // takes it down again and lets the user try again.
            Engine.facebook().registerUser(this, emailString, new EmptyCallback<User>() {
                @Override
                public void onError(Throwable err) {
                    // The overlay may already be closed by its OK button, leaving _verifyEmail
                    // null, so this check avoids dismissing it twice.
                    if (_verifyEmail != null) {
                        _verifyEmail.onHowDoesThisWorkDismiss();
                        _verifyEmail = null;
                    }
                    _addEmailEditText.setEnabled(true);
                    Toast.makeText(MissingEmailActivity.this, R.string.uh_oh_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
        return false;
    }

    /**
     * Fluent builder for the launch intent. Null or unset values are left out of the extras rather
     * than stored as null. create can be called repeatedly, and start is create followed by
     * startActivity.
     */
    public static class IntentBuilder {
        private String _firstName;
        private String _lastName;
        private String _photoUrl;
        private IntentBuilder() {}
        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder firstName(String value) {
            _firstName = value;
            return IntentBuilder.this;
        }

        public IntentBuilder lastName(String value) {
            _lastName = value;
            return IntentBuilder.this;
        }

        public IntentBuilder photoUrl(String value) {
            _photoUrl = value;
            return IntentBuilder.this;
        }

        public Intent create(Context context) {
            Intent intent = new Intent(context, MissingEmailActivity.class);
            if (_firstName != null) {
                intent.putExtra(USER_FIRST_NAME, _firstName);
            }
            if (_lastName != null) {
                intent.putExtra(USER_LAST_NAME, _lastName);
            }
            if (_photoUrl != null) {
                intent.putExtra(USER_PHOTO_URL_NAME, _photoUrl);
            }
            return intent;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }
    }
}
