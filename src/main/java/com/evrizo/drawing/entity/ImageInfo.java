/*
 * Plain holder for an image's name and path, with no logic.
 */
package com.evrizo.drawing.entity;

public class ImageInfo {
    public String name;
    public String path;
}
