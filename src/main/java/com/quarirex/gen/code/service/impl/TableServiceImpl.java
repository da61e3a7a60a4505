/*
 * A Spring service that answers both TableService lookups by passing its arguments unchanged to
 * the injected TableDao. It returns the DAO's lists as they come, without filtering.
 */
package com.quarirex.gen.code.service.impl;

import com.quarirex.gen.code.dao.TableDao;
import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.service.TableService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TableServiceImpl implements TableService {

	/**
	 * Set by Spring field injection after construction, so it is null until the container wires
	 * this bean.
	 */
	@Autowired
	private TableDao dao;

	@Override
	public List<TableInfo> findTables(String schema) {
		return dao.findTables(schema);
	}

	@Override
	public List<ColumnInfo> findColumnsByTable(String tableName, String schema) {
		return dao.findColumnsByTable(tableName, schema);
	}
}
