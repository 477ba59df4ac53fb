/*
 * Holds a discount's display name and value, both Strings set through the constructor; setters can
 * replace either later, and the value needs parsing before any arithmetic.
 */
package com.dalnelix.zj.entity;

public class DiscountBean {
    /**
     * name
     */
    private String disName;
    /**
     * discount
     */
    private String disCount;

    public DiscountBean(String disName, String disCount) {
        this.disName = disName;
        this.disCount = disCount;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getDisCount() {
        return disCount;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }
}
