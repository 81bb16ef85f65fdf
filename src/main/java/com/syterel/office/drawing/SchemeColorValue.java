package com.syterel.office.drawing;

public enum SchemeColorValue
{
	/// <summary>Accent color 1.</summary>
	ACCENT_1,

	/// <summary>Accent color 2.</summary>
	ACCENT_2,

	/// <summary>Accent color 3.</summary>
	ACCENT_3,

	/// <summary>Accent color 4.</summary>
	ACCENT_4,

	/// <summary>Accent color 5.</summary>
	ACCENT_5,

	/// <summary>Accent color 6.</summary>
	ACCENT_6,

	/// <summary>Background color 1.</summary>
	BACKGROUND_1,

	/// <summary>Background color 2.</summary>
	BACKGROUND_2,

	/// <summary>Dark color 1.</summary>
	DARK_1,

	/// <summary>Dark color 2.</summary>
	DARK_2,

	/// <summary>Color used for hyperlinks that have been clicked.</summary>
	FOLLOWED_HYPERLINK,

	/// <summary>Color used for hyperlinks.</summary>
	HYPERLINK,

	/// <summary>Light color 1.</summary>
	LIGHT_1,

	/// <summary>Light color 2.</summary>
	LIGHT_2,

	/// <summary>Corresponding style color of shape.</summary>
	STYLE,

	/// <summary>Text color 1.</summary>
	TEXT_1,

	/// <summary>Text color 2.</summary>
	TEXT_2,

	/// <summary>None value.</summary>
	NONE
}
