/*
 * Binds a PaymentView to the card, address and contact views found in a source hierarchy, and
 * routes their input events to methods on that PaymentView. The constructor looks up each required
 * view and stores it in a field of the target. It then attaches text watchers, one editor-action
 * listener and debounced click listeners, each of which forwards to a target method. The binding
 * keeps each listened-to view and its listener object in its own fields, so that unbind can detach
 * those same listeners and null the target's fields. Construct it on the UI thread and call unbind
 * once; a second call throws.
 */
package com.zalrito.vouchrcreate.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

/**
 * One instance serves one target. The target field is non-null from construction until unbind, and
 * that null check is the only record of whether the bindings are still live.
 */
public class PaymentView_ViewBinding implements Unbinder {
  private PaymentView target;

  /**
   * Each view field below is paired with a watcher field. removeTextChangedListener only removes
   * the exact instance that was added, so the watcher object must be kept until unbind.
   */
  private View view2131690544;

  private TextWatcher view2131690544TextWatcher;

  private View view2131690545;

  private TextWatcher view2131690545TextWatcher;

  private View view2131690266;

  private TextWatcher view2131690266TextWatcher;

  private View view2131690267;

  private TextWatcher view2131690267TextWatcher;

  private View view2131690559;

  private TextWatcher view2131690559TextWatcher;

  private View view2131690549;

  private TextWatcher view2131690549TextWatcher;

  private View view2131690555;

  private TextWatcher view2131690555TextWatcher;

  private View view2131690557;

  private TextWatcher view2131690557TextWatcher;

  private View view2131690561;

  private TextWatcher view2131690561TextWatcher;

  /**
   * These three views get click listeners only. They are kept so that unbind can clear those
   * listeners.
   */
  private View view2131690546;

  private View view2131690268;

  private View view2131690563;

  /**
   * Passes the target as its own source, so every required view must be inside the PaymentView's
   * own hierarchy. This compiles only because PaymentView is a View.
   */
  @UiThread
  public PaymentView_ViewBinding(PaymentView target) {
    this(target, target);
  }

  @UiThread
  public PaymentView_ViewBinding(final PaymentView target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if no view with that id exists, and its description string
    // names the missing field in the error. Binding therefore fails at once rather than leaving a
    // null field behind.
    target.visaCardView = Utils.findRequiredView(source, R.id.visaCard, "field 'visaCardView'");
    target.masterCardView = Utils.findRequiredView(source, R.id.masterCard, "field 'masterCardView'");
    target.amexCardView = Utils.findRequiredView(source, R.id.amexCard, "field 'amexCardView'");
    target.discoverCardView = Utils.findRequiredView(source, R.id.discoverCard, "field 'discoverCardView'");
    // The local view is reused for each listened-to view. castView then checks that it really is
    // an EditText before assigning it to the target's typed field.
    view = Utils.findRequiredView(source, R.id.cardNumber, "field 'cardNumberView' and method 'onCardNumberTextChanged'");
    target.cardNumberView = Utils.castView(view, R.id.cardNumber, "field 'cardNumberView'", EditText.class);
    view2131690544 = view;
    // The card number, expiry and CVV watchers forward from afterTextChanged, so the target
    // receives the Editable after the change has been applied. The other two callbacks are left
    // empty.
    view2131690544TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCardNumberTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131690544TextWatcher);
    view = Utils.findRequiredView(source, R.id.expiryDate, "field 'expiryDateView' and method 'onExpiryDateTextChanged'");
    target.expiryDateView = Utils.castView(view, R.id.expiryDate, "field 'expiryDateView'", EditText.class);
    view2131690545 = view;
    view2131690545TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onExpiryDateTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131690545TextWatcher);
    view = Utils.findRequiredView(source, R.id.cvv, "field 'cvvView' and method 'onCardCVVTextChanged'");
    target.cvvView = Utils.castView(view, R.id.cvv, "field 'cvvView'", EditText.class);
    view2131690266 = view;
    view2131690266TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCardCVVTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131690266TextWatcher);
    view = Utils.findRequiredView(source, R.id.nameOnCard, "field 'nameOnCardView' and method 'onNameOnCardChanged'");
    target.nameOnCardView = Utils.castView(view, R.id.nameOnCard, "field 'nameOnCardView'", EditText.class);
    view2131690267 = view;
    // The name, zip, city, address and phone watchers forward from onTextChanged instead.
    // Utils.castParam converts the CharSequence to the parameter type that the target method
    // declares, and it fails with a message naming both methods if the types do not match.
    view2131690267TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameOnCardChanged(Utils.castParam(s, "onTextChanged", 0, "onNameOnCardChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690267TextWatcher);
    // The zip or postal code view gets two listeners: an editor-action listener and a text
    // watcher.
    view = Utils.findRequiredView(source, R.id.zipOrPostalCode, "field 'zipOrPostalCodeView', method 'onEditorAction', and method 'onZipOrPostalCodeChanged'");
    target.zipOrPostalCodeView = Utils.castView(view, R.id.zipOrPostalCode, "field 'zipOrPostalCodeView'", EditText.class);
    view2131690559 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The boolean returned by the target tells the TextView whether the editor action was
        // consumed. Returning false lets the default action run.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view2131690559TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onZipOrPostalCodeChanged(Utils.castParam(s, "onTextChanged", 0, "onZipOrPostalCodeChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690559TextWatcher);
    view = Utils.findRequiredView(source, R.id.city, "field 'cityView' and method 'onCityChanged'");
    target.cityView = Utils.castView(view, R.id.city, "field 'cityView'", EditText.class);
    view2131690549 = view;
    view2131690549TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCityChanged(Utils.castParam(s, "onTextChanged", 0, "onCityChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690549TextWatcher);
    view = Utils.findRequiredView(source, R.id.addressOne, "field 'addressOneView' and method 'onAddressOneChanged'");
    target.addressOneView = Utils.castView(view, R.id.addressOne, "field 'addressOneView'", EditText.class);
    view2131690555 = view;
    view2131690555TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAddressOneChanged(Utils.castParam(s, "onTextChanged", 0, "onAddressOneChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690555TextWatcher);
    view = Utils.findRequiredView(source, R.id.addressTwo, "field 'addressTwoView' and method 'onAddressTwoChanged'");
    target.addressTwoView = Utils.castView(view, R.id.addressTwo, "field 'addressTwoView'", EditText.class);
    view2131690557 = view;
    view2131690557TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAddressTwoChanged(Utils.castParam(s, "onTextChanged", 0, "onAddressTwoChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690557TextWatcher);
    view = Utils.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumberView' and method 'onPhoneNumberChanged'");
    target.phoneNumberView = Utils.castView(view, R.id.phoneNumber, "field 'phoneNumberView'", EditText.class);
    view2131690561 = view;
    view2131690561TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneNumberChanged(Utils.castParam(s, "onTextChanged", 0, "onPhoneNumberChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690561TextWatcher);
    // The CardIO button is stored both in the target and in the binding, because the binding must
    // later clear its click listener.
    view = Utils.findRequiredView(source, R.id.cardio_button, "field 'cardIOButton' and method 'requestCardIoScan'");
    target.cardIOButton = view;
    view2131690546 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another debounced
    // click. A double tap therefore starts only one scan request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestCardIoScan();
      }
    });
    // The spinners are only looked up and type-checked. No listeners are attached, so unbind just
    // nulls them.
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    // The CVV help button and the disclaimer text are never stored on the target. Only the binding
    // holds them, for clearing their listeners.
    view2131690268 = Utils.findRequiredView(source, R.id.cvv_help_button, "method 'showCvvHelp'");
    view2131690268.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showCvvHelp();
      }
    });
    view2131690563 = Utils.findRequiredView(source, R.id.radialDisclaimerTextView, "method 'onRadialClicked'");
    view2131690563.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadialClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentView target = this.target;
    // The check runs before anything is cleared, so a repeated call leaves no partial state and
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as cleared even if a later step throws.
    this.target = null;

    // The target's view fields are nulled so that the target no longer holds references into the
    // detached hierarchy.
    target.visaCardView = null;
    target.masterCardView = null;
    target.amexCardView = null;
    target.discoverCardView = null;
    target.cardNumberView = null;
    target.expiryDateView = null;
    target.cvvView = null;
    target.nameOnCardView = null;
    target.zipOrPostalCodeView = null;
    target.cityView = null;
    target.addressOneView = null;
    target.addressTwoView = null;
    target.phoneNumberView = null;
    target.cardIOButton = null;
    target.countrySpinner = null;
    target.stateSpinner = null;

    ((TextView) view2131690544).removeTextChangedListener(view2131690544TextWatcher);
    view2131690544TextWatcher = null;
    view2131690544 = null;
    ((TextView) view2131690545).removeTextChangedListener(view2131690545TextWatcher);
    view2131690545TextWatcher = null;
    view2131690545 = null;
    ((TextView) view2131690266).removeTextChangedListener(view2131690266TextWatcher);
    view2131690266TextWatcher = null;
    view2131690266 = null;
    ((TextView) view2131690267).removeTextChangedListener(view2131690267TextWatcher);
    view2131690267TextWatcher = null;
    view2131690267 = null;
    ((TextView) view2131690559).setOnEditorActionListener(null);
    ((TextView) view2131690559).removeTextChangedListener(view2131690559TextWatcher);
    view2131690559TextWatcher = null;
    view2131690559 = null;
    ((TextView) view2131690549).removeTextChangedListener(view2131690549TextWatcher);
    view2131690549TextWatcher = null;
    view2131690549 = null;
    ((TextView) view2131690555).removeTextChangedListener(view2131690555TextWatcher);
    view2131690555TextWatcher = null;
    view2131690555 = null;
    ((TextView) view2131690557).removeTextChangedListener(view2131690557TextWatcher);
    view2131690557TextWatcher = null;
    view2131690557 = null;
    ((TextView) view2131690561).removeTextChangedListener(view2131690561TextWatcher);
    view2131690561TextWatcher = null;
    view2131690561 = null;

    // Setting the click listener to null detaches the debounced listener, so a later click no
    // longer reaches the cleared target.
    view2131690546.setOnClickListener(null);
    view2131690546 = null;
    view2131690268.setOnClickListener(null);
    view2131690268 = null;
    view2131690563.setOnClickListener(null);
    view2131690563 = null;
  }
}
