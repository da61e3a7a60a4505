/*
 * Declares lookups for table metadata and for one table's columns, given the table name and
 * schema.
 */
package com.quarirex.gen.code.dao;

import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TableDao {

    public List<TableInfo> findTables(String tableName);

    public List<ColumnInfo> findColumnsByTable(@Param(value = "tableName") String tableName,
                                               @Param(value = "schema") String schema);

}
