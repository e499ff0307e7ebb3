/*
 * Holds one air or pollen entry that Gson fills directly from the JSON keys named in
 * @SerializedName, with a getter and setter per field.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class AirAndPollenItem {
    @SerializedName("Name")
    private String Name;

    /**
     * An int, so an absent or null Value key leaves 0, which reads the same as a real 0.
     */
    @SerializedName("Value")
    private int Value;

    /**
     * Category and CategoryValue come from separate keys and are never checked against each other.
     */
    @SerializedName("Category")
    private String Category;

    @SerializedName("CategoryValue")
    private int CategoryValue;

    @SerializedName("Type")
    private String Type;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public int getCategoryValue() {
        return CategoryValue;
    }

    public void setCategoryValue(int categoryValue) {
        CategoryValue = categoryValue;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
