/*
 * Holds the attribute values of a VML stroke element as plain fields with getters and setters, and
 * leaves reading, copying and writing to subclasses. TextBoxBottomStroke, for one, fills these
 * fields from an XML reader through the setters, copies them one by one in its clone, and turns
 * them back into attribute text in toString. Each field has a value that means "not given": null
 * for text, NONE for enums, false for flags and -1 for the miter limit. That subclass writes an
 * attribute only when its field differs from that value.
 */
package com.syterel.office.vml;

public abstract class StrokeChild
{
	/**
	 * String fields such as this one hold attribute text exactly as read, with no parsing or unit
	 * conversion; null stands for an absent attribute, while an empty string is kept as a real
	 * value.
	 */
	private String alternateImageReferenceLocation;
	private String color;
	private String alternatePatternColor;
	private String dashPattern;	
	/**
	 * Enum fields start at NONE rather than null, so code that compares them with NONE, as
	 * TextBoxBottomStroke.toString does, meets null only if a setter was handed one.
	 */
	private StrokeArrowType endArrow = StrokeArrowType.NONE;
	private StrokeArrowLength endArrowLength = StrokeArrowLength.NONE;
	private StrokeArrowWidth endArrowWidth = StrokeArrowWidth.NONE;
	private StrokeEndCapType endCap = StrokeEndCapType.NONE;
	private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
	private FillType fillType = FillType.NONE;
	/**
	 * Flags default to false, and false is also the "not given" value, so an attribute explicitly
	 * set to false cannot be told apart from a missing one.
	 */
	private boolean forceDash;
	private String imageUrl;
	private boolean imageAlignment;
	private ImageAspect imageAspectRatio = ImageAspect.NONE;
	private String imageSize;
	private boolean insetBorderFromPath;
	private StrokeJoinStyle joinStyle = StrokeJoinStyle.NONE;
	private StrokeLineStyle lineStyle = StrokeLineStyle.NONE;
	/**
	 * -1 marks an unset miter limit; TextBoxBottomStroke writes the value only when it is greater
	 * than -1, so -1 and anything lower are left out while 0 or 8.0 are written.
	 */
	private double miterLimit = -1;
	/**
	 * Filled from the "on" attribute by TextBoxBottomStroke.
	 */
	private boolean display;
	private String opacity;
	private String source;
	private StrokeArrowType startArrow = StrokeArrowType.NONE;
	private StrokeArrowLength startArrowLength = StrokeArrowLength.NONE;
	private StrokeArrowWidth startArrowWidth = StrokeArrowWidth.NONE;
	private String title;	
	private String weight;
	

	public String getAlternateImageReferenceLocation()
	{
		return alternateImageReferenceLocation;
	}

	public void setAlternateImageReferenceLocation(String alternateImageReferenceLocation)
	{
		this.alternateImageReferenceLocation = alternateImageReferenceLocation;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public String getAlternatePatternColor()
	{
		return alternatePatternColor;
	}

	public void setAlternatePatternColor(String alternatePatternColor)
	{
		this.alternatePatternColor = alternatePatternColor;
	}

	public String getDashPattern()
	{
		return dashPattern;
	}

	public void setDashPattern(String dashPattern)
	{
		this.dashPattern = dashPattern;
	}

	public StrokeArrowType getEndArrow()
	{
		return endArrow;
	}

	public void setEndArrow(StrokeArrowType endArrow)
	{
		this.endArrow = endArrow;
	}

	public StrokeArrowLength getEndArrowLength()
	{
		return endArrowLength;
	}

	public void setEndArrowLength(StrokeArrowLength endArrowLength)
	{
		this.endArrowLength = endArrowLength;
	}

	public StrokeArrowWidth getEndArrowWidth()
	{
		return endArrowWidth;
	}

	public void setEndArrowWidth(StrokeArrowWidth endArrowWidth)
	{
		this.endArrowWidth = endArrowWidth;
	}

	public StrokeEndCapType getEndCap()
	{
		return endCap;
	}

	public void setEndCap(StrokeEndCapType endCap)
	{
		this.endCap = endCap;
	}
	
	public ExtensionHandlingBehavior getExtensionHandlingBehavior()
	{
		return extensionHandlingBehavior;
	}

	public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
	{
		this.extensionHandlingBehavior = extensionHandlingBehavior;
	}
	
	public FillType getFillType()
	{
		return fillType;
	}

	public void setFillType(FillType fillType)
	{
		this.fillType = fillType;
	}

	public boolean isForceDash()
	{
		return forceDash;
	}

	public void setForceDash(boolean forceDash)
	{
		this.forceDash = forceDash;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public boolean isImageAlignment()
	{
		return imageAlignment;
	}

	public void setImageAlignment(boolean imageAlignment)
	{
		this.imageAlignment = imageAlignment;
	}

	public ImageAspect getImageAspectRatio()
	{
		return imageAspectRatio;
	}
	
	public void setImageAspectRatio(ImageAspect imageAspectRatio)
	{
		this.imageAspectRatio = imageAspectRatio;
	}
	
	public String getImageSize()
	{
		return imageSize;
	}

	public void setImageSize(String imageSize)
	{
		this.imageSize = imageSize;
	}

	public boolean isInsetBorderFromPath()
	{
		return insetBorderFromPath;
	}

	public void setInsetBorderFromPath(boolean insetBorderFromPath)
	{
		this.insetBorderFromPath = insetBorderFromPath;
	}

	public StrokeJoinStyle getJoinStyle()
	{
		return joinStyle;
	}

	public void setJoinStyle(StrokeJoinStyle joinStyle)
	{
		this.joinStyle = joinStyle;
	}

	public StrokeLineStyle getLineStyle()
	{
		return lineStyle;
	}

	public void setLineStyle(StrokeLineStyle lineStyle)
	{
		this.lineStyle = lineStyle;
	}

	public double getMiterLimit()
	{
		return miterLimit;
	}

	/**
	 * No range check is done here; setting -1 puts the field back in its unset state.
	 */
	public void setMiterLimit(double miterLimit)
	{
		this.miterLimit = miterLimit;
	}
	
	public boolean isDisplay()
	{
		return display;
	}

	public void setDisplay(boolean display)
	{
		this.display = display;
	}

	public String getOpacity()
	{
		return opacity;
	}

	public void setOpacity(String opacity)
	{
		this.opacity = opacity;
	}

	public String getSource()
	{
		return source;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public StrokeArrowType getStartArrow()
	{
		return startArrow;
	}

	public void setStartArrow(StrokeArrowType startArrow)
	{
		this.startArrow = startArrow;
	}

	public StrokeArrowLength getStartArrowLength()
	{
		return startArrowLength;
	}

	public void setStartArrowLength(StrokeArrowLength startArrowLength)
	{
		this.startArrowLength = startArrowLength;
	}

	public StrokeArrowWidth getStartArrowWidth()
	{
		return startArrowWidth;
	}

	public void setStartArrowWidth(StrokeArrowWidth startArrowWidth)
	{
		this.startArrowWidth = startArrowWidth;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getWeight()
	{
		return weight;
	}

	public void setWeight(String weight)
	{
		this.weight = weight;
	}

	/**
	 * Subclasses must return their own type; the covariant return lets TextBoxBottomStroke.clone
	 * hand back a TextBoxBottomStroke with no cast.
	 */
	@Override
	public abstract StrokeChild clone();
}
