/*
 * Holds the Java source of a helper class as one string constant, for other code to read or write
 * out rather than compile. The helpers in that source test strings, arrays, collections and maps
 * for emptiness. The class only extends BaseEvent and adds the constant. The compiler checks only
 * the string concatenation, never the code inside the quotes, so errors in that code surface only
 * when the text is compiled elsewhere.
 */
package com.quarirex.gen.code.sample;

import com.quarirex.gen.code.base.BaseEvent;

/**
 * Final and without constructors or methods of its own, so its only behaviour is what it inherits
 * from BaseEvent plus the static text below. Callers use the constant directly through the class
 * name, and no instance is needed.
 */
public final class CommonTool extends BaseEvent {

    /**
     * Public and non-final, so any class can read it as CommonTool.common or assign a new value.
     * The text opens with a newline and a comment block, then declares an abstract CommonTools
     * class with no package or import lines. It ends with a blank line. In that code null counts
     * as empty: isBlank("  \t") is true, but isBlank(" a ") is false, because only
     * Character.isWhitespace characters are skipped. The copy helper logs any BeanUtils exception
     * and does not rethrow it. The doubled backslash in the log message becomes a plain \n escape
     * in the emitted source.
     */
    public static String common = "\n" +
            "/**\n" +
            "\n" +
            " * 类名称： CommonTools.class\n" +
            " * 内容摘要：判断字符串，集合，map是否为空的工具类\n" +
            " * 完成日期：2017/05/24 16:41\n" +
            " * 编码作者：jdoe\n" +
            " */\n" +
            "public abstract class CommonTools\n" +
            "{\n" +
            "\n" +
            "    /**\n" +
            "     * //# check str whether is null or length=0\n" +
            "     *\n" +
            "     * @param str\n" +
            "     */\n" +
            "    public static boolean isEmpty(String str)\n" +
            "    {\n" +
            "        return str == null || str.length() == 0;\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# check str whether is not null and length !=0\n" +
            "     *\n" +
            "     * @param str\n" +
            "     */\n" +
            "    public static boolean isNotEmpty(String str)\n" +
            "    {\n" +
            "        return !StringUtils.isEmpty(str);\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# check str whether is null or length !=0 or include space\n" +
            "     *\n" +
            "     * @param str\n" +
            "     */\n" +
            "    public static boolean isBlank(String str)\n" +
            "    {\n" +
            "        int strLen;\n" +
            "        if(str == null || (strLen = str.length()) == 0)\n" +
            "        {\n" +
            "            return true;\n" +
            "        }\n" +
            "        for(int i = 0; i < strLen; i++)\n" +
            "        {\n" +
            "            if((Character.isWhitespace(str.charAt(i)) == false))\n" +
            "            {\n" +
            "                return false;\n" +
            "            }\n" +
            "        }\n" +
            "        return true;\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# check str whether is null and length !=0 and include space\n" +
            "     *\n" +
            "     * @param str\n" +
            "     */\n" +
            "    public static boolean isNotBlank(String str)\n" +
            "    {\n" +
            "        return !isBlank(str);\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# generic, judge an array whether is null or its length=0\n" +
            "     *\n" +
            "     * @param <T>\n" +
            "     * @param array\n" +
            "     * @return boolean\n" +
            "     */\n" +
            "    public static <T> boolean isEmpty(T[] array)\n" +
            "    {\n" +
            "        return array == null || array.length == 0;\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# generic, judge an array whether is not null and its length !=0\n" +
            "     *\n" +
            "     * @param <T>\n" +
            "     * @param array\n" +
            "     * @return boolean\n" +
            "     */\n" +
            "    public static <T> boolean isNotEmpty(T[] array)\n" +
            "    {\n" +
            "        return !isEmpty(array);\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# judge a collection whether is null or empty\n" +
            "     *\n" +
            "     * @param collection\n" +
            "     * @return boolean\n" +
            "     */\n" +
            "    public static boolean isEmpty(Collection<?> collection)\n" +
            "    {\n" +
            "        return collection == null || collection.isEmpty();\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# judge a collection whether is not null and non-null\n" +
            "     *\n" +
            "     * @param collection\n" +
            "     * @return boolean\n" +
            "     */\n" +
            "    public static boolean isNotEmpty(Collection<?> collection)\n" +
            "    {\n" +
            "        return !isEmpty(collection);\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# generic, judge an map whether is not null and its length !=0\n" +
            "     *\n" +
            "     * @param map\n" +
            "     * @return boolean\n" +
            "     */\n" +
            "    public static boolean isEmpty(Map<?, ?> map)\n" +
            "    {\n" +
            "        return map == null || map.isEmpty();\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * //# judge a map whether is not null and non-null\n" +
            "     *\n" +
            "     * @param map\n" +
            "     * @return boolean\n" +
            "     */\n" +
            "    public static boolean isNotEmpty(Map<?, ?> map)\n" +
            "    {\n" +
            "        return !isEmpty(map);\n" +
            "    }\n" +
            "\n" +
            "    /**\n" +
            "     * bean copy\n" +
            "     * @param dest\n" +
            "     * @param orig\n" +
            "     */\n" +
            "    public static void copy(Object dest, Object orig)\n" +
            "    {\n" +
            "        try\n" +
            "        {\n" +
            "            BeanUtils.copyProperties(dest, orig);\n" +
            "        }\n" +
            "        catch (Exception e)\n" +
            "        {\n" +
            "            logger.error(\" --- bean copy fail! dest={} , orig={} \\n desc: {}\",\n" +
            "                         dest.toString(), orig.toString(), e.toString());\n" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "    protected static final Logger logger = LoggerFactory.getLogger(CommonTools.class);\n" +
            "\n" +
            "}\n" +
            "\n";
}
