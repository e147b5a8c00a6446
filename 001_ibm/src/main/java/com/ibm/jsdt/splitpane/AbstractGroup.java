package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.HostNameValidator;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.deployer.DeployerModel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.StagingServerBridge;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.DeploymentTracker;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.SelectionEvent;
import com.ibm.jsdt.task.SelectionListener;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Class which contains the abstract methods which stored the information on the
 * group object.
 */
public abstract class AbstractGroup implements Serializable {
   
   /**
	 * long value containing the serialVersionUID
	 */
   private static final long serialVersionUID = 6118403397696679569L;
   
    /**
     * Transient fields are not restored on deserialization: messages and selectionListeners come
     * back null and are recreated on use, and license and hasWarning come back false.
     */
    protected Vector software;   

    protected Vector machines;

    protected OSDescription os;

    protected OSAccess osAccess;

    protected Locale locale;

    protected String nameOfGroup;

    protected boolean taskSelected = false; // boolean value to save task
                                            // selection status

    protected boolean isTaskOptional = false; // boolean value to save if task is
                                            // optional

    protected String groupDescription; // group description value if one
                                        // was entered for this group

    /**
     * Messages added to this group. This variable should not be declared as
     * static or accessed by a static method.
     */
    protected transient Vector messages = new Vector();

    protected boolean installFailed = false;

    protected boolean stopping = false;
    
    /**
     * Flag that indicates wether the user had agreed to the terms of any licenses in this group
     */
    private transient boolean license = false;
    
    /**
     * If there are SelectionListeners that need to be notified on a selection changed event, 
     * they are registered in here and notified through the event.
     * 
     */
    private transient ArrayList selectionListeners;
    
    /**
     * true if this group has a warning.  This warning may be triggered by a validation check that needs to be displayed to the user.
     */
    private transient boolean hasWarning;

    /**
     * Adds the message to list of messages.
     */
    public void addMessage(MessageObject message, AbstractMachine machine) {
    	
    	TraceLogger.getInstance().trace(new Object[]{
    			message,
    			machine
    	});

        // While stopping, a message is dropped entirely: it is not stored, logged, forwarded or
        // counted.
        if (!isStopping()) {

            // messages is transient, so it is null after deserialization. getMessages can still
            // return null until the first message arrives.
            if (messages == null) {
                messages = new Vector();
            }
            
            // Read once so that forwarding and tracker updates below use the same answer.
            boolean deployerRunning = MainManager.getMainManager().isDeployerRunning(); 
            
            if (deployerRunning) {

            	getDeployerModel().addMessage(message);
            	
            }
            
            // Keep the message in this group's list of messages.
            messages.add(message);

            // Log the message.
            JSDTMessageLogger.logMessage(message);
            
            InstallTask task = null;
            
            // task stays null unless the machine is done. The cast requires the current task to be
            // an InstallTask. Every message for a done machine increments the installs returned.
            if (machine != null && machine.isInstallDone()) {
            	
            	//Get the currentTask we're in and if the machine said it failed, mark the 
            	//task as failed, then increment the number of installs returned.
            		
            	task = (InstallTask)MainManager.getMainManager().getCurrentTask();
            	
            	if (machine.getInstallFailed()) {
            		
            		task.setTaskFailed();
                }
            	
            	task.incrementInstallsReturned();
            }
            
            if (deployerRunning) {
                
                MainManager.getMainManager().updateMessageTable();

                DeploymentTracker tracker = DeploymentTracker.getCurrentTracker();

                if (tracker!= null) {

                    String hostname = message.getMachineName();
                    String beanId = message.getAppId(); 
                    // Only the listed return codes update the tracker; any other code is ignored.
                    switch(message.getReturnCode()) {
                        /* machine finished */
                    	case -32:
                        case 32:
                            tracker.finishMachine(hostname);

                            // A failure with code -32 cancels the deployment when the task stops on failure.
                            if (task != null && task.shouldStopLaunchOnFail() && message.getReturnCode() == -32) { 
                                tracker.setCancelled(true);
                                tracker.update();
                            }
                        
                            break;

                        /* application finished */
                        case -19:
                        case -17:
                        case -16:
                        case 16:
                            tracker.finishApp(hostname, beanId);
                            break;

                        /* application started */
                        case 0:
                        case 8:
                            tracker.startApp(hostname, beanId);
                            break;
                    }
                }
            }
        } // end if !stopping
    }

    /**
     * Terminates the current install task.
     */
    public void terminateInstall() {

    	TraceLogger.getInstance().trace();
    	((InstallTask)MainManager.getMainManager().getCurrentTask()).terminateInstall();
    }

    /**
     * Method to get messages stored in vector.
     */
    public Vector getMessages() {
        return messages;
    }

    /**
     * Method to confirm whether application is there in the group or not. It
     * will return TRUE if application is there.
     */
    public boolean containsApplication(String applicationName) {

        boolean applicationFound = false;

        ProductModel product;
        // Scans the whole list with a case-sensitive bean ID match. A null software list throws.
        for (Enumeration e = getSoftware().elements(); e.hasMoreElements();) {
            product = (ProductModel) e.nextElement();
            if (product.getBeanId().equals(applicationName)) {
                applicationFound = true;
            }
        }
        return applicationFound;
    }

    
    public void addProductModel(ProductModel product) {
        
        if (software == null) {
            software = new Vector();
        }
        software.add(product);
    }

    

    public ProductModel getProductModel(int indexId) {
        try {

            // Any failure, such as an index out of range or a null list, returns null.
            return (ProductModel) software.elementAt(indexId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Method to return product found with matching unique identification.
     * Unique identification would be product bean name.
     */
    public ProductModel getProductModel(String beanId) {
        ProductModel tempProductElement = null;
        boolean productModelFound = false;
        // Stops at the first match. Without a match, the variable still holds the last element, so
        // it is reset to null.
        for (Enumeration e = getSoftware().elements(); e.hasMoreElements() && !productModelFound;) {
            tempProductElement = (ProductModel) e.nextElement();
            if (tempProductElement.getBeanId().equals(beanId)) {
                productModelFound = true;
            }
        }
        if (!productModelFound) {
            tempProductElement = null;
        }
        return tempProductElement;
    }

    public void setGroupName(String newGroupName) {
        nameOfGroup = newGroupName;
    }

    public String getGroupName() {
        return nameOfGroup;
    }
    
    /**
     * Sets the bean interface for Access API for an OS
     * 
     * @param oBeanAccess
     */
    public void setOSAccess(OSAccess oBeanAccess) {

    	osAccess = oBeanAccess;

    }
    /**
     * Gets the bean interface for Access API for an OS
     * 
     * @return the OS access bean
     */
    public OSAccess getOSAccess() {

    	return osAccess;

    }
    
    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    /**
     * Sets whether the task is selected and notifies the selection listeners.
     * 
     * @param flag
     *            whether task is clicked on the checkbox
     */

    public void setTaskSelected(boolean flag) {
        taskSelected = flag;
        
        // Listeners are notified even when the value is unchanged, and each one gets its own
        // event.
        for (int i = 0; i < getSelectionListeners().size(); i++) {
            SelectionListener selectionListener = (SelectionListener) getSelectionListeners().get(i);
            selectionListener.selectionChanged(new SelectionEvent(this));
        }
    }
    
    public void setTaskOptional(boolean isOptional) {
    	
        isTaskOptional = isOptional;
    }

    public boolean isTaskOptional() {
    	
        return isTaskOptional;
    }

    /**
     * A task that is not optional is always selected.
     * 
     * @return boolean value of whether task is clicked on the checkbox
     */
    public boolean isTaskSelected() {

    	// This getter has a side effect: a non-optional, unselected task is switched to selected,
    	// and listeners are notified.
    	if (!taskSelected && !isTaskOptional()) {
            
            setTaskSelected(true);
    	
        }
        return taskSelected;
    }

    public void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Sets the OS description and, if a main manager exists, the matching OS access.
     * 
     * @param newOs
     */
    public void setOS(OSDescription newOs) {

    	os = newOs;
        
        // Without a main manager, osAccess keeps its previous value.
        if (MainManager.getMainManager() != null) {
            
            // Set the appropriate native object
            
            osAccess = MainManager.getMainManager().getSuite().getOs(newOs); 
        }
    }

    public OSDescription getOS() {
        return os;
    }

    public int getNumMachines() {
        return machines.size();
    }
    
    public Vector getMachines() {
        return machines;
    }
    
    public void setMachineVector(Vector machineVector) {
        this.machines = machineVector;
    }

    /**
     * Gets the individual machine information by host name
     * 
     * @param hostName
     */
    public AbstractMachine getMachine(String hostName) {

        int i = 0;
        // Returns the first machine whose host name matches exactly (case-sensitive), or null.
        while (i < machines.size()) {
            if (((AbstractMachine) machines.elementAt(i)).getHostName().equals(hostName))
                return (AbstractMachine) machines.elementAt(i);
            else
                i++;
        }

        return null;
    }    

    public Vector getSoftware() {
        return software;
    }
    
    public int getSoftwareSize() {
        return this.getSoftware().size();
    }
    /**
     * Checks if the machine hostName is valid.
     * 
     * @param hostName
     * @param required
     * @param popup
     * @param excludedHostName
     */

    public boolean isHostNameValid(String hostName, boolean required, boolean popup, String excludedHostName) {
        // Check for validity of hostname
        HostNameValidator hostNameValidator = new HostNameValidator();
        String msgId = "Error in host name";

        boolean isValid = true;
        
        // Duplicates are checked only after the address itself is valid.
        if (!hostNameValidator.isValidAddress(hostName, required, msgId)) {
            isValid = false;

        } else if (isHostNameDuplicate(hostName, excludedHostName)) { 
            isValid = false;
            
            // The duplicate is logged only when the host name is required. The popup is shown
            // whenever popup is set.
            if (required) {

            	JSDTMessageLogger.logMessage(
            			71,
            			!popup,
            			false,
            			hostName + "," + this.getGroupName());

            }
            
            if (popup) {
            	
	            MainManager mainManager = MainManager.getMainManager();
	            mainManager.beep();
	            // The dialog is modal, and its result is ignored.
	            JOptionPane.showConfirmDialog(
	                    mainManager.getFrame(),
	                    mainManager.getResourceString("re-enter MachineName"),
	                    mainManager.getResourceString("Error in Configuration"),
	                    JOptionPane.DEFAULT_OPTION,
	                    JOptionPane.ERROR_MESSAGE);            	
            }
        }

        return isValid;
    }
    
    public boolean isHostNameValid(String hostName, boolean required, boolean popup) {
        return isHostNameValid(hostName, required, popup, null);
    }
    
    public boolean isHostNameDuplicate(String hostName) {
    	return isHostNameDuplicate(hostName, null);
    }
    
    /**
     * 
     * Checks if a host name is duplicated.
     *  
     * @param hostName
     * @param excludedHostName
     * @return true if a host name is duplicated in the list of machines.
     */
    public boolean isHostNameDuplicate(String hostName, String excludedHostName) {

    	boolean isDuplicate = false;
    	
        for (int i = 0; i < machines.size(); i++) {
            
        	String tempName = ((AbstractMachine) machines.elementAt(i)).getHostName();
            
            if (tempName.equals(hostName)) {
            	
            	// A match equal to excludedHostName is skipped, so an edited machine can keep its
            	// own name. Example: machines {a, b} with hostName "a" give false when excluded is
            	// "a" and true when excluded is "b".
            	if ((excludedHostName == null) || !excludedHostName.equals(tempName)) {
            		isDuplicate = true;
            		break;
            	}
                
            }
        }
        
        return isDuplicate;
    }
    
    /**
     * Checks if the machine hostName is valid by adding a popup message.
     * 
     * @param hostName
     * @param excludedHostName
     */
    
    public boolean isHostNameValid(String hostName, String excludedHostName) {
        return this.isHostNameValid(hostName, false, true, excludedHostName);
    }
    
	public int getNumMachinesInstalling() {
		// Always 1 here.
		return 1;
	}

	public void setGroupIcon() {

	}

    public boolean getInstallFailed() {
        return installFailed;
    }
    
   public void setInstallFailed(boolean flag) {
        installFailed = flag;
    }
    
    
	public void findGroupInstalling() {

	}

	public void updateProgress() {

	}
	public void resetProgressBar() {

	}

   /**
     * Marks the group's install failed when installFailFlag is set; a failure recorded earlier in
     * the run stays. The bridge is not used.
     * 
     * @param staging -- StagingServerBridge
     * @param installFailFlag
     */
    public void setGroupDone(StagingServerBridge staging, boolean installFailFlag) {

        setInstallFailed(getInstallFailed() || installFailFlag);
    }

    /**
     * Compares this group's name and description with the given values.
     * @param groupName
     * @param groupDescription
     * @return true if the name and description are equal
     */
    public boolean areAttributesEqual(String groupName, String groupDescription) {
        
        // Throws when this group's name is null. Descriptions are equal when both are null, and
        // unequal when only one is null.
        boolean isEqual = getGroupName().equals(groupName);
        
        String temp = getGroupDescription();
        
        if (isEqual) {
        
            if ((temp != null) && (groupDescription != null)) {

            	isEqual = temp.equals(groupDescription);
        
            } else {

            	isEqual = (temp == groupDescription);
            
            }
        }
        return isEqual;
    }
    
    /**
     * Compares configuration information between this object and a specified group.
     * @param group
     * @return true if the objects have the same configuration
     */
    public boolean configurationEquals(AbstractGroup group) {
        
        // Short-circuits in this order: name and description first, then software, then machines.
        return areAttributesEqual(group.getGroupName(), group.getGroupDescription()) && softwareConfigurationEquals(group) && machineConfigurationEquals(group.getMachines());
    }
    
    
    /**
     * Compares another object's machine configuration to this object's configuration.
     * @param machines
     * @return true if the machine configurations are equal
     */
    private boolean machineConfigurationEquals(Vector machines) {
        
        int i = 0;
        
        Vector myMachines = getMachines();
        
        boolean areEqual = false;
        
        // The comparison is position by position, so the same machines in a different order are
        // not equal.
        if ((myMachines != null) && (machines != null)) {

        	//Machine arrays are the same size.
        	areEqual = (myMachines.size() == machines.size());

        	//check of machine arrays have the same content.
        	while (areEqual && (i < myMachines.size())) {
        		
        		AbstractMachine machine = (AbstractMachine) myMachines.elementAt(i);

        		areEqual = machine.configurationEquals((AbstractMachine) machines.elementAt(i));

        		i++;

        	}
        } else {

        	//It is possible for either machines or myMachines to be null.
        	areEqual = (myMachines == machines);
        
        }
        
        return areEqual;
    }

    /**
     * @param group
     * @return true if the software configurations are equal
     */
    private boolean softwareConfigurationEquals(AbstractGroup group) {

    	int i = 0;

    	ProductModel pm;
        boolean areConfigsEqual = false;
        
        Vector mySoftware = getSoftware();
        Vector theirSoftware = group.getSoftware();
        
        if ((mySoftware != null) && (theirSoftware != null)) {

        	//software lists same size
        	areConfigsEqual = (mySoftware.size() == theirSoftware.size());
        
        	//check if software lists contain the same products
        	while (areConfigsEqual && i < mySoftware.size()) {
	            // Also position by position. The other group's element is passed to this group's
	            // product for comparison.
	            pm = getProductModel(i);
	            areConfigsEqual = pm.configurationEquals(group.getProductModel(i));
	            i++;
        	}
        } else {

        	// It is possible for either software list to be null
        	// so we want to test them for equality.
        	areConfigsEqual = (mySoftware == theirSoftware);
        
        }
        return areConfigsEqual;
    }

    /**
     * 
     * @param stopping boolean used to indicate that we are stopping this group, used 
     * in this class.  This value can be used my subclasses.
     */
    public void setStopping(boolean stopping) {
    
    	this.stopping = stopping;
    }
    /**
     * @return Returns the stopping.
     */
    public boolean isStopping() {
        return stopping;
    }

    public void resetInstallState() {

    	// Clearing stopping first lets addMessage accept messages again.
    	setStopping(false);
    	setInstallFailed(false);
    	
    	for (int i = 0; i < getNumMachines(); i++) {
    		
    		((AbstractMachine)getMachines().elementAt(i)).setInstallDone(false);

    		((AbstractMachine)getMachines().elementAt(i)).setInstallFailed(false);
    	
    	}
    }

    public abstract Set getSoftwareDescriptionSet();

    public void removeMachine(String hostname) {

    	int index = 0;
        boolean machineFound = false;
        
        //loop thru the machines looking for the 
        //the machine to delete
        while (!machineFound && index < machines.size()) {

            if (((AbstractMachine) machines.elementAt(index)).getHostName().equals(hostname)) {
                
            	machineFound = true;  
            	machines.remove(index); // remove the machine
            }
            
            else {
            	
            	index++;
            	
            }
        }
    }
    
    /**
     * @return Returns the license.
     */
    public boolean getLicenseAgreement() {
        return license;
    }
    /**
     * @param license The license to set.
     */
    public void setLicenseAgreement(boolean license) {
        this.license = license;
    }
    
  	
    /**
     * 
     * @return the host names of this group's machines, with a local host name
     * replaced by the canonical name of the local host.
     */
    public HashSet getTaskHostnames() {
        
        HashSet names = new HashSet();
        
    	
        //get machines.
        Vector machines = getMachines();
        
        for (Iterator iterator = machines.iterator(); iterator.hasNext(); ) {

        	AbstractMachine machine = (AbstractMachine) iterator.next();
    	  
        	String name = machine.getHostName();

        	if (name.toLowerCase().equals("localhost".toLowerCase()) || name.toLowerCase().equals("127.0.0.1".toLowerCase())) {

        		try {

        			name = InetAddress.getLocalHost().getCanonicalHostName();

        		} catch (Exception exception) {
        		  
        			// Use name.
        		
        		}
        	}
        	
        	names.add(name);
        }
        
        return names;
    }
    /*
     * return a Vector containing the names of the applications in this group. 
     */
    public Vector getTaskApplicationNames() {
        
        Vector ret = new Vector();
    	
        //get software.
        Vector software = getSoftware();
        
        for (Iterator iterator = software.iterator(); iterator.hasNext(); ) {

        	ProductModel model = (ProductModel) iterator.next();
    	  
        	String name = model.getBeanId();

        	ret.add(name);
          
        }
        
        return ret;
    }

    
    /**
     * 
     * @return the variables for this installation.
     */
    public Properties getAllVariables() {
        
    	Properties variables = new Properties();

        // Keys have the form "<lowercased bean ID>.config.<keyword>". Example: bean "MyApp" with
        // keyword "port" gives "myapp.config.port". A repeated key keeps the last value set, and
        // Properties rejects null values.
        final String DELIMITER = ".config.";

        
        //get all the applicationModels in this group.
        Vector softwareComponents = getSoftware();
        
        for (Iterator iterator = softwareComponents.iterator(); iterator.hasNext(); ) {

        	ProductModel model = (ProductModel) iterator.next();

        	//get this model's applicationName
        	String prefix = model.getBeanId().toLowerCase();
            
            //Get a set of variables
        	Map mappedVariables = model.getVariables();

        	if (mappedVariables != null && !mappedVariables.isEmpty()) {
        		
        		for (Iterator iterator1 = mappedVariables.keySet().iterator(); iterator1.hasNext(); ) {

        			//get a variable.
        			String variableName = (String) iterator1.next();
        			
        			//get the set of linked variables, i.e. many variables that get the same value.
        			Set v = model.getVariable(variableName);

        			for (Iterator iterator2 = v.iterator(); iterator2.hasNext(); ) {
        				
        				VariableLinkage linkage = (VariableLinkage) iterator2.next();
    	
        				variables.setProperty(prefix + DELIMITER + linkage.getKeyword(), model.getPropertyValue(linkage));
        			}
        		}
        	} 
        }
        
        return variables;
    
    }
    
    /**
     * 
     * @return the DeployerModel
     */
    private DeployerModel getDeployerModel() {
        return MainManager.getMainManager().getDeployerManager().getDeployerModel();
    }    

    /**
     * @return the listeners that need to be notified when the selection across a very
     * granular level (individual hosts within a group) changes.
     */
    private ArrayList getSelectionListeners() {
        // The list is transient, so it is recreated after deserialization, and earlier
        // registrations are lost.
        if (selectionListeners == null) {
            selectionListeners = new ArrayList();
        }
        return selectionListeners;
    }
    
    /**
     * register a listener that will be notified when the selection across a very granular level
     * (individual hosts within a group) changes.
     * @param listener the listener to register
     */
    public void addSelectionListener(SelectionListener listener) {
        getSelectionListeners().add(listener);
    }
    
    /**
     * @return Returns the hasWarning.
     */
    public boolean hasWarning() {
        return hasWarning;
    }
    /**
     * @param hasWarning The hasWarning to set.
     */
    public void setHasWarning(boolean hasWarning) {
        this.hasWarning = hasWarning;
    }
}
