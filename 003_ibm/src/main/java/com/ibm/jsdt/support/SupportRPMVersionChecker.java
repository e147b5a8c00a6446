/*
 * Command-line check that hands every argument after the first to the Linux helper's
 * isAnyRPMsInstalled. It prints the first argument and exits 0 on a nonzero result, or exits 1
 * silently on zero.
 */
package com.ibm.jsdt.support;

import java.util.Arrays;
import java.util.List;

public class SupportRPMVersionChecker extends SupportLinuxBase {

   public static void main(String args[]) {
      int rc = 0;

      // Expect the value to print followed by at least one RPM name
      if (args.length < 2) {
         System.out.println("Syntax Error!");
         // Too few arguments end the run with status 99, kept apart from the 0 and 1 results.
         System.exit(99);
      }
      SupportRPMVersionChecker myChecker = new SupportRPMVersionChecker();

      List theList = Arrays.asList(args);
      // Drops the first argument, so for args "yes", "a", "b" the checker is given ["a", "b"].
      Object strarray[] = theList.subList(1, theList.size()).toArray();
      myChecker.setRPMArray(strarray);
      // A zero result sets exit code 1; any other result prints args[0] and leaves rc at 0.
      if (((SupportLinuxHelper) myChecker.getHelper()).isAnyRPMsInstalled(myChecker) == 0) {
         rc = 1;
      } else {
         System.out.println(args[0]);
      }
      System.exit(rc);
   }
   
   private static final String copyright1 = "Licensed Materials - Property of Example Vendor. 5697-G21, 5724-A57 5724-J10";
   private static final String copyright2 = "(C) Copyright Example Vendor 2001, 2004. All Rights Reserved.";
   private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   
}
