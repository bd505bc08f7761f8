// Stands in for lzy ImagePicker's ImageItem: one picked image (file name and absolute path).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
}
