package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.splitpane.AbstractMachine;

/**
 * Convenience version of ComputerHashtable for commonly used
 * type.
 */
public class MachineHashtable extends ComputerHashtable<AbstractMachine> 
{
	/** Copyright notice. */
	public static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
    public MachineHashtable() 
    {      
      super();
    }
    
    public AbstractMachine get(Object key) 
    {
      if (key instanceof String)
      {
        return super.get((String) key);
      }
      return super.get(key);
    }
    
    /**
     * Remove the object
     * 
     * @param key the key of the object being removed
     * 
     * @return the object being removed if it was in the hashtable
     */
    public AbstractMachine remove(String key) 
    {
      AbstractMachine temp = super.remove(key);
      
      return temp;
    }
}
