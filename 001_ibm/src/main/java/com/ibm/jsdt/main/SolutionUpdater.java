/*
 * Builds a per-target copy of a solution in which password variables are stored encrypted with the
 * target computer's public key. The original solution is copied from the webserver root into a
 * directory named for the target, and the suite and its config are loaded from that copy.
 * Encrypted values come from the install tasks of the running configuration. The copy's own
 * password models are then cleared, and the copy is reserialized with the encrypted values. Lazy
 * getters hold the shared state, so the first call that needs the solution file is the one that
 * creates the directory and copies the file.
 */
package com.ibm.jsdt.main;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.DeployerModel;
import com.ibm.jsdt.productdef.PasswordLinkageValue;
import com.ibm.jsdt.productdef.PasswordVariableModel;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.rxa.HostDirectory;
import com.ibm.jsdt.task.InstallTask;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

public class SolutionUpdater {

    private static final String copyright = "(C) Copyright Example Corporation 2007, 2009.";
    private String targetComputerId;
    private String solutionName;
    private String webserverRoot;
    private String solutionDirectoryName;
    private String solutionDirectory;
    private File solutionFile;
    private Suite mySuite;
    private ApplicationINI myConfig;
    private ApplicationINI currentConfig;
    private AuthenticationCipher authenticationCipher;
    /**
     * Holds only the lower-case "config" key and the task-qualified key for each encrypted
     * password.
     */
    private Properties passwordVariables;
    /**
     * Holds all four key forms built in encryptVariables, and is passed to serialize when the copy
     * is saved.
     */
    private Map<String, String> passwordMap;

    public SolutionUpdater(final String targetComputer, final String solutionName) {
        setTargetComputerId(targetComputer);
        setSolutionName(solutionName);
    }

    /**
     * Order matters: saveSolution writes whatever is in passwordMap and in the cleared models, so
     * both earlier steps must finish before it runs.
     */
    public void createUpdatedSolution() throws Exception {
        encryptVariables();
        clearPasswords();
        saveSolution();
    }

    /**
     * The first call goes through getSolutionFile, which wipes and recreates the target directory
     * and copies the solution into it. It also sets myConfig as a side effect, which getMyConfig
     * depends on.
     */
    private Suite getMySuite() throws IOException {
        if (mySuite == null) {
            myConfig = new ApplicationINI(getSolutionFile());
            mySuite = Suite.extractSuite(getSolutionFile(), myConfig);
        }
        return mySuite;
    }

    private ApplicationINI getMyConfig() throws IOException {
        if (myConfig == null) {
            getMySuite();
        }
        return myConfig;
    }

    private ApplicationINI getCurrentConfig() throws IOException {
        if (currentConfig == null) {
            currentConfig = MainManager.getMainManager().getConfigurationManager().getApplicationINI();
        }
        return currentConfig;
    }

    /**
     * Expects the "DeployerModelsTable" property to be a Hashtable whose entry under "key" is the
     * model. Returns null if the config, its table, the property or the entry is missing or has
     * another type.
     */
    private DeployerModel getDeployerModel(ApplicationINI config) {

        if (config != null && config.getTable() != null) {
            Object deployerTable = config.getProperty("DeployerModelsTable");
            if (deployerTable != null && deployerTable instanceof Hashtable) {
                Object value = ((Hashtable)deployerTable).get("key");
                if (value != null && value instanceof DeployerModel) {
                    return (DeployerModel) value;
                }
            }
        }
        return null;
    }

    private List<InstallTask> getInstallTasks(ApplicationINI config) {
        DeployerModel model = getDeployerModel(config);
        // An empty list lets the callers' loops run zero times when no deployer model is found.
        return (model != null) ? model.getInstallTasks() : Collections.emptyList();
    }
    

    public void saveSolution() throws IOException {
        // Writes over the copied file in the target directory, not over the original under the
        // webserver root.
        getMySuite().serialize(getSolutionFile(), getMyConfig(), getDeployerModel(getMyConfig()), false, getPasswordMap());
        JSDTMessage msg = MessageManager.getPopulatedJMO(
                MessageAbstraction.RB_NAMES[0], "logMessage18","SolutionUpdater",
                0, new String[]{getSolutionFile().toString()});
        MessageDisplayer.displayMessage(msg);
    }

    private void encryptVariables() throws IOException {
        // Reads the tasks from the running configuration rather than from the copy, so the values
        // encrypted here are not affected by clearPasswords.
        PublicKey pk = MainManager.getMainManager().getConfigurationManager().getPublicKey(getTargetComputerId());
        for(InstallTask task : getInstallTasks(getCurrentConfig())) {
            String id = task.getId();
            for(ProductModel pm : task.getGroup().getSoftware()) {
                for(VariableModel vm : pm.getVariableModels().values()) {
                    if(vm instanceof PasswordVariableModel) {
                        for(VariableLinkage linkage : vm.getLinkages()) {
                            Object value = linkage.getValue();
                            if(value!=null && value instanceof PasswordLinkageValue) {
                                // store the encrypted password under each key form used by the target
                                String rsaHexValue = ((PasswordLinkageValue)value).getRsaEncryptedString(pk);
                                // For example, with bean id "DB2Bean", keyword "pwd" and task id
                                // "t1", the keys are "db2bean.config.pwd", "t1.DB2Bean.pwd",
                                // "db2bean.pwd" and "value_" plus the linkage identifier. When a
                                // key repeats, a later linkage overwrites the earlier value.
                                String key = pm.getBeanId().toLowerCase() + ".config." + linkage.getKeyword();
                                getPasswordVariables().setProperty(key,rsaHexValue);
                                getPasswordMap().put(key,rsaHexValue);
                                key = id + "." + pm.getBeanId() + "." + linkage.getKeyword();
                                getPasswordVariables().setProperty(key,rsaHexValue);
                                getPasswordMap().put(key,rsaHexValue);
                                key = pm.getBeanId().toLowerCase() + "." + linkage.getKeyword();
                                getPasswordMap().put(key,rsaHexValue);
                                key = "value_" + linkage.getIdentifier();
                                getPasswordMap().put(key,rsaHexValue);
                            }
                        }
                    }
                }
            }
        }
    }

    private void clearPasswords() throws IOException {
        // Works on the copy's config, so only the models that will be serialized are cleared.
        for(InstallTask task : getInstallTasks(getMyConfig())) {
            for(ProductModel pm : task.getGroup().getSoftware()) {
                for(VariableModel vm : pm.getVariableModels().values()) {
                    if(vm instanceof PasswordVariableModel) {
                        ((PasswordVariableModel)vm).clearPassword();
                    }
                }
            }
        }
    }

    public Properties getPasswordVariables() {
        if(passwordVariables==null) {
            passwordVariables = new Properties();
        }
        return passwordVariables;
    }

    private AuthenticationCipher getAuthenticationCipher() {
        if(authenticationCipher==null) {
            authenticationCipher = new AuthenticationCipher();
        }
        return authenticationCipher;
    }

    public String getRelativeSolutionPath() {
        // Joins the parts with a forward slash, whatever the platform separator is.
        return getSolutionDirectoryName() + "/" + getSolutionName();
    }

    public String getSolutionDirectoryName() {
        if(solutionDirectoryName==null) {
            // Derived only from the target computer id, so every updater for the same target
            // shares one directory.
            solutionDirectoryName = new HostDirectory(getTargetComputerId()).getDirectoryName();
        }
        return solutionDirectoryName;
    }

    private String getWebserverRoot() {
        if(webserverRoot==null) {
            webserverRoot = MainManager.getMainManager().getWebserverRoot();
        }
        return webserverRoot;
    }

    public String getSolutionDirectory() {
        if(solutionDirectory==null) {
            File newDir = new File(getWebserverRoot(),getSolutionDirectoryName());
            // Anything already in this directory is deleted the first time the path is requested,
            // including output from an earlier run for the same target.
            BeanUtils.removeDir(newDir);
            newDir.mkdirs();
            solutionDirectory = newDir.getAbsolutePath();
            // collapse runs of path separators into a single platform separator
            solutionDirectory = solutionDirectory.replaceAll("[\\\\/]+", Matcher.quoteReplacement(BeanUtils.SLASH));
            // The normalized absolute path is cached, so the directory is removed and recreated
            // only once per instance.
            solutionDirectory = BeanUtils.getShortNamePath(solutionDirectory);
        }
        return solutionDirectory;
    }

    private Map<String, String> getPasswordMap() {
        if(passwordMap==null) {
            passwordMap = new HashMap<String, String>();
        }
        return passwordMap;
    }

    private File getSolutionFile() {
        if(solutionFile==null) {
            // The call to getSolutionDirectory inside the copy clears the directory before the
            // file lands there. The cached File then points at the copy, not at the source.
            File originalSolutionFile = new File(getWebserverRoot(),getSolutionName());
            BeanUtils.copyFile(originalSolutionFile.toString(), getSolutionDirectory(), getSolutionName());
            solutionFile = new File(getSolutionDirectory(),getSolutionName());
        }
        return solutionFile;
    }

    private String getSolutionName() {
        return solutionName;
    }

    private void setSolutionName(final String solutionName) {
        SolutionUpdater.this.solutionName = solutionName;
    }

    private String getTargetComputerId() {
        return targetComputerId;
    }

    private void setTargetComputerId(final String targetComputerId) {
        this.targetComputerId = targetComputerId;
    }
}
