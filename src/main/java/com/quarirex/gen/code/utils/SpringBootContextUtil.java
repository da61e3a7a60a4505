package com.quarirex.gen.code.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Keeps the application context Spring hands it, so static code can look up beans.
 */
@Component
public class SpringBootContextUtil implements ApplicationContextAware
{
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
    {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> clazz)
    {
        return context.getBean(clazz);
    }
}
