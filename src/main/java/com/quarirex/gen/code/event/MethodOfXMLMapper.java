/*
 * Builds the MyBatis mapper XML for one table as plain strings: insert, update, delete and select
 * statements, plus a shared sql fragment that lists the columns. Each method builds its text from
 * the table name and its ColumnInfo list, appending tab-indented lines to a StringBuilder, and
 * returns that text without writing it anywhere. The selects include the fragment by the id
 * SQLCOLUMNS, so the output of genColumnSql must go into the same mapper file as theirs.
 */
package com.quarirex.gen.code.event;

import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述：XML文件的 Mybatis注解
 **/
public abstract class MethodOfXMLMapper extends BaseService {




    /**
     *  生成.xml， m.saveXxxxx(xxxx);
     * @param table
     * @param columnList
     */
    public static String xmlSave(TableInfo table, List<ColumnInfo> columnList) {

        // Columns flagged by isPrimaryKey are left out of both the column list and the values
        // list, because getPrimaryKey declares the key as database-generated on the insert tag.
        StringBuilder xmlSave = new StringBuilder();
        xmlSave.append("	").append("<!-- Save对象 -->").append("\r\n");
        xmlSave.append("	").append("<insert id=\"" + String.format(METHOD.SAVE_, className(table.getTableName(), "", true)) + "\" " + getPrimaryKey(columnList) + " parameterType=\"")
                .append(domainClassName(table.getTableName())).append("\">").append("\r\n");
        xmlSave.append("	").append("	").append("insert into ").append(table.getTableName()).append("(").append("\r\n\t\t\t");

        for (ColumnInfo columnInfo : columnList) {
            if (!columnInfo.isPrimaryKey()) {
                xmlSave.append(columnInfo.getColumnName()).append(",\n");
                xmlSave.append("\t\t\t");
            }
        }
        // Every column line ends in a comma, a newline and three tabs, so length minus 5 is the
        // last comma. Deleting it and appending a parenthesis closes the list. This needs at least
        // one non-key column.
        xmlSave.deleteCharAt(xmlSave.length() - 5).append(")").append("\r\n");
        xmlSave.append("	").append("	").append("values(").append("\r\n").append("\t\t\t");
        for (ColumnInfo columnInfo : columnList) {
            if (!columnInfo.isPrimaryKey()) {
                // Placeholder names come from attrName on the lower-cased column name. Both loops
                // filter columns the same way, so each value lines up with its column.
                xmlSave.append("#{").append(attrName(columnInfo.getColumnName().toLowerCase(), false, false)).append("},\n");
                xmlSave.append("\t\t\t");
            }
        }
        xmlSave.deleteCharAt(xmlSave.length() - 5).append(")").append("\r\n");

        xmlSave.append("	").append("</insert>").append("\r\n");
        return StringUtils.replace(xmlSave.toString(), ",)", ")");
    }

    /**
     * 生成.xml， 删除指定ID数据
     * @param table
     */
    public static String xmlDelete(TableInfo table) {

        StringBuilder xmlDelete = new StringBuilder();

        xmlDelete.append("	").append("<!-- 根据ID删除对象 -->").append("\r\n");
        // The delete always binds #{id} to a column literally named id, whichever column
        // isPrimaryKey marks.
        xmlDelete.append("	").append("<delete id=\"" + String.format(METHOD.DELETE_, className(table.getTableName(), "", true)) + "\">").append("\r\n");
        xmlDelete.append("	").append("	").append("delete from ").append(table.getTableName()).append(" where id=#{id}").append("\r\n");
        xmlDelete.append("	").append("</delete>").append("\r\n");
        return xmlDelete.toString();
    }

    /**
     * 生成.xml， m.updateXxxxx(xxxx);
     * @param table
     * @param columnList
     */
    public static String xmlUpdate(TableInfo table, List<ColumnInfo> columnList) {

        StringBuilder xmlUpdate = new StringBuilder();
        xmlUpdate.append("	").append("<!-- Update对象 -->").append("\r\n");
        xmlUpdate.append("	").append("<update id=\"" + String.format(METHOD.UPDATE_, className(table.getTableName(), "", true)) + "\" parameterType=\"")
                .append(domainClassName(table.getTableName())).append("\">").append("\r\n");
        xmlUpdate.append("	").append("	").append("update ").append(table.getTableName()).append(" set ");

        for (ColumnInfo columnInfo : columnList) {
            // The update finds its key by name: any column called id, in any letter case, is
            // skipped, rather than the column flagged by isPrimaryKey.
            if (StringUtils.equalsIgnoreCase(columnInfo.getColumnName(), "id")) {
                continue;
            }
            // Each set clause ends in a comma. For columns id, name and age, the text ends with
            // the age clause, a comma and then where id=#{id}, and the final replace turns ",
            // where" into " where".
            xmlUpdate.append("\r\n").append("	").append("	").append(columnInfo.getColumnName()).append(" = ").append("#{").append(attrName(columnInfo.getColumnName().toLowerCase(), false, false)).append("},");

        }
        xmlUpdate.append(" where id=#{id}").append("\r\n");
        xmlUpdate.append("	").append("</update>").append("\r\n");
        return StringUtils.replace(xmlUpdate.toString(), ", where", " where");
    }

    /**
     * 生成.xml， m.findOneXxxx(xxxx);
     * @param table
     */
    public static String xmlQueryOne(TableInfo table) {

        StringBuilder xmlQueryOne = new StringBuilder();

        xmlQueryOne.append("	").append("<!-- 根据ID查询对象 -->").append("\r\n");
        xmlQueryOne.append("	").append("<select id=\"" + String.format(METHOD.FIND_, className(table.getTableName(), "", true)) + "\" resultType=\"")
                .append(domainClassName(table.getTableName())).append("\">").append("\r\n");
        xmlQueryOne.append("	").append("	").append("select <include refid=\"" + SQLCOLUMNS + "\"/> from ").append(table.getTableName()).append(" where id=#{id}").append("\r\n");
        xmlQueryOne.append("	").append("</select>").append("\r\n");
        return xmlQueryOne.toString();
    }

    /**
     * 生成.xml， m.findXxxxsByPage(xxxx);
     * @param table
     */
    public static String xmlFindPage(TableInfo table) {

        StringBuilder xmlFindPage = new StringBuilder();

        xmlFindPage.append("	").append("<!-- 分页查询 -->").append("\r\n");
        // The FIND_BY_PAGE pattern is passed through String.format twice, and each pass is given
        // the same class name.
        xmlFindPage.append("	")
                .append("<select id=\""
                        + String.format(String.format(METHOD.FIND_BY_PAGE, className(table.getTableName(), "", true)), className(table.getTableName(), "", true)) + "\" resultType=\"")
                .append(domainClassName(table.getTableName())).append("\">").append("\r\n");
        xmlFindPage.append("	").append("	")
                .append("select <include refid=\"" + SQLCOLUMNS + "\"/> from ")
                .append(table.getTableName())
                .append(" <where><if test=\"id != null\">id=#{id}</if></where>")
                .append(" limit 0,%d ")
                .append("\r\n");
        xmlFindPage.append("	").append("</select>").append("\r\n");
        // The limit's %d is filled here, so a pageSize of 20 yields limit 0,20. Because the whole
        // text is used as a format string, it must hold no other percent sign, including in table
        // or class names.
        return String.format(xmlFindPage.toString(), pageSize);
    }

    /**
     * Returns the useGeneratedKeys and keyProperty attributes for the first column flagged as
     * primary key, using attrName on the column name as it is, not lower-cased. With no key column
     * it returns an empty string.
     */
    private static String getPrimaryKey(List<ColumnInfo> columnList) {
        for (ColumnInfo columnInfo : columnList) {
            if (columnInfo.isPrimaryKey()) {
                return "useGeneratedKeys=\"true\" keyProperty=\"" + attrName(columnInfo.getColumnName(), false, false) + "\"";
            }
        }
        return "";
    }

    public static String genColumnSql(List<ColumnInfo> columnList){

        // Each column is aliased to the quoted result of attrName on its lower-cased name, with
        // both flags true.
        StringBuilder sb = new StringBuilder();
        sb.append("	").append("<sql id=\"" + SQLCOLUMNS + "\">").append("\r\n");
        for (ColumnInfo column : columnList) {

            sb.append("		").append(column.getColumnName()).append(" ").append("AS").append(" ").append("\"").append(attrName(column.getColumnName().toLowerCase(), true, true)).append("\",").append("\r\n");

        }
        // Each line ends in a comma, CR and LF, so length minus 3 is the last line's comma. This
        // needs at least one column.
        sb.deleteCharAt(sb.length() -3);
        sb.append("	</sql>\r\n");
        return sb.toString();
    }
}
