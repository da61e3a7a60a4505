/*
 * Turns table and column metadata into the text of generated source files: a JPA entity, VO and
 * DTO classes, a repository interface, a MyBatis mapper XML, a service interface and
 * implementation, REST controllers, a Spring Boot application class and a utility class. Small
 * static helpers derive each target's dotted package, its package line and a backslash-separated
 * folder under FILE_PATH, all from constants inherited through BaseService. Each create method
 * concatenates fixed text with names from className, domainClassName and attrName, and several of
 * them append method bodies from the MethodOf classes in a fixed order. Names one generated file
 * uses for another are rebuilt with the same className call on the table name, so those calls and
 * their suffix constants must stay in step.
 */
package com.quarirex.gen.code.handler;

import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.event.MethodOfController;
import com.quarirex.gen.code.event.MethodOfService;
import com.quarirex.gen.code.event.MethodOfServiceImpl;
import com.quarirex.gen.code.event.MethodOfXMLMapper;
import com.quarirex.gen.code.sample.AppPoperties;
import com.quarirex.gen.code.sample.CommonTool;
import com.quarirex.gen.code.utils.NoteTools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 生成代码帮助类
 */
public abstract class CreateHelper extends BaseService{

    /**
     * 生成文件 包文件夹路径
     * @return
     */
    public static String modulePath()
    {
        // Starts from the inherited FILE_PATH and adds exactly one backslash before the package
        // folder; nothing is trimmed, so a FILE_PATH that already ends in a backslash yields a
        // doubled separator.
        StringBuilder builder= new StringBuilder(FILE_PATH);
        // Example: if modulePackagePath() gives a\b\m, the result is FILE_PATH followed by \a\b\m.
        return builder.append("\\").append(modulePackagePath()).toString();
    }

    /**
     * modul 包路径
     * @return
     */
    public static String modulePackage()
    {
        // Joins ROOT_PACKAGE and MODULE_PACKAGE with one dot, so a root of a.b and a module
        // package of m give a.b.m; the entity folder, the entity package line and the entity
        // import in createMapper all derive from this value.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(MODULE_PACKAGE).toString();
    }

    /**
     *  modul package
     * @return
     */
    public static String modulePackagePath()
    {
        // Replaces every dot with a single backslash, turning a.b.m into the relative folder
        // a\b\m; StringUtils.replace returns a null or empty input unchanged.
        return StringUtils.replace(modulePackage(), ".", "\\");
    }

    /**
     * modul 包头
     * @return
     */
    public static String modulePackageHeader()
    {
        // Yields "package a.b.m" with no semicolon or line break; createModule appends both
        // itself.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(modulePackage()).toString();
    }


    /**
     * VO 包文件夹路径
     * @return
     */
    public static String voPath()
    {
        // Same layout as modulePath, but ending in the VO package folder.
        StringBuilder builder= new StringBuilder(FILE_PATH);
        return builder.append("\\").append(voPackagePath()).toString();
    }

    public static String voPackage()
    {
        // Joins ROOT_PACKAGE and VO_PACKAGE with one dot; create_vo_dto uses this only when isVo
        // is true.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(VO_PACKAGE).toString();
    }

    public static String voPackagePath()
    {
        // Dots become backslashes, as in modulePackagePath.
        return StringUtils.replace(voPackage(), ".", "\\");
    }

    public static String voPackageHeader()
    {
        // Package line without the semicolon, which create_vo_dto adds after choosing between the
        // VO and DTO header.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(voPackage()).toString();
    }

    public static String dtoPath() {
        // FILE_PATH, one backslash, then the DTO package folder.
        StringBuilder builder= new StringBuilder(FILE_PATH);
        return builder.append("\\").append(dtoPackagePath()).toString();
    }

    /**
     * dto 包路径
     * @return
     */
    public static String dtoPackage()
    {
        // Joins ROOT_PACKAGE and DTO_PACKAGE; createService, createServiceImpl and
        // createController build their DTO imports from a fixed prefix and MODULE_NAME rather than
        // from this method.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(DTO_PACKAGE).toString();
    }

    public static String dtoPackagePath()
    {
        // Dots become backslashes, as in the other *PackagePath helpers.
        return StringUtils.replace(dtoPackage(), ".", "\\");
    }

    public static String dtoPackageHeader()
    {
        // Package line without the semicolon; create_vo_dto completes it when isVo is false.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(dtoPackage()).toString();
    }

    /**
     *
     *
     * 生成mysql 的model类
     * @param info
     * @param columns
     * @return
     */
    public static String createModule(TableInfo info, List<ColumnInfo> columns)
    {

        StringBuilder builder = new StringBuilder();

        builder.append(NoteTools.copyRight())
                .append(modulePackageHeader());
        // Closes the package statement and leaves one blank line before the imports.
        builder.append(";").append("\r\n")
                .append("\r\n");
        //import 的类
        Set<String> set = importPackage(columns, true);
        // With isModel true the set already holds six fixed entity imports, so it is not empty
        // here; being a HashSet, it yields the import lines in no particular order.
        if(!set.isEmpty())
        {
            for (String p : set)
            {
                // Each entry becomes one "import x;" line ended with CRLF.
                builder.append("import").append(" ").append(p).append(";").append("\r\n");
            }
        }
        // Blank line between the imports and the class comment.
        builder.append("\r\n");
        //注解
        builder.append(NoteTools.dealNotes(className(info.getTableName(), MODULE_NAME_SUFFIX, true) + " " + info.getTableComment())).append("\r\n")
                .append("@Entity").append("\r\n")
                .append("@Table(name = \"" + info.getTableName() + "\", catalog = \"" + targetScheme + "\")").append("\r\n")
                .append("@GenericGenerator(name = Constants.SYSTEM_GENERATOR, strategy = Constants.ASSIGNED)").append("\r\n")
        ;
        //类名
        builder.append("public").append(" ")
                .append("class").append(" ")
                .append(domainClassName(info.getTableName()))
                .append(" ")
                .append(MODEL_EXTEND)
                .append(" ").append("\r\n")
                  .append("{").append("\r\n");


        // RandomUtils.nextInt(1, Integer.MAX_VALUE) returns a value from 1 to Integer.MAX_VALUE -
        // 1, so regenerating the same table writes a different serialVersionUID each time; the
        // appended L makes it a long literal.
        builder.append("\t").append("private static final long serialVersionUID = ")
                .append(RandomUtils.nextInt(1, Integer.MAX_VALUE)).append("L").append(";").append("\r\n")
                 .append("\r\n");

        // First pass writes fields only, so every field precedes every accessor; fields keep the
        // order of the columns list.
        for(ColumnInfo c : columns)
        {
            // Columns that isPublicColumn matches get no field here and no accessors below;
            // importPackage with isModel true skips the same columns, so their types add no
            // imports.
            if(isPublicColumn(c.getColumnName()))
            {
                continue;
            }
            // A null column comment is appended as the text null; COLUMN_ANNOTAION is formatted
            // with the column name exactly as read, not the lower-cased form used for the field
            // name.
            builder.append("\t").append("/** ").append(c.getColumnComment()).append(" */").append("\r\n")
                    .append("\t").append(String.format(COLUMN_ANNOTAION, c.getColumnName())).append("\t")
                    .append("\r\n");

            // The field type is changeType of the database type and the field name is attrName on
            // the lower-cased column name with both flags true.
            builder
                    .append("\t").append("private").append(" ")
                   .append(changeType(c.getDataType())).append(" ")
                   .append(attrName(c.getColumnName().toLowerCase(), true, true))
                   .append(";").append("\r\n")
                  .append("\r\n");
        }
        //get set
        for(ColumnInfo c : columns)
        {
            // Second pass applies the same filter as the field loop, so each generated accessor
            // pair belongs to a field written above.
            if(isPublicColumn(c.getColumnName()))
            {
                continue;
            }
            // Getter name is get plus attrName(name, true, false); its body returns attrName(name,
            // true, true), the name the field declaration used, with the same changeType return
            // type.
            builder.append("\t").append("public").append(" ")
                    .append(changeType(c.getDataType())).append(" ")
                    .append("get").append(attrName(c.getColumnName().toLowerCase(), true, false)).append("()")
                    .append("\r\n").append("\t").append("{").append("\r\n")
                    .append("\t").append("\t").append("return ")
                    .append(attrName(c.getColumnName().toLowerCase(), true, true)).append(";")
                    .append("\r\n")
                    .append("\t").append("}").append("\r\n")
                    .append("\r\n");

            // Setter name uses the same attrName suffix as the getter and takes one parameter of
            // the field's type; its parameter and the assignment target use attrName(name, false,
            // true), the assigned value attrName(name, true, true).
            builder.append("\t").append("public").append(" ")
                    .append("void").append(" ")
                    .append("set").append(attrName(c.getColumnName().toLowerCase(), true, false)).append("(")
                    .append(changeType(c.getDataType())).append(" ")
                    .append(attrName(c.getColumnName().toLowerCase(), false, true)).append(")").append("\r\n").append("\t").append("{").append("\r\n")
                    .append("\t").append("\t").append("this").append(".").append(attrName(c.getColumnName().toLowerCase(), false, true))
                            .append(" = ")
                    .append(attrName(c.getColumnName().toLowerCase(), true, true)).append(";")
                    .append("\r\n")
                    .append("\t").append("}").append("\r\n")
                    .append("\r\n");
        }
        // Closes the class with no trailing line break.
        builder.append("}");

        return builder.toString();
    }

    /**
     * 生成vo dto
     * @param info
     * @param columns
     * @param isVo
     * @return
     */
    public static String create_vo_dto(TableInfo info, List<ColumnInfo> columns, Boolean isVo)
    {

        // VO and DTO share one builder path; isVo picks the package line, the class comment and
        // the class name, while imports, annotations and fields are identical.
        StringBuilder builder = new StringBuilder();

        builder.append(NoteTools.copyRight());
        // isVo is a Boolean and is unboxed here and twice below, so null throws
        // NullPointerException. TRUE produces the VO package and class name; FALSE produces the
        // DTO ones.
        if(isVo) {
            builder.append(voPackageHeader());
        }else{
            builder.append(dtoPackageHeader());
        }
        // Closes the package statement and leaves a blank line.
        builder.append(";").append("\r\n")
                .append("\r\n");
        //import 的类
        Set<String> set = importPackage(columns);
        // importPackage(columns) passes isModel false, so every column, including ones filtered
        // out of the fields below, can add java.util.Date or java.math.BigDecimal; an empty set
        // writes no lines here.
        if(!set.isEmpty())
        {
            for (String p : set)
            {
                builder.append("import").append(" ").append(p).append(";").append("\r\n");
            }
        }

        // The Lombok, Jackson and JPA Temporal imports below are written for every table, whether
        // or not it has a date column.
        builder.append("import").append(" ").append("lombok.Data").append(";").append("\r\n");
        builder.append("import").append(" ").append("com.fasterxml.jackson.annotation.JsonFormat").append(";").append("\r\n");
        builder.append("import").append(" ").append("javax.persistence.Temporal").append(";").append("\r\n");
        builder.append("import").append(" ").append("javax.persistence.TemporalType").append(";").append("\r\n");

        builder.append("import").append(" ").append("lombok.EqualsAndHashCode").append(";").append("\r\n");
        builder.append("import").append(" ").append("lombok.NoArgsConstructor").append(";").append("\r\n");
        builder.append("import").append(" ").append("lombok.AllArgsConstructor").append(";").append("\r\n");


        // BaseDTO is imported for both the VO and the DTO output.
        builder.append("import").append(" ").append("com.quarirex.framework.dto.BaseDTO").append(";").append("\r\n");

        // Blank line between the imports and the class comment.
        builder.append("\r\n");

        if(isVo)
        {
            // The class comment carries only the class name here, whereas createModule also
            // appends the table comment.
            builder.append(NoteTools.dealNotes(className(info.getTableName(), VO_NAME_SUFFIX, true)));
        }else{
            builder.append(NoteTools.dealNotes(className(info.getTableName(), DTO_NAME_SUFFIX, true)));
        }

        //注解
        builder.append("@Data").append("\r\n")
                .append("@NoArgsConstructor").append("\r\n")
                .append("@AllArgsConstructor").append("\r\n")
                .append("@EqualsAndHashCode(callSuper = false)").append("\r\n");
        //类名
        builder.append("public")
                .append(" ").append("class");

        // Class name is className with VO_NAME_SUFFIX or DTO_NAME_SUFFIX and the flag true, and
        // both variants append the same DTO_EXTEND text after it.
        if(isVo)
        {
            builder.append(" ").append(className(info.getTableName(), VO_NAME_SUFFIX, true)).append(" "+DTO_EXTEND);
        }else{
            builder.append(" ").append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(" "+DTO_EXTEND);
        }
        // Opens the class body followed by a tab-only line.
        builder.append("\r\n")
                .append("{").append("\r\n")
                .append("\t").append("\r\n")
        ;

        // Only fields are written; Lombok's @Data, added above, generates the getters and setters,
        // so there is no accessor loop as in createModule.
        for(ColumnInfo c : columns)
        {
            // The skip test here uses isPublicColumn2 and its PUBLIC_COLUMN2 list, not the
            // PUBLIC_COLUMN list the entity uses, so the two outputs can keep different columns.
            if(isPublicColumn2(c.getColumnName()))
            {
                continue;
            }
            builder.append("\t")
                    .append("/** ").append(c.getColumnComment()).append(" */");
            // date, timestamp and datetime, compared ignoring case, are the same three types
            // importPackage maps to Date; only they get the extra annotations.
            if("date".equalsIgnoreCase(c.getDataType()) || "timestamp".equalsIgnoreCase(c.getDataType())
                    || "datetime".equalsIgnoreCase(c.getDataType())){
                // The annotations ask JPA for TIMESTAMP precision and have Jackson format the
                // value as yyyy-MM-dd HH:mm:ss in GMT+8, so even a date column is written with a
                // time part.
                builder.append("\r\n\t").append("@Temporal(TemporalType.TIMESTAMP)\n\t@JsonFormat(pattern=\"yyyy-MM-dd HH:mm:ss\", timezone=\"GMT+8\")");
            }
            builder.append("\r\n");
            // Field type and name are derived exactly as in createModule, so a VO or DTO field has
            // the same name as the matching entity field.
            builder
                    .append("\t").append("private").append(" ")
                    .append(changeType(c.getDataType())).append(" ")
                    .append(attrName(c.getColumnName().toLowerCase(), true, true))
                    .append(";").append("\r\n")
                    .append("\r\n");
        }

        // Closes the class with no trailing line break.
        builder.append("}");

        return builder.toString();
    }

    /**
     * controller package
     * @return
     */
    public static String controllerPath()
    {
        // FILE_PATH, one backslash, then the controller package folder.
        StringBuilder builder= new StringBuilder(FILE_PATH);
        return builder.append("\\").append(controllerPackagePath()).toString();
    }

    public static String controllerPackage()
    {
        // Controllers go into ROOT_PACKAGE joined with WEB_PACKAGE; createController and
        // createMyController both take their package line from this.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(WEB_PACKAGE).toString();
    }

    public static String controllerPackagePath()
    {
        // Dots become backslashes, as in the other *PackagePath helpers.
        return StringUtils.replace(controllerPackage(), ".", "\\");
    }

    /**
     * application package
     * @return
     */
    public static String applicationPath()
    {
        // The application class folder is FILE_PATH plus the root package folder, with no
        // sub-package segment.
        StringBuilder builder= new StringBuilder(FILE_PATH);
        return builder.append("\\").append(applicationPackagePath()).toString();
    }

    public static String applicationPackage()
    {
        // The application class sits directly in ROOT_PACKAGE, so its package, folder and header
        // all come from this single value.
        return ROOT_PACKAGE;
    }

    public static String applicationPackagePath()
    {
        // For a root of a.b this gives a\b.
        return StringUtils.replace(applicationPackage(), ".", "\\");
    }

    public static String applicationPackageHeader()
    {
        // Package line without the semicolon; createApplication adds it.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(applicationPackage()).toString();
    }


    public static String controllerPackageHeader()
    {
        // Package line without the semicolon; both controller generators add it.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(controllerPackage()).toString();
    }

    /**************************************mapper begin********************************************/
    /**
     * mapper package
     * @return
     */
    public static String mapperPackage()
    {
        // Joins ROOT_PACKAGE and MAPPER_PACKAGE; both createMapper's package line and the XML
        // namespace derive from it, as does the mapper import in createServiceImpl.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(MAPPER_PACKAGE).toString();
    }

    public static String mapperPackagePath()
    {
        // Dots become backslashes, as in the other *PackagePath helpers.
        return StringUtils.replace(mapperPackage(), ".", "\\");
    }

    public static String mapperPath()
    {
        // FILE_PATH, one backslash, then the mapper package folder.
        StringBuilder builder = new StringBuilder(FILE_PATH);
        return builder.append("\\").append(mapperPackagePath()).toString();
    }

    public static String mapperPackageHeader()
    {
        // Package line without the semicolon; createMapper adds it.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(mapperPackage()).toString();
    }

    public static String createMapper(TableInfo info){
        // The capitalized model class name is reused for the DAO_EXTEND type arguments below.
        String modelClassName = className(info.getTableName(), MODULE_NAME_SUFFIX, true);
        StringBuilder builder = new StringBuilder();
        builder.append(NoteTools.copyRight())
                .append(mapperPackageHeader());
        // Imports the entity from modulePackage() under domainClassName, the same name
        // createModule declares, so the two generated files must be produced with the same package
        // constants.
        builder.append(";").append("\r\n\r\n")
            .append("import").append(" ").append(modulePackage()).append(".").append(domainClassName(info.getTableName())).append(";").append("\r\n")
                .append("import org.springframework.data.domain.Page").append(";\r\n")
                .append("import org.springframework.data.jpa.repository.JpaSpecificationExecutor").append(";\r\n")
                .append("import org.springframework.data.repository.CrudRepository").append(";\r\n")
                .append("import org.springframework.stereotype.Repository").append(";\r\n")

                .append("import com.quarirex.framework.jpa.dao.BaseDAO").append(";").append("\r\n")
                .append("\r\n");
        //注解
        builder.append(NoteTools.dealNotes(className(info.getTableName(), MAPPER_NAME_SUFFIX, true) + " " + info.getTableComment())).append("\r\n")
                .append("@Repository").append("\r\n")
        ;
        //类名
        builder.append("public").append(" ")
                  .append("interface")
                  .append(" ")
                  .append(className(info.getTableName(), MAPPER_NAME_SUFFIX))
                .append(" "+String.format(DAO_EXTEND, modelClassName, modelClassName, modelClassName))
                .append("\r\n")
                  .append("{").append("\r\n");
        // The interface body stays empty: every repository method comes from the types DAO_EXTEND
        // names, formatted with the model class name in all three positions.
        builder.append("}");
        return builder.toString();
    }

    public static String xmlPath(){
        // Returns SQL_PATH unchanged; unlike the Java targets, no package folder is appended to
        // it.
        return SQL_PATH;
    }

    public static String propertiesPath(){
        // Returns PROPERTIES_PATH unchanged.
        return PROPERTIES_PATH;
    }

    public static String createXMLMapper(TableInfo info, List<ColumnInfo> columns){

        // Starts with the XML declaration, followed by the MyBatis 3 mapper DOCTYPE on the next
        // line.
        StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        builder.append("\r\n").append("<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\" >").append("\r\n");
        // namespace is mapperPackage() plus className with MAPPER_NAME_SUFFIX, the same expression
        // createMapper uses for its interface name, so the XML and the interface name the same
        // type.
        builder.append("<mapper namespace=\"").append(mapperPackage()).append(".").append(className(info.getTableName(), MAPPER_NAME_SUFFIX)).append("\">").append("\r\n");

        // The comment text is MODULE_NAME joined to the table comment with no space between them.
        builder.append("\r\n").append("\t").append("<!-- ").append(MODULE_NAME + info.getTableComment()).append(" ").append("-->").append("\r\n");

        //sql
        builder.append("\r\n").append(MethodOfXMLMapper.genColumnSql(columns));
        //save
        builder.append("\r\n").append(MethodOfXMLMapper.xmlSave(info, columns));
        //delete
        builder.append("\r\n").append(MethodOfXMLMapper.xmlDelete(info));
        //update
        builder.append("\r\n").append(MethodOfXMLMapper.xmlUpdate(info, columns));
        //queryOne
        builder.append("\r\n").append(MethodOfXMLMapper.xmlQueryOne(info));

        //findPage
        builder.append("\r\n").append(MethodOfXMLMapper.xmlFindPage(info));

        // Closes the root after the fragments appended above, in order: column SQL, save, delete,
        // update, queryOne, findPage, each preceded by a line break; the closing tag is followed
        // by one space.
        builder.append("\r\n").append("</mapper> ");

        return builder.toString();
    }

    public static void createProperties()
    {
         // Only delegates to AppPoperties; it returns nothing, so no text is handed back to the
         // caller.
         AppPoperties.createProperties();
    }

    /*****************************service begin*****************************/
    public static String servicePackage()
    {
        // Joins ROOT_PACKAGE and SERVICE_PACKAGE; createServiceImpl also uses it, with .impl
        // appended to its package line.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(SERVICE_PACKAGE).toString();
    }

    public static String servicePackagePath()
    {
        // Dots become backslashes, as in the other *PackagePath helpers.
        return StringUtils.replace(servicePackage(), ".", "\\");
    }

    public static String servicePath()
    {
        // FILE_PATH, one backslash, then the service package folder; it has no impl segment.
        StringBuilder builder = new StringBuilder(FILE_PATH);
        return builder.append("\\").append(servicePackagePath()).toString();
    }

    public static String servicePackageHeader()
    {
        // Package line without the semicolon, which the service generators add.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(servicePackage()).toString();
    }

    /*****************************util begin*****************************/
    public static String utilPackage()
    {
        // Joins ROOT_PACKAGE and UTIL_PACKAGE for the generated CommonTools class.
        StringBuilder builder = new StringBuilder(ROOT_PACKAGE);
        return builder.append(".").append(UTIL_PACKAGE).toString();
    }

    public static String utilPackagePath()
    {
        // Dots become backslashes, as in the other *PackagePath helpers.
        return StringUtils.replace(utilPackage(), ".", "\\");
    }

    public static String utilPath()
    {
        // FILE_PATH, one backslash, then the util package folder.
        StringBuilder builder = new StringBuilder(FILE_PATH);
        return builder.append("\\").append(utilPackagePath()).toString();
    }

    public static String utilPackageHeader()
    {
        // Package line without the semicolon; createCommonTools adds it.
        StringBuilder builder = new StringBuilder("package");
        return builder.append(" ").append(utilPackage()).toString();
    }

    /*****************************generate begin*****************************/
    /**
     * 生成service类
     * @param info
     * @return
     */
    public static String createService(TableInfo info)
    {
        StringBuilder builder = new StringBuilder();
         builder.append(NoteTools.copyRight())
                 .append(servicePackageHeader());
        // The DTO import path is built from the fixed com.quarirex prefix, MODULE_NAME and .dto,
        // with className called in its two-argument form.
        builder.append(";").append("\r\n\r\n")
                .append("import").append(" ").append("org.springframework.data.domain.PageRequest").append(";").append("\r\n")
                .append("import").append(" ").append("java.util.List").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".dto.").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(";").append("\r\n")
                 .append("import").append(" ").append("com.quarirex.framework.common.PageDTO").append(";").append("\r\n")
                .append("\r\n").append("\r\n");
        //注解
        builder.append(NoteTools.dealNotes(className(info.getTableName(), SERVICE_NAME_SUFFIX, true))).append("\r\n");
        //类名
        builder.append("public").append(" ").append("interface").append(" ").append(className(info.getTableName(), SERVICE_NAME_SUFFIX))
                 .append("\r\n")
                 .append("{").append("\r\n");
        //save
        builder.append(MethodOfService.serviceSave(info)).append("\r\n");
        //update
        builder.append(MethodOfService.serviceUpdate(info)).append("\r\n");
        //delete
        builder.append(MethodOfService.serviceDelete(info)).append("\r\n");

        //queryOne queryPage
        builder.append(MethodOfService.serviceQueryOne(info)).append(MethodOfService.serviceQueryPage(info));

        // Closes the interface after the MethodOfService fragments in the order save, update,
        // delete, queryOne, queryPage; the last two are joined with no line break, so any
        // separation must come from the fragments themselves.
        builder.append("}");
        return builder.toString();
    }

    public static String createCommonTools()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(NoteTools.copyRight())
                .append(utilPackageHeader());
        // Only these six imports are written; any other type the utility body uses must be in
        // java.lang or fully qualified inside it.
        builder.append(";").append("\r\n\r\n")
                .append("import").append(" ").append("java.util.Collection").append(";").append("\r\n")
                .append("import").append(" ").append("org.slf4j.Logger").append(";").append("\r\n")
                .append("import").append(" ").append("org.slf4j.LoggerFactory").append(";").append("\r\n")
                .append("import").append(" ").append("java.util.Map").append(";").append("\r\n")
                .append("import").append(" ").append("org.apache.commons.beanutils.BeanUtils").append(";").append("\r\n")
                .append("import").append(" ").append("org.apache.commons.lang3.StringUtils").append(";").append("\r\n");
        // CommonTool.common is appended unchanged after the imports and nothing here adds a class
        // declaration or closing brace, so that text supplies the whole class.
        builder.append(CommonTool.common);

        return builder.toString();
    }



    /**
     * 生成service serviceImpl
     * @param info
     * @return
     */
    public static String createServiceImpl(TableInfo info)
    {
        // The mapper class name is computed once and reused for the import, the field type and,
        // uncapitalized, the field name; StringUtils.uncapitalize lowers only the first character,
        // so FooMapper becomes fooMapper.
        String importMapper = className(info.getTableName(), MAPPER_NAME_SUFFIX);
        StringBuilder builder = new StringBuilder();

         // The package line gains .impl here, so the implementation's package is the service
         // package plus impl.
         builder.append(NoteTools.copyRight())
                 .append(servicePackageHeader()).append(".impl");
        // The entity and its Q-prefixed counterpart, the naming Querydsl uses for generated query
        // types, are imported from the model sub-package under com.quarirex plus MODULE_NAME, next
        // to Querydsl's Predicate and BooleanExpression.
        builder.append(";").append("\r\n")
                .append("\r\n")
                .append("import").append(" ").append("org.springframework.beans.factory.annotation.Autowired").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.stereotype.Service").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.data.domain.Page").append(";").append("\r\n")
                .append("\r\n")
                .append("import").append(" ").append("org.springframework.data.domain.PageRequest").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".util.CommonTools").append(";").append("\r\n")
                .append("import").append(" ").append("com.mysema.query.types.Predicate").append(";").append("\r\n")
                .append("import").append(" ").append("com.mysema.query.types.expr.BooleanExpression").append(";").append("\r\n")
                .append("import").append(" ").append("com.google.common.collect.Lists").append(";").append("\r\n")
                .append("import").append(" ").append("java.util.List").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.common.PageDTO").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.common.enumtype.EnableFlag").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".model.").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".model.").append("Q"+className(info.getTableName(), MODULE_NAME_SUFFIX)).append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".dto.").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".service.").append(className(info.getTableName(), SERVICE_NAME_SUFFIX)).append(";").append("\r\n")
                .append("import").append(" ").append(mapperPackage()).append(".").append(importMapper).append(";").append("\r\n")
        ;
        // Blank line between the imports and the class comment.
        builder.append("\r\n");
        // The class implements the interface createService declares, reusing its className
        // expression, and holds the mapper as an @Autowired private field.
        builder.append(NoteTools.dealNotes(className(info.getTableName(), SERVICE_IMPL_NAME_SUFFIX, true))).append("\r\n")
               .append("@Service").append("\r\n")
                //类名
               .append("public").append(" ")
               .append("class").append(" ")
                .append(className(info.getTableName(), SERVICE_IMPL_NAME_SUFFIX)).append(" ")
                .append("implements")
                .append(" ")
                .append(className(info.getTableName(), SERVICE_NAME_SUFFIX)).append("\r\n {")
                  .append("\r\n").append("\r\n")
                 .append("\t").append("@Autowired")
                 .append("\r\n")
                 .append("\t").append("private")
                 .append(" ")
                 .append(importMapper)
                 .append(" ")
                 .append(StringUtils.uncapitalize(importMapper)).append(";")
                 .append("\r\n")
                 .append("\r\n")
        ;
        //save
        builder.append(MethodOfServiceImpl.serviceImplSave(info)).append("\r\n");
        //delete
        builder.append(MethodOfServiceImpl.serviceImplDelete(info)).append("\r\n");
        //update
        builder.append(MethodOfServiceImpl.serviceImplUpdate(info)).append("\r\n");

        //queryOne
        builder.append(MethodOfServiceImpl.serviceImplQueryOne(info)).append("\r\n");

        //queryPage filter
        builder.append(MethodOfServiceImpl.serviceImplQueryPage(info)).append("\r\n").append(MethodOfServiceImpl.serviceImplFilterCondition(info)).append("\r\n");

        // Closes the class after the MethodOfServiceImpl fragments in the order save, delete,
        // update, queryOne, queryPage and the filter condition, each followed by a line break.
        builder.append("}");
        return builder.toString();
    }


    /**
     * 生成controller
     * @param info
     * @return
     */
    public static String createController(TableInfo info){
        // Service interface name, reused for the import, the field type and the uncapitalized
        // field name.
        String importService = className(info.getTableName(), SERVICE_NAME_SUFFIX);
        StringBuilder builder = new StringBuilder();
        builder.append(NoteTools.copyRight())
                .append(controllerPackageHeader());
        // The DTO import uses className with the flag true, while the service import comes from
        // servicePackage() and the same name createService declares.
        builder.append(";").append("\r\n")
                .append("\r\n")
                .append("import").append(" ").append("org.springframework.beans.factory.annotation.Autowired").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.cloud.context.config.annotation.RefreshScope").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.data.domain.PageRequest").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.web.bind.annotation.RequestBody").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.web.bind.annotation.RequestMapping").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.web.bind.annotation.RequestMethod").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.web.bind.annotation.RestController").append(";").append("\r\n")
                .append("import").append(" ").append("java.util.List").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.common.ResultData").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.common.PageDTO").append(";").append("\r\n")
                .append("\r\n")
                .append("import").append(" ").append("com.quarirex."+MODULE_NAME+".dto.").append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(";").append("\r\n")
                .append("import").append(" ").append(servicePackage()).append(".").append(importService).append(";").append("\r\n")
                .append("\r\n");

        //注解
        builder.append(NoteTools.dealNotes(className(info.getTableName(), CONTROLLER_NAME_SUFFIX, true))).append("\r\n")
                .append("@RestController").append("\r\n")
                .append("@RefreshScope").append("\r\n")
                .append("@RequestMapping(value = \"/"+StringUtils.uncapitalize(className(info.getTableName(), ""))+"\")").append("\r\n")
        ;
        //类名
        builder.append("public").append(" ")
                .append("class").append(" ")
                .append(className(info.getTableName(), CONTROLLER_NAME_SUFFIX)).append(" ")
                .append(MY_CONTROLLER_EXTEND).append("\r\n")
                .append("{").append("\r\n")
        ;

        // The request path above is a slash plus the uncapitalized className with an empty suffix,
        // and the class extends MY_CONTROLLER_EXTEND; the service is injected here as a private
        // @Autowired field.
        builder.append("\t").append("@Autowired").append("\r\n")
                .append("\t").append("private").append(" ").append(importService).append(" ")
                .append(StringUtils.uncapitalize(importService)).append(";")
                .append("\r\n")
                .append("\r\n");


        //delete
        builder.append(MethodOfController.controllerDelete(info)).append("\r\n");
        //save
        builder.append(MethodOfController.controllerSave(info)).append("\r\n");
        //update
        builder.append(MethodOfController.controllerUpdate(info)).append("\r\n");

        //queryOne queryPage
        builder.append(MethodOfController.controllerQueryOne(info)).append("\r\n").append(MethodOfController.controllerFindPage(info)).append("\r\n");
        // Closes the class after the MethodOfController fragments in the order delete, save,
        // update, queryOne, findPage.
        builder.append("}");
        return builder.toString();
    }

    public static String createMyController(TableInfo info){
        StringBuilder builder = new StringBuilder();
        builder.append(NoteTools.copyRight())
                .append(controllerPackageHeader());
        // Imports for the generated base controller: PageRequest, BaseController, BaseDTO,
        // ResultData and Sort.
        builder.append(";").append("\r\n")
                .append("\r\n")
                .append("import").append(" ").append("org.springframework.data.domain.PageRequest").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.base.BaseController").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.dto.BaseDTO").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.common.ResultData").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.data.domain.Sort").append(";").append("\r\n")

                .append("\r\n")
        ;

        //注解
        builder.append(NoteTools.dealNotes(" "));
        //类名
        builder.append("public").append(" ")
                .append("class").append(" ")
                .append("My" + CONTROLLER_NAME_SUFFIX).append(" ")
                .append(CONTROLLER_EXTEND).append("\r\n")
                .append("{").append("\r\n")
        ;

        // The generated method treats the client page number as 1-based and converts it to the
        // 0-based index PageRequest expects. A page number of 0 or less becomes 1, then index 0; a
        // page number of 3 becomes index 2. Only sizes 1 to 99 are accepted; anything else takes
        // pageSize, which is only read, so one request's size does not reach another. pageSize is
        // not declared in this text, so it must resolve to a field of the class named by
        // CONTROLLER_EXTEND.
        builder.append("\t")
                .append(" /**\n" +
                        "     * 处理分页\n" +
                        "     * @param dto\n" +
                        "     * @return\n" +
                        "     */\n" +
                        "    protected PageRequest genPageRequest(BaseDTO dto)\n" +
                        "    {\n" +
                        "        Sort sort = new Sort(Sort.Direction.DESC, \"createDate\");\n" +
                        "        int pageNumber = 1;\n" +
                        "        if(dto.getPageNumber() > 0)\n" +
                        "        {\n" +
                        "            pageNumber = dto.getPageNumber();\n" +
                        "        }\n" +
                        "        int size = pageSize;\n" +
                        "        if(dto.getPageSize() > 0 && dto.getPageSize() < 100)\n" +
                        "        {\n" +
                        "            size = dto.getPageSize();\n" +
                        "        }\n" +
                        "        PageRequest pageRequest = new PageRequest(pageNumber - 1, size, sort);\n" +
                        "        return pageRequest;\n" +
                        "    }");
        // Appends the response helpers after the paging method, whose Sort orders results by
        // createDate descending: success(data) and success() mark the result succeeded with empty
        // error fields, the latter with data "OK", while fail carries the given code and message
        // with null data.
        builder.append("\r\n")
            .append("\t").append("/**\n" +
                        "     * 成功\n" +
                        "     * @param data\n" +
                        "     * @return\n" +
                        "     */\n" +
                        "    @SuppressWarnings({\"rawtypes\", \"unchecked\"})\n" +
                        "    public <T> ResultData<T> success(T data)\n" +
                        "    {\n" +
                        "        ResultData res = new ResultData();\n" +
                        "        res.setSucceed(Boolean.TRUE);\n" +
                        "        res.setErrorCode(EMPTY_STRING);\n" +
                        "        res.setErrorMsg(EMPTY_STRING);\n" +
                        "        res.setData(data);\n" +
                        "        return res;\n" +
                        "    }\n" +
                        "\n" +
                        "    /**\n" +
                        "     * 成功\n" +
                        "     * @return\n" +
                        "     */\n" +
                        "    @SuppressWarnings({\"rawtypes\", \"unchecked\"})\n" +
                        "    public <T> ResultData<T> success()\n" +
                        "    {\n" +
                        "        ResultData res = new ResultData();\n" +
                        "        res.setSucceed(Boolean.TRUE);\n" +
                        "        res.setErrorCode(EMPTY_STRING);\n" +
                        "        res.setErrorMsg(EMPTY_STRING);\n" +
                        "        res.setData(\"OK\");\n" +
                        "        return res;\n" +
                        "    }\n" +
                        "\n" +
                        "    /**\n" +
                        "     * 失败\n" +
                        "     * @param errorCode\n" +
                        "     * @param errorMsg\n" +
                        "     * @return\n" +
                        "     */\n" +
                        "    @SuppressWarnings({\"rawtypes\", \"unchecked\"})\n" +
                        "    public ResultData fail(String errorCode, String errorMsg)\n" +
                        "    {\n" +
                        "        ResultData res = new ResultData();\n" +
                        "        res.setSucceed(Boolean.FALSE);\n" +
                        "        res.setErrorCode(errorCode);\n" +
                        "        res.setErrorMsg(errorMsg);\n" +
                        "        res.setData(null);\n" +
                        "        return res;\n" +
                        "    }\n" +
                        "\n" +
                        "    String EMPTY_STRING             = \"\";");
       // Closes the class; EMPTY_STRING, declared last in the generated text, is a package-private
       // field of that class.
       builder.append("\r\n}");
        // The class is named My plus CONTROLLER_NAME_SUFFIX and extends CONTROLLER_EXTEND,
        // independent of any table.
        return builder.toString();
    }


    public static String createApplication(){
        StringBuilder builder = new StringBuilder();
        builder.append(NoteTools.copyRight())
                .append(applicationPackageHeader());
        // Fixed imports for Spring Boot, Spring Cloud discovery, Import, BaseApplication and
        // SpringCloudConfig.
        builder.append(";").append("\r\n")
                .append("\r\n")
                .append("import").append(" ").append("org.springframework.boot.autoconfigure.SpringBootApplication").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.boot.builder.SpringApplicationBuilder").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.cloud.client.discovery.EnableDiscoveryClient").append(";").append("\r\n")
                .append("import").append(" ").append("org.springframework.context.annotation.Import").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.base.BaseApplication").append(";").append("\r\n")
                .append("import").append(" ").append("com.quarirex.framework.springcloud.SpringCloudConfig").append(";").append("\r\n")
                .append("\r\n");
        //注解
        builder.append(NoteTools.dealNotes(MODULE_NAME)).append("\r\n")
                .append("@EnableDiscoveryClient").append("\r\n")
                .append("@SpringBootApplication").append("\r\n")
                .append("@Import(value = SpringCloudConfig.class)").append("\r\n")
        ;
        //类名
        builder.append("public").append(" ")
                .append("class").append(" ")
                .append(StringUtils.capitalize(MODULE_NAME) + APPLICATION_NAME_SUFFIX).append(" ")
                .append(APPLICATION_EXTENDS).append("\r\n")
                .append("{").append("\r\n")
        ;
        // APP_MAIN is formatted with the same capitalize(MODULE_NAME) + APPLICATION_NAME_SUFFIX
        // expression that names the class above, so the main method text refers to the declared
        // class.
        builder.append("\t")
                .append(String.format(APP_MAIN, StringUtils.capitalize(MODULE_NAME) + APPLICATION_NAME_SUFFIX))
                .append("\r\n")
                .append("\r\n");

        // Closes the class with no trailing line break.
        builder.append("}");
        return builder.toString();
    }

     /****************************tool begin******************************************/




    /**
     * 导入model包
     * @param columns
     * @return
     */
    public static Set<String> importPackage(List<ColumnInfo> columns, Boolean isModel)
    {
        // A HashSet removes duplicates, so ten date columns still add one java.util.Date import,
        // and it gives no order for the resulting import lines.
        Set<String> set = new HashSet<String>();
        // isModel is unboxed, so null throws NullPointerException; the single-argument overload
        // passes false.
        if(isModel) {
            // The six fixed entity imports cover the annotations and base types createModule
            // writes.
            set.add("javax.persistence.Column");
            set.add("com.quarirex.framework.jpa.model.BaseModel");
            set.add("javax.persistence.Entity");
            set.add("javax.persistence.Table");
            set.add("org.hibernate.annotations.GenericGenerator");
            set.add("com.quarirex.framework.common.Constants");
        }

        for(ColumnInfo c : columns)
        {
            // Public columns are skipped only when building entity imports (isModel true). This
            // matches the field filter in createModule.
            if(isModel && isPublicColumn(c.getColumnName()))
            {
                // Skipped columns add no import.
                continue;
            }
            // "date", "timestamp" and "datetime" add java.util.Date and only "decimal" adds
            // java.math.BigDecimal, all compared ignoring case. Any other type changeType maps to
            // needs no import.
            if("Date".equals(changeType(c.getDataType()))){
                // Date is added at most once however many matching columns exist.
                set.add("java.util.Date");
            }else {
                // Checked only when changeType did not give Date, so a column adds at most one of
                // the two imports.
                if("decimal".equalsIgnoreCase(c.getDataType()))
                {
                    set.add("java.math.BigDecimal");
                }
            }
        }

        // Never null; with no date or decimal columns and isModel false the set is empty.
        return set;
    }

    public static Set<String> importPackage(List<ColumnInfo> columns)
    {
        // Delegates with isModel false: no fixed imports and no public-column filter.
        return importPackage(columns, false);
    }

    public static Boolean isPublicColumn(String columName){
        // A null column name throws NullPointerException here. The upper-cased copy is then
        // compared ignoring case, so the result is the same whatever the letter case of the input
        // or the list.
        columName = columName.toUpperCase();
        // Linear scan of PUBLIC_COLUMN; it returns on the first match, and an empty list makes the
        // result FALSE.
        for(String c: PUBLIC_COLUMN)
        {
            if(c.equalsIgnoreCase(columName))
            {
                return Boolean.TRUE;
            }
        }
        // Returns a Boolean object; the callers unbox it in their if tests.
        return Boolean.FALSE;
    }

    public static Boolean isPublicColumn2(String columName){
        // Same rules as isPublicColumn, including NullPointerException on a null name, but checked
        // against PUBLIC_COLUMN2.
        columName = columName.toUpperCase();
        // Linear scan of PUBLIC_COLUMN2, stopping at the first case-insensitive match;
        // create_vo_dto is its caller here.
        for(String c: PUBLIC_COLUMN2)
        {
            if(c.equalsIgnoreCase(columName))
            {
                return Boolean.TRUE;
            }
        }
        // FALSE when no entry matches, including when PUBLIC_COLUMN2 is empty.
        return Boolean.FALSE;
    }

}
