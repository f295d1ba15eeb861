/*
 * Bottom-anchored dialog with two pickers: one chooses the currency, the other chooses an amount
 * from a merchant's fixed list. Both preselect the caller's values, and the chosen pair goes out
 * through OnDoneButtonClickListener. The lists are fixed in the constructor; onCreate sizes the
 * window and builds the pickers in initUI. When either list is empty, show displays an error
 * dialog instead and initUI skips the pickers.
 */
package com.zalrito.vouchrcreate.create;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialogFactory;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.ui.AutoSizeNumberPicker;

import java.lang.ref.WeakReference;
import java.util.List;

public class CurrencyDialog extends Dialog {
  /**
   * Held weakly so the dialog does not keep the activity alive; onCreate and show read it back and
   * expect the activity to still exist.
   */
  private WeakReference<Activity> _activity;
  private String[] _currencyList;
  private String _currency;
  private NumberPickerView _currencyPicker;
  private NumberPickerView _valuePicker;
  private List<String> values;
  private String defaultCurrency;
  private String amount;
  private OnDoneButtonClickListener onDoneButtonClickListener;

  public CurrencyDialog(Activity activity, PaymentMerchantInfo paymentMerchantInfo, String amount, String currency) {
    super(activity, R.style.iOSActionSheet);
    _activity = new WeakReference<>(activity);
    this.defaultCurrency = currency;
    this.amount = amount;

    this.values = paymentMerchantInfo.getFixedList();
    _currency = currency;
    // A null or empty currency list falls back to a one-entry list holding the passed currency, so
    // the currency picker has at least one entry.
    if (paymentMerchantInfo.getCurrencyList() == null || paymentMerchantInfo.getCurrencyList().size() <= 0){
      _currencyList = new String[]{defaultCurrency};
    }else{
      _currencyList = new String[paymentMerchantInfo.getCurrencyList().size()];
      _currencyList = paymentMerchantInfo.getCurrencyList().toArray(_currencyList);
    }
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.current_dialog_layout);
    getWindow().getAttributes().width = _activity.get().getWindow().getAttributes().width;
    getWindow().getAttributes().windowAnimations = R.style.iOSActionSheetAnimation;
    // Anchors the dialog at the bottom, full width and as tall as its content.
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    initUI();

  }

  public void initUI() {
    // Either empty list leaves the pickers unset; show puts up the error dialog instead in that
    // case.
    if (values.size() == 0 || _currencyList.length == 0) return;

    _currencyPicker = (AutoSizeNumberPicker) findViewById(R.id._currencyPicker_currencyTextPicker);
    _currencyPicker.setDisplayedValues(_currencyList);


    // pos counts entries until the first match; with no match it ends at the list length, and the
    // clamp below selects the last entry, e.g. currency EUR in {USD, CAD} gives pos 2 and selects
    // CAD.
    int pos = 0;
    for (String option : _currencyList) {
      // String.valueOf turns a null currency into the text "null".
      if (option.equals(String.valueOf(_currency))) {
        break;
      } else {
        pos++;
      }
    }

    _currencyPicker.setMaxValue(_currencyList.length - 1);
    _currencyPicker.setMinValue(0);
    _currencyPicker.setWrapSelectorWheel(false);
    _currencyPicker.setValue(Math.min(_currencyList.length - 1, pos));
    /*****************Set Quantity Picker Values**************************/
    _valuePicker = (AutoSizeNumberPicker) findViewById(R.id._currencyPicker_quantitiyPicker);
    final String[] holder = new String[values.size()];
    values.toArray(holder);
    _valuePicker.setDisplayedValues(holder);

    _valuePicker.setMinValue(0);
    _valuePicker.setMaxValue(holder.length - 1);
    _valuePicker.setWrapSelectorWheel(false);
    String amount = "";
    // Drops the fraction so a decimal amount matches whole-number entries: "25.0" becomes "25",
    // and "25.75" also becomes "25". Text that is not a number is compared as given.
    try {
      amount =
          String.valueOf(Double.valueOf(this.amount).intValue());
    } catch (NumberFormatException nfe) {
      amount = this.amount;
    }

    int quantityPos = 0;
    for (String option : values) {
      if (option.equals(amount)) {
        break;
      } else {
        quantityPos++;
      }
    }
    // Same clamp as the currency picker: an amount not in the list selects the last fixed value.
    _valuePicker.setValue(Math.min(values.size() - 1, quantityPos));

    // Set TypeFace
    TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
    titleTextView.setTypeface(Util.getBurbankSmallBold());
    Button doneButton = (Button) findViewById(R.id._doneButton);
    doneButton.setTypeface(Util.getBurbankSmallBold());

    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Picker values are indices into the displayed arrays, so they map straight back into
        // values and _currencyList.
        int valuePos = _valuePicker.getValue();
        int currencyPos = _currencyPicker.getValue();
        if (onDoneButtonClickListener != null) {
          onDoneButtonClickListener.onClick(values.get(valuePos), _currencyList[currencyPos]);
        }
        // The dialog closes even when no listener is set.
        closeDialog();
      }
    });
  }

  @Override public void show() {
    if (values.size() == 0 || _currencyList.length == 0) {
      ZalritoDialogFactory.showOhNoGiftOptions(_activity.get()).show();
    } else {
      super.show();
    }
  }

  private void closeDialog() {
    // cancel also fires any cancel listener before dismissing, so that listener runs on a Done
    // click too.
    cancel();
  }

  public void setOnDoneButtonClickListener(OnDoneButtonClickListener onDoneButtonClickListener) {
    this.onDoneButtonClickListener = onDoneButtonClickListener;
  }

  public interface OnDoneButtonClickListener {
    void onClick(String value, String currency);
  }
}
