package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This ISMP custom action is used to query a properties file for the value of a property
 * and to split that value into tokens.
 */

public class PropertiesFileQueryAction extends WizardAction {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2004 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private String propertyToQuery = "";
    private String value = "";
    private String propertiesFilePath = "";
    
    //Whether the value has any tokens
    private boolean hasTokens = false;
    
    //The tokens to split the value
    private String[] tokens = new String[0];

    /**
     * Default constructor
     */
    public PropertiesFileQueryAction() {
        super();
    }

    /**
     * @return the propertyToQuery
     */
    public String getPropertyToQuery() {
        return propertyToQuery;
    }

    /**
     * @param propertyToQuery the propertyToQuery to set
     */
    public void setPropertyToQuery(String propertyToQuery) {
        this.propertyToQuery = propertyToQuery;
    }

    /**
     * @return the propertiesFilePath
     */
    public String getPropertiesFilePath() {
        return propertiesFilePath;
    }

    /**
     * @param propertiesFilePath the propertiesFilePath to set
     */
    public void setPropertiesFilePath(String propertiesFilePath) {
        this.propertiesFilePath = propertiesFilePath;
    }

    /**
     * @param value the value to set
     */
    private void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns true if the Value has any tokens, false if not
     * @return Returns the hasTokens.
     */
    public boolean getHasTokens() {
        return hasTokens;
    }
    
    /**
     * Set whether this action has any tokens
     * @param hasTokens The hasTokens to set.
     */
    public void setHasTokens(boolean hasTokens) {
        this.hasTokens = hasTokens;
    }
    
    /**
     * @return Returns the tokens.
     */
    public String[] getTokens() {
        return tokens;
    }
    
    /**
     * @param tokens The tokens to set.
     */
    public void setTokens(String[] tokens) {
        this.tokens = tokens;
    }

    /**
     * See ISMP parent class documentation.
     * 
     * @param evt
     */
    public void execute(WizardBeanEvent evt) {
        queryFile();
    }

    /**
     * Query the properties file to find the property name and value
     */
    private void queryFile() {

        Properties props = new Properties();
        FileInputStream input = null;

        try {
            // The path is resolved at run time, so it may contain variables.
            File file = new File(resolveString(this.propertiesFilePath));

            // If the file is missing, value, tokens and hasTokens keep their earlier values
            // (initially "", empty and false).
            if (file.exists()) {
                input = new FileInputStream(file);

                // load a properties file
                props.load(input);

                // get the queried property
                setValue(props.getProperty(propertyToQuery));

                input.close();
                
                //If the value is not null, parse it
                if (value != null) {
                    //Split the value with tokens
                    StringTokenizer tokenizer = new StringTokenizer(value, " \t\n\r\f,");
                    
                    //Create the tokens array
                    tokens = new String[tokenizer.countTokens()];
                    
                    //Add each token to the array
                    this.setHasTokens(tokens.length > 0);
                    // Tokens are stored in the order they appear in the value.
                    for (int i = 0; i < tokens.length; i++) {
                        tokens[i] = tokenizer.nextToken();
                    }
                }
            }
        }
        catch (Exception ex) {
            // Any failure is only logged. Value may already be updated while the tokens still hold
            // earlier data.
            logEvent(this, "err", ex);
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (Exception closeEx) {
                    // ignore failures when closing the stream
                }
            }
        }

    }
}
