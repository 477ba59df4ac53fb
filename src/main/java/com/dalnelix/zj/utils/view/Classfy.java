/*
 * Immutable holder of a single name.
 */
package com.dalnelix.zj.utils.view;

public class Classfy {
    private String name;

    public Classfy(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
