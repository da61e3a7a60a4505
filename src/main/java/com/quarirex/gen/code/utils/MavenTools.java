package com.quarirex.gen.code.utils;

import com.quarirex.gen.code.base.BaseEvent;

public class MavenTools extends BaseEvent
{
    /**
     * 执行mvn命令
     */
    public static void cleanInstall()
    {
        // PARENT_POM comes from BaseEvent. "cmd /k" runs the command through the Windows command
        // shell.
        String command = "cmd /k cd " + PARENT_POM + " && mvn clean install";
        try
        {
            System.out.println("\n-------------- execute mvn command start ------------------------");
            // exec returns once the process starts, so the "end" line prints before mvn finishes.
            // Only a failure to launch reaches the catch.
            Runtime.getRuntime().exec(command);
            System.out.println("-------------- execute mvn command end ------------------------");
        }
        catch (Exception e)
        {
            System.out.println("----------------------------------------------------------");
            System.out.println("-------------- 执行 " + command + " 失败！------------------------");
            System.out.println("----------------------------------------------------------");
        }
    }
}
