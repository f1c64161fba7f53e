package com.qualarel.unity;

/* Resource IDs used by NativeShare */
public final class R
{
	private R()
	{
		// Prevent instantiation of this Class
	}

	public static final class style
	{
		private style()
		{
			// Prevent instantiation of this inner Class
		}

		public static final int
        Theme_NativeShareTransparent = 0x7f0f01d9;
	}

	public static final class layout
	{
		private layout()
		{
			// Prevent instantiation of this inner Class
		}

		public static final int
        native_share_custom_dialog_holder = 0x7f0b006f,
		native_share_grid_element = 0x7f0b0070,
		native_share_grid_view = 0x7f0b0071;
	}

	public static final class id
	{
		private id()
		{
			// Prevent instantiation of this inner Class
		}

		public static final int
        native_share_app_icon = 0x7f080162,
		native_share_app_name = 0x7f080163,
		native_share_grid_view_holder = 0x7f080164;
	}
}
