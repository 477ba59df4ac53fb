/*
 * Base type for the plugins; its getClass(Object) overload always returns null.
 */
package com.dalnelix.zj.plugin;

public class BABasePlugin {
    public Object getClass(Object obj) {
        return null;
    }
}
