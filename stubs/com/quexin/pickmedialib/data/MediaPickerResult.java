package com.quexin.pickmedialib.data;

/**
 * Stand-in for the media picker's answer (not served): the picked file's path, or none.
 */
public class MediaPickerResult {

    private final String path;

    public MediaPickerResult(String path) {
        this.path = path;
    }

    public boolean isPicked() {
        return path != null;
    }

    public String getPath() {
        return path;
    }
}
