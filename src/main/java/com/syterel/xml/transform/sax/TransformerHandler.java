/*
 * Declares a SAX handler for content, lexical and DTD events that exposes its Transformer and a
 * settable system identifier, and takes a Result target whose setter may throw
 * IllegalArgumentException.
 */
package com.syterel.xml.transform.sax;

import com.syterel.xml.transform.Result;
import com.syterel.xml.transform.Transformer;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.ext.LexicalHandler;

public interface TransformerHandler extends ContentHandler, LexicalHandler, DTDHandler
{
  String getSystemId();
  
  Transformer getTransformer();  
  
  void setResult(Result result) throws IllegalArgumentException;
  
  void setSystemId(String systemId);  
}
