package com.ibm.jsdt.factory.base;

/**
 * Interface FactoryEventListener
 * <p>
 * All Listeners of FactoryEvents must implement this interface
 */
public interface FactoryEventListener extends java.util.EventListener {

    /**
     * Notify listeners that a factory (or handler) is complete
     */
    public void factoryComplete(FactoryEvent factoryEvent);
}
