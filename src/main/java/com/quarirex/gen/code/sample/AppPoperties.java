/*
 * Writes the generated project's configuration files into PROPERTIES_PATH: a base properties file,
 * dev, test and prod profile files, a banner and a log4j configuration. Each text comes from a
 * static template string. createProperties fills the base, dev and test templates with
 * String.format and writes the others as they stand. The base file activates the test profile and
 * sets the application name and a worker id. The dev and test files carry the server port, the
 * database URL naming targetScheme, and the cache settings. MODULE_NAME, SERVER_PORT,
 * SERVICE_NAME_SUFFIX and targetScheme come from BaseEvent and decide the names and values filled
 * in.
 */
package com.quarirex.gen.code.sample;

import com.quarirex.gen.code.base.BaseEvent;
import com.quarirex.gen.code.utils.IOTools;

import java.io.File;
import java.util.Random;

public final class AppPoperties extends BaseEvent {

    /**
     * fileName and fileSuffix are joined into application.properties, and -dev, -test or -prod is
     * inserted before the suffix for the profile files.
     */
    static String fileName = "application";
    static String fileSuffix = ".properties";


    /**
     * Writes six files in sequence, each from one template. The application name for the base file
     * is MODULE_NAME, a hyphen and SERVICE_NAME_SUFFIX, upper-cased: if they were order and
     * Service, it would be ORDER-SERVICE. workerId is new Random().nextInt(8) + 1, which lies from
     * 1 to 8 and can differ on every run. Only base, dev and test go through String.format,
     * because log4j holds layout patterns that start with a percent sign.
     */
    public static void createProperties(  )  {


        /**
         * application.properties
         */
        IOTools.write2File(PROPERTIES_PATH + File.separator +  fileName.concat(fileSuffix) , String.format(base, MODULE_NAME.concat("-").concat(SERVICE_NAME_SUFFIX).toUpperCase(),
                new Random().nextInt(8) + 1) );

        /**
         * application-dev.properties
         */
        IOTools.write2File(PROPERTIES_PATH + File.separator +  fileName.concat("-dev").concat(fileSuffix) , String.format(dev, SERVER_PORT, targetScheme));

        /**
         * application-test.properties
         */
        IOTools.write2File(PROPERTIES_PATH + File.separator +  fileName.concat("-test").concat(fileSuffix) , String.format(test, SERVER_PORT, targetScheme));

        /**
         * application-prod.properties
         */
        IOTools.write2File(PROPERTIES_PATH + File.separator +  fileName.concat("-prod").concat(fileSuffix) , prod);

        /**
         * banner.txt
         */
        IOTools.write2File(PROPERTIES_PATH + File.separator +  "banner.txt" , banner);

        /**
         * log4j.properties
         */
        IOTools.write2File(PROPERTIES_PATH + File.separator +  "log4j.properties" , log4j);
    }




    /**
     * Dev profile template. The first %s receives SERVER_PORT for server.port and the second
     * receives targetScheme as the database name in the JDBC URL, so the format arguments must
     * stay in that order. It sets DEBUG for the logging level key that the log4j text reads, and a
     * pool of 5 initial and 10 maximum connections. It has two cache sections: flat redis.* keys,
     * and spring.redis.* keys with a second host and port pair. The comment lines are written as
     * backslash-u escapes, which the properties format reads back as Unicode characters.
     */
    static String dev = "#\\u5f00\\u53d1\\u73af\\u5883\\u5bb9\\u5668\\u7aef\\u53e3\n" +
            "server.port=%s\n" +
            "#\\u5f00\\u53d1\\u73af\\u5883log\\u6253\\u5370\\u65e5\\u5fd7\\u7ea7\\u522b\n" +
            "logging.level.com.apec=DEBUG\n" +
            "\n" +
            "eureka.client.serviceUrl.defaultZone=http://127.0.0.1:1111/eureka/\n" +
            "\n" +
            "spring.datasource.primary.url=jdbc:mysql://192.168.7.206:3306/%s?autoReconnect=true&useUnicode=true&characterEncoding=utf8&useSSL=true\n" +
            "spring.datasource.primary.username=root\n" +
            "spring.datasource.primary.password=DB_PASSWORD\n" +
            "spring.datasource.primary.initialSize=5\n" +
            "spring.datasource.primary.maxActive=10\n" +
            "spring.datasource.primary.driver-class-name=com.mysql.jdbc.Driver\n" +
            "\n" +
            "redis.database=0\n" +
            "redis.host=127.0.0.1\n" +
            "redis.port=6379\n" +
            "redis.password=REDIS_PASSWORD\n" +
            "redis.maxActive=8\n" +
            "redis.maxWait=-1\n" +
            "redis.maxIdle=8\n" +
            "redis.minIdle=0\n" +
            "redis.timeout=0\n" +
            "\n" +
            "#\n" +
            "spring.redis.host=192.168.7.28\n" +
            "spring.redis.port=7000\n" +
            "spring.redis.host2=192.168.7.28\n" +
            "spring.redis.port2=7001\n" +
            "spring.redis.timeout=5000\n" +
            "spring.redis.maxRedirections=3000\n" +
            "spring.redis.password=REDIS_PASSWORD";


    /**
     * Test profile template with the same placeholder order as dev. It differs in an INFO logging
     * level, a pool of 20 initial and 30 maximum connections, and cache database index 9. Its pool
     * limits sit under redis.pool.* keys instead of the flat redis.max* and redis.min* keys that
     * dev uses, so the key names differ between the two profiles. A commented-out line keeps an
     * alternative registry address.
     */
    static String test = "#\\u6d4b\\u8bd5\\u73af\\u5883\\u5bb9\\u5668\\u7aef\\u53e3\n" +
            "server.port=%s\n" +
            "#\\u6d4b\\u8bd5\\u73af\\u5883log\\u6253\\u5370\\u65e5\\u5fd7\\u7ea7\\u522b\n" +
            "logging.level.com.apec=INFO\n" +
            "\n" +
            "eureka.client.serviceUrl.defaultZone=http://192.168.7.206:1111/eureka/\n" +
            "#eureka.client.serviceUrl.defaultZone=http://localhost:1111/eureka/\n" +
            "\n" +
            "spring.datasource.primary.url=jdbc:mysql://192.168.7.28:3306/%s?autoReconnect=true&useUnicode=true&characterEncoding=utf8&useSSL=true\n" +
            "spring.datasource.primary.username=root\n" +
            "spring.datasource.primary.password=DB_PASSWORD\n" +
            "spring.datasource.primary.initialSize=20\n" +
            "spring.datasource.primary.maxActive=30\n" +
            "spring.datasource.primary.driver-class-name=com.mysql.jdbc.Driver\n" +
            "\n" +
            "redis.database=9\n" +
            "redis.host=192.168.7.28\n" +
            "redis.port=7000\n" +
            "redis.password=REDIS_PASSWORD\n" +
            "redis.timeout=5000\n" +
            "redis.pool.max-active=8\n" +
            "redis.pool.max-wait=-1\n" +
            "redis.pool.max-idle=8\n" +
            "redis.pool.min-idle=0\n" +
            "\n" +
            "#\n" +
            "spring.redis.host=192.168.7.28\n" +
            "spring.redis.port=7000\n" +
            "spring.redis.host2=192.168.7.28\n" +
            "spring.redis.port2=7001\n" +
            "spring.redis.timeout=5000\n" +
            "spring.redis.maxRedirections=3000\n" +
            "spring.redis.password=REDIS_PASSWORD";

    /**
     * Written unchanged, with no format call, as application-prod.properties.
     */
    static String prod = "";


    /**
     * Filled by String.format with exactly two arguments, in order: the application name and the
     * worker id. It always activates the test profile, so the generated application reads
     * application-test.properties unless another profile is chosen at launch. It also turns on JPA
     * schema update and SQL logging, and makes the primary data source run its idle-connection
     * check every 20000 ms, removing connections idle for 30000 ms. The ${...} entries are left
     * for Spring to resolve at run time, and String.format passes them through because only the
     * percent sign is special to it.
     */
    static String base = "spring.profiles.active=test\n" +
            "\n" +
            "#\\u7b2c\\u4e00\\u6b21\\u52a0\\u8f7dhibernate\\u65f6\\u6839\\u636emodel\\u7c7b\\u4f1a\\u81ea\\u52a8\\u5efa\\u7acb\\u8d77\\u8868\\u7684\\u7ed3\\u6784\\uff08\\u524d\\u63d0\\u662f\\u5148\\u5efa\\u7acb\\u597d\\u6570\\u636e\\u5e93\\uff09\\uff0c\\u4ee5\\u540e\\u52a0\\u8f7dhibernate\\u65f6\\u6839\\u636emodel\\u7c7b\\u81ea\\u52a8\\u66f4\\u65b0\\u8868\\u7ed3\\u6784\n" +
            "spring.jpa.properties.hibernate.hbm2ddl.auto=update\n" +
            "spring.jpa.properties.hibernate.show_sql=true\n" +
            "#spring.jpa.properties.hibernate.format_sql=true\n" +
            "\n" +
            "#\\u6570\\u636e\\u5e93\\u8fde\\u63a5\\u8d85\\u65f6\\u5904\\u7406\n" +
            "spring.datasource.primary.time-between-eviction-runs-millis=20000\n" +
            "spring.datasource.primary.min-evictable-idle-time-millis=30000\n" +
            "spring.datasource.primary.test-while-idle=true\n" +
            "spring.datasource.primary.test-on-borrow=false\n" +
            "\n" +
            "\n" +
            "#spring cloud \\u914d\\u7f6e\n" +
            "spring.application.name=%s\n" +
            "eureka.instance.prefer-ip-address=true \n" +
            "\n" +
            "workerId=%s\n" +
            "\n" +
            "eureka.instance.instance-id=${spring.cloud.client.ipAddress}:${server.port}\n" +
            "eureka.client.serviceUrl.defaultZone=http://${eureka.instance.hostname}/eureka/";

    /**
     * Spring Boot banner text. ${AnsiColor.BRIGHT_YELLOW} sets the console colour, and
     * ${spring-boot.version} with ${spring-boot.formatted-version} are replaced by Spring Boot at
     * startup. It is written without String.format and holds no percent sign, so the text reaches
     * banner.txt exactly as shown.
     */
    static String banner="${AnsiColor.BRIGHT_YELLOW}\n" +
            "\n" +
            "------------------------------------------------------------------------------\n" +
            "|                                                                            |\n" +
            "|                                  _oo8oo_                                   |\n" +
            "|                                 o8888888o                                  |\n" +
            "|                                 88\" . \"88                                  |\n" +
            "|                                 (| -_- |)                                  |\n" +
            "|                                 0\\  =  /0                                  |\n" +
            "|                               ___/'==='\\___                                |\n" +
            "|                             .' \\\\|     |// '.                              |\n" +
            "|                            / \\\\|||  :  |||// \\                             |\n" +
            "|                           / _||||| -:- |||||_ \\                            |\n" +
            "|                          |   | \\\\\\  -  /// |   |                           |\n" +
            "|                          | \\_|  ''\\---/''  |_/ |                           |\n" +
            "|                          \\  .-\\__  '-'  __/-.  /                           |\n" +
            "|                        ___'. .'  /--.--\\  '. .'___                         |\n" +
            "|                     .\"\" '<  '.___\\_<|>_/___.'  >' \"\".                      |\n" +
            "|                    | | :  `- \\`.:`\\ _ /`:.`/ -`  : | |                     |\n" +
            "|                    \\  \\ `-.   \\_ __\\ /__ _/   .-` /  /                     |\n" +
            "|                =====`-.____`.___ \\_____/ ___.`____.-`=====                 |\n" +
            "|                                  `=---=`                                   |\n" +
            "|                                                                            |\n" +
            "|               ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~                 |\n" +
            "|                     佛祖保佑     永不宕机      永无八哥                       |\n" +
            "|               ============================================                 |\n" +
            "|                                                                            |\n" +
            "|----------------------------------------------------------------------------|\n" +
            "|----------------------------------------------------------------------------|\n" +
            "                Spring Boot Version: ${spring-boot.version}${spring-boot.formatted-version}\n" +
            "|============================================================================|\n" +
            "\n"
            ;



    /**
     * MODULE_NAME is concatenated when this class is initialised, so the three log file names keep
     * the value it had then. This text must never pass through String.format, because %d, %5p, %m
     * and %n are log4j layout patterns. The com.quarirex level refers to the logging.level.com.apec
     * key that dev and test set to DEBUG and INFO. errorfile keeps only ERROR events. Each
     * DailyRollingFileAppender rolls daily, adding a '.'yyyy-MM-dd suffix.
     */
    static String log4j = "# LOG4J\\u914d\\u7f6e\n" +
            "log4j.rootCategory=INFO, stdout, file, errorfile\n" +
            "log4j.category.com.apec=${logging.level.com.apec}, apecfile\n" +
            "log4j.logger.error=errorfile\n" +
            "\n" +
            "# \\u63a7\\u5236\\u53f0\\u8f93\\u51fa\n" +
            "log4j.appender.stdout=org.apache.log4j.ConsoleAppender\n" +
            "log4j.appender.stdout.layout=org.apache.log4j.PatternLayout\n" +
            "log4j.appender.stdout.layout.ConversionPattern=%d{yyyy-MM-dd HH:mm:ss,SSS} %5p %c{1}:%L - %m%n\n" +
            "\n" +
            "# root\\u65e5\\u5fd7\\u8f93\\u51fa\n" +
            "log4j.appender.file=org.apache.log4j.DailyRollingFileAppender\n" +
            "log4j.appender.file.file=./logs/"+MODULE_NAME+"-server-all.log\n" +
            "log4j.appender.file.DatePattern='.'yyyy-MM-dd\n" +
            "log4j.appender.file.layout=org.apache.log4j.PatternLayout\n" +
            "log4j.appender.file.layout.ConversionPattern=%d{yyyy-MM-dd HH:mm:ss,SSS} %5p %c{1}:%L - %m%n\n" +
            "\n" +
            "# error\\u65e5\\u5fd7\\u8f93\\u51fa\n" +
            "log4j.appender.errorfile=org.apache.log4j.DailyRollingFileAppender\n" +
            "log4j.appender.errorfile.file=./logs/"+MODULE_NAME+"-server-error.log\n" +
            "log4j.appender.errorfile.DatePattern='.'yyyy-MM-dd\n" +
            "log4j.appender.errorfile.Threshold = ERROR\n" +
            "log4j.appender.errorfile.layout=org.apache.log4j.PatternLayout\n" +
            "log4j.appender.errorfile.layout.ConversionPattern=%d{yyyy-MM-dd HH:mm:ss,SSS} %5p %c{1}:%L - %m%n\n" +
            "\n" +
            "# com.quarirex\\u4e0b\\u7684\\u65e5\\u5fd7\\u8f93\\u51fa\n" +
            "log4j.appender.apecfile=org.apache.log4j.DailyRollingFileAppender\n" +
            "log4j.appender.apecfile.file=./logs/"+MODULE_NAME+"-server-info.log\n" +
            "log4j.appender.apecfile.DatePattern='.'yyyy-MM-dd\n" +
            "log4j.appender.apecfile.layout=org.apache.log4j.PatternLayout\n" +
            "log4j.appender.apecfile.layout.ConversionPattern=%d{yyyy-MM-dd HH:mm:ss,SSS} %5p %c{1}:%L ---- %m%n\n" +
            "\n" +
            "#\\u5b9a\\u4e49\\u65e5\\u5fd7\\u6253\\u5370\\u7ea7\\u522b\n" +
            "log4j.category.org.springframework=ERROR \n" +
            "log4j.category.com.alibaba.dubbo=ERROR\n" +
            "log4j.category.org.quartz=ERROR\n" +
            "log4j.category.org.apache.zookeeper=ERROR\n" ;




}
