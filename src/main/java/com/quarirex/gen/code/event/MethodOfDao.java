/*
 * Builds the text of body-less persistence-interface declarations for one table. Save and update
 * take the entity type, given by className with MODULE_NAME_SUFFIX. Delete and find-by-id take a
 * Long id, and the paged query returns a Page of the entity. Each declaration follows a
 * NoteTools.dealNotes header, is indented by one tab, and ends with a semicolon and CRLF.
 */
package com.quarirex.gen.code.event;

import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.utils.NoteTools;

public abstract class MethodOfDao extends BaseService {


    /**
     * 生成dao层持久化方法
     */
    public static String daoSave(TableInfo info) {
        StringBuilder sb = new StringBuilder();

        // The parameter type uses the two-argument className with MODULE_NAME_SUFFIX, while the
        // method name uses the bare class name with an empty suffix and true.
        sb.append(NoteTools.dealNotes("保存", true))
                .append("\t").append("void ".concat(String.format(METHOD.SAVE_, className(info.getTableName(), "", true))).concat("("))
                .append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info)")
                .append(";").append("\r\n")
        ;

        return sb.toString();
    }


    /**
     * 生成dao层删除方法
     */
    public static String daoDelete(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(NoteTools.dealNotes("删除", true))
                .append("\t").append("void ".concat(String.format(METHOD.DELETE_, className(info.getTableName(), "", true))).concat("(")).append("Long id").append(");")
                .append("\r\n");

        return sb.toString();
    }


    /**
     * 生成dao层更新方法
     */
    public static String daoUpdate(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(NoteTools.dealNotes("修改", true))
                .append("\t").append("void ".concat(String.format(METHOD.UPDATE_, className(info.getTableName(), "", true))).concat("("))
                .append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info)")
                .append(";").append("\r\n")
        ;

        return sb.toString();
    }


    /**
     * 生成dao层单一查询方法
     */
    public static String daoQueryOne(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The return type is the entity class itself, and the method name comes from METHOD.FIND_
        // formatted with the bare class name.
        sb.append(NoteTools.dealNotes("根据id查询", true))
                .append("\t").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" ".concat(String.format(METHOD.FIND_, className(info.getTableName(), "", true)))).append("(Long id)")
                .append(";")
                .append("\r\n");

        return sb.toString();
    }


    /**
     * 生成dao层分页查询
     */
    public static String daoFindPage(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The leading tab and CRLF insert a near-blank separator line before the header. The name
        // is formatted twice, in the same way as the page methods in the service and controller
        // builders, so all layers produce the same text for it.
        sb.append("\t\r\n")
                .append(NoteTools.dealNotes("分页查询", true))
                .append("\t").append("Page<").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append("> ")
                .append(" " + String.format(String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)), className(info.getTableName(), "", true)).concat("(")).append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info)")
                .append(";")
                .append("\r\n");

        return sb.toString();
    }
}
