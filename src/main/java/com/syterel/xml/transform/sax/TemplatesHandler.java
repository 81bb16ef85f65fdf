/*
 * Declares a SAX ContentHandler that also exposes a settable system identifier and a resulting
 * Templates object.
 */
package com.syterel.xml.transform.sax;

import com.syterel.xml.transform.Templates;

import org.xml.sax.ContentHandler;

public interface TemplatesHandler extends ContentHandler
{
  String getSystemId();
  
  Templates getTemplates();  

  void setSystemId(String systemId);  
}
