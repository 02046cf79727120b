/*
 * Gson-mapped typeface entry holding a font's file path, name, thumbnail and download link.
 */
package com.duowan.live.textwidget.model;

import com.google.gson.annotations.SerializedName;

public class TypefaceBean {

    @SerializedName("path")
    public String path;

    @SerializedName("fontName")
    public String fontName;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("downloadLink")
    public String downloadLink;

    /**
     * Sets only fontName; the other fields stay null until assigned.
     */
    public TypefaceBean(String name) {
        this.fontName = name;
    }
}
