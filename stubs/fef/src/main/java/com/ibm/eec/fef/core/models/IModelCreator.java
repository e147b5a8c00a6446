/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): makes the model of a file; plug-ins
 * register one per file extension at the extension point com.ibm.eec.fef.modelCreators.
 */
package com.ibm.eec.fef.core.models;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.xml.sax.EntityResolver;

public interface IModelCreator {
    AbstractModel createEmptyModel(IFile file, IProgressMonitor monitor);

    List getDeprecatedEntities();

    EntityResolver getEntityResolver();

    boolean shouldValidateSource();
}
