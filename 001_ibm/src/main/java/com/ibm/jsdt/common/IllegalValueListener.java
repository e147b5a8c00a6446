package com.ibm.jsdt.common;

import java.util.EventListener;

/**
 * Listener for IllegalValueEvent objects.
 * 
 */
public interface IllegalValueListener extends EventListener{

    /**
     * Fields declared in an interface are implicitly public, static and final, so every
     * implementing listener inherits this constant.
     */
    public final static String copyright = "(C) Copyright Example Vendor 2002, 2003.";
    
    /**
     * Called when a value is out of bounds.
     * @param event IllegalValueEvent describing the source of the illegal value.
     */
    void outOfBounds(IllegalValueEvent event);

    /**
     * Called when a value is empty.
     * @param event IllegalValueEvent describing the source of the empty value.
     */
    void emptyValue(IllegalValueEvent event);

}
