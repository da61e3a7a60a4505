package com.quarirex.gen.code.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class IOTools
{
    /**
     * Writes content as UTF-8, creating missing folders and replacing an existing file. Both '\'
     * and '/' count as separators in path.
     */
    public static void write2File(String path, String content)
    {
        File file = new File(path.replace('\\', '/'));
        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            System.out.println("----------------------------------------------------------");
            System.out.println("-------------- 写入 " + path + " 失败！------------------------");
            System.out.println("----------------------------------------------------------");
        }
    }
}
