/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.dalnelix.zj.utils.event;

public class MapSuccessEvent {
}
