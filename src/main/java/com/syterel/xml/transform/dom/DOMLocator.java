package com.syterel.xml.transform.dom;

import com.syterel.xml.transform.SourceLocator;

import org.w3c.dom.Node;

public interface DOMLocator extends SourceLocator
{
  /**
   * Return the DOM node that is associated with the current processing instruction for which the location is required.
   *
   * @return the relevant node.
   */
  Node getOriginatingNode();
}
