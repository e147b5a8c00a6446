package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.Ipv6Utils;

import java.util.Hashtable;

/**
 * Hashtable subclass that adds get and remove methods that allow IPV6 and Host Name
 * lookups to succeed
 * 
 * @param <V>
 */
public abstract class ComputerHashtable<V> extends Hashtable<String,V> {

  public static final String copyright = "(C) Copyright IBM Corporation 2007.";

  /**
   * Handles IPV6 lookups in the hashtable by comparing the String keyed
   * against all keys and resolving all IPV6 aliases to a standard. Also
   * allows Hostnames do be looked up regardless of case by comparing strings
   * with String.equalsIgnoreCase
   * 
   * @param key - The key to be translated
   * @return - the matching key stored in the table, or the key passed in
   */
  protected String getNormalizedKey(Object key) {
    // A non-String key throws ClassCastException, and a null key makes containsKey throw
    // NullPointerException.
    String newKey = (String) key;
    
    // An exact match wins; the scans below run only on a miss, each costing one pass over all
    // keys.
    if(! containsKey(newKey)){
      if(Ipv6Utils.isIpv6Address(newKey)){
        for(String tmpIpv6 : this.keySet()){
          if(Ipv6Utils.areIpv6AddressesEqual(tmpIpv6, newKey)){
            // Swap out the alias
            newKey = tmpIpv6;
            break;
          }
        }
      }else{
        for(String tmpKey : this.keySet()){
          // If stored names differ only by case, which one matches depends on Hashtable iteration
          // order.
          if(tmpKey.equalsIgnoreCase(newKey)){
            newKey = tmpKey;
            break;
          }
        }
      }
    }
    
    // With no match the input returns unchanged, so get and remove find nothing.
    return newKey;
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see java.util.Hashtable#get(java.lang.Object)
   */
  public V get( String key ) {
    return super.get(getNormalizedKey(key));
  }
  /*
   * (non-Javadoc)
   * 
   * @see java.util.Hashtable#remove(java.lang.Object)
   */
  public V remove(String key) {
    return super.remove(getNormalizedKey(key));
  }

}
