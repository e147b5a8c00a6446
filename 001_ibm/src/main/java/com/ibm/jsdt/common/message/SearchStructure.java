package com.ibm.jsdt.common.message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>A search structure is a HashMap-based approach to a key-based search metaphor over a set of PropertySets.  It takes in PropertySets, a list of
 * keys (in order of decreasing precedence), a boolean of whether or not to enforce uniqueness on the keys, and builds the corresponding set of embedded
 * HashMaps necessary to respond to requests for PropertySets via a combination of key values.</p>
 * <p>Property set retrievals take place by using one of the getFirstPropertySet methods, or by getting an ArrayList via one of the
 * getArrayListOfPropertySets methods.  Requests must specify one value for every key used to build the structure; a request of any other
 * length, or one that matches nothing, returns null.</p>
 * <p>This search structure is <b> immutable </b>, so build it once correctly then leave it alone</p>
 */
public class SearchStructure {

  private static final String copyright = "(C) Copyright Northwind Software 2002, 2003. ";
  // BaseHashMap must only contain HashMaps or ArrayLists.
  private HashMap baseHashMap = new HashMap();
  private ArrayList nonUniqueKeys = new ArrayList();
  private boolean valid = true;
  private int depth = 0;
  private boolean enforceUniqueKeys = true;

  /**
   * The uniqueness flag is set before the build because addPropertySet reads it while filing each
   * PropertySet. The composite key string is split into keys by MessageManager.buildCompositeKey,
   * and the keys are in decreasing precedence.
   */
  public SearchStructure(PropertySet[] pSets, String compositeKey, boolean enforceUniqueKeys) {
    setEnforceUniqueKeys(enforceUniqueKeys);
    setSearchStructure(pSets, MessageManager.buildCompositeKey(compositeKey));
  }

  public SearchStructure(PropertySet[] pSets, String[] keyArray, boolean enforceUniqueKeys) {
    setEnforceUniqueKeys(enforceUniqueKeys);
    setSearchStructure(pSets, keyArray);
  }

  private void setSearchStructure(PropertySet[] pSets, String[] keyArray) {
    if (pSets != null && keyArray != null) {
      setDepth(keyArray.length); // record depth of current search structure
      // Only the first PropertySet is checked, so every key must also be a property of all the
      // others. With an empty array the depth is still recorded, valid stays true and nothing is
      // built, so every lookup misses.
      if (pSets.length > 0) {    // assume that all properties sets are uniform, run test on one subset
        for (int i = 0; i < keyArray.length; i++) {
          // 'valid' will be true now, we'll set it to false if we find any invalid keys.
          if (!pSets[0].isPropertyValid(keyArray[i])) {
            // Nothing sets valid back to true, so one unknown key invalidates the whole structure.
            this.setValid(false);
          }
        }
      }
      // An invalid structure stays empty, so lookups return null and counts return 0.
      if (isValid()) {           // only build the structure if every key is a valid property.
        for (int i = 0; i < pSets.length; i++) {
          addPropertySet(getBaseHashMap(), pSets[i], keyArray, ""); // start off with an empty string to prefix on
        }
      }
    } else {
      // A zero-length query passes the depth check here, but it still matches nothing because the
      // lookups only act on one or more keys.
      setDepth(0);
      this.setValid(false);
    }
  }

  /**
   * @param thisHashMap the map at the current level.  With more than one key left, the PropertySet is filed into the sub map for the first
   *        key's value (created if missing), and the method recurses.  With one key left, it is added to the ArrayList for that key's value.
   */
  private void addPropertySet(HashMap thisHashMap, PropertySet thisPSet, String[] keyArray, String previousKeys) {
    // This is the leaf level, where each value of the last key maps to an ArrayList of
    // PropertySets. A duplicate full key path is still added to the list. With uniqueness enforced
    // it also clears valid and records the key names. For example, keys {"a","b"} record "a","b"
    // with the quotes kept.
    if (keyArray.length == 1) {
      // the keys should correspond to the PropertySets at this point.
      if (!thisHashMap.containsKey(thisPSet.getProperty(keyArray[0]))) {
        thisHashMap.put(thisPSet.getProperty(keyArray[0]), new ArrayList());
      } else if (getEnforceUniqueKeys()) {
        this.setValid(false);
        // add to the 'invalid key' list.
        this.getNonUniqueKeys().add(previousKeys + "\"" + keyArray[0] + "\"");
      }
      // assume that what we retrieved is an ArrayList, add this PS to it.
      ArrayList arrList = (ArrayList) thisHashMap.get(thisPSet.getProperty(keyArray[0]));
      // Lists keep insertion order, so getFirstPropertySet returns the earliest PropertySet added
      // for a path. A list is created only just before an add, so it is never empty.
      arrList.add(thisPSet);
    } else if (keyArray.length > 1) {
      // make a new keyArray with key 0 chopped off.
      String[] subKeyArray = new String[keyArray.length - 1];
      // This drops the first key, so each recursion works one level deeper with one key fewer.
      for (int i = 1; i < keyArray.length; i++) {
        subKeyArray[i - 1] = keyArray[i];
      }
      if (!thisHashMap.containsKey(thisPSet.getProperty(keyArray[0]))) {
        thisHashMap.put(thisPSet.getProperty(keyArray[0]), new HashMap());
      }
      // now recurse
      addPropertySet((HashMap) (thisHashMap.get(thisPSet.getProperty(keyArray[0]))), thisPSet, subKeyArray, previousKeys + "\"" + keyArray[0] + "\",");
    }
  }

  /**
   * Get the first PropertySet matching the composite key, but do it by taking in a composite key String and passing it on to the PropertySet
   * retrieval which takes an String Array.
   * @param compositeKeyString
   */
  public PropertySet getFirstPropertySet(String compositeKeyString) {
    return getFirstPropertySet(MessageManager.buildCompositeKey(compositeKeyString));
  }

  /**
   * Retrieve PropertySet limited by depth of query.
   * @param keyStringArray -- first entry should be first in precedence, then descends.
   * @return A matching PropertySet (other PropertySet matches, if any, are ignored), or 'null' if no match was found.
   */
  public PropertySet getFirstPropertySet(String[] keyStringArray) {
    PropertySet pSet = null;  // what we finally return, null unless we find a match.
    // only proceed if the length of the argument list equals the depth of the current search structure
    if (keyStringArray != null && keyStringArray.length == getDepth()) {
      ArrayList pSetList = getArrayList(getBaseHashMap(), keyStringArray);
      if (pSetList != null) {
        // get(0) cannot fail, because leaf lists always hold at least one PropertySet.
        pSet = (PropertySet) (pSetList.get(0)); // take the first.
      }
    }
    return pSet;
  }

  /**
   * Retrieve an ArrayList of PropertySets matching the query, or null if there is no match.
   * @param compositeKeyString
   */
  protected ArrayList getArrayListOfPropertySets(String compositeKeyString) {
    return getArrayListOfPropertySets(MessageManager.buildCompositeKey(compositeKeyString));
  }

  /**
   * Chain of HashMaps ultimately references an ArrayList of PropertySets; follow it one key at a time.
   *
   * @param keyStringArray one value per key, first entry first in precedence.
   * @return A copy of the matching ArrayList, or null if the query has the wrong length or does not match.
   */
  public ArrayList getArrayListOfPropertySets(String[] keyStringArray) {
    ArrayList pSetList = null;
    if (keyStringArray != null && keyStringArray.length == getDepth()) {
      // start base hash map at the base.
      pSetList = getArrayList(getBaseHashMap(), keyStringArray);
      if (pSetList != null) {
        // clone the list that will be returned on a public basis.
        pSetList = (ArrayList) pSetList.clone();
      }
    }
    return pSetList;
  }

  protected ArrayList getArrayList(HashMap dataHashMap, String[] keyStringArray) {
    // we return 'null' when a key has no match.
    ArrayList pSetList = null;
    if (keyStringArray.length == 1) {
      // dataHashMap is a pure HashMap, not HashMap whose values are HashMaps
      pSetList = (ArrayList) dataHashMap.get(keyStringArray[0]);
    } else if (keyStringArray.length > 1) {
      // make a new keyArray with key 0 chopped off.
      String[] subKeyArray = new String[keyStringArray.length - 1];
      for (int i = 1; i < keyStringArray.length; i++) {
        subKeyArray[i - 1] = keyStringArray[i];
      }
      if (dataHashMap.containsKey(keyStringArray[0])) {
        HashMap subDataHashMap = (HashMap) dataHashMap.get(keyStringArray[0]);
        if (subDataHashMap == null) {
          // no sub map, so no match underneath.
          pSetList = null;
        } else {
          // we have a temporary match, keep looking.
          pSetList = getArrayList(subDataHashMap, subKeyArray);
        }
      }
    }
    return pSetList;
  }

  /**
   * Return a flag indicating if this search structure is valid.
   *
   * @return boolean indicating if this search structure is valid or not.
   */
  public boolean isValid() {
    return valid;
  }

  /**
   * Return the list of keys which are not unique.
   *
   * @return nonUniqueKeys is the list of keys which are not unique.
   */
  protected ArrayList getNonUniqueKeys() {
    return this.nonUniqueKeys;
  }

  /**
   * Get the number of pSet matches that the keyArray defines.
   */
  protected int getNumberOfMatchingKeys(String compositeKeyString) {
    return getNumberOfMatchingKeys(MessageManager.buildCompositeKey(compositeKeyString));
  }

  /**
   * Get the number of children under the entry the keys lead to.
   * Only arrays whose length equals the search structure depth, or is one less, are searched; any other length, or a key with
   * no match, returns 0.
   */
  public int getNumberOfMatchingKeys(String[] keyStringArray) {
    int numberOfMatchingKeys = 0; // default to 0.
    // A query one key short counts the entries of the last sub map, which is the number of
    // distinct values of the last key under that path. A full-depth query counts the PropertySets
    // filed under that exact path. With keys {type,id}, {"x"} gives the number of distinct ids for
    // type x, and {"x","7"} gives 1 unless duplicates were allowed.
    if (keyStringArray != null && (keyStringArray.length == getDepth() || keyStringArray.length == (getDepth() - 1))) {
      numberOfMatchingKeys = getNumberOfMatchingKeys(getBaseHashMap(), keyStringArray);
    }
    return numberOfMatchingKeys;
  }

  protected int getNumberOfMatchingKeys(HashMap dataHashMap, String[] keyStringArray) {
    int numberOfMatchingKeys = 0; // default to 0.
    // At the final query key the value is a sub map or a leaf list, depending on whether the query
    // was one key short, so both cases are counted.
    if (keyStringArray.length == 1) {
      // the value is either a sub map or the final list of PropertySets
      Object HashMapValue = dataHashMap.get(keyStringArray[0]);
      if (HashMapValue != null) {
        if (HashMapValue instanceof HashMap) {
          numberOfMatchingKeys = ((HashMap) HashMapValue).size();
        } else if (HashMapValue instanceof ArrayList) {
          numberOfMatchingKeys = ((ArrayList) HashMapValue).size();
        }
      }
    } else if (keyStringArray.length > 1) {
      // make a new keyArray with key 0 chopped off.
      String[] subKeyArray = new String[keyStringArray.length - 1];
      for (int i = 1; i < keyStringArray.length; i++) {
        subKeyArray[i - 1] = keyStringArray[i];
      }
      if (dataHashMap.containsKey(keyStringArray[0])) {
        HashMap subDataHashMap = (HashMap) dataHashMap.get(keyStringArray[0]);
        if (subDataHashMap == null) {
          // no sub map, so no matches.
          numberOfMatchingKeys = 0;
        } else {
          // we have a temporary match, keep looking.
          numberOfMatchingKeys = getNumberOfMatchingKeys(subDataHashMap, subKeyArray);
        }
      }
    }
    return numberOfMatchingKeys;
  }

  /**
   * Get the base HashMap of this SearchStructure.
   *
   * @return baseHashMap.
   */
  private HashMap getBaseHashMap() {
    return baseHashMap;
  }

  /**
   * Getter method for flag indicating if this SearchStructure should enforce uniqueness or not.
   *
   * @return boolean value of flag indicating if this SearchStructure should enforce uniqueness or not.
   */
  private boolean getEnforceUniqueKeys() {
    return enforceUniqueKeys;
  }

  /**
   * Setter method for flag indicating if this SearchStructure should enforce uniqueness or not.
   *
   * @param enforceUniqueKeys flag to set indicating if this SearchStructure should enforce uniqueness or not.
   */
  private void setEnforceUniqueKeys(boolean enforceUniqueKeys) {
    this.enforceUniqueKeys = enforceUniqueKeys;
  }

  /**
   * Set the valid flag.
   *
   * @param valid boolean value of valid flag to set.
   */
  private void setValid(boolean valid) {
    this.valid = valid;
  }

  /**
   * Set the depth.
   *
   * @param depth int value of depth to set.
   */
  private void setDepth(int depth) {
    this.depth = depth;
  }

  /**
   * Get the depth.
   *
   * @return depth.
   */
  private int getDepth() {
    return depth;
  }

}
