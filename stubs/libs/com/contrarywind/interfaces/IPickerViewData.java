// Stand-in for the Android-PickerView wheel library (com.contrarywind, not served): only the members this app calls.
package com.contrarywind.interfaces;

/** An item of an options picker: the picker shows getPickerViewText(). */
public interface IPickerViewData {
    String getPickerViewText();
}
