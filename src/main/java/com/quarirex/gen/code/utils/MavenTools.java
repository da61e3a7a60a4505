package com.quarirex.gen.code.utils;

import com.quarirex.gen.code.base.BaseEvent;

public class MavenTools extends BaseEvent
{
    /**
     * 执行mvn命令
     */
    public static void cleanInstall()
    {
        // PARENT_POM comes from BaseEvent. "cmd /c" runs the command through the Windows command
        // shell, which exits when it is done.
        String command = "cmd /c cd " + PARENT_POM + " && mvn clean install";
        try
        {
            System.out.println("\n-------------- execute mvn command start ------------------------");
            // The build's output goes to this console, and the "end" line prints once mvn has
            // finished. A failure to launch or an interrupted wait reaches the catch.
            new ProcessBuilder(command.split(" ")).inheritIO().start().waitFor();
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
