package com.quarirex.gen.code.entity;

/**
 * A column of one table, as TableDao reads it from information_schema.
 */
public class ColumnInfo
{
    private String columnName;
    private String columnComment;
    private String dataType;
    private boolean primaryKey;

    public String getColumnName()
    {
        return columnName;
    }

    public String getColumnComment()
    {
        return columnComment;
    }

    public String getDataType()
    {
        return dataType;
    }

    public boolean isPrimaryKey()
    {
        return primaryKey;
    }
}
