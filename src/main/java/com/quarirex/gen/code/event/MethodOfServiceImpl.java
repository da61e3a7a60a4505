/*
 * Builds the method bodies of a generated service implementation for one table. Each builder
 * returns an @Override method whose signature repeats the matching MethodOfService declaration.
 * The one exception is the private filterConditions helper. The bodies convert between the DTO
 * type (DTO_NAME_SUFFIX) and the entity type (MODULE_NAME_SUFFIX) and call the mapper field. The
 * paged query body calls filterConditions(dto), so the text from serviceImplFilterCondition must
 * be placed in the same generated class.
 */
package com.quarirex.gen.code.event;

import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.utils.NoteTools;

import org.apache.commons.lang3.StringUtils;

/**
 * Emits the service implementation bodies. Generated code reaches the mapper through the field
 * named by mapperFieldName. It calls CommonTools.copy with the destination first and the source
 * second.
 */
public class MethodOfServiceImpl extends BaseService {


    /**
     * 生成 ServiceImpl 保存方法
     */
    public static String serviceImplSave(TableInfo info) {
        StringBuilder sb = new StringBuilder();

        // The generated body copies the incoming DTO into a fresh entity and then passes that
        // entity to the mapper's save.
        sb.append(NoteTools.dealNotes("保存", true))
                .append("\t").append("@Override").append("\r\n").append("\t").append("public void ".concat(String.format(METHOD.SAVE_, className(info.getTableName(), "", true))).concat("("))
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info = new ").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append("()").append(";")
                .append("\r\n").append("\t\t").append("CommonTools.copy(info, dto)").append(";")
                .append("\r\n").append("\t\t")
                .append("\r\n").append("\t\t").append(mapperFieldName(info.getTableName()).concat(".save(info)"))
                .append(";").append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;

        return sb.toString();
    }


    /**
     * 生成 ServiceImpl 删除方法
     */
    public static String serviceImplDelete(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The generated delete is soft. It loads the entity through METHOD.FINDONE, sets
        // enableFlag to EnableFlag.N, and saves it back. The row stays in place, and
        // filterConditions, which keeps only EnableFlag.Y, excludes it from paged queries.
        // METHOD.FINDONE is appended as it is, without String.format, unlike the other METHOD
        // names.
        sb.append(NoteTools.dealNotes("删除", true))
                .append("\t").append("@Override").append("\r\n").append("\t")
                .append("public void ").append(String.format(METHOD.DELETE_, className(info.getTableName(), "", true)))
                .append("(String id)")
                .append("\r\n").append("\t{")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info = ").append(mapperFieldName(info.getTableName())).append("." + METHOD.FINDONE).append("(id)").append(";")
                .append("\r\n").append("\t\t").append("info.setEnableFlag(EnableFlag.N)").append(";")
                .append("\r\n").append("\t\t").append(mapperFieldName(info.getTableName()).concat(".save(info)")).append(";")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;

        return sb.toString();
    }


    /**
     * 生成 ServiceImpl 修改方法
     */
    public static String serviceImplUpdate(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(NoteTools.dealNotes("修改", true)).append("\t").append("@Override").append("\r\n").append("\t")
                .append("public void ".concat(String.format(METHOD.UPDATE_, className(info.getTableName(), "", true))).concat("("))
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info = ").append(mapperFieldName(info.getTableName())).append("." + METHOD.FINDONE).append("(dto.getId())").append(";")
                .append("\r\n").append("\t\t").append("//# todo 修改条件")
                .append("\r\n").append("\t\t").append(mapperFieldName(info.getTableName()).concat(".save(info)"))
                .append(";").append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;

        return sb.toString();
    }

    /**
     * 生成 ServiceImpl 根据ID查询
     */
    public static String serviceImplQueryOne(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The generated steps run in this order: create a new DTO, load the entity with
        // METHOD.FINDONE(id), copy the entity into the DTO (destination first), and return the
        // DTO.
        sb.append(NoteTools.dealNotes("根据ID查询", true))
                .append("\t").append("@Override")
                .append("\r\n").append("\t")
                .append("public ".concat(className(info.getTableName(), DTO_NAME_SUFFIX) + " ").concat(String.format(METHOD.FIND_, className(info.getTableName(), "", true))).concat("(String id)"))
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" dto = new ").append(className(info.getTableName(), DTO_NAME_SUFFIX)).append("()").append(";")
                .append("\r\n").append("\t\t").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info = ").append(mapperFieldName(info.getTableName()).concat(".").concat(METHOD.FINDONE).concat("(id)")).append(";")
                .append("\r\n").append("\t\t").append("CommonTools.copy(dto, info)").append(";")
                .append("\r\n").append("\r\n").append("\t\t").append("return dto").append(";").append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;

        return sb.toString();
    }


    /**
     * 生成 ServiceImpl 分页查询（返回 PageDTO）
     */
    public static String serviceImplQueryPage(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // Both names are computed once here and reused throughout the multi-line body below.
        String classDto = className(info.getTableName(), DTO_NAME_SUFFIX);
        String classModle = className(info.getTableName(), MODULE_NAME_SUFFIX);
        // The body lines inside the concatenated string end with \n rather than \r\n. The body
        // asks the mapper's findAll for filterConditions(dto) with the request, copies each entity
        // of the Page into a new DTO, and calls res.build with page.getTotalElements(), the
        // request and the list.
        sb.append(NoteTools.dealNotes("分页查询", true))
                .append("\t").append("@Override")
                .append("\r\n").append("\t").append("public PageDTO<" + classDto + "> ".concat(String.format(
                String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)), className(info.getTableName(), "", true)).concat("(")).concat(classDto).concat(" dto, PageRequest request)"))
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t").append("PageDTO<" + classDto + "> res = new PageDTO<>();\n" +
                        "\t\tList<" + classDto + "> dtoList = Lists.newArrayList();\n" +
                        "\t\tPage<" + classModle + "> page = " + mapperFieldName(info.getTableName()) + ".findAll(filterConditions(dto), request);\n" +
                        "\t\t" + classDto + " target = null;\n" +
                        "\t\tfor(" + classModle + " o : page)\n" +
                        "\t\t{\n" +
                        "\t\t\ttarget = new " + classDto + "();\n" +
                        "\t\t\tCommonTools.copy(target, o);\n" +
                        "\t\t\tdtoList.add(target);\n" +
                        "\t\t}\n" +
                        "\t\t\n" +
                        "\t\tres.build(page.getTotalElements(), request, dtoList);\n" +
                        "\n" +
                        "\t\treturn res");
        // This closes the statement begun by "return res" and then the method; the string above
        // ends without a semicolon, so it is added here.
        sb.append(";").append("\r\n").append("\t").append("}")
                .append("\r\n");

        return sb.toString();
    }



    /**
     * 生成 ServiceImpl 分页查询（返回 List）
     */
    public static String serviceImplFindPage(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        // The generated body copies the DTO into a new entity and uses it as the query argument.
        // It calls the mapper's twice-formatted FIND_BY_PAGE method, converts each entity of the
        // returned Page into a DTO, and returns the plain list; no PageRequest is involved. The
        // signature formats the name once, so both match only while the first result holds no %
        // sign.
        sb.append(NoteTools.dealNotes("分页查询 ", true)).append("\t").append("@Override").append("\r\n").append("\t")
                .append("public List<" + className(info.getTableName(), DTO_NAME_SUFFIX) + "> ".concat(String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)))
                        .concat("(").concat(className(info.getTableName(), DTO_NAME_SUFFIX)).concat(" dto)"))
                .append("\r\n").append("\t").append("{")
                .append("\r\n")
                .append("\t\t")
                .append("List<" + className(info.getTableName(), DTO_NAME_SUFFIX)).append("> m_list = Lists.newArrayList() ").append(";")
                .append("\r\n").append("\t\t")
                .append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" info = new ").append(className(info.getTableName(), MODULE_NAME_SUFFIX)).append("()").append(";")
                .append("\r\n").append("\t\t").append("CommonTools.copy(info, dto)").append(";")
                .append("\r\n").append("\r\n").append("\t\t")
                .append("Page<" + className(info.getTableName(), MODULE_NAME_SUFFIX) + "> page = ")
                .append(mapperFieldName(info.getTableName()) + ".".concat(String.format(String.format(METHOD.FIND_BY_PAGE, className(info.getTableName(), "", true)), className(info.getTableName(), "", true)).concat("(info)")))
                .append(";").append("\r\n").append("\t\t")
                .append(className(info.getTableName(), DTO_NAME_SUFFIX)).append(" m_dto = null").append(";")
                .append("\r\n").append("\t\t")
                .append("for(" + className(info.getTableName(), MODULE_NAME_SUFFIX) + " v : page){\n" +
                        "\t\t    m_dto = new " + className(info.getTableName(), DTO_NAME_SUFFIX) + "();\n" +
                        "\t\t    CommonTools.copy(m_dto, v);\n" +
                        "\t\t    m_list.add(m_dto);\n" +
                        "        }")
                .append("\r\n").append("\r\n").append("\t\t").append("return m_list").append(";").append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;

        return sb.toString();
    }

    private static String mapperFieldName(String str) {

        // For example, a className result "UserMapper" becomes the field name "userMapper"; the
        // generated class must declare a field with exactly this name.
        return StringUtils.uncapitalize(className(str, MAPPER_NAME_SUFFIX));
    }

    /**
     * 生成 ServiceImpl 过滤条件
     */
    public static String serviceImplFilterCondition(TableInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(NoteTools.dealNotes("生成过滤查询条件", true))
                .append("\t").append("private Predicate filterConditions(" + className(info.getTableName(), DTO_NAME_SUFFIX) + " dto)")
                .append("\r\n").append("\t").append("{")
                .append("\r\n").append("\t\t").append("List<BooleanExpression> myFilter = Lists.newArrayList();")
                .append("\r\n").append("\t\t").append("Q" + className(info.getTableName(), MODULE_NAME_SUFFIX)).append(" param = ").append("Q" + className(info.getTableName(), MODULE_NAME_SUFFIX)).append("." + StringUtils.uncapitalize(className(info.getTableName(), MODULE_NAME_SUFFIX))).append(";")
                .append("\r\n").append("\t\t").append("//# TODO 添加需要过滤的条件")
                .append("\r\n").append("\r\n").append("\t\t").append("myFilter.add(param.enableFlag.eq(EnableFlag.Y));")
                .append("\r\n").append("\t\t").append("return BooleanExpression.allOf(myFilter.toArray(new BooleanExpression[myFilter.size()]))").append(";")
                .append("\r\n").append("\t").append("}")
                .append("\r\n")
        ;

        return sb.toString();
    }
}
