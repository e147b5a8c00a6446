package com.ibm.jsdt.ismp.wizard.conditions;

import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.service.ServiceException;

import java.util.Properties;
import java.util.StringTokenizer;

public class InstallFailureCondition extends GenericCondition
{
    /** Copyright notice **/
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor"; //$NON-NLS-1$
    private static final String copyright1 = "5724-F71 5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Example Vendor 2004 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - " + //$NON-NLS-1$
                                             "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
                                             "Contract with Example Vendor."; //$NON-NLS-1$

    

    private boolean logMessage = false;
    private String messageToLog = ""; //$NON-NLS-1$
    
    private static final String PRODUCT_RESOURCES_BUNDLE = 
        "com.installshield.product.i18n.ProductResources"; //$NON-NLS-1$
    
    /**
     * Resource keys for the two messages: index 0 is the failure text and index 1 the cancel text.
     */
    private static final String[] TEST_TAG = 
    {
        "PureJavaProductServiceImpl.installationFailed", //$NON-NLS-1$
        "PureJavaProductServiceImpl.installationCanceled" }; //$NON-NLS-1$
    
    /**
     * Gets the install summary; the result is true if it contains the text for a failed installation
     * or for a canceled installation.
     * 
     * @see com.ibm.jsdt.ismp.wizard.conditions.GenericCondition#evaluateTrueCondition()
     */
    protected boolean evaluateTrueCondition()
    {
        boolean conditionEvaluation = false;

        //
        // Get the phrase that identifies a failed installation
        //
        String failedString = LocalizedStringResolver.resolve(PRODUCT_RESOURCES_BUNDLE, TEST_TAG[0]);

        //
        // Get the phrase that identifies a cancelled installation
        //
        String cancelledString = LocalizedStringResolver.resolve(PRODUCT_RESOURCES_BUNDLE, TEST_TAG[1]);

        Properties p = null;

        try
        {
            //
            // Get the Install Summary (summary type 2)
            //
            ProductService productService = (ProductService) getWizardBean().getServices().getService("productService"); //$NON-NLS-1$

            // The summary is requested as text so it can be split into lines on "\n".
            p = productService.getProductSummary("/product.xml", 2, "text"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch(ServiceException se)
        {
            // Without a summary there is nothing to search, so the condition is false.
            getWizardBean().logEvent(this, "err", se); //$NON-NLS-1$
            //
            // If there was a service exception, then return false.
            //
            return false;
        }

        //
        // Search through the returned text to see if there was metadata to show that an install
        // failure did occur.
        //
        StringTokenizer stringTokenizer = new StringTokenizer(p.getProperty("summary.msg"), "\n"); //$NON-NLS-1$

        // A line containing either phrase anywhere sets the result. Once true it is never reset,
        // and later lines are still scanned.
        while(stringTokenizer.hasMoreTokens())
        {
            String line = stringTokenizer.nextToken();

            // Every start offset where the phrase still fits is tried. A 10-character line and a
            // 4-character phrase give offsets 0 to 6, and a line shorter than the phrase is
            // skipped.
            for(int failureCount = 0; failureCount <= line.length() - failedString.length(); failureCount++)
            {
                if (line.regionMatches(failureCount, failedString, 0, failedString.length() ) )
                {
                    conditionEvaluation = true;
                    break;
                }
            }

            for(int cancelledCount = 0; cancelledCount <= line.length() - cancelledString.length(); cancelledCount++)
            {
                if (line.regionMatches(cancelledCount, cancelledString, 0, cancelledString.length() ) )
                {
                    conditionEvaluation = true;
                    break;
                }
            }
        }
        
        // The message is logged at "err" only when the install failed or was cancelled, logMessage
        // is set, and messageToLog is not blank. It is resolved first, so it may contain property
        // references.
        if(logMessage && messageToLog != null && !messageToLog.equals("") && conditionEvaluation) //$NON-NLS-1$
        {
            // Log the message to be logged (if there is one)
            getWizardBean().logEvent(this, "err",  //$NON-NLS-1$
                    getWizardBean().getServices().resolveString(messageToLog));
        }

        return conditionEvaluation;
    }

    /**
     * @return Returns the messageToLog.
     */
    public String getMessageToLog()
    {
        return messageToLog;
    }
    /**
     * @param messageToLog The messageToLog to set.
     */
    public void setMessageToLog(String messageToLog)
    {
        this.messageToLog = messageToLog;
    }
    /**
     * @return Returns the logMessage.
     */
    public boolean getLogMessage()
    {
        return logMessage;
    }
    /**
     * @param logErrorMessage The logMessage to set.
     */
    public void setLogMessage(boolean logErrorMessage)
    {
        this.logMessage = logErrorMessage;
    }
   
    /**
     * Returns the name of this condition.
     * 
     * @see com.installshield.wizard.WizardBeanCondition#defaultName()
     */
    public String defaultName()
    {
        return "Install Failed Condition"; //$NON-NLS-1$
    }
     
}
