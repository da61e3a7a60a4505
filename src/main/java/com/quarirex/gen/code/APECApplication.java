/*
 * Command-line entry point: loads a properties file named by the first argument, starts Spring
 * Boot with those as default properties, runs the GenCodeService bean's genCode once and exits.
 */
package com.quarirex.gen.code;

import com.quarirex.gen.code.api.GenCodeService;
import com.quarirex.gen.code.utils.SpringBootContextUtil;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * @ClassName APECApplication
 * @Description 启动入口
 */
@SpringBootApplication
@MapperScan("com.quarirex.gen.code.dao")
public class APECApplication
{

    public static void main(String[] args) throws Exception
    {
        String path=args[0];
        Properties props = new Properties();
        // Read through a UTF-8 Reader so non-ASCII values load intact; a missing args[0] throws
        // before Spring starts.
        try (InputStreamReader inputStream = new InputStreamReader(new FileInputStream(path), "UTF-8"))
        {
            props.load(inputStream);
        }
        SpringApplication springApplication = new SpringApplication(APECApplication.class);
        springApplication.setDefaultProperties(props);
        springApplication.run(args);
        SpringBootContextUtil.getBean(GenCodeService.class).genCode();

        // Ends the JVM once generation returns, whatever the started context keeps running.
        System.exit(0);
    }
}
