package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Stand-in for the resource helper that Eclipse's GUI designer writes into a project. It holds
 * only the three members that LogiFrame calls: each colour or font is created once per distinct
 * arguments and the same object is handed out again on every later call.
 */
public class SWTResourceManager {

	private static Map<String, Color> colors = new HashMap<String, Color>();
	private static Map<String, Font> fonts = new HashMap<String, Font>();

	public static Color getColor(int systemColorId) {
		return Display.getCurrent().getSystemColor(systemColorId);
	}

	public static Color getColor(int r, int g, int b) {
		return colors.computeIfAbsent(r + "," + g + "," + b, key -> new Color(Display.getCurrent(), r, g, b));
	}

	public static Font getFont(String name, int height, int style) {
		return fonts.computeIfAbsent(name + "|" + height + "|" + style, key -> new Font(Display.getCurrent(), name, height, style));
	}
}
