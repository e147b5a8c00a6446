package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.productdef.CommandLineModel;
import com.ibm.jsdt.productdef.CommandModel;
import com.ibm.jsdt.productdef.InstallFileSet;
import com.ibm.jsdt.productdef.PoolVariableLinkage;
import com.ibm.jsdt.productdef.Prerequisite;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.RequiredUserId;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.VariableModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Manifest;

/**
 * This class extends Factory. The product being generated here is the serialized product model (.ser file).
 * This contains all the information required for building
 * the application. This contains the information in the xml file plus the os specific
 * variables and the linkages(based on the variable name)
 */

public class BeanFactory extends Factory {

    /**
     * Builds one serialized ProductModel (.ser) for all target OSes from the xml data, OS specific
     * variables and their linkages.
     */
    private static final String copyright = "(C) Copyright Acme Software 2001, 2005. ";
    private static final String PACKAGE = "com.ibm.cbf.Nls";

    public static final String EXTERNAL_SUPPORT_JARS = "externalSupportJars";

    private CommandLineModel installEntryProgram;
    private CommandLineModel installExitProgram;
    private CommandLineModel installMainProgram;
    private CommandLineModel versionCheckerProgram;
    private int installPriority;
    private String mainClassName;
    private ProductDescription productDescription;
    private String responseFileName;
    private Vector linkages = new Vector();
    private String currentOs = null;
    private String imageRoot = "";
    private String userRoot = "";
    private Vector externalJars = null;
    private Vector javaCommands = null;
    private String responseFileTemplate;
    private String deploymentPackageName;
    private ArrayList applicationVariableNames;
    private HashMap externalJarNamesToFiles;
    private boolean includeAnt; // true once any build script has asked for ant to be included
    private LinkedHashSet<Prerequisite> prerequisites = new LinkedHashSet<Prerequisite>();
    private LinkedHashSet<RequiredUserId> requiredUserIds = new LinkedHashSet<RequiredUserId>();
    /**
     * "0" marks the version as unset; see setMinimumAgentVersion.
     */
    private String minimumAgentVersion = String.valueOf(0);

    private ProductModel productModel(ProductDescription productDescription) {
        ProductModel m = new ProductModel(productDescription);

        m.setBeanId(getBeanId());
        m.setDebug(getDebugFlag());
        m.setDeploymentPackageName(getDeploymentPackageName());
        // Variables must be added before addLinkages, which iterates over them.
        addVariables(getTempSuite());

        addLinkages(m);

        m.setInstallationPriority(getInstallPriority());
        m.setVersionChecker(getVersionCheckerProgram());

        m.setInstallEntry(getInstallEntryProgram());
        m.setInstallMain(getInstallMainProgram());
        m.setInstallExit(getInstallExitProgram());

        m.setJavaSupportJars(getExternalJars());

        for (Prerequisite prerequisite : getPrerequisites()) {
            m.addPrerequisite(prerequisite);
        }
        for (RequiredUserId requiredUserId : getRequiredUserIds()) {
            m.addRequiredUserId(requiredUserId);
        }

        addLanguageData(m);
        
        // set the minimum agent version
        m.setMinimumAgentVersion(getMinimumAgentVersion());

        return (m);
    }

    public static String formatExternalJarName(String element) {
        return (formatExternalJarName(element, ""));
    }

    /**
     * A null or empty subdirectory gives externalSupportJars/x.jar. With subdirectory "win" it
     * gives externalSupportJars/win/x.jar. Only the file name of element is kept, and the result
     * then passes through Factory.formatFileName.
     */
    public static String formatExternalJarName(String element, String subdirectory) {
        String jarName = new File(element).getName();
        String extPath = EXTERNAL_SUPPORT_JARS + '/' + ((subdirectory != null && !subdirectory.equals("")) ? subdirectory + '/' : "");

        return (Factory.formatFileName(new File(extPath, jarName).toString(), ""));
    }

    private void addLanguageData(ProductModel m) {
        TraceLogger.getInstance().trace(new Object[] { m });
        String responseFileName = getResponseFileName();
        ProductDescription description = m.getDescription();
        CommandModel installMain = m.getInstallMain();

        // The response file name is set once on the main install command, not per locale.
        if (responseFileName != null) {
            installMain.setResponseFileName(responseFileName);
        }
      
        // Every file list is of the default language (ManifestHandler), which gets a file set of the software and one of
        // the user programs (FileSetsWorker); an application without file lists has its user programs alone, which
        // every application has: it gets the two file sets an empty file list gives.
        if (getLanguageDatas().isEmpty()) {
            LanguageData languageData = new LanguageData(LocaleTagMap.getLocale("default"));
            languageData.setManifest(new Manifest());
            languageData.setInstallFileSet(new InstallFileSet(getBeanId(), getBundleName()));
            languageData.setUserProgramsManifest(new Manifest());
            languageData.setUserProgramsInstallFileSet(new InstallFileSet(getBeanId() + InstallFileSet.user_programs_dir, getBundleName()));
            languageData.getUserProgramsInstallFileSet().setUserProgram(true);
            getLanguageDatas().put("default", languageData);
        }
        Enumeration datas = getLanguageDatas().elements();
        
        while (datas.hasMoreElements()) {
            LanguageData languageData = (LanguageData) datas.nextElement();
            Locale locale = languageData.getLocale();
            // The same template file is added for every locale.
            String template = getResponseFileTemplate();

            if (languageData.hasMediaFiles()) {
                m.addFileset(locale, languageData.getInstallFileSet());
            }

            if (languageData.hasUserPrograms()) {
                InstallFileSet userProgramsInstallFileSet = languageData.getUserProgramsInstallFileSet();
                // The ant flag is copied at this point, so setIncludeAnt must be called before the
                // model is built.
                userProgramsInstallFileSet.setIncludeAnt(shouldIncludeAnt());
                m.addFileset(locale, userProgramsInstallFileSet);
            }

            description.addLocale(locale);

            if (template != null) {
                try {
                    installMain.addResponseFileTemplate(locale, new File(template));
                } catch (IOException e) {
                    // The message carries the exit flag, and the remaining locales are still
                    // visited.
                    JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage10", "BeanFactory", 1, new String[] { template });
                    msg.setExitFlag(true);
                    msg.setDetails(e);
                    MessageDisplayer.displayMessage(msg);
                }
            }
        }
    }

    private void addLinkages(ProductModel pm) {
        // A single 1-based index runs across all variables. If A has two linkages and B has none,
        // A's linkages get 1 and 2, and B's default linkage gets 3.
        int count = 0;
        Enumeration variables = getVariables().elements();
        while (variables.hasMoreElements()) {
            VariableModel model = (VariableModel) variables.nextElement();
            Enumeration linkages = getLinkages().elements();
            boolean found = false;
            while (linkages.hasMoreElements()) {
                VariableLinkage linkage = (VariableLinkage) linkages.nextElement();
                if (linkage.getIdentifier().equals(model.getIdentifier())) {
                    found = true;
                    ++count;
                    TraceLogger.getInstance().trace("Adding variable linkage " + linkage);
                    pm.addVariable(linkage, count);
                }
            }
            // A variable with no matching linkage gets a pool linkage built from its identifier
            // and resource name.
            if (!found) {
                // No static linkages, so add default calculated linkages
                ++count;
                VariableLinkage defaultLinkage = new PoolVariableLinkage(model.getIdentifier(), null, model.getResourceName());

                pm.addVariable(defaultLinkage, count);
            }
        }
    }

    public String serializedFileName() {
        // One file holds the application for all of its operating systems. For bean id app1 the
        // name is the serialized file path followed by "app1_application.ser".
        return (this.getSerializedFilePath() + this.getBeanId() + "_application" + ".ser");
    }

    /**
     * Take the information in the xml and create the product model
     * and then write out the .ser file(serialized).
     * One file is generated for all OS types; it names each of them.
     */
    public void generate() {
        TraceLogger.getInstance().trace();
        // The model is built for the first operating system and names all of them.
        if (!getOS().isEmpty()) {
            try {
                this.setCurrentOs((String) getOS().elementAt(0));
                getVariables().removeAllElements();
                startWorkers();
                ProductModel pm = productModel(getProductDescription());
                for (Object os : getOS()) {
                    pm.getDescription().addOperatingSystemName(new OperatingSystemIdentifier().getSchemaNameForOsType((String) os));
                }

                validate(pm);

                serialize(pm, serializedFile());

                // Lets make sure we don't get a "stale" os...
                setCurrentOs(null);

            } catch (MissingResourceException re) {
                // The current OS is reset only after a successful serialize, so here the reported
                // file name is that of the failing OS.
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage9", "BeanFactory", 5, new String[] { getXmlFilename(), serializedFile().toString() });
                msg.setExitFlag(true);
                msg.setDetails(re);
                MessageDisplayer.displayMessage(msg);
            }
        }

        // Cleanup runs once, whether or not the build failed.
        startCleanup();
        JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage18", "BeanFactory", 0, new String[] { getId() });
        MessageDisplayer.displayMessage(msg);
    }

    private void validate(ProductModel pm) {
        // with a version checker, every locale must have exactly two filesets
        if (pm.getVersionChecker() != null) {
            Iterator filesets = pm.getFileSetsMap().keySet().iterator();
            boolean rc = true;
            // The check stops at the first locale without exactly two filesets. An empty fileset
            // map passes.
            while (filesets.hasNext() && rc) {
                rc = pm.getFileSets((Locale) filesets.next()).size() == 2;
            }
    
            if (!rc) {
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "No user programs list", "BeanFactory", 1);
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            }
        }
    }

    private void serialize(ProductModel pm, File file) {
        TraceLogger.getInstance().trace(new Object[] { pm, file });
        if (pm == null) {
            // No product model, nothing to serialize, return
            MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO("logMessage14", "BeanFactory", 0));
        } else {
            try {
                // A null file means nothing is written and no message is shown.
                if (file != null) {
                    pm.serialize(file);
                    pm.setInstallationPriority(getInstallPriority());
                    MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage15", "BeanFactory", 0, new String[] { getXmlFilename(), file.toString() }));
                }
            } catch (FileNotFoundException e) {
                JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage49", "BeanFactory", 1, new String[] { file.getPath() });
                jmo.setDetails(e);
                jmo.setExitFlag(true);
                MessageDisplayer.displayMessage(jmo);
            } catch (Exception e) {
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage9", "BeanFactory", 1, new String[] { getXmlFilename(), file.toString() });
                msg.setExitFlag(true);
                msg.setDetails(e);
                MessageDisplayer.displayMessage(msg);
            }
        }
    }

    /**
     * The bean id is the factory id.
     */
    public String getBeanId() {
        return getId();
    }

    // only sets the bean id if none has been set yet
    public void setBeanId(String beanId) {
        // The first id set wins, so a later -binaryWrapperId or xml value does not replace it.
        if (getBeanId() == null) {
            setId(beanId);
        }
    }

    public String getBundlePackageName() {
        return PACKAGE;
    }

    public CommandLineModel getInstallEntryProgram() {
        return installEntryProgram;
    }

    public void setInstallEntryProgram(CommandLineModel installEntryProgram) {
        this.installEntryProgram = installEntryProgram;
    }

    public CommandLineModel getInstallExitProgram() {
        return installExitProgram;
    }

    public void setInstallExitProgram(CommandLineModel installExitProgram) {
        this.installExitProgram = installExitProgram;
    }

    public CommandLineModel getInstallMainProgram() {
        return installMainProgram;
    }

    public void setInstallMainProgram(CommandLineModel installMainProgram) {
        this.installMainProgram = installMainProgram;
    }

    public int getInstallPriority() {
        return installPriority;
    }

    public void setInstallPriority(int installPriority) {
        this.installPriority = installPriority;
    }

    public ProductDescription getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(ProductDescription productDescription) {
        this.productDescription = productDescription;
    }

    public String getResponseFileName() {
        return responseFileName;
    }

    public void setResponseFileName(String responseFileName) {
        this.responseFileName = responseFileName;
    }

    public Vector getLinkages() {
        return linkages;
    }

    /**
     * The elements of the Vector are added to linkages.
     */
    public void setLinkages(Vector linkage) {
        this.linkages.addAll(linkage);
    }

    public CommandLineModel getVersionCheckerProgram() {
        return versionCheckerProgram;
    }

    public void setVersionCheckerProgram(CommandLineModel program) {
        versionCheckerProgram = program;
    }

    public String getCurrentOs() {
        return currentOs;
    }

    /**
     * set the operating system for which we are generating the serialized bean
     * @param newOs
     */

    public void setCurrentOs(String newOs) {
        currentOs = newOs;
    }

    public String getImageRoot() {
        return imageRoot;
    }

    public void setImageRoot(String imageRoot) {
        this.imageRoot = imageRoot;
    }

    public String getUserRoot() {
        return userRoot;
    }

    public void setUserRoot(String userRoot) {
        this.userRoot = userRoot;
    }

    public String getVariablePrefix() {
        // For bean id app1 this is "app1_".
        return this.getBeanId() + "_";
    }

    public Vector getExternalJars() {
        // The Vector is built once from the map. Jars added after the first call are not included
        // in it.
        if (externalJars == null) {
            externalJars = new Vector(getExternalJarNamesToFiles().values());
        }
        return (externalJars);
    }
    public void addExternalJar(File name) {
        // Keyed by file name, so a jar with the same name from another directory replaces the
        // earlier one.
        getExternalJarNamesToFiles().put(name.getName(), name);
    }

    public void addJavaCommand(String[] command) {
        if (javaCommands == null) {
            javaCommands = new Vector();
        }
        javaCommands.addElement(command);
    }

    public Vector getJavaCommands() {
        // When no command was added this returns a new empty Vector, and adding to it is not kept.
        return javaCommands == null ? new Vector() : javaCommands;
    }

    public void setResponseFileTemplate(String name) {
        responseFileTemplate = name;
    }

    public String getResponseFileTemplate() {
        return (responseFileTemplate);
    }

    public String getDeploymentPackageName() {
        return deploymentPackageName;
    }

    public void setDeploymentPackageName(String deploymentPackageName) {
        this.deploymentPackageName = deploymentPackageName;
    }

    /**
     * @return Returns an ArrayList of application variable names.
     */
    public ArrayList getApplicationVariableNames() {
        if (applicationVariableNames == null) {
            applicationVariableNames = new ArrayList();
        }
        return applicationVariableNames;
    }

    /**
     * @param applicationVariableName the application variable name to add.
     */
    public void addApplicationVariableName(String applicationVariableName) {
        TraceLogger.getInstance().trace(new Object[] { applicationVariableName });
        getApplicationVariableNames().add(applicationVariableName);
    }

    /**
     * @return a HashMap mapping the filenames of external jars to the jars themselves.
     */
    private HashMap getExternalJarNamesToFiles() {
        // The map always starts with IRU_Support.jar from the JSDT root. If that file is missing,
        // it is logged and a message with the exit flag is shown.
        if (externalJarNamesToFiles == null) {
            externalJarNamesToFiles = new HashMap();

            File internalJSDTJar = new File(BeanUtils.getJsdtRootDirectory() + EXTERNAL_SUPPORT_JARS, "IRU_Support.jar");

            if (internalJSDTJar.exists()) {
                externalJarNamesToFiles.put(internalJSDTJar.getName(), internalJSDTJar);
            } else {
                JSDTMessageLogger.logMessage("", new FileNotFoundException(internalJSDTJar.toString()));
                JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage49", "BeanFactory", 1, new String[] { internalJSDTJar.toString() });
                jmo.setExitFlag(true);
                MessageDisplayer.displayMessage(jmo);
            }
        }
        return externalJarNamesToFiles;
    }
    
    /**
     * indicate if ant should be included with the user programs
     * @return true if ant should be included
     */
    /**
     * @param prerequisite an application that must be installed before this one
     */
    public void addPrerequisite(Prerequisite prerequisite) {
        prerequisites.add(prerequisite);
    }

    public Set<Prerequisite> getPrerequisites() {
        return prerequisites;
    }

    /**
     * @param requiredUserId a user id the application must be deployed with on an operating system
     */
    public void addRequiredUserId(RequiredUserId requiredUserId) {
        requiredUserIds.add(requiredUserId);
    }

    public Set<RequiredUserId> getRequiredUserIds() {
        return requiredUserIds;
    }

    public boolean shouldIncludeAnt(){
        return this.includeAnt;
    }
    
    /**
     * @param newIncludeAnt whether ant should be included
     * @param forceUpdateMinimumAgent whether including ant also raises the minimum agent version
     */
    public void setIncludeAnt(boolean newIncludeAnt, boolean forceUpdateMinimumAgent) {
        if (newIncludeAnt == true && forceUpdateMinimumAgent) {
            this.setMinimumAgentVersion("2.1.1.0");
        }            
        // OR keeps the flag true once any caller has set it; passing false never clears it.
        this.includeAnt |= newIncludeAnt;
    }
    
    public String getMinimumAgentVersion() {
        return minimumAgentVersion;
    }

    public void setMinimumAgentVersion(String minimumAgentVersion) {
        // The first value replaces the "0" placeholder unchanged.
        if (this.minimumAgentVersion.equals("0")) {
            this.minimumAgentVersion = minimumAgentVersion;
        } else {
            /* keep the newer of the current minimumAgentVersion and the new one */
            this.minimumAgentVersion = BeanUtils.compareVersions(this.minimumAgentVersion, minimumAgentVersion) == -1? minimumAgentVersion: this.minimumAgentVersion;
        }
    }
}
