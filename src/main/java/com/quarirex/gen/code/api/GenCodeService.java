/*
 * Single no-argument operation that main calls after the context starts.
 */
package com.quarirex.gen.code.api;

/**
 * @ClassName GenCodeService
 */
public interface GenCodeService
{
    void genCode();
}
