/*
 * A revision of a table cell (its insertion or merge).
 */
package com.syterel.office.word.tables;

import com.syterel.office.IContentElement;

public interface ICellMarkupElement extends IContentElement
{
}
