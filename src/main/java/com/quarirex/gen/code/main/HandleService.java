/*
 * Declares the one entry point, genCode, that starts code generation.
 */
package com.quarirex.gen.code.main;

public interface HandleService {

    void genCode() ;

}
