/*
 * Holds the generator's global settings as static fields: a static block reads
 * application-conf.properties, and the fields declared after it derive project, module,
 * output-path and package names from those values. Java runs static initializers in textual order,
 * so each derived field sees the loaded values, and a load failure throws during class
 * initialization. The other constants are name suffixes, source snippets that String.format fills
 * in, and lists of column names.
 */
package com.quarirex.gen.code.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * @ClassName BaseEvent
 */
public class BaseEvent implements SepWords
{

    /**
     * Method-name patterns for String.format where %s takes a class name, so FIND_BY_PAGE with
     * "User" gives "findUsersByPage"; FINDONE has no placeholder.
     */
    public interface METHOD{
        String SAVE_ = "save%s";
        String DELETE_ = "delete%s";
        String UPDATE_ = "update%s";
        String FIND_ = "find%s";
        String FIND_BY_PAGE = "find%ssByPage";
        String FINDONE = "findOne";
    }

    public static String targetScheme;
    public static String WORK_SPACE ;
    public static String MODULE_NAME ;
    public static String PROJECT_NO ;
    public static String NEED_TABLE_NAME ;
    public static String SERVER_PORT = "66666" ;
    public static String AUTHOR ;

    // 先加载配置，下面的路径和包名依赖这些值
    static
    {
        // A relative path, resolved against the process working directory rather than taken from
        // the file passed to main.
        String file = "application-conf.properties";
        try (InputStream in = new FileInputStream(file))
        {
            Properties props = new Properties();
            props.load(in);
            targetScheme = props.getProperty("target.scheme");
            // Always ends in FILE_SEP, so WORK_SPACE + PROJECT_NAME needs no separator between
            // them.
            WORK_SPACE = props.getProperty("work.space") + FILE_SEP;
            // The first letter is lowered, so "Order" becomes "order", and every package and path
            // name below uses that form.
            MODULE_NAME = StringUtils.uncapitalize(props.getProperty("project.module.name"));
            PROJECT_NO = props.getProperty("project.no");
            NEED_TABLE_NAME = props.getProperty("need.table.name");
            String author = props.getProperty("create.author");
            if(StringUtils.isBlank(author)){
                author = "coder";
            }
            // Properties.load(InputStream) decodes bytes as ISO-8859-1; re-encoding as ISO-8859-1
            // and decoding as UTF-8 recovers an author written in UTF-8.
            AUTHOR = new String(author.getBytes("ISO-8859-1"),"UTF-8");
        }
        catch (Exception e)
        {
            // A failure is printed and stops startup, so no name below is built from null fields.
            System.out.println("\n\n--------------------------------------------------");
            System.out.println("-----------------加载配置文件失败！---------------------" + file);
            System.out.println("--------------------------------------------------\n\n");
            throw new IllegalStateException("加载配置文件失败！" + file, e);
        }
    }

    public static String SUFF = "-server"; //模块后缀
    public static String REMOVE_TABLE_PREFIX = "t_"; //去除表前缀
    /**
     * With project.no 12 and module name "order" this is "PAEC_CJ12_order", and on a system using
     * "/" MODULE_POM_PATH becomes WORK_SPACE + "PAEC_CJ12_order/order-server".
     */
    public static String PROJECT_NAME = String.format("PAEC_CJ%s_%s", PROJECT_NO, MODULE_NAME);
    public static String PARENT_POM = WORK_SPACE + PROJECT_NAME ;
    public static String MODULE_POM_PATH = WORK_SPACE + PROJECT_NAME + FILE_SEP + MODULE_NAME + SUFF;
    public static String FILE_PATH = WORK_SPACE + PROJECT_NAME + FILE_SEP + MODULE_NAME + SUFF + FILE_SEP + "src" + FILE_SEP + "main" + FILE_SEP + "java";
    public static String SQL_PATH = WORK_SPACE + PROJECT_NAME + FILE_SEP + MODULE_NAME + SUFF + FILE_SEP + "src" + FILE_SEP + "main" + FILE_SEP + "resources" + FILE_SEP + "mappers";
    public static String PROPERTIES_PATH = WORK_SPACE + PROJECT_NAME + FILE_SEP + MODULE_NAME + SUFF + FILE_SEP + "src" + FILE_SEP + "main" + FILE_SEP + "resources";
    public static String MAPPER_SUFFIX = "_mapper";
    public static String ROOT_PACKAGE = "com.quarirex";
    public static String MODULE_PACKAGE = MODULE_NAME + ".model";
    public static String MODULE_NAME_SUFFIX = "Model";
    public static String SERVICE_PACKAGE = MODULE_NAME + ".service";
    public static String UTIL_PACKAGE = MODULE_NAME + ".util";
    public static String SERVICE_NAME_SUFFIX = "Service";
    public static String SERVICE_IMPL_NAME_SUFFIX = "ServiceImpl";
    /**
     * Built with the file separator, so it is a fragment to append to a directory path, not a
     * package suffix.
     */
    public static String SERVICE_IMPL_PATH = File.separator + "impl";
    public static String MAPPER_PACKAGE = MODULE_NAME + ".dao";
    public static String MAPPER_NAME_SUFFIX = "Dao";
    public static String VO_PACKAGE = MODULE_NAME + ".vo";
    public static String VO_NAME_SUFFIX = "Vo";
    public static String DTO_PACKAGE = MODULE_NAME + ".dto";
    public static String DTO_NAME_SUFFIX = "DTO";
    public static String WEB_PACKAGE = MODULE_NAME + ".web";
    public static String CONTROLLER_NAME_SUFFIX = "Controller";
    public static String APPLICATION_NAME_SUFFIX = "Application";
    public static String COLUMN_ANNOTAION = "@Column(name = \"%s\")";
    public static String MODEL_EXTEND = "extends BaseModel<String>";
    public static String DTO_EXTEND = "extends BaseDTO";
    /**
     * Has three %s placeholders, so String.format needs three arguments, one per slot.
     */
    public static String DAO_EXTEND = "extends \n\tBaseDAO<%s, String>,\n\tCrudRepository<%s, String>,\n\tJpaSpecificationExecutor<%s>";
    public static String CONTROLLER_EXTEND = "extends BaseController";
    public static String MY_CONTROLLER_EXTEND = "extends MyController";
    public static String APPLICATION_EXTENDS = "extends BaseApplication";
    public static List<String> PUBLIC_COLUMN = Arrays.asList("ID","STATUS","ENABLE_FLAG","CREATE_BY","CREATE_DATE","LAST_UPDATE_BY","LAST_UPDATE_DATE");
    /**
     * Same as PUBLIC_COLUMN without ID and CREATE_DATE.
     */
    public static List<String> PUBLIC_COLUMN2 = Arrays.asList("STATUS","ENABLE_FLAG","CREATE_BY","LAST_UPDATE_BY","LAST_UPDATE_DATE");
    /**
     * %s receives the application class name; applicationName() gives "OrderApplication" for
     * module "order".
     */
    public static String APP_MAIN = ""
        + "public static void main(String[] args)\n"
        + "    {\n"
        + "        new SpringApplicationBuilder(%s.class).web(true).run(args);\n"
        + "    }";
    public static String DEFAULT_TYPE = "String";
    public static final Integer pageSize = 20;


    public static final String SQLCOLUMNS = "sqlColumns";

}
