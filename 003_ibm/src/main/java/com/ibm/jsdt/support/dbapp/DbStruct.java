package com.ibm.jsdt.support.dbapp;

import com.informix.jdbc.IfxCblob;

import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.rowset.serial.SerialArray;
import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialDatalink;
import javax.sql.rowset.serial.SerialException;
import javax.sql.rowset.serial.SerialRef;

//--------------------------------------------------------------------------------------------------
// DbStruct class
//--------------------------------------------------------------------------------------------------

/**
 * DbStruct -- Serializable java.sql.Struct that keeps its attributes in a form that can be
 * restored with a new connection after deserialization.
 */
public class DbStruct implements Serializable,
                             //-------------------------
                             //  Interface implementation
                             //-------------------------
                             java.sql.Struct
{
    // Constants
    static final long serialVersionUID = -9040180117379519634L;
    /**
     * This marker matches none of the type branches in reinitialize, so values stored with it are
     * restored unchanged.
     */
    private final Integer GENERIC_TYPE = Integer.MAX_VALUE; // type marker for all types that are not specified below

    // Instance Variables
    private transient Object[] attributes = null;
    private String sqlTypeName = null;
    private transient Connection connection;
    private List<Integer> typeList;
    private List<Object> dataList;
    private Map<String, Integer> typeInfoMap;
    private int dbmsType;

	public static final String copyright = "(C) Copyright Sample Labs 2008.";


    //--------------------------------------------------------------------------------------------------
    // Ctors
    //--------------------------------------------------------------------------------------------------

    DbStruct(String typeName, Object[] attrArray, Connection connection, int dbmsType) throws SQLException, IOException
    {
        setSqlTypeName(typeName);
        // connection and DBMS type are needed when nested structs are created from the attributes
        setConnection(connection);
        setDbmsType(dbmsType);
        setAttributes(attrArray);
        // The type map is built here while the connection is live. The field is not transient, so
        // the map is serialized with the struct, and getVariableTypes can use it after
        // deserialization without querying the database again.
        getTypeInfoMap();
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
	//    reinitialize
	//
	//    Used after deserialization to reinitialize the object.
	//--------------------------------------------------------------------------------------------------
	public void reinitialize(Connection connection) throws SerialException, SQLException, IOException
    {
        setConnection(connection);

        // typeList and dataList are parallel lists, and ctr indexes both of them. getVariableTypes
        // is indexed the same way, so the declared attributes in sqlTypeName must be in the same
        // order as the stored values.
        List restoreList = new ArrayList();
        int ctr = -1;
        for (Object data : getDataList() )
        {
        	ctr++;
        	Integer type = Types.CHAR;
            type = getTypeList().get(ctr);
        	if ( data == null )
        	{
                // If we have a null object, turn it in to an appropriate non-null object, based on
                // the attribute type declared in the SQL type name.
                type = getVariableTypes().get(ctr);
	        	if ( (type == Types.VARCHAR) || (type == Types.LONGVARCHAR) || (type == java.sql.Types.CHAR) )
	        	{
	        		data = new String("");
	        	}
	        	else if (type == Types.BLOB)
	        	{
	                data = new SerialBlob(new byte[0]);
	        	}
	        	else if ( (type == Types.CLOB) && (getDbmsType() == 4) )
	        	{
	        	    InformixClob ixc = new InformixClob(null);
	        	    ixc.setInformixClobBuffer(new StringBuilder());
                    restoreList.add(ixc.getClob(connection));
	                // The restoreList.add(data) below is skipped because the CLOB was already
	                // added.
	                continue;
	        	}
	        	restoreList.add(data);
        	}
            else if (type == Types.BLOB)
            {
                Blob blob = new SerialBlob((byte[])data);;
                restoreList.add(blob);
            }
            else if (type == Types.CLOB)
            {
                if ( data instanceof InformixClob )
                {
                    InformixClob ifxClob = (InformixClob)data;
                	restoreList.add(ifxClob.getClob(connection));
                }
                else
                {
                	// Every CLOB that is not an InformixClob is cast to Db2Clob, which matches the
                	// two wrappers that setAttributes creates.
                	restoreList.add(((Db2Clob)data).getClob());
                }
            }
            else if (type == Types.DATALINK)
            {
            	// Restore the datalink URL from its serializable wrapper
                SerialDatalink sdl = (SerialDatalink)data;
                restoreList.add(sdl.getDatalink());
            }
            else if (type == Types.ARRAY)
            {
                // We have to take it out of the array, and put it back in as a SerialArray object
                restoreList.add(new SerialArray((Array)data));
            }
            else if (type == Types.STRUCT)
            {
                // Reinitialize the nested struct with the new connection
                DbStruct struct = (DbStruct)data;
                // Nested structs are rebuilt recursively with the same connection as their parent.
                struct.reinitialize(connection);
                restoreList.add(struct);
            }
            else
            {
                // GENERIC_TYPE and REF entries end here. A REF comes back as the SerialRef made in
                // setAttributes.
                restoreList.add(data);
            }
        }

        // The rebuilt array follows the order of dataList, so its length is the number of stored
        // entries. Until this runs on a deserialized object, attributes is null, because it is
        // transient.
        attributes = restoreList.toArray(new Object[restoreList.size()]);
    }
    //--------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------
    // public methods implementing the java.sql.Struct interface
    //---------------------------------------------------------------------------------------------------
     /**
     * Register an array of objects as the attributes of this struct.
     *
     * @param attributes - Array of objects
     */

    public void setAttributes(Object[] attributes) throws SQLException, IOException
    {
        // A null array throws NullPointerException. Entries are appended to typeList and dataList
        // and never cleared, so each call adds one entry per attribute.
        List tmpList = new ArrayList( Arrays.asList(attributes) );
        for ( Object data : tmpList )
        {
        	if ( data instanceof Blob )
        	{
                Blob tmpBlob = (Blob)data;
                // JDBC blob positions start at 1, so this reads the whole blob as bytes that can
                // be serialized.
                byte[] blobBytes = tmpBlob.getBytes(1, (int)tmpBlob.length());
                getTypeList().add(new Integer(java.sql.Types.BLOB));
                getDataList().add(blobBytes);
            }
        	else
        	if ( data instanceof Clob )
        	{
        	    if (data instanceof IfxCblob )
        	    {
        	        IfxCblob ifxClob = (IfxCblob)data;
        	        getTypeList().add(new Integer(java.sql.Types.CLOB));
        	        getDataList().add(new InformixClob(ifxClob));
        	    }
        	    else
        	    {
                    getTypeList().add(new Integer(java.sql.Types.CLOB));
                    getDataList().add(new Db2Clob(new JSDTSerialClob((Clob)data)));
        	    }
            }
            else
            if ( data instanceof java.sql.Array )
                {
                    getTypeList().add(new Integer(java.sql.Types.ARRAY));
                    getDataList().add(new javax.sql.rowset.serial.SerialArray((java.sql.Array)data));
                }
            else if ( data instanceof java.sql.Struct )
            {
                java.sql.Struct struct = (java.sql.Struct)data;
                getTypeList().add(new Integer(java.sql.Types.STRUCT));
                // The nested struct is built with this struct's connection and DBMS type, so the
                // constructor must set them before it calls setAttributes.
                getDataList().add(new DbStruct(
                            struct.getSQLTypeName(),
                            struct.getAttributes(),
                            getConnection(),
                            getDbmsType()));
            }
            else if ( data instanceof Ref )
                {
                    getTypeList().add(new Integer(java.sql.Types.REF));
                    getDataList().add(new SerialRef((Ref)data));
                }
            else
                if ( data instanceof URL )
                {
                    getTypeList().add(new Integer(java.sql.Types.DATALINK));
                    getDataList().add(new SerialDatalink((URL)data));
                }
            else
            {
                getTypeList().add(GENERIC_TYPE);
                getDataList().add(data);
            }
        }
        // The caller's array is kept as the attributes and is returned as is. The converted forms
        // live only in dataList.
        this.attributes = attributes;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    //  getAttributes() -- Retrieve the struct in object form
    //--------------------------------------------------------------------------------------------------
    @Override
    public Object[] getAttributes() throws SQLException
    {
        // The internal array is returned, not a copy.
        return attributes;
    }
    //--------------------------------------------------------------------------------------------------

    /**
     * Retrieve the attributes of this struct in object form.
     * In the case of passing in a Map, it will just be ignored
     *
     * @param map The type map, which is ignored.
     */
    @Override
    public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException
    {
        // The map is ignored, so the result is the same as getAttributes().
        return attributes;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    //  getSQLTypeName()
    //--------------------------------------------------------------------------------------------------
    @Override
    public String getSQLTypeName() throws SQLException
    {
        return getSqlTypeName(); // just call the public getter
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    //  getSqlTypeName()
    //--------------------------------------------------------------------------------------------------
    public String getSqlTypeName()
    {
        return sqlTypeName;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    //  setSqlTypeName()
    //--------------------------------------------------------------------------------------------------
    public void setSqlTypeName(String sqlTypeName)
    {
        this.sqlTypeName = sqlTypeName;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // getConnection()
    //--------------------------------------------------------------------------------------------------
    public Connection getConnection()
    {
        return connection;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // setConnection()
    //--------------------------------------------------------------------------------------------------
    public void setConnection(Connection connection)
    {
        this.connection = connection;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // getTypeList()
    //--------------------------------------------------------------------------------------------------
    public List<Integer> getTypeList()
    {
        if ( this.typeList == null)
        {
            this.typeList = new ArrayList<Integer>();
        }
        return this.typeList;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // getDataList()
    //--------------------------------------------------------------------------------------------------
    public List<Object> getDataList()
    {
        if ( this.dataList == null )
        {
            this.dataList = new ArrayList<Object>();
        }
        return this.dataList;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // getVariableTypes
    //
    // This method will return the bind variable types from the sqlTypeName variable.
    // The string is of the format:
    //
    //  "schemaName.typeName( attr1Name attr1Type, attr2Name attr2Type, att3Name attr3type,...)"
    //
    // The list returned will contain the java.sql.Types values that correspond to these attributes.
    // In other words, using the above string as an example, a java List would be returned with three
    // values/elements in the list. Eg -
    //
    //             List[0] = 1  (or whatever is the corresponding value in java.sql.Types for string
    //             List[1] = 4  (or whatever is the corresponding value in java.sql.Types for int
    //             List[2] = 2  (or whatever is the corresponding value in java.sql.Types for decimal
    //--------------------------------------------------------------------------------------------------
    private List<Integer> getVariableTypes() throws SQLException
    {
        // Trim starting/trailing blanks and retrieve the substring between the first
        // open paren and the last close paren

        String sqlName = getSqlTypeName().trim();
        // Text before the first "(" and after the last ")" is dropped. Without ")", lastIndexOf
        // returns -1 and substring throws StringIndexOutOfBoundsException.
        String tmp = sqlName.substring(sqlName.indexOf("(")+1, sqlName.lastIndexOf(")")).trim();
        // replace all commas with spaces
        tmp = tmp.replaceAll(",", " ");
        // split by (space)+
        List words = java.util.Arrays.asList(tmp.split("\\s+"));
        // The list alternates between variable names and type names, so every second
        // element is skipped. Each type name is mapped with the type info map to its
        // java.sql.Types value, which is added to the returned list.
        List structVariableTypes = new ArrayList<Integer>();
        Iterator it;
        for (it = words.iterator(); it.hasNext(); )
        {
            // skip the variable name, keep the variable type
        	it.next();
        	// With an odd word count, the last name has no type and adds nothing.
        	if ( it.hasNext() )
        	{
        		String str = ((String)it.next()).trim();
        		// A type name that is missing from the map returns null, and unboxing it to int
        		// throws NullPointerException.
        		int sqlType = getTypeInfoMap().get(str);
        		structVariableTypes.add(sqlType);
        	}
        }

        return structVariableTypes;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // getTypeInfoMap
    //--------------------------------------------------------------------------------------------------
    public Map<String, Integer> getTypeInfoMap() throws SQLException
    {
        if (typeInfoMap == null)
       {
           ResultSet rs = null;
           typeInfoMap = new HashMap<String, Integer>();
           // getConnection() must be non-null the first time this runs, which in practice means in
           // the constructor.
           rs = getConnection().getMetaData().getTypeInfo();
           while (rs.next())
           {
               // If TYPE_NAME rows repeat, the last row read wins.
               typeInfoMap.put(rs.getString("TYPE_NAME"), rs.getInt("DATA_TYPE"));
           }
           rs.close();
        }

        return typeInfoMap;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // getDbmsType
    //--------------------------------------------------------------------------------------------------
    private int getDbmsType()
    {
        return dbmsType;
    }
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    // setDbmsType
    //--------------------------------------------------------------------------------------------------
    private void setDbmsType(int dbmsType)
    {
        this.dbmsType = dbmsType;
    }
    //--------------------------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------------------------
