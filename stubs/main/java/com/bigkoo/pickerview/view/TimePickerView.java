// Stand-in for the Android-PickerView library: only the members this app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Picks a date and time between the start and end dates: one wheel for each shown field of
 * year, month, day, hour, minute and second, each limited so the choice stays in range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The chosen year, month (1 to 12), day, hour, minute and second. */
    private final int[] values;
    private final int[] mins = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar startDate = options.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endDate = options.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fieldsOf(startDate);
        end = fieldsOf(endDate);
        values = fieldsOf(options.date == null ? Calendar.getInstance() : options.date);

        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int column = i;
            wheels[i] = addWheel(options.xOffsets[i], options.isCenterLabel ? options.labels[i] : null);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[column] = mins[column] + newVal;
                    refresh();
                }
            });
        }
        refresh();
    }

    /** Hands the chosen date to the OnTimeSelectListener. */
    @Override
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        calendar.set(Calendar.MILLISECOND, 0);
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
    }

    /**
     * Recomputes each field's range from the fields above it (a field is bounded by the start or
     * end date only while every field above it equals that date's), keeps each value in range
     * and refills the wheels.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start[i] : lowest(i);
            int hi = atEnd ? end[i] : highest(i);
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            mins[i] = lo;
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            if (wheels[i] != null) {
                String label = mPickerOptions.isCenterLabel || mPickerOptions.labels[i] == null
                        ? "" : mPickerOptions.labels[i];
                String[] texts = new String[Math.max(0, hi - lo + 1)];
                for (int v = lo; v <= hi; v++) {
                    texts[v - lo] = v + label;
                }
                setWheelValues(wheels[i], texts, values[i] - lo);
            }
        }
    }

    private static int lowest(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int highest(int field) {
        switch (field) {
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int[] fieldsOf(Calendar calendar) {
        int[] fields = new int[6];
        for (int i = 0; i < 6; i++) {
            fields[i] = calendar.get(FIELDS[i]);
        }
        fields[1] += 1;
        return fields;
    }
}
