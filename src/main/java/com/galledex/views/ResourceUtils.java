package com.galledex.views;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Looks up resource ids by name at runtime. Most getters ask Resources.getIdentifier in the app's
 * own package, while the styleable getters search the generated R class by reflection, because
 * styleable entries are fields there rather than resources.
 */
public class ResourceUtils {

	/**
	 * getIdentifier returns 0 when no resource of that name and type exists; each getter here
	 * behaves the same way.
	 */
	public static int getLayoutId(Context context, String layoutName) {
		return context.getResources().getIdentifier(layoutName, "layout",
				context.getPackageName());
	}

	public static int getStringId(Context context, String stringName) {
		return context.getResources().getIdentifier(stringName, "string",
				context.getPackageName());
	}

	public static int getDrawableId(Context context, String drawableName) {
		return context.getResources().getIdentifier(drawableName, "drawable",
				context.getPackageName());
	}

	public static int getStyleId(Context context, String styleName) {
		return context.getResources().getIdentifier(styleName, "style",
				context.getPackageName());
	}

	public static int getAnimId(Context context, String animName) {
		return context.getResources().getIdentifier(animName, "anim",
				context.getPackageName());
	}

	public static int getViewId(Context context, String viewName) {
		return context.getResources().getIdentifier(viewName, "id",
				context.getPackageName());
	}
	
	public static int getColorId(Context context, String colorName) {
		return context.getResources().getIdentifier(colorName, "color",
				context.getPackageName());
	}

	/**
	 * findResourceField yields null when nothing matches, so the unboxing cast throws
	 * NullPointerException in that case.
	 */
	public static int getStyleableId(Context context, String styleableName) {
		return (Integer) findResourceField(context, styleableName, "styleable");
	}

	/**
	 * Returns null when no styleable array has that name.
	 */
	public static int[] getStyleableArray(Context context, String attrName) {
		return (int[]) findResourceField(context, attrName, "styleable");
	}

	/**
	 * Loads the R class named after the package, finds its nested class whose simple name equals
	 * resourceType, and reads the public static field with the given name.
	 */
	private static Object findResourceField(Context context, String name,
			String resourceType) {
		Object result = null;
		String className = context.getPackageName() + ".R";

		try {
			Class<?> rClass = Class.forName(className);
			for (Class<?> cls : rClass.getClasses()) {
				if (!cls.getSimpleName().equals(resourceType))
					continue;

				for (Field field : cls.getFields()) {
					String fieldName = field.getName();
					if (!fieldName.equals(name))
						continue;

					System.out.println(fieldName);
					// The fields are static, so no instance is passed.
					result = field.get(null);
					break;
				}

				// Only the first nested class with a matching name is searched, whether or not the
				// field was found.
				break;
			}
		} catch (Exception e) {
			// Any reflection failure is printed and the method returns null.
			e.printStackTrace();
		}
		return result;
	}

}
