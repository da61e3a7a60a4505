/*
 * Builds, as text, one Java method at a time for a generated REST controller of a single table.
 * Each method begins with a NoteTools.dealNotes header and a POST mapping that produces UTF-8
 * JSON. Its signature is named by formatting a METHOD pattern with the bare class name. Its body
 * parses the raw JSON body into the DTO class through the inherited getFormJSON and calls the
 * service field named by serviceFieldName. It wraps the result with getResultData. The emitted
 * code relies on the enclosing generated class for getFormJSON, genPageRequest, getResultData and
 * that service field.
 */
package com.quarirex.gen.code.event;

import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.utils.NoteTools;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends BaseService only to reach the inherited className helper, the suffix constants and the
 * METHOD name patterns; every member here is static.
 */
public abstract class MethodOfController extends BaseService {

    /**
     * <p>保存</p>
     */
    public static String controllerSave(TableInfo info) {
        // The emitted text follows a fixed order: the note header, then a tab-indented mapping to
        // /save, then the signature from METHOD.SAVE_ formatted with className(table, "", true),
        // then a body that binds the JSON to the DTO class. The other endpoint builders below
        // repeat this shape.
        StringBuilder sb = new StringBuilder();

        // The generated body calls saveX on the field named by serviceFieldName. So the generated
        // controller must declare that service field, and the service interface must declare saveX
        // with exactly this name.
        sb.append(NoteTools.dealNotes("保存", true))
                .append("\t")
                .append("@RequestMapping(value = \"/save\", method = RequestMethod.POST, produces = \"application/json; charset=UTF-8\")")
                .append("\r\n")
                .append("\t").append("public ResultData ".concat(String.format(METHOD.SAVE_, className(info.getTableName(), "", true)))).append("(@RequestBody String jsonParam)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(" dto = super.getFormJSON(jsonParam, ").append(className(info.getTableName(), DTO_NAME_SUFFIX, true).concat(".class);"))
                .append("\r\n").append("\t\t").append(serviceFieldName(info.getTableName()) + ".".concat(String.format(METHOD.SAVE_, className(info.getTableName(), "", true))).concat("(dto);"))
                .append("\r\n").append("\r\n").append("\t\t").append("return getResultData(true, null, \"\", null);")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;
        // The text ends with CRLF, so the next generated method starts on its own line.
        return sb.toString();
    }

    /**
     * <p>更新</p>
     */
    public static String controllerUpdate(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // This has the same shape as the save endpoint, but it maps to /update and passes the
        // whole DTO to the service method named by METHOD.UPDATE_.
        sb.append(NoteTools.dealNotes("修改", true))
                .append("\t")
                .append("@RequestMapping(value = \"/update\", method = RequestMethod.POST, produces = \"application/json; charset=UTF-8\")")
                .append("\r\n")
                .append("\t").append("public ResultData ".concat(String.format(METHOD.UPDATE_, className(info.getTableName(), "", true)))).append("(@RequestBody String jsonParam)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(" dto = super.getFormJSON(jsonParam, ").append(className(info.getTableName(), DTO_NAME_SUFFIX, true).concat(".class);"))
                .append("\r\n").append("\t\t").append(serviceFieldName(info.getTableName()) + ".".concat(String.format(METHOD.UPDATE_, className(info.getTableName(), "", true))).concat("(dto);"))
                .append("\r\n").append("\r\n").append("\t\t").append("return getResultData(true, null, \"\", null);")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;
        return sb.toString();
    }

    /**
     * <p>删除</p>
     */
    public static String controllerDelete(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // Unlike save and update, the generated call passes only dto.getId() to the delete method.
        // The JSON body therefore needs only the id field to be filled.
        sb.append(NoteTools.dealNotes("删除", true))
                .append("\t")
                .append("@RequestMapping(value = \"/delete\", method = RequestMethod.POST, produces = \"application/json; charset=UTF-8\")")
                .append("\r\n")
                .append("\t").append("public ResultData ".concat(String.format(METHOD.DELETE_, className(info.getTableName(), "", true)))).append("(@RequestBody String jsonParam)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(" dto = super.getFormJSON(jsonParam, ").append(className(info.getTableName(), DTO_NAME_SUFFIX, true).concat(".class);"))
                .append("\r\n").append("\t\t").append(serviceFieldName(info.getTableName()) + ".".concat(String.format(METHOD.DELETE_, className(info.getTableName(), "", true))).concat("(dto.getId());"))
                .append("\r\n").append("\r\n").append("\t\t").append("return getResultData(true,null,\"\",null);")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;
        return sb.toString();
    }

    /**
     * Uses the two-argument className with SERVICE_NAME_SUFFIX and lower-cases the first
     * character. For example, a class name "UserService" gives the field "userService". The
     * generated controller must declare a field with exactly this name.
     */
    private static String serviceFieldName(String str) {
        return StringUtils.uncapitalize(className(str, SERVICE_NAME_SUFFIX));
    }

    /**
     * <p>查询单一</p>
     */
    public static String controllerQueryOne(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The generated method is typed ResultData of the DTO. It reassigns dto to the service's
        // lookup result, so the response carries the loaded record instead of the request body.
        sb.append(NoteTools.dealNotes("根据ID查询", true))
                .append("\t")
                .append("@RequestMapping(value = \"/query\", method = RequestMethod.POST, produces = \"application/json; charset=UTF-8\")")
                .append("\r\n")
                .append("\t").append("public ResultData<" + className(info.getTableName(), DTO_NAME_SUFFIX, true) + "> ".concat(String.format(METHOD.FIND_, className(info.getTableName(), "", true)))).append("(@RequestBody String jsonParam)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(" dto = super.getFormJSON(jsonParam, ").append(className(info.getTableName(), DTO_NAME_SUFFIX, true).concat(".class);"))
                .append("\r\n").append("\t\t").append("dto = " + serviceFieldName(info.getTableName()) + ".".concat(String.format(METHOD.FIND_, className(info.getTableName(), "", true)))).append("(dto.getId())").append(";")
                .append("\r\n").append("\r\n").append("\t\t").append("return getResultData(true, dto, \"\", null)").append(";")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;
        return sb.toString();
    }

    /**
     * <p>分页查询</p>
     */
    public static String controllerFindPage(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The generated body builds a PageRequest from the parsed DTO with genPageRequest and
        // passes both to the service's paged method. The call site formats FIND_BY_PAGE twice, but
        // the signature formats it only once. Both give the same name as long as the first result
        // holds no % sign, because String.format ignores the extra argument.
        sb.append(NoteTools.dealNotes("分页查询", true))
                .append("\t")
                .append("@RequestMapping(value = \"/queryPage\", method = RequestMethod.POST, produces = \"application/json; charset=UTF-8\")")
                .append("\r\n")
                .append("\t").append("public ResultData<PageDTO<" + className(info.getTableName(), DTO_NAME_SUFFIX, true) + ">> "
                .concat(String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)))).append("(@RequestBody String jsonParam)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), DTO_NAME_SUFFIX, true)).append(" dto = super.getFormJSON(jsonParam, ").append(className(info.getTableName(), DTO_NAME_SUFFIX, true).concat(".class);"))
                .append("\r\n").append("\t\t").append("PageRequest pageRequest = super.genPageRequest(dto);")
                .append("\r\n").append("\t\t").append("PageDTO<" + className(info.getTableName(), DTO_NAME_SUFFIX, true) + "> result = " + serviceFieldName(info.getTableName()) + ".".concat(String.format(
                String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)), className(info.getTableName(), "", true))).concat("(dto, pageRequest)").concat(";"))
                .append("\r\n").append("\r\n").append("\t\t").append("return getResultData(true, result, \"\", null)").append(";")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;
        return sb.toString();
    }

}
