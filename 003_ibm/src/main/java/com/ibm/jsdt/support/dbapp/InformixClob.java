package com.ibm.jsdt.support.dbapp;

import com.informix.jdbc.IfxCblob;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Wrapper class for an Informix Clob (Character Large Objects)
 * - reads the character stream into a buffer
 * - builds a new IfxCblob from the buffer on a given connection
 */
public class InformixClob implements Serializable {
   public static final String copyright = "(C) Copyright IBM Corporation 2008.";

   static final long serialVersionUID = -2980331636397981889L;

   /* =========================== *
    *           Variables         *
    * =========================== */
   private StringBuilder informixClobBuffer;

   /* =========================== *
    *          Constructors       *
    * =========================== */
   /**
    * Constructs an InformixClob object.
    * 
    * @param clob Clob
    * @throws IOException 
    * @throws SQLException 
    */
   public InformixClob(IfxCblob clob) throws SQLException, IOException {
      // A null clob leaves the buffer null; otherwise the whole text is copied in now.
      setIfxClob(clob);
   }
   
   /* =========================== *
    *        Public Methods       *
    * =========================== */
   public IfxCblob getClob(Connection conn) throws SQLException {
      IfxCblob ic = null;
      // Needs a non-null buffer; the new clob is built on conn from the copied text.
      ic = new IfxCblob(conn, getInformixClobBuffer().toString());
      return ic;
   }

   /* =========================== *
    *       Private Methods       *
    * =========================== */
   private void setIfxClob(IfxCblob ifxClob) throws SQLException, IOException {
      if (ifxClob != null) {
        informixClobBuffer = new StringBuilder();
        BufferedReader reader = new BufferedReader(ifxClob.getCharacterStream());
        int readSize = 2048;
        char[] cbuf = new char[readSize];
        int len = 0;
        // Reads up to 2048 chars per pass until -1; only len chars are appended because the last
        // pass may be short.
        try {
        while((len = reader.read(cbuf, 0, readSize)) != -1) {
          informixClobBuffer.append(cbuf, 0, len);
        }
        } finally {
        // Clean up
        reader.close();
        }
     }
   }
   
   //GETTERS & SETTERS
   public StringBuilder getInformixClobBuffer() {
      return informixClobBuffer;
   }
   
   public void setInformixClobBuffer(StringBuilder informixClobBuffer) {
      this.informixClobBuffer = informixClobBuffer;
   }   
   
   public long getSize() {
      // Counts bytes in the platform default charset, not chars; one non-ASCII char can add
      // several bytes.
      return getInformixClobBuffer() == null ? 0 : getInformixClobBuffer().toString().getBytes().length;
   }
}
