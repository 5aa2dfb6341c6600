package com.quexin.pickmedialib.param;

/**
 * Stand-in for the media picker's request (not served): the MIME type to pick.
 */
public class MediaPickerParameter {

    private String type = "*/*";

    public MediaPickerParameter pickImage() {
        type = "image/*";
        return this;
    }

    public String getType() {
        return type;
    }
}
