// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One to three linked option wheels: the second shows options2Items[first], the third
 * options3Items[first][second]. Submit reports the three indexes (0 for a wheel not shown).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        // Moving the first wheel sends the second and third wheels back to their first items in
        // this stub, while the library by default keeps the second wheel's index and lowers it to
        // the last item when the new list is shorter.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillWheel2(0);
            fillWheel3(0);
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel3(0));
        setPicker(null, null, null);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setWheelValues(wheel1, texts(options1Items), 0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillWheel2(0);
        fillWheel3(0);
    }

    private void fillWheel2(int index) {
        setWheelValues(wheel2, texts(itemAt(options2Items, selected(wheel1, options1Items))), index);
    }

    private void fillWheel3(int index) {
        List<List<T>> byFirst = itemAt(options3Items, selected(wheel1, options1Items));
        setWheelValues(wheel3, texts(itemAt(byFirst, selected(wheel2, itemAt(options2Items,
                selected(wheel1, options1Items))))), index);
    }

    private static int selected(NumberPicker wheel, List<?> items) {
        return items == null || items.isEmpty() ? -1 : wheel.getValue();
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        int o1 = wheel1.getValue();
        int o2 = options2Items == null ? 0 : Math.max(0, selected(wheel2, itemAt(options2Items, o1)));
        int o3 = options3Items == null ? 0 : Math.max(0, selected(wheel3, itemAt(itemAt(options3Items, o1), o2)));
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, submitView);
    }
}
