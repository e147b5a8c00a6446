package com.ibm.jsdt.migration;

import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.SerializedSuite;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Migration is just like normal - except we first have to fix the register ini a bit
 * and take ProductDescription with productModel field properly set. This implies separate arg processing to
 * fix ini first
 * 
 * <p>The command line for this utility looks like:
 * <pre>java -cp JSDT_MIGRATION.jar com.ibm.jsdt.migration.SBS16Migrator [source suite serialized xml filename] [target suite serialized xml filename] [iniFile to get register configuration data]</pre>
 *
 */
public class SBS16Migrator extends Migrator {
    private final static String copyright1 = "Licensed Materials - Property of Examplesoft. 5724-A57 5724-J10";
    private final static String copyright2 = "(C) Copyright Examplesoft 2001, 2003. All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Main method for SBS16Migrator.
     * 
     * @param args
     *            An array of String that should represent the desired arguments
     *            to the utility as source suite file, target suite file, iniFile.
     */
    public static void main(String[] args) {
        //create migrator used to look up messages
        SBS16Migrator migrator = new SBS16Migrator();

        //ensure right number of params
        if (args.length != 3) {
            // This repeats Migrator.main because that method builds a plain Migrator. This main is
            // needed so the overriding migrateConfiguration runs. Exit codes are the same: 1 on
            // failure, 0 on completion.
            JSDTMessageLogger.logMessage(migrator.getResourceString("Invalid number of arguments"));
            System.exit(1);
        } else {
            //open log file of configKey.log
            File targetFile = new File(args[1]);
            if (!targetFile.exists() || !targetFile.isFile()) {
                JSDTMessageLogger.logMessage(migrator.getResourceString("Bad targetSuite",args[1])); //$NON-NLS-1$
                System.exit(1);
            } else {
                // For example, target "suite2.ser" logs to "suite2.log".
                JSDTMessageLogger.setLogFileName(migrator.getConfigurationKey(targetFile)+".log"); //$NON-NLS-1$
            }
            
            //ensure source exists
            File sourceFile = new File(args[0]);
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                JSDTMessageLogger.logMessage(migrator.getResourceString("Bad suite",args[0])); //$NON-NLS-1$
                System.exit(1);
            }
            
            //ensure register.ini params exist
            File registerIni = new File(args[2]);
            if (!registerIni.exists() || !registerIni.isFile()) {
                JSDTMessageLogger.logMessage(migrator.getResourceString("Bad iniFile",args[2])); //$NON-NLS-1$
                System.exit(1);
            }
            
            //Do migration
            migrator.migrateConfiguration(sourceFile,targetFile,registerIni);

            //Accept
            System.exit(0);
        }
    }
    
    /**
     * Migrate the configuration for the source serialized suite into the target
     * serialized suite, after upgrading the ini file format.
     * 
     * @param sourceFile
     *            Serialized Suite source file.
     * @param targetFile
     *            Serialized Suite target file.
     * @param iniFile
     *            Register ini file containing configuration table which can be used as 
     *            input for the copyConfiguration() method.
     */
    public void migrateConfiguration(File sourceFile, File targetFile, File iniFile) {
        // This must run first. The base method exits unless ConfigurationsTable already holds the
        // source key, and this upgrade puts the old suite under that key.
        upgradeIniFile(iniFile,getConfigurationKey(sourceFile));
        super.migrateConfiguration(sourceFile,targetFile,iniFile);
    }

    /**
     * Update ini configuration table with data from SBS16 ini format. Reads the 
     * older ini file that contains a vector of SerializedSuites and copies
     * the information into the new ConfigurationsTable hashtable. In doing this
     * we not only get information we need, but we upgrade the ini file.
     * 
     * @param iniFile Register configuration ini file.
     * @param key Configuration key to store the suite under.
     */
    private void upgradeIniFile(File iniFile, String key) {
        ApplicationINI registerINI = new ApplicationINI(iniFile);
        
        // An ini without SerializedSuites is left unchanged, and the base validation then decides.
        if (registerINI.containsProperty("SerializedSuites")) {
            // Only the first suite in the old vector is moved. Any others are dropped when the
            // property is removed below.
            SerializedSuite sSuite = (SerializedSuite) ((Vector) registerINI.getProperty("SerializedSuites")).elementAt(0);

            Hashtable configurations = null;
            // An existing table is reused, so other configurations already in it are kept.
            if (!registerINI.containsProperty("ConfigurationsTable")) //$NON-NLS-1$
                configurations = new Hashtable();
            else 
                configurations = (Hashtable) registerINI.getProperty("ConfigurationsTable"); //$NON-NLS-1$

            // This replaces any entry already stored under the key.
            configurations.put(key, sSuite);
            registerINI.setProperty("ConfigurationsTable",configurations); //$NON-NLS-1$
            
            // After removal the ini holds only the table form.
            registerINI.removeProperty("SerializedSuites"); //$NON-NLS-1$
        }
    }

    /**
     * Resets the copied productModel so that its description refers to
     * the correct productModel.
     * 
     * @param copy ProductModel copy of product that was in the source Suite.
     */
    protected void resetProductModel(ProductModel copy) {
        // ProductDescription equality involves productModel, so the description must point at this
        // copy before it is used in getProduct.
        copy.getDescription().setProductModel(copy);
        
        //Reset cached hash code in ProductDescription
        copy.getDescription().resetHashCode();
    }
}
