/*
 * Wraps one SQL3 column value (blob, clob, array, struct, ref, datalink or Java object) so it can
 * be held and serialized apart from the live result set. Each constructor passes the column name
 * and SQL type to the parent, stores the value in the field for its kind and, for most kinds,
 * records a type name through setLoggableName. Getters rebuild driver objects on demand: the
 * blob's bytes become a new SerialBlob, and clobs are rebuilt by their wrappers, the Informix one
 * needing a Connection. hasNullData checks only the field that matches the stored SQL type.
 */
package com.ibm.jsdt.support.dbapp;

import com.informix.jdbc.IfxCblob;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.rowset.serial.SerialArray;
import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialDatalink;
import javax.sql.rowset.serial.SerialException;
import javax.sql.rowset.serial.SerialJavaObject;
import javax.sql.rowset.serial.SerialRef;

/**
 * Holds the data that is for a blob, clob, struct, etc
 */
@SuppressWarnings("serial")
public class Sql3Data extends AbstractData implements Serializable {
	public static final String copyright = "(C) Copyright IBM Corporation 2008.";
	
	static final long serialVersionUID=-6192760237060077359L;
	
	/**
	 * Only the first element is kept; an empty array leaves the data unset, and this constructor
	 * sets no loggable name.
	 */
	public Sql3Data(final Object[] data, final String column, final int type) {
		super(column, type);
		
		if (data.length > 0) {
			this.setData(data[0]);
		}
	}
	
	public Sql3Data(final Blob blob, final String column, final int type) throws SQLException {
		super(column, type);
		
		// The blob's content is copied into a byte array now, so the stored value does not depend
		// on the source Blob later.
		this.setSerialBlob(blob);
		this.setLoggableName("java.sql.Blob");
	}

	public Sql3Data(final IfxCblob clob, final String column, final int type) throws SQLException, IOException {
		super(column, type);
		
		this.setInformixClob(clob);
		this.setLoggableName("java.sql.Clob");
	}

	public Sql3Data(final Db2Clob clob, final String column, final int type) {
		super(column, type);

		this.setDb2Clob(clob);
		this.setLoggableName("java.sql.Clob");
	}

	public Sql3Data(final SerialArray array, final String column, final int type) throws SerialException, SQLException, IOException {
		super(column, type);
		
		// A null array leaves every field null and sets no loggable name, so hasNullData reports
		// true for an ARRAY type.
		if ( array != null ) {
			this.setSerialArray(array);
			
			// The array is written to a throwaway stream and the bytes are dropped; the write
			// makes a value that cannot be serialized fail here with an IOException.
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			final ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(this.getSerialArray());
			oos.flush();
			oos.close();
			bos.close();
				
			this.setLoggableName("java.sql.Array");
		}
	}

	public Sql3Data(final DbStruct struct, final String column, final int type) throws SQLException, IOException {
		super(column, type);
		
		if ( struct != null ) {
			this.setDbStruct(struct);
			
			// Same check as for arrays: a struct that cannot be serialized fails here instead of
			// later.
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			final ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(this.getDbStruct());
			oos.flush();
			oos.close();
			bos.close();
				
			this.setLoggableName("java.sql.Struct");
		}
	}

	public Sql3Data(final SerialRef ref, final String column, final int type) {
		super(column, type);
		this.setSerialRef(ref);
		this.setLoggableName("java.sql.Ref");
	}
	
	public Sql3Data(final SerialDatalink link, final String column, final int type) {
		super(column, type);
		this.setSerialDatalink(link);
		this.setLoggableName("java.sql.Datalink");
	}

	public Sql3Data(final SerialJavaObject obj, final String column, final int type) {
		super(column, type);	
		this.setSerialJavaObject(obj);
		this.setLoggableName("javax.sql.rowset.serial.SerialJavaObject");
	}
	
	private byte[] blobBytes; // Stores blob data

	private InformixClob informixClob; // Stores clob data for informix
	private Db2Clob db2Clob; // Stores clob data for db2
	
	private DbStruct dbStruct; // Stores struct data
	private SerialRef serialRef; // Stores ref data
	private SerialArray serialArray; // Stores array data
	private SerialDatalink serialDatalink; // Stores datalink data
	private SerialJavaObject serialJavaObject; 
	
	private void setSerialBlob(final Blob blob) throws SQLException {
		if ( blob != null ) {
			// JDBC blob positions start at 1, so reading length bytes from position 1 copies the
			// whole value; a null blob leaves blobBytes null.
			this.blobBytes = blob.getBytes(1, (int)blob.length());
		}
	}
	
	/**
	 * Each call builds a new SerialBlob over the stored bytes, and returns null when none were
	 * stored.
	 */
	public Blob getSerialBlob() throws SerialException, SQLException {
		SerialBlob blob = null;
		if (this.blobBytes != null) {
			blob = new SerialBlob(this.blobBytes);
		}
		return blob;
	}

	public SerialRef getSerialRef() {
		return this.serialRef;
	}
	
	public void setSerialRef( final SerialRef serialRef ) {
		this.serialRef = serialRef;
	}
	
	public SerialDatalink getSerialDatalink() {
		return this.serialDatalink;
	}
	
	/**
	 * Returns null when no datalink is stored, instead of calling getDatalink.
	 */
	public URL getSerialDatalinkUrl() throws SerialException {
		URL url = null;
		if ( this.getSerialDatalink() != null ) {
			url = this.getSerialDatalink().getDatalink();
		}
		return url;		
	}
	
	public void setSerialDatalink( final SerialDatalink serialDatalink) {
		this.serialDatalink = serialDatalink;
	}
	

	@Override
	public boolean hasNullData() {
		// Only the line matching the stored SQL type can add true; for example, type CLOB with
		// db2Clob set and informixClob null gives false, and a type outside these seven always
		// gives false.
		boolean hasNullData = false;
		hasNullData |= this.getSqlType() == Types.BLOB && this.blobBytes == null;
		hasNullData |= this.getSqlType() == Types.CLOB && (this.informixClob == null && this.db2Clob == null);
		hasNullData |= this.getSqlType() == Types.ARRAY && this.serialArray == null;
		hasNullData |= this.getSqlType() == Types.STRUCT && this.dbStruct == null;
		hasNullData |= this.getSqlType() == Types.REF && this.serialRef == null;
		hasNullData |= this.getSqlType() == Types.DATALINK && this.serialDatalink == null;
		hasNullData |= this.getSqlType() == Types.JAVA_OBJECT && this.serialJavaObject == null;
		return hasNullData;
	}
	
	@Override
	public boolean isEmpty() {
		// Always reports false, whatever is stored.
		boolean isEmpty = false;
		
		return isEmpty;
	}

	public SerialJavaObject getSerialJavaObject() {
		return this.serialJavaObject;
	}

	public void setSerialJavaObject(final SerialJavaObject serialJavaObject) {
		this.serialJavaObject = serialJavaObject;
	}
	
	private void setInformixClob(final IfxCblob ifxClob) throws SQLException, IOException {
		this.informixClob = new InformixClob(ifxClob);
	}
	
	/**
	 * Uses the wrapper made by the IfxCblob constructor and the given connection to rebuild the
	 * clob; with another constructor the field is null.
	 */
	public IfxCblob getInformixClob(final Connection con) throws SQLException {
		return this.informixClob.getClob(con);
	}
	
	/**
	 * Delegates to the wrapper set by the Db2Clob constructor or setDb2Clob, so it depends on one
	 * of those having supplied a value.
	 */
	public Clob getDb2Clob() throws SerialException, SQLException {
		return this.db2Clob.getClob();
	}
	
	public void setDb2Clob(final Db2Clob db2Clob) {
		this.db2Clob = db2Clob;
	}

	public DbStruct getDbStruct() {
		return this.dbStruct;
	}
	
	public void setDbStruct(final DbStruct struct) {
		this.dbStruct = struct;
	}

	public SerialArray getSerialArray() {
		return this.serialArray;
	}
	
	public void setSerialArray( final SerialArray serialArray ) {
		this.serialArray = serialArray;
	}
	
}
