/*
 * Immutable holder for one menu entry: the constructor sets all seven values and only getters
 * follow, so an entry never changes after it is built.
 */
package com.dalnelix.zj.utils.slide.menu;

public class MenuItemBean {
    private String group_id;
    private String name;
    /**
     * Label for the whole section; the left list shows it from each section's first entry.
     */
    private String menuTag;
    /**
     * Entries of one section share this number, and the left list starts a new group wherever it
     * differs from the entry before, so a section's entries must be adjacent.
     */
    private int menuSection;
    private String image;
    private String product_id;
    private String store_id;

    public MenuItemBean(String group_id, String name, String menuTag, int menuSection, String image, String product_id, String store_id) {
        this.group_id = group_id;
        this.name = name;
        this.menuTag = menuTag;
        this.menuSection = menuSection;
        this.image = image;
        this.product_id = product_id;
        this.store_id = store_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public String getMenuTag() {
        return menuTag;
    }

    public int getMenuSection() {
        return menuSection;
    }

    public String getImage() {
        return image;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
