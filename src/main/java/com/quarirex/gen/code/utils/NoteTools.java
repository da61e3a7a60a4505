package com.quarirex.gen.code.utils;

import com.quarirex.gen.code.base.BaseEvent;

import java.util.Date;

/**
 * Comments of the generated files, with CRLF line ends.
 */
public abstract class NoteTools extends BaseEvent
{
    /**
     * The fixed header every generated file starts with.
     */
    public static String copyRight()
    {
        return "/*\r\n * Copyright (c) quarirex. All rights reserved.\r\n */\r\n";
    }

    /**
     * A class's javadoc: the note, the author and the generation time.
     */
    public static String dealNotes(String note)
    {
        return "/**\r\n * " + note + "\r\n *\r\n * @author " + AUTHOR + "\r\n * @date "
                + DateTools.date2localDateTime2(new Date()) + "\r\n */\r\n";
    }

    /**
     * A method's javadoc inside a class, tab-indented, holding the note alone.
     */
    public static String dealNotes(String note, boolean method)
    {
        if (!method)
        {
            return dealNotes(note);
        }
        return "\t/**\r\n\t * " + note + "\r\n\t */\r\n";
    }
}
