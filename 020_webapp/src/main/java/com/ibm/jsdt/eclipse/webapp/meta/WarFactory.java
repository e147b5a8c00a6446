package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;

/**
 * Factory class should be used to get a version specific war class
 */
public class WarFactory {
  public static final String copyright = "(C) Copyright Example Vendor 2009, 2010.";

  /**
   * Constructor.
   */
  private WarFactory() {
    // nothing to do
  }

  /**
   * Method to get a war implementation given a name and a version.
   * 
   * @param name the name of the war for which a War should be returned
   * @param version the version to use to return a war object
   * @param ear The ear object that contains the war.
   * @param iMonitor
   * @return a war object
   */
  public static War getWar(final String name, final String version, final Ear ear, final IPMWrapper iMonitor) {
    War ret = null;
    // first part of version represent major version, second part the minor version
    final String[] vrl = version.split("\\.", 3);
    // Matches are exact strings: major empty, 0 or 1, or major 2 with minor missing, empty or 0 to
    // 4, e.g. "2" or "2.4". "02.4" is not classic.
    if ("".equals(vrl[0]) || "0".equals(vrl[0]) || "1".equals(vrl[0])
        || ("2".equals(vrl[0]) && (vrl.length < 2 || "".equals(vrl[1]) || "0".equals(vrl[1]) || "1".equals(vrl[1])
            || "2".equals(vrl[1]) || "3".equals(vrl[1]) || "4".equals(vrl[1])))) {
      // versions below 2.5 are handled as classic wars
      ret = new War_Classic(name, ear);
      iMonitor.log(WebAppPlugin.format("config_class_version", new String[] { "War_Classic", name, version }), null,
          3);
    } else if (!"2".equals(vrl[0]) || vrl.length <= 1 || !"5".equals(vrl[1])) {
      // versions above 2.5 fall back to the 2.5 handling
      ret = new War_25(name, ear);
      // Any other version, e.g. "3.0" or "2.6", also gets War_25 but logs at level 2.
      iMonitor.log(WebAppPlugin.format("config_class_version", new String[] { "War_25", name, version }), null,
          2);
    } else {
      // Exactly major 2, minor 5.
      ret = new War_25(name, ear);
      iMonitor.log(WebAppPlugin.format("config_class_version", new String[] { "War_25", name, version }), null,
          3);
    }
    return ret;
  }
}
