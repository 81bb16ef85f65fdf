/*
 * The transformer behind a TransformerHandler.
 */
package com.syterel.xml.transform;

public abstract class Transformer
{
}
