/*
 * Where a range mark stands when custom XML markup displaces it (w:displacedByCustomXml).
 */
package com.syterel.office.word;

public enum DisplacedByCustomXml
{
	NEXT, PREVIOUS, NONE
}
