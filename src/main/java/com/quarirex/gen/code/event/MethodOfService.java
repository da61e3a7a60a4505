/*
 * Builds the service-interface declarations for one table's CRUD operations. Each is a
 * NoteTools.dealNotes header plus a tab-indented signature with no body, ending in a semicolon and
 * CRLF. Save, update and both paged queries take the DTO type, given by className with
 * DTO_NAME_SUFFIX. Delete and find-by-id take a String id. Names come from the same METHOD
 * patterns the controller and implementation builders use, so the generated controller calls and
 * the @Override methods match these declarations.
 */
package com.quarirex.gen.code.event;

import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.utils.NoteTools;

/**
 * <p>生成基本的CRUD方法</p>
 */
public class MethodOfService extends BaseService {

    /**
     * 生成 service 的保存方法
     */
    public static String serviceSave(TableInfo info) {
        StringBuilder sb = new StringBuilder();

        sb.append(NoteTools.dealNotes("保存", true))
                .append("\t").append("void ".concat(String.format(METHOD.SAVE_, className(info.getTableName(), "", true))).concat("("))
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto)")
                .append(";").append("\r\n")
        ;

        return sb.toString();
    }

    /**
     * 生成 service 的删除方法
     */
    public static String serviceDelete(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The id is typed String here, which matches the (String id) parameter that
        // serviceImplDelete emits.
        sb.append(NoteTools.dealNotes("删除", true))
                .append("\t").append("void ".concat(String.format(METHOD.DELETE_, className(info.getTableName(), "", true))).concat("("))
                .append("String id);")
                .append("\r\n");
        return sb.toString();
    }


    /**
     * 生成 service 的更新方法
     */
    public static String serviceUpdate(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(NoteTools.dealNotes("修改", true))
                .append("\t").append("void ".concat(String.format(METHOD.UPDATE_, className(info.getTableName(), "", true))).concat("("))
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto)")
                .append(";").append("\r\n")
        ;

        return sb.toString();
    }


    /**
     * 生成 service 的根据ID查询
     */
    public static String serviceQueryOne(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // This returns the DTO type, not the entity; the generated implementation copies the
        // loaded entity into a new DTO.
        sb.append(NoteTools.dealNotes("根据id查询", true))
                .append("\t").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" ".concat(String.format(METHOD.FIND_, className(info.getTableName(), "", true)))).append("(String id)")
                .append(";")
                .append("\r\n");

        return sb.toString();
    }

    /**
     * 生成返回 List 的分页查询方法
     */
    public static String serviceFindPage(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // This shares its name with serviceQueryPage but takes only the DTO, so both can coexist
        // as overloads. The generated controller calls the two-argument form.
        sb.append("\t\r\n")
                .append(NoteTools.dealNotes("分页查询", true))
                .append("\t").append("List<").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append("> ")
                .append(String.format(String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)), className(info.getTableName(), "", true)).concat("("))
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto)")
                .append(";")
                .append("\r\n");

        return sb.toString();
    }
    /**
     * 生成 PageDTO 分页查询的方法
     */
    public static String serviceQueryPage(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // This returns a PageDTO and takes the PageRequest that the generated controller builds
        // with genPageRequest; serviceImplQueryPage emits the matching body.
        sb.append("\t\r\n")
                .append(NoteTools.dealNotes("分页查询", true))
                .append("\t").append("PageDTO<").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append("> ")
                .append(String.format(String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)), className(info.getTableName(), "", true)).concat("("))
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto, PageRequest request)")
                .append(";")
                .append("\r\n");

        return sb.toString();
    }
}
