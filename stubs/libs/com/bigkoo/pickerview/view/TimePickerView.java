// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the date/time fields chosen by setType (year, month, day, hours, minutes, seconds),
 * kept within the range dates; submit reports the picked date. Fields without a wheel keep the
 * value of the date first selected.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            startDate.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        endDate = Calendar.getInstance();
        if (pickerOptions.endDate != null) {
            endDate.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            wheels[i] = addWheel();
            boolean shown = pickerOptions.type != null && i < pickerOptions.type.length && pickerOptions.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
        }
        setDate(pickerOptions.date);
    }

    /** Selects the date (now when null), kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        // a date outside the range becomes its nearer end
        if (c.before(startDate)) {
            c = startDate;
        } else if (c.after(endDate)) {
            c = endDate;
        }
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = c.get(FIELDS[i]);
        }
        refresh();
    }

    private void onWheelChanged(int field, int index) {
        values[field] = minOf(field) + index;
        refresh();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private final int[] mins = new int[FIELDS.length];
    private final int[] maxs = new int[FIELDS.length];

    private int minOf(int field) {
        return mins[field];
    }

    /** Clamps every field, from the year down, to what the range allows, and redraws the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int low = lowest(i);
            int high = highest(i);
            int min = atStart ? Math.max(low, startDate.get(FIELDS[i])) : low;
            int max = atEnd ? Math.min(high, endDate.get(FIELDS[i])) : high;
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            mins[i] = min;
            maxs[i] = max;
            atStart = atStart && values[i] == startDate.get(FIELDS[i]);
            atEnd = atEnd && values[i] == endDate.get(FIELDS[i]);
        }
        current.clear();
        current.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        for (int i = 0; i < FIELDS.length; i++) {
            String[] texts = new String[maxs[i] - mins[i] + 1];
            for (int k = 0; k < texts.length; k++) {
                int v = mins[i] + k;
                // Each item carries its unit label in this stub, while the library by default
                // draws the label once, beside the centre item only.
                texts[k] = (i == 1 ? v + 1 : v) + LABELS[i];
            }
            setWheelValues(wheels[i], texts, values[i] - mins[i]);
        }
    }

    private int lowest(int field) {
        return field == 2 ? 1 : (field == 0 ? 1 : 0);
    }

    private int highest(int field) {
        switch (field) {
            case 0:
                return 9999;
            case 1:
                return 11;
            case 2: {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), submitView);
        }
    }
}
