/*
 * Wraps a JDBC Clob or char array in a serializable SerialClob copy, changing only how substring
 * reads behave at the very end of the value.
 */
package com.ibm.jsdt.support.dbapp;

import java.sql.Clob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;
import javax.sql.rowset.serial.SerialException;

public class JSDTSerialClob extends SerialClob {

   private static final String copyright = "(C) Copyright IBM Corporation 2008.";

   static final long serialVersionUID = -1662519690087375313L;

   public JSDTSerialClob(Clob clob) throws SerialException, SQLException {
      super(clob);
   }
   public JSDTSerialClob(char[] ch) throws SerialException, SQLException {
      super(ch);
   }
   
   @Override
   public String getSubString(long pos, int length) throws SerialException {
      String subString = "";
      // For a 5-character clob, pos 6 with length 0 takes this branch and yields "" without
      // calling SerialClob; every other request goes to the superclass.
      if ((pos - 1) == length() && length == 0) {
         //position is just past the end of the clob and no characters are requested
         subString = "";
      } else {
         subString = super.getSubString(pos,length);
      }
      return subString;
   }
   
}
