/*
 * Plain data holder for one named category: a cover drawable, a sample1 value and the drawables it
 * contains.
 */
package com.LanraNor.PhotofuniaFree.model;

public class Category {
    public String catName;
    public int catRes, sample1;
    public int[] items;

    public Category(String catName, int catRes, int sample1, int[] items) {
        this.catName = catName;
        this.catRes = catRes;
        this.sample1 = sample1;
        this.items = items;
    }
}
