/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef).
 */
package com.ibm.eec.fef.core.models.events;

public interface IContentChangeListener {
    void handleContentChange(ContentChangeEvent event);
}
