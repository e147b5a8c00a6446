package com.ibm.jsdt.support.dbapp;

import java.io.Serializable;
import java.sql.Types;

public class PlainData extends AbstractData implements Serializable {
    public static final String copyright = "(C) Copyright Sample Vendor 2008.";

    /** Serial version UID. */
    static final long serialVersionUID = -7058409056930541743L;

    /**
     * Constructor for PlainData.
     * 
     * @param data
     *            The data to be set
     * @param column
     *            The name of the column that this data appears under
     * @param sqlType
     *            The java.sql.Types value of the data in this column
     */
    public PlainData(Object data, String column, int sqlType) {
        super(column, sqlType);
        setData(data);
    }

    /**
     * This hash code does not provide a 100% guarantee of uniqueness.
     * 
     * @return a hash code based on this item's data
     */
    @Override
    public int hashCode() {
        String colName = (getColumnName() == null) ? "nullcollumn" : getColumnName();
        Object colData = (getData() == null) ? new String("nulldata") : getData();

        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(colName.hashCode()));
        sb.append(String.valueOf(colData.hashCode()));

        return sb.toString().hashCode();
    }

    /**
     * Equality checks for the PlainData class.
     * 
     * PlainData is only equal if both the column name and the data are equal.
     * 
     * @param otherObj
     *            The object to test against
     * @return true if PlainData is equal to otherObj, false otherwise
     */
    @Override
    public boolean equals(Object otherObj) {
        boolean equal = false;
        if (otherObj instanceof PlainData) {
            PlainData other = (PlainData) otherObj;
            equal = (this.getData() == other.getData())
                    || ((this.getData() != null) && (other.getData() != null) && this.getData().equals(other.getData()));
            equal &= (this.getColumnName() == other.getColumnName())
                    || ((this.getColumnName() != null) && (other.getColumnName() != null) && this.getColumnName()
                            .equals(other.getColumnName()));
        }
        return equal;
    }

    /**
     * Determines if this PlainData object has null data.
     * 
     * @return true if there is no data present.
     */
    @Override
    public boolean hasNullData() {
        return ((getData() == null) || ((getSqlType() == Types.NULL)));
    }

    /**
     * Determines if this PlainData object has empty data. Only applies for
     * non-null data.
     * 
     * @return true if there is data present with the value of "".
     */
    @Override
    public boolean isEmpty() {
        return !hasNullData() && getData().toString().equals("");
    }
}
