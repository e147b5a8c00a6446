package com.ibm.jsdt.eclipse.dominoapp;

import com.ibm.jsdt.eclipse.dominoapp.bbp.BBPDominoAppClientInfo;
import com.ibm.jsdt.eclipse.dominoapp.foundations.FoundationsData;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.TreeSet;

/**
 * This is just a model class that represents application. 
 *
 */
public class DominoApplication implements Comparable<DominoApplication> {

    static final private String copyright = "(C) Copyright Example Corporation 2007, 2009.";

    /**
     * Definition for MEGA Byte
     */
    private final double MEGA_BYTE = 1024.0*1024.0;

    private String name;

    // The following three settings work in conjunction.  They store what the user has selected in the UI
    //   for the name/path of the database.
    // The root values (name and path) store the default name and path of the database.
    private String userSelectedName;
    private String path;
    /**
     * A null user-selected name or path means no override. The setters store null when the default
     * is chosen, so getFinalName and getFinalPath fall back to name and path.
     */
    private String userSelectedPath;

    private String size;
    
	private boolean isTemplate;
	private String templateName;
    private boolean dataSelected;

    private boolean doesMailInDocExist;
    private String serverSetMailInDocName;
    private String userSetMailInDocName;
    private boolean userSelectedMailInDocExist;
    /**
     * getFinalCreateMailInDoc reads userSelectedMailInDocExist only while this flag is true, so
     * setting the selection alone changes nothing.
     */
    private boolean wasUserSelectedMailInDocSet = false;
    private MailInDatabaseDocument mailInDatabaseDocument;
	
    private boolean fullTextIndexed;
    private boolean userSelectedfullTextIndexed;
    /**
     * Same rule for full text indexing: without this flag getFinalCreateFullyTextIndexed keeps
     * fullTextIndexed.
     */
    private boolean wasUserSelectedfullTextIndexedSet = false;
    
    private DataOption dataOption;
    
    private String sourceFile;    
    private File tempFile;

    private boolean runAgentDuringDeploy = false;

    private TreeSet<String> agents;
    private String selectedConfigurationAgent = null;

    private boolean runAgentDuringUninstall = false;
    private String selectedUninstallAgent = null;    
    
    private TreeSet<Role> roles;
    private TreeSet<Role> rolesToConfigure;

    private List <ACLEntry> aclGroupEntries;
    /**
     * Starts as an empty set so callers can add to it directly; the setter can still replace it
     * with null.
     */
    private TreeSet <ACLEntry> aclGroupEntriesToConfigure = new TreeSet <ACLEntry> ();

    private boolean refreshOptionSet = true;
    private String refreshSelectedConfigurationAgent = null;

    private boolean createBBPClient = false;
    private BBPDominoAppClientInfo bbpDominoAppClientInfo;
    
    private boolean installAsTemplate = false;
    private InstallAsTemplateOption installAsTemplateOption;
    
    private FoundationsData foundationsData;
    
    private boolean enforceACL=false;
    

    /**
     * Main Constructor for Domino Application.
     * @param name Name of the application
     * @param path Path of the application
     * @param templateName Name of template
     * @param isTemplate Flag if the application is template
     * @param size Size.
     * 
     */
    public DominoApplication(String name, String path, String size, boolean isTemplate,
    		String templateName, boolean doesMailInDocExist,boolean fullyTextIndex,TreeSet<String> agents, TreeSet <Role> roles, List <ACLEntry> aclGroupEntries) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.isTemplate = isTemplate;
        this.templateName = templateName;
        this.doesMailInDocExist = doesMailInDocExist;
        this.agents = agents;
        this.roles = roles;
        this.aclGroupEntries = aclGroupEntries;
        this.fullTextIndexed = fullyTextIndex;
    }

    /**
     * Default constructor for Domino Application
     */
    public DominoApplication() {
    }
    
    /**
     * Orders by name ignoring case, and by path only when names match ignoring case. For example
     * "Mail" at "b.nsf" sorts after "mail" at "a.nsf". Name and path must both be non-null, or a
     * NullPointerException follows.
     */
    @Override
	public int compareTo(DominoApplication o) {
		if(this.getName().toLowerCase().equals(o.getName().toLowerCase())) {
			return this.getPath().toLowerCase().compareTo(o.getPath().toLowerCase());
		} else  {
			return this.getName().toLowerCase().compareTo(o.getName().toLowerCase());
		}
	}

	/**
	 * Checks whether this application is a template that has a template name.
	 * @return true if it is master template else false.
	 */
    public boolean isMasterTemplate(){
    	// Both conditions are needed: a template without a template name is not a master template.
    	if(this.isTemplate() && this.getTemplateName()!=null){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    @Override
    public String toString() {
        return name + " (" + path + ")"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return true if all of data is selected
     */
    public boolean isDataSelected() {
        return dataSelected;
    }

    /**
     * Flag to check if application is template
     * @return true if application is template.
     */
    public boolean isTemplate() {
        return isTemplate;
    }

    /**
     * 
     * @return name of the application
     */
    public String getName() {
        return name;
    }

    /**
     * Returns path of the application
     * @return String, path of the application
     */
    public String getPath() {
        return path;
    }

    /**
     * Get the database size in bytes
     * @return Size of application database in bytes
     */
    public String getSize() {
        return size;
    }

    /**
     * Set if database data is selected.
     * @param dataSelected Flag to check if alldata is selected.
    */
    public void setDataSelected(boolean dataSelected) {
        this.dataSelected = dataSelected;
    }

    /**
     * 
     * @param isTemplate Flag to check if application we selected 
     * is template.
     */
    public void setTemplate(boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    /**
     * Set name of the application
     * @param name of the application
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the path of the application
     * @param path full path of the application
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Set size of application in bytes
     * @param size Size of application in bytes
     */
    public void setSize(String size) {
        this.size = size;
    }
    
    /**
     * Returns the size of the application database formatted in megabytes.
     * @return String, Size of the database formatted in megabytes
     */
    private String getFormattedSize() {
    	
    	// One decimal place with rounding, so 1572864 bytes gives "1.5" followed by the text for
    	// the "mb" key.
    	DecimalFormat formatter = new DecimalFormat("#.#");
    	return formatter.format(getSizeInMegaBytes())+ DominoAppPlugin.format("mb",null);
    	
    }
    
    /**
     * @return Size in Megabytes
     */
    public double getSizeInMegaBytes(){
    	// A size that is not a number gives 0 rather than an error; for example "1572864" /
    	// 1048576 = 1.5. A null size is not caught here, because Double.parseDouble throws
    	// NullPointerException for it.
    	double sizeDouble = 0;
    	try {
    		sizeDouble = Double.parseDouble(size);
    		sizeDouble = sizeDouble / MEGA_BYTE;
    	} catch ( NumberFormatException e ) {
    		sizeDouble = 0.0;
    	}
    	return sizeDouble;
    }

    /**
     * Is there a document in this database <=> is there a .box file?  
     * @return boolean whether this database has a .box file in it
     */
    public boolean isDoesMailInDocExist() {
		return doesMailInDocExist;
	}

	/**
	 * Is there a document in this database <=> is there a .box file?  
	 * @param doesMailInDocExist a boolean of true=there is at least one .box file in this database
	 */
	public void setDoesMailInDocExist(boolean doesMailInDocExist) {
		this.doesMailInDocExist = doesMailInDocExist;
	}

	public DataOption getDataOption() {
		return dataOption;
	}
	/**
	 * Returns the dataOption field object.  If the dataOption field is currently null and the isTemplate field is not true,
	 * then the dataOption field will be initialized.  
	 * @return DataOption object
	 */
	public DataOption getDataOptionCreateIfNecessary(){
		// Built once, from the path and formatted size current at the first call, so later setPath
		// or setSize calls do not update it. Templates get null unless a DataOption was set
		// explicitly.
		if((dataOption == null) && (!isTemplate)){
			dataOption = new DataOption(path,getFormattedSize());
			
		}
		
		return dataOption;
	}

	public void setDataOption(DataOption dataOption) {
		this.dataOption = dataOption;
	}

	public String getUserSelectedPath() {
		return userSelectedPath;
	}

	public void setUserSelectedPath(String userSelectedPath) {
		// Choosing the default path (exact, case-sensitive match) clears the override instead of
		// storing a copy, so getFinalPath falls back to path.
		if(userSelectedPath != null && getPath() != null && getPath().equals(userSelectedPath)){
			this.userSelectedPath = null;
		} else {
			this.userSelectedPath = userSelectedPath;
		}
	}

	public File getTempFile() {
		return tempFile;
	}

	public void setCopiedFile(File copiedFile) {
		this.tempFile = copiedFile;
	}

	public boolean isUserSelectedMailInDocExist() {
		return userSelectedMailInDocExist;
	}

	public void setUserSelectedMailInDocExist(boolean userSelectedMailInDocExist) {
		this.userSelectedMailInDocExist = userSelectedMailInDocExist;
	}
	
	public String getUserSelectedName() {
		return userSelectedName;
	}

	public void setUserSelectedName(String userSelectedName) {
		// Choosing the default name (exact, case-sensitive match) clears the override, so
		// getFinalName falls back to name.
		if(userSelectedName != null && getName() != null && getName().equals(userSelectedName)){
			this.userSelectedName = null;
		} else {
			this.userSelectedName = userSelectedName;
		}
		
	}
	
	/**
	 * Gives the end user's name unless it doesn't exist, then gives the default.
	 * @return The name that will be used by this application
	 */
	public String getFinalName () {
		// Fallback order is user choice, then default name, then the empty string, so the result
		// is never null.
		String finalName = getUserSelectedName();
		
		if ( finalName == null ) {
			finalName = getName();
		}
		
		if ( finalName == null ) {
			finalName = ""; //$NON-NLS-1$
		}
		
		return finalName;
	}
	
	/**
	 * Gives the end user's path unless it doesn't exist, then gives the default.
	 * @return Path that will be used by this application
	 */
	public String getFinalPath() {
		// Same fallback as getFinalName: user path, then default path, then "", never null.
		String finalPath = getUserSelectedPath();
		
		if ( finalPath == null ) {
			finalPath = getPath();
		}
		
		if ( finalPath == null ) {
			finalPath = ""; //$NON-NLS-1$
		}
		
		return finalPath;
	}
	
	/**
	 * Determines if IBMMailinDoc should be created.  Returns the user selected value if available, else returns the default.
	 * @return Whether a IBMMailinDoc be created
	 */
	public boolean getFinalCreateMailInDoc() {
		return wasUserSelectedMailInDocSet ? userSelectedMailInDocExist : doesMailInDocExist;
	}

	public boolean isWasUserSelectedMailInDocSet() {
		return wasUserSelectedMailInDocSet;
	}

	public void setWasUserSelectedMailInDocSet(boolean wasUserSelectedMailInDocSet) {
		this.wasUserSelectedMailInDocSet = wasUserSelectedMailInDocSet;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

    /**
     * Gets the value for running agents during deploy
     * @return Boolean value to indicate whether to run this agent during deploy
     * <br />
     * True = run agent, False = Do not run agent
     */
	public boolean isRunAgentDuringDeploy() {
		return runAgentDuringDeploy;
	}

	/**
	 * Sets the status of running an agent during the deploy
	 * @param runAgentDuringDeploy Boolean value to indicate if agent should be run during Deploy
	 */
	public void setRunAgentDuringDeploy(boolean runAgentDuringDeploy) {
		this.runAgentDuringDeploy = runAgentDuringDeploy;
	}

	/**
	 * Gets the agents of the application
	 * @return Treeset of agent names
	 */
	public TreeSet<String> getAgents() {
		return agents;
	}

	/**
	 * Sets the agents of the application
	 * @param agents Treeset of agent names
	 */
	public void setAgents(TreeSet<String> agents) {
		this.agents = agents;
	}

	/**
	 * Gets the selected configuration agent
	 * @return Configuration agent to run when the application is deployed
	 */
	public String getSelectedConfigurationAgent() {
		return selectedConfigurationAgent;
	}

    /**
     * Sets the selected configuration agent
     * @param selectedConfigurationAgent - agent to run when the application is deployed
     */
	public void setSelectedConfigurationAgent(String selectedConfigurationAgent) {
		this.selectedConfigurationAgent = selectedConfigurationAgent;
	}

	/**
	 * Gets Treeset of roles defined in ACL of the selected application
	 * @return Treeset of roles from current application
	 */
	public TreeSet<Role> getRoles() {
		return roles;
	}

	/**
	 * Sets the treeset of roles found in the ACL of current application
	 * @param roles Treeset of roles from current application
	 */
	public void setRoles(TreeSet<Role> roles) {
		this.roles = roles;
	}

	/**
	 * Gets the ACL entries for the database
	 * @return List of ACLEntry objects
	 */
	public List<ACLEntry> getAclGroupEntries() {
		return aclGroupEntries;
	}

	/**
	 * Sets the ACL entries for the database
	 * @param aclGroupEntries List of ACLEntry objects
	 */
	public void setAclGroupEntries(List<ACLEntry> aclGroupEntries) {
		this.aclGroupEntries = aclGroupEntries;
	}

	/**
	 * @return the aclGroupEntriesToConfigure
	 */
	public TreeSet<ACLEntry> getAclGroupEntriesToConfigure() {
		return aclGroupEntriesToConfigure;
	}

	/**
	 * @param aclGroupEntriesToConfigure the aclGroupEntriesToConfigure to set
	 */
	public void setAclGroupEntriesToConfigure(
			TreeSet<ACLEntry> aclGroupEntriesToConfigure) {
		this.aclGroupEntriesToConfigure = aclGroupEntriesToConfigure;
	}

	public boolean isFullTextIndexed() {
		return fullTextIndexed;
	}

	public void setFullTextIndexed(boolean fullyTextIndex) {
		this.fullTextIndexed = fullyTextIndex;
	}

	public boolean isUserSelectedfullTextIndexed() {
		return userSelectedfullTextIndexed;
	}

	public void setUserSelectedfullTextIndexed(boolean userSelectedfullTextIndexed) {
		this.userSelectedfullTextIndexed = userSelectedfullTextIndexed;
	}

	public boolean isWasUserSelectedfullTextIndexedSet() {
		return wasUserSelectedfullTextIndexedSet;
	}

	public void setWasUserSelectedfullTextIndexedSet(boolean wasUserSelectedfullTextIndexedSet) {
		this.wasUserSelectedfullTextIndexedSet = wasUserSelectedfullTextIndexedSet;
	}

	public boolean getFinalCreateFullyTextIndexed() {
		return wasUserSelectedfullTextIndexedSet ? userSelectedfullTextIndexed : fullTextIndexed;
	}

	/**
	 * Retrieve IBMmailinDoc that should be created.
	 * <br>The method considers user set value if any, else retrieves server set value 
	 * @return String IBMMailinDoc that should be created
	 */
	public String getFinalMailInDocName(){
		return getUserSetMailInDocName()!=null?getUserSetMailInDocName():getServerSetMailInDocName();
	}

	/**
	 * @return the serverSetMailInDocName
	 */
	public String getServerSetMailInDocName() {
		return serverSetMailInDocName;
	}

	/**
	 * @param serverSetMailInDocName the serverSetMailInDocName to set
	 */
	public void setServerSetMailInDocName(String serverSetMailInDocName) {
		if(serverSetMailInDocName!=null && !serverSetMailInDocName.equals("")){//$NON-NLS-1$
			this.getMailInDatabaseDocument().setNameFromServer(serverSetMailInDocName);
		}
		this.serverSetMailInDocName = null;
	}

	/**
	 * @return the userSetMailInDocName
	 */
	public String getUserSetMailInDocName() {
		return userSetMailInDocName;
	}

	/**
	 * @param userSetMailInDocName the userSetMailInDocName to set
	 */
	public void setUserSetMailInDocName(String userSetMailInDocName) {
		if(userSetMailInDocName!=null && !userSetMailInDocName.equals("")){//$NON-NLS-1$
			this.getMailInDatabaseDocument().setUserSetName(userSetMailInDocName);
		}
		this.userSetMailInDocName = null;
	}

	/**
	 * @return the refreshOptionSet
	 */
	public boolean isRefreshOptionSet() {
		return refreshOptionSet;
	}

	/**
	 * @param refreshOptionSet the refreshOptionSet to set
	 */
	public void setRefreshOptionSet(boolean refreshOptionSet) {
		this.refreshOptionSet = refreshOptionSet;
	}

	/**
	 * @return the refreshSelectedConfigurationAgent
	 */
	public String getRefreshSelectedConfigurationAgent() {
		return refreshSelectedConfigurationAgent;
	}

	/**
	 * @param refreshSelectedConfigurationAgent the refreshSelectedConfigurationAgent to set
	 */
	public void setRefreshSelectedConfigurationAgent(
			String refreshSelectedConfigurationAgent) {
		this.refreshSelectedConfigurationAgent = refreshSelectedConfigurationAgent;
	}

	/**
	 * @return the templateName
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * @param templateName the templateName to set
	 */
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	

	/**
	 * Created on first access, so this never returns null. Setting null only makes the next call
	 * build a new empty instance.
	 */
	public BBPDominoAppClientInfo getBbpDominoAppClientInfo() {
		if(bbpDominoAppClientInfo==null){
			bbpDominoAppClientInfo = new BBPDominoAppClientInfo();
		}
		return bbpDominoAppClientInfo;
	}

	public void setBbpDominoAppClientInfo(
			BBPDominoAppClientInfo bbpDominoAppClientInfo) {
		this.bbpDominoAppClientInfo = bbpDominoAppClientInfo;
	}

	/**
	 * @return the createBBPClient
	 */
	public boolean isCreateBBPClient() {
		return createBBPClient;
	}

	/**
	 * @param createBBPClient the createBBPClient to set
	 */
	public void setCreateBBPClient(boolean createBBPClient) {
		this.createBBPClient = createBBPClient;
	}
	
	public TreeSet<Role> getRolesToConfigure() {
		// Same lazy creation as getBbpDominoAppClientInfo; never returns null.
		if(rolesToConfigure == null){
			rolesToConfigure = new TreeSet <Role> ();
		}
		
		return rolesToConfigure;
	}

	public void setRolesToConfigure(TreeSet<Role> rolesToConfigure) {
		this.rolesToConfigure = rolesToConfigure;
	}

	/**
	 * @return the installAsTemplate
	 */
	public boolean isInstallAsTemplate() {
		return installAsTemplate;
	}

	/**
	 * @param installAsTemplate the installAsTemplate to set
	 */
	public void setInstallAsTemplate(boolean installAsTemplate) {
		this.installAsTemplate = installAsTemplate;
	}
	
	
	/**
	 * Returns the InstallAsTemplateOption that has been set.  If none has been set, then set a new one passing in the current path
	 * @return InstallAsTemplateOption that has been set for the application.
	 */
	public InstallAsTemplateOption getInstallAsTemplateOption() {
		// Stays null for non-templates. Once created, it keeps the path from the first call and is
		// kept even if setTemplate(false) is called later.
		if ( installAsTemplateOption == null ) {
			// only create this option if the database is a template.
			if ( isTemplate ) {
				installAsTemplateOption = new InstallAsTemplateOption(path);
			}
		}
		return installAsTemplateOption;
	}

	/**
	 * Sets the InstallAsTemplateOption for the application
	 * @param installAsTemplateOption new InstallAsTemplateOption for the current application
	 */
	public void setInstallAsTemplateOption(
			InstallAsTemplateOption installAsTemplateOption) {
		this.installAsTemplateOption = installAsTemplateOption;
	}

	/**
	 * @return the mailInDatabaseDocument
	 */
	public MailInDatabaseDocument getMailInDatabaseDocument() {
		// Lazily created, so this never returns null.
		if(this.mailInDatabaseDocument == null){
			this.mailInDatabaseDocument = new MailInDatabaseDocument();
		}
		
		return mailInDatabaseDocument;
	}

	/**
	 * @param mailInDatabaseDocument the mailInDatabaseDocument to set
	 */
	public void setMailInDatabaseDocument(
			MailInDatabaseDocument mailInDatabaseDocument) {
		this.mailInDatabaseDocument = mailInDatabaseDocument;
	}

	/**
	 * @return the foundationsData
	 */
	public FoundationsData getFoundationsData() {
		// Lazily created, so this never returns null.
		if(foundationsData==null){
			foundationsData = new FoundationsData();
		}
		return foundationsData;
	}

	/**
	 * @param foundationsData the foundationsData to set
	 */
	public void setFoundationsData(FoundationsData foundationsData) {
		this.foundationsData = foundationsData;
	}
	
	public boolean isEnforceACL() {
		return enforceACL;
	}

	public void setEnforceACL(boolean enforceACL) {
		this.enforceACL = enforceACL;
	}
	
	public ACLEntry getAclGroupEntry(String name, boolean getBracketedEntry){
		// Scans the whole list, so if several entries match, the last one wins. Names compare
		// exactly, case included, and the entry's bracketed flag must equal getBracketedEntry.
		// Returns null when nothing matches; the entry list must not be null.
		ACLEntry aclEntry = null;
		for(ACLEntry entry : getAclGroupEntries()){
			if(entry.getName().equals(name)){
				if((getBracketedEntry && entry.isBracketedEntry()) || (!getBracketedEntry && !entry.isBracketedEntry())){
					aclEntry = entry;
				}
			}
		}
		
		return aclEntry;
	}

	public boolean isRunAgentDuringUninstall() {
		return runAgentDuringUninstall;
	}

	public void setRunAgentDuringUninstall(boolean runAgentDuringUninstall) {
		this.runAgentDuringUninstall = runAgentDuringUninstall;
	}

	public String getSelectedUninstallAgent() {
		return selectedUninstallAgent;
	}

	public void setSelectedUninstallAgent(String selectedUninstallAgent) {
		this.selectedUninstallAgent = selectedUninstallAgent;
	}
	
}
