/*
 * Shared string tokens for emitting Java source and building file paths; BaseEvent implements this
 * interface, so it and its subclasses use the names unqualified. NEWLINE is always "\r\n", while
 * FILE_SEP follows the host system.
 */
package com.quarirex.gen.code.base;

import java.io.File;

/**
 * @ClassName SepWords
 */
public interface SepWords
{
    String PACKAGE = "package";
    String INTERFACE = "interface";
    String CLASS = "class";
    String PUBLIC = "public";
    String PRIVATE = "private";
    String IMPLEMENTS = "implements";
    String IMPORT = "import";
    String GET = "get";
    String SET = "set";
    String RETURN = "return ";
    String THIS = "this";
    String EQUAL = " = ";
    String SPACE = " ";
    String DOT = ".";
    String SEMICOLON = ";";
    String NEWLINE = "\r\n";
    String TAB = "\t";
    String OVER = "@Override";

    String JAVA_SUFFIX = ".java";
    String XML_SUFFIX = ".xml";
    String POM_FILE = "pom.xml";

    String FILE_SEP = File.separator;

}
