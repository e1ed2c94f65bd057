/*
 * Captures a context's theme values for elevation overlays once, at construction: whether overlays
 * are enabled, the overlay and accent colors, the surface color and the screen density, each kept
 * in a final field. The lookups pass false or 0 as the fallback for an attribute the theme lacks.
 */
package unnamed;

import android.content.Context;

import com.brametro.melonticket.R;

public final class ElevationOverlayProvider {
	public static final int ROUNDED_VALUE = 5;

	public final boolean elevationOverlayEnabled;
	public final int elevationOverlayColor;
	public final int elevationOverlayAccentColor;
	public final int surfaceColor;
	public final float density;

	public ElevationOverlayProvider(Context context) {
		boolean elevationOverlayEnabled = AppUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		int elevationOverlayColor = ThemeColors.getColor(context, R.attr.elevationOverlayColor, 0);
		int elevationOverlayAccentColor = ThemeColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
		int surfaceColor = ThemeColors.getColor(context, R.attr.colorSurface, 0);
		float density = context.getResources().getDisplayMetrics().density;

		this.elevationOverlayEnabled = elevationOverlayEnabled;
		this.elevationOverlayColor = elevationOverlayColor;
		this.elevationOverlayAccentColor = elevationOverlayAccentColor;
		this.surfaceColor = surfaceColor;
		this.density = density;
	}
}
