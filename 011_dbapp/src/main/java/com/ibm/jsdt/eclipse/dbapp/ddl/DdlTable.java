package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.jsdt.eclipse.dbapp.DbAppPluginBase;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** This class represents a database table.  It is based on the information that can be retrieved from the DatabaseMetaData interface*/
public class DdlTable extends DbAppPluginBase {

    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
    /** sort index related to its foreign keys - used in sorting tables for DDL generation */
    private Integer sortIndex = 0;

    /** a list of tables that it references (alter table xx add constraint alter.....constraint references <foreign table name>*/
    private List<String> referenceList;
    
    /** To store the list of foreign key exported to generate alter table * add constraint alter; */
    private List<String> exportedReferenceList;
    
    /** To store the list of foreign key imported to generate alter table * add constraint alter; */
    private List<String> importedReferenceList;
    
    /*** The fields below mirror the ones defined on interface java.sql.DatabaseMetaData**/
    
    /** table catalog (can be null)*/
    private String tableCatalog;
    
    /** table schema*/
    private String tableSchema;
    
    /** table name*/
    private String tableName;

    /** table name as returned by the metadata, used for the foreign key lookups*/
    private String rawTableName;

    /** table type, e.g. ("TABLE", "VIEW", "ALIAS", "SYSTEM TABLE", "GLOBAL TEMPORARY", "LOCAL TEMPORARY", "SYNONYM") as returned*/
    private String tableType;

    /** Table remarks or null*/
    private String remark;

    /** only applies for alias tables.  Database/catalog the alias refers to.*/
    private String typesCatalog;
    
    /** only applicable to alias tables.  Schema the alias refers to.*/
    private String typesSchema;
    
    /** alias for a table.*/
    private String typeName;
    
    /**
     * Creates a new <code>DdlTable</code> instance from the current row of the ResultSet returned by getTables(), and
     * builds the lists of tables referenced by and referencing this table.
     *      
     * @param tableSet - ResultSet of getTables() - This WILL be a valid ResultSet when it is passed to this constructor.
     * @param metaData - metadata used to look up the foreign keys
     *            
     * @see java.sql.DatabaseMetaData
     * @pre tableSet != null
     */
    public DdlTable(ResultSet tableSet, DatabaseMetaData metaData) throws SQLException {
        this(tableSet, metaData, false);
    }

    /**
     * Creates a new <code>DdlTable</code> instance.
     * 
     * @param tableSet - ResultSet of getTables()
     * @param metaData - metadata used to look up the foreign keys
     * @param quoteNonUpper - whether table names that are not all upper case get surrounded by double quotes
     */
    public DdlTable(ResultSet tableSet, DatabaseMetaData metaData,
                    boolean quoteNonUpper) throws SQLException {

        this.setTableCatalog(tableSet.getString("TABLE_CAT")); // can be null //$NON-NLS-1$
        this.setTableSchema(tableSet.getString("TABLE_SCHEM")); // can be null //$NON-NLS-1$

        String tName = tableSet.getString("TABLE_NAME"); //$NON-NLS-1$
        this.rawTableName = tName;
        if (quoteNonUpper && tName != null && !tName.startsWith("\"") && 
            !tName.equals(tName.toUpperCase())) {
            tName = '"' + tName + '"'; // Surround with double quotes '"'
        }
        this.setTableName(tName);

        this.setTableType(tableSet.getString("TABLE_TYPE")); // can be one of the following... ("TABLE", "VIEW", "ALIAS", "SYSTEM TABLE", "GLOBAL TEMPORARY", "LOCAL TEMPORARY", "SYNONYM") as returned //$NON-NLS-1$
        this.setRemark(tableSet.getString("REMARKS")); // can be null.  Table remarks or null //$NON-NLS-1$

        // Only generate the reference lists since we can only handle FKs.
        this.generateReferenceList(metaData);
    }

    /** 
     * Build the lists of imported and exported references from the foreign keys
     * 
     * @param dmd - metadata used to look up the foreign keys
     */
    private void generateReferenceList(DatabaseMetaData dmd) throws SQLException
    {
        ResultSet fks = dmd.getImportedKeys(null, this.getTableSchema(), this.rawTableName);
        try {
            while(fks.next())
            {
                String pkName = fks.getString("PKTABLE_NAME"); //$NON-NLS-1$
                if (pkName != null && !pkName.equals(this.rawTableName))
                    addReference(pkName);
            }
        } finally {
            fks.close();
        }

        ResultSet eks = dmd.getExportedKeys(null, getTableSchema(), this.rawTableName);
        try {
            while (eks.next()) {
                String fkName = eks.getString("FKTABLE_NAME"); //$NON-NLS-1$
                if (fkName != null && !fkName.equals(this.rawTableName))
                    addExportedReference(fkName);
            }
        } finally {
            eks.close();
        }
    }
    /** 
     * Add to the list of references <code>tableName</code>
     * 
     * @param tableName - Name of referenced table
     */
    public void addReference(String tableName)
    {
        if( tableName !=null && !this.getTableName().equals(tableName))
            this.getReferenceList().add(tableName);
    }
    
    /** 
     * Get the list of references.
     * 
     * @return a Collection of table names referenced by this table
     */
    public List<String> getReferenceList()
    {
        if(this.referenceList==null){
            this.referenceList = new ArrayList<String>();
        }
        return referenceList;
    }
    /**
     * @return table remark.  Table remarks or null
     */
    protected String getRemark() {
        return this.remark;
    }

    /**
     * @param remark - table remark.  Table remarks or null
     */
    protected void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return String - Returns the tableCatalog.  (can be null)
     */
    protected String getTableCatalog() {
        return this.tableCatalog;
    }

    /**
     * @param tableCatalog
     *            - The tableCatalog to set.  (can be null)
     */
    protected void setTableCatalog(String tableCatalog) {
        this.tableCatalog = tableCatalog;
    }
    
    /**
     * @return String - Returns the tableName.  (name of the table)
     */
    public String getTableName() {
        return this.tableName;
    }

    /**
     * @param tableName
     *            - The tableName to set.
     */
    protected void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * @return String - Returns the tableSchema.
     */
    protected String getTableSchema() {
        return this.tableSchema;
    }

    /**
     * @param tableSchema
     *            - The tableSchema to set.
     */
    protected void setTableSchema(String tableSchema) {
        this.tableSchema = tableSchema;
    }

    /**
     * @return String - Returns the tableType.
     */
    protected String getTableType() {
        return this.tableType;
    }

    /**
     * @param tableType
     *            - The tableType to set. ("TABLE", "VIEW", "ALIAS", "SYSTEM TABLE", "GLOBAL TEMPORARY", "LOCAL TEMPORARY", "SYNONYM") as returned
     */
    protected void setTableType(String tableType) {
        this.tableType = tableType;
    }
    /**
     * @return String - Returns the typeName.
     */
    protected String getTypeName() {
        return this.typeName;
    }
    /**
     * @param typeName
     *            - The typeName to set. alias for the table
     */
    protected void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    
    /**
     * @return Returns the typesCatalog.  Applies only for alias tables.  Database/catalog the alias refers to
     */
    protected String getTypesCatalog() {
        return this.typesCatalog;
    }
    /**
     * @param typesCatalog
     *            - The typesCatalog to set. Applies only for alias tables.  Database/catalog the alias refers to
     */
    protected void setTypesCatalog(String typesCatalog) {
        this.typesCatalog = typesCatalog;
    }
    /**
     * @return typesSchema
     */
    protected String getTypesSchema() {
        return this.typesSchema;
    }
    /**
     * @param typesSchema the type to set.
     */
    protected void setTypesSchema(String typesSchema) {
        this.typesSchema = typesSchema;
    }

    protected void setReferenceList(List<String> referenceList) {
        this.referenceList = referenceList;
    }

    /**
     * Is this a view?
     * 
     * @return <code>true</code> if the table type is "VIEW".
     */
    public boolean isView() {
        return this.getTableType().equals("VIEW"); //$NON-NLS-1$
    }

    /**
     * Is this an alias?
     * 
     * @return <code>true</code> if the table type is "ALIAS".
     */
    public boolean isAlias() {
        return this.getTableType().equals("ALIAS"); //$NON-NLS-1$
    }

    /**
     * @return the sort index
     */
    public Integer getSortIndex() {
        return this.sortIndex;
    }

    /**
     * @param sortIndex the sort index to set
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
    
    /** 
     *  Add to the list of the exported references
     * 
     * @param tableName - Name of the table referencing this one
     */
    public void addExportedReference(String tableName)
    {
        if( tableName !=null && !this.getTableName().equals(tableName)){
            this.getExportedReferenceList().add(tableName);
        }
    }
    
    /** 
     * Get the list of the exported references.
     * 
     * @return a Collection of names of tables that reference this table
     */
    public List<String> getExportedReferenceList()
    {
        if(this.exportedReferenceList==null){
            this.exportedReferenceList = new ArrayList<String>();
        }
        return exportedReferenceList;
    }
    
    /**
     * Is this a regular table?
     * 
     * @return <code>true</code> if the table type is "TABLE".
     */
    public boolean isRegularTable() {
        return this.getTableType().equals("TABLE"); //$NON-NLS-1$
    }

    /**
     * Add to the list of the imported references
     * @param references a List of strings containing the imported references
     */
    public void addImportedReferences(List<String> references)
    {
        this.getImportedReferenceList().addAll(references);
    }
    
    /**
     * Get the list of imported references
     * 
     * @return a Collection of the names of tables imported by this table
     */
    public List<String> getImportedReferenceList()
    {
        if(this.importedReferenceList==null){
            importedReferenceList = new ArrayList<String>();
        }
        return importedReferenceList;
    }
}
