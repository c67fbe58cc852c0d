package com.pelnetro.operation.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * An input row of the login form: one EditText taking the layout's android:hint and android:inputType,
 * with the form's rules (an 11-digit mobile number; a password of at least six characters).
 */
class InputLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val editText = EditText(context)

    init {
        val ns = "http://schemas.android.com/apk/res/android"
        val hint = attrs?.getAttributeResourceValue(ns, "hint", 0) ?: 0
        if (hint != 0) editText.setHint(hint) else editText.hint = attrs?.getAttributeValue(ns, "hint")
        editText.inputType = attrs?.getAttributeIntValue(ns, "inputType", InputType.TYPE_CLASS_TEXT) ?: InputType.TYPE_CLASS_TEXT
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val editTextContent: String
        get() = editText.text.toString().trim()

    /** The content when it is a mobile number, else "". */
    val phoneValidStr: String
        get() = if (editTextContent.matches(Regex("1\\d{10}"))) editTextContent else ""

    /** The content when it is a valid password, else "". */
    val passwordWithRule: String
        get() = if (editTextContent.length >= 6) editTextContent else ""

    fun setText(text: String?) {
        editText.setText(text)
    }
}
