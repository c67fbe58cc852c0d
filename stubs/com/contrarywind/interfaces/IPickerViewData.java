// Stand-in for Android-PickerView wheelview IPickerViewData (not served): the text an item shows in a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
