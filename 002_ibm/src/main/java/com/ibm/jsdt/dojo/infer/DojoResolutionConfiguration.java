/*
 * Resolution uses no extra context includes and asks for all files to be searched.
 */
package com.ibm.jsdt.dojo.infer;

import org.eclipse.wst.jsdt.core.infer.ResolutionConfiguration;

@SuppressWarnings("restriction")
public class DojoResolutionConfiguration extends ResolutionConfiguration {

	public String[] getContextIncludes() {
		return new String[] {
		};
	}

	public boolean searchAllFiles() {
		return true;
	}
}
