/*
 * Marks the elements that hold an image: vml's Image and the chart drawings' Picture.
 */
package com.syterel.office;

public interface IPicture
{
}
