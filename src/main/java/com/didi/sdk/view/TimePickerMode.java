package com.didi.sdk.view;

/** The time pickers' two layouts; PickerConfig's mode picks one (Normal unless set). */
public enum TimePickerMode {
    Normal,
    Global
}
