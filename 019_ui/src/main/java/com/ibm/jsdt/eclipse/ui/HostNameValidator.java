package com.ibm.jsdt.eclipse.ui;

import com.ibm.eec.fef.core.models.IValidator;
import com.ibm.jsdt.common.MixedHostNameValidator;

/**
 * This class implements a validator for the host name.
 */
public class HostNameValidator implements IValidator{
	
	private static final String copyright = "(C) Copyright Example Ltd 2007. ";
	
	private final static int NO_ERROR = -9999;
	
    private String nlsKey;
    private String errorMessage;
    private MixedHostNameValidator validator;
    
     /**
     * This method will check the field value with the particular data inputted
     * @param name Object The object which contains the data required for validating the field
     * @return true if there is no error for that particular data and false if there is some error
     */
	public boolean validate(Object name) {

    	// Input that is not a String throws ClassCastException. The message is stored on every
    	// call, so getErrorMessage reflects only the latest validate, and a null message means
    	// valid.
    	setErrorMessage(getValidator().validate((String)name));
    	if(getErrorMessage()==null){
    		return true;
    	}else{
    		return false;
    	}
    		
	}

	private void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage(){
		return this.errorMessage;
	}
	
	public int getSeverity() {
		// The severity is fixed at 1 whatever validate returned.
		return 1;
	}

    public MixedHostNameValidator getValidator() {
        // The validator is created on first use and reused for every later call.
        if (validator == null) {
            validator = new MixedHostNameValidator();
        }
        return validator;
    }

}
