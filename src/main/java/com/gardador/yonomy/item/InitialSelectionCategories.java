/*
 * Groups a category id and name with its list of InitialSelectionCardName cards. Because it is
 * Serializable, it carries that list with it when serialized, which works because ArrayList and
 * each card are Serializable too.
 */
package com.gardador.yonomy.item;

import java.io.Serializable;
import java.util.ArrayList;

public class InitialSelectionCategories implements Serializable {
    String categoryId, categoryName;
    /**
     * The list is kept by reference, so edits made through the getter change this object's cards.
     */
    ArrayList<InitialSelectionCardName> arrayListInitialSelectionCardName;

    /**
     * This is the only constructor, and a null list is stored as given.
     */
    public InitialSelectionCategories(String categoryId, String categoryName, ArrayList<InitialSelectionCardName> arrayListInitialSelectionCardName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.arrayListInitialSelectionCardName = arrayListInitialSelectionCardName;
    }

    public ArrayList<InitialSelectionCardName> getArrayListInitialSelectionCardName() {
        return arrayListInitialSelectionCardName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setArrayListInitialSelectionCardName(ArrayList<InitialSelectionCardName> arrayListInitialSelectionCardName) {
        this.arrayListInitialSelectionCardName = arrayListInitialSelectionCardName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
