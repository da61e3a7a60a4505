package com.quarirex.gen.code.entity;

/**
 * A table of the target schema, as TableDao reads it from information_schema.
 */
public class TableInfo
{
    private String tableName;
    private String tableComment;

    public String getTableName()
    {
        return tableName;
    }

    public String getTableComment()
    {
        return tableComment;
    }
}
