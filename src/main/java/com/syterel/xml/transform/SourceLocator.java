/*
 * A location in a source document; DOMLocator narrows it to a DOM node.
 */
package com.syterel.xml.transform;

public interface SourceLocator
{
}
