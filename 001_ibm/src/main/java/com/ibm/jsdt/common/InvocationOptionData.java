package com.ibm.jsdt.common;

/**
 * InvocationOptionData.java
 * 
 * Holds the settings of a single invocation option: its argument method,
 * whether it is required, its number of arguments, whether it is processed
 * and its prompt string.
 */
public class InvocationOptionData {
	private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";
	//By default set the Argument Method to null
	private String argumentMethod = null;
	//By default set required to false, use mutator to change to true
	private boolean required = false;
	//By default number of arguments is zero
	private int numberOfArguments = 0;
	//By default set process option to true
	private boolean proccessOption = true;
	//By default set the prompt string to null
	private String prompt = null;
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 * @param isThisOptionRequired 
	 * 
	 */
	public InvocationOptionData(String aArgumentMethod, boolean isThisOptionRequired){
		// Every constructor chains down to the one-argument constructor, so any field not set
		// explicitly keeps its default: not required, zero arguments, processed, no prompt.
		this(aArgumentMethod);
		setRequired(isThisOptionRequired);
	}
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 * @param numOfArguments 
	 * @param isThisOptionRequired 
	 */
	public InvocationOptionData(String aArgumentMethod, int numOfArguments, boolean isThisOptionRequired){
		this(aArgumentMethod);
		setRequired(isThisOptionRequired);
		setNumberOfArguments(numOfArguments);
	}
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 * @param numOfArguments 
	 * @param isThisOptionRequired 
	 * @param aProcessOption
	 */
	public InvocationOptionData(String aArgumentMethod, int numOfArguments, boolean isThisOptionRequired, boolean aProcessOption){
		// The process option is applied after the three-argument constructor has set the method,
		// argument count and required flag.
		this(aArgumentMethod, numOfArguments, isThisOptionRequired);
		setProcessOption(aProcessOption);
	}
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 * @param numOfArguments 
	 * @param isThisOptionRequired 
	 * @param aPromptString
	 */
	public InvocationOptionData(String aArgumentMethod, int numOfArguments, boolean isThisOptionRequired, String aPromptString){
		// Only the prompt differs from the three-argument form; the process option stays true.
		this(aArgumentMethod, numOfArguments, isThisOptionRequired);
		setPromptString(aPromptString);
	}
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 * @param numOfArguments 
	 * @param isThisOptionRequired 
	 * @param aProcessOption
	 * @param aPromptString
	 */
	public InvocationOptionData(String aArgumentMethod, int numOfArguments, boolean isThisOptionRequired, boolean aProcessOption, String aPromptString){
		// This combines the four-argument process form with a prompt, set last.
		this(aArgumentMethod, numOfArguments, isThisOptionRequired, aProcessOption);
		setPromptString(aPromptString);
	}
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 * @param numOfArguments 
	 */
	public InvocationOptionData(String aArgumentMethod, int numOfArguments){
		// The required flag stays false in this form.
		this(aArgumentMethod);
		setNumberOfArguments(numOfArguments);
	}
	
	/**
	 * InvocationOptionData constructor
	 * @param aArgumentMethod 
	 */
	public InvocationOptionData(String aArgumentMethod){
		//Default required to false, so don't set that
		//Default processOption to true, so don't set
		//Default numberOfArguments to zero, so don't set that
		setArgumentMethod(aArgumentMethod);
	}
	
	/**
	 * setRequired method sets the required boolean
	 * @param aRequired 
	 */
	public void setRequired(boolean aRequired){
		required = aRequired;
	}
		
	/**
	 * setProcessOption method sets the processOption boolean
	 * @param aProcessOption 
	 */
	public void setProcessOption(boolean aProcessOption){
		proccessOption = aProcessOption;
	}
	
	/**
	 * setNumberOfArguments method sets the numberOfArguments
	 * @param aNumOfArguments 
	 */
	public void setNumberOfArguments(int aNumOfArguments){
		// No range check is made; any int, including a negative one, is stored as given.
		numberOfArguments = aNumOfArguments;
	}
	
	/**
	 * setArgumentMethod method sets the argumentMethod
	 * @param aArgumentMethod 
	 */
	public void setArgumentMethod(String aArgumentMethod){
		// Null is accepted, and it is also the default.
		argumentMethod = aArgumentMethod;
	}
	
	/**
	 * setPromptString method sets the prompt string
	 * @param aPromptString 
	 */
	public void setPromptString(String aPromptString){
		// A null prompt is accepted and is returned unchanged by getPromptString.
		prompt = aPromptString;
	}
	
	
	/**
	 * getRequired method returns the required boolean
	 * @return boolean
	 */
	public boolean getRequired(){
		return required;
	}
	
	/**
	 * getNumberOfArguments method returns the number of arguments
	 * @return int
	 */
	public int getNumberOfArguments(){
		return numberOfArguments;
	}
	
	/**
	 * getPromptString method returns the prompt string
	 * @return String
	 */
	public String getPromptString(){
		return prompt;
	}
	/**
	 * getArgumentMethod method returns the argumentMethod
	 * @return String
	 */
	public String getArgumentMethod(){
		return argumentMethod;
	}
	
	/**
	 * getProcessOption method returns the processOption boolean
	 * @return boolean
	 */
	public boolean getProcessOption(){
		// This returns true unless setProcessOption(false) or a constructor taking aProcessOption
		// cleared it.
		return proccessOption;
	}
	
}
