/*
 * One image entry with tags, type and five colour strings; Serializable, so it can be put in an
 * Intent or Bundle.
 */
package com.evrizo.drawing.entity;

import java.io.Serializable;

public class Tab3Model implements Serializable {
    public String img;
    public String tags;
    public String type;
    public String random;
    public String color1;
    public String color2;
    public String color3;
    public String color4;
    public String color5;
}
