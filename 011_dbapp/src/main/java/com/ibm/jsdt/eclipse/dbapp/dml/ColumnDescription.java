package com.ibm.jsdt.eclipse.dbapp.dml;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Constructs a column description.
 */
public class ColumnDescription {

  public static final String copyright = "(C) Copyright IBM Corporation 2007.";

  /**
   * Entries are simple class names without a package, because shouldQuote strips everything up to
   * the last dot before it looks a name up here.
   */
  private final String[] BASE_NON_QUOTABLES =
    {
      "BigInteger",
      "BigDecimal",
      "Integer",
      "Long",
      "Short",
      "Float",
      "Double",
      "URL"
    };

  private List nonQuotables;
  private String columnName;
  private String columnClass;
  private String dbType;
  private Integer columnNumber;
  private Integer sqlType;
  private Boolean quote;
  private Boolean autoIncrement;

  /**
   * Constructor
   *
   * @param columnNumberParam
   * @param metaData
   * @param dbTypeParam The db2luw | db2400 etc...
   * @throws SQLException
   */
  public ColumnDescription(
    Integer columnNumberParam,
    ResultSetMetaData metaData,
    String dbTypeParam) throws SQLException {
    setColumnNumber(columnNumberParam);
    setColumnName(metaData.getColumnName(columnNumberParam.intValue()));
    setColumnClass(metaData.getColumnClassName(columnNumberParam.intValue()));
    setAutoIncrement(new Boolean(metaData.isAutoIncrement(columnNumberParam.intValue())));
    setSqlType(metaData.getColumnType(columnNumberParam.intValue()));
    setDbType(dbTypeParam);

    //A binary column can be reported as java.lang.String.
    //Treat an unknown class, or a String with a negative sqlType, as a Blob.
    if((getColumnClass() == null) ||
        (getColumnClass() != null && getColumnClass().equals("java.lang.String") &&
        getSqlType().intValue() < 0)){
      setColumnClass("java.sql.Blob");
    }
  }

  /**
   * getColumnClass
   *
   * @return String
   */
  protected String getColumnClass() {
    return columnClass;
  }

  /**
   * setColumnClass
   *
   * @param colClassParam
   */
  protected void setColumnClass(String colClassParam) {
    columnClass = colClassParam;
  }

  /**
   * getColumnName
   *
   * @return String
   */
  protected String getColumnName() {
    return columnName;
  }

  /**
   * setColumnName
   *
   * @param colNameParam
   */
  protected void setColumnName(String colNameParam) {
    columnName = colNameParam;
  }

  /**
   * getColumnNumber
   *
   * @return Integer
   */
  protected Integer getColumnNumber() {
    return columnNumber;
  }

  /**
   * setColumnNumber
   *
   * @param colNumParam
   */
  protected void setColumnNumber(Integer colNumParam) {
    columnNumber = colNumParam;
  }

  /**
   * getSqlType
   * @return Integer
   */
  protected Integer getSqlType() {
    return sqlType;
  }

  /**
   * setSqlType
   * @param sqlTypeParam
   */
  protected void setSqlType(Integer sqlTypeParam) {
    sqlType = sqlTypeParam;
  }

  /**
   * Determines if the column should be quoted.  It will only be
   * quoted if its class isn't one of the types set in BASE_NON_QUOTABLES
   * and getNonQuotables.  The result of the first call is kept.
   * @param columnClass
   * @return boolean
   */
  public boolean shouldQuote(String columnClass) {
    // The result is cached on the first call, so later calls ignore their argument. The first
    // class passed decides quoting for the life of this object.
    if (quote == null){
      // A null class becomes an empty name, which is never in the list, so it is quoted.
      String cName = columnClass == null ? "" : columnClass;
      try{
        // lastIndexOf gives -1 when there is no dot, and +1 then keeps the whole name. For
        // example, "java.math.BigDecimal" becomes "BigDecimal" and "Integer" stays "Integer".
        cName = cName.substring(cName.lastIndexOf(".") + 1);
      }catch(Exception ee){}
      quote = new Boolean(!getNonQuotables().contains(cName));
    }

    return quote.booleanValue();
  }

  /**
   * getDbType
   *
   * @return String
   */
  protected String getDbType() {
    return dbType;
  }

  /**
   * setDbType - db2luw|db2400
   *
   * @param dbTypeParam
   */
  protected void setDbType(String dbTypeParam) {
    dbType = dbTypeParam;
  }

  /**
   * getNonQuotables
   *
   * @return List
   */
  protected List getNonQuotables() {
    // Built once per instance. getDbType() is dereferenced, so dbType must be non-null by the
    // first call; the constructor sets it.
    if (nonQuotables == null) {
      nonQuotables = new ArrayList(java.util.Arrays.asList(BASE_NON_QUOTABLES));

      // Only for informix are Date and Time columns left unquoted; every other type quotes them.
      if(getDbType().equals("informix")){
        nonQuotables.add("Date");
        nonQuotables.add("Time");
      }
    }
    return nonQuotables;
  }

    public Boolean isAutoIncrement() {
        return autoIncrement;
    }

    private void setAutoIncrement(Boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }
}
