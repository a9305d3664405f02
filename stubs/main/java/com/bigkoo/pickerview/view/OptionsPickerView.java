// Stand-in for the Android-PickerView library: only the members this app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Picks one item in up to three linked columns: the second column lists the items under the
 * chosen first one, the third those under the chosen second one.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * The items of the three columns (options2Items and options3Items may be null for fewer
     * columns); an item shows its getPickerViewText() when it has one, else its toString().
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        option1 = 0;
        option2 = 0;
        option3 = 0;
        wheelRow.removeAllViews();
        wheel1 = addWheel(0, null);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                option3 = 0;
                refresh();
            }
        });
        wheel2 = null;
        wheel3 = null;
        if (options2Items != null) {
            wheel2 = addWheel(0, null);
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    option2 = newVal;
                    option3 = 0;
                    refresh();
                }
            });
        }
        if (options3Items != null) {
            wheel3 = addWheel(0, null);
            wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    option3 = newVal;
                }
            });
        }
        refresh();
    }

    /** Hands the chosen indexes to the OnOptionsSelectListener. */
    @Override
    public void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, clickView);
    }

    private void refresh() {
        setWheelValues(wheel1, texts(options1Items), option1);
        List<T> second = Collections.emptyList();
        if (wheel2 != null) {
            second = option1 < options2Items.size() ? options2Items.get(option1) : Collections.<T>emptyList();
            setWheelValues(wheel2, texts(second), option2);
        }
        if (wheel3 != null) {
            List<T> third = Collections.emptyList();
            if (option1 < options3Items.size() && option2 < options3Items.get(option1).size()) {
                third = options3Items.get(option1).get(option2);
            }
            setWheelValues(wheel3, texts(third), option3);
        }
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        return texts;
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
