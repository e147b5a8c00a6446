package com.ibm.jsdt.eclipse.ui;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;

public class UiUtils {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2009.";
	
	/**
	 * Returns the width of the widest of the given strings as drawn on the control.
	 */
	public static int determineControlWidthHint(String[] itemArray, Control control) {
		int xWidth = 0;
		// The GC holds a native resource and is disposed before returning. A null or empty array
		// gives 0.
		GC gc = new GC(control);
		if( itemArray != null)
		{
			for(String item : itemArray){
    			xWidth = Math.max(xWidth, gc.stringExtent(item).x);
    		}
		}
	    
		gc.dispose();
		
		return xWidth;
		
	}
	
	}
