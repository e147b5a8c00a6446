package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildPropertiesAccessor;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.DeployerModel;
import com.ibm.jsdt.factory.suite.SuiteFactory;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.AIXAccess;
import com.ibm.jsdt.osaccess.HPUXAccess;
import com.ibm.jsdt.osaccess.LinuxAccess;
import com.ibm.jsdt.osaccess.OS2Access;
import com.ibm.jsdt.osaccess.OS400Access;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.osaccess.SolarisAccess;
import com.ibm.jsdt.osaccess.WinNTAccess;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class models a System Builder Suite and enforces the rules of the Suite within itself.
 */

public final class Suite implements Serializable {

    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2005. ";

    private static final long serialVersionUID = 7062335181898937859L;

    public static final String VARIABLE_MODEL = "VariableModel ";

    public static final String JSDT_TEMP_JAR_FILE = "jsdttemp.jar";

    //Key IDs for getProductModel()
    //A bean.Id for the requested build does not exist
    public static final String INVALID_ID = "InvalidID";

    //The requested OS doesn't exist/isn't supported
    public static final String INVALID_OS = "InvalidOS";

    //The requested locale for the build doesn't exist
    public static final String INVALID_LOCALE = "InvalidLocale";

    public static final String DEFAULT_BUILD_ID = "iru1100-20040217"; //$NON-NLS-1$

    //String constant identifying the version of the serializer up until version 3.0
    private static final String LEGACY_BUILDER_VERSION = "3.0"; //$NON-NLS-1$

    /**
     * The classes a solution file holds: the program's own, the java.lang and java.util values of its models and
     * configuration table, files, and the frame size and location; every other class is refused.
     */
    private static final ObjectInputFilter SOLUTION_FILTER = ObjectInputFilter.Config.createFilter(
            "com.ibm.jsdt.**;java.lang.*;java.util.*;java.io.File;java.awt.Dimension;java.awt.Point;!*"); //$NON-NLS-1$

    //The version of the serializer (the builder version that wrapped this solution)
    private String serializerVersion;

    //A list of the versions of the deserializers (the builder versions) that are considered compatible with
    //the builder version that wrapped this solution
    private ArrayList validDeserializerVersions;

    private boolean isPPASolution;

    /*
     * If set to true the solution targets localhost only.
     */
    private boolean localhostOnly;

    /*
     * If set to true the deployment of individual tasks is disabled.
     */
    private boolean disableIndividualTaskDeployment;

    /*
     * The class name of the startup checkpoint of the solution, null if it has none.
     */
    private String startupCheckpointClass;

    /*
     * If set to true only one task group can be selected.
     */
    private boolean onlyOneTaskGroupSelectable;

    /*
     * The target groups of the solution.
     */
    private ArrayList<TargetGroup> targetGroups;

    /*
     * Set while the solution is opened (by a startup checkpoint): which panels of the wizard are
     * skipped and whether unselected tasks are hidden.
     */
    private transient boolean skipAllConfigurationPanels;

    private transient boolean skipAllTargetPanels;

    private transient boolean skipAllTaskGroupAndSelectionPanels;

    private transient boolean hideUnselectedTasks;

    /*
     * The configuration read with the solution where no MainManager runs (the migration mains), written back with it.
     */
    private transient ApplicationINI configuration;

    //Represents a locale comparator required by TreeSet of Locales
    private class LocaleComparator implements Comparator {
        public int compare(Object arg1, Object arg2) throws ClassCastException {

            if (arg1 instanceof Locale && arg2 instanceof Locale) {
                if (arg1 == arg2 || arg1.equals(arg2)) {
                    return 0;
                }

                Collator collator = Collator.getInstance();
                int result = collator.compare(((Locale) arg1).getDisplayLanguage(), ((Locale) arg2).getDisplayLanguage());
                if (result == 0) {
                    result = collator.compare(((Locale) arg1).getDisplayCountry(), ((Locale) arg2).getDisplayCountry());
                }

                return result;
            }
            else {
                throw new ClassCastException();
            }

        }
    }

    public static final boolean DEBUG = false;

    private HashMap oss;

    private HashMap products;

    private ProductModel suiteEntry;

    private ProductModel suiteExit;

    private HashMap variables;

    private HashMap profilePool;

    private transient HashMap sharedPool;

    private SuiteDescription description;

    private Set locales = new HashSet();

    private Set categories = new HashSet();

    private Set groups = new HashSet();

    private Set capabilities = new HashSet();

    //Solution stamping
    private SolutionStamp stamp = null;

    private static Suite instance = null;

    /**
     * Constructor creates an empty Suite object.<br>
     */
    public Suite(SuiteDescription description) {
        TraceLogger.getInstance().trace(new Object[] { description });

        if (description == null) {
            throw new IllegalArgumentException();
        }

        try {
            setSuiteDescription(description);
        }
        catch (Exception serious) {

            //A failure to set the SuiteDescription is fatal.
            System.out.println(serious.toString());
            System.exit(128);
        }

        //Add known OSDescriptions and OSAccess objects to available pool
        this.addOs(new OSDescription(null, "os_aix"), new AIXAccess());
        this.addOs(new OSDescription(null, "os_linux"), new LinuxAccess());
        this.addOs(new OSDescription(null, "os_solaris"), new SolarisAccess());
        this.addOs(new OSDescription(null, "os_win"), new WinNTAccess());
        this.addOs(new OSDescription(null, "os_os2"), new OS2Access());
        this.addOs(new OSDescription(null, "os_os400"), new OS400Access());
        this.addOs(new OSDescription(null, "os_hpux"), new HPUXAccess());
        this.addOs(new OSDescription(null, "os_powerlinux"), new LinuxAccess());

        if (instance == null) {
            instance = this;
        }
    }

    /**
     * Add a ProductCategory to the Suite's Set of known categories.
     * @param addedCat The new category to be added.
     */
    public void addCategory(ProductCategory addedCat) {
        if (addedCat == null) {
            return;
        }

        if (categories == null) {
            categories = new HashSet();
        }

        categories.add(addedCat);
    }

    /**
     * Add a new ProductCategory using the provided String key
     * @param addedCat The String key for the new category
     */
    public void addCategory(String addedCat) {
        if (categories == null) {
            categories = new HashSet();
        }

        //Don't create a duplicate category...
        if (getCategory(addedCat) == null) {
            ProductCategory addedCategory = new ProductCategory(description.getBundleName(), addedCat);
            categories.add(addedCategory);
        }
    }

    /**
     * Removes a ProductCategory from the Suite's Set.<br>Don't remove a category 
     * which is not listed in the Set.
     * @param removedCat The category to be removed.
     */
    public void removeCategory(ProductCategory removedCat) {
        if (removedCat == null) {
            return;
        }

        //If the removed category is referenced by
        //any product in the suite, remove the reference
        Iterator itr = removedCat.getProducts().iterator();
        while (itr.hasNext()) {
            ProductDescription pd = (ProductDescription) itr.next();
            getProduct(pd).removeCategory(removedCat.getNameKey());
        }

        categories.remove(removedCat);
    }

    /**
     * Get the Set of known ProductCategory objects.
     * @return A sorted Set of Categories known to this Suite.
     */
    public SortedSet getCategories() {
        if (categories == null) {
            categories = new HashSet();
        }
        return new TreeSet(categories);
    }

    /**
     * Get a specific Category using the specified String key.
     * @param nm The Name key of the desired category
     */
    public ProductCategory getCategory(String nm) throws IllegalArgumentException {
        if (nm == null || nm.length() < 1) {
            return null;
        }

        if (categories == null) {
            return null;
        }
        Iterator iter = categories.iterator();
        while (iter.hasNext()) {
            ProductCategory tenta = (ProductCategory) iter.next();
            if (tenta.getNameKey().equals(nm)) {
                return tenta;
            }
        }
        return null;
    }

    /**
     * Add a given Category to a specific Product's Set.<br>This operation should place the Product in a specific place in the deployment tool.<br>Throws an IllegalArcumentException if;<br>1. newCat is null<br>
     * 2. The ProductModel for pd has not been added to this Suite yet.<br>
     * @param newCat A ProductCategory to add to this product model's Set<br>
     * @param pd The ProductDescription of the Product to add to this category.<br>The Product must have already been added to the Suite using addProduct().
     */
    public void addToCategory(ProductCategory newCat, ProductDescription pd) throws IllegalArgumentException {
        if (newCat == null || getProduct(pd) == null) {
            throw new IllegalArgumentException();
        }

        if (!categories.contains(newCat)) {
            categories.add(newCat);
        }

        newCat.addProduct(pd);
        getProduct(pd).addCategory(newCat.getNameKey());
    }

    /**
     * Remove a given Product from a Category.<br>Quietly handle a product that is not in the Suite.<br>
     * @param cat A ProductCategory to revoke a given product from
     * @param pd The ProductDescription of the Product to remove from the provided category.
     */
    public void removeFromCategory(ProductCategory cat, ProductDescription pd) {

        if (getProduct(pd) != null) {
            getProduct(pd).removeCategory(cat.getNameKey());
        }

        if (categories.contains(cat)) {
            cat.removeProduct(pd);
        }
    }

    /**
     * Adds a new ProductCapability to this Suite.<br>
     * @param newCapability ProductCapability to add to this Suite.
     */
    public void addCapability(ProductCapability newCapability) {
        if (newCapability == null) {
            return;
        }

        if (capabilities == null) {
            capabilities = new HashSet();
        }
        capabilities.add(newCapability);
    }

    /**
     * Adds a new ProductCapability to this Suite by key.<br>
     * @param newCapability A String key for a ProductCapability to be added to the Suite.
     */
    public void addCapability(String newCapability) {
        if (capabilities == null) {
            capabilities = new HashSet();
        }
        //Don't create a duplicate capability
        if (getCapability(newCapability) == null) {
            ProductCapability toAdd = new ProductCapability(description.getBundleName(), newCapability);
            capabilities.add(toAdd);
        }
    }

    /**
     * Removes a ProductCapability object from the Suite.<br>
     * @param toRemove The ProductCapability to be removed from the Suite.
     */
    public void removeCapability(ProductCapability toRemove) {
        if (toRemove == null) {
            return;
        }

        //If the removed capability is referenced by
        //any products in the suite, remove the reference
        Iterator itr = toRemove.getProducts().iterator();
        while (itr.hasNext()) {
            ProductDescription pd = (ProductDescription) itr.next();
            getProduct(pd).removeProvidedCapability(toRemove.getNameKey());
        }

        capabilities.remove(toRemove);
    }

    /**
     * Returns a ProductCapability object derived from the specified String key.<br>
     * @param name The Name key of a ProductCapability within this Suite.
     */
    public ProductCapability getCapability(String name) {
        if (name == null || name.length() < 1) {
            return null;
        }
        if (capabilities == null) {
            return null;
        }
        Iterator iter = capabilities.iterator();
        while (iter.hasNext()) {
            ProductCapability tenta = (ProductCapability) iter.next();
            if (tenta.getNameKey().equals(name)) {
                return tenta;
            }
        }
        return null;
    }

    /**
     * Returns an unordered Set of known ProductCapability objects.<br>
     * @return Set containing known ProductCapability objects.
     */
    public Set getCapabilities() {
        return capabilities;
    }

    /**
     * Adds a ProductCapability provider to a specified ProductModel.<br>Populates the capability model's set of providers,<br> and adds the capability to the ProductModel itself.<br>
     * @param toAdd The ProductCapability to add to a provider Product.
     * @param provider The ProductDescription of the provider product.
     */
    public void addCapabilityProvider(ProductCapability toAdd, ProductDescription provider) {
        if (toAdd == null || getProduct(provider) == null) {
            throw new IllegalArgumentException();
        }

        //Add capability to this Suite
        if (!capabilities.contains(toAdd)) {
            capabilities.add(toAdd);
        }

        //Add this product as a provider to the capability
        toAdd.addProduct(provider);

        //Add this capability as provided by the provider product
        getProduct(provider).addProvidedCapability(toAdd.getNameKey(), toAdd.getResourceBundleName());
    }

    /**
     * Removes capability from provider's list of provided capabilities.<br>Quietly handle a product that is not in the Suite.<br>
     * @param capability The ProductCapability to remove from the provider.
     * @param provider The ProductDescription of the holder/provider of the specified capability.
     */
    public void removeCapabilityProvider(ProductCapability capability, ProductDescription provider) {

        //Fail silently on a null
        if (getProduct(provider) != null) {
            getProduct(provider).removeProvidedCapability(capability.getNameKey());
        }

        //Remove this product as a provider to the capability
        if (capabilities.contains(capability)) {
            capability.removeProduct(provider);
        }
    }

    /**
     * Adds a conflict between two products.<br>Throws an IllegalArgument exception if either product has not been added to this Suite.<br>
     * Adds the conflict both ways.<br>
     * @param p1 ProductDescription of the first product in the conflict.
     * @param p2 ProductDescription of the second product in the conflict.
     */
    public void addConflict(ProductDescription p1, ProductDescription p2) throws IllegalArgumentException {
        if (getProduct(p1) == null || getProduct(p2) == null) {
            throw new IllegalArgumentException();
        }

        getProduct(p1).addConflict(p2);
        getProduct(p2).addConflict(p1);
    }

    /**
     * Remove a known conflict.<br>Quietly handle null product references.<br>
     * @param p1 ProductDescription of the first product in the conflict.
     * @param p2 ProductDescription of the second product in the conflict.
     */
    public void removeConflict(ProductDescription p1, ProductDescription p2) {
        if (getProduct(p1) != null) {
            getProduct(p1).removeConflict(p2);
        }
        if (getProduct(p2) != null) {
            getProduct(p2).removeConflict(p1);
        }
    }

    /**
     * Add a hard prerequisite linkage between two Products.<br>
     * @param prerequisite ProductDescription of a Product that must be installed first.
     * @param requisite ProductDescription of a Product which requires the prerequisite.
     */
    public void addPrerequisite(ProductDescription prerequisite, ProductDescription requisite) throws IllegalArgumentException {
        if (getProduct(prerequisite) == null || getProduct(requisite) == null) {
            throw new IllegalArgumentException();
        }

        getProduct(prerequisite).addRequisiteOf(requisite);
        getProduct(requisite).addPrerequisite(prerequisite);
    }

    /**
     * Removes a hard prerequisite linkage between two products.<br>Quietly handles null references for either product.<br>
     * @param prerequisite ProductDescription of a Product that must be installed first.
     * @param requisite ProductDescription of a Product which requires the prerequisite.
     */
    public void removePrerequisite(ProductDescription prerequisite, ProductDescription requisite) {
        if (getProduct(prerequisite) != null) {
            getProduct(prerequisite).removeRequisiteOf(requisite);
        }
        if (getProduct(requisite) != null) {
            getProduct(requisite).removePrerequisite(prerequisite);
        }
    }

    /**
     * Returns a Sorted Set of the groupings of products known to this Suite.
     */
    public SortedSet getGroups() {
        if (groups == null) {
            groups = new HashSet();
        }
        return new TreeSet(groups);
    }

    /**
     * Returns a ProductGroup object by specified String key.
     */
    public ProductGroup getGroup(String name) throws IllegalArgumentException {
        if (name == null || name.length() < 1) {
            throw new IllegalArgumentException();
        }

        if (groups == null) {
            return null;
        }

        Iterator i = groups.iterator();
        while (i.hasNext()) {
            ProductGroup grp = (ProductGroup) i.next();
            if (grp.getNameKey().equals(name)) {
                return grp;
            }
        }
        return null;

    }

    /**
     * Adds a given ProductGroup to the Set of known groups.
     * @param newGroup ProductGroup to be added to the Suite.
     * @throws IllegalArgumentException If no group is passed.
     */
    public void addGroup(ProductGroup newGroup) throws IllegalArgumentException {
        if (newGroup == null) {
            throw new IllegalArgumentException();
        }

        if (groups == null) {
            groups = new HashSet();
        }
        groups.add(newGroup);
    }

    /**
     * Adds a new group using the provided String key.<br>Quietly ignore duplicate values.<br>
     */
    public void addGroup(String name) throws IllegalArgumentException {

        if (name == null || name.length() < 1) {
            throw new IllegalArgumentException();
        }

        if (groups == null) {
            groups = new HashSet();
        }

        //Don't create a duplicate group...
        if (getGroup(name) == null) {
            ProductGroup newGroup = new ProductGroup(description.getBundleName(), name);
            groups.add(newGroup);
        }

    }

    /**
     * Removes a given ProductGroup from the Suite.<br> Quietly handles null group references.
     */
    public void removeGroup(ProductGroup rem) {
        if (groups != null) {
            groups.remove(rem);
        }
    }

    /**
     * Adds the given ProductDescription to the given ProductGroup after checking its prerequisites and conflicts.<br>This operation should place the Product in a specific place in the deployment tool.<br>
     * @param grp The ProductGroup to add a Product to.<br>
     * @param pd The given ProductDescription to add into the specified group.
     * @throws IllegalArgumentException If the group reference is null or the product is not in the Suite.
     * @throws MissingPrerequisiteException If pd cannot be added to grp because of unmet prerequisites or conflicts.
     */
    public void addToGroup(ProductGroup grp, ProductDescription pd) throws IllegalArgumentException, MissingPrerequisiteException {
        if (grp == null || getProduct(pd) == null) {
            throw new IllegalArgumentException();
        }

        //Throw an exception containing a product not currently in the group, which is a prerequisite of the subject product.
        Set dependents = getProduct(pd).getPrerequisites();
        Iterator itr = dependents.iterator();
        while (itr.hasNext()) {
            ProductDescription tenta = (ProductDescription) itr.next();
            if (!grp.contains(tenta)) {
                throw new MissingPrerequisiteException(tenta, pd);
            }
        }

        //Throw an exception containing a product currently in the group, which is a conflict of the subject product.
        Set conflicts = getProduct(pd).getConflicts();
        itr = conflicts.iterator();
        while (itr.hasNext()) {
            ProductDescription tenta = (ProductDescription) itr.next();
            if (grp.contains(tenta)) {
                throw new MissingPrerequisiteException(tenta, pd);
            }
        }

        //Test's passed, add to group.
        grp.addProduct(pd);
    }

    /**
     * Remove a given Product from a group.<br>
     * @param grp A ProductGroup to revoke a given product from
     * @param pd The ProductDescription of the Product to remove from the provided group.
     * @throws IllegalArgumentException If the group reference is null or the product is not in the Suite.
     * @throws MissingPrerequisiteException If pd cannot be removed from grp because another product in grp has it as a prerequisite.
     */
    public void removeFromGroup(ProductGroup grp, ProductDescription pd) throws IllegalArgumentException, MissingPrerequisiteException {
        if (grp == null || getProduct(pd) == null) {
            throw new IllegalArgumentException();
        }

        //Throw an exception containing a product in the group waiting on the subject product.
        Set waiting = getProduct(pd).getRequisiteOf();
        Iterator itr = waiting.iterator();
        while (itr.hasNext()) {
            ProductDescription tenta = (ProductDescription) itr.next();
            if (grp.contains(tenta)) {
                throw new MissingPrerequisiteException(pd, tenta);
            }
        }

        //Test's passed, remove from group.
        grp.removeProduct(pd);
    }

    /**
     * Add a given Product to the Suite.
     * @param toAdd The ProductModel to add to the Suite.
     * @throws IllegalArgumentException If the ProductModel is null or has a null ProductDescription.
     * @throws SuiteDefinitionException If a variable definition of the product model does not verify against the Suite's locales.
     * @throws MissingPrerequisiteException If a prerequisite or variable of the product has not been added to the Suite yet.
     */
    public void addProduct(ProductModel toAdd) throws IllegalArgumentException, SuiteDefinitionException {
        TraceLogger.getInstance().trace(new Object[] { toAdd });

        if (toAdd == null || toAdd.getDescription() == null) {
            throw new IllegalArgumentException();
        }

        //Make sure all variables and prereqs are properly declared before we add this product

        Set prereqs = toAdd.getPrerequisites();
        Iterator itr = prereqs.iterator();
        while (itr.hasNext()) {
            ProductDescription tenta = (ProductDescription) itr.next();
            if (!getProducts().containsKey(tenta)) {
                throw new MissingPrerequisiteException(tenta, toAdd.getDescription());
            }
        }

        itr = toAdd.getDefinitions().iterator();
        while (itr.hasNext()) {
            VariableModel tenta = (VariableModel) itr.next();
            if (!tenta.verify(getLocales())) {
                throw new SuiteDefinitionException();
            }

            this.addVariable(tenta);
        }

        itr = toAdd.getVariables().keySet().iterator();
        while (itr.hasNext()) {
            String name = (String) itr.next();
            if (getVariable(name) == null) {
                throw new MissingPrerequisiteException(VARIABLE_MODEL + name);
            }
        }

        //Add the product before linking its
        //capabilities, categories and conflicts.
        getProducts().put(toAdd.getDescription(), toAdd);

        //Define relationships for all products and their prereqs.
        itr = prereqs.iterator();
        while (itr.hasNext()) {
            ProductDescription prerequisite = (ProductDescription) itr.next();
            if (getProduct(prerequisite) != null) {
                getProduct(prerequisite).addRequisiteOf(toAdd.getDescription());
            }
        }

        Iterator itrConflicts = null;
        Iterator itrRequisites = null;

        itrConflicts = new HashSet(toAdd.getConflicts()).iterator();
        while (itrConflicts.hasNext()) {
            ProductDescription conflict = (ProductDescription) itrConflicts.next();

            //Get rid of any conflicts which aren't defined in this Suite yet.
            if (getProduct(conflict) != null) {
                getProduct(conflict).addConflict(toAdd.getDescription());
            }
            else {
                toAdd.removeConflict(conflict);
            }
        }

        itrRequisites = new HashSet(toAdd.getRequisiteOf()).iterator();
        while (itrRequisites.hasNext()) {
            ProductDescription requisite = (ProductDescription) itrRequisites.next();

            //Get rid of any requisites which aren't defined in this Suite yet.
            if (getProduct(requisite) != null) {
                getProduct(requisite).addPrerequisite(toAdd.getDescription());
            }
            else {
                toAdd.removeRequisiteOf(requisite);
            }
        }

        itr = toAdd.getCategories().iterator();
        while (itr.hasNext()) {
            String categoryName = (String) itr.next();
            if (getCategory(categoryName) == null) {
                this.addCategory(new ProductCategory(toAdd.getDescription().getResourceName(), categoryName));
            }
            this.addToCategory(getCategory(categoryName), toAdd.getDescription());
        }

        itr = toAdd.capMap().keySet().iterator();
        while (itr.hasNext()) {
            String capName = (String) itr.next();
            if (getCapability(capName) == null) {
                this.addCapability(new ProductCapability(toAdd.getCapResource(capName), capName));
            }
            this.addCapabilityProvider(getCapability(capName), toAdd.getDescription());
        }

    }

    /**
     * Purge references to invalid variables and prerequisites for the given ProductModel.<br> Do not add the ProductModel.<br> Do not cleave categories or groups.
     * @param victim The ProductModel that may refer to deleted resources.
     * @return An integer representing the number of removed linkages.
     */
    public int disembowelProduct(ProductModel victim) {
        int results = 0;

        if (victim == null || victim.getDescription() == null) {
            return results;
        }

        //Make a local copy of the Prereqs so that we
        //can delete them from the real one while iterating.
        Set prereqs = new HashSet(victim.getPrerequisites());

        Iterator itr = prereqs.iterator();
        while (itr.hasNext()) {
            ProductDescription tenta = (ProductDescription) itr.next();
            if (!getProducts().containsKey(tenta)) {
                victim.removePrerequisite(tenta);
                results++;
            }
        }

        Set varNames = new HashSet(victim.getVariables().keySet());
        itr = varNames.iterator();
        while (itr.hasNext()) {
            String name = (String) itr.next();
            if (getVariable(name) == null) {
                victim.removeVariable(name);
                results++;
            }
        }

        return results;
    }

    /**
     * Removes a Product from the Suite.<br>Quietly ignores a product that is not in the Suite.<br>
     * @throws MissingPrerequisiteException If pd cannot be removed from the Suite because another product in the Suite has it as a prerequisite.
     */
    public void removeProduct(ProductDescription pd) throws MissingPrerequisiteException {
        if (products == null) {
            return;
        }
        if (getProduct(pd) != null) {
            //Raise an exception specifying a product that is waiting on the pd
            if (!getProduct(pd).getRequisiteOf().isEmpty()) {
                throw new MissingPrerequisiteException(pd, (ProductDescription) getProduct(pd).getRequisiteOf().iterator().next());
            }

            //Remove this products prerequisite entries.
            Iterator itr = new HashSet(getProduct(pd).getPrerequisites()).iterator();
            while (itr.hasNext()) {
                ProductDescription req = (ProductDescription) itr.next();
                removePrerequisite(req, pd);
            }

            //Remove this product from it's category tables.
            itr = new HashSet(getProduct(pd).getCategories()).iterator();
            while (itr.hasNext()) {
                String category = (String) itr.next();
                removeFromCategory(getCategory(category), pd);
            }

            //Remove any conflicts which may have been recorded
            itr = new HashSet(getProduct(pd).getConflicts()).iterator();
            while (itr.hasNext()) {
                ProductDescription foe = ((ProductDescription) itr.next());
                removeConflict(foe, pd);
            }

            //Remove this product as a provider of any capability
            itr = capabilities.iterator();
            while (itr.hasNext()) {
                ((ProductCapability) itr.next()).removeProduct(pd);
            }

            //Remove this product from any groups
            Iterator j = getGroups().iterator();
            while (j.hasNext()) {
                ProductGroup group = (ProductGroup) j.next();
                removeFromGroup(group, pd);
            }

            getProducts().remove(pd);
        }

    }

    /**
     * Creates a Sorted Set of ProductDescriptions which meet the specified<br>filter parameters by receiving each Product in the Suite, and<br>querying its ProductDescription object to see if it matches the<br>provided filter.<br>
     * @param ostype To match a OS
     * @param locale To match certain language/country
     */
    public SortedSet getProducts(OSDescription ostype, Locale locale, ProductCategory cat) {

        SortedSet results = new TreeSet();

        Iterator itr = null;

        if (cat == null) {
            itr = getProducts().keySet().iterator();
        }
        else {
            itr = cat.getProducts().iterator();
        }

        while (itr.hasNext()) {
            ProductDescription tenta = (ProductDescription) itr.next();

            //Skip this product if the filter parameter doesn't match its capability;
            if (!tenta.isSupportedOs(ostype) || !tenta.isSupportedLocale(locale)) {
                continue;
            }

            //Skip this product as a top level item if it belongs to a category.
            if (cat == null && !getProduct(tenta).getCategories().isEmpty()) {
                continue;
            }
            results.add(tenta);
        }

        TraceLogger.getInstance().trace(results);

        return results;
    }

    /**
     * Returns the Map containing all Products in the Suite
     */
    public HashMap getProducts() {
        if (products == null) {
            products = new HashMap();
        }

        return products;
    }

    /**
     * Get a given Suite entry by its ProductDescription.<br>Quietly handles a null parameter and a defective argument.
     */
    public ProductModel getProduct(ProductDescription pd) {
        try {
            return (ProductModel) getProducts().get(pd);
        }

        catch (Exception fuggedaboutit) {
            return null;
        }
    }

    /**
     * Add a VariableModel to the Suite Map of variables.<br>Throws an MultipleAssignmentException if an attempt is made to store one VariableModel under an identifier key with another previously stored.
     * @param toAdd The VariableModel to add to the variable pool. Must not be null.<br>Must have a String identifier that is the length of at least one. Is verified against the Suite's known locale set.
     */
    public void addVariable(VariableModel toAdd) throws IllegalArgumentException, MultipleAssignmentException {
        TraceLogger.getInstance().trace(new Object[] { toAdd });

        if (toAdd == null || toAdd.getIdentifier().length() < 1 || !toAdd.verify(getLocales())) {
            throw new IllegalArgumentException();
        }

        if (variables == null) {
            variables = new HashMap();
        }
        //If a different var model occupies the identifier, fail.
        if (variables.containsKey(toAdd.getIdentifier()) && (!variables.get(toAdd.getIdentifier()).equals(toAdd))) {
            throw new MultipleAssignmentException(toAdd.getIdentifier());
        }

        if (variables.containsKey(toAdd.getIdentifier())) {
            //Quietly handle an equal model being added again.
            return;
        }

        variables.put(toAdd.getIdentifier(), toAdd);

        //Add a profile value entry if not already defined.
        if (profilePool == null || (profilePool != null && !profilePool.keySet().contains(toAdd.getIdentifier()))) {
            this.addProfileValue(toAdd.getIdentifier(), toAdd.getResourceName());
        }
    }

    /**
     * Removes a VariableModel from the Suite<br>Quietly ignores a double-deletion.
     * @param toDie The key for the VariableModel to be removed from the Suite.
     */
    public void removeVariable(String toDie) {

        if (getVariable(toDie) != null) {
            variables.remove(toDie);
            this.removeProfileValue(toDie);
            this.removeSharedValue(toDie);
        }
    }

    /**
     * Get a given Suite entry by name.<br>Quietly handles a null parameter.
     */
    public VariableModel getVariable(String pd) {
        try {
            return (VariableModel) variables.get(pd);
        }
        catch (Exception fuggedaboutit) {
            return null;
        }
    }

    /**
     * Retrieve the supported OS list of OSDescription objects defined for this Suite.<br>
     * @return a copy of the HashMap containing the set of OSDescription objects defined for this Suite.<br>If you want this set sorted, call getSortedOss().
     */
    public Map getOss() {
        if (oss == null) {
            oss = new HashMap();
        }
        return new HashMap(oss);
    }

    /**
     * Creates a sorted Set from the supported OSDescriptions stored in the HashMap.
     */
    public SortedSet getSortedOss() {
        if (oss == null) {
            oss = new HashMap();
        }
        return new TreeSet(oss.keySet());
    }

    /**
     * Returns a specific OSAccess object which defines Shell and File access to the specified OS type.
     * @param osDesc The OS to find access to within this Suite.
     * @return An OSAccess object to produce the specified Shell and File access.
     */
    public OSAccess getOs(OSDescription osDesc) {
        try {
            return (OSAccess) oss.get(osDesc);
        }
        catch (Exception whatever) {
            return null;
        }
    }

    /**
     * Returns the OSDescription object which matches the OS and version of the one provided.
     * @param supportedOS The OS to search for, must match both type and version to be returned.
     * @return the OSDescription object matching supportedOS.
     */
    public OSDescription getSupportedOs(OSDescription supportedOS) {

        if (oss == null) {
            return null;
        }

        Iterator itr = oss.keySet().iterator();
        while (itr.hasNext()) {
            OSDescription desc = (OSDescription) itr.next();
            if (desc.equals(supportedOS)) {
                return desc;
            }
        }
        return null;
    }

    /**
     * Add a supported OS together with its OSAccess object.<br>
     * @param osDesc A value which uniquely identifies a given OS and version.
     * @param props An OSAccess object providing access to the given OS.
     * @return true if the OS was already known to this Suite.
     */
    public boolean addOs(OSDescription osDesc, OSAccess props) throws IllegalArgumentException {
        if (osDesc == null || props == null) {
            throw new IllegalArgumentException();
        }

        if (oss == null) {
            oss = new HashMap();
        }
        boolean result = oss.containsKey(osDesc);
        oss.put(osDesc, props);
        return result;
    }

    /**
     * Remove a given OS from the supported OS Map
     * @param osDesc The OSDescription object to last be seen by this Suite.
     */
    public void removeOs(OSDescription osDesc) {
        if (osDesc == null || oss == null) {
            return;
        }

        oss.remove(osDesc);
    }

    /**
     * Add a Suite shared value and associate it with both its<br>identifider and category keys.<br>Use this method to add a Suite value for a l'icon, splash screen, etc.<br>
     */
    public void addSharedValue(String val, String classification) throws IllegalArgumentException {
        TraceLogger.getInstance().trace(new Object[] { val, classification });

        addValue(val, classification, false);
    }

    /**
     * Add a Suite per-profile value and associate it with both its<br>identifider and category keys.<br>Use this method to add a Suite value for a l'icon, splash screen, etc.<br>
     */
    public void addProfileValue(String val, String classification) throws IllegalArgumentException {
        TraceLogger.getInstance().trace(new Object[] { val, classification });

        addValue(val, classification, true);
    }

    /**
     * Remove a String key from the shared value table.<br>Fail silently if the key is unknown.<br>
     */
    public void removeSharedValue(String toDie) {
        TraceLogger.getInstance().trace(new Object[] { toDie });

        removeValue(toDie, false);
    }

    /**
     * Remove a String key from the profile value table.<br>Fail silently if the key is unknown.<br>
     */
    public void removeProfileValue(String toDie) {
        TraceLogger.getInstance().trace(new Object[] { toDie });

        removeValue(toDie, true);
    }

    /**
     * Fetch a shared value at a given index if it exists, or null if it does not exist.<br>This method can never return an index-out-of-bounds exception.<br>
     */
    public PoolVariableLinkage getSharedValue(String index) {
        return getValue(index, false);
    }

    /**
     * Fetch a profile value at a given index if it exists, or null if it does not exist.<br>This method can never return an index-out-of-bounds exception.<br>
     */
    public PoolVariableLinkage getProfileValue(String index) {
        return getValue(index, true);
    }

    /**
     * Creates a new sorted Set containing every Locale added to this Suite.<br>
     */
    public SortedSet getLocales() {
        SortedSet sorted = new TreeSet(new LocaleComparator());
        sorted.addAll(locales);
        return sorted;
    }

    /**
     * Returns either the specified Locale, if it is known to this Suite,<br> or a Locale of the same language, but with no country specified, if one exists.<br> Returns null if neither can be found.<br>
     */
    public Locale getLocale(Locale testSubject) {
        if (locales.contains(testSubject)) {
            return testSubject;
        }

        if (locales.contains(new Locale(testSubject.getLanguage(), ""))) { //$NON-NLS-1$
            return new Locale(testSubject.getLanguage(), ""); //$NON-NLS-1$
        }

        return null;
    }

    /**
     * Add a locale to be displayed by the created OS installer.<br>Locales for all strings must be individually set by calling the appropriate methods on the class which holds the String key.<br>
     * @param locale The Locale to be added to the Set of known locales.
     */
    public void addLocale(Locale locale) {
        if (locale != null) {
            locales.add(locale);
        }
    }

    /**
     * Remove a locale from the Set of known locales.<br>Quietly ignore a null or invalid locale reference.<br>This method causes calls to getLocales() to never return that locale<br> as part of its Set.<br>This method does not completely remove all Strings for the given locale<br> from every Product.
     * @param locale The Locale to be removed from the System.
     */
    public void removeLocale(Locale locale) {
        if (locale == null) {
            return;
        }
        locales.remove(locale);
    }

    public SuiteDescription getSuiteDescription() {
        return description;
    }

    public void setSuiteDescription(SuiteDescription description) {
        this.description = description;
    }

    public ProductModel getEntry() {
        return suiteEntry;
    }

    public ProductModel getExit() {
        return suiteExit;
    }

    public void setEntry(ProductModel toAdd) throws MultipleAssignmentException {
        if (toAdd == null) {
            suiteEntry = toAdd;
            return;
        }

        if (products != null && getProducts().keySet().contains(toAdd.getDescription())) {
            throw new MultipleAssignmentException(toAdd.getDescription().toString());
        }
        suiteEntry = toAdd;
        toAdd.setSuitePriority(true);

    }

    public void setExit(ProductModel toAdd) throws MultipleAssignmentException {
        if (toAdd == null) {
            suiteExit = toAdd;
            return;
        }

        if (products != null && getProducts().keySet().contains(toAdd.getDescription())) {
            throw new MultipleAssignmentException(toAdd.getDescription().toString());
        }

        suiteExit = toAdd;
        toAdd.setSuitePriority(false);

    }

    /**
     * Serializes this Suite.fcd file.
     * @param dest The File to save the suite definition to.
     */
    public void serialize(File dest) throws IOException {
        serialize(dest, false);
    }

    public void serialize(File dest, boolean installDeployer) throws IOException {
        serialize(dest, getMainManager() == null ? configuration : getConfigurationManager().getApplicationINI(),
                  installDeployer ? MainManager.getMainManager().getDeployerManager().getDeployerModel() : null,
                  installDeployer, new HashMap<String, String>());
    }

    /**
     * Serializes the solution with a configuration.
     * @param dest the solution file
     * @param config the configuration saved with the solution
     * @param deployerModel the deployer model whose resource files are included when installDeployer is true
     * @param installDeployer true to include the resource files of the deployer model
     * @param passwordMap values that replace those of the same keys in the solution's properties files (the
     *        encrypted passwords)
     */
    public void serialize(File dest, ApplicationINI config, DeployerModel deployerModel, boolean installDeployer,
                          Map<String, String> passwordMap) throws IOException {

        TraceLogger.getInstance().trace(new Object[] { dest, new Boolean(installDeployer) });

        if (dest.exists()) {
            dest.delete();
        }

        FileOutputStream fout = new FileOutputStream(dest);
        try {
        GZIPOutputStream zout = new GZIPOutputStream(fout);
        BufferedOutputStream bout = new BufferedOutputStream(zout);
        ObjectOutputStream out = new ObjectOutputStream(bout);

        // write out the legacy builder version that serialized this solution.
        out.writeObject(LEGACY_BUILDER_VERSION);

        /* 
         * Store the version of the builder that is serializing this solution.
         */
        setSerializerVersion(getBuildPropertiesAccessor().getVersion());

        /* 
         * Get a list of solution wrappers compatible with builders whose 
         * builder version is the serializer version.
         */
        setValidDeserializerVersions(getBuildPropertiesAccessor().getCompatibleSolutionWrappers());

        HashMap files = new HashMap();
        files.putAll(description.getResourceFiles(ProductModel.getSupportedLocales()));

        if (installDeployer && deployerModel != null) {
            files.putAll(deployerModel.getResourceFiles());
        }

        if (suiteEntry != null) {
            setSuiteBundleIntoFilesets(suiteEntry);
            files.putAll(suiteEntry.getResourceFiles(ProductModel.getSupportedLocales()));
            files.putAll(suiteEntry.getManifestFiles());
        }

        if (suiteExit != null) {
            setSuiteBundleIntoFilesets(suiteExit);
            files.putAll(suiteExit.getResourceFiles(ProductModel.getSupportedLocales()));
            files.putAll(suiteExit.getManifestFiles());
        }

        Iterator itr = getProducts().keySet().iterator();
        while (itr.hasNext()) {
            ProductDescription prod = (ProductDescription) itr.next();
            ProductModel model = getProduct(prod);
            setSuiteBundleIntoFilesets(model);

            files.putAll(model.getResourceFiles(ProductModel.getSupportedLocales(), true));
        }

        if (variables != null) {
            itr = variables.keySet().iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                files.putAll(getVariable(key).getResourceFiles(locales));
            }
        }

        if (profilePool != null) {
            itr = profilePool.keySet().iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                files.putAll(getProfileValue(key).getResourceFiles(locales));
            }
        }

        itr = categories.iterator();
        while (itr.hasNext()) {
            ProductCategory cat = (ProductCategory) itr.next();
            files.putAll(cat.getResourceFiles(locales));
        }

        itr = groups.iterator();
        while (itr.hasNext()) {
            ProductGroup grp = (ProductGroup) itr.next();
            files.putAll(grp.getResourceFiles(locales));
        }

        itr = capabilities.iterator();
        while (itr.hasNext()) {
            ProductCapability cap = (ProductCapability) itr.next();
            files.putAll(cap.getResourceFiles(locales));
        }

        itr = files.values().iterator();
        while (itr.hasNext()) {
            File curFile = (File) itr.next();
            //Convert the graphic names in properties files with SuiteFactory.formatGraphicName.
            if (curFile.getName().endsWith(".properties")) { //$NON-NLS-1$
                Properties props = new Properties();
                FileInputStream propsIn = new FileInputStream(curFile);
                try {
                    props.load(propsIn);
                }
                finally {
                    propsIn.close();
                }
                if (props.containsKey("suite_icon")) { //$NON-NLS-1$
                    props.setProperty("suite_icon", SuiteFactory.formatGraphicName(props.getProperty("suite_icon"))); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (props.containsKey("suite_about")) { //$NON-NLS-1$
                    props.setProperty("suite_about", SuiteFactory.formatGraphicName(props.getProperty("suite_about"))); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (props.containsKey("welcome_screen_image")) { //$NON-NLS-1$
                    props.setProperty("welcome_screen_image", SuiteFactory.formatGraphicName(props.getProperty("welcome_screen_image"))); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (props.containsKey("suite_splash")) { //$NON-NLS-1$
                    props.setProperty("suite_splash", SuiteFactory.formatGraphicName(props.getProperty("suite_splash"))); //$NON-NLS-1$ //$NON-NLS-2$
                }
                for (Map.Entry<String, String> password : passwordMap.entrySet()) {
                    if (props.containsKey(password.getKey())) {
                        props.setProperty(password.getKey(), password.getValue());
                    }
                }
                FileOutputStream propsOut = new FileOutputStream(curFile);
                try {
                    props.store(propsOut, ""); //$NON-NLS-1$
                }
                finally {
                    propsOut.close();
                }
            }
        }

        String destName = dest.toString();
        File jarTemp = SuiteCanner.canSuiteFiles(files, new File(destName.lastIndexOf('.') < 0 ? destName : destName.substring(0, destName.lastIndexOf('.'))));
        if (jarTemp != null && jarTemp.exists()) {

            byte[] buffer = new byte[(int) jarTemp.length()];

            InputStream jar = new FileInputStream(jarTemp);
            BufferedInputStream bstream = new BufferedInputStream(jar);
            bstream.read(buffer, 0, (int) jarTemp.length());
            bstream.close();
            jar.close();
            out.writeObject(new Integer((int) jarTemp.length()));
            out.write(buffer);

            jarTemp.delete();
        }

        out.writeObject(this);

        config.saveConfigTable(out);

        out.flush();
        out.close();
        zout.close();
        bout.close();
        fout.close();
        }
        finally {
            fout.close();
        }
    }

    /**
     * For each fileset in this product, store the suite ResourceBundle name into the fileset.
     */
    private void setSuiteBundleIntoFilesets(ProductModel model) {
        Iterator filesetsItr = model.getFileSetsMap().keySet().iterator();
        while (filesetsItr.hasNext()) {
            Set thisFileSet = (Set) model.getFileSetsMap().get(filesetsItr.next());
            Iterator thisFileSetItr = thisFileSet.iterator();
            while (thisFileSetItr.hasNext()) {
                InstallFileSet installFileSet = (InstallFileSet) thisFileSetItr.next();
                installFileSet.setSuiteRbName(model.getSuiteRbName());
            }
        }
    }

    /**
     * Deserializes a new Suite.fcd file and returns a Suite object representing it. Where no MainManager
     * runs, the configuration is the file's own, and serialize(File) writes it back.
     * @param src The File to read from
     */
    public static Suite deserialize(File src) throws IOException, ClassCastException, ClassNotFoundException {
        if (getMainManager() == null) {
            ApplicationINI configuration = new ApplicationINI(src);
            Suite suite = deserialize(src, configuration);
            suite.configuration = configuration;
            return suite;
        }
        ConfigurationManager configurationManager = getMainManager().getConfigurationManager();
        ApplicationINI ini = (configurationManager == null) ? null : configurationManager.getApplicationINI();
        return deserialize(src, ini);
    }

    /**
     * Deserializes a new Suite.fcd file and returns a Suite object representing it.
     * @param src The File to read from
     */
    public static Suite deserialize(File src, ApplicationINI ini) throws IOException, ClassCastException, ClassNotFoundException {
        TraceLogger.getInstance().trace("Deserializing suite " + src.getAbsolutePath()); //$NON-NLS-1$

        if (src == null || !src.exists()) {
            throw new FileNotFoundException();
        }

        //Reset class loaders so that deserializing/new classes can be loaded properly
        PartitionedClassLoaderManager.getInstance().resetCachedClassLoaders();

        FileInputStream fin = new FileInputStream(src);
        try {
        GZIPInputStream zin = new GZIPInputStream(fin);
        BufferedInputStream bin = new BufferedInputStream(zin);
        ObjectInputStream in = new ObjectInputStream(bin);
        in.setObjectInputFilter(SOLUTION_FILTER);

        //Read in the legacy builder version that wrapped this solution
        try {
            in.readObject();
        }
        catch (Exception dontCare) {
            JSDTMessageLogger.logMessage("", dontCare);
        }

        byte[] buffer = new byte[((Integer) in.readObject()).intValue()];
        in.readFully(buffer);

        File temp = new File(JSDT_TEMP_JAR_FILE);

        FileOutputStream file = new FileOutputStream(temp);
        BufferedOutputStream bfile = new BufferedOutputStream(file);
        bfile.write(buffer);
        bfile.flush();
        bfile.close();
        file.close();

        JarInputStream bbout = new JarInputStream(new FileInputStream(temp));

        Manifest manifest = bbout.getManifest();
        JarEntry curEntry = bbout.getNextJarEntry();

        while (curEntry != null) {

            File outFile = new File(BeanUtils.getSuitesDir(), curEntry.getName());

            if (!isWithinDirectory(new File(BeanUtils.getSuitesDir(), ""), outFile)) { //$NON-NLS-1$
                bbout.close();
                in.close();
                temp.delete();
                throw new IOException(curEntry.getName());
            }

            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }

            FileOutputStream fileOut = new FileOutputStream(outFile);
            BufferedOutputStream buffOut = new BufferedOutputStream(fileOut);

            byte[] readBuffer = new byte[4096];

            int len = bbout.read(readBuffer, 0, 4096);

            while (len != -1) {
                buffOut.write(readBuffer, 0, len);
                len = bbout.read(readBuffer, 0, 4096);
            }

            buffOut.flush();
            buffOut.close();
            fileOut.close();

            outFile.setLastModified(curEntry.getTime());

            PartitionedClassLoaderManager.getInstance().addClasspathEntry(curEntry, outFile);

            curEntry = bbout.getNextJarEntry();

        }

        manifest = null;

        bbout.close();
        bbout = null;
        temp.delete();

        Suite suite = (Suite) in.readObject();

        BuildPropertiesAccessor tempAccessor = new BuildPropertiesAccessor();

        /* 
         * Throw a ClassCastException if the version of this deserializing
         * builder isn't expected by the serializeing builder
         */
        if (!suite.getValidDeserializerVersions().contains(tempAccessor.getVersion())) {
            /* 
             * Check the builder version against serializer's list of compatible deserializer versions 
             * for backwards compatibility. If the deserializing builder version is indeed compatible 
             * with this serializer's version, don't throw the ClassCastException.
             */
            if (!tempAccessor.getCompatibleSolutionWrappers().contains(suite.getSerializerVersion())) {
                MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Builder Version SER Invalid", "Suite", //$NON-NLS-1$
                        0, new String[] { suite.getSerializerVersion(), tempAccessor.getVersion() }));
                throw new ClassCastException();
            }
        }

        try {
            ini.loadConfigTable(in);
        }
        catch (NullPointerException swallowed) {
            //The ApplicationINI may be null.
        }

        fin.close();
        zin.close();
        bin.close();

        fin = null;
        zin = null;
        bin = null;

        TraceLogger.getInstance().trace(suite);
        if (instance == null) {
            instance = suite;
        }

        //Log the stamp string so that logs can be tied back to the deployed solution.
        //Logged now in case the deployment fails early on.
        JSDTMessageLogger.logMessage(suite.getStampStringToLog(), false, false, null, 0);

        return suite;
        }
        finally {
            if (fin != null) {
                fin.close();
            }
        }

    }

    /**
     * Returns true if target resolves to a location inside the base directory.
     */
    private static boolean isWithinDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return targetPath.startsWith(basePath);
    }

    /**
     * Returns an instance of this object for other classes to make use of.<br>
     * @return A valid Suite instance, or null if none has been created.
     */
    public static Suite getInstance() {
        return instance;
    }

    /**
     * Returns an instance of the JSDT's main manager for other classes to make use of.<br>
     * @return A valid MainManager instance.
     */
    public static MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * Get the ConfigurationManager from the MainManager.<br>
     * @return a valid ConfigurationManager instance.
     */
    private ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    /**
     * This is a generic helper method to implement the following methods:<br> addProfileValue and addSharedValue.<br> The caller is responsible for providing a boolean as to<br> whether or not the value is intended for the profile or shared pool.<br>
     * @param val The variable identification key which this profile or shared variable will be stored under.
     * @param classification The variable pool grouping this entry will belong to. Must not be null, but may be an empty String.
     * @param isProfile If <code>TRUE</code> adds a value to the Profile pool, otherwise to the shared pool.
     */
    private void addValue(String val, String classification, boolean isProfile) throws IllegalArgumentException {
        TraceLogger.getInstance().trace(new Object[] { val, classification, new Boolean(isProfile) });

        if (val == null || val.length() < 1 || classification == null) {
            throw new IllegalArgumentException();
        }

        if (!isProfile && sharedPool == null) {
            sharedPool = new HashMap();
        }
        if (isProfile && profilePool == null) {
            profilePool = new HashMap();
        }

        if (isProfile) {
            profilePool.put(val, new PoolVariableLinkage(val, null, classification));
        }
        else {
            sharedPool.put(val, new PoolVariableLinkage(val, null, classification));
        }
    }

    /**
     * This is a generic helper method to implement the following methods:<br> removeSharedValue and removeProfileValue.<br> The caller is responsible for providing a boolean as to <br>whether or not the value is intended for the profile or shared pool.<br>
     * @param toDie The String key for the PoolVariableLinkage to be deleted from the Suite.
     * @param isProfile If <code>TRUE</code> removes a value from the Profile pool, otherwise from tehe shared pool.
     */
    private void removeValue(String toDie, boolean isProfile) {
        TraceLogger.getInstance().trace(new Object[] { toDie, new Boolean(isProfile) });

        if (getValue(toDie, isProfile) != null) {
            if (isProfile) {
                profilePool.remove(toDie);
            }
            else {
                sharedPool.remove(toDie);
            }
        }

    }

    /**
     * This is a generic helper method to implement the following methods:<br> getSharedValue and getProfileValue.<br> The caller is responsible for providing a boolean as to<br> whether or not the value is intended for the profile or shared pool.<br>
     * @param index The String key which this value is stored under.
     * @param isProfile If <code>TRUE</code> reads a value from the Profile pool, otherwise from the shared pool.
     * @return The <CODE>PoolVariableLinkage</CODE> stored under index, or null.
     */
    private PoolVariableLinkage getValue(String index, boolean isProfile) {
        try {
            PoolVariableLinkage results = null;
            if (isProfile) {
                results = (PoolVariableLinkage) profilePool.get(index);
            }
            else {
                results = (PoolVariableLinkage) sharedPool.get(index);
            }
            return results;
        }

        catch (Exception whatever) {
            return null;
        }
    }

    /**
     * Creates an instance of a ProductModel for the requested bean.Id<br>
     * @param beanId Must be one of the bean's solution Sets.id properties.
     * @param locale The Locale for this build.
     * @return An instance of the requested ProductModel
     * @throws IllegalArgumentException If the bean Id cannot be found.<BR>If the ProductModel does not support the requested locale.<BR>Thrown with the appropriate KeyId (InvalidID or InvalidLocale)<BR>For each of getProductModel's input failure states.
     */
    public ProductModel getProductModel(String beanId, Locale locale) throws IllegalArgumentException {

        Map prods = getProducts();

        Iterator i = (prods.keySet()).iterator();
        boolean validProdId = false;
        boolean validLocale = false;
        ProductModel actSel = null;

        while ((i.hasNext()) && (validLocale == false)) {
            ProductDescription curPD = (ProductDescription) i.next();
            ProductModel curPM = (ProductModel) prods.get(curPD);

            //match on id
            if (curPM.getBeanId().equals(beanId)) {
                validProdId = true;
                //match on locale
                if (curPM.getDescription().isSupportedLocale(locale)) {
                    validLocale = true;
                    actSel = (ProductModel) curPM.clone();
                }
            }
        }

        if (!validProdId) {
            throw new IllegalArgumentException(INVALID_ID);
        }

        if (!validLocale) {
            throw new IllegalArgumentException(INVALID_LOCALE);
        }

        return actSel;
    }

    /**
     * Returns true if the current suite is an SBS suite, false otherwise
     */
    public boolean isSBSSuite() {
        return getSuiteDescription().isSBSSuite();
    }

    /**
     * Returns the deployer title for the message files.
     */
    public String getDeployerTitle() {
        return getSuiteDescription().getDeployerTitle();
    }

    /**
     * Returns the solution title for the message files.
     */
    public String getTitle() {
        return getSuiteDescription().getTitle();
    }

    /**
     * Returns the suite icon name
     * @throws MissingResourceException
     */
    public String getIcon() throws MissingResourceException {
        return getSuiteDescription().getIcon();
    }

    /**
     * Returns the about screen graphic name
     * @throws MissingResourceException
     */
    public String getAboutScreen() throws MissingResourceException {
        return getSuiteDescription().getAbout();
    }

    /**
     * Returns the about screen help text
     * @throws MissingResourceException
     */
    public String getAboutHelpText() throws MissingResourceException {
        return getSuiteDescription().getAboutHelpText();
    }

    /**
     * Returns the splash screen graphic name
     * @throws MissingResourceException
     */
    public String getSplashScreen() throws MissingResourceException {
        return getSuiteDescription().getSplash();
    }

    /**
     * Returns the hard prerequisite message for the prereq checker panel
     */
    public String getHardPrerequisitePrompt() {
        return getSuiteDescription().getHardPrerequisitePrompt();
    }

    /**
     * Returns the soft prerequisite message for the prereq checker panel
     */
    public String getSoftPrerequisitePrompt() {
        return getSuiteDescription().getSoftPrerequisitePrompt();
    }

    /**
     * Returns the hard capability message for the prereq checker panel
     */
    public String getHardCapabilityPrompt() {
        return getSuiteDescription().getHardCapabilityPrompt();
    }

    /**
     * Returns the soft capability message for the prereq checker panel
     */
    public String getSoftCapabilityPrompt() {
        return getSuiteDescription().getSoftCapabilityPrompt();
    }

    /**
     * Returns the conflict message for the prereq checker panel
     */
    public String getConflictPrompt() {
        return getSuiteDescription().getConflictPrompt();
    }

    /**
     * Returns the license agreement for the suite
     */
    public String getLicense() {
        return getSuiteDescription().getLicense();
    }

    /**
     * Returns the stamp of this suite at build time.<br>
     * @return The SolutionStamp, null if not yet stamped.
     */
    public SolutionStamp getStamp() {
        return stamp;
    }

    /**
     * Gets the stamping information for this deployment -- the solution file name,<br> the stamp's build ID and its IBM value.<br>
     * @return A string to log to the JSDT debug log which describes this deployment.
     */
    public String getStampStringToLog() {
        //Get the solution file name

        String name = (getMainManager() == null ? null : getMainManager().getSolutionFileName()) + " "; //$NON-NLS-1$

        //Add in the stamp string.
        String result;
        if (getStamp() != null) {
            result = name + getStamp().getBuildId();
            if (getStamp().getIBM() != null) {
                result += " " + getStamp().getIBM(); //$NON-NLS-1$
            }
        }
        else {
            //Nothing was stamped, so give the base build ID
            result = name + DEFAULT_BUILD_ID;
        }

        return result;
    }

    /**
     * Stamps the solution.<br> Updates stamp field.<br>
     * @param prompt Passed on to the new SolutionStamp.
     */
    public void stamp(boolean prompt) {
        stamp = new SolutionStamp(prompt);
    }

    /**
     * Return the BuildPropertiesAccessor of the MainManager (a new one where no MainManager runs).
     * @return an instance of the BuildPropertiesAccessor class.
     */
    public BuildPropertiesAccessor getBuildPropertiesAccessor() {
        return getMainManager() == null ? new BuildPropertiesAccessor() : getMainManager().getBuildPropertiesAccessor();
    }

    /**
     * Set the serializer version into this solution
     * @param serializerVersion the serializer version
     */
    private void setSerializerVersion(String serializerVersion) {
        this.serializerVersion = serializerVersion;
    }

    /**
     * Get the serializer version found in this solution
     * @return the serializer version
     */
    public String getSerializerVersion() {
        //If no serializer version was saved with this solution,
        //assume a version 3.0 builder.
        if (serializerVersion == null) {
            serializerVersion = LEGACY_BUILDER_VERSION;
        }
        return serializerVersion;
    }

    /**
     * Sets a list of Strings containing the compatible deserializer versions
     * @param validDeserializerVersions a list of Strings containing the compatible deserializer versions
     */
    private void setValidDeserializerVersions(ArrayList validDeserializerVersions) {
        this.validDeserializerVersions = validDeserializerVersions;
    }

    /**
     * Get the list of compatible builder versions
     * @return the list of compatible builder versions
     */
    public ArrayList getValidDeserializerVersions() {
        //If the validDeserializerVersions were not saved with this solution,
        //create a new ArrayList to return to the caller.
        if (validDeserializerVersions == null) {
            validDeserializerVersions = new ArrayList();
        }
        return validDeserializerVersions;
    }

    public boolean isPPASolution() {
        return isPPASolution;
    }

    public void setPPASolution(boolean isPPASolution) {
        this.isPPASolution = isPPASolution;
    }

    /**
     * Reads a solution file like deserialize(File, ApplicationINI).
     */
    public static Suite extractSuite(File src, ApplicationINI ini) throws IOException, ClassCastException, ClassNotFoundException {
        return deserialize(src, ini);
    }

    /**
     * @return the id of the solution: the last part of its bundle name (com.ibm.suites.&lt;id&gt;)
     */
    public String getSuiteID() {
        String bundleName = getSuiteDescription().getBundleName();
        return bundleName.substring(bundleName.lastIndexOf('.') + 1);
    }

    public String getStartupCheckpointClass() {
        return startupCheckpointClass;
    }

    public void setStartupCheckpointClass(String startupCheckpointClass) {
        this.startupCheckpointClass = startupCheckpointClass;
    }

    public boolean isOnlyOneTaskGroupSelectable() {
        return onlyOneTaskGroupSelectable;
    }

    public void setOnlyOneTaskGroupSelectable(boolean onlyOneTaskGroupSelectable) {
        this.onlyOneTaskGroupSelectable = onlyOneTaskGroupSelectable;
    }

    public List<TargetGroup> getTargetGroups() {
        if (targetGroups == null) {
            targetGroups = new ArrayList<TargetGroup>();
        }
        return targetGroups;
    }

    public boolean shouldSkipAllConfigurationPanels() {
        return skipAllConfigurationPanels;
    }

    public void setSkipAllConfigurationPanels(boolean skip) {
        skipAllConfigurationPanels = skip;
    }

    public boolean shouldSkipAllTargetPanels() {
        return skipAllTargetPanels;
    }

    public void setSkipAllTargetPanels(boolean skip) {
        skipAllTargetPanels = skip;
    }

    public boolean shouldSkipAllTaskGroupAndSelectionPanels() {
        return skipAllTaskGroupAndSelectionPanels;
    }

    public void setSkipAllTaskGroupAndSelectionPanels(boolean skip) {
        skipAllTaskGroupAndSelectionPanels = skip;
    }

    public boolean shouldHideUnselectedTasks() {
        return hideUnselectedTasks;
    }

    public void setHideUnselectedTasks(boolean hide) {
        hideUnselectedTasks = hide;
    }

    public boolean isLocalhostOnly() {
        return localhostOnly;
    }

    public void setLocalhostOnly(boolean localhostOnly) {
        this.localhostOnly = localhostOnly;
    }

    public boolean shouldDisableIndividualTaskDeployment() {
        return disableIndividualTaskDeployment;
    }

    public void setDisableIndividualTaskDeployment(boolean disableIndividualTaskDeployment) {
        this.disableIndividualTaskDeployment = disableIndividualTaskDeployment;
    }

}
