/*
 * A payment-entry form as a custom FrameLayout: it inflates its layout, binds the card,
 * billing-address and phone fields, and formats each field as it is typed. Each text-change
 * handler runs the field's formatter, shows or clears its error, copies the value into the shared
 * PaymentModel, then calls validateData so the listener hears onFormChanged. setPaymentModel
 * pushes a model back into the fields, setPaymentError maps field errors onto the matching inputs,
 * and a card.io scan fills the model and then re-runs setPaymentModel. submit shows every error,
 * focuses the first bad field and reports onFormValid or onFormInvalid.
 */
package com.zalrito.vouchrcreate.payment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.braintreepayments.cardform.utils.CardType;
import com.zalrito.vouchrcommon.engine.obj.payment.Country;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentError;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentModel;
import com.zalrito.vouchrcommon.engine.obj.payment.Region;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.CreditCardFormatUtils;
import com.zalrito.vouchrcommon.util.ExpiryInputFormatter;
import com.zalrito.vouchrcommon.util.InputFormatter;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.payment.formatter.AddressFormatter;
import com.zalrito.vouchrcreate.payment.formatter.CVVFormatter;
import com.zalrito.vouchrcreate.payment.formatter.CardNumberFormatter;
import com.zalrito.vouchrcreate.payment.formatter.NameFormatter;
import com.zalrito.vouchrcreate.payment.formatter.PhoneNumberFormatter;
import com.zalrito.vouchrcreate.payment.formatter.ZipPostalFormatter;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Arrays;

public class PaymentView extends FrameLayout {

    /**
     * Opacity for the brand logos that don't match the detected card type; the matching logo
     * animates to 1.0.
     */
    public static final float UNSELECTED_CARD_ALPHA = 0.3f;
    private static final String TAG = PaymentView.class.getSimpleName();
    /**
     * ButterKnife fills these in init, so they are null until the layout has been inflated and
     * bound.
     */
    @BindView(R.id.payment_number) protected EditText cardNumberView;
    @BindView(R.id.payment_expiry_date) protected EditText expiryDateView;
    @BindView(R.id.payment_cvv) protected EditText cvvView;

    @BindView(R.id.payment_first_name) protected EditText nameOnCardView;

    @BindView(R.id.payment_address_one) protected EditText addressOneView;
    @BindView(R.id.payment_address_two) protected EditText addressTwoView;
    @BindView(R.id.payment_city) protected EditText cityView;
    @BindView(R.id.payment_country) protected Spinner countrySpinner;
    @BindView(R.id.payment_state) protected Spinner stateSpinner;
    @BindView(R.id.payment_zip_or_postal_code) protected EditText zipOrPostalCodeView;

    @BindView(R.id.payment_phone_number) protected EditText phoneNumberView;


        /**
         * Brand logos that updateCreditCardImages dims or lights up to show the detected card
         * type.
         */
        @BindView(R.id.payment_visa) protected View visaCardView;
    @BindView(R.id.payment_master) protected View masterCardView;
    @BindView(R.id.payment_discover) protected View discoverCardView;
    @BindView(R.id.payment_amex) protected View amexCardView;
    @BindView(R.id.payment_card_io_icon) protected View cardIOButton;

    @NonNull private InputFormatter cardNumberFormatter = new CardNumberFormatter();
    @NonNull private InputFormatter expiryCardFormatter = new ExpiryInputFormatter();
    /**
     * Held as CVVFormatter, not InputFormatter, because setCardType must be called on it before
     * each check so its rules follow the current card.
     */
    @NonNull private CVVFormatter cvvFormatter = new CVVFormatter();

    @NonNull private InputFormatter zipPostalFormatter = new ZipPostalFormatter();
    @NonNull private InputFormatter nameFormatter = new NameFormatter();
    @NonNull private InputFormatter addressOneFormatter = new AddressFormatter();
    @NonNull private InputFormatter cityFormatter = new CityFormatter();
    /**
     * Left unset here and built in init, because the formatter is given the bound phone field,
     * which does not exist until ButterKnife has run.
     */
    @NonNull private InputFormatter phoneNumberFormatter;

    /**
     * The single model that the text handlers write into; getPaymentModel hands out this same
     * instance, and setPaymentModel replaces it.
     */
    @NonNull private PaymentModel paymentModel = new PaymentModel();

    /**
     * Null until setPaymentViewListener is called; every callback site checks for null first.
     */
    @Nullable private PaymentViewListener paymentViewListener;

    public PaymentView(Context context) {
        super(context);
        init();
    }

    public PaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the view is usable however it is created.
     */
    private void init() {
        // Inflation must come before binding, since ButterKnife looks the field ids up inside the
        // inflated layout.
        inflate(getContext(), R.layout.payment_setup, this);
        ButterKnife.bind(this);
        phoneNumberFormatter = new PhoneNumberFormatter(phoneNumberView);

        // Each field that has a field before it gets a listener that moves focus back once a
        // delete key arrives while the field is empty.
        expiryDateView.setOnKeyListener(createBackButtonListener());
        cvvView.setOnKeyListener(createBackButtonListener());

        nameOnCardView.setOnKeyListener(createBackButtonListener());

        cityView.setOnKeyListener(createBackButtonListener());
        addressOneView.setOnKeyListener(createBackButtonListener());
        addressTwoView.setOnKeyListener(createBackButtonListener());
        zipOrPostalCodeView.setOnKeyListener(createBackButtonListener());

        // The phone field counts as "empty" for the back-focus rule while it holds two characters
        // or fewer.
        phoneNumberView.setOnKeyListener(createBackButtonListener(2));

        countrySpinner.setAdapter(new ArrayAdapter<>(getContext(),
                R.layout.default_spinner_item, Country.values()));

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position maps straight back to an index in Country.values(), which
                // works because the adapter was built from that same array in the same order.
                Country country = Country.values()[position];
                setCountry(country);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Selects the country, stores its code in the model and rebuilds the region spinner from that
     * country's region list; a null country changes nothing.
     */
    private void setCountry(Country country) {
        if (country != null) {
            // The position is looked up in values() to match the order of the spinner adapter.
            countrySpinner.setSelection(Arrays.asList(Country.values()).indexOf(country));
            paymentModel.setCountryCode(country.getCountryCode());
            // Read before the adapter is replaced, so the old region position can be put back
            // afterwards.
            int currentSelectedItem = stateSpinner.getSelectedItemPosition();
            stateSpinner.setAdapter(new ArrayAdapter<>(getContext(),
                    R.layout.default_spinner_item, country.getRegions()));
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The listener captures this country, so the position indexes into the region
                    // list the adapter was built from.
                    Region region = country.getRegions().get(position);
                    paymentModel.setRegionCode(region.getRegionCode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The old position is kept only if it fits the new list: position 5 stays when the new
            // country has 8 regions but is dropped when it has 3.
            if (currentSelectedItem < stateSpinner.getCount()) {
                stateSpinner.setSelection(currentSelectedItem);
            }
        }
    }

    /**
     * Selects the region by its index in the country's region list; it does nothing unless both
     * values are non-null.
     */
    private void setRegion(Country country, Region region) {
        if (region != null && country != null) {
            stateSpinner.setSelection(country.getRegions().indexOf(region));
        }
    }

    /**
     * Returns the live instance, so a caller holding it sees later edits made in the form.
     */
    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public void setPaymentModel(PaymentModel paymentModel) {
        // The model is swapped first, because each setText below fires that field's text-changed
        // handler, and those handlers write back into this.paymentModel.
        this.paymentModel = paymentModel;
        cardNumberView.setText(this.paymentModel.getCardNumber());
        cvvView.setText(this.paymentModel.getCvv());
        expiryDateView.setText(this.paymentModel.getMonthAndYear());

        nameOnCardView.setText(this.paymentModel.getNameOnCard());

        cityView.setText(this.paymentModel.getCity());
        addressOneView.setText(this.paymentModel.getAddressOne());
        addressTwoView.setText(this.paymentModel.getAddressTwo());
        zipOrPostalCodeView.setText(this.paymentModel.getZipOrPostal());

        phoneNumberView.setText(this.paymentModel.getPhoneNumber());


        // An unknown code lets setCountry and setRegion do nothing, leaving the spinners as they
        // were.
        Country country = Country.fromCountryCode(this.paymentModel.getCountryCode());
        setCountry(country);
        setRegion(country, Region.fromRegion(this.paymentModel.getRegionCode()));

        // This only ever hides the scan button; nothing in this class shows it again.
        if (!isCardScanningAvailable()) {
            cardIOButton.setVisibility(GONE);
        }

        // Reports the combined validity of the refilled fields to the listener.
        validateData();
    }

    /**
     * Returns true if at least one error key matched a field here. Each message comes from that
     * field's formatter and current text, not from the PaymentError itself.
     */
    public boolean setPaymentError(PaymentError paymentError) {
        boolean willShowError = false;
        for (PaymentError.FieldError fieldError : paymentError.getErrorFields()) {
            // Keys with no case here are skipped, so an error made only of such keys returns false
            // and shows nothing.
            switch (fieldError.getFieldKey()) {
                // First and last name both map to the single name-on-card field.
                case billingFirstName:
                case billingLastName:
                    setErrorEnabled(nameOnCardView, true,
                            nameFormatter.getErrorMessage(getContext(), nameOnCardView.getText()));
                    willShowError = true;
                    break;
                case billingCardNumber:
                case billingCardNumberLast4:
                    setErrorEnabled(cardNumberView, true,
                            cardNumberFormatter.getErrorMessage(getContext(), cardNumberView.getText()));
                    willShowError = true;
                    break;
                case billingCvv:
                    setErrorEnabled(cvvView, true,
                            cvvFormatter.getErrorMessage(getContext(), cvvView.getText()));
                    willShowError = true;
                    break;
                case billingCity:
                    setErrorEnabled(cityView, true,
                            cityFormatter.getErrorMessage(getContext(), cityView.getText()));
                    willShowError = true;
                    break;
                case billingAddress1:
                case billingAddress:
                    setErrorEnabled(addressOneView, true,
                            addressOneFormatter.getErrorMessage(getContext(), addressOneView.getText()));
                    willShowError = true;
                    break;
                case billingAddress2:
                    setErrorEnabled(addressTwoView, true,
                            addressOneFormatter.getErrorMessage(getContext(), addressTwoView.getText()));
                    willShowError = true;
                    break;
                case billingZipPostalCode:
                    setErrorEnabled(zipOrPostalCodeView, true,
                            zipPostalFormatter.getErrorMessage(getContext(), zipOrPostalCodeView.getText()));
                    willShowError = true;
                    break;
                case billingExpiryMonth:
                case billingExpiryYear:
                    setErrorEnabled(expiryDateView, true,
                            expiryCardFormatter.getErrorMessage(getContext(), expiryDateView.getText()));
                    willShowError = true;
                    break;
                case billingPhoneNumber:
                    setErrorEnabled(phoneNumberView, true,
                            phoneNumberFormatter.getErrorMessage(getContext(), phoneNumberView.getText()));
                    willShowError = true;
                    break;
            }
        }

        return willShowError;
    }

    /**
     * Unlike validateData, this shows or clears an error on every checked field, then tells the
     * listener the outcome. The address-two field is not checked.
     */
    public void submit() {
        boolean valid = true;
        // Passing the running valid flag as focusErrorView means only the first failing field
        // takes focus. For example, if the card number passes and the expiry fails, valid turns
        // false at the expiry, so the CVV and later errors still show but do not take focus. Every
        // call still runs, because &= does not short-circuit.
        valid &= !updateViewError(cardNumberView, cardNumberFormatter, valid);
        valid &= !updateViewError(expiryDateView, expiryCardFormatter, valid);
        // The card type must reach the CVV formatter before its check, or the CVV would be judged
        // against a stale type.
        cvvFormatter.setCardType(paymentModel.getCardType());
        valid &= !updateViewError(cvvView, cvvFormatter, valid);

        valid &= !updateViewError(nameOnCardView, nameFormatter, valid);

        valid &= !updateViewError(cityView, cityFormatter, valid);
        valid &= !updateViewError(addressOneView, addressOneFormatter, valid);

        valid &= !updateViewError(zipOrPostalCodeView, zipPostalFormatter, valid);
        valid &= !updateViewError(phoneNumberView, phoneNumberFormatter, valid);


        if (valid) {
            if (paymentViewListener != null) paymentViewListener.onFormValid(paymentModel);
        } else {
            if (paymentViewListener != null) {
                paymentViewListener.onFormInvalid();
            }
        }
    }

    /**
     * Computes validity without touching any error display, and runs after each formatted text
     * change, so the listener can enable or disable a submit control as the user types.
     */
    public void validateData() {
        boolean valid = true;
        valid &= isInputCorrect(cardNumberView, cardNumberFormatter);
        valid &= isInputCorrect(expiryDateView, expiryCardFormatter);
        cvvFormatter.setCardType(paymentModel.getCardType());
        valid &= isInputCorrect(cvvView, cvvFormatter);

        valid &= isInputCorrect(nameOnCardView, nameFormatter);

        valid &= isInputCorrect(cityView, cityFormatter);
        valid &= isInputCorrect(addressOneView, addressOneFormatter);

        valid &= isInputCorrect(zipOrPostalCodeView, zipPostalFormatter);
        valid &= isInputCorrect(phoneNumberView, phoneNumberFormatter);

        if (paymentViewListener != null) {
            paymentViewListener.onFormChanged(valid);
        }
    }

    /**
     * Hides the keyboard, starts a card.io scan, and on return merges whatever was read into the
     * model.
     */
    @OnClick(R.id.payment_card_io_icon)
    protected void requestCardIoScan() {
        closeKeyboard();
        // Assumes the hosting context is a LoadingBaseActivity; any other context fails this cast.
        CardIORequestFragment.requestScan(((LoadingBaseActivity)getContext()), new CardIORequestFragment.CardIoResponseListener() {
            @Override
            public void onCardIoResponse(CreditCard card) {
                boolean hasCardInfo = (card != null);
                // The expiry is applied only when both month and year are non-zero; otherwise just
                // the card number is taken.
                boolean hasExpiryDate = hasCardInfo && card.expiryMonth != 0 && card.expiryYear != 0;

                if (hasCardInfo) {
                    paymentModel.setCardNumber(card.cardNumber);
                }

                if (hasExpiryDate) {
                    paymentModel.setExpiryMonth(card.expiryMonth);
                    // card.io gives a four-digit year; the model keeps two, as typed ("12/30").
                    paymentModel.setExpiryYear(card.expiryYear % 100);
                }

                // Running the model back through setPaymentModel fills the fields, runs their
                // formatters and revalidates.
                setPaymentModel(paymentModel);

                // Focus goes to the first empty field in this order; city and phone are not in the
                // list, and if none is empty nothing is focused.
                focusFirstEmptyView(cardNumberView, expiryDateView, cvvView,
                        nameOnCardView,
                        addressOneView,
                        addressTwoView, zipOrPostalCodeView);
            }
        });
    }

    /**
     * Shows a dialog that explains where the CVV is printed on the card.
     */
    @OnClick(R.id.view_help_cvv)
    protected void showCvvHelp() {
        closeKeyboard();
        CardType type = paymentModel.getCardType();
        // Only AMEX gets its own image and title; every other type, including an undetected one,
        // gets the Visa version.
        int imageResource = type == CardType.AMEX ? R.drawable.img_cvv_amex : R.drawable.img_cvv_visa;
        int titleResource = type == CardType.AMEX ? R.string.cvv_amex_help_title : R.string.cvv_credit_help_title;
        new ZalritoDialog((Activity) getContext())
                .setTitle(getResources().getString(titleResource))
                .setCardImageResource(imageResource)
                .setPrimaryButtonText(getContext().getString(R.string.got_it))
                .show();
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.payment_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onCardNumberTextChanged(Editable s) {
        updateViewOnTextChanged(cardNumberView, s, cardNumberFormatter);
        paymentModel.setCardNumber(CreditCardFormatUtils.getNumbers(s.toString()));
        updateCreditCardImages(paymentModel.getCardType());
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.payment_expiry_date, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onExpiryDateTextChanged(Editable s) {
        updateViewOnTextChanged(expiryDateView, s, expiryCardFormatter);
        // The model keeps the expiry as a calendar value parsed from the formatted text, not as
        // the raw string.
        paymentModel.setExpiryDate(CreditCardFormatUtils.getCalendarFromFormat(s.toString()));
    }


    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.payment_cvv, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onCardCVVTextChanged(Editable s) {
        // Set before formatting, so length and error checks use the type detected from the current
        // card number.
        cvvFormatter.setCardType(paymentModel.getCardType());
        updateViewOnTextChanged(cvvView, s, cvvFormatter);
        paymentModel.setCvv(s.toString());
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.payment_first_name)
    protected void onNameOnCardChanged(Editable s) {
        updateViewOnTextChanged(nameOnCardView, s, nameFormatter);
        paymentModel.setNameOnCard(s.toString());
    }

    @OnTextChanged(R.id.payment_address_one)
    protected void onAddressOneChanged(Editable s) {
        updateViewOnTextChanged(addressOneView, s, addressOneFormatter);
        paymentModel.setAddressOne(s.toString());
    }

    /**
     * Address two has no formatter and is not part of validateData or submit, so changing it never
     * changes the validity result.
     */
    @OnTextChanged(R.id.payment_address_two)
    protected void onAddressTwoChanged(Editable s) {
        paymentModel.setAddressTwo(s.toString());
    }

    @OnTextChanged(R.id.payment_zip_or_postal_code)
    protected void onZipOrPostalCodeChanged(Editable s) {
        updateViewOnTextChanged(zipOrPostalCodeView, s, zipPostalFormatter);
        paymentModel.setZipOrPostal(s.toString());
    }

    @OnTextChanged(R.id.payment_phone_number)
    protected void onPhoneNumberChanged(Editable s) {
        updateViewOnTextChanged(phoneNumberView, s, phoneNumberFormatter);
        paymentModel.setPhoneNumber(s.toString());
    }

    @OnTextChanged(R.id.payment_city)
    protected void onCityChanged(Editable s) {
        updateViewOnTextChanged(cityView, s, cityFormatter);
        paymentModel.setCity(s.toString());
    }

    /**
     * Opens a fixed web page in a Chrome Custom Tab whose toolbar takes the app's colours.
     */
    @OnClick(R.id.payment_radial_logo)
    public void onRadialClicked() {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(getContext().getResources().getColor(R.color.zalrito_blue));
        intentBuilder.setSecondaryToolbarColor(getContext().getResources().getColor(R.color.white));
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(getContext(), Uri.parse("https://www.radial.com/"));
    }

    @OnEditorAction(R.id.payment_zip_or_postal_code)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this reads as (event present and Enter pressed) or IME
        // action Done; either one submits.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
            // Returning true consumes the action, so the keyboard does not also run its default
            // handling.
            return true;
        } else {
            return false;
        }
    }

    /**
     * The shared path for every formatted field: reformat, show or clear the error, advance focus
     * when full, then revalidate.
     */
    private void updateViewOnTextChanged(EditText editTextView,
                                         Editable text, InputFormatter formatter) {
        if (formatter != null) {
            // The formatter rewrites the Editable in place, so the view shows the formatted text.
            formatter.updateValue(text);
            // An error shows only once the input reaches the formatter's minimum length; below
            // that it is cleared, so a half-typed value is not flagged.
            if (formatter.atLeastMinLength(text)) {
                updateViewError(editTextView, formatter, false);
            } else {
                setErrorEnabled(editTextView, false, null);
            }
            // Reaching the maximum length moves focus to the next field on its own.
            if (formatter.isMaxLength(text)) {
                focusNextView(editTextView);
            }

            validateData();
        }
    }

    /**
     * Returns true when an error is now shown, which is why submit negates the result before
     * combining it.
     */
    private boolean updateViewError(EditText editTextView, InputFormatter formatter,
                                    boolean focusErrorView) {
        boolean showError = !isInputCorrect(editTextView, formatter);
        // The message is computed even when the input is correct; setErrorEnabled drops it in that
        // case.
        String errorText = formatter.getErrorMessage(getContext(), editTextView.getText());
        setErrorEnabled(editTextView, showError, errorText);
        // Focus goes to the field's parent, the wrapper used by every focus helper here, and the
        // keyboard opens on it.
        if (focusErrorView && showError) {
            ((View) editTextView.getParent()).requestFocus();
            openKeyboard();
        }
        return showError;
    }

    private boolean isInputCorrect(EditText editText, InputFormatter formatter) {
        return formatter.isInputCorrect(editText.getText());
    }

    /**
     * Lights the logo for the given type, dims the other three, and stores the type in the model.
     */
    @SuppressWarnings("ConstantConditions")
    protected void updateCreditCardImages(CardType cardType) {
        View backgroundCardView = null;
        // A type with no logo leaves backgroundCardView null, so all four logos dim to
        // UNSELECTED_CARD_ALPHA.
        switch (cardType) {
            case VISA:
                backgroundCardView = visaCardView;
                break;
            case MASTERCARD:
                backgroundCardView = masterCardView;
                break;
            case DISCOVER:
                backgroundCardView = discoverCardView;
                break;
            case AMEX:
                backgroundCardView = amexCardView;
                break;
        }

        visaCardView.animate().alpha(visaCardView == backgroundCardView ? 1.0f : UNSELECTED_CARD_ALPHA).start();
        masterCardView.animate().alpha(masterCardView == backgroundCardView ? 1.0f : UNSELECTED_CARD_ALPHA).start();
        discoverCardView.animate().alpha(discoverCardView == backgroundCardView ? 1.0f : UNSELECTED_CARD_ALPHA).start();
        amexCardView.animate().alpha(amexCardView == backgroundCardView ? 1.0f : UNSELECTED_CARD_ALPHA).start();
        paymentModel.setCardType(cardType);
    }

    /**
     * Uses a threshold of 0, so focus moves back only once the field is fully empty.
     */
    @NonNull
    private OnKeyListener createBackButtonListener() {
        return createBackButtonListener(0);
    }

    // A second delete press on a field at or below minCharLength moves focus to the previous field.
    @NonNull
    private OnKeyListener createBackButtonListener(final int minCharLength) {
        return new OnKeyListener() {
            // Each field gets its own listener, so this flag tracks only that field's delete
            // presses.
            boolean backPressed = false;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any other key, or a delete while the text is longer than minCharLength, resets
                // the flag, so the two deletes must come one after the other.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        v instanceof TextView &&
                        ((TextView) v).getText().length() <= minCharLength) {
                    if (backPressed) {
                        focusPreviousView(v);
                        backPressed = false;
                    } else {
                        backPressed = true;
                    }
                } else {
                    backPressed = false;
                }

                // Always returns false, so the key still reaches the field and its normal delete
                // still happens.
                return false;
            }
        };
    }

    /**
     * Acts only when the view has focus, so the setText calls in setPaymentModel do not move focus
     * around.
     */
    private void focusNextView(View view) {
        if (view.isFocused()) {
            int nextFocus = view.getNextFocusForwardId();
            // -1 is View.NO_ID, meaning no next-focus target was set in the layout.
            if (nextFocus != -1) {
                ((View) findViewById(nextFocus).getParent()).requestFocus();
            }
        }
    }

    private void focusPreviousView(View view) {
        if (view.isFocused()) {
            // Focusable descendants in backward-focus order; the view just before the current one
            // is taken as the previous field.
            ArrayList<View> views = getFocusables(View.FOCUS_BACKWARD);
            if (views.size() > 0) {
                boolean contains = views.contains(view);
                if (contains && views.size() > 0) {
                    // The first field gives -1 and is skipped, so focus never wraps around. The
                    // view found is cast to EditText and its cursor is put at the end of its text.
                    int newIndex = views.indexOf(view) - 1;
                    if (newIndex >= 0) {
                        EditText editText = ((EditText) views.get(newIndex));
                        ((View) editText.getParent()).requestFocus();
                        editText.setSelection(editText.getText().length());
                    }
                }
            }
        }
    }

    /**
     * Focuses the first view whose text is empty and opens the keyboard; when all views have text,
     * nothing happens.
     */
    private void focusFirstEmptyView(TextView ... views) {
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText())) {
                ((View)view.getParent()).requestFocus();
                openKeyboard();
                break;
            }
        }
    }

    private void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is toggled rather than shown outright; SHOW_FORCED makes it stay up until
        // it is dismissed explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Delegates to the shared utility, using the root view so whichever field has focus loses its
     * keyboard.
     */
    private void closeKeyboard() {
        Util.hideKeyboardForSearchView(getRootView(), getContext());
    }

    /**
     * TextInputLayout wraps its EditText in an inner frame, so the layout is the frame's parent
     * (it marks itself unimportant for accessibility, so getParentForAccessibility passes it by).
     * Fields outside a TextInputLayout get no error.
     */
    @SuppressWarnings("ConstantConditions")
    private void setErrorEnabled(EditText editText, boolean enabled, String errorText) {
        View textViewParent = (View) editText.getParent().getParent();
        if (textViewParent instanceof TextInputLayout) {
            ((TextInputLayout) textViewParent).setErrorEnabled(enabled);
            ((TextInputLayout) textViewParent).setError(enabled ? errorText : null);
        }
    }

    /**
     * Reports whether card.io can scan with the camera on this device.
     */
    private boolean isCardScanningAvailable() {
        boolean cardIoEnabled;
        try {
            cardIoEnabled = CardIOActivity.canReadCardWithCamera();
        } catch (NoClassDefFoundError e) {
            cardIoEnabled = false;
        }
        return cardIoEnabled;
    }

    public void setPaymentViewListener(@Nullable PaymentViewListener paymentViewListener) {
        this.paymentViewListener = paymentViewListener;
        // Validates at once, so a newly attached listener gets the current state through
        // onFormChanged without waiting for input.
        validateData();
    }

    /**
     * onFormValid and onFormInvalid come only from submit; onFormChanged comes from every
     * validateData run, including the ones fired on each keystroke.
     */
    public interface PaymentViewListener {
        void onFormValid(PaymentModel paymentModel);
        void onFormInvalid();

        void onFormChanged(boolean valid);
    }
}
