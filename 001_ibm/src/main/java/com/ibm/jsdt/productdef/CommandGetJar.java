/*
 * Runs the get-jar install step. It asks the install engine to fetch the jar for the owning
 * product's install stage and sets a success or failure message built from the product description
 * in the server locale. It then reports completion with return code 8 or -16.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;

public class CommandGetJar extends CommandModel
{
	private final static String copyright =
		"(C) Copyright IBM Corporation 2003. ";

	//--------------------------------------------------------------------------------
	// execute
	//--------------------------------------------------------------------------------
	public void execute(int aCMode)
	{
		String processOutput = "";
		int returnCode;
		
		if (getInstallEngineReference().getJar(owner.getInstallStage()))
		{
			returnCode = 8;	
			getPie().setMessage(	ResourceStringManager.getResourceString(	"InstallSuccessPrefix",
																		"com.ibm.jsdt.main.MainManagerNLS",
																		owner.getDescription().toString(BeanUtils.getServerLocale())));
		}
		else
		{
			returnCode = -16;	
			getPie().setMessage(	ResourceStringManager.getResourceString(	"InstallFailurePrefix",
																		"com.ibm.jsdt.main.MainManagerNLS",
																		 owner.getDescription().toString(BeanUtils.getServerLocale())));
		}
    	
		JProcessComplete(processOutput, returnCode);
	}
         
	//--------------------------------------------------------------------------------
	// JProcessComplete
	//--------------------------------------------------------------------------------
	public void JProcessComplete(String aResultMessage, int aResultCode)
	{		
		// The code is stored on the shared install event; since this class overrides neither
		// reboot check, both codes pass through doInstallCommandComplete to
		// owner.processInstallComplete.
		getPie().setReturnCode(aResultCode);
		doInstallCommandComplete(cMode, getPie());
	}
}
