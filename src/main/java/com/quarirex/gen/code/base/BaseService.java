/*
 * Static helpers that turn underscore-separated table and column names into Java class names,
 * field names and Java types, using the prefix, suffixes and module name from BaseEvent. Class
 * names drop one leading "t_", capitalize each token and add a suffix; field names keep or
 * capitalize the first token; SQL type names map to Java type names case-insensitively.
 */
package com.quarirex.gen.code.base;

import org.apache.commons.lang3.StringUtils;

/**
 * @ClassName BaseService
 */
public class BaseService extends BaseEvent
{

    /**
    * @Description 类名转换 驼峰
    *
    */
    public static String domainClassName(String className)
    {
        //首先去除表前缀
        if(className.startsWith(REMOVE_TABLE_PREFIX)){
            // Only a lowercase "t_" at the very start is removed, and only once, so "t_t_user"
            // yields "TUserModel"; null input throws at startsWith.
            className = StringUtils.substringAfter(className, REMOVE_TABLE_PREFIX);
        }
        // StringUtils.split drops empty tokens, so "t_order__item" gives "OrderItemModel".
        String[] _names = StringUtils.split(className, "_");
        StringBuilder builder = new StringBuilder();
        for (String str:_names)
        {
            builder.append(StringUtils.capitalize(str));
        }
        return builder.append(MODULE_NAME_SUFFIX).toString();
    }

    /***
     * 类名转换
     * @param className
     * @param suffix
     * @param capitalize 后缀是否首字母大写
     * @return
     */
    public static String className(String className, String suffix, Boolean capitalize){
        //首先去除表前缀
        if(className.startsWith(REMOVE_TABLE_PREFIX)){
            className = StringUtils.substringAfter(className, REMOVE_TABLE_PREFIX);
        }
        String[] _names = StringUtils.split(className, "_");
        StringBuilder builder = new StringBuilder();
        for (String str:_names)
        {
            builder.append(StringUtils.capitalize(str));
        }
        // capitalize is unboxed here, so it must not be null; ("t_order_item", "dao", true) gives
        // "OrderItemDao", and with false gives "OrderItemdao".
        if(capitalize){
            suffix = StringUtils.capitalize(suffix);
        }
        return builder.append(suffix).toString();
    }

    /***
     * 类名转换
     * @return
     */
    public static String applicationName(){
        // Module name "order" gives "OrderApplication".
        return StringUtils.capitalize(MODULE_NAME)+APPLICATION_NAME_SUFFIX;
    }


    /***
     * 类名转换
     * @return
     */
    public static String className(String className, String suffix)
    {
        return className(className, suffix, true);
    }

    /**
    * @Description 属性转换 驼峰
    * @param attr
    * @param isCapitalize 是否首字母大写
    * @param isLowerFirst 结果首字母是否小写
    * @return
    */
    public static String attrName(String attr,boolean isCapitalize ,boolean isLowerFirst)
    {
        // The first token is kept as written, so ("user_name", false, false) gives "userName".
        // With isLowerFirst set, the first letter is lowered even if isCapitalize is true.
        String[] _attrs = StringUtils.split(attr, "_");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < _attrs.length; i++)
        {
            if (i != 0)
            {
                builder.append(StringUtils.capitalize(_attrs[i]));
            }
            else
            {
                if (!isCapitalize)
                {
                    builder.append(_attrs[0]);
                }
                else
                {
                    builder.append(StringUtils.capitalize(_attrs[i]));
                }
            }

        }

        String result=builder.toString();
        // Takes the first character of the result, so an attr with no text between underscores,
        // such as "" or "__", throws StringIndexOutOfBoundsException here.
        if(isLowerFirst){
            result=result.substring(0, 1).toLowerCase() + result.substring(1);
        }

        return  result;
    }

    public static String changeType(String type){
        // Compares bare type names case-insensitively, so "DATETIME" gives "Date"; "int" maps to
        // Integer while "integer" maps to Long.
        if("date".equalsIgnoreCase(type) || "timestamp".equalsIgnoreCase(type) || "datetime".equalsIgnoreCase(type)){
            return "Date";
        }else if("decimal".equalsIgnoreCase(type)){
            return "BigDecimal";
        }else if("Float".equalsIgnoreCase(type)){
            return "Float";
        }else if("Double".equalsIgnoreCase(type)){
            return "Double";
        }else if("text".equalsIgnoreCase(type) || "varchar".equalsIgnoreCase(type) || "char".equalsIgnoreCase(type) ||
                "longtext".equalsIgnoreCase(type) || "mediumtext".equalsIgnoreCase(type) || "tinytext".equalsIgnoreCase(type)){
            return "String";
        }else if("tinyint".equalsIgnoreCase(type) || "int".equalsIgnoreCase(type) || "smallint".equalsIgnoreCase(type)
                || "mediumint".equalsIgnoreCase(type) ){
            return "Integer";
        }else if("bigint".equalsIgnoreCase(type) ||  "integer".equalsIgnoreCase(type)){
            return "Long";
        }else if("blob".equalsIgnoreCase(type)){
            return "byte[]";
        }else if("bit".equalsIgnoreCase(type)){
            return "Boolean";
        }
        // Any unmatched type falls back to DEFAULT_TYPE, "String", including null and sized names
        // such as "varchar(32)", since only bare names match.
        return DEFAULT_TYPE;
    }
}
