package com.ibm.jsdt.common;

import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.SerializedSuite;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps configuration state in a table of properties that is saved to and
 * loaded from an ini file.
 */
public class ApplicationINI implements Serializable {

	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2005. ";

	private static final long serialVersionUID = -5302453010086111296L;
	
	private File file;
	private Hashtable table = new Hashtable();
	private boolean savedWithNoException = true;
	private boolean exitOnFailedSaved = true;

	public ApplicationINI(File f) {
		file = f;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File f) {
		file = f;
	}

	public void load() throws Exception {
		
		synchronized (this) {
			Suite.deserialize(getFile(), this);
		}
	}
	
	public void loadConfigTable(ObjectInput in) {
		try {
			Hashtable hashtable = (Hashtable)in.readObject();
			table = hashtable;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (ClassNotFoundException ignore) {
			throw new RuntimeException(ignore);
		}
	}
	
	public void setExitOnFailedSaved(boolean exitOnFailedSaved) {
		this.exitOnFailedSaved = exitOnFailedSaved;
	}
	
	public boolean getExitOnFailedSaved() {
		return exitOnFailedSaved;
	}

	public void setSavedWithNoException(boolean savedWithNoException) {
		this.savedWithNoException = savedWithNoException;
	}
	
	public boolean getSavedWithNoException() {
		return savedWithNoException;
	}

	public void delete() {
		try {
			getFile().delete();
		} catch (Exception e) {
		}
	}

	public void saveConfigTable(ObjectOutput oo) {
		try {
			oo.writeObject(table);
		} catch (IOException ioe) {
			// record the failure and report it, exiting if so configured
			setSavedWithNoException(false);
			JSDTMessageLogger.logMessage(
				98,
				true,
				getExitOnFailedSaved(),
				ioe);
		}
	}

	public Object getProperty(String key) {
		return table.get(key);
	}

	public void setProperty(String key, Object value) {
		table.put(key, value);
	}

	public void removeProperty(String key) {
		table.remove(key);
	}
	
	public boolean containsProperty(String key) {
		return table.containsKey(key);
	}

	protected Hashtable getTable() {
		return table;
	}
	
	/**
	 * Compare the configuration Information (Suite) of two ApplicationINI instances.
	 * (Ignore the deployer models tables).
	 * 
	 * @param comparator - the other ApplicationINI instance.
	 * 
	 * @return boolean - True if each instance has the same Configuration Information (Suite) for each configuration.
	 */
	 public boolean configurationEquals(ApplicationINI comparator){
		boolean equals = true;

		//clone and modify the tables are we don't want to modify the actual tables
		Hashtable tableClone1 = new Hashtable(this.getTable());
		Hashtable tableClone2 = new Hashtable(comparator.getTable());

		//Remove the configurations from each table
		Hashtable configurationsTableAppINI1 = (Hashtable)tableClone1.remove("ConfigurationsTable");
		Hashtable configurationsTableAppINI2 = (Hashtable)tableClone2.remove("ConfigurationsTable");
		
		//Remove the deployer models from each table
		Hashtable deployerModelsTable1 = (Hashtable)tableClone1.remove("DeployerModelsTable");
		Hashtable deployerModelsTable2 = (Hashtable)tableClone2.remove("DeployerModelsTable");

		//The remaining tables now need to be the same except for the configuration information
		if(!tableClone1.equals(tableClone2)){
			equals = false;
		}
		
		if(equals == true  && ((configurationsTableAppINI1 == null) && (configurationsTableAppINI2 != null ) ||
			(configurationsTableAppINI1 != null) && (configurationsTableAppINI2 == null ))){
			//If one instance has configuration data and the other one doesn't, one has changed
			equals = false;
		}

		if(equals == true && configurationsTableAppINI1!=configurationsTableAppINI2) {
			//If they each have configuration info and its not the same instance
			if(configurationsTableAppINI1.size() != configurationsTableAppINI2.size()){
				//if they have different number of configuration information, one has changed
				equals = false;
			} else {
				//If they are the same size, make sure they have the same keys
				for(Enumeration e=configurationsTableAppINI1.keys();e.hasMoreElements();){
					String key = (String) e.nextElement();
					if(!configurationsTableAppINI2.containsKey(key)){
						equals = false;
						break;
					} 
				}
				
				//If they have the same keys, do they configure to the same Suite?
				for(Enumeration e=configurationsTableAppINI1.keys();equals && e.hasMoreElements();){
					String key = (String) e.nextElement();
					SerializedSuite suite1 = (SerializedSuite)configurationsTableAppINI1.get(key);
					SerializedSuite suite2 = (SerializedSuite)configurationsTableAppINI2.get(key);
					if(!suite1.configurationEquals(suite2)){
						equals = false;
					}
				}
			}

		}

		return equals;
	}
	 
	private ConfigurationManager getConfigurationManager() {
		return MainManager.getMainManager().getConfigurationManager();
	}
	
	public BuildPropertiesAccessor getBuildPropertiesAccessor() {
		return MainManager.getMainManager().getBuildPropertiesAccessor();
	}

}
