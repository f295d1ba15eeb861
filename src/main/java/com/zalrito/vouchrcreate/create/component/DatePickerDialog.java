/*
 * A dialog that lets the user pick a date and, when showTime is true, then a time, and hands the
 * result to a DateTimeSetListener. Callers set the selected date, the minimum date and the
 * listener before the dialog is shown. onCreate reads these to configure either the calendar
 * picker or the spinner picker, choosing the spinner when TalkBack is on. The first OK copies the
 * date into the calendar field and then either finishes or moves to the time page; there a second
 * OK copies hour and minute and finishes.
 */
package com.zalrito.vouchrcreate.create.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.util.DateTimeSetListener;
import com.zalrito.vouchrcommon.util.UtilsAccessibility;
import com.zalrito.vouchrcreate.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends Dialog {

    @BindView(R.id.datePicker)
    protected DatePicker datePickerCalendar;

    @BindView(R.id.datePickerSpinner)
    protected DatePicker datePickerSpinner;

    @BindView(R.id.timePicker)
    protected TimePicker timePicker;

    @BindView(R.id.timePickerLayout)
    protected ViewGroup timePickerLayout;

    @BindView(R.id.datePickerLayout)
    protected ViewGroup datePickerLayout;

    @BindView(R.id.okBtn)
    protected Button okButton;

    @BindView(R.id.cancelBtn)
    protected Button cancelButton;

    private Date selectedDate;
    private Date minDate;
    private Date maxDate;
    public String calendarMode;

    private DateTimeSetListener dateTimeSetListener;

    /**
     * Current page: OK reads the date picker while DATE and the time picker while TIME.
     */
    private Type type = Type.DATE;
    private boolean showTime = true;
    /**
     * Result kept across both pages. It starts at construction time, so when showTime is false the
     * listener gets the picked date with the hour and minute of construction.
     */
    private Calendar calendar;
    private android.app.DatePickerDialog.OnDateSetListener dateSetListener;

    public enum Type {
        DATE, TIME
    }

    public final static String CALENDAR_MODE = "CALENDAR_MODE";
    public final static String SPINNER_MODE = "SPINNER_MODE";

    public DatePickerDialog(Context context, boolean showTime) {
        super(context, R.style.datePickerDialogTheme);
        this.calendar = Calendar.getInstance();
        this.showTime = showTime;

        setDefaultCalendarSetting();
    }

    /**
     * Setting the 12-hour HOUR to 0 together with AM_PM as AM gives hour-of-day 0. So 15:42:10.500
     * becomes 00:00:00.000 of the same day in the default time zone. A null date throws.
     */
    public static Date zeroHourDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        return calendar.getTime();
    }

    /**
     * Read once at construction; calendarMode is public, so a caller can overwrite it before the
     * dialog is shown.
     */
    private void setDefaultCalendarSetting() {
        if (UtilsAccessibility.isTalkBackEnabled(getContext())) {
            calendarMode = SPINNER_MODE;
        } else {
            calendarMode = CALENDAR_MODE;
        }
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = zeroHourDate(minDate);
    }

    public void setDateTimeSetListener(DateTimeSetListener dateTimeSetListener) {
        this.dateTimeSetListener = dateTimeSetListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.custom_date_picker_dialog);
        ButterKnife.bind(this);

        // This local calendar shadows the field and only supplies the initial picker values,
        // falling back to now when no date was set.
        Calendar calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Any calendarMode other than CALENDAR_MODE takes the spinner branch here, while
        // okButtonClicked reads a picker only for the two constants.
        if (this.calendarMode.equals(CALENDAR_MODE)) {
            datePickerCalendar.setVisibility(View.VISIBLE);
            datePickerSpinner.setVisibility(View.GONE);

            if (minDate != null) {
                datePickerCalendar.setMinDate(minDate.getTime());
            }

            datePickerCalendar.updateDate(mYear, mMonth, mDay);

            if (this.maxDate != null) {
                datePickerCalendar.setMaxDate(maxDate.getTime());
            }
        } else {
            datePickerCalendar.setVisibility(View.GONE);
            datePickerSpinner.setVisibility(View.VISIBLE);

            if (minDate != null) {
                datePickerSpinner.setMinDate(minDate.getTime());
            }

            datePickerSpinner.updateDate(mYear, mMonth, mDay);

            if (this.maxDate != null) {
                datePickerSpinner.setMaxDate(maxDate.getTime());
            }
        }
    }

    private void showTimePicker() {
        this.type = Type.TIME;
        datePickerLayout.setVisibility(View.GONE);
        timePickerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With showTime true the first tap only switches pages; the listener is called on the second
     * tap.
     */
    @OnClick(R.id.okBtn)
    protected void okButtonClicked() {
        if (this.type == Type.DATE) {
            if (this.calendarMode.equals(CALENDAR_MODE)) {
                setSelectedDate(datePickerCalendar);
            } else if (this.calendarMode.equals(SPINNER_MODE)) {
                setSelectedDate(datePickerSpinner);
            }

            if (!showTime) {
                setSelectedDateOnListener();
            } else {
                showTimePicker();
            }
        } else if (this.type == Type.TIME) {
            setSelectedTime(timePicker);
            setSelectedDateOnListener();
        }
    }

    private void setSelectedTime(TimePicker timePicker) {
        int hour, minute;
        // getHour and getMinute exist from API 23; older releases use the older getters, which
        // give the same 24-hour values.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so the values copy straight across.
     * This overload writes the picked result, while setSelectedDate(Date) sets the starting date.
     */
    private void setSelectedDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }

    @OnClick(R.id.cancelBtn)
    protected void cancelButtonClicked() {
        this.dismiss();
    }

    /**
     * Passes the calendar field itself, not a copy, together with showTime. It then dismisses the
     * dialog whether or not a listener is set.
     */
    public void setSelectedDateOnListener() {
        if (dateTimeSetListener != null) {
            dateTimeSetListener.setDateTime(calendar, this.showTime);
        }

        this.dismiss();
    }
}
