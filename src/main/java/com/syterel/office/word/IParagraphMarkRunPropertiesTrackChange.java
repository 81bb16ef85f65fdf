/*
 * A revision of a paragraph mark (its move from or to another place).
 */
package com.syterel.office.word;

public interface IParagraphMarkRunPropertiesTrackChange
{
}
