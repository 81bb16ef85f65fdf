/*
 * An on/off setting that may also be left unset: FALSE is the unset default, which writes
 * nothing; TRUE and OFF are the two values read from or written to the markup.
 */
package com.syterel.office;

public enum ExtendedBoolean
{
	TRUE, FALSE, OFF
}
