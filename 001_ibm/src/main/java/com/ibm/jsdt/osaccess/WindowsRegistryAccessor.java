package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.rtpwid.util.NativeWin32API;

/**
 * <p>
 * This is the object used to access the Windows Registry using JNI.
 * </p>
 */
public class WindowsRegistryAccessor {

	public static final String copyright = "(C) Copyright IBM Corporation 2009. ";
	
	/**
	 * this is the object we use to invoke native code on the target machine.
	 */
	private NativeWin32API nativeAccessor;

	/**
	 * <p>
	 * Constructor
	 * </p>
	 */
	public WindowsRegistryAccessor() {

	}

	/**
	 * This method sets a String value in the Windows Registry
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are setting.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * @param valueData - Plain text.
	 * 
	 * @return boolean indicating it worked or not.
	 */
	public boolean setRegistryStringValue32(int hive, String registryKeyPath, String valueKey, String valueData) {
		// This stays false when Windows is not in use or the hive is outside 1 to 5, and then no
		// native call is made.
		boolean result = false;

		// Make sure Windows is being used
		if (check32(hive)) {
			// The native call reports its status as an int. Only 1 counts as success, and any
			// other code becomes false.
			result = getNativeAccessor().jSetRegistryStringValue(hive, registryKeyPath, valueKey, valueData) == 1;
		}

		return result;
	}
	
	/**
	 * This method sets a String value in the Windows Registry
	 * 
	 * On WINDOWS_2000 this calls {@link #setRegistryStringValue32(int, String, String, String)}
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are setting.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * @param valueData - Plain text.
	 * 
	 * @return boolean indicating it worked or not.
	 */
	public boolean setRegistryStringValue64(int hive, String registryKeyPath, String valueKey, String valueData) 
	{
		// This stays false when neither Windows 2000 nor a passing check64 applies.
		boolean result = false;

		// Keep this branch first. On Windows 2000 the 32-bit method and its isWindows check decide
		// the result, and check64 is never reached. Placing check64 first would let it decide for
		// Windows 2000 too.
		if (BeanUtils.isWindows2000())
		{
			result = setRegistryStringValue32(hive, registryKeyPath, valueKey, valueData);
		}
		else if (check64(hive)) 
		{
			// This follows the same status rule as the 32-bit call, where only a native return of
			// 1 means success.
			result = getNativeAccessor().jSetRegistryStringValue64(hive, registryKeyPath, valueKey, valueData) == 1;
		}

		return result;
	}

	/**
	 * <p>
	 * This method returns a String value read from the Windows Registry
	 * </p>
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are reading.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * 
	 * @return String with whatever value was at the key.
	 */
	public String getRegistryStringValue32(int hive, String registryKeyPath, String valueKey) {
		// This stays null when the check fails. A null result does not say whether Windows was
		// absent or the hive was out of range.
		String result = null;

		// Make sure Windows is being used
		if (check32(hive)) 
		{
			result = getNativeAccessor().jGetRegistryStringValue(hive, registryKeyPath, valueKey);
		}
		
		return result;
	}

	
	/**
	 * <p>
	 * This method returns a String value read from the Windows Registry
	 * </p>
	 * 
	 * On WINDOWS_2000 this calls {@link #getRegistryStringValue32(int, String, String)}
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are reading.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * 
	 * @return String with whatever value was at the key.
	 */
	public String getRegistryStringValue64(int hive, String registryKeyPath, String valueKey) {
		// This is null when neither Windows 2000 nor a passing check64 applies.
		String result = null;

		// As in the setters, Windows 2000 is tested before check64 and falls back to the 32-bit
		// read.
		if (BeanUtils.isWindows2000())
		{
			result = getRegistryStringValue32(hive, registryKeyPath, valueKey);
		}
		else if (check64(hive)) 
		{
			result = getNativeAccessor().jGetRegistryStringValue64(hive, registryKeyPath, valueKey);
		}
		
		return result;
	}
	
	
	/**
	 * This method sets an int value in the Windows Registry
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are setting.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * @param valueData - a number.
	 * @return boolean indicating it worked or not.
	 */
	public boolean setRegistryIntValue32(int hive, String registryKeyPath, String valueKey, int valueData) {
		boolean result = false;

		// Make sure Windows is being used
		if (check32(hive)) 
		{
			result = getNativeAccessor().jSetRegistryIntValue(hive, registryKeyPath, valueKey, valueData) == 1;
		}

		return result;
	}
	
	/**
	 * This method sets an int value in the Windows Registry
	 * 
	 * On WINDOWS_2000 this calls {@link #setRegistryIntValue32(int, String, String, int)}
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are setting.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * @param valueData - a number.
	 * @return boolean indicating it worked or not.
	 */
	public boolean setRegistryIntValue64(int hive, String registryKeyPath, String valueKey, int valueData) 
	{
		boolean result = false;

		if (BeanUtils.isWindows2000())
		{
			result = setRegistryIntValue32(hive, registryKeyPath, valueKey, valueData);
		}
		else if (check64(hive)) 
		{
			result = getNativeAccessor().jSetRegistryIntValue64(hive, registryKeyPath, valueKey, valueData) == 1;
		}

		return result;
	}


	/**
	 * This method returns an integer value read from the Windows Registry.
	 * 
	 * @param hive
	 * @param registryKeyPath
	 * @param valueKey
	 * @return int, or Integer.MIN_VALUE if the registry could not be used
	 */
	public int getRegistryIntValue32(int hive, String registryKeyPath, String valueKey) {
		// Integer.MIN_VALUE is what a failed check returns, so a caller cannot tell it apart from
		// a stored value equal to Integer.MIN_VALUE.
		int result = Integer.MIN_VALUE;

		// Make sure Windows is being used
		if (check32(hive)) 
		{
			result = getNativeAccessor().jGetRegistryIntValue(hive, registryKeyPath, valueKey);
		}

		return result;
	}

	/**
	 * This method returns an integer value read from the Windows Registry.
	 * 
	 * On WINDOWS_2000 this calls {@link #getRegistryIntValue32(int, String, String)}
	 * 
	 * @param hive
	 * @param registryKeyPath
	 * @param valueKey
	 * @return int, or Integer.MIN_VALUE if the registry could not be used
	 */
	public int getRegistryIntValue64(int hive, String registryKeyPath, String valueKey) 
	{
		// This is the same sentinel as the 32-bit read. On Windows 2000 the value comes from
		// getRegistryIntValue32, sentinel included.
		int result = Integer.MIN_VALUE;

		if (BeanUtils.isWindows2000())
		{
			result = getRegistryIntValue32(hive, registryKeyPath, valueKey);
		}
		else if (check64(hive)) 
		{
			result = getNativeAccessor().jGetRegistryIntValue64(hive, registryKeyPath, valueKey);
		}

		return result;
	}
	
	/**
	 * This method deletes a value from the Windows Registry
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are getting rid of.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * 
	 * @return boolean indicating it worked or not.
	 */
	public boolean deleteRegistryValue32(int hive, String registryKeyPath, String valueKey) {
		boolean result = false;
		
		// Make sure Windows is being used
		if (check32(hive)) 
		{
			result = getNativeAccessor().jDeleteRegistryValue(hive, registryKeyPath, valueKey) == 1;
		}

		return result;
	}
	
	/**
	 * This method deletes a value from the Windows Registry
	 * 
	 * On WINDOWS_2000 this calls {@link #deleteRegistryValue32(int, String, String)}
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"
	 * @param valueKey - The key to identify the type of data we are getting rid of.  AKA "Name" to people who lean towards the regedit side of the Microsoft fence.
	 * 
	 * @return boolean indicating it worked or not.
	 */
	public boolean deleteRegistryValue64(int hive, String registryKeyPath, String valueKey) 
	{
		boolean result = false;
		
		// On Windows 2000 the result comes from deleteRegistryValue32, so its isWindows and range
		// rules apply instead of check64.
		if (BeanUtils.isWindows2000())
		{
			result = deleteRegistryValue32(hive, registryKeyPath, valueKey);
		}
		else if (check64(hive)) 
		{
			result = getNativeAccessor().jDeleteRegistryValue64(hive, registryKeyPath, valueKey) == 1;
		}
		return result;
	}	
	
	/**
	 * This method builds a key for the Windows Registry
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"

	 * @return boolean indicating it worked or not.
	 */
	public boolean createRegistryKey32(int hive, String registryKeyPath) {
		boolean result = false;
		
		// Make sure Windows is being used
		if (check32(hive)) 
		{
			result = getNativeAccessor().jCreateRegistryKey(hive, registryKeyPath) == 1;
		}

		return result;
	}
	
	/**
	 * This method builds a key for the Windows Registry
	 * 
	 * On WINDOWS_2000 this calls {@link #createRegistryKey32(int, String)}
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"

	 * @return boolean indicating it worked or not.
	 */
	public boolean createRegistryKey64(int hive, String registryKeyPath) 
	{
		boolean result = false;
		
		if (BeanUtils.isWindows2000())
		{
			result = createRegistryKey32(hive, registryKeyPath);
		}
		else if (check64(hive)) 
		{
			result = getNativeAccessor().jCreateRegistryKey64(hive, registryKeyPath) == 1;
		}

		return result;
	}
	
	/**
	 * This method deletes a key for the Windows Registry
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"

	 * @return boolean indicating it worked or not.
	 */
	public boolean deleteRegistryKey32(int hive, String registryKeyPath) {
		boolean result = false;
		
		// Make sure Windows is being used
		if (check32(hive)) 
		{
			result = getNativeAccessor().jDeleteRegistryKey(hive, registryKeyPath) == 1;
		}

		return result;
	}
	
	/**
	 * This method checks to see if a key exists for the Windows Registry
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"

	 * @return boolean indicating whether the key exists.
	 */
	public boolean doesRegistryKeyExist32(int hive, String registryKeyPath) {
		boolean result = false;
		
		// Make sure Windows is being used
		if (check32(hive)) 
		{
			// False is returned both when the native call reports anything other than 1 and when
			// the check fails, so false alone does not show that the key is absent.
			result = getNativeAccessor().jDoesRegistryKeyExist(hive, registryKeyPath) == 1;
		}

		return result;
	}
	
	/**
	 * This method checks to see if a key exists for the Windows Registry
	 * 
	 * On WINDOWS_2000 this calls {@link #doesRegistryKeyExist32(int, String)}
	 * 
	 * @param hive - The hive where this key is, from 1 to 5.
	 * @param registryKeyPath - The path we to the field from the hive.  e.g., "SOFTWARE\\IBM\\SystemStorage\\Softek\\Agent\\Agents"

	 * @return boolean indicating whether the key exists.
	 */
	public boolean doesRegistryKeyExist64(int hive, String registryKeyPath) 
	{
		boolean result = false;
		
		if (BeanUtils.isWindows2000())
		{
			result = doesRegistryKeyExist32(hive, registryKeyPath);
		}
		else if (check64(hive)) 
		{
			result = getNativeAccessor().jDoesRegistryKeyExist64(hive, registryKeyPath) == 1;
		}

		return result;
	}
	
	public String[] getWindowsRegistrySubkeys32(int hive, String key)
	{
		// No Windows check and no hive range check are made here; the arguments go straight to
		// BeanUtils.
		String[] subkeys = BeanUtils.getWindowsRegistrySubkeys32(hive, key);
		
		return subkeys;
	}

	public String[] getWindowsRegistrySubkeys64(int hive, String key)
	{
		// This is the same pass-through as the 32-bit version, with no check64 and no Windows 2000
		// fallback.
		String[] subkeys = BeanUtils.getWindowsRegistrySubkeys64(hive, key);
		
		return subkeys;
	}
	
	/**
	 * This method validates whether or not we are going to be able to talk to the Windows registry.
	 * 
	 * @param hive 
	 * @return boolean
	 */
	private boolean check32(int hive) {
		boolean result = BeanUtils.isWindows();
		// The hive must lie in 1 to 5 inclusive, so 0, 6 or a negative number fails here before
		// any native code runs. isWindows is evaluated first, and && skips the range test when it
		// is false.
		result = result && (hive >= 1 && hive <= 5);
		return result;
	}

	/**
	 * This method validates whether or not we are going to be able to talk to the Windows registry.
	 * It checks if this is Windows 64 and the hive is good
	 * 
	 * @param hive 
	 * @return boolean
	 */
	private boolean check64(int hive) {
		// This requires 64-bit Windows. The hive rule is the same 1 to 5 range as in check32.
		boolean result = BeanUtils.isWindows_64();
		result = result && (hive >= 1 && hive <= 5);
		return result;
	}

	/**
	 * This method gives a native accessor object for doing actions on the target machine's Windows registry.
	 * 
	 * @return @see {@link NativeWin32API}
	 */
	private NativeWin32API getNativeAccessor() {

		// The object is created on first use and reused afterwards. Every caller reaches this only
		// after a check has passed, so calls made off Windows never construct it.
		if (nativeAccessor == null) {
			nativeAccessor = new NativeWin32API();
		}

		return nativeAccessor;
	}
}
