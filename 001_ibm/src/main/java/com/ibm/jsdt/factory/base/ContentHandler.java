package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;

import java.util.EmptyStackException;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Routes SAX events to a stack of FactoryHandlers. Only element names found in the handler map
 * push or pop a handler. Every other element, and all text, goes to whichever handler is on top.
 */
public abstract class ContentHandler extends DefaultHandler {

    private static final String copyright = "(C) Copyright Example Vendor 2001, 2006. ";

    // the build controller
    private BuildController buildController;

    // the factory
    private Factory factory;

    // the stack of handlers - keeps tabs on arbitrary handler nesting
    private Stack handlerStack;

    // booleans for clarity
    private boolean START_ELEMENT = true;

    private boolean END_ELEMENT = false;

    // the handler map for this content handler
    protected HandlerMap handlerMap;

    /**
     * ContentHandler constructor.
     */
    public ContentHandler(BuildController cntlr, Factory factory) {

        // The handler stack is created lazily by getHandlerStack, so nothing beyond the controller
        // and factory is set up here.
        super();

        TraceLogger.getInstance().trace(new Object[] { cntlr, factory });

        setBuildController(cntlr);
        setFactory(factory);

    }

    /**
     * Implements the startDocument method for the SAX callback DefaultHandler. Logs that document processing has started.
     */
    public void startDocument() {

        TraceLogger.getInstance().trace();

        MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO("logMessage20", "ContentHandler", 0));

    } // end of startDocument method

    /**
     * Implements the endDocument method for the SAX callback DefaultHandler. Logs that document processing has ended.
     */
    public void endDocument() {

        TraceLogger.getInstance().trace();

        MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO("logMessage21", "ContentHandler", 0));

    } // end of endDocument method

    /**
     * Implements the startElement method for the SAX callback DefaultHandler. This particular implementation traps the start element tags at the root level
     * of building blocks we need for building objects and places them on the handler Stack. Once the handler object is in place, new content for the element
     * to be processed begins collecting it's data.
     */
    public void startElement(String uri, String locName, String qName, Attributes attribs) {

        TraceLogger.getInstance().trace(new Object[] { uri, locName, qName, attribs });

        // create or pop from the stack a new handler and handle the start
        // element
        updateCurrentHandler(locName, START_ELEMENT);
        // The stack is updated before handle runs, so a major element's own handler receives its
        // start tag. A plain element's tag goes to the enclosing handler.
        getCurrentHandler().handle(locName, attribs);
        // clear any data that may have been collected by the attribute handler
        getCurrentHandler().clearElementData();

    } // end of startElement method

    /**
     * Implements the endElement method for the SAX callback DefaultHandler. This particular implementation traps the end element tags and halts element data
     * collection. After yielding until any sub-handlers have finished, the end element handler is sent the processing instruction for the current handler.
     */
    public void endElement(String uri, String locName, String qName) {

        TraceLogger.getInstance().trace(new Object[] { uri, locName, qName });

        // This is the handler that owns the element being closed. Any pop happens only at the end
        // of this method.
        FactoryHandler handler = getCurrentHandler();

        // see if the element data needs processing
        String data = handler.getElementData();
        // Collected text is handed over before the end notification, so the handler has the
        // element's value when it sees the end tag.
        if (data.length() > 0) {
            handler.handle(data);
            // now, clear the element data
            handler.clearElementData();
        }

        // wait until any existing sub-handlers have completed processing before ending
        while (handler.isWaitingForSubHandlers()) {
            // Nothing in this loop changes the sub-handler count, so it ends only when
            // sub-handlers finish elsewhere. A line is printed on every pass.
            System.out.println(handler + ResourceStringManager.getResourceString("waiting", "com.ibm.jsdt.main.MainManagerNLS")); //$NON-NLS-1$ //$NON-NLS-2$
            java.lang.Thread.yield();
        }

        // This is notified before the pop, so a major element's end tag reaches its own handler
        // rather than the parent.
        getCurrentHandler().handle(isMajorElement(locName), locName);// notify
                                                                        // the
                                                                        // handler
                                                                        // here..
        updateCurrentHandler(locName, END_ELEMENT);

    } // end of endElement method

    /**
     * Implements the characters method for the SAX callback DefaultHandler. This particular implementation gathers character data for an element and stores
     * it in the current element handler element data.
     */
    public void characters(char[] chars, int start, int length) {

        TraceLogger.getInstance().trace(new Object[] { chars, new Integer(start), new Integer(length) });

        // A SAX parser may split one run of text over several calls, so pieces are appended rather
        // than replacing what is there.
        getCurrentHandler().appendElementData(new String(chars, start, length));

    } // end of characters method

    /**
     * Pushes or pops existing handler from state stack based on start or end xml content.
     */
    public void updateCurrentHandler(String locName, boolean start) {

        TraceLogger.getInstance().trace(new Object[] { locName, new Boolean(start) });

        // Names not in the handler map leave the stack untouched, so only major elements change
        // the current handler.
        if (isMajorElement(locName)) {
            Stack stack = getHandlerStack();
            if (start) {
                FactoryHandler handler = handler(locName);
                // Master handlers are also tracked on the factory's stack. They are pushed here
                // and popped in the end branch, so both stacks stay in step.
                if (handler.isMasterHandler())
                    getFactory().pushMasterHandler(handler);
                // A sub-handler needs an enclosing handler already on the stack. Its parent's
                // count goes up and the parent listens for its events.
                if (handler.isSubHandler()) {
                    FactoryHandler fh = getCurrentHandler();
                    fh.incrementSubHandlers();
                    handler.addFactoryListener(fh);
                    handler.setParentHandler(fh);
                }
                stack.push(handler);
            } else {
                // A SAX parser only reports well-formed nesting, so this pop matches the push made
                // for the same major element.
                FactoryHandler handler = (FactoryHandler) stack.pop();
                if (handler.isMasterHandler())
                    getFactory().getMasterHandlers().pop();
            }
        }

    } // end of updateCurrentHandler method

    /**
     * Returns a Boolean true if a given element is a parent elelment.
     */
    public boolean isMajorElement(String locName) {

        return getHandlerMap().contains(locName);

    } // end of isMajorElement method

    /**
     * Returns a handler for the given locally qualified XML object name.
     * 
     * @return a FactoryHandler object for the given locName or null if none exists
     */
    public FactoryHandler handler(String locName) {

        return getHandlerMap().get(locName);

    } // end of handler method

    /**
     * Returns the getFactory() BuildController.
     */
    public BuildController getBuildController() {

        return buildController;

    } // end of getBuildController method

    /**
     * Sets the getFactory() BuildController.
     */
    public void setBuildController(BuildController value) {

        buildController = value;

    } // end of setBuildController method

    /**
     * Returns the handler on top of the stack without removing it.
     */
    public FactoryHandler getCurrentHandler() {
        // On an empty stack this displays an exit-flagged message and returns null, and callers
        // use the result without checking.
        FactoryHandler h = null;
        try {
            h = (FactoryHandler) getHandlerStack().peek();
        } catch (EmptyStackException ese) {
            JSDTMessage ne = MessageManager.getPopulatedJMO("logMessage4", "ContentHandler", 1);
            ne.setExitFlag(true);
            ne.setDetails(ese);
            MessageDisplayer.displayMessage(ne);
        }

        return h;

    } // end of getCurrentHandler method

    /**
     * Returns the getFactory().
     */
    public Factory getFactory() {

        return factory;

    } // end of getFactory method

    /**
     * Sets the getFactory().
     */
    public void setFactory(Factory value) {

        factory = value;

    } // end of setFactory method
    
    public abstract HandlerMap getHandlerMap();
    
    public Stack getHandlerStack() {
        if (handlerStack == null) {// lazy initialize
            handlerStack = new Stack();
        }
        return (this.handlerStack);
    }

} // end of ContentHandler class
