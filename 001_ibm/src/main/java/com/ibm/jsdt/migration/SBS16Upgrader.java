package com.ibm.jsdt.migration;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.productdef.ProductCapability;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.ProductPrerequisite;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This utility upgrades the serializable elements in a configuration to the latest possible
 * version. This class will update a serialized Suite xml file from SBS16 to the 
 * the current format. 
 * 
 * As the formats need to be updated, additional upgradeXXX() methods need to be added.
 * 
 * <p>The command line for this utility looks like:
 * <pre>java -cp JSDT_MIGRATION.jar com.ibm.jsdt.migration.SBS16Upgrader [source suite serialized xml filename]</pre>
 *
 */
public class SBS16Upgrader extends MigrationBase {
    private final static String copyright1 = "Licensed Materials - Property of Examplesoft. 5724-A57 5724-J10";
    private final static String copyright2 = "(C) Copyright Examplesoft 2001, 2003. All Rights Reserved.";
    private final static String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Main method for SBS16Upgrader.
     * 
     * @param args
     *            An array of String that should represent the desired arguments
     *            to the utility as source suite file.
     */
    public static void main(String[] args) {
        //create upgrader used to look up messages
        SBS16Upgrader upgrader = new SBS16Upgrader();

        //ensure right number of params
        if (args.length != 1) {
            JSDTMessageLogger.logMessage(upgrader.getResourceString("Invalid number of arguments")); //$NON-NLS-1$
            System.exit(1);
        } else {
            //open log file of configKey.log
            File sourceFile = new File(args[0]);
            // The log file is named after the suite file, so "suite.ser" logs to "suite.log".
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                JSDTMessageLogger.logMessage(upgrader.getResourceString("Bad suite",args[0])); //$NON-NLS-1$
                System.exit(1);
            } else {
                JSDTMessageLogger.setLogFileName(upgrader.getConfigurationKey(sourceFile)+".log"); //$NON-NLS-1$
            }
            
            //DoUpgrade
            upgrader.upgrade(sourceFile);

            //Accept
            System.exit(0);
        }
    }

    /**
     * Migrate/upgrade the configuration for the source serialized suite. 
     * 
     * @param sourceFile
     *            Serialized Suite source file.
     */
    public void upgrade(File sourceFile) {
        // The file is written back only if deserializing and every upgrade step complete. Any
        // exception exits with status 1 before serialize runs.
        try {
            //deserialize sourceSuite 
            Suite sourceSuite = Suite.deserialize(sourceFile);
            
            //modify
            upgradeSuite(sourceSuite);
            // Capabilities are upgraded first, then product models. The two steps touch separate
            // collections.
            upgradeProductModels(sourceSuite);
            
            //reserialize
            sourceSuite.serialize(sourceFile);
        } catch( Exception e) {
            JSDTMessageLogger.logMessage(getResourceString("Unexpected error"),e); //$NON-NLS-1$
            System.exit(1);
        }
    }
    
    /**
     * Upgrade Suite Object.
     * 
     * @param sourceSuite The Suite to be upgraded.
     */
    private void upgradeSuite(Suite sourceSuite) {
        upgradeCapabilities(sourceSuite);        
    }

    /**
     * Upgrades all ProductCapabilities of a Suite to latest (implied from ProductCapability version) by
     * changing all required attributes to "true".
     * 
     * @param sourceSuite
     */
    private void upgradeCapabilities(Suite sourceSuite) {
        // Every capability is marked required whatever its earlier value, so repeating this step
        // changes nothing further.
        for (Iterator capabilities = sourceSuite.getCapabilities().iterator(); capabilities.hasNext();) {
            ProductCapability capability = (ProductCapability) capabilities.next();
            capability.setRequired(true);
        }
    }

    /**
     * Upgrade ProductModel objects in collection.
     * 
     * @param sourceSuite Suite we need to upgrade.
     */
    private void upgradeProductModels(Suite sourceSuite) {
        // A null product map means there are no models to upgrade.
        HashMap products = sourceSuite.getProducts();
        
        if (products != null) {
            for (Iterator models = products.values().iterator(); models.hasNext();) {
                ProductModel model = (ProductModel) models.next();
                
                upgradePrerequisites(model);
                upgradeRequisiteOfSet(model);
            }
        }
    }
    
    /**
     * Upgrade a single model's prerequisite set. Each ProductDescription prerequisite
     * is replaced by a required ProductPrerequisite for the same description.
     * 
     * @param model
     */
    private void upgradePrerequisites(ProductModel model) {
        // Replacements are only collected while iterating. The set is changed after the iterator
        // is done, so it is never modified mid-iteration.
        Iterator prereqItr = model.getPrerequisites().iterator();
        
        Vector prereqs = new Vector();
        Vector oldPrereqs = new Vector();
        
        while(prereqItr.hasNext()){
            // Every element must be a ProductDescription. Any other type throws
            // ClassCastException, which upgrade reports before exiting with status 1.
            ProductDescription oldPrereq = (ProductDescription) prereqItr.next();
            ProductPrerequisite prereq = new ProductPrerequisite(oldPrereq);
            prereq.setRequired(true);
            oldPrereqs.addElement(oldPrereq);
            prereqs.addElement(prereq);
        }
        //Remove old prereq
        for(int i = 0; i < oldPrereqs.size(); i++) {
            // All old entries are removed before any replacement is added.
            model.removePrerequisite((ProductDescription)oldPrereqs.elementAt(i));
        }
        //Add upgraded prereqs
        for(int i = 0; i < prereqs.size(); i++){
            model.addPrerequisite((ProductPrerequisite)prereqs.elementAt(i));
        }
    }

    /**
     * Upgrade a single model's requisiteOf set. Each ProductDescription in the set
     * is replaced by a required ProductPrerequisite for the same description.
     * 
     * @param model
     */
    private void upgradeRequisiteOfSet(ProductModel model) {
        // The same two-phase pattern as upgradePrerequisites: collect first, then remove, then
        // add.
        Iterator reqOfItr = model.getRequisiteOf().iterator();
        
        Vector reqsOf = new Vector();
        Vector oldReqs = new Vector();
        
        while(reqOfItr.hasNext()){
            // Every element must be a ProductDescription, or a ClassCastException ends the
            // upgrade.
            ProductDescription oldReqOf = (ProductDescription) reqOfItr.next();
            ProductPrerequisite reqOf = new ProductPrerequisite(oldReqOf);
            reqOf.setRequired(true);
            oldReqs.addElement(oldReqOf);
            reqsOf.addElement(reqOf);
        }
        //Remove old requiredOf
        for(int i = 0; i < oldReqs.size(); i++){
            // All old entries are removed before any replacement is added.
            model.removeRequisiteOf((ProductDescription)oldReqs.elementAt(i));
        }
        //Add upgraded requiredOf
        for(int i = 0; i < reqsOf.size(); i++){
            model.addRequisiteOf((ProductPrerequisite)reqsOf.elementAt(i));
        }
    }
}
