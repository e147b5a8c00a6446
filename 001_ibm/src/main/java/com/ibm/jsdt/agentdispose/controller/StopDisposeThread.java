package com.ibm.jsdt.agentdispose.controller;

import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.IiaRmiInvoker;

import java.rmi.UnmarshalException;

/**
 * Controllers Stop Dispose thread.
 */
public class StopDisposeThread extends DisposeThread {
   	private static final String copyright = "(C) Copyright Example Vendor 2009. ";

    // Invoker to invoke the stop
    private IiaRmiInvoker iiaRmiInvoker;

    /**
     * Create a StopDisposeThread to use to stop the agent on the given model.
     * @param model - model to use.
     */
    public StopDisposeThread(DisposeAgentModel model) {
        // Default timeout is 60 seconds.
        this(model,60);
    }

    /**
     * Create a StopDisposeThread to use to stop the agent on the given model.
     * @param model - model to use.
     * @param timeoutSeconds - timeout for operation.
     */
    public StopDisposeThread(DisposeAgentModel model,int timeoutSeconds) {
        super(model, timeoutSeconds);
        // Integer division gives (3 + 5) / 2 = 4, one step below normal priority.
        this.setPriority((3 + Thread.NORM_PRIORITY) / 2);
        this.setDisposeEventType(DisposeEvent.STOP_EVENT);
    }

    /**
     * @see com.ibm.jsdt.agentdispose.controller.DisposeThread#doDisposeStep()
     */
    @Override
	protected void doDisposeStep() {
        // Both calls share one try block, so if reading the agent home throws, the stop is never
        // attempted and the agent home keeps its earlier value. Any exception from either call
        // other than an unmarshal failure marks the step as unsuccessful.
        try {
        	// Set the agent home
        	this.setAgentHome(getTargetServices().getIiaHome());
        	
            // attempt to stop the agent
            getTargetServices().stopAndExitAgent();
        } catch (UnmarshalException ue) {
            // ignored; the agent is going away anyway
        } catch (Exception ex) {
            // other exceptions mean the agent was not stopped
            setWasSuccessful(false);
            return;
        }

        // the step is reported as successful when no other exception occurred
        setWasSuccessful(true);
    }

    /**
     * @see com.ibm.jsdt.agentdispose.controller.DisposeThread#getDisposeEvent()
     */
    @Override
	protected DisposeEvent getDisposeEvent() {
        
        DisposeEvent de = new DisposeEvent(this, this.getDisposeEventType(), wasSuccessful());
        de.setAgentHome(this.getAgentHome());
        
        return de;
    }

    /**
     * Answer the lookup TargetServices for one of the stubs on the remote server.
     * 
     * @return TargetServices of the remote agent.
     */
    protected TargetServices getTargetServices() {
        // A remote that is not a TargetServices raises ClassCastException, which doDisposeStep
        // reports as an unsuccessful step.
        return (TargetServices)getIiaRmiInvoker().getTargetRemote();
    }

    /**
     * Answer the IiaRmiInvoker for this thread.
     * @return IiaRmiInvoker for the current Model
     */
    protected IiaRmiInvoker getIiaRmiInvoker() {
        if (iiaRmiInvoker == null) {
            // Created on first use and then reused for the life of this thread. It targets the
            // model's canonical name on the RMI port configured for the model's host id.
            iiaRmiInvoker = new IiaRmiInvoker(this.getDisposeAgentModel().getCanonicalName(),MainManager.getMainManager().getConfigurationManager().getRmiPort(getDisposeAgentModel().getHostId()));
        }
        return iiaRmiInvoker;
    }

}
