package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.rxa.RxaHelper;

public class WindowsIiaRestarter extends RxaServiceInstaller {

	public static final String copyright = "(C) Copyright IBM Corporation 2009.";

	public WindowsIiaRestarter() {
		super();
	}



	/**
	 * Stops the IIA RXA service, rewrites its properties and starts it again.
	 */
	public void reStartService() {
		// The service is stopped first so that its properties are rewritten while it is not
		// running.
		BeanUtils.controlService("IiaRxaService", false);

		writeIiaProperties();
		RxaHelper.getInstance().setIiaProperty("rmiBindPort", getRmiBindPortValue());
		
		try{
			// An interrupted pause is ignored, so the service is still started again afterwards.
			Thread.sleep(2500);
		}catch(InterruptedException e){
			//No action needed
		}

		BeanUtils.controlService("IiaRxaService", true);
        // The return code is set to 0 whatever either service call did.
        setReturnCode(0);
		return;
	}

	/**
	 * Does nothing; there is no previous service to remove here.
	 * 
	 */
	@Override
	protected void removePreviousRxaIiaService() {
		return;
	}

	/**
	 * From a Windows CMD prompt type: java WindowsIiaRestarter
	 * @param args is empty
	 */
	public static void main(String[] args) {
		WindowsIiaRestarter rwsr = new WindowsIiaRestarter();
		rwsr.reStartService();
		System.exit(rwsr.getReturnCode());
	}
}
