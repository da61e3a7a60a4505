/*
 * Declares two lookups, one for table metadata and one for one table's column metadata, each
 * scoped by a schema name.
 */
package com.quarirex.gen.code.service;

import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;

import java.util.List;

public interface TableService {

	List<TableInfo> findTables(String schema);

	List<ColumnInfo> findColumnsByTable(String tableName, String schema);
}
