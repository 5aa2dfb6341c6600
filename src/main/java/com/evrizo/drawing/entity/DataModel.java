/*
 * Plain holder for an image reference and its tags, with no logic.
 */
package com.evrizo.drawing.entity;

public class DataModel {
    public String img;
    public String tags;
}
