/*
 * Runs code generation as a Spring service. genCode loads every table of targetScheme through
 * TableService, keeps those named in the comma-separated NEED_TABLE_NAME list, and runs doHandler
 * on each. doHandler fetches the table's columns, asks the inherited create methods for each
 * source text, and writes each one with IOTools under paths built from the path helpers and name
 * suffixes. Model, VO, DTO, mapper, service and controller files are named after the table. The
 * properties, the My controller, the application class, the common tools and both POM files use
 * fixed names, so they are written again for every selected table.
 */
package com.quarirex.gen.code.main.impl;

import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.handler.CreateHelper;
import com.quarirex.gen.code.main.HandleService;
import com.quarirex.gen.code.sample.MavenPom;
import com.quarirex.gen.code.service.TableService;
import com.quarirex.gen.code.utils.IOTools;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HandleServiceImpl extends CreateHelper implements HandleService {

    @Autowired
    private TableService tableService;

    protected static final Logger logger = LoggerFactory.getLogger( HandleServiceImpl.class );


    public void doHandler(TableInfo tableInfo ) {
        // The banner line is printed inside a try whose catch ignores any exception, so a failure
        // while printing never stops generation.
        try{
            System.out.println( "  ===================== "  + "table:  "  +  tableInfo.getTableName() + ":   "  + tableInfo.getTableComment() );
        }catch (Exception ex){


        }
        // Columns are read from targetScheme, the same schema genCode listed the tables from.
        List<ColumnInfo> columnList = tableService.findColumnsByTable(tableInfo.getTableName(),targetScheme);
        /**
         * 创建 modle对象
         */
        String module = createModule( tableInfo , columnList );
        IOTools.write2File( modulePath() + File.separator +  domainClassName( tableInfo.getTableName() ) + JAVA_SUFFIX  , module);


        /**
         * 创建 VO DTO 对象
         */
        String vo_dto_vo = create_vo_dto(tableInfo, columnList, true);
        IOTools.write2File( voPath() + File.separator +  className(tableInfo.getTableName(), VO_NAME_SUFFIX, true) + JAVA_SUFFIX  , vo_dto_vo);
        String vo_dto_dto = create_vo_dto(tableInfo, columnList, false);
        IOTools.write2File( dtoPath() + File.separator +  className(tableInfo.getTableName(), DTO_NAME_SUFFIX, true) + JAVA_SUFFIX  , vo_dto_dto);


        /**
         * 创建过 mapper文件
         */
        String mapper = createMapper( tableInfo);
        IOTools.write2File(mapperPath() + File.separator +  className( tableInfo.getTableName(), MAPPER_NAME_SUFFIX ) + JAVA_SUFFIX  , mapper);

        /**
         * 生成 配置文件
         */
        createProperties();

        /**
         * service
         */
        String service = createService(tableInfo);
        IOTools.write2File( servicePath() + File.separator +  className( tableInfo.getTableName(), SERVICE_NAME_SUFFIX ) + JAVA_SUFFIX  , service);

        /**
         * service impl
         */
        String serviceImpl = createServiceImpl(tableInfo);
        IOTools.write2File( servicePath() + SERVICE_IMPL_PATH +   File.separator +  className( tableInfo.getTableName(), SERVICE_IMPL_NAME_SUFFIX ) + JAVA_SUFFIX  ,serviceImpl);

        /**
         * controller
         */
        String controll = createController(tableInfo);
        IOTools.write2File( controllerPath() + File.separator +  className( tableInfo.getTableName(), CONTROLLER_NAME_SUFFIX ) + JAVA_SUFFIX  , controll);

        /**
         * my controller
         */
        String myController = createMyController(tableInfo);
        // className receives the literal My instead of the table name, so this file's name does
        // not depend on the table being handled.
        IOTools.write2File( controllerPath() + File.separator +  className( "My", CONTROLLER_NAME_SUFFIX ) + JAVA_SUFFIX  , myController);

        /**
         * application
         */
        String app = createApplication();
        IOTools.write2File( applicationPath() + File.separator + applicationName().concat(JAVA_SUFFIX)  , app);

        /**
         * 公共工具类
         */
        String common = createCommonTools();
        IOTools.write2File( utilPath() + File.separator + "CommonTools".concat(JAVA_SUFFIX)  , common);

        // Both POM files go to the fixed MODULE_POM_PATH and PARENT_POM folders, independent of
        // the table.
        String m_pom = MavenPom.modulePom();
        IOTools.write2File( MODULE_POM_PATH + File.separator +  POM_FILE  , m_pom);

        String p_pom = MavenPom.parentPom();
        IOTools.write2File(PARENT_POM+ File.separator +  POM_FILE  , p_pom);
    }


    @Override
    public void genCode() {

        // Every table in the schema is fetched first, and a table whose name isNeedTable rejects
        // is skipped without producing any file.
        List<TableInfo> tables =tableService.findTables(targetScheme);
        logger.info(" ============================================================================= \r\n");
        for (TableInfo table : tables) {
            if ( !isNeedTable(table.getTableName()) ) {
                continue;
            }
            doHandler(table);
        }
        logger.info( " ============================================================================= ");
    }


    public Boolean isNeedTable(String tabelName){
        // StringUtils.split drops empty tokens, and each token is trimmed and compared ignoring
        // case. With NEED_TABLE_NAME set to "user, Order", both USER and order match.
        for (String s : StringUtils.split(NEED_TABLE_NAME,",")) {
            if ( s.trim().equalsIgnoreCase(tabelName) ){
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;

    }


}
