package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.wizard.Panels;

import java.io.Serializable;
import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JProgressBar;

/**
 * Machine is a class that represents a computer.  This is a Serializable
 * object so that it can be distributed using RMI.
 */
public class Machine extends AbstractMachine implements Serializable {
	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
	
	private static final long serialVersionUID = -574778949586514341L;
	
	private JContainerNode node; //the node in the tree that represents this machine
	private boolean machineConnectionStatus; //is the machine active?
	/** Tooltip associated with this Machine */
  private String tooltip = null;
	private MainManager mgr = MainManager.getMainManager();
	private JProgressBar progressBar; //Progress bar for the status panel

	/**
	 * Instantiates a new machine.
	 * 
	 * @param machineName  machine name
	 */
	public Machine(String machineName) {
    // Chains to the no-arg constructor first so the progress bar exists before the name is
    // assigned.
    this();
		this.machineName = machineName;
	}

	/**
	 * Default constructor
	 */	
	public Machine() {
      // Keeps the bar's percentage text hidden. It starts at its default value of zero.
      progressBar = new JProgressBar();
      progressBar.setStringPainted(false);
		
	}
	
	  /**
	 * Set Node to be associated with this Machine
	 */
	public void setNode(JContainerNode node) {
		this.node = node;
	}

	/**
	 * Retrieve Node associated with this Machine
	 * 
	 * @return Node associated with this Machine
	 */
  public JContainerNode getNode() {
		return node;
	}
  
  /**
   * Retrieve groups software associated with this machine.
   * 
   * @return software vector of group.
   */
  public Vector getGroupSoftware() {
  	// Requires a node whose data is a MachineObject with a group. Otherwise this throws rather
  	// than returning null.
  	return ((MachineObject)getNode().getData()).getGroup().getSoftware();
  }

	/**
   * Retrieve clone of this machine's software vector.
   * 
   * @return vector clone
   */
  public Vector getSoftwareClone() {
    // Vector.clone copies only the list. Both vectors share the same SoftwareObject elements.
    // Throws if this machine has no software vector yet.
    return (Vector)software.clone();
  }

	private AbstractGroup findAbstractGroupInstalling() {
		// Ask our MainInterface for the list of groups
		Groups groups = getMainInterface().getGroups();
		// Then ask that list for the group that is currently being installed
		return groups.findGroupInstalling();   
  }

	/**
	 * Retrieve amount of software associated with a machine. 
	 * 
	 * @return the amount of software for this machine  
	 */
	public int getSoftwareSize() {
		// Falls back to the group's software only while this machine has no vector of its own. An
		// empty vector of its own reports zero, not the group's count.
		if (getSoftware() == null) {
			return getGroupSoftware().size();
		} else {
			return software.size();
		}
	}

	/**
	 * Add software to this machine 
	 * 
	 * @param object the software to be added to this machine.
	 */
	public void addSoftware(SoftwareObject object) {
     // The vector is created on first add, so a machine with no vector keeps using its group's
     // software until then.
     if (software == null) {
        software = new Vector();
     }
     // Duplicates, by equals, are skipped. Every accepted add re-sorts, so this overload keeps the
     // list in natural order, which SoftwareObject must support.
     if (!software.contains(object)) {
       software.add(object);
		   Collections.sort(software);
     }     
	}
	
	/**
	 * Add software to a specified index of this machine's software 
	 * 
	 * @param index the index to add the software
	 * @param object the software to be added to this machine.
	 */	
	public void addSoftware(int index, SoftwareObject object) {
		 // Inserts with no duplicate check and no re-sort, so the list can leave sorted order.
		 // Throws if the vector was never created or the index is out of range.
		 software.add(index,object);
	}

	/**
	 * Remove software from this machine.
	 * 
	 * @param object software to be removed
	 */
	public void removeSoftware(SoftwareObject object) {
	    software.remove(object);
	}
	
	/**
	 * remove software from the specified index of this machine
	 * 
	 * @param index which index to remove the software from
	 */
	public void removeSoftware(int index) {
		software.remove(index);
	}

	/**
	 * remove the first software from this machine that matches the 
	 * specified product description
	 * 
	 * @param definition the product description of the software to remove.
	 */
	public void removeSoftware(ProductDescription definition) {
		// Stops after the first match, so removing while indexing is safe and later duplicates
		// stay. Only this machine's own vector is searched, never the group's.
		for (int i = 0; i < software.size(); i++) {
			SoftwareObject current = getSoftwareObject(i);
			if (current.getProduct().getDescription().equals(definition)) {
				software.remove(i);
				break;
			}
		}
	}
  
	/**
	 * Clear this machines software
	 */
  public void clearSoftware() {
	    
    // Empties the vector but keeps it, so later size and lookup calls see zero items instead of
    // the group's software.
    if (software != null) {
      software.clear();
    }
  }

  /**
   * Retrieve the software at the specified index
   * 
   * @param index the software index.
   * @return the SoftwareObject at this index, or null if it cannot be retrieved
   */
  public SoftwareObject getSoftwareObject(int index) {
		// Any failure, such as a bad index or a missing node, becomes null. Callers must check for
		// it.
		try {
			if (getSoftware() == null) {
        return (SoftwareObject) ((MachineObject)getNode().getData()).getGroup().getSoftware().elementAt(index);
			} else {
				return (SoftwareObject) software.elementAt(index);
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	//These methods take care of the icon changes on this machine
	//to let the user know the state of installation.
	/**
	 * Set this Machines icon
	 *
	 */
	public void setComputerIcon() {
	  // If this machine has failed, keep the failed icons.
	  if ( this.getInstallFailed() ) {
	    setComputerFailedIcon();
	  } else {
			// Icons go on the node first, because refresh copies them from the node into the
			// MachineObject and then back onto its stored node.
			getNode().setSelectedIcon(mgr.getImageIcon("ComputerSelected.gif", getNode().getText() ,  mgr.getResourceString("acc27", getNode().getText())));
			getNode().setNormalIcon(mgr.getImageIcon("Computer.gif", getNode().getText() ,  mgr.getResourceString("acc26", getNode().getText())));
			
			//need to notify tree
			((MachineObject)getNode().getData()).refresh(this, getNode());
			((MachineObject)getNode().getData()).setState(MachineObject.INSTALLED_OK);
      getProgressBar().setValue(0);
      setMachineNormalTooltip();
	  }
	}

	/**
	 * Set the machine's busy icon while it is being processed.
	 *
	 */
	public void setComputerBusyIcon() {
		
		getNode().setSelectedIcon(mgr.getImageIcon("ComputerBusySelected.gif", getNode().getText() ,  mgr.getResourceString("acc29", getNode().getText())));
	  getNode().setNormalIcon(mgr.getImageIcon("ComputerBusy.gif", getNode().getText() ,  mgr.getResourceString("acc28", getNode().getText())));
		
		//need to notify tree
		((MachineObject)getNode().getData()).refresh(this, getNode());
    setMachineBusyTooltip();
	}
	
	/**
	 * Set this machine icon as having the error icon
	 *
	 */
	public void setComputerFailedIcon() {
		getNode().setSelectedIcon(mgr.getImageIcon("ComputerErrorSelected.gif", getNode().getText() ,  mgr.getResourceString("acc31", getNode().getText())));
	  getNode().setNormalIcon(mgr.getImageIcon("ComputerError.gif", getNode().getText() ,  mgr.getResourceString("acc30", getNode().getText())));
		
		//need to notify tree
		((MachineObject)getNode().getData()).refresh(this, getNode());
		((MachineObject)getNode().getData()).setState(MachineObject.INSTALLED_ERROR);
    getProgressBar().setValue(0);
    setMachineFailedTooltip();
	}

  /**
   * Set the machine's connection status 
   * 
   * @param value the machine status
   */  
  public void setMachineConnectionStatus(boolean value) {
    machineConnectionStatus = value;
  }
  
  /**
   * Get the machine's connection status 
   * 
   * @return  the machines current connection status
   */  
  public boolean getMachineConnectionStatus() {
    return machineConnectionStatus;
  }
  
  /**
   * Set the machine busy tooltip
   */
  public void setMachineBusyTooltip() {
    tooltip = MainManager.getMainManager().getResourceString("installation in progress");
  }
  /**
   * Set the machine normal tooltip
   *
   */
  public void setMachineNormalTooltip() {
    tooltip = MainManager.getMainManager().getResourceString("click to view contents");
  }
  
  public void setMachineSuccessfulTooltip(){
      tooltip = MainManager.getMainManager().getResourceString("installation successful");
  }
  /**
   * Set the machine failed tooltip
   *
   */
  public void setMachineFailedTooltip() {
    tooltip = MainManager.getMainManager().getResourceString("installation failed");
  }
  
  /**
   * Get the machines tooltip
   * 
   * @return the machines tooltip
   */  
  public String getTooltip() {
    return tooltip;
  }

	/**
	 * Get the progress bar for this machine
	 * 
	 * @return progress bar of this machine
	 */  
  public JProgressBar getProgressBar() {
    return progressBar;
  }

  //methods to get serializable object for RMI/////////////////////////////////////
	/**
	 * Create a new SerializedMachine and load it with selected information
	 * for RMI distribution.
	 * 
	 * @return a SerializedMachine containing the source machine's information
	 */
	public SerializedMachine constructSerializedObjectForRMI(AbstractMachine sourceMachine, Locale serverLocale) {
		// The argument must be a Machine or this cast throws. Add-app detection below uses this
		// machine, not the source.
		Machine source = (Machine)sourceMachine;
    SerializedMachine target = new SerializedMachine();
		target.setMachineName(source.getMachineName());
    target.setHostName(source.getHostName());		
		target.setMachineDescription(source.getMachineDescription());
    target.setOS(source.getOS());
    target.setOSAccess(source.getOSAccess());
    target.setLocale(source.getLocale());
    target.setServerLocale(serverLocale);
    target.setPreferences(new Preferences());
    //Add a flag to indicate that there are AddApps on the machine.
    target.setAnyAddApps(checkForAddApps());

    /* Set up the staging server information */
      target.setStagingSvrInfo();

    // Products are added in software order, then the suite entry, then the exit. A null software
    // object here fails with an exception.
    for(int i=0; i<source.getSoftwareSize(); i++) {
      ProductModel product = source.getSoftwareObject(i).getProduct();
      // Sets the locale on the ProductModel object itself, so any other holder of that product
      // sees the change.
      product.setGroupLocale(source.getLocale() );
			target.addProductModel(product);
    }

    //add the suite's entry method, if any
    ProductModel entry = MainManager.getMainManager().getSuite().getEntry();
    if (entry != null) {
      target.addProductModel(entry);
    }

    //add the suite's exit method, if any
    ProductModel exit = MainManager.getMainManager().getSuite().getExit();
    if (exit != null) {
      target.addProductModel(exit);
    }
    
		return target;
	}
	
	/**
	 * @see messages
	 * 
	 * @param messageObj The message object to be added to the vector of messages
	 */
	public void addMessage(MessageObject messageObj){
		// Must be appended before the details update, because that scan skips the last index on
		// the assumption it holds this message.
		messages.add(messageObj);
		
		//When adding a new message, 
		//Need to make sure if we are adding a details message, 
		// that all previous details are deleted
		updateMessageDetails(messageObj.getDetailsFileName());
		
		// The message panel may not exist yet. Only then is the table refresh skipped.
		if(Panels.getMessagePanel() != null){
			Panels.getMessagePanel().updateTable();
		}
	}
	
	/**
	 * @see messages
	 *  
	 * @return All the messages associated with this machine
	 */
	public Vector getMessages(){
		return this.messages;
	}
	
	/**
	 * If a message is being added which can view details
	 * there should be no other messages that can view details
	 * of the same details file.
	 * 
	 * @param detailsFileName the details file name of the message just added
	 */
	public void updateMessageDetails(String detailsFileName) {
		// A null details file name leaves earlier messages untouched. With five messages the scan
		// checks indexes 3, 2, 1, 0 and clears only the most recent earlier match.
		if (detailsFileName != null) {
			// -2 is needed, because the one just added will always be index: size - 1
	        // we only want to check the previous messages
	        for (int i = (messages.size() - 2); i > -1; i--) {
	            MessageObject currentMessageObj = (MessageObject) messages.elementAt(i);
	            if (currentMessageObj.getDetails() && currentMessageObj.getDetailsFileName().equals(detailsFileName)) {
	                currentMessageObj.setDetails(false);
	                break;
	            }
	        }
		}
    }
    
    
    public void resetProgressBar() {

      getProgressBar().setValue(0);
    }
    
    public void updateProgressBar() {

      // Steps by one. The bar's model keeps the value within its bounds, so with the default range
      // it stops at 100.
      int value = getProgressBar().getValue();
      getProgressBar().setValue(++value);
    }
    
}
