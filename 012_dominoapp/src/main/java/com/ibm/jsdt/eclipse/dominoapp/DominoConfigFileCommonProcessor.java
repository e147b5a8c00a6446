package com.ibm.jsdt.eclipse.dominoapp;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class DominoConfigFileCommonProcessor {

	final static private String copyright = "(C) Copyright Example Corporation 2007, 2010.";
	private File dominoConfigFile = null;
	private Properties loadedFile = new Properties();
	private boolean fileLoaded = false;
	
	Map<String,String> values = null;
	
	public static final String DELIMITER = ",";
	
	/**
	 * Constructor, just loads the file
	 * @param dominoConfigFileIn File representation of the Domino configuration file
	 */
	public DominoConfigFileCommonProcessor(File dominoConfigFileIn){
		
		// A missing file is not an error: the Properties stay empty and fileLoaded stays false.
		// Load failures are logged and also leave fileLoaded false.
		this.dominoConfigFile = dominoConfigFileIn;
		FileInputStream fis = null;
		try{
			if(dominoConfigFile.exists()){
				fis = new FileInputStream(dominoConfigFile);
				this.loadedFile.load(fis);
				this.fileLoaded = true;
			}
		}
		catch(Exception any){
			
			MainPlugin.getDefault();
			MainPlugin.logException(any, "", DominoAppPlugin.getResourceString("error_loading_notes_ini"),
                    "com.ibm.jsdt.eclipse.dominoapp");
		}
		finally{
			try{
				if(fis != null){
					fis.close();
				}
			}
			catch(Exception any){
				//nothing to do here
			}
		}
	}
	
	/**
	 * Returns fileLoaded flag
	 * @return fileLoaded, boolean whether the file is loaded
	 */
	public boolean isFileLoaded(){
		return(this.fileLoaded);
	}
	
	/**
	 * Returns object representative of the loaded config file
	 * @return loadedFile Properties object holding loaded data
	 */
	public Properties getLoadedFile(){
		return(this.loadedFile);
	}
	
	/**
	 * Returns the values associated with the current file as a Map
	 * @return Map of the Domino Configuration file
	 */
	public Map <String,String> getValues() {
		// Parsed once and cached, separately from the Properties load and from fileLoaded. Each
		// line splits at its first "=" with both sides trimmed, so "a = b=c" gives key "a" and
		// value "b=c". Lines without "=" are skipped, a repeated key keeps its last value, and
		// file order is kept. After a read error the partial map stays cached.
		if ( values == null ) {
			values = new LinkedHashMap <String, String> ();
			
			BufferedReader bufferedReader = null;
			try{
				String line = null;
				
				bufferedReader = new BufferedReader( new FileReader(dominoConfigFile.getAbsolutePath()));
				
				while ( (line = bufferedReader.readLine()) != null ) {
					
					if ( line.indexOf("=") != -1 ) { //$NON-NLS-1$
						
						String key = line.substring(0, line.indexOf("=")).trim(); //$NON-NLS-1$
						String value = line.substring(line.indexOf("=")+1).trim(); //$NON-NLS-1$
						
						values.put(key,value);
					}
				}
				
				bufferedReader.close();
			} catch ( Exception ex ) {
					MainPlugin.getDefault();
					MainPlugin.logException(ex, "com.ibm.jsdt.eclipse.dominoapp");
			}
			finally{
				try{
					if(bufferedReader != null){
						bufferedReader.close();
					}
				}
				catch(Exception any){
					//nothing to do here
				}
			}
		}
		
		return this.values;
	}

	/**
	 * Gets the value associated with a given key (that exists in the loaded file)
	 * @param key Key of the desired parameter
	 * @return String value of the key in the Domino config file
	 */
	public String getValue ( String key ) {
		return getValues().get(key);
	}
	
	/** 
	 * Splits the value of the given key at each comma.
	 * Empty elements are kept as empty strings, and white space around elements is not removed.
	 * 
	 * @param key The key to be tokenized
	 * @return An array of the tokenized elements, or null if the value is missing or empty.
	 */
	public String[] getValueTokenized(String key) {
		String[] retVal = (String[]) null;
		String value = this.getValue(key);
		if (value != null && ! value.equals("")) {
			// Limit -1 keeps trailing empty elements: "a,,b," gives "a", "", "b", "".
			retVal = value.split(",", -1);
		}
		return retVal;
	}
	
	/**
	 *  Only checks if the key exists with the given name, does not check on the contents of the key
	 * @param keyName String key within the data loaded from config file to check on existence of
	 * @return exists - Boolean to indicate if this key is in the Domino configuration file
	 */
	public boolean doesKeyExist(String keyName){

		// Uses the Properties load, not getValues, so a key may be found here and not there, or
		// the reverse.
		boolean retVal = false;
		
		if(this.fileLoaded == true){
			retVal = this.loadedFile.containsKey(keyName);
		}
		
		return(retVal);
	}
	
	/**
	 * Determines whether the key exists AND whether it is empty
	 * @param keyName key within the config file to check
	 * @return Boolean indicating whether the data is empty or not empty
	 */
	public boolean isKeyEmpty(String keyName){

		boolean retValue = false;
		
		// True only when the key is present with an empty value; a missing key or an unloaded file
		// gives false.
		if((this.fileLoaded) && (this.loadedFile.getProperty(keyName) != null) && (this.loadedFile.get(keyName).equals(""))){
			retValue = true;
		}
		
		return(retValue);
	}
	
	/**
	 * Replaces the cached map; passing null makes the next getValues read the file again.
	 */
	public void setValues(Map<String,String> values) {
		this.values = values;
	}

	
}
