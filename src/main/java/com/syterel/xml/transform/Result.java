/*
 * The target of a transformation, as TransformerHandler.setResult takes it.
 */
package com.syterel.xml.transform;

public interface Result
{
}
