/*
 * The base of a tracked change to the properties of a run, such as the deletion of a math control
 * character.
 */
package com.syterel.office.word;

public abstract class RunPropertiesChange extends TrackChange
{
}
