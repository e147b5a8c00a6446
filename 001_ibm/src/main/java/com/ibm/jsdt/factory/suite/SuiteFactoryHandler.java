/*
 * Base for the suite handlers: it narrows the shared factory field to a SuiteFactory, lazily
 * supplies a SuiteWorkerMap so suite builds use the suite worker classes, and reads a serialized
 * suite request file back into a ProductModel. Deserialization reports its progress through the
 * message displayer. Each read or type failure is reported as a message flagged to exit, and the
 * result is left null.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.WorkerMap;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.File;
import java.io.IOException;

/**
 * This class is the parent for all the suite factory handler classes.  This class contains
 * any fields or methods that would be common across the suite factory handlers.
 * 
 */
public abstract class SuiteFactoryHandler extends FactoryHandler {
    
    private static final String copyright =
        "(C) Copyright IBM Corporation 2001, 2005. ";
    
    public SuiteFactoryHandler(BuildController buildControllerNew,
            Factory factoryNew) {
        super(buildControllerNew, factoryNew);
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getFactory()
     */
    public SuiteFactory getFactory() {
        // The cast throws ClassCastException if the handler was built with a factory that is not a
        // SuiteFactory, so subclasses calling getFactory rely on the constructor having received
        // one.
        return (SuiteFactory) factory;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.factory.base.FactoryHandler#setFactory(com.ibm.jsdt.factory.base.Factory)
     */
    public void setFactory(SuiteFactory factory) {
        // Stores into the inherited field, so later getFactory calls return this same object.
        this.factory = factory;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.factory.base.FactoryHandler#getWorkerMap()
     */
    public WorkerMap getWorkerMap() {
        // Created on first request and then kept, so every caller shares one worker map instance
        // for this handler.
        if (workerMap == null) {
            workerMap = new SuiteWorkerMap();
        }
        return workerMap;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.factory.base.FactoryHandler#deserialize(java.lang.String)
     */
    protected ProductModel deserialize(String suiteRequestFile) {
        TraceLogger.getInstance().trace(new Object[]{suiteRequestFile});
        JSDTMessage message;
        // Announces the file being read before any I/O, so the path is logged even when reading
        // then fails.
        MessageDisplayer.displayMessage(
            MessageManager.getPopulatedJMO(
                    MessageAbstraction.RB_NAMES[0],
                    "logMessage36",
                    "SuiteFactoryHandler",
                    0,
                    new String[] {suiteRequestFile})
        );
        File f = new File(suiteRequestFile);
        ProductModel solution = null;
        // get the suite object back
        try {
            // The assignment happens only on success, so solution stays null if any of the caught
            // exceptions is thrown.
            solution = ProductModel.deserialize(f);
        } catch (IOException e) {
            // IOException covers a missing or unreadable file; the message carries the exception
            // as details plus the exit flag, and the two catches below follow the same pattern
            // with their own message keys.
            message = MessageManager.getPopulatedJMO(
                    MessageAbstraction.RB_NAMES[0],
                    "logMessage49",
                    "SuiteFactoryHandler",
                    1,
                    new String[] {suiteRequestFile});
            message.setDetails(e);
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(
                message
            );
        } catch (ClassCastException e) {
            // give up 
            message = MessageManager.getPopulatedJMO(
                    MessageAbstraction.RB_NAMES[0],
                    "logMessage37",
                    "SuiteFactoryHandler",
                    1,
                    new String[] {suiteRequestFile});
            message.setDetails(e);
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(
                message
            );
        } catch (ClassNotFoundException e) {
            // give up 
            message = MessageManager.getPopulatedJMO(
                    MessageAbstraction.RB_NAMES[0],
                    "logMessage38",
                    "SuiteFactoryHandler",
                    1,
                    new String[] {suiteRequestFile});
            message.setDetails(e);
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(
                message
            );
        }
        
        // Null here means one of the three failure messages was already displayed, so callers must
        // handle a null model if displaying does not stop the run.
        return solution;
    }

}
