// Stands in for lzy ImagePicker's CropImageView: the app only names its crop frame Style.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
