package com.ibm.jsdt.main;

import com.ibm.jsdt.splitpane.SerializedGroup;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable form of a suite: its description and its serialized groups
 */
public class SerializedSuite implements Serializable
{
  //Serial Version
  private static final long serialVersionUID = 3932552430983757905L;
  /**
   * These fields form the serialized state; the fixed serialVersionUID keeps existing streams
   * readable only while they stay compatible.
   */
  private String suiteDescription = null;
  private Vector serializedGroups = new Vector();
  private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";

  /**
   * Method getSuiteDescription.
   * @return String
   */
  public String getSuiteDescription()
  {
    return suiteDescription;
  }

  /**
   * Method setSuiteDescription.
   * @param suiteTitle The title of this suite
   */
  public void setSuiteDescription(String suiteTitle)
  {
    this.suiteDescription = suiteTitle;
  }

  /**
   * Method getSerializedGroups.
   * @return Vector
   */
  public Vector getSerializedGroups()
  {
    return serializedGroups;
  }

  /**
   * Method setSerializedGroups.
   * @param serializedGroups The vector of serializedGroups
   */
  public void setSerializedGroups(Vector serializedGroups)
  {
    // Stores the given reference without copying. Null is allowed, and groupConfigurationEquals
    // handles it.
    this.serializedGroups = serializedGroups;
  }

  /**
   * Compare the descriptions and groups of each SerializedSuite for equality
   * @param compareMe The serilaizedSuite to compare to
   * @return True if they have the same configuration, false otherwise
   */
  public boolean configurationEquals(SerializedSuite compareMe)
  {
    // compareMe must not be null.
    boolean isEqual = true;

    //Make sure the descriptions are equal or both null
    String myDescription = getSuiteDescription();
    String compareDescription = compareMe.getSuiteDescription();

    // Two null descriptions are equal; a single null is not.
    if (myDescription != null && compareDescription != null)
      isEqual = myDescription.equals(compareDescription);
    else
      isEqual = (myDescription == compareDescription);

    if (isEqual)
    {
      //Now make sure all the groups are equal
      isEqual = groupConfigurationEquals(compareMe.getSerializedGroups());
    }

    return isEqual;

  }

  /**
   * Compare the groups of each SerializedSuite for equality and make sure they have the same number of groups
   * @param groupsToCompare The vector of groups to compare to
   * @return True if they are all equal, false otherwise
   */
  private boolean groupConfigurationEquals(Vector groupsToCompare)
  {
    boolean isEqual = true;//assume true

    int counter = 0;

    Vector myGroups = getSerializedGroups();
    if (myGroups != null && groupsToCompare != null)
    {
      // Different sizes are unequal. Groups are compared pairwise by position, so order matters.
      isEqual = (myGroups.size() == groupsToCompare.size());

      while (isEqual && counter < myGroups.size())
      {
        // The receiver reads elementAt(counter) before the argument's counter++ runs, so both
        // sides use the same index. Elements that are not SerializedGroup throw
        // ClassCastException.
        isEqual = ( (SerializedGroup) myGroups.elementAt(counter)).configurationEquals( (SerializedGroup) groupsToCompare.elementAt(counter++));
      }
    }//if
    else
      isEqual = (myGroups == groupsToCompare);

    return isEqual;
  }

}//SerializedSuite
