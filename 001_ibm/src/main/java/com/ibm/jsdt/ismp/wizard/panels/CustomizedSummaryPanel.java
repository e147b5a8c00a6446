package com.ibm.jsdt.ismp.wizard.panels;

import com.installshield.product.service.product.ProductService;
import com.installshield.product.wizardbeans.SummaryPanel;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Summary panel that combines optional custom text, log location, backup location and post text
 * with the product service's generated summary.
 */
public class CustomizedSummaryPanel extends SummaryPanel {

     private static final String copyright0 =  
       "Licensed Materials - Property of IBM"; 

     private static final String copyright1 ="5724-J10 "; 

     private static final String copyright2 = 
       "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved."; 

     private static final String copyright3 = 
       "US Government Users Restricted Rights - Use, duplication or disclosure " +
       "restricted by GSA ADP Schedule Contract with IBM Corp."; 

	final private String HTML_LINE_BREAK = "<br>";
    final private String productURL = "/product.xml";
	static Class summaryPanelClass;
	
	//ADDITIONAL SUMMARY TEXT THAT IS DISPLAYED IN PLACE OF THE DEFAULT TEXT ON THIS PANEL.
	private String summaryText;
	
	//ADDITIONAL SUMMARY TEXT THAT IS DISPLAYED AFTER THE DEFAULT TEXT IN ON THIS PANEL.
	private String postSummaryText;
	
	//WILL HOLD THE LOG FILE LOCATION FOR DISPLAY  ON THE SUMMARY PANEL
	private String logLocation = "";
	
	//WILL HOLD THE BACKUP LOCATION FOR DISPLAY ON THE SUMMARY PANEL
	private String backupLocation = "";
	
	//PATH TO USER DATA BEING CONSIDERED FOR BACKUP
	private String[] userDataPath = new String[0];
	
	// Indicates whether or not we are displaying the log file
	private boolean displayLogLocation = false;
	
	// Indicates whether or not user data exist
	private boolean isUserDataExists = false;

	//USED FOR DISPLAYING THE FINISH BUTTON EVEN WHEN THERE ARE MULTIPLE INSTALLS
	private boolean forceFinishButton = false;
		
	/**
	 * Returns a flag determining whether we are to show the log file location on the 
	 * summary or not
	 * @return boolean - displayLogLocation
	 */
	public boolean getDisplayLogLocation() {
		return this.displayLogLocation;
	}
	/**
	 * Sets whether or not we are to display log location in the summary, according
	 * to the bean property.
	 * @param displayLogLocation - if true, location will be displayed
	 */
	public void setDisplayLogLocation(boolean displayLogLocation) {
		this.displayLogLocation = displayLogLocation;
	}
	
	/**
	 * Get the log file location to display
	 * @return log file location
	 */
	public String getLogLocation() {
		return this.logLocation;
	}
	
	/**
	 * Set the log location to display
	 * @param logLocation
	 */
	public void setLogLocation(String logLocation) {
		this.logLocation = logLocation;
	}
	
	public String getBackupLocation() {
		return this.backupLocation;
	}
	
	/**
	 * Sets the backupLocation for display on the summary panel
	 * @param backupLocation - location user data will be stored
	 */
	public void setBackupLocation(String backupLocation) {
		this.backupLocation = backupLocation;
	}
	
	public String[] getUserDataPath() {
		return this.userDataPath;
	}
	
	public void setUserDataPath(String[] userDataPath) {
		this.userDataPath = userDataPath;
	}

    /**
     * Resolves each path and stops at the first one that exists. The field is only ever set to
     * true here.
     */
    public boolean getIsUserDataExists() {
        File userData;
        
        for (int i=0; i < getUserDataPath().length; i++) {
            userData = new File(resolveString((userDataPath[i])));
            if (userData.exists()) {
            	isUserDataExists = true;
            	break;
            }
        }
        	return isUserDataExists;
    }
	 
	/* (non-Javadoc)
	 * @see com.installshield.product.wizardbeans.SummaryPanel#getSummary()
	 */
	protected String getSummary() {
		
		String summary = "";
		try {
			
			//GET THE SUMMARY INFORMATION FROM THE PRODUCT SERVICE
			ProductService ps =  (ProductService)getService("productService");
			
			//WHEN FURTHER INSTALLS FOLLOW AND THE FINISH BUTTON IS NOT FORCED, USE THE OTHER SUMMARY TYPE
			int modificationMode = this.getType();
            
            // When another bean follows in the iterator and finish is not forced, type 2 becomes 5
            // and type 4 becomes 6. Other types pass unchanged.
            if (modificationMode == 2) {
            	if (!this.isLast() && !getForceFinishButton()) {   
                	modificationMode = 5;
                }
            } else if (modificationMode == 4) {
            	if (!this.isLast() && !getForceFinishButton()) {   
                	modificationMode = 6;
                }
            }
              
			//THIS WILL BE HTML FORMATTED DEFAULT TEXT FROM THE PRODUCT SERVICE
			Properties generatedSummary = ps.getProductSummary(productURL, modificationMode, "html");	
			
            String preSummary = resolveString(getSummaryText());
            String postSummary = resolveString(getPostSummaryText() );
            // A null post text becomes empty so it is not concatenated as "null".
            if (postSummary==null) postSummary = "";
			
            //DISPLAY  LOG LOCATION ON SUMMARY PANEL IF APPLICABLE
		    if (getDisplayLogLocation())
		    {
			   // summary starts empty, so the first added part replaces it. Later parts are joined
			   // with one line break, for example log "L" and backup "B" give "L<br>B".
			   if (summary != null && !summary.equals("") && !summary.equals("null"))
					 {
						summary = summary + HTML_LINE_BREAK + logLocation;
					 }
					 else
					 {
						summary = logLocation;
					 }
		    }
            
            if (getIsUserDataExists() ) {
            	if (summary != null && !summary.equals("") && !summary.equals("null"))
   			 {
   				summary = summary + HTML_LINE_BREAK + backupLocation;
   			 }
   			 else
   			 {
   				summary = backupLocation;
   			 }
            }
		    		    
            String fullSummary;
			//IF THERE IS ADDITIONAL SUMMARY TEXT, IT IS SHOWN INSTEAD OF THE GENERATED SUMMARY MESSAGE
			if (preSummary != null && !preSummary.equals("") && !preSummary.equals("null"))
			{
				if (summary != null && !summary.equals("") && !summary.equals("null"))
				{
					fullSummary = preSummary + HTML_LINE_BREAK + HTML_LINE_BREAK + summary + HTML_LINE_BREAK + HTML_LINE_BREAK + postSummary;
				} 
				else
				{
					fullSummary = preSummary + HTML_LINE_BREAK + HTML_LINE_BREAK + postSummary;
				}
			}
			//IF THERE IS NO ADDITIONAL SUMMARY TEXT, THE GENERATED SUMMARY MESSAGE IS USED.
			else
			{
				if (summary != null && !summary.equals("") && !summary.equals("null"))
				{
                    fullSummary = generatedSummary.getProperty("summary.msg") + HTML_LINE_BREAK + HTML_LINE_BREAK + summary + HTML_LINE_BREAK + HTML_LINE_BREAK + postSummary;
				} 
				else
				{
					fullSummary = generatedSummary.getProperty("summary.msg") + HTML_LINE_BREAK + HTML_LINE_BREAK + postSummary;
				}
			}
			
			return fullSummary;
		} catch (ServiceException e) {
			logEvent(this, "err", e);
			// A ServiceException yields localized error text followed by the exception text. Other
			// exceptions propagate.
			return LocalizedStringResolver.resolve("com.installshield.product.i18n.ProductResources", "errorOccured") + e;
		}
	}
    
    /**
     * Returns whether or not this is the last product being installed.
     */
    protected boolean isLast() {
        // Defaults to true when there is no wizard, iterator or current bean, so summary types
        // stay unchanged.
        boolean queryEnter = true;
        
        if ( getWizard() != null ) {
            if ( getWizard().getIterator() != null && 
                 getWizard().getCurrentBean() != null ) {
                
                //This is the last install only when the bean after the current one is the end of the iterator list
                queryEnter = ( getWizard().getIterator().getNext( getWizard().getCurrentBean() ) == 
                                      getWizard().getIterator().end() );
            } 
        }       
        return queryEnter;
    }
    
    
    /* (non-Javadoc)
     * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport builder) {
        super.build(builder);
        
        // getSummary looks up productService, so it is declared as required here.
        builder.putRequiredService("productService");  
                
        try {
            // Registers SummaryPanel for packaging. The Class object is cached after the first
            // lookup.
            builder.putClass(((summaryPanelClass == null) ? (summaryPanelClass = loadClass("com.installshield.product.wizardbeans.SummaryPanel")) : summaryPanelClass).getName());
        } catch (IOException e) {
            builder.logEvent(this, "err", e);
        }
        
        
    }
   
	 /**
	 * Gets the postSummaryText.
	 * @return Returns a String
	 */
	public String getPostSummaryText() {
		return postSummaryText;
	}
	
	/**
	 * Sets the postSummaryText.
	 * @param postSummaryText The postSummaryText to set
	 */
	public void setPostSummaryText(String postSummaryText) {
		this.postSummaryText = postSummaryText;
	}

	
	/**
	 * Gets the summaryText.
	 * @return Returns a String
	 */
	public String getSummaryText() {
		return summaryText;
	}
	
	/**
	 * Sets the summaryText.
	 * @param summaryText The summaryText to set
	 */
	public void setSummaryText(String summaryText) {
		this.summaryText = summaryText;
	}
 
	 /**
	  * Get whether or not the finish button is forced to display even if there are multiple installs
	  * to perform.
	  * 
	  * @return true if the finish button is forced
	  */
	public boolean getForceFinishButton() {
		return forceFinishButton;
	}
	
	/**
	 * Set whether or not the finish button is forced to display even if there are multiple installs
	  * to perform.
	  * 
	  * @param forceFinishButton true to force the finish button
	  */
	public void setForceFinishButton(boolean forceFinishButton) {
		this.forceFinishButton = forceFinishButton;
	}
 
    /**
     * The rethrown Error is not caught by the IOException handler in build.
     */
    static Class loadClass(String className) {
    	try{
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
