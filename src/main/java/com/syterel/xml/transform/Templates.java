/*
 * A compiled set of transformation instructions, as TemplatesHandler gives it back.
 */
package com.syterel.xml.transform;

public interface Templates
{
}
