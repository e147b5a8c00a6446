package com.ibm.jsdt.common;

import com.ibm.crypto.fips.provider.IBMJCEFIPS;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

/**
 * Ensures that the IBMJCEFIPS provider is registered at the expected position in the security provider list.
 *
 * A singleton instance exists.
 * The method ensureIbmJceFipsIsLoaded() places IBMJCEFIPS directly before IBMJCE when IBMJCE is present; otherwise
 * it goes at position 1, or right after the Sun provider on HP-UX and SunOS.
 */
public class FipsLoader
{
  public static final String copyright =
    "(C) Copyright Example Company 2009.";

  /**
   * Set once placement has run, so later calls do nothing.
   */
  private boolean loaded;
  private int sunIndex;
  private int jceIndex;
  private int existingFipsIndex;
  private static FipsLoader fipsLoaderInstance = null;

  /**
   * Make the constructor private so this is a singleton class.
   */
  private FipsLoader()
  {
    sunIndex = 0;
    jceIndex = -1;
    existingFipsIndex = -1;
  }

  /**
   * Returns the single instance of FipsLoader.
   */
  public synchronized static FipsLoader getInstance()
  {
    if(fipsLoaderInstance == null)
    {
      fipsLoaderInstance = new FipsLoader();
    }

    return fipsLoaderInstance;
  }

  /**
   * Ensures that the IBMJCEFIPS provider is loaded, and
   * in the correct position in the provider list.
   *
   * This is done only once, and the provider is only moved if it is not already in an accepted position.
   *
   */
  @SuppressWarnings("boxing")
public void ensureIbmJceFipsIsLoaded()
  {
    if(!loaded)
    {
      //Calculate the indices of all the relevant providers in the current list
      calculateIndices();

      // By default, put the FIPS provider in position 1.
      // On HP-UX and SunOS, put it right after the Sun provider instead.
      int targetFipsIndex;
      if (BeanUtils.isHPUX() || BeanUtils.isSunOs())
      {
        // Sun's index is 0 when Sun is absent, so the target then falls back to position 1.
        targetFipsIndex = getSunIndex() + 1;
      }
      else
      {
        targetFipsIndex = 1;
      }

      // Check whether IBMJCEFIPS is already in an accepted position.

      // Condition #1 is valid if:
      // IBMJCEFIPS is defined in some place in the list, and it is directly above IBMJCE
      boolean existingFipsIndexOk = false;
      if (getExistingFipsIndex() != -1)
      {
        // Indices are 1-based, so FIPS at 3 with IBMJCE at 4 counts as directly above.
        existingFipsIndexOk |= (getExistingFipsIndex() + 1 == getJceIndex());

        // Condition #2: IBMJCEFIPS is at position 1 and IBMJCE is not in the list
        existingFipsIndexOk |= (getExistingFipsIndex() == 1 && getJceIndex() == -1);
      }

      if(!existingFipsIndexOk)
      {
        // If neither condition holds, we need to put it in some position
        Security.removeProvider("IBMJCEFIPS");
        // Removal shifts every later provider up one. For example, IBMJCE at 4 with FIPS at 2
        // becomes 3.
        calculateIndices(); // Might have shifted up.
        if (BeanUtils.isHPUX() || BeanUtils.isSunOs())
        {
          targetFipsIndex = getSunIndex() + 1;
        }

        if (getJceIndex() != -1)
        {
          // Inserting at IBMJCE's own position pushes IBMJCE down one, leaving FIPS directly above
          // it. This overrides the platform-based target.
          targetFipsIndex = getJceIndex();
        }

        Security.insertProviderAt(new IBMJCEFIPS(), targetFipsIndex);

        JSDTMessageLogger.logMessageToMasterLog("Security.insertProviderAt(new com.ibm.crypto.fips.provider.IBMJCEFIPS(), " + targetFipsIndex+" IBMJCEFIPS)");
      }

      // Log the provider list, up to and including IBMJCE, as a single line in the master log
      StringBuilder sb = new StringBuilder();
      int pCtr = 1;
      // Stops after IBMJCE. Without IBMJCE, every provider is listed.
      for (Provider p : Security.getProviders())
      {
        String pName = p.getName();
        sb.append("Security.Provider.");
        sb.append(pCtr);
        sb.append("=");
        sb.append(pName);

        if (pName.equals("IBMJCE"))
        {
          break;
        }

        sb.append(" ");
        pCtr++;
      }

      JSDTMessageLogger.logMessageToMasterLog(sb.toString());

      loaded = true;
    }
  }

  /**
   * Determine the current index of the providers that we care about.
   * We find indices for SUN, IBMJCE, and IBMJCEFIPS (if it's already loaded).  These indices will be used to determine
   * whether or not IBMJCEFIPS is in 'just right' positions.  The indexing starts from 1; IBMJCE and IBMJCEFIPS get -1
   * and Sun gets 0 if the provider was not found.
   */
  private void calculateIndices()
  {
    List<String> providerNames = new ArrayList<String>();

    // Start from index 1
    providerNames.add("zeroIndexPlaceholder");

    // Get the names of the providers, in list order
    Provider[] providers = Security.getProviders();
    for(Provider p : providers)
    {
      providerNames.add(p.getName());
    }

    // Reset so a provider that has since been removed is not reported at a stale index.
    sunIndex = 0;
    jceIndex = -1;
    existingFipsIndex = -1;

    // Cycle through the providers and store the ones we care about
    int ctr = 0;
    for(String p : providerNames)
    {
      if(p.equals("IBMJCE"))
      {
        jceIndex = ctr;
      }
      else if(p.equals("IBMJCEFIPS"))
      {
        existingFipsIndex = ctr;
      }
      else if(p.equalsIgnoreCase("Sun"))
      {
        sunIndex = ctr;
      }

      ctr++;
    }
  }

  /**
   * Utility method for getting IBMJCE index.
   *
   * See calculateIndices() for the meaning of the index.
   */
  @SuppressWarnings("boxing")
private int getJceIndex()
  {
    return jceIndex;
  }

  /**
   * Utility method for getting SUN index.
   *
   * See calculateIndices() for the meaning of the index.
   */
  @SuppressWarnings("boxing")
private int getSunIndex()
  {
    return sunIndex;
  }

  /**
   * Utility method for getting IBMJCEFIPS index.
   *
   * See calculateIndices() for the meaning of the index.
   */
  @SuppressWarnings("boxing")
private int getExistingFipsIndex()
  {
    return existingFipsIndex;
  }
}
