/*
 * Estimates how many bytes a column value occupies. getObjectSize picks a measure by type:
 * serializing through a counting stream, Blob length, re-reading Clobs, wrapping Array, Ref and
 * URL in serial forms, or summing Struct attributes recursively. Exceptions are logged and leave
 * the size unchanged, so null, unknown types and failures give 0.
 */
package com.ibm.jsdt.support.dbapp;

import com.ibm.jsdt.support.log.Log;
import com.informix.jdbc.IfxCblob;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Ref;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.sql.rowset.serial.SerialArray;
import javax.sql.rowset.serial.SerialDatalink;
import javax.sql.rowset.serial.SerialRef;

public class LobSizeChecker extends StatementBase {
   private static final long serialVersionUID = -8597152983340594805L;
   public static final String copyright = "(C) Copyright IBM Corporation 2008, 2009.";

   public LobSizeChecker(int dbType, Log messenger) {
      super(dbType);
      setDbappLog(messenger);
   }
   
   public int getObjectSize(Object data) {
      int size = 0;
      
      if (data != null) {
         // Checked first, so a value that canSerialize accepts is measured by serialization even
         // if it is also a Blob or Clob.
         if (canSerialize(data)) {
            size = getSerializableObjectSize(data);
         }
         else if (data instanceof Blob) {
            try {
   
               Blob tmpBlob = (Blob)data;
               long length = tmpBlob.length();
               // The cap stops a length above 2^31-1, such as 3 GB, from wrapping to a negative
               // int.
               size = (int) (length > Integer.MAX_VALUE ? Integer.MAX_VALUE : length);
            } catch (Exception e) { logException(e); }
         }
         else if (data instanceof Clob) {
            try {
               // Size is the byte count of the re-read text in the platform default charset, so
               // non-ASCII characters may count as several bytes.
               if (data instanceof IfxCblob) {
                  long length = new InformixClob((IfxCblob) data).getSize();
                  size = (int) (length > Integer.MAX_VALUE ? Integer.MAX_VALUE : length);
               }
               else {
                  long length = new Db2Clob(new JSDTSerialClob((Clob)data)).getSize();
                  size = (int) (length > Integer.MAX_VALUE ? Integer.MAX_VALUE : length);
               }
            } catch (Exception e) { logException(e); }
         }
         else if (data instanceof Array) {
            try {
               // If canSerialize rejects the wrapper, the size stays 0.
               SerialArray sa = new SerialArray((Array)data);
               if (canSerialize(sa)) size = getSerializableObjectSize(sa);
            } catch (Exception e) { logException(e); }
         }
         else if (data instanceof Ref) {
            try {
               SerialRef sr = new SerialRef((Ref)data);
               if (canSerialize(sr)) size = getSerializableObjectSize(sr);
            } catch (Exception e) { logException(e); }
         }
         else if (data instanceof URL) {
            try {
               SerialDatalink sl = new SerialDatalink((URL)data);
               if (canSerialize(sl)) size = getSerializableObjectSize(sl);
            } catch (Exception e) { logException(e); }
         }
         else if (data instanceof Struct) {
            try {
               
               // An exception partway through keeps the sum of the attributes measured so far.
               List tmpList = new ArrayList(Arrays.asList(((Struct)data).getAttributes()));
               
               //sum of the attribute sizes
               for(Iterator i = tmpList.iterator();i.hasNext();) {
                  size += getObjectSize(i.next());
               }
            } catch (Exception e) { logException(e); }
         }
      }
         
      return size;
   }
   
   // Counts the bytes produced by serializing the object, capped at Integer.MAX_VALUE
   private int getSerializableObjectSize(Object data) {
      int size = 0;
      final long[] len = {0};
      try {
         // Discards bytes and only counts them in the one-element array, so the size is found
         // without buffering the serialized form.
         OutputStream ba = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
               len[0]++;
            }
         };
         // The count includes the stream header written here.
         ObjectOutputStream oo = new ObjectOutputStream(ba);
         oo.writeObject(data);
         oo.reset();
         oo.flush();
         oo.close();
      }
      catch (Exception e) { logException(e); }
      
      // If writeObject fails partway, the bytes counted before the failure are still returned.
      size = (int) (len[0] > Integer.MAX_VALUE ? Integer.MAX_VALUE : len[0]);

      return size;
   }
   
   
}
