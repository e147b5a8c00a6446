package com.ibm.jsdt.migration;

import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.SerializedSuite;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Migrator migrates configuration xml from one suite version to another. This class
 * will copy the groups and machines from a source serialized suite into a target
 * serialized suite. 
 * 
 * <p>The command line for this utility looks like:
 * <pre>java -cp JSDT_MIGRATION.jar com.ibm.jsdt.migration.Migrator [source suite serialized xml filename] [target suite serialized xml filename] [iniFile to get register configuration data]</pre>
 *
 */
public class Migrator extends MigrationBase {
    private final static String copyright1 = "Licensed Materials - Property of Examplesoft. 5724-A57 5724-J10";
    private final static String copyright2 = "(C) Copyright Examplesoft 2001, 2003. All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Main method for Migrator.
     * 
     * @param args
     *            An array of String that should represent the desired arguments
     *            to the utility as source suite file, target suite file, iniFile.
     */
    public static void main(String[] args) {
        //create migrator used to look up messages
        Migrator migrator = new Migrator();

        //ensure right number of params
        if (args.length != 3) {
            // Every validation failure ends the process with status 1. Status 0 is reached only
            // after migrateConfiguration returns.
            JSDTMessageLogger.logMessage(migrator.getResourceString("Invalid number of arguments")); //$NON-NLS-1$
            System.exit(1);
        } else {
            //open log file of configKey.log
            File targetFile = new File(args[1]);
            // The target is checked first because its name sets the log file, so later errors
            // about the source or ini file go to that log.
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
     * serialized suite. 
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
        ApplicationINI app = new ApplicationINI(iniFile);
        // The ini must already hold ConfigurationsTable. SBS16Migrator creates it beforehand from
        // the older format.
        if (app.containsProperty("ConfigurationsTable")){ //$NON-NLS-1$
            Hashtable configurations = (Hashtable) app.getProperty("ConfigurationsTable");
            
            // The source configuration must be registered under its file name minus ".ser", or the
            // run exits with status 1.
            String key = getConfigurationKey(sourceFile);
            
            if (configurations.containsKey(key)) {
                try {
                    copyConfiguration(sourceFile,targetFile,iniFile);
                } catch( Exception e) {
                    // Any exception from the copy ends the process with status 1.
                    JSDTMessageLogger.logMessage(getResourceString("Unexpected error"),e); //$NON-NLS-1$
                    System.exit(1);
                }
            }
            else {
                JSDTMessageLogger.logMessage(getResourceString("Bad configKey",key)); //$NON-NLS-1$
                System.exit(1);
            }
        }
        else {
            JSDTMessageLogger.logMessage(getResourceString("Invalid iniFile format")); //$NON-NLS-1$
            System.exit(1);
        }
    }
    
    /**
     * Copy the configuration for the source serialized suite into the target
     * serialized suite. 
     * 
     * @param sourceFile
     *            Serialized Suite source file.
     * @param targetFile
     *            Serialized Suite target file.
     * @param iniFile
     *            Register ini file containing configuration table which can be used as 
     *            input for the copyConfiguration() method.
     * @throws Exception on error.
     */
    protected void copyConfiguration(File sourceFile, File targetFile, File iniFile)
            throws Exception {
        // The ini is read again here. The new target entry is put into this instance's table, not
        // the one checked in migrateConfiguration.
        ApplicationINI app = new ApplicationINI(iniFile);        
        Hashtable configurations = (Hashtable) app.getProperty("ConfigurationsTable");
        // This is the serialized configuration stored in the ini, not the Suite read from
        // sourceFile.
        SerializedSuite sourceSuite = (SerializedSuite)configurations.get(getConfigurationKey(sourceFile));

        //deserializing sourceSuite just to ensure class format hasn't changed in a non-compatible way.
        Suite.deserialize(sourceFile);
        
        //Ensure targetSuite exists
        Suite targetSuite = Suite.deserialize(targetFile);
        
        HashMap newHash = new HashMap(targetSuite.getProducts()); //Note: because equals() on ProductDescription checks against productModel field, we need to reset productModel later
        
        // The copied HashMap shares its keys with targetSuite, so setting productModel below
        // changes the target suite's own descriptions.
        Iterator modelsItr = newHash.keySet().iterator();
        
        while (modelsItr.hasNext()) {
            ProductDescription pd = (ProductDescription) modelsItr.next();
            // Each model is looked up before productModel is set, while the description still
            // hashes as it did when it was stored.
            if(pd.getProductModel() == null)
                pd.setProductModel((ProductModel)newHash.get(pd));
        }
        
        //Get ready to copy source groups into target
        Vector groups = new Vector(); //copy groups and machines that aren't obviously dependent on target suite

        // OS support is compared by name string and language support by Locale equality.
        Vector supportedOSes = getOSVector(targetSuite);
        Vector supportedLanguages = getLocalesVector(targetSuite);
        
        // A group failing the OS check or the language check is dropped whole, and its host names
        // are logged. OS is checked first, so a group failing both is reported only for OS.
        for (int i = 0; i < sourceSuite.getSerializedGroups().size(); i++) {
            SerializedGroup group = (SerializedGroup) sourceSuite.getSerializedGroups().elementAt(i);
            
            //if group has unsupported OS, exclude it
            if(!supportedOSes.contains(group.getOS().getName())) {
                JSDTMessageLogger.logMessage(getResourceString("Group with unsupported os", group.getGroupName()+","+group.getOS().getName())); //$NON-NLS-1$
                // Builds a list such as "  hostA  hostB" for the log message.
                String machineNames = ""; //$NON-NLS-1$
                for (int j = 0; j < group.getMachines().size(); j++) {
                    SerializedMachine machine = (SerializedMachine) group.getMachines().elementAt(j);
                    machineNames += "  "+machine.getHostName(); //$NON-NLS-1$
                }
                JSDTMessageLogger.logMessage(getResourceString("Group contents", group.getGroupName()+","+machineNames)); //$NON-NLS-1$
            }
            
            //if group has unsupported language, exclude it
            else if(!supportedLanguages.contains(group.getLocale())) {
                JSDTMessageLogger.logMessage(getResourceString("Group with unsupported language", group.getGroupName()+","+group.getLocale().getDisplayLanguage())); //$NON-NLS-1$
                String machineNames = ""; //$NON-NLS-1$
                for (int j = 0; j < group.getMachines().size(); j++) {
                    SerializedMachine machine = (SerializedMachine) group.getMachines().elementAt(j);
                    machineNames += "  "+machine.getHostName(); //$NON-NLS-1$
                }
                JSDTMessageLogger.logMessage(getResourceString("Group contents", group.getGroupName()+","+machineNames)); //$NON-NLS-1$
            }            
            else {
                // A new group is built, so only the fields copied below carry over from the source
                // group.
                SerializedGroup targetGroup = new SerializedGroup();
                
                //Copy group stuff
                targetGroup.setLocale(group.getLocale());
                targetGroup.setOS(group.getOS());
                targetGroup.setGroupName(group.getGroupName());
                targetGroup.setGroupDescription(group.getGroupDescription());

                //Copy group software
                for(int ii = 0; ii < group.getSoftware().size(); ii++) {
                    // Group software is cloned and passed to resetProductModel before the target
                    // lookup, so a subclass can fix the description that getProduct matches on.
                    ProductModel pm = ((ProductModel)group.getProductModel(ii).clone());
                    resetProductModel(pm);
                    
                    // Software is kept if the target suite defines its description or it has the
                    // "AddAppCategory" category. Otherwise it is logged and left out.
                    if(targetSuite.getProduct(pm.getDescription()) == null && !pm.getCategories().contains("AddAppCategory")) {
                        JSDTMessageLogger.logMessage(getResourceString("Group with unsupported software", pm.getDescription()+","+group.getGroupName())); //$NON-NLS-1$
                    }
                    else {
                        targetGroup.addProductModel(pm);
                    }
                }
                
                //Copy group machines
                for(int j = 0; j < group.getNumMachines(); j++) {
                    // Only host name, machine name and description are copied. Software is added
                    // below after filtering.
                    SerializedMachine machine = (SerializedMachine)group.getMachines().elementAt(j);
                    SerializedMachine targetMachine = new SerializedMachine();
                    targetMachine.setHostName(machine.getHostName());
                    targetMachine.setMachineName(machine.getMachineName());
                    targetMachine.setMachineDescription(machine.getMachineDescription());
                    
                    // A machine with null software is still copied, with no software.
                    if(machine.getSoftware() != null) {
                        //Copy machine software
                        for(int k = 0; k < machine.getSoftware().size(); k++) {
                            // Machine software is added as the same object, with no clone and no
                            // resetProductModel call.
                            ProductModel pm = machine.getProductModel(k);
                            if(targetSuite.getProduct(pm.getDescription()) == null && !pm.getCategories().contains("AddAppCategory")) {
                                JSDTMessageLogger.logMessage(getResourceString("Computer with unsupported software", pm.getDescription()+","+targetMachine.getHostName()));
                            }
                            else {
                                targetMachine.addProductModel(pm);
                            }
                        }
                    }
                    
                    // The machine is added even if all of its software was filtered out.
                    targetGroup.getMachines().add(targetMachine);
                }

                //add new group to groups vector                  
                groups.add(targetGroup);
            }
        }
        
        SerializedSuite targetSSuite = new SerializedSuite();
        
        //store groups in new suite
        targetSSuite.setSuiteDescription(sourceSuite.getSuiteDescription());
        // Only the suite description and the filtered groups carry over. The result is stored
        // under the target key, replacing any entry already there.
        targetSSuite.setSerializedGroups(groups);
        
        //store in configurations
        configurations.put(getConfigurationKey(targetFile), targetSSuite);
    }

    /**
     * Resets the productModel for a copied ProductModel before it gets added to a new 
     * copy. This is to deal with relationship requirements of targetSuite. Current 
     * object represents version that has just been copied from source Suite in migration
     * process.
     * 
     * By default, this method is empty.
     * 
     * @param copy ProductModel copy of product that was in the source Suite.
     */
    protected void resetProductModel(ProductModel copy) {
    }
}
