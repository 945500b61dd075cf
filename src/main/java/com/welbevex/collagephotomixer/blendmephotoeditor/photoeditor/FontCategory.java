/*
 * A plain holder of one font name; name stays null until setName is called.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

/**
 * One entry of R.array.fontcategory: the name of a font file in assets/fonts, without ".ttf".
 */
public class FontCategory {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
