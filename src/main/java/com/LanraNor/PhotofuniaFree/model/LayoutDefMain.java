/*
 * Wraps the list of layout definition categories in one Serializable object so it can be stored or
 * passed whole.
 */
package com.LanraNor.PhotofuniaFree.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LayoutDefMain  implements Serializable {
    public ArrayList<LayoutDefinitionCategory> categories;
    public LayoutDefMain(ArrayList<LayoutDefinitionCategory> categories){
        this.categories = categories;
    }
}
