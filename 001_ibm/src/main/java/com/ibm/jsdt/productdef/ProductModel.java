package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationManager;
import com.ibm.jsdt.common.BuildPropertiesAccessor;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.LanguageTagMap;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.factory.bean.BeanFactory;
import com.ibm.jsdt.installengine.InstallEngine;
import com.ibm.jsdt.installengine.ProgressMonitor;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.accessibility.AccessibleRelation;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The ProductModel bean class represents the model for a product.
 */

public final class ProductModel implements Cloneable, Serializable, Cannable {
    /**
	 * copyright.
	 */
    private static final String copyright = "(C) Copyright Example Corp 1999, 2005. "; //$NON-NLS-1$

    /** serialVersionUID. */
    private static final long serialVersionUID = -6887051660982596489L;

    /** Jar extension. */
    private static final String MEDIA_JAR_EXTENSION = ".jar"; //$NON-NLS-1$

    /** Temporary jar extension which will be used during the building of a software jar. */
    private static final String MEDIA_JAR_TEMP_EXTENSION = ".nsijt"; //$NON-NLS-1$

    /** UserProgram Jar extension. */
    public static final String USER_JAR_EXTENSION = ".userPrograms.jar"; //$NON-NLS-1$

    /** Temporary userProgram jar extension which will be used during the building of a userProgram jar. */
    private static final String USER_JAR_TEMP_EXTENSION = ".userPrograms.nsijt"; //$NON-NLS-1$

    /** Legacy builder version, written at the head of a serialized model. */
    public static final String LEGACY_BUILDER_VERSION = "3.0";

    /** originator manifest attribute */
    private static final String ORIGINATOR = "originator";
    /** originator manifest attribute value */
    private static final String IBM = "IBM";

    /** name part of the response file name keys */
    public static final String RESPONSE_FILE_NAME = "responseFileName";

    /**
     * This property is used to determine what version of the builder was used to serialize this
     * ProductModel. This value is set during the serialize operation of this ProductModel.
     */
    private String serializerVersion;

    /**
     * This List of String objects will be used to determine which version of the builder
     * this ProductModel is compatible with during its deserialization.
     */
    private ArrayList validDeserializerVersions;

    private String externalSupportJarsSubdirectory; // defaulted in the getter

    /** a boolean flag indication whether this package is an IBM package or not **/
    private boolean ibmPackage;

    /** The command model currently being executed, kept so that it can be terminated. */
    private CommandModel currentCommandModel;

    /**
     * Response file names of the install command models. The key is the bean id, a period,
     * RESPONSE_FILE_NAME and the stage number; the value is the bean id, the stage number and
     * the name of the response file.
     */
    private transient Properties responseFileNames;

    /** Minimum agent version required by this package. */
    private String minimumAgentVersion;


    /* Status Variables */
    /** Cleared status variable. */
    public static final int STATUS_CLEAR = 0;
    /** Uninstalled status variable. */
    public static final int STATUS_UNINSTALLED = 4;
    /** Install in-process status variable. */
    public static final int STATUS_INSTALL_INPROCESS = 8;
    /** Installed status variable. */
    public static final int STATUS_INSTALLED = 16;

    /** Status negative variable. Configuration error. */
    public static final int STATUS_ERROR_CONFIG = -1;
    /** Status negative variable. Build error. */
    public static final int STATUS_ERROR_BUILD = -8;
    /** Status negative variable. Install error. */
    public static final int STATUS_ERROR_INSTALL = -16;
    /** Status negative variable. Install timeout. */
    public static final int STATUS_ERROR_INSTALL_TIMEOUT = -17;
    /** Status negative variable. Uninstall error. */
    public static final int STATUS_ERROR_UNINSTALL = -18;
    /** Status negative variable. Product already installed. */
    public static final int STATUS_ALREADY_INSTALLED = -19;
    /** Status positive variable. Suite successfully completed. */
    public static final int STATUS_SUITE_COMPLETE = 32;
    /** Status negative variable. Suite installation errored. */
    public static final int STATUS_SUITE_ERROR_COMPLETE = -32;

    /* Installation stages. */
    /** User Programs Jar file stage - 0. */
    public static final int USERPROGRAMSJAR_STAGE = 0;
    /** Version checker stage - 1. */
    public static final int VERSIONCHECKER_STAGE = 1;
    /** Media Jar stage - 2. */
    public static final int MEDIAJAR_STAGE = 2;
    /** Entry stage - 3. */
    public static final int ENTRY_STAGE = 3;
    /** Main stage - 4. */
    public static final int MAIN_STAGE = 4;
    /** Exit stage - 5. */
    public static final int EXIT_STAGE = 5;
    /** Completed stage. */
    public static final int COMPLETE_STAGE = 6;

    /* Editable state of product. */
    /** This is constant represents that the product is editable. */
    public static final boolean EDITABLE = true;
    /** This is constant represents that the product is NOT editable. */
    public static final boolean INEDITABLE = false;

    /**
     * Whether any variable value changed since configureStart. Variables are only revalidated
     * if anything changed, otherwise the widget validation is trusted.
     */
    private boolean anyVariablesChanged;

    /** Possible error. */
    private static final String ACCESS_DENIED = "Access is denied"; //$NON-NLS-1$

    /** ProductDescription reference. */
    private ProductDescription description;

    /** Status variable of product. */
    private int status = STATUS_CLEAR;
    /** Whether product is editable. */
    private boolean editable = INEDITABLE;
    /** Indicates whether the product has been configured by the user. */
    private boolean configured = false;
    /** Indicates whether a build has already been started. */
    private boolean buildStarted = false;
    /** Priority of installation. */
    private int installationPriority;
    /** The bundle of command models for installation. */
    private CommandBundle installBundle = new CommandBundle();
    /** The bundle of command models for upgrade. */
    private CommandBundle upgradeBundle = new CommandBundle();
    /** The bundle of command models for uninstallation. */
    private CommandBundle uninstallBundle = new CommandBundle();

    /** Vector of the support jars of this product. */
    private Vector javaSupportJars = new Vector();
    /** Set of ProductDescriptions of prerequisites. */
    private Set prerequisites;
    /** Set of ProductDescriptions of conflicts. */
    private Set conflicts;
    /** Resource bundle name used by the suite. */
    private String suiteRbName;
    /** Set of ProductDescriptions that require this package. */
    private Set requisiteOfSet;
    /** Set of categories that this product may belong to. */
    private Set categories;
    /** Map of capabilities that this product provides. */
    private Map provides;
    /** Set of capabilities that this product requires. */
    private Set requires;

    /** Set of VariableModels defined by this product. */
    private Set definitions = new HashSet();

    /** Transient/valid only per instance arraylist of advanced vars */
    private transient ArrayList advancedVariables;

    /** Transient/valid only per instance arraylist of typical vars */
    private transient ArrayList typicalVariables;

    /** Map of VariableLinkages of variable used by this product. */
    private HashMap variables = new HashMap();

    /**
     * Set of all visible variables for this product for internal use
     * this is transient, so it will cease to exist when we serialize.
     */
    private transient HashMap visibleVariables = null;

    /**
     * Map, where Key is identifier of VariableLinkage and value is
     * Integer representing order in which variable should be displayed on configuration panel.
     */
    private Map displayOrder = new HashMap();

    /** Applications that must be installed before this product. */
    private LinkedHashSet<Prerequisite> applicationPrerequisites;

    /** User ids this product must be deployed with, by operating system. */
    private LinkedHashSet<RequiredUserId> requiredUserIds;

    /** Map, where Key is locale and value is set of InstallFileSets. */
    private Map fileSets = new HashMap();

    /** Group locale. **/
    private Locale groupLocale = null;

    /** Retry command has been run once. */
    private transient boolean retriedOnce = false;
    /** Path to unpacked product. */
    private transient File unpackedPath;
    /** Path to working directory. */
    private transient File workingPath;
    /** Directory where the jars are built. */
    private transient File buildLocation;
    /** Main manifest. */
    private transient Manifest mainManifest;
    /** Map of filesets. */
    private transient Map filesetsMap;
    /** Currently active InstallFileSet. */
    private transient InstallFileSet currentSet;
    /** JarOutputStream. */
    private transient JarOutputStream jos;
    /** Vector of DeploymentPackageBuilder listeners. */
    private transient Vector blisteners = new Vector();

    /** Set of ConfigurationEndListeners. */
    private transient Set clisteners = new HashSet();

    /** Set of ProductInstallListeners. */
    private transient Set ilisteners = new HashSet();

    /** Resource bundle name. */
    private static String rbname = "com.ibm.jsdt.main.MainManagerNLS"; //$NON-NLS-1$

    /** Resource bundle. */
    private static ResourceBundle errorResources = ResourceBundle.getBundle(rbname, Locale.getDefault());

    /** boolean flag to control debug mode */
    private boolean debug;

    /** bean id */
    private String beanId;

    /** configurator help window text */
    private String helpWindowText;

    /** whether or not this bean has a specialized configurator which replaces the variable panels */
    private boolean specializedConfiguration;

    /** The current stage of the install process. Check/entry/exit etc. */
    private int installStage = USERPROGRAMSJAR_STAGE;

    /** The mode of the running command sequence: 0 install, 1 upgrade, 2 uninstall. */
    private transient int commandStage;

    /** Calculated per instance map of stages/roleprefixs */
    private transient HashMap stageRoleMap;
    /** A reference to the Install engine so we can spawn */
    private transient InstallEngine installEngine;

    /** a reference to the first input widget. **/
    private transient Component firstInputWidget = null;

    /** Suite wide boolean flag indicating whether or not the deployment parameters should always be shown. */
    private boolean alwaysShowDeploymentParameters = false;

    /** Suite wide boolean flag indicating whether or not the Deployment of a Solution should be stopped if one of the
     * Deployment Package's applications fail. By default, this boolean is set to false.
     */
    private boolean shouldStopDeploymentOnFail = false;

    /** Jar name of deployment package. */
    private String deploymentPackageName;

    /** Task ID */
    private String taskID = "-1";

    /** CONSTRUCTOR.
     * @param description a ProductDescription object
     * @throws IllegalArgumentException
     * @see ProductDescription */
    public ProductModel(ProductDescription description) throws IllegalArgumentException {
        if (description == null) {
            throw new IllegalArgumentException();
        }

        this.description = description;
        description.setProductModel(this);
    }

    /**
     * Clones the ProductModel.
     * @return an object which is a clone
     */
    public Object clone() {
        try {
            ProductModel m = (ProductModel) super.clone();
            //clone the linkages here...
            m.variables = new HashMap();
            Iterator i = variables.keySet().iterator();
            while (i.hasNext()) {
                try {
                    Object key = i.next();
                    Set set = (Set) variables.get(key);
                    Set set1 = new HashSet();
                    Iterator j = set.iterator();
                    while (j.hasNext()) {
                        VariableLinkage vl = (VariableLinkage) j.next();
                        VariableLinkage vl1 = (VariableLinkage) vl.clone();
                        set1.add(vl1);
                    }
                    m.variables.put(key, set1);
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
            m.definitions = new HashSet();
            i = definitions.iterator();
            while (i.hasNext()) {
                VariableModel vm = (VariableModel) i.next();
                vm = (VariableModel) vm.clone();
                m.addDefinition(vm);
            }
            return m;
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return null;
    }

    /** determines whether the supplied object is equivalent to this product model
     * @param obj the object for comparison
     * @return whether the product models are equivalent or not
     * @see ProductDescription */
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof ProductModel) {
            ProductModel pm = (ProductModel) obj;
            result = getBeanId().equals(pm.getBeanId())
                     && getDescription().getOs().getNameKey().equals(pm.getDescription().getOs().getNameKey())
                     && getTaskID().equals(pm.getTaskID());
        }
        return result;
    }

    /** computes and returns the hash code for this product model
     * @return an integer representing the hash code */
    public int hashCode() {
        //create a string buffer, with bean id/os/taskID
        return (new StringBuffer().append(getBeanId()).append(getDescription().getOs().getNameKey())
                .append(getTaskID()).toString()).hashCode();
    }

    /** sets the build location to the directory specified
     * @param buildLocation the new build directory reference */
    public void setBuildLocation(File buildLocation) {
        this.buildLocation = buildLocation;
    }

    /** returns the build location directory reference
     * @return the reference of the build directory */
    public File getBuildLocation() {
        return buildLocation;
    }

    /** returns the name of the built jar file with no extension, or path.
     * @return the name of the built jar file with no extension, or path */
    public String getJarName() {
        String result = null;

        if (getDeploymentPackageName() != null)
        result = getDeploymentPackageName().toLowerCase();
        else
        result = description.getResourceString("jar_name").toLowerCase(); //$NON-NLS-1$

        if (result.endsWith(MEDIA_JAR_EXTENSION)) {
            result = result.substring(0, result.indexOf(MEDIA_JAR_EXTENSION));
        }
        if (result.compareTo("") == 0) { //$NON-NLS-1$
            result = null;
        }
        return result;
    }

    public String getUserJarName(boolean ibmBuild) {
        String result = description.getResourceString("jar_name").toLowerCase(); //$NON-NLS-1$
        if (result.endsWith(MEDIA_JAR_EXTENSION)) {
            result = result.substring(0, result.indexOf(MEDIA_JAR_EXTENSION));
        }
        if (result.compareTo("") == 0) { //$NON-NLS-1$
            result = null;
        } else {
            if (ibmBuild)
            result = result + USER_JAR_EXTENSION;
        }
        return result;
    }

    public String getUserJarName() {
        return this.getUserJarName(true);
    }

    /**  returns the built jar name, including its path, for the supplied locale with the userPrograms
     * and/or temporary status appended at the end.
     * @param locale the jar locale
     * @param userPrograms boolean flag for user prorgram jar or not
     * @param temporary boolean flag for temporary/not
     * @return the name of the built jar name for the supplied locale with the userPrograms
     * and/or temporary status, appended at the end.
     * @see com.ibm.jsdt.productdef.ProductModel#getJarName() */
    public String getJarName(boolean userPrograms, boolean temporary, boolean includePath) {
        return getJarName(getGroupLocale() != null ? getGroupLocale() : Locale.getDefault(), userPrograms, temporary, includePath);
    }

    /**
     * @return true if a file set of this product includes ant
     */
    public boolean shouldIncludeAnt() {
        for (Object sets : fileSets.values()) {
            for (Object fileSet : (Set) sets) {
                if (((InstallFileSet) fileSet).shouldIncludeAnt()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return true if this product is deployed with its task: the install engine deploys every product of a task
     */
    public boolean willBeDeployed() {
        return true;
    }

    /**
     * @param prerequisite an application that must be installed before this product
     */
    public void addPrerequisite(Prerequisite prerequisite) {
        getApplicationPrerequisites().add(prerequisite);
    }

    public Set<Prerequisite> getApplicationPrerequisites() {
        if (applicationPrerequisites == null) {
            applicationPrerequisites = new LinkedHashSet<Prerequisite>();
        }
        return applicationPrerequisites;
    }

    /**
     * @param requiredUserId a user id this product must be deployed with on an operating system
     */
    public void addRequiredUserId(RequiredUserId requiredUserId) {
        getRequiredUserIds().add(requiredUserId);
    }

    public Set<RequiredUserId> getRequiredUserIds() {
        if (requiredUserIds == null) {
            requiredUserIds = new LinkedHashSet<RequiredUserId>();
        }
        return requiredUserIds;
    }

    public String getJarName(Locale locale, boolean userPrograms, boolean temporary) {
        return getJarName(locale, userPrograms, temporary, true);
    }

    /**  returns the built jar name for the supplied local with the userPrograms and/or temporary status
     * appended at the end.
     * @param locale the jar locale
     * @param userPrograms boolean flag for user prorgram jar or not
     * @param temporary boolean flag for temporary/not
     * @param includePath whether to prefix the name with its directory
     * @return the name of the built jar name for the supplied locale with the userPrograms
     * and/or temporary status, appended at the end.
     * @see com.ibm.jsdt.productdef.ProductModel#getJarName() */
    public String getJarName(Locale locale, boolean userPrograms, boolean temporary, boolean includePath) {
        StringBuffer sb = new StringBuffer();

        if (userPrograms) {
            if (includePath)
            sb.append(BeanUtils.getUserProgramsDir());
            sb.append(getUserJarName(false));
        } else {
            if (includePath) {
                sb.append(buildLocation.getAbsolutePath());
                sb.append(BeanUtils.SLASH);
            }
            sb.append(getJarName());
        }
        sb.append("."); //$NON-NLS-1$
        sb.append(locale.getLanguage());

        String country = locale.getCountry();

        if (country != null && country.length() != 0) {
            sb.append("."); //$NON-NLS-1$
            sb.append(country);
        }

        if (userPrograms) {
            sb.append(temporary ? USER_JAR_TEMP_EXTENSION : USER_JAR_EXTENSION);
        } else {
            sb.append(temporary ? MEDIA_JAR_TEMP_EXTENSION : MEDIA_JAR_EXTENSION);
        }
        return sb.toString();
    }

    /** returns true if for the passed locale we have fileset(s) User Prorgrams defined
     * @param locale the InstallFileSet locale
     * @return true if there are fielsets for User Programs defined */
    public boolean doUserProgramsExist(Locale locale) {
        boolean result = false;

        if (getFileSets(locale).size() == 2) {
            result = true;
        }

        return result;
    }

    /** returns true if the user portion of the built image has been built being careful to check
     * if it has been built without user programs, as in that case it won't have been.
     * @param locale the jar locale
     * @return true if the user portion of the built image has been built */
    public boolean isUserBuilt(Locale locale) {
        boolean result = !doUserProgramsExist(locale) || findFileArrayForUserJar(locale) != null;
        TraceLogger.getInstance().trace("isUserBuilt = " + result);
        return result;
    }

    public static FileArray findFileArrayForJar(String jarFileName) {
        // Look in all of the directories defined in the build path
        FileArray fileArray = null;
        ArrayList files = getBuildInformationManager().getProductImagePathAsList();
        for (int i = 0; (i < files.size() && fileArray == null); i++) {
            // For each directory, see if there's any files with that name
            fileArray = FileArray.findFileArray((String) files.get(i), jarFileName);
            // make sure the fileArray is COMPLETE
            if (fileArray != null && !fileArray.isComplete()) {
                fileArray = null;
            }
        }
        return fileArray;
    }

    /** returns the FileArrayRepresentation of the jar file that holds the software for the given locale
     * Returns null if the jar file is not complete or not found.
     * @param locale the locale for which to find the jar file
     * @return a fileArray */
    public FileArray findFileArrayForSoftwareJar(Locale locale) {
        return findFileArrayForJar(getJarName(locale, false, false, false));
    }

    /** returns the FileArray representation of the
     * jar file that holds the UserProgram for the
     * given locale.
     * returns null if the jar file is not complete or not found.
     * @param locale the fileArray's locale
     * @return a fileArray */
    public FileArray findFileArrayForUserJar(Locale locale) {
        FileArray fileArray = FileArray.findFileArray(BeanUtils.getUserProgramsDir(),
                                                      getJarName(locale, true, false, false));
        if (fileArray != null && !fileArray.isComplete())
        fileArray = null;
        return fileArray;
    }

    /** returns true if the software portion of the built image has been built
     * @param locale the fileArray's locale
     * @return true if the software portion of the built image has been built */
    public boolean isSoftwareImageBuilt(Locale locale) {
        boolean result = findFileArrayForSoftwareJar(locale) != null;

        TraceLogger.getInstance().trace("isSoftwareImageBuilt = " + result);
        return result;
    }

    /** returns true if both the software image and the user portion are built
     * @param locale the RB name locale
     * @return true if both the software image and the user portion are built */
    public boolean isBuilt(Locale locale) {
        TraceLogger.getInstance().trace(new Object[] {
                locale
                });

        return (isSoftwareImageBuilt(locale) && isUserBuilt(locale));
    }

    public String getDeploymentPackageName(Locale locale, String buildDirectory) {
        // First try looking for one that specifies the country too.
        File testFile = new File(buildDirectory, getJarName() + "." + locale.getLanguage() + locale.getCountry()
                                 + MEDIA_JAR_EXTENSION);
        if (!testFile.exists()) {
            testFile = new File(buildDirectory, getJarName() + "." + locale.getLanguage() + MEDIA_JAR_EXTENSION);
        }
        return testFile.getAbsolutePath();
    }

    /** convenience method to get the build information manager
     * @return the build information manager */
    private static BuildInformationManager getBuildInformationManager() {
        return MainManager.getMainManager().getBuildInformationManager();
    }

    /** deletes the old jars if they exists
     * @param locale the locale of the jars to delete
     * @param software boolean flag for software jar
     * @param user boolean flag for userprorgrams jar */
    private void deleteOldJars(Locale locale, boolean software, boolean user) {
        TraceLogger.getInstance().trace(new Object[] {
                locale, new Boolean(software), new Boolean(user)
                });

        if (software) {
            new File(getJarName(locale, false, false)).delete();
            new File(getJarName(locale, false, true)).delete();
        }
        if (user) {
            new File(getJarName(locale, true, false)).delete();
            new File(getJarName(locale, true, true)).delete();
        }
    }

    /** unbuilds the product model jars
     * @param unused the build directory; must be writable if given
     * @param locale the locale of the jars to delete
     * @param software boolean flag for software jar
     * @param user boolean flag for userprorgrams jar */
    public void unBuild(File unused, Locale locale, boolean software, boolean user) {
        TraceLogger.getInstance().trace(new Object[] {
                unused, locale, new Boolean(software), new Boolean(user)
                });

        //Can we write to it?
        if ((unused != null) && (!(unused.canWrite()))) {
            JSDTMessage msg = MessageManager.getPopulatedJMO
                (rbname,
                 "Can Not Remove Jar",
                 "ProductModel",
                 9,
                 MessageManager.buildCompositeKey(unused.toString()));
            MessageDisplayer.displayMessage(msg);
            JOptionPane.showMessageDialog(null, msg.getDisplayMessageString(), msg.getDisplayTitle(), JOptionPane.INFORMATION_MESSAGE);
        } else {
            if (unused == null) {
                unused = buildLocation;
            }
            if (unused == null) {
                unused = new File("."); //$NON-NLS-1$
            }

            if (locale == null) {
                locale = Locale.getDefault();
            }

            boolean noBuildLocation = buildLocation == null;
            if (noBuildLocation) {
                buildLocation = unused;
            }
            deleteOldJars(locale, software, user);
            if (noBuildLocation) {
                buildLocation = null;
            }
            currentSet = null;
            mainManifest = null;
            filesetsMap = null;
        }
    }

    /** returns the InstallFileSet of the requested kind
     * @param locale the file set locale
     * @param userPrograms userprograms flag
     * @return the InstallFileSet, or null if there is none */
    public InstallFileSet getInstallFileSet(Locale locale, boolean userPrograms) {
        InstallFileSet result = null;
        Iterator i = getFileSets(locale).iterator();
        while (i.hasNext()) {
            InstallFileSet ifs = (InstallFileSet) i.next();
            if (userPrograms == ifs.isUserProgram()) {
                result = ifs;
                break;
            }
        }
        return result;
    }

    /** returns the installFileSet's prompt string
     * @param locale the InstallFileSet file locale
     * @return the prompt string from the install file set */
    public String getPromptString(Locale locale) {
        String result = null;
        InstallFileSet ifs = getInstallFileSet(locale, false);
        if (ifs != null) {
            result = ifs.getPromptString();
        }
        return result;
    }

    /** builds up the product model jars
     * @param softwareImageRoot the root of the software image build
     * @param userProgramsRoot the root of the user programs build
     * @param rebuild rebuild jar boolean flag
     * @param requestedLocale the requested locale
     * @param lis the build image listener */
    public void build(File softwareImageRoot,
                      File userProgramsRoot,
                      boolean rebuild,
                      Locale requestedLocale,
                      DeploymentPackageBuilder lis) {
        TraceLogger.getInstance().trace(new Object[] {
                softwareImageRoot, userProgramsRoot, new Boolean(rebuild), requestedLocale, lis
                });

        JSDTMessage jio = null;

        if (softwareImageRoot == null && userProgramsRoot == null) {
            throw new IllegalArgumentException("softwareImageRoot and userPrograms root can not both be null.");
        }

        if (buildLocation == null) {
            throw new IllegalArgumentException("buildLocation can not be null");
        }

        // Make sure that the userprograms directory exists, so that we don't get a file not found error when attempting
        // to delete files in that directory if it doesn't exist.
        if (userProgramsRoot != null) {
            File userProgramsDir = new File(BeanUtils.getUserProgramsDir());
            if (!userProgramsDir.exists()) {
                userProgramsDir.mkdirs();
            }
        }

        if (buildLocation.canWrite()) {
            if (rebuild) { // for jars
                // Hard rebuild: delete the old jars
                if (softwareImageRoot != null) {
                    new File(getJarName(requestedLocale, false, false)).delete();
                }
                if (userProgramsRoot != null) {
                    new File(getJarName(requestedLocale, true, false)).delete();
                }
            }
            if ((softwareImageRoot != null && isSoftwareImageBuilt(requestedLocale))
                || (userProgramsRoot != null && isUserBuilt(requestedLocale))) {
                if (!doUserProgramsExist(requestedLocale) && userProgramsRoot != null) {
                    jio =
                    MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "builderNoUserPrograms", //$NON-NLS-1$
                                                   "ProductModel", 0); //$NON-NLS-1$
                    lis.buildError(this, requestedLocale, jio, null);
                } else {
                    jio =
                    MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "builderFilesExist", //$NON-NLS-1$
                                                   "ProductModel", 0); //$NON-NLS-1$
                    lis.buildError(this, requestedLocale, jio, null);
                }
            } else {
                File binFile = null;
                File userProgramsFile = null;
                JarOutputStream josUserPrograms = null;
                JarOutputStream josSoftwareImage = null;
                // manifest files, one for total and one for each if needed
                Manifest mainfest = new Manifest();
                Manifest mbin = (softwareImageRoot != null) ? new Manifest() : null;
                Manifest muser = (userProgramsRoot != null) ? new Manifest() : null;

                //make the main map a class member variable
                filesetsMap = new HashMap();

                // collect the manifest entries of the file sets for the selected locale
                Iterator l = getFileSets(requestedLocale).iterator();

                while (l.hasNext() && !(lis.isBuildCancelled())) {
                    InstallFileSet ifs = (InstallFileSet) l.next();

                    //user programs and we know we're doing this
                    if (userProgramsRoot != null && ifs.isUserProgram()) {
                        //put the fileset under userprograms
                        filesetsMap.put(ifs, new Boolean(false));
                        //Add manifest entries to two different manifests
                        Manifest m = ifs.getManifest();
                        muser.getEntries().putAll(m.getEntries());
                        mainfest.getEntries().putAll(m.getEntries());
                    }
                    //software AND we know we're doing this....
                    if (softwareImageRoot != null && !ifs.isUserProgram()) {
                        //put the fileset under the software
                        filesetsMap.put(ifs, new Boolean(false));
                        //Add manifest entries to two different manifests
                        Manifest m = ifs.getManifest();
                        mbin.getEntries().putAll(m.getEntries());
                        mainfest.getEntries().putAll(m.getEntries());
                    }
                }

                if (!lis.isBuildCancelled()) {
                    lis.buildStarted(this, requestedLocale, mainfest.getEntries().size());
                    buildStarted = true;
                    // Open the temporary jars, each with its MANIFEST
                    Manifest generatedManifest = null;

                    HashMap mainAttributes = new HashMap();
                    if (isIbmPackage()) {
                        mainAttributes.put(ORIGINATOR, IBM);
                    }
                    try {
                        // open user jar?
                        if (userProgramsRoot != null) {
                            userProgramsFile = new File(getJarName(requestedLocale, true, true));
                            generatedManifest =
                            getBuildPropertiesAccessor().getPopulatedManifestObject(getBeanId() + " "
                                                                                    + "User Programs Deployment Package",
                                                                                    mainAttributes);
                            generatedManifest.getEntries().putAll(muser.getEntries());
                            josUserPrograms =
                            new JarOutputStream(new BufferedOutputStream(new FileOutputStream(userProgramsFile)),
                                                generatedManifest);
                        }
                        // open software?
                        if (softwareImageRoot != null) {
                            binFile = new File(getJarName(requestedLocale, false, true));
                            generatedManifest =
                            getBuildPropertiesAccessor().getPopulatedManifestObject(getBeanId() + " "
                                                                                    + "Software Deployment Package",
                                                                                    mainAttributes);
                            generatedManifest.getEntries().putAll(mbin.getEntries());
                            josSoftwareImage =
                            new JarOutputStream(new BufferedOutputStream(new FileOutputStream(binFile)),
                                                generatedManifest);
                        }
                    } catch (FileNotFoundException e) {
                        jio =
                        MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                       "Build Images Path Not Accessible", "ProductModel", 49, new String[] {
                                buildLocation.toString()
                                });
                        lis.buildError(this, requestedLocale, jio, null);
                        buildStarted = false;
                    } catch (IOException ioe) {
                        JSDTMessageLogger.logMessage(buildLocation.toString(), ioe);
                        lis.buildError(this, requestedLocale, null, ioe);
                        buildStarted = false;
                    }
                    if (!buildStarted) {
                        closeQuietly(josUserPrograms);
                    }
                }

                if (buildStarted) {
                    InstallFileSet currentFileSet = null;

                    try {
                        // calculate the total files we might deal with
                        Iterator i = getFileSets(requestedLocale).iterator();
                        int totalFiles = 0;

                        while (i.hasNext() && !(lis.isBuildCancelled())) {
                            currentFileSet = (InstallFileSet) i.next();
                            if (userProgramsRoot != null && currentFileSet.isUserProgram()) {
                                totalFiles += currentFileSet.getTotalFileCount(userProgramsRoot, lis, requestedLocale);
                            } else if (softwareImageRoot != null && !currentFileSet.isUserProgram()) {
                                totalFiles += currentFileSet.getTotalFileCount(softwareImageRoot, lis, requestedLocale);
                            }
                        }
                        lis.setTotalFiles(totalFiles);

                        // now write out all files we know about
                        i = getFileSets(requestedLocale).iterator();

                        while (i.hasNext() && !(lis.isBuildCancelled())) {
                            currentFileSet = (InstallFileSet) i.next();
                            if (currentFileSet.isUserProgram()) {
                                if (josUserPrograms != null)
                                currentFileSet.addToJar(josUserPrograms,
                                                        userProgramsRoot,
                                                        this,
                                                        lis,
                                                        requestedLocale);
                            } else if (josSoftwareImage != null) {
                                currentFileSet.addToJar(josSoftwareImage,
                                                        softwareImageRoot,
                                                        this,
                                                        lis,
                                                        requestedLocale);
                            }
                        }
                    } catch (IOException ioe) {
                        if (currentFileSet != null && !currentFileSet.validateSource(currentFileSet.isUserProgram() ? userProgramsRoot : softwareImageRoot, requestedLocale, true)) {
                            if (currentFileSet.getLastFileNotFound() != null) {
                                jio =
                                MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage49", //$NON-NLS-1$
                                                               "ProductModel", 0, new String[] { //$NON-NLS-1$
                                    currentFileSet.getLastFileNotFound()
                                    });
                            } else {
                                jio =
                                MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage125", //$NON-NLS-1$
                                                               "ProductModel", 2, new String[] { //$NON-NLS-1$
                                    getJarName()
                                    }, ioe, Locale.getDefault(), null);
                            }
                        } else {
                            jio =
                            MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Out of space", "ProductModel", 2, new String[] { //$NON-NLS-1$ //$NON-NLS-2$
                                ioe.toString()
                                });
                        }
                        lis.buildError(this, requestedLocale, jio, ioe);
                        buildStarted = false;
                    } finally {
                        try {
                            if (josUserPrograms != null) {
                                josUserPrograms.flush();
                                josUserPrograms.close();
                            }
                            if (josSoftwareImage != null) {
                                josSoftwareImage.flush();
                                josSoftwareImage.close();
                            }
                        } catch (Exception a) {
                            lis.buildError(this, requestedLocale, null, a);
                            buildStarted = false;
                        }
                    }
                }

                if ((buildStarted) && (!lis.isBuildCancelled())) {
                    if (userProgramsFile != null) {
                        userProgramsFile.renameTo(new File(getJarName(requestedLocale, true, false)));
                    }
                    if (binFile != null) {
                        binFile.renameTo(new File(getJarName(requestedLocale, false, false)));
                    }
                } else {
                    // Clean up temporary jar files
                    if (userProgramsFile != null) {
                        userProgramsFile.delete();
                    }
                    if (binFile != null) {
                        binFile.delete();
                    }
                }
                lis.buildCompleted(this, requestedLocale);
                buildStarted = false;
            }
        } else {
            jio =
            MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Build Images Path Not Accessible", //$NON-NLS-1$
                                           "ProductModel", 49, new String[] { //$NON-NLS-1$
                buildLocation.toString()
                });
            lis.buildError(this, requestedLocale, jio, null);
        }
    }

    /** This method removes the temporary .nsijt jars from the given directory
     * @param buildLocation the build location of the nsijt file */
    public void cleanNsijtJar(File buildLocation) {
        TraceLogger.getInstance().trace(new Object[] {
                buildLocation
                });

        try {
            File[] files = buildLocation.listFiles();
            for (int i = 0; i < files.length; ++i) {
                if (files[i].getName().endsWith(MEDIA_JAR_TEMP_EXTENSION)) {
                    files[i].delete();
                }
            }
        } catch (Exception e) {
            ;
        }
    }

    /** indicates whether we're in the middle of a build.
     * @return true if we are in the middle of a jar build */
    public boolean getBuildStarted() {
        return buildStarted;
    }

    /** This unpacks from a jar file.
     * @param targetPath the target path of the unpack
     * @param due jar file to unpack
     * @throws FileNotFoundException thrown when a file cannot be found
     * @throws IOException thrown when an I/O error occured */
    public void unPack(File targetPath, File due) throws FileNotFoundException, IOException {
        unPack(targetPath, due, null);
    }

    /** This unpacks from a jar file.
     * @param targetPath target path to unpack to
     * @param due jar file to unpack
     * @param lis progress listener
     * @throws FileNotFoundException thrown when a file cannot be found
     * @throws IOException thrown when an I/O error occured */
    public void unPack(File targetPath, File due, ProgressMonitor lis) throws FileNotFoundException, IOException {
        TraceLogger.getInstance().trace(new Object[] {
                targetPath, due
                });

        File srcFile = due;
        if (!srcFile.exists()) {
            throw new FileNotFoundException();
        } else {
            JarInputStream jis = new JarInputStream(new BufferedInputStream(new FileInputStream(srcFile)));
            try {
                jis.getManifest();
                JarEntry entry = jis.getNextJarEntry();
                while (entry != null && (lis == null || !(lis.isInterrupted()))) {
                    File entryFile = entryFile(targetPath, entry.getName());
                    File tempDir = entryFile.getParentFile();
                    if (!tempDir.exists()) {
                        tempDir.mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    BufferedOutputStream fbos = new BufferedOutputStream(fos);
                    try {
                        byte buf[] = new byte[4096];
                        int i = jis.read(buf, 0, 4096);
                        while (i != -1) {
                            fbos.write(buf, 0, i);
                            i = jis.read(buf, 0, 4096);
                        }
                        fbos.flush();
                    } finally {
                        fbos.close();
                        fbos = null;
                        fos.close();
                        fos = null;
                    }
                    entry = jis.getNextJarEntry();
                }
            } finally {
                jis.close();
                jis = null;
            }
        }
    }

    /** resolves a jar entry name against a base directory, requiring the result to lie inside it
     * @param base the base directory, or null for the current directory
     * @param name the jar entry name
     * @return the file for the entry
     * @throws IOException thrown when the entry lies outside the base directory */
    private static File entryFile(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = (base != null ? base : new File(".")).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException(name);
        }
        return file;
    }

    /** closes the supplied stream, ignoring a failure to close it
     * @param c the stream to close, may be null */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                ;
            }
        }
    }

    /** adds the supplied ProductInstallListener to the set of listeners
     * @param pil a ProductInstallListener */
    public synchronized void addProductInstallListener(ProductInstallListener pil) {
        TraceLogger.getInstance().trace(new Object[] {
                pil
                });

        if (ilisteners == null) {
            ilisteners = new HashSet();
        }
        ilisteners.add(pil);
    }

    /** removes the specified ProductInstallListener
     * @param pil a ProductInstallLisener */
    public synchronized void removeProductInstallListener(ProductInstallListener pil) {
        TraceLogger.getInstance().trace(new Object[] {
                pil
                });

        if (ilisteners != null) {
            ilisteners.remove(pil);
        }
    }

    /** sets the installation main
     * @param cm the CommandModel to add */
    public void setInstallMain(CommandLineModel cm) {
        TraceLogger.getInstance().trace(new Object[] {
                cm
                });

        if (cm == null || cm.isInstall()) {
            installBundle.setMain(cm);
        }
    }

    /** sets the upgrade main
     * @param cm the CommandModel to add */
    public void setUpgradeMain(CommandLineModel cm) {
        TraceLogger.getInstance().trace(new Object[] {
                cm
                });

        if (cm == null || cm.isUpgrade()) {
            upgradeBundle.setMain(cm);
        }
    }

    /** sets the uninstallation main
     * @param cm the CommandModel to add */
    public void setUninstallMain(CommandLineModel cm) {
        TraceLogger.getInstance().trace(new Object[] {
                cm
                });

        if (cm == null || cm.isUninstall()) {
            uninstallBundle.setMain(cm);
        }
    }

    /** installs the executable part of this suite
     * @param target installation target
     * @param workingPath the working path
     * @throws IllegalArgumentException thrown when a problem occurs due to invalid arguments */
    public void install(File target, File workingPath) throws IllegalArgumentException {
        TraceLogger.getInstance().trace(new Object[] {
                target, workingPath
                });

        if (workingPath == null || !(workingPath.exists())) {
            throw new IllegalArgumentException(String.valueOf(workingPath));
        }
        unpackedPath = target;
        this.workingPath = workingPath;
        commandSequence(CommandLineModel.COMMAND_MODE_INSTALL, null);
    }

    /**
     * Supply the install engine reference to the product model.
     * @param installEngine
     */
    public void setInstallEngineReference(InstallEngine installEngine) {
        this.installEngine = installEngine;
    }

    /**
     * Get the install engine reference from the product model.
     * @return the install engine
     */
    public InstallEngine getInstallEngineReference() {
        return this.installEngine;
    }

    /** Upgrades the executable part of this suite
     * @param target target upgrade path
     * @param workingPath the working path target
     * @throws IllegalArgumentException thrown when a problem occurs due to invalid arguments */
    public void upgrade(File target, File workingPath) throws IllegalArgumentException {
        TraceLogger.getInstance().trace(new Object[] {
                target, workingPath
                });

        if (target == null || !(target.exists())) {
            throw new IllegalArgumentException(String.valueOf(target));
        }
        if (workingPath == null || !(workingPath.exists())) {
            throw new IllegalArgumentException(String.valueOf(workingPath));
        }
        unpackedPath = target;
        this.workingPath = workingPath;
        commandSequence(CommandLineModel.COMMAND_MODE_UPGRADE, null);
    }

    /** uninstalls the executable part of this suite
     * @param target target path
     * @param workingPath the working path of the target
     * @throws IllegalArgumentException thrown when a problem occurs due to invalid arguments */
    public void uninstall(File target, File workingPath) throws IllegalArgumentException {
        TraceLogger.getInstance().trace(new Object[] {
                target, workingPath
                });

        if (target == null || !(target.exists())) {
            throw new IllegalArgumentException(String.valueOf(target));
        }
        if (workingPath == null || !(workingPath.exists())) {
            throw new IllegalArgumentException(String.valueOf(workingPath));
        }

        unpackedPath = target;
        this.workingPath = workingPath;
        commandSequence(CommandLineModel.COMMAND_MODE_UNINSTALL, null);
    }

    /** sets the java support jars
     * @param v vector containing java support jar files */
    public void setJavaSupportJars(Vector v) {
        javaSupportJars = v;
    }

    /** gets the java support jars
     * @return a vecotr containing java support jar files */
    public Vector getJavaSupportJars() {
        if (javaSupportJars == null) {
            return new Vector();
        } else {
            return javaSupportJars;
        }
    }

    /** stores the following properties in the file specified
     * @param target target path */
    public void storeProperties(File target) {
        Properties props = new Properties();

        props.setProperty("product.name", description.getName()); //$NON-NLS-1$
        props.setProperty("product.version", description.getVersion().toString()); //$NON-NLS-1$
        props.setProperty("product.os", description.getOs().toString()); //$NON-NLS-1$

        props.setProperty("current.os", System.getProperty("os.name")); //$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("current.os.version", System.getProperty("os.version")); //$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("current.locale", Locale.getDefault().toString()); //$NON-NLS-1$

        props.setProperty("vm.vendor", System.getProperty("java.vm.vendor")); //$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("vm.version", System.getProperty("java.vm.version")); //$NON-NLS-1$ //$NON-NLS-2$

        props.setProperty("install_size", Long.toString(description.getInstalledSizeKBytes())); //$NON-NLS-1$
        props.setProperty("install_time", Integer.toString(description.getInstallTime())); //$NON-NLS-1$

        if (variables != null && !(variables.isEmpty())) {
            Iterator i = variables.keySet().iterator();
            while (i.hasNext()) {
                Iterator k = getVariable((String) i.next()).iterator();
                while (k.hasNext()) {
                    VariableLinkage vl = (VariableLinkage) k.next();
                    props.setProperty(vl.getKeyword(), getPropertyValue(vl));
                }
            }
        }

        if (requires != null) {
            Iterator i = requires.iterator();
            while (i.hasNext()) {
                props.setProperty("capabilities." + (String) i.next(), "requires"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        if (provides != null) {
            Iterator i = provides.keySet().iterator();
            while (i.hasNext()) {
                props.setProperty("capabilities." + (String) i.next(), "provides"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        try {
            FileOutputStream fos = new FileOutputStream(new File(target, getJarName() + ".properties")); //$NON-NLS-1$
            props.store(fos, description.getPropertiesHeader());
            fos.close();
            fos = null;
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        // Store this package's properties in the overall suite properties file

        storeSuiteProperties(target, props);

        // Regenerate the response files of the command line models of the uninstall, upgrade and install bundles.
        writeResponses(getBundle(CommandLineModel.COMMAND_MODE_UNINSTALL), target);
        writeResponses(getBundle(CommandLineModel.COMMAND_MODE_UPGRADE), target);
        writeResponses(getBundle(CommandLineModel.COMMAND_MODE_INSTALL), target);
    }

    /** cleans up extraneous files
     * @param workingDirectory working directory of the cleanup */
    public void cleanup(File workingDirectory) {
    }

    /** whether the system must reboot after completion.
     * @return true if system must reboot after completion */
    public boolean getRebootAfter() {
        return description.getResourceString("reboot_after").compareTo("true") == 0; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** whether the system must be rebooted during installation.
     * @return true if the system must be rebooted during installation */
    public boolean getRebootDuring() {
        return description.getResourceString("reboot_during").compareTo("true") == 0; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** This method checks if there are any conflicts within the set of products.
     * @return currently always false */
    public boolean checkConflicts() {
        return false;
    }

    /**
     * This method returns all of the products which are in conflict with this ProductModel.
     * Returns a Set of size 0 if no conflicts are set.
     * @return an unmodifiable view of the Set of conflicts which this product has.
     */
    public Set getConflicts() {
        if (this.conflicts == null) {
            this.conflicts = new HashSet();
        }
        return Collections.unmodifiableSet(this.conflicts);
    }

    /**
     * This method returns all of the products which are  prerequisites to this ProductModel.
     * Returns a Set of size 0 if no prerequisites are set.
     * @return an unmodifiable view of the Set of prerequisites which this product has.
     */
    public Set getPrerequisites() {
        if (this.prerequisites == null) {
            this.prerequisites = new HashSet();
        }
        return Collections.unmodifiableSet(this.prerequisites);
    }

    /**
     * This method returns all of the products which have requisite dependencies
     * on this product.   Return Set will be size 0 if no products have requisite
     * rules on this ProductModel.
     * @return an unmodifiable view of the Set of products having requisite control over this ProductModel.
     */
    public Set getRequisiteOf() {
        if (this.requisiteOfSet == null) {
            this.requisiteOfSet = new HashSet();
        }
        return Collections.unmodifiableSet(this.requisiteOfSet);
    }

    /**
     * This method returns the set of categories to which this product may
     * belong.  Returns a Set of size 0 if there are no categories to which
     * it may belong.  To modify the categories for this
     * product, the changes must be made using addCategory(String) and
     * removeCategory(String).
     * @return an unmodifiable view of the Set of categories to which this product may belong.
     */
    public Set getCategories() {
        if (this.categories == null) {
            this.categories = new HashSet();
        }
        return Collections.unmodifiableSet(this.categories);
    }

    /**
     * This returns all configuration info defined in the ProductModel.
     * @param s suite model object
     * @return a JPanel representation of this object
     * @throws IllegalArgumentException thrown when a problem occurs
     */
    public JPanel configureStart(Suite s) throws IllegalArgumentException {
        // indicate that no variables are changed
        setAnyVariablesChanged(false);
        if (s == null) {
            throw new IllegalArgumentException();
        }

        if (variables.keySet().isEmpty()) {
            return null;
        }
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        JPanel p1 = new JPanel(gridBag);

        Iterator i = getVariablesInDisplayOrder().iterator();
        boolean set = false;

        // for configurator help window
        setHelpWindowText("");
        while (i.hasNext()) {

            String name = (String) i.next();

            VariableModel vm = getDefinition(name);
            Object vo = null;

            Iterator k = ((Set) variables.get(name)).iterator();
            while (k.hasNext()) {
                VariableLinkage vl = (VariableLinkage) k.next();
                if (!vm.isShared()) {
                    vm.addVariableChangedListener(vl);
                    // else, the shared var is already a listener of this model.
                }
                if (vo == null) {
                    vo = vl.getValue();
                }
            }

            if (vm.isHidden()) {
                continue;
            }

            VariablePresentation vp = vm.getVariablePresentation(vo);
            JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            MultiLineLabel label = new MultiLineLabel(vp.getLabel().getText());
            JComponent jc = vp.getWidget();
            label.setLabelFor(jc);

            vp.getWidget().getAccessibleContext().getAccessibleRelationSet().clear();
            vp.getWidget().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,
                                                                                                        label));

            label.setPreferredWidth(260);
            if (!set) {
                setFirstInputWidget(jc);
                set = true;
            }

            temp.add(label);            
            if (!"".equals(vp.getParent().getHelpText())){
              appendHelpWindowText( vp.getParent().getLabelText() + " - " + vp.getParent().getHelpText() + "\n\n");
            }

            JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            temp2.add(vp.getWidget());
            c.anchor = GridBagConstraints.NORTH;
            c.gridwidth = GridBagConstraints.RELATIVE;
            gridBag.setConstraints(temp, c);
            p1.add(temp);
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.anchor = GridBagConstraints.NORTHWEST;
            gridBag.setConstraints(temp2, c);
            p1.add(temp2);
        }

        JPanel p2 = new JPanel(new FlowLayout());
        if (description.getBitmap().length() > 0) {
            p2.add(new JLabel(description.getBitmapImageIcon(null, null)));
        }
        p2.add(p1);

        MultiLineLabel message = new MultiLineLabel(getDescription().getHelpText());
        message.setPreferredWidth(540);
        JPanel important = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 10));
        important.add(message);

        JPanel p = new JPanel(new BorderLayout(0, 0));
        p.add(important, BorderLayout.NORTH);
        p.add(p2, BorderLayout.CENTER);

        return p;
    }

    public void cancelVariablePresentationChanges(Suite suite){
       for (Iterator i = getVariablesInDisplayOrder().iterator(); i.hasNext();) {
         String vName = (String)i.next();
         VariableModel vm = getDefinition(vName);
         vm.deletePresentation(this);
       }
    }

    private void appendHelpWindowText (String aHelpText){
      if (helpWindowText == "")
          helpWindowText = aHelpText;
      else
          helpWindowText = helpWindowText + aHelpText;
    }

    public void setHelpWindowText (String aHelpText){
      helpWindowText = aHelpText;
    }

    public String getHelpWindowText (){
      return helpWindowText;
    }

    /**
     * Validates the changed variables of this product and then notifies every variable model of its
     * current value.
     * @param s an instance of a suite.
     * @param panel the configuration panel
     * @param skipValidation true to skip the validation of the variables
     * @param wizard the wizard that receives the focus component of an invalid variable, may be null
     * @return false if we should't close, and true if we should */
    public boolean configureEnd(Suite s, JPanel panel, boolean skipValidation, JWizard wizard) {
        // First, iterate over all of the variable linkage values.  If any one
        // of them is invalid, kill it now

        Iterator i = getVariablesInDisplayOrder().iterator();
        boolean invalVarFound = false;
        JComponent invalComp = (JComponent) null; //this variable is set the first time an invalid variable is found.

        if (!skipValidation) {
            while ((i.hasNext()) & (!invalVarFound)) {
                String key = (String) i.next();
                VariableModel variableModel = getDefinition(key);

                // skip hidden or readonly variables
                if (variableModel.isReadonly() || variableModel.isHidden()) {
                    continue;
                }

                Object vo = variableModel.getPresentationValue(this);
                Enumeration enum1 = getVariableLinkages(key).elements();

                //Did this particular variable model have any linkage which changed?
                while (enum1.hasMoreElements()) {
                    VariableLinkage variableLinkage = (VariableLinkage) enum1.nextElement();
                    if (!(variableLinkage.getValue().equals(vo))) {
                        this.setAnyVariablesChanged(true);
                    }
                }
                if (anyVariablesChanged()) {
                    //And, if there are linkages which changed, validate them.
                    if (!variableModel.validate(vo, true)) {
                        //This variable model contains a value which was invalid, set the flag.
                        invalVarFound = true;
                        //Remember the first widget holding invalid data so focus can return to it.
                        if (invalComp == null) {
                            VariablePresentation vp = variableModel.getVariablePresentation(vo);
                            invalComp = vp.getWidget();
                        }
                    } else {
                        variableModel.getSuperModel().valueCommitted();
                        }
                    if ((invalVarFound) && (invalComp != null) && (aJWizardNotNull(wizard))) {
                        //Return focus to the invalid widget.
                        wizard.setFocusComponent(invalComp);
                    }
                }
            }
        }

        if ((!skipValidation) && ((!isConfigured(s)) || (invalVarFound))) {
            return false;
        }
        //Notify every variable model of its value
        for (Iterator items = variables.keySet().iterator(); items.hasNext();) {
            VariableModel variableModel = getDefinition((String) items.next());
            variableModel.myob(new VariableChangedEvent(variableModel));
        }

        return true;
    }

    private static boolean aJWizardNotNull(JWizard wizard) {
        return wizard != null;
    }

    public boolean areVariablesValid(Suite s) {
        return areVariablesValid(s, false);
    }

    /**
     * @param s the suite
     * @param forceValidation validate even if no variable changed
     * @return true if all variables are valid
     */
    public boolean areVariablesValid(Suite s, boolean forceValidation) {
        // First, iterate over all of the variable linkage values.  If any one
        // of them is invalid, kill it now
        boolean varsValid = true;
        Iterator i = getVariablesInDisplayOrder().iterator();

        while ((i.hasNext()) & (varsValid)) {
            String key = (String) i.next();
            VariableModel variableModel = getDefinition(key);

            //And, get the current value of this variable
            Object vo = variableModel.getPresentationValue(this);
            Enumeration enum1 = getVariableLinkages(key).elements();

            //Did this particular variable model have any linkage which changed?
            while (enum1.hasMoreElements()) {
                VariableLinkage variableLinkage = (VariableLinkage) enum1.nextElement();
                if (!(variableLinkage.getValue().equals(vo))) {
                    this.setAnyVariablesChanged(true);
                }
            }

            if (forceValidation || anyVariablesChanged()) {
                //And, if there are linkages which changed, validate them.
                varsValid &= (variableModel.isHidden() || variableModel.isReadonly())
                             || variableModel.validate(vo, true);
            }
        }
        return varsValid;
    }

    /**
     * Reads the product back and gives its variables their product again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        for (Object definition : definitions) {
            ((VariableModel) definition).setProductModel(this);
        }
    }

    /** adds a variable definition to the set for this product.
     * @param vm is an instance of variablemodel to add to the set */
    public void addDefinition(VariableModel vm) {
        definitions.add(vm);
        vm.setProductModel(this);
    }

    /** removes a variable definition from this product
     * @param vm is the definition to remove */
    public void removeDefinition(VariableModel vm) {
        removeVariable(vm.getIdentifier());
        definitions.remove(vm);
    }

    /** returns a variable definition for the requested identifier from this product
     * @param name is an identifier representing the variable definition
     * @return a VariableModel */
    public VariableModel getDefinition(String name) {
        Iterator iterator = definitions.iterator();
        while (iterator.hasNext()) {
            VariableModel vm = (VariableModel) iterator.next();
            if (vm.getIdentifier().equals(name)) {
                return vm;
            }
        }
        return null;
    }

    /**
     * @return the variables defined by this product, by identifier ("&lt;beanId&gt;_&lt;name&gt;"), in the order they
     *         are presented
     */
    public Map<String, VariableModel> getVariableModels() {
        Map<String, VariableModel> variableModels = new LinkedHashMap<String, VariableModel>();
        for (Object name : getVariablesInDisplayOrder()) {
            VariableModel vm = getDefinition((String) name);
            if (vm != null) {
                variableModels.put(vm.getIdentifier(), vm);
            }
        }
        for (Object definition : definitions) {
            VariableModel vm = (VariableModel) definition;
            if (!variableModels.containsKey(vm.getIdentifier())) {
                variableModels.put(vm.getIdentifier(), vm);
            }
        }
        return variableModels;
    }

    /**
     * @param identifier the identifier of a variable ("&lt;beanId&gt;_&lt;name&gt;")
     * @return the variable, or null
     */
    public VariableModel getVariableModel(String identifier) {
        return getDefinition(identifier);
    }

    /** Get the typical or the advanced variables in the order they should be presented.
     */
    private ArrayList getVariableModels(boolean hideAdvanced) {
        // set up the array, don't bother with the order yet
        ArrayList returnMe = new ArrayList();

        Iterator iterator = this.definitions.iterator();
        VariableModel vm;
        while (iterator.hasNext()) {
            vm = (VariableModel) iterator.next();
            if (hideAdvanced) {
                if (!vm.isAdvanced()) {
                    returnMe.add(vm);
                }
            } else {
                if (vm.isAdvanced()) {
                    returnMe.add(vm);
                }
            }
        }

        // bubble sort by display order
        boolean sorted = false;
        while (!sorted) {
            sorted = true;
            for (int i = 0; i < returnMe.size() - 1; i++) {
                VariableModel lowerVM = (VariableModel) returnMe.get(i);
                VariableModel higherVM = (VariableModel) returnMe.get(i + 1);
                if (((Integer) (this.displayOrder.get(lowerVM.getIdentifier()))).intValue() > ((Integer) (this.displayOrder.get(higherVM.getIdentifier()))).intValue()) {
                    sorted = false;
                    returnMe.set(i, higherVM);
                    returnMe.set(i + 1, lowerVM);
                }
            }
        }

        // now we have an arraylist sorted with the lowest numbered order, return it
        return returnMe;
    }

    public List getTypicalVariables() {
        if (this.typicalVariables == null) {
            this.typicalVariables = this.getVariableModels(true);
        }
        return this.typicalVariables;
    }

    public List getAdvancedVariables() {
        if (this.advancedVariables == null) {
            this.advancedVariables = this.getVariableModels(false);
        }
        return this.advancedVariables;
    }

    public List getEditableAdvancedVariables() {
        List variables = this.getAdvancedVariables();
        return this.getEditableVariables(variables);
    }

    public List getEditableTypicalVariables() {
        List variables = this.getTypicalVariables();
        return this.getEditableVariables(variables);
    }

    private List getEditableVariables(List variables) {
        List returnList = new ArrayList();
        VariableModel vm;
        for (int i = 0; i < variables.size(); i++) {
            vm = (VariableModel) variables.get(i);
            // only show not readonly/not hidden variables OR ones we made visible...
            if ((!(vm.isHidden()) && !(vm.isReadonly())) || (vm.isMadeVisibleThoughHidden())) {
                returnList.add(vm);
            }
        }
        return returnList;
    }

    public List getVisibleAdvancedVariables() {
        List variables = this.getAdvancedVariables();
        return this.getVisibleVariables(variables);
    }

    public List getVisibleTypicalVariables() {
        List variables = this.getTypicalVariables();
        return this.getVisibleVariables(variables);
    }

    private List getVisibleVariables(List variables) {
        List returnList = new ArrayList();
        VariableModel vm;
        for (int i = 0; i < variables.size(); i++) {
            vm = (VariableModel) variables.get(i);
            // only show not hidden variables OR ones we made visible...
            if (!(vm.isHidden()) || (vm.isMadeVisibleThoughHidden())) {
                returnList.add(vm);
            }
        }
        return returnList;
    }

    public List getPotentiallyEditableVariables() {
        List returnList = new ArrayList();
        // get both lists in one
        List editableVars = new ArrayList(this.getAdvancedVariables());
        editableVars.addAll(this.getTypicalVariables());
        VariableModel vm;
        for (int i = 0; i < editableVars.size(); i++) {
            vm = (VariableModel) editableVars.get(i);
            // editable variables, or shared ones that are made editable once
            if ((!(vm.isHidden()) && !(vm.isReadonly())) || (vm.isShared() && vm.getSharedAs().isMakeEditableOnce())) {
                returnList.add(vm);
            }
        }
        return returnList;
    }

    /** return the set of definitions held by this model
     * @return the set of definitions held by this product
     */
    public Set getDefinitions() {
        return definitions;
    }

    /** adds a variable linkage to this product.
     * @param vl VariableLinkage which describes new variable
     * @param order int which describes order among variables that configuration panel should display on
     * @throws IllegalArgumentException thrown when a problem occurs due to invalid arguments */
    public void addVariable(VariableLinkage vl, int order) throws IllegalArgumentException {
        if ((vl == null) || (vl.getIdentifier().length() < 1)) {
            throw new IllegalArgumentException("VariableLinkage vl: null or empty");
        }

        if (getDefinition(vl.getIdentifier()) == null) {
            // this variable is not owned by the product, so take the suite's definition if it has one.
            if (Suite.getInstance() != null) {
                if (Suite.getInstance().getVariable(vl.getIdentifier()) != null) {
                    this.addDefinition(Suite.getInstance().getVariable(vl.getIdentifier()));
                } else {
                    throw new IllegalArgumentException(vl.getIdentifier() + " not defined");
                }
            } else {
                throw new IllegalArgumentException(vl.getIdentifier() + " not defined");
            }
        }

        if (Suite.getInstance() != null) {
            if (Suite.getInstance().getVariable(vl.getIdentifier()) == null) {
                throw new IllegalArgumentException("VariableLinkage vl: not found in Suite");
            }
        }

        if (variables == null) {
            variables = new HashMap();
        }

        //This should really be a multimap.
        if (variables.containsKey(vl.getIdentifier())) {
            ((Set) variables.get(vl.getIdentifier())).add(vl);
        } else {
            Set s = new HashSet();
            s.add(vl);
            variables.put(vl.getIdentifier(), s);
        }

        if (displayOrder == null) {
            displayOrder = new HashMap();
        }

        displayOrder.put(vl.getIdentifier(), new Integer(order));

    }

    /** removes a variable linkage from this product.
     * @param identifier representing ID of variable to remove */
    public void removeVariable(String identifier) {
        if (variables != null) {
            if (variables.containsKey(identifier)) {
                variables.remove(identifier);
            }
        }
        if (displayOrder != null) {
            if (displayOrder.containsKey(identifier)) {
                displayOrder.remove(identifier);
            }
        }
    }

    /** removes a variable linkage from this product.
     * @param vl VariableLinakge to the variable that is removed */
    public void removeVariable(VariableLinkage vl) {
        if (variables == null) {
            return;
        }

        if (variables.containsKey(vl.getIdentifier())) {
            if (((Set) variables.get(vl.getIdentifier())).contains(vl)) {
                ((Set) variables.get(vl.getIdentifier())).remove(vl);
            }
            if (((Set) variables.get(vl.getIdentifier())).isEmpty()) {
                variables.remove(vl.getIdentifier());
                displayOrder.remove(vl.getIdentifier());
            }
        }
    }

    /** Get a set (unmodifiable) of VariableLinkages from this product.
     * @param identifier representing ID of variable to get linkages to
     * @return a Set of objects for a given identifier */
    public Set getVariable(String identifier) {
        try {
            return Collections.unmodifiableSet((Set) variables.get(identifier));
        } catch (Exception e) {
            return Collections.unmodifiableSet(new HashSet());
        }
    }

    public ProductDescription getDescription() {
        return description;
    }

    public String toString() {
        return getDescription().toString();
    }

    /**
     * The priority used during installation to decide which product will be installed first.
     * A negative priority is replaced by a random one.
     * @return an int between 0 and Integer.MAX_VALUE
     */
    public int getInstallationPriority() {
        if (this.installationPriority < 0) {
            this.installationPriority = new Random().nextInt(java.lang.Integer.MAX_VALUE - 2) + 1;
        }
        return this.installationPriority;
    }

    /**
     * The priority used during installation to decide which product will be installed first.
     * A negative value is negated; 0 and Integer.MAX_VALUE, which are reserved for setting
     * suite priorities, are moved to 1 and Integer.MAX_VALUE-1.
     * @param priority an int between 1 and Integer.MAX_VALUE-1.
     */
    public void setInstallationPriority(int priority) {
        if (priority >= 0) {
            this.installationPriority = priority;
        } else {
            this.installationPriority = -priority;
        }
        if (this.installationPriority == 0) {
            this.installationPriority++;
        }
        if (this.installationPriority == Integer.MAX_VALUE) {
            this.installationPriority--;
        }
    }

    public boolean isConfigurable() {
        if (this.variables == null) {
            return false;
        }
        return !(this.variables.keySet().isEmpty());
    }

    public boolean isConfigured(Suite aSuiteModel) {
        if (!isConfigurable()) {
            return true;
        }

        if (aSuiteModel == null) {
            return false;
        }

        boolean valueMissing = false;

        Iterator variableKeySetIterator = variables.keySet().iterator(); //get all the keys from the Map of variables
        while (variableKeySetIterator.hasNext()) {
            String key = (String) variableKeySetIterator.next();
            VariableModel variableModel = getDefinition(key);
            Iterator linkages = getVariable(key).iterator();

            while (linkages.hasNext()) {
                VariableLinkage vl = (VariableLinkage) linkages.next();
                vl.loadDefaultValue(aSuiteModel, variableModel, false);
                if (variableModel.getSuperModel().isValueRequired() && ((vl.getValue()).equals(""))) {
                    valueMissing = true;
                }
            }
        }

        if (!valueMissing) {
            setConfigured(true);
        } else {
            setConfigured(false);
        }

        return configured;
    }

    /** returns the status of the product
     * @return the status */
    public int getStatus() {
        return status;
    }

    /** returns whether the product is editable
     * @return returns the editability status of the product */
    public boolean isEditable() {
        return editable;
    }

    /** setter method for editable status
     * @param newEditable boolean to set state to */
    public void setEditable(boolean newEditable) {
        editable = newEditable;
    }

    /** accessor method for the installation main
     * @return the installation main command model */
    public CommandModel getInstallMain() {
        return installBundle.getMain();
    }

    /** accessor method for the upgrade main
     * @return the upgrade main CommandModel */
    public CommandModel getUpgradeMain() {
        return upgradeBundle.getMain();
    }

    /** accessor method for the uninstall main
     * @return the uninstall main CommandModel */
    public CommandModel getUninstallMain() {
        return uninstallBundle.getMain();
    }

    // Field accessor methods

    /** Gets the versionchecker reference
     * @return the command model for the version checker */
    public CommandModel getVersionChecker() {
        return installBundle.getVersionChecker();
    }

    /** Accessor get entry
     * @return the entry accessor 
     */
    public CommandModel getInstallEntry() {
        return installBundle.getEntry();
    }

    /** retry method accessor
     * @return the retry method accessor */
    public CommandModel getInstallRetry() {
        return installBundle.getRetry();
    }

    /** gets the install exit
     * @return the install exit command model */
    public CommandModel getInstallExit() {
        return installBundle.getExit();
    }

    /** gets the upgrade entry
     * @return the upgrade entry command model */
    public CommandModel getUpgradeEntry() {
        return upgradeBundle.getEntry();
    }

    /** gets the upgrade retry
     * @return the upgrade retry command model */
    public CommandModel getUpgradeRetry() {
        return upgradeBundle.getRetry();
    }

    /** gets the upgrade exit
     * @return the upgrade exit command model */
    public CommandModel getUpgradeExit() {
        return upgradeBundle.getExit();
    }

    /** gets the uninstall entry
     * @return gets the command model for the product uninstall */
    public CommandModel getUninstallEntry() {
        return uninstallBundle.getEntry();
    }

    /** gets the uninstall retry
     * @return the uninstall retry command model */
    public CommandModel getUninstallRetry() {
        return uninstallBundle.getRetry();
    }

    /** gets the uninstall exit
     * @return the uninstall exit command model */
    public CommandModel getUninstallExit() {
        return uninstallBundle.getExit();
    }

    /** sets the version checker
     * @param cm the Command model object to add as a version_checker */
    public void setVersionChecker(CommandLineModel cm) {
        installBundle.setVersionChecker(cm);
    }

    /** sets the entry model
     * @param cm the Command model object to add as entry for installation
     * @see CommandLineModel for arguments */
    public void setInstallEntry(CommandLineModel cm) {
        if (cm == null || cm.isInstall()) {
            installBundle.setEntry(cm);
        }
    }

    /** sets the retry when command fails
     * @param cm the Command model object which is retried if necessary */
    public void setInstallRetry(CommandLineModel cm) {
        if (cm == null || cm.isInstall()) {
            installBundle.setRetry(cm);
        }
    }

    /** sets the exit action for the current installation process
     * @param cm the CommandModel reference of the install exit */
    public void setInstallExit(CommandLineModel cm) {
        if (cm == null || cm.isInstall()) {
            installBundle.setExit(cm);
        }
    }

    /** sets the upgrade entry
     * @param cm the command model representing the upgrade process */
    public void setUpgradeEntry(CommandLineModel cm) {
        if (cm == null || cm.isUpgrade()) {
            upgradeBundle.setEntry(cm);
        }
    }

    /** command model which retries the upgrade
     * @param cm the command model representing the retry attempts for upgrade */
    public void setUpgradeRetry(CommandLineModel cm) {
        if (cm == null || cm.isUpgrade()) {
            upgradeBundle.setRetry(cm);
        }
    }

    /** command model which represents the exit from the upgrade
     * @param cm the command model referencing the upgrade exit */
    public void setUpgradeExit(CommandLineModel cm) {
        if (cm == null || cm.isUpgrade()) {
            upgradeBundle.setExit(cm);
        }
    }

    /** command model which represents entry for uninstall of the existing product
     * @param cm the command model referencing uninstall entry */
    public void setUninstallEntry(CommandLineModel cm) {
        if (cm == null || cm.isUninstall()) {
            uninstallBundle.setEntry(cm);
        }
    }

    /** command model which represents retry for uninstall of the product
     * @param cm the command model refrencing uninstall retry attempts */
    public void setUninstallRetry(CommandLineModel cm) {
        if (cm == null || cm.isUninstall()) {
            uninstallBundle.setRetry(cm);
        }
    }

    /** sets the command to exit from the uninstall of the product
     * @param cm the command model referencing the product exit */
    public void setUninstallExit(CommandLineModel cm) {
        if (cm == null || cm.isUninstall()) {
            uninstallBundle.setExit(cm);
        }
    }

    /**
     * Process the event for installation begun.
     */
    public void processInstallBegun() {
        TraceLogger.getInstance().trace();

        status = STATUS_INSTALL_INPROCESS;

        if (ilisteners != null && (!(ilisteners.isEmpty()))) {
            Iterator i = ilisteners.iterator();
            while (i.hasNext()) {
                ((ProductInstallListener) i.next()).installBegun();
            }
            i = null;
        }
    }

    /** Does all process begin and install complete actions for this stage
     * @param stage 0 install, 1 upgrade, 2 uninstall
     * @param pce status of the install */
    public void processInstallComplete(int stage, ProductInstallEvent pce) {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                new Integer(stage), pce
                });

        Object o = pce.getSource();

        CommandBundle cb = getBundle(stage);
        pce.getMessage();

        //Error or reboot
        if (pce.getReturnCode() < 0) {
            status = pce.getReturnCode();
            sendProductComplete(stage, pce.getMessage());

            return;
        }

        incrementInstallStage();

        if (o == cb.getUserPrograms()) {
            if (cb.getVersionChecker() == null && cb.getEntry() == null && cb.getMain() == null && cb.getExit() == null) {
                status = pce.getReturnCode();
                sendProductComplete(stage, pce.getMessage());
            } else {
                //May still be some stages..... not done yet
                status = STATUS_INSTALL_INPROCESS;

                commandSequence(stage, pce);
            }
        } else if (o == cb.getVersionChecker()) {
            if (cb.getEntry() == null && cb.getMain() == null && cb.getExit() == null) {
                status = pce.getReturnCode();
                sendProductComplete(stage, pce.getMessage());
            } else {
                //May still be some stages..... not done yet
                status = STATUS_INSTALL_INPROCESS;

                commandSequence(stage, pce);
            }
        } else if (o == cb.getMediaJar()) {
            if (cb.getEntry() == null && cb.getMain() == null && cb.getExit() == null) {
                status = pce.getReturnCode();
                sendProductComplete(stage, pce.getMessage());
            } else {
                //May still be some stages..... not done yet
                status = STATUS_INSTALL_INPROCESS;

                commandSequence(stage, pce);
            }
        } else if ((o == cb.getEntry() && cb.getEntry().getRolePrefix().compareTo(getPrefix(stage) + "_entry_") == 0)) {
            // if we have no exit or main commands it is safe to exit now.
            if (cb.getMain() == null && cb.getExit() == null) {
                status = pce.getReturnCode();
                sendProductComplete(stage, pce.getMessage());
            } else {
                status = STATUS_INSTALL_INPROCESS;
                commandSequence(stage, pce);
            }
        } else if ((cb.getMain() != null) && (o == cb.getMain())) {
            if (((pce.getReturnCode() < 0) && (cb.getRetry() != null)) || (cb.getExit() != null)) {
                //May still be some stages..... not done yet
                status = STATUS_INSTALL_INPROCESS;
                commandSequence(stage, pce);
            } else {
                status = pce.getReturnCode();
                sendProductComplete(stage, pce.getMessage());
            }
        } else if (!retriedOnce && ((cb.getRetry() != null) && (o == cb.getRetry()) && (cb.getRetry().getRolePrefix()).compareTo(getPrefix(stage) + "_retry_") == 0)) {
            //May still be some stages..... not done yet
            status = STATUS_INSTALL_INPROCESS;
            retriedOnce = true;
            commandSequence(stage, pce);
        } else if ((cb.getExit() != null) && (o == cb.getExit())) {
            status = pce.getReturnCode();
            sendProductComplete(stage, pce.getMessage());
        }

    }

    /** Does all process begin and install complete actions for this stage
     * @param pce status of the uninstall process */
    public void processUninstallComplete(ProductInstallEvent pce) {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                pce
                });

        //Same clean up action as install complete only on a different path
        processInstallComplete(CommandLineModel.COMMAND_MODE_UNINSTALL, pce);
    }

    /** serializes this object and all sub-objects
     * @param outputLocation the file where the structure is persisted to
     * @throws IOException thrown when a problem occurs reading or writing data */
    public void serialize(File outputLocation) throws IOException {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                outputLocation
                });

        if (outputLocation.exists()) {
            //Delete the file.
            outputLocation.delete();
        }
        FileOutputStream fos = new FileOutputStream(outputLocation);
        GZIPOutputStream zos = new GZIPOutputStream(fos);
        BufferedOutputStream os = new BufferedOutputStream(zos);
        ObjectOutputStream oos = new ObjectOutputStream(os);

        // The very first thing that we write to the ObjectOutputStream is a builder version.
        oos.writeObject(LEGACY_BUILDER_VERSION);

        // We need to set the current serial version of the builder that is being used.
        setSerializerVersion(getBuildPropertiesAccessor().getVersion());
        // We must also set the list of all versions of the Application Environment Wrapper with which this ProductModel will
        // be compatible.
        setValidDeserializerVersions(getBuildPropertiesAccessor().getCompatibleApplicationWrappers());

        // External jars are placed within a subdirectory named after the bean id.
        setExternalSupportJarsSubdirectory(getBeanId());

        // Can our resources into a jar named after the output file without its extension.
        Map resourceFiles = getResourceFiles(getSupportedLocales());
        File tempFile =
        SuiteCanner.canSuiteFiles(new HashMap(resourceFiles), new File(outputLocation.toString().substring(0,
                                                                                                           outputLocation.toString()
                                                                                                                         .lastIndexOf('.'))),
                                  getExternalSupportJarsSubdirectory());
        if (tempFile != null && tempFile.exists()) {

            byte[] canData = new byte[(int) tempFile.length()];
            InputStream fis = new FileInputStream(tempFile);
            BufferedInputStream bis = new BufferedInputStream(fis);
            bis.read(canData, 0, (int) tempFile.length());
            bis.close();
            bis = null;
            fis.close();
            fis = null;

            // writer our jar length
            oos.writeObject(new Integer((int) tempFile.length()));

            // now our jar
            oos.write(canData);

            tempFile.delete();
        }

        // Temporarily replace the support jars with their names formatted for the external support jar
        // subdirectory while this model is written.
        Vector originalJavaSupportJarsVector = getJavaSupportJars();
        Vector replacementJavaSupportJarsVector = new Vector();
        for (int i = 0; i < originalJavaSupportJarsVector.size(); i++) {
            replacementJavaSupportJarsVector.add(new File(BeanFactory.formatExternalJarName(originalJavaSupportJarsVector.elementAt(i)
                                                                                                                         .toString(),
                                                                                            getExternalSupportJarsSubdirectory())));
        }
        setJavaSupportJars(replacementJavaSupportJarsVector);

        oos.writeObject(this);
        oos.flush();
        oos.close();
        oos = null;
        zos.close();
        zos = null;
        os.close();
        os = null;
        fos.close();
        fos = null;

        // Restore the javaSupportJars
        setJavaSupportJars(originalJavaSupportJarsVector);
    }

    /** deserializes this object from the supplied location.
     * @param inputLocation the file where the structure is persisted from
     * @return a ProductModel object
     * @throws ClassCastException thrown when a cast exception occurs or the version is not compatible
     * @throws ClassNotFoundException thrown when a class is not found
     * @throws IOException thrown when a problem occurs reading or writing data */
    public static ProductModel deserialize(File inputLocation) throws ClassCastException,
                                                              ClassNotFoundException,
                                                              IOException {
        File tempFile = null;
        byte[] canData;
        ProductModel result = null;
        BuildPropertiesAccessor bpa = new BuildPropertiesAccessor();

        if ((inputLocation == null) || (!inputLocation.exists())) {
            throw new FileNotFoundException();
        }
        FileInputStream fis = new FileInputStream(inputLocation);
        ObjectInputStream ois = null;
        FileOutputStream fos = null;
        JarInputStream jis_zip = null;
        try {
            GZIPInputStream zis = new GZIPInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(zis);
            ois = new ObjectInputStream(bis);

            // first read the version of the serializer
            try {
                ois.readObject();
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }

            // first get our canned jar
            Integer canData_length = (Integer) ois.readObject();
            canData = new byte[canData_length.intValue()];
            ois.readFully(canData);

            // and write it out
            tempFile = new File(inputLocation + ".jar"); //$NON-NLS-1$
            fos = new FileOutputStream(tempFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(canData);
            bos.flush();
            bos.close();
            bos = null;
            fos.close();
            fos = null;

            // extract the jar
            jis_zip = new JarInputStream(new FileInputStream(tempFile));
            jis_zip.getManifest();
            JarEntry entry = jis_zip.getNextJarEntry();
            while (entry != null) {

                // prepare our output files
                File outputFile = entryFile(new File("."), entry.getName()); //$NON-NLS-1$
                if (!(outputFile.getParentFile().exists())) {
                    outputFile.getParentFile().mkdirs();
                }
                // write the file
                fos = new FileOutputStream(outputFile);
                bos = new BufferedOutputStream(fos);
                byte buf[] = new byte[4096];
                int i = jis_zip.read(buf, 0, 4096);
                while (i != -1) {
                    bos.write(buf, 0, i);
                    i = jis_zip.read(buf, 0, 4096);
                }
                bos.flush();
                bos.close();
                bos = null;
                fos.close();
                fos = null;

                // keep the entry's modification time
                outputFile.setLastModified(entry.getTime());
                // and finally a real classloading classpath entry
                PartitionedClassLoaderManager.getInstance().addClasspathEntry(entry, outputFile);

                // get the next entry
                entry = jis_zip.getNextJarEntry();
            }
            jis_zip.close();
            jis_zip = null;

            // now read the model itself
            result = (ProductModel) ois.readObject();

            if (tempFile.exists()) {
                tempFile.delete();
            }

            fis.close();
            fis = null;
            zis.close();
            zis = null;
            bis.close();
            bis = null;

            tempFile = null;
            canData = null;
        } finally {
            closeQuietly(fos);
            closeQuietly(jis_zip);
            closeQuietly(ois);
            closeQuietly(fis);
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }

        if (!(result.getValidDeserializerVersions().contains(bpa.getVersion()))
            && (!(bpa.getCompatibleApplicationWrappers().contains(result.getSerializerVersion())))) {
            MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                           "Builder Version SER Invalid", //$NON-NLS-1$
                                                                           "ProductModel", 0, new String[] { //$NON-NLS-1$ //$NON-NLS-2$
                                                                                result.getSerializerVersion(), bpa.getVersion()
                                                                           }));
            throw new ClassCastException();
        }

        return result;
    }

    /** gets the lines of the log files of all command models
     * @return the log lines, or null on error */
    public List getLogs() {
        ArrayList ret = null;
        try {
            ret = new ArrayList();
            for (int i = 0; i <= 2; i++) {
                CommandBundle b = getBundle(i);
                if (b.getVersionChecker() != null && b.getVersionChecker().hasLog()) {
                    File f = new File(workingPath, b.getVersionChecker().getLogFileName());
                    if (f.exists())
                    ret.addAll(readLog(f));
                }

                if (b.getEntry() != null && b.getEntry().hasLog()) {
                    File f = new File(workingPath, b.getEntry().getLogFileName());
                    if (f.exists())
                    ret.addAll(readLog(f));
                }

                if (b.getRetry() != null && b.getRetry().hasLog()) {
                    File f = new File(workingPath, b.getRetry().getLogFileName());
                    if (f.exists())
                    ret.addAll(readLog(f));
                }

                if (b.getMain() != null && b.getMain().hasLog()) {
                    File f = new File(workingPath, b.getMain().getLogFileName());
                    if (f.exists())
                    ret.addAll(readLog(f));
                }

                if (b.getExit() != null && b.getExit().hasLog()) {
                    File f = new File(workingPath, b.getExit().getLogFileName());
                    if (f.exists())
                    ret.addAll(readLog(f));
                }
            }
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    /**
     * This method returns the set of key/value pair for the generated response files of the
     * CommandModels of the install bundle.  Checker, entry, main and exit
     * are set, if they are defined.
     */
    public java.util.Properties getResponseFileNames() {
        if (responseFileNames == null) {
            String key = null;
            String value = null;
            String id = this.getBeanId() + "."; //returns bean id + .
            CommandBundle cb = this.getBundle(CommandLineModel.COMMAND_MODE_INSTALL);
            responseFileNames = new Properties();
            //checker
            if (cb.getVersionChecker() != null && !((CommandLineModel) cb.getVersionChecker()).getResponseFileName().equals("")) { //$NON-NLS-1$
                key = id + RESPONSE_FILE_NAME + VERSIONCHECKER_STAGE;
                // the file name is the bean id plus the stage number plus the response file name
                value =
                this.getBeanId() + VERSIONCHECKER_STAGE
                    + new File(((CommandLineModel) cb.getVersionChecker()).getResponseFileName()).getName();
                responseFileNames.setProperty(key, value);
            }

            //entry
            if (cb.getEntry() != null && !((CommandLineModel) cb.getEntry()).getResponseFileName().equals("")) { //$NON-NLS-1$
                key = id + RESPONSE_FILE_NAME + ENTRY_STAGE;
                value =
                this.getBeanId() + ENTRY_STAGE + new File(((CommandLineModel) cb.getEntry()).getResponseFileName()).getName();
                responseFileNames.setProperty(key, value);
            }
            //main
            if (cb.getMain() != null && !((CommandLineModel) cb.getMain()).getResponseFileName().equals("")) { //$NON-NLS-1$
                key = id + RESPONSE_FILE_NAME + MAIN_STAGE;
                value =
                this.getBeanId() + MAIN_STAGE + new File(((CommandLineModel) cb.getMain()).getResponseFileName()).getName();
                responseFileNames.setProperty(key, value);
            }
            //exit
            if (cb.getExit() != null && !((CommandLineModel) cb.getExit()).getResponseFileName().equals("")) { //$NON-NLS-1$
                key = id + RESPONSE_FILE_NAME + EXIT_STAGE;
                value =
                this.getBeanId() + EXIT_STAGE + new File(((CommandLineModel) cb.getExit()).getResponseFileName()).getName();
                responseFileNames.setProperty(key, value);
            }
        }
        return this.responseFileNames;
    }

    /** This returns the set of capabilities that this product may provide.
     * If no capabilities are provided, returns a Set of size 0.
     * @return an unmodifiable view of the Set of capabilities that this product has.
     */
    public Set providesCapabilities() {
        if (this.provides == null) {
            this.provides = new HashMap();
        }
        return Collections.unmodifiableSet(this.provides.keySet());
    }

    /**
     * This method returns all of the capabilities on which this ProductModel requires.
     * If no capabilities are required, returns a Set of size 0.
     * @return an unmodifiable view of the Set of requirements which this product has.
     */
    public Set requiresCapabilities() {
        if (this.requires == null) {
            this.requires = new HashSet();
        }
        return Collections.unmodifiableSet(this.requires);
    }

    /**
     * Evaluates whether this product requires the supplied capability.
     * @param capabilityName the capability whose status we wish to determine
     * @return a boolean result indicating whether the application's requirements
     * contain the one being asked about.
     */
    public boolean requiresCapability(ProductCapability capabilityName) {

        if (this.requires == null) {
            return false;
        }
        return requires.contains(capabilityName.getNameKey());
    }

    /** add a new requirement.
     * @param aCapabilityResourceId is the resource ID of the requirement to be added.
     *
     * @see #removeRequiredCapability(String)
     * @see #providesCapabilities
     * @see #requiresCapabilities
     */
    public void addRequiredCapability(String aCapabilityResourceId) {
        // A requirement cannot already be provided.
        if (this.requires == null) {
            this.requires = new HashSet();
        }
        this.requires.add(aCapabilityResourceId);
        if (provides != null && provides.keySet().contains(aCapabilityResourceId)) {
            provides.remove(aCapabilityResourceId);
        }
    }

    /** remove an existing requirement.
     * @param aCapabilityResourceId is the resourceId of the existing requirement which
     * is being removed.
     * @see #addRequiredCapability(String)
     */
    public void removeRequiredCapability(String aCapabilityResourceId) {
        if (this.requires != null) {
            this.requires.remove(aCapabilityResourceId);
        }
    }

    /** adds an InstallFileSet to this product.
     * @param locale is the Locale we are setting the fileset for
     * @param fs fileset to add */
    public void addFileset(Locale locale, InstallFileSet fs) {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                locale, fs
                });

        Set s = new HashSet();
        s.add(fs);

        if (fileSets.containsKey(locale)) {
            getFileSets(locale).add(fs);
        } else {
            fileSets.put(locale, s);
        }
    }

    /** get a set of InstallFileSets for this product.
     * @param locale the locale of the filesets returned
     * @return the set of the filesets available for this product */
    public Set getFileSets(Locale locale) {
        // If there is no set for the locale, fall back to the locale's language without the country.

        Set s = (Set) fileSets.get(locale);
        if (s == null) {
            s = (Set) fileSets.get(new Locale(locale.getLanguage(), ""));

            // for the default locale use the only set there is.
            if (s == null && locale.equals(LanguageTagMap.getLocale("default")) && fileSets.size() == 1) {
                s = (Set) fileSets.get(fileSets.keySet().toArray()[0]);
            }
            if (s == null) {
                return new HashSet();
            }
        }
        TraceLogger.getInstance()
                   .trace(new Object[] {
                locale
                });

        return s;
    }

    /** get a set of ALL InstallFileSets associated with this product for every language.
     * @return the map of filesets */
    public Map getFileSetsMap() {
        return fileSets;
    }

    /**
     * Returns the files of the manifests of all file sets. Keys are the file names, and values are the files.
     * @return map of all of the manifest files for this product
     */
    public Map getManifestFiles() {
        Map returnMe = new HashMap();
        Iterator locales = this.getFileSetsMap().keySet().iterator();
        Locale nextLocale;
        while (locales.hasNext()) {
            nextLocale = (Locale) locales.next();
            // get the fileset manifests and add keys to keyset and values to values...
            Iterator fileset = ((Set) this.fileSets.get(nextLocale)).iterator();
            InstallFileSet infs;
            while (fileset.hasNext()) {
                infs = (InstallFileSet) fileset.next();
                String baseDir = infs.getMediaRootString(nextLocale);
                Iterator j = infs.getManifest().getEntries().keySet().iterator();
                while (j.hasNext()) {
                    File f = new File(baseDir + "/" + (String) j.next());
                    returnMe.put(f.toString(), f);
                }
            }
        }
        return returnMe;
    }

    /** set of variables that may be used by this product.
     * @return variables of this product */
    public Map getVariables() {
        if (variables == null) {
            variables = new HashMap();
        }
        return Collections.unmodifiableMap(variables);
    }

    /**
     * This method returns all of the resource files on which this ProductModel depends.  This includes all of the
     * resource files from the product's description, command bundles, FileSets, VariableLinkages, VariableModels
     * and support jars.
     *
     * @return a Map of resource files on which this product has a dependency.
     */
    public Map getResourceFiles(Set s) {
        return getResourceFiles(s, false);
    }

    /**
     * This method returns all of the resource files on which this ProductModel depends.  This includes all of the
     * resource files from the product's description, command bundles, FileSets, VariableLinkages, VariableModels
     * and support jars.
     *
     * @param formatExternalJarNames whether or not the support jar names are to be formatted for the external support jar subdirectory.
     *
     * @return a Map of resource files on which this product has a dependency.
     */
    public Map getResourceFiles(Set s, boolean formatExternalJarNames) {
        Map returnMe = new HashMap();

        returnMe.putAll(this.description.getResourceFiles(s));
        returnMe.putAll(this.getBundle(CommandLineModel.COMMAND_MODE_INSTALL).getResourceFiles(s));
        returnMe.putAll(this.getBundle(CommandLineModel.COMMAND_MODE_UPGRADE).getResourceFiles(s));
        returnMe.putAll(this.getBundle(CommandLineModel.COMMAND_MODE_UNINSTALL).getResourceFiles(s));

        Iterator ifs = s.iterator();
        while (ifs.hasNext()) {
            Iterator filesetsIterator = this.getFileSets((Locale) ifs.next()).iterator();
            InstallFileSet fs;
            while (filesetsIterator.hasNext()) {
                fs = (InstallFileSet) filesetsIterator.next();
                returnMe.putAll(fs.getResourceFiles(s));
            }
        }

        if (variables != null) {
            Iterator variablesIterator = variables.keySet().iterator();
            while (variablesIterator.hasNext()) {
                Iterator linkagesIterator = this.getVariable((String) variablesIterator.next()).iterator();
                while (linkagesIterator.hasNext()) {
                    VariableLinkage vl = (VariableLinkage) linkagesIterator.next();
                    returnMe.putAll(vl.getResourceFiles(s));
                }
            }
        }

        if (definitions != null) {
            Iterator definitionsIterator = definitions.iterator();
            while (definitionsIterator.hasNext()) {
                VariableModel vm = (VariableModel) definitionsIterator.next();
                returnMe.putAll(vm.getResourceFiles(s));
            }
        }

        if (provides != null) {
            Iterator providesIterator = provides.keySet().iterator();
            while (providesIterator.hasNext()) {
                String ldc = (String) providesIterator.next();
                String tempCapResource = (String) provides.get(ldc);
                for (Object capFile : getResourceFiles(s, tempCapResource)) {
                    returnMe.put(capFile.toString(), capFile);
                }
            }
        }

        for (int i = 0; i < getJavaSupportJars().size(); i++) {
            if (formatExternalJarNames) {
                String formattedJarName =
                BeanFactory.formatExternalJarName(((File) getJavaSupportJars().elementAt(i)).toString(),
                                                  getExternalSupportJarsSubdirectory());
                returnMe.put(formattedJarName, new File(formattedJarName));
            } else {
                returnMe.put((getJavaSupportJars().elementAt(i)).toString(), getJavaSupportJars().elementAt(i));
            }
        }

        return returnMe;
    }

    /**
     * This method returns the resource files associated with the given class: the class file or properties
     * file, and the first existing localized class or properties file for each locale.
     * @return a Set of files on which this class depends.
     */
    Set getResourceFiles(Set s, String name) {
        // The name that comes in will be a fully-qualified name to a class.
        String withoutDots = name.replace('.', '/');
        HashSet returnMe = new HashSet();

        Iterator i = s.iterator();
        while (i.hasNext()) {
            Locale l = (Locale) i.next();

            // Walk through the possible localized resources for this particular locale.
            File myFile = new File(withoutDots + "_" + l.getLanguage() + "_" + l.getCountry() + ".class");

            if (myFile.exists()) {
                returnMe.add(myFile);
            } else {
                myFile = new File(withoutDots + "_" + l.getLanguage() + ".class");

                if (myFile.exists()) {
                    returnMe.add(myFile);
                } else {
                    myFile = new File(withoutDots + "_" + l.getLanguage() + "_" + l.getCountry() + ".properties");

                    if (myFile.exists()) {
                        returnMe.add(myFile);
                    } else {
                        myFile = new File(withoutDots + "_" + l.getLanguage() + ".properties");

                        if (myFile.exists()) {
                            returnMe.add(myFile);
                        }
                    }
                }
            }
        }

        // Now look for the class file.
        File myFile = new File(withoutDots + ".class");

        if (myFile.exists()) {
            returnMe.add(myFile);
        } else {
            //If the class didn't exist, look for the properties file.
            myFile = new File(withoutDots + ".properties");
            if (myFile.exists()) {
                returnMe.add(myFile);
            }
        }
        return returnMe;
    }

    /**
     * This method calls reloadResources() on the description, the command bundles, the file sets,
     * the variable linkages and the variable definitions.
     */
    public void reloadResources() {
        this.description.reloadResources();

        this.getBundle(CommandLineModel.COMMAND_MODE_INSTALL).reloadResources();
        this.getBundle(CommandLineModel.COMMAND_MODE_UPGRADE).reloadResources();
        this.getBundle(CommandLineModel.COMMAND_MODE_UNINSTALL).reloadResources();

        Iterator i = fileSets.keySet().iterator();
        while (i.hasNext()) {
            Iterator fileSetsIterator = this.getFileSets((Locale) i.next()).iterator();
            InstallFileSet fs = null;
            while (fileSetsIterator.hasNext()) {
                fs = (InstallFileSet) fileSetsIterator.next();
                fs.reloadResources();
            }
        }

        if (variables != null) {
            Iterator variablesIterator = variables.keySet().iterator();
            while (variablesIterator.hasNext()) {
                Iterator varLinkagesIterator = this.getVariable((String) variablesIterator.next()).iterator();
                while (varLinkagesIterator.hasNext()) {
                    VariableLinkage vl = (VariableLinkage) varLinkagesIterator.next();
                    vl.reloadResources();
                }
            }
        }

        if (definitions != null) {
            Iterator definitionsIterator = definitions.iterator();
            while (definitionsIterator.hasNext()) {
                VariableModel vm = (VariableModel) definitionsIterator.next();
                vm.reloadResources();
            }
        }
    }

    /**
     * This method lets the ProductModel know whether it is to be in debug mode.  By default,
     * ProductModels are not in debug mode.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * This method returns the state of the debug flag.  If this value is not set,
     * then it is false.
     */
    public boolean getDebug() {
        return this.debug;
    }

    /**
     * This method will return all of the capabilities defined in the ProductModel.
     * @see #providesCapabilities()
     */
    Map capMap() {
        if (this.provides == null) {
            this.provides = new HashMap();
        }
        return Collections.unmodifiableMap(provides);
    }

    String getCapResource(String capMapKey) {
        if (this.provides == null) {
            this.provides = new HashMap();
        }
        return (String) this.provides.get(capMapKey);
    }

    /**
     * This sets whether this product should be installed first or last, replacing the
     * current priority with 0 or Integer.MAX_VALUE.
     * @param isFirst
     */
    void setSuitePriority(boolean isFirst) {
        if (isFirst) {
            this.installationPriority = 0;
        } else {
            this.installationPriority = Integer.MAX_VALUE;
        }
    }

    void addProvidedCapability(String capResourceId, String capResource) {
        if (this.provides == null) {
            this.provides = new HashMap();
        }
        this.provides.put(capResourceId, capResource);
        if (this.requires != null) {
            if (this.requires.contains(capResourceId)) {
                this.requires.remove(capResourceId);
            }
        }
    }

    /** remove an existing capability.
     * @param aCapabilityResourceId is the resourceId of the existing capability which
     * is being removed.
     * @see #addProvidedCapability(String, String)
     */
    void removeProvidedCapability(String aCapabilityResourceId) {
        if (this.provides != null) {
            this.provides.remove(aCapabilityResourceId);
        }
    }

    /** It is NOT possible to add a prerequisite to a ProductModel if
     * that unit is already a conflictor with this one.  In this case,
     * nothing is done.
     * @param aPrerequisite is a new prerequisite for this product.
     *
     * @see #removePrerequisite(ProductDescription)
     * @see #getPrerequisites()
     * @see #addConflict(ProductDescription)
     * @see #removeConflict(ProductDescription)
     */
    public void addPrerequisite(ProductDescription aPrerequisite) {
        if ((this.conflicts != null) && (this.conflicts.contains(aPrerequisite))) {
            return;
        }
        if (this.prerequisites == null) {
            this.prerequisites = new HashSet();
        }
        this.prerequisites.add(aPrerequisite);
    }

    /** Remove an existing prerequisite from this ProductModel.
     * @param aPrerequisite is the details of the prerequisite to be removed
     *
     * @see #addPrerequisite(ProductDescription)
     * @see #addConflict(ProductDescription)
     * @see #removeConflict(ProductDescription)
     */
    public void removePrerequisite(ProductDescription aPrerequisite) {
        if (this.prerequisites != null) {
            this.prerequisites.remove(aPrerequisite);
        }
    }

    /** It is NOT possible to add a requisiteOf relationship to a ProductModel if
     * that unit is already a conflictor with this one.  In this case,
     * nothing is done.
     * @param aRequisiteOf is a product that requires this product.
     *
     * @see #removeRequisiteOf(ProductDescription)
     * @see #getRequisiteOf()
     * @see #addConflict(ProductDescription)
     * @see #removeConflict(ProductDescription)
     */
    public void addRequisiteOf(ProductDescription aRequisiteOf) {
        if ((this.conflicts != null) && (conflicts.contains(aRequisiteOf))) {
            return;
        }
        if (this.requisiteOfSet == null) {
            this.requisiteOfSet = new HashSet();
        }
        this.requisiteOfSet.add(aRequisiteOf);
    }

    /** Remove an existing requisiteOf relationship from this ProductModel.
     * @param aRequisiteOf is the product to be removed.
     *
     * @see #addRequisiteOf(ProductDescription)
     * @see #addConflict(ProductDescription)
     * @see #removeConflict(ProductDescription)
     */
    public void removeRequisiteOf(ProductDescription aRequisiteOf) {
        if (this.requisiteOfSet != null) {
            this.requisiteOfSet.remove(aRequisiteOf);
        }
    }

    /** adds a category to which this product belongs.
     * @param aCategoryName the name of the category to be added.
     * @see #removeCategory(String)
     */
    void addCategory(String aCategoryName) {
        if (this.categories == null) {
            this.categories = new HashSet();
        }
        this.categories.add(aCategoryName);
    }

    /**
     * Remove the category, if it existed.
     * @param aCategoryName
     */
    void removeCategory(String aCategoryName) {
        if (this.categories != null) {
            this.categories.remove(aCategoryName);
        }
    }

    /** add a conflict. A conflict is not added if the unit being added
     * is already a Prerequisite or RequisiteOf.  In this case, nothing is done.
     * @param aConflictDescription is the description of the conflicting product
     *
     * @see #removeConflict(ProductDescription)
     * @see #addPrerequisite(ProductDescription)
     * @see #addRequisiteOf(ProductDescription)
     */
    void addConflict(ProductDescription aConflictDescription) {
        if ((this.prerequisites != null) && (this.prerequisites.contains(aConflictDescription))) {
            return;
        }
        if ((this.requisiteOfSet != null) && (requisiteOfSet.contains(aConflictDescription))) {
            return;
        }

        if (this.conflicts == null) {
            conflicts = new HashSet();
        }
        conflicts.add(aConflictDescription);
    }

    /** removes a conflict.
     * @param aConflictDescription is the description of the product whose removal as a conflict is being requested.
     *
     * @see #addConflict(ProductDescription)
     */
    void removeConflict(ProductDescription aConflictDescription) {
        if (this.conflicts != null) {
            this.conflicts.remove(aConflictDescription);
        }
    }

    // Private stuff

    /** reads the log into an arraylist
     * @param lf logfile reference
     * @return the structure containing the logfile data
     * @throws IOException thrown when a problem occurs reading or writing data */
    private List readLog(File lf) throws IOException {
        BufferedReader br = new BufferedReader(BeanUtils.getInputStreamReader(lf));
        ArrayList ret = new ArrayList();
        String line = null;
        while ((line = br.readLine()) != null)
        ret.add(line);
        br.close();
        br = null;
        return ret;
    }

    /** Send product information complete
     * @param stage 0 install, 1 upgrade, 2 uninstall
     * @param message message type */
    private void sendProductComplete(int stage, String message) {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                new Integer(stage), message
                });

        if (ilisteners != null && (!(ilisteners.isEmpty()))) {
            Iterator i = ilisteners.iterator();
            ProductInstallEvent pce;
            pce = new ProductInstallEvent(this, message, status);
            while (i.hasNext()) {
                if (stage == CommandLineModel.COMMAND_MODE_UNINSTALL) {
                    ((ProductInstallListener) i.next()).uninstallComplete(pce);
                } else {
                    ((ProductInstallListener) i.next()).installComplete(pce);
                }
            }
            i = null;
        }
    }

    /**
     * @param installStage The installStage to set.
     */
    private void setInstallStage(int installStage) {
        this.installStage = installStage;
    }

    /**
     * @return Returns the installStage.
     */
    protected int getInstallStage() {
        return installStage;
    }

    /** advances the install stage
     */
    public void incrementInstallStage() {
        if (installStage < COMPLETE_STAGE) {
            installStage++;
        }
    }

    /**
     * @return Returns the commandModel for the particular install stage. May be a plain command or a jar get command.
     */
    private CommandModel getInstallStageProgram() {
        CommandBundle b = getBundle(commandStage);
        CommandModel returnMe;
        if (getInstallStage() == USERPROGRAMSJAR_STAGE) {
            if (!doUserProgramsExist(getInstallEngineReference().getLocale())) {
                returnMe = null;
            } else {
                returnMe = b.getUserPrograms();
            }
        } else {
            switch (getInstallStage()) {
            case VERSIONCHECKER_STAGE:
                returnMe = b.getVersionChecker();
                break;
            case MEDIAJAR_STAGE:
                returnMe = b.getMediaJar();
                break;
            case ENTRY_STAGE:
                returnMe = b.getEntry();
                break;
            case MAIN_STAGE:
                returnMe = b.getMain();
                break;
            case EXIT_STAGE:
                returnMe = b.getExit();
                break;
            default:
                returnMe = null;
            }
        }
        TraceLogger.getInstance().trace(returnMe);
        return returnMe;
    }

    /**
     * This convenience method returns a map with install stage as the key and the role postfix for each.
     * @return the map of stages to role postfixes
     */
    private Map getStageRoleMap() {
        if (stageRoleMap == null) {
            stageRoleMap = new HashMap();
            stageRoleMap.put(new Integer(VERSIONCHECKER_STAGE), "_predeployment_checker_");
            stageRoleMap.put(new Integer(ENTRY_STAGE), "_entry_");
            stageRoleMap.put(new Integer(MAIN_STAGE), "_main_");
            stageRoleMap.put(new Integer(EXIT_STAGE), "_exit_");
            stageRoleMap.put(new Integer(COMPLETE_STAGE), ""); // complete.
            
        }
        return stageRoleMap;
    }

    /**
     * @return the role postfix for the current install stage, appended to the install, upgrade or
     * uninstall prefix, e.g. _entry_ for install_entry_.
     */
    private String getRolePrefix() {

        return (String) getStageRoleMap().get(new Integer(getInstallStage()));
    }

    /** prepares and executes the CommandModels
     * @param stage 0 install, 1 upgrade, 2 uninstall
     * @param pce product install event */
    private void commandSequence(int stage, ProductInstallEvent pce) {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                new Integer(stage), pce
                });

        commandStage = stage;
        // skip stages until we find a non null one, or finish all
        while (getInstallStage() < COMPLETE_STAGE && getInstallStageProgram() == null) {
            incrementInstallStage();
        }

        if ((getInstallStageProgram() != null) && (getInstallStage() != COMPLETE_STAGE)
            && (!(installEngine.isInterrupted()))) {
            // we can run one of the commands and that is OK

            getInstallStageProgram().setRolePrefix(getPrefix(stage) + getRolePrefix());

            // do we need to prepare for a reboot?
            if (getInstallStageProgram().shouldExecuteReboot() || getInstallStageProgram().doesReboot()) {
                getInstallEngineReference().prepareForReboot();
            }

            // record the log file name in ibmnsi.properties
            String logFileName = getInstallStageProgram().getLogFileName();
            if (logFileName != null) {
                File ibmnsiFile = new File(BeanUtils.getLogsDir());
                ibmnsiFile = new File(ibmnsiFile, "ibmnsi.properties");
                // The registry keys use the bean id in lower case
                BeanUtils.setProperty(ibmnsiFile, getBeanId().toLowerCase() + "." + "logfile_name", logFileName);
            }

            // do the business
            executeCommand(stage, getInstallStageProgram());
        } else {
            sendProductComplete(stage,
                                ResourceStringManager.getResourceString("InstallSuccessPrefix", rbname, //$NON-NLS-1$
                                                                        getDescription().toString(BeanUtils.getServerLocale())));
        }
    }

    /**
     * Returns of Set of all of the locales supported on this platform.
     */
    public static Set getSupportedLocales() {
        Set returnMe = new HashSet();
        Collection localeTags = LocaleTagMap.getLocaleTagMapValues();
        Iterator iterator = localeTags.iterator();
        while (iterator.hasNext()) {
            returnMe.add((Locale) iterator.next());
        }
        return returnMe;
    }

    /**
     * returns the role prefix for the given mode
     * @param stage 0 install, 1 upgrade, 2 uninstall
     * @return install, upgrade or uninstall
     */
    private String getPrefix(int stage) {
        String result = "install";
        if (stage == CommandLineModel.COMMAND_MODE_UNINSTALL) {
            result = "uninstall";
        } else
        if (stage == CommandLineModel.COMMAND_MODE_UPGRADE) {
            result = "upgrade";
        }
        return result;
    }

    /** executes the supplied commandModel system call
     * @param stage 0 install, 1 upgrade, 2 uninstall
     * @param cm the CommandModel representing the arguments */
    private void executeCommand(int stage, CommandModel cm) {
        TraceLogger.getInstance()
                   .trace(new Object[] {
                new Integer(stage), cm
                });

        //ok, execute it
        cm.setOwner(this);
        cm.setWorkPath(workingPath);
        cm.setTargetPath(unpackedPath);
        try {

            // Keep reference to latest one in case we have to kill it.
            setCurrentCommandModel(cm);

            cm.execute(stage);
        } catch (UnsupportedOperationException a) { //this can be thrown from execute()
            processInstallComplete
            (stage,
             new ProductInstallEvent
             (cm, a.toString(), -1024));
        }
    }

    /**
     * This is required in case we want to terminate the install of the ProductModel.
     * We will have a reference to the most recently started CommandModel. By knowing which
     * CommandModel object is doing something, we can terminate the process.  If no
     * CommandModel has been started, then the product must not be doing anything.
     */
    private void setCurrentCommandModel(CommandModel cm) {
        this.currentCommandModel = cm;
    }

    /**
     * This is required in case we want to terminate the install of the ProductModel.
     * We will have a reference to the most recently started CommandModel. By knowing which
     * CommandModel object is doing something, we can terminate the process.  If no
     * CommandModel has been started, then the product must not be doing anything.
     */
    private CommandModel getCurrentCommandModel() {
        return this.currentCommandModel;
    }

    /**
     * This method will terminate the install of the product which is represented
     * by this ProductModel.
     */
    public void terminateInstall() {
        CommandModel cm = getCurrentCommandModel();
        // Is a CommandModel currently doing something?  If not, the product is not currently being installed
        if (cm == null) {
            // just return because this product model is not doing anything
            return;
        }

        cm.terminate();
    }

    /**
     * Returns the variable models that are not hidden, keyed by identifier.
     */
    public Map getVisibleVariables() {
        if (this.visibleVariables == null) {
            Set j = getDefinitions();
            this.visibleVariables = new HashMap();
            Iterator l = j.iterator();
            while (l.hasNext()) {

                VariableModel vm = ((VariableModel) l.next());
                if (!(vm.isHidden())) {
                    (this.visibleVariables).put(vm.getIdentifier(), vm);
                }
            }
        }
        return this.visibleVariables;
    }

    /** Return a set of SharedVariableModels (the bean that models that shared model) that are "bad" (validate is false)*/

    public HashSet getProblemSharedVariables(boolean isSuite) {
        HashSet result = getSharedVariables(isSuite);
        Iterator i = result.iterator();
        while (i.hasNext()) {
            SharedVariableModel svm = (SharedVariableModel) i.next();
            boolean b = svm.validate(((VariableLinkage) ((VariableModel) svm.getSharedVariables().get(0)).getSharedLinkages().get(0)).getValue(),
                                     false);
            if (b)
            i.remove();
        }
        return result;
    }

    /**
     * Returns a Set of SharedVariableModels (the bean that models that shared model) in this ProductModel associated with its
     * "real" VariableModels.
     * @param suiteOnly true for the shared variables that are editable and visible; false for the ones
     * that are readonly, hidden or made visible though hidden.
     * @return the shared variable models
     */
    public HashSet getSharedVariables(boolean suiteOnly) {
        HashSet setReturner = new HashSet();
        Iterator definitionsIterator = this.getDefinitions().iterator();
        VariableModel tempVariableModel;
        while (definitionsIterator.hasNext()) {
            tempVariableModel = (VariableModel) definitionsIterator.next();
            if (tempVariableModel.isShared()) {
                if (((!tempVariableModel.isReadonly()) && (!tempVariableModel.isHidden()) && (!tempVariableModel.isMadeVisibleThoughHidden()))
                    || (suiteOnly)) {
                    if ((!tempVariableModel.isReadonly())
                        && (!tempVariableModel.isHidden())
                        && (!tempVariableModel.isMadeVisibleThoughHidden())
                        && suiteOnly) {
                        setReturner.add((tempVariableModel.getSharedAs()));
                    }
                } else {
                    setReturner.add((tempVariableModel.getSharedAs()));
                }
            }
        }
        return setReturner;
    }

    /** determines the ordering of the variables we should display in the GUI
     * @return list of strings representing the order of the variables */
    private List getVariablesInDisplayOrder() {
        List display_order = new ArrayList();

        if (displayOrder.isEmpty()) {
            return display_order;
        }

        // Go through each variable that we need to order in our list
        for (Iterator i = displayOrder.keySet().iterator(); i.hasNext();) {
            String variable_id = (String) i.next();

            // If we have no items, this one goes first automatically
            if (display_order.isEmpty()) {
                display_order.add(variable_id);
            } else {
                // We have to find the order value of this one and
                // place it in its appropriate position.
                boolean placed = false;
                int vp_pos = ((Integer) displayOrder.get(variable_id)).intValue();

                for (int k = 0; k < display_order.size(); k++) {
                    String current_vp_id = (String) display_order.get(k);

                    // We place a given element at the current position if its
                    // position is smaller than the current one on the list.
                    if (vp_pos < ((Integer) displayOrder.get(current_vp_id)).intValue()) {
                        display_order.add(k, variable_id);
                        placed = true;
                        break;
                    }
                }

                // We've made it to the end of the list, this one belongs there
                if (!placed) {
                    display_order.add(variable_id);
                }
            }
        }

        return display_order;
    }

    /**
     * Compares the description and the variable values of this and the other ProductModel.
     * @param other
     * @return true if the descriptions and the variable values are equal
     */
    public boolean configurationEquals(ProductModel other) {
        return this.getDescription().equals(other.getDescription()) && this.compareVariables(other);
    }

    public boolean compareVariables(ProductModel other) {
        Iterator myKeys = this.getVariables().keySet().iterator();
        boolean returnMe = true;
        String thisKey;
        Set thisLinkages;
        Set otherLinkages;
        String thisValue;
        String otherValue;
        while (myKeys.hasNext() && returnMe) {
            thisKey = (String) myKeys.next();
            thisLinkages = this.getVariable(thisKey);
            otherLinkages = other.getVariable(thisKey);
            if (otherLinkages.isEmpty()) {
                returnMe = false;
                break;
            }
            // Only the value of the first linkage of each variable is compared; all linkages of a
            // variable are assumed to have the same value.
            thisValue = ((VariableLinkage) thisLinkages.iterator().next()).getValue().toString();
            otherValue = ((VariableLinkage) otherLinkages.iterator().next()).getValue().toString();
            returnMe = thisValue.equals(otherValue);
        }
        return returnMe;
    }

    /**
     * Store this package's properties in the overall suite properties file, prefixed with the bean id.
     * Existing keys with the same name are overwritten.
     * @param directory
     * @param props
     */
    private void storeSuiteProperties(File directory, Properties props) {
        Properties suiteProperties = new Properties();
        File suitePropertiesFile = new File(directory, "ibmnsi.properties");
        if (suitePropertiesFile.exists()) {
            try {
                InputStream is = new FileInputStream(suitePropertiesFile);
                suiteProperties.load(is);
                is.close();
                suitePropertiesFile.delete();
            } catch (Exception e) {
                // do nothing.
            }

        }
        for (Iterator iterator = props.keySet().iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            // the keys use the bean id in lower case
            suiteProperties.setProperty(getBeanId().toLowerCase() + "." + key, props.getProperty(key));
        }
        try {
            FileOutputStream suiteFos = new FileOutputStream(new File(directory, "ibmnsi.properties"));
            suiteProperties.store(suiteFos, "");
            suiteFos.close();
            suiteFos = null;
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    /**
     * Prepares the command models of the bundle in the given directory, so that their
     * response files are generated there.
     */
    private void writeResponses(CommandBundle b, File workingDirectory) {
        if (b.getVersionChecker() != null) {
            b.getVersionChecker().setOwner(this);
            b.getVersionChecker().setWorkPath(workingDirectory);
            b.getVersionChecker().prepare(getGroupLocale());

        }
        if (b.getEntry() != null) {
            b.getEntry().setOwner(this);
            b.getEntry().setWorkPath(workingDirectory);
            b.getEntry().prepare(getGroupLocale());

        }
        if (b.getRetry() != null) {
            b.getRetry().setOwner(this);
            b.getRetry().setWorkPath(workingDirectory);
            b.getRetry().prepare(getGroupLocale());

        }
        if (b.getExit() != null) {
            b.getExit().setOwner(this);
            b.getExit().setWorkPath(workingDirectory);
            b.getExit().prepare(getGroupLocale());
        }
        if (b.getMain() != null) {
            b.getMain().setOwner(this);
            b.getMain().setWorkPath(workingDirectory);
            b.getMain().prepare(getGroupLocale());
        }
    }

    /**
     * Sets whether the product is configured.
     * @param isConfigured
     */
    private void setConfigured(boolean isConfigured) {
        configured = isConfigured;
    }

    // 0 install, 1 upgrade, 2 uninstall
    private CommandBundle getBundle(int whichOne) {
        if (whichOne == CommandLineModel.COMMAND_MODE_UNINSTALL)
        return uninstallBundle;
        else
        if (whichOne == CommandLineModel.COMMAND_MODE_UPGRADE)
        return upgradeBundle;
        else
        return installBundle;
    }

    /*
    * Gets the ResourceBundle name used by the suite
    */
    public String getSuiteRbName() {
        return suiteRbName;
    }

    /*
    * Sets the ResourceBundle name used by the suite
    */
    public void setSuiteRbName(String suiteRB) {
        this.suiteRbName = suiteRB;
    }

    /** Set the group locale for all of this model. **/
    public void setGroupLocale(Locale locale) {
        groupLocale = locale;
    }

    /** Get the group locale for all of this model. **/
    public Locale getGroupLocale() {
        return groupLocale;
    }

    /**
     * @return Returns the beanId.
     */
    public String getBeanId() {
        return beanId;
    }

    /**
     * @param beanId The beanId to set.
     */
    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    /**
     * @param specializedConfiguration - true indicates a specialied config utility exists
     *                                 - false indicates a specialized config utility DOES NOT exist
     */
    public void setSpecializedConfiguration(boolean specializedConfiguration) {
        this.specializedConfiguration = specializedConfiguration;
    }

    /**
     * @return - true indicates a specialied config utility exists
     *         - false indicates a specialized config utility DOES NOT exist
     */
    public boolean isSpecializedConfiguration() {
        return specializedConfiguration;
    }

    /**
     * @return - true indicates that this ProductModel is at the head
     * of the install order.
     * This is really a suite-entry point.
     * - false indicates that this ProductModel is not at the head.
     */
    public boolean isSuiteEntry() {
        if (this.getInstallationPriority() == 0) {
            return true;
        }
        return false;
    }

    /**
     * @return - true indicates that this ProductModel is at the tail
     * of the install order.
     * This is really a suite-exit point.
     * - false indicates that this ProductModel is not at the tail.
     */
    public boolean isSuiteExit() {
        if (this.getInstallationPriority() == Integer.MAX_VALUE)
        return true;
        return false;
    }

    /**
     * @return true if this product model is either the entry or exit product model
     */
    public boolean isSuiteEntryOrExit() {
        return (this.isSuiteEntry() || this.isSuiteExit());
    }

    /**
     * @return - This is a handy method which can be used
     * when only a VariableLinkage stored in the ProductModel is required
     */
    public VariableLinkage getVariableLinkage(String id) {
        VariableLinkage vl = null;
        String key = this.getBeanId() + "_" + id;

        Map variablesMap = getVariables(); //get all the keys from the Hashtable
        Iterator i = variablesMap.keySet().iterator();
        while (i.hasNext()) {

            Object obj = i.next();

            if (((String) obj).equals(key)) {
                Set linkagesSet = (Set) variablesMap.get(obj);
                Iterator i2 = linkagesSet.iterator();
                while (i2.hasNext()) {
                    vl = (VariableLinkage) i2.next();
                }
            }

        }

        return vl;
    }

    /**
     * @return Returns a Vector containing the variable linkages of the variable with the specified key.
     */
    public Vector getVariableLinkages(String key) {
        Vector variableLinkages = new Vector();
        Map variablesMap = getVariables();
        Iterator i = variablesMap.keySet().iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            if (((String) obj).equals(key)) {
                Set linkages = (Set) variablesMap.get(obj);
                Iterator i2 = linkages.iterator();
                while (i2.hasNext()) {
                    variableLinkages.addElement(i2.next());
                }
            }
        }
        return variableLinkages;
    }

    public void setAnyVariablesChanged(boolean anyVariablesChanged) {
        this.anyVariablesChanged = anyVariablesChanged;
    }

    public boolean anyVariablesChanged() {
        return this.anyVariablesChanged;
    }

    public void setTaskID(String newTaskID) {
        taskID = newTaskID;
    }

    public void setTaskID(int newTaskID) {
        taskID = String.valueOf(newTaskID);
    }

    /**
     * Sets the first input widget
     *
     * @param widget the component to be set as the first input widget
	 */
    public void setFirstInputWidget(Component widget){
       this.firstInputWidget = widget;
   }


  /**
   * Retrieves the first input widget for this productModel.
   *
   * @return the component
   */
    public Component getFirstInputWidget(){
       return this.firstInputWidget;
    }

    /**
     * @return Returns the deploymentPackageName.
     */
    public String getDeploymentPackageName() {
        return this.deploymentPackageName;
    }

    /**
     * @param deploymentPackageName The deploymentPackageName to set.
     */
    public void setDeploymentPackageName(String deploymentPackageName) {
        this.deploymentPackageName = deploymentPackageName;
    }

    /**
     * @return Returns the taskID.
     */
    public String getTaskID() {
        return this.taskID;
    }

    /**
     * Set whether or not the deployment parameters should always be shown.
     * @param alwaysShowDeploymentParameters boolean flag dictating the User Interface.
     */
    public void setAlwaysShowDeploymentParameters(boolean alwaysShowDeploymentParameters) {
        this.alwaysShowDeploymentParameters = alwaysShowDeploymentParameters;
    }

    /**
     * @return boolean flag indicating whether or not the deployment parameters should always be shown.
     */
    public boolean alwaysShowDeploymentParameters() {
        return this.alwaysShowDeploymentParameters;
    }

    /**
     * Set whether the deployment should be stopped if one or more the Suite/Solution's Deployment Package applications
     * fails. 
     * @param shouldStopDeploymentOnFail boolean flag dictating whether the Deployment should be stopped if one or more the
     * Suite/Solution's Deployment Package applications fails.
     */
    public void setShouldStopSolutionDeploymentOnFail(boolean shouldStopDeploymentOnFail) {
        this.shouldStopDeploymentOnFail = shouldStopDeploymentOnFail;
    }

    /**
     * @return boolean flag indicating whether the Deployment should be stopped if one or more the Suite/Solution's
     * Deployment Package applications fails.
     */
    public boolean shouldStopSolutionDeploymentOnFail() {
        return this.shouldStopDeploymentOnFail;
    }

    /**
     * Convenience method for extracting the BuildPropertiesAccessor for version information.
     * @return BuildPropertiesAccessor of the Main Manager.
     */
    public BuildPropertiesAccessor getBuildPropertiesAccessor() {
        return MainManager.getMainManager().getBuildPropertiesAccessor();
    }

    /**
     * Set the serializerVersion property for this ProductModel which identifies the version of the builder that serialized
     * this ProductModel.
     */
    private void setSerializerVersion(String newVersion) {
        serializerVersion = newVersion;
    }

    /**
     * Get the serializerVersion property for this ProductModel which identifies the version of the builder that serialized
     * it.
     * @return the version of the builder that serialized the ProductModel which this method has been invoked upon.
     */
    public String getSerializerVersion() {
        if (serializerVersion == null) {
            serializerVersion = LEGACY_BUILDER_VERSION;
        }
        return serializerVersion;
    }

    /**
     * Set the list of all versions of the Wrapper with which this ProductModel will be compatible.
     */
    private void setValidDeserializerVersions(ArrayList newVersions) {
        validDeserializerVersions = newVersions;
    }

    public ArrayList getValidDeserializerVersions() {
        if (validDeserializerVersions == null) {
            validDeserializerVersions = new ArrayList();
        }
        return validDeserializerVersions;
    }

    /**
     * Set the subdirectory where external jars should be written relative to the NSS file generated from the ProductModel
     * to which they belong.
     * @param newSubdir is the subdirectory.
     */
    protected void setExternalSupportJarsSubdirectory(String newSubdir) {
        externalSupportJarsSubdirectory = newSubdir;
    }

    /**
     * Get the subdirectory where external jars should be written.
     * @return the subdirectory.
     */
    public String getExternalSupportJarsSubdirectory() {
        if (externalSupportJarsSubdirectory == null) {
            externalSupportJarsSubdirectory = "";
        }
        return externalSupportJarsSubdirectory;
    }

    /**
     * set the ibmPackage boolean flag
     * @param ibmPackage the flag value
     */
    public void setIbmPackage(boolean ibmPackage) {
        this.ibmPackage = ibmPackage;
    }

    /**
     * Returns a boolean flag indicating whether this package is an IBM package or not.
     * @return a boolean flag indicating whether this package is an IBM package or not
     */
    public boolean isIbmPackage() {
        return this.ibmPackage;
    }

    /**
     * Return a Properties object that contains the keyword and mapped value of every variable linkage
     * of this model.
     *
     * @return a Properties object containing the (KEY, VALUE) pairs for this Product Model
     */
    public Properties getVariableValueProperties() {
        Properties values = new Properties();
        if (variables != null && !(variables.isEmpty())) {
            Iterator i = variables.keySet().iterator();
            while (i.hasNext()) {
                Iterator k = getVariable((String) i.next()).iterator();
                while (k.hasNext()) {
                    VariableLinkage vl = (VariableLinkage) k.next();
                    values.setProperty(vl.getKeyword(), getPropertyValue(vl));
                }
            }
        }

        return values;
    }

    /**
     * @return the mapped value of a linkage as the deployment's properties files hold it (ibmnsi.properties, the
     *         application's own): a password variable's masked, as the support library's password getters unmask it
     */
    public String getPropertyValue(VariableLinkage vl) {
        String value = vl.getMappedValue();
        return (getDefinition(vl.getIdentifier()) instanceof PasswordVariableModel)
                ? new PasswordLinkageValue(value).getEncryptedHexString() : value;
    }

    /**
     * Returns the minimum agent version required by this package, "0" if none is set.
     * @return the minimum agent version
     */
    public String getMinimumAgentVersion() {
        if (this.minimumAgentVersion == null) {
            this.minimumAgentVersion = String.valueOf(0);
        }
        return this.minimumAgentVersion;
    }

    /**
     * Sets the minimum agent version required by this package.
     * @param version the minimum agent version
     */
    public void setMinimumAgentVersion(String version) {
        this.minimumAgentVersion = version;
    }

    /*
     * Inner class for convenience defining the container for installation and uninstallation procedures.
     */
    private class CommandBundle
                  implements Serializable, Cannable {

        /**
         * serialVersionUID.
         */
        static final long serialVersionUID = -2244853700141870052L;

        /**
         * User programs jar command.
         */
        private transient CommandModel userProgramsJar;

        /**
         * Media Jar command.
         */
        private transient CommandModel mediaJar;

        /**
         * Version checker command.
         */
        private CommandModel versionCheckerCommand;

        /**
         * Entry point command.
         */
        private CommandModel entryCommand;
        /**
         * Retry command.
         */
        private CommandModel retryCommand;
        /**
         * Main command.
         */
        private CommandModel mainCommand;
        /**
         * Exit command.
         */
        private CommandModel exitCommand;

        /**
         * Sets the versionchecker reference
         *
         * @param cm the input command model
         */
        void setVersionChecker(CommandModel cm) {
            versionCheckerCommand = cm;
        }

        /**
         * Sets the entry reference
         *
         * @param cm the input command model
         */
        void setEntry(CommandModel cm) {
            entryCommand = cm;
        }

        /**
         * Sets the retry reference
         *
         * @param cm the input command model
         */
        void setRetry(CommandModel cm) {
            retryCommand = cm;
        }

        /**
         * Sets the main reference
         *
         * @param cm the input command model
         */
        void setMain(CommandModel cm) {
            mainCommand = cm;
        }

        /**
         * Sets the exit reference
         *
         * @param cm the input command model
         */
        void setExit(CommandModel cm) {
            exitCommand = cm;
        }

        /** Gets the versionchecker reference
        @return the version checker CommandModel */
        CommandModel getVersionChecker() {
            return versionCheckerCommand;
        }

        /**
         * Gets the entry accessor
         *
         * @return the entry accessor
         **/
        CommandModel getEntry() {
            return entryCommand;
        }

        /**
         * Gets the retry accessor
         *
         * @return the retry accessor
         **/
        CommandModel getRetry() {
            return retryCommand;
        }

        /**
         * Gets the Main accessor
         *
         * @return the main accessor
         **/
        CommandModel getMain() {
            return mainCommand;
        }

        /**
         * Gets the exit accessor
         *
         * @return the exit accessor
         **/
        CommandModel getExit() {
            return exitCommand;
        }

        /**
         * Returns a jar get for the user programs jar file.
         *
         * @return jar get reference
         **/
        CommandModel getUserPrograms() {
            if (userProgramsJar == null) {
                userProgramsJar = new CommandGetJar();
            }
            return userProgramsJar;
        }

        /**
         * Returns a jar get for the media jar file.
         *
         * @return jar get reference
         */
        CommandModel getMediaJar() {
            if (mediaJar == null) {
                mediaJar = new CommandGetJar();
            }
            return mediaJar;
        }

        /**
         * Get the resource files associated with this CommandBundle.
         */
        public Map getResourceFiles(Set locales) {
            Map tempMap = new HashMap();
            if (this.versionCheckerCommand != null) {
                tempMap.putAll(this.versionCheckerCommand.getResourceFiles(locales));
            }
            if (this.entryCommand != null) {
                tempMap.putAll(this.entryCommand.getResourceFiles(locales));
            }
            if (this.retryCommand != null) {
                tempMap.putAll(this.retryCommand.getResourceFiles(locales));
            }
            if (this.mainCommand != null) {
                tempMap.putAll(this.mainCommand.getResourceFiles(locales));
            }
            if (this.exitCommand != null) {
                tempMap.putAll(this.exitCommand.getResourceFiles(locales));
            }
            return tempMap;
        }

        /**
         * This method will call the reloadResources() method on all of the commands
         * within this CommandBundle.
         */
        void reloadResources() {
            if (this.versionCheckerCommand != null) {
                this.versionCheckerCommand.reloadResources();
            }
            if (this.entryCommand != null) {
                this.entryCommand.reloadResources();
            }
            if (this.retryCommand != null) {
                this.retryCommand.reloadResources();
            }
            if (this.mainCommand != null) {
                this.mainCommand.reloadResources();
            }
            if (this.exitCommand != null) {
                this.exitCommand.reloadResources();
            }
        }
    }
}
