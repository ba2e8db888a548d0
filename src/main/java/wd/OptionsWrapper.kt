package wd

import td.Callback

/** A window's options: its callback, whether it is visible and focusable, and whether it is modal. */
class OptionsWrapper(val options: Callback, val isVisible: Boolean, val isFocusable: Boolean, val isModal: Boolean)
